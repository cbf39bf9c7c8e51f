/*
 * Login screen that checks the two input fields and sends a login request carrying an MD5 of the
 * password with a fixed suffix. On a success status it saves the user's details and opens
 * MainActivity. onCreate sets the layout and binds the views before super.onCreate, then wires the
 * listeners and copies the server paths saved in the url preferences file into BaseHttpUtil. A
 * single onClick handles the password visibility toggle, submit, register and forgot-password
 * taps. Pressing Back exits through CloseActivityClass and reopens MainActivity.
 */
package com.beldelin.ebiz.activity;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.Content;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.Login;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.util.HttpClient;
import com.beldelin.ebiz.util.MD5;
import com.beldelin.ebiz.util.StaticTextUtil;

import java.util.HashMap;

/**
 * @describe: App | 登录
 */

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class LoginActivity extends BaseLucencyActivity {
    private Button login_sumbit;
    private EditText loginUserName;
    private EditText loginPassword;
    private ImageView loginPwdYes;
    private ImageView loginPwdNo;
    private LinearLayout pwdYonLayout;
    private TextView loginForgetPwd;
    /**
     * Set to false in onCreate; each toggle tap flips it and swaps the visibility of the two eye
     * icons.
     */
    private boolean pwdYon;//是否显示明文密码
    /**
     * initView opens this on the User file, onCreate then replaces it with the url file, and a
     * successful login sets it back to User.
     */
    private SharedPreferences preferences;
    @Bind(R.id.login_register_pwd)
    TextView loginRegisterPwd;
    @Bind(R.id.login_appVersions)
    TextView loginAppVersions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the bound TextViews
        // already exist when the base-class setup runs.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);
        CloseActivityClass.activityList.add(this);

        ElseUtil.isWifi(this);

        initView();
        initEvent();

        pwdYon = false;

        //获取路径
        preferences = getSharedPreferences("url", MODE_PRIVATE);
        // Saved paths take priority; when none are stored, the defaults come from Content.getPATH
        // and Content.getPathWeb.
        String path = preferences.getString("path", Content.getPATH());
        String webPath = preferences.getString("web", Content.getPathWeb());
        BaseHttpUtil.setPath(path);
        BaseHttpUtil.setWebPath(webPath);
        ElseUtil.printMsg(BaseHttpUtil.getPath(), "Path路径》》》");
        ElseUtil.printMsg(BaseHttpUtil.getWebPath(), "WebPath路径》》》");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_pwd_yon_layout:
                if (pwdYon) {//密文和明文的切换
                    loginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    pwdYon = false;
                    loginPwdNo.setVisibility(View.VISIBLE);
                    loginPwdYes.setVisibility(View.GONE);
                } else {
                    loginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    pwdYon = true;
                    loginPwdNo.setVisibility(View.GONE);
                    loginPwdYes.setVisibility(View.VISIBLE);
                }
                // Puts the cursor after the last character once the display mode has been
                // switched.
                CharSequence text = loginPassword.getText();
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
                break;
            case R.id.login_sumbit:
                if (validate()) {
                    String inputName = loginUserName.getText().toString();
                    String inputPassword = loginPassword.getText().toString();
                    HashMap<String, String> mapParams = new HashMap<String, String>();
                    mapParams.put("userCode", inputName);
                    mapParams.put("password", inputPassword);
                    // Even with valid input, the login request is sent only when ElseUtil.isWifi
                    // returns true.
                    if (ElseUtil.isWifi(LoginActivity.this)) {
                        login(mapParams);
                    }
                }
                break;
            case R.id.login_register_pwd://前往注册页面
                ElseUtil.skipActivity(LoginActivity.this, RegisterActivity.class);
                break;
            case R.id.login_forget_pwd://前往忘记密码
                ElseUtil.skipActivity(LoginActivity.this, ForgetPwdActivity.class);
                break;
        }
    }

    private void initEvent() {
        // loginAppVersions gets no listener, which is why onClick has no case for it.
        login_sumbit.setOnClickListener(this);
        loginForgetPwd.setOnClickListener(this);
        pwdYonLayout.setOnClickListener(this);
        loginRegisterPwd.setOnClickListener(this);
    }

    /**
     * 登录
     */
    private void login(final HashMap<String, String> mapParams) {
        RequestParams params = new RequestParams();
        MD5.md5Encrypt(mapParams.get("password") + "{chuan}");
        params.put("username", mapParams.get("userCode"));
        // The server receives the MD5 of the password followed by the literal {chuan}; for the
        // input abc, the string hashed is abc{chuan}. The captcha field is always the fixed string
        // chuan.
        params.put("password", MD5.md5Encrypt(mapParams.get("password") + "{chuan}"));
        params.put("captcha", "chuan");
        // A loopj PersistentCookieStore keeps cookies in SharedPreferences, so the cookies from
        // this request outlive the process.
        PersistentCookieStore persistentCookieStore = new PersistentCookieStore(this);
        HttpClient.setCookieStore(persistentCookieStore);
        BaseHttpUtil.success(LoginActivity.this, "login", params, "登录", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String data) {
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, data);
                // Only the success and failed statuses are handled; any other status does nothing
                // here.
                if (ebizEntity.getStatus().equals("success")) {
                    Login login = DataFactory.getJsonEntityDate(ebizEntity.getData(), Login.class);
                    preferences = getSharedPreferences("User", MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    // The User file keeps the typed user code, the hashed password and the fields
                    // of the Login reply. The splash screen's autoLogin later reads username and
                    // paymenType from this file.
                    editor.putString("username", mapParams.get("userCode"));
                    editor.putString("password", MD5.md5Encrypt(mapParams.get("password") + "{chuan}"));
                    editor.putString("captcha", "chuan");
                    editor.putString("userOrg", login.getEntityName());
                    editor.putString("userCode", login.getUserId());
                    editor.putString("entityCode", login.getEntityCode());
                    editor.putInt("paymenType", login.getPaymenType());
                    editor.putString("state", "no");
                    editor.commit();
                    //注册jpush的login  注册别名
                    ElseUtil.jpushName(LoginActivity.this, mapParams.get("userCode"));

                    // 100 clears the payment flag and 200 sets it, the same mapping autoLogin
                    // uses; any other value leaves the flag as it was.
                    if (login.getPaymenType() == 100) {
                        StaticTextUtil.setPaymentBool(false);
                    } else if (login.getPaymenType() == 200) {
                        StaticTextUtil.setPaymentBool(true);
                    }
                    ElseUtil.skipActivity(LoginActivity.this, MainActivity.class);
                } else if (ebizEntity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(ebizEntity);
                }
            }
        });
    }

    @Override
    protected void initView() {
        login_sumbit = (Button) findViewById(R.id.login_sumbit);
        loginUserName = (EditText) findViewById(R.id.login_name);
        loginPassword = (EditText) findViewById(R.id.login_pwd);
        loginPwdYes = (ImageView) findViewById(R.id.login_pwd_yes);
        loginPwdNo = (ImageView) findViewById(R.id.login_pwd_no);
        pwdYonLayout = (LinearLayout) findViewById(R.id.login_pwd_yon_layout);
        loginForgetPwd = (TextView) findViewById(R.id.login_forget_pwd);
        // onCreate overwrites this with the url file right after initView returns.
        preferences = getSharedPreferences("User", MODE_PRIVATE);
    }

    @Override
    protected void initData() {
        // The text is the versionName string resource followed by ElseUtil.getVersion().
        loginAppVersions.setText(getString(R.string.versionName) + ElseUtil.getVersion());
    }

    @Override
    protected void initListener() {

    }

    /**
     * The user name is checked first, so when both fields are empty only the user-name toast
     * appears.
     */
    private boolean validate() {
        boolean valida = false;
        if (ElseUtil.isEmpty(loginUserName)) {
            ElseUtil.showToast(LoginActivity.this, "手机号码不能为空");
        } else if (ElseUtil.isEmpty(loginPassword)) {
            ElseUtil.showToast(LoginActivity.this, "密码不能为空");
        } else {
            valida = true;
        }
        return valida;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean back = false;
        // Only the key-down of Back is intercepted. Returning true consumes it, so the default
        // back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //退出到主页
            CloseActivityClass.exitClients(this);
            ElseUtil.skipActivity(this, MainActivity.class);
            back = true;
        } else {
            back = super.onKeyDown(keyCode, event);
        }
        return back;
    }
}
