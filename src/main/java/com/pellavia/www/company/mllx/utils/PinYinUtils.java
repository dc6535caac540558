/*
 * Sorts channel entries by the pinyin of their names and tags each with an uppercase initial,
 * changing the given list in place and returning it. Names whose pinyin is empty or does not start
 * with a Latin letter get OTHER as their initial.
 */
package com.pellavia.www.company.mllx.utils;

import com.github.promeg.pinyinhelper.Pinyin;
import com.pellavia.www.company.mllx.db.model.Column2Entity;
import com.pellavia.www.company.mllx.utils.pingyin.ContactItemComparator;

import java.util.Collections;
import java.util.List;

public class PinYinUtils {

    public static String OTHER = "#";

    /**
     * Sorts the list by pinyin and sets each item's initial
     */
    public static List<Column2Entity> getSortAndInitialList(List<Column2Entity> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).fullName = Pinyin.toPinyin(list.get(i).channelName, "");
            // A name whose pinyin starts with, say, a digit gets fullName set to null, and that
            // later maps to OTHER.
            if (list.get(i).fullName != null && !list.get(i).fullName.isEmpty() && !is_alpha(String.valueOf(list.get(i).fullName.charAt(0)).toUpperCase())) {
                list.get(i).fullName = null;
            }
        }
        Collections.sort(list, new ContactItemComparator());
        for (int i = 0; i < list.size(); i++) {
            String fullname = null;
            String initial = OTHER;
            fullname = list.get(i).fullName;
            if (fullname == null) {
                initial = OTHER;
                list.get(i).initial = initial;
            } else {
                String trim = fullname.trim();
                // 是空串
                if (trim.length() == 0) {
                    initial = OTHER;
                } else {
                    // Only the first character is kept and uppercased, so a fullName of beijing
                    // gives initial B.
                    initial = String.valueOf(trim.charAt(0)).toUpperCase();
                }
                list.get(i).initial = initial;
            }
        }

        return list;
    }

    /**
     * Judging whether letters
     */
    public static boolean is_alpha(String str) {
        if (str == null) {
            return false;
        }
        // The pattern must match the whole string, so empty strings and non-ASCII letters give
        // false.
        if (str.matches("[a-zA-Z]+")) {
            return true;
        }
        return false;
    }
}
