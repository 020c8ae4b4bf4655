/*
 * Exercises StartActivity's first-launch consent panel and its permission flow through Robolectric
 * shadows. Consent is stored as isAccept in the mark preferences. Accept hides the buttons and
 * requests the four permissions, while refuse stores false and kills the process. The policy text
 * carries clickable spans for two in-app dialogs and a browser page. An interrupted request is
 * asked again, with a rationale dialog when Android wants one, and a second interruption or a
 * cancelled rationale leads to an exit dialog.
 */
package com.zallalio.utils.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.garlato.superbunny.mi.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

public class StartActivityTest extends AppTestBase {

    private static boolean accepted() {
        // Returns false when the key is absent, so it can't tell a refusal from no answer. The
        // refusal test also checks contains.
        return RuntimeEnvironment.getApplication().getSharedPreferences("mark", 0).getBoolean("isAccept", false);
    }

    private static String shownDialogTitle() {
        // Reads only the latest dialog, so each check must follow the click that opened it.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    private static void clickDialog(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Runs posted work so the click's effects, such as a new dialog or finish, can be seen.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void acceptStoresConsentAndAsksForPermissions_laterLaunchSkipsPanel() throws Exception {
        StartActivity activity = launch();
        assertEquals("欢迎使用《休闲游戏》软件", ((TextView) activity.findViewById(R.id.tv_welcomeTitle)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_start).getVisibility());
        // No permission fragment exists before consent, so permissions are requested only after
        // accept.
        assertNull(activity.getFragmentManager().findFragmentByTag("EasyPermission"));

        activity.findViewById(R.id.btn_accept).performClick();

        assertTrue(accepted());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_accept).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_refuse).getVisibility());
        // Robolectric records a permission request as an intent started for result, whose extra
        // lists the names in request order.
        assertArrayEquals(PERMISSIONS, shadowOf(activity).getNextStartedActivityForResult().intent
                .getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));

        // A second launch reads the stored consent and hides the panel.
        assertEquals(View.GONE, launch().findViewById(R.id.ll_start).getVisibility());
    }

    @Test
    public void refuseStoresRefusalAndExits() throws Exception {
        StartActivity activity = launch();
        activity.findViewById(R.id.btn_refuse).performClick();

        assertFalse(accepted());
        // A refusal is stored as an explicit false rather than left absent.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("mark", 0).contains("isAccept"));
        assertTrue(activity.isFinishing());
        // ShadowProcess records the kill instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void policyLinksOpenPrivacyAgreementAndMiGamePrivacy() throws Exception {
        StartActivity activity = launch();
        TextView intro = activity.findViewById(R.id.tv_appIntro);
        Spanned text = (Spanned) intro.getText();
        String content = text.toString();

        // Each click targets the first character of a link text.
        clickSpanAt(intro, text, content.indexOf("《隐私政策》"));
        assertEquals("隐私政策", shownDialogTitle());
        clickSpanAt(intro, text, content.indexOf("《用户协议》"));
        assertEquals("用户协议", shownDialogTitle());
        clickSpanAt(intro, text, content.indexOf("《小米游戏服务隐私政策》"));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Only the scheme is checked; the page address itself is defined in MiGameUtil.
        assertTrue(browser.getData().toString().startsWith("https://"));
    }

    private static void clickSpanAt(TextView view, Spanned text, int index) {
        ClickableSpan[] spans = text.getSpans(index, index + 1, ClickableSpan.class);
        assertEquals(1, spans.length);
        // Exactly one span must cover that character and start there, which catches overlapping or
        // shifted links.
        assertEquals(index, text.getSpanStart(spans[0]));
        spans[0].onClick(view);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void cancelledRequestAsksAgain_thenRationaleDialog_thenExitDialog() throws Exception {
        accept();
        StartActivity activity = launch();
        // With consent already stored, the launch requests permissions immediately.
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());

        // Interrupted before any rationale was shown: asked again, now with the storage rationale.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(PERMISSIONS[0], true);
        // From here Android says a storage rationale should be shown, and an interrupted answer
        // triggers the rationale path.
        answerPermissions(activity, false, true);
        // The storage rationale must be confirmed before Android is asked.
        assertEquals("提示", shownDialogTitle());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Confirming the rationale sends the second request.
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());

        // Interrupted again after the rationale: the exit dialog.
        answerPermissions(activity, false, true);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(exit).getMessage().toString().contains("即将退出"));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Confirming the exit dialog ends the activity and kills the process, the same as a
        // refusal.
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void cancelledRationaleLeadsToExitDialog() throws Exception {
        accept();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(PERMISSIONS[0], true);
        launch();
        assertEquals("提示", shownDialogTitle());

        // Cancelling the rationale goes straight to the exit dialog without asking Android again.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("即将退出"));
    }
}
