package com.oblaria.androidutils.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import app.chat.net.UrlUtils;

/**
 * An image view that loads images by URL (a server path is taken on the configured server).
 */
public class TmdImageView extends AppCompatImageView {

    public TmdImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(String url) {
        Glide.with(this).load(UrlUtils.getFullUrl(url)).into(this);
    }
}
