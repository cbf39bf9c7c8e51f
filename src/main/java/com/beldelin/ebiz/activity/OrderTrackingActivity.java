/*
 * Shows the progress of one order as a series of stages plus a list of logistics entries for it.
 * The order code comes from the launching Intent's "orderCode" extra or, failing that, from the
 * "orderCode" query parameter of the Intent's data URI. initData then requests the order history,
 * and for each entry whose status code is 30, 40, 50, 60, 70 or 80 it highlights the matching
 * stage with its event text, time and the overall status label. Status 70 also fills the logistics
 * list, whose items open a web tracking page and close this screen. historyList and orderCode are
 * shared by the request callback and the click handlers, so the map button reads a list that is
 * set only after a successful response.
 */
package com.beldelin.ebiz.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.adapter.OrderTrackListAdapter;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.OrderDetails;
import com.beldelin.ebiz.entity.RequestPath;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.ElseUtil;

import java.util.List;

public class OrderTrackingActivity extends BaseActivity {
    /**
     * Set in the request callback; null until a "success" response has been parsed.
     */
    private List<OrderDetails.HistoryBean> historyList;
    /**
     * Logistics entries from the same response, handed to the list adapter whenever a status 70
     * entry is processed.
     */
    private List<OrderDetails.TpmIDBean> tpmIdList;
    /**
     * Bound fields are package-visible, not private, because the view binder in this package
     * assigns them directly.
     */
    @Bind(R.id.headline_text)
    TextView headlineText;
    @Bind(R.id.submit_ig)
    ImageView submitIg;
    @Bind(R.id.details_state_tv)
    TextView detailsStateTv;
    @Bind(R.id.orderStatus_liner)
    LinearLayout orderStatusLiner;
    @Bind(R.id.details_orderNo_tv)
    TextView detailsOrderNoTv;
    @Bind(R.id.details_submit_ig)
    ImageView detailsSubmitIg;
    @Bind(R.id.details_submit_order_ig)
    ImageView detailsSubmitOrderIg;
    @Bind(R.id.details_submit_tv)
    TextView detailsSubmitTv;
    @Bind(R.id.details_date_submit_tv)
    TextView detailsDateSubmitTv;
    @Bind(R.id.details_submit_liner)
    LinearLayout detailsSubmitLiner;
    @Bind(R.id.details_succeed_ig)
    ImageView detailsSucceedIg;
    @Bind(R.id.details_succeed_order_ig)
    ImageView detailsSucceedOrderIg;
    @Bind(R.id.details_succeed_tv)
    TextView detailsSucceedTv;
    @Bind(R.id.details_date_succeed_tv)
    TextView detailsDateSucceedTv;
    @Bind(R.id.details_succeed_liner)
    LinearLayout detailsSucceedLiner;
    @Bind(R.id.details_stockrl_ig)
    ImageView detailsStockrlIg;
    @Bind(R.id.details_stockrl_order_ig)
    ImageView detailsStockrlOrderIg;
    @Bind(R.id.details_stockrl_tv)
    TextView detailsStockrlTv;
    @Bind(R.id.details_date_stockrl_tv)
    TextView detailsDateStockrlTv;
    @Bind(R.id.details_stockrl_liner)
    LinearLayout detailsStockrlLiner;
    @Bind(R.id.details_receiving_ig)
    ImageView detailsReceivingIg;
    @Bind(R.id.details_receiving_oder_ig)
    ImageView detailsReceivingOderIg;
    @Bind(R.id.details_receiving_tv)
    TextView detailsReceivingTv;
    @Bind(R.id.details_date_receiving_tv)
    TextView detailsDateReceivingTv;
    @Bind(R.id.details_receiving_liner)
    LinearLayout detailsReceivingLiner;
    @Bind(R.id.details_finish_ig)
    ImageView detailsFinishIg;
    @Bind(R.id.details_finish_tv)
    TextView detailsFinishTv;
    @Bind(R.id.details_date_finish_tv)
    TextView detailsDateFinishTv;
    @Bind(R.id.details_finish_liner)
    LinearLayout detailsFinishLiner;
    @Bind(R.id.details_mapButton_btn)
    Button detailsMapButtonBtn;
    @Bind(R.id.details_track_btn)
    Button detailsTrackBtn;
    @Bind(R.id.details_logistics_relative)
    RelativeLayout detailsLogisticsRelative;
    @Bind(R.id.details_track_list)
    ListView detailsTrackList;
    @Bind(R.id.details_entrepot_tv)
    TextView detailsEntrepotTv;
    @Bind(R.id.details_date_entrepot_tv)
    TextView detailsDateEntrepotTv;
    @Bind(R.id.details_entrepot_ig)
    ImageView detailsEntrepotIg;
    @Bind(R.id.details_entrepot_order_ig)
    ImageView detailsEntrepotOrderIg;
    @Bind(R.id.details_entrepot_liner)
    LinearLayout detailsEntrepotLiner;
    /**
     * Parsed once when the class loads and applied to the label and date of every stage that the
     * history reaches, marking it as done.
     */
    private static final int highlightColor = Color.parseColor("#69b91c");
    /**
     * Read in initData from the extra or the URI; it forms the request path and is passed on in
     * the tracking page's callback address.
     */
    private String orderCode;
    private String trackingUrl;
    /**
     * The layout is set and the views bound before super.onCreate, so the bound fields are already
     * filled when the base class's onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The shared header's right-hand image is reused as a phone icon here; its click goes to
        // ElseUtil.getTelTrack through onClick.
        headlineText.setText(getString(R.string.order_tracking_label));
        submitIg.setImageResource(R.mipmap.phone);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        orderCode = intent.getStringExtra("orderCode");
        // No extra means the screen was opened from a URI, for example one ending in
        // ?orderCode=A1, which yields "A1". With neither an extra nor a data URI the method
        // returns early, so no request is made and no stage is filled.
        if (orderCode == null){
            Uri response = intent.getData();
            if (response == null){return;}
            orderCode = response.getQueryParameter("orderCode");
            ElseUtil.printMsg(orderCode,"Url订单详情");
            // CloseActivityClass.webClient runs only on this URI path, not when the code came as
            // an extra.
            CloseActivityClass.webClient(this);
        }
        // The order number is shown before the request, so it appears even if the response fails.
        detailsOrderNoTv.setText(orderCode);
        ElseUtil.printMsg(orderCode, "订单详情");
        // The path appends the code directly, so orderCode "A1" requests
        // "order/historywithdncode/A1".
        BaseHttpUtil.getsuccess(this, "order/historywithdncode/"+orderCode, "查看订单详情", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String response) {
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, response);
                // Only "success" fills the stages and only "failed" goes to the failure handler;
                // any other status leaves the screen unchanged.
                if (ebizEntity.getStatus().equals("success")) {
                    OrderDetails orderDetailsEntity = DataFactory.getJsonEntityDate(ebizEntity.getData(), OrderDetails.class);
                    historyList = orderDetailsEntity.getHistory();
                    tpmIdList = orderDetailsEntity.getTpmID();
                    // Entries are applied in list order and every step overwrites the status
                    // label, so the label ends up showing the last matching entry. For codes [30,
                    // 40, 70] the label shows the 70 text, the map button is visible and the track
                    // list is filled; a later 80 entry hides the map button again.
                    for (int i = 0;i<historyList.size();i++){
                    switch (historyList.get(i).getOrderStatus()){
                        case 30:
                            showSubmitStep(historyList.get(i));
                            break;
                        case 40:
                            showSucceedStep(historyList.get(i));
                            break;
                        case 50:
                            showEntrepotStep(historyList.get(i));
                            break;
                        case 60:
                            showStockrlStep(historyList.get(i));
                            break;
                        case 70:
                            showReceivingStep(historyList.get(i));
                            // The track list is rebuilt every time a status 70 entry appears, each
                            // time with the full tpmIdList.
                            showTrackList(tpmIdList);
                            break;
                        case 80:
                            showFinishStep(historyList.get(i));
                            break;
                        // Unknown status codes are skipped, leaving their stage unhighlighted.
                        default:
                            break;
                    }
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

    /**
     * Both this annotation and the listeners set in the binder route clicks here, and each case is
     * chosen by the clicked view's id.
     */
    @OnClick({R.id.back_ig, R.id.submit_ig, R.id.details_mapButton_btn,R.id.details_track_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ig:
                finish();
                break;
            case R.id.submit_ig:
                ElseUtil.getTelTrack(this);
                break;
            case R.id.details_mapButton_btn:
                // The map screen gets the order code of the first history entry, not the orderCode
                // field, so historyList must already have been filled by a successful response.
                if (historyList.get(0).getOrderCode() != null){
                    Intent intent = new Intent(this, MapActivity.class);
                    intent.putExtra("orderCode", historyList.get(0).getOrderCode());
                    startActivity(intent);
                }

                break;
            case R.id.details_track_btn:
                ElseUtil.imgDialog(this);
                break;

        }
    }

