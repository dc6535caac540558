// Stand-in for EasyPhotos (com.huantansheng.easyphotos), not served: receives the picked media.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {

    /** photos and paths in the same order; paths are local files the app may read. */
    public abstract void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal);
}
