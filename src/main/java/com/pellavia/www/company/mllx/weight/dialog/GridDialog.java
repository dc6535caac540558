/*
 * Shows a list of titled items as a grid or a single column near the top of the screen and lets
 * the user pick one. The constructor builds the views, adapter and window size at once, so the
 * list and column count are fixed there. Each click clears every item's isSelected flag, marks the
 * tapped one, redraws, and passes the position to the select listener; setSelect does the same
 * clearing without notifying. Selected items draw in colorAccent, the others in gray.
 */
package com.pellavia.www.company.mllx.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrolor.CyroLor;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.pellavia.www.company.mllx.R;

import java.util.List;

public class GridDialog extends Dialog {

    private List<ItemEntity> entities;
    /**
     * The constructor always overwrites this default with its argument.
     */
    private int columnNum = 4;//默认显示几列
    private OnSelectListener mOnSelectListener;
    /**
     * Start 32dp below the top edge, horizontally centred, unless changed.
     */
    private int x = 0, y = CyroLor.dip2px(32);
    private int width;
    private GridAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * init and setLayoutParams run here using the x, y and width in effect now, so setX, setY and
     * setWidth only move or resize the window if setLayoutParams is called again afterwards.
     */
    public GridDialog(Context context, List<ItemEntity> entities, int columnNum) {
        super(context);
        this.entities = entities;
        this.columnNum = columnNum;
        width = CyroLor.getScreenWidth();
        init(context);

    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

    public GridDialog setX(int x) {
        this.x = x;
        return this;
    }

    public GridDialog setY(int y) {
        this.y = y;
        return this;
    }

    public GridDialog setWidth(int w) {
        this.width = w;
        return this;
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_grid, null);
        recyclerView = view.findViewById(R.id.recycler_view);
        // Must come before setContentView, which Android requires for window features.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题
        adapter = new GridAdapter(context, entities);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Keeps a single selection by clearing every flag before marking the tapped item.
                for (int i = 0; i < adapter.getCount(); i++) {
                    adapter.getItem(i).isSelected = false;
                }
                adapter.getItem(position).isSelected = true;
                adapter.notifyDataSetChanged();
                if (mOnSelectListener != null)
                    mOnSelectListener.onSelect(position);

            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(context, columnNum));
        recyclerView.setAdapter(adapter);
        // Only the single-column list gets a 1px divider between rows.
        if (columnNum == 1) {
            DividerDecoration dividerDecoration = new DividerDecoration(
                    ContextCompat.getColor(context, R.color.mine_line_color), 1);
            recyclerView.addItemDecoration(dividerDecoration);
        }
        this.setContentView(view);
        this.setLayoutParams();
    }

    public void setSelect(int position) {
        for (int i = 0; i < adapter.getCount(); i++) {
            adapter.getItem(i).isSelected = false;
        }
        // An out-of-range position such as -1 leaves nothing selected, which clears the selection.
        if (position >= 0 && position <= adapter.getCount() - 1)
            adapter.getItem(position).isSelected = true;
        adapter.notifyDataSetChanged();
    }


    /**
     * Public so the caller can reapply x, y and width after the setters.
     */
    public void setLayoutParams() {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        lp.x = x; // 新位置X坐标
        lp.y = y;
        lp.width = width;
        if (columnNum == 1) {
            //展示1列
            int height = adapter.getCount() * CyroLor.dip2px(50);
            // A list taller than the screen is cut to screen height minus 80dp; a single item's
            // 50dp is raised to the 75dp minimum.
            lp.height = height > CyroLor.getScreenHeight() ? CyroLor.getScreenHeight() - CyroLor.dip2px(80) : height;
            if (lp.height <= CyroLor.dip2px(75))
                lp.height = CyroLor.dip2px(75);
        } else
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    public static class ItemEntity {
        public String title;

        public boolean isSelected = false;
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }

    public class GridAdapter extends RecyclerArrayAdapter<ItemEntity> {

        public GridAdapter(Context context, List<ItemEntity> objects) {
            super(context, objects);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new GridViewHolder(parent);
        }
    }


    public class GridViewHolder extends BaseViewHolder<ItemEntity> {
        @BindView(R.id.title_tv)
        TextView title_tv;

        public GridViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_grid);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(ItemEntity data) {
            super.setData(data);
            // Concatenating with "" shows a null title as the text "null".
            title_tv.setText("" + data.title);
            if (data.isSelected)
                title_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            else
                title_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.pager_textcolor_gray));
        }
    }
}
