/*
 * Shows the browsing history ("my tracks") as a vertical list fetched from personal/browse, with a
 * button that clears it on the server and locally, and a cart count refreshed on load. Setup is
 * split across the hooks: initView sets the texts, initData configures the RecyclerView, and
 * initListener starts both loads. tracks and adapter stay null until the first successful
 * response, which is why the clear path checks them. Each item's cart action plays a fly-to-cart
 * animation, and the helper for it is kept in animShopCart so onLowMemory can strip its views.
 */
package com.beldelin.ebiz.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.adapter.MyTracksItemAdapter;
import com.beldelin.ebiz.connector.CartShop;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.MyTracks;
import com.beldelin.ebiz.util.AnimationShopCart;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.EbizDialog;
import com.beldelin.ebiz.util.ElseUtil;

import java.util.List;

/**
 * 我的足迹
 */
public class MyTracksActivity extends BaseActivity {

    @Bind(R.id.headline_text)
    TextView headlineText;
    @Bind(R.id.my_tracks_Recycler)
    RecyclerView myTracksRecycler;
    @Bind(R.id.submit_tv)
    TextView submitTv;
    @Bind(R.id.back_ig)
    ImageView backIg;
    @Bind(R.id.addCart)
    ImageView addCart;
    @Bind(R.id.addShopCart)
    TextView addShopCart;

    /**
     * Null until loadTracks succeeds; the same list is handed to the adapter.
     */
    private List<MyTracks> tracks;
    private MyTracksItemAdapter adapter;
    private AnimationShopCart animShopCart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_tracks);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        headlineText.setText(getString(R.string.my_tracks));
        submitTv.setText(getString(R.string.emptyAll));
    }

    @Override
    protected void initData() {//列表纵向布局
        LinearLayoutManager llm = new LinearLayoutManager(this);
        myTracksRecycler.setLayoutManager(llm);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        myTracksRecycler.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void initListener() {
        loadTracks();//记载所有足迹数据
        ElseUtil.loadCart(this, addShopCart);    //加载购物车数量
    }

    /**
     * 加载所有足迹
     */
    private void loadTracks() {
        BaseHttpUtil.getsuccess(this, "personal/browse", "我的足迹", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String result) {
                // Only "success" and "failed" are handled; any other status leaves tracks unset
                // and the list empty.
                EbizEntity ebiz = DataFactory.getInstanceByJson(EbizEntity.class, result);
                if (ebiz.getStatus().equals("success")) {
                    tracks = DataFactory.getJsonDate(ebiz.getData(), MyTracks[].class);
                    adapter = new MyTracksItemAdapter(tracks, MyTracksActivity.this, addShopCart);
                    myTracksRecycler.setAdapter(adapter);
                    adapter.setCartShop(new CartShop() {
                        @Override
                        public void onHolderClick(Drawable drawable, ImageView imageView) {
                            animShopCart = new AnimationShopCart(MyTracksActivity.this, drawable);
                            int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
                            imageView.getLocationInWindow(start_location);// 这是获取购买按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）
                            animShopCart.doAnim(start_location, addShopCart, MyTracksActivity.this);
                            ElseUtil.printMsg("----" + addShopCart.getId(), "添加购物车");
                        }
                    });
                } else if (ebiz.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(ebiz);
                }
            }
        });
    }

    /**
     * 确定要清空足迹
     */
    private void showClearConfirm() {
        // Nothing is sent until the user confirms; the cancel listener does nothing.
        new EbizDialog(context, "确认清空足迹", new EbizDialog.ConfirmListener() {

            @Override
            public void confirm() {
                BaseHttpUtil.success(MyTracksActivity.this, "personal/browse/clean", "清空我的足迹", new BaseHttpUtil.OnRequestSuccesstListener() {
                    @Override
                    public void onRequesSuccess(String result) {
                        EbizEntity ebiz = DataFactory.getInstanceByJson(EbizEntity.class, result);
                        if (ebiz.getStatus().equals("success")) {
                            ElseUtil.showToast(context, "已清空");
                            // The guard covers a clear confirmed before the list ever loaded;
                            // clearing the list in place and notifying empties the shown list
                            // without building a new adapter.
                            if (tracks != null && adapter != null) {
                                tracks.clear();
                                adapter.notifyDataSetChanged();
                            }
                        } else if (ebiz.getStatus().equals("failed")) {
                            DataFactory.getJsonDateFailed(ebiz);
                        }
                    }
                });
            }
        }, new EbizDialog.CancelListener() {
            @Override
            public void cancel() {

            }
        }).show();
    }

    /**
     * One handler for the three listeners set by the view binder, split by view id: back closes,
     * submit asks to clear the history, and the cart icon opens MainActivity with intentCart set
     * to 3 and closes this screen.
     */
    @OnClick({R.id.back_ig, R.id.submit_tv, R.id.addCart})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ig:
                finish();
                break;
            case R.id.submit_tv:
                showClearConfirm();
                break;
            case R.id.addCart:
                Intent added = new Intent(this, MainActivity.class);
                added.putExtra("intentCart", 3);
                startActivity(added);
                finish();
                break;
        }

    }

    @Override
    public void onLowMemory() {
        // animShopCart is only set once an item's cart animation has run; its root container is
        // emptied to drop leftover animation views, and any exception is printed rather than
        // thrown. super.onLowMemory is called only inside this branch.
        if (animShopCart != null) {
            try {
                animShopCart.root.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onLowMemory();
        }
    }
}
