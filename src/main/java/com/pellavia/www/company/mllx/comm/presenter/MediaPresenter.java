/*
 * Loads a list of media entries from the API and shows them in a recycler list whose rows open the
 * tapped entry. initAdapter creates the adapter and hands it to the view. getData shows progress
 * and starts the menu request, whose observer refills that adapter, so initAdapter has to run
 * before a result arrives. Each row is a MediaHolder that shows the entry's name and a small
 * picture.
 */
package com.pellavia.www.company.mllx.comm.presenter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.cyrolor.CyroLor;
import com.cyrolor.retrofit2.WrapperRspEntity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.ApiHelper;
import com.pellavia.www.company.mllx.api.entity.AllMediaEntity;
import com.pellavia.www.company.mllx.api.entity.MediaTitleEntity;
import com.pellavia.www.company.mllx.base.BaseModel;
import com.pellavia.www.company.mllx.base.BasePresenter;
import com.pellavia.www.company.mllx.comm.ActivitySwitch;
import com.pellavia.www.company.mllx.comm.contract.MediaContract;
import com.pellavia.www.company.mllx.image.GlideApp;
import com.pellavia.www.company.mllx.weight.ItemClickProxy;

import java.util.List;

import rx.Observer;

public class MediaPresenter extends BasePresenter<BaseModel, MediaContract.IView> implements MediaContract.IPresenter {

    public MediaPresenter(MediaContract.IView iView) {
        super(iView);
    }

    /**
     * Null until initAdapter runs; menuObserver and the click listener both read it.
     */
    private MediaAdapter adapter;

    @Override
    public void initAdapter(final Context context) {
        adapter = new MediaAdapter(context);
        mRootView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickProxy(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked position is mapped back to its entity through the same adapter that
                // holds the loaded list.
                ActivitySwitch.startMedia(context,adapter.getItem(position));
            }
        }));
    }

    public void getData() {
        // The progress state stays until menuObserver's onNext or onError switches the view to
        // empty, content or error.
        mRootView.showProgress();
        addSubscrebe(ApiHelper.getMediaMenu(menuObserver));
    }

    public class MediaAdapter extends RecyclerArrayAdapter<AllMediaEntity> {
        public MediaAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new MediaHolder(parent);
        }
    }

    public class MediaHolder extends BaseViewHolder<AllMediaEntity> {
        @BindView(R.id.item_media_roundImage)
        ImageView item_media_roundImage;
        @BindView(R.id.item_media_text)
        TextView item_media_text;

        public MediaHolder(ViewGroup parent) {
            super(parent, R.layout.item_media);
            // Fills the @BindView fields through the generated MediaHolder binding, so setData can
            // use them.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(AllMediaEntity data) {
            super.setData(data);
            // Concatenating with an empty string turns a null name into the text "null" instead of
            // passing null.
            item_media_text.setText(data.name + "");
            // The image is requested at a square size of 20 dp on each side, converted to pixels
            // by CyroLor.dip2px.
            RequestOptions options = new RequestOptions().fitCenter().centerCrop().override(CyroLor.dip2px(20), CyroLor.dip2px(20));
            GlideApp.with(getContext()).load(data.pic + "").apply(options).into(item_media_roundImage);
        }
    }

    private Observer<WrapperRspEntity<List<AllMediaEntity>>> menuObserver = new Observer<WrapperRspEntity<List<AllMediaEntity>>>() {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            mRootView.showError();
        }

        @Override
        public void onNext(WrapperRspEntity<List<AllMediaEntity>> entity) {
            // The old rows are cleared first, so neither an empty result nor a new list leaves
            // stale entries behind.
            adapter.clear();
            // A null list and an empty list both lead to the empty state; only a non-empty list is
            // added and shown as content.
            if (entity.getData() == null || entity.getData().isEmpty()) {
                mRootView.showEmpty();
            } else {
                adapter.addAll(entity.getData());
                mRootView.showContent();
            }
        }
    };

    private Observer<WrapperRspEntity<MediaTitleEntity>> titleObserver = new Observer<WrapperRspEntity<MediaTitleEntity>>() {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(WrapperRspEntity<MediaTitleEntity> entity) {
            // entity.getData() is read without a null check, and a null name is shown as "null".
            mRootView.setMediaTitle(entity.getData().name + "");
        }
    };
}
