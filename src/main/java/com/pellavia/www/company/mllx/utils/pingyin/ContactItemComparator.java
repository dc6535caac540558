package com.pellavia.www.company.mllx.utils.pingyin;

import java.util.Comparator;

/**
 * Orders items by their sort key (pinyin), ignoring case. Items without a key (null or blank) go
 * last, as they are filed under "#".
 */
public class ContactItemComparator implements Comparator<ContactItemInterface> {

    @Override
    public int compare(ContactItemInterface a, ContactItemInterface b) {
        String keyA = a.getItemForIndex();
        String keyB = b.getItemForIndex();
        boolean noA = keyA == null || keyA.trim().isEmpty();
        boolean noB = keyB == null || keyB.trim().isEmpty();
        if (noA || noB) {
            return noA == noB ? 0 : (noA ? 1 : -1);
        }
        return keyA.trim().compareToIgnoreCase(keyB.trim());
    }
}
