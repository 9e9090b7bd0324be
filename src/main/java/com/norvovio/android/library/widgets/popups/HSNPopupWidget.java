/*
 * Wraps a PopupWindow around a RelativeLayout root that is sized from the constructor's width and
 * height and tied to an anchor view. setPopupContentView fills that root with an empty header
 * layout at the top, the supplied content below it, and a loading progress bar stretched over
 * both. It relies on the root and context that inflateView sets during construction. A touch
 * interceptor makes the popup focusable once it is touched inside and consumes touches on the
 * anchor. resizePopupToContent later sets the window height from the content's height, up to a
 * given limit.
 */
package com.norvovio.android.library.widgets.popups;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.norvovio.android.library.constants.ids.WidgetIds;
import com.norvovio.android.library.widgets.LoadingProgressBar2;

public class HSNPopupWidget extends PopupWindow {

	/**
	 * Stays null until setPopupContentView runs; resizePopupToContent dismisses the popup while it
	 * is null.
	 */
	private View _contentView = null;
	private RelativeLayout _headerView = null;
	private RelativeLayout _popupView = null;
	/**
	 * Created only by addLoadingAnimationView, so it is null until setPopupContentView has run.
	 */
	protected LoadingProgressBar2 loadingAnimation = null;
	private int _height = 200;
	private int _width = 200;
	private View _anchor = null;
	private Context _ctx = null;
	protected final int[] PADDING = { 10, 10, 10, 10 };

	public HSNPopupWidget(final Context ctx, final AttributeSet atts) {
		super(ctx, atts);
		// Always throws, so this popup cannot be built from XML attributes.
		throw new UnsupportedOperationException("NOT IMPLEMENTED!");
	}

	public HSNPopupWidget(final Context context, final View anchor, final int width, final int height) {
		super(context);
		inflateView(context, anchor, width, height);
	}

	public HSNPopupWidget(final Context context, final View anchor, final int width, final int height, final View contentView) {
		super(context);
		inflateView(context, anchor, width, height);
		setPopupContentView(contentView);
	}

	public void setAnchor(final View anchor) {
		_anchor = anchor;
	}

	@Override
	protected View getAnchor() {
		return _anchor;
	}

	protected int getPopupWidth() {
		return _width;
	}

	public RelativeLayout getHeaderView() {
		return _headerView;
	}

	@Override
	public void setOnDismissListener(final PopupWindow.OnDismissListener onDismissListener) {
		super.setOnDismissListener(onDismissListener);
	}


	public void setPopupContentView(final View contentView) {
		_contentView = contentView;

		// create the headerson
		_headerView = new RelativeLayout(_ctx);
		// The fixed id lets the content view be placed below the header with RelativeLayout.BELOW.
		_headerView.setId(WidgetIds.POPUPWIDGET_HEADER_VIEW_ID);

		// add header view
		final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

		_popupView.addView(_headerView, params);

		_contentView.setId(WidgetIds.POPUPWIDGET_CONTENT_VIEW_ID);

		final RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params1.addRule(RelativeLayout.BELOW, WidgetIds.POPUPWIDGET_HEADER_VIEW_ID);

		_popupView.addView(_contentView, params1);

		// add the loading animation
		addLoadingAnimationView(_popupView);
	}

