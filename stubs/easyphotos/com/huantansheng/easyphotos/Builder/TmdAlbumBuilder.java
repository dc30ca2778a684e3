package com.huantansheng.easyphotos.Builder;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.setting.Setting;

/**
 * Stand-in for EasyPhotos' fragment builder (the library is not served): AlbumBuilder for a
 * fragment, whose short member names come one letter earlier; its album also asks for a caption
 * and whether to merge.
 */
public class TmdAlbumBuilder {
    private final AlbumBuilder builder;

    private TmdAlbumBuilder(AlbumBuilder builder) {
        this.builder = builder;
    }

    public static TmdAlbumBuilder createAlbum(Fragment fragment, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        Setting.z = imageEngine;
        AlbumBuilder album = new AlbumBuilder(null, fragment, false);
        album.caption = true;
        return new TmdAlbumBuilder(album);
    }

    public static TmdAlbumBuilder createCamera(Fragment fragment, boolean useWidth) {
        return new TmdAlbumBuilder(new AlbumBuilder(null, fragment, true));
    }

    public TmdAlbumBuilder f(boolean show) {
        builder.g(show);
        return this;
    }

    public TmdAlbumBuilder g(int count) {
        builder.h(count);
        return this;
    }

    public TmdAlbumBuilder h(String authority) {
        builder.i(authority);
        return this;
    }

    public TmdAlbumBuilder i(boolean gif) {
        builder.j(gif);
        return this;
    }

    public TmdAlbumBuilder j(boolean show) {
        builder.k(show);
        return this;
    }

    public TmdAlbumBuilder m(boolean video) {
        builder.n(video);
        return this;
    }

    public void n(int requestCode) {
        builder.o(requestCode);
    }
}
