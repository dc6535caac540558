/*
 * Drives an activity-center screen that shows a local HTML page and a paged list of JSON results.
 * loadAssets reads activity.html from the app assets in a TaskScheduler background task. It hands
 * the text to the view's loadDataWithBaseURL, or null if the read fails or the file is empty. The
 * observer handles list pages, and the page counter decides whether the view is told a result is a
 * first load or an appended one. getData(true) resets that counter to 1 before a first-page load.
 */
package com.pellavia.www.company.mllx.comm.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.HtmlUtils;
import com.pellavia.www.company.mllx.comm.contract.ActivityCenterContract;
import com.silencedut.taskscheduler.Task;
import com.silencedut.taskscheduler.TaskScheduler;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;

public class ActivityCenterPresenter extends BasePresenter<BaseModel, ActivityCenterContract.IView> implements ActivityCenterContract.IPresenter {

    /**
     * Page number of the next expected result; it starts at 1 and advances after every delivered
     * page.
     */
    private int page = 1;

    public ActivityCenterPresenter(ActivityCenterContract.IView view) {
        super(view);
    }

    private Observer<String> observer = new Observer<String>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            mRootView.hideLoading();
            mRootView.showMessage(e.getMessage());
        }

        @Override
        public void onNext(String list) {
            // Page 1 is tagged "cvcallback" and any later page "loadmore", telling the view which
            // kind of load this result is.
            String type = "loadmore";
            if (page == 1) {
                type = "cvcallback";
            }
            try {
                JSONObject object = new JSONObject(list);
                // Fewer than 10 items in the data array, for example 7, means no further page
                // exists, so load-more is stopped. Malformed JSON or a missing data array skips
                // this check, but the raw text is still passed on.
                int count = object.getJSONArray("data").length();
                if (count < 10) {
                    mRootView.stopMore();
                }
            } catch (JSONException e) {

            }
            mRootView.loadList(list, type);
            page++;
            mRootView.hideLoading();
        }
    };

    public void getData(boolean isPageOne) {
        if (isPageOne) {
            page = 1;
        }
    }

    public void loadAssets(final Context context) {
        TaskScheduler.execute(new Task<String>() {
            @Override
            public String doInBackground() throws InterruptedException {
                try {
                    String content = HtmlUtils.inputStream2String(context.getAssets().open("activity.html"));
                    if (!TextUtils.isEmpty(content)) {
                        return content;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Null reaches onSuccess, so the view can be handed null html.
                return null;
            }

            @Override
            public void onSuccess(String html) {
                mRootView.loadDataWithBaseURL(html);
            }
        });
    }
}