	private void inflateView(final Context context, final View anchor, final int width, final int height) {

		_ctx = context;

		final GradientDrawable background = new GradientDrawable();
		background.setColor(Color.TRANSPARENT);
		// The transparent drawable gives the window a background with no visible color, leaving
		// all drawing to the content.
		setBackgroundDrawable(background);

		_width = width;
		_height = height;
		_anchor = anchor;
		_popupView = new RelativeLayout(context);

		setContentView(_popupView);

		// WRAP_CONTENT (-2) is replaced by a fixed 200 pixels, while any other value, MATCH_PARENT
		// included, goes straight to setHeight. A height of 536 stays 536, and -2 becomes 200.
		if (_height == ViewGroup.LayoutParams.WRAP_CONTENT) { // WRAP_CONTENT
			setHeight(200);
		}
		else { // MATCH_PARENT, fill_parent, ...
			setHeight(_height);
		}

		if (_width == ViewGroup.LayoutParams.WRAP_CONTENT) { // WRAP_CONTENT
			setWidth(200);
		}
		else { // MATCH_PARENT, fill_parent, ...
			setWidth(_width);
		}

		// The popup starts unfocusable; the interceptor below makes it focusable on the first
		// touch inside it.
		setFocusable(false);

		this.setOutsideTouchable(true);
		this.setTouchInterceptor(new View.OnTouchListener() {

			public boolean onTouch(final View v, final MotionEvent event) {

				final Rect popUpRect = new Rect();
				final int popUp[] = new int[2];
				// The drawing rect is local, so adding the on-screen location gives screen bounds.
				// For example, location (100, 300) with a 400 by 536 rect spans x 100 to 500 and y
				// 300 to 836.
				v.getDrawingRect(popUpRect);
				v.getLocationOnScreen(popUp);

				final int popUpBtm = popUp[1] + popUpRect.bottom;
				final int popUpRight = popUp[0] + popUpRect.right;

				final Rect anchorRect = new Rect();
				final int anchor[] = new int[2];
				_anchor.getDrawingRect(anchorRect);
				_anchor.getLocationOnScreen(anchor);

				final int anchorBtm = anchor[1] + anchorRect.bottom;
				final int anchorRight = anchor[0] + anchorRect.right;

				// Returning true keeps the popup from handling the event itself. Only anchor
				// touches do that; touches inside or outside return false and go through
				// PopupWindow's normal handling.
				boolean propagate = false;
				final int ex = (int) event.getRawX();
				final int ey = (int) event.getRawY();
				// All four edges are inclusive, so in that example a touch exactly at (500, 836)
				// still counts as inside.
				if (ex >= popUp[0] && ex <= popUpRight && ey >= popUp[1] && ey <= popUpBtm) {
					Log.d("HSNPpupWidget", "Popup Touch");

					// focusable false prevents the keyboard from popping out in quick search...
					setFocusable(true);
					// update() applies the new focusable setting to the window that is already
					// showing.
					update();
				}
				else if (ex >= anchor[0] && ex <= anchorRight && ey >= anchor[1] && ey <= anchorBtm) {
					// touches on the anchor are consumed here
					propagate = true;
					Log.d("HSNPpupWidget", "Anchor Touch");
				}
				else {
					Log.d("HSNPpupWidget", "Outside Touch");
				}
				return propagate;
			}
		});

	}

	/**
	 * Set loading animation visibility
	 */
	public void setLoadingAnimationVisibility(final int visibility) {
		// setPopupContentView must run first, because it is what creates loadingAnimation.
		loadingAnimation.setVisibility(visibility);
	}

	public void resizePopupToContent(final int maxHeight) {

		// dont do anything if null
		if (_contentView != null) {
			// The height is the content's current laid-out height plus 10, capped at maxHeight.
			// Content 300 tall gives 310, or 250 when maxHeight is 250.
			int height = _contentView.getHeight() + 10;

			if (height > maxHeight) {
				height = maxHeight;
			}

			// The new height is applied only to a showing window, reusing _width and the stored
			// anchor.
			if (isShowing()) {
				// update the height
				update(_anchor, _width, height);
			}
		}
		else {
			// content view is null, dismissup
			dismiss();
		}
	}

	/**
	 * Called after the header and content are added, so within the RelativeLayout it is drawn on
	 * top of both.
	 */
	protected void addLoadingAnimationView(final RelativeLayout contentView) {

		// create the loading animation view
		loadingAnimation = new LoadingProgressBar2(getContentView().getContext());

		// add it to the given content view
		contentView.addView(loadingAnimation, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}



}
