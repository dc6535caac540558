package com.pellavia.www.company.mllx.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pellavia.www.company.mllx.R;
import com.pellavia.www.company.mllx.api.entity.AtlasDataEntity;
import com.pellavia.www.company.mllx.image.ImageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Pager over the photos of a gallery, one photo and its caption per page. A tap toggles the
 * screen's bars, a double tap zooms the photo in (2x) or back out, and a page change reports the
 * new position with the photo count.
 */
public class AtlasAdapter extends PagerAdapter {

    private static final float ZOOM = 2f;

    private final Context context;
    private final List<AtlasDataEntity.Gallery> photos = new ArrayList<>();
    private OnClickListener mOnClickListener;
    /**
     * Whether the bars around the photo show; a tap flips it, zooming in hides them.
     */
    private boolean show = true;

    public AtlasAdapter(Context context, ViewPager viewPager) {
        this.context = context;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mOnClickListener != null) {
                    mOnClickListener.onPhotoSelect(position, getCount());
                }
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * Appends the photos; a null collection adds nothing.
     */
    public void addAll(Collection<AtlasDataEntity.Gallery> data) {
        if (data != null) {
            photos.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.item_atlas_photo, container, false);
        final ImageView photo = page.findViewById(R.id.iv_photo);
        TextView description = page.findViewById(R.id.tv_description);
        AtlasDataEntity.Gallery gallery = photos.get(position);
        ImageLoader.displayImage(context, "" + gallery.getUrl(), photo, R.drawable.ic_news_empty);
        description.setText(gallery.getDescription() == null ? "" : gallery.getDescription());

        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                show = !show;
                if (mOnClickListener != null) {
                    mOnClickListener.onPhotoClick(show);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                boolean zoomIn = photo.getScaleX() == 1f;
                float scale = zoomIn ? ZOOM : 1f;
                // Zooms towards the tapped point.
                photo.setPivotX(e.getX());
                photo.setPivotY(e.getY());
                photo.setScaleX(scale);
                photo.setScaleY(scale);
                show = !zoomIn;
                if (mOnClickListener != null) {
                    mOnClickListener.onPhotoScaleChanged(show);
                }
                return true;
            }
        });
        photo.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * click is true when the bars should show, false when they should hide.
     */
    public interface OnClickListener {
        void onPhotoClick(boolean click);

        void onPhotoScaleChanged(boolean click);

        void onPhotoSelect(int position, int mMaxNumber);
    }
}
