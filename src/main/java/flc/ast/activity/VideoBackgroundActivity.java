/*
 * Previews a video and lets the user put a solid colour or one of the bundled style images behind
 * it, then renders a new video with EpEditor and opens EditSuccessActivity with the output path.
 * The video path and its duration text arrive as intent extras. Two tabs switch between the colour
 * list and the style list, and field current records which one is open. A colour pick stores its
 * hex string; a style pick writes the drawable to a PNG in the app's files folder and stores that
 * path. The confirm handler checks the pick for the open tab, shows a progress dialog and calls
 * the matching EpEditor method. A once-per-second Timer posts messages to the handler, which
 * refreshes the elapsed-time label while the video plays.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;

import video.VideoExtras;
import video.util.VideoTimeUtils;

import flc.ast.adapter.ColorAdapter;
import flc.ast.adapter.StyleAdapter;
import flc.ast.databinding.ActivityVideoBackgroundBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import leaps.video.editor.R;

import lib.basic.common.ad.AdHelper;
import app.lib.core.util.FileUtils;
import lib.common.core.util.StatusBarUtils;
import lib.common.core.util.UriUtils;

import stark.common.basic.base.BaseNoModelActivity;

public class VideoBackgroundActivity extends BaseNoModelActivity<ActivityVideoBackgroundBinding> implements View.OnClickListener, ColorAdapter.ColorItemClickListener, StyleAdapter.StyleItemClickListener {

    /**
     * One dialog is reused for every render; its progress is reset to 0 before each show.
     */
    public ProgressDialog mProgressDialog;
    public String videoUrl;
    /**
     * A preformatted duration string from the caller, shown after the slash in the time label.
     */
    public String videoTime;
    public ColorAdapter colorAdapter;
    public List<String> colorList;
    public StyleAdapter styleAdapter;
    public List<Integer> styleList;
    /**
     * Mirrors the play button icon; it is cleared on completion and in onPause so the icon and the
     * player stay in step.
     */
    public boolean isPlay;
    /**
     * Null until a colour is picked; the confirm check treats empty as no pick.
     */
    public String bgColor;
    /**
     * Path of the PNG written for the last picked style, or null if no style has been picked.
     */
    public String selectStylePath;
    /**
     * 1 means the solid-colour tab is open and 2 means the style tab is open; it decides both the
     * confirm check and which EpEditor call runs.
     */
    public int current;

    /**
     * Started in initView and cancelled in onDestroy.
     */
    public Timer timer = new Timer();
    public static final int MSG_UPDATE_TIME = 1;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity (the
     * main thread), so handleMessage may touch views even though the Timer posts from its own
     * thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_UPDATE_TIME) {
                // Ticks while the video is paused are ignored, so the label keeps its last value.
                if (mDataBinding.videoView.isPlaying()) {
                    String currentTime = VideoTimeUtils.formatDuration(mDataBinding.videoView.getCurrentPosition());
                    mDataBinding.tvVideoBackgroundTime.setText(currentTime + "/" + videoTime);
                }
            }
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_background;
    }

    @Override
    public void initData() {
        mDataBinding.ivVideoBackgroundBack.setOnClickListener(this);
        mDataBinding.tvVideoBackgroundConfirm.setOnClickListener(this);
        mDataBinding.ivVideoBackgroundPlay.setOnClickListener(this);
        mDataBinding.tvSolidBackground.setOnClickListener(this);
        mDataBinding.tvStyleBackground.setOnClickListener(this);

        // colorList and styleList are created in initView, so initView must run before this method
        // or these fill calls would throw NullPointerException.
        getColorData();
        // getColorData always adds entries, so in practice this branch always runs; the same holds
        // for the style list below.
        if (colorList.size() != 0) {
            mDataBinding.rvVideoBackground.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            colorAdapter = new ColorAdapter(mContext, colorList);
            mDataBinding.rvVideoBackground.setAdapter(colorAdapter);
            colorAdapter.setViewClickListener(this);
        }

        getStyleData();
        if (styleList.size() != 0) {
            mDataBinding.rvStyleBackground.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            styleAdapter = new StyleAdapter(mContext, styleList);
            mDataBinding.rvStyleBackground.setAdapter(styleAdapter);
            styleAdapter.setViewClickListener(this);
        }
    }

    @Override
    public void initView() {
        StatusBarUtils statusBarUtils = StatusBarUtils.with(this);
        statusBarUtils.setStatusBarColor(Color.parseColor("#1E1E1E"));
        statusBarUtils.init();
        AdHelper.getInstance().showAd(this, mDataBinding.container);
        isPlay = false;
        colorList = new ArrayList<>();
        styleList = new ArrayList<>();
        // The solid-colour tab is open by default, matching the colour list being the one shown.
        current = 1;

        Intent intent = getIntent();
        videoTime = intent.getStringExtra(VideoExtras.videoTimeKey);
        videoUrl = intent.getStringExtra(VideoExtras.videoUrlKey);
        mDataBinding.tvVideoBackgroundTime.setText("00:00:00/" + videoTime);
        Uri parseUri = UriUtils.fromPath(mContext, videoUrl);
        mDataBinding.videoView.setVideoURI(parseUri);
        // Seeks to 1 ms before playback starts, and onResume repeats this step.
        mDataBinding.videoView.seekTo(1);
        mProgressDialog = new ProgressDialog(this);
        //设置为水平进度条
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        //设置最大进度
        mProgressDialog.setMax(100);
        //设置不可取消
        mProgressDialog.setCancelable(false);
        //设置点击进度对话框外的区域对话框不消失
        mProgressDialog.setCanceledOnTouchOutside(false);

        //计时器
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(MSG_UPDATE_TIME);
            }
        }, 0, 1000);
        mDataBinding.videoView.requestFocus();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivVideoBackgroundBack:
                finish();
                break;
            case R.id.ivVideoBackgroundPlay:
                // A completion listener is registered on every start. When playback ends it writes
                // the final position into the label and returns the button to its play state.
                if (isPlay) {
                    isPlay = false;
                    mDataBinding.ivVideoBackgroundPlay.setImageResource(R.drawable.aabof);
                    mDataBinding.videoView.pause();
                } else {
                    isPlay = true;
                    mDataBinding.ivVideoBackgroundPlay.setImageResource(R.drawable.aazt);
                    mDataBinding.videoView.start();
                    mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            String currentTime = VideoTimeUtils.formatDuration(mDataBinding.videoView.getCurrentPosition());
                            mDataBinding.tvVideoBackgroundTime.setText(currentTime + "/" + videoTime);
                            mDataBinding.ivVideoBackgroundPlay.setImageResource(R.drawable.aabof);
                            isPlay = false;
                        }
                    });
                }
                break;
            case R.id.tvSolidBackground:
                // The open tab gets solid white text and the other tab a translucent white. Each
                // tab also shows its own list and hides the other.
                mDataBinding.tvSolidBackground.setTextColor(Color.parseColor("#FFFFFF"));
                mDataBinding.tvStyleBackground.setTextColor(Color.parseColor("#70FFFFFF"));
                mDataBinding.rvVideoBackground.setVisibility(View.VISIBLE);
                mDataBinding.rvStyleBackground.setVisibility(View.GONE);
                current = 1;
                break;
            case R.id.tvStyleBackground:
                mDataBinding.tvSolidBackground.setTextColor(Color.parseColor("#70FFFFFF"));
                mDataBinding.tvStyleBackground.setTextColor(Color.parseColor("#FFFFFF"));
                mDataBinding.rvVideoBackground.setVisibility(View.GONE);
                mDataBinding.rvStyleBackground.setVisibility(View.VISIBLE);
                current = 2;
                break;
            // The confirm button has no case here, so its click goes to super.onClick; its
            // handling is in onClickCallback.
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Handles the confirm button. The open tab's colour or style must have been picked before
     * rendering starts.
     */
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvVideoBackgroundConfirm:
                // Only the open tab's pick counts. If a colour was picked and the user then
                // switches to the style tab without picking a style, this still shows the toast.
                if (current == 1 ? TextUtils.isEmpty(bgColor) : TextUtils.isEmpty(selectStylePath)) {
                    ToastUtils.showShort(R.string.video_add_background_tips);
                } else {
                    mProgressDialog.setProgress(0);
                    mProgressDialog.setTitle(getString(R.string.dialog_background_tips));
                    mProgressDialog.show();
                    // Each render writes to a newly generated .mp4 path, which is later passed to
                    // the success screen.
                    String editPath = FileUtils.generateFilePath("/videoEdit", ".mp4", videoUrl);
                    if (current == 1) {
                        // The picked colour string from colorList is passed to the editor as it
                        // is.
                        EpEditor.insertBgColor(videoUrl, 360, 360, bgColor, editPath, new OnEditorListener() {
                            @Override
                            public void onSuccess() {
                                // The result callbacks switch to the UI thread with runOnUiThread
                                // before they show a toast, dismiss the dialog and start the next
                                // screen.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showShort(R.string.background_success);
                                        mProgressDialog.dismiss();
                                        Intent intent = new Intent(mContext, EditSuccessActivity.class);
                                        intent.putExtra("editSuccessUrl", editPath);
                                        startActivity(intent);
                                    }
                                });

                            }

                            @Override
                            public void onFailure() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showShort(R.string.background_fail);
                                        mProgressDialog.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void onProgress(float progress) {
                                // Progress is scaled to the dialog's 0–100 range, so a reported
                                // 0.42 becomes 42.
                                mProgressDialog.setProgress((int) (progress * 100));
                            }
                        });
                    } else {
                        // The style's PNG file path goes first, ahead of the source video.
                        EpEditor.insertBgWithSize(selectStylePath, videoUrl, 360, 360, editPath, new OnEditorListener() {
                            @Override
                            public void onSuccess() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showShort(R.string.background_success);
                                        mProgressDialog.dismiss();
                                        Intent intent = new Intent(mContext, EditSuccessActivity.class);
                                        intent.putExtra("editSuccessUrl", editPath);
                                        startActivity(intent);
                                    }
                                });
                            }

                            @Override
                            public void onFailure() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showShort(R.string.background_fail);
                                        mProgressDialog.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void onProgress(float progress) {
                                mProgressDialog.setProgress((int) (progress * 100));
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Fixed palette of 18 hex colours; their order is the order shown, and position in onViewClick
     * indexes this list.
     */
    private void getColorData() {
        colorList.add("#FFFFFF");
        colorList.add("#DFDFDF");
        colorList.add("#A2A2A2");
        colorList.add("#666666");
        colorList.add("#000000");
        colorList.add("#FAC3C3");
        colorList.add("#F2975C");
        colorList.add("#D15151");
        colorList.add("#6F2020");
        colorList.add("#FFCEAB");
        colorList.add("#FFBC7B");
        colorList.add("#FF9A2B");
        colorList.add("#60D482");
        colorList.add("#4DEDCA");
        colorList.add("#45A8E4");
        colorList.add("#B438C9");
        colorList.add("#7C28A7");
        colorList.add("#E44599");
    }

    @Override
    public void onViewClick(int position, List<String> entities) {
        colorAdapter.setDefSelect(position);
        bgColor = entities.get(position);
        mDataBinding.rlVideoBackground.setBackgroundColor(Color.parseColor(bgColor));
    }

    /**
     * Six bundled style drawables; the order is the display order.
     */
    private void getStyleData() {
        styleList.add(R.drawable.style1);
        styleList.add(R.drawable.style2);
        styleList.add(R.drawable.style3);
        styleList.add(R.drawable.style4);
        styleList.add(R.drawable.style5);
        styleList.add(R.drawable.style6);
    }

    @Override
    public void onStyleViewClick(int position, List<Integer> entities) {
        styleAdapter.setDefSelect(position);
        Integer styleResId = entities.get(position);
        mDataBinding.rlVideoBackground.setBackground(getDrawable(styleResId));
        selectStylePath = getSelectStylePath(styleResId);
    }

    /**
     * The cast requires each style resource to decode as a BitmapDrawable, or a ClassCastException
     * is thrown. Every pick writes to the same file name, so a new pick overwrites the previous
     * image. If writing fails, the error is logged and the path is still returned.
     */
    private String getSelectStylePath(Integer selectStyle) {
        BitmapDrawable bmpDraw = (BitmapDrawable) getResources().getDrawable(selectStyle);
        Bitmap bitmap = bmpDraw.getBitmap();
        String filePath = getFilesDir() + File.separator + "image_test.png";
        OutputStream os = null;
        try {
            os = new FileOutputStream(filePath);
            // 将位图以PNG格式写入输出流
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.close();
        } catch (Exception e) {
            Log.e("TAG", "", e);
        }
        return filePath;
    }

    @Override
    public void onPause() {
        super.onPause();
        mDataBinding.videoView.pause();
        isPlay = false;
        mDataBinding.ivVideoBackgroundPlay.setImageResource(R.drawable.aabof);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Moves playback back to the start when returning, matching the reset play state from
        // onPause.
        mDataBinding.videoView.seekTo(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer thread so it no longer posts time updates after the activity is gone.
        timer.cancel();
    }

}
