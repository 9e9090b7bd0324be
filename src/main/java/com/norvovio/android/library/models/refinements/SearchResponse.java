/*
 * Pairs a products search's breadcrumbs with its products. The constructor stores both references
 * as given, with no copy and no null check, and the getters return those same objects.
 */
package com.norvovio.android.library.models.refinements;

import com.norvovio.android.library.models.products.Products;

import java.util.ArrayList;

/**
 * A products search's answer: its breadcrumbs and its products.
 */
public class SearchResponse
{
	private final ArrayList<Breadcrumb> _breadcrumbs;
	private final Products _products;

	public SearchResponse(ArrayList<Breadcrumb> breadcrumbs, Products products)
	{
		_breadcrumbs = breadcrumbs;
		_products = products;
	}

	public ArrayList<Breadcrumb> getBreadcrumbs()
	{
		return _breadcrumbs;
	}

	public Products getProducts()
	{
		return _products;
	}
}
