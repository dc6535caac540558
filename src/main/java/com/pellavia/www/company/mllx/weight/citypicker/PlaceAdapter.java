/*
 * Builds each row in code as a padded TextView and colours the row whose index matches
 * selectedPosition. getCount treats a null list as empty. The selection is only a stored index: it
 * reaches the screen when rows are next bound, so whoever calls updateSelectedPosition must then
 * refresh the list.
 */
package com.pellavia.www.company.mllx.weight.citypicker;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of one level of the city picker, one name each; the chosen row (updateSelectedPosition)
 * is drawn in red. Shared by ProvinceAdapter, CityAdapter and AreaAdapter.
 */
abstract class PlaceAdapter extends BaseAdapter {
    private final Context context;
    private final List<CityBean> places;
    /**
     * An index into places; -1 matches no row, so no row is red.
     */
    private int selectedPosition = -1;

    PlaceAdapter(Context context, List<CityBean> places) {
        this.context = context;
        this.places = places;
    }

    @Override
    public int getCount() {
        // A null list shows no rows; getItem is only reached for positions below this count.
        return places == null ? 0 : places.size();
    }

    @Override
    public CityBean getItem(int position) {
        return places.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** -1 until a row has been chosen. */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Stores the index only, with no redraw; already-bound rows keep their old colour until the
     * list is refreshed.
     */
    public void updateSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every view handed back is one built below, so the cast holds; a new row is made only
        // when there is none to reuse.
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(context);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            // Left padding is doubled, so names sit further in from the left edge than from the
            // other sides.
            row.setPadding(padding + padding, padding, padding, padding);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setTextSize(14);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        row.setText(getItem(position).getName());
        // Set on every bind, so a recycled row that was red turns dark again when it shows an
        // unchosen place.
        row.setTextColor(position == selectedPosition ? Color.parseColor("#ffff4444") : Color.parseColor("#ff181c20"));
        return row;
    }
}
