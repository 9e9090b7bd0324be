/*
 * Starts the home Screen under Robolectric with metrics sent to a local HTTP server, then checks
 * its action bar, options menu, drawer rows and orientation helper, and BaseActDialog's
 * conversions between intents and bundles. Menu and drawer actions are checked both by the
 * activity they start, popped from the shadow activity, and by the metrics tag they send, read
 * from a queue the server fills. Each test gets its own server and screen from start and stop.
 */
package com.norvovio.android.library.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.ExpandableListView;
import android.widget.SearchView;

import com.norvovio.android.library.R;
import com.norvovio.android.library.TestShopApp;
import com.norvovio.android.library.constants.Constants;
import com.norvovio.android.library.constants.IntentConstants;
import com.norvovio.android.library.enumerator.ProductViewType;
import com.norvovio.android.library.enumerator.SortType;
import com.norvovio.android.library.helpers.CoreMetricsHlpr;
import com.norvovio.android.library.helpers.UIHelper;
import com.norvovio.android.library.helpers.api.ActionBarHelper;
import com.norvovio.android.library.helpers.prefs.HSNPrefsPush;
import com.norvovio.android.library.intents.RefinementIntentHelper;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenApp.class)
public class ScreenStartTest
{
	private HttpServer _metrics;
	private final LinkedBlockingQueue<String> _tags = new LinkedBlockingQueue<>();
	private ScreenApp.Screen _act;

	@Before
	public void start() throws Exception
	{
		// Port 0 takes a free port, and the port actually bound is read back for the metrics URL
		// pref.
		_metrics = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		_metrics.createContext("/", ex -> {
			// Each request's query is URL-decoded and queued, and the reply is 200 with no body
			// (-1).
			_tags.add(URLDecoder.decode(ex.getRequestURI().getRawQuery(), "UTF-8"));
			ex.sendResponseHeaders(200, -1);
			ex.close();
		});
		_metrics.start();
		// The pref is written before the screen is built, so the screen's first metrics come here
		// too.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString(CoreMetricsHlpr.CORE_METRICS_URL_PREF_KEY, "http://127.0.0.1:" + _metrics.getAddress().getPort() + "/sending").commit();
		_act = Robolectric.buildActivity(ScreenApp.Screen.class).setup().get();
	}

	@After
	public void stop()
	{
		// Stops at once, with no delay, so the next test can bind a new server.
		_metrics.stop(0);
	}

	private void assertTag(String cmRe) throws Exception
	{
		// Waits up to 5 s for each tag and skips tags that do not match; it fails only after 5 s
		// pass with no tag. A match needs the given cm_re value and the fixed ci value.
		for (String tag; (tag = _tags.poll(5, TimeUnit.SECONDS)) != null; )
		{
			if (tag.contains("&cm_re=" + cmRe) && tag.contains("ci=90000001"))
			{
				return;
			}
		}
		fail("no metrics tag " + cmRe);
	}

	private Intent next()
	{
		// Pops the next started activity, so each call sees a later start.
		return shadowOf(_act).getNextStartedActivity();
	}

	private void assertOpens(Class<?> screen, String extraKey, String value, Intent started)
	{
		assertEquals(screen.getName(), started.getComponent().getClassName());
		assertEquals(value, started.getStringExtra(extraKey));
	}

	@Test
	public void screenStartsWithSearchViewMenuAndDrawer()
	{
		ActionBarHelper bar = _act.getActionBarHelper();
		SearchView search = (SearchView) bar.getOptionsMenu().findItem(R.id.options_menu_search).getActionView();
		assertEquals("Search products", search.getQueryHint().toString());
		assertNotNull(bar.getOptionsMenu().findItem(R.id.options_menu_hamburger));
		_act.invalidateOptionsMenu();
		ShadowLooper.idleMainLooper();
		// Rebuilding the menu does not run attachViews again, so the count stays at one.
		assertEquals(1, _act.attached);
		ExpandableListView drawer = (ExpandableListView) _act.findViewById(R.id.left_drawer);
		// Eight groups, and the last one is CLOSE APP.
		assertEquals(8, drawer.getExpandableListAdapter().getGroupCount());
		assertEquals("CLOSE APP", ((com.norvovio.android.library.models.ReturnObject) drawer.getExpandableListAdapter().getGroup(7)).Value1);

		ScreenApp.Other other = Robolectric.buildActivity(ScreenApp.Other.class).setup().get();
		assertNotNull(other.getActionBarHelper());
		// A screen that is not home still gets the action bar helper but has no drawer.
		assertNull(other.findViewById(R.id.left_drawer));
	}

