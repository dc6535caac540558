/*
 * Shows a centered list dialog of report reasons for a news item or a comment. The reasons come
 * from AppConstant's URL data when onCreate runs, and a final "other" entry is appended. Picking a
 * listed reason dismisses the dialog and passes its text to the OnReportListener. Picking "other"
 * opens an InputDialog, whose non-empty text goes to the same listener. If the URL data is
 * missing, a GetUrlEvent is posted and the dialog is left without any content view.
 */
package com.pellavia.www.company.mllx.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrolor.CyroLor;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.constant.AppConstant;
import com.pellavia.www.company.mllx.event.GetUrlEvent;
import com.pellavia.www.company.mllx.weight.ItemClickProxy;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 文章 或者 评论的举报弹窗
 *
 */

public class ReportDialog extends Dialog {
    private List<String> items;
    private ReportAdapter adapter;
    /**
     * COMMENT selects the comment reasons, while NEWS and LINK both fall through to the news
     * reasons.
     */
    private ReportType type;//举报类型
    private Context mContext;
    /**
     * Read only in openInput, so it can be changed any time before the "other" entry is tapped.
     */
    private boolean isDark = false;//打开输入框时是否为夜间模式

    public void setDark(boolean dark) {
        isDark = dark;
    }

    private OnReportListener mOnReportListener;

    public void setOnReportListener(OnReportListener onReportListener) {
        mOnReportListener = onReportListener;
    }

    public enum ReportType {
        NEWS, COMMENT, LINK
    }

    public ReportDialog(Context context, ReportType type) {
        super(context, R.style.dialog);
        mContext = context;
        this.type = type;
        items = new ArrayList<>();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // Cleared first so the reasons are not appended a second time if init runs again.
        items.clear();
        // When URL data exists but has no report section, the list holds only the "other" entry.
        if (AppConstant.getUrls() != null) {
            if (AppConstant.getUrls().getReport() != null) {
                if (type == ReportType.COMMENT) {
                    items.addAll(AppConstant.getUrls().getReport().getComments());
                } else {
                    items.addAll(AppConstant.getUrls().getReport().getNews());
                }
            }
        } else {
            // Returns before setContentView, so the dialog shows no layout and no listener is
            // wired.
            EventBus.getDefault().post(new GetUrlEvent());
            return;
        }

        //添加 ‘其他’ 选项
        final String other = mContext.getString(R.string.report_other);
        items.add(other);

        View view = getLayoutInflater().inflate(R.layout.dialog_report_list, null, false);
        setContentView(view);

        Window window = this.getWindow();
        // Each row gets dip2px(42), capped at eight rows. Four entries give 4 × dip2px(42), while
        // twelve entries give 8 × dip2px(42), leaving the RecyclerView to scroll the rest.
        int heights = items.size() > 8 ? CyroLor.dip2px(42) * 8 : items.size() * CyroLor.dip2px(42);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is 70% of the screen width truncated to int; for example, 1080 gives 756.
        attributes.width = (int) (CyroLor.getScreenWidth() * 0.7);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(attributes);

        // The same width is set on the root view and as its minimum width, so the content fills
        // the window width set above.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                (int) (CyroLor.getScreenWidth() * 0.7),
                heights);
        lp.gravity = Gravity.CENTER;
        view.setLayoutParams(lp);
        view.setMinimumWidth((int) (CyroLor.getScreenWidth() * 0.7));
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ReportAdapter(mContext, items);
        recyclerView.setAdapter(adapter);
        // The dialog is dismissed before either branch runs. The choice is made by text, so a
        // server reason identical to the "other" label also opens the input box.
        adapter.setOnItemClickListener(new ItemClickProxy(position -> {
            dismiss();
            if (TextUtils.equals(other, adapter.getItem(position))) {//如果是其他，那么打开输入框
                openInput();
            } else {
                if (mOnReportListener != null)
                    mOnReportListener.OnReport(adapter.getItem(position));
            }
        }));
    }

    private void openInput() {
        InputDialog dialog = new InputDialog(mContext, isDark);
        // The input dialog closes on every confirm, but empty or null text is dropped without
        // calling the listener.
        dialog.setOnDialogClickListener((dialog1, content) -> {
            dialog1.dismiss();
            if (TextUtils.isEmpty(content)) return;

            if (mOnReportListener != null)
                mOnReportListener.OnReport(content);
        });
        dialog.show();
        dialog.setHintAndContent(mContext.getString(R.string.report_other_hint), "");
    }

    /*************************************************
     * 适配器
     ************************************************/
    private static class ReportAdapter extends RecyclerArrayAdapter<String> {
        public ReportAdapter(Context context) {
            super(context);
        }

        public ReportAdapter(Context context, List<String> list) {
            super(context, list);
        }

        /**
         * Every row gets a fresh ReportViewHolder that inflates item_dialog_report.
         */
        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new ReportViewHolder(parent);
        }
    }

    /*************************************************
     * 中间接口
     ************************************************/
    public interface OnReportListener {
        /**
         * Receives either the chosen reason text or the text typed after choosing "other".
         */
        void OnReport(String content);
    }

    /**
     * Public and static, with a package-visible field, so the generated binding class in this
     * package can assign text.
     */
    public static class ReportViewHolder extends BaseViewHolder<String> {
        @BindView(R.id.text)
        TextView text;

        public ReportViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_dialog_report);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(String data) {
            super.setData(data);
            // Null or empty data is shown as an empty string.
            text.setText(TextUtils.isEmpty(data) ? "" : data);
        }
    }
}
