/*
 * Declares a view that receives a DetailsMoreEntity and shows progress, content, error or empty
 * states, while the presenter side declares no methods at all.
 */
package com.pellavia.www.company.mllx.comm.contract.politics;

import com.pellavia.www.company.mllx.api.entity.DetailsMoreEntity;
import com.pellavia.www.company.mllx.base.BaseView;

public class DetailsMoreContract {

    public interface IPresenter {

    }

    public interface IView extends BaseView{
        void loadData(DetailsMoreEntity entity);

        void showProgress();

        void showContent();

        void showError();

        void showEmpty();
    }

}
