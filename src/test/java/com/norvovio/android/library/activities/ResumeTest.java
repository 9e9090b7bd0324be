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
	private static final String ENABLE = "Enable Push Notifications";
	private final Application _app = RuntimeEnvironment.getApplication();
	private final SharedPreferences _prefs = PreferenceManager.getDefaultSharedPreferences(_app);

	@Before
	public void setUp()
	{
		// metrics clicks go to a closed local port
		_prefs.edit().putString(CoreMetricsHlpr.CORE_METRICS_URL_PREF_KEY, "http://127.0.0.1:9/").commit();
		// the after-resume task's background part runs at once
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private static <T extends BaseActDialog> ActivityController<T> start(Class<T> cls)
	{
		ActivityController<T> c = Robolectric.buildActivity(cls).setup();
		ShadowLooper.idleMainLooper();
		return c;
	}

	/** Pauses, lets the time pass, resumes. */
	private static void away(ActivityController<?> c, long ms)
	{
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
		return latest() == null ? null : shadowOf(latest()).getTitle().toString();
	}

	private static void click(int which)
	{
		latest().getButton(which).performClick();
		ShadowLooper.idleMainLooper();
	}

	private Intent service()
	{
		return shadowOf(_app).getNextStartedService();
	}

	private void sessions(int count, long lastActive)
	{
		_app.getSharedPreferences("HSNSession", 0).edit().putInt("SessionCount", count).putLong("LastActive", lastActive).commit();
	}

	/** Google's signature from play-services itself on Play services and the Play Store: the check answers SUCCESS. */
	private void installPlayServices() throws Exception
	{
		Object[] certs = ReflectionHelpers.getStaticField(Class.forName("com.google.android.gms.common.zzd$zzd"), "zzafK");
		byte[] cert = ReflectionHelpers.callInstanceMethod(certs[0], "getBytes");
		for (String pkg : new String[] { PushHlpr.PUSH_SERVICE_PACKAGE, "com.android.vending" })
		{
			PackageInfo pi = new PackageInfo();
			pi.packageName = pkg;
			pi.versionCode = GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE;
			pi.signatures = new Signature[] { new Signature(cert) };
			shadowOf(_app.getPackageManager()).installPackage(pi);
		}
	}

	@Test
	public void noNetworkOpensNoConnectionActUntilConnected()
	{
		ConnectivityManager cm = (ConnectivityManager) _app.getSystemService(ConnectivityManager.class);
		NetworkInfo up = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		ScreenApp.Screen act = start(ScreenApp.Screen.class).get();
		assertEquals(NoConnectionAct.class.getName(), shadowOf(_app).getNextStartedActivity().getComponent().getClassName());
		// the rest is skipped: no push prompt, the transition timer untouched
		assertNull(title());
		assertTrue(((HSNShopApp2) _app).wasInBackground());
		act.handleNetworkError();
		assertEquals(NoConnectionAct.class.getName(), shadowOf(_app).getNextStartedActivity().getComponent().getClassName());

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
		HSNPrefsPush.setPushPrompted();
		ActivityController<ScreenApp.Screen> c = start(ScreenApp.Screen.class);
		String env = CoreMetricsHlpr.CORE_METRICS_URL_PREF_KEY;
		_prefs.edit().putString(env, "http://127.0.0.1:9/a").commit();
		away(c, 0);
		assertNull("not been to the preferences", title());
		_prefs.edit().putBoolean(HSNPrefs.PREF_BEEN_TO_PREFS_KEY, true).putString("Other", "b").commit();
		away(c, 0);
		assertNull("no ::ENV:: key", title());
		_prefs.edit().putString(env, "http://127.0.0.1:9/c").commit();
		away(c, 0);
		assertEquals("Enviroment Change", title());
		AlertDialog shown = latest();
		away(c, 0);
		c.get().envHandled = true;
		_prefs.edit().putString(env, "http://127.0.0.1:9/d").commit();
		away(c, 0);
		assertSame(shown, latest());
	}

	@Test
	public void pushPromptAnswersWithoutPlayServices()
	{
		ActivityController<ScreenApp.Screen> c = start(ScreenApp.Screen.class);
		assertEquals(ENABLE, title());
		click(AlertDialog.BUTTON_POSITIVE); // Don't enable
		assertTrue(HSNPrefsPush.getIsPushPrompted());
		assertFalse(HSNPrefsPush.getPushUserWants());
		AlertDialog asked = latest();
		away(c, 3000);
		assertSame("asked once", asked, latest());

		_app.getSharedPreferences("hsn_prefs_push", 0).edit().clear().commit();
		away(c, 3000);
		click(AlertDialog.BUTTON_NEGATIVE); // Enable
		assertTrue(HSNPrefsPush.getIsPushPrompted());
		assertTrue(HSNPrefsPush.getPushUserWants());
		assertEquals("Get Google Play services", title());
		click(AlertDialog.BUTTON_NEGATIVE);
		Intent fix = shadowOf(_app).getNextStartedActivity();
		assertTrue(fix.getDataString(), fix.getDataString().startsWith("market://details?id=" + PushHlpr.PUSH_SERVICE_PACKAGE));
		assertNull(service());
	}

	@Test
	public void pushRegistersWithPlayServicesAndOnlyWhereOffered() throws Exception
	{
		installPlayServices();
		ActivityController<ScreenApp.Screen> c = start(ScreenApp.Screen.class);
		click(AlertDialog.BUTTON_NEGATIVE); // Enable
		Intent reg = service();
		assertEquals(PushHlpr.REGISTER_ACTION, reg.getAction());
		assertEquals(PushHlpr.PUSH_SERVICE_PACKAGE, reg.getPackage());
		assertEquals(PushContants.C2DM_USERID, reg.getStringExtra(PushHlpr.EXTRA_SENDER));
		away(c, 3000);
		assertEquals("wants, none held", PushHlpr.REGISTER_ACTION, service().getAction());
		_app.sendBroadcast(new Intent(PushHlpr.REGISTRATION_ACTION).setPackage(_app.getPackageName()).putExtra(PushHlpr.EXTRA_REGISTRATION_ID, "r1"));
		ShadowLooper.idleMainLooper();
		away(c, 3000);
		assertNull("held", service());

		ShadowBuild.setManufacturer("Amazon");
		_app.getSharedPreferences("hsn_prefs_push", 0).edit().clear().commit();
		AlertDialog before = latest();
		away(c, 3000);
		assertSame(before, latest());
		assertNull(service());
	}

	@Test
	public void upgradeAndReviewPromptsAtFirstHomeResumeOnly() throws Exception
	{
		HSNPrefsPush.setPushPrompted();
		HSNSettings.updateSettings("{'AndroidCurrentVersion':'7.1.0','AndroidMinVersion':'7.0.0'}");
		// a resume after a long idle time counts the fifth session
		sessions(4, System.currentTimeMillis() - 31 * 60 * 1000L);
		ActivityController<ScreenApp.Screen> c = start(ScreenApp.Screen.class);
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		assertEquals(2, shown.size());
		assertEquals("Newer Version", shadowOf((AlertDialog) shown.get(0)).getTitle().toString());
		assertEquals(Constants.REVIEW_PROMPT_BODY_MESSAGE, ((TextView) shown.get(1).findViewById(R.id.review_prompt_body)).getText().toString());
		assertFalse("count starts again", HSNShop.getReviewPromptAtStart());

		sessions(5, System.currentTimeMillis());
		away(c, 3000);
		start(ScreenApp.Other.class);
		assertEquals(2, ShadowDialog.getShownDialogs().size());

		int[] buttons = { R.id.review_prompt_remind, R.id.review_prompt_no_thanks, R.id.review_prompt_rate };
		for (int i = 0; i < buttons.length; i++)
		{
			_app.getSharedPreferences("HSNShop", 0).edit().clear().commit();
			sessions(5, System.currentTimeMillis());
			start(ScreenApp.Screen.class);
			Dialog prompt = ShadowDialog.getLatestDialog();
			prompt.findViewById(buttons[i]).performClick();
			assertFalse(prompt.isShowing());
			sessions(5, System.currentTimeMillis());
			assertEquals("button " + i, i == 0, HSNShop.getReviewPromptAtStart());
		}
		assertEquals("market://details?id=" + _app.getPackageName(), shadowOf(_app).getNextStartedActivity().getDataString());
	}

	@Test
	public void dataErrorDialogCallsBack()
	{
		HSNPrefsPush.setPushPrompted();
		ScreenApp.Screen act = start(ScreenApp.Screen.class).get();
		final StringBuilder calls = new StringBuilder();
		ErrorCallback cb = new ErrorCallback()
		{
			public void onCancel() { calls.append("cancel "); }
			public void onTryAgain() { calls.append("again "); }
		};
		act.showDataErrorDialog(cb, "the guide");
		Dialog d = ShadowDialog.getLatestDialog();
		TextView text = (TextView) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(text.getText().toString().startsWith("Not able to retrieve all needed data for the guide"));
		act.showDataErrorDialog(cb, "dropped");
		assertSame(d, ShadowDialog.getLatestDialog());
		text.performClick();
		assertFalse(d.isShowing());

		for (ErrorCallback each : new ErrorCallback[] { cb, null })
		{
			act.showDataErrorDialog(each, "x");
			d = ShadowDialog.getLatestDialog();
			d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			assertFalse(d.isShowing());
		}
		act.showDataErrorDialog("y");
		ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		assertEquals("again cancel ", calls.toString());
	}

	private static String drawerAbout(ExpandableListView list, int child)
	{
		list.expandGroup(6);
		list.performItemClick(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(6, child)), 0);
		ShadowLooper.idleMainLooper();
		return ((Row) list.getExpandableListAdapter().getChild(6, 1)).getTitle();
	}

	@Test
	public void aboutRowsSwitchPushAndClearSearches() throws Exception
	{
		HSNPrefsPush.setPushPrompted();
		ScreenApp.Screen act = start(ScreenApp.Screen.class).get();
		ExpandableListView list = (ExpandableListView) act.findViewById(R.id.left_drawer);
		assertEquals("Disable Push Notifications", drawerAbout(list, 1));
		assertTrue(HSNPrefsPush.getPushUserWants());
		assertEquals(PushHlpr.REGISTER_ACTION, service().getAction());
		assertEquals(ENABLE, drawerAbout(list, 1));
		assertFalse(HSNPrefsPush.getPushUserWants());
		assertEquals(PushHlpr.UNREGISTER_ACTION, service().getAction());

		new SearchRecentSuggestions(act, HSNSearchSuggestionProvider.AUTHORITY, HSNSearchSuggestionProvider.MODE).saveRecentQuery("rings", "gold");
		ReflectionHelpers.callStaticMethod(SearchRecentSuggestions.class, "waitForSave");
		Uri uri = Uri.parse("content://" + HSNSearchSuggestionProvider.AUTHORITY + "/suggestions");
		drawerAbout(list, 2);
		assertEquals("Clear Search History", title());
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(1, act.getContentResolver().query(uri, null, null, null, null).getCount());
		drawerAbout(list, 2);
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, act.getContentResolver().query(uri, null, null, null, null).getCount());
	}

	@Test
	public void pauseRunsHooksAndTimesTheBackground() throws Exception
	{
		CookieManager cookies = CookieManager.getInstance();
		cookies.setCookie("http://m.store.example", "session=1");
		File stale = new File(_app.getCacheDir(), "stale");
		assertTrue(stale.createNewFile());
		stale.setLastModified(System.currentTimeMillis() - 21 * 60 * 1000L);
		ActivityController<ScreenApp.Screen> c = start(ScreenApp.Screen.class);
		AlertDialog asked = latest();
		assertEquals(ENABLE, title());

		away(c, HSNShopApp2.MAX_ACTIVITY_TRANSITION_TIME_MS - 1);
		assertSame("not from the background", asked, latest());
		assertNotNull("short pause keeps the session", cookies.getCookie("http://m.store.example"));
		for (int i = 0; i < 100 && stale.exists(); i++)
		{
			Thread.sleep(50);
		}
		assertFalse("image cache trimmed", stale.exists());

		away(c, HSNShopApp2.MAX_ACTIVITY_TRANSITION_TIME_MS);
		assertNotSame("from the background", asked, latest());
		assertEquals(ENABLE, title());
		away(c, 31 * 60 * 1000L);
		assertNull("long pause drops the session", cookies.getCookie("http://m.store.example"));
	}
}
