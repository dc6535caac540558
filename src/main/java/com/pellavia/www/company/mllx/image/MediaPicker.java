/*
 * Launches the EasyPhotos camera, album picker and preview screen from an activity or fragment,
 * and reads a path list back out of a result Intent. A caller wraps its host in a Builder, sets
 * type, capture and maximum count, then passes it to camera or picker with either a request code,
 * answered through the host's activity result, or a SelectCallback. The host is held only through
 * weak references; each launch method prefers the activity, falls back to the fragment, and does
 * nothing if neither is still reachable.
 */
package com.pellavia.www.company.mllx.image;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evsalix.expand.PreviewActivity;
import com.cyrolor.CyroLor;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.setting.Setting;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MediaPicker {

    /**
     * Values for Builder.type; picker tests only the last two, so TYPE_IMAGE and the Builder's
     * default of 0 both leave video settings untouched.
     */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_IMAGE_VIDEO = 2;
    public static final int TYPE_VIDEO = 3;

    /**
     * Sets the Glide-backed engine on EasyPhotos' static Setting, which is shared across the
     * library, before passing the arguments unchanged to PreviewActivity.
     */
    public static void preview(
            Context context,
            ArrayList<String> paths,
            int startIndex,
            boolean onlyPreviewImages
    ) {
        Setting.imageEngine = GlideEngine.getInstance();
        PreviewActivity.start(context, paths, startIndex, onlyPreviewImages);
    }

    /**
     * Opens the camera with no album; the result returns to the host under requestCode. If both
     * host references are cleared, this returns without launching or telling the caller.
     */
    public static void camera(Builder builder, int requestCode) {
        WeakReference<FragmentActivity> mContext = builder.getContext();
        WeakReference<Fragment> mFragment = builder.getFragment();
        AlbumBuilder albumBuilder;
        // Both the reference and its referent are checked: a Builder made from a fragment has a
        // null activity reference, and a live reference may already be cleared.
        if (mContext != null && mContext.get() != null) {
            albumBuilder = EasyPhotos.createCamera(mContext.get());
        } else {
            if (mFragment != null && mFragment.get() != null) {
                //noinspection ConstantConditions
                albumBuilder = EasyPhotos.createCamera(mFragment.get());
            } else {
                return;
            }
        }
        albumBuilder
                .setFileProviderAuthority(getProvider())
                .start(requestCode);
    }

    /**
     * Same host lookup as the request-code overload, but the outcome goes to callback; type,
     * capture and maxSelectable are not read by either camera method.
     */
    public static void camera(Builder builder, SelectCallback callback) {
        WeakReference<FragmentActivity> mContext = builder.getContext();
        WeakReference<Fragment> mFragment = builder.getFragment();
        AlbumBuilder albumBuilder;
        if (mContext != null && mContext.get() != null) {
            albumBuilder = EasyPhotos.createCamera(mContext.get());
        } else {
            if (mFragment != null && mFragment.get() != null) {
                //noinspection ConstantConditions
                albumBuilder = EasyPhotos.createCamera(mFragment.get());
            } else {
                return;
            }
        }
        albumBuilder
                .setFileProviderAuthority(getProvider())
                .start(callback);
    }

    /**
     * Camera output needs a FileProvider authority, formed by suffixing the package name:
     * com.example.app yields com.example.app.provider. It must match the authority a FileProvider
     * declares in the manifest.
     */
    private static String getProvider() {
        return CyroLor.getPackageName() + ".provider";
    }

    /**
     * Opens the album, with a camera entry inside it when the Builder's capture flag is set, and
     * reports the selection under requestCode.
     */
    public static void picker(Builder builder, int requestCode) {
        WeakReference<FragmentActivity> mContext = builder.getContext();
        WeakReference<Fragment> mFragment = builder.getFragment();
        AlbumBuilder albumBuilder;
        if (mContext != null && mContext.get() != null) {
            albumBuilder = EasyPhotos.createAlbum(mContext.get(),
                    builder.isCapture(), GlideEngine.getInstance());
        } else {
            if (mFragment != null && mFragment.get() != null) {
                albumBuilder = EasyPhotos.createAlbum(mFragment.get(),
                        builder.isCapture(), GlideEngine.getInstance());
            } else {
                return;
            }
        }
        // TYPE_IMAGE_VIDEO adds videos to the album; TYPE_VIDEO also filters to the video type so
        // only videos are listed.
        if (builder.getType() == TYPE_IMAGE_VIDEO) {
            // 媒体
            albumBuilder.setVideo(true);
        } else if (builder.getType() == TYPE_VIDEO) {
            // 视频
            albumBuilder.setVideo(true)
                    .filter("video");
        }
        // maxSelectable goes to setCount unchanged, so a Builder never given a maximum passes 0.
        // The authority built inline here equals getProvider().
        albumBuilder
                .setCleanMenu(true)
                .setOriginalMenu(false, true, null)
                .setFileProviderAuthority(CyroLor.getPackageName() + ".provider")
                .setCount(builder.getMaxSelectable())
                .start(requestCode);
    }

    /**
     * Callback form of the album picker; its configuration matches the request-code overload step
     * for step, so a change to one belongs in both.
     */
    public static void picker(Builder builder, SelectCallback callback) {
        WeakReference<FragmentActivity> mContext = builder.getContext();
        WeakReference<Fragment> mFragment = builder.getFragment();
        AlbumBuilder albumBuilder;
        if (mContext != null && mContext.get() != null) {
            albumBuilder = EasyPhotos.createAlbum(mContext.get(),
                    builder.isCapture(), GlideEngine.getInstance());
        } else {
            if (mFragment != null && mFragment.get() != null) {
                albumBuilder = EasyPhotos.createAlbum(mFragment.get(),
                        builder.isCapture(), GlideEngine.getInstance());
            } else {
                return;
            }
        }
        if (builder.getType() == TYPE_IMAGE_VIDEO) {
            // 媒体
            albumBuilder.setVideo(true);
        } else if (builder.getType() == TYPE_VIDEO) {
            // 视频
            albumBuilder.setVideo(true)
                    .filter("video");
        }
        albumBuilder
                .setCleanMenu(true)
                .setOriginalMenu(false, true, null)
                .setFileProviderAuthority(getProvider())
                .setCount(builder.getMaxSelectable())
                .start(callback);
    }

    /**
     * Returns null when the Intent lacks this extra; a null intent throws NullPointerException.
     */
    public static List<String> obtainPathResult(Intent intent) {
        return intent.getStringArrayListExtra("keyOfEvsaLixResultPaths");
    }


    /**
     * Only the create factories construct it, and each sets exactly one of the two weak
     * references, leaving the other null.
     */
    public static class Builder {
        private WeakReference<FragmentActivity> mContext;
        private WeakReference<Fragment> mFragment;
        private int type;
        private boolean capture = false;
        private int maxSelectable;

        private Builder(Fragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        private Builder(FragmentActivity activity) {
            mContext = new WeakReference<>(activity);
        }

        public static Builder create(FragmentActivity activity) {
            return new Builder(activity);
        }

        public static Builder create(Fragment fragment) {
            return new Builder(fragment);
        }

        /**
         * Setters return this so calls chain, e.g.
         * create(activity).type(TYPE_VIDEO).maxSelectable(9).
         */
        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder capture(boolean capture) {
            this.capture = capture;
            return this;
        }

        public Builder maxSelectable(int maxSelectable) {
            this.maxSelectable = maxSelectable;
            return this;
        }

        public int getType() {
            return type;
        }

        public boolean isCapture() {
            return capture;
        }

        public int getMaxSelectable() {
            return maxSelectable;
        }

        public WeakReference<FragmentActivity> getContext() {
            return mContext;
        }

        public WeakReference<Fragment> getFragment() {
            return mFragment;
        }
    }
}
