/*
 * Checks that HSNSettings serves the shipped settings file until updateSettings hands over JSON.
 * From then on every value and section comes from that JSON alone: keys absent from it read as
 * null instead of the shipped value. A restart before onPause reads the shipped file again, while
 * one after onPause keeps the handed-over values. The About section is built from the app version
 * and the push preference, and its toggle title flips once push is wanted.
 */
package com.norvovio.android.library.helpers.settings;

import static com.norvovio.android.library.constants.SettingConstants.*;
import static org.junit.Assert.*;

import com.norvovio.android.library.TestShopApp;
import com.norvovio.android.library.helpers.prefs.HSNPrefsPush;
import com.norvovio.android.library.models.settings.Row;
import com.norvovio.android.library.models.settings.Section;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestShopApp.class)
public class HSNSettingsTest
{
	/**
	 * Same order as sections(), so the loop below pairs each key with its section by index.
	 */
	private static final String[] KEYS = { SETTING_PHONE_SHOP_KEY_VALUE, SETTING_TABLET_DEPARTMENTS_KEY_VALUE,
			SETTING_PHONE_WATCH_KEY_VALUE, SETTING_TABLET_WATCH_KEY_VALUE, SETTING_PHONE_ARCADE_KEY_VALUE,
			SETTING_TABLET_ARCADE_KEY_VALUE, SETTING_ACCOUNT_KEY_VALUE, SETTING_PHONE_HELP_KEY_VALUE, SETTING_TABLET_HELP_KEY_VALUE };

	private static Section[] sections()
	{
		return new Section[] { HSNSettings.getPhoneShop(true), HSNSettings.getTabletDepartments(true), HSNSettings.getPhoneWatch(true),
				HSNSettings.getTabletWatch(true), HSNSettings.getPhoneArcade(true), HSNSettings.getTabletArcade(true),
				HSNSettings.getAccount(true), HSNSettings.getPhoneHelp(true), HSNSettings.getTabletHelp(true) };
	}

	@Test
	public void gettersReadShippedThenHandedOverSettingsKeptByPause() throws Exception
	{
		// With false, nothing is returned before settings are loaded; with true the shipped value
		// is read.
		assertNull("nothing loaded yet", HSNSettings.getSettingValue("AndroidMinVersion", false));
		assertEquals("7.0.0", HSNSettings.getSettingValue("AndroidMinVersion", true));
		assertTrue(HSNSettings.getSettingValue(SETTING_PHONE_HSN_LIVE_HLS_KEY_VALUE, true).startsWith("http://"));
		assertTrue(HSNSettings.getSettingValue(SETTING_TABLET_HSN_LIVE_HLS_KEY_VALUE, true).startsWith("http://"));
		assertFalse(HSNSettings.getSettingValue(SETTING_CORE_METRICS_CLIENT_ID_KEY_VALUE, true).isEmpty());
		HashSet<String> types = new HashSet<String>();
		for (Section s : sections())
		{
			for (Row r : s.getRows())
			{
				assertFalse(r.getTitle().isEmpty());
				types.add(r.getType());
			}
		}
		// The full set of row types across all nine shipped sections; a new or missing type fails
		// this assertion.
		assertEquals(new HashSet<String>(Arrays.asList("WebView", "chat", "ProductList", "Store", "ContentPage", "Watch",
				"ProgramGuide", "ROAList", "ShopTheShow")), types);
		Row shop = HSNSettings.getSection(SETTING_PHONE_SHOP_KEY_VALUE, true).getRows().get(0);
		assertEquals("ProductList", shop.getType());
		assertFalse(shop.getNav().isEmpty());

		// handed over: one row titled by its key per section; they replace the shipped ones
		StringBuilder json = new StringBuilder("{'CoreMetricsClientID':'42'");
		for (String k : KEYS)
		{
			json.append(",'").append(k).append("':[{'title':'").append(k).append("','type':'WebView','url':'http://m.store.example/").append(k).append("'}]");
		}
		HSNSettings.updateSettings(json.append('}').toString());
		Section[] handed = sections();
		for (int i = 0; i < KEYS.length; i++)
		{
			ArrayList<Row> rows = handed[i].getRows();
			assertEquals(1, rows.size());
			assertEquals(KEYS[i], rows.get(0).getTitle());
			assertEquals("http://m.store.example/" + KEYS[i], rows.get(0).getUrl());
		}
		assertEquals("42", HSNSettings.getSettingValue(SETTING_CORE_METRICS_CLIENT_ID_KEY_VALUE, true));
		// AndroidMinVersion is absent from the handed-over JSON and now reads null, so an update
		// replaces the settings rather than merging with the shipped ones.
		assertNull(HSNSettings.getSettingValue("AndroidMinVersion", true));

		// a restart before a pause reads the shipped file; after a pause, the handed-over settings
		TestShopApp.restartSettings();
		assertEquals("7.0.0", HSNSettings.getSettingValue("AndroidMinVersion", true));
		HSNSettings.updateSettings("{'AndroidMinVersion':'7.5.0'}");
		// Pausing is what keeps the handed-over settings across the next restart.
		HSNSettings.onPause();
		TestShopApp.restartSettings();
		assertEquals("7.5.0", HSNSettings.getSettingValue("AndroidMinVersion", true));
	}

	@Test
	public void aboutRowsShowVersionAndPushToggle()
	{
		String[] titles = { "Version 1.0.0", "Enable Push Notifications", "Clear Search History" };
		// The first pass expects push disabled ("Enable ..."); after setPushUserWants the second
		// pass expects the "Disable ..." title.
		for (int i = 0; i < 2; i++)
		{
			ArrayList<Row> rows = HSNSettings.getSectionAbout(RuntimeEnvironment.getApplication()).getRows();
			assertEquals(3, rows.size());
			for (int j = 0; j < 3; j++)
			{
				assertEquals(titles[j], rows.get(j).getTitle());
			}
			HSNPrefsPush.setPushUserWants();
			titles[1] = "Disable Push Notifications";
		}
	}
}
