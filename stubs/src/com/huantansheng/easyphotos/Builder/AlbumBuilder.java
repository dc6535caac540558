// Stand-in for EasyPhotos (com.huantansheng.easyphotos), not served: the pick settings; start()
// opens ui.EasyPhotosActivity, which runs the system picker or camera and returns the files.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AlbumBuilder {

    private static final String HOLDER_TAG = "com.huantansheng.easyphotos.holder";

    private final WeakReference<FragmentActivity> activity;
    private final WeakReference<Fragment> fragment;
    private final boolean camera;
    private boolean video;
    private String filter;
    private int count = 1;
    private boolean original;
    private String authority;

    public AlbumBuilder(FragmentActivity activity, Fragment fragment, boolean camera) {
        this.activity = new WeakReference<>(activity);
        this.fragment = new WeakReference<>(fragment);
        this.camera = camera;
    }

    /** The FileProvider authority the camera's output file is shared through. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        this.authority = authority;
        return this;
    }

    /** Videos may be picked as well as pictures. */
    public AlbumBuilder setVideo(boolean video) {
        this.video = video;
        return this;
    }

    /** "video": only videos. */
    public AlbumBuilder filter(String type) {
        this.filter = type;
        return this;
    }

    /** Hides the album screen's extra menu; the system picker has none. */
    public AlbumBuilder setCleanMenu(boolean clean) {
        return this;
    }

    /** The result reports originals when the option is on and usable. */
    public AlbumBuilder setOriginalMenu(boolean isChecked, boolean usable, String unusableHint) {
        this.original = isChecked && usable;
        return this;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    private Intent intent(Context context) {
        return new Intent(context, EasyPhotosActivity.class)
                .putExtra(EasyPhotosActivity.EXTRA_CAMERA, camera)
                .putExtra(EasyPhotosActivity.EXTRA_VIDEO, video)
                .putExtra(EasyPhotosActivity.EXTRA_FILTER, filter)
                .putExtra(EasyPhotosActivity.EXTRA_COUNT, count)
                .putExtra(EasyPhotosActivity.EXTRA_ORIGINAL, original)
                .putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, authority);
    }

    /** The result comes to the host's onActivityResult(requestCode, ...) with EasyPhotos' extras. */
    public void start(int requestCode) {
        Fragment f = fragment.get();
        Activity a = activity.get();
        if (f != null) {
            f.startActivityForResult(intent(f.requireContext()), requestCode);
        } else if (a != null) {
            a.startActivityForResult(intent(a), requestCode);
        }
    }

    /** The result goes to callback (nothing when cancelled), through a hidden holder fragment. */
    public void start(SelectCallback callback) {
        Fragment f = fragment.get();
        FragmentActivity a = activity.get();
        FragmentManager manager;
        Context context;
        if (f != null) {
            manager = f.getChildFragmentManager();
            context = f.requireContext();
        } else if (a != null) {
            manager = a.getSupportFragmentManager();
            context = a;
        } else {
            return;
        }
        HolderFragment holder = new HolderFragment();
        holder.callback = callback;
        holder.request = intent(context);
        manager.beginTransaction().add(holder, HOLDER_TAG).commitNowAllowingStateLoss();
    }

    /** Starts the pick for result and hands the result to the callback, then removes itself. */
    public static class HolderFragment extends Fragment {
        private static final int REQUEST = 0x0E45;
        SelectCallback callback;
        Intent request;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request != null) {
                startActivityForResult(request, REQUEST);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST) {
                return;
            }
            if (resultCode == Activity.RESULT_OK && data != null && callback != null) {
                ArrayList<Photo> photos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                ArrayList<String> paths = data.getStringArrayListExtra(EasyPhotos.RESULT_PATHS);
                callback.onResult(photos, paths, data.getBooleanExtra(EasyPhotos.RESULT_SELECTED_ORIGINAL, false));
            }
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
