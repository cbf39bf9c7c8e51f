/*
 * Splash screen that decides where the app goes at launch. onCreate shows a full-screen layout and
 * calls checkUpdate, and the server's reply leads to one of three things: a blocking exit dialog,
 * a download check, or enterApp. A failed request also calls enterApp. enterApp branches on
 * ElseUtil.isWifi, the stored auth tokens and the homeBack extra, then after a 2000 ms Timer delay
 * opens MainActivity or LoginActivity, or just finishes. A hidden five-tap listener on the logo
 * sets the static commandUnlocked flag, and while that flag is set the delayed tasks do not open
 * MainActivity.
 */
package com.beldelin.ebiz.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.RequestPath;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.DownloadUtil;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.util.ExampleUtil;
import com.beldelin.ebiz.util.HttpClient;
import com.beldelin.ebiz.util.StaticTextUtil;

import java.net.URLDecoder;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * @describe: App | 引导页
 */

public class LeadPagesActivity extends Activity {
    /**
     * onCreate points this at the User file, and hasLoginToken later reassigns it to the
     * _ebiz_auth file.
     */
    private SharedPreferences preferences;
    @Bind(R.id.welcome_continuous_chick)
    ImageView welcomeContinuousChick;
    /**
     * Static, so every instance of this activity shares it. enterApp resets it to false, and only
     * the five-tap listener sets it to true. The delayed tasks read it through setupHiddenEntry to
     * decide whether to skip their own navigation.
     */
    private static boolean commandUnlocked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//去除状态栏
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);

        CloseActivityClass.activityList.add(this);

        preferences = getSharedPreferences("User", MODE_PRIVATE);

        // enterApp is reached only through checkUpdate's callbacks, so no navigation happens until
        // the update request answers.
        checkUpdate();//验证版本更新
    }

    /**
     * 进入应用程序
     */
    private void enterApp() {
        // The tokens are checked only when ElseUtil.isWifi returns true; otherwise the task below
        // finishes the activity after 2000 ms.
        if (ElseUtil.isWifi(LeadPagesActivity.this)) {
            // Cleared on each entry, because the static value would otherwise carry over from an
            // earlier unlock in the same process and suppress navigation now.
            commandUnlocked = false;
            Intent intent = getIntent();
            // When a caller sets homeBack to true, a logged-in launch skips autoLogin and only
            // finishes after 2000 ms.
            boolean homeBack = intent.getBooleanExtra("homeBack", false);
            ElseUtil.printMsg(commandUnlocked + "", "打印function");
            // Installs the tap listener now, so taps during the 2000 ms wait can set
            // commandUnlocked before the delayed task reads it; the value returned here is
            // ignored.
            setupHiddenEntry();
            //判断有无Token登录
            if (hasLoginToken()) {
                if (!homeBack) {
                    autoLogin();
                } else {
                    // java.util.Timer runs this task on its own background thread, not the UI
                    // thread, 2000 ms after scheduling.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            finish();
                            ElseUtil.printMsg("看完广告返回.....", "自动登录返回");
                        }
                    }, 2000);
                }
            } else {
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // True means the tap handler has already opened CommandActivity, so
                        // MainActivity is skipped; finish runs in both cases.
                        if (!setupHiddenEntry()) {
                            ElseUtil.skipActivity(LeadPagesActivity.this, MainActivity.class);
                        }
                        finish();
                    }
                }, 2000);
            }
        } else {
            // Whatever the flag holds, this path ends in finish, so without wifi the screen simply
            // closes after 2000 ms.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    if (!setupHiddenEntry()) {
                        finish();
                    }
                    finish();
                }
            }, 2000);
        }
        // Runs as soon as a branch is chosen, not after the delay, so the push SDK is initialised
        // while the timer is still pending.
        initJPush();
    }

    @Override
    protected void onDestroy() {
        ElseUtil.pringErrorMsg("---------------------", ">>>>");
        super.onDestroy();
    }

    /**
     * 检测是否登录过，存在token
     */
    private boolean hasLoginToken() {
        preferences = getSharedPreferences("_ebiz_auth", MODE_PRIVATE);
        String accessToken = preferences.getString("Ebiz-Access-Token", null);
        String refreshToken = preferences.getString("Ebiz-Refresh-Token", null);
        // Both tokens must be non-null, and an empty stored string still counts as present. For
        // example, an access token with no refresh token returns false.
        if (accessToken == null || refreshToken == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * token自动登录
     */
    private void autoLogin() {
        BaseHttpUtil.autoLoginNum++;
        BaseHttpUtil.setProgressDialogSwitch(false);
        ElseUtil.printMsg("采用Token登录", "重新自动登录成功");
        BaseHttpUtil.autoLoginNum = 0;
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                if (!setupHiddenEntry()) {
                    SharedPreferences userPreferences = getSharedPreferences("User", MODE_PRIVATE);
                    ElseUtil.printMsg(userPreferences.getString("username", ""), "别名");
                    try {
                        // A paymenType of 100 clears the payment flag and 200 sets it; any other
                        // value, including the default 0 when the key is absent, leaves it
                        // unchanged. getInt throws ClassCastException if the key holds a non-int
                        // value, which sends the user to the catch branch.
                        if (userPreferences.getInt("paymenType", 0) == 100) {
                            StaticTextUtil.setPaymentBool(false);
                        } else if (userPreferences.getInt("paymenType", 0) == 200) {
                            StaticTextUtil.setPaymentBool(true);
                        }
                        SharedPreferences.Editor editor = getSharedPreferences("personalStores", MODE_PRIVATE).edit();
                        editor.putBoolean("userble", false);
                        editor.commit();
                        ElseUtil.skipActivity(LeadPagesActivity.this, MainActivity.class);
                    } catch (ClassCastException e) {
                        // When the stored type is wrong, the login, token and personal-store data
                        // are cleared through the ElseUtil helpers and LoginActivity is shown
                        // instead of MainActivity.
                        ElseUtil.emptyLogin(LeadPagesActivity.this);
                        ElseUtil.emptyToken();
                        ElseUtil.emptyPersonalStores();
                        ElseUtil.skipActivity(LeadPagesActivity.this, LoginActivity.class);
                    }
                    //注册jpush的login  注册别名
                    ElseUtil.jpushName(LeadPagesActivity.this, userPreferences.getString("username", ""));
                }
                // finish runs whether or not the hidden entry was unlocked.
                finish();
                ElseUtil.printMsg("直接跳转到主页面.....", "重新自动登录返回");
            }
        }, 2000);//停留等待时间(ms)
        BaseHttpUtil.setProgressDialogSwitch(true);
    }

    /**
     * 隐藏命令入口：1秒内连续点击5次进入命令页面
     */
    private boolean setupHiddenEntry() {
        // Each call replaces the listener with a new one, so the tap history restarts with a fresh
        // mHits array.
        welcomeContinuousChick.setOnClickListener(new View.OnClickListener() {
            // Holds the uptimes of the last five taps, oldest first. Slots that have not been
            // filled yet hold 0.
            long[] mHits = new long[5];

            @Override
            public void onClick(View v) {
                // Shifts the entries left, dropping the oldest, and stores the current uptime in
                // the last slot. The entry opens when the oldest of the five is within 1000 ms of
                // now. Example: taps at 5000, 5200, 5400, 5600 and 5800 ms leave mHits[0] = 5000,
                // which is at least 5800 - 1000 = 4800, so CommandActivity opens.
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                if (mHits[0] >= (SystemClock.uptimeMillis() - 1000)) {
                    ElseUtil.skipActivity(LeadPagesActivity.this, CommandActivity.class);
                    finish();
                    commandUnlocked = true;
                }
            }
        });
        // Returns the flag's current value. Taps that come later change the static field, and the
        // next call reads the new value.
        return commandUnlocked;
    }

    @Override
    protected void onResume() {
        //统计时长
        JPushInterface.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Paired with JPushInterface.onResume, so the SDK sees each interval in which this screen
        // is shown.
        JPushInterface.onPause(this);
        super.onPause();
    }

    /**
     * 初始化JPush 的sdk 可以分别在activity 的onCreate 或者application 的onCreate 中调用
     */
    private void initJPush() {
        JPushInterface.init(getApplicationContext());
    }

    /**
     * 广播提示
     */
    public static class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reacts only to this exact action string. The extras line is appended only when
            // ExampleUtil.isEmpty reports extras as non-empty.
            if ("com.beldelin.ebiz.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                String messge = intent.getStringExtra("message");
                String extras = intent.getStringExtra("extras");
                StringBuilder showMsg = new StringBuilder();
                showMsg.append("message : " + messge + "\n");
                if (!ExampleUtil.isEmpty(extras)) {
                    showMsg.append("extras : " + extras + "\n");
                }
            }
        }
    }

    /**
     * 请求app更新信息
     */
    public void checkUpdate() {
        HttpClient.getUpdate(RequestPath.APP_JSON, new BaseJsonHttpResponseHandler<Object>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
                try {
                    // The body is URL-decoded as UTF-8 before JSON parsing. getBoolean, getInt and
                    // getString throw JSONException when a key is missing, and that lands in the
                    // catch below.
                    String data = URLDecoder.decode(rawJsonResponse, "UTF-8");
                    JSONObject versionInfo = new JSONObject(data);
                    boolean force = versionInfo.getBoolean("force");
                    boolean detection = versionInfo.getBoolean("detection");
                    int versionCode = versionInfo.getInt("versionCode");
                    String tips = versionInfo.getString("tips");
                    ElseUtil.printMsg("force:" + force + "---detection:" + detection, "Force");
                    // If detection is false, the blocking dialog is shown and enterApp is never
                    // called. If detection is true and force is false, a local version code below
                    // the server's starts DownloadUtil.checkDM (for example, local 3 against
                    // server 5), while an equal or higher code calls enterApp. If force is true,
                    // enterApp is called whatever the versions are.
                    if (!detection) {//开关（true：继续 | false：弹出提示框）
                        showDetectionDialog(tips);
                    } else {
                        if (!force) {
                            if (ElseUtil.getVersionCode() < versionCode) {//版本更新（大于｜小于）
                                DownloadUtil downloadUtil = new DownloadUtil(LeadPagesActivity.this);
                                downloadUtil.checkDM();
                            } else {
                                enterApp();//进入应用
                            }
                        } else {
                            enterApp();//进入应用
                        }
                    }
                } catch (Exception e) {
                    // On any parse error only the stack trace is printed, and neither enterApp nor
                    // the dialog runs.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {
                // A failed request still lets the user into the app.
                enterApp();
            }

            @Override
            protected Object parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                // Returning null skips typed parsing, so the response argument in onSuccess is
                // null and only the raw string is used.
                return null;
            }
        });
    }

    /**
     * 侦测提示对话框
     */
    private void showDetectionDialog(String tips) {
        View dialog_view = LayoutInflater.from(this).inflate(R.layout.dialog_detection, null);
        Button button = (Button) dialog_view.findViewById(R.id.detection_affirm);
        TextView textView = (TextView) dialog_view.findViewById(R.id.detection_text);
        textView.setText(tips);
        // Neither an outside tap nor Back can dismiss this dialog, so the affirm button is the
        // only way out, and it exits the app.
        final Dialog dialog = new Dialog(this, R.style.add_dialog);
        dialog.setContentView(dialog_view);
        dialog.setCanceledOnTouchOutside(false);//禁止点击外部区域退出
        dialog.setCancelable(false);//禁止返回键取消
        //退出APP点击确定事件
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CloseActivityClass.exitClient(LeadPagesActivity.this);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
