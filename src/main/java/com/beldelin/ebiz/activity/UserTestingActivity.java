/*
 * Shows a per-user status report. The stored username is sent as "user/resreport/<name>" through
 * BaseHttpUtil.getsuccess, and the response is parsed as an EbizEntity. On "success", its data is
 * mapped to a UserTesting whose eight values fill the eight status TextViews. The headline comes
 * from a string resource, and the back button closes the screen.
 */
package com.beldelin.ebiz.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.UserTesting;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.DataFactory;

public class UserTestingActivity extends BaseActivity {

    @Bind(R.id.user_ba_user_state)
    TextView userBaUserState;
    @Bind(R.id.user_ba_entity_state)
    TextView userBaEntityState;
    @Bind(R.id.user_ba_entityCatalog_state)
    TextView userBaEntityCatalogState;
    @Bind(R.id.user_crmListingDetail_state)
    TextView userCrmListingDetailState;
    @Bind(R.id.user_ba_categoryDetail_state)
    TextView userBaCategoryDetailState;
    @Bind(R.id.user_ba_item_state)
    TextView userBaItemState;
    @Bind(R.id.user_ba_organization_item_state)
    TextView userBaOrganizationItemState;
    @Bind(R.id.user_ba_std_item_state)
    TextView userBaStdItemState;
    @Bind(R.id.headline_text)
    TextView headlineText;
    @Bind(R.id.submit_tv)
    TextView submitTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_testing);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void initView() {
        headlineText.setText(getString(R.string.user_testing_label));
    }
    @Override
    protected void initData() {
        // The username comes from the private "User" preferences; if none is saved, the empty
        // default makes the path just "user/resreport/".
        SharedPreferences pref = this.getSharedPreferences("User", this.MODE_PRIVATE);
        String customerCode = pref.getString("username", "");
        BaseHttpUtil.getsuccess(this, "user/resreport/" + customerCode, "用户检测", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String result) {
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, result);
                // Only "success" and "failed" are handled; any other status leaves every view
                // unchanged.
                if (ebizEntity.getStatus().equals("success")) {
                    UserTesting userTesting = DataFactory.getJsonEntityDate(ebizEntity.getData(), UserTesting.class);
                    // Each TextView gets one field of the report, e.g. getBa_organization fills
                    // userBaOrganizationItemState.
                    userBaUserState.setText(userTesting.getBa_user());
                    userBaEntityState.setText(userTesting.getBa_entity());
                    userBaEntityCatalogState.setText(userTesting.getBa_entityCatalog());
                    userCrmListingDetailState.setText(userTesting.getCrmListingDetail());
                    userBaCategoryDetailState.setText(userTesting.getBa_categoryDetail());
                    userBaItemState.setText(userTesting.getBa_item());
                    userBaOrganizationItemState.setText(userTesting.getBa_organization());
                    userBaStdItemState.setText(userTesting.getBa_std_item());
                } else if (ebizEntity.getStatus().equals("failed")) {
                    // On "failed" the whole response entity goes to DataFactory.getJsonDateFailed
                    // and no view is updated.
                    DataFactory.getJsonDateFailed(ebizEntity);
                }

            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View view) {

    }


    /**
     * Reached from back_ig through the view binder; this no-argument overload is separate from the
     * empty onClick(View) the base class requires.
     */
    @OnClick(R.id.back_ig)
    public void onClick() {
        finish();
    }
}
