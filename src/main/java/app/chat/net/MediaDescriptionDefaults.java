/*
 * Default sub-text hook for ExoPlayer's PlayerNotificationManager; getCurrentSubText ignores both
 * arguments and always returns null.
 */
package app.chat.net;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

/**
 * Default media description values used by {@link PlayerNotificationManager}.
 */
public final class MediaDescriptionDefaults {

  @Nullable
  public static CharSequence getCurrentSubText(
          PlayerNotificationManager.MediaDescriptionAdapter mediaDescriptionAdapter, Player player) {
    return null;
  }

}
