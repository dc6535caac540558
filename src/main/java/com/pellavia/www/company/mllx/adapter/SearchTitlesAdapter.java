package com.pellavia.www.company.mllx.adapter;

/**
 * Tabs of the search results screen, one per result type in page order: news (type 1), video
 * (type 2) and special (type 3). Drawn like the message tabs.
 */
public class SearchTitlesAdapter extends MessageTitlesAdapter {

    public SearchTitlesAdapter() {
        getAll().add("新闻");
        getAll().add("视频");
        getAll().add("专题");
    }
}
