/*
 * Lists the videos of one of two albums and lets the user play, select, delete, or move them to
 * the other album. The fileType extra chooses the album: 1 lists the folder "/appMyAlbum/", and
 * any other value lists "/appPrivateAlbum/"; moves always go to the opposite folder. The flag
 * field switches between browsing (1), where tapping a row plays the video, and selecting (2),
 * where tapping toggles the row's select mark. The adapter is given fileVideos and is refreshed
 * with notifyDataSetChanged whenever this class changes that list or its items.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import video.VideoExtras;
import video.model.MyLoveBean;
import video.util.VideoFileUtils;

import flc.ast.adapter.MyAlbumAdapter;
import flc.ast.databinding.ActivityMyAlbumBinding;

import java.util.List;

import leaps.video.editor.R;

import lib.basic.common.ad.AdHelper;
import app.lib.core.util.FileUtils;
import lib.common.core.util.StatusBarUtils;

import stark.common.basic.base.BaseNoModelActivity;

public class MyAlbumActivity extends BaseNoModelActivity<ActivityMyAlbumBinding> implements View.OnClickListener {

    /**
     * Videos of the current album, passed to the adapter and changed in place by delete and move.
     */
    public List<MyLoveBean> fileVideos;
    public MyAlbumAdapter myAlbumAdapter;
    /**
     * flag is 1 for browsing and 2 for selecting; fileType holds the album choice read from the
     * intent.
     */
    public int flag, fileType;
    /**
     * isSelectAll tells what the next select-all press will do: true marks every item and false
     * clears every mark. isDelete and isSelectCopy are set by a scan for selected items and reset
     * after the action runs.
     */
    public boolean isSelectAll, isDelete, isSelectCopy;

    @Override
    public int onCreate() {
        return R.layout.activity_my_album;
    }

    @Override
    public void initView() {
        StatusBarUtils.with(this).init();
        AdHelper.getInstance().showAd(this, mDataBinding.container);
        flag = 1;
        isSelectAll = true;
        isDelete = false;
        isSelectCopy = false;
        // The default is 0 when the extra is absent, and 0 takes the private-album branch just
        // like 2.
        fileType = getIntent().getIntExtra("fileType", 0);
        if (fileType == 1) {
            mDataBinding.tvMyAlbumName.setText(R.string.my_album_title);
            mDataBinding.tvMyAlbumMove.setText(R.string.remove_private_album_title);
        } else {
            mDataBinding.tvMyAlbumName.setText(R.string.private_album_title);
            mDataBinding.tvMyAlbumMove.setText(R.string.remove_my_album_title);
        }
        mDataBinding.ivMyAlbumBack.setOnClickListener(this);
        mDataBinding.tvMyAlbumSelector.setOnClickListener(this);
        mDataBinding.tvMyAlbumSelectAll.setOnClickListener(this);
        mDataBinding.tvMyAlbumDelete.setOnClickListener(this);
        mDataBinding.tvMyAlbumMove.setOnClickListener(this);
        mDataBinding.ivMyAlbumImport.setOnClickListener(this);
    }

    @Override
    public void initData() {

        if (fileType == 1) {
            fileVideos = VideoFileUtils.listVideoFiles(mContext, "/appMyAlbum/");
        } else {
            fileVideos = VideoFileUtils.listVideoFiles(mContext, "/appPrivateAlbum/");
        }

        // An empty album shows the no-data text instead of the list.
        if (fileVideos.size() == 0) {
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
            mDataBinding.rvMyAlbum.setVisibility(View.GONE);
        }else {
            mDataBinding.tvNoData.setVisibility(View.GONE);
            mDataBinding.rvMyAlbum.setVisibility(View.VISIBLE);
        }

        mDataBinding.rvMyAlbum.setLayoutManager(new LinearLayoutManager(mContext));
        myAlbumAdapter = new MyAlbumAdapter();
        mDataBinding.rvMyAlbum.setAdapter(myAlbumAdapter);
        // The adapter starts in browse mode with the freshly listed videos.
        myAlbumAdapter.setFlag(flag);
        myAlbumAdapter.setNewInstance(fileVideos);
        myAlbumAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivMyAlbumBack:
                finish();
                break;
            case R.id.tvMyAlbumSelector:
                // Selection mode cannot be entered when there are no videos.
                if (fileVideos.size() == 0) {
                    ToastUtils.showShort(R.string.edit_tips);
                    return;
                }
                // Each press toggles between browse and select mode, shows or hides the control
                // bar, and pushes the new mode to the adapter.
                if (flag == 1) {
                    flag = 2;
                    mDataBinding.tvMyAlbumSelector.setText(R.string.cancel_title);
                    mDataBinding.llControl.setVisibility(View.VISIBLE);
                } else {
                    flag = 1;
                    mDataBinding.tvMyAlbumSelector.setText(R.string.selector_title);
                    mDataBinding.llControl.setVisibility(View.GONE);
                }
                myAlbumAdapter.setFlag(flag);
                myAlbumAdapter.notifyDataSetChanged();
                break;
            case R.id.tvMyAlbumSelectAll:
                // Marks or clears every item at once and swaps the button icon to match the next
                // action.
                if (isSelectAll){
                    for (MyLoveBean bean : fileVideos) {
                        bean.setIsSelect(true);
                    }
                    isSelectAll = false;
                    mDataBinding.tvMyAlbumSelectAll.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.aaquanxuan), null, null, null);
                }else {
                    for (MyLoveBean bean : fileVideos) {
                        bean.setIsSelect(false);
                    }
                    isSelectAll = true;
                    mDataBinding.tvMyAlbumSelectAll.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.aaquanxuanz), null, null, null);
                }
                myAlbumAdapter.notifyDataSetChanged();
                break;
            case R.id.tvMyAlbumDelete:
                // Stops at the first selected item; if none is found, isDelete stays false and
                // only a hint toast is shown.
                for (MyLoveBean bean : fileVideos) {
                    if (bean.getIsSelect()) {
                        isDelete = true;
                        break;
                    }
                }
                if (isDelete){
                    // The i-- after each removal keeps the next item, which shifts into index i,
                    // from being skipped. For example, with items 0 and 1 selected: item 0 is
                    // removed, i drops to -1 and then steps back to 0, where the former item 1 is
                    // checked.
                    for (int i = 0; i < fileVideos.size(); i++) {
                        if (fileVideos.get(i).getIsSelect()){
                            FileUtils.delete(fileVideos.get(i).getVideoUrl());
                            fileVideos.remove(i);
                            myAlbumAdapter.notifyDataSetChanged();
                            i--;
                        }
                    }
                    isDelete = false;
                    ToastUtils.showShort(R.string.delete_success);
                    // Once the last video is gone, the screen returns to browse mode with the
                    // empty-state text.
                    if (fileVideos.size() == 0) {
                        mDataBinding.rvMyAlbum.setVisibility(View.GONE);
                        mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                        mDataBinding.tvMyAlbumSelector.setText(R.string.selector_title);
                        mDataBinding.llControl.setVisibility(View.GONE);
                        flag = 1;
                    }
                }else {
                    ToastUtils.showShort(R.string.delete_tips);
                }
                break;
            case R.id.tvMyAlbumMove:
                // Scans the whole list for any selected item without stopping early.
                for (int i = 0; i < fileVideos.size(); i++) {
                    if (fileVideos.get(i).getIsSelect()){
                        isSelectCopy = true;
                    }
                }
                if (isSelectCopy){
                    // Copy each selected video into the other album, then remove it here. A video
                    // whose copy fails stays here, still selected.
                    boolean moved = true;
                    for (int i = 0; i < fileVideos.size(); i++) {
                        if (fileVideos.get(i).getIsSelect()){
                            boolean copied;
                            if (fileType == 1) {
                                // Each copy gets a newly generated .mp4 path inside the other
                                // album's folder.
                                copied = FileUtils.copyFile(fileVideos.get(i).getVideoUrl(), FileUtils.generateFilePath("/appPrivateAlbum/", ".mp4"));
                            } else {
                                copied = FileUtils.copyFile(fileVideos.get(i).getVideoUrl(), FileUtils.generateFilePath("/appMyAlbum/", ".mp4"));
                            }
                            if (!copied) {
                                moved = false;
                                // Skipping the i-- moves on past the failed item, which stays in
                                // the list.
                                continue;
                            }
                            FileUtils.delete(fileVideos.get(i).getVideoUrl());
                            fileVideos.remove(i);
                            myAlbumAdapter.notifyDataSetChanged();
                            i--;
                        }
                    }
                    // One failed copy is enough to show the failure toast; otherwise the toast
                    // names the album the videos went to.
                    if (!moved) {
                        ToastUtils.showShort(R.string.remove_fail_tips);
                    } else if (fileType == 1){
                        ToastUtils.showShort(R.string.remove_privacy_album_tips);
                    }else {
                        ToastUtils.showShort(R.string.remove_local_file_tips);
                    }
                    isSelectCopy = false;
                    if (fileVideos.size() == 0) {
                        mDataBinding.rvMyAlbum.setVisibility(View.GONE);
                        mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                        mDataBinding.tvMyAlbumSelector.setText(R.string.selector_title);
                        mDataBinding.llControl.setVisibility(View.GONE);
                        flag = 1;
                    }
                }else {
                    ToastUtils.showShort(R.string.remove_video_tips);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        // Opens the system album screen and closes this one.
        if (view.getId() == R.id.ivMyAlbumImport) {
            startActivity(new Intent(mContext, SystemAlbumActivity.class));
            finish();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In browse mode a tap plays the video, passing its name and path as extras; in select
        // mode a tap flips only that item's mark.
        if (flag == 1) {
            Intent intent = new Intent(mContext, VideoPlayActivity.class);
            intent.putExtra(VideoExtras.videoTitleKey, myAlbumAdapter.getItem(position).getName());
            intent.putExtra(VideoExtras.videoUrlKey, myAlbumAdapter.getItem(position).getVideoUrl());
            startActivity(intent);
        } else {
            myAlbumAdapter.getItem(position).setIsSelect(!myAlbumAdapter.getItem(position).getIsSelect());
            myAlbumAdapter.notifyDataSetChanged();
        }
    }
}
