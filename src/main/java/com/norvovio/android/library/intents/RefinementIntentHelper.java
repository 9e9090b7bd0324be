/*
 * Each setter writes one extra into the wrapped intent, and each getter reads that extra back. One
 * helper can fill the intent for the screen being started, and another, wrapping the received
 * intent, can read the values out. Sort and view style are read back by position in their enum's
 * values(), so the stored getValue() serves as the index.
 */
package com.norvovio.android.library.intents;

import android.content.Intent;

import com.norvovio.android.library.constants.IntentConstants;
import com.norvovio.android.library.enumerator.ProductViewType;
import com.norvovio.android.library.enumerator.SortType;
import com.norvovio.android.library.enumerator.TitleType;
import com.norvovio.android.library.helpers.api.GenHlpr;

/**
 * Reads and writes the refinement extras of the wrapped intent. Sort and view style are kept as
 * their getValue().
 */
public class RefinementIntentHelper
{
	private static final String INTENT_REFINEMENT = "IC::REFINEMENT";
	private static final String INTENT_SORT = "IC::SORT";
	private static final String INTENT_PRODUCT_VIEW = "IC::PRODUCT_VIEW";

	/**
	 * The intent is shared, not copied, so writes show at once in the intent the caller holds.
	 */
	private final Intent _intent;

	public RefinementIntentHelper(Intent intent)
	{
		_intent = intent;
	}

	protected Intent getIntent()
	{
		return _intent;
	}

	public void setRefinement(String refinement)
	{
		_intent.putExtra(INTENT_REFINEMENT, refinement);
	}

	public String getRefinement()
	{
		return _intent.getStringExtra(INTENT_REFINEMENT);
	}

	public void setTitle(String title)
	{
		_intent.putExtra(IntentConstants.INTENT_CONSTANT_TITLE, title);
	}

	/**
	 * The title, or "" when none was set.
	 */
	public String getTitle()
	{
		String title = _intent.getStringExtra(IntentConstants.INTENT_CONSTANT_TITLE);
		return title == null ? "" : title;
	}

	/**
	 * SuppliedTitle when a non-empty title was set, else NoTitle.
	 */
	public TitleType getTitleType()
	{
		return GenHlpr.isStringEmpty(getTitle()) ? TitleType.NoTitle : TitleType.SuppliedTitle;
	}

	public void setSort(SortType sort)
	{
		_intent.putExtra(INTENT_SORT, sort.getValue());
	}

	public SortType getSort()
	{
		// When no sort was set, the default's getValue() is used. The stored int indexes values(),
		// so 0 gives the first SortType constant.
		return SortType.values()[_intent.getIntExtra(INTENT_SORT, SortType.getDefault().getValue())];
	}

	public void setProductView(ProductViewType productView)
	{
		_intent.putExtra(INTENT_PRODUCT_VIEW, productView.getValue());
	}

	public ProductViewType getProductView()
	{
		// As with sort: an unset view style falls back to ProductViewType.getDefault()'s value,
		// looked up by position in values().
		return ProductViewType.values()[_intent.getIntExtra(INTENT_PRODUCT_VIEW, ProductViewType.getDefault().getValue())];
	}
}
