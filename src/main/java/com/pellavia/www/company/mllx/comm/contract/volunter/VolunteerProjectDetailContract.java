/*
 * Declares a view that receives a whole VolunteerProjectEntity through setData, while the
 * presenter side declares no methods.
 */
package com.pellavia.www.company.mllx.comm.contract.volunter;

import com.pellavia.www.company.mllx.api.entity.VolunteerProjectEntity;
import com.pellavia.www.company.mllx.base.BaseView;

/**
 * <b>类名称:</b>VolunteerProjectDetailContract<br>
 */
public class VolunteerProjectDetailContract {

    public interface IPresenter {
    }

    public interface IView extends BaseView {

        void setData(VolunteerProjectEntity volunteerProjectEntity);

    }

}