    /**
     * 提交步骤
     */
    private void showSubmitStep(OrderDetails.HistoryBean historyBean) {
        // The submit stage shows only the time; unlike the later stages, it does not replace its
        // label with the event text.
        detailsDateSubmitTv.setText(historyBean.getOrderHistoryTime());
        detailsSubmitTv.setTextColor(highlightColor);
        detailsSubmitIg.setImageResource(R.mipmap.circle);
        detailsDateSubmitTv.setTextColor(highlightColor);
        detailsStateTv.setText("待付款");
    }

    /**
     * 成功步骤
     */
    private void showSucceedStep(OrderDetails.HistoryBean historyBean) {
        detailsSucceedTv.setTextColor(highlightColor);
        detailsSucceedTv.setText(historyBean.getEvent());
        detailsSucceedIg.setImageResource(R.mipmap.circle);
        detailsDateSucceedTv.setTextColor(highlightColor);
        detailsDateSucceedTv.setText(historyBean.getOrderHistoryTime());
        detailsStateTv.setText("待发货");
    }
    /**
     * 入库步骤
     */
    private void showEntrepotStep(OrderDetails.HistoryBean historyBean) {
        // Only this stage makes its container visible before highlighting it; the other stages'
        // containers keep whatever visibility the layout gives them.
        detailsEntrepotLiner.setVisibility(View.VISIBLE);
        detailsEntrepotTv.setTextColor(highlightColor);
        detailsEntrepotTv.setText(historyBean.getEvent());
        detailsEntrepotIg.setImageResource(R.mipmap.circle);
        detailsDateEntrepotTv.setTextColor(highlightColor);
        detailsDateEntrepotTv.setText(historyBean.getOrderHistoryTime());
        detailsStateTv.setText("待发货");
    }
    /**
     * 出库步骤
     */
    private void showStockrlStep(OrderDetails.HistoryBean historyBean) {
        detailsStockrlTv.setTextColor(highlightColor);
        detailsStockrlTv.setText(historyBean.getEvent());
        detailsStockrlIg.setImageResource(R.mipmap.circle);
        detailsDateStockrlTv.setTextColor(highlightColor);
        detailsDateStockrlTv.setText(historyBean.getOrderHistoryTime());
        detailsStateTv.setText("商品出库");
    }

