/*
 * Drives the library's base screen through Robolectric create, pause and resume cycles and checks
 * what each resume does. The checks cover the no-network redirect, the environment change alert,
 * the push prompt and its registration, the upgrade and review prompts, the data error dialog, the
 * drawer's about rows and the pause hooks. Time spent away is modelled by advancing the paused
 * main looper's clock. Dialogs are read from the shadows' latest dialog, and started services and
 * activities are popped from the shadow application, so each check sees only what came after the
 * previous one.
 */
package com.norvovio.android.library.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.SearchRecentSuggestions;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.norvovio.android.library.HSNShop;
import com.norvovio.android.library.HSNShopApp2;
import com.norvovio.android.library.R;
import com.norvovio.android.library.activities.ScreenApp.Screen;
import com.norvovio.android.library.activities.shared.NoConnectionAct;
import com.norvovio.android.library.constants.Constants;
import com.norvovio.android.library.constants.PushContants;
import com.norvovio.android.library.helpers.CoreMetricsHlpr;
import com.norvovio.android.library.helpers.prefs.HSNPrefs;
import com.norvovio.android.library.helpers.prefs.HSNPrefsPush;
import com.norvovio.android.library.helpers.push.PushHlpr;
import com.norvovio.android.library.helpers.search.HSNSearchSuggestionProvider;
import com.norvovio.android.library.helpers.settings.HSNSettings;
import com.norvovio.android.library.interfaces.ErrorCallback;
import com.norvovio.android.library.models.settings.Row;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApp.class)
public class ResumeTest
{
	/**
	 * This is the push prompt's title, and also the about row's title while push is off.
	 */
	private static final String ENABLE = "Enable Push Notifications";
	private final Application _app = RuntimeEnvironment.getApplication();
	private final SharedPreferences _prefs = PreferenceManager.getDefaultSharedPreferences(_app);

