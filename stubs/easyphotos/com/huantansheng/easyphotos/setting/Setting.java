package com.huantansheng.easyphotos.setting;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Stand-in for EasyPhotos' settings (the library is not served): what the last builder asked
 * for, read when the picker starts. u: GIFs wanted, v: videos wanted, z: the image engine.
 */
public class Setting {
    public static int count = 1;
    public static String fileProviderAuthority;
    public static boolean u;
    public static boolean v;
    public static ImageEngine z;
}
