/*
 * Boots the whole app in Robolectric against a local ChatServer, opens one chosen screen and
 * reports what it shows. App starts the server and keeps it in a static field during application
 * startup. The start test then picks that server up and waits for the IM link. It resolves the
 * screen from the manifest and builds its Intent from system properties with putExtras. Finally it
 * prints the texts gathered by collectTexts and writes a PNG of the window; the server is stopped
 * however the test ends.
 */
package app.chat.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.chat.TmdApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import app.chat.server.ChatServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host part (run by ./start): starts the server stand-in, points the app at
 * it, starts the application (App), lets it open its IM connection, launches the screen named by -Dstart.screen (MainActivity when none) with the extras of
 * -Dstart.extras ("key=value;key:int=1;key:long=2;key:bool=true;key:list=a,b"), lets the main looper settle,
 * prints the texts on screen and saves target/screens/&lt;Screen&gt;.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Start.App.class)
public class Start {

    /**
     * The application as the start command starts it: its base URL setting points at the server
     * stand-in before it starts.
     */
    public static class App extends TmdApplication {
        /**
         * Static because Robolectric creates the application itself; the test reads the server
         * from here.
         */
        static ChatServer server;

        @Override
        public void onCreate() {
            try {
                server = ChatServer.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // commit writes synchronously, so the URL is stored before super.onCreate runs the
            // application's own startup.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(RequestExecutor.KEY_BASE_URL, server.baseUrl()).commit();
            super.onCreate();
        }
    }

    @Test
    public void start() throws Exception {
        ChatServer server = App.server;
        try {
            Context app = RuntimeEnvironment.getApplication();
            // Waits at most 20 rounds of 100 ms, about two seconds, for the IM connection; the
            // screen opens either way.
            for (int i = 0; i < 20 && !server.imOnline(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
            Intent intent = new Intent().setClassName(app, findActivity(app, System.getProperty("start.screen", "MainActivity")));
            putExtras(intent, System.getProperty("start.extras", ""));
            // The cast is unchecked; the manifest lookup is what makes the class an activity.
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            // Runs the main looper for two seconds in steps so that replies and delayed UI work
            // settle before the capture.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
            View decor = activity.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder();
            collectTexts(decor, texts);
            // Marks a screen that finished itself during startup.
            System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : "") + "\n" + texts);
            // Draws the decor view at its laid-out size.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File out = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
            out.getParentFile().mkdirs();
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            System.out.println("== saved " + out);
        } finally {
            server.stop();
        }
    }

    /**
     * Matches a full class name, or a simple name after a dot, so "MainActivity" finds the fully
     * qualified entry; the first match in manifest order wins.
     */
    private static String findActivity(Context app, String name) throws PackageManager.NameNotFoundException {
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.equals(name) || info.name.endsWith("." + name)) {
                return info.name;
            }
        }
        throw new IllegalArgumentException("No activity " + name + " in the manifest");
    }

    private static void putExtras(Intent intent, String extras) {
        // Example: "uid=10002;page:int=3" gives a String extra uid with "10002" and an int extra
        // page with 3.
        for (String pair : extras.split(";")) {
            // Only the first '=' splits, so a value may itself contain '='. A pair without one is
            // skipped, including the single empty pair from an empty string.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String[] key = pair.substring(0, eq).split(":");
            String value = pair.substring(eq + 1);
            // An untyped key, or one with an unknown type, stores the value as a String.
            String type = key.length > 1 ? key[1] : "";
            switch (type) {
                case "int": intent.putExtra(key[0], Integer.parseInt(value)); break;
                case "long": intent.putExtra(key[0], Long.parseLong(value)); break;
                case "bool": intent.putExtra(key[0], Boolean.parseBoolean(value)); break;
                // A list value is split on commas into a String ArrayList, so "a,b" becomes [a,
                // b].
                case "list": intent.putStringArrayListExtra(key[0], new java.util.ArrayList<>(java.util.Arrays.asList(value.split(",")))); break;
                default: intent.putExtra(key[0], value);
            }
        }
    }

    /**
     * Walks depth-first in child order; a view that is not VISIBLE hides its whole subtree, and
     * empty texts are left out.
     */
    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
