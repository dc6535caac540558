package com.cyrolor;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A point in time as a Unix timestamp in seconds, with its calendar fields and text forms.
 */
public class GTimeTransform {

    private final long timestamp;
    private final Calendar calendar = Calendar.getInstance();

    /**
     * Now.
     */
    public GTimeTransform() {
        this(System.currentTimeMillis() / 1000);
    }

    /**
     * @param timestamp seconds since 1970-01-01 UTC
     */
    public GTimeTransform(long timestamp) {
        this.timestamp = timestamp;
        calendar.setTimeInMillis(timestamp * 1000);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 1 to 12.
     */
    public int getMonth() {
        return calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * Day of the month, 1 to 31.
     */
    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * @param pattern a SimpleDateFormat pattern such as "yyyy-MM-dd"
     */
    public String toString(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timestamp * 1000));
    }

    /**
     * diff handed to the format is now minus this time, in seconds: positive in the past.
     */
    public String toString(DateFormat format) {
        return format.format(this, new GTimeTransform().getTimestamp() - timestamp);
    }

    public interface DateFormat {
        String format(GTimeTransform base, long diff);
    }

    /**
     * Recent past times as "刚刚", "N分钟前" or "N小时前" (within a day); anything older, and any
     * future time, in the given pattern.
     */
    public static class RecentDateFormat implements DateFormat {

        private final String lastFormat;

        public RecentDateFormat(String lastFormat) {
            this.lastFormat = lastFormat;
        }

        @Override
        public String format(GTimeTransform base, long diff) {
            if (diff >= 0 && diff < 24 * 60 * 60) {
                if (diff < 60) return "刚刚";
                if (diff < 60 * 60) return diff / 60 + "分钟前";
                return diff / (60 * 60) + "小时前";
            }
            return base.toString(lastFormat);
        }
    }
}
