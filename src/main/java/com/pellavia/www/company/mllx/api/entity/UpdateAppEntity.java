/*
 * Holds app upgrade data, two int flags and three strings, and moves it between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must keep the same field order.
 * CREATOR is the entry point the platform uses to rebuild instances and arrays.
 */
package com.pellavia.www.company.mllx.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateAppEntity implements Parcelable {

    private int upgradeFlag;
    private int forceFlag;
    private String lastVersion;
    private String upgradePrompt;
    private String upgradeUrl;

    public int getUpgradeFlag() {
        return upgradeFlag;
    }

    public void setUpgradeFlag(int upgradeFlag) {
        this.upgradeFlag = upgradeFlag;
    }

    public int getForceFlag() {
        return forceFlag;
    }

    public void setForceFlag(int forceFlag) {
        this.forceFlag = forceFlag;
    }

    public String getLastVersion() {
        return lastVersion;
    }

    public void setLastVersion(String lastVersion) {
        this.lastVersion = lastVersion;
    }

    public String getUpgradePrompt() {
        return upgradePrompt;
    }

    public void setUpgradePrompt(String upgradePrompt) {
        this.upgradePrompt = upgradePrompt;
    }

    public String getUpgradeUrl() {
        return upgradeUrl;
    }

    public void setUpgradeUrl(String upgradeUrl) {
        this.upgradeUrl = upgradeUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is int, int, string, string, string. The Parcel constructor reads in exactly
        // this order, so any change here must be mirrored there or values shift into the wrong
        // fields.
        dest.writeInt(this.upgradeFlag);
        dest.writeInt(this.forceFlag);
        dest.writeString(this.lastVersion);
        dest.writeString(this.upgradePrompt);
        dest.writeString(this.upgradeUrl);
    }

    /**
     * Flags start at 0 and strings at null until a setter runs.
     */
    public UpdateAppEntity() {
    }

    /**
     * Protected so subclasses can chain to it. Parcel.readString gives back null wherever null was
     * written, so unset strings survive the round trip as null.
     */
    protected UpdateAppEntity(Parcel in) {
        this.upgradeFlag = in.readInt();
        this.forceFlag = in.readInt();
        this.lastVersion = in.readString();
        this.upgradePrompt = in.readString();
        this.upgradeUrl = in.readString();
    }

    public static final Creator<UpdateAppEntity> CREATOR = new Creator<UpdateAppEntity>() {
        @Override
        public UpdateAppEntity createFromParcel(Parcel source) {
            return new UpdateAppEntity(source);
        }

        @Override
        public UpdateAppEntity[] newArray(int size) {
            return new UpdateAppEntity[size];
        }
    };
}
