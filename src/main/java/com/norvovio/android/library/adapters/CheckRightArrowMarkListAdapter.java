/*
 * Builds a fixed-width list of text rows in which one row, chosen by index, carries a mark at its
 * right edge: a check mark or a right arrow, picked by a flag. Each getView call builds a new
 * RelativeLayout row with the text on the left. Sizes are MDPI values turned into pixels by
 * HSNResHlpr, except the width, which is used as given. No row is marked when selectedIndex falls
 * outside 0 to size minus 1, for example -1.
 */
package com.norvovio.android.library.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.norvovio.android.library.R;
import com.norvovio.android.library.constants.DimenConstants;
import com.norvovio.android.library.helpers.screen.HSNResHlpr;
import com.norvovio.android.library.models.Dimen;
import com.norvovio.android.library.widgets.images.IconImage;
import com.norvovio.android.library.widgets.text.SansTextView;

import java.util.ArrayList;

/**
 * One row per text at the given width. The selected row carries a check mark (isCheckMark) or a
 * right arrow at its right end; selectedIndex -1 marks none.
 */
public class CheckRightArrowMarkListAdapter extends BaseAdapter {

    // MDPI sizes; the row height is the header popups' cell height
    private static final int MDPI_ROW_HEIGHT = 45;
    private static final int MDPI_MARK_SIZE = 20;

    private final Context _ctx;
    private final ArrayList<String> _items;
    /**
     * Row width in pixels, passed unchanged to each row's layout params.
     */
    private final int _width;
    private final int _selectedIndex;
    private final boolean _isCheckMark;

    /**
     * The list is kept by reference, not copied, so rows reflect its contents at the time they are
     * built.
     */
    public CheckRightArrowMarkListAdapter(final Context ctx, final ArrayList<String> items, final int width, final int selectedIndex, final boolean isCheckMark) {
        _ctx = ctx;
        _items = items;
        _width = width;
        _selectedIndex = selectedIndex;
        _isCheckMark = isCheckMark;
    }

    @Override
    public int getCount() {
        return _items.size();
    }

    @Override
    public String getItem(final int position) {
        return _items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Ids are positions, so they change if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // Each call builds a new row and does not use convertView.
        final RelativeLayout row = new RelativeLayout(_ctx);
        // Height is 45 MDPI units turned into pixels by HSNResHlpr; width is taken as given.
        row.setLayoutParams(new AbsListView.LayoutParams(_width, HSNResHlpr.getDensityOnlyLayoutDimenInt(MDPI_ROW_HEIGHT)));

        final SansTextView text = new SansTextView(_ctx, true);
        text.setText(_items.get(position));
        text.setTextSize(DimenConstants.MDPI_IMPORTANT_TEXT_SIZE);
        text.setTextColor(Color.BLACK);
        text.setGravity(Gravity.CENTER_VERTICAL);
        // Only left padding, so the text is inset from the left edge and still fills the full
        // height for vertical centring.
        text.setPadding(HSNResHlpr.getDensityOnlyLayoutDimenInt(DimenConstants.MDPI_REFINEMENTS_LIST_ITEM_NAME_TEXT_PADDING_LEFT), 0, 0, 0);
        final RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        textParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        row.addView(text, textParams);

        // Compared with the position, so a selectedIndex of -1, or one past the end, marks no row.
        if (position == _selectedIndex) {
            final IconImage mark = new IconImage(_ctx);
            final RelativeLayout.LayoutParams markParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Pinned to the right edge and centred vertically, inset by the link icon's right
            // margin.
            markParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            markParams.addRule(RelativeLayout.CENTER_VERTICAL);
            markParams.rightMargin = HSNResHlpr.getDensityOnlyLayoutDimenInt(DimenConstants.MDPI_REFINEMENTS_LIST_ITEM_LINK_ICON_RIGHT_MARGIN);
            row.addView(mark, markParams);
            mark.setDimen(new Dimen(MDPI_MARK_SIZE, MDPI_MARK_SIZE));
            // isCheckMark true gives check_mark; false gives right_arrow.
            mark.setImageDrawable2(_ctx.getResources().getDrawable(_isCheckMark ? R.drawable.check_mark : R.drawable.right_arrow));
        }
        return row;
    }
}
