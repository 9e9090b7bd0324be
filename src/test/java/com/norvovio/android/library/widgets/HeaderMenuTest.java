/*
 * Robolectric tests for the header dropdown menus and the base popup widget, each run in a fresh
 * plain activity. runMenu holds the checks shared by the sort and view-style menus. It checks the
 * label and arrow on the menu item and opens the popup by clicking the item. It then checks the
 * rows and the check mark, picks rows and verifies that the listener gets a separate updated
 * intent. Last, it checks closing by a second tap or by back, and re-syncing the label from the
 * intent. The popup test covers HSNPopupWidget layout, the loading bar, height clamping and touch
 * handling by screen position.
 */
package com.norvovio.android.library.widgets;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvovio.android.library.R;
import com.norvovio.android.library.enumerator.ProductViewType;
import com.norvovio.android.library.enumerator.SortType;
import com.norvovio.android.library.intents.RefinementIntentHelper;
import com.norvovio.android.library.interfaces.RefinementChangeListener;
import com.norvovio.android.library.widgets.navigation.HSNMenuItem;
import com.norvovio.android.library.widgets.navigation.HSNSortMenuWidget2;
import com.norvovio.android.library.widgets.navigation.HSNViewStyleMenuWidget2;
import com.norvovio.android.library.widgets.popups.HSNMenuPopupWidget2;
import com.norvovio.android.library.widgets.popups.HSNPopupWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BiConsumer;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class HeaderMenuTest {

    /**
     * Rebuilt by setUp before every test; every view, menu and popup below is created with it.
     */
    private Activity _act;
    /**
     * Last intent passed to onRefinementChange; runMenu compares it with the starting intent to
     * show the widget reports a distinct object.
     */
    private Intent _changed;

    @Before
    public void setUp() {
        _act = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Compares images by the resource id Robolectric recorded when the drawable was created, so
     * the arrow and check-mark checks need no pixel comparison.
     */
    static int resId(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /**
     * Setting the wrapper as the content view attaches the item to the activity's window, so a
     * popup anchored to it can be shown.
     */
    private HSNMenuItem menuItem(String text) {
        HSNMenuItem item = new HSNMenuItem(_act, text, false);
        FrameLayout root = new FrameLayout(_act);
        // -2 is WRAP_CONTENT for both width and height.
        root.addView(item, new FrameLayout.LayoutParams(-2, -2));
        _act.setContentView(root);
        return item;
    }

    /**
     * getIntent serves the fixed starting intent as the current state; onRefinementChange only
     * records what the widget sends.
     */
    private RefinementChangeListener listener(final Intent intent) {
        return new RefinementChangeListener() {
            public Intent getIntent() { return intent; }
            public void onRefinementChange(Intent changed) { _changed = changed; }
        };
    }

    /**
     * Idling the main looper runs work posted by the click before the latest popup is read from
     * the shadow application.
     */
    private PopupWindow open(HSNMenuItem item) {
        item.performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        return pop;
    }

    /**
     * The row index is passed as both position and id, with no row view.
     */
    private void pick(HSNMenuItem item, int row) {
        ListView list = (ListView) open(item).getContentView();
        list.performItemClick(null, row, row);
    }

    // The intent starts on a non-default value; pickRow is another non-default one.
    private void runMenu(HSNMenuItem item, HSNMenuPopupWidget2 menu, Intent intent, String defText, Enum<?>[] values, int pickRow,
            Function<Intent, Enum<?>> read, BiConsumer<Intent, Integer> write) {
        // The item is expected to hold its text label at child 0 and its arrow at child 1.
        TextView label = (TextView) item.getChildAt(0);
        ImageView arrow = (ImageView) item.getChildAt(1);
        int current = read.apply(intent).ordinal();
        assertEquals(values[current].toString(), label.getText().toString());
        assertEquals(R.drawable.gray_arrow_down, resId(arrow));

        PopupWindow pop = open(item);
        assertEquals(R.drawable.gray_arrow_up, resId(arrow));
        ListView list = (ListView) pop.getContentView();
        assertEquals(values.length, list.getCount());
        for (int i = 0; i < values.length; i++) {
            ViewGroup row = (ViewGroup) list.getAdapter().getView(i, null, list);
            assertEquals(values[i].toString(), ((TextView) row.getChildAt(0)).getText().toString());
            // Only the currently selected row has a second child (the check mark); other rows hold
            // just their text.
            assertEquals(i == current ? 2 : 1, row.getChildCount());
        }
        ImageView mark = (ImageView) ((ViewGroup) list.getAdapter().getView(current, null, list)).getChildAt(1);
        assertEquals(R.drawable.check_mark, resId(mark));

        list.performItemClick(null, pickRow, pickRow);
        assertFalse(pop.isShowing());
        assertEquals(R.drawable.gray_arrow_down, resId(arrow));
        // Picking hands the listener a new intent carrying the pick while the starting one keeps
        // its value. For example, sort starts at PRICE_LOW_HIGH; picking row 4 sends
        // SortType.values()[4] while intent still reads PRICE_LOW_HIGH.
        assertNotSame(intent, _changed);
        assertEquals(values[pickRow], read.apply(_changed));
        assertEquals(values[current], read.apply(intent));
        assertEquals(values[pickRow].toString(), label.getText().toString());
        // Row 0 shows defText instead of the value's name, so the starting value and pickRow must
        // be non-zero for the earlier label checks to mean anything.
        pick(item, 0);
        assertEquals(values[0], read.apply(_changed));
        assertEquals(defText, label.getText().toString());

        // a second tap closes; back closes an open menu only
        pop = open(item);
        // A click while the popup is open dismisses it instead of reopening.
        item.performClick();
        assertFalse(pop.isShowing());
        assertEquals(R.drawable.gray_arrow_down, resId(arrow));
        pop = open(item);
        // handleBack returns true only when it closed an open menu; with nothing open it returns
        // false.
        assertTrue(menu.handleBack());
        assertFalse(pop.isShowing());
        assertEquals(R.drawable.gray_arrow_down, resId(arrow));
        assertFalse(menu.handleBack());

        // Writing the intent directly bypasses the listener; updateMenuForIntent must re-read it
        // for the label to follow.
        write.accept(intent, pickRow);
        menu.updateMenuForIntent();
        assertEquals(values[pickRow].toString(), label.getText().toString());
        write.accept(intent, 0);
        menu.updateMenuForIntent();
        assertEquals(defText, label.getText().toString());
    }

    @Test
    public void sortMenu() {
        Intent intent = new Intent();
        new RefinementIntentHelper(intent).setSort(SortType.PRICE_LOW_HIGH);
        HSNMenuItem item = menuItem("Sort");
        // Row 4 indexes SortType.values(), so this needs at least five sort types.
        runMenu(item, new HSNSortMenuWidget2(_act, item, listener(intent)), intent, "Sort", SortType.values(), 4,
                i -> new RefinementIntentHelper(i).getSort(), (i, n) -> new RefinementIntentHelper(i).setSort(SortType.values()[n]));
    }

    @Test
    public void viewStyleMenu() {
        Intent intent = new Intent();
        new RefinementIntentHelper(intent).setProductView(ProductViewType.GRID);
        HSNMenuItem item = menuItem("View");
        // Row 3 indexes ProductViewType.values(), so this needs at least four view types.
        runMenu(item, new HSNViewStyleMenuWidget2(_act, item, listener(intent)), intent, "View", ProductViewType.values(), 3,
                i -> new RefinementIntentHelper(i).getProductView(), (i, n) -> new RefinementIntentHelper(i).setProductView(ProductViewType.values()[n]));
    }

    /**
     * Builds an ACTION_DOWN at screen point (x, y), then shifts it by the decor's screen position
     * so the decor receives coordinates relative to itself.
     */
    private static boolean touch(View decor, int[] at, int x, int y) {
        MotionEvent ev = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0);
        ev.offsetLocation(-at[0], -at[1]);
        return decor.dispatchTouchEvent(ev);
    }

    @Test
    public void popup() {
        FrameLayout root = new FrameLayout(_act);
        View anchor = new View(_act);
        // A 50x50 anchor at offset (200, 300) inside the root.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(50, 50);
        params.leftMargin = 200;
        params.topMargin = 300;
        root.addView(anchor, params);
        _act.setContentView(root);
        ShadowLooper.idleMainLooper();

        HSNPopupWidget pop = new HSNPopupWidget(_act, anchor, 200, 100);
        FrameLayout content = new FrameLayout(_act);
        content.setMinimumHeight(40);
        pop.setPopupContentView(content);
        // A 20px-tall, full-width (-1 is MATCH_PARENT) header child; the content is then expected
        // to start at top 20, directly below it.
        pop.getHeaderView().addView(new View(_act), new RelativeLayout.LayoutParams(-1, 20));
        pop.showAsDropDown(anchor);
        ShadowLooper.idleMainLooper();
        RelativeLayout popupView = (RelativeLayout) pop.getContentView();
        // Child 2 is expected to be the loading bar, which covers the whole popup height and
        // starts visible.
        View loading = popupView.getChildAt(2);
        assertSame(pop.getHeaderView(), popupView.getChildAt(0));
        assertEquals(0, pop.getHeaderView().getTop());
        assertEquals(20, content.getTop());
        assertTrue(loading instanceof LoadingProgressBar2);
        assertEquals(popupView.getHeight(), loading.getHeight());
        assertEquals(View.VISIBLE, loading.getVisibility());
        pop.setLoadingAnimationVisibility(View.GONE);
        assertEquals(View.GONE, loading.getVisibility());

        // The argument caps the height: with 500 the popup settles at 50, with 30 it is clipped to
        // 30.
        pop.resizePopupToContent(500);
        assertEquals(50, pop.getHeight());
        pop.resizePopupToContent(30);
        assertEquals(30, pop.getHeight());
        // Lets the resized layout settle before positions are read for the touches.
        ShadowLooper.idleMainLooper();

        // touches by screen position: the anchor's are consumed, the popup's make it focusable
        View decor = popupView.getRootView();
        int[] at = new int[2];
        int[] a = new int[2];
        decor.getLocationOnScreen(at);
        anchor.getLocationOnScreen(a);
        // A touch at the anchor's centre (offset 25 in a 50px view) is consumed; the popup stays
        // open and stays non-focusable.
        assertTrue(touch(decor, at, a[0] + 25, a[1] + 25));
        assertTrue(pop.isShowing());
        assertFalse(pop.isFocusable());
        // A touch 5px inside the decor's top-left corner falls on the popup and switches it to
        // focusable.
        touch(decor, at, at[0] + 5, at[1] + 5);
        assertTrue(pop.isFocusable());
        // A point 40px past the decor's right edge lies outside the popup, and touching there
        // dismisses it.
        touch(decor, at, at[0] + decor.getWidth() + 40, a[1] + 60);
        assertFalse(pop.isShowing());

        // With no content view set, the popup is not showing after resizePopupToContent.
        HSNPopupWidget empty = new HSNPopupWidget(_act, anchor, 200, 100);
        empty.showAsDropDown(anchor);
        empty.resizePopupToContent(100);
        assertFalse(empty.isShowing());
    }
}
