/*
 * Shows either a wallet or a points account, with a total at the top and a paged detail list
 * below. The boolean "or" extra picks the mode and defaults to wallet. initView reads the two URLs
 * and sets the labels for the chosen mode. initData bolds two labels, requests the total and the
 * first page of the list, and installs the pull-to-refresh handlers. Loading more sends the
 * current row count as "size" and appends the reply's rows to the list of the active mode. A
 * pull-down refresh only ends the gesture and reloads nothing.
 */
package com.beldelin.ebiz.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.adapter.PointsAdapter;
import com.beldelin.ebiz.adapter.WalletAdapter;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.Integral;
import com.beldelin.ebiz.entity.TotalPoints;
import com.beldelin.ebiz.entity.Wallet;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.view.PullToRefreshLayout;
import com.beldelin.ebiz.view.PullableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分/明细 页面
 */
public class PointsDetailActivity extends BaseActivity {

    /**
     * integrals starts as an empty list, but loadList replaces it. loadMore then appends into that
     * same list object, which the adapter was built with, so notifyDataSetChanged shows the new
     * rows. wallets starts null and is set by loadList, or by loadMore if that arrives first.
     */
    private List<Integral> newIntegrals = null;
    private List<Integral> integrals = new ArrayList<>();
    private PointsAdapter pointsAdapter;
    private String totalUrl;//查询总积分/钱包URL
    private String detailUrl;//查询积分/钱包明细URL
    @Bind(R.id.headline_text)
    TextView headlineText;
    @Bind(R.id.back_ig)
    ImageView backIg;
    @Bind(R.id.integral_list)
    PullableListView integralList;
    @Bind(R.id.integral_pull)
    PullToRefreshLayout IntegralPull;
    @Bind(R.id.navigation_total)
    TextView navigationTotal;
    @Bind(R.id.navigation_integral_detail)
    TextView navigationIntegralDetail;
    @Bind(R.id.navigation_blow)
    TextView navigationBlow;

    /**
     * True selects wallet data (Wallet rows and a red currency total), false selects points. It is
     * set once in initView and read by every reply callback to pick the list and adapter.
     */
    private boolean isWallet;
    /**
     * Stays null until a wallet page arrives from loadList or loadMore.
     */
    private WalletAdapter walletAdapter;
    private List<Wallet> wallets = null;
    /**
     * Its initial empty list is never read. Each wallet load-more reply replaces it with that
     * page's rows.
     */
    private List<Wallet> newWallets = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_points_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        Intent intent = this.getIntent();
        totalUrl = intent.getStringExtra("totalUrl");
        detailUrl = intent.getStringExtra("detailUrl");
        // A missing "or" extra defaults to true, that is, wallet mode.
        isWallet = intent.getBooleanExtra("or",true);

