/*
 * Collects a user's phone number, name, SMS code and gender, and once all of them pass validation
 * passes them in an Intent to RegisterCompanyActivity. Tapping the get-code button first validates
 * the phone and name, then shows a graphic-code dialog. A matching graphic code triggers
 * requestSmsCode, whose success response shows the server message and starts the button countdown.
 * The gender field is shared state, written only by the radio-group listener and read by the
 * next-step checks. Tapping the agreement text opens a dialog whose text field is handed to
 * ElseUtil.agreementHttp.
 */
package com.beldelin.ebiz.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.ReturnMsg;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.CodeButtonUtil;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.view.CustomView;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseRegisterActivity {
    @Bind(R.id.register_back_iv)
    ImageView registerBackIv;
    @Bind(R.id.register_inputPhoneNumber_rdt)
    EditText phoneNumberInput;//手机号
    @Bind(R.id.register_inputUser_rdt)
    EditText userNameInput;//用户姓名
    @Bind(R.id.register_inputPhone_rdt)
    EditText phoneCodeInput;//手机验证码
    @Bind(R.id.register_nextTep_btn)
    Button nextStepButton;//下一步
    @Bind(R.id.register_hqyzm_btn)
    Button getCodeButton;//获取验证码
    @Bind(R.id.register_cooperation_agreement_tv)
    TextView cooperationAgreementText;//合作协议
    @Bind(R.id.register_male)
    RadioButton maleRadio;
    @Bind(R.id.register_female)
    RadioButton femaleRadio;
    @Bind(R.id.register_sex)
    RadioGroup sexGroup;
    private String phoneNumber;//手机号
    private String phoneCode;//验证码
    private String userName;//用户姓名
    /**
     * Lowercased code drawn by the CustomView in the graphic-code dialog, read again on every
     * confirm tap.
     */
    private String expectedGraphCode;
    /**
     * Lowercased text the user typed into the graphic-code dialog, compared with
     * expectedGraphCode.
     */
    private String graphCode;
    /**
     * 0 means no gender has been chosen yet and blocks the next step; the radio-group listener
     * sets 100 for male and 200 for female.
     */
    private short gender=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the bound fields are
        // already non-null while the base class's onCreate runs. The activity is then added to the
        // static list kept by CloseActivityClass.
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        CloseActivityClass.activityList.add(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        cooperationAgreementText.setText(getString(R.string.cooperationAgreement));
        // These reads capture the inputs as they are when initData runs; onClick reads the inputs
        // again before sending anything, so these early values are not the ones that get sent.
        phoneNumber = phoneNumberInput.getText().toString();
        phoneCode = phoneCodeInput.getText().toString().trim();
        userName = userNameInput.getText().toString().trim();


    }


    /**
     * 倒数计时
     */
    private void startCountdown() {
        //获取验证码成功提示框
        ElseUtil.printMsg("获取成功", "验证码获取成功");
        // A new timer is built on each successful SMS request, using the button, its current
        // label, and the values 60 and 1. Its finish listener enables the button again when the
        // countdown ends.
        final CodeButtonUtil countdownTimer = new CodeButtonUtil(getCodeButton,
                getCodeButton.getText().toString(), 60, 1);
        countdownTimer.setOnFinishListener(new CodeButtonUtil.OnFinishListener() {
            @Override
            public void finish() {
                getCodeButton.setEnabled(true);
            }
        });
        countdownTimer.start();
    }

    @Override
    protected void initListener() {
        registerBackIv.setOnClickListener(this);
        nextStepButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        cooperationAgreementText.setOnClickListener(this);
        sexGroup.setOnCheckedChangeListener(new OnCheckedChangeListenerImp());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.register_back_iv:
                finish();
                break;
            //获取验证码
            case R.id.register_hqyzm_btn:
                // The checks run in order, and the first failure shows its toast and returns. For
                // example, with both phone and name empty, only the phone message appears. This
                // number is not trimmed here, unlike in the next-step branch, so phoneVerify sees
                // it exactly as typed.
                phoneNumber = phoneNumberInput.getText().toString();//获取手机号
                if (ElseUtil.isEmpty(phoneNumberInput)) {//判断手机号是否为空
                    //弹出提示框
                    ElseUtil.showToast(this, "手机号码不能为空");
                    return;
                } else if (ElseUtil.isEmpty(userNameInput)) {//判断用户姓名是否为空
                    //弹出提示框
                    ElseUtil.showToast(RegisterActivity.this, "用户姓名不能为空");
                    return;
                } else if (!ElseUtil.phoneVerify(phoneNumber)) {//判断手机号是否合法
                    //弹出提示框
                    ElseUtil.showToast(RegisterActivity.this, "手机号格式不正确");
                    return;
                }
                //手机号验证通过，弹出图形验证码
                showGraphCodeDialog(RegisterActivity.this, phoneNumber);
                break;
            //合作协议
            case R.id.register_cooperation_agreement_tv:
                showAgreementDialog(RegisterActivity.this);
                break;
            //下一步
            case R.id.register_nextTep_btn:
                // Runs the same three checks as the get-code branch, then requires a non-empty SMS
                // code and a chosen gender. For example, with a valid phone, a name and a code
                // filled in but no radio button checked, gender is still 0 and the gender toast
                // stops the step.
                phoneNumber = phoneNumberInput.getText().toString().trim();
                if (ElseUtil.isEmpty(phoneNumberInput)) { //判断手机号是否为空
                    //弹出提示框
                    ElseUtil.showToast(this, "手机号码不能为空");
                    return;
                } else if (ElseUtil.isEmpty(userNameInput)) {//判断用户姓名是否为空
                    ElseUtil.showToast(this, "用户姓名不能为空");
                    return;
                } else if (!ElseUtil.phoneVerify(phoneNumber)) {//判断手机合法性
                    //弹出提示框
                    ElseUtil.showToast(RegisterActivity.this, "手机号格式不正确");
                    return;
                } else if (ElseUtil.isEmpty(phoneCodeInput)) { //判断验证码是否为空
                    //弹出提示框
                    ElseUtil.showToast(RegisterActivity.this, "手机验证码不能为空");
                    return;
                }else if (gender==0){
                    ElseUtil.showToast(this,"请选择您的性别");
                    return;
                }
                // The extras use the keys phoneNumber, inputUser, inputPhone and gender. gender is
                // put as a short, so the receiving activity must read it with the short getter to
                // get 100 or 200.
                Intent intent = new Intent(RegisterActivity.this, RegisterCompanyActivity.class);
                userName = userNameInput.getText().toString().trim();
                phoneCode = phoneCodeInput.getText().toString().trim();
                intent.putExtra("phoneNumber", phoneNumber);
                intent.putExtra("inputUser", userName);
                intent.putExtra("inputPhone", phoneCode);
                intent.putExtra("gender",gender);
                startActivity(intent);
                break;
        }
    }

    /**
     * 图形验证码
     */
    public void showGraphCodeDialog(final Context context, final String phone) {
        View view = LayoutInflater.from(context).inflate(R.layout.verification_code_dolag, null);
        final CustomView customView = (CustomView) view.findViewById(R.id.checkCustom);
        Button affirmButton = (Button) view.findViewById(R.id.affirm_btn);
        // This local EditText is the graphic-code input from the dialog layout; inside this method
        // it hides the activity's userNameInput field.
        final EditText userNameInput = (EditText) view.findViewById(R.id.inputGraph_rdt);
        final Dialog dialog = new Dialog(context, R.style.add_dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        affirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both sides are lowercased, so the comparison ignores case: a drawn code "aB3x"
                // accepts the typed text "AB3X".
                expectedGraphCode = customView.getCode().toLowerCase();
                graphCode = userNameInput.getText().toString().toLowerCase();
                if (ElseUtil.isEmpty(userNameInput)) {//判断图形验证码是否为空
                    //弹出提示框
                    ElseUtil.showToast(context, "图形验证码不能为空");
                } else if (!graphCode.equals(expectedGraphCode)) {
                    //弹出提示框
                    ElseUtil.showToast(context, "图形验证码不对，请重新输入...");
                } else {
                    requestSmsCode(phone);
                }
                // The dialog closes after every confirm tap, including on empty or wrong input, so
                // retrying means tapping the get-code button again to get a new dialog.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 合作协议Dilog
     */
    public void showAgreementDialog(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.register_agreement_dolag, null);
        ImageView agreementlCoses = (ImageView) view.findViewById(R.id.agreementlCoses);
        EditText agreementDilog = (EditText) view.findViewById(R.id.agreement_dilog_edt);
        // The dialog's EditText is handed to ElseUtil.agreementHttp before the dialog is shown.
        ElseUtil.agreementHttp(agreementDilog);
        final Dialog dialog = new Dialog(context, R.style.add_dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // The close icon dismisses the dialog; touching outside it also cancels it because of
        // setCanceledOnTouchOutside(true).
        agreementlCoses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 请求短信验证码
     */
    private void requestSmsCode(String phone) {
        // For a phone P the request path is "sms/10010/" followed by P. The countdown starts only
        // when the response status is "success". A "failed" status goes to
        // DataFactory.getJsonDateFailed, and any other status does nothing.
        BaseHttpUtil.getsuccess(this, "sms/10010/" + phone, "验证码", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String data) {
                EbizEntity entity = DataFactory.getInstanceByJson(EbizEntity.class, data);
                if (entity.getStatus().equals("success")) {
                    // The data part of the response is parsed as a ReturnMsg, and its message is
                    // shown as a toast before the countdown begins.
                    ReturnMsg returnMsg = DataFactory.getJsonEntityDate(entity.getData(), ReturnMsg.class);
                    ElseUtil.showToast(RegisterActivity.this, returnMsg.getMessage());
                    startCountdown();
                } else if (entity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(entity);
                }
            }
        });
    }
    /**
     * Maps the checked radio id to gender; an id that matches neither button leaves gender
     * unchanged.
     */
    private class OnCheckedChangeListenerImp implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (maleRadio.getId() == checkedId)
                    gender=100;
                else if (femaleRadio.getId()==checkedId)
                    gender=200;
        }
    }
}
