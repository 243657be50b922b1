/*
 * Lets the user type a video link and opens it in VideoPlayActivity. A tap on the jump button is
 * handled in onClickCallback: empty input shows a hint toast, and any other text is passed on as
 * the video URL with a fixed title.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import video.VideoExtras;

import flc.ast.activity.VideoPlayActivity;
import flc.ast.databinding.FragmentLinkBinding;

import leaps.video.editor.R;

import lib.basic.common.ad.AdHelper;

import stark.common.basic.base.BaseNoModelFragment;

public class LinkFragment extends BaseNoModelFragment<FragmentLinkBinding> implements View.OnClickListener {
    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_link;
    }

    @Override
    protected void initView() {
        AdHelper.getInstance().showAd(getActivity(), mDataBinding.container);
        mDataBinding.tvLinkJump.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvLinkJump) {
            // Only emptiness is checked, so whitespace or a malformed address still goes to the
            // player.
            if (TextUtils.isEmpty(mDataBinding.etLinkContent.getText().toString())) {
                ToastUtils.showShort(R.string.link_play_input_tips);
            } else {
                Intent intent = new Intent(mContext, VideoPlayActivity.class);
                intent.putExtra(VideoExtras.videoTitleKey, getString(R.string.link_title));
                // The raw text goes unchanged into the intent under the URL key, with the title
                // string from resources.
                intent.putExtra(VideoExtras.videoUrlKey, mDataBinding.etLinkContent.getText().toString());
                startActivity(intent);
            }
        }
    }
}
