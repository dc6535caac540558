/*
 * Provides fixed sample lists of party entries and the Parcelable entry type that carries them.
 * getParts returns entries mixed with header rows marked by isClass. getSearchs returns a flat
 * list of entries with no header rows. PartyItemEntity can be written to a Parcel and rebuilt from
 * it, so instances can be passed inside an Intent or Bundle.
 */
package com.pellavia.www.company.mllx.comm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pellavia.www.company.mllx.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class PartyEndNameModel extends BaseModel {
    /**
     * The list order is what callers receive: two isSub entries come first, then four header rows,
     * each followed by the entries added after it.
     */
    public List<PartyItemEntity> getParts() {
        List<PartyItemEntity> list = new ArrayList<>();

        list.add(new PartyItemEntity("江西工信", "政策解读、政务公开", true));
        list.add(new PartyItemEntity("江西安监", "宣传我国安全性生产有关原则和更多更多", true));
        // Header rows use the title-only constructor, which leaves content and url null, and get
        // isClass set afterwards because no constructor takes it.
        PartyItemEntity entity = new PartyItemEntity("党政");
        entity.isClass = true;
        list.add(entity);
        list.add(new PartyItemEntity("江西工信", "政策解读、政务公开", true));
        list.add(new PartyItemEntity("江西安监", "宣传我国安全性生产有关原则和更多更多", true));
        list.add(new PartyItemEntity("江西国资", "宣传我国安全性生产有关原则和更多更多"));
        list.add(new PartyItemEntity("江西国资", "宣传我国安全性生产有关原则和更多更多"));
        PartyItemEntity entity1 = new PartyItemEntity("国企");
        entity1.isClass = true;
        list.add(entity1);
        list.add(new PartyItemEntity("信息江西", "政策解读、政务公开"));
        list.add(new PartyItemEntity("96166", "宣传我国安全性生产有关原则和更多更多"));
        list.add(new PartyItemEntity("江西交通", "宣传我国安全性生产有关原则和更多更多"));
        list.add(new PartyItemEntity("安全江西", "宣传我国安全性生产有关原则和更多更多"));
        PartyItemEntity entity2 = new PartyItemEntity("国企1");
        entity2.isClass = true;
        list.add(entity2);
        list.add(new PartyItemEntity("信息江西", "政策解读、政务公开"));
        list.add(new PartyItemEntity("96166", "宣传我国安全性生产有关原则和更多更多"));
        list.add(new PartyItemEntity("江西交通", "宣传我国安全性生产有关原则和更多更多"));
        list.add(new PartyItemEntity("安全江西", "宣传我国安全性生产有关原则和更多更多"));
        PartyItemEntity entity3 = new PartyItemEntity("国企2");
        entity3.isClass = true;
        list.add(entity3);
        list.add(new PartyItemEntity("信息江西", "政策解读、政务公开"));
        list.add(new PartyItemEntity("96166", "宣传我国安全性生产有关原则和更多更多"));
        list.add(new PartyItemEntity("江西交通", "宣传我国安全性生产有关原则和更多更多"));
        list.add(new PartyItemEntity("安全江西", "宣传我国安全性生产有关原则和更多更多"));

        return list;
    }

    /**
     * Holds the first ten non-header entries of getParts in the same order, with no header rows.
     */
    public List<PartyItemEntity> getSearchs() {
        List<PartyItemEntity> list = new ArrayList<>();

        list.add(new PartyItemEntity("江西工信", "政策解读、政务公开", true));
        list.add(new PartyItemEntity("江西安监", "宣传我国安全性生产有关原则和更多更多", true));
        list.add(new PartyItemEntity("江西工信", "政策解读、政务公开", true));
        list.add(new PartyItemEntity("江西安监", "宣传我国安全性生产有关原则和更多更多", true));
        list.add(new PartyItemEntity("江西国资", "宣传我国安全性生产有关原则和更多更多"));
        list.add(new PartyItemEntity("江西国资", "宣传我国安全性生产有关原则和更多更多"));
        list.add(new PartyItemEntity("信息江西", "政策解读、政务公开"));
        list.add(new PartyItemEntity("96166", "宣传我国安全性生产有关原则和更多更多"));
        list.add(new PartyItemEntity("江西交通", "宣传我国安全性生产有关原则和更多更多"));
        list.add(new PartyItemEntity("安全江西", "宣传我国安全性生产有关原则和更多更多"));

        return list;
    }

    /**
     * Plain data row in which isSub, isClass and isSelect start as false; only the three-argument
     * constructor sets isSub.
     */
    public static class PartyItemEntity implements Parcelable {
        public String title;
        public String content;
        public String url;
        public boolean isSub = false;
        public boolean isClass = false;
        public boolean isSelect = false;

        public PartyItemEntity(String title) {
            this.title = title;
        }

        public PartyItemEntity(String title, String content) {
            this.title = title;
            this.content = content;
        }

        public PartyItemEntity(String title, String content, boolean isSub) {
            this.title = title;
            this.content = content;
            this.isSub = isSub;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. Adding or reordering a
         * field requires changing both methods, or later fields would be read from the wrong
         * bytes.
         */
        protected PartyItemEntity(Parcel in) {
            title = in.readString();
            content = in.readString();
            url = in.readString();
            // Each boolean is written as one byte, 1 for true and 0 for false, and any nonzero
            // byte reads back as true.
            isSub = in.readByte() != 0;
            isClass = in.readByte() != 0;
            isSelect = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(content);
            dest.writeString(url);
            dest.writeByte((byte) (isSub ? 1 : 0));
            dest.writeByte((byte) (isClass ? 1 : 0));
            dest.writeByte((byte) (isSelect ? 1 : 0));
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable types need this static CREATOR field so the platform can rebuild instances,
         * and arrays of them, from a Parcel.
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
    }
}
