/*
 * Plays one video full screen with ExoPlayer. start passes the URL as the url extra, onCreate
 * builds the player, attaches it to a PlayerView that fills the screen and starts playback, and
 * onDestroy releases the player.
 */
package com.oblaria.androidutils.feature.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Plays the video at the "url" extra full screen.
 */
public class VideoPlayerActivity extends AppCompatActivity {

    private SimpleExoPlayer player;

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, VideoPlayerActivity.class).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlayerView view = new PlayerView(this);
        setContentView(view);
        player = new SimpleExoPlayer.Builder(this).build();
        view.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(getIntent().getStringExtra("url")));
        // setMediaItem gives the source, prepare starts loading it, and play starts as soon as
        // enough is loaded.
        player.prepare();
        player.play();
    }

    @Override
    protected void onDestroy() {
        // Frees the player's resources; the player was made in onCreate, so it is always set here.
        player.release();
        super.onDestroy();
    }
}
