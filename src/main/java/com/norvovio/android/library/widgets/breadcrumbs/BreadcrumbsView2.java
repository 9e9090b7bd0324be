/*
 * Shows a single-line, horizontally scrolling row of refinement crumbs with a favorite icon to its
 * right. showBreadcrumbs turns each Breadcrumb into linked text and appends the total product
 * count. A click on a link sets that crumb's refinement through a RefinementIntentHelper on the
 * current intent and passes the intent to the listener. With no crumbs the view falls back to the
 * intent's title or hides itself. The icon click notifies the listener and toggles the selected
 * image, while showLoading and showRememberBreadcrumbs swap in a loading text and later put the
 * saved text back.
 */
package com.norvovio.android.library.widgets.breadcrumbs;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import com.norvovio.android.library.constants.ids.WidgetIds;
import com.norvovio.android.library.helpers.screen.HSNResHlpr;
import com.norvovio.android.library.intents.RefinementIntentHelper;
import com.norvovio.android.library.interfaces.RefinementChangeListener;
import com.norvovio.android.library.models.refinements.Breadcrumb;
import com.norvovio.android.library.widgets.images.FavImageWidget;
import com.norvovio.android.library.widgets.text.SansTextView;

import java.util.ArrayList;

public class BreadcrumbsView2 extends RelativeLayout
{
  private static final int MDPI_TEXT_SIZE = 20;
  private static final int TEXT_COLOR = android.graphics.Color.BLACK;

  private SansTextView _breadCrumbText = null;
  private FavImageWidget _favsButtons = null;
  /**
   * Which favorite image is shown; loadFavImage sets it and each icon click toggles it.
   */
  private boolean _favSelected = false;
  private HorizontalScrollView _scrollView = null;
  /**
   * Text saved by showLoading and put back by showRememberBreadcrumbs.
   */
  private String _remeberTextForLoading = "";

  /**
   * Receives refinement changes from crumb clicks and favorite-icon clicks.
   */
  private final Listener _listener;

  public interface Listener extends RefinementChangeListener
  {
    public void onFavsClick();
  }

  public BreadcrumbsView2(Context ctx, AttributeSet atts)
  {
    super(ctx, atts); throw new UnsupportedOperationException("NOT IMPLEMENTED!");
  }

  public BreadcrumbsView2(Context context, Listener list)
  {
    super(context);
    _listener = list;
    inflateView();
  }

  public void showLoading()
  {
    // Saved with toString, so what showRememberBreadcrumbs puts back is a plain String.
    _remeberTextForLoading = _breadCrumbText.getText().toString();
    _breadCrumbText.setText("Loading ...");
    _favsButtons.setVisibility(View.INVISIBLE);
  }

  public void showRememberBreadcrumbs()
  {
    _breadCrumbText.setText(_remeberTextForLoading);
    _favsButtons.setVisibility(View.VISIBLE);
  }

  private void inflateView()
  {
    // FAVORITES
    _favsButtons = new FavImageWidget(getContext(), true, -1.0f);
    // The id is needed because the scroll view's LEFT_OF rule refers to it.
    _favsButtons.setId(WidgetIds.BREADCRUMBSVIEW_FAV_ICON_ID);
    _favsButtons.setOnClickListener(getFavsOnClick());
    RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    relParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    relParams.addRule(RelativeLayout.CENTER_VERTICAL);
    relParams.leftMargin = HSNResHlpr.getDensityOnlyLayoutDimenInt(5);
    addView(_favsButtons, relParams);

    _favsButtons.setDimen();

    // HORIZ SCROLL VIEW
    _scrollView = new HorizontalScrollView(getContext());
    _scrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
    RelativeLayout.LayoutParams relParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    // Fills the width left of the icon, so long crumbs scroll instead of pushing the icon out.
    relParams1.addRule(RelativeLayout.LEFT_OF, WidgetIds.BREADCRUMBSVIEW_FAV_ICON_ID);
    relParams1.addRule(RelativeLayout.CENTER_VERTICAL);
    addView(_scrollView, relParams1);

    // BREADCRUMB TEXT
    _breadCrumbText = new SansTextView(getContext(), true);
    _breadCrumbText.setTextColor(TEXT_COLOR);
    _breadCrumbText.setLinkTextColor(TEXT_COLOR);
    // One line makes the text grow sideways inside the scroll view instead of wrapping.
    _breadCrumbText.setSingleLine();
    _breadCrumbText.setTextSize(MDPI_TEXT_SIZE);
    _breadCrumbText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    _scrollView.addView(_breadCrumbText, params);
  }

