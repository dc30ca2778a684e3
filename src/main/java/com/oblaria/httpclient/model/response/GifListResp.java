/*
 * Holds one decoded page of saved GIFs. Besides id and coverurl, each GifInfo carries resId,
 * number and isManage for the manager view.
 */
package com.oblaria.httpclient.model.response;

import java.util.List;

/**
 * One page of the saved GIFs.
 */
public class GifListResp {
    public List<GifInfo> list;

    /**
     * A saved GIF; in the manager, resId marks the add tile, and number is the place in the
     * selection order (0: not selected) while isManage is on.
     */
    public static class GifInfo {
        public int id;
        public String coverurl;
        public int resId;
        public int number;
        public boolean isManage;
    }
}
