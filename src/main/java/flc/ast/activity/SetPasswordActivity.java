/*
 * Sets the numeric lock password together with a security question and its answer. The user types
 * the password twice, can show or hide both fields, and can cycle through three fixed questions.
 * On confirm, the inputs are checked in order. If all checks pass, the password, the question on
 * screen and the answer are saved in shared preferences under "password", "problem" and "answer",
 * and InputPasswordActivity compares entered codes against the first of these.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.ActivitySetPasswordBinding;

import java.util.ArrayList;
import java.util.List;

import leaps.video.editor.R;

import lib.basic.common.ad.AdHelper;
import lib.common.core.util.SharedPrefUtils;
import lib.common.core.util.StatusBarUtils;

import stark.common.basic.base.BaseNoModelActivity;

public class SetPasswordActivity extends BaseNoModelActivity<ActivitySetPasswordBinding> implements View.OnClickListener {

    /**
     * A value of 1 means the next eye press masks both fields; 2 means it shows them as plain
     * text.
     */
    public int isSee = 1;
    public List<String> mProblem;

    @Override
    public int onCreate() {
        return R.layout.activity_set_password;
    }

    @Override
    public void initView() {
        StatusBarUtils.with(this).init();
        AdHelper.getInstance().showAd(this, mDataBinding.container);
        mProblem = new ArrayList<>();
        mDataBinding.ivSetPasswordBack.setOnClickListener(this);
        mDataBinding.ivSetPasswordSee.setOnClickListener(this);
        mDataBinding.ivSetPasswordRefresh.setOnClickListener(this);
        mDataBinding.tvSetPasswordConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Three questions in a fixed order; index 0 is shown first, and the refresh button steps
        // through the rest.
        mProblem.add("我的老家在哪？");
        mProblem.add("我第一次旅游的地方？");
        mProblem.add("我的小名叫什么？");
        mDataBinding.tvSetPasswordProblem.setText(mProblem.get(0));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_set_password_back:
                finish();
                break;
            case R.id.iv_set_password_see:
                if (isSee == 1) {
                    mDataBinding.ivSetPasswordSee.setImageResource(R.drawable.aabiyan);
                    // PasswordTransformationMethod masks the characters, while
                    // HideReturnsTransformationMethod used below shows them as typed.
                    mDataBinding.etSetPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mDataBinding.etSetPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isSee = 2;
                } else {
                    mDataBinding.ivSetPasswordSee.setImageResource(R.drawable.aayanj);
                    mDataBinding.etSetPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mDataBinding.etSetPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isSee = 1;
                }
                break;
            case R.id.iv_set_password_refresh:
                // Show the next security question, wrapping around to the first
                for (int i = 0; i < mProblem.size(); i++) {
                    if (mDataBinding.tvSetPasswordProblem.getText().equals(mProblem.get(i))) {
                        if (i == (mProblem.size() - 1)) {
                            mDataBinding.tvSetPasswordProblem.setText(mProblem.get(0));
                            break;
                        } else {
                            mDataBinding.tvSetPasswordProblem.setText(mProblem.get(i + 1));
                            break;
                        }
                    }
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tv_set_password_confirm) {
            // The checks stop at the first failure: an empty password, then a mismatch with the
            // repeated entry, then an empty answer.
            if (TextUtils.isEmpty(mDataBinding.etSetPassword.getText().toString())) {
                ToastUtils.showShort(R.string.input_password_title);
            } else if (!mDataBinding.etSetPasswordAgain.getText().toString().equals(mDataBinding.etSetPassword.getText().toString())) {
                ToastUtils.showShort(R.string.password_error_tips);//密码不一致
            } else if (TextUtils.isEmpty(mDataBinding.etSetPasswordAnswer.getText())) {
                ToastUtils.showShort(R.string.et_answer_tips1);//请输入答案
            } else {
                ToastUtils.showShort(R.string.set_password_success);
                // The question is read from the label, so whichever question is on screen at
                // confirm time is the one saved with the answer.
                SharedPrefUtils.putString(mContext, "password", mDataBinding.etSetPassword.getText().toString());
                SharedPrefUtils.putString(mContext, "problem", mDataBinding.tvSetPasswordProblem.getText().toString());
                SharedPrefUtils.putString(mContext, "answer", mDataBinding.etSetPasswordAnswer.getText().toString());
                finish();
            }
        }
    }
}
