/*
 * Drives a group QR code screen. loadGroupInfo fetches group data through QrCodeModel and shows it
 * on GroupInfoView. When both group and member are present, it starts createQrCode to encode a
 * logo-overlaid bitmap off the main thread. Sharing is lazy: showShareDialog creates one
 * ShareHelper, which saves the given view as a PNG on first request and reuses that path, while
 * handleActivityResult forwards activity results to it.
 */
package app.chat.net;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.ThreadUtils;
import com.oblaria.httpclient.model.response.GroupInfoResp;
import com.oblaria.qrcode.R;

import java.io.File;

public class QrCodePresenter extends MvpPresenter<QrCodeModel, GroupInfoView> {

    public String qrPath;
    public ShareHelper shareHelper;

    public QrCodePresenter(GroupInfoView view) {
        super(new QrCodeModel(), view, false);
    }

    public static void renderQrCode(QrCodePresenter presenter, String gid, String uid) {
        presenter.createQrCode(gid, uid);
    }

    /**
     * Caches the saved file's path; if saving returns null the cache stays empty, so the next call
     * tries again.
     */
    private String getQrPath(View view) {
        if (qrPath == null) {
            File file = saveViewAsPng(view);
            if (file != null) {
                qrPath = file.getAbsolutePath();
            }
        }
        return qrPath;
    }

    /**
     * The bitmap is built on a cached worker thread; a thrown error and a null bitmap both end in
     * the same failure toast, and the view is only updated if it is still present.
     */
    public final void createQrCode(String gid, String uid) {
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Bitmap>() {
            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                ToastUtils.show("二维码生成失败");
            }

            @Override
            public Bitmap doInBackground() throws Throwable {
                Bitmap overlay = BitmapFactory.decodeResource(AppContext.get().getResources(), R.drawable.qrcode_logo);
                String content = QrContentBuilder.build(gid, uid);
                // 227 dp is converted to pixels for the current density, so the QR image's pixel
                // size varies with the device.
                int size = DensityUtils.dp2px(AppContext.get(), 227.0F);
                return QrCodeEncoder.encode(content, size, Color.BLACK, Color.TRANSPARENT, overlay);
            }

            @Override
            public void onSuccess(Bitmap result) {
                if (result == null) {
                    ToastUtils.show("二维码生成失败");
                    return;
                }
                if (QrCodePresenter.this.getView() != null) {
                    QrCodePresenter.this.getView().showQrCode(result);
                }
            }
        });
    }

    /**
     * 加载群信息
     *
     * @param groupid 群组 id
     */
    public void loadGroupInfo(String groupid) {
        if (getView() != null) {
            getView().showLoading();
        }
        getModel().getGroupInfo("1", groupid, new HttpCallback<GroupInfoResp>() {
            @Override
            public void onFailure(String errorMsg) {
                ToastUtils.show(errorMsg);
                if (QrCodePresenter.this.getView() != null) {
                    QrCodePresenter.this.getView().showEmpty();
                }
            }

            @Override
            public void onSuccess(GroupInfoResp resp) {
                GroupInfoResp.GroupUser groupuser = resp.groupuser;
                GroupInfoResp.Group group = resp.group;
                // Either part missing skips the QR code, but the group info below is still shown.
                if (groupuser != null && group != null) {
                    QrCodePresenter.renderQrCode(QrCodePresenter.this, group.id, String.valueOf(groupuser.uid));
                }
                if (QrCodePresenter.this.getView() != null) {
                    QrCodePresenter.this.getView().showGroupInfo(resp);
                }
            }
        });
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (shareHelper != null) {
            shareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    public File saveViewAsPng(View view) {
        Bitmap bitmap = ViewUtils.toBitmap(view);
        return FileUtils.saveBitmap(bitmap, Bitmap.CompressFormat.PNG);
    }

    public void showShareDialog(Activity activity, View view) {
        // Created once; later calls reuse it, so its activity and the view captured by the
        // supplier stay those of the first call.
        if (shareHelper == null) {
            shareHelper = new ShareHelper(activity, () -> QrCodePresenter.this.getQrPath(view));
        }
        shareHelper.show();
    }
}
