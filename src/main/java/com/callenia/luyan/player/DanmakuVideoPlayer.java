/*
 * Lays a DanmakuFlameMaster comment layer and a single-line text field over a GSY video player.
 * init builds both after the player's own layout, and the engine's timer callback keeps
 * danmakuTime current so addBullet can stamp each new comment with the engine's present time. Sent
 * text is not drawn here but published through NotificationCenter for other code to handle, and
 * the engine is released when the view leaves the window.
 */
package com.callenia.luyan.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.callenia.luyan.R;
import com.callenia.luyan.luyan.model.OnSendDanmu;
import com.callenia.luyan.util.notification.NotificationCenter;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.HashMap;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * The live player: the video with scrolling comments over it (addBullet) and a comment field
 * (etContent, hidden until shown by the caller) whose text is published as OnSendDanmu on send.
 */
public class DanmakuVideoPlayer extends StandardGSYVideoPlayer {

    private DanmakuView mDanmakuView;
    private EditText etContent;
    /**
     * The engine's clock in milliseconds, 0 until the first updateTimer call.
     */
    private long danmakuTime;

    public DanmakuVideoPlayer(Context context) {
        super(context);
    }

    public DanmakuVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sample_video;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Added after super.init, so this layer is drawn above the player's own views.
        mDanmakuView = new DanmakuView(context, null);
        addView(mDanmakuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        HashMap<Integer, Integer> maxLines = new HashMap<>();
        // At most five rows of right-to-left comments are shown at once.
        maxLines.put(BaseDanmaku.TYPE_SCROLL_RL, 5);
        DanmakuContext danmakuContext = DanmakuContext.create().setMaximumLines(maxLines);
        mDanmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                // prepare finishes asynchronously, so playback of the comment layer starts only
                // from this callback.
                mDanmakuView.start();
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {
                danmakuTime = timer.currMillisecond;
            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {
            }

            @Override
            public void drawingFinished() {
            }
        });
        // The parser yields no comments, so everything shown comes from addBullet.
        mDanmakuView.prepare(new BaseDanmakuParser() {
            @Override
            protected Danmakus parse() {
                return new Danmakus();
            }
        }, danmakuContext);

        etContent = new EditText(context);
        etContent.setSingleLine(true);
        etContent.setHint(R.string.input_question);
        etContent.setImeOptions(EditorInfo.IME_ACTION_SEND);
        // Callers show the field through getEtContent.
        etContent.setVisibility(View.GONE);
        etContent.setOnEditorActionListener((v, actionId, event) -> {
            String text = etContent.getText().toString().trim();
            // Returning false on blank input leaves the editor action unhandled and publishes
            // nothing.
            if (TextUtils.isEmpty(text)) {
                return false;
            }
            OnSendDanmu sendDanmu = new OnSendDanmu();
            sendDanmu.text = text;
            NotificationCenter.defaultCenter().publish(sendDanmu);
            // Cleared only after publishing, so subscribers receive the text before the field
            // empties.
            etContent.setText("");
            return true;
        });
        addView(etContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
    }

    public EditText getEtContent() {
        return etContent;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees the engine's drawing resources; a detached player no longer draws comments.
        if (mDanmakuView != null) {
            mDanmakuView.release();
        }
    }

    /**
     * Shows text as a comment scrolling over the video from now on.
     */
    public void addBullet(String text) {
        BaseDanmaku danmaku = new BaseDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        danmaku.text = text;
        // Using the engine's time rather than the video position makes the comment appear
        // immediately.
        danmaku.time = danmakuTime;
        mDanmakuView.addDanmaku(danmaku);
    }
}
