package com.norvovio.android.library.enumerator;

/**
 * The product sorts of the header sort menu, the default first. toString() is the menu text.
 */
public enum SortType
{
	BEST_MATCH("Best Match"),
	TOP_SELLERS("Top Sellers"),
	PRICE_LOW_HIGH("Price: Low to High"),
	PRICE_HIGH_LOW("Price: High to Low"),
	NEWEST("Newest"),
	TOP_RATED("Top Rated");

	private final String _text;

	private SortType(String text)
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
	 * Maps a menu text back to its sort; an unknown text gives the default.
	 */
	public static SortType fromString(String text)
	{
		for (SortType sortType : values())
		{
			if (sortType._text.equals(text))
			{
				return sortType;
			}
		}
		return getDefault();
	}

	public static SortType getDefault()
	{
		return BEST_MATCH;
	}
}