        if (isWallet) {
            headlineText.setText(getString(R.string.wallet));
            navigationBlow.setText(getString(R.string.current_balance));
            navigationIntegralDetail.setText(getString(R.string.revenue_and_expenditure_details));
        } else {
            headlineText.setText(getString(R.string.integral));
            navigationBlow.setText(getString(R.string.currentIntegral));
            navigationIntegralDetail.setText(getString(R.string.IntegralSubsidiary));
        }
    }

    @Override
    protected void initData() {
        navigationTotal.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        navigationIntegralDetail.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The total and the first list page are separate requests, each handled in its own
        // callback. The refresh listener is set straight after, so a load-more can be triggered
        // before loadList's reply has filled the list.
        loadTotal();
        loadList();
        setupRefresh();
    }


    @Override
    protected void initListener() {

    }

    /**
     * 加载更多
     */
    private void loadMore(final int adapterSize, final PullToRefreshLayout pullLayout) {
        RequestParams params = new RequestParams();
        // size is the number of rows already held, so the server is asked for rows after them. For
        // example, with 20 rows shown the request carries size=20.
        params.put("size", adapterSize);
        BaseHttpUtil.getSuccessAdapter(this, detailUrl, params,
                "积分/钱包明细加载", pullLayout, new BaseHttpUtil.OnRequestSuccesstListener() {
                    @Override
                    public void onRequesSuccess(String response) {
                        EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, response);
                        // Only "success" and "failed" are handled. Any other status leaves the
                        // list unchanged with no message.
                        if (ebizEntity.getStatus().equals("success")) {
                            if (!isWallet) {
                                newIntegrals = DataFactory.getJsonDate(ebizEntity.getData(),
                                        Integral[].class);
                                // An empty page marks the end. A toast is shown and neither the
                                // list nor the adapter is touched.
                                if (newIntegrals.size() == 0) {
                                    ElseUtil.showToast("没有更多数据");
                                } else {
                                    integrals.addAll(newIntegrals);
                                    // The adapter is still null if no first page has been shown
                                    // yet. It is then created over integrals and set on the list.
                                    if (pointsAdapter == null) {
                                        pointsAdapter = new PointsAdapter(PointsDetailActivity.this, integrals);
                                        integralList.setAdapter(pointsAdapter);
                                    } else {
                                        pointsAdapter.notifyDataSetChanged();
                                    }
                                }
                            }else {
                                newWallets = DataFactory.getJsonDate(ebizEntity.getData(),
                                        Wallet[].class);
                                if (newWallets.size() == 0) {
                                    ElseUtil.showToast("没有更多数据");
                                } else {
                                    // wallets is null until loadList replies, so a load-more that
                                    // arrives first creates it. A later loadList reply replaces
                                    // both the list and the adapter, dropping these rows.
                                    if (wallets == null) {
                                        wallets = new ArrayList<>();
                                    }
                                    wallets.addAll(newWallets);
                                    if (walletAdapter == null) {
                                        walletAdapter = new WalletAdapter(PointsDetailActivity.this, wallets);
                                        integralList.setAdapter(walletAdapter);
                                    } else {
                                        walletAdapter.notifyDataSetChanged();
                                    }
                                }
                            }

                        } else if (ebizEntity.getStatus().equals("failed")) {
                            DataFactory.getJsonDateFailed(ebizEntity);
                        }
                    }
                });
    }

    /**
     * 加载列表信息
     */
    private void loadList() {
        RequestParams params = new RequestParams();
        // size 0 requests the first page, the same value load-more sends when no rows are held
        // yet.
        params.put("size", 0);
        BaseHttpUtil.getSuccessAdapter(this, detailUrl, params
                , "积分/钱包明细加载", new BaseHttpUtil.OnRequestSuccesstListener() {
                    @Override
                    public void onRequesSuccess(String response) {
                        EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, response);
                        if (ebizEntity.getStatus().equals("success")) {
                            if (!isWallet) {
                                // Replaces the list object itself and builds a new adapter over
                                // it. Rows appended by an earlier load-more are dropped, and later
                                // appends go into this new list.
                                integrals = DataFactory.getJsonDate(ebizEntity.getData(), Integral[].class);
                                pointsAdapter = new PointsAdapter(PointsDetailActivity.this, integrals);
                                integralList.setAdapter(pointsAdapter);
                            }else {
                                wallets = DataFactory.getJsonDate(ebizEntity.getData(), Wallet[].class);
                                walletAdapter = new WalletAdapter(PointsDetailActivity.this, wallets);
                                integralList.setAdapter(walletAdapter);
                            }
                        } else if (ebizEntity.getStatus().equals("failed")) {
                            DataFactory.getJsonDateFailed(ebizEntity);
                        }
                    }
                });
    }

    /**
     * 加载总积分/钱包余额
     */
    public void loadTotal() {
        BaseHttpUtil.getsuccess(this, totalUrl, "总积分/钱包",
                new BaseHttpUtil.OnRequestSuccesstListener() {
                    @Override
                    public void onRequesSuccess(String response) {
                        EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, response);
                        if (ebizEntity.getStatus().equals("success")) {
                            if (!isWallet) {
                                TotalPoints totalPoints = DataFactory.getJsonEntityDate(ebizEntity.getData(),
                                        TotalPoints.class);
                                // In points mode the data is parsed into TotalPoints, and its
                                // value is shown after passing through ElseUtil.convertDate.
                                navigationTotal.setText(ElseUtil.convertDate(totalPoints.getTotalPoints()));
                            }else {
                                navigationTotal.setTextColor(Color.RED);
                                // In wallet mode the data is the balance itself. Null shows the
                                // fixed yuan0 string. Any other value must be a Double, because it
                                // is cast before being formatted by ElseUtil.reserveDate.
                                if (ebizEntity.getData() == null) {
                                    navigationTotal.setText(getString(R.string.yuan0));
                                }else {
                                    navigationTotal.setText(ElseUtil.reserveDate(((Double) ebizEntity.getData()).doubleValue()));
                                }
                            }

                        } else if (ebizEntity.getStatus().equals("failed")) {
                            DataFactory.getJsonDateFailed(ebizEntity);
                        }
                    }
                });
    }

    /**
     * 加载操作控制
     */
    private void setupRefresh() {
        IntegralPull.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Pull-down reloads nothing. The listener calls refreshFinish at once, so only
                // load-more fetches data.
                pullToRefreshLayout.refreshFinish(0);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                if (isWallet) {
                    // wallets may still be null before any wallet page arrives. In that case 0 is
                    // sent, which requests the same first page loadList asks for.
                    loadMore(wallets == null ? 0 : wallets.size(), pullToRefreshLayout);
                }else {
                    loadMore(integrals.size(), pullToRefreshLayout);
                }

            }
        });
    }


    /**
     * This override receives no clicks from the code in this activity. The back image reaches the
     * no-argument onClick through the generated binder.
     */
    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.back_ig)
    public void onClick() {
        finish();
    }

}
