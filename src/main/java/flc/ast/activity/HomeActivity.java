package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.ActivityHomeBinding;

import leaps.video.editor.R;

import lib.basic.common.ad.AdHelper;
import lib.common.core.util.StatusBarUtils;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * The start screen: one entry for each job.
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
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(@NonNull View v) {
    }
}
