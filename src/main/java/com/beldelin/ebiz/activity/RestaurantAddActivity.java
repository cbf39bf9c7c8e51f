/*
 * Screen for adding a new address for the logged-in organisation, sent to the "address" request.
 * Tapping the region text opens a city popup. Tapping the submit button reads and trims the four
 * inputs, then validates them in a fixed order. Only valid input is copied into a RestaurantAdd
 * and passed to submitData. submitData converts the static region and county names into codes and
 * posts the address as JSON. The static names are shared with RestaurantInformationActivity, which
 * seeds them, and both screens reset them to empty strings on back.
 */
package com.beldelin.ebiz.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.RestaurantAdd;
import com.beldelin.ebiz.entity.Success;
import com.beldelin.ebiz.entity.UpdateAddress1;
import com.beldelin.ebiz.popupwind.Popupwind_city;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.util.ReadCityOutUtil;

/**
 * 注册餐厅信息
 */
public class RestaurantAddActivity extends BaseActivity {

    @Bind(R.id.resta_region_tv)
    TextView restaRegionTv;
    @Bind(R.id.headline_text)
    TextView headlineText;
    @Bind(R.id.submit_tv)
    TextView submitTv;

    private EditText addressNameEdt, addressEdt, phoneEdt, recipientEdt;
    private TextView orgNameTv;
    private Button submitButton;
    private RestaurantAdd restaurantAdd;
    /**
     * These start as null and are static, so every instance shares them.
     * RestaurantInformationActivity writes them through the setters, clearSelectedArea empties
     * them, and submitData reads regionName and countyName.
     */
    private static String regionName = null;
    private static String cityName = null;
    private static String countyName = null;
    private String addressName, address, phone, recipient, addressLine;

    public static String getRegionName() {
        return regionName;
    }

    public static void setRegionName(String regionName) {
        RestaurantAddActivity.regionName = regionName;
    }

    public static String getCityName() {
        return cityName;
    }

    public static void setCityName(String cityName) {
        RestaurantAddActivity.cityName = cityName;
    }

    public static String getCountyName() {
        return countyName;
    }

