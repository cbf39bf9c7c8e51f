/*
 * First step of changing the password: the user enters a phone number, asks for an SMS code, then
 * sends the code back for checking. sendSmsCode posts the trimmed number to losepwd/smscpatcha; on
 * success it shows the server message and starts the button countdown. verifyCode posts a salted
 * MD5 of the entered code to losepwd/verifysmscpatcha; on success it opens ForgetPwd2Activity with
 * the phone number and closes this screen. onClick validates input before either request.
 */
package com.beldelin.ebiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.ReturnMsg;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.CodeButtonUtil;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.util.MD5;

/**
 * 修改密码第一步(输入手机号、验证码)
 **/
public class ChangePassword1Activity extends BaseActivity {
    @Bind(R.id.headline_text)
    TextView headlineText;
    @Bind(R.id.submit_tv)
    TextView submitTv;
    @Bind(R.id.forget_pwd_phone_edt)
    EditText phone;
    @Bind(R.id.forget_pwd_code_edt)
    EditText code;
    @Bind(R.id.forget_pwd_code_button_edt)
    Button codeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        CloseActivityClass.activityList.add(this);
        addActivity2(this);
    }

    @Override
    protected void initView() {
        headlineText.setText(getString(R.string.changePassword));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
    }

    //开始倒计时
    private void startCountdown() {
        // Created only after the server confirms sending, so a failed request leaves the button as
        // it was; the finish callback re-enables codeButton.
        CodeButtonUtil codeButtonUtil = new CodeButtonUtil(codeButton
                , codeButton.getText().toString(), 60, 1);
        codeButtonUtil.setOnFinishListener(new CodeButtonUtil.OnFinishListener() {
            @Override
            public void finish() {
                codeButton.setEnabled(true);
            }
        });
        codeButtonUtil.start();
    }

    //向后台请求获取验证码
    private void sendSmsCode() {
        // The number is trimmed here, while the format check in onClick ran on the untrimmed text.
        String mobile = phone.getText().toString().trim();
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        BaseHttpUtil.success(this, "losepwd/smscpatcha", params, "获取验证码"
                , new BaseHttpUtil.OnRequestSuccesstListener() {
                    @Override
                    public void onRequesSuccess(String json) {
                        EbizEntity msg = DataFactory.getInstanceByJson(EbizEntity.class, json);
                        if (msg.getStatus().equals("success")) {
                            ReturnMsg returnMsg = DataFactory.getJsonEntityDate(msg.getData(), ReturnMsg.class);
                            ElseUtil.showToast(ChangePassword1Activity.this, returnMsg.getMessage());
                            startCountdown();
                        } else if (msg.getStatus().equals("failed")) {
                            DataFactory.getJsonDateFailed(msg);
                        }
                    }
                });
    }

    //向后台请求验证验证码是正确
    private void verifyCode() {
        RequestParams params = new RequestParams();
        // The code is trimmed, a fixed suffix is appended and the result is MD5-hashed, so only
        // the hash is sent.
        params.put("smsCpatcha", MD5.md5Encrypt(code.getText().toString().trim() + "{SALT_PLACEHOLDER}"));
        BaseHttpUtil.success(this, "losepwd/verifysmscpatcha", params, "重置密码"
                , new BaseHttpUtil.OnRequestSuccesstListener() {
                    @Override
                    public void onRequesSuccess(String json) {
                        EbizEntity msg = DataFactory.getInstanceByJson(EbizEntity.class, json);
                        if (msg.getStatus().equals("success")) {
                            Intent intent = new Intent(ChangePassword1Activity.this, ForgetPwd2Activity.class);
                            // The phone text goes to the next step untrimmed, as typed.
                            intent.putExtra("phone", phone.getText().toString());
                            startActivity(intent);
                            // This screen finishes, so Back from the next step does not return
                            // here.
                            finish();
                        } else if (msg.getStatus().equals("failed")) {
                            DataFactory.getJsonDateFailed(msg);
                        }
                    }
                });
    }

    @Override
    @OnClick({R.id.back_ig, R.id.forget_pwd_code_button_edt, R.id.forget_pwd_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_pwd_code_button_edt:
                if (ElseUtil.isEmpty(phone)) {
                    ElseUtil.showToast(this, "手机号码不能为空");
                } else {
                    // The whole untrimmed text must be 11 digits, starting with 1 and with a
                    // second digit from 3 to 8. For example, 13812345678 passes, 12812345678 fails
                    // on its second digit, and a trailing space fails.
                    if (!phone.getText().toString().matches("[1][345678]\\d{9}")) {
                        ElseUtil.showToast(this, "手机号码格式不正确");
                    } else {
                        sendSmsCode();
                    }
                }
                break;
            case R.id.forget_pwd_btn:
                // Confirm checks only ElseUtil.isEmpty on both inputs: there is no format check
                // here and no need to have requested a code first.
                if (ElseUtil.isEmpty(phone)) {
                    ElseUtil.showToast(this, "手机号码不能为空");
                } else if (ElseUtil.isEmpty(code)) {
                    ElseUtil.showToast(this, "验证码不能为空");
                } else {
                    verifyCode();
                }

                break;
            case R.id.back_ig:
                finish();
                break;
        }
    }
}
