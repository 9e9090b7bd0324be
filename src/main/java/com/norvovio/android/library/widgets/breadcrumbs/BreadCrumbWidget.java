/*
 * Keeps an ordered list of crumb strings and shows them in one bold text view as "a / b / c", each
 * crumb a clickable span that reports its text and list index to processBreadCrumb. Adding or
 * removing a crumb edits the list, rebuilds the text and resizes the text view and both header
 * layouts. The size is first estimated from the text's pixel width and later corrected from the
 * real wrapped line count when the view lays out. Base sizes are captured on the first change made
 * after the views are measured, and nothing is resized before that.
 */
package com.norvovio.android.library.widgets.breadcrumbs;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;

import com.norvovio.android.library.widgets.text.SansTextView;

import java.util.ArrayList;

public abstract class BreadCrumbWidget {

	/**
	 * Inner, not static, so its layout callback can read the widget's line count and resize the
	 * widget's views.
	 */
	public class SansTextResizeHandle extends SansTextView {

		//////////////////////////////////////////////////////////////////////////////////////	
		public SansTextResizeHandle(Context context) {
			super(context, true);
		}

		//////////////////////////////////////////////////////////////////////////////////////	
		@Override
		protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
			super.onLayout(changed, left, top, right, bottom);
			// Reacts only when the layout bounds or the wrapped line count changed, not on every
			// layout pass: new text can wrap onto another line count in the same bounds.
			if(changed || getLineCount() != _numLines) {
				adjustHeightToWrapText();
			}
		}
		
	}
	
    private static final int MDPI_BUTTON_TEXT_SIZE = 18;

    private SansTextResizeHandle _breadCrumbsTextView;
    private ArrayList<String> _breadCrumbs;
    /**
     * _procGuideHeader and _header are always given the same height so the headers fit the text.
     */
    private RelativeLayout _procGuideHeader;
    private RelativeLayout _header;
    private Context _ctx;
    
    /**
     * Measured height of the text view at one line; 0 means not captured yet, and every resize
     * step is skipped while it is 0.
     */
    private int _baseTextHeight;
    /**
     * Text view width captured with the base height; the estimates count one line as this many
     * pixels of text.
     */
    private int _currentTextWidth;
    /**
     * Height estimate that grows by one base height per extra line; for one line it holds base +
     * 5.
     */
    private int _currentTextHeight;
    /**
     * Line count shared by the add estimate, the removal estimate and onLayout; starts at 1.
     */
    private int _numLines;
    /**
     * Header height captured with the base height; the headers never shrink below it.
     */
    private int _baseParentHeight;
    
    //////////////////////////////////////////////////////////////////////////////////////
    public BreadCrumbWidget(Context ctx, RelativeLayout overallLayout, RelativeLayout header) {
    	_procGuideHeader = null;
    	_baseTextHeight = 0;
    	_currentTextWidth = 0;
    	_currentTextHeight = 0;
    	_numLines = 1;
    	_baseParentHeight = 0;
        _procGuideHeader = overallLayout;
        _header = header;
        _breadCrumbs = new ArrayList<String>();        
        _ctx = ctx;
        
        // The view is only created here; adding it to a layout is left to the caller via
        // getBreadCrumbView.
        createBreadCrumbView();
    }
    
    //////////////////////////////////////////////////////////////////////////////////////
    private void createBreadCrumbView() { 
        _breadCrumbsTextView = new SansTextResizeHandle(_ctx);
        _breadCrumbsTextView.setText("");
        _breadCrumbsTextView.setBackgroundColor(0x00000000);
        _breadCrumbsTextView.setTextColor(android.graphics.Color.BLACK);
        _breadCrumbsTextView.setLinkTextColor(android.graphics.Color.BLACK);
        _breadCrumbsTextView.setTextSize(MDPI_BUTTON_TEXT_SIZE);
        _breadCrumbsTextView.setTypeface(_breadCrumbsTextView.getTypeface(), Typeface.BOLD);
        _breadCrumbsTextView.setFocusable(true);
        _breadCrumbsTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }
    
    //////////////////////////////////////////////////////////////////////////////////////
    public SansTextResizeHandle getBreadCrumbView() {
    	return _breadCrumbsTextView;
    }
    
    //////////////////////////////////////////////////////////////////////////////////////
    public void addBreadCrumb(String breadcrumb) {
    	// Runs before the crumb is added because it builds the would-be text itself from the shown
    	// text plus the new crumb; updateBreadCrumb then shows the real text.
    	updateTextWidgetHeight(breadcrumb, true);
        _breadCrumbs.add(breadcrumb);
        updateBreadCrumb();
    }
    
    private void adjustHeightToWrapText() {
    	// Sets the heights from the real wrapped line count: one line keeps the base height, n lines
    	// get n x base + 5, and the headers never drop below their base height.
    	if(_baseTextHeight > 0) {
    		_numLines = _breadCrumbsTextView.getLineCount();
    		// Example: base 30 and three wrapped lines give 95 for the text view, and the headers
    		// get max(95, base parent height).
    		_currentTextHeight = (_numLines * _baseTextHeight) + 5;
    		int textHeight = (_numLines == 1) ? _baseTextHeight : _currentTextHeight;
    		int headerHeight = Math.max(textHeight, _baseParentHeight);
    		// Writing and relayouting only on a difference ends the cycle: the posted
    		// requestLayout calls onLayout again, which then finds the heights already matching.
    		if(_breadCrumbsTextView.getLayoutParams().height != textHeight || _header.getLayoutParams().height != headerHeight) {
    			_breadCrumbsTextView.getLayoutParams().height = textHeight;
    			_procGuideHeader.getLayoutParams().height = headerHeight;
    			_header.getLayoutParams().height = headerHeight;
    			// A layout requested inside onLayout is dropped, so it is posted to run after this one.
    			_breadCrumbsTextView.post(new Runnable() {
    				public void run() {
    					_breadCrumbsTextView.requestLayout();
    				}
    			});
    		}
    	}
    }
    
    private void updateTextWidgetHeight(String breadcrumb, boolean addText) {
    	// On the first call the views' sizes are captured; if the text view is not measured yet
    	// its height is 0, and capture is tried again on the next call.
    	if(_baseTextHeight == 0) {
    		_baseTextHeight = _breadCrumbsTextView.getHeight();
    		_currentTextWidth = _breadCrumbsTextView.getWidth();
    		// One line plus 5 pixels of slack, the same value the removal branch resets to at one
    		// line.
    		_currentTextHeight = _baseTextHeight + 5;
        	_baseParentHeight = _header.getHeight();
    	}
    	if(_baseTextHeight > 0) {
    		if(addText) {
		    	// Builds the text as it will read once the crumb is added, with the same " / "
		    	// separator getBreadCrumbs uses.
		    	String text = _breadCrumbsTextView.getText().toString();
		    	if(text.length() > 0) {
		    		text += " / " + breadcrumb;
		    	}
		    	else {
		    		text += breadcrumb;
		    	}
		    	Rect bounds = new Rect();
		    	Paint textPaint = _breadCrumbsTextView.getPaint();
		    	textPaint.getTextBounds(text, 0, text.length(), bounds);
		    	// Example: width 400, one line and text 450 wide give a second line and a height
		    	// of 2 × base + 5. Only one line is added per call; onLayout corrects the count
		    	// from the real wrap.
		    	if(bounds.width() > (_currentTextWidth * _numLines)) {
		    		//resize the height
		    		_currentTextHeight += _baseTextHeight;
		    		_breadCrumbsTextView.getLayoutParams().height = _currentTextHeight;
		    		_procGuideHeader.getLayoutParams().height = Math.max(_currentTextHeight, _baseParentHeight);
		    		_header.getLayoutParams().height = Math.max(_currentTextHeight, _baseParentHeight);
		    		_numLines += 1;
		    	}
    		}
    		else {
		    	// Measures the text already shown, so callers must update the text first; the
		    	// crumb argument is not used in this branch.
		    	String text = _breadCrumbsTextView.getText().toString();
		    	Rect bounds = new Rect();
		    	Paint textPaint = _breadCrumbsTextView.getPaint();
		    	textPaint.getTextBounds(text, 0, text.length(), bounds);
		    	// Only shrinks. Example: width 400, two lines and text 350 wide give 350 / 400 + 1
		    	// = 1 line and a height of one base.
		    	if(bounds.width() < (_currentTextWidth * _numLines)) {
		    		//resize the height
		    		_numLines = (bounds.width() / _currentTextWidth) + 1;
		    		_currentTextHeight = (_numLines * _baseTextHeight);
		    		_breadCrumbsTextView.getLayoutParams().height = _currentTextHeight;
		    		if(_currentTextHeight < _baseParentHeight) {
		    			_procGuideHeader.getLayoutParams().height = _baseParentHeight;
			    		_header.getLayoutParams().height = _baseParentHeight;
		    		}
		    		else {
		    			_procGuideHeader.getLayoutParams().height = _currentTextHeight;
			    		_header.getLayoutParams().height = _currentTextHeight;
		    		}
		    		// Back at one line, the estimate returns to base + 5, so the next addition
		    		// grows from the same value as at start.
		    		if(_numLines == 1) {
		    			_currentTextHeight = _baseTextHeight + 5;
		    		}
		    	}
    		}
    		_breadCrumbsTextView.requestLayout(); // lays out the new heights
    	}
    }
 
    //////////////////////////////////////////////////////////////////////////////////////
    public void removeBreadCrumb(String breadcrumb, boolean removeAllFollowingCrumbs) {
        // Removes the last crumb equal to the text; with removeAllFollowingCrumbs, also every crumb
        // after it. With true and no match, the list is emptied.
        int numCrumbs = _breadCrumbs.size();
            // Example: crumbs [A, B, C] and removing B with true drops C, then B, leaving [A];
            // with false it leaves [A, C].
            for (int ctr = numCrumbs - 1; ctr > -1; ctr--) {
                String currentValue = _breadCrumbs.get(ctr);
                if (currentValue.equals(breadcrumb)) {
                    _breadCrumbs.remove(ctr);
                    break;
                }
                else {
                	if(removeAllFollowingCrumbs) {
                		_breadCrumbs.remove(ctr);
                	}
                }                
            }
        // The text is rebuilt before the height update because the removal branch measures the
        // shown text.
        updateBreadCrumb();
        updateTextWidgetHeight(breadcrumb, false);
    }
    
    //////////////////////////////////////////////////////////////////////////////////////
    public void removeBreadCrumb(int breadCrumbIndex, boolean removeAllFollowingCrumbs) {
        int numCrumbs = _breadCrumbs.size();
        if(removeAllFollowingCrumbs) {
        	// Removes from the end down to breadCrumbIndex. Example: four crumbs and index 1
        	// remove 3, 2 and 1, leaving only crumb 0; an index at or past the size removes
        	// nothing.
        	for(int ndx = numCrumbs - 1; ndx > (breadCrumbIndex - 1); ndx--) {
        		_breadCrumbs.remove(ndx);
        	}
        }
        else {
        	// ArrayList.remove(int) throws IndexOutOfBoundsException for an index outside the
        	// list.
        	_breadCrumbs.remove(breadCrumbIndex);
        }
        updateBreadCrumb();
        updateTextWidgetHeight(null, false);
    }
    
    //////////////////////////////////////////////////////////////////////////////////////
    private void updateBreadCrumb() { 
        int numCrumbs = _breadCrumbs.size(); 
        if (numCrumbs > 0) { 
            _breadCrumbsTextView.setText(getBreadCrumbs());
        } 
        else { 
            _breadCrumbsTextView.setText("");
        }
    }
    
    //////////////////////////////////////////////////////////////////////////////////////
    public ArrayList<String> getCrumbs() {
    	// Hands out the list itself; changes made through it do not update the shown text or
    	// heights.
    	return _breadCrumbs;
    }
    
    //////////////////////////////////////////////////////////////////////////////////////
    private SpannableStringBuilder getBreadCrumbs() {
    	SpannableStringBuilder crumbsText = null;
        int breadCrumbSize = _breadCrumbs.size(); 
        if (_breadCrumbs != null) {
            crumbsText = new SpannableStringBuilder();
            for (int ctr = 0; ctr < breadCrumbSize; ctr++) {
                String crumbs = _breadCrumbs.get(ctr);                
            	crumbsText.append(crumbs);
                final int crumbsIndex = ctr;
                // Each span covers only its crumb's characters, not the separators, and keeps the
                // crumb's index as the list stands now; clicks reach it through the
                // LinkMovementMethod set in createBreadCrumbView.
                crumbsText.setSpan(new HSNClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        processBreadCrumb(_ctx, crumbs, crumbsIndex);
                    }
                }, crumbsText.length() - crumbs.length(), crumbsText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (ctr < (breadCrumbSize - 1)) {
                	crumbsText.append(" / ");
                } 
            }
        }
        
    	return crumbsText;
    }

    //////////////////////////////////////////////////////////////////////////////////////
    public void processBreadCrumb(Context ctx, String crumbs, int crumbsIndex) {
    }
	
}
