/*
 * Lets the user preview a video, pick one of eight bundled tracks and mix that track into the
 * video, then opens EditSuccessActivity on the result. The video path and its duration text arrive
 * as intent extras. A one-second Timer posts to a main-thread Handler, which refreshes the
 * position label while the video plays. Tapping a list item stores its raw resource id. On
 * confirm, saveToSDCard copies that resource to a file, EpEditor.music combines it with the video
 * under a progress dialog, and on success the copied track is deleted.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;

import app.lib.core.util.FileUtils;

import video.VideoExtras;
import video.model.AddMusicBean;
import video.util.VideoTimeUtils;

import flc.ast.adapter.AddMusicAdapter;
import flc.ast.databinding.ActivityAddMusicBinding;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import leaps.video.editor.R;

import lib.basic.common.ad.AdHelper;
import lib.common.core.util.StatusBarUtils;
import lib.common.core.util.UriUtils;

import stark.common.basic.base.BaseNoModelActivity;

public class AddMusicActivity extends BaseNoModelActivity<ActivityAddMusicBinding> implements View.OnClickListener, AddMusicAdapter.AddMusicItemClickListener {

    /**
     * Started in initView and cancelled in onDestroy. Its task only posts a message, so every view
     * update runs on the handler's thread rather than the timer thread.
     */
    public Timer timer = new Timer();

    /**
     * Created in initView, on the thread running it, so messages from the timer thread are handled
     * there.
     */
    public Handler handler;
    public static final int MSG_UPDATE_TIME = 1;

    public String videoUrl;
    public String videoTime;
    public boolean isPlay;
    /**
     * Raw resource id of the chosen track. It stays 0 until an item is tapped, and confirm treats
     * 0 as no selection, since generated resource ids are never 0.
     */
    public int musicResId;
    /**
     * Created empty in initView and filled by getMusicData. The adapter is built on this list, so
     * its indices are the positions reported to onViewClick.
     */
    public List<AddMusicBean> musicList;
    public AddMusicAdapter addMusicAdapter;

    /**
     * Horizontal style with max 100, so EpEditor progress is scaled to a percentage. It is not
     * cancellable, so the user cannot dismiss it while the job runs.
     */
    public ProgressDialog mProgressDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_add_music;
    }

    /**
     * Appends the eight tracks in display order, each unselected. The raw and drawable ids do not
     * follow the display numbering; for example the second entry uses music5.
     */
    private void getMusicData() {
        AddMusicBean bean1 = new AddMusicBean();
        bean1.setMusicResId(R.raw.music1);
        bean1.setMusicName("音乐1");
        bean1.setMusicImage(R.drawable.music1);
        bean1.setMusicSelect(false);
        musicList.add(bean1);
        AddMusicBean bean2 = new AddMusicBean();
        bean2.setMusicResId(R.raw.music5);
        bean2.setMusicName("音乐2");
        bean2.setMusicImage(R.drawable.music5);
        bean2.setMusicSelect(false);
        musicList.add(bean2);
        AddMusicBean bean3 = new AddMusicBean();
        bean3.setMusicResId(R.raw.music3);
        bean3.setMusicName("音乐3");
        bean3.setMusicImage(R.drawable.music3);
        bean3.setMusicSelect(false);
        musicList.add(bean3);
        AddMusicBean bean4 = new AddMusicBean();
        bean4.setMusicResId(R.raw.music7);
        bean4.setMusicName("音乐4");
        bean4.setMusicImage(R.drawable.music7);
        bean4.setMusicSelect(false);
        musicList.add(bean4);
        AddMusicBean bean5 = new AddMusicBean();
        bean5.setMusicResId(R.raw.music2);
        bean5.setMusicName("音乐5");
        bean5.setMusicImage(R.drawable.music2);
        bean5.setMusicSelect(false);
        musicList.add(bean5);
        AddMusicBean bean6 = new AddMusicBean();
        bean6.setMusicResId(R.raw.music6);
        bean6.setMusicName("音乐6");
        bean6.setMusicImage(R.drawable.music6);
        bean6.setMusicSelect(false);
        musicList.add(bean6);
        AddMusicBean bean7 = new AddMusicBean();
        bean7.setMusicResId(R.raw.music4);
        bean7.setMusicName("音乐7");
        bean7.setMusicImage(R.drawable.music4);
        bean7.setMusicSelect(false);
        musicList.add(bean7);
        AddMusicBean bean8 = new AddMusicBean();
        bean8.setMusicResId(R.raw.music8);
        bean8.setMusicName("音乐8");
        bean8.setMusicImage(R.drawable.music8);
        bean8.setMusicSelect(false);
        musicList.add(bean8);
    }

    /**
     * Wires the three buttons and builds the track list. It needs musicList from initView, because
     * getMusicData appends to it; with eight items the size check always passes.
     */
    @Override
    public void initData() {
        mDataBinding.ivAddMusicBack.setOnClickListener(this);
        mDataBinding.ivAddMusicPlay.setOnClickListener(this);
        mDataBinding.tvAddMusicConfirm.setOnClickListener(this);

        getMusicData();
        if (musicList.size() != 0) {
            // Horizontal, non-reversed layout, so the tracks scroll side by side.
            mDataBinding.rvAddMusic.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            addMusicAdapter = new AddMusicAdapter(mContext, musicList);
            mDataBinding.rvAddMusic.setAdapter(addMusicAdapter);
            // Routes item taps to onViewClick.
            addMusicAdapter.setViewClickListener(this);
        }

    }

    /**
     * Reads the path and duration extras, points the VideoView at the video, prepares the dialog
     * and starts the once-a-second label refresh. It creates musicList, which initData fills.
     */
    @SuppressLint("HandlerLeak")
    @Override
    public void initView() {
        StatusBarUtils statusBarUtils = StatusBarUtils.with(this);
        statusBarUtils.setStatusBarColor(Color.parseColor("#1E1E1E"));
        statusBarUtils.init();
        AdHelper.getInstance().showAd(this, mDataBinding.container);
        isPlay = false;
        musicList = new ArrayList<>();
        Intent intent = getIntent();
        videoTime = intent.getStringExtra(VideoExtras.videoTimeKey);
        videoUrl = intent.getStringExtra(VideoExtras.videoUrlKey);
        // The left half starts at zero and the right half is the duration text passed in, which
        // the handler keeps fixed.
        mDataBinding.tvAddMusicTime.setText("00:00:00/" + videoTime);
        Uri uri = UriUtils.fromPath(mContext, videoUrl);
        mDataBinding.videoView.setVideoURI(uri);
        // Moves the view 1 ms into the clip, so it sits at the start before playback.
        mDataBinding.videoView.seekTo(1);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setMax(100);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);

        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Only MSG_UPDATE_TIME is handled, and only while the video plays, so after a
                // pause the label keeps its last value.
                if (msg.what == MSG_UPDATE_TIME) {
                    if (mDataBinding.videoView.isPlaying()) {
                        mDataBinding.tvAddMusicTime.setText(VideoTimeUtils.formatDuration(mDataBinding.videoView.getCurrentPosition()) + "/" + videoTime);
                    }
                }
            }
        };
        // Delay 0 and period 1000 ms: the first tick comes at once, then one per second until
        // onDestroy cancels the timer.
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
            case R.id.ivAddMusicBack:
                finish();
                break;
            case R.id.ivAddMusicPlay:
                // isPlay records whether start was last requested. Each tap flips it, swaps the
                // icon, and pauses or starts the VideoView.
                if (isPlay) {
                    isPlay = false;
                    mDataBinding.ivAddMusicPlay.setImageResource(R.drawable.aabof);
                    mDataBinding.videoView.pause();
                } else {
                    isPlay = true;
                    mDataBinding.ivAddMusicPlay.setImageResource(R.drawable.aazt);
                    mDataBinding.videoView.start();
                    //视频播放完成监听
                    mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mDataBinding.tvAddMusicTime.setText(VideoTimeUtils.formatDuration(mDataBinding.videoView.getCurrentPosition()) + "/" + videoTime);
                            mDataBinding.ivAddMusicPlay.setImageResource(R.drawable.aabof);
                            isPlay = false;
                        }
                    });
                }
                break;
            default:
                // Ids not handled here go to the base class.
                super.onClick(v);
                break;
        }
    }

    /**
     * With no track chosen it only shows a tip. Otherwise it shows the dialog at 0, copies the
     * track to a file and starts the mix. A failed copy dismisses the dialog and returns before
     * EpEditor is called.
     */
    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvAddMusicConfirm) {
            if (musicResId == 0) {
                ToastUtils.showShort(R.string.audio_extraction_tips);
            } else {
                mProgressDialog.setProgress(0);
                mProgressDialog.setTitle(getString(R.string.dialog_audio_tips));
                mProgressDialog.show();
                String tempPath = saveToSDCard();
                if (tempPath == null) {
                    ToastUtils.showShort(R.string.audio_fail);
                    mProgressDialog.dismiss();
                    return;
                }
                // Path for the mixed video, later passed to EditSuccessActivity as the
                // "editSuccessUrl" extra.
                String outputPath = FileUtils.generateFilePath("/videoEdit", ".mp4", videoUrl);
                EpEditor.music(videoUrl, tempPath, outputPath, 0.1f, 0.7f, new OnEditorListener() {
                    @Override
                    public void onFailure() {
                        // Posts to the UI thread before touching the toast and the dialog.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort(R.string.audio_fail);
                                mProgressDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onProgress(float progress) {
                        // Scales the fraction to the dialog's 0–100 range: 0.42 becomes 42, and
                        // the int cast truncates 0.999 to 99.
                        mProgressDialog.setProgress((int) (progress * 100));
                    }

                    @Override
                    public void onSuccess() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort(R.string.audio_success);
                                mProgressDialog.dismiss();
                                // The copied track is no longer needed once the mixed output
                                // exists.
                                FileUtils.delete(tempPath);
                                Intent intent = new Intent(mContext, EditSuccessActivity.class);
                                // EditSuccessActivity reads this key to load the output and later
                                // save or delete it.
                                intent.putExtra("editSuccessUrl", outputPath);
                                startActivity(intent);
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Pauses playback and resets isPlay and the icon, so the play button matches the stopped video
     * when the user returns.
     */
    @Override
    public void onPause() {
        super.onPause();
        mDataBinding.videoView.pause();
        isPlay = false;
        mDataBinding.ivAddMusicPlay.setImageResource(R.drawable.aabof);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    /**
     * Returns the view to the start of the clip each time the screen comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.videoView.seekTo(1);
    }

    /**
     * Marks the tapped item through the adapter and stores its resource id. A later tap replaces
     * the earlier choice.
     */
    @Override
    public void onViewClick(int position, List<AddMusicBean> addMusicBeanList) {
        addMusicAdapter.setDefSelect(position);
        musicResId = addMusicBeanList.get(position).getMusicResId();
    }

    /**
     * Copies the selected raw resource to a new file and returns its path, or null if reading or
     * writing throws IOException. musicResId must be non-zero, which the confirm check ensures.
     */
    public String saveToSDCard() {
        String tempPath = FileUtils.generateFilePath("/videoEdit", ".mp4", videoUrl);
        // Both streams are closed on the error path too.
        try (InputStream inputStream = getResources().openRawResource(musicResId); //调用getResources().openRawResource即可把资源文件转为InputStream输入流
             FileOutputStream fileOutputStream = new FileOutputStream(tempPath)) {
            byte[] buffer = new byte[10]; //每次读取10个字节，分段读取后写入新文件
            int len;
            // The whole track is gathered in memory and written to the file in one call after the
            // loop.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // read may fill fewer than 10 bytes, so only len bytes are copied; -1 marks the end of
            // the stream.
            while ((len = inputStream.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            fileOutputStream.write(bos.toByteArray());
            bos.close();
            inputStream.close();  //关闭输入输出流
            fileOutputStream.flush();
            fileOutputStream.close();
            return tempPath;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
