/*
 * A home screen that switches between three bottom tabs and routes entry clicks to other screens.
 * initView wires the tabs and shows the home tab. onClickCallback passes tab clicks to showTab and
 * opens the album. For the private album it chooses a password screen from a saved preference. For
 * any other view whose tag is a String, it opens the video selector with that tag as the
 * videoType. showTab keeps exactly one tab selected. It shows the entry list for the home tab, and
 * for the other tabs it places a new LinkFragment or ComputerFragment in the fragment frame.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.ComputerFragment;
import flc.ast.fragment.LinkFragment;

import leaps.video.editor.R;

import lib.basic.common.ad.AdHelper;
import lib.common.core.util.SharedPrefUtils;
import lib.common.core.util.StatusBarUtils;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * The start screen: one entry for each job, and tabs at the bottom for the link and web pages.
 */
public class HomeActivity extends BaseNoModelActivity<ActivityHomeBinding> implements View.OnClickListener {

    @Override
    protected int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        StatusBarUtils.with(this).init();
        AdHelper.getInstance().showAd(this, mDataBinding.container);
        mDataBinding.tvHomeTab.setOnClickListener(this);
        mDataBinding.tvLinkTab.setOnClickListener(this);
        mDataBinding.tvComputerTab.setOnClickListener(this);
        // No tab is selected yet at this point, so the isSelected guard in showTab lets this first
        // call through and sets up the home state.
        showTab(mDataBinding.tvHomeTab);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(@NonNull View v) {
        int id = v.getId();
        if (id == R.id.tvHomeTab || id == R.id.tvLinkTab || id == R.id.tvComputerTab) {
            // Only these three tab views take this branch, so the cast to TextView holds.
            showTab((TextView) v);
        } else if (id == R.id.tvHomeMyAlbum) {
            startActivity(new Intent(mContext, MyAlbumActivity.class).putExtra("fileType", 1));
        } else if (id == R.id.tvHomePrivateAlbum) {
            // The private album asks for its password once one is set, else for a new one.
            boolean noPassword = TextUtils.isEmpty(SharedPrefUtils.getString(mContext, "password", ""));
            startActivity(new Intent(mContext, noPassword ? SetPasswordActivity.class : InputPasswordActivity.class));
        } else if (v.getTag() instanceof String) {
            // Each editing entry carries the videoType of its tool as its tag.
            startActivity(new Intent(mContext, VideoSelectorActivity.class)
                    .putExtra("videoType", Integer.parseInt((String) v.getTag())));
        }
    }

    /** The home tab shows the entries; the others show their fragment in flHomeFragment. */
    private void showTab(TextView tab) {
        // Tapping the current tab again does nothing, so its fragment is not rebuilt.
        if (tab.isSelected()) {
            return;
        }
        mDataBinding.tvHomeTab.setSelected(tab == mDataBinding.tvHomeTab);
        mDataBinding.tvLinkTab.setSelected(tab == mDataBinding.tvLinkTab);
        mDataBinding.tvComputerTab.setSelected(tab == mDataBinding.tvComputerTab);
        // The title copies the label of the tapped tab.
        mDataBinding.tvHomeTitle.setText(tab.getText());
        boolean home = tab == mDataBinding.tvHomeTab;
        mDataBinding.llHomeEntries.setVisibility(home ? View.VISIBLE : View.GONE);
        mDataBinding.flHomeFragment.setVisibility(home ? View.GONE : View.VISIBLE);
        FragmentManager manager = getSupportFragmentManager();
        Fragment shown = manager.findFragmentById(R.id.flHomeFragment);
        if (home) {
            if (shown != null) {
                // Going home removes the page fragment, so none stays attached behind the entry
                // list.
                manager.beginTransaction().remove(shown).commit();
            }
        } else {
            Fragment page = tab == mDataBinding.tvLinkTab ? new LinkFragment() : new ComputerFragment();
            // replace drops whatever fragment the frame held and adds a new page on each switch,
            // so a page does not keep its state across tab changes.
            manager.beginTransaction().replace(R.id.flHomeFragment, page).commit();
        }
    }
}
