package com.norvovio.android.library.helpers.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.norvovio.android.library.HSNShopApp2;
import com.norvovio.android.library.R;
import com.norvovio.android.library.constants.SettingConstants;
import com.norvovio.android.library.helpers.log.HSNLog;
import com.norvovio.android.library.helpers.prefs.HSNPrefsPush;
import com.norvovio.android.library.models.settings.Row;
import com.norvovio.android.library.models.settings.Section;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

/**
 * The app's settings: one JSON object whose string members are values and whose array members are
 * menu sections (rows of title, type, url, nav). They come from settings handed over at run time
 * (kept across restarts once a pause has stored them), else from the shipped res/raw/hsn_settings.
 * The boolean of the getters is load: true loads the settings when none are held yet; false
 * reads only what is held (null before a load).
 */
public class HSNSettings
{
	private static final String LOG_TAG = "HSNSettings";

	private static final String PREFS_NAME = "hsn_settings";
	private static final String PREFS_KEY_SETTINGS = "Settings";

	private static final String ROW_TITLE = "title";
	private static final String ROW_TYPE = "type";
	private static final String ROW_URL = "url";
	private static final String ROW_NAV = "nav";

	private static final String ABOUT_VERSION_FORMAT = "Version %s";
	private static final String ABOUT_PUSH_DISABLE = "Disable Push Notifications";
	private static final String ABOUT_PUSH_ENABLE = "Enable Push Notifications";
	private static final String ABOUT_CLEAR_SEARCH_HISTORY = "Clear Search History";

	private static JSONObject _settings;
	// handed over at run time and not stored yet
	private static String _newSettings;

	private static synchronized JSONObject getSettings(boolean load)
	{
		if (_settings == null && load)
		{
			final Context ctx = HSNShopApp2.getAppContext();
			String json = getPrefs().getString(PREFS_KEY_SETTINGS, null);
			if (json == null)
			{
				final InputStream in = ctx.getResources().openRawResource(R.raw.hsn_settings);
				final Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
				json = scanner.next();
				scanner.close();
			}
			try
			{
				_settings = new JSONObject(json);
			}
			catch (JSONException e)
			{
				HSNLog.logErrorMessage2(LOG_TAG, e);
			}
		}
		return _settings;
	}

	private static SharedPreferences getPrefs()
	{
		return HSNShopApp2.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Hands over newer settings in the shipped file's format; they are read from then on and
	 * stored at the next pause. Settings that do not parse are refused and the old ones kept.
	 */
	public static synchronized void updateSettings(String json) throws JSONException
	{
		_settings = new JSONObject(json);
		_newSettings = json;
	}

	/**
	 * Stores the settings handed over since the last pause, so the next start reads them.
	 */
	public static synchronized void onPause()
	{
		if (_newSettings != null)
		{
			getPrefs().edit().putString(PREFS_KEY_SETTINGS, _newSettings).apply();
			_newSettings = null;
		}
	}

	/**
	 * The value for the key, or null when there is none.
	 */
	public static String getSettingValue(String key, boolean load)
	{
		final JSONObject settings = getSettings(load);
		return (settings == null) ? null : settings.optString(key, null);
	}

	/**
	 * The section for the key, or null when there is none.
	 */
	public static Section getSection(String key, boolean load)
	{
		final JSONObject settings = getSettings(load);
		final JSONArray rows = (settings == null) ? null : settings.optJSONArray(key);
		if (rows == null)
		{
			return null;
		}
		final Section section = new Section();
		for (int i = 0; i < rows.length(); i++)
		{
			final JSONObject row = rows.optJSONObject(i);
			section.getRows().add(new Row(row.optString(ROW_TITLE), row.optString(ROW_TYPE), row.optString(ROW_URL), row.optString(ROW_NAV)));
		}
		return section;
	}

	public static Section getAccount(boolean load)
	{
		return getSection(SettingConstants.SETTING_ACCOUNT_KEY_VALUE, load);
	}

	public static Section getPhoneShop(boolean load)
	{
		return getSection(SettingConstants.SETTING_PHONE_SHOP_KEY_VALUE, load);
	}

	public static Section getTabletDepartments(boolean load)
	{
		return getSection(SettingConstants.SETTING_TABLET_DEPARTMENTS_KEY_VALUE, load);
	}

	public static Section getPhoneWatch(boolean load)
	{
		return getSection(SettingConstants.SETTING_PHONE_WATCH_KEY_VALUE, load);
	}

	public static Section getTabletWatch(boolean load)
	{
		return getSection(SettingConstants.SETTING_TABLET_WATCH_KEY_VALUE, load);
	}

	public static Section getPhoneArcade(boolean load)
	{
		return getSection(SettingConstants.SETTING_PHONE_ARCADE_KEY_VALUE, load);
	}

	public static Section getTabletArcade(boolean load)
	{
		return getSection(SettingConstants.SETTING_TABLET_ARCADE_KEY_VALUE, load);
	}

	public static Section getPhoneHelp(boolean load)
	{
		return getSection(SettingConstants.SETTING_PHONE_HELP_KEY_VALUE, load);
	}

	public static Section getTabletHelp(boolean load)
	{
		return getSection(SettingConstants.SETTING_TABLET_HELP_KEY_VALUE, load);
	}

	/**
	 * The drawer's About rows: 0 the app's version, 1 the push toggle (titled with what a click
	 * does), 2 Clear Search History.
	 */
	public static Section getSectionAbout(Context ctx)
	{
		String version = "";
		try
		{
			version = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			HSNLog.logErrorMessage2(LOG_TAG, e);
		}
		final Section section = new Section();
		section.getRows().add(new Row(String.format(ABOUT_VERSION_FORMAT, version), "", "", ""));
		section.getRows().add(new Row(HSNPrefsPush.getPushUserWants() ? ABOUT_PUSH_DISABLE : ABOUT_PUSH_ENABLE, "", "", ""));
		section.getRows().add(new Row(ABOUT_CLEAR_SEARCH_HISTORY, "", "", ""));
		return section;
	}
}
