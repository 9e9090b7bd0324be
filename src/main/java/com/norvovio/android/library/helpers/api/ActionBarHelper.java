/*
 * Wraps an ActionBarSherlock action bar and the options menu it inflates, and leaves search-view
 * handling to one of three subclasses that newInstance picks by SDK level. setupActionBar must run
 * first: it stores the menu, inflates the options menu resource, finds the about item, hands
 * search setup to the subclass and then clears the search view. Later calls such as updatePushMenu
 * read the menu items saved there, and the visibility methods act on the header icon and text
 * views kept in fields. Every action-bar call is skipped when the action bar passed in is null.
 */
package com.norvovio.android.library.helpers.api;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.norvovio.android.library.R;
import com.norvovio.android.library.constants.ColorConstants;
import com.norvovio.android.library.helpers.api.API_BASE_01.Api_BASE_01_ActionbarHelper;
import com.norvovio.android.library.helpers.api.API_HONEYCOMB_11.Api_HONEYCOMB_11_ActionbarHelper;
import com.norvovio.android.library.helpers.api.API_HONEYCOMB_MR2.Api_HONEYCOMB_MR2_12_ActionbarHelper;
import com.norvovio.android.library.helpers.prefs.HSNPrefsPush;
import com.norvovio.android.library.helpers.push.PushHlpr;
import com.norvovio.android.library.helpers.screen.HSNResHlpr;
import com.norvovio.android.library.helpers.settings.HSNSettings;
import com.norvovio.android.library.models.Dimen;
import com.norvovio.android.library.models.settings.Row;
import com.norvovio.android.library.models.settings.Section;
import com.norvovio.android.library.widgets.navigation.HSNHeaderPlayTextWidget;
import com.norvovio.android.library.widgets.navigation.HSNHeaderPlayWidget;
import com.norvovio.android.library.widgets.navigation.HSNHeaderShopTextWidget;
import com.norvovio.android.library.widgets.navigation.HSNHeaderShopWidget2;
import com.norvovio.android.library.widgets.navigation.HSNHeaderWatchTextWidget;
import com.norvovio.android.library.widgets.navigation.HSNHeaderWatchWidget2;

import java.util.ArrayList;

public abstract class ActionBarHelper {
	
	/**
	 * Keys for Intent extras; setupAccountMenu puts INTENT_PHONE_CODE_TYPE (value "account") and
	 * INTENT_PHONE_ACCOUNT_CODE on the intent of each account menu item.
	 */
	public static final String INTENT_PHONE_CODE_TYPE = "INTENT_PHONE_CODE_TYPE";
	public static final String INTENT_PHONE_STORE_CODE_2 = "INTENT_PHONE_STORE_CODE";
	public static final String INTENT_PHONE_WATCH_CODE = "INTENT_PHONE_WATCH_CODE";	
	public static final String INTENT_PHONE_ARCADE_CODE = "INTENT_PHONE_ARCADE_CODE";	
	public static final String INTENT_PHONE_ACCOUNT_CODE = "INTENT_PHONE_ACCOUNT_CODE";		
	
	/**
	 * View ids for the header built in addShopWatchPlayIcons; the RelativeLayout RIGHT_OF rules
	 * refer to these, so they must stay distinct within the header.
	 */
	private static final int SHOP_ICON_ID = 1;
	private static final int WATCH_ICON_ID = 2;
	private static final int PLAY_ICON_ID = 3;
	
	private static final int SHOP_ICON_LINE_ID = 4;
	private static final int WATCH_ICON_LINE_ID = 5;
	private static final int HOME_LINE_ID = 6;
	
	private static final int SHOP_TEXT_ID = 7;
	private static final int WATCH_TEXT_ID = 8;
	private static final int ARCADE_TEXT_ID = 9;
	
	private final Context _ctx;
	private Menu _optionsMenu = null;
	private MenuItem _aboutMenu = null;
	private final ActionBar _actionBar;	
	private HSNHeaderShopWidget2 _shop = null;
	private HSNHeaderWatchWidget2 _watch = null;
	private HSNHeaderPlayWidget _play = null;
	
