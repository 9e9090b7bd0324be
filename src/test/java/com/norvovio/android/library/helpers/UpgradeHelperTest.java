/*
 * Drives UpgradeHelper by handing new settings to HSNSettings.updateSettings and then building a
 * fresh helper, which either shows an alert dialog or shows nothing. check reports the title of a
 * newly shown dialog, and click presses one of its buttons. The listener appends a word for each
 * callback, so the test can assert both which callbacks ran and their order. A second test varies
 * the device manufacturer and screen width, so the helper reads settings keys with a different
 * prefix and opens a different store link scheme.
 */
package com.norvovio.android.library.helpers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.norvovio.android.library.TestShopApp;
import com.norvovio.android.library.helpers.settings.HSNSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestShopApp.class)
public class UpgradeHelperTest
{
	/**
	 * Gets "market ", "new " or "upgrade " for each callback, in the order the callbacks fire.
	 */
	private final StringBuilder _calls = new StringBuilder();
	private final UpgradeHelper.Listener _listener = new UpgradeHelper.Listener()
	{
		public void onGotoMarket() { _calls.append("market "); }
		public void onNewVerCancel() { _calls.append("new "); }
		public void onUpgradeCancel() { _calls.append("upgrade "); }
	};
	/**
	 * JUnit builds a new test instance per test, so each test gets its own started activity.
	 */
	private final TestShopApp.Home _act = Robolectric.buildActivity(TestShopApp.Home.class).setup().get();

	/** Hands over the settings, runs the check; the prompt's title, or null for none. */
	private String check(String settings) throws Exception
	{
		// ShadowAlertDialog keeps the last dialog shown across checks, so a new prompt is detected
		// by its identity changing, not by a non-null result.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		HSNSettings.updateSettings(settings);
		new UpgradeHelper(_act, _listener);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d == before ? null : shadowOf(d).getTitle().toString();
	}

	private static void click(int which)
	{
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		// Runs anything the click posted to the main looper before the caller asserts on its
		// effects.
		ShadowLooper.idleMainLooper();
	}

	private static String versions(String prefix, String current, String min)
	{
		// Builds single-quoted JSON, e.g. versions("Android", "7.1.0", "7.0.0") gives
		// {'AndroidCurrentVersion':'7.1.0','AndroidMinVersion':'7.0.0'}.
		return "{'" + prefix + "CurrentVersion':'" + current + "','" + prefix + "MinVersion':'" + min + "'}";
	}

	@Test
	public void promptsFollowVersionsAndButtonsCallBack() throws Exception
	{
		new UpgradeHelper(_act, _listener);
		// With only the shipped settings loaded, no prompt appears.
		assertNull("shipped settings", ShadowAlertDialog.getLatestAlertDialog());

		assertEquals("Newer Version", check(versions("Android", "7.1.0", "7.0.0")));
		click(AlertDialog.BUTTON_POSITIVE);
		Intent store = shadowOf(_act).getNextStartedActivity();
		// The positive button on "Newer Version" opens this app's store page and reports
		// onGotoMarket.
		assertEquals("market://details?id=" + _act.getPackageName(), store.getDataString());
		assertEquals("Newer Version", check(versions("Android", "10.0.0", "6.0.0")));
		click(AlertDialog.BUTTON_NEGATIVE);

		// Raising the minimum to 7.1.0 gives "Version Not Supported" instead; its negative button
		// reports onUpgradeCancel, while the earlier negative press reported onNewVerCancel.
		assertEquals("Version Not Supported", check(versions("Android", "7.2.0", "7.1.0")));
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("market new upgrade ", _calls.toString());

		// Equal current and minimum versions give no prompt, and so does a missing minimum key.
		assertNull(check(versions("Android", "7.0.0", "7.0.0")));
		assertNull(check("{'AndroidCurrentVersion':'8.0.0'}"));
		try
		{
			// A null listener is refused with UnsupportedOperationException.
			new UpgradeHelper(_act, null);
			fail();
		}
		catch (UnsupportedOperationException expected)
		{
		}
	}

	@Test
	public void keysFollowMarketAndDeviceType() throws Exception
	{
		// Each row holds: manufacturer, screen-width qualifier, settings key prefix, and the
		// expected store link scheme. sw600dp picks the tablet prefix, and only Amazon uses
		// "amzn:".
		String[][] cases = { { "Google", "sw320dp", "Android", "market:" }, { "Google", "sw600dp", "ATab", "market:" },
				{ "Amazon", "sw320dp", "Kindle", "amzn:" }, { "Amazon", "sw600dp", "KindleTablet", "amzn:" },
				{ "BarnesAndNoble", "sw320dp", "Nook", "market:" }, { "BarnesAndNoble", "sw600dp", "NookTablet", "market:" } };
		for (String[] c : cases)
		{
			ShadowBuild.setManufacturer(c[0]);
			RuntimeEnvironment.setQualifiers(c[1]);
			// only this market's and device's keys are present
			assertEquals(c[2], "Newer Version", check(versions(c[2], "7.1.0", "7.0.0")));
			click(AlertDialog.BUTTON_POSITIVE);
			assertTrue(c[2], shadowOf(_act).getNextStartedActivity().getDataString().startsWith(c[3]));
		}
	}
}
