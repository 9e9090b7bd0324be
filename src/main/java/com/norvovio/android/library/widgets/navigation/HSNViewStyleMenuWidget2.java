/*
 * Turns HSNMenuPopupWidget2 into a menu for choosing how products are displayed. The rows list
 * every ProductViewType, and the marked row follows the product view stored in the listener's
 * Intent. A selection is written into a cloned Intent, which is passed to onRefinementChange. The
 * header shows the chosen view's name only when it differs from ProductViewType.getDefault().
 */
package com.norvovio.android.library.widgets.navigation;

import android.content.Context;
import android.content.Intent;

import com.norvovio.android.library.enumerator.ProductViewType;
import com.norvovio.android.library.intents.RefinementIntentHelper;
import com.norvovio.android.library.interfaces.RefinementChangeListener;
import com.norvovio.android.library.widgets.popups.HSNMenuPopupWidget2;

import java.util.ArrayList;

public class HSNViewStyleMenuWidget2 extends HSNMenuPopupWidget2 {

    public HSNViewStyleMenuWidget2(final Context ctx, final HSNMenuItem menuItem, final RefinementChangeListener refinementChangeListener) {

        // Both flags are true, so the header label tracks the selected view type.
        super(ctx, menuItem, refinementChangeListener, true, true);
    }

    @Override
    public boolean processMenuItem(final String selectedMenuText, final int selectedIndex) {

        //get the producttype given the text that we selected
        final ProductViewType productViewType = ProductViewType.fromString(selectedMenuText);

        //get a copy of the last intent
        final Intent newIntent = (Intent) getRefinementChangeListener().getIntent().clone();

        //metanav item
        new RefinementIntentHelper(newIntent).setProductView(productViewType);

        //force a reload
        getRefinementChangeListener().onRefinementChange(newIntent);

        // When this returns false, because the default view was picked, the base class puts the
        // header back to its original label.
        return productViewType != ProductViewType.getDefault();
    }

    @Override
    protected int getLastSavedSelectedIndex() {
        final RefinementIntentHelper hlp = new RefinementIntentHelper(getRefinementChangeListener().getIntent());
        // getValue() serves as the list position, so each value must match its place in
        // ProductViewType.values(), the order used to build the rows below.
        return hlp.getProductView().getValue();
    }

    @Override
    protected ArrayList<String> getMenuItems() {
        //for each of the product view types, we build a array list
        final ArrayList<String> menuItems = new ArrayList<String>();
        for (final ProductViewType pvt : ProductViewType.values()) {
            menuItems.add(pvt.toString());
        }
        return menuItems;
    }

    @Override
    protected String getNonDefaultItemSelected() {

        //build an helper to grab the product view
        final RefinementIntentHelper hlp = new RefinementIntentHelper(getRefinementChangeListener().getIntent());
        final ProductViewType productViewType = hlp.getProductView();
        // The default view maps to an empty string, which the base class reads as a request to
        // show the default header text.
        return productViewType == ProductViewType.getDefault() ? "" : productViewType.toString();
    }
}
