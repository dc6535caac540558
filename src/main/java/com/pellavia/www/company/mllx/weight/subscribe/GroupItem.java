package com.pellavia.www.company.mllx.weight.subscribe;

import com.pellavia.www.company.mllx.db.model.Column2Entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One channel category on the subscribe screen: its name and id, the channels in it that are
 * not subscribed, and the menu's selected and "new" marks.
 */
public class GroupItem {
    public String category;
    public int catId;
    public boolean isSelect;
    public boolean isNew;
    private List<Column2Entity> channelItems = new ArrayList<>();

    public List<Column2Entity> getChannelItems() {
        return channelItems;
    }

    public void setChannelItems(List<Column2Entity> channelItems) {
        this.channelItems = channelItems;
    }
}
