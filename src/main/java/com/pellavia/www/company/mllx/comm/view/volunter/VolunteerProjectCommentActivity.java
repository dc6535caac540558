/*
 * Lets the user review a volunteer project. The presenter is built from the launching Intent and
 * owns the picture list, its adapter and the sending. The activity only lays out the views and
 * reports the typed text. initView calls into mPresenter, so initPresenter must have run before
 * it.
 */
package com.pellavia.www.company.mllx.comm.view.volunter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.volunter.VolunteerProjectCommentContract;
import com.pellavia.www.company.mllx.comm.presenter.volunter.VolunteerProjectCommentPresenter;
import com.pellavia.www.company.mllx.image.MediaPicker;

import java.util.ArrayList;

/**
 * Review of a volunteer project ("pid" extra): a text and up to nine pictures, sent from the title
 * bar. Tapping a picture removes it.
 */
public class VolunteerProjectCommentActivity extends BaseActivity<VolunteerProjectCommentPresenter> implements VolunteerProjectCommentContract.IView {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.menu_tv)
    TextView menu_tv;
    @BindView(R.id.edt_content)
    EditText edt_content;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * A single handler serves all three bound views and tells them apart by view id.
     */
    @OnClick({R.id.back_img, R.id.menu_tv, R.id.tv_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.menu_tv:
                // The presenter receives the activity itself, which lets it read the text back
                // through getContent when sending.
                mPresenter.commit(this);
                break;
            // Opens the picker for images only, with the camera allowed and a cap of nine per
            // pick.
            case R.id.tv_image:
                // The new selection replaces the pictures shown.
                MediaPicker.picker(MediaPicker.Builder.create(this).capture(true).maxSelectable(9)
                        .type(MediaPicker.TYPE_IMAGE), new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        // A cancelled or empty pick leaves the current pictures untouched.
                        if (paths != null && !paths.isEmpty()) {
                            mPresenter.addAll(paths);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void initPresenter() {
        // The view and the launching Intent go to the presenter together.
        mPresenter = new VolunteerProjectCommentPresenter(this, getIntent());
    }

    @Override
    public void initView() {
        // Both texts are fixed; the menu text is the send button.
        title_tv.setText("项目点评");
        menu_tv.setText("发表");
        // Pictures are laid out three per row.
        recycler_view.setLayoutManager(new GridLayoutManager(this, 3));
        // The presenter creates the adapter, and setAdapter below is the view method that attaches
        // one to the list.
        mPresenter.initAdapter(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setAdapter(RecyclerArrayAdapter<?> adapter) {
        recycler_view.setAdapter(adapter);
    }

    @Override
    public String getContent() {
        // Returns the text exactly as typed, neither trimmed nor checked, so it may be empty.
        return edt_content.getText().toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_volunteer_project_comment;
    }
}
