/*
 * Lets a volunteer write a review of a project, optionally with images, and submit it. The project
 * id comes from the launching intent's "pid" extra, which
 * VolunteerProjectDetailPresenter.startComment supplies. The image adapter holds path strings:
 * addAll replaces them and a tap removes one. commit checks the text, compresses each image in a
 * TaskScheduler background task, and then posts the text and files. The observer closes the screen
 * on success.
 */
package com.pellavia.www.company.mllx.comm.presenter.volunter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyrolor.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.adapter.ImageAdapter;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.contract.volunter.VolunteerProjectCommentContract;
import com.pellavia.www.company.mllx.utils.BitmapHelper;
import com.pellavia.www.company.mllx.utils.UserHelper;
import com.silencedut.taskscheduler.Task;
import com.silencedut.taskscheduler.TaskScheduler;

import java.io.File;
import java.util.List;

import rx.Observer;

public class VolunteerProjectCommentPresenter extends BasePresenter<BaseModel, VolunteerProjectCommentContract.IView>
        implements VolunteerProjectCommentContract.IPresenter {

    private ImageAdapter adapter;
    private String pid;

    public VolunteerProjectCommentPresenter(VolunteerProjectCommentContract.IView rootView, Intent intent) {
        super(rootView);
        pid = intent.getStringExtra("pid");
    }

    @Override
    public void initAdapter(Context context) {
        adapter = new ImageAdapter(context);
        mRootView.setAdapter(adapter);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                adapter.remove(position);
            }
        });
    }

    /**
     * The list is cleared before adding, so the adapter mirrors exactly the latest selection
     * passed in.
     */
    public void addAll(List<String> data) {
        adapter.clear();
        adapter.addAll(data);
    }


    public void commit(final Context context) {
        final String content = mRootView.getContent();
        if (TextUtils.isEmpty(content)) {
            mRootView.showMessage("请输入点评");
            return;
        }
        mRootView.showLoading(R.string.upload_loading);
        TaskScheduler.execute(new Task<File[]>() {
            @Override
            public File[] doInBackground() throws InterruptedException {
                // The array length equals the adapter count, so with no images an empty array is
                // still sent with the comment.
                File[] files = new File[adapter.getCount()];
                for (int i = 0; i < adapter.getCount(); i++) {
                    String path = adapter.getItem(i);

                    // replace drops every "file:" occurrence; for example "file:/sdcard/a.jpg"
                    // becomes "/sdcard/a.jpg", a plain path for compression.
                    if (path.contains("file:")) path = path.replace("file:", "");

                    // The path returned by BitmapHelper.compressBitmap, called with 200, 200 and
                    // false, is what gets uploaded, not the original path.
                    String tempPath = BitmapHelper.compressBitmap(context, path, 200, 200, false);

                    File file = new File(tempPath);
                    files[i] = file;
                }
                return files;
            }

            @Override
            public void onSuccess(File[] result) {
                addSubscrebe(ApiHelper.volunteerProjectComment("" + UserHelper.getInstance().getLogin().getThirdUid(),
                        pid, content, result, observer));
            }
        });
    }

    private Observer<WrapperRspEntity> observer = new Observer<WrapperRspEntity>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Loading is hidden only on this error path; on success, onNext closes the screen
            // instead.
            mRootView.hideLoading();
            mRootView.showMessage(e.getMessage());

        }

        @Override
        public void onNext(WrapperRspEntity entity) {
            mRootView.showMessage("发表成功");
            mRootView.killMyself();
        }
    };
}
