/*
 * Feedback form where the user enters a phone number and a message, and the menu button asks
 * IdeaPresenter to commit. The presenter is built with this activity as its IdeaContract.IView.
 * commit takes no arguments, and the inputs are offered through getPhone and getContent, which
 * read the edit fields each time they are called. A text watcher keeps a character count label in
 * step with the content field.
 */
package com.pellavia.www.company.mllx.comm.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.base.BaseActivity;
import com.pellavia.www.company.mllx.comm.contract.IdeaContract;
import com.pellavia.www.company.mllx.comm.presenter.IdeaPresenter;

public class IdeaActivity extends BaseActivity<IdeaPresenter> implements IdeaContract.IView {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.menu_tv)
    TextView menu_tv;
    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.edt_content)
    EditText edt_content;
    @BindView(R.id.tv_cont)
    TextView tv_cont;

    @OnClick({R.id.menu_tv, R.id.back_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                // Back closes the screen with finish directly rather than going through
                // onBackPressed.
                finish();
                break;
            case R.id.menu_tv:
                // mPresenter is the instance created in initPresenter.
                mPresenter.commit();
                break;
            default:
                break;
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new IdeaPresenter(this);
    }

    @Override
    public void initView() {
        title_tv.setText("意见反馈");
        menu_tv.setText("提交");
        // The menu text starts out hidden in the shared title bar, so it is restyled and made
        // visible here to act as the submit button.
        menu_tv.setTextColor(ContextCompat.getColor(this, R.color.factColor));
        menu_tv.setTextSize(16);
        menu_tv.setVisibility(View.VISIBLE);

        edt_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length comes from the whole field through getContent rather than from the
                // arguments. For example, after typing "abc" the label is formatted with 3.
                tv_cont.setText(getString(R.string.idea_content_length, getContent().length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The watcher only fires on later edits, so the label's starting count of 0 is set once
        // here.
        tv_cont.setText(getString(R.string.idea_content_length, 0));
    }

    @Override
    public void initData() {
    }

    @Override
    public String getPhone() {
        return edt_phone.getText().toString();
    }

    @Override
    public String getContent() {
        // Reads the current field text on each call; nothing is cached.
        return edt_content.getText().toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_idea;
    }

}
