/*
 * Presenter that builds its own FriendApi model and hands friend deletion straight to it, callback
 * included.
 */
package app.chat.net;

/**
 * Friend actions on behalf of a screen that supplies its Context.
 */
public class FriendActionPresenter extends BasePresenter<ContextProvider, FriendApi> {

    public FriendActionPresenter(ContextProvider view) {
        super(new FriendApi(), view);
    }

    public void deleteFriend(int uid, FriendApi.FriendCallback callback) {
        getModel().deleteFriend(uid, callback);
    }
}
