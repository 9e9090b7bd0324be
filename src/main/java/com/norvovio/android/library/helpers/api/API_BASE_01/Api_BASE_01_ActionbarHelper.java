package com.norvovio.android.library.helpers.api.API_BASE_01;

import android.app.SearchManager;
import android.content.Context;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.norvovio.android.library.helpers.api.ActionBarHelper;

/**
 * Below API 11 the action bar has no search view, so there is nothing to set up, hint or clear.
 */
public class Api_BASE_01_ActionbarHelper extends ActionBarHelper {

	public Api_BASE_01_ActionbarHelper(Context ctx, ActionBar actionBar) {
		super(ctx, actionBar);
	}

	@Override
	protected void handleSearchView(Context ctx, Menu optionsMenu, SearchManager searchManager) {
	}

	@Override
	protected void handleClearSearchView() {
	}

	@Override
	protected void handleInitSearchHint(String hint) {
	}

	@Override
	public void handleSearchOnConfigChanged() {
	}
}
