package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import flc.ast.StartApp;

import leaps.video.editor.R;

import lib.common.core.util.SharedPrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Activity start(Class<? extends Activity> cls) {
        return StartApp.start(new Intent(context, cls));
    }

    @Test
    public void setPasswordChecksEachFieldThenSavesAll() {
        Activity activity = start(SetPasswordActivity.class);
        click(activity, R.id.tv_set_password_confirm);
        assertEquals(context.getString(R.string.input_password_title), toast());
        type(activity, R.id.et_set_password, "123456");
        type(activity, R.id.et_set_password_again, "123457");
        click(activity, R.id.tv_set_password_confirm);
        assertEquals(context.getString(R.string.password_error_tips), toast());
        type(activity, R.id.et_set_password_again, "123456");
        click(activity, R.id.tv_set_password_confirm);
        assertEquals(context.getString(R.string.et_answer_tips1), toast());
        assertNull(SharedPrefUtils.getString(context, "password", null));
        assertFalse(activity.isFinishing());

        type(activity, R.id.et_set_password_answer, "北京");
        click(activity, R.id.tv_set_password_confirm);
        assertEquals("123456", SharedPrefUtils.getString(context, "password", null));
        assertEquals("我的老家在哪？", SharedPrefUtils.getString(context, "problem", null));
        assertEquals("北京", SharedPrefUtils.getString(context, "answer", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refreshCyclesQuestionsAndEyeTogglesBothFields() {
        Activity activity = start(SetPasswordActivity.class);
        TextView problem = activity.findViewById(R.id.tv_set_password_problem);
        String first = problem.getText().toString();
        click(activity, R.id.iv_set_password_refresh);
        assertEquals("我第一次旅游的地方？", problem.getText().toString());
        click(activity, R.id.iv_set_password_refresh);
        click(activity, R.id.iv_set_password_refresh);
        assertEquals(first, problem.getText().toString());

        EditText password = activity.findViewById(R.id.et_set_password);
        EditText again = activity.findViewById(R.id.et_set_password_again);
        click(activity, R.id.iv_set_password_see);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(again.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(activity, R.id.iv_set_password_see);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertFalse(again.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void forgottenPasswordNeedsTheRightAnswer() {
        SharedPrefUtils.putString(context, "password", "123456");
        SharedPrefUtils.putString(context, "problem", "我的小名叫什么？");
        SharedPrefUtils.putString(context, "answer", "小明");
        Activity activity = start(ForgetPasswordActivity.class);
        assertEquals("我的小名叫什么？", ((TextView) activity.findViewById(R.id.tv_forget_password_problem)).getText().toString());

        click(activity, R.id.tv_forget_password_confirm);
        assertEquals(context.getString(R.string.forget_password_answer_tips), toast());
        type(activity, R.id.et_forget_password_answer, "小红");
        click(activity, R.id.tv_forget_password_confirm);
        assertEquals(context.getString(R.string.forget_password_answer_error), toast());
        assertEquals("", ((EditText) activity.findViewById(R.id.et_forget_password_answer)).getText().toString());

        type(activity, R.id.et_forget_password_answer, "小明");
        type(activity, R.id.et_set_new_password, "654321");
        type(activity, R.id.et_set_new_password_again, "654320");
        click(activity, R.id.tv_forget_password_confirm);
        assertEquals(context.getString(R.string.password_error_tips), toast());
        assertNotEquals("654321", SharedPrefUtils.getString(context, "password", null));
        type(activity, R.id.et_set_new_password_again, "654321");
        click(activity, R.id.tv_forget_password_confirm);
        assertEquals("654321", SharedPrefUtils.getString(context, "password", null));
        assertTrue(activity.isFinishing());
    }
}
