/*
 * Shows the registration agreement and submits the RegisterData received from the previous screen
 * once the user confirms with the checkbox ticked. initView stores the launching Intent and
 * initData reads the "register" extra from it, so initView has to run before initData. The affirm
 * button either shows a reminder toast or calls submitRegister, whose response decides whether to
 * move on to RegisterAchieveActivity.
 */
package com.beldelin.ebiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.RegisterData;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.ElseUtil;

/**
 * Description 注册页面合同
 */
public class RegisterAgreementActivity extends BaseRegisterActivity {
    @Bind(R.id.agreement_back_iv)
    ImageView backIv;
    @Bind(R.id.agreement_edt)
    EditText agreementEdit;
    @Bind(R.id.agreement_check)
    CheckBox agreementCheck;
    @Bind(R.id.agreement_affirm_btn)
    Button affirmButton;
    private Intent intent;
    private RegisterData registerData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate so they are set while the base class's onCreate
        // runs. The activity is also added to the static list in CloseActivityClass.
        setContentView(R.layout.activity_register_agreement);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        CloseActivityClass.activityList.add(this);
    }

    @Override
    protected void initView() {
        intent = getIntent();
    }

    @Override
    protected void initData() {
        // Expects a Serializable RegisterData under the key "register"; if that extra is absent,
        // registerData is null.
        registerData = (RegisterData) intent.getSerializableExtra("register");
        ElseUtil.agreementHttp(agreementEdit);
    }

    @Override
    protected void initListener() {
        backIv.setOnClickListener(this);
        affirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agreement_back_iv:
                finish();
                break;
            case R.id.agreement_affirm_btn:
                // Submission happens only with the checkbox ticked; otherwise the registerCheck
                // string is shown and nothing is sent.
                if (agreementCheck.isChecked())
                    submitRegister();
                else
                    ElseUtil.showToast(this, getString(R.string.registerCheck));
                break;
        }
    }

    /**
     * 注册
     */
    private void submitRegister() {
        RequestParams params = new RequestParams();
        Gson gson = new Gson();
        // The whole RegisterData is sent as a single JSON string under the parameter
        // baRegistration, posted to the "register" path.
        params.put("baRegistration", gson.toJson(registerData));
        ElseUtil.printMsg(params.toString(), "注册");
        BaseHttpUtil.success(this, "register", params,
                "注册", new BaseHttpUtil.OnRequestSuccesstListener() {
                    @Override
                    public void onRequesSuccess(String data) {
                        EbizEntity entity = DataFactory.getInstanceByJson(EbizEntity.class, data);
                        if (entity.getStatus().equals("success")) {
                            // With status "success", a data value whose string form is "0" opens
                            // RegisterAchieveActivity, and any other value shows the entity's type
                            // text as a toast. A "failed" status goes to
                            // DataFactory.getJsonDateFailed, and any other status does nothing.
                            switch (entity.getData().toString()) {
                                case "0":
                                    ElseUtil.skipActivity(RegisterAgreementActivity.this,
                                            RegisterAchieveActivity.class);
                                    break;
                                default:
                                    ElseUtil.showToast(context, entity.getType());
                                    break;
                            }
                        } else if (entity.getStatus().equals("failed")) {
                            DataFactory.getJsonDateFailed(entity);
                        }
                    }
                });
    }
}
