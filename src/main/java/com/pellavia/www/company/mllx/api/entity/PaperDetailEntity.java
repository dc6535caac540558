package com.pellavia.www.company.mllx.api.entity;

/**
 * 报纸文章详情. result is the article HTML.
 * collect is a local copy that PaperDetailPresenter flips after add/delete collect succeeds.
 */
public class PaperDetailEntity {
    private String title;
    private String result;
    private boolean collect;
    private ServerShareEntity share;

    public String getTitle() {
        return title;
    }

    public String getResult() {
        return result;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public ServerShareEntity getShare() {
        return share;
    }
}
