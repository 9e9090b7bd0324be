/*
 * Supplies an ExpandableListView with header rows and their child rows. Each group is a
 * ReturnObject whose Value1 names it and keys the Section map, and that section's rows are its
 * children. Group and child views share one TextView builder that reuses convertView, and they
 * differ only in indent, text size, weight and icon. A group with no section, or a section with no
 * rows, shows no children.
 */
package com.norvovio.android.library.adapters.drawer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.norvovio.android.library.constants.DimenConstants;
import com.norvovio.android.library.helpers.screen.HSNResHlpr;
import com.norvovio.android.library.models.ReturnObject;
import com.norvovio.android.library.models.settings.Row;
import com.norvovio.android.library.models.settings.Section;

import java.util.HashMap;
import java.util.List;

/**
 * The navigation drawer: a group row per header (its icon, 0 for none, and its name); a group's
 * children are the titles of the rows of the section kept under the header's name.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private final Context _ctx;
    private final List<ReturnObject> _groups;
    /**
     * Keyed by group name (Value1), so two groups with the same name share one section.
     */
    private final HashMap<String, Section> _children;

    public ExpandableListAdapter(Context ctx, List<ReturnObject> groups, HashMap<String, Section> children) {
        _ctx = ctx;
        _groups = groups;
        _children = children;
    }

    @Override
    public int getGroupCount() {
        return _groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        Section section = _children.get(_groups.get(groupPosition).Value1);
        // A missing section or a null row list counts as zero children, so that group expands to
        // nothing.
        return (section == null || section.getRows() == null) ? 0 : section.getRows().size();
    }

    @Override
    public ReturnObject getGroup(int groupPosition) {
        return _groups.get(groupPosition);
    }

    @Override
    public Row getChild(int groupPosition, int childPosition) {
        // Looks up the same section as getChildrenCount but without its null checks, so it relies
        // on being asked only for positions that the count allowed.
        return _children.get(_groups.get(groupPosition).Value1).getRows().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups; hasStableIds returns false, so the list is told not to
        // treat ids as stable.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private TextView getRowView(View convertView, int leftPaddingMdpi) {
        // Reuses convertView when it is a TextView, as every row built here is; anything else gets
        // a new TextView.
        TextView row = (convertView instanceof TextView) ? (TextView) convertView : new TextView(_ctx);
        int padding = HSNResHlpr.getDensityOnlyLayoutDimenInt(DimenConstants.MDPI_PROGRAMGUIDELISTVIEWADPT_TEXT_PADDING);
        // Top, right and bottom take the standard padding; only the left side changes, to indent
        // children.
        row.setPadding(HSNResHlpr.getDensityOnlyLayoutDimenInt(leftPaddingMdpi), padding, padding, padding);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setTextColor(Color.BLACK);
        row.setCompoundDrawablePadding(padding);
        return row;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ReturnObject group = getGroup(groupPosition);
        TextView row = getRowView(convertView, DimenConstants.MDPI_PROGRAMGUIDELISTVIEWADPT_TEXT_PADDING);
        row.setText(group.Value1);
        row.setTextSize(DimenConstants.MDPI_IMPORTANT_TEXT_SIZE);
        row.setTypeface(Typeface.DEFAULT_BOLD);
        // Value03 is a drawable resource id drawn on the left; 0 means no icon.
        row.setCompoundDrawablesWithIntrinsicBounds(group.Value03, 0, 0, 0);
        return row;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Children are indented four times the group padding, so they sit under their header.
        TextView row = getRowView(convertView, DimenConstants.MDPI_PROGRAMGUIDELISTVIEWADPT_TEXT_PADDING * 4);
        row.setText(getChild(groupPosition, childPosition).getTitle());
        row.setTextSize(DimenConstants.MDPI_REGULAR_TEXT_SIZE);
        // Resets the bold typeface that a recycled group row may carry.
        row.setTypeface(Typeface.DEFAULT);
        // Clears any icon left on a recycled group row, since group and child views are the same
        // TextView type.
        row.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        return row;
    }
}
