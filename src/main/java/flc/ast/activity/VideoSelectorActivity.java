/*
 * Shows the device's videos in a four-column grid, lets the user mark one, and on confirm opens
 * the editing screen chosen by the videoType extra, passing the chosen path and formatted
 * duration. initData loads the list off the main thread and fills the adapter. Item taps move a
 * single checked mark and record videoUrl and videoTime. The confirm click reads those two fields,
 * so nothing is sent until an item has been tapped.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import media.picker.core.model.MediaConfig;
import media.picker.core.loader.MediaLoader;

import flc.ast.adapter.VideoSelectorAdapter;
import flc.ast.databinding.ActivityVideoSelectorBinding;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import leaps.video.editor.R;

import lib.basic.common.ad.AdHelper;
import lib.common.core.util.StatusBarUtils;
import app.lib.core.util.ThreadUtils;

import stark.common.basic.base.BaseNoModelActivity;

import video.VideoExtras;
import video.util.VideoTimeUtils;

public class VideoSelectorActivity extends BaseNoModelActivity<ActivityVideoSelectorBinding> implements View.OnClickListener {
    /**
     * Replaced by the loaded list when that list is non-empty; an empty result leaves the initial
     * empty list in place.
     */
    public List<SelectMediaEntity> selectMediaEntityList;
    /**
     * Read from the videoType extra with default 0; values 1 to 6 pick the target activity in
     * onClickCallback.
     */
    public int videoType;
    /**
     * Null until the first item tap; onClickCallback treats null or empty as no selection and
     * shows video_selector_tips.
     */
    public String videoUrl;
    public String videoTime;
    public VideoSelectorAdapter videoSelectorAdapter;
    /**
     * Position of the checked item, starting at 0, so the first tap clears the check on item 0
     * whether or not it was set.
     */
    public int current = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_video_selector;
    }

    @Override
    public void initView() {
        StatusBarUtils.with(this).init();
        AdHelper.getInstance().showAd(this, mDataBinding.container);
        selectMediaEntityList = new ArrayList<>();
        videoType = getIntent().getIntExtra("videoType", 0);
        mDataBinding.ivVideoSelectorBack.setOnClickListener(this);
        mDataBinding.tvVideoSelectorConfirm.setOnClickListener(this);
        mDataBinding.rvVideoSelector.setLayoutManager(new GridLayoutManager(mContext, 4));
        videoSelectorAdapter = new VideoSelectorAdapter();
        mDataBinding.rvVideoSelector.setAdapter(videoSelectorAdapter);
        videoSelectorAdapter.setOnItemClickListener(this);
    }


    @Override
    public void initData() {
        // The media query runs in doInBackground; accept updates the views with its result.
        ThreadUtils.runTask(new ThreadUtils.Task<List<SelectMediaEntity>>() {
            @Override
            public void doInBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                emitter.onNext(MediaLoader.loadMedia(mContext, MediaConfig.MediaType.VIDEO));
            }

            @Override
            public void accept(List<SelectMediaEntity> selectMediaEntities) {
                // The adapter is only given a new list when results exist, so an empty load leaves
                // whatever it already held.
                if (selectMediaEntities.size() == 0) {
                    mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                    mDataBinding.rvVideoSelector.setVisibility(View.GONE);
                } else {
                    mDataBinding.tvNoData.setVisibility(View.GONE);
                    mDataBinding.rvVideoSelector.setVisibility(View.VISIBLE);
                    selectMediaEntityList = selectMediaEntities;
                    videoSelectorAdapter.setNewInstance(selectMediaEntityList);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen directly; the confirm view also uses this listener and is passed
        // on to the base class's onClick.
        if (v.getId() == R.id.ivVideoSelectorBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(@NonNull View v) {
        switch (v.getId()) {
            case R.id.tvVideoSelectorConfirm:
                if (TextUtils.isEmpty(videoUrl)) {
                    ToastUtils.showShort(R.string.video_selector_tips);
                } else {
                    Intent intent = new Intent();
                    // Each type maps to one editing screen; for example, videoType 3 opens
                    // VideoSplitActivity. Every branch then gets the same two extras.
                    switch (videoType) {
                        case 1:
                            intent.setClass(mContext, AddFilterActivity.class);
                            break;
                        case 2:
                            intent.setClass(mContext, VideoBackgroundActivity.class);
                            break;
                        case 3:
                            intent.setClass(mContext, VideoSplitActivity.class);
                            break;
                        case 4:
                            intent.setClass(mContext, VideoSpeedActivity.class);
                            break;
                        case 5:
                            intent.setClass(mContext, VideoTailorActivity.class);
                            break;
                        case 6:
                            intent.setClass(mContext, AddMusicActivity.class);
                            break;
                        default:
                            break;
                    }
                    intent.putExtra(VideoExtras.videoUrlKey, videoUrl);
                    intent.putExtra(VideoExtras.videoTimeKey, videoTime);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The previous check is cleared before the new one is set, so tapping the same item twice
        // unchecks and then rechecks it and it stays selected. Example: with current 0, tapping 5
        // clears item 0, checks item 5 and sets current to 5.
        videoSelectorAdapter.getItem(current).setChecked(false);
        videoSelectorAdapter.getItem(position).setChecked(true);
        current = position;
        videoSelectorAdapter.notifyDataSetChanged();
        videoUrl = videoSelectorAdapter.getItem(position).getPath();
        // VideoTimeUtils formats the entity's duration into the text later sent as videoTimeKey,
        // which VideoSplitActivity parses back with parseTimeToMillis.
        videoTime = VideoTimeUtils.formatDuration(videoSelectorAdapter.getItem(position).getDuration());
    }
}
