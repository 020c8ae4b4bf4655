/*
 * Checks how StartActivity copies the bundled save.obb asset into the app's obb directory. A fresh
 * copy ends with progress 100 and a finished prompt, then moves on to fetching the config. An
 * existing file is left untouched and no toast appears. Denied storage permission and an
 * unwritable directory each end in an error message.
 */
package com.zallalio.utils.game;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garlato.superbunny.mi.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

public class ObbCopyTest extends AppTestBase {

    private static File obbFile() {
        // Follows Android's expansion-file naming, main.<version code>.<package>.obb.
        return new File(RuntimeEnvironment.getApplication().getObbDir(), "main.10.com.garlato.superbunny.mi.obb");
    }

    @Test
    public void obbIsCopiedWithProgress_thenAdConfigIsFetched() throws Exception {
        StartActivity activity = launchAccepted();
        // Polls with short real sleeps between looper runs until the completion toast appears.
        idleUntil(() -> "资源解压完毕".equals(ShadowToast.getTextOfLatestToast()));

        byte[] asset;
        try (InputStream in = activity.getAssets().open("save.obb")) {
            asset = in.readAllBytes();
        }
        // Makes sure the byte comparison below runs on real content and not on an empty asset.
        assertTrue(asset.length > 30 * 1024);
        assertArrayEquals(asset, Files.readAllBytes(obbFile().toPath()));
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.progress_obb)).getProgress());
        assertEquals("资源解压完毕", ((TextView) activity.findViewById(R.id.tv_prompt)).getText().toString());
        // The consent panel stays hidden because consent was stored before the launch.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_start).getVisibility());
        assertNotNull(startedBy(activity));
    }

    @Test
    public void existingObbIsKept() throws Exception {
        obbFile().getParentFile().mkdirs();
        Files.write(obbFile().toPath(), new byte[]{1, 2, 3});
        StartActivity activity = launchAccepted();

        assertNotNull(startedBy(activity));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(obbFile().toPath()));
        // No toast at all, because an existing obb skips the copy and its messages.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedStoragePermissionReportsError() throws Exception {
        accept();
        StartActivity activity = launch();
        answerPermissions(activity, false, false);

        assertEquals("获取存储权限失败，请手动授权", ((TextView) activity.findViewById(R.id.tv_prompt)).getText().toString());
        assertEquals("资源解压失败：获取存储权限失败，请手动授权", ShadowToast.getTextOfLatestToast());
        // Nothing is written when storage permission is refused.
        assertFalse(obbFile().exists());
    }

    @Test
    public void failedWriteReportsError() throws Exception {
        // Storage that can't be written: the obb dir's place is taken by a file.
        File obbDir = obbFile().getParentFile();
        // Putting a plain file where the directory should be makes any write into it fail.
        obbDir.delete();
        obbDir.createNewFile();
        try {
            StartActivity activity = launchAccepted();
            TextView prompt = activity.findViewById(R.id.tv_prompt);
            idleUntil(() -> prompt.getText().toString().equals("资源写入失败，请检查存储空间后重试"));
        } finally {
            // The directory is restored because Robolectric keeps the same obb directory across
            // tests.
            obbDir.delete();
            obbDir.mkdirs();
        }
    }
}
