/*
 * Declares a view that loads a data string, shows four states, reports and sets a scroll flag,
 * sets collect, and takes a News2DetailEntity.VideoEntity; the presenter interface is empty.
 */
package com.pellavia.www.company.mllx.comm.contract;

import com.pellavia.www.company.mllx.api.entity.News2DetailEntity;
import com.pellavia.www.company.mllx.base.BaseView;

public class VideoContentContract {
    public interface IPresenter {

    }

    public interface IView extends BaseView {

        void loadDataWithBaseURL(String data);

        void showProgress();

        void showEmpty();

        void showError();

        void showContent();

        boolean isScroll();

        void callScroll(boolean isScroll);

        void setVideo(News2DetailEntity.VideoEntity video);

        void setCollect(boolean isCollect);

    }
}
