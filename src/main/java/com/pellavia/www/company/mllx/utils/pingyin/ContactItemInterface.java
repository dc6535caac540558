package com.pellavia.www.company.mllx.utils.pingyin;

/**
 * An item of a list sorted and indexed by pinyin (the city list): the text it is sorted by and
 * the text it shows.
 */
public interface ContactItemInterface {

    /**
     * The sort key (the pinyin of the name), or null when the item goes under "#".
     */
    String getItemForIndex();

    String getDisplayInfo();
}
