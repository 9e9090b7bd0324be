/*
 * Builds a horizontal header button for a dropdown menu: an optional gray separator on the left,
 * bold black label text, a small arrow icon and a gray separator on the right. The arrow starts
 * pointing down, and setArrow flips it; HSNMenuPopupWidget2 calls it with true when its list opens
 * and false when the list is dismissed. The label starts as the constructor text. That text is
 * kept so setHeaderTextDefault can restore it after changeText has shown a chosen value.
 */
package com.norvovio.android.library.widgets.navigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.norvovio.android.library.R;
import com.norvovio.android.library.helpers.screen.HSNResHlpr;
import com.norvovio.android.library.helpers.screen.HSNScreen;
import com.norvovio.android.library.models.Dimen;
import com.norvovio.android.library.widgets.images.HSNImage;
import com.norvovio.android.library.widgets.images.IconImage;
import com.norvovio.android.library.widgets.text.SansTextView;

public class HSNMenuItem extends LinearLayout {

	private static final int LEFT_RIGHT_PADDING = 2;
	private static final int TOP_BOTTOM_PADDING = 4;

	//HSNMENUITEM_LINE_SIZE is the height of the hsnmenu separator lines
	private static final int HSNMENUITEM_LINE_SIZE = 25;

	//render it at the size
	private static final int HSNMENUITEM_MENU_ARROW_SIZE = 25;

	//base mdpi size
	private static final int MDPI_BUTTON_TEXT_SIZE = 20;
	
	private final SansTextView _menuText;
	private final HSNImage _menuArrow;
	/**
	 * Never reassigned, so the original label can still be restored whatever changeText has
	 * written.
	 */
	private final String _defaultText;


	public HSNMenuItem(final Context ctx, final String text, final boolean showMenuLineLeft) {
		super(ctx);
		setBackgroundResource(HSNScreen.getSelectabletItemBackgroundRes());
		_defaultText = text;
		// The item starts non-clickable; HSNMenuPopupWidget2 later attaches the listener that
		// opens its list, and Android's setOnClickListener makes the view clickable again.
		setClickable(false);
		setFocusable(false);
		setFocusableInTouchMode(false);

		// set orientation
		setOrientation(HORIZONTAL);

		//GET DENSITY BASED SIZES
		final int leftRightPadding = HSNResHlpr.getDensityOnlyLayoutDimenInt(LEFT_RIGHT_PADDING);
		final int topBottomPadding = HSNResHlpr.getDensityOnlyLayoutDimenInt(TOP_BOTTOM_PADDING);
		final int lineSize = HSNResHlpr.getDensityOnlyLayoutDimenInt(HSNMENUITEM_LINE_SIZE);

		//add line to the left
		if(showMenuLineLeft)
		{
			// Children are laid out left to right in the order they are added, so this separator
			// must be added before the label to sit at the left edge.
			final View lineLeft = new View(getContext());
			lineLeft.setBackgroundColor(Color.LTGRAY);
			// The separator has a fixed height of lineSize and is centered vertically, so it does
			// not stretch to the full row height.
			LayoutParams linParams = new LayoutParams(HSNResHlpr.getDensityOnlyLayoutDimenInt(1), lineSize);
			linParams.gravity = Gravity.CENTER_VERTICAL;
			addView(lineLeft, linParams);
		}

		//add the menu text
		_menuText = new SansTextView(getContext(), true);
		_menuText.setTextSize(MDPI_BUTTON_TEXT_SIZE);
		_menuText.setText(_defaultText);
		_menuText.setTypeface(_menuText.getTypeface(), Typeface.BOLD);
		_menuText.setGravity(Gravity.CENTER_VERTICAL);
		_menuText.setTextColor(Color.BLACK);
		_menuText.setClickable(false);
		_menuText.setFocusable(false);
		_menuText.setFocusableInTouchMode(false);
		// The right padding is zero, so the arrow sits directly against the text.
		_menuText.setPadding(leftRightPadding, topBottomPadding, 0, topBottomPadding);
		LayoutParams linParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addView(_menuText, linParams);

		//add the menuarrow
		_menuArrow = new IconImage(getContext());
		_menuArrow.setClickable(false);
		_menuArrow.setFocusable(false);
		_menuArrow.setFocusableInTouchMode(false);
		LayoutParams linParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		linParams1.gravity = Gravity.CENTER_VERTICAL;
		addView(_menuArrow, linParams1);
		// The arrow size is given as the raw constant rather than passed through
		// getDensityOnlyLayoutDimenInt like the padding and line sizes.
		_menuArrow.setDimen(new Dimen(HSNMENUITEM_MENU_ARROW_SIZE, HSNMENUITEM_MENU_ARROW_SIZE));
		_menuArrow.setImageDrawable2(getContext().getResources().getDrawable(R.drawable.gray_arrow_down));

		//add line to the right
		final View lineRight = new View(getContext());
		lineRight.setBackgroundColor(Color.LTGRAY);
		LayoutParams linParams2 = new LayoutParams(HSNResHlpr.getDensityOnlyLayoutDimenInt(1), lineSize);
		linParams2.gravity = Gravity.CENTER_VERTICAL;
		addView(lineRight, linParams2);
	}

	/**
	 * true shows the up arrow and false the down arrow; the drawable is loaded from resources
	 * again on each call.
	 */
	public void setArrow(final boolean upArrow) {
		if (upArrow) { // up arrow
			_menuArrow.setImageDrawable2(getContext().getResources().getDrawable(R.drawable.gray_arrow_up));
		}
		else // down arrow
		{
			_menuArrow.setImageDrawable2(getContext().getResources().getDrawable(R.drawable.gray_arrow_down));
		}
	}

	//this functino changes the Header Menu Text
	public void changeText(final String newText) {
		// Only the visible label changes; _defaultText stays as it was, so setHeaderTextDefault
		// can still undo this.
		_menuText.setText(newText);
	}

	//this function changes the text back to default
	public void setHeaderTextDefault() {
		_menuText.setText(_defaultText);
	}
}
