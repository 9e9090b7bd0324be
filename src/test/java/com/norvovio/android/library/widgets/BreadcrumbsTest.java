/*
 * Tests two breadcrumb widgets. BreadcrumbsView2 shows a favourites icon and a text line of crumb
 * names joined by " / " plus a count. Its first crumb is a link that writes that crumb's
 * refinement into the listener's intent and reports the change, and the view handles loading,
 * remembered and title-only states. BreadCrumbWidget keeps a list of names in a TextView placed
 * inside a header, which sits inside an outer layout. Each add or remove redraws the text and
 * resizes the text, header and outer layout: one line keeps the header at its base height, while n
 * lines need n * line + 5. Tapping a crumb calls processBreadCrumb with the context, the name and
 * its index.
 */
package com.norvovio.android.library.widgets;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvovio.android.library.R;
import com.norvovio.android.library.intents.RefinementIntentHelper;
import com.norvovio.android.library.models.refinements.Breadcrumb;
import com.norvovio.android.library.models.refinements.RestInfo;
import com.norvovio.android.library.widgets.breadcrumbs.BreadCrumbWidget;
import com.norvovio.android.library.widgets.breadcrumbs.BreadcrumbsView2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BreadcrumbsTest {

    private Activity _act;
    /**
     * Intent last handed to onRefinementChange.
     */
    private Intent _changed;
    private int _favClicks;
    /**
     * Filled in order with span texts and processBreadCrumb arguments, so one list checks both
     * what was tapped and what was reported.
     */
    private final ArrayList<Object> _tapped = new ArrayList<Object>();

    @Before
    public void setUp() {
        _act = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void breadcrumbsView() {
        final Intent intent = new Intent();
        BreadcrumbsView2 view = new BreadcrumbsView2(_act, new BreadcrumbsView2.Listener() {
            public void onFavsClick() { _favClicks++; }
            public Intent getIntent() { return intent; }
            public void onRefinementChange(Intent changed) { _changed = changed; }
        });
        _act.setContentView(view);
        // The test relies on the view's layout: the icon is child 0, and the text sits first
        // inside child 1.
        ImageView fav = (ImageView) view.getChildAt(0);
        TextView text = (TextView) ((ViewGroup) view.getChildAt(1)).getChildAt(0);

        view.showBreadcrumbs(new ArrayList<Breadcrumb>(Arrays.asList(new Breadcrumb("Bags &amp; Shoes", "Category", 1, new RestInfo("cat")),
                new Breadcrumb("Nike", "Brand", 2, new RestInfo("nike")))), intent, 42, false);
        // "&amp;" is decoded, and the count gets two spaces on each side.
        assertEquals("Bags & Shoes / Nike  (42)  ", text.getText().toString());
        Spanned shown = (Spanned) text.getText();
        ClickableSpan[] links = shown.getSpans(0, shown.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        // The single link ends where the first crumb's name ends, so "Nike" is plain text.
        assertEquals("Bags & Shoes".length(), shown.getSpanEnd(links[0]));
        links[0].onClick(text);
        // The click changes the listener's own intent object and passes that same object back.
        assertSame(intent, _changed);
        assertEquals("cat", new RefinementIntentHelper(intent).getRefinement());

        assertEquals(View.VISIBLE, fav.getVisibility());
        assertEquals(R.drawable.fav_not_selected, HeaderMenuTest.resId(fav));
        fav.performClick();
        assertEquals(1, _favClicks);
        // A click counts once and switches the icon from not-selected to selected.
        assertEquals(R.drawable.fav_selected, HeaderMenuTest.resId(fav));

        view.showLoading();
        assertEquals("Loading ...", text.getText().toString());
        assertEquals(View.INVISIBLE, fav.getVisibility());
        // Loading hides the icon; showRememberBreadcrumbs brings back the last crumbs and the
        // icon.
        view.showRememberBreadcrumbs();
        assertEquals("Bags & Shoes / Nike  (42)  ", text.getText().toString());
        assertEquals(View.VISIBLE, fav.getVisibility());

        new RefinementIntentHelper(intent).setTitle("Deals");
        // No crumbs: the intent's title is shown, the icon is hidden and the view stays visible.
        view.showBreadcrumbs(new ArrayList<Breadcrumb>(), intent, 0, false);
        assertEquals("Deals", text.getText().toString());
        assertEquals(View.INVISIBLE, fav.getVisibility());
        assertEquals(View.VISIBLE, view.getVisibility());
        // With null crumbs and a bare intent the whole view is GONE.
        view.showBreadcrumbs(null, new Intent(), 0, false);
        assertEquals(View.GONE, view.getVisibility());
    }

    private static void assertHeights(int height, int headerHeight, View... views) {
        // Idles first so layout passes posted by the widget run before heights are read; views
        // come in the order text, header, outer.
        ShadowLooper.idleMainLooper();
        assertEquals(height, views[0].getHeight());
        assertEquals(headerHeight, views[1].getHeight());
        assertEquals(headerHeight, views[2].getHeight());
    }

    private BreadCrumbWidget newWidget(int width, int headerHeight) {
        RelativeLayout overall = new RelativeLayout(_act);
        RelativeLayout header = new RelativeLayout(_act);
        // The header starts at headerHeight, which serves as its base height; the text inside
        // wraps its content.
        overall.addView(header, new RelativeLayout.LayoutParams(-1, headerHeight));
        // Overrides processBreadCrumb to record its arguments instead of navigating.
        BreadCrumbWidget widget = new BreadCrumbWidget(_act, overall, header) {
            @Override
            public void processBreadCrumb(Context ctx, String crumbs, int crumbsIndex) {
                _tapped.addAll(Arrays.asList(ctx, crumbs, crumbsIndex));
            }
        };
        header.addView(widget.getBreadCrumbView(), new RelativeLayout.LayoutParams(-1, -2));
        FrameLayout root = new FrameLayout(_act);
        // The fixed width is what makes long crumbs wrap.
        root.addView(overall, new FrameLayout.LayoutParams(width, headerHeight));
        _act.setContentView(root);
        ShadowLooper.idleMainLooper();
        return widget;
    }

    @Test
    public void breadCrumbWidget() {
        BreadCrumbWidget widget = newWidget(300, 44);
        TextView text = widget.getBreadCrumbView();
        View header = (View) text.getParent(), overall = (View) header.getParent();
        // The empty text's height after the first layout is taken as one line.
        int line = text.getHeight();

        widget.addBreadCrumb("Women");
        widget.addBreadCrumb("Shoes and Boots");
        assertEquals("Women / Shoes and Boots", text.getText().toString());
        // Two crumbs fit one line at 300 px wide, so the header and outer layout keep 44.
        assertHeights(line, 44, text, header, overall);
        widget.addBreadCrumb("Very Long Brand Name");
        // A third crumb wraps to two lines, and all three views grow to 2 * line + 5.
        assertHeights(2 * line + 5, 2 * line + 5, text, header, overall);
        assertEquals(2, text.getLineCount());

        // Removing with false drops just that crumb; with true, as at "Red" and index 1 below,
        // every crumb after it goes too.
        widget.removeBreadCrumb("Shoes and Boots", false);
        assertEquals(Arrays.asList("Women", "Very Long Brand Name"), widget.getCrumbs());
        widget.addBreadCrumb("Red");
        widget.removeBreadCrumb(1, false);
        assertEquals("Women / Red", text.getText().toString());
        widget.addBreadCrumb("Blue");
        widget.removeBreadCrumb("Red", true);
        assertEquals(Arrays.asList("Women"), widget.getCrumbs());
        widget.addBreadCrumb("Tall");
        widget.addBreadCrumb("Wide");
        widget.removeBreadCrumb(1, true);
        assertEquals("Women", text.getText().toString());
        // Back to one line, the header and outer layout return to 44.
        assertHeights(line, 44, text, header, overall);

        widget.removeBreadCrumb(0, false);
        widget.addBreadCrumb("Lawn");
        widget.addBreadCrumb("Mowers");
        Spanned shown = (Spanned) text.getText();
        ClickableSpan[] links = shown.getSpans(0, shown.length(), ClickableSpan.class);
        // Here every crumb is a link, including the last.
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            // Each span's text is recorded before its click, so entries come as text, context,
            // name, index.
            _tapped.add(shown.subSequence(shown.getSpanStart(link), shown.getSpanEnd(link)).toString());
            link.onClick(text);
        }
        assertEquals(Arrays.asList("Lawn", _act, "Lawn", 0, "Mowers", _act, "Mowers", 1), _tapped);
        // Truncating to one crumb leaves one link, on "Lawn".
        widget.removeBreadCrumb(1, true);
        shown = (Spanned) text.getText();
        links = shown.getSpans(0, shown.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals("Lawn", shown.subSequence(shown.getSpanStart(links[0]), shown.getSpanEnd(links[0])).toString());
    }

    private static void assertFits(int line, int headerBase, TextView text) {
        ShadowLooper.idleMainLooper();
        int lines = text.getLineCount();
        // Expected text height, e.g. 3 lines gives 3 * line + 5; the header and outer layout take
        // the larger of that and headerBase.
        int height = lines == 1 ? line : lines * line + 5;
        View header = (View) text.getParent();
        assertHeights(height, Math.max(height, headerBase), text, header, (View) header.getParent());
    }

    @Test
    public void breadCrumbWidgetFitsWrappedLines() {
        // At 260 px wide the three crumbs below end up on three lines.
        BreadCrumbWidget widget = newWidget(260, 40);
        TextView text = widget.getBreadCrumbView();
        int line = text.getHeight();
        for (String crumb : Arrays.asList("Lawn", "Self Propelled Gas Mowers", "Cordless Electric Models")) {
            widget.addBreadCrumb(crumb);
            assertFits(line, 40, text);
        }
        assertEquals(3, text.getLineCount());

        widget.removeBreadCrumb("Self Propelled Gas Mowers", false);
        assertFits(line, 40, text);
        widget.removeBreadCrumb(1, true);
        assertEquals("Lawn", text.getText().toString());
        assertFits(line, 40, text);

        // a first crumb that fits one line, though not with " / " in front of it
        widget.removeBreadCrumb(0, false);
        widget.addBreadCrumb("Cordless Electric Lawn Mowers");
        // The header's height stays at the 40 base, since the new crumb alone fits one line.
        assertEquals(40, ((View) text.getParent()).getLayoutParams().height);
        assertFits(line, 40, text);
        assertEquals(1, text.getLineCount());
    }
}
