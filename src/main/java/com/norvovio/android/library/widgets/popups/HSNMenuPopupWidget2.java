package com.norvovio.android.library.widgets.popups;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.norvovio.android.library.adapters.CheckRightArrowMarkListAdapter;
import com.norvovio.android.library.helpers.api.BackgroundHlpr;
import com.norvovio.android.library.helpers.api.GenHlpr;
import com.norvovio.android.library.helpers.screen.HSNResHlpr;
import com.norvovio.android.library.helpers.screen.HSNScreen;
import com.norvovio.android.library.interfaces.RefinementChangeListener;
import com.norvovio.android.library.widgets.navigation.HSNHeaderListView;
import com.norvovio.android.library.widgets.navigation.HSNMenuItem;

import java.util.ArrayList;

/**
 * Base for a dropdown list anchored on an HSNMenuItem. Subclasses supply the texts, the row to
 * mark and what a pick does. This class builds and shows the popup, tracks its dismissal and keeps
 * the header text in step.
 */
public abstract class HSNMenuPopupWidget2 extends RelativeLayout {

    private static final String NO_MENU_ITEM_STRING = " --- ";

    // base constants
    private static final int MDPI_LIST_PADDING_SIZE = 2;
    private static final int MDPI_CELL_HEIGHT_SIZE = 45;
    private static final int MDPI_LEFTSCREEN_PADDING_SIZE = 10;
    private static final int MDPI_BOTTOMSCREEN_PADDING_SIZE = 40;

    /**
     * Upper bound, in pixels, for the list width.
     */
    private final int MAX_WIDTH = 500;
    private HSNPopupWidget _indicatorPopup;
    private boolean _popupDismiss;
    private final HSNMenuItem _menuItem;
    private final boolean _isCheckMark;
    private final RefinementChangeListener _refinementChangeListener;
    private final boolean _updateMenuHeader;

    protected RefinementChangeListener getRefinementChangeListener() {
        return _refinementChangeListener;
    }

    public HSNMenuPopupWidget2(final Context ctx, final HSNMenuItem menuItem, final RefinementChangeListener refinementChangeListener, final boolean updateMenuHeader,
            final boolean isCheckMark) {
        super(ctx);
        _indicatorPopup = null;
        _popupDismiss = false;
        _menuItem = menuItem;
        _isCheckMark = isCheckMark;
        _refinementChangeListener = refinementChangeListener;
        // The listener must be assigned before setupMenu2, because setupMenu2 calls
        // getNonDefaultItemSelected and subclasses read the listener there.
        _updateMenuHeader = updateMenuHeader;
        setupMenu2();
    }

    /**
     * Returns true when the menu was open, so the caller treats back as consumed. Both branches
     * close the popup, and subMenuHandleBack runs only while _popupDismiss is still false.
     */
    public boolean handleBack() {

        final boolean isMenuDisplayed = isMenuDisplayed();

        // if this menu is being displayed, we close it, and return true, so parent does not process
        if (isMenuDisplayed) {

            if (!_popupDismiss) {
                // if this is the first back, we are going to dismiss submenu, and not parent
                dismisMenu2();
                subMenuHandleBack();
            }
            else {
                dismisMenu2();
            }
        }

        return isMenuDisplayed;
    }

    protected void subMenuHandleBack() {
        // default implementation
    }

    /**
     * Clearing the flag before rebuilding means the next back goes through subMenuHandleBack
     * again.
     */
    protected void subMenuRefresh2() {
        // resets popupdismiss, that way, if back is pressed, parent menu receives back and closes
        _popupDismiss = false;

        // redisplay menu
        displayMenu2();
    }

    private void dismisMenu2() {
        if (_indicatorPopup != null) {
            _indicatorPopup.dismiss();
        }
    }

    private boolean isMenuDisplayed() {
        return (_indicatorPopup != null && _indicatorPopup.isShowing());
    }

    protected abstract ArrayList<String> getMenuItems();

    protected abstract int getLastSavedSelectedIndex();

    protected abstract boolean processMenuItem(String selectedMenuText, int selectedIndex);

    protected abstract String getNonDefaultItemSelected();

    /**
     * Unlike setupMenu2, this also resets the header to its default text when the current choice
     * is the default.
     */
    public void updateMenuForIntent() {
        // metanavSort
        if (_updateMenuHeader) {
            final String nonDefaultText = getNonDefaultItemSelected();

            if (!GenHlpr.isStringEmpty(nonDefaultText)) {
                _menuItem.changeText(nonDefaultText);
            }
            else {
                _menuItem.setHeaderTextDefault();
            }
        }
    }

    private void setupMenu2() {
        // setup the menu
        _menuItem.setClickable(false);
        // setOnClickListener below makes the item clickable again, so only the focus settings stay
        // off.
        _menuItem.setFocusable(false);
        _menuItem.setFocusableInTouchMode(false);

        // set the click listener, displays sortmenu
        _menuItem.setOnClickListener(new OnClickListener() {
            public void onClick(final View view) {

                // if menu is displayed, all clicks to the sort menu item will dismiss
                if ((_indicatorPopup != null) && (_indicatorPopup.isShowing())) {
                    _indicatorPopup.dismiss();
                }
                else {
                    displayMenu2();
                }
            }
        });

        // metanavSort
        if (_updateMenuHeader) {
            final String nonDefaultText = getNonDefaultItemSelected();
            if (!GenHlpr.isStringEmpty(nonDefaultText)) {
                _menuItem.changeText(nonDefaultText);
            }
        }

    }

