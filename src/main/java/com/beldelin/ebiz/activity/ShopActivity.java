/*
 * Lists the accounts passed in by the caller as a three-column grid and switches the signed-in
 * account to the one tapped. A tap sends a PUT for that account's entity id. On "success" it saves
 * the payment type and account name and code in two preference files and sets the global payment
 * flag. It then returns result code 11 with the name and code, and finishes.
 */
package com.beldelin.ebiz.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.adapter.MyUserAdapter;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.UserMsg;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.StaticTextUtil;

import java.util.List;

public class ShopActivity extends BaseActivity {
    @Bind(R.id.recycler_list)
    RecyclerView recyclerList;
    @Bind(R.id.headline_text)
    TextView headlineText;
    @Bind(R.id.submit_tv)
    TextView submitTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView and initData dereference the bound fields, so the layout and ButterKnife.bind
        // must come before whatever calls them.
        setContentView(R.layout.activity_user);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        headlineText.setText(getString(R.string.shop));

        recyclerList.setHasFixedSize(true);

        //创建一个GridlayoutManager布局管理器
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerList.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        // The caller must put a serializable List<UserMsg> under "userShop". Adapter positions
        // index into this same list later in switchUser.
        userList = (List<UserMsg>) this.getIntent().getSerializableExtra("userShop");

        MyUserAdapter adapter = new MyUserAdapter(this, userList);
        recyclerList.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyUserAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switchUser(position);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    /**
     * Left empty: the only click handled here is back_ig, which the binder routes to the
     * no-argument onClick below.
     */
    @Override
    public void onClick(View v) {
    }

    @OnClick(R.id.back_ig)
    public void onClick() {
        finish();
    }

    /**
     * Set once in initData and only read afterwards, by position, in switchUser.
     */
    private List<UserMsg> userList;

    private void switchUser(final int position) {
        // The URL path ends in the chosen account's entity id. position is final so the callback
        // can read the same entry when the response arrives.
        BaseHttpUtil.putSuccess(this, "login/user/" + userList.get(position).getEntityID(), "用户是否替换成功", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String response) {
                //解析返回的json，将json里面的数据取出生成实例
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, response);

                if (ebizEntity.getStatus().equals("success")) {
                    // Only a "success" response changes any state. paymenType is saved before the
                    // flag is set, so both reflect the chosen account.
                    SharedPreferences.Editor isEditor = getSharedPreferences("User", Activity.MODE_PRIVATE).edit();
                    isEditor.putInt("paymenType", userList.get(position).getPaymenType());
                    isEditor.commit();
                    // 100 clears the payment flag and 200 sets it; any other value saves
                    // paymenType but leaves the flag as it was.
                    if (userList.get(position).getPaymenType() == 100) {
                        StaticTextUtil.setPaymentBool(false);
                    } else if (userList.get(position).getPaymenType() == 200) {
                        StaticTextUtil.setPaymentBool(true);
                    }
                    Intent data = new Intent();
                    data.putExtra("entityName", userList.get(position).getEntityName());
                    data.putExtra("entityCode", userList.get(position).getEntityCode());
                    // Code 11 with entityName and entityCode is what the launching activity
                    // receives in onActivityResult once finish() runs.
                    setResult(11, data);
                    SharedPreferences.Editor editor = getSharedPreferences("personalStores", Activity.MODE_PRIVATE).edit();
                    editor.putBoolean("entityUser", true);
                    editor.putString("entityName", userList.get(position).getEntityName());
                    editor.putString("entityCode", userList.get(position).getEntityCode());
                    editor.putBoolean("userble", true);
                    // commit writes synchronously, so the values are on disk before finish()
                    // closes the screen.
                    editor.commit();
                    finish();

                } else if (ebizEntity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(ebizEntity);
                }
            }
        });
    }
}
