/*
 * Tests that HSNAlert shows an AlertDialog with the given title, message and button texts, or
 * defaults of "Alert", "OK" and "Cancel" when they are empty or null. It also checks that the
 * dialog is not cancelable and that button clicks reach the callback in order. Further cases cover
 * the single-button forms, which hide the negative button, and the case where a paused activity
 * gets no new dialog.
 */
package com.norvovio.android.library.widgets.popups;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.norvovio.android.library.TestShopApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestShopApp.class)
public class HSNAlertTest
{
	/**
	 * Each callback appends its name and a space, so expected logs end with a space and show the
	 * click order.
	 */
	private final StringBuilder _calls = new StringBuilder();
	private final HSNAlert.HSNAlertCallBack _cb = new HSNAlert.HSNAlertCallBack()
	{
		public void alertOkClick() { _calls.append("ok "); }
		public void alertCancelClick() { _calls.append("cancel "); }
	};

	/**
	 * Presses a button on the most recent dialog and idles the looper so the resulting callback
	 * and dismissal run before the dialog is returned.
	 */
	private static AlertDialog click(int which)
	{
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(which).performClick();
		ShadowLooper.idleMainLooper();
		return d;
	}

	@Test
	public void alertShowsTextsAndButtonsOnlyWhileRunning()
	{
		ActivityController<TestShopApp.Home> c = Robolectric.buildActivity(TestShopApp.Home.class).setup();
		// Empty title, null positive label and empty negative label fall back to "Alert", "OK" and
		// "Cancel"; the sixth argument labels the positive button and the seventh the negative.
		new HSNAlert(true, true, c.get(), "", "Msg", null, "", _cb);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertEquals("Alert", shadowOf(d).getTitle().toString());
		assertEquals("Msg", shadowOf(d).getMessage().toString());
		assertFalse(shadowOf(d).isCancelable());
		assertEquals("OK", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("Cancel", d.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		click(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(d.isShowing());

		new HSNAlert(true, true, c.get(), "Title", "M", "Yes", "No", _cb);
		// Texts are still readable after the click has dismissed the dialog.
		d = click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Title", shadowOf(d).getTitle().toString());
		assertEquals("Yes", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("No", d.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		assertEquals("cancel ok ", _calls.toString());

		// OK only, no callback
		new HSNAlert(true, c.get(), "T", "M");
		d = click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(View.GONE, d.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
		assertFalse(d.isShowing());

		// With the second flag false the negative button is hidden even though a label is given,
		// while the positive one still calls alertOkClick.
		new HSNAlert(true, false, c.get(), "Saved", "Your list was saved", "Got it", "Dismiss", _cb);
		d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(View.GONE, d.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
		assertEquals("Got it", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("cancel ok ok ", _calls.toString());

		// Once the activity is paused, no new dialog is shown: the latest dialog is still the
		// previous one.
		c.pause();
		new HSNAlert(true, true, c.get(), "Late", "M", null, null, _cb);
		assertSame(d, ShadowAlertDialog.getLatestAlertDialog());
	}
}
