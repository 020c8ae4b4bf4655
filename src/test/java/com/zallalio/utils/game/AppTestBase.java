package com.zallalio.utils.game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.zallalio.utils.ad.MimoAdController1;
import com.zallalio.utils.ad.MimoAdUtil;
import com.zallalio.utils.obb.FileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Starts the app as its launcher does, with the stand-ins of stubs/ in place. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static final String[] PERMISSIONS = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE",
            "android.permission.ACCESS_FINE_LOCATION"
    };

    /** The app's statics live as long as the process; each test starts a fresh one. */
    @Before
    public void freshProcess() throws Exception {
        FileUtil.instance = null;
        MimoAdUtil.hasInitMimoSDK = false;
        MimoAdUtil.canShowMimoSplash = false;
        MiGameUtil.mimoAdController = new MimoAdController1();
        MiGameUtil.mimoAdUtil = new MimoAdUtil();
        Field requesAgain = StartActivity.class.getDeclaredField("requesAgain");
        requesAgain.setAccessible(true);
        requesAgain.set(null, false);
        ShadowEnvironment.addExternalDir("sdcard");
        // Robolectric keeps the first test's obb dir for the whole run.
        for (File copy : RuntimeEnvironment.getApplication().getObbDir().listFiles()) {
            copy.delete();
        }
    }

    @After
    public void defaultTable() {
        System.clearProperty("bmob.dir");
    }

    /** The launcher's intent, resolved from the manifest. */
    static StartActivity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (StartActivity) Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** Consent given at an earlier launch. */
    static void accept() {
        RuntimeEnvironment.getApplication().getSharedPreferences("mark", 0).edit().putBoolean("isAccept", true).commit();
    }

    /** A later launch: consent given before, all permissions granted. */
    static StartActivity launchAccepted() throws Exception {
        accept();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        return launch();
    }

    /** Lets the app's threads and main looper run until the condition holds. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Android answers the pending permission request; no results means the request was interrupted. */
    static void answerPermissions(Activity activity, boolean granted, boolean interrupted) {
        Fragment request = activity.getFragmentManager().findFragmentByTag("EasyPermission");
        int[] results = new int[interrupted ? 0 : PERMISSIONS.length];
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        request.onRequestPermissionsResult(1, interrupted ? new String[0] : PERMISSIONS, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Points the Bmob replacement at a table of its own. */
    static void useTable(String rowsJson) throws Exception {
        File dir = Files.createTempDirectory("bmob").toFile();
        Files.write(new File(dir, "MimoAdController1.json").toPath(), rowsJson.getBytes(StandardCharsets.UTF_8));
        System.setProperty("bmob.dir", dir.getPath());
    }

    /** The activity that the given one started, after the app's flow has reached it. */
    static Intent startedBy(Activity activity) throws InterruptedException {
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
