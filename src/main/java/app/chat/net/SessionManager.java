package app.chat.net;

import com.oblaria.httpclient.model.request.UserCurrReq;
import com.oblaria.httpclient.model.response.UserCurrResp;

/**
 * The signed-in session: the current user, loaded from the server by refresh.
 */
public class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    private UserCurrResp currUser;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Null until the first refresh has answered.
     */
    public UserCurrResp getCurrUser() {
        return currUser;
    }

    public void refresh() {
        new UserCurrReq().get(new HttpCallback<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp data) {
                currUser = data;
                ChatDatabase.loadRemarks();
            }
        });
    }
}
