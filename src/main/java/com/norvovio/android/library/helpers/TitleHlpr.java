/*
 * Builds a page header title from the title supplied in a refinement intent, or, when none is
 * supplied, from the search response's breadcrumbs plus the product count, then strips HTML from
 * the result. getHeaderTitle is the entry point and falls back to the intent title whenever the
 * chosen route yields an empty string.
 */
package com.norvovio.android.library.helpers;

import android.content.Intent;
import android.text.Html;

import com.norvovio.android.library.helpers.api.GenHlpr;
import com.norvovio.android.library.intents.RefinementIntentHelper;
import com.norvovio.android.library.models.products.Products;
import com.norvovio.android.library.models.refinements.Breadcrumb;
import com.norvovio.android.library.models.refinements.SearchResponse;

import java.util.ArrayList;

public class TitleHlpr
{
	/**
	 * %S upper-cases its argument; with the integer count it just prints digits, e.g. "Shoes
	 * (42)".
	 */
	private static final String PRODUCT_TITLE_FORMAT = "%s (%S)";
	
	/**
	 * Returns an empty string when breadcrumbs are null or empty; a null products object gives a
	 * count of 0.
	 */
	private static String getBreadcumbTitle(ArrayList<Breadcrumb> breadcrumbs, Products products)
	{
		String title = "";
		
		int prodCount = 0;
		
		if (products != null)
		{
			prodCount = products.getTotalCount();
		}
		
		if (breadcrumbs != null && breadcrumbs.size() > 0)
		{
			// Prefers the second breadcrumb when its parent name is "Brand", and otherwise uses
			// the first.
			if (breadcrumbs.size() > 1 && breadcrumbs.get(1).getParentName().equals("Brand"))
			{
				title = String.format(PRODUCT_TITLE_FORMAT, breadcrumbs.get(1).getName(), prodCount);
			}
			else
			{
				title = String.format(PRODUCT_TITLE_FORMAT, breadcrumbs.get(0).getName(), prodCount);
			}
		}
			
		return title;
	}
	
	public static String getHeaderTitle(SearchResponse searchResponse, Intent refinementIntent)
	{
		String title = "";
		
		RefinementIntentHelper refinementIntentHelper = new RefinementIntentHelper(refinementIntent);
		
		switch (refinementIntentHelper.getTitleType())
		{
			case SuppliedTitle:
				title = refinementIntentHelper.getTitle();
				break;
			
			case NoTitle:
				if (searchResponse != null)
				{
					ArrayList<Breadcrumb> breadcrumbs = searchResponse.getBreadcrumbs();
					title = getBreadcumbTitle(breadcrumbs, searchResponse.getProducts());
				}
				
				break;
				
			default:
				break;
		}
		
		// Covers both the default case and an empty breadcrumb result.
		if (GenHlpr.isStringEmpty(title))
		{
			title = refinementIntentHelper.getTitle();
		}
	
		
		
		// Strips markup and decodes entities, so "A &amp; B" returns "A & B".
		return Html.fromHtml(title).toString();
	}

}
