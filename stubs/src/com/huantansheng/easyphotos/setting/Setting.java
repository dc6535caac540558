// Stand-in for EasyPhotos (com.huantansheng.easyphotos), not served: the picture loader in use.
package com.huantansheng.easyphotos.setting;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class Setting {
    public static ImageEngine imageEngine = null;
}