  private OnClickListener getFavsOnClick()
  {
    return new OnClickListener()
    {
      @Override public void onClick(View v) { clickFavBtn(); }
    };
  }

  public void clickFavBtn()
  {
    if (_listener != null)
    {
      _listener.onFavsClick();
    }
    // The listener is notified before the state flips; the image then follows the new state.
    _favSelected = !_favSelected;
    loadFavImage(_favSelected);
  }

  private void loadFavImage(boolean isFav)
  {
    // Also sets the state, so the isFav given to showBreadcrumbs replaces any earlier toggles.
    _favSelected = isFav;
    Drawable imageDrawable;
    if (_favSelected)
      imageDrawable = FavImageWidget.getSelectedDrawable(getContext());
    else
      imageDrawable = FavImageWidget.getNotSelectedDrawable(getContext());
    _favsButtons.setImageDrawable2(imageDrawable);
  }

  public void showBreadcrumbs(final ArrayList<Breadcrumb> breadcrumbs, final Intent currentIntent, final int totalProductCount, boolean isFav)
  {
    if (breadcrumbs != null && breadcrumbs.size() > 0)
    {
      setVisibility(VISIBLE);
      loadFavImage(isFav);
      if (_breadCrumbText != null)
      {
        SpannableStringBuilder crumbsText = new SpannableStringBuilder();
        for (Breadcrumb breadcrumb : breadcrumbs)
        {
          // Crumbs whose position is below the list size get a link and a trailing separator; the
          // rest are plain text. Example: three crumbs at positions 1, 2 and 3 give two links and
          // a plain last crumb.
          if (breadcrumb.getPostion() < breadcrumbs.size())
          {
            // Converting the parsed HTML to a String keeps the appended length equal to
            // crumbs.length(), which the span range below relies on.
            String crumbs = "" + Html.fromHtml(breadcrumb.getName());
            crumbsText.append(crumbs);
            // Captured now so each link sets its own crumb's refinement.
            final String currentRef = breadcrumb.getRestInfo().getRefinement();
            crumbsText.setSpan(new HSNClickableSpan()
            {
              @Override
              public void onClick(View widget)
              {
                RefinementIntentHelper ref = new RefinementIntentHelper(currentIntent);
                ref.setRefinement(currentRef);
                // The same intent given to the helper is passed on to the listener.
                _listener.onRefinementChange(currentIntent);
              }
            }, crumbsText.length() - crumbs.length(), crumbsText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            crumbsText.append(" / ");
          }
          else
          {
            crumbsText.append(Html.fromHtml(breadcrumb.getName()));
          }
        }
        _breadCrumbText.setMovementMethod(LinkMovementMethod.getInstance());
        // Example: 42 products append "  (42)  " after the last crumb.
        String crumbs = "  (" + totalProductCount + ")  ";
        crumbsText.append(crumbs);
        _breadCrumbText.setText(crumbsText);
        // Delayed so the scroll runs after the new text is laid out, keeping the end of the row,
        // with the count, in view.
        postDelayed(new Runnable() { @Override public void run() { _scrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT); } }, 100);
      }
      _favsButtons.setVisibility(VISIBLE);
    }
    else if (_breadCrumbText != null)
    {
      // With no crumbs, shows the intent's title without the icon, or hides the whole view when
      // there is no non-blank title.
      RefinementIntentHelper refinementIntentHelper = new RefinementIntentHelper(currentIntent);
      String breadcrumb = refinementIntentHelper.getTitle();
      if (breadcrumb != null && breadcrumb.trim().length() != 0)
      {
        _breadCrumbText.setText(breadcrumb);
        _favsButtons.setVisibility(INVISIBLE);
        setVisibility(VISIBLE);
      }
      else
      {
        setVisibility(GONE);
      }
    }
    else
    {
      setVisibility(GONE);
    }
  }
}
