/*
 * Builds and shows AlertDialogs at once and returns nothing. The privacy and agreement dialogs
 * take their title and body from string resources and have a single confirm button that only
 * closes them. The custom dialog has confirm and cancel buttons and passes the user's choice to a
 * DialogClickListener, so callers can react only through that listener.
 */
package com.zallalio.utils.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.garlato.superbunny.mi.R;

/**
 * 对话框工具类：隐私政策、用户协议和自定义提示框
 */
public class DialogUtil {

    /**
     * 自定义提示框的按钮回调
     */
    public interface DialogClickListener{
        /**点击确定*/
        void onConfirmClick();
        /**点击取消*/
        void onCancleClick();
    }

    /**
     * 显示隐私政策
     * @param activity Activity
     */
    public static void showPrivacy(Activity activity){
        // StartActivityTest checks that the privacy link opens a dialog titled from this resource.
        showTextDialog(activity, R.string.privacy_title, R.string.privacy_content);
    }

    /**
     * 显示用户协议
     * @param activity Activity
     */
    public static void showAgreement(Activity activity){
        showTextDialog(activity, R.string.agreement_title, R.string.agreement_content);
    }

    /**
     * 显示只有确定按钮的文本框
     */
    private static void showTextDialog(Activity activity, int titleId, int contentId){
        // A null click listener means the confirm button just dismisses the dialog, with no
        // further action.
        new AlertDialog.Builder(activity)
                .setTitle(titleId)
                .setMessage(contentId)
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * 显示带确定和取消按钮的提示框
     * @param activity Activity
     * @param title 标题
     * @param message 内容
     * @param listener 按钮回调
     */
    public static void showCustomDialog(Activity activity, String title, String message, final DialogClickListener listener){
        // listener must not be null, because each button calls it. Closing the dialog with Back or
        // an outside touch calls neither method.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirmClick();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancleClick();
                    }
                })
                .show();
    }
}
