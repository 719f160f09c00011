// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), a player: a view with the controls of
// its layout (found by the ids start, thumb, surface_container, loading, layout_top,
// layout_bottom, current, fullscreen, bottom_progressbar, lock_screen and title) that goes through
// the states normal, preparing, playing and paused, tells the callback of them, and opens a copy
// of itself over the activity for full screen. Nothing is decoded: the picture area shows the
// title, and the current-time text counts the time spent playing.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.Locale;

/**
 * Every state change passes through setState. It marks the start button, writes the title into the
 * picture area and sets the widgets for that state. Only while playing does it restart the
 * one-second tick, so playedMs grows by speed times one second per tick. Full screen is a new
 * instance of the subclass built through its (Context, Boolean) constructor and given this
 * player's fields by cloneParams; closeFullscreen hands those fields back. Taps, drags and the
 * lock button work on views found by id name, so a missing id leaves that control null and unused.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout {
  private static final int NORMAL = 0;
  private static final int PREPARING = 1;
  private static final int PLAYING = 2;
  private static final int PAUSE = 5;

  protected View mStartButton;
  protected ViewGroup mTopContainer;
  protected ViewGroup mBottomContainer;
  protected ProgressBar mBottomProgressBar;
  protected boolean mIfCurrentIsFullscreen;
  protected boolean mChangePosition;

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable tick = this::tick;
  private final AudioManager.OnAudioFocusChangeListener focusListener = change -> {
    if (change == AudioManager.AUDIOFOCUS_LOSS) {
      handler.post(this::onLossAudio);
    }
  };
  private ViewGroup thumb;
  private View loading;
  private View lock;
  private TextView current;
  private TextView title;
  private ImageView fullscreen;
  private TextView picture;
  private int state = NORMAL;
  private float speed = 1f;
  private long playedMs;
  private boolean locked;
  private float downX;
  private float downY;
  private boolean moved;
  private String url;
  private String videoTitle;
  private boolean touchWiget = true;
  private boolean needLockFull;
  private VideoAllCallBack callBack;
  private LockClickListener lockClickListener;
  private int enlargeImageRes;
  private int shrinkImageRes;
  private GSYBaseVideoPlayer fullWindowPlayer;
  private GSYBaseVideoPlayer smallPlayer;

  public GSYBaseVideoPlayer(Context context) {
    super(context);
    init(context);
  }

  public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
    super(context);
    mIfCurrentIsFullscreen = Boolean.TRUE.equals(fullFlag);
    init(context);
  }

  public abstract int getLayoutId();

  protected void init(Context context) {
    View.inflate(context, getLayoutId(), this);
    mStartButton = find("start");
    mTopContainer = find("layout_top");
    mBottomContainer = find("layout_bottom");
    mBottomProgressBar = find("bottom_progressbar");
    thumb = find("thumb");
    loading = find("loading");
    lock = find("lock_screen");
    current = find("current");
    title = find("title");
    fullscreen = find("fullscreen");
    ViewGroup surface = find("surface_container");
    if (surface != null) {
      surface.setBackgroundColor(Color.BLACK);
      picture = new TextView(context);
      picture.setTextColor(Color.WHITE);
      picture.setGravity(Gravity.CENTER);
      surface.addView(picture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
      surface.setOnTouchListener((v, event) -> onSurfaceTouch(event));
    }
    if (mStartButton != null) {
      mStartButton.setOnClickListener(v -> clickStart());
    }
    if (fullscreen != null) {
      fullscreen.setOnClickListener(v -> {
        if (mIfCurrentIsFullscreen) {
          GSYVideoManager.backFromWindowFull(getContext());
        } else {
          startWindowFullscreen(getContext(), true, true);
        }
      });
    }
    if (lock != null) {
      lock.setOnClickListener(v -> {
        locked = !locked;
        lock.setSelected(locked);
        if (locked) {
          hideAllWidget();
          setViewShowState(lock, VISIBLE);
        }
        if (lockClickListener != null) {
          lockClickListener.onClick(v, locked);
        }
      });
    }
    changeUiToNormal();
  }

  /** The settings of GSYVideoOptionBuilder.build. */
  public void setVideoOptions(String url, String videoTitle, View thumbImageView,
      boolean touchWiget, boolean needLockFull, VideoAllCallBack callBack,
      LockClickListener lockClickListener) {
    this.url = url;
    this.videoTitle = videoTitle;
    this.touchWiget = touchWiget;
    this.needLockFull = needLockFull;
    this.callBack = callBack;
    this.lockClickListener = lockClickListener;
    setThumb(thumbImageView);
    if (title != null) {
      title.setText(videoTitle);
    }
  }

  public void setEnlargeImageRes(int res) {
    enlargeImageRes = res;
    showFullscreenIcon();
  }

  public void setShrinkImageRes(int res) {
    shrinkImageRes = res;
    showFullscreenIcon();
  }

  public ImageView getFullscreenButton() {
    return fullscreen;
  }

  public TextView getTitleTextView() {
    return title;
  }

  public float getSpeed() {
    return speed;
  }

  public void setSpeed(float speed) {
    // Only the counted time is scaled here (at 1.5 each tick adds 1500 ms), while GSYVideoPlayer
    // also changes the actual playback rate.
    this.speed = speed;
  }

  public boolean isInPlayingState() {
    return state == PREPARING || state == PLAYING || state == PAUSE;
  }

  /** Prepares the video, then plays it; without a url nothing happens. */
  public void startPlayLogic() {
    if (url == null || url.isEmpty()) {
      return;
    }
    AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    audio.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    playedMs = 0;
    setState(PREPARING);
    // No decoder is built from the url: the player turns to playing on the next main-loop turn,
    // whereas GSYVideoPlayer loads the media first and reports onPrepared only once it is ready.
    handler.post(() -> {
      if (state == PREPARING) {
        setState(PLAYING);
        if (callBack != null) {
          callBack.onPrepared(url, videoTitle, this);
        }
      }
    });
  }

  public void onVideoPause() {
    if (state == PLAYING || state == PREPARING) {
      setState(PAUSE);
    }
  }

  public void onVideoResume() {
    if (state == PAUSE) {
      setState(PLAYING);
    }
  }

  public void onVideoReset() {
    AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    audio.abandonAudioFocus(focusListener);
    playedMs = 0;
    setState(NORMAL);
  }

  public void release() {
    onVideoReset();
    handler.removeCallbacksAndMessages(null);
  }

  /** Stops counting the time played. */
  protected void cancelProgressTimer() {
    handler.removeCallbacks(tick);
  }

  /** The stand-in watches no network, so there is nothing to stop listening to. */
  protected void unListenerNetWorkState() {
  }

  /** Another app took the sound: playing pauses. */
  protected void onLossAudio() {
    onVideoPause();
  }

  /** A drag on the picture; mChangePosition says it is a sideways (seeking) one. */
  protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
    // Only the time text is rewritten and the position never changes, unlike GSYVideoPlayer, where
    // a sideways drag seeks the video.
    if (mChangePosition && current != null) {
      current.setText(time(playedMs));
    }
  }

  protected void setViewShowState(View view, int visibility) {
    if (view != null) {
      view.setVisibility(visibility);
    }
  }

  protected void hideAllWidget() {
    show(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
  }

  protected void changeUiToNormal() {
    show(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE);
    setViewShowState(loading, INVISIBLE);
  }

  protected void changeUiToPlayingShow() {
    show(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    setViewShowState(loading, INVISIBLE);
  }

  protected void changeUiToPauseClear() {
    show(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    setViewShowState(loading, INVISIBLE);
  }

  protected void changeUiToClear() {
    show(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
    setViewShowState(loading, INVISIBLE);
  }

  /** Opens a player of the same class over the whole activity, in this player's state. */
  public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar,
      boolean statusBar) {
    Activity activity = activity(context);
    // The actionBar and statusBar flags are ignored here, while GSYVideoPlayer uses them to hide
    // the action bar and the status bar in full screen.
    if (activity == null || fullWindowPlayer != null || mIfCurrentIsFullscreen) {
      return fullWindowPlayer;
    }
    GSYBaseVideoPlayer full;
    try {
      full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(getClass() + " needs a (Context, Boolean) constructor", e);
    }
    FrameLayout frame = new FrameLayout(activity);
    frame.setBackgroundColor(Color.BLACK);
    frame.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    ViewGroup content = activity.findViewById(android.R.id.content);
    content.addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    full.smallPlayer = this;
    fullWindowPlayer = full;
    cloneParams(this, full);
    resolveFullVideoShow(activity, full, frame);
    if (callBack != null) {
      callBack.onEnterFullscreen(url, videoTitle, full);
    }
    return full;
  }

  /** The player shown full screen for this one, or null. */
  public GSYVideoPlayer getFullWindowPlayer() {
    return (GSYVideoPlayer) fullWindowPlayer;
  }

  /** Turning the screen sideways opens full screen; turning it upright closes it. */
  public void onConfigurationChanged(Activity activity, Configuration newConfig,
      OrientationUtils orientationUtils) {
    boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    if (landscape && fullWindowPlayer == null) {
      startWindowFullscreen(activity, true, true);
    } else if (!landscape && fullWindowPlayer != null) {
      GSYVideoManager.backFromWindowFull(activity);
    }
  }

  protected void resolveFullVideoShow(Context context, GSYBaseVideoPlayer gsyVideoPlayer,
      FrameLayout frameLayout) {
    gsyVideoPlayer.showFullscreenIcon();
    gsyVideoPlayer.setState(gsyVideoPlayer.state);
  }

  protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
    showFullscreenIcon();
    setState(state);
  }

  protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
    to.setVideoOptions(from.url, from.videoTitle, null, from.touchWiget, from.needLockFull,
        from.callBack, from.lockClickListener);
    to.enlargeImageRes = from.enlargeImageRes;
    to.shrinkImageRes = from.shrinkImageRes;
    to.speed = from.speed;
    to.playedMs = from.playedMs;
    to.state = from.state;
  }

  /**
   * Closes the full-screen player over the activity, if any, handing its state back to the
   * player it was opened from. Used by GSYVideoManager.
   */
  public static boolean closeFullscreen(Context context) {
    Activity activity = activity(context);
    ViewGroup content = activity == null ? null : activity.findViewById(android.R.id.content);
    for (int i = content == null ? 0 : content.getChildCount() - 1; i >= 0; i--) {
      View child = content.getChildAt(i);
      View inner = child instanceof ViewGroup ? ((ViewGroup) child).getChildAt(0) : null;
      if (inner instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) inner).smallPlayer != null) {
        GSYBaseVideoPlayer full = (GSYBaseVideoPlayer) inner;
        GSYBaseVideoPlayer small = full.smallPlayer;
        content.removeView(child);
        full.handler.removeCallbacksAndMessages(null);
        small.fullWindowPlayer = null;
        small.cloneParams(full, small);
        small.resolveNormalVideoShow(child, content, (GSYVideoPlayer) full);
        if (small.callBack != null) {
          small.callBack.onQuitFullscreen(small.url, small.videoTitle, small);
        }
        return true;
      }
    }
    return false;
  }

  private void setState(int state) {
    this.state = state;
    cancelProgressTimer();
    if (mStartButton != null) {
      mStartButton.setSelected(state == PLAYING);
    }
    if (picture != null) {
      picture.setText(state == NORMAL || videoTitle == null ? "" : videoTitle);
    }
    switch (state) {
      case PREPARING:
        changeUiToClear();
        setViewShowState(loading, VISIBLE);
        break;
      case PLAYING:
        changeUiToPlayingShow();
        handler.postDelayed(tick, 1000);
        break;
      case PAUSE:
        changeUiToPlayingShow();
        break;
      default:
        changeUiToNormal();
        break;
    }
  }

  private void tick() {
    playedMs += Math.round(1000 * speed);
    if (current != null) {
      current.setText(time(playedMs));
    }
    handler.postDelayed(tick, 1000);
  }

  private void clickStart() {
    if (state == PLAYING) {
      onVideoPause();
    } else if (state == PAUSE) {
      onVideoResume();
    } else if (state == NORMAL) {
      if (callBack != null) {
        callBack.onClickStartIcon(url, videoTitle, this);
      }
      startPlayLogic();
    }
  }

  private boolean onSurfaceTouch(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY();
        moved = false;
        mChangePosition = false;
        break;
      case MotionEvent.ACTION_MOVE:
        float deltaX = event.getX() - downX;
        float deltaY = event.getY() - downY;
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (!locked && touchWiget && (moved || Math.hypot(deltaX, deltaY) > slop)) {
          if (!moved) {
            mChangePosition = Math.abs(deltaX) > Math.abs(deltaY);
          }
          moved = true;
          touchSurfaceMove(deltaX, deltaY, event.getY());
        }
        break;
      case MotionEvent.ACTION_UP:
        if (!moved) {
          clickBlank();
        }
        break;
      default:
        break;
    }
    return true;
  }

  private void clickBlank() {
    if (locked) {
      setViewShowState(lock, lock.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
      return;
    }
    if (state == PLAYING || state == PAUSE) {
      boolean shown = mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE;
      if (!shown) {
        changeUiToPlayingShow();
      } else if (state == PAUSE) {
        changeUiToPauseClear();
      } else {
        hideAllWidget();
      }
    }
    if (callBack != null) {
      if (mIfCurrentIsFullscreen) {
        callBack.onClickBlankFullscreen(url, videoTitle, this);
      } else {
        callBack.onClickBlank(url, videoTitle, this);
      }
    }
  }

  /** Visibility of the top bar, bottom bar, start button, thin progress bar and cover. */
  private void show(int top, int bottom, int start, int progress, int cover) {
    setViewShowState(mTopContainer, top);
    setViewShowState(mBottomContainer, bottom);
    setViewShowState(mStartButton, start);
    setViewShowState(mBottomProgressBar, progress);
    setViewShowState(thumb, cover);
    setViewShowState(lock, mIfCurrentIsFullscreen && needLockFull && bottom == VISIBLE ? VISIBLE : GONE);
  }

  private void setThumb(View view) {
    if (thumb != null && view != null) {
      thumb.removeAllViews();
      if (view.getParent() instanceof ViewGroup) {
        ((ViewGroup) view.getParent()).removeView(view);
      }
      thumb.addView(view, new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
  }

  private void showFullscreenIcon() {
    int res = mIfCurrentIsFullscreen ? shrinkImageRes : enlargeImageRes;
    if (fullscreen != null && res != 0) {
      fullscreen.setImageResource(res);
    }
  }

  @SuppressWarnings("unchecked")
  private <T extends View> T find(String name) {
    int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
    return id == 0 ? null : (T) findViewById(id);
  }

  private static String time(long ms) {
    long seconds = ms / 1000;
    return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
  }

  private static Activity activity(Context context) {
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
    return null;
  }
}
