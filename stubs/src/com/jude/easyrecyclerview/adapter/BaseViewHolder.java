// Stand-in for EasyRecyclerView's BaseViewHolder (com.jude.easyrecyclerview), not served: a
// RecyclerView.ViewHolder that inflates its row and is handed its data by RecyclerArrayAdapter.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of a RecyclerArrayAdapter. The adapter calls setData with the row's item on every
 * bind.
 */
public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    /** The adapter that created this holder; set by RecyclerArrayAdapter. */
    RecyclerView.Adapter<?> ownerAdapter;

    BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** Inflates res into parent's context, without attaching it (the RecyclerView does that). */
    public BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    /** Shows data in the row. Subclasses fill their views; the base has nothing to show. */
    public void setData(M data) {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(@IdRes int id) {
        return (T) itemView.findViewById(id);
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    /** The adapter this holder belongs to, or null before an adapter has created it. */
    @SuppressWarnings("unchecked")
    protected <A extends RecyclerView.Adapter> A getOwnerAdapter() {
        return (A) ownerAdapter;
    }
}
