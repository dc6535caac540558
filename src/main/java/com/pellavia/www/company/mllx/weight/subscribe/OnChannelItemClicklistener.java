package com.pellavia.www.company.mllx.weight.subscribe;

import android.view.View;

/**
 * Taps in ChannelTagView. Positions index the subscribed list, or for not-subscribed channels the
 * flat list of all of them in group order (groupPosition is the channel's group).
 */
public interface OnChannelItemClicklistener {
    /** A subscribed channel tapped outside remove mode. */
    void onAddedChannelItemClick(View v, int position);

    /** A subscribed channel removed in remove mode; it has moved to the not-subscribed list. */
    void onItemDrawableClickListener(View v, int position);

    /** A not-subscribed channel tapped; it has moved to the end of the subscribed list. */
    void onUnAddedChannelItemClick(View v, int groupPosition, int position);
}
