/*
 * Connects the options menu's search item to the platform SearchView and keeps that view for the
 * later calls. handleSearchView must run first, with the inflated menu; until it finds the view,
 * _searchView stays null and the clear, hint and width handlers do nothing. The API 12 subclass
 * reaches the same view through getSearchView.
 */
package com.norvovio.android.library.helpers.api.API_HONEYCOMB_11;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.widget.SearchView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.norvovio.android.library.R;
import com.norvovio.android.library.helpers.api.ActionBarHelper;
import com.norvovio.android.library.helpers.screen.HSNScreen;

/**
 * The platform SearchView is the action view of the options menu's search item.
 */
public class Api_HONEYCOMB_11_ActionbarHelper extends ActionBarHelper {

	private SearchView _searchView = null;

	public Api_HONEYCOMB_11_ActionbarHelper(Context ctx, ActionBar actionBar) {
		super(ctx, actionBar);
	}

	protected SearchView getSearchView() {
		return _searchView;
	}

	@Override
	protected void handleSearchView(Context ctx, Menu optionsMenu, SearchManager searchManager) {
		MenuItem searchItem = optionsMenu.findItem(R.id.options_menu_search);
		// A menu without the search item, or an item without an action view, leaves the field
		// null.
		_searchView = (searchItem != null) ? (SearchView) searchItem.getActionView() : null;
		if (_searchView != null && ctx instanceof Activity) {
			// Searchable info comes from the activity's component, so a context that is not an
			// activity gets a view with no searchable configuration.
			_searchView.setSearchableInfo(searchManager.getSearchableInfo(((Activity) ctx).getComponentName()));
		}
	}

	@Override
	protected void handleClearSearchView() {
		if (_searchView != null) {
			// false puts in the empty query without submitting it.
			_searchView.setQuery("", false);
			_searchView.clearFocus();
		}
	}

	@Override
	protected void handleInitSearchHint(String hint) {
		if (_searchView != null) {
			_searchView.setQueryHint(hint);
		}
	}

	/**
	 * The menu is inflated anew on a configuration change: let the search view span the new
	 * usable width.
	 */
	@Override
	public void handleSearchOnConfigChanged() {
		if (_searchView != null) {
			_searchView.setMaxWidth(HSNScreen.getUsableDisplayWidth2());
		}
	}
}
