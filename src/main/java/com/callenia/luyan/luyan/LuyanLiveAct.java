/*
 * Runs a host's live broadcast screen: it streams camera and microphone to the push URL carried in
 * the intent's MyLiveInfo, and shows a duration counter and a comment (danmaku) overlay. Control
 * flows from prepare() to the SDK's READY state, then through mHandler to a worker thread that
 * starts the push. A successful start sets isStarting and launches a one-second timer that updates
 * the duration label and sends a server heartbeat every tenth counted second. isStarting and
 * isPause are the shared state: the first gates the end-live dialog and the close request, and the
 * second freezes the counter while the screen is paused. Ending the live posts WalkDownLive and
 * finishes only after the server reports success.
 */
package com.callenia.luyan.luyan;

import android.app.ActivityManager;
import android.content.Context;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.util.LogUtils;

import com.alibaba.fastjson.JSON;
import com.callenia.luyan.R;
import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.live.HeartPlayingLiveMessage;
import com.callenia.luyan.api.bean.live.WalkDownLiveMessage;
import com.callenia.luyan.base.BaseActivity;
import com.callenia.luyan.dialog.CustomDialog;
import com.callenia.luyan.luyan.adapter.DanamakuAdapter;
import com.callenia.luyan.luyan.model.MyLiveInfo;
import com.callenia.luyan.network.LoadCallBack;
import com.callenia.luyan.network.OkHttpManager;
import com.callenia.luyan.player.BiliDanmukuParser;
import com.callenia.luyan.publish.PublishEvent;
import com.callenia.luyan.util.TimeUtils;
import com.callenia.luyan.util.ToastUtil;
import com.callenia.luyan.util.notification.NotificationCenter;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.MicrophoneStreamingSetting;
import com.qiniu.pili.droid.streaming.StreamStatusCallback;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;
import com.yl.lib.privacy_proxy.PrivacyProxyCall;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.parser.IDataSource;
import master.flame.danmaku.ui.widget.DanmakuView;

import okhttp3.Call;
import okhttp3.Response;

public class LuyanLiveAct extends BaseActivity implements StreamingSessionListener, StreamStatusCallback, StreamingStateChangedListener {

    private static final String TAG = "LuyanLiveAct";
    private boolean isFlsOn = false;
    private boolean mIsFullScreen = false;
    /**
     * True only after startStreaming() reported success; cleared while a close request is pending
     * and set again if that request fails.
     */
    private boolean isStarting = false;
    /**
     * Mirrors onPause/onResume so HeartClcikTask stops counting seconds while the screen is in the
     * background.
     */
    private boolean isPause = false;
    protected static final int MSG_START_STREAMING = 0;
    protected static final int MSG_STOP_STREAMING = 1;
    /**
     * Created in initPublish; stays null if setup threw before construction, which is why the
     * lifecycle methods check it.
     */
    protected MediaStreamingManager mMediaStreamingManager;
    protected MicrophoneStreamingSetting mMicrophoneStreamingSetting;
    protected CameraStreamingSetting mCameraStreamingSetting;
    protected StreamingProfile mProfile;

    @BindView(R.id.cameraPreview_surfaceView)
    GLSurfaceView mCameraPreviewFrameView;

