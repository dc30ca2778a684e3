package app.chat.net;

import java.util.HashMap;
import java.util.Map;

/**
 * The voice message player's listeners: each message id has one, told when its voice starts and
 * stops playing.
 */
public class AudioPlayer {

    public interface AudioPlayListener {
        void onPlayStart();

        void onPlayStop();
    }

    private static final AudioPlayer INSTANCE = new AudioPlayer();
    private final Map<String, AudioPlayListener> listeners = new HashMap<>();

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    /**
     * A later listener for the same id replaces the earlier one, as rows are rebound.
     */
    public void addPlayListener(AudioPlayListener listener, String id) {
        listeners.put(id, listener);
    }
}
