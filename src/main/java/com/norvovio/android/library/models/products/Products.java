package com.norvovio.android.library.models.products;

/**
 * The products of a search: their total count.
 */
public class Products
{
	private final int _totalCount;

	public Products(int totalCount)
	{
		_totalCount = totalCount;
	}

	public int getTotalCount()
	{
		return _totalCount;
	}
}
