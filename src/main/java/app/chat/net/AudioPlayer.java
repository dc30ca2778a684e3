/*
 * Plays voice messages one at a time. play stops the current voice, records the listener for the
 * message id, downloads the voice and starts a new MediaPlayer on the file; stop releases the
 * player and tells the listener of the playing voice. player is non-null only while a voice is
 * loaded, and playing is the listener that stop will notify.
 */
package app.chat.net;

import android.media.MediaPlayer;

import com.oblaria.httpclient.model.response.MediaInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The voice message player: plays one voice at a time, downloaded first, and tells each message
 * id's listener when its voice starts and stops playing.
 */
public class AudioPlayer {

    public interface AudioPlayListener {
        void onPlayStart();

        void onPlayStop();
    }

    private static final AudioPlayer INSTANCE = new AudioPlayer();
    /**
     * One listener per message id; ids not in the map have none.
     */
    private final Map<String, AudioPlayListener> listeners = new HashMap<>();
    /**
     * Null whenever nothing is playing; a non-null player means the voice has not yet been
     * stopped.
     */
    private MediaPlayer player;
    private AudioPlayListener playing;

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    /**
     * A later listener for the same id replaces the earlier one, as rows are rebound.
     */
    public void addPlayListener(AudioPlayListener listener, String id) {
        listeners.put(id, listener);
    }

    /**
     * Stops the voice playing, then downloads the one at url and plays it.
     */
    public void play(AudioPlayListener listener, String url, String id) {
        // Releases any voice already playing first, so only one plays at a time.
        stop();
        addPlayListener(listener, id);
        MediaInfo.FileListBean audio = new MediaInfo.FileListBean();
        audio.url = url;
        // The voice is played from a downloaded file; the message id is handed to the download
        // callback.
        FileDownloadUtil.INSTANCE.downloadAudio(audio, AppContext.get(), new FileDownloadCallback(id) {
            @Override
            public void onSuccess(ResponseWrapper<File> response) {
                // The voice starts only once its download has succeeded.
                start(listener, response.body());
            }
        });
    }

    private void start(AudioPlayListener listener, File file) {
        // A fresh player for every voice, since stop releases the previous one.
        player = new MediaPlayer();
        playing = listener;
        try {
            player.setDataSource(file.getPath());
            // On completion stop releases the player and tells the listener the voice ended.
            player.setOnCompletionListener(mp -> stop());
            player.prepare();
            player.start();
            // Called only after start succeeded, so a voice that fails to prepare never reports a
            // start.
            listener.onPlayStart();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure stop still releases the player and calls onPlayStop, so the listener
            // hears a stop with no start before it.
            stop();
        }
    }

    private void stop() {
        // Does nothing when no player exists, so a second stop sends no second onPlayStop.
        if (player != null) {
            player.release();
            player = null;
            playing.onPlayStop();
        }
    }
}
