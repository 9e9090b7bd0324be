package com.norvovio.android.library.constants;

/**
 * Sizes are MDPI values, scaled by screen density like DimenConstants.
 */
public class IconsConstants  { // TODO: Finish this for DRY use. Use for all icons
		
	// Standard Sizes
	public static final int MDPI_STD_CLICK_ICON_SIZE = 40;

}
