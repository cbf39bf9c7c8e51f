/*
 * Lets the user rate a delivered order on packaging, delivery speed and service attitude, add an
 * optional note, and send the review to the server. The order id comes from the launching Intent
 * kept in initView. The publish button calls submitEvaluation, which checks the three ratings,
 * fills a ServiceJson, posts it as JSON and closes the screen when the server reports success.
 */
package com.beldelin.ebiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.ReturnMsg;
import com.beldelin.ebiz.entity.ServiceJson;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.ElseUtil;

public class ServiceEvaluationActivity extends BaseActivity{
    @Bind(R.id.service_commodity_packaging_rb)
    RatingBar serviceCommodityPackagingRb;

    @Bind(R.id.service_delivery_speed_rb)
    RatingBar serviceDeliverySpeedRb;

    @Bind(R.id.service_service_attitude_rb)
    RatingBar serviceServiceAttitudeRb;

    @Bind(R.id.service_msg_edt)
    EditText serviceMsgEdt;

    @Bind(R.id.headline_text)
    TextView headlineText;

    @Bind(R.id.submit_tv)
    TextView submitTv;

    private Intent intent;

    private Gson gson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout and bindings come before super.onCreate so the bound views exist when the
        // base class's onCreate runs.
        setContentView(R.layout.activity_service);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        CloseActivityClass.activityList.add(this);
    }

    @Override
    protected void initView() {
        headlineText.setText(getString(R.string.service_evaluation));
        // The Intent is kept so submitEvaluation can read the order id later.
        intent = getIntent();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    private void submitEvaluation(){
        ServiceJson serviceJson = new ServiceJson();
        // Ratings are checked in a fixed order, packaging, speed, then attitude, and only the
        // first zero one gets a toast; nothing is sent until all three are above zero.
        if(serviceCommodityPackagingRb.getRating() == 0){
            ElseUtil.showToast(this, "请对商品包装进行评分");
        } else if(serviceDeliverySpeedRb.getRating() == 0){
            ElseUtil.showToast(this, "请对送货速度进行评分");
        } else if(serviceServiceAttitudeRb.getRating() == 0){
            ElseUtil.showToast(this, "请对配货员服务态度进行评分");
        } else {
            // A missing id extra falls back to 0.
            serviceJson.setId(intent.getIntExtra("id", 0));
            // An empty note is replaced by a fixed positive comment, so the content sent is never
            // empty.
            if(ElseUtil.isEmpty(serviceMsgEdt)){
                serviceJson.setContent("服务好，无损坏，速度快。");
            } else {
                serviceJson.setContent(serviceMsgEdt.getText().toString().trim());
            }
            serviceJson.setMannerGrade(serviceServiceAttitudeRb.getRating());
            serviceJson.setPackGrade(serviceCommodityPackagingRb.getRating());
            serviceJson.setSpeedGrade(serviceDeliverySpeedRb.getRating());

            gson = new Gson();
            RequestParams params = new RequestParams();
            // The whole ServiceJson is turned into JSON by Gson and sent as one form parameter
            // named crmOrderRevice.
            params.put("crmOrderRevice", gson.toJson(serviceJson));

            BaseHttpUtil.success(this, "orderreview", params, "查看未评价商品信息", new BaseHttpUtil.OnRequestSuccesstListener() {
                @Override
                public void onRequesSuccess(String result) {
                    EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, result);
                    // On success the server's message is shown and the screen closes; failed is
                    // passed to DataFactory, and any other status leaves the screen open.
                    if(ebizEntity.getStatus().equals("success")){
                        ReturnMsg returnMsg = DataFactory.getJsonEntityDate(ebizEntity.getData(), ReturnMsg.class);
                        ElseUtil.showToast(ServiceEvaluationActivity.this, returnMsg.getMessage());
                        finish();
                    } else if(ebizEntity.getStatus().equals("failed")){
                        DataFactory.getJsonDateFailed(ebizEntity);
                    }
                }
            });

        }
    }

    /**
     * ButterKnife calls this for both ids through the generated binder; the back icon just closes
     * the screen.
     */
    @OnClick({R.id.back_ig, R.id.service_publish_service_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_ig:
                finish();
                break;
            case R.id.service_publish_service_btn:
                submitEvaluation();
                break;
        }
    }
}
