/*
 * Callbacks a group-info view implements to show group details, avatar and QR code bitmaps, an
 * empty state and loading.
 */
package app.chat.net;

import android.graphics.Bitmap;

import com.oblaria.httpclient.model.response.GroupInfoResp;

public interface GroupInfoView extends BaseView {

    void showGroupInfo(GroupInfoResp resp);

    void showAvatar(Bitmap bitmap);

    void showEmpty();

    void showLoading();

    void showQrCode(Bitmap bitmap);
}
