/*
 * Loads images through Glide. source turns the string into a local File when a file exists at that
 * path, and into a full URL otherwise. The load methods pass that source to Glide, at a fixed size
 * when one is given. setAnimationPlaying either runs a frame animation or stops it on its first
 * frame.
 */
package com.oblaria.androidutils.widget.imageview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;

import app.chat.net.UrlUtils;

/**
 * An image view that loads images by URL (a server path is taken on the configured server), or a
 * local file by its path.
 */
public class TmdImageView extends AppCompatImageView {

    public TmdImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(String url) {
        Glide.with(this).load(source(url)).into(this);
    }

    /**
     * Loads url at width x height when both are known.
     */
    public void load(String url, int width, int height) {
        // Unless both sizes are positive, Glide picks the size itself; for example, 0 x 200 is
        // ignored.
        RequestBuilder<Drawable> request = Glide.with(this).load(source(url));
        (width > 0 && height > 0 ? request.override(width, height) : request).into(this);
    }

    private static Object source(String url) {
        // A path to an existing file is used first; anything else, including null, goes to
        // UrlUtils.getFullUrl.
        return url != null && new File(url).isFile() ? new File(url) : UrlUtils.getFullUrl(url);
    }

    /**
     * Shows the animation drawable animRes, running while playing, else at its first frame.
     */
    public void setAnimationPlaying(int animRes, boolean playing) {
        setImageResource(animRes);
        // The cast holds only when animRes is an animation-list drawable.
        AnimationDrawable animation = (AnimationDrawable) getDrawable();
        if (playing) {
            animation.start();
        } else {
            animation.stop();
            // Stopping keeps whatever frame was showing, so frame 0 is selected to show the start.
            animation.selectDrawable(0);
        }
    }
}
