/*
 * Resets a stored password after the user answers the saved security question. The question is
 * read from shared preferences for display. On confirm, the answer is compared with the stored
 * one, and the two new-password entries must be non-empty and equal before the new value is
 * written back. An eye button switches both password fields between masked and plain text.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.ActivityForgetPasswordBinding;

import leaps.video.editor.R;

import lib.basic.common.ad.AdHelper;
import lib.common.core.util.SharedPrefUtils;
import lib.common.core.util.StatusBarUtils;

import stark.common.basic.base.BaseNoModelActivity;

public class ForgetPasswordActivity extends BaseNoModelActivity<ActivityForgetPasswordBinding> implements View.OnClickListener {

    /**
     * 1 and 2 are the two masking states. A tap while the value is 1 masks both new-password
     * fields and sets 2; a tap while it is 2 shows them and sets 1.
     */
    public int isSee = 1;

    @Override
    public int onCreate() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initData() {
        // Shows the question stored under "problem", or nothing if none was saved.
        mDataBinding.tvForgetPasswordProblem.setText(SharedPrefUtils.getString(mContext, "problem", ""));
    }

    @Override
    public void initView() {
        StatusBarUtils.with(this).init();
        AdHelper.getInstance().showAd(this, mDataBinding.container);
        mDataBinding.ivForgetPasswordBack.setOnClickListener(this);
        mDataBinding.ivSetNewPasswordSee.setOnClickListener(this);
        mDataBinding.tvForgetPasswordConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_forget_password_back:
                finish();
                break;
            case R.id.iv_set_new_password_see:
                if (isSee == 1) {
                    mDataBinding.ivSetNewPasswordSee.setImageResource(R.drawable.aabiyan);
                    //密码隐藏
                    mDataBinding.etSetNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mDataBinding.etSetNewPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isSee = 2;
                } else {
                    mDataBinding.ivSetNewPasswordSee.setImageResource(R.drawable.aayanj);
                    // Shows the text as typed in both fields, so the two entries can be compared
                    // by eye.
                    mDataBinding.etSetNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mDataBinding.etSetNewPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isSee = 1;
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty answer, answer not equal to the
     * value under "answer", empty new password, then a second entry differing from the first. A
     * wrong answer also clears the answer field.
     */
    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tv_forget_password_confirm) {
            if (TextUtils.isEmpty(mDataBinding.etForgetPasswordAnswer.getText().toString())) {
                ToastUtils.showShort(R.string.forget_password_answer_tips);
            } else if (!SharedPrefUtils.getString(mContext, "answer", "").equals(mDataBinding.etForgetPasswordAnswer.getText().toString())) {
                ToastUtils.showShort(R.string.forget_password_answer_error);
                mDataBinding.etForgetPasswordAnswer.setText("");
            } else if (TextUtils.isEmpty(mDataBinding.etSetNewPassword.getText().toString())) {
                ToastUtils.showShort(R.string.input_password_title);
            } else if (!mDataBinding.etSetNewPasswordAgain.getText().toString().equals(mDataBinding.etSetNewPassword.getText().toString())) {
                ToastUtils.showShort(R.string.password_error_tips);
            } else {
                // Only reached when every check passes. It overwrites the value under "password"
                // and closes the screen.
                SharedPrefUtils.putString(mContext, "password", mDataBinding.etSetNewPassword.getText().toString());
                finish();
            }
        }
    }
}
