/*
 * Holds the news type, news id and news link taken from a push notification, so they can be passed
 * between Android components as a Parcelable. writeToParcel writes the two ints and then the
 * string, and CREATOR rebuilds the object through the Parcel constructor, which reads them back in
 * that same order.
 */
package com.melnefen.jpush;

import android.os.Parcel;
import android.os.Parcelable;

public class JPushEntity implements Parcelable {

    /**
     * 新闻类型
     */
    private int newsType;
    /**
     * 新闻ID
     */
    private int newsId;
    /**
     * 新闻链接
     */
    private String newsUrl;

    public JPushEntity(int newsType, int newsId, String newsUrl) {
        this.newsType = newsType;
        this.newsId = newsId;
        this.newsUrl = newsUrl;
    }

    public int getNewsType() {
        return newsType;
    }

    public int getNewsId() {
        return newsId;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.newsType);
        dest.writeInt(this.newsId);
        dest.writeString(this.newsUrl);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering either side would
     * mix up the two int values.
     */
    protected JPushEntity(Parcel in) {
        this.newsType = in.readInt();
        this.newsId = in.readInt();
        this.newsUrl = in.readString();
    }

    public static final Creator<JPushEntity> CREATOR = new Creator<JPushEntity>() {
        @Override
        public JPushEntity createFromParcel(Parcel source) {
            return new JPushEntity(source);
        }

        @Override
        public JPushEntity[] newArray(int size) {
            return new JPushEntity[size];
        }
    };
}
