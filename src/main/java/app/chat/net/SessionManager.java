/*
 * Holds one session object whose current user is filled by refresh. After each successful answer,
 * the IM connection is opened and remarks are loaded, in that order.
 */
package app.chat.net;

import com.oblaria.httpclient.model.request.UserCurrReq;
import com.oblaria.httpclient.model.response.UserCurrResp;

/**
 * The signed-in session: the current user, loaded from the server by refresh; once loaded, the IM
 * connection opens and the remark table fills.
 */
public class SessionManager {

    /**
     * Built when the class loads, so getInstance never returns null.
     */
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
                // Set before connect and loadRemarks so both read the new user through
                // getCurrUser; only onSuccess writes it, so a failed request leaves the old value.
                currUser = data;
                ImClient.getInstance().connect();
                ChatDatabase.loadRemarks();
            }
        });
    }
}
