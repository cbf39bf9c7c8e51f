/*
 * Shows the user's delivery addresses fetched from address/all, marks which one is primary and
 * which is selected, and mirrors the list into a local table. loadAddresses runs from initView and
 * again on every onResume, so returning to this screen refetches. Each success builds a new
 * adapter and rewrites the table through saveAddresses. The selected item follows the id held in
 * StaticVariable, falling back to the primary address when that id is not in the list.
 */
package com.beldelin.ebiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.adapter.ChangeAddressAdapter;
import com.beldelin.ebiz.entity.AddressMsg;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.util.AddressInformationSQL;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.DatabaseContext;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.util.StaticVariable;

import java.util.List;

/**
 * 配送地址
 **/
public class ChangeAddressActivity extends BaseActivity {
    @Bind(R.id.headline_text)
    TextView headlineText;
    @Bind(R.id.submit_tv)
    TextView submitTv;
    private List<AddressMsg> addresses;
    private ChangeAddressAdapter adapter;
    @Bind(R.id.delivery_listview)
    ListView deliveryListview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_delivery_addess);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        CloseActivityClass.activityList.add(this);
    }

    @Override
    protected void initView() {
        headlineText.setText(R.string.delivery_address);
        // The submit view is hidden, so its RestaurantAddActivity branch in onClick cannot be
        // reached through it while it stays gone.
        submitTv.setVisibility(View.GONE);
        loadAddresses();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        loadAddresses();
        super.onResume();
    }

    private void loadAddresses() {
        BaseHttpUtil.getsuccess(this, "address/all", "请求全部接口"
                , new BaseHttpUtil.OnRequestSuccesstListener() {
                    @Override
                    public void onRequesSuccess(String json) {
                        EbizEntity msg = DataFactory.getInstanceByJson(EbizEntity.class, json);
                        if (msg.getStatus().equals("success")) {
                            addresses = DataFactory.getJsonDate(msg.getData(), AddressMsg[].class);
                            // An empty result still replaces the current adapter and the local
                            // table.
                            if (addresses != null) {
                                // The first pass only decides whether the stored id is present,
                                // because the second pass needs that answer before it can choose
                                // the fallback.
                                boolean storedFound = false;
                                for (int j = 0; j < addresses.size(); j++) {
                                    if (StaticVariable.getAddressid() == addresses.get(j).getAddressID()) {
                                        storedFound = true;
                                    }
                                }
                                for (int i = 0; i < addresses.size(); i++) {
                                    if (addresses.get(i).getIsPrimary().equals("Y")) {
                                        // booleanCheck marks the primary address whether or not it
                                        // is selected; aBoolean below marks the selection.
                                        addresses.get(i).setBooleanCheck(true);
                                    }
                                    // The primary is selected only when no item matches the
                                    // stored id.
                                    if (StaticVariable.getAddressid() == addresses.get(i).getAddressID()) {
                                        addresses.get(i).setaBoolean(true);
                                    } else if (!storedFound && addresses.get(i).getIsPrimary().equals("Y")) {
                                        addresses.get(i).setaBoolean(true);
                                    }
                                    ElseUtil.printMsg(StaticVariable.getAddressid() + "", "addressid");
                                    ElseUtil.printMsg(addresses.get(i).getAddressID() + "", "list.get(i).getAddressID()");
                                }
                                // A new adapter is created on every load rather than the old one
                                // being refreshed.
                                adapter = new ChangeAddressAdapter(addresses, ChangeAddressActivity.this);
                                deliveryListview.setAdapter(adapter);
                                // The local table is rewritten after every server list.
                                saveAddresses(addresses);//保存到本地
                            }
                        } else if (msg.getStatus().equals("failed")) {
                            // A failed status leaves the previous list and table untouched.
                            DataFactory.getJsonDateFailed(msg);
                        }
                    }
                });
    }

    @Override
    protected void initListener() {
    }

    /**
     * Clears the whole table first, then inserts one row per address in list order, so the table
     * ends up matching the last list received.
     */
    private void saveAddresses(List<AddressMsg> list) {
        DatabaseContext dbContext = new DatabaseContext(this);
        AddressInformationSQL informationSQL = new AddressInformationSQL(dbContext);
        informationSQL.empty();
        for (int i = 0; i < list.size(); i++) {
            int addressID = list.get(i).getAddressID();
            String cityName = list.get(i).getCityName();
            String countyName = list.get(i).getCountyName();
            String regionName = list.get(i).getRegionName();
            // An empty or literal "null" addressName or addressLine2 is stored as the text "null",
            // so both cases read back the same; the other fields are stored as given.
            String addressName = list.get(i).getAddressName().equals("") || list.get(i).getAddressName().equals("null") ? "null" : list.get(i).getAddressName();
            String addressLine2 = list.get(i).getAddressLine2().equals("") || list.get(i).getAddressLine2().equals("null") ? "null" : list.get(i).getAddressLine2();
            String addressLine1 = list.get(i).getAddressLine1();
            String contactName = list.get(i).getContactName();
            String mobile = list.get(i).getMobile();
            informationSQL.insert(addressID, cityName, countyName, regionName, addressName, addressLine2, addressLine1, contactName, mobile);
        }

    }

    /**
     * Back only finishes this screen; submit_tv opens RestaurantAddActivity through
     * ElseUtil.skipActivity.
     */
    @Override
    @OnClick({R.id.back_ig, R.id.submit_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ig:
                finish();
                break;
            case R.id.submit_tv:
                ElseUtil.skipActivity(ChangeAddressActivity.this, RestaurantAddActivity.class);
                break;
        }
    }
}