    @BindView(R.id.cameraPreview_afl)
    AspectFrameLayout mAspectFrameLayout;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.tv_member_count)
    TextView tv_member_count;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Read from the launching intent under "KEY_LIVE"; supplies the push URL, the session sid sent
     * with heartbeat and close requests, and the header texts.
     */
    private MyLiveInfo liveInfo;


    /**
     * Replaced as a pair by startHeartClick and cancelled in onDestroy.
     */
    private HeartClcikTask mHeartClickTask;
    private Timer mHeartClickTimer;
    /**
     * Counted seconds of live time, not wall time: paused seconds are skipped, and the count is
     * not reset when the timer is restarted.
     */
    private int totalSecond;


    private static final int ATTENTION_HOST = 0x10;
    private static final int KICK_OFF = 0x12;
    private static final int SHARE_LIVE = 0x0d;
    private static final int TEXT_MSG = 0x13;
    private static final int SEND_GIFT = 0x18;
    private static final int HOST_LEAVE = 0x19;
    private static final int MEMBER_ENTER_MSG = 0x02;
    private static final int MEMBER_EXIT_MSG = 0x03;

    private static final int HOST_ENTER_BACKGROUND = 0x21;

    private static final int HOST_COMINGBACK = 0x1f;
    private static final int MSG_WAIT_TO_CLOSE =10020;
    private static final int LIGHT_LIVE = 0x01;
    private static final int LIGHTING_LIVE = 0x20;


    /**
     * Bound to the main looper, so each case runs on the UI thread; startStreaming and
     * stopStreaming post here with a 50 ms delay.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START_STREAMING:
                    //启动推流，成功后开始计时和心跳

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The push is started on a fresh thread instead of on the main looper,
                            // and its result becomes isStarting.
                            boolean res = mMediaStreamingManager.startStreaming();
                            Log.i(TAG, "res:" + res);
                            isStarting = res;
                            // A failed start closes the screen and posts the toast back to the UI
                            // thread.
                            if (!res) {
                                finish();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getApplicationContext(), "直播失败，请稍后再试", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } else {
                                // Only a successful start begins the duration timer and
                                // heartbeats.
                                startHeartClick();

                            }
                        }
                    }).start();
                    break;
                case MSG_STOP_STREAMING:
                    mMediaStreamingManager.stopStreaming();
                    break;
                // When the live has started, this goes through the server close request; otherwise
                // there is nothing to end remotely and the screen just closes.
                case MSG_WAIT_TO_CLOSE:
                    if(isStarting){
                        onCloseVideo();
                    }else{
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void initView() {
        //保持屏幕的常亮状态
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        // Precondition: the intent carries a MyLiveInfo under this key; its fields are read here
        // and later without a null check.
        liveInfo = getIntent().getParcelableExtra("KEY_LIVE");
        nimTeamId = liveInfo.neteaseChatGroupID;
        // memberCount fills the %d, so a count of 12 gives "当前观众12人".
        tv_member_count.setText(String.format("当前观众%d人", liveInfo.memberCount));
        tv_title.setText(liveInfo.title);
    }

    /**
     * initPublish uses liveInfo and the bound views, so initView must already have run; streaming
     * setup comes before danmaku setup.
     */
    @Override
    protected void processLogic() {
        initPublish();
        initDanmaku();
    }




    @Override
    protected void onResume() {
        super.onResume();
        // Cleared so the timer starts counting again on its next tick.
        isPause=false;
        if (mMediaStreamingManager != null) {
            mMediaStreamingManager.resume();
        }
        mDanmakuView.resume();


    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause=true;
        if (mMediaStreamingManager != null) {
            mMediaStreamingManager.pause();
        }
        mDanmakuView.pause();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled first so no later tick posts UI updates or heartbeats for a
        // destroyed screen; destroying the streaming manager here is what ends the push after
        // finish().
        if (mHeartClickTimer != null) {
            mHeartClickTimer.cancel();
        }
        if (mMediaStreamingManager != null) {
            mMediaStreamingManager.destroy();
        }
        mDanmakuView.release();

    }

    /**
     * super.onKeyUp is not called, so Activity's own back handling in onKeyUp is skipped and the
     * back key only opens the end-live dialog; before streaming has started it does nothing.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            handleCloseAlertDialog();
        }
        return false;
    }
    //询问是否关闭直播

    private void handleCloseAlertDialog() {
        // Does nothing until the push has started, and also while a close request is in flight,
        // because onCloseVideo clears the flag; the "继续直播" button just dismisses the dialog.
        if(isStarting) {
          //弹框询问是否要退出直播
            //两个按钮，结束，继续直播
            CustomDialog dialog = new CustomDialog(this);
            dialog.setTitle("是否结束直播?");
            dialog.setOkText("结束直播");
            dialog.setCancleText("继续直播");
            dialog.setCallback(new CustomDialog.CustomDialogCallBack() {
                @Override
                public void clickOkButton(String text) {
                    onCloseVideo();
                }

                @Override
                public void clickCancelButton() {
                }

                @Override
                public void clickCheckBox(boolean isCheck) {

                }
            });
            dialog.show();

        }
    }


    /**
     * Asks the ActivityManager, through the privacy proxy, for the single most recent task and
     * checks whether its top activity's class name contains "LuyanLiveAct".
     */
    private boolean isTopActivity() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = PrivacyProxyCall.Proxy.getRunningTasks(manager, 1);
        return runningTaskInfos.get(0).topActivity.getClassName().contains("LuyanLiveAct");
    }

    /**
     * Sends a heartbeat to /Live/HeartPlayingLive carrying only the session sid; it is skipped
     * while finishing or while another activity is in front, and all three callbacks ignore the
     * outcome.
     */
    private void heartClick() {
        if (isFinishing()) return;
        if (!isTopActivity()) return;
        HeartPlayingLiveMessage.ReqMsg heartPlayingLiveReqMsg = new HeartPlayingLiveMessage.ReqMsg();
        heartPlayingLiveReqMsg.sid = liveInfo.sid;
        OkHttpManager.getInstance().postJsonRequest("/Live/HeartPlayingLive",new LoadCallBack<HeartPlayingLiveMessage.ServerMsg>(){

            @Override
            protected void onFailure(Call call, IOException e) {

            }

            @Override
            protected void onSuccess(Call call, Response response, HeartPlayingLiveMessage.ServerMsg serverMsg) {

            }

            @Override
            protected void onError(Call call, int code, Exception e) {

            }
        },JSON.toJSONString(heartPlayingLiveReqMsg));

        Log.d(TAG, "直播心跳");

    }



    /**
     * Fires every 1000 ms on the Timer thread; it increments totalSecond there and hands the label
     * update and the heartbeat to the UI thread.
     */
    private class HeartClcikTask extends TimerTask {
        @Override
        public void run() {
            if(!isPause){
                totalSecond++;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_duration.setText(TimeUtils.getTimeDesc(totalSecond));
                        // A heartbeat goes out on every tenth counted second, at counts 10, 20, 30
                        // and so on; paused seconds are not counted, so a pause delays the next
                        // heartbeat.
                        if (totalSecond % 10 == 0) {
                            heartClick();
                        }

                    }
                });

            }

        }
    }


    @OnClick({R.id.btn_close,R.id.btn_switch})
    public  void onClick(View v){
        if(v.getId() == R.id.btn_close){
            handleCloseAlertDialog();
        }else if(v.getId() == R.id.btn_switch){
            mMediaStreamingManager.switchCamera();
        }
    }

    /**
     * Cleared before the request goes out, so while it is pending the close dialog and
     * MSG_WAIT_TO_CLOSE treat the live as ended. A failed request sets it again.
     */
    private void onCloseVideo() {
        isStarting=false;
        // 发消息给服务器，关闭直播---弹个对话框
        progressDialog.show();

        // The progress dialog stays up until one of closeLive's callbacks dismisses it.
        closeLive();

    }

    /**
     * Posts the sid to /Live/WalkDownLive; every callback switches to the UI thread before
     * touching the dialog or isStarting.
     */
    private void closeLive() {

        WalkDownLiveMessage.ReqMsg walkDownLiveMsg = new WalkDownLiveMessage.ReqMsg();
        walkDownLiveMsg.sid = liveInfo.sid;
        OkHttpManager.getInstance().postJsonRequest("/Live/WalkDownLive", new LoadCallBack<WalkDownLiveMessage.ServerMsg>() {
            @Override
            protected void onFailure(Call call, IOException e) {
                // A network failure restores isStarting so the end-live dialog works again for a
                // retry.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isStarting = true;
                        progressDialog.dismiss();
                        ToastUtil.showErrorToast("网络异常，关闭直播失败");
                    }
                });
            }

            @Override
            protected void onSuccess(Call call, Response response, final WalkDownLiveMessage.ServerMsg serverMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the success code finishes the screen, and the push itself stops
                        // when onDestroy destroys the streaming manager; any other code restores
                        // isStarting and shows the server's errMsg.
                        if (serverMsg.errCode == ErrCodeDefine.ERR_Success.errcode) {
                            progressDialog.dismiss();
                            finish();
                        } else {
                            isStarting = true;
                            progressDialog.dismiss();
                            ToastUtil.showErrorToast(serverMsg.errMsg);
                        }
                    }
                });

            }

            @Override
            protected void onError(Call call, int code, Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // As in onFailure, isStarting is restored so the user can try again.
                        isStarting = true;
                        progressDialog.dismiss();
                        ToastUtil.showErrorToast("网络异常，关闭直播失败");
                    }
                });
            }
        }, JSON.toJSONString(walkDownLiveMsg));
    }

    /**
     * Cancels any previous task and timer before scheduling, so a second successful start never
     * leaves two timers incrementing totalSecond; the first tick runs immediately, then one runs
     * every second.
     */
    private void startHeartClick() {
        if (mHeartClickTask != null) {
            mHeartClickTask.cancel();
            mHeartClickTask = null;
        }
        if (mHeartClickTimer != null) {
            mHeartClickTimer.cancel();
            mHeartClickTimer = null;
        }
        mHeartClickTask = new HeartClcikTask();
        mHeartClickTimer = new Timer();
        mHeartClickTimer.schedule(mHeartClickTask, 0, 1000);
    }


    @Override
    protected int getLayout() {
        return R.layout.act_luyan_live;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Listeners are registered before prepare(), because prepare leads to the READY state that
     * onStateChanged turns into startStreaming().
     */
    private void initPublish() {

        try {
            // 44100 Hz sample rate with 128 * 1024 = 131072 bps audio.
            StreamingProfile.AudioProfile aProfile = new StreamingProfile.AudioProfile(44100, 128 * 1024);
            // 20 fps at 1024 * 2000 = 2,048,000 bps video with the High H.264 profile; 60 is the
            // maximum key-frame interval in frames, which is 3 seconds at 20 fps.
            StreamingProfile.VideoProfile vProfile = new StreamingProfile.VideoProfile(20, 1024 * 2000, 60, StreamingProfile.H264Profile.HIGH);
            StreamingProfile.AVProfile avProfile = new StreamingProfile.AVProfile(vProfile, aProfile);
            mProfile = new StreamingProfile();
            mProfile.setPublishUrl(liveInfo.pushUrl);
            // Landscape encoding with bitrate-priority rate control; StreamStatusConfig(3) asks
            // for a status report to notifyStreamStatusChanged every 3 seconds.
            mProfile.setVideoQuality(22)
                    .setAudioQuality(21)
                    .setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.LAND)
                    .setEncoderRCMode(StreamingProfile.EncoderRCModes.BITRATE_PRIORITY)
                    .setAVProfile(avProfile)
                    .setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(3))
                    .setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000));

            // Back-facing camera with continuous focus, built-in face beauty and the beauty
            // filter, and a small 16:9 preview.
            mCameraStreamingSetting = new CameraStreamingSetting();
            mCameraStreamingSetting.setCameraId(Camera.CameraInfo.CAMERA_FACING_BACK)
                    .setContinuousFocusModeEnabled(true)
                    .setRecordingHint(false)
                    .setBuiltInFaceBeautyEnabled(true)
                    .setResetTouchFocusDelayInMs(3000)
                    .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.SMALL)
                    .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9)
                    .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(0.8f, 0.6f, 0.6f))
                    .setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);
            mAspectFrameLayout.setShowMode(AspectFrameLayout.SHOW_MODE.FULL);

            // Software encoders for both video and audio; onRecordAudioFailedHandled later
            // switches to video-only software encoding.
            mMediaStreamingManager = new MediaStreamingManager(this, mAspectFrameLayout, mCameraPreviewFrameView, AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);
            mMediaStreamingManager.setStreamingSessionListener(this);
            mMicrophoneStreamingSetting = new MicrophoneStreamingSetting();
            mMicrophoneStreamingSetting.setBluetoothSCOEnabled(false);
            mMediaStreamingManager.setStreamingStateListener(this);

            mMediaStreamingManager.setStreamingSessionListener(this);
            mMediaStreamingManager.setStreamStatusCallback(this);

            // Posts a PublishEvent to the app's NotificationCenter just before the stream is
            // prepared.
            NotificationCenter.defaultCenter().publish(new PublishEvent());
            mMediaStreamingManager.prepare(mCameraStreamingSetting, mMicrophoneStreamingSetting, mProfile);

        } catch (Exception e) {
            // Any setup failure is logged and the screen is closed.
            LogUtils.error(e);
            Toast.makeText(getApplicationContext(), "直播失败，请稍后再试", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Chat group id of this live; it stays empty until initView copies it from liveInfo.
     */
    private String nimTeamId = "";

    @Override
    public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
        return null;
    }

    @Override
    public int onPreviewFpsSelected(List<int[]> list) {
        return 0;
    }

    /**
     * Unlike the dialog path, this finishes at once instead of waiting for the WalkDownLive reply,
     * so the server's answer no longer decides whether the screen closes.
     */
    public void stop() {
        onCloseVideo();
        finish();
    }


    /**
     * Called at the StreamStatusConfig interval; the bitrate is divided by 1024 with integer
     * division, so 2,100,000 bps logs as 2050 kbps.
     */
    @Override
    public void notifyStreamStatusChanged(StreamingProfile.StreamStatus streamStatus) {
        LogUtils.error("bitrate:" + streamStatus.totalAVBitrate / 1024 + " kbps"
                + "\naudio:" + streamStatus.audioFps + " fps"
                + "\nvideo:" + streamStatus.videoFps + " fps");

    }

    /**
     * Clearing every pending message first means only the latest start or stop request runs; it
     * also drops a queued MSG_WAIT_TO_CLOSE.
     */
    protected void startStreaming() {
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_START_STREAMING), 50);
    }

    protected void stopStreaming() {
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_STOP_STREAMING), 50);
    }

    @Override
    public boolean onRecordAudioFailedHandled(int i) {
        mMediaStreamingManager.updateEncodingType(AVCodecType.SW_VIDEO_CODEC);
        mMediaStreamingManager.startStreaming();
        return true;
    }

    @Override
    public boolean onRestartStreamingHandled(int i) {
        Log.i(TAG, "onRestartStreamingHandled");
        return mMediaStreamingManager.startStreaming();
    }

    @Override
    public void onStateChanged(StreamingState streamingState, Object extra) {
        switch (streamingState) {
            case PREPARING:
                break;
            // READY is the only state that triggers an action; the other states are logged or
            // ignored.
            case READY:
                startStreaming();
                break;
            case CONNECTING:
                break;
            case STREAMING:
                break;
            case SHUTDOWN:
                break;
            case IOERROR:
                break;
            case OPEN_CAMERA_FAIL:
                Log.e(TAG, "Open Camera Fail. id:" + extra);
                break;
            case DISCONNECTED:
                break;
            case TORCH_INFO:
                if (extra != null) {
                    Log.i(TAG, "isSupportedTorch=" + (Boolean) extra);
                }
                break;
            case CAMERA_SWITCHED:
                if (extra != null) {
                    Log.i(TAG, "current camera id:" + (Integer) extra);
                    ((Integer) extra).intValue();
                }
                Log.i(TAG, "camera switched");
                break;
            case INVALID_STREAMING_URL:
                Log.e(TAG, "Invalid streaming url:" + extra);
                break;
            default:
                break;
        }
    }

    DanmakuContext mDanmakuContext;
    @BindView(R.id.danmaku_view)
    DanmakuView mDanmakuView;
    private BaseDanmakuParser mParser;

    /**
     * Right-to-left scrolling comments are limited to 5 lines; the second map goes to
     * preventOverlapping with true for scrolling items and false for fixed-top items.
     */
    private void initDanmaku() {
        HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 5);

        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, false);


        DanamakuAdapter danamakuAdapter = new DanamakuAdapter(mDanmakuView);

        mDanmakuContext = DanmakuContext.create();
        // Stroked text with a stroke width of 3, no merging of duplicates, and scroll speed and
        // text size both scaled by 1.2.
        mDanmakuContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setCacheStuffer(new SpannedCacheStuffer(), danamakuAdapter) // 图文混排使用SpannedCacheStuffer
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);

        if (mDanmakuView != null) {
            // A null stream yields a parser with no items, so the overlay starts empty.
            mParser = createParser(null);
            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {

                }

                @Override
                public void drawingFinished() {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                // Once the view has its data, it starts drawing, seeks to -1 and makes itself
                // visible if it is hidden.
                @Override
                public void prepared() {
                    if (mDanmakuView != null) {
                        mDanmakuView.start();
                        resolveDanmakuSeek(-1);
                        if (!mDanmakuView.isShown())
                            mDanmakuView.show();
                    }
                }
            });
            mDanmakuView.enableDanmakuDrawingCache(true);

            // Prepared last, after the callback is set, so prepared() reaches that callback.
            onPrepareDanmaku();
        }
    }

    /**
     * The seek happens only once the view is prepared; before that the call is ignored.
     */
    private void resolveDanmakuSeek(long timeMs) {
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {

            mDanmakuView.seekTo(timeMs);
        }
    }


    /**
     * The guard keeps a view that is already prepared from being prepared twice.
     */
    private void onPrepareDanmaku() {
        if (mDanmakuView != null && !mDanmakuView.isPrepared()) {
            mDanmakuView.prepare(getParser(), mDanmakuContext);
        }
    }

    public BaseDanmakuParser getParser() {
        return mParser;
    }

    /**
     * A null stream gives a parser that returns an empty Danmakus; any other stream is read by the
     * Bilibili-format loader and wrapped in BiliDanmukuParser.
     */
    private BaseDanmakuParser createParser(InputStream stream) {
        if (stream == null) {
            return new BaseDanmakuParser() {
                @Override
                protected Danmakus parse() {
                    return new Danmakus();
                }
            };
        }

        ILoader loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_BILI);

        try {
            loader.load(stream);
        } catch (IllegalDataException e) {
            e.printStackTrace();
        }
        BaseDanmakuParser parser = new BiliDanmukuParser();
        IDataSource<?> dataSource = loader.getDataSource();
        parser.load(dataSource);
        return parser;

    }


}