	private HSNHeaderShopTextWidget _shopText = null;
	private HSNHeaderWatchTextWidget _watchText = null;
	private HSNHeaderPlayTextWidget _playText = null;	
	
	/**
	 * Set by showShoWatchPlay to the inverse of its argument; it starts false, meaning shown.
	 */
	private boolean _shopWatchPlayHidden = false;
	/**
	 * Margin in mdpi units, converted by HSNResHlpr.getDensityOnlyLayoutDimenInt into the padding
	 * used between header icons and text.
	 */
	private static final int MDPI_SHOP_WATCH_PLAY_MARGIN = 5;	
	
	/**
	 * Both arguments are stored as given; a null action bar is allowed and turns the action-bar
	 * calls into no-ops.
	 */
	public ActionBarHelper(Context ctx, ActionBar actionBar) {
		_ctx = ctx;
		_actionBar = actionBar;
	}
	
	/**
	 * Subclass hooks for search: setupActionBar calls handleSearchView after inflating the menu,
	 * clearSearchView calls handleClearSearchView, and initSearchHint calls handleInitSearchHint.
	 */
	abstract protected void handleSearchView(Context ctx, Menu optionsMenu, SearchManager searchManager);
	
	abstract protected void handleClearSearchView();
	
	abstract protected void handleInitSearchHint(String hint);
	
	abstract public void handleSearchOnConfigChanged();
	
	public Menu getOptionsMenu() {
		return _optionsMenu;
	}
	
	public void hide() {
		if (_actionBar != null) {
			_actionBar.hide();
		}			
	}
	
	public void show() {
		if (_actionBar != null) {
			_actionBar.show();
		}			
	}	
	
	/**
	 * Picks the subclass by the running SDK: below 11 (HONEYCOMB) the base helper, 11 and 12 the
	 * HONEYCOMB helper, and 13 (HONEYCOMB_MR2) and up the MR2 helper; for example, SDK 10 gives
	 * Api_BASE_01_ActionbarHelper.
	 */
	public static ActionBarHelper newInstance(Context ctx, ActionBar actionBar)
	{
		return (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) ? new Api_BASE_01_ActionbarHelper(ctx, actionBar) :
			(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) ? new Api_HONEYCOMB_11_ActionbarHelper(ctx, actionBar) : new Api_HONEYCOMB_MR2_12_ActionbarHelper(ctx, actionBar);
	}		
	
	/**
	 * Needs setupActionBar to have run, since _aboutMenu is only set there. The integer resource
	 * is used as a position in the about submenu. When push is enabled the item is shown and its
	 * title offers the opposite of the stored user choice, so a user who wants push sees Disable;
	 * otherwise the item is hidden.
	 */
	public void updatePushMenu()
	{
		int order = _ctx.getResources().getInteger(R.integer.options_menu_about_push_order_value);
		MenuItem miAbout = _aboutMenu.getSubMenu().getItem(order);
		if (PushHlpr.isEnabled())
		{
			miAbout.setVisible(true);
			if (HSNPrefsPush.getPushUserWants())
			{
				miAbout.setTitle("Disable Push Notifications");
			}
			else
			{
				miAbout.setTitle("Enable Push Notifications");
			}
		}
		else
		{
			miAbout.setVisible(false);
		}		
		
	}
	
	public void setTitle(String title)
	{
		if (_actionBar != null) {
			_actionBar.setTitle(title);
		}				
	}
	
	/**
	 * The menu is saved before the null check, so getOptionsMenu returns it even without an action
	 * bar, but nothing is inflated in that case. Inflation has to come before findItem and before
	 * handleSearchView receives the menu.
	 */
	public void setupActionBar(MenuInflater inflater, Menu menu) {
		_optionsMenu = menu;
		
		if (_actionBar != null) {
			// Search Manager handles search action item toggle
			SearchManager searchManager = (SearchManager)_ctx.getSystemService(Context.SEARCH_SERVICE);
			_actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
			_actionBar.setHomeButtonEnabled(true);
			inflater.inflate(R.menu.options_menu, menu);
			_aboutMenu = menu.findItem(R.id.options_menu_about);
			
			// Get the SearchView and set the searchable configuration
			this.handleSearchView(_ctx, menu, searchManager);
			
			// Ends by clearing the search view through updateDisplaySettings, which does something
			// only above HONEYCOMB.
			this.updateDisplaySettings();			
		}		
	}
	
