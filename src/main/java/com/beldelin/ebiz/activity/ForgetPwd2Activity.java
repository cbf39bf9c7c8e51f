/*
 * Last step of password recovery: the user types a new password twice, validateInputs checks them,
 * and resetPassword sends an MD5 hash of the trimmed password plus a fixed suffix to
 * "losepwd/resetpwd". On a "success" status it shows the server message, clears the stored login
 * through ElseUtil.emptyLogin, opens LoginActivity and finishes. The activity adds itself to
 * CloseActivityClass.activityList so it can be closed along with the rest of that list.
 */
package com.beldelin.ebiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.Message;
import com.beldelin.ebiz.entity.ReturnMsg;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.util.MD5;

/**
 * 忘记密码 重置页面
 */
public class ForgetPwd2Activity extends BaseActivity {
    private EditText pwdEdit;
    private EditText confirmPwdEdit;
    /**
     * Hidden as soon as initView runs; nothing in this class shows it again.
     */
    private LinearLayout contentLayout;
    @Bind(R.id.headline_text)
    TextView headlineText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forget_pwd2);
        // Binding before super.onCreate and before initView means headlineText is already set when
        // initView writes the title.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        CloseActivityClass.activityList.add(this);
        initView();
    }

    @OnClick(R.id.back_ig)
    public void onClick() {
        finish();
    }

    @Override
    @OnClick({R.id.back_ig, R.id.forget_pwd2_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_pwd2_button: //重置按钮
                // Each failed check shows its own toast, so one tap can raise several; the request
                // is sent only when all checks pass.
                if (validateInputs()) {
                    resetPassword();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 重置密码
     */
    private void resetPassword() {
        RequestParams requestParams = new RequestParams();
        // Only the hash of the trimmed password plus the fixed suffix is sent; no phone or code
        // parameter is added here.
        String pwd = MD5.md5Encrypt(pwdEdit.getText().toString().trim() + "{PASSWORD_SALT}");
        requestParams.put("password", pwd);
        BaseHttpUtil.success(this, "losepwd/resetpwd", requestParams, "重置密码", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String result) {
                EbizEntity entity = DataFactory
                        .getInstanceByJson(EbizEntity.class, result);
                // A status other than "success" or "failed" produces no action from this block.
                if (entity.getStatus().equals("success")) {
                    ReturnMsg returnMessage = DataFactory.getJsonEntityDate(entity.getData(), ReturnMsg.class);
                    ElseUtil.showToast(ForgetPwd2Activity.this, returnMessage.getMessage());
                    ElseUtil.emptyLogin(context);
                    ElseUtil.skipActivity(ForgetPwd2Activity.this, LoginActivity.class);
                    finish();
                }else if (entity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(entity);
                }

                // Independently of the status branch above, the same body is parsed again as
                // Message. If isSuccess is false its msg is toasted; a parse exception is only
                // printed.
                try {

                    Gson gson = new Gson();
                    Message message = gson.fromJson(result, Message.class);
                    if (!message.isSuccess()) {
                        ElseUtil.showToast(ForgetPwd2Activity.this, message.getMsg());
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 验证表单的合法性
     */
    private boolean validateInputs() {
        // All three checks run even after one fails, so flag ends false if any fails. Example:
        // with both boxes empty, two "empty" toasts appear, and the equality check passes because
        // "" equals "".
        boolean flag = true;
        if (ElseUtil.isEmpty(pwdEdit)) {
            ElseUtil.showToast(ForgetPwd2Activity.this, "登录密码不能为空");
            flag = false;
        }
        if (ElseUtil.isEmpty(confirmPwdEdit)) {
            ElseUtil.showToast(ForgetPwd2Activity.this, "确认密码不能为空");
            flag = false;

        }
        // 验证两次密码是否一致
        if (!pwdEdit.getText().toString().equals(confirmPwdEdit.getText().toString())) {
            flag = false;
            ElseUtil.showToast(ForgetPwd2Activity.this, "两次密码不正确");
        }

        return flag;
    }


    @Override
    protected void initView() {
        headlineText.setText(getString(R.string.resetPassword));
        pwdEdit = (EditText) findViewById(R.id.forget_pwd2_pwd1);
        confirmPwdEdit = (EditText) findViewById(R.id.forget_pwd2_pwd2);
        contentLayout = (LinearLayout) findViewById(R.id.forget_ped2_content);
        contentLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
    }
}
