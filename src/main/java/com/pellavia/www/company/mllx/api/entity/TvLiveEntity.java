package com.pellavia.www.company.mllx.api.entity;

/**
 * 电视/电台/公众号一项. TV rows use live_name and live_url, the others name and url.
 * select is local: the playing row.
 */
public class TvLiveEntity {
    private String name;
    private String live_name;
    private String live_url;
    private String url;
    private String logo;
    private boolean select;

    public String getName() {
        return name;
    }

    public String getLive_name() {
        return live_name;
    }

    public String getLive_url() {
        return live_url;
    }

    public String getUrl() {
        return url;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