	/**
	 * The null checks let this run before the header views exist. The flag is updated in either
	 * case, so getIsShopWatchPlayHidden reports the last request.
	 */
	protected void showShoWatchPlay(boolean show) {
		
		if (show) {
			if (_shop != null) {
				_shop.setVisibility(View.VISIBLE);	
			}
			
			if (_shopText != null) {
				_shopText.setVisibility(View.VISIBLE);	
			}			
			
			if (_watch != null) {
				_watch.setVisibility(View.VISIBLE);	
			}			
			
			if (_play != null) {
				_play.setVisibility(View.VISIBLE);	
			}
			
		} else {
			if (_shop != null) {
				_shop.setVisibility(View.GONE);	
			}			
			if (_watch != null) {
				_watch.setVisibility(View.GONE);	
			}			
			if (_play != null) {
				_play.setVisibility(View.GONE);	
			}				
		}
		
		_shopWatchPlayHidden = !show;
	}
	
	protected boolean getIsShopWatchPlayHidden() {
		return _shopWatchPlayHidden;
	}
	
	/**
	 * Builds one horizontal row in the given RelativeLayout: a divider line, shop icon, SHOP text,
	 * line, watch icon, WATCH text, line, play icon, ARCADE text and a closing line. Each view is
	 * placed RIGHT_OF the id of the view before it and centred vertically, so the order of the ids
	 * and addView calls matters.
	 */
	private void addShopWatchPlayIcons(RelativeLayout header, int actionBarHeight) {
		int paddingFactor = HSNResHlpr.getDensityOnlyLayoutDimenInt(MDPI_SHOP_WATCH_PLAY_MARGIN);
		// Icon width is 80% of the bar height divided by the density multiplier, and divider
		// height is 60% of the bar height; for example, a 96 px bar with multiplier 2 gives
		// iconWidth 38 (76.8 / 2 = 38.4, truncated) and iconLineHeight 57.
		int iconWidth = (int)(actionBarHeight * 0.8 / HSNResHlpr.getDensityMultiplier());
		int iconLineHeight = (int)(actionBarHeight * 0.6F);
		
		// Home button line
		View line = new View(_ctx);
		line.setId(HOME_LINE_ID);
		line.setBackgroundColor(android.graphics.Color.LTGRAY);
		// The divider is one density-scaled unit wide; with no horizontal rule it sits at the left
		// edge and anchors the shop icon.
		RelativeLayout.LayoutParams paramsLine = new RelativeLayout.LayoutParams(HSNResHlpr.getDensityOnlyLayoutDimenInt(1), iconLineHeight);
		paramsLine.addRule(RelativeLayout.CENTER_VERTICAL);
		header.addView(line, paramsLine);
		
		// Shop Icon
		_shop = new HSNHeaderShopWidget2(_ctx);
		_shop.setId(SHOP_ICON_ID);
		RelativeLayout.LayoutParams paramsIconShop = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		_shop.setPadding(0, 0, paddingFactor, 0);
		paramsIconShop.addRule(RelativeLayout.CENTER_VERTICAL);
		paramsIconShop.addRule(RelativeLayout.RIGHT_OF, HOME_LINE_ID);
		header.addView(_shop, paramsIconShop);
		_shop.setDimen(new Dimen(iconWidth,RelativeLayout.LayoutParams.WRAP_CONTENT));
		
		_shop.setImageDrawable2(_ctx.getResources().getDrawable(R.drawable.shop_icon));		
		
		// ShopText
		_shopText = new HSNHeaderShopTextWidget(_ctx);
		_shopText.setId(SHOP_TEXT_ID);
		RelativeLayout.LayoutParams paramsShopText = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		paramsShopText.addRule(RelativeLayout.CENTER_VERTICAL);
		paramsShopText.addRule(RelativeLayout.RIGHT_OF, SHOP_ICON_ID);	
		_shopText.setText("SHOP");		
		// Text views get twice the icon padding on their right, which separates each label from
		// the divider that follows it.
		_shopText.setPadding(0, 0, paddingFactor * 2, 0);	
		_shopText.setTextSize(18.0F);
		_shopText.setTypeface(_shopText.getTypeface(), android.graphics.Typeface.BOLD);
		_shopText.setTextColor(ColorConstants.TABLET_MENU_SHOP_COLOR);
		header.addView(_shopText, paramsShopText);		
		
		
		View lineShop = new View(_ctx);
		lineShop.setId(SHOP_ICON_LINE_ID);
		lineShop.setBackgroundColor(android.graphics.Color.LTGRAY);
		RelativeLayout.LayoutParams paramsLineShop = new RelativeLayout.LayoutParams(HSNResHlpr.getDensityOnlyLayoutDimenInt(1), iconLineHeight);
		paramsLineShop.addRule(RelativeLayout.RIGHT_OF, SHOP_TEXT_ID);
		paramsLineShop.addRule(RelativeLayout.CENTER_VERTICAL);
		header.addView(lineShop, paramsLineShop);		
		
		// Watch Icon
		_watch = new HSNHeaderWatchWidget2(_ctx);
		_watch.setId(WATCH_ICON_ID);
		RelativeLayout.LayoutParams paramsIconWatch = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		_watch.setPadding(paddingFactor, 0, paddingFactor, 0);		
		paramsIconWatch.addRule(RelativeLayout.CENTER_VERTICAL);
		paramsIconWatch.addRule(RelativeLayout.RIGHT_OF, SHOP_ICON_LINE_ID);
		header.addView(_watch, paramsIconWatch);
		_watch.setDimen(new Dimen(iconWidth,RelativeLayout.LayoutParams.WRAP_CONTENT));
		
		_watch.setImageDrawable2(_ctx.getResources().getDrawable(R.drawable.watch_icon));			
		
		// WatchText
		_watchText = new HSNHeaderWatchTextWidget(_ctx);
		_watchText.setId(WATCH_TEXT_ID);
		RelativeLayout.LayoutParams paramsWatchText = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		paramsWatchText.addRule(RelativeLayout.RIGHT_OF, WATCH_ICON_ID);	
		paramsWatchText.addRule(RelativeLayout.CENTER_VERTICAL);
		_watchText.setPadding(0, 0, paddingFactor * 2, 0);		
		_watchText.setText("WATCH");
		_watchText.setTextSize(18.0F);
		_watchText.setTypeface(_watchText.getTypeface(), android.graphics.Typeface.BOLD);
		_watchText.setTextColor(ColorConstants.TABLET_MENU_WATCH_COLOR);
		header.addView(_watchText, paramsWatchText);			
		
		View lineWatch = new View(_ctx);
		lineWatch.setId(WATCH_ICON_LINE_ID);
		lineWatch.setBackgroundColor(android.graphics.Color.LTGRAY);
		RelativeLayout.LayoutParams paramsLineWatch = new RelativeLayout.LayoutParams(HSNResHlpr.getDensityOnlyLayoutDimenInt(1), iconLineHeight);
		paramsLineWatch.addRule(RelativeLayout.RIGHT_OF, WATCH_TEXT_ID);
		paramsLineWatch.addRule(RelativeLayout.CENTER_VERTICAL);
		header.addView(lineWatch, paramsLineWatch);		
		
		// Play Icon
		_play = new HSNHeaderPlayWidget(_ctx);
		_play.setId(PLAY_ICON_ID);
		RelativeLayout.LayoutParams paramsIconPlay = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		_play.setPadding(paddingFactor, 0, paddingFactor, 0);			
		paramsIconPlay.addRule(RelativeLayout.CENTER_VERTICAL);
		paramsIconPlay.addRule(RelativeLayout.RIGHT_OF, WATCH_ICON_LINE_ID);
		header.addView(_play, paramsIconPlay);
		_play.setDimen(new Dimen(iconWidth,RelativeLayout.LayoutParams.WRAP_CONTENT));		
		
		_play.setImageDrawable2(_ctx.getResources().getDrawable(R.drawable.play_icon));				
		
		// PlayText
		_playText = new HSNHeaderPlayTextWidget(_ctx);
		_playText.setId(ARCADE_TEXT_ID);
		RelativeLayout.LayoutParams paramsPlayText = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		paramsPlayText.addRule(RelativeLayout.RIGHT_OF, PLAY_ICON_ID);	
		paramsPlayText.addRule(RelativeLayout.CENTER_VERTICAL);	
		_playText.setPadding(0, 0, paddingFactor * 2, 0);			
		_playText.setText("ARCADE");	
		_playText.setTextSize(18.0F);
		_playText.setTypeface(_playText.getTypeface(), android.graphics.Typeface.BOLD);
		_playText.setTextColor(ColorConstants.TABLET_MENU_ARCADE_COLOR);
		header.addView(_playText, paramsPlayText);		
		
		// The closing line reuses the local variable and gets no id because no view is positioned
		// relative to it.
		line = new View(_ctx);
		line.setBackgroundColor(android.graphics.Color.LTGRAY);
		RelativeLayout.LayoutParams paramsLastLine = new RelativeLayout.LayoutParams(HSNResHlpr.getDensityOnlyLayoutDimenInt(1), iconLineHeight);
		paramsLastLine.addRule(RelativeLayout.RIGHT_OF, ARCADE_TEXT_ID);	
		paramsLastLine.addRule(RelativeLayout.CENTER_VERTICAL);	
		header.addView(line, paramsLastLine);
	}	
	
