/*
 * Starts the app by running the base onCreate, then passing itself to AppInitializer's shared
 * instance.
 */
package com.base.chat;

import androidx.multidex.MultiDexApplication;

import app.chat.net.AppInitializer;

public class TmdApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.getInstance().init(this);
    }
}
