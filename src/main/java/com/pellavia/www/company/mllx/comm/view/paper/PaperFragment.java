package com.pellavia.www.company.mllx.comm.view.paper;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.PaperEntity;
import com.pellavia.www.company.mllx.base.BaseFragment;
import com.pellavia.www.company.mllx.comm.contract.paper.PaperContact;
import com.pellavia.www.company.mllx.comm.presenter.paper.PaperPresenter;
import com.pellavia.www.company.mllx.event.PaperIndexEvent;
import com.pellavia.www.company.mllx.weight.MultiStateView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * One e-paper issue: its pages in a vertical pager (PagesFragment) or its catalog
 * (CatalogFragment), with the page chooser and the date picker. As a news column ("BOOLEAN" true)
 * it has no back button; "DATA" is the channel id and "ID" the paper id.
 */
public class PaperFragment extends BaseFragment<PaperPresenter> implements PaperContact.IView, PagesFragment.OnPagerSelectListener {

    /**
     * Screen width in pixels, sent with the paper request so the server sizes the page areas.
     */
    public static int screenW;

    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.page_tv)
    TextView page_tv;
    @BindView(R.id.catalog_tv)
    TextView catalog_tv;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.pages_container)
    FrameLayout pages_container;
    @BindView(R.id.catalog_container)
    FrameLayout catalog_container;

    /**
     * Pages of the shown issue, in pager order.
     */
    private final List<PaperEntity.DataBean.NewsBBean> pages = new ArrayList<>();

    public static BaseFragment getInstance(boolean isColumn, String channelId, String paperId) {
        PaperFragment fragment = new PaperFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("BOOLEAN", isColumn);
        bundle.putString("DATA", channelId);
        bundle.putString("ID", paperId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.back_img, R.id.date_tv, R.id.page_tv, R.id.catalog_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                killMyself();
                break;
            case R.id.date_tv:
                showDateDialog();
                break;
            case R.id.page_tv:
                showPageDialog();
                break;
            case R.id.catalog_tv:
                showCatalog(catalog_container.getVisibility() != View.VISIBLE);
                break;
        }
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_paper, null, false);
    }

    @Override
    protected void initData() {
        screenW = getResources().getDisplayMetrics().widthPixels;
        mPresenter = new PaperPresenter(this, getArguments());
        back_img.setVisibility(mPresenter.isColumn() ? View.GONE : View.VISIBLE);
        // view state 1: error view, tapping it retries
        multiStateView.getView(1).setOnClickListener(v -> {
            showProgress();
            mPresenter.loadData();
        });
        showProgress();
        mPresenter.loadData();
    }

    /**
     * An issue picked by date; the picker starts at today.
     */
    private void showDateDialog() {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                mPresenter.setDate(String.format(Locale.US, "%d-%02d-%02d", year, month + 1, day));
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * The page names; the chosen page is shown through PaperIndexEvent, which PagesFragment follows.
     */
    private void showPageDialog() {
        if (pages.isEmpty()) return;
        String[] names = new String[pages.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = "" + pages.get(i).getName();
        }
        new AlertDialog.Builder(getContext())
                .setItems(names, (dialog, which) -> {
                    showCatalog(false);
                    EventBus.getDefault().post(new PaperIndexEvent(which));
                })
                .show();
    }

    private void showCatalog(boolean show) {
        catalog_container.setVisibility(show ? View.VISIBLE : View.GONE);
        pages_container.setVisibility(show ? View.GONE : View.VISIBLE);
        catalog_tv.setText(show ? "版面" : "目录");
    }

    /**
     * State numbers: 0 content, 1 error, 2 empty, 3 progress.
     */
    @Override
    public void showProgress() {
        multiStateView.setViewState(3);
    }

    @Override
    public void showContent() {
        multiStateView.setViewState(0);
    }

    @Override
    public void showEmpty() {
        multiStateView.setViewState(2);
    }

    @Override
    public void showError() {
        multiStateView.setViewState(1);
    }

    /**
     * Replaces the pages and the catalog with the issue's. Page pictures are full addresses, so
     * no base address is handed on.
     */
    @Override
    public void setFragment(PaperEntity entity) {
        pages.clear();
        ArrayList<PaperEntity.Data2Bean> catalog = new ArrayList<>();
        String name = "";
        if (entity != null) {
            if (entity.getData() != null) {
                name = entity.getData().getPaperName();
                if (entity.getData().getNewsB() != null) pages.addAll(entity.getData().getNewsB());
            }
            if (entity.getData2() != null) catalog.addAll(entity.getData2());
        }
        setPagerName(name);
        page_tv.setText(pages.isEmpty() ? "" : "" + pages.get(0).getName());
        showCatalog(false);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.pages_container, PagesFragment.getInstance("", new ArrayList<>(pages)))
                .replace(R.id.catalog_container, CatalogFragment.getInstance("", catalog))
                .commitAllowingStateLoss();
    }

    @Override
    public void setPagerName(String name) {
        title_tv.setText(name == null ? "" : name);
    }

    /**
     * From PagesFragment: the page now shown.
     */
    @Override
    public void onSelect(int position) {
        if (position >= 0 && position < pages.size()) {
            page_tv.setText("" + pages.get(position).getName());
        }
    }
}
