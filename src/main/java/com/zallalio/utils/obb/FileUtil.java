/*
 * Copies the save.obb asset out of the APK into the app's obb directory on a background thread,
 * reporting progress, completion, an already existing copy, or an error through FileCopyCallback.
 * Every report from the copy thread is posted via runOnUiThread; the permission-failure error is
 * called directly instead. A process-wide instance is created lazily by getInstance and keeps the
 * Activity it was first given. Before copying, storage permissions are checked on API 23 and
 * above, and the destination name, which includes the version code, comes from getObbName.
 */
package com.zallalio.utils.obb;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    /**
     * Set only on the first getInstance call; later calls return it even when they pass a
     * different Activity.
     */
    public static FileUtil instance;
    private final Activity activity;

    /**
     * The constructor is public, so callers can also build separate instances outside the shared
     * one.
     */
    public FileUtil(Activity activity){
        this.activity = activity;
    }

    public static FileUtil getInstance(Activity activity){
        if (instance == null){
            instance = new FileUtil(activity);
        }
        return instance;
    }


    //检查读写存储权限，已授权则回调onSuccess，否则回调onFail
    private void checkPermission(PermissionCalback callback){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                Log.e("TAG", "CopyObbToSDCard: 没有读写权限");
                callback.onFail();
            }else {
                callback.onSuccess();
            }
        }else {
            callback.onSuccess();
        }
    }

    /** 检查assets中是否存在obb */
    public boolean isObbExist(){
        try {
            // list("") returns only top-level asset entries, and the match is exact on "save.obb";
            // an IOException is logged and treated as absent.
            String[] allFileList = activity.getAssets().list("");
            for (String list : allFileList) {
                if ("save.obb".equals(list)){
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /** 复制obb到 SD */
    public void CopyObbToSDCard(final String assetsPath, final FileCopyCallback listner){
        // The copy thread starts only from onSuccess, and each call starts a new thread.
        checkPermission(new PermissionCalback() {
            @Override
            public void onSuccess() {
                new Thread(new Runnable() {//如果有，则开启线程拷贝到SD卡上
                    @Override
                    public void run() {

                        // The target is main.<versionCode>.<package>.obb in the app's obb dir,
                        // e.g. main.12.com.garlato.superbunny.mi.obb. A new versionCode gives a
                        // new name, so a fresh copy is made. The copy is written under this name plus
                        // .tmp and renamed at the end, so an interrupted copy is never taken as done.
                        String save = activity.getObbDir().getAbsolutePath()+ File.separator+getObbName();

                        // An existing final file means a finished earlier copy for this version,
                        // so the copy is skipped and onIsExist is posted.
                        if (new File(save).exists()) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listner.onIsExist();
                                }
                            });
                            return;
                        }

                        InputStream is = null;
                        FileOutputStream fos = null;
                        try {
                            boolean state = false;
                            // The asset scan is repeated on the worker thread, so a missing asset
                            // reports a reinstall message rather than a write failure.
                            String[] allFileList = activity.getAssets().list("");
                            for (String list : allFileList) {
                                if ("save.obb".equals(list)){
                                    state = true;
                                    break;
                                }
                            }
                            if (!state){
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listner.onError("资源路径不存在，请重新下载安装");
                                    }
                                });
                                return;
                            }
                            // 如果存在，进行读写操作
                            is = activity.getAssets().open(assetsPath);

                            fos = new FileOutputStream(save + ".tmp");
                            // The buffer is 10 KB, and each chunk read posts one progress update;
                            // for example, a 50 MB asset posts about 5120 updates.
                            byte [] buffer = new byte[1024*10];
                            int len = 0;
                            int byteCount = 0;
                            // available() is taken as the total size; progress is bytes so far
                            // divided by it, in float, times 100, then truncated to int.
                            int length = is.available();
                            while ((len = is.read(buffer)) != -1){
                                fos.write(buffer,0,len);
                                byteCount +=len;
                                // byteCount keeps changing, so each posted Runnable captures its
                                // own final copy of the count at that moment.
                                final int finalByteCount = byteCount;
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listner.onUpdateProgress((int) (((float)finalByteCount/length)*100));//回调进度
                                    }
                                });
                            }
                            // The streams are flushed and closed before the rename, so the data is
                            // fully written before the file takes its final name.
                            fos.flush();
                            is.close();
                            fos.close();
                            // renameTo reports failure by returning false; turning that into an
                            // IOException sends it down the same error path.
                            if (!new File(save + ".tmp").renameTo(new File(save))) {
                                throw new IOException("rename failed: " + save);
                            }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listner.onComplete();
                                }
                            });
                        }catch (IOException e){
                            // 读写失败：关闭流并回调onError
                            e.printStackTrace();
                            // Either stream may still be null if the failure came before it was
                            // opened. A partial .tmp file stays behind, but the next copy's
                            // FileOutputStream truncates it.
                            try {
                                if (is != null) is.close();
                                if (fos != null) fos.close();
                            } catch (IOException ignored) {
                            }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Every IOException, whether from listing, reading, writing or
                                    // renaming, ends with this same message.
                                    listner.onError("资源写入失败，请检查存储空间后重试");
                                }
                            });
                        }
                    }
                }).start();
            }

            @Override
            public void onFail() {
                // This is not posted through runOnUiThread, so onError runs on whichever thread
                // called CopyObbToSDCard.
                listner.onError("获取存储权限失败，请手动授权");
            }
        });
    }

    /** 获取obb文件名 */
    private String getObbName(){
        // The result follows the pattern main.<versionCode>.<packageName>.obb, and
        // NameNotFoundException returns null.
        try {
            String packageName = activity.getPackageName();
            int versionCode = activity.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            return "main."+versionCode+"."+packageName+".obb";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Used only by checkPermission, so that the copy starts only after its success branch.
     */
    private interface PermissionCalback{
        void onSuccess();
        void onFail();
    }

    /**
     * onComplete, onIsExist and onError each end one copy attempt, and onUpdateProgress can fire
     * many times before onComplete.
     */
    public interface FileCopyCallback {
        void onUpdateProgress(int rate);
        void onComplete();
        void onIsExist();
        void onError(String msg);
    }
}
