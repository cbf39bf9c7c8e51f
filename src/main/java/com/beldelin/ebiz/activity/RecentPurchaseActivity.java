/*
 * Lists the products the user bought recently and lets them be added to the cart with an animation
 * toward the cart label. initData refreshes the cart label, sets the title, and requests
 * "recentbuy". On success with a nonzero count it builds the adapter and gives it a callback that
 * starts the animation from the tapped add button. The activity adds itself to
 * CloseActivityClass.activityList. The cart image opens MainActivity, and the back image closes
 * this screen.
 */
package com.beldelin.ebiz.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.adapter.RecentPurchaseAdapter;
import com.beldelin.ebiz.connector.CartShop;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.RecentBuy;
import com.beldelin.ebiz.util.AnimationShopCart;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.ElseUtil;

import java.util.List;

public class RecentPurchaseActivity extends BaseActivity {
    @Bind(R.id.headline_text)
    TextView headlineText;
    @Bind(R.id.submit_tv)
    TextView submitTv;
    @Bind(R.id.favorite_listView)
    ListView favoriteListView;
    private List<RecentBuy> recentBuys = null;
    @Bind(R.id.addCart)
    ImageView addCart;
    @Bind(R.id.addShopCart)
    TextView addShopCart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_favorite);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate, so it is added only once the base setup has run.
        CloseActivityClass.activityList.add(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        ElseUtil.loadCart(this, addShopCart);
        headlineText.setText(R.string.recent_purchase);
        BaseHttpUtil.getsuccess(this, "recentbuy", "最近购买", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String response) {
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, response);
                if (ebizEntity.getStatus().equals("success")) {
                    // A count of 0 shows a toast and leaves the list without an adapter. The data
                    // is not parsed in that case.
                    if (ebizEntity.getCount() == 0) {
                        ElseUtil.showToast(RecentPurchaseActivity.this, "您最近没有购买过商品...");
                    } else {
                        recentBuys = DataFactory.getJsonDate(ebizEntity.getData(), RecentBuy[].class);
                        // addShopCart is handed to the adapter as well as being the animation's
                        // end point.
                        adapter = new RecentPurchaseAdapter(RecentPurchaseActivity.this, recentBuys, addShopCart);
                        favoriteListView.setAdapter(adapter);
                        adapter.setCartShop(new CartShop() {
                            @Override
                            public void onHolderClick(Drawable drawable, ImageView add) {
                                // A new AnimationShopCart is made on each tap with the tapped
                                // item's drawable. Only the latest one is kept in shopCartAnim,
                                // which onLowMemory uses.
                                shopCartAnim = new AnimationShopCart(RecentPurchaseActivity.this, drawable);
                                int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
                                // getLocationInWindow fills the array with the add button's x and
                                // y in the window. These are the animation's start point, and
                                // addShopCart is where it ends.
                                add.getLocationInWindow(start_location);
                                shopCartAnim.doAnim(start_location, addShopCart, RecentPurchaseActivity.this);
                            }
                        });
                    }
                } else if (ebizEntity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(ebizEntity);
                }
            }
        });
    }

    @Override
    protected void initListener() {
    }

    private RecentPurchaseAdapter adapter;
    private AnimationShopCart shopCartAnim;

    @Override
    public void onLowMemory() {
        // Removes the views the last cart animation added to its root. Any exception there is
        // printed and not rethrown.
        if (shopCartAnim != null) {
            try {
                shopCartAnim.root.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onLowMemory();
        }
    }

    @Override
    @OnClick({R.id.back_ig, R.id.addCart})
    public void onClick(View view) {
        // One handler serves both bound ids. The cart image starts MainActivity and keeps this
        // screen open, while back finishes it.
        switch (view.getId()) {
            case R.id.addCart:
                Intent intent = new Intent(this,MainActivity.class);
                intent.putExtra("intentCart",3);  //3:跳转至购物车
                startActivity(intent);
                break;
            case R.id.back_ig:
                finish();
                break;
        }
    }
}
