/*
 * Shows a consent screen on first launch with tappable links to the privacy policy, the user
 * agreement and the game-service privacy text, and stores the choice under "isAccept" in the
 * "mark" preferences. It then requests runtime permissions and finally hands off through
 * MiGameUtil.requestBmob. Once consent is stored, later launches skip the links and go straight to
 * requestPermission. After the permission step, or at once on API levels below 23,
 * getAllPermissions has FileUtil copy the bundled save.obb when it exists, showing progress, and
 * only then hides the start panel and continues. The static requesAgain flag decides whether a
 * cancelled request is asked again or ends in the exit dialog.
 */
package com.zallalio.utils.game;

import android.Manifest;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.easypermission.EasyPermission;
import com.easypermission.GrantResult;
import com.easypermission.NextAction;
import com.easypermission.NextActionType;
import com.easypermission.PermissionRequestListener;
import com.easypermission.RequestPermissionRationalListener;
import com.zallalio.utils.dialog.DialogUtil;
import com.zallalio.utils.loading.LoadingDialog;
import com.zallalio.utils.obb.FileUtil;
import com.zallalio.utils.progressbar.NumberProgressBar;
import com.garlato.superbunny.mi.R;

import java.util.Map;

/**
 * 开始界面：用于解压obb文件并调用 Bmob
 */
public class StartActivity extends Activity {

    private LoadingDialog loadingDialog;//加载动画框
    private NumberProgressBar progressBar;
    private TextView promptTv;
    /**
     * Preferences file "mark"; here it holds only the "isAccept" flag, which initView reads and
     * both consent buttons write.
     */
    private SharedPreferences sp;
    private TextView welcomeTitleTv;
    private TextView appIntroTv;
    private Button acceptBtn;
    private Button refuseBtn;

