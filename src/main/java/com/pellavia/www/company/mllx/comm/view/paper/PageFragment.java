/*
 * Shows one newspaper page as an image with tappable article regions, and opens the tapped
 * article's detail screen. The presenter loads the image URL and the region list from the fragment
 * arguments. A shimmer skeleton covers the container from initData until the image loads or fails.
 * Tap points from the map view reach mHandel as messages. mHandel tests each point against the
 * presenter's area paths and opens the first hit, at most once per MIN_CLICK_DELAY_TIME
 * milliseconds. The region is highlighted even when that time limit blocks the open.
 */
package com.pellavia.www.company.mllx.comm.view.paper;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.PaperEntity;
import com.pellavia.www.company.mllx.base.BaseFragment;
import com.pellavia.www.company.mllx.base.BasePagerFragment;
import com.pellavia.www.company.mllx.comm.contract.paper.PageContract;
import com.pellavia.www.company.mllx.comm.presenter.paper.PagePresenter;
import com.pellavia.www.company.mllx.image.GlideApp;
import com.pellavia.www.company.mllx.weight.paper.MapArea;
import com.pellavia.www.company.mllx.weight.paper.MapAreaView;
import com.pellavia.www.company.mllx.weight.paper.MapPoint;
import com.silencedut.taskscheduler.TaskScheduler;

import java.util.Calendar;

public class PageFragment extends BasePagerFragment<PagePresenter> implements PageContract.IView {

    @BindView(R.id.paper_pic)
    MapAreaView mapView;
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Reused for the bounds of each area path and cleared before each one, so no bounds carry over
     * between areas.
     */
    private RectF mPathRectF = new RectF();
    /**
     * Minimum gap in milliseconds between two accepted article opens.
     */
    public int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Time of the last accepted open. It starts at 0, so the first tap always passes the time
     * check.
     */
    private long lastClickTime = 0;
    private SkeletonScreen skeletonScreen;
    /**
     * 打开文章
     */
    private Handler mHandel = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A null or missing point is ignored.
            MapPoint point = (MapPoint) msg.obj;
            if (point == null) {
                return;
            }
            // Areas are tested in the presenter's order, so where regions overlap the first listed
            // one wins.
            for (MapArea area : mPresenter.getMapArea()) {
                mPathRectF.setEmpty();
                Path tempPath = area.getPath();
                tempPath.computeBounds(mPathRectF, true);
                Region re = new Region();
                // Region.setPath needs a clip region. Using the path's own bounds, cut to whole
                // pixels, makes the region match the path's shape.
                re.setPath(tempPath, new Region((int) mPathRectF.left, (int) mPathRectF.top, (int) mPathRectF.right, (int) mPathRectF.bottom));
                // The tap coordinates are cut to int, so they must be in the same coordinate space
                // as the area paths.
                int px = (int) point.getX();
                int py = (int) point.getY();
                if (re.contains(px, py)) {
                    // The hit region is highlighted even when the time check below stops the open.
                    mapView.setClickPath(tempPath);
                    long time = Calendar.getInstance().getTimeInMillis();
                    // Example: with the last open at 10000 ms, a tap at 11200 ms passes (1200 >
                    // 1000) and opens the article. A tap at 10800 ms only highlights, and the loop
                    // goes on to later areas.
                    if ((time - lastClickTime) > MIN_CLICK_DELAY_TIME) {
                        lastClickTime = time;
                        int contentid = area.getBase().getContentid();
                        int id = area.getBase().getPaper_id();
                        PaperDetailActivity.startActivity(getContext(), contentid, id);
                        // Returns after the first opened article, so one tap starts at most one
                        // detail screen.
                        return;
                    }
                }
            }
        }
    };

    /**
     * Stores the URL under "url" and the single page entry under "DATA" for PagePresenter.
     */
    public static BaseFragment getInstance(String url, PaperEntity.DataBean.NewsBBean parcelable) {
        BaseFragment fragment = new PageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putParcelable("DATA", parcelable);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter is built from the arguments, and the skeleton shows at once while nothing
        // has loaded.
        mPresenter = new PagePresenter(this, this.getArguments());
        show();
    }

    @Override
    protected void loadData() {
        // When data has already loaded, the skeleton is shown again before the reload, to cover
        // the refresh.
        if (isDataLoaded) {
            show();
        }
        mPresenter.loadData(getContext());
    }

    private void show() {
        skeletonScreen = Skeleton.bind(container)
                .load(R.layout.view_paper_skeleton)
                .duration(700)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_page, null, false);
    }

    @Override
    public void showImage(String url) {
        // Asks Glide for the image at its original size rather than one scaled to the view.
        RequestOptions options = new RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        GlideApp.with(this)
                .setDefaultRequestOptions(options)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade(800))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        mapView.setImageDrawable(resource);
                        hide();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        hide();
                    }
                });
    }

    private void hide() {
        // Hides the skeleton after 100 ms on the UI thread. The null check covers the case where
        // no skeleton was shown.
        TaskScheduler.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (skeletonScreen != null) {
                    skeletonScreen.hide();
                }
            }
        }, 100);
    }

    @Override
    public void setHandler() {
        // Links the map view to mHandel, so its tap points arrive as messages handled above.
        mapView.setHandler(mHandel);
    }
}