    public static void setCountyName(String countyName) {
        RestaurantAddActivity.countyName = countyName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window resizes when the keyboard appears, and the keyboard starts hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_restaurant_information);
        ButterKnife.bind(this);
        // Layout and ButterKnife binding come before super.onCreate, so the bound fields already
        // exist when the base class runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        submitButton = (Button) findViewById(R.id.resta_information_btn);
        addressNameEdt = (EditText) findViewById(R.id.resta_date_edt);
        addressEdt = (EditText) findViewById(R.id.resta_addess_edt);
        phoneEdt = (EditText) findViewById(R.id.resta_phone_edt);
        recipientEdt = (EditText) findViewById(R.id.resta_person_edt);
        orgNameTv = (TextView) findViewById(R.id.resta_name_tv);
        // The layout is also used by RestaurantInformationActivity, so the button label and
        // headline are set here.
        submitButton.setText("添加地址");
        headlineText.setText(getString(R.string.new_restaurant_information));
    }

    @Override
    protected void initData() {
        //获取登录信息中的机构名称
        String orgName = ElseUtil.userOrg();
        ElseUtil.printMsg(orgName, "餐厅名称》》》");
        orgNameTv.setText(orgName);
        addressNameEdt.setEnabled(true);
        addressEdt.setEnabled(true);
        phoneEdt.setEnabled(true);
        recipientEdt.setEnabled(true);
    }

    @Override
    protected void initListener() {
        // The activity is the listener for both views; onClick(View) tells them apart by id.
        submitButton.setOnClickListener(this);
        restaRegionTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.resta_region_tv:
                // The popup is given the region TextView and shown at the bottom centre of the
                // screen.
                Popupwind_city pop_city = new Popupwind_city(this, restaRegionTv);
                pop_city.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.resta_information_btn:
                collectInput();
                break;
        }
    }

    //获取用户输入的信息
    private void collectInput() {
        // A fresh RestaurantAdd on every submit keeps values from an earlier failed attempt out of
        // the new request.
        restaurantAdd = new RestaurantAdd();
        address = addressEdt.getText().toString().trim();
        addressLine = address;
        recipient = recipientEdt.getText().toString().trim();
        addressName = addressNameEdt.getText().toString().trim();
        phone = phoneEdt.getText().toString().trim();
        validateAndSubmit();
    }

    //校验用户输入值是否合法
    private void validateAndSubmit() {
        // The checks run top to bottom; the first failure shows its toast and stops, and
        // submitData runs only when all pass. compileEdit must return true for the recipient,
        // while compileExChar must return false for the address and alias.
        if (recipient.equals("") || recipient.isEmpty())
            ElseUtil.showToast(this, "用户不能为空");
        else if (phone.equals("") || phone.isEmpty())
            ElseUtil.showToast(this, "手机号不能为空");
        else if (address.equals("") || address.isEmpty())
            ElseUtil.showToast(this, "地址不能为空");
        else if (addressName.equals("") || addressName.isEmpty())
            ElseUtil.showToast(this, "地址别名不能为空");
        else if (!ElseUtil.compileEdit(recipient))
            ElseUtil.showToast(this, "您输入的用户有特殊字符");
        else if (ElseUtil.compileExChar(address))
            ElseUtil.showToast(this, "您输入的地址有特殊字符");
        else if (ElseUtil.compileExChar(addressName))
            ElseUtil.showToast(this, "您输入的别名有特殊字符");
        else if (!ElseUtil.phoneVerify(phone))
            ElseUtil.showToast(this, "手机号格式不正确");
        else {
            restaurantAdd.setRecipient(recipient);
            restaurantAdd.setAddressName(addressName);
            if (addressLine.length() > 30) {
                String addressLine1 = addressLine.substring(0, 30);
                String addressLine2 = addressLine.substring(30, addressLine.length());
                restaurantAdd.setAddressLine1(addressLine1);
                restaurantAdd.setAddressLine2(addressLine2);
            } else {
                restaurantAdd.setAddressLine1(addressLine);
                restaurantAdd.setAddressLine2("null");
            }
            restaurantAdd.setRecipentPhone(phone);
            submitData();
        }
    }

    // 提交餐厅信息
    private void submitData() {
        RequestParams params = new RequestParams();
        Gson gson = new Gson();
        // The region code is looked up from regionName and turned into a string, then parsed back
        // to an int for the city lookup. The city code is looked up by countyName within that
        // region.
        String regionCode = "" + ReadCityOutUtil.initCountryCode(this, regionName);
        String cityCode = "" + ReadCityOutUtil.initCityName(this, countyName, Integer.parseInt(regionCode));
        UpdateAddress1 updateAddress = new UpdateAddress1();
        updateAddress.setCityCode(cityCode);
        updateAddress.setRegionCode(regionCode);
        updateAddress.setAddressLine1(restaurantAdd.getAddressLine1());
        updateAddress.setAddressLine2(restaurantAdd.getAddressLine2());
        updateAddress.setAddressName(restaurantAdd.getAddressName());
        updateAddress.setContactName(restaurantAdd.getRecipient());
        updateAddress.setMobile(restaurantAdd.getRecipentPhone());
        // The whole address goes as one JSON string in the form parameter "baAddressVO".
        String str = gson.toJson(updateAddress);
        params.put("baAddressVO", str);
        ElseUtil.printMsg(str, "添加地址信息amendIn数据");
        // Only a success callback is supplied here.
        BaseHttpUtil.success(this, "address", params, "添加地址信息",
                new BaseHttpUtil.OnRequestSuccesstListener() {
                    @Override
                    public void onRequesSuccess(String s) {
                        ElseUtil.printMsg(s, "添加地址信息返回参数");
                        Gson gson = new Gson();
                        Success success = gson.fromJson(s, Success.class);
                        // The screen closes only when the parsed response reports success; any
                        // other result leaves the form open with no message from this code.
                        if (success.isSuccess()) {
                            ElseUtil.showToast(RestaurantAddActivity.this, "添加地址成功");
                            finish();
                        }
                    }
                });
    }

    //清除选择的地区
    protected void clearSelectedArea() {
        // The names are set to empty strings, not back to null. Because only static fields are
        // touched, RestaurantInformationActivity can call this on an instance that was never
        // started.
        setCountyName("");
        setRegionName("");
        setCityName("");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The names are cleared only on the key-down of the back key. The event is then passed to
        // super, so normal back handling still happens.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            clearSelectedArea();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.back_ig)
    public void onClick() {
        clearSelectedArea();
        finish();
    }
}