	@Test
	public void optionsMenuHomeHamburgerAndSearch() throws Exception
	{
		// Home in the menu starts the app's home screen, which here is Screen itself through
		// ScreenApp.getHome.
		assertTrue(_act.onOptionsItemSelected(_act.getActionBarHelper().getOptionsMenu().add(0, android.R.id.home, 0, "Home")));
		Intent home = next();
		assertEquals(ScreenApp.Screen.class.getName(), home.getComponent().getClassName());
		assertTag("Menu-_-Home-_-NA");

		DrawerLayout layout = (DrawerLayout) _act.findViewById(R.id.drawer_layout);
		com.actionbarsherlock.view.MenuItem hamburger = _act.getActionBarHelper().getOptionsMenu().findItem(R.id.options_menu_hamburger);
		// The hamburger toggles the drawer on the END side; settle lets the animation finish
		// before each check.
		assertTrue(_act.onOptionsItemSelected(hamburger));
		settle();
		assertTrue(layout.isDrawerOpen(Gravity.END));
		_act.onOptionsItemSelected(hamburger);
		settle();
		assertFalse(layout.isDrawerOpen(Gravity.END));
		assertTag("Menu-_-Hamburger-_-NA");

		layout.openDrawer(Gravity.END);
		settle();
		// A search request closes an open drawer.
		_act.onSearchRequested();

		settle();
		assertFalse(layout.isDrawerOpen(Gravity.END));
	}

	/** A second of frames: the drawer's settling runs as each frame draws. */
	private void settle()
	{
		for (int i = 0; i < 20; i++)
		{
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
			_act.findViewById(R.id.drawer_layout).computeScroll();
		}
	}

