/*
 * Declares a view that shows content from a url, progress as current and total sizes with a type,
 * an empty state and an error with a type; the presenter interface is empty.
 */
package com.pellavia.www.company.mllx.comm.contract;

import com.pellavia.www.company.mllx.base.BaseView;

public class SuperWebContract {
    /**
     * These three distinct values, 0, 1 and 2, sit beside showProgress and showError, which take a
     * plain int type; nothing in the interface restricts callers to them.
     */
    public static final int DOWNLOADING_TYPE = 1;
    public static final int UNZIPPING_TYPE = 2;
    public static final int GET_TYPE = 0;

    public interface IPresenter {

    }

    public interface IView extends BaseView {

        void showContent(String url);

        void showProgress(int currentSize, int totalSize, int type);

        void showEmpty();

        void showError(int type);
    }
}
