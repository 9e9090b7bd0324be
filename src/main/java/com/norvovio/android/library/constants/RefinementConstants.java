/*
 * Values for the refinement menu: arrow direction flags, menu type names, view style names and a
 * no-filters label.
 */
package com.norvovio.android.library.constants;

public class RefinementConstants {
	// Refinement Constants
	public static final boolean MENU_ARROW_DOWN = false;
	public static final boolean MENU_ARROW_UP = true;
	
	/**
	 * Type and style values are uppercase strings that match the tail of their field names.
	 * NO_FILTERS_AVAILBLE contains a space.
	 */
	public static final String
		// Refinment Menu Type
		REFINEMENT_MENU_TYPE_SORT = "SORT",
		REFINEMENT_MENU_TYPE_FILTER = "FILTER",
		REFINEMENT_MENU_TYPE_VIEW_STYLE = "VIEW_STYLE",
		
		// Refinement View Style
		REFINEMENT_VIEW_STYLE_LIST = "LIST",
		REFINEMENT_VIEW_STYLE_GALLERY = "GALLERY",
		REFINEMENT_VIEW_STYLE_GRID = "GRID",
		REFINEMENT_VIEW_STYLE_IMAGE = "IMAGE",
		
		// No FIlters
		NO_FILTERS_AVAILBLE = "NO FILTERS";

}