    /**
     * 已发货步骤
     */
    private void showReceivingStep(OrderDetails.HistoryBean historyBean) {
        detailsReceivingTv.setTextColor(highlightColor);
        detailsReceivingTv.setText(historyBean.getEvent());
        detailsReceivingIg.setImageResource(R.mipmap.circle);
        detailsStateTv.setText("待收货");
        // The map button becomes visible once the order reaches status 70, letting onClick open
        // MapActivity.
        detailsMapButtonBtn.setVisibility(View.VISIBLE);
        detailsDateReceivingTv.setText(historyBean.getOrderHistoryTime());
        detailsDateReceivingTv.setTextColor(highlightColor);

    }

    /**
     * 已完成步骤
     */
    private void showFinishStep(OrderDetails.HistoryBean historyBean) {
        detailsFinishTv.setTextColor(highlightColor);
        detailsFinishTv.setText(historyBean.getEvent());
        detailsFinishIg.setImageResource(R.mipmap.circle);
        detailsDateFinishTv.setTextColor(highlightColor);
        detailsDateFinishTv.setText(historyBean.getOrderHistoryTime());
        // Hides the map button again, so when an 80 entry follows a 70 entry in the list the
        // finished order no longer offers the map.
        detailsMapButtonBtn.setVisibility(View.GONE);
        detailsStateTv.setText("已完成");
    }


    /**
     * 显示物流
     */
    private void showTrackList(final List<OrderDetails.TpmIDBean> trackList) {
        // A new adapter is created on each call and replaces any earlier one, so the list always
        // shows the list passed in last.
        OrderTrackListAdapter orderTrackListAdapter = new OrderTrackListAdapter(trackList, this);
        detailsTrackList.setAdapter(orderTrackListAdapter);
        detailsTrackList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tracking code must be non-null, not the literal text "null" and not empty;
                // taps on any other entry are ignored.
                if (trackList.get(position).getDnCode() != null && !trackList.get(position).getDnCode().equals("null")&&!"".equals(trackList.get(position).getDnCode())) {
                    // The partner name and tracking code are appended as query values; partner
                    // "sf" and code "123" give ORDER_TRACKING followed by "type=sf&postid=123".
                    trackingUrl = RequestPath.ORDER_TRACKING + "type=" + trackList.get(position).getDnPartnerName() + "&postid=" + trackList.get(position).getDnCode();
                    Intent intent = new Intent(OrderTrackingActivity.this, TrackingWebActivity.class);
                    // The callbackurl carries this order's code in the same "orderCode" query
                    // parameter that initData reads from an incoming URI.
                    intent.putExtra("loadUrl", trackingUrl+"&callbackurl=trackingapp://main?orderCode="+orderCode);
                    intent.putExtra("orderCode",orderCode);
                    startActivity(intent);
                    // This screen closes right after the web page starts, so pressing back from
                    // the tracking page does not return here.
                    finish();
                }

            }
        });

    }
}
