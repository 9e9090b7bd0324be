/*
 * Checks which header text TitleHlpr.getHeaderTitle picks. A title set on the intent wins.
 * Otherwise a crumb's name is used with the product count in parentheses: "Nike" when the second
 * crumb has parent "Brand", and the first crumb when the second is a "Color". The count falls back
 * to 0 when there are no Products, and HTML entities such as "&amp;" come out decoded. With no
 * crumbs, or no response at all, the result is the intent's empty title.
 */
package com.norvovio.android.library.helpers;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.norvovio.android.library.intents.RefinementIntentHelper;
import com.norvovio.android.library.models.products.Products;
import com.norvovio.android.library.models.refinements.Breadcrumb;
import com.norvovio.android.library.models.refinements.RestInfo;
import com.norvovio.android.library.models.refinements.SearchResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TitleHlprTest
{
	private static Breadcrumb crumb(String name, String parent)
	{
		// Only name and parent vary between crumbs here; the count 1 and rest info "r" are fixed
		// filler.
		return new Breadcrumb(name, parent, 1, new RestInfo("r"));
	}

	@Test
	public void headerTitle()
	{
		ArrayList<Breadcrumb> crumbs = new ArrayList<Breadcrumb>(Arrays.asList(crumb("Bags &amp; Shoes", "Category"), crumb("Nike", "Brand")));
		SearchResponse response = new SearchResponse(crumbs, new Products(42));
		Intent titled = new Intent();
		new RefinementIntentHelper(titled).setTitle("Deals &amp; Steals");

		assertEquals("Deals & Steals", TitleHlpr.getHeaderTitle(response, titled));
		assertEquals("Nike (42)", TitleHlpr.getHeaderTitle(response, new Intent()));
		// The list is changed in place, and the response built from it sees the change, so the
		// same response can be reused for the next case.
		crumbs.set(1, crumb("Red", "Color"));
		assertEquals("Bags & Shoes (42)", TitleHlpr.getHeaderTitle(response, new Intent()));
		// A null Products still gives a count, shown as 0.
		assertEquals("Bags & Shoes (0)", TitleHlpr.getHeaderTitle(new SearchResponse(crumbs, null), new Intent()));
		// no crumbs and no title: the intent's (empty) title
		assertEquals("", TitleHlpr.getHeaderTitle(new SearchResponse(new ArrayList<Breadcrumb>(), null), new Intent()));
		assertEquals("", TitleHlpr.getHeaderTitle(null, new Intent()));
	}
}
