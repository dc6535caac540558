/*
 * Declares a view that receives a VolunteerUserEntity together with a boolean state, while the
 * presenter side declares no methods.
 */
package com.pellavia.www.company.mllx.comm.contract.volunter;

import com.pellavia.www.company.mllx.api.entity.VolunteerUserEntity;
import com.pellavia.www.company.mllx.base.BaseView;

/**
 * <b>类名称:</b>VolunteerUserDataContract<br>
 */
public class VolunteerUserDataContract {

    public interface IPresenter {


    }

    public interface IView extends BaseView {
        void setInfo(VolunteerUserEntity data, boolean state);
    }

}