    /**
     * All four are requested together in one EasyPermission call, but only WRITE_EXTERNAL_STORAGE
     * has a rationale handler attached.
     */
    private static final String[] necessaryPermissions = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE",
            "android.permission.ACCESS_FINE_LOCATION"
    };

    /**
     * Static, so it keeps its value across Activity instances within the same process; once true,
     * a cancelled request shows the exit dialog instead of asking again.
     */
    private static boolean requesAgain = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // initView both binds the views and starts the consent and permission flow, so it must run
        // after setContentView.
        initView();
    }

    private void initView(){
        welcomeTitleTv = findViewById(R.id.tv_welcomeTitle);
        appIntroTv = findViewById(R.id.tv_appIntro);
        progressBar = findViewById(R.id.progress_obb);
        promptTv = findViewById(R.id.tv_prompt);
        acceptBtn = findViewById(R.id.btn_accept);
        refuseBtn = findViewById(R.id.btn_refuse);
        String appName = null;
        //获取当前应用的名称，作为游戏名称
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            // The label's string resource id is resolved through getResources, so the title shows
            // the installed app name; only NameNotFoundException falls back to the generic name.
            int labelRid = info.applicationInfo.labelRes;
            appName = this.getResources().getString(labelRid);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            appName = "本游戏";
        }
        welcomeTitleTv.setText("欢迎使用《" + appName + "》软件");
        sp = getSharedPreferences("mark",MODE_PRIVATE);
        // Defaults to false, so a fresh install, or a user who pressed refuse earlier, sees the
        // consent panel again.
        boolean isAccept = sp.getBoolean("isAccept",false);
        if (!isAccept){
            // The same ll_start panel is hidden later, once resources are ready or already in
            // place.
            findViewById(R.id.ll_start).setVisibility(View.VISIBLE);
            String introContent = "我们根据最新的监管要求更新了本游戏的《隐私政策》和《用户协议》，请确认您进入游戏前已阅读并同意其中全部条款。\n\n" +
                    "本游戏接入了小米游戏服务SDK，提供登录和支付以及实名制服务，所收集信息请阅读《小米游戏服务隐私政策》。\n\n" +
                    "为了本游戏的正常运行，"+appName+"需要您授权相关的权限，权限使用说明请参考隐私政策说明。";

            // Each span runs from indexOf of a bracketed title to indexOf of the text right after
            // it; for example, the first span starts at "《隐私政策》" and ends where "和《用户协议》" begins,
            // covering exactly the six bracketed characters. Rewording introContent must keep
            // these marker substrings, since a missing one gives -1 and setSpan throws.
            SpannableString spannableString = new SpannableString(introContent);
            //设置隐私政策点击事件
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    DialogUtil.showPrivacy(StartActivity.this);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Draws the span as a blue, underlined link; all three spans use the same
                    // look.
                    ds.setColor(Color.parseColor("#2196F3"));
                    ds.setUnderlineText(true);
                }
            },introContent.indexOf("《隐私政策》"), introContent.indexOf("和《用户协议》"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            //设置用户协议点击事件
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    DialogUtil.showAgreement(StartActivity.this);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#2196F3"));
                    ds.setUnderlineText(true);
                }
            },introContent.indexOf("《用户协议》"), introContent.indexOf("，请确认您进入游戏"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            //设置小米游戏服务隐私政策点击事件
            spannableString.setSpan(new ClickableSpan() {
                // This span ends where "。\n\n为了本游戏" begins, so only the bracketed policy title is
                // tappable.
                @Override
                public void onClick(View widget) {
                    MiGameUtil.openMiGamePrivacy(StartActivity.this);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#2196F3"));
                    ds.setUnderlineText(true);
                }
            },introContent.indexOf("《小米游戏服务隐私政策》"), introContent.indexOf("。\n\n为了本游戏"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // LinkMovementMethod is what routes taps to the ClickableSpans; without it the text is
            // drawn as links, but taps do nothing.
            appIntroTv.setMovementMethod(LinkMovementMethod.getInstance());
            appIntroTv.setText(spannableString);

            acceptBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Consent is stored before the permission request starts; apply updates the
                    // in-memory preferences at once and writes to disk in the background.
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("isAccept",true);
                    editor.apply();
                    // Hiding both buttons stops a second tap from starting another request, while
                    // the panel stays up for the progress bar.
                    acceptBtn.setVisibility(View.GONE);
                    refuseBtn.setVisibility(View.GONE);
                    requestPermission();
                }
            });

            refuseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writing false explicitly means the panel appears again on the next launch;
                    // the app then leaves through MiGameUtil.exitGame.
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("isAccept",false);
                    editor.apply();
                    MiGameUtil.exitGame(StartActivity.this);
                }
            });
        }else {
           requestPermission();
        }
    }

    private void requestPermission() {
        // Runtime permission requests exist from API 23 (M); below that, permissions are granted
        // at install, so the flow moves straight on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            EasyPermission.with(this)
                    .addRequestPermissionRationaleHandler(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            new RequestPermissionRationalListener() {
                                @Override
                                public void onRequestPermissionRational(String permission, boolean granted, final NextAction nextAction) {
                                    // When the handler receives true, the explanation dialog must
                                    // be confirmed before the request continues. Cancelling it
                                    // goes to requesPermissionAgain, which shows the exit dialog.
                                    if (granted) {
                                        // Marks that the rationale was shown, so the next
                                        // cancellation routes to the exit dialog in
                                        // requesPermissionAgain.
                                        requesAgain = true;
                                        DialogUtil.showCustomDialog(StartActivity.this, "提示",
                                                "\n读写手机存储权限用于更新游戏内部数据，拒绝该权限可能导致游戏无法正常运行\n\n",
                                                new DialogUtil.DialogClickListener() {
                                                    @Override
                                                    public void onConfirmClick() {
                                                        nextAction.next(NextActionType.NEXT);
                                                    }

                                                    @Override
                                                    public void onCancleClick() {
                                                        requesPermissionAgain();
                                                    }
                                                });
                                    }else {
                                        // When the handler receives false, the request continues
                                        // without any dialog.
                                        nextAction.next(NextActionType.NEXT);
                                    }
                                }
                            })
                    .addPermissions(necessaryPermissions)
                    .request(new PermissionRequestListener() {
                        @Override
                        public void onGrant(Map<String, GrantResult> results) {
                            // The results map is not read here; reaching onGrant is enough to move
                            // on, and FileUtil checks the storage permissions again before
                            // copying.
                            getAllPermissions();
                        }

                        @Override
                        public void onCancel(String permission) {
                            requesPermissionAgain();
                        }
                    });
        }else {
            getAllPermissions();
        }
    }

    private void requesPermissionAgain(){
        // While requesAgain is false, a cancellation asks for the whole permission set again;
        // after the rationale has been shown, it goes to the exit dialog.
        if (!requesAgain) {
            requestPermission();
        }else {
            // Only the confirm button exits; cancel just closes the dialog and leaves the screen
            // as it is.
            DialogUtil.showCustomDialog(StartActivity.this, "提示",
                    "\n您拒绝了游戏运行所必需的权限，游戏无法正常运行，即将退出...\n\n",
                    new DialogUtil.DialogClickListener() {
                        @Override
                        public void onConfirmClick() {
                            MiGameUtil.exitGame(StartActivity.this);
                        }

                        @Override
                        public void onCancleClick() {

                        }
                    });
        }
    }

    /**
     * Runs after the permission step and decides whether the bundled save.obb must be copied
     * before handing off. FileUtil.getInstance returns the shared instance created on the first
     * call.
     */
    private void getAllPermissions(){
        if (FileUtil.getInstance(this).isObbExist()){
            // The progress bar and prompt are shown only on the copy path; the callbacks below
            // come through runOnUiThread, except the permission-failure error, which is called
            // directly.
            progressBar.setVisibility(View.VISIBLE);
            promptTv.setVisibility(View.VISIBLE);
            FileUtil.getInstance(this).CopyObbToSDCard("save.obb",new FileUtil.FileCopyCallback(){
                @Override
                public void onUpdateProgress(final int rate) {
                    // rate is a percentage of the bytes copied against the asset stream's
                    // available() size, for example 30 when 30720 of 102400 bytes are done.
                    progressBar.setProgress(rate);
                }

                @Override
                public void onComplete() {
                    // Both a finished copy and an existing copy hide the panel and call
                    // requestBmob; an error does neither.
                    Toast.makeText(StartActivity.this,"资源解压完毕",Toast.LENGTH_SHORT).show();
                    promptTv.setText("资源解压完毕");
                    findViewById(R.id.ll_start).setVisibility(View.GONE);
                    MiGameUtil.requestBmob(StartActivity.this);
                }

                @Override
                public void onIsExist() {
                    findViewById(R.id.ll_start).setVisibility(View.GONE);
                    MiGameUtil.requestBmob(StartActivity.this);
                }

                @Override
                public void onError(String msg) {
                    // The flow stops here with the message on screen, and nothing retries the
                    // copy.
                    promptTv.setText(msg);
                    Toast.makeText(StartActivity.this,"资源解压失败："+msg,Toast.LENGTH_LONG).show();
                }
            });
        }else {
            // runOnUiThread runs the block at once when already on the main thread and posts it
            // otherwise, so the view change always happens on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.ll_start).setVisibility(View.GONE);
                    MiGameUtil.requestBmob(StartActivity.this);
                }
            });
        }
    }
}
