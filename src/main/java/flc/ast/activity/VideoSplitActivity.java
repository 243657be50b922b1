/*
 * Joins the video passed in with a second one the user picks, previewing them back to back and
 * exporting them as one file. initView loads the first clip from the intent extras into the
 * thumbnail and the VideoView. Picking a second clip through the system picker sets twoVideoUrl
 * and the combined totalTime. The play button runs one preview pass over both clips in the current
 * order, with runnable advancing a once-a-second time label, and the exchange button swaps the
 * order and restarts the pass. Confirm hands both paths, in that same order, to EpEditor.merge at
 * 720 by 1280 and opens EditSuccessActivity with the output path.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import video.VideoExtras;
import video.util.VideoTimeUtils;

import flc.ast.databinding.ActivityVideoSplitBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import leaps.video.editor.R;

import lib.basic.common.ad.AdHelper;
import app.lib.core.util.FileUtils;
import lib.common.core.util.StatusBarUtils;
import lib.common.core.util.UriUtils;

import stark.common.basic.base.BaseNoModelActivity;

public class VideoSplitActivity extends BaseNoModelActivity<ActivityVideoSplitBinding> implements View.OnClickListener {
    /**
     * Formatted duration of the first clip as received from the selector; it is shown as the total
     * until a second clip is added, then parsed back to milliseconds for totalTime.
     */
    public String videoTime;
    public String videoUrl;
    /**
     * Empty until a second clip is picked; exchange, play and confirm each refuse to act, with a
     * toast, while it is empty.
     */
    public String twoVideoUrl;
    /**
     * Sum of both clip durations in milliseconds; it stays 0 until onActivityResult sets it.
     */
    public long totalTime;
    /**
     * Milliseconds shown on the time label, advanced by runnable 1000 at a time and reset to 0 by
     * a swap or by the end of a pass.
     */
    public long currentProgress;
    public boolean isPlay;
    public Handler handler;
    /**
     * False while the received clip plays first, true after a swap puts the picked clip first; it
     * decides the preview order, the completion listener and the merge order.
     */
    public boolean isExchange;
    /**
     * Counts the clips started in the current pass: 1 at its start, raised by each completion. At
     * 3 the pass is over, and the next play restarts from the first clip.
     */
    public int playCount;

    @Override
    public int onCreate() {
        return R.layout.activity_video_split;
    }

    @Override
    public void initData() {
        mDataBinding.ivVideoSplitBack.setOnClickListener(this);
        mDataBinding.tvVideoSplitConfirm.setOnClickListener(this);
        mDataBinding.ivVideoSplitPlay.setOnClickListener(this);
        mDataBinding.tvVideoSplitAdd.setOnClickListener(this);
        mDataBinding.ivVideoSplitExchange.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtils statusBarUtils = StatusBarUtils.with(this);
        statusBarUtils.setStatusBarColor(Color.parseColor("#1E1E1E"));
        statusBarUtils.init();
        AdHelper.getInstance().showAd(this, mDataBinding.container);
        isPlay = false;
        currentProgress = 0;
        // new Handler() takes the looper of the thread running initView, so runnable's reposts run
        // back on that thread.
        handler = new Handler();
        isExchange = false;
        playCount = 1;
        Intent intent = getIntent();
        videoTime = intent.getStringExtra(VideoExtras.videoTimeKey);
        videoUrl = intent.getStringExtra(VideoExtras.videoUrlKey);
        mDataBinding.tvVideoSplitTime.setText("00:00:00/" + videoTime);
        Glide.with(this).load(videoUrl).into(mDataBinding.ivVideoSplitOne);
        Uri uriOne = UriUtils.fromPath(mContext, videoUrl);
        mDataBinding.videoView.setVideoURI(uriOne);
        // seekTo(1) moves the unstarted VideoView to 1 ms, the same step taken after every later
        // setVideoURI and in onResume.
        mDataBinding.videoView.seekTo(1);
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setMax(100);
        // Neither back nor an outside touch can cancel the dialog; only the merge listener's
        // success or failure dismisses it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle(getString(R.string.dialog_split_tips));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the picker started in onClickCallback; a cancelled pick returns
        // another result code and changes nothing.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            mDataBinding.tvVideoSplitAdd.setVisibility(View.GONE);
            mDataBinding.ivVideoSplitTwo.setVisibility(View.VISIBLE);
            Uri videoUri = data.getData();
            Glide.with(this).load(videoUri).into(mDataBinding.ivVideoSplitTwo);
            twoVideoUrl = uri2File(videoUri).getPath();
            // Example: a picked clip of 5000 ms and a videoTime that parses to 12000 ms give a
            // totalTime of 17000, shown on the right of the label.
            totalTime = VideoTimeUtils.getVideoDuration(twoVideoUrl) + VideoTimeUtils.parseTimeToMillis(videoTime);
            mDataBinding.tvVideoSplitTime.setText("00:00:00/" + VideoTimeUtils.formatDuration(totalTime));
            Uri uriOne = UriUtils.fromPath(mContext, videoUrl);
            mDataBinding.videoView.setVideoURI(uriOne);
            mDataBinding.videoView.seekTo(1);
        }
    }

    private File uri2File(Uri uri) {
        // Looks up the file path in the DATA column of the media store, and falls back to the
        // URI's own path if the query returns no cursor. Only the first row is read, so the URI is
        // expected to name one video.
        Cursor cursor = managedQuery(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        String path;
        if (cursor == null) {
            path = uri.getPath();
        } else {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(columnIndex);
        }
        return new File(path);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivVideoSplitBack:
                finish();
                break;
            case R.id.ivVideoSplitExchange:
                if (TextUtils.isEmpty(twoVideoUrl)) {
                    ToastUtils.showShort(R.string.split_add_tips);
                    return;
                }
                Uri uri;
                // A swap ends the current preview pass: its timer, count and play state start
                // over with the new order.
                isPlay = false;
                handler.removeCallbacks(runnable);
                playCount = 1;
                currentProgress = 0;
                mDataBinding.ivVideoSplitPlay.setImageResource(R.drawable.aabof);
                mDataBinding.tvVideoSplitTime.setText("00:00:00/" + VideoTimeUtils.formatDuration(totalTime));
                // Exchanging from the swapped state puts the received clip back in the first slot;
                // otherwise the picked clip moves there. In both cases the VideoView loads
                // whichever clip is now first.
                if (isExchange) {
                    Glide.with(this).load(videoUrl).into(mDataBinding.ivVideoSplitOne);
                    Glide.with(this).load(twoVideoUrl).into(mDataBinding.ivVideoSplitTwo);
                    isExchange = false;
                    uri = UriUtils.fromPath(mContext, videoUrl);
                    mDataBinding.videoView.setVideoURI(uri);
                } else {
                    Glide.with(this).load(videoUrl).into(mDataBinding.ivVideoSplitTwo);
                    Glide.with(this).load(twoVideoUrl).into(mDataBinding.ivVideoSplitOne);
                    isExchange = true;
                    uri = UriUtils.fromPath(mContext, twoVideoUrl);
                    mDataBinding.videoView.setVideoURI(uri);
                }
                mDataBinding.videoView.seekTo(1);
                break;
            case R.id.ivVideoSplitPlay:
                if (TextUtils.isEmpty(twoVideoUrl)) {
                    ToastUtils.showShort(R.string.split_play_tips);
                    return;
                }
                // Pausing keeps playCount and currentProgress, so play continues the same pass.
                // It also drops the queued tick, so the next play starts a single timer chain.
                if (isPlay) {
                    isPlay = false;
                    handler.removeCallbacks(runnable);
                    mDataBinding.ivVideoSplitPlay.setImageResource(R.drawable.aabof);
                    if (mDataBinding.videoView.isPlaying()) {
                        mDataBinding.videoView.pause();
                    }
                } else {
                    isPlay = true;
                    // A pass that ended at playCount 3 left the VideoView stopped, so a new play
                    // resets the count and reloads the clip that is first in the current order
                    // before start.
                    if (playCount == 3) {
                        playCount = 1;
                        mDataBinding.videoView.resume();
                        Uri uri1 = isExchange ? UriUtils.fromPath(mContext, twoVideoUrl) : UriUtils.fromPath(mContext, videoUrl);
                        mDataBinding.videoView.setVideoURI(uri1);
                    }
                    mDataBinding.ivVideoSplitPlay.setImageResource(R.drawable.aazt);
                    // Posting with no delay shows the current time at once; runnable then repeats
                    // every second while isPlay stays true.
                    handler.postDelayed(runnable, 0);
                    mDataBinding.videoView.start();
                    // playCount reaches 3 once both clips have played through
                    if (isExchange) {
                        // The completion listener is replaced on every play press, and its URI
                        // follows the order at that moment: when swapped, the received clip is the
                        // second one loaded.
                        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // Trace: at playCount 1 the first clip ends, the second clip is
                                // loaded and started, and playCount becomes 2. When the next
                                // completion raises it to 3, the timer stops, the label shows
                                // total over total, and playback stops with the state reset.
                                Uri uri = UriUtils.fromPath(mContext, videoUrl);
                                mDataBinding.videoView.setVideoURI(uri);
                                mDataBinding.videoView.start();
                                playCount++;
                                if (playCount == 3) {
                                    handler.removeCallbacks(runnable);
                                    mDataBinding.tvVideoSplitTime.setText(VideoTimeUtils.formatDuration(totalTime) + "/" + VideoTimeUtils.formatDuration(totalTime));
                                    mDataBinding.videoView.stopPlayback();
                                    mDataBinding.ivVideoSplitPlay.setImageResource(R.drawable.aabof);
                                    isPlay = false;
                                    currentProgress = 0;
                                }
                            }
                        });
                    } else {
                        // Same sequence as the swapped branch, with the picked clip as the second
                        // one loaded.
                        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                Uri uri = UriUtils.fromPath(mContext, twoVideoUrl);
                                mDataBinding.videoView.setVideoURI(uri);
                                mDataBinding.videoView.start();
                                playCount++;
                                if (playCount == 3) {
                                    handler.removeCallbacks(runnable);
                                    mDataBinding.tvVideoSplitTime.setText(VideoTimeUtils.formatDuration(totalTime) + "/" + VideoTimeUtils.formatDuration(totalTime));
                                    mDataBinding.videoView.stopPlayback();
                                    mDataBinding.ivVideoSplitPlay.setImageResource(R.drawable.aabof);
                                    isPlay = false;
                                    currentProgress = 0;
                                }
                            }
                        });
                    }
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(@NonNull View v) {
        switch (v.getId()) {
            case R.id.tvVideoSplitAdd:
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "video/*");
                startActivityForResult(intent, 2);
                break;
            case R.id.tvVideoSplitConfirm:
                if (TextUtils.isEmpty(twoVideoUrl)) {
                    ToastUtils.showShort(R.string.split_add_tips);
                } else {
                    // Progress is reset before the dialog is shown, so a second merge does not
                    // start from the previous bar position.
                    mProgressDialog.setProgress(0);
                    mProgressDialog.show();
                    List<EpVideo> epVideos = new ArrayList<>();
                    // The merge order matches the preview: the clip shown in the first slot is
                    // added first.
                    if (isExchange) {
                        epVideos.add(new EpVideo(twoVideoUrl));
                        epVideos.add(new EpVideo(videoUrl));
                    } else {
                        epVideos.add(new EpVideo(videoUrl));
                        epVideos.add(new EpVideo(twoVideoUrl));
                    }
                    // FileUtils.generateFilePath builds the output path from the /videoEdit
                    // folder, the .mp4 extension and the first clip's path; the success callback
                    // captures outPath.
                    String outPath = FileUtils.generateFilePath("/videoEdit", ".mp4", videoUrl);
                    EpEditor.OutputOption outputOption = new EpEditor.OutputOption(outPath);
                    outputOption.setWidth(720); //输出视频宽
                    outputOption.setHeight(1280);   //输出视频高
                    EpEditor.merge(epVideos, outputOption, new OnEditorListener() {
                        @Override
                        public void onSuccess() {
                            // The toast, dialog dismissal and activity start go through
                            // runOnUiThread, so they run on the main thread whichever thread calls
                            // onSuccess.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showShort(R.string.split_success);
                                    mProgressDialog.dismiss();
                                    Intent intent = new Intent(mContext, EditSuccessActivity.class);
                                    intent.putExtra("editSuccessUrl", outPath);
                                    startActivity(intent);
                                }
                            });
                        }

                        @Override
                        public void onFailure() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showShort(R.string.split_fail);
                                    mProgressDialog.dismiss();
                                }
                            });
                        }

                        // progress is multiplied by 100 to fit the dialog's max of 100, so 0.42
                        // becomes 42; the int cast drops the fraction.
                        @Override
                        public void onProgress(float progress) {
                            //这里获取处理进度
                            mProgressDialog.setProgress((int) (progress * 100));
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing runnable stops a pending tick from updating views after the activity is gone.
        handler.removeCallbacks(runnable);
    }

    public ProgressDialog mProgressDialog;
    /**
     * Each tick shows currentProgress, adds 1000 and reposts itself after one second; once isPlay
     * is false it stops reposting. Example: the third tick displays 2000 ms and leaves
     * currentProgress at 3000.
     */
    public final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isPlay) {
                mDataBinding.tvVideoSplitTime.setText(VideoTimeUtils.formatDuration(currentProgress) + "/" + VideoTimeUtils.formatDuration(totalTime));
                currentProgress += 1000;
                handler.postDelayed(runnable, 1000);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Seeks to 1 ms each time the screen returns, as is done after every setVideoURI call.
        mDataBinding.videoView.seekTo(1);
    }
}
