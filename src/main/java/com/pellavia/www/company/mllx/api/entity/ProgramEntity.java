package com.pellavia.www.company.mllx.api.entity;

/**
 * 采访节目: a web program shipped as a zip. A new version makes WebCacheHelper download downurl again.
 */
public class ProgramEntity {
    private int id;
    private String name;
    private int version;
    private String downurl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getVersion() {
        return version;
    }

    public String getDownurl() {
        return downurl;
    }
}
