/*
 * Unlocks the private album with a six-digit code typed on an on-screen numeric keyboard. Digit
 * keys fill six boxes from left to right, and the delete key clears them from right to left, so
 * the filled boxes stay a left-hand run. When the sixth box reports a change, the six box contents
 * are joined and compared with the string saved under "password" by SetPasswordActivity. On a
 * match it asks for storage write permission and, once granted, opens MyAlbumActivity with
 * fileType 2 and closes itself; otherwise it shows an error toast.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.ActivityInputPasswordBinding;
import flc.ast.view.MyPasswordTextView;
import flc.ast.view.NumericKeyboard;

import leaps.video.editor.R;

import lib.common.core.util.SharedPrefUtils;
import lib.common.core.util.StatusBarUtils;

import stark.common.basic.base.BaseNoModelActivity;

public class InputPasswordActivity extends BaseNoModelActivity<ActivityInputPasswordBinding> implements View.OnClickListener {

    @Override
    public int onCreate() {
        return R.layout.activity_input_password;
    }

    @Override
    public void initView() {
        StatusBarUtils.with(this).init();
        mDataBinding.ivInputPasswordBack.setOnClickListener(this);
        mDataBinding.tvInputPasswordForget.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Any key value other than 10 is passed on as its decimal text, so a key value of 7 puts
        // "7" into the next empty box.
        mDataBinding.nk.setOnNumberClick(new NumericKeyboard.NumberClickListener() {
            @Override
            public void onNumberClick(int number) {
                // 10 is the keyboard's delete key
                if (number == 10) {
                    deleteText();
                } else {
                    setText(number+"");
                }
            }
        });
        // Only the sixth box is watched, so the check runs when the last digit lands or when
        // delete clears that box. For example, boxes holding 1,2,3,4,5,6 give entered "123456",
        // which is then compared with the stored password.
        mDataBinding.etPwd6.setOnMyTextChangedListener(new MyPasswordTextView.OnTextChangedListener() {
            @Override
            public void onTextChanged(String content) {
                String entered = mDataBinding.etPwd1.getTextContent() + mDataBinding.etPwd2.getTextContent() + mDataBinding.etPwd3.getTextContent()
                        + mDataBinding.etPwd4.getTextContent() + mDataBinding.etPwd5.getTextContent() + mDataBinding.etPwd6.getTextContent();
                String pwd = SharedPrefUtils.getString(mContext, "password", "");
                if (entered.equals(pwd)) {
                    // Permission is requested only after a match. The album opens from onGranted,
                    // while onDenied does nothing and leaves the digits in place.
                    PermissionUtils permission = PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    permission.callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(mContext, MyAlbumActivity.class);
                            intent.putExtra("fileType", 2); //2为隐私相册
                            startActivity(intent);
                            // Finishing removes the lock screen, so pressing Back in the album
                            // does not return here.
                            finish();
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                    permission.request();
                } else {
                    // On a mismatch the digits stay in the boxes, and the user must delete them to
                    // try again.
                    ToastUtils.showShort(R.string.password_error_tips);
                }
            }
        });
    }

    // Clears the last filled digit box
    private void deleteText() {
        // Checks from the sixth box backwards and clears only the first non-empty box it finds.
        // Pressing delete with all six boxes empty changes nothing.
        if (!TextUtils.isEmpty(mDataBinding.etPwd6.getTextContent())) {
            mDataBinding.etPwd6.setTextContent("");
            return;
        }
        if (!TextUtils.isEmpty(mDataBinding.etPwd5.getTextContent())) {
            mDataBinding.etPwd5.setTextContent("");
            return;
        }
        if (!TextUtils.isEmpty(mDataBinding.etPwd4.getTextContent())) {
            mDataBinding.etPwd4.setTextContent("");
            return;
        }
        if (!TextUtils.isEmpty(mDataBinding.etPwd3.getTextContent())) {
            mDataBinding.etPwd3.setTextContent("");
            return;
        }
        if (!TextUtils.isEmpty(mDataBinding.etPwd2.getTextContent())) {
            mDataBinding.etPwd2.setTextContent("");
            return;
        }
        if (!TextUtils.isEmpty(mDataBinding.etPwd1.getTextContent())) {
            mDataBinding.etPwd1.setTextContent("");
            return;
        }
    }

    // Puts the digit into the first empty digit box
    private void setText(String num) {
        // Checks from the first box forwards and fills only the first empty one. A digit pressed
        // when all six boxes are full is dropped.
        if (TextUtils.isEmpty(mDataBinding.etPwd1.getTextContent())) {
            mDataBinding.etPwd1.setTextContent(num);
            return;
        }
        if (TextUtils.isEmpty(mDataBinding.etPwd2.getTextContent())) {
            mDataBinding.etPwd2.setTextContent(num);
            return;
        }
        if (TextUtils.isEmpty(mDataBinding.etPwd3.getTextContent())) {
            mDataBinding.etPwd3.setTextContent(num);
            return;
        }
        if (TextUtils.isEmpty(mDataBinding.etPwd4.getTextContent())) {
            mDataBinding.etPwd4.setTextContent(num);
            return;
        }
        if (TextUtils.isEmpty(mDataBinding.etPwd5.getTextContent())) {
            mDataBinding.etPwd5.setTextContent(num);
            return;
        }
        if (TextUtils.isEmpty(mDataBinding.etPwd6.getTextContent())) {
            mDataBinding.etPwd6.setTextContent(num);
            return;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_input_password_back:
                finish();
                break;
            case R.id.tv_input_password_forget:
                // The lock screen is not finished here, so coming back from the forgotten-password
                // screen lands on this one again.
                startActivity(new Intent(mContext, ForgetPasswordActivity.class));
                break;
        }
    }
}
