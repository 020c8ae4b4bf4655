/*
 * Checks how the config fetched at launch steers the flow. With the default table, the app's own
 * row is taken, the SDK is initialised, and the splash screen hands over to the game. A table with
 * no row for the package gives defaults. With the splash switch off the app goes straight to
 * MainActivity, and with the ad switch off it does so without SDK init. Tests swap in their own
 * table through useTable before launching.
 */
package com.zallalio.utils.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.zallalio.utils.ad.MimoAdUtil;
import com.zallalio.utils.ad.MimoSplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class AdConfigTest extends AppTestBase {

    @Test
    public void rowOfThisPackageIsTaken_thenSplashScreenOpensGame() throws Exception {
        StartActivity activity = launchAccepted();
        Intent splash = startedBy(activity);

        // These values come from the default table's row whose packageName equals the app's.
        assertEquals("com.garlato.superbunny.mi", MiGameUtil.mimoAdController.getPackageName());
        assertEquals("60", MiGameUtil.mimoAdController.getInterInterval());
        assertTrue(MimoAdUtil.hasInitMimoSDK);
        assertEquals(MimoSplashActivity.class.getName(), splash.getComponent().getClassName());
        // The launcher finishes once it has started the next screen.
        assertTrue(activity.isFinishing());

        MimoSplashActivity splashActivity = Robolectric.buildActivity(MimoSplashActivity.class, splash).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = (ViewGroup) splashActivity.findViewById(android.R.id.content);
        // The splash container holds one child, the rendered ad, and the game hasn't been opened
        // yet.
        assertEquals(1, ((ViewGroup) container.getChildAt(0)).getChildCount());
        assertNull(shadowOf(splashActivity).getNextStartedActivity());

        // Three seconds of looper time are enough for the splash ad to end, which opens
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(splashActivity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splashActivity.isFinishing());
    }

    @Test
    public void noRowForThisPackageGivesDefaults() throws Exception {
        useTable("[{\"packageName\":\"com.other.app\",\"appName\":\"other\",\"splashAdSwitch\":false}]");
        Intent next = startedBy(launchAccepted());

        assertNull(MiGameUtil.mimoAdController.getAppName());
        // The defaults apply even though the other app's row turns the splash off, because that
        // row doesn't match this package.
        assertTrue(MimoAdUtil.canShowMimoSplash);
        assertEquals(MimoSplashActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashSwitchOffGoesToGameWithSdkUp() throws Exception {
        useTable("[{\"packageName\":\"com.garlato.superbunny.mi\",\"splashAdSwitch\":false}]");
        Intent next = startedBy(launchAccepted());

        // Only the splash screen is skipped. The SDK still starts because adSwitch keeps its
        // default.
        assertTrue(MimoAdUtil.hasInitMimoSDK);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void adSwitchOffGoesStraightToGame() throws Exception {
        useTable("[{\"packageName\":\"com.garlato.superbunny.mi\",\"adSwitch\":false}]");
        Intent next = startedBy(launchAccepted());

        // With adSwitch off, requestBmob skips initMimoSDK and calls showSplashAd, which here
        // opens the game directly.
        assertFalse(MimoAdUtil.hasInitMimoSDK);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
