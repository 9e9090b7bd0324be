package com.norvovio.android.library.enumerator;

import com.norvovio.android.library.constants.RefinementConstants;

/**
 * The view styles of the header view-style menu. toString() is the menu text.
 */
public enum ProductViewType
{
	LIST(RefinementConstants.REFINEMENT_VIEW_STYLE_LIST),
	GALLERY(RefinementConstants.REFINEMENT_VIEW_STYLE_GALLERY),
	GRID(RefinementConstants.REFINEMENT_VIEW_STYLE_GRID),
	IMAGE(RefinementConstants.REFINEMENT_VIEW_STYLE_IMAGE);

	private final String _text;

	private ProductViewType(String text)
	{
		_text = text;
	}

	/**
	 * The constant's position in values(), the menu row it is shown on.
	 */
	public int getValue()
	{
		return ordinal();
	}

	@Override
	public String toString()
	{
		return _text;
	}

	/**
	 * Maps a menu text back to its view style; an unknown text gives the default.
	 */
	public static ProductViewType fromString(String text)
	{
		for (ProductViewType viewType : values())
		{
			if (viewType._text.equals(text))
			{
				return viewType;
			}
		}
		return getDefault();
	}

	public static ProductViewType getDefault()
	{
		return LIST;
	}
}
