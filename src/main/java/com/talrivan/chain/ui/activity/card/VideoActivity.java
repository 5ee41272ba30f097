/*
 * Plays a list of video files full-screen on a SurfaceView, starting from the entry in the
 * intent's "pathList" extra whose path equals its "path" extra. parseIntentData picks the index,
 * registers the surface callback and builds the MediaPlayer. surfaceCreated then prepares the
 * current file asynchronously, and onPrepared starts playback. A shared Handler drives the timed
 * work: message 1 refreshes the progress every 500 ms, 2 hides the controls and 3 hides the play
 * icon. Swipes, taps, D-pad keys and completion move currentIndex through the list with
 * wraparound, and saved state restores the index and position after recreation.
 */
package com.talrivan.chain.ui.activity.card;

import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.card.Bean.FilesModel;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.util.TimeFormatter;

import java.util.List;

/**
 * Implements the player and seek-bar callbacks itself, so every listener method below reads and
 * writes the same fields.
 */
public class VideoActivity extends BaseActivity implements
        SurfaceHolder.Callback,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnVideoSizeChangedListener,
        SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.img_return)
    public ImageView imgReturn;
    @BindView(R.id.surface)
    public SurfaceView videoSuf;
    @BindView(R.id.icon_play)
    public ImageView playOrPauseIv;
    @BindView(R.id.img_menu)
    public ImageView imgMenu;
    @BindView(R.id.text_start)
    public TextView startTime;
    @BindView(R.id.text_over)
    public TextView endTime;
    @BindView(R.id.sb)
    public SeekBar mSeekBar;
    @BindView(R.id.text_name)
    public TextView textName;
    @BindView(R.id.layout_title)
    public LinearLayout layoutTitle;
    @BindView(R.id.layout_conctrol)
    public RelativeLayout controlLl;
    @BindView(R.id.layoutPlay)
    public FrameLayout layout;

    /**
     * Tracks whether the control bar and title bar are visible; showControls sets it true and
     * hideControls sets it false.
     */
    public boolean controlsShowing = false;
    public MediaPlayer mediaPlayer;
    public SurfaceHolder surfaceHolder;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity. Message 1 re-sends itself every 500 ms until something removes it, which keeps
     * the progress moving while the controls show.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case 1:
                    updateProgress();
                    handler.sendEmptyMessageDelayed(1, 500);
                    break;
                case 2:
                    hideControls();
                    break;
                case 3:
                    playOrPauseIv.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    };
    public String currentPath;
    public int videoWidth;
    public int videoHeight;
    /**
     * Cached size of the layoutPlay container; zero means not yet known, and adjustVideoSize then
     * reads it from the layout.
     */
    public int containerWidth;
    public int containerHeight;
    public String videoName;
    /**
     * Playlist taken from the intent; playPrevious, playNext, onCompletion and onPrepared all
     * index into it.
     */
    public List<FilesModel> pathList;
    /**
     * -1 means no index yet, so parseIntentData searches pathList by path; a value restored in
     * onCreate is used as is.
     */
    public int currentIndex = -1;
    /**
     * 0 makes onCompletion advance to the next entry; any other value replays the current one.
     */
    public int playType = 0;
    /**
     * Passed to adjustVideoSize: 0 fits the whole video inside the container keeping its aspect
     * ratio, 1 stretches it to the container size.
     */
    public int displayMode = 0;
    /**
     * Position in ms to restore in onPrepared; -1 means none, and onPrepared resets it to -1 after
     * one use.
     */
    public int savedProgress = -1;
    /**
     * Coordinates from ACTION_DOWN and the latest ACTION_MOVE; their horizontal difference decides
     * between a swipe and a tap.
     */
    public float moveX;
    public float downX;
    public float moveY;
    public float downY;


    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {
        parseIntentData();
    }

    /**
     * Jumps back 10 s without going below the start: at 25000 ms it seeks to 15000, at 8000 ms to
     * 0. It then shows the controls so the new position is visible.
     */
    public void seekBackward() {
        if (mediaPlayer != null) {
            int currentPosition = mediaPlayer.getCurrentPosition();
            if (currentPosition > 10000) { // 如果当前播放位置大于10秒
                currentPosition -= 10000; // 向后跳10秒
            } else {
                currentPosition = 0; // 否则直接跳转到视频开始
            }
            mediaPlayer.seekTo(currentPosition);
            showControls();
        }
    }

    /**
     * Moves 10000 ms ahead of the current position, then shows the controls.
     */
    public final void seekForward() {
        if (mediaPlayer != null) {
            int currentPosition = mediaPlayer.getCurrentPosition();
            mediaPlayer.seekTo(currentPosition + 10000);
            showControls();
        }
    }

    /**
     * Removing message 1 stops the 500 ms progress refresh while the bar is hidden; showControls
     * starts it again.
     */
    public final void hideControls() {
        controlsShowing = false;
        handler.removeMessages(1);
        controlLl.setVisibility(View.GONE);
        layoutTitle.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    /**
     * Resolves which entry to play, then sets up the surface, the player and touch handling in
     * that order; surfaceCreated later uses the player built here. When no index was restored, the
     * loop keeps the last entry whose path equals the "path" extra, so the intent must name a path
     * present in pathList.
     */
    public void parseIntentData() {
        Intent intent = getIntent();
        currentPath = intent.getStringExtra("path");
        pathList = intent.getParcelableArrayListExtra("pathList");
        if (currentIndex == -1) {
            for (int i = 0; i < pathList.size(); i++) {
                if (pathList.get(i).getFilePath().equals(currentPath)) {
                    currentIndex = i;
                }
            }
        } else {
            currentPath = pathList.get(currentIndex).getFilePath();
        }
        videoName = pathList.get(currentIndex).getFileName();
        setupSurfaceView();
        initMediaPlayer();
        setupTouchListener();
    }

    /**
     * Classifies each gesture on ACTION_UP by horizontal travel. More than 35 px right plays the
     * previous entry, more than 35 px left plays the next, and anything smaller counts as a tap
     * that toggles playback. Example: down at x=100 and up at x=160 gives +60, a right swipe.
     * Returning false leaves the event unconsumed.
     */
    public final void setupTouchListener() {
        findViewById(R.id.surface).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = motionEvent.getX();
                        downY = motionEvent.getY();
                        moveX = downX;
                        moveY = downY;

                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveX = motionEvent.getX();
                        moveY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (moveX - downX > 0 && Math.abs(moveX - downX) > 35) {
                            Log.e("TAG", "dev向右");
                            playPrevious();
                        } else if (moveX - downX < 0 && Math.abs(moveX - downX) > 35) {
                            Log.e("TAG", "dev向左");
                            playNext();
                        } else {
                            Log.e("TAG", "点击");
                            // A tap that resumes first brightens by 20, undoing the dimming that
                            // togglePlayPause applied on pause.
                            if (!mediaPlayer.isPlaying()) {
                                adjustBrightness(20);
                            }
                            togglePlayPause();
                        }
                        break;

                }
                return false;
            }
        });
    }

    /**
     * Registers this activity for every player callback; no data source is set until
     * surfaceCreated.
     */
    public final void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
    }

    /**
     * Only registers the surface callbacks; playback cannot begin before surfaceCreated fires.
     */
    public final void setupSurfaceView() {
        videoSuf.setZOrderOnTop(false);
        SurfaceHolder surfaceHolder = videoSuf.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);
    }

    /**
     * Steps back one entry and wraps from 0 to the last index; with 5 items, 0 becomes 4 and 3
     * becomes 2. The synchronous prepare leaves the player stopped, so togglePlayPause starts it.
     * Any failure shows a toast and closes the screen.
     */
    public final void playPrevious() {
        if (currentIndex == 0) {
            currentIndex = pathList.size() - 1;
        } else {
            currentIndex = (currentIndex - 1) % pathList.size();
        }
        Log.d("-----", "---playType----" + playType);
        Log.d("-----", "--postion-----" + currentIndex);
        currentPath = pathList.get(currentIndex).getFilePath();
        Log.d("-----", "--path-----" + currentPath);
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(currentPath);
            mediaPlayer.prepare();
            togglePlayPause();
        } catch (Exception e) {
            e.printStackTrace();
            textName.setText(pathList.get(currentIndex).getFileName());
            ToastUtil.toastShortMessage("不能播放");
            finish();
        }
    }

    /**
     * Steps forward with wraparound: with 5 items, index 4 becomes (4+1)%5 = 0. It reuses the same
     * player through reset, setDataSource and prepare, then starts it through togglePlayPause.
     */
    public final void playNext() {
        currentIndex = (currentIndex + 1) % pathList.size();
        Log.d("-----", "---playType----" + playType);
        Log.d("-----", "--postion-----" + currentIndex);
        currentPath = pathList.get(currentIndex).getFilePath();
        Log.d("-----", "--path-----" + currentPath);
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(currentPath);
            mediaPlayer.prepare();
            togglePlayPause();
        } catch (Exception e) {
            e.printStackTrace();
            textName.setText(pathList.get(currentIndex).getFileName());
            ToastUtil.toastShortMessage("不能播放");
            finish();
        }
    }

    /**
     * Pausing shows the controls, then removes messages 1 and 2 so the bar stays up with the
     * progress frozen. It also shows the play icon and dims the window by 20/255. Starting
     * schedules the first progress refresh and the icon hide at 500 ms and the control hide at 5
     * s.
     */
    public final void togglePlayPause() {
        if (mediaPlayer == null) return;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            showControls();
            handler.removeMessages(1);
            handler.removeMessages(2);
            playOrPauseIv.setVisibility(View.VISIBLE);
            playOrPauseIv.setImageResource(R.drawable.ic_general_play_d_fullscreen);
            adjustBrightness(-20);
        } else {
            mediaPlayer.start();

            handler.sendEmptyMessageDelayed(1, 500);
            handler.sendEmptyMessageDelayed(2, 5000);
            playOrPauseIv.setImageResource(R.drawable.ic_general_pause_b_fullscreen);
            handler.sendEmptyMessageDelayed(3, 500);

        }
    }

    /**
     * Releases the player and drops the handler. finish does the same, so both check for null and
     * either may run second.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (handler != null) {
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler = null;
        }
    }

    /**
     * Releases the player before super.finish so playback stops at once. The null checks let this
     * follow the release already done in onClick.
     */
    @Override
    public void finish() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (handler != null) {
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler = null;
        }
        super.finish();
    }

    /**
     * Changes only this window's brightness override, not the system setting; positive steps
     * brighten and negative ones dim.
     */
    public void adjustBrightness(float changeVal) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Brightness is 0..1, so a step of 20 is 20/255 ≈ 0.078, clamped to [0.1, 1]. With the
        // window default of -1 (no override), the step starts from the system brightness.
        if (attributes.screenBrightness < 0) {
            attributes.screenBrightness = Settings.System.getInt(getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS, 255) / 255f;
        }
        attributes.screenBrightness += (changeVal / 255f);
        // The clamp keeps at least 0.1 so repeated pauses cannot black out the screen: from 0.12,
        // a step of -20 gives 0.042, which is raised to 0.1.
        if (attributes.screenBrightness > 1) {
            attributes.screenBrightness = 1f;
        } else if (attributes.screenBrightness < 0.1) {
            attributes.screenBrightness = 0.1f;
        }
        getWindow().setAttributes(attributes);
    }

    /**
     * Mode 0 divides both sides by the larger of the two size ratios, so the whole video fits and
     * stays centred. A 1920x1080 video in a 1080x1920 container gives ratios 1.78 and 0.5625, so
     * it becomes 1080x608. The scaled size is stored back in videoWidth and videoHeight until
     * onVideoSizeChanged writes the stream size again. Modes other than 0 and 1 leave the surface
     * unchanged.
     */
    public void adjustVideoSize(int mode) {
        Log.d("-----vWidth", "----video--" + videoWidth + "----" + videoHeight);
        // The container size is read from the layout only while unset, so the first call needs the
        // layout already measured.
        if (containerWidth == 0 || containerHeight == 0) {
            containerWidth = layout.getWidth();
            containerHeight = layout.getHeight();
        }
        Log.d("-----vWidth", "----父容器--" + containerWidth + "----" + containerHeight);
        if (mode == 0) {//全屏模式
            float wRatio = (float) videoWidth / (float) containerWidth;
            float hRatio = (float) videoHeight / (float) containerHeight;
            float ratio = Math.max(wRatio, hRatio);
            videoWidth = (int) Math.ceil((float) videoWidth / ratio);
            videoHeight = (int) Math.ceil((float) videoHeight / ratio);
            Log.d("-----vWidth", "----缩放后--" + videoWidth + "----" + videoHeight);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(videoWidth, videoHeight);
            layoutParams.gravity = Gravity.CENTER;
            videoSuf.setLayoutParams(layoutParams);
        } else if (mode == 1) {//拉伸模式
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(containerWidth, containerHeight);
            layoutParams.gravity = Gravity.CENTER;
            videoSuf.setLayoutParams(layoutParams);
        }
    }

    /**
     * Clears any pending hide, starts the progress refresh now and schedules a hide after 5 s, so
     * each call extends visibility by another 5 s.
     */
    public final void showControls() {
        controlsShowing = true;
        handler.removeMessages(2);
        handler.sendEmptyMessage(1);
        handler.sendEmptyMessageDelayed(2, 5000);
        controlLl.setVisibility(View.VISIBLE);
        layoutTitle.setVisibility(View.VISIBLE);
    }

    /**
     * The position is in ms, matching the seek bar's max, which onPrepared sets from the duration.
     */
    public final void updateProgress() {
        startTime.setText(TimeFormatter.formatDuration(mediaPlayer.getCurrentPosition()));
        mSeekBar.setProgress(mediaPlayer.getCurrentPosition());
    }

    /**
     * The play icon behaves like a tap on the video. The return button releases the player and
     * drops the handler before finish.
     */
    @OnClick({R.id.img_return, R.id.img_menu, R.id.surface, R.id.icon_play})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_play:
                if (!mediaPlayer.isPlaying()) {
                    adjustBrightness(20);
                }
                togglePlayPause();
                break;
            case R.id.img_return:
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
                if (handler != null) {
                    handler.removeMessages(1);
                    handler.removeMessages(2);
                    handler = null;
                }
                finish();
                break;

        }
    }

    /**
     * Loads the next entry (playType 0, wrapping at the end) or reloads the same one through the
     * player passed in. prepare is synchronous, so togglePlayPause finds the player stopped and
     * starts it.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (!mediaPlayer.isPlaying()) {
            if (playType == 0) {
                currentIndex = (currentIndex + 1) % pathList.size();
            }
            Log.d("-----", "---playType----" + playType);
            Log.d("-----", "--postion-----" + currentIndex);
            currentPath = pathList.get(currentIndex).getFilePath();
            Log.d("-----", "--path-----" + currentPath);
            try {
                mp.reset();
                mp.setDataSource(currentPath);
                mp.prepare();
                togglePlayPause();
            } catch (Exception e) {
                e.printStackTrace();
                textName.setText(pathList.get(currentIndex).getFileName());
                ToastUtil.toastShortMessage("不能播放");
                finish();
            }
        }
    }

    /**
     * Closes the screen only for error code 1; other codes are just logged. Returning true marks
     * the error as handled, which under the MediaPlayer contract keeps onCompletion from being
     * called.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.d("------", "----error-" + what);
        Log.d("------", "----extra-" + extra);
        if (what == 1) {
            ToastUtil.toastShortMessage("不能播放");
            finish();
        }
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

    /**
     * Runs after prepareAsync in surfaceCreated. It seeks to a restored position if there is one,
     * then starts playback. It schedules a progress refresh in 500 ms and a control hide in 8 s,
     * then fills in the title, the times and the seek-bar range in ms.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        if (savedProgress != -1) {
            mediaPlayer.seekTo(savedProgress);
        }
        mediaPlayer.start();
        handler.sendEmptyMessageDelayed(1, 500);
        handler.sendEmptyMessageDelayed(2, 8000);
        playOrPauseIv.setVisibility(View.INVISIBLE);
        playOrPauseIv.setImageResource(android.R.drawable.ic_media_pause);

        textName.setText(pathList.get(currentIndex).getFileName());
        startTime.setText(TimeFormatter.formatDuration(mp.getCurrentPosition()));
        endTime.setText(TimeFormatter.formatDuration(mp.getDuration()));

        mSeekBar.setMax(mp.getDuration());
        if (savedProgress == -1) {
            mSeekBar.setProgress(mp.getCurrentPosition());
        } else {
            mSeekBar.setProgress(savedProgress);
        }
        savedProgress = -1;

    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {

    }

    /**
     * Skips zero sizes, which the player reports while the size is unknown or there is no video,
     * and resizes the surface for the current displayMode.
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        Log.d("------", "视频大小被改变->" + width + "/" + height);
        if (width > 0 && height > 0) {
            videoHeight = height;
            videoWidth = width;
            adjustVideoSize(displayMode);
        }
    }

    /**
     * The reset clears any source left on the player before the display is attached, so this also
     * works when the surface is created again after leaving the screen.
     */
    @Override
    public void surfaceCreated(final SurfaceHolder surfaceHolder) {
        try {
            this.surfaceHolder = surfaceHolder;
            mediaPlayer.reset();
            mediaPlayer.setDisplay(surfaceHolder);
            // Asynchronous prepare; playback begins in onPrepared. Failures here close the screen.
            mediaPlayer.setDataSource(currentPath);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.toastShortMessage("不能播放");
            finish();
        }

    }

    @Override
    public void surfaceChanged(final SurfaceHolder surfaceHolder, final int i, final int i2, final int i3) {

    }

    /**
     * Stops only a player that is playing; when the surface returns, surfaceCreated resets the
     * player and prepares the current path again.
     */
    @Override
    public void surfaceDestroyed(final SurfaceHolder surfaceHolder) {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        }
    }

    /**
     * fromUser excludes the setProgress calls from updateProgress and onPrepared, so only user
     * drags cause a seek.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (mediaPlayer != null && fromUser) {
            mediaPlayer.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * The "progress" and "postion" keys must match the ones onCreate reads.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("progress", mediaPlayer.getCurrentPosition());
        outState.putInt("postion", currentIndex);
    }

    /**
     * A restored index makes parseIntentData use it instead of searching by path, and onPrepared
     * applies the restored position. Keeping the screen on stops it from sleeping during playback.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (savedInstanceState != null) {
            savedProgress = savedInstanceState.getInt("progress", -1);
            currentIndex = savedInstanceState.getInt("postion", -1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Pausing through togglePlayPause also shows the controls and dims by 20, which the next
     * resume by tap or key undoes.
     */
    @Override
    public void onStop() {
        super.onStop();
        // 只在播放时暂停，避免后台恢复播放
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            togglePlayPause();
        }
    }

    /**
     * Android calls this only when the activity handles configuration changes itself instead of
     * being recreated. It then recomputes the container size and resizes the video for the current
     * mode.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 检测屏幕的方向：纵向或横向
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.d("test", "----------横屏------------");
            containerWidth = layout.getHeight();
            containerHeight = layout.getWidth();
            adjustVideoSize(displayMode);
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.d("test", "----------竖屏------------");
            containerWidth = layout.getHeight();
            containerHeight = layout.getWidth();
            adjustVideoSize(displayMode);
        }
    }

    /**
     * Maps D-pad keys for remote control: centre toggles like a tap, left and right seek 10 s, and
     * menu fires imgMenu's click listener. Only ACTION_DOWN is handled here; other keys and
     * actions get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        Log.d("----", "KEYCODE" + keyCode);
        Log.d("----", "KEYCODE" + keyEvent.getAction());
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                if (!mediaPlayer.isPlaying()) {
                    adjustBrightness(20);
                }
                togglePlayPause();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                // 左方向键，执行快退操作
                seekBackward();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // 右方向键，执行快进操作
                seekForward();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_MENU) {
                imgMenu.performClick();
                return true;
            }
            return super.onKeyDown(keyCode, keyEvent);
        }
        return super.onKeyDown(keyCode, keyEvent);
    }
}
