/*
 * Bundles a news list reply, the detail replies for its items and a list of image strings into one
 * Serializable object.
 */
package com.pellavia.www.company.mllx.api.entity;

import java.io.Serializable;
import java.util.List;

public class OfflineListEntity implements Serializable {

    public NewsListBean list;
    public List<NewsDetailBean> contentList;
    public List<String> listImgs;
}
