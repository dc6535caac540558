/*
 * Carries one 党政号 entry between screens by writing its fields to an Android Parcel and reading
 * them back through CREATOR. The nested list of accounts goes through the same CREATOR, so a
 * category row and all its account rows travel together in one parcel. Only isding and select have
 * setters; every other field keeps the value it had when the object was built or unparcelled.
 */
package com.pellavia.www.company.mllx.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 党政号: a category row (cateName set, its accounts in list) or an account row (cateName empty).
 * isding 1 means subscribed; select is local, the chosen menu row. Parcelable so the detail screen
 * and its right page receive it through "DATA".
 */
public class PartyItemEntity implements Parcelable {

    private int siteid;
    private int catid;
    private String cateName;
    private String title;
    private String titleimg;
    private String produce;
    private String img;
    private String incolde;
    private int isding;
    private boolean select;
    private List<PartyItemEntity> list;

    public PartyItemEntity() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them.
     */
    protected PartyItemEntity(Parcel in) {
        siteid = in.readInt();
        catid = in.readInt();
        cateName = in.readString();
        title = in.readString();
        titleimg = in.readString();
        produce = in.readString();
        img = in.readString();
        incolde = in.readString();
        isding = in.readInt();
        // The boolean travels as one byte: 1 for true, 0 for false, and any non-zero byte reads
        // back as true.
        select = in.readByte() != 0;
        // Reads the nested rows recursively with this class's own CREATOR; a null list written by
        // writeTypedList reads back as null, not as an empty list.
        list = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(siteid);
        dest.writeInt(catid);
        dest.writeString(cateName);
        dest.writeString(title);
        dest.writeString(titleimg);
        dest.writeString(produce);
        dest.writeString(img);
        dest.writeString(incolde);
        dest.writeInt(isding);
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this by the exact name CREATOR, so renaming or removing it breaks
     * unparcelling.
     */
    public static final Creator<PartyItemEntity> CREATOR = new Creator<PartyItemEntity>() {
        @Override
        public PartyItemEntity createFromParcel(Parcel in) {
            return new PartyItemEntity(in);
        }

        @Override
        public PartyItemEntity[] newArray(int size) {
            return new PartyItemEntity[size];
        }
    };

    public int getSiteid() {
        return siteid;
    }

    public int getCatid() {
        return catid;
    }

    public String getCateName() {
        return cateName;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleimg() {
        return titleimg;
    }

    public String getProduce() {
        return produce;
    }

    public String getImg() {
        return img;
    }

    public String getIncolde() {
        return incolde;
    }

    public int getIsding() {
        return isding;
    }

    public void setIsding(int isding) {
        this.isding = isding;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<PartyItemEntity> getList() {
        return list;
    }
}
