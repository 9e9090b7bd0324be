/*
 * Checks that UrlEncodingHlpr round-trips text. Spaces become "+", "&" and "+" are
 * percent-escaped, and non-ASCII characters become their UTF-8 bytes; decoding reverses all of
 * this.
 */
package com.norvovio.android.library.helpers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlEncodingHlprTest
{
	@Test
	public void roundTripKeepsSpacesPlusAmpersandAndNonAscii()
	{
		String text = "Rings & Things + more é日本";
		String encoded = UrlEncodingHlpr.addUrlEncoding(text);
		assertEquals("Rings+%26+Things+%2B+more+%C3%A9%E6%97%A5%E6%9C%AC", encoded);
		assertEquals(text, UrlEncodingHlpr.removeUrlEncoding(encoded));
		assertEquals("a b", UrlEncodingHlpr.removeUrlEncoding("a+b"));
		// "% o" is not a valid escape, and the text comes back unchanged rather than failing.
		assertEquals("50% off", UrlEncodingHlpr.removeUrlEncoding("50% off"));
	}
}
