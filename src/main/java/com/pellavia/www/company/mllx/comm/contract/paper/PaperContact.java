/*
 * Pairs an empty presenter with a view that switches load states, receives a whole PaperEntity to
 * build its fragment, and sets a name.
 */
package com.pellavia.www.company.mllx.comm.contract.paper;

import com.pellavia.www.company.mllx.api.entity.PaperEntity;
import com.pellavia.www.company.mllx.base.BaseView;

public class PaperContact {
    public interface IPresenter {

    }

    public interface IView extends BaseView {

        void showProgress();

        void showContent();

        void showEmpty();

        void setFragment(PaperEntity entity);

        void showError();

        void setPagerName(String name);
    }
}
