package com.norvovio.android.library.helpers.api.API_HONEYCOMB_MR2;

import android.content.Context;

import com.actionbarsherlock.app.ActionBar;
import com.norvovio.android.library.helpers.api.API_HONEYCOMB_11.Api_HONEYCOMB_11_ActionbarHelper;

/**
 * As on API 11, and a cleared search view also folds back to its icon.
 */
public class Api_HONEYCOMB_MR2_12_ActionbarHelper extends Api_HONEYCOMB_11_ActionbarHelper {

	public Api_HONEYCOMB_MR2_12_ActionbarHelper(Context ctx, ActionBar actionBar) {
		super(ctx, actionBar);
	}

	@Override
	protected void handleClearSearchView() {
		super.handleClearSearchView();
		if (getSearchView() != null) {
			getSearchView().setIconified(true);
		}
	}
}
