package com.pellavia.www.company.mllx.weight.subscribe;

import android.view.View;

import com.pellavia.www.company.mllx.db.model.Column2Entity;

import java.util.ArrayList;

/**
 * Changes the user makes to the lists in ChannelTagView, with the lists as they stand afterwards.
 * ChannelTagView reports a drag through onMoved; it has no swipe gesture, so onSwiped is only
 * declared for listeners that handle one.
 */
public interface UserActionListener {
    void onMoved(int fromPosition, int toPosition, ArrayList<Column2Entity> channels);

    void onSwiped(int position, View v, ArrayList<Column2Entity> added, ArrayList<Column2Entity> unAdded);
}
