package com.beldelin.ebiz.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.RequestPath;
import com.beldelin.ebiz.entity.TelPhone;
import com.beldelin.ebiz.entity.UserMsg;
import com.beldelin.ebiz.fragment.FragmentCart;
import com.beldelin.ebiz.fragment.FragmentClassify;
import com.beldelin.ebiz.fragment.FragmentMain;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.util.EventMessage;

import java.util.ArrayList;

/**
 * 主页：首页、分类、购物车三个Fragment与"我的"个人中心，底部标签切换
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /** 主页在前台时为true，MyReceiver 据此转发自定义消息 */
    public static boolean inForeground;

    private static final int TAB_CLASSIFY = 1;
    private static final int TAB_CART = 2;
    private static final int TAB_MY = 3;
    /** ShopActivity 切换门店成功后的结果码 */
    private static final int SHOP_RESULT = 11;

    private final Fragment[] fragments = {new FragmentMain(), new FragmentClassify(), new FragmentCart()};
    private RadioGroup mainTabs;
    private View mainMy;
    private TextView myEntityName;
    private TextView myUnread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        CloseActivityClass.activityList.add(this);
        mainTabs = (RadioGroup) findViewById(R.id.main_tabs);
        mainMy = findViewById(R.id.main_my);
        myEntityName = (TextView) findViewById(R.id.my_entity_name);
        myUnread = (TextView) findViewById(R.id.my_unread);
        mainTabs.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        showTab(0);
        openTabOf(getIntent());
    }

    @Override
    protected void initListener() {
        int[] rows = {R.id.my_switch_shop, R.id.my_order_obligation, R.id.my_order_to_send,
                R.id.my_order_for_goods, R.id.my_message, R.id.my_points, R.id.my_wallet,
                R.id.my_tracks, R.id.my_feedback, R.id.my_install};
        for (int row : rows) {
            findViewById(row).setOnClickListener(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openTabOf(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        inForeground = true;
        ElseUtil.loadCart(this, (TextView) findViewById(R.id.add_cart));
        if (mainMy.getVisibility() == View.VISIBLE) {
            loadMy();
        }
    }

    @Override
    protected void onPause() {
        inForeground = false;
        super.onPause();
    }

    /**
     * 其他页面跳回主页时指定的标签：intentCart=3 购物车，gather=2 分类，index=2020 我的
     */
    private void openTabOf(Intent intent) {
        if (intent.getIntExtra("intentCart", 0) == 3) {
            checkTab(TAB_CART);
        } else if (intent.getIntExtra("gather", 0) == 2) {
            checkTab(TAB_CLASSIFY);
        } else if (intent.getIntExtra("index", 0) == 2020) {
            checkTab(TAB_MY);
        }
    }

    /**
     * Fragment 发来的切换消息，tag 为标签序号（1 首页，2 分类，3 购物车，4 我的）
     */
    public void handleEventMessage(EventMessage eventMessage) {
        checkTab(eventMessage.getTag() - 1);
    }

    private void checkTab(int index) {
        ((RadioButton) mainTabs.getChildAt(index)).setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        showTab(group.indexOfChild(group.findViewById(checkedId)));
    }

    /**
     * 显示选中的标签：Fragment 首次显示时添加，其余 show/hide（各 Fragment 在 onHiddenChanged 中刷新）
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i != index) {
                if (fragments[i].isAdded()) {
                    transaction.hide(fragments[i]);
                }
            } else if (fragments[i].isAdded()) {
                transaction.show(fragments[i]);
            } else {
                transaction.add(R.id.main_content, fragments[i]);
            }
        }
        transaction.commitNowAllowingStateLoss();
        mainMy.setVisibility(index == TAB_MY ? View.VISIBLE : View.GONE);
        if (index == TAB_MY) {
            loadMy();
        }
    }

    /**
     * 个人中心：门店名称、未读消息数、客服与物流电话
     */
    private void loadMy() {
        SharedPreferences stores = getSharedPreferences("personalStores", MODE_PRIVATE);
        myEntityName.setText(stores.getString("entityName",
                getSharedPreferences("User", MODE_PRIVATE).getString("userOrg", "")));
        if (ElseUtil.userCode().equals("")) {
            return;
        }
        BaseHttpUtil.getsuccess(this, RequestPath.UN_READ_MSG, "未读消息数", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String response) {
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, response);
                if (ebizEntity.getStatus().equals("success")) {
                    Integer unread = DataFactory.getJsonEntityDate(ebizEntity.getData(), Integer.class);
                    myUnread.setText(unread + "");
                    myUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
        BaseHttpUtil.getsuccess(this, RequestPath.GET_PHONE, "客服电话", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String response) {
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, response);
                if (ebizEntity.getStatus().equals("success")) {
                    TelPhone telPhone = DataFactory.getJsonEntityDate(ebizEntity.getData(), TelPhone.class);
                    getSharedPreferences("tel", MODE_PRIVATE).edit()
                            .putString("serviceTel", telPhone.getCustomerPhone())
                            .putString("logisticsPhone", telPhone.getLogisticsPhone())
                            .commit();
                }
            }
        });
    }

    /**
     * 切换门店：取得用户可用的门店后进入 ShopActivity
     */
    private void switchShop() {
        BaseHttpUtil.getsuccess(this, RequestPath.LOGIN_USER_ENTITY, "用户门店", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String response) {
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, response);
                if (ebizEntity.getStatus().equals("success")) {
                    ArrayList<UserMsg> userShop = DataFactory.getJsonDate(ebizEntity.getData(), UserMsg[].class);
                    Intent intent = new Intent(MainActivity.this, ShopActivity.class);
                    intent.putExtra("userShop", userShop);
                    startActivityForResult(intent, SHOP_RESULT);
                } else if (ebizEntity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(ebizEntity);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == SHOP_RESULT && data != null) {
            myEntityName.setText(data.getStringExtra("entityName"));
        }
    }

    @Override
    public void onClick(View v) {
        String userCode = ElseUtil.userCode();
        switch (v.getId()) {
            case R.id.my_switch_shop:
                if (userCode.equals("")) {
                    ElseUtil.intentClass(ShopActivity.class, this, userCode);
                } else {
                    switchShop();
                }
                break;
            case R.id.my_order_obligation:
                ElseUtil.intentDataClass(OrderActivity.class, "30", getString(R.string.obligation), this, userCode);
                break;
            case R.id.my_order_to_send:
                ElseUtil.intentDataClass(OrderActivity.class, "40", getString(R.string.toSend), this, userCode);
                break;
            case R.id.my_order_for_goods:
                ElseUtil.intentDataClass(OrderActivity.class, "70", getString(R.string.forGoods), this, userCode);
                break;
            case R.id.my_message:
                ElseUtil.intentClass(MessageCenterActivity.class, this, userCode);
                break;
            case R.id.my_points:
                openPoints(RequestPath.POINTS_TOTAL, RequestPath.POINTS_DETAIL, false, userCode);
                break;
            case R.id.my_wallet:
                openPoints(RequestPath.WALLET_AMOUNT, RequestPath.WALLET_JOURNAL, true, userCode);
                break;
            case R.id.my_tracks:
                ElseUtil.intentClass(MyTracksActivity.class, this, userCode);
                break;
            case R.id.my_feedback:
                ElseUtil.intentWebClass(RequestPath.PERSON_FEEDBACK, this, userCode);
                break;
            case R.id.my_install:
                ElseUtil.intentClass(InstallActivity.class, this, userCode);
                break;
            default:
                break;
        }
    }

    /**
     * 积分（or=false）或钱包（or=true）明细
     */
    private void openPoints(String totalUrl, String detailUrl, boolean wallet, String userCode) {
        if (userCode.equals("")) {
            ElseUtil.intentClass(PointsDetailActivity.class, this, userCode);
            return;
        }
        Intent intent = new Intent(this, PointsDetailActivity.class);
        intent.putExtra("totalUrl", totalUrl);
        intent.putExtra("detailUrl", detailUrl);
        intent.putExtra("or", wallet);
        startActivity(intent);
    }
}
