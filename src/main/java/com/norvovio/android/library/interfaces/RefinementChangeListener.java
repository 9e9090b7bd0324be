package com.norvovio.android.library.interfaces;

import android.content.Intent;

/**
 * Holds the current refinement intent and takes a changed one, which reloads the products.
 */
public interface RefinementChangeListener
{
	Intent getIntent();

	void onRefinementChange(Intent intent);
}