	private Intent clickChild(ExpandableListView drawer, int group, int child)
	{
		drawer.expandGroup(group);
		// The view passed is null, the click is located by flat position, and the child index goes
		// in as the id.
		drawer.performItemClick(null, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), child);
		return next();
	}

	@Test
	public void drawerOpensEachRowType() throws Exception
	{
		ExpandableListView drawer = (ExpandableListView) _act.findViewById(R.id.left_drawer);

		// Child 0 of group 0 opens products with the deals refinement and the default view and
		// sort. Its tag is the row title with the space removed, so "Today's Deals" gives
		// Today'sDeals.
		Intent products = clickChild(drawer, 0, 0);
		RefinementIntentHelper ref = new RefinementIntentHelper(products);
		assertOpens(TestShopApp.Products.class, IntentConstants.INTENT_CONSTANT_TITLE, "Today's Deals", products);
		assertEquals("deals", ref.getRefinement());
		assertEquals(ProductViewType.getDefault(), ref.getProductView());
		assertEquals(SortType.getDefault(), ref.getSort());
		assertTag("Menu-_-Shop-_-Today'sDeals");
		// Children 2 to 5 of group 0 open the store front, a content page whose URL is carried as
		// the refinement, products with the NEW_ROA title, and a web view. Child 1 is not clicked.
		Intent store = clickChild(drawer, 0, 2);
		assertOpens(TestShopApp.Store.class, IntentConstants.INTENT_CONSTANT_TITLE, "Stores", store);
		assertEquals("stores", new RefinementIntentHelper(store).getRefinement());
		Intent content = clickChild(drawer, 0, 3);
		assertOpens(TestShopApp.Content.class, IntentConstants.INTENT_CONSTANT_TITLE, "Clearance", content);
		assertEquals("http://m.store.example/content/clearance", new RefinementIntentHelper(content).getRefinement());
		assertOpens(TestShopApp.Products.class, IntentConstants.INTENT_CONSTANT_TITLE, Constants.NEW_ROA_TITLE_VALUE, clickChild(drawer, 0, 4));
		assertOpens(TestShopApp.Web.class, IntentConstants.INTENT_CONSTANT_URL, "http://m.store.example/gift-cards", clickChild(drawer, 0, 5));

		// The first watch row hands the stream URI to ACTION_VIEW instead of an app screen.
		Intent live = clickChild(drawer, 1, 0);
		assertEquals(Intent.ACTION_VIEW, live.getAction());
		assertEquals(Uri.parse("http://video.store.example/live/phone.m3u8"), live.getData());
		assertOpens(TestShopApp.Web.class, IntentConstants.INTENT_CONSTANT_URL, "http://m.store.example/program-guide", clickChild(drawer, 1, 1));
		assertOpens(TestShopApp.Web.class, IntentConstants.INTENT_CONSTANT_URL, "http://m.store.example/shop-the-show", clickChild(drawer, 1, 2));
		assertTag("Menu-_-Watch-_-ShoptheShow");

		assertOpens(TestShopApp.Web.class, IntentConstants.INTENT_CONSTANT_URL, "http://m.store.example/arcade", clickChild(drawer, 2, 0));
		assertTag("Menu-_-Arcade-_-Games");
		assertOpens(TestShopApp.Web.class, IntentConstants.INTENT_CONSTANT_URL, "http://m.store.example/account", clickChild(drawer, 4, 0));
		assertTag("Menu-_-Account-_-MyAccount");
		assertOpens(TestShopApp.Web.class, IntentConstants.INTENT_CONSTANT_URL, "http://m.store.example/chat", clickChild(drawer, 5, 0));
		assertTag("Menu-_-Help-_-LiveChat");

		// Group 3 has no children, so the group click itself opens the cart page.
		drawer.performItemClick(null, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(3)), 3);
		assertOpens(TestShopApp.Web.class, IntentConstants.INTENT_CONSTANT_URL, "http://m.store.example/cart", next());

		// Group 7 starts home with the close-app extra and finishes this screen, and a home screen
		// started with that intent finishes at once.
		drawer.performItemClick(null, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(7)), 7);
		Intent close = next();
		assertEquals(ScreenApp.Screen.class.getName(), close.getComponent().getClassName());
		assertTrue(close.getBooleanExtra(IntentConstants.INTENT_BOOLEAN_CLOSE_APP, false));
		assertTrue(_act.isFinishing());
		assertTrue(Robolectric.buildActivity(ScreenApp.Screen.class, close).setup().get().isFinishing());
	}

	@Test
	public void actionBarHelperDrivesTheBar()
	{
		ActionBarHelper bar = _act.getActionBarHelper();
		bar.setTitle("Deals");
		assertEquals("Deals", _act.getActionBar().getTitle());
		bar.hide();
		assertFalse(_act.getActionBar().isShowing());
		bar.show();
		// settle runs the show before the visibility check.
		settle();
		assertTrue(_act.getActionBar().isShowing());
		// The helper reports the action bar's own height.
		assertEquals(_act.getActionBar().getHeight(), bar.getHeight());

		SearchView search = (SearchView) bar.getOptionsMenu().findItem(R.id.options_menu_search).getActionView();
		// initSearchHint sets a custom hint, and setSearchHint puts back the default.
		bar.initSearchHint("Find");
		assertEquals("Find", search.getQueryHint().toString());
		bar.setSearchHint();
		assertEquals("Search products", search.getQueryHint().toString());
		search.setIconified(false);
		search.setQuery("rings", false);
		// Clearing empties the query and collapses the view.
		bar.clearSearchView();
		assertEquals("", search.getQuery().toString());
		assertTrue(search.isIconified());

		com.actionbarsherlock.view.MenuItem push = bar.getOptionsMenu().findItem(R.id.options_menu_about).getSubMenu().getItem(0);
		// The first item of the about submenu shows the action that toggles push: Enable while the
		// user does not want push, and Disable once they do.
		bar.updatePushMenu();
		assertEquals("Enable Push Notifications", push.getTitle().toString());
		HSNPrefsPush.setPushUserWants();
		bar.updatePushMenu();
		assertEquals("Disable Push Notifications", push.getTitle().toString());
		assertTrue(push.isVisible());
		// With the manufacturer set as shown, the item is hidden.
		ShadowBuild.setManufacturer("Amazon");
		bar.updatePushMenu();

		assertFalse(push.isVisible());
	}

	@Test
	public void screenOrientationKeepsTheSideDown()
	{
		// rotation, landscape-shaped metrics, expected; portrait-natural first, then landscape-natural
		int[][] cases = { { 0, 0, 0 }, { 1, 1, 0 }, { 2, 0, 0 }, { 3, 1, 8 }, { 0, 1, 0 }, { 1, 0, 0 }, { 2, 1, 8 }, { 3, 0, 0 } };
		// Each case changes the qualifiers, so each builds a new activity. Reverse landscape (8)
		// is expected only for landscape-shaped metrics at rotation 3 or 2, as in {3, 1, 8}; every
		// other case, portrait metrics included, expects plain landscape.
		for (int[] c : cases)
		{
			RuntimeEnvironment.setQualifiers(c[1] == 1 ? "w640dp-h360dp-land" : "w360dp-h640dp-port");
			Activity act = Robolectric.buildActivity(Activity.class).setup().get();
			shadowOf(act.getWindowManager().getDefaultDisplay()).setRotation(c[0]);
			UIHelper.setScreenOrientation(act);
			assertEquals("rotation " + c[0], c[2] == 8 ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, act.getRequestedOrientation());
		}
	}

	@Test
	public void fragmentArgumentsKeepDataAndExtras()
	{
		Intent in = new Intent().setData(Uri.parse("hsn://product/1")).putExtra("k", "v");
		// The data and the extras survive the round trip, and the key that held the URI in the
		// bundle is not left among the extras.
		Intent out = BaseActDialog.fragmentArgumentsToIntent(BaseActDialog.intentToFragmentArguments(in));
		assertEquals(Uri.parse("hsn://product/1"), out.getData());
		assertEquals("v", out.getStringExtra("k"));
		assertFalse(out.hasExtra("_uri"));
		// Null gives an empty bundle in one direction and an intent with no extras in the other.
		assertTrue(BaseActDialog.intentToFragmentArguments(null).isEmpty());
		assertNull(BaseActDialog.fragmentArgumentsToIntent(null).getExtras());
	}
}
