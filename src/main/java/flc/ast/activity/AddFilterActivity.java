/*
 * Lets the user preview a video, pick one of a fixed set of filters from a horizontal list and
 * export a filtered copy. The video path and its total-time text arrive as intent extras. A
 * one-second timer posts messages to a handler, which refreshes the elapsed/total label while the
 * video plays. Tapping a list item stores its filter string in filter. Confirm runs EpEditor with
 * that filter, shows progress in a dialog the user cannot cancel, and on success opens
 * EditSuccessActivity with the output path.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;

import video.VideoExtras;
import video.editor.model.AddFilterBean;
import video.util.VideoTimeUtils;

import flc.ast.adapter.AddFilterAdapter;
import flc.ast.databinding.ActivityAddFilterBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import leaps.video.editor.R;

import app.lib.core.util.FileUtils;

import lib.basic.common.ad.AdHelper;
import lib.common.core.util.StatusBarUtils;
import lib.common.core.util.UriUtils;

import stark.common.basic.base.BaseNoModelActivity;

public class AddFilterActivity extends BaseNoModelActivity<ActivityAddFilterBinding> implements View.OnClickListener, AddFilterAdapter.AddFilterItemClickListener {

    public AddFilterAdapter addFilterAdapter;
    /**
     * Message code for the time label.
     */
    public static final int MSG_UPDATE_TIME = 1;
    /**
     * Total duration text from the intent, shown after the slash in the time label; it is never
     * recomputed here.
     */
    public String videoTime;
    public String videoUrl;
    /**
     * Set when the user starts playback; completion, a pause tap and onPause clear it, and the
     * play icon is swapped at the same time.
     */
    public boolean isPlay;
    /**
     * Filter string of the last tapped list item; it stays null until an item is tapped, and
     * confirm rejects that case with a toast.
     */
    public String filter;
    public ProgressDialog mProgressDialog;
    public List<AddFilterBean> addFilterBeans;

    /**
     * The timer thread only posts MSG_UPDATE_TIME, so the label is written from this handler
     * rather than from the timer thread. While the video is paused the label keeps its last value.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_UPDATE_TIME && mDataBinding.videoView.isPlaying()) {
                // At 65,400 ms this shows "00:01:05/" followed by videoTime; formatDuration drops
                // the partial second.
                mDataBinding.tvAddFilterTime.setText(VideoTimeUtils.formatDuration(mDataBinding.videoView.getCurrentPosition()) + "/" + videoTime);
            }
        }
    };

    /**
     * Scheduled in initView and cancelled in onDestroy; a cancelled Timer cannot take new tasks.
     */
    public Timer timer = new Timer();

    /**
     * Appends the seven built-in entries in display order without clearing the list first. Each
     * filter text goes unchanged to EpVideo.addFilter on confirm, and color holds a hex string.
     */
    private void getFilterData() {
        AddFilterBean filterBean = new AddFilterBean();
        filterBean.setFilter("lutyuv='u=128:v=128'");
        filterBean.setName("素描");
        filterBean.setColor("#323333");
        addFilterBeans.add(filterBean);

        filterBean = new AddFilterBean();
        filterBean.setFilter("hue='h=60:s=-3'");
        filterBean.setName("鲜明");
        filterBean.setColor("#C376F3");
        addFilterBeans.add(filterBean);

        filterBean = new AddFilterBean();
        filterBean.setFilter("lutyuv='y=maxval+minval-val:u=maxval+minval-val:v=maxval+minval-val'");
        filterBean.setName("底片");
        filterBean.setColor("#6F7171");
        addFilterBeans.add(filterBean);

        filterBean = new AddFilterBean();
        filterBean.setFilter("lutyuv=y=negval");
        filterBean.setName("亮度负片");
        filterBean.setColor("#505151");
        addFilterBeans.add(filterBean);

        filterBean = new AddFilterBean();
        filterBean.setFilter("lutyuv='u=128:v=128'");
        filterBean.setName("灰度");
        filterBean.setColor("#999999");
        addFilterBeans.add(filterBean);

        filterBean = new AddFilterBean();
        filterBean.setFilter("lutyuv='y=2*val'");
        filterBean.setName("亮度燃烧");
        filterBean.setColor("#513232");
        addFilterBeans.add(filterBean);

        filterBean = new AddFilterBean();
        filterBean.setFilter("unsharp");
        filterBean.setName("锐化");
        filterBean.setColor("#787A7A");
        addFilterBeans.add(filterBean);
    }

    @Override
    public void initData() {
        mDataBinding.ivAddFilterBack.setOnClickListener(this);
        mDataBinding.ivAddFilterPlay.setOnClickListener(this);
        mDataBinding.tvAddFilterConfirm.setOnClickListener(this);

        // Needs addFilterBeans, which initView creates, so initView has to run before this; the
        // adapter is then built with that list.
        getFilterData();
        mDataBinding.rvAddFilter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        addFilterAdapter = new AddFilterAdapter(mContext, addFilterBeans);
        mDataBinding.rvAddFilter.setAdapter(addFilterAdapter);
        addFilterAdapter.setViewClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtils utils = StatusBarUtils.with(this);
        utils.setStatusBarColor(Color.parseColor("#1E1E1E"));
        utils.init();
        AdHelper.getInstance().showAd(this, mDataBinding.container);
        isPlay = false;
        addFilterBeans = new ArrayList<>();

        Intent intent = getIntent();
        videoTime = intent.getStringExtra(VideoExtras.videoTimeKey);
        videoUrl = intent.getStringExtra(VideoExtras.videoUrlKey);

        // The label starts at zero elapsed; the timer ticks replace it once playback runs.
        mDataBinding.tvAddFilterTime.setText("00:00:00" + "/" + videoTime);
        Uri uri = UriUtils.fromPath(mContext, videoUrl);
        mDataBinding.videoView.setVideoURI(uri);
        // Moves to 1 ms without starting playback; onResume does the same.
        mDataBinding.videoView.seekTo(1);

        mProgressDialog = new ProgressDialog(this);
        // The horizontal style with a maximum of 100 matches onProgress, which scales the fraction
        // to a percent. Because the dialog cannot be cancelled, it stays up until onSuccess or
        // onFailure dismisses it.
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setMax(100);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);

        // The first tick fires at once, then one every 1000 ms until onDestroy.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(MSG_UPDATE_TIME);
            }
        }, 0, 1000);
        mDataBinding.videoView.requestFocus();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_add_filter;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        // Confirm is registered here too but has no case, so it falls to the default branch.
        switch (v.getId()) {
            case R.id.ivAddFilterBack:
                finish();
                break;
            case R.id.ivAddFilterPlay:
                if (!isPlay) {
                    isPlay = true;
                    mDataBinding.ivAddFilterPlay.setImageResource(R.drawable.aazt);
                    mDataBinding.videoView.start();
                    // A completion listener is set on every start. When playback ends it writes
                    // the final position, restores the play icon and clears isPlay, so the next
                    // tap starts the video again.
                    mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mDataBinding.tvAddFilterTime.setText(VideoTimeUtils.formatDuration(mDataBinding.videoView.getCurrentPosition()) + "/" + videoTime);
                            mDataBinding.ivAddFilterPlay.setImageResource(R.drawable.aabof);
                            isPlay = false;
                        }
                    });

                } else {
                    isPlay = false;
                    mDataBinding.ivAddFilterPlay.setImageResource(R.drawable.aabof);
                    mDataBinding.videoView.pause();
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        // Only the confirm id is handled; any other id does nothing here.
        if (view.getId() == R.id.tvAddFilterConfirm) {
            if (TextUtils.isEmpty(filter)) {
                ToastUtils.showShort(R.string.add_filter_tips);
            } else {
                // Reset before show, so a second export does not open at the previous run's
                // percentage.
                mProgressDialog.setProgress(0);
                mProgressDialog.setTitle(getString(R.string.dialog_filter_tips));
                mProgressDialog.show();
                EpVideo epVideo = new EpVideo(videoUrl);
                epVideo.addFilter(filter);
                // The result serves both as the export target and as the path handed to
                // EditSuccessActivity.
                String outputPath = FileUtils.generateFilePath("/videoEdit", ".mp4", videoUrl);
                EpEditor.exec(epVideo, new EpEditor.OutputOption(outputPath), new OnEditorListener() {
                    @Override
                    public void onSuccess() {
                        // Both result callbacks go through runOnUiThread, so the dialog, toast and
                        // activity calls run on the UI thread whatever thread EpEditor reports on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort(R.string.add_filter_success);
                                mProgressDialog.dismiss();
                                Intent intent = new Intent(mContext, EditSuccessActivity.class);
                                // Passed under the literal key editSuccessUrl, not a VideoExtras
                                // constant.
                                intent.putExtra("editSuccessUrl", outputPath);
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onFailure() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort(R.string.add_filter_fail);
                                mProgressDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onProgress(float progress) {
                        // progress is a 0–1 fraction; the cast truncates, so 0.427 shows 42.
                        mProgressDialog.setProgress((int) (progress * 100));
                    }
                });
            }
        }
    }

    /**
     * Forces the paused state, so the icon and isPlay agree with the halted video when the user
     * returns.
     */
    @Override
    public void onPause() {
        super.onPause();
        mDataBinding.videoView.pause();
        isPlay = false;
        mDataBinding.ivAddFilterPlay.setImageResource(R.drawable.aabof);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the tick task, so the timer thread no longer posts to this handler after destroy.
        timer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets to 1 ms on every resume, so the next play tap starts again from the beginning.
        mDataBinding.videoView.seekTo(1);
    }

    @Override
    public void onViewClick(int position, List<AddFilterBean> addFilterBeans) {
        addFilterAdapter.setDefSelect(position);
        filter = addFilterBeans.get(position).getFilter();
    }
}
