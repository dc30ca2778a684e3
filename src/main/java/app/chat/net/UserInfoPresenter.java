/*
 * Drives a user profile screen. It loads that user's profile and the current user's data through
 * UserModel, and pushes each result to IUserInfoView while the view is attached. It remembers the
 * remark name for the remark editor, and deletes the friend through FriendActionPresenter, closing
 * the activity when the delete succeeds. FriendActionPresenter receives a context supplier backed
 * by the view's activity and is destroyed together with this presenter.
 */
package app.chat.net;

import android.app.Activity;
import android.content.Context;

import com.base.chat.feature.curr.modify.ModifyActivity;
import com.base.chat.feature.curr.modify.model.ModifyType;
import com.oblaria.httpclient.model.response.UserCurrResp;
import com.oblaria.httpclient.model.response.UserInfoResp;

public class UserInfoPresenter extends BasePresenter<IUserInfoView, IUserModel> {

    /**
     * Set from the profile response and handed to the remark editor; it stays null until
     * loadUserInfo succeeds.
     */
    private String remarkName; // 备注

    /**
     * The method reference reads the view's activity on each call rather than once at
     * construction.
     */
    private final FriendActionPresenter friendActions = new FriendActionPresenter(this::getContext);

    public UserInfoPresenter(IUserInfoView view) {
        super(new UserModel(), view);
    }

    private Context getContext() {
        return getView().getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        friendActions.onDestroy();
    }

    /**
     * The view stays disabled while the delete is pending and is re-enabled in onFinally; the uid
     * from the view must parse as an int.
     */
    public void deleteFriend(android.view.View v) {
        v.setEnabled(false);
        friendActions.deleteFriend(Integer.parseInt(getView().getUid()), new FriendApi.FriendCallback() {
            @Override
            public void onError(String message) {
                super.onError(message);
                ToastUtils.showToast(message);
            }
            @Override
            public void onFinally() {
                super.onFinally();
                v.setEnabled(true);
            }

            @Override
            public void onSuccess(String message) {
                // Finishes the screen only if the view is still attached and its activity is
                // neither finishing nor destroyed.
                if (getView() != null) {
                    Activity activity = getView().getActivity();
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        activity.finish();
                    }
                }
            }
        });
    }

    public void openRemarkEditor(Context context, String uid) {
        // 修改备注，已有的备注
        ModifyActivity.start(context, ModifyType.USER_REMARK_NAME,uid,this.remarkName);
    }

    public void initViews() {
        getView().initViews();
    }

    /**
     * Both requests start together, and their callbacks can arrive in either order.
     */
    public void loadUserInfo() {
        getModel().getUserInfo(getView().getUid(), new DataCallback.ResponseCallback<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp data) {
                // Stored even when the view is gone, so a later remark edit still starts from this
                // value.
                remarkName = data.remarkname;
                if (getView() != null) {
                    getView().showUserInfo(data);
                }
            }
            @Override
            public void onError(String message) {
                super.onError(message);
                ToastUtils.showToast(message);
            }

        });
        // Errors fall through to ResponseCallback's default onError, whereas the profile request
        // shows a toast.
        getModel().getUserCurr(new DataCallback.ResponseCallback<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp data) {
                super.onSuccess(data);
                if (getView() != null) {
                    getView().showUserCurr(data);
                }
            }

        });
    }

}