	@Before
	public void setUp()
	{
		// metrics go to a closed local port
		_prefs.edit().putString(CoreMetricsHlpr.CORE_METRICS_URL_PREF_KEY, "http://127.0.0.1:9/").commit();
		// the after-resume task runs at once
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/**
	 * setup() runs create, start and resume; idling afterwards runs the work those steps posted,
	 * such as dialogs shown after resume.
	 */
	private static <T extends BaseActDialog> ActivityController<T> start(Class<T> cls)
	{
		ActivityController<T> c = Robolectric.buildActivity(cls).setup();
		ShadowLooper.idleMainLooper();
		return c;
	}

	private static ActivityController<Screen> screen()
	{
		return start(Screen.class);
	}

	/** Pauses, lets the time pass, resumes. */
	private static void away(ActivityController<?> c, long ms)
	{
		// The looper clock advanced here is what the app compares with
		// MAX_ACTIVITY_TRANSITION_TIME_MS. A call with 0 ms is a plain pause and resume.
		c.pause();
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
		c.resume();
		ShadowLooper.idleMainLooper();
	}

	private static AlertDialog latest()
	{
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String title()
	{
		// Returns null while no alert dialog has been shown yet in this test.
		return latest() == null ? null : shadowOf(latest()).getTitle().toString();
	}

	private static void click(int which)
	{
		// Idling afterwards lets work posted by the button's handler run, such as a follow-up
		// dialog.
		latest().getButton(which).performClick();
		ShadowLooper.idleMainLooper();
	}

	private Intent service()
	{
		// Pops the next started service, so a second call returns the one after it, or null.
		return shadowOf(_app).getNextStartedService();
	}

	private void clear(String prefsName)
	{
		_app.getSharedPreferences(prefsName, 0).edit().clear().commit();
	}

	private void sessions(int count, long idleMs)
	{
		// LastActive is set idleMs before now, so a session count and an idle gap can be staged
		// before a resume, for example 4 sessions and 31 minutes.
		_app.getSharedPreferences("HSNSession", 0).edit().putInt("SessionCount", count).putLong("LastActive", System.currentTimeMillis() - idleMs).commit();
	}

	/** Play services and Play Store signed with the key play-services checks: it answers SUCCESS. */
	private void installPlayServices() throws Exception
	{
		// The first entry's bytes become the signature of both installed packages.
		Object[] certs = ReflectionHelpers.getStaticField(Class.forName("com.google.android.gms.common.zzd$zzd"), "zzafK");
		byte[] cert = ReflectionHelpers.callInstanceMethod(certs[0], "getBytes");
		for (String pkg : new String[] { PushHlpr.PUSH_SERVICE_PACKAGE, "com.android.vending" })
		{
			PackageInfo pi = new PackageInfo();
			pi.packageName = pkg;
			// The library's required version code, so the version check passes as well.
			pi.versionCode = GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE;
			pi.signatures = new Signature[] { new Signature(cert) };
			shadowOf(_app.getPackageManager()).installPackage(pi);
		}
	}

	@Test
	public void noNetworkOpensNoConnectionActUntilConnected()
	{
		// Keeps the active network to restore later, then removes it so the screen sees no
		// connection.
		ConnectivityManager cm = _app.getSystemService(ConnectivityManager.class);
		NetworkInfo up = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		Screen act = screen().get();
		String noConnection = NoConnectionAct.class.getName();
		assertEquals(noConnection, shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		// the rest skipped: no push prompt, timer not stopped
		assertNull(title());
		assertTrue(((HSNShopApp2) _app).wasInBackground());
		// handleNetworkError opens the same screen again.
		act.handleNetworkError();
		assertEquals(noConnection, shadowOf(act).getNextStartedActivity().getComponent().getClassName());

		// NoConnectionAct stays open until a connectivity broadcast arrives with a network
		// present, and then it finishes.
		NoConnectionAct noConn = Robolectric.buildActivity(NoConnectionAct.class).setup().get();
		assertFalse(noConn.isFinishing());
		shadowOf(cm).setActiveNetworkInfo(up);
		_app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		ShadowLooper.idleMainLooper();
		assertTrue(noConn.isFinishing());
	}

	@Test
	public void envKeyChangeAlertsAtNextResume()
	{
		// Marks push as already asked, so the push prompt does not become the latest dialog.
		HSNPrefsPush.setPushPrompted();
		ActivityController<Screen> c = screen();
		String env = CoreMetricsHlpr.CORE_METRICS_URL_PREF_KEY;
		_prefs.edit().putString(env, "http://127.0.0.1:9/a").commit();
		// A change to the metrics URL alone brings no alert while the been-to-prefs flag is unset.
		away(c, 0);
		assertNull("not been to prefs", title());
		// With the flag set, a change to a key other than the metrics URL still brings no alert.
		_prefs.edit().putBoolean(HSNPrefs.PREF_BEEN_TO_PREFS_KEY, true).putString("Other", "b").commit();
		away(c, 0);
		assertNull("no ::ENV:: key", title());
		_prefs.edit().putString(env, "http://127.0.0.1:9/c").commit();
		away(c, 0);
		assertEquals("Enviroment Change", title());
		AlertDialog shown = latest();
		// Once Screen's enviromentChanged returns true, a further change shows no new alert.
		c.get().envHandled = true;
		_prefs.edit().putString(env, "http://127.0.0.1:9/d").commit();
		away(c, 0);
		assertSame(shown, latest());
	}

	@Test
	public void pushPromptAnswersWithoutPlayServices()
	{
		ActivityController<Screen> c = screen();
		assertEquals(ENABLE, title());
		click(AlertDialog.BUTTON_POSITIVE); // Don't enable
		assertTrue(HSNPrefsPush.getIsPushPrompted());
		assertFalse(HSNPrefsPush.getPushUserWants());
		AlertDialog asked = latest();
		// Once the prompt is answered, it does not come back after a 3000 ms pause.
		away(c, 3000);
		assertSame("asked once", asked, latest());

		// Clearing the push prefs forgets the answer, so the next return shows the prompt again.
		clear("hsn_prefs_push");
		away(c, 3000);
		click(AlertDialog.BUTTON_NEGATIVE); // Enable
		assertTrue(HSNPrefsPush.getIsPushPrompted());
		assertTrue(HSNPrefsPush.getPushUserWants());
		// Without play services installed, enabling asks the user to get them. That dialog's
		// negative button opens the store page for the push service package, and no registration
		// starts.
		assertEquals("Get Google Play services", title());
		click(AlertDialog.BUTTON_NEGATIVE);
		Intent fix = shadowOf(_app).getNextStartedActivity();
		assertTrue(fix.getDataString().startsWith("market://details?id=" + PushHlpr.PUSH_SERVICE_PACKAGE));
		assertNull(service());
	}

	@Test
	public void pushRegistersWithPlayServicesAndOnlyWhereOffered() throws Exception
	{
		installPlayServices();
		ActivityController<Screen> c = screen();
		click(AlertDialog.BUTTON_NEGATIVE); // Enable
		// Enabling with play services sends a register request to the push package, carrying the
		// sender id.
		Intent reg = service();
		assertEquals(PushHlpr.REGISTER_ACTION, reg.getAction());
		assertEquals(PushHlpr.PUSH_SERVICE_PACKAGE, reg.getPackage());
		assertEquals(PushContants.C2DM_USERID, reg.getStringExtra(PushHlpr.EXTRA_SENDER));
		away(c, 3000);
		// While no registration id is stored, each return from a pause sends the register request
		// again.
		assertEquals("none held", PushHlpr.REGISTER_ACTION, service().getAction());
		// A registration broadcast for this package stores the id r1; after that, returns send
		// nothing.
		_app.sendBroadcast(new Intent(PushHlpr.REGISTRATION_ACTION).setPackage(_app.getPackageName()).putExtra(PushHlpr.EXTRA_REGISTRATION_ID, "r1"));
		ShadowLooper.idleMainLooper();
		away(c, 3000);
		assertNull("held", service());

		// With the manufacturer set as shown and the push state cleared, a return brings neither a
		// prompt nor a request.
		ShadowBuild.setManufacturer("Amazon");
		clear("hsn_prefs_push");
		AlertDialog before = latest();
		away(c, 3000);
		assertSame(before, latest());
		assertNull(service());
	}

	@Test
	public void upgradeAndReviewPromptsAtFirstHomeResumeOnly() throws Exception
	{
		HSNPrefsPush.setPushPrompted();
		// These current and minimum version settings are what bring the Newer Version alert here.
		HSNSettings.updateSettings("{AndroidCurrentVersion:'7.1.0',AndroidMinVersion:'7.0.0'}");
		// a resume after long idle: the fifth session
		sessions(4, 31 * 60 * 1000L);
		ActivityController<Screen> c = screen();
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// The first resume shows the version alert and then the review prompt, and showing the
		// prompt clears the at-start flag.
		assertEquals(2, shown.size());
		assertEquals("Newer Version", shadowOf((AlertDialog) shown.get(0)).getTitle().toString());
		assertEquals(Constants.REVIEW_PROMPT_BODY_MESSAGE, ((TextView) shown.get(1).findViewById(R.id.review_prompt_body)).getText().toString());
		assertFalse("count starts again", HSNShop.getReviewPromptAtStart());

		// A plain return to home and a start of a non-home screen add nothing to the two dialogs
		// already shown.
		sessions(5, 0);
		away(c, 3000);
		start(ScreenApp.Other.class);
		assertEquals(2, ShadowDialog.getShownDialogs().size());

		// Each review button is tried on a fresh home screen with the HSNShop prefs cleared. All
		// three close the prompt, and only remind (index 0) leaves the at-start flag set.
		int[] buttons = { R.id.review_prompt_remind, R.id.review_prompt_no_thanks, R.id.review_prompt_rate };
		for (int i = 0; i < buttons.length; i++)
		{
			clear("HSNShop");
			sessions(5, 0);
			screen();
			Dialog prompt = ShadowDialog.getLatestDialog();
			prompt.findViewById(buttons[i]).performClick();
			assertFalse(prompt.isShowing());
			sessions(5, 0);
			assertEquals("button " + i, i == 0, HSNShop.getReviewPromptAtStart());
		}
		// The rate button, tried last, opened the app's store page.
		assertEquals("market://details?id=" + _app.getPackageName(), shadowOf(_app).getNextStartedActivity().getDataString());
	}

	private static Dialog shownDialog()
	{
		ShadowLooper.idleMainLooper();
		return ShadowDialog.getLatestDialog();
	}

	private static TextView text(Dialog d)
	{
		// The first child of the content frame is ErrorDialog's text view.
		return (TextView) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static void back(Dialog d)
	{
		// Dialog calls onBackPressed on the release of a tracked press, so both key events are
		// sent.
		d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void dataErrorDialogCallsBack()
	{
		HSNPrefsPush.setPushPrompted();
		Screen act = screen().get();
		final StringBuilder calls = new StringBuilder();
		ErrorCallback cb = new ErrorCallback()
		{
			public void onCancel() { calls.append("cancel "); }
			public void onTryAgain() { calls.append("again "); }
		};
		// The message is a fixed phrase followed by the description.
		act.showDataErrorDialog(cb, "the guide");
		Dialog d = shownDialog();
		assertTrue(text(d).getText().toString().startsWith("Not able to retrieve all needed data for the guide"));
		// A second request while one dialog is showing is dropped, and the same dialog stays.
		act.showDataErrorDialog(cb, "dropped");
		assertSame(d, shownDialog());
		// A tap calls onTryAgain and closes the dialog, and back calls onCancel and closes it,
		// which gives the string "again cancel ".
		text(d).performClick();
		assertFalse(d.isShowing());
		act.showDataErrorDialog(cb, "x");
		back(d = shownDialog());
		assertFalse(d.isShowing());
		assertEquals("again cancel ", calls.toString());

		// Without a callback, a tap and back still close the dialog.
		act.showDataErrorDialog("y");
		text(d = shownDialog()).performClick();
		assertFalse(d.isShowing());
		act.showDataErrorDialog("z");
		back(d = shownDialog());
		assertFalse(d.isShowing());
	}

	private static String drawerAbout(ExpandableListView list, int child)
	{
		// Group 6 holds the about rows. Child 1 is the push switch, whose title flips, so it is
		// read after each click.
		list.expandGroup(6);
		list.performItemClick(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(6, child)), 0);
		ShadowLooper.idleMainLooper();
		return ((Row) list.getExpandableListAdapter().getChild(6, 1)).getTitle();
	}

	private int searches()
	{
		try (Cursor c = _app.getContentResolver().query(Uri.parse("content://" + HSNSearchSuggestionProvider.AUTHORITY + "/suggestions"), null, null, null, null))
		{
			return c.getCount();
		}
	}

	@Test
	public void aboutRowsSwitchPushAndClearSearches() throws Exception
	{
		HSNPrefsPush.setPushPrompted();
		Screen act = screen().get();
		ExpandableListView list = act.findViewById(R.id.left_drawer);
		assertEquals("Disable Push Notifications", drawerAbout(list, 1));
		assertTrue(HSNPrefsPush.getPushUserWants());
		// Switching push on sends a register request; switching it off sends an unregister
		// request.
		assertEquals(PushHlpr.REGISTER_ACTION, service().getAction());
		assertEquals(ENABLE, drawerAbout(list, 1));
		assertFalse(HSNPrefsPush.getPushUserWants());
		assertEquals(PushHlpr.UNREGISTER_ACTION, service().getAction());

		SearchRecentSuggestions searches = new SearchRecentSuggestions(act, HSNSearchSuggestionProvider.AUTHORITY, HSNSearchSuggestionProvider.MODE);
		searches.saveRecentQuery("rings", "gold");
		// SearchRecentSuggestions saves on a background thread; waitForSave, called by reflection,
		// blocks until the query is stored.
		ReflectionHelpers.callInstanceMethod(searches, "waitForSave");
		drawerAbout(list, 2);
		assertEquals("Clear Search History", title());
		// The negative button keeps the history and the positive one clears it.
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(1, searches());
		drawerAbout(list, 2);
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, searches());
	}

	@Test
	public void pauseRunsHooksAndTimesTheBackground() throws Exception
	{
		CookieManager cookies = CookieManager.getInstance();
		String site = "http://s.example";
		cookies.setCookie(site, "session=1");
		File stale = new File(_app.getCacheDir(), "stale");
		stale.createNewFile();
		// A file in the cache dir last modified 21 minutes ago, which the pause removes.
		stale.setLastModified(System.currentTimeMillis() - 21 * 60 * 1000L);
		ActivityController<Screen> c = screen();
		AlertDialog asked = latest();
		assertEquals(ENABLE, title());

		// A pause one millisecond short of MAX_ACTIVITY_TRANSITION_TIME_MS is not a return from
		// the background, so no new prompt appears and the cookies are kept.
		away(c, HSNShopApp2.MAX_ACTIVITY_TRANSITION_TIME_MS - 1);
		assertSame("not from the background", asked, latest());
		assertNotNull("short pause", cookies.getCookie(site));
		// The cache trim finishes off the main thread, so this waits up to 100 × 50 ms = 5 s.
		for (int i = 0; i < 100 && stale.exists(); i++)
		{
			Thread.sleep(50);
		}
		assertFalse("image cache trimmed", stale.exists());

		// A pause of exactly the limit counts as time in the background, so the unanswered push
		// prompt is shown again.
		away(c, HSNShopApp2.MAX_ACTIVITY_TRANSITION_TIME_MS);
		assertNotSame("from the background", asked, latest());
		assertEquals(ENABLE, title());
		// An absence of 31 minutes clears the cookies.
		away(c, 31 * 60 * 1000L);
		assertNull("long pause", cookies.getCookie(site));
	}
}
