/*
 * Runs the app-wide setup once at start, in order: the app context, the HTTP client, the chat
 * database, then the current user's session.
 */
package app.chat.net;

import android.app.Application;

import com.lzy.okgo.OkGo;

/**
 * Sets up the app-wide parts when the application starts, and loads the current user.
 */
public class AppInitializer {

    private static final AppInitializer INSTANCE = new AppInitializer();

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        // Set first, so AppContext.get returns a context for the calls that follow.
        AppContext.set(app);
        OkGo.getInstance().init(app);
        ChatDatabase.init(app);
        SessionManager.getInstance().refresh();
    }
}
