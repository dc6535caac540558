/*
 * Serializable holder for a single advertisement-style display entry, with public fields that
 * callers set and read directly. Its only method is a debug text form.
 */
package com.pellavia.www.company.mllx.api.entity;

import java.io.Serializable;

public class LoadingEntity implements Serializable {
    public String adId;
    public String thumbUrl;
    public int showSecond;
    public String startTime;
    public String endTime;
    public String ad_index;
    public int relatedId;
    public String link;
    public int type;
    public String advstr;
    /**
     * Initialised to 1, so a freshly built instance reports 1 until something assigns it. The
     * other ints here start at 0.
     */
    public int showtype = 1;
    public String video;
    public String adWord;
    public int tagId;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and ints are printed bare. A null string
        // therefore prints as 'null', the same as the literal text "null".
        return "LoadingEntity{" +
                "adId='" + adId + '\'' +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", showSecond=" + showSecond +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", ad_index='" + ad_index + '\'' +
                ", relatedId=" + relatedId +
                ", link='" + link + '\'' +
                ", type=" + type +
                ", advstr='" + advstr + '\'' +
                ", showtype=" + showtype +
                ", video='" + video + '\'' +
                ", adWord='" + adWord + '\'' +
                ", tagId=" + tagId +
                '}';
    }
}
