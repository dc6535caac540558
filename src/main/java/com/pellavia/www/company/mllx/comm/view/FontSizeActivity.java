/*
 * Lets the user pick one of four body-text sizes and saves the choice through SettingHelper. Each
 * row has two images, one shown when the row is selected and one when it is not. A click maps a
 * row to a size index, from 4 for the first row down to 1 for the fourth. setSize both redraws the
 * image pairs and stores that index. On start, initData reads the stored index and replays it
 * through setSize, so the marked row matches the saved value.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.utils.SettingHelper;

public class FontSizeActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.item1_select)
    ImageView item1_select;
    @BindView(R.id.item1_unselect)
    ImageView item1_unselect;
    @BindView(R.id.item2_select)
    ImageView item2_select;
    @BindView(R.id.item2_unselect)
    ImageView item2_unselect;
    @BindView(R.id.item3_select)
    ImageView item3_select;
    @BindView(R.id.item3_unselect)
    ImageView item3_unselect;
    @BindView(R.id.item4_select)
    ImageView
            item4_select;
    @BindView(R.id.item4_unselect)
    ImageView item4_unselect;

    @OnClick({R.id.back_img, R.id.item1, R.id.item2, R.id.item3, R.id.item4})
    public void onClick(View view) {
        // Row order runs opposite to the index (item1 is 4, item4 is 1), so any change to this
        // mapping must be matched in setSize's switch.
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.item1:
                setSize(4);
                break;
            case R.id.item2:
                setSize(3);
                break;
            case R.id.item3:
                setSize(2);
                break;
            case R.id.item4:
                setSize(1);
                break;
            default:
                break;
        }
    }

    /**
     * All eight images are first reset to the unselected state, so at most one row ever shows as
     * selected. An index outside 1..4 leaves every row unselected but is still saved. For example,
     * index 3 shows item2_select and hides item2_unselect.
     */
    private void setSize(int index) {
        item1_select.setVisibility(View.GONE);
        item2_select.setVisibility(View.GONE);
        item3_select.setVisibility(View.GONE);
        item4_select.setVisibility(View.GONE);
        item1_unselect.setVisibility(View.VISIBLE);
        item2_unselect.setVisibility(View.VISIBLE);
        item3_unselect.setVisibility(View.VISIBLE);
        item4_unselect.setVisibility(View.VISIBLE);
        switch (index) {
            case 4:
                item1_select.setVisibility(View.VISIBLE);
                item1_unselect.setVisibility(View.GONE);
                break;
            case 3:
                item2_select.setVisibility(View.VISIBLE);
                item2_unselect.setVisibility(View.GONE);
                break;
            case 2:
                item3_select.setVisibility(View.VISIBLE);
                item3_unselect.setVisibility(View.GONE);
                break;
            case 1:
                item4_select.setVisibility(View.VISIBLE);
                item4_unselect.setVisibility(View.GONE);
                break;
            default:
                break;

        }

        // Because saving happens here, the replay in initData writes back the same value it has
        // just read.
        SettingHelper.getInstance().setFontSize(index);

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        title_tv.setText("正文字号");
    }

    @Override
    public void initData() {
        // Whatever value SettingHelper returns drives the initial row highlight.
        int fontSize = SettingHelper.getInstance().getFontSize();
        setSize(fontSize);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zihao;
    }
}
