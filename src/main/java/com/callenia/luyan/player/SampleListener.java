/*
 * A base player listener: each screen subclasses it and overrides only the playback events it
 * handles, such as preparation, start taps, fullscreen changes and completion.
 */
package com.callenia.luyan.player;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * A VideoAllCallBack that does nothing on any event; callers override the events they need.
 */
public class SampleListener implements VideoAllCallBack {
    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {
    }

    /**
     * Entering and leaving fullscreen are separate events, so a subclass that tracks fullscreen
     * must override both.
     */
    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }

    @Override
    public void onComplete(String url, Object... objects) {
    }
}
