/*
 * Lists the device's videos, plays one when tapped, and copies checked ones into one of two app
 * album folders. The video list loads on a background thread and is handed to the adapter as the
 * same list instance the click handlers read, so checked flags set on its entries show up after
 * notifyDataSetChanged. Field flag picks the tap behaviour: 1 is browse mode (a tap opens the
 * player) and 2 is select mode (a tap toggles the check, and the select-all and copy controls
 * appear). The copy button opens a bottom dialog whose buttons send their clicks back to this
 * activity's onClick.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import media.picker.core.model.MediaConfig;
import media.picker.core.loader.MediaLoader;

import flc.ast.adapter.SystemAlbumAdapter;
import flc.ast.databinding.ActivitySystemAlbumBinding;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import leaps.video.editor.R;

import lib.basic.common.ad.AdHelper;
import app.lib.core.util.FileUtils;
import app.lib.core.util.ThreadUtils;
import lib.common.core.util.StatusBarUtils;

import stark.common.basic.base.BaseNoModelActivity;

import video.VideoExtras;

public class SystemAlbumActivity extends BaseNoModelActivity<ActivitySystemAlbumBinding> implements View.OnClickListener {

    /**
     * Created in initView and used later by the load callback, so it must exist by the time the
     * background load delivers its result.
     */
    public SystemAlbumAdapter systemAlbumAdapter;
    /**
     * Also passed to the adapter through setFlag, so the activity and the rows must be given the
     * same value each time it changes.
     */
    public int flag;
    /**
     * Starts empty and is replaced only when the loaded list is non-empty, so size 0 here means no
     * videos were found.
     */
    public List<SelectMediaEntity> selectMediaEntityList;
    /**
     * Inverted meaning: true means the next tap checks everything. From the initial true, one tap
     * checks all entries and sets it to false, and a second tap unchecks them all.
     */
    public boolean isSelectAll;
    /**
     * Null until the copy button first finds a checked video; each call to showCopyDialog replaces
     * it with a new dialog.
     */
    public Dialog mDialogCopy;
    /**
     * Recomputed on every copy tap before it is read.
     */
    public boolean isSelectCopy;

    @Override
    public int onCreate() {
        return R.layout.activity_system_album;
    }

    @Override
    public void initData() {
        // doInBackground runs the media query off the UI thread and emits one list; accept then
        // updates the views with it.
        ThreadUtils.runTask(new ThreadUtils.Task<List<SelectMediaEntity>>() {
            @Override
            public void doInBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                emitter.onNext(MediaLoader.loadMedia(mContext, MediaConfig.MediaType.VIDEO));
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                // An empty result leaves the list from initView in place, so the selector button
                // later answers with a toast instead of entering select mode.
                if (list.size() == 0) {
                    mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                    mDataBinding.rvSystemAlbum.setVisibility(View.GONE);
                } else {
                    mDataBinding.tvNoData.setVisibility(View.GONE);
                    mDataBinding.rvSystemAlbum.setVisibility(View.VISIBLE);
                    // The adapter gets this same instance, so index positions in the adapter and
                    // in this list always refer to the same entry.
                    selectMediaEntityList = list;
                    systemAlbumAdapter.setNewInstance(selectMediaEntityList);
                }
            }
        });
    }

    @Override
    public void initView() {
        StatusBarUtils.with(this).init();
        AdHelper.getInstance().showAd(this, mDataBinding.container);
        flag = 1;
        selectMediaEntityList = new ArrayList<>();
        isSelectAll = true;
        isSelectCopy = false;
        mDataBinding.ivSystemAlbumBack.setOnClickListener(this);
        mDataBinding.tvSystemAlbumSelector.setOnClickListener(this);
        mDataBinding.tvSystemAlbumSelectAll.setOnClickListener(this);
        mDataBinding.tvSystemAlbumCopy.setOnClickListener(this);

        mDataBinding.rvSystemAlbum.setLayoutManager(new LinearLayoutManager(mContext));
        systemAlbumAdapter = new SystemAlbumAdapter();
        mDataBinding.rvSystemAlbum.setAdapter(systemAlbumAdapter);
        // The adapter starts in browse mode to match flag = 1 above.
        systemAlbumAdapter.setFlag(flag);
        systemAlbumAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSystemAlbumBack:
                finish();
                break;
            case R.id.tvSystemAlbumSelector:
                // Switching modes is refused while no videos are loaded.
                if (selectMediaEntityList.size() == 0) {
                    ToastUtils.showShort(R.string.edit_tips);
                } else {
                    // Leaving select mode hides the controls but keeps the checked flags, so the
                    // same entries appear checked if select mode is turned on again.
                    if (flag == 1) {
                        flag = 2;
                        mDataBinding.tvSystemAlbumSelector.setText(R.string.cancel_title);
                        mDataBinding.llControl.setVisibility(View.VISIBLE);
                    } else {
                        flag = 1;
                        mDataBinding.tvSystemAlbumSelector.setText(R.string.selector_title);
                        mDataBinding.llControl.setVisibility(View.GONE);
                    }
                    // Every row is redrawn because the mode change affects all rows at once.
                    systemAlbumAdapter.setFlag(flag);
                    systemAlbumAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tvSystemAlbumSelectAll:
                if (isSelectAll) {
                    isSelectAll = false;
                    for (SelectMediaEntity entity : selectMediaEntityList) {
                        entity.setChecked(true);
                    }
                    // The icon is swapped to match the new state of the toggle.
                    mDataBinding.tvSystemAlbumSelectAll.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.aaquanxuan), null, null, null);
                } else {
                    isSelectAll = true;
                    for (SelectMediaEntity entity : selectMediaEntityList) {
                        entity.setChecked(false);
                    }
                    mDataBinding.tvSystemAlbumSelectAll.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.aaquanxuanz), null, null, null);
                }
                systemAlbumAdapter.notifyDataSetChanged();
                break;
            case R.id.tvSystemAlbumCopy:
                isSelectCopy = false;
                // The scan stops at the first checked entry; one is enough to allow copying.
                for (int i = 0; i < selectMediaEntityList.size(); i++) {
                    if (selectMediaEntityList.get(i).isChecked()) {
                        isSelectCopy = true;
                        break;
                    }
                }
                if (isSelectCopy) {
                    showCopyDialog();
                } else {
                    ToastUtils.showShort(R.string.remove_video_tips);
                }
                break;
            // These ids live in the copy dialog, and their clicks arrive here because
            // showCopyDialog registers this activity as their listener. Each checked video gets
            // its own newly generated .mp4 path. The copies run in the background and the toast
            // follows on the main thread. The dialog stays open afterwards.
            case R.id.tvCopyMyAlbum:
                ThreadUtils.runTask(new ThreadUtils.Task<Boolean>() {
                    @Override
                    public void doInBackground(ObservableEmitter<Boolean> emitter) {
                        // Runs on the background thread and reads the shared list, so it copies
                        // whatever is checked when the task runs. It emits true once the loop ends
                        // and does not inspect the copy results.
                        for (int i = 0; i < selectMediaEntityList.size(); i++) {
                            if (selectMediaEntityList.get(i).isChecked()) {
                                String toPath = FileUtils.generateFilePath("/appMyAlbum/", ".mp4");
                                FileUtils.copyFile(selectMediaEntityList.get(i).getPath(), toPath);
                            }
                        }
                        emitter.onNext(true);
                    }

                    @Override
                    public void accept(Boolean done) {
                        ToastUtils.showShort(R.string.copy_local_file_tips);
                    }
                });
                break;
            // Same flow as the case above, with a different target folder and confirmation text.
            case R.id.tvCopyPrivateAlbum:
                ThreadUtils.runTask(new ThreadUtils.Task<Boolean>() {
                    @Override
                    public void doInBackground(ObservableEmitter<Boolean> emitter) {
                        for (int i = 0; i < selectMediaEntityList.size(); i++) {
                            if (selectMediaEntityList.get(i).isChecked()) {
                                String toPath = FileUtils.generateFilePath("/appPrivateAlbum/", ".mp4");
                                FileUtils.copyFile(selectMediaEntityList.get(i).getPath(), toPath);
                            }
                        }
                        emitter.onNext(true);
                    }

                    @Override
                    public void accept(Boolean done) {
                        ToastUtils.showShort(R.string.copy_privacy_album_tips);
                    }
                });
                break;
            case R.id.tvCopyCancel:
                // This id only exists inside the copy dialog, so mDialogCopy has been set whenever
                // this runs.
                mDialogCopy.dismiss();
                break;
        }
    }

    /**
     * A new dialog is built on every call rather than reused. It sits at the bottom of the screen
     * and is widened to the display width so it spans the screen.
     */
    private void showCopyDialog() {
        mDialogCopy = new Dialog(mContext, R.style.DialogRemoveStyle);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_copy, null);
        TextView tvCopyMyAlbum = dialogView.findViewById(R.id.tvCopyMyAlbum);
        TextView tvCopyPrivateAlbum = dialogView.findViewById(R.id.tvCopyPrivateAlbum);
        TextView tvCopyCancel = dialogView.findViewById(R.id.tvCopyCancel);
        // Routing the dialog's buttons to this activity means onClick also handles the dialog's
        // ids.
        tvCopyMyAlbum.setOnClickListener(this);
        tvCopyPrivateAlbum.setOnClickListener(this);
        tvCopyCancel.setOnClickListener(this);
        mDialogCopy.setContentView(dialogView);

        Window window = mDialogCopy.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(attributes);
        mDialogCopy.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mDialogCopy) {
            mDialogCopy.dismiss();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In browse mode a tap opens the player with the entry's name and path. In select mode it
        // flips that entry's checked flag and redraws the list.
        if (flag == 1) {
            Intent intent = new Intent(mContext, VideoPlayActivity.class);
            intent.putExtra(VideoExtras.videoTitleKey, systemAlbumAdapter.getItem(position).getMediaName());
            intent.putExtra(VideoExtras.videoUrlKey, systemAlbumAdapter.getItem(position).getPath());
            startActivity(intent);
        } else {
            systemAlbumAdapter.getItem(position).setChecked(!systemAlbumAdapter.getItem(position).isChecked());
            systemAlbumAdapter.notifyDataSetChanged();
        }
    }
}
