/*
 * Represents one channel that Gson fills from JSON, that Column2Dao stores, and that an indexed,
 * sortable list uses through ContactItemInterface and Comparable. The list reads fullName as the
 * index key and channelName as the display text. Sorting puts items whose isTop equals 1 first. As
 * a Parcelable, only seven of its fields are written and read back.
 */
package com.pellavia.www.company.mllx.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.pellavia.www.company.mllx.utils.pingyin.ContactItemInterface;

/**
 * <p>频道数据层</p>
 */
public class Column2Entity implements ContactItemInterface, Comparable<Column2Entity>, Parcelable {

    /**
     * Negative markers for the group field; 0, the field's default, is not named here.
     */
    public final static int CITY_GROUP = -1;
    public final static int USER_GROUP = -2;
    public final static int OTHER_GROUP = -3;

    /**
     * group：是频道组(0：默认频道组、-1：定位城市、-2：用户兴趣、-3：其他类型)
     */
    public int group = 0;

    public int id;
    @SerializedName("channelId")
    public String channelId;
    @SerializedName("channelName")
    public String channelName;
    @SerializedName("category")
    public String category;
    @SerializedName("type")
    public int type;
    @SerializedName("parenId")
    public String parenId;
    /**
     * catId, isNew, isTop and the other fields without SerializedName are still filled by Gson
     * from a JSON key of the same name, since Gson maps by field name by default.
     */
    public int catId = 0;
    @SerializedName("url")
    public String url;
    public int isNew = 0;
    public int isTop = 0;
    public String other1 = "";
    public String other2 = "";
    public String other3 = "";

    public String fullName;
    public String initial;
    public boolean isSelected = false;

    public Column2Entity() {
    }

    /**
     * Reads back what writeToParcel writes, in the same order. Every other field keeps its
     * initializer or Java default, so an unparcelled item has group 0, id 0, isTop 0 and
     * isSelected false.
     */
    protected Column2Entity(Parcel in) {
        channelId = in.readString();
        channelName = in.readString();
        type = in.readInt();
        url = in.readString();
        category = in.readString();
        parenId = in.readString();
        catId = in.readInt();
    }

    @Override
    public String toString() {
        // For example, group 0, channelId "12", channelName "News" and type 1 give
        // group=0&&channelId=12&&channelName=News&&type=1.
        return "group=" + group + "&&" +
                "channelId=" + channelId + "&&" +
                "channelName=" + channelName + "&&" +
                "type=" + type;
    }

    public static final Creator<Column2Entity> CREATOR = new Creator<Column2Entity>() {
        @Override
        public Column2Entity createFromParcel(Parcel in) {
            return new Column2Entity(in);
        }

        @Override
        public Column2Entity[] newArray(int size) {
            return new Column2Entity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor; a new field has to be written and read
        // at the same position in both.
        dest.writeString(channelId);
        dest.writeString(channelName);
        dest.writeInt(type);
        dest.writeString(url);
        dest.writeString(category);
        dest.writeString(parenId);
        dest.writeInt(catId);
    }

    @Override
    public String getItemForIndex() {
        return fullName;
    }

    @Override
    public String getDisplayInfo() {
        return channelName;
    }

    @Override
    public int compareTo(Column2Entity o) {
        // Items whose isTop is 1 come before the others; items with equal pinned state compare equal.
        int thisTop = (this.isTop == 1) ? 1 : 0;
        int otherTop = (o.isTop == 1) ? 1 : 0;
        // Example: this pinned (1) and o unpinned (0) gives 0 - 1 = -1, so this sorts first; any
        // isTop other than 1, such as 2, counts as unpinned.
        return otherTop - thisTop;
    }
}
