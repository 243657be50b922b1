/*
 * Tests the private-album password flow. It covers setting a password with a security question,
 * resetting it through the answer, and typing it on the custom number pad. The values are read and
 * written through SharedPrefUtils under the keys password, problem and answer. Which screen the
 * home entry opens depends on whether a password is stored. Set and forgot screens are driven by
 * setting text and clicking, while the number pad needs touch events at computed points.
 */
package flc.ast;

import static flc.ast.AlbumFiles.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import flc.ast.activity.ForgetPasswordActivity;
import flc.ast.activity.InputPasswordActivity;
import flc.ast.activity.MyAlbumActivity;
import flc.ast.activity.SetPasswordActivity;
import flc.ast.view.MyPasswordTextView;
import flc.ast.view.NumericKeyboard;

import leaps.video.editor.R;

import lib.common.core.util.SharedPrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    /**
     * The application context, used for both the preferences and the expected strings.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sets the field's text directly, with no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after each click lets the toasts and screen starts it posts take effect before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Activity start(Class<? extends Activity> cls) {
        return StartApp.start(new Intent(context, cls));
    }

    /** Opens the private album entry of the home screen and starts the screen it asks for. */
    private Activity openPrivateAlbum() {
        Activity home = StartApp.launch();
        click(home, R.id.tvHomePrivateAlbum);
        // With no stored password this is the set-password screen; with one it is the input
        // screen.
        return StartApp.start(shadowOf(home).getNextStartedActivity());
    }

    /** Taps key (0 to 9, 10 for delete) at the place NumericKeyboard lays it out from the screen size. */
    private static void press(NumericKeyboard keyboard, int key) {
        DisplayMetrics metrics = keyboard.getResources().getDisplayMetrics();
        // The integer division runs before the widening to float. For example, a 1080x1920 screen
        // gives a column width of 270 and a row height of (1920 - 640) / 9 = 142.
        float columnWidth = metrics.widthPixels / 4;
        float rowHeight = (metrics.heightPixels - metrics.heightPixels / 3) / 9;
        // Keys 1 to 9 fill rows 0 to 2, three to a row. Key 0 sits in row 3, column 1, and delete
        // (10) in row 3, column 2.
        int row = key == 0 || key == 10 ? 3 : (key - 1) / 3;
        int column = key == 0 ? 1 : key == 10 ? 2 : (key - 1) % 3;
        float x = 10 + columnWidth * (column + 1);
        // Worked example on 1080x1920: key 5 is row 1, column 1, so x = 10 + 270 * 2 = 550 and y =
        // 40 + 142 - 15 + 270 = 437.
        float y = 40 + rowHeight - 15 + row * columnWidth;
        // A press needs a down then an up at the same point.
        keyboard.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        keyboard.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String boxes(Activity activity) {
        StringBuilder typed = new StringBuilder();
        // Joins the six boxes' contents in order, so after three key presses the result reads as
        // three digits.
        for (int id : new int[]{R.id.et_pwd1, R.id.et_pwd2, R.id.et_pwd3, R.id.et_pwd4, R.id.et_pwd5, R.id.et_pwd6}) {
            typed.append(((MyPasswordTextView) activity.findViewById(id)).getTextContent());
        }
        return typed.toString();
    }

    @Test
    public void setPasswordChecksEachFieldThenSavesAll() {
        Activity activity = openPrivateAlbum();
        assertEquals(SetPasswordActivity.class, activity.getClass());
        // Checks run in this order: empty password, mismatch, missing answer. Each failing check
        // gives its own toast.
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
        // Nothing is saved until every check passes, and the screen stays open.
        assertFalse(activity.isFinishing());

        type(activity, R.id.et_set_password_answer, "北京");
        click(activity, R.id.tv_set_password_confirm);
        assertEquals("123456", SharedPrefUtils.getString(context, "password", null));
        // The question saved is the one shown, which is the first of the cycle when refresh was
        // never pressed.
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
        // Three refreshes bring back the first question, so the cycle holds three questions.
        assertEquals(first, problem.getText().toString());

        EditText password = activity.findViewById(R.id.et_set_password);
        EditText again = activity.findViewById(R.id.et_set_password_again);
        click(activity, R.id.iv_set_password_see);
        // The eye button toggles both fields together: the first press masks them and the second
        // shows them.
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
        // A wrong answer clears the answer box.
        assertEquals("", ((EditText) activity.findViewById(R.id.et_forget_password_answer)).getText().toString());

        type(activity, R.id.et_forget_password_answer, "小明");
        type(activity, R.id.et_set_new_password, "654321");
        type(activity, R.id.et_set_new_password_again, "654320");
        click(activity, R.id.tv_forget_password_confirm);
        assertEquals(context.getString(R.string.password_error_tips), toast());
        // Mismatched new passwords leave the stored one unchanged.
        assertNotEquals("654321", SharedPrefUtils.getString(context, "password", null));
        type(activity, R.id.et_set_new_password_again, "654321");
        click(activity, R.id.tv_forget_password_confirm);
        assertEquals("654321", SharedPrefUtils.getString(context, "password", null));
        assertTrue(activity.isFinishing());

        // The storage permission is granted before the input screen is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity input = start(InputPasswordActivity.class);
        NumericKeyboard keyboard = input.findViewById(R.id.nk);
        // The new code typed on the pad must open the album, which proves the reset was stored.
        for (int key : new int[]{6, 5, 4, 3, 2, 1}) {
            press(keyboard, key);
        }
        Intent album = shadowOf(input).getNextStartedActivity();
        assertEquals(MyAlbumActivity.class.getName(), album.getComponent().getClassName());
    }

    @Test
    public void numberPadFillsTheBoxesAndOnlyTheRightCodeOpensThePrivateAlbum() {
        SharedPrefUtils.putString(context, "password", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = openPrivateAlbum();
        assertEquals(InputPasswordActivity.class, activity.getClass());
        NumericKeyboard keyboard = activity.findViewById(R.id.nk);
        for (int key : new int[]{1, 2, 3}) {
            press(keyboard, key);
        }
        assertEquals("123", boxes(activity));
        press(keyboard, 10);
        // Key 10 deletes the last digit, so "123" becomes "12".
        assertEquals("12", boxes(activity));
        for (int key : new int[]{3, 4, 5, 0}) {
            press(keyboard, key);
        }
        assertEquals("123450", boxes(activity));
        assertEquals(context.getString(R.string.password_error_tips), toast());
        // Six wrong digits give the error toast and open nothing. The boxes keep "123450".
        assertNull(shadowOf(activity).getNextStartedActivity());

        press(keyboard, 10);
        // Deleting one digit and pressing 6 makes "123456", the stored code. The screen then opens
        // the private album (fileType 2) and finishes.
        press(keyboard, 6);
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyAlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(2, album.getIntExtra("fileType", 0));
        assertTrue(activity.isFinishing());

        Activity again = start(InputPasswordActivity.class);
        // The forgot link on the input screen opens the reset screen.
        click(again, R.id.tv_input_password_forget);
        assertEquals(ForgetPasswordActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