	/**
	 * Returns 0 when there is no action bar.
	 */
	public int getHeight() {
		return (_actionBar != null ? _actionBar.getHeight() : 0);
	}
	
	/**
	 * Shows the account item found at the position given by the integer resource and rebuilds its
	 * submenu from HSNSettings.getAccount(true). Clearing first keeps repeated calls from
	 * duplicating entries. A null section, or a null or empty row list, leaves the submenu empty.
	 */
	private void setupAccountMenu(Menu menu)
	{
		int order = _ctx.getResources().getInteger(R.integer.options_menu_account_order_value);
		MenuItem miAccounts = menu.getItem(order);
		miAccounts.setVisible(true);
		SubMenu accounts = miAccounts.getSubMenu();
		accounts.clear();
		Section section = HSNSettings.getAccount(true);
		if (section != null)
		{
			ArrayList<Row> rows = section.getRows();
			if ((rows != null) && (rows.size() > 0)) {
				// Each item's intent carries the row's zero-based position; for example, three
				// rows give account codes 0, 1 and 2, which lets a tap be mapped back to its row.
				int id = 0;
				Intent intent = null;
				for (Row r : rows)
				{
					MenuItem mi = accounts.add(r.getTitle());
					intent = new Intent();
					intent.putExtra(INTENT_PHONE_CODE_TYPE, "account");
					intent.putExtra(INTENT_PHONE_ACCOUNT_CODE, id);
					mi.setIntent(intent);
					id++;
				}
			}
		}
	}	
	
	public void updateDisplaySettings() {
		this.clearSearchView();
	}
	
	/**
	 * Reads the hint from the string resource and passes it through initSearchHint to the
	 * subclass.
	 */
	public void setSearchHint() {
		String hint = _ctx.getResources().getString(R.string.search_hint_value);	
		this.initSearchHint(hint);
	}
	
	public void initSearchHint(String hint) {
		this.handleInitSearchHint(hint);
	}
	
	public void clearSearchView() {
		// Runs the subclass hook only for SDK levels above HONEYCOMB, that is 12 and up; on 11 and
		// below this is a no-op.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
			this.handleClearSearchView();			
		}
	}	
}
