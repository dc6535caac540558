/*
 * Formats a time difference in seconds as a relative Chinese label. A positive diff means the
 * moment is in the past and zero or negative means the future, and the two branches mirror each
 * other. Near moments become minutes or hours. The adjacent one or two days get named labels.
 * Differences under 30 days become a day count, and anything older falls back to a date pattern.
 */
package com.pellavia.www.company.mllx.utils;

import com.cyrolor.GTimeTransform;

public class MyRecentDateFormat implements GTimeTransform.DateFormat {

    private String lastFormat;

    public MyRecentDateFormat() {
        this("MM-dd");
    }

    public MyRecentDateFormat(String lastFormat) {
        this.lastFormat = lastFormat;
    }

    @Override
    public String format(GTimeTransform base, long diff) {
        // 大于0，在过去
        if (diff > 0) {
            // Example: diff 5400 gives 90 minutes and 1 hour, so the result is "1小时前" if base has
            // the same getDay() as now; otherwise it falls through to the day checks.
            long minutes = diff / 60;
            if (minutes < 1) return "刚刚";
            long hours = diff / 3600;
            if (hours < 1) return minutes + "分钟前";
            long days = diff / 86400;
            if (days < 2 && new GTimeTransform().getDay() == base.getDay()) {
                return hours + "小时前";
            }
            // Base counts as yesterday when shifting it forward one day lands on today's getDay()
            // value; the check below shifts two days for the day before.
            if (days < 3 && new GTimeTransform().getDay() == new GTimeTransform(base.getTimestamp() + 24 * 60 * 60L).getDay()) {
                return "昨天";
            }
            if (days < 4 && new GTimeTransform().getDay() == new GTimeTransform(base.getTimestamp() + 24 * 60 * 60L * 2).getDay()) {
                return "前天";
            }
            // Beyond 365 days the year is shown; from 30 to 365 days the lastFormat pattern given
            // to the constructor is used, "MM-dd" by default.
            if (days < 30) {
                return days + "天前";
            } else if (days > 365)
                return base.toString("yyyy-MM-dd");
            else
                return base.toString(lastFormat);
        } else {
            // 在将来
            diff = -diff;
            // diff 0 ends up here and gives 0 minutes, so it reads "刚刚" like the past branch.
            long minutes = diff / 60;
            if (minutes < 1) return "刚刚";
            long hours = diff / 3600;
            if (hours < 1) return minutes + "分钟后";
            long days = diff / 86400;
            if (days < 2 && new GTimeTransform().getDay() == base.getDay()) {
                return hours + "小时后";
            }
            if (days < 3 && new GTimeTransform().getDay() == new GTimeTransform(base.getTimestamp() - 24 * 60 * 60L).getDay()) {
                return "明天";
            }
            if (days < 4 && new GTimeTransform().getDay() == new GTimeTransform(base.getTimestamp() - 24 * 60 * 60L * 2).getDay()) {
                return "后天";
            }
            if (days < 30) {
                return days + "天后";
            } else if (days > 365)
                return base.toString("yyyy-MM-dd");
            else
                return base.toString(lastFormat);
        }
    }
}