    private void displayMenu2() {

        final ArrayList<String> menuItems = getMenuItems();
        int currentSelectedIndex = getLastSavedSelectedIndex();

        // do we have nonmenus
        if (menuItems.size() == 0) {
            // An empty list gets one placeholder row and index -1, so no row is marked. Clicks on
            // the placeholder are ignored.
            menuItems.add(NO_MENU_ITEM_STRING);// blank sort item
            currentSelectedIndex = -1;
        }

        _menuItem.setArrow(true);

        // set the background drawable
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setStroke(2, Color.BLACK);

        // get density dependent list padding
        final int listPadding = HSNResHlpr.getDensityOnlyLayoutDimenInt(MDPI_LIST_PADDING_SIZE);

        // setup the width
        final int width = HSNScreen.getUsableDisplayWidth2() - HSNResHlpr.getDensityOnlyLayoutDimenInt(MDPI_LEFTSCREEN_PADDING_SIZE) - (listPadding * 2)
                -2;

        // Example: with 1080 px usable width, a scaled left padding of 20 and list padding of 4,
        // width = 1080 - 20 - 8 - 2 = 1050, which is then capped at 500.
        final int measuredWidth = width > MAX_WIDTH ? MAX_WIDTH : width;

        //Create the ListView
        final HSNHeaderListView menuView = new HSNHeaderListView(getContext());

        // create the menusadapter
        menuView.setAdapter(new CheckRightArrowMarkListAdapter(getContext(), menuItems, measuredWidth, currentSelectedIndex, _isCheckMark));
        menuView.setPadding(listPadding, listPadding, listPadding, listPadding);

        // set the background
        BackgroundHlpr.setBackgroundDrawable(menuView, background);

        // add the listener
        menuView.setOnItemClickListener(getOnItemClickListener(menuItems));

        // afterwards, set the measurespec, so that we get the with and the height
        // we should set the measure spec after the backgrounddrawable for height, to ignore any insets from the background drawable
        menuView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.EXACTLY);

        // since we need to know when to place the sortmenu ourselveves, since we really cannot control the content width, we must first measure the content
        // to find the width and height of the listview so we can center it properly
        // to get the width of the anchor (sortmenuitem), use menuItem.getWidth()
        // to get the height of the anchor, use menuItem.getHeight()

        //Find a height that fits all the LisView
        final int numMenus = menuItems.size();
        // Example: 6 items with a scaled cell height of 90 and list padding of 4 give popupHeight
        // = 90 * 6 - 4 = 536.
        final int gridCellHeight = HSNResHlpr.getDensityOnlyLayoutDimenInt(MDPI_CELL_HEIGHT_SIZE);

        // caclulate listview height
        int popupHeight = (gridCellHeight * numMenus) - listPadding;

        // get our current location
        final int location[] = new int[2];
        _menuItem.getLocationOnScreen(location);

        // we subtract our anchor y location from the usable display height to find out pixels left
        // This is the room below the anchor's top edge minus a bottom margin, and the popup takes
        // the smaller of it and popupHeight. For example, 1800 - 300 - 80 = 1420 exceeds 536, so
        // the height is 536.
        int maxHeight = HSNScreen.getUsableDisplayHeight2() - location[1];
        maxHeight -= HSNResHlpr.getDensityOnlyLayoutDimenInt(MDPI_BOTTOMSCREEN_PADDING_SIZE);

        // original height is less than max height, so we get the original height
        if (maxHeight > popupHeight) {
            maxHeight = popupHeight;
        }

        // create a new popupwindow and add content
        _indicatorPopup = new HSNPopupWidget(getContext(), _menuItem, menuView.getMeasuredWidth(), maxHeight);
        _indicatorPopup.setContentView(menuView);

        // display popup window using the height/width we just calculated
        _indicatorPopup.showAsDropDown(_menuItem, 0, listPadding);

        // add the on dismisslistener
        _indicatorPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            // Marks the popup closed for handleBack and turns the arrow back down. displayMenu2
            // clears the flag after showing, so a new popup counts as open.
            @Override
            public void onDismiss() {

                // handle pop up dismiss
                _popupDismiss = true;
                _menuItem.setArrow(false);
            }
        });

        // set popup dismiss
        _popupDismiss = false;
    }

    private AdapterView.OnItemClickListener getOnItemClickListener(final ArrayList<String> menuItems) {

        return new AdapterView.OnItemClickListener() {

            // The popup is dismissed first, so onDismiss resets the arrow before the header text
            // changes.
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

                // dismiss the menu
                dismisMenu2();

                // verify if is NO_MENU_ITEM_STRING
                final String checkMenu = menuItems.get(position);
                // Blank rows and the placeholder do nothing. Otherwise the header shows the pick
                // only when processMenuItem reports a non-default choice and _updateMenuHeader is
                // set. In every other case it reverts to the default text.
                if (checkMenu.trim().length() != 0 && !checkMenu.equals(NO_MENU_ITEM_STRING)) {

                    // process the menu item, and replace the sortheader
                    if (processMenuItem(menuItems.get(position), position) && _updateMenuHeader) {
                        _menuItem.changeText(menuItems.get(position));
                    }
                    else{
                        _menuItem.setHeaderTextDefault();
                    }

                }

            }

        };
    }

}
