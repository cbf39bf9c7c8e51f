/*
 * First step of password recovery: the user enters a phone number, requests an SMS code, then
 * submits that code. sendSmsCode posts the trimmed phone to "losepwd/smscpatcha" and, on success,
 * starts a CodeButtonUtil countdown on the code button. verifySmsCode posts an MD5 hash of the
 * code plus a fixed suffix to "losepwd/verifysmscpatcha"; on success it opens ForgetPwd2Activity
 * and finishes. All three buttons go through one onClick switch, and the activity registers itself
 * both in CloseActivityClass.activityList and through addActivity2.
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
 * 忘记密码 手机验证页面
 */
public class ForgetPwdActivity extends BaseActivity {
    @Bind(R.id.headline_text)
    TextView headlineText;
    @Bind(R.id.submit_tv)
    TextView submitTv;
    @Bind(R.id.forget_pwd_phone_edt)
    EditText phone;
    @Bind(R.id.forget_pwd_code_edt)
    EditText code;
    /**
     * Its label at the moment of a successful send is captured by startCountdown and handed to
     * CodeButtonUtil.
     */
    @Bind(R.id.forget_pwd_code_button_edt)
    Button codeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        CloseActivityClass.activityList.add(this);
        addActivity2(ForgetPwdActivity.this);
    }

    @Override
    @OnClick({R.id.back_ig, R.id.forget_pwd_btn, R.id.forget_pwd_code_button_edt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_pwd_code_button_edt://获取验证码按钮
                if (ElseUtil.isEmpty(phone)) {
                    ElseUtil.showToast(ForgetPwdActivity.this, "手机号码不能为空");
                } else if (!phone.getText().toString().matches("[1][345678]\\d{9}")) {
                    ElseUtil.showToast(ForgetPwdActivity.this, "手机号码格式不正确");
                } else {
                    sendSmsCode();
                }
                break;
            case R.id.forget_pwd_btn: //下一步按钮
                // The next-step path only checks that both fields are non-empty; it skips the
                // format check, and the phone is not sent along with the code.
                if (ElseUtil.isEmpty(phone)) {
                    ElseUtil.showToast(ForgetPwdActivity.this, "手机号码不能为空");
                } else if (ElseUtil.isEmpty(code)) {
                    ElseUtil.showToast(this, "验证码不能为空");
                } else {
                    verifySmsCode();
                }
                break;
            case R.id.back_ig: //返回按钮
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Called only after the server reports the SMS send as "success".
     */
    private void startCountdown() {
        //把按钮变成不可点击，并且显示倒计时
        String str = codeButton.getText().toString();
        CodeButtonUtil codeButtonUtil = new CodeButtonUtil(codeButton, str, 60, 1);
        codeButtonUtil.setOnFinishListener(new CodeButtonUtil.OnFinishListener() {

            @Override
            public void finish() {
                //设置按钮为可用
                codeButton.setEnabled(true);
            }
        });
        codeButtonUtil.start();
    }

    /**
     * 发送文本信息
     */
    private void sendSmsCode() {

        String mobile = phone.getText().toString().trim();


        RequestParams requestParams = new RequestParams();
        requestParams.put("mobile", mobile);
        BaseHttpUtil.success(this, "losepwd/smscpatcha", requestParams, "获取验证码", new BaseHttpUtil.OnRequestSuccesstListener() {

            @Override
            public void onRequesSuccess(String result) {
                EbizEntity entity = DataFactory.getInstanceByJson(EbizEntity.class, result);
                // On "failed", DataFactory.getJsonDateFailed handles the entity; any other status
                // does nothing, and in both cases the countdown does not start.
                if (entity.getStatus().equals("success")) {
                    ReturnMsg returnMessage = DataFactory.getJsonEntityDate(entity.getData(), ReturnMsg.class);
                    ElseUtil.showToast(ForgetPwdActivity.this, returnMessage.getMessage());
                    startCountdown();
                } else if (entity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(entity);
                }
            }
        });
    }


    /**
     * 验证码验证
     */
    private void verifySmsCode() {
        RequestParams requestParams = new RequestParams();
        // Only the hash of the trimmed code plus the same fixed suffix used for the reset password
        // is sent.
        requestParams.put("smsCpatcha", MD5.md5Encrypt(code.getText().toString().trim() + "{PASSWORD_SALT}"));
        BaseHttpUtil.success(context, "losepwd/verifysmscpatcha", requestParams, "重置密码", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String result) {
                EbizEntity entity = DataFactory.getInstanceByJson(EbizEntity.class, result);
                if (entity.getStatus().equals("success")) {
                    Intent intent1 = new Intent(ForgetPwdActivity.this, ForgetPwd2Activity.class);
                    // The "phone" extra is filled from the code field's text; ForgetPwd2Activity
                    // as shown reads no extras.
                    intent1.putExtra("phone", code.getText().toString());
                    startActivity(intent1);
                    // Finishing this step means pressing back on the reset screen does not return
                    // here.
                    finish();
                } else if (entity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(entity);
                }
            }
        });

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
}
