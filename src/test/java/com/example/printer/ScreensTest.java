/*
 * Covers the captcha gate in front of IndexActivity, the home screen's PDF button and the title
 * dialog's two buttons. The answer helper opens CaptchaActivity, reads its two shown numbers,
 * types their sum or the sum plus one, and presses enter. It then returns the captcha activity for
 * the checks.
 */
package com.example.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Throws NumberFormatException unless the view shows a plain integer.
     */
    private static int number(Activity activity, int id) {
        return Integer.parseInt(((TextView) activity.findViewById(id)).getText().toString());
    }

    private static Activity answer(boolean right) {
        Activity captcha = Robolectric.setupActivity(CaptchaActivity.class);
        int sum = number(captcha, R.id.tv_first) + number(captcha, R.id.tv_secound);
        ((EditText) captcha.findViewById(R.id.editxt_give_answer)).setText(String.valueOf(right ? sum : sum + 1));
        captcha.findViewById(R.id.btn_enter).performClick();
        return captcha;
    }

    @Test
    public void launcherWithoutFlagGoesToCaptchaAndRightSumPassesIt() {
        Activity index = Robolectric.setupActivity(IndexActivity.class);
        assertTrue(index.isFinishing());
        // Without the stored flag the launcher forwards at once and finishes, so it never shows
        // its own layout.
        assertEquals(CaptchaActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());

        Activity captcha = answer(true);
        assertTrue(PreferenceClass.isCaptchaPassed(captcha));
        // A right sum stores the flag before returning to the launcher, so the next launch passes
        // the gate.
        assertEquals(IndexActivity.class.getName(), shadowOf(captcha).getNextStartedActivity().getComponent().getClassName());
        assertTrue(captcha.isFinishing());
    }

    @Test
    public void wrongSumToastsAndKeepsTheGate() {
        Activity captcha = answer(false);
        assertEquals("Wrong Answer !!", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceClass.isCaptchaPassed(captcha));
        assertFalse(captcha.isFinishing());
        // Null means the wrong answer started no activity.
        assertEquals(null, shadowOf(captcha).getNextStartedActivity());
    }

    @Test
    public void homeButtonOpensThePdfList() {
        // Sets the flag directly so IndexActivity skips the captcha and keeps its layout.
        PreferenceClass.setCaptchaPassed(RuntimeEnvironment.getApplication(), true);
        Activity index = Robolectric.setupActivity(IndexActivity.class);
        assertFalse(index.isFinishing());
        index.findViewById(R.id.btn_pdf).performClick();
        Intent intent = shadowOf(index).getNextStartedActivity();
        assertEquals(ListFile.class.getName(), intent.getComponent().getClassName());
        assertEquals(".pdf", intent.getStringExtra("endWith1"));
        assertEquals(".PDF", intent.getStringExtra("endWith2"));
        assertEquals("PDF Files", intent.getStringExtra("title"));
    }

    @Test
    public void titleDialogButtonsDismissAndFinishTheActivity() {
        // A fresh activity is used for each button, since one click already finishes the activity
        // the dialog was built with.
        for (int button : new int[]{R.id.btn_done, R.id.btn_cancell}) {
            Activity activity = Robolectric.setupActivity(CaptchaActivity.class);
            CustomDialogGiveTitle dialog = new CustomDialogGiveTitle(activity, 0, 0);
            dialog.show();
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
            assertTrue(activity.isFinishing());
        }
    }
}
