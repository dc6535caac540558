/*
 * Drives a volunteer punch screen where the presenter holds the logic and calls back into these
 * view methods. initView picks the title from the TYPE extra, initData starts loading, and the
 * presenter answers with one of several calls. It can call setInfo with two arguments for the
 * start state or three arguments, including an end time, for the completed record. It can also
 * call setMessage, or shoError, which ends the activity once its dialog closes. When the presenter
 * calls scan, ScanActivity is started for result with request code 2, and a successful result goes
 * back through doPunch.
 */
package com.pellavia.www.company.mllx.comm.view.volunter;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.volunter.VolunteerPunchContract;
import com.pellavia.www.company.mllx.comm.presenter.volunter.VolunteerPunchPresenter;
import com.pellavia.www.company.mllx.comm.view.ScanActivity;
import com.pellavia.www.company.mllx.utils.VolunteerUserHelper;

public class VolunteerPunchActivity extends BaseActivity<VolunteerPunchPresenter> implements VolunteerPunchContract.IView {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.punch_serve_time_tv)
    TextView punch_serve_time_tv;
    @BindView(R.id.punch_start_ly)
    LinearLayout punch_start_ly;
    @BindView(R.id.punch_detail_ly)
    LinearLayout punch_detail_ly;
    @BindView(R.id.button_ly)
    LinearLayout button_ly;
    @BindView(R.id.punch_status_tv)
    TextView punch_status_tv;

    @BindView(R.id.message_ly)
    LinearLayout message_ly;
    @BindView(R.id.message_tv)
    TextView message_tv;

    @BindView(R.id.punch_title_tv)
    TextView punch_title_tv;
    @BindView(R.id.start_time_tv)
    TextView start_time_tv;

    @BindView(R.id.punch_detail_title_tv)
    TextView punch_detail_title_tv;
    @BindView(R.id.punch_start_time_tv)
    TextView punch_start_time_tv;
    @BindView(R.id.punch_end_time_tv)
    TextView punch_end_time_tv;
    @BindView(R.id.punch_detail_time_tv)
    TextView punch_detail_time_tv;

    @BindView(R.id.reset_punch_tv)
    TextView reset_punch_tv;
    @BindView(R.id.punch_exit_tv)
    TextView punch_exit_tv;


    /**
     * reset_punch_tv maps to option 0 and punch_exit_tv to option 1. The highlight is changed
     * first, then the same index is passed to the presenter.
     */
    @OnClick({R.id.back_img, R.id.reset_punch_tv, R.id.punch_exit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.reset_punch_tv:
                select(0);
                mPresenter.punch(0);
                break;
            case R.id.punch_exit_tv:
                select(1);
                mPresenter.punch(1);
                break;
        }
    }

    /**
     * Resets both buttons to the unselected background and text colour, then highlights one of
     * them. A value of 0 picks reset_punch_tv, and any other value, such as 1, picks
     * punch_exit_tv, so exactly one button is highlighted after each call.
     */
    private void select(int position) {
        reset_punch_tv.setBackgroundResource(R.drawable.volunteer_innews_unselect);
        reset_punch_tv.setTextColor(ContextCompat.getColor(this, R.color.media_item_text_color));

        punch_exit_tv.setBackgroundResource(R.drawable.volunteer_innews_unselect);
        punch_exit_tv.setTextColor(ContextCompat.getColor(this, R.color.media_item_text_color));

        switch (position) {
            case 0:
                reset_punch_tv.setBackgroundResource(R.drawable.volunteer_innews_select);
                reset_punch_tv.setTextColor(ContextCompat.getColor(this, R.color.night_white));
                break;
            default:

                punch_exit_tv.setBackgroundResource(R.drawable.volunteer_innews_select);
                punch_exit_tv.setTextColor(ContextCompat.getColor(this, R.color.night_white));
                break;
        }
    }


    @Override
    public void initPresenter() {
        mPresenter = new VolunteerPunchPresenter(this, getIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_volunteer_punch;
    }

    @Override
    public void initView() {
        // A missing TYPE extra defaults to 1, which gives the sign-in title; any other value, for
        // example 2, gives the sign-out title.
        final int type = getIntent().getIntExtra("TYPE", 1);
        title_tv.setText(type == 1 ? "签到打卡" : "签退打卡");
    }

    @Override
    public void initData() {
        mPresenter.loadData();
    }


    @Override
    public void setMessage(String message) {
        message_ly.setVisibility(View.VISIBLE);
        // Prefixing an empty string keeps setText from receiving a null reference, so a null
        // message shows as the text null.
        message_tv.setText("" + message);
    }

    @Override
    public void setInfo(String title, String start_time) {
        // The title and start time are passed into format resources. The empty-string prefix turns
        // a null value into the text null instead of passing null as the format argument.
        punch_title_tv.setText(getString(R.string.bianmin_title, "" + title));
        start_time_tv.setText(getString(R.string.bianmin_startqiantui, "" + start_time));

        punch_status_tv.setText(R.string.bianmin_qiandao);

        // Shows the serve-time text, the option buttons and the start panel: the state from which
        // a punch option can be chosen.
        punch_serve_time_tv.setVisibility(View.VISIBLE);
        button_ly.setVisibility(View.VISIBLE);
        punch_start_ly.setVisibility(View.VISIBLE);
    }

    @Override
    public void shoError(String error) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(error);
        // The dialog is not cancelable, so back presses and outside taps cannot close it. The
        // confirm button's dismiss is the only way out, and it fires the dismiss listener that
        // finishes the activity.
        builder.setCancelable(false);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void setInfo(String title, String start_time, String end_time) {
        punch_detail_title_tv.setText(getString(R.string.bianmin_title, "" + title));
        punch_start_time_tv.setText(getString(R.string.bianmin_startqiantui, "" + start_time));
        punch_end_time_tv.setText(getString(R.string.bianmin_endqiantui, "" + end_time));
        // The duration is computed only when both times are non-empty; otherwise
        // punch_detail_time_tv keeps whatever text it already had.
        if (!TextUtils.isEmpty(start_time) && !TextUtils.isEmpty(end_time)) {
            punch_detail_time_tv.setText(VolunteerUserHelper.getDistanceTime(start_time, end_time));
        }
        punch_status_tv.setText(R.string.bianmin_qiantuii);

        punch_serve_time_tv.setVisibility(View.GONE);
        // INVISIBLE hides the button row but keeps its space in the layout, whereas GONE removes
        // the serve-time text entirely.
        button_ly.setVisibility(View.INVISIBLE);
        punch_detail_ly.setVisibility(View.VISIBLE);
    }

    @Override
    public void scan(int type) {
        Intent intent = new Intent(this, ScanActivity.class);
        // The type travels as a String under the dop key; type 1, for example, becomes "1".
        intent.putExtra("dop", "" + type);
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 2 that finished with RESULT_OK reaches the presenter, so
        // a cancelled scan sends no punch.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            mPresenter.doPunch(data);
        }
    }
}
