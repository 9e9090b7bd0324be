/*
 * Turns HSNMenuPopupWidget2 into a sort menu. Its rows are the display strings of every SortType,
 * and the checked row comes from the sort stored in the listener's current Intent. Picking a row
 * writes that sort into a copy of the Intent and hands the copy back through onRefinementChange.
 * The header shows the chosen sort's name unless it is the default sort.
 */
package com.norvovio.android.library.widgets.navigation;

import android.content.Context;
import android.content.Intent;

import com.norvovio.android.library.enumerator.SortType;
import com.norvovio.android.library.intents.RefinementIntentHelper;
import com.norvovio.android.library.interfaces.RefinementChangeListener;
import com.norvovio.android.library.widgets.popups.HSNMenuPopupWidget2;

import java.util.ArrayList;

public class HSNSortMenuWidget2 extends HSNMenuPopupWidget2 {

    public HSNSortMenuWidget2(final Context ctx, final HSNMenuItem sortMenuItem, final RefinementChangeListener refinementChangeListener) {

        // updateMenuHeader and isCheckMark are both passed as true, so the header text follows the
        // selection.
        super(ctx, sortMenuItem, refinementChangeListener, true, true);
    }

    @Override
    public boolean processMenuItem(final String selectedMenuText, final int selectedIndex) {

        //get a copy of the last intent
        final Intent newIntent = (Intent) getRefinementChangeListener().getIntent().clone();

        //metanav item
        final RefinementIntentHelper hlp = new RefinementIntentHelper(newIntent);

        //get the sort type for the given selected text
        final SortType sortType = SortType.fromString(selectedMenuText);

        //set
        hlp.setSort(sortType);

        //force a reload
        getRefinementChangeListener().onRefinementChange(newIntent);

        // The base click handler shows the row's text in the header when this is true and restores
        // the default label when it is false.
        return sortType != SortType.getDefault();
    }

    @Override
    protected int getLastSavedSelectedIndex() {
        final Intent refinementIntent = getRefinementChangeListener().getIntent();
        final RefinementIntentHelper hlp = new RefinementIntentHelper(refinementIntent);
        // The stored sort's getValue() is used as the row index. It must therefore equal that
        // sort's position in SortType.values(), the order getMenuItems lists the rows in.
        return hlp.getSort().getValue();
    }

    @Override
    protected ArrayList<String> getMenuItems() {

        //for each of the sorttypes, we build a array list
        final ArrayList<String> menuItems = new ArrayList<String>();
        for (final SortType sortType : SortType.values()) {
            menuItems.add(sortType.toString());
        }

        return menuItems;
    }

    @Override
    protected String getNonDefaultItemSelected() {

        //build an helper to grab the sort
        final RefinementIntentHelper hlp = new RefinementIntentHelper(getRefinementChangeListener().getIntent());
        final SortType sortType = hlp.getSort();
        // An empty string tells the base class to keep the default header label rather than show a
        // sort name.
        return sortType == SortType.getDefault() ? "" : sortType.toString();
    }
}
