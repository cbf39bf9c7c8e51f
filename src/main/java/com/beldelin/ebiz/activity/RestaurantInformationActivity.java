/*
 * Screen for editing a stored address, sent to the same "address" request as the add screen.
 * initData reads the row chosen by an intent extra from a local database, fills the form and keeps
 * the stored values in a Restaurant. It also copies the region names into RestaurantAddActivity's
 * shared static fields. Submitting trims, validates and splits the input like the add screen, then
 * posts it with the stored AddressID. Region and city codes come from the intent extras unless the
 * region text was changed through the popup. The back key and the back image both clear the shared
 * names.
 */
package com.beldelin.ebiz.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.Restaurant;
import com.beldelin.ebiz.entity.UpdateAddress;
import com.beldelin.ebiz.popupwind.Popupwind_city;
import com.beldelin.ebiz.util.AddressInformationSQL;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.DatabaseContext;
import com.beldelin.ebiz.util.ElseUtil;

/**
 * 注册编辑餐厅信息
 */
public class RestaurantInformationActivity extends BaseActivity {

    @Bind(R.id.headline_text)
    TextView headlineText;
    @Bind(R.id.submit_tv)
    TextView submitTv;

    private EditText aliasEdt, addressEdt, phoneEdt, recipientEdt;
    private Button submitButton;
    private TextView regionTv, orgNameTv;
    private Gson gson;
    private String recipientName, aliasName, phone, addressText;
    private Intent intent;
    /**
     * Created in initData's cursor loop and reused by validateAndSubmit and submitData. It carries
     * the AddressID and the stored region names used to detect a region change.
     */
    private Restaurant restaurant;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_restaurant_information);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        headlineText.setText(getString(R.string.Storeinformation));
        submitButton = (Button) findViewById(R.id.resta_information_btn);
        aliasEdt = (EditText) findViewById(R.id.resta_date_edt);
        regionTv = (TextView) findViewById(R.id.resta_region_tv);
        addressEdt = (EditText) findViewById(R.id.resta_addess_edt);
        phoneEdt = (EditText) findViewById(R.id.resta_phone_edt);
        recipientEdt = (EditText) findViewById(R.id.resta_person_edt);
        orgNameTv = (TextView) findViewById(R.id.resta_name_tv);
    }

    @Override
    protected void initData() {
        //获取登录信息中的机构名称
        String orgName = ElseUtil.userOrg();
        ElseUtil.printMsg(orgName, "餐厅名称》》》");
        orgNameTv.setText(orgName);
        intent = getIntent();
        // The address id comes from the extra "informatin" and defaults to 1 if the extra is
        // missing.
        int addressId = intent.getIntExtra("informatin", 1);
        DatabaseContext context = new DatabaseContext(this);
        AddressInformationSQL sql = new AddressInformationSQL(context);
        Cursor cursor = sql.query1(addressId);
        ElseUtil.printMsg(addressId + "", "查询数据sql>>>id");
        ElseUtil.printMsg("cursor:", cursor.toString());
        // The loop makes a new Restaurant and overwrites the form for each row, so after the loop
        // both hold the last row returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            restaurant = new Restaurant();
            phoneEdt.setText(cursor.getString(cursor.getColumnIndex("Mobile")));
            aliasEdt.setText(cursor.getString(cursor.getColumnIndex("AddressName")));
            restaurant.setRegionName(cursor.getString(cursor.getColumnIndex("RegionName")));
            restaurant.setCityName(cursor.getString(cursor.getColumnIndex("CityName")));
            restaurant.setCountyName(cursor.getString(cursor.getColumnIndex("CountyName")));
            // AddressID is read as a string and parsed. Integer.parseInt throws
            // NumberFormatException if the column is not a plain integer.
            restaurant.setAddressID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("AddressID"))));
            restaurant.setAddressName(cursor.getString(cursor.getColumnIndex("AddressName")));
            ElseUtil.printMsg(cursor.getString(cursor.getColumnIndex("Mobile")) + "", "查询数据sql>>>Mobile");
            recipientEdt.setText(cursor.getString(cursor.getColumnIndex("ContactName")));
            ElseUtil.printMsg(cursor.getString(cursor.getColumnIndex("ContactName")) + "", "查询数据sql>>>ContactName");
            String addressLine2 = cursor.getString(cursor.getColumnIndex("AddressLine2"));
            // The label joins region, county and city in that order. submitData builds the same
            // concatenation to test whether the region changed, so the two orders must stay the
            // same.
            String region = restaurant.getRegionName() + restaurant.getCountyName() + restaurant.getCityName();
            if (addressLine2.equals("null") || addressLine2.equals(""))
                addressEdt.setText(cursor.getString(cursor.getColumnIndex("AddressLine1")) + "");
            else
                addressEdt.setText(cursor.getString(cursor.getColumnIndex("AddressLine1")) + addressLine2);
            regionTv.setText(region);
            ElseUtil.printMsg(cursor.getString(cursor.getColumnIndex("AddressLine1"))
                    + cursor.getString(cursor.getColumnIndex("AddressLine2")), "查询数据sql>>>地址信息");
            cursor.moveToNext();
        }
        cursor.close();
        // These calls seed the shared static names with the stored region, so they hold the stored
        // values until the popup or a back action changes them.
        RestaurantAddActivity.setRegionName(restaurant.getRegionName());
        RestaurantAddActivity.setCountyName(restaurant.getCountyName());
        RestaurantAddActivity.setCityName(restaurant.getCityName());
    }

    @Override
    protected void initListener() {
        submitButton.setOnClickListener(this);
        // regionTv is found with findViewById rather than bound, and it shares this click handler
        // with the submit button.
        regionTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.resta_region_tv:
                Popupwind_city pop_city = new Popupwind_city(this, regionTv);
                pop_city.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

            case R.id.resta_information_btn:
                collectInput();
                break;
        }
    }

    //获取用户输入的数据
    private void collectInput() {
        addressText = addressEdt.getText().toString().trim();
        recipientName = recipientEdt.getText().toString().trim();
        aliasName = aliasEdt.getText().toString().trim();
        phone = phoneEdt.getText().toString().trim();
        validateAndSubmit();
    }

    //校验用户输入值是否合法
    private void validateAndSubmit() {
        // The checks are the same and in the same order as on the add screen; the first failure
        // toasts and stops.
        if (recipientName.equals("") || recipientName.isEmpty())
            ElseUtil.showToast(this, "用户名不能为空");
        else if (phone.equals("") || phone.isEmpty())
            ElseUtil.showToast(this, "电话号码不能为空");
        else if (addressText.equals("") || addressText.isEmpty())
            ElseUtil.showToast(this, "地址不能为空");
        else if (aliasName.equals("") || aliasName.isEmpty())
            ElseUtil.showToast(this, "地址别名不能为空");
        else if (!ElseUtil.compileEdit(recipientName))
            ElseUtil.showToast(this, "您输入的用户有特殊字符");
        else if (ElseUtil.compileExChar(addressText))
            ElseUtil.showToast(this, "您输入的地址有特殊字符");
        else if (ElseUtil.compileExChar(aliasName))
            ElseUtil.showToast(this, "您输入的别名有特殊字符");
        else if (!ElseUtil.phoneVerify(phone))
            ElseUtil.showToast(this, "手机号格式不正确");
        else {
            restaurant.setAddressName(aliasName);
            if (addressText.length() > 30) {
                String addressLine1 = addressText.substring(0, 30);
                String addressLine2 = addressText.substring(30, addressText.length());
                restaurant.setAddressLine1(addressLine1);
                restaurant.setAddressLine2(addressLine2);
            } else {
                restaurant.setAddressLine1(addressText);
                restaurant.setAddressLine2("null");
            }
            restaurant.setMobile(phone);
            submitData();
        }
    }

    //提交数据
    private void submitData() {
        RequestParams params = new RequestParams();
        gson = new Gson();
        // Codes come from the launching intent extras, or from the popup once it has changed the region shown.
        String cityCode = intent.getStringExtra("cityCode");
        String regionCode = intent.getStringExtra("regionCode");
        // Example: stored names "A", "B", "C" give "ABC". If the label no longer reads "ABC", the
        // codes are taken from Popupwind_city's static getters and turned into strings.
        if (!regionTv.getText().toString().equals(restaurant.getRegionName() + restaurant.getCountyName() + restaurant.getCityName())) {
            cityCode = Popupwind_city.getCityCode() + "";
            regionCode = Popupwind_city.getRegionCode() + "";
        }
        UpdateAddress updateAddress = new UpdateAddress();
        updateAddress.setCityCode(cityCode);
        updateAddress.setRegionCode(regionCode);
        updateAddress.setAddressLine1(restaurant.getAddressLine1());
        updateAddress.setAddressLine2(restaurant.getAddressLine2());
        updateAddress.setAddressName(restaurant.getAddressName());
        // The contact name is taken from the field directly, not from restaurant.
        updateAddress.setContactName(recipientName);
        updateAddress.setMobile(restaurant.getMobile());
        // The payload includes the stored AddressID, which the add screen's payload does not.
        updateAddress.setAddressID(restaurant.getAddressID());
        String str = gson.toJson(updateAddress);
        params.put("baAddressVO", str);
        ElseUtil.printMsg(str, "修改信息amendIn数据");
        BaseHttpUtil.success(this, "address", params, "修改地址信息",
                new BaseHttpUtil.OnRequestSuccesstListener() {
                    @Override
                    public void onRequesSuccess(String s) {
                        // The response is read as an EbizEntity. Status "success" shows a toast
                        // and closes the screen, and "failed" is passed to
                        // DataFactory.getJsonDateFailed. Any other status is ignored.
                        EbizEntity ebizEntity =
                                DataFactory.getInstanceByJson(EbizEntity.class, s);
                        if (ebizEntity.getStatus().equals("success")) {
                            ElseUtil.showToast(RestaurantInformationActivity.this, "修改地址成功");
                            finish();
                        } else if (ebizEntity.getStatus().equals("failed"))
                            DataFactory.getJsonDateFailed(ebizEntity);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The throwaway RestaurantAddActivity exists only to reach clearSelectedArea. That
            // method empties static fields, so the shared names are cleared.
            new RestaurantAddActivity().clearSelectedArea();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.back_ig)
    public void onClick() {
        new RestaurantAddActivity().clearSelectedArea();
        finish();
    }
}
