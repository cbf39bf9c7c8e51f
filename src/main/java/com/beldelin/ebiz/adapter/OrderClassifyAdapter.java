/*
 * Binds a list of orders into order_listitem_total rows, showing each order's status label,
 * payment method, total, line items and action buttons whose text and behaviour depend on the
 * order status code. getView fills the shared holder field first, and setPaymentIcon and
 * setButtonsVisibility then act on that same holder, so they only make sense while a row is being
 * bound. Button taps open detail, tracking, payment, evaluation or cancel screens, or send a GET
 * through BaseHttpUtil. On a "success" reply the order is removed from the list and the adapter
 * refreshes. The constructor keeps the caller's list reference, so those removals change the
 * caller's list too.
 */
package com.beldelin.ebiz.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.activity.CancelActicity;
import com.beldelin.ebiz.activity.CashierDeskActivity;
import com.beldelin.ebiz.activity.ExampleApplication;
import com.beldelin.ebiz.activity.OrderDetailsActivity;
import com.beldelin.ebiz.activity.OrderEvaluationActivity;
import com.beldelin.ebiz.activity.OrderSingleEvaluationActivity;
import com.beldelin.ebiz.activity.OrderTrackingActivity;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.OrderDetail;
import com.beldelin.ebiz.entity.OrderQuery;
import com.beldelin.ebiz.entity.Reason;
import com.beldelin.ebiz.entity.ReturnMsg;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.EbizDialog;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.util.StaticTextUtil;
import com.beldelin.ebiz.view.MyListView;
import com.beldelin.ebiz.view.Price_TextView;

import java.util.ArrayList;
import java.util.List;

public class OrderClassifyAdapter extends BaseAdapter {

    /**
     * The caller's list, used as is; action callbacks remove entries from it by object, not by
     * index.
     */
    private List<OrderQuery> orders;
    private LayoutInflater inflater;
    /**
     * Line items of the row bound most recently; overwritten on every getView call and handed to
     * whichever item adapter the row uses.
     */
    private List<OrderDetail> orderDetails;
    private Activity activity;
    /**
     * Used as the logistics or return button label, as the confirm dialog text and as the label
     * passed with the cancel request.
     */
    private String cancelText = "取消订单";
    private String confirmText="确认收货";
    /**
     * Request code for the single-item evaluation screen opened after receipt is confirmed; it
     * matches the literal 1 used for the cashier desk screen.
     */
    private final int type=1;

    /**
     * Puts the payment icon to the left of the pay method text and sets the return button's
     * visibility, both on the shared holder. Bounds are set first because setCompoundDrawables
     * needs drawables that already have bounds. The visibility set here is replaced later in
     * getView whenever the order status matches one of the status branches.
     */
    private void setPaymentIcon(int drawableResource, int visibility) {
        Drawable sdr = ContextCompat.getDrawable(ExampleApplication.getAppContext(), drawableResource);
        assert sdr != null;
        sdr.setBounds(0, 0, sdr.getMinimumWidth(), sdr.getMinimumHeight());
        holder.payMethod.setCompoundDrawables(sdr, null, null, null);
        holder.returnButton.setVisibility(visibility);
    }

    //定一个显示空数据时的视图.
    private LinearLayout emptyView;

    /**
     * Keeps the caller's list reference rather than a copy, along with the view that is shown or
     * hidden depending on whether orders exist.
     */
    public OrderClassifyAdapter(Activity activity, List<OrderQuery> orders, LinearLayout pEmptyView) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.orders = orders;
        emptyView = pEmptyView;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row IDs are positions, so an order's ID changes after an earlier order is removed.
        return position;
    }

    /**
     * Holder of the row currently being bound. getView, setPaymentIcon and setButtonsVisibility
     * share it, and the return button's click handler reads it again when tapped.
     */
    private ViewHolder holder;
    private static class ViewHolder {
        RecyclerView groupRecycler;
        TextView reference;
        Button confirmButton;//订单待确认，订单待出货，
        TextView groupPay;
        Button returnButton;
        Button logisticsButton;
        LinearLayout checkGone;
        TextView totalAmount;
        TextView total;
        MyListView itemList;
        TextView payMethod;
        Price_TextView totalPrice;
        Button messageButton;
        TextView payTime;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // On first use the row is inflated without a parent and its views are cached in a holder
        // stored as the view's tag; a recycled row gets its holder back from that tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.order_listitem_total, null);
            holder.reference = (TextView) convertView.findViewById(R.id.order_payment_reference);
            holder.groupPay = (TextView) convertView.findViewById(R.id.total_group_pay);
            holder.returnButton = (Button) convertView.findViewById(R.id.order_total_btn_return);
            holder.logisticsButton = (Button) convertView.findViewById(R.id.order_total_btn_logistics);
            holder.checkGone = (LinearLayout) convertView.findViewById(R.id.order_check_gone);
            holder.totalAmount = (TextView) convertView.findViewById(R.id.order_payment_total_amount);
            holder.total = (TextView) convertView.findViewById(R.id.order_payment_total);
            holder.itemList = (MyListView) convertView.findViewById(R.id.order_payment_total_mylistview);
            holder.payMethod = (TextView) convertView.findViewById(R.id.order_listitem_total_tv_paymethod);
            holder.totalPrice = (Price_TextView) convertView.findViewById(R.id.order_payment_total_price);
            holder.messageButton = (Button) convertView.findViewById(R.id.order_total_btn_msg);
            holder.confirmButton = (Button) convertView.findViewById(R.id.order_total_btn_cf);
            holder.groupRecycler = (RecyclerView) convertView.findViewById(R.id.order_group_recycler);
            holder.payTime = (TextView) convertView.findViewById(R.id.order_payment_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The empty view sits outside the list and is toggled from the list size each time a row
        // binds.
        if (orders.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        // When the StaticTextUtil flag is set, the total price and amount views are hidden for
        // this row.
        if (StaticTextUtil.isPaymentBool()) {
            holder.totalPrice.setVisibility(View.GONE);
            holder.totalAmount.setVisibility(View.GONE);
        }

        // Payment types 100 and 300 show the order's dictionary name with an icon chosen by
        // payment method code. Codes 100 and 110 share one icon and 200 and 210 another, and all
        // four keep the return button visible. Code 500 and any other code get the remit icon and
        // hide the return button. Payment type 200 shows the offline-payment text with no icon.
        if (orders.get(position).getPaymenTypeCode()==100||orders.get(position).getPaymenTypeCode()==300) {
            holder.payMethod.setText(orders.get(position).getDicName());
            ElseUtil.printMsg(orders.get(position).getDicName() + "=" + position + "==" + orders.get(position).getPaymentMethodCode(), "付款样式");
            switch (orders.get(position).getPaymentMethodCode()) {
                case 100:
                    setPaymentIcon(R.mipmap.zhifubao_06, View.VISIBLE);
                    break;
                case 200:
                    setPaymentIcon(R.mipmap.weixin_03, View.VISIBLE);
                    break;
                case 210:
                    setPaymentIcon(R.mipmap.weixin_03, View.VISIBLE);
                    break;
                case 110:
                    setPaymentIcon(R.mipmap.zhifubao_06, View.VISIBLE);
                    break;
                case 500:
                    setPaymentIcon(R.mipmap.remit, View.GONE);
                    break;
                default:
                    setPaymentIcon(R.mipmap.remit, View.GONE);
                    break;
            }
        } else if (orders.get(position).getPaymenTypeCode() == 200) {
            holder.payMethod.setText(activity.getString(R.string.offline_payment));
            holder.payMethod.setCompoundDrawables(null,null,null,null);
        }
        // Status branches run after the payment block, so their return-button visibility wins. For
        // example, payment type 300 with method 100 first shows the return button, then status 30
        // hides it again. Status 10 shows only the detail button and the checkGone area, under the
        // audit label.
        if (orders.get(position).getStatus() == 10) {//审核中
            holder.confirmButton.setVisibility(View.GONE);
            setButtonsVisibility(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
            holder.groupPay.setText(activity.getString(R.string.audit));
            holder.messageButton.setText("订单详情");
        } else if (orders.get(position).getStatus() == 30) {//待付款
            // Status 30 makes the return button the pay button and the logistics button the cancel
            // button. The pay button is hidden again for payment types 200 and 300.
            setButtonsVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
            if (orders.get(position).getPaymenTypeCode()==200||orders.get(position).getPaymenTypeCode()==300) {
                holder.returnButton.setVisibility(View.GONE);
            }
            holder.groupPay.setText(activity.getString(R.string.obligation));
            holder.logisticsButton.setText(cancelText);
            holder.returnButton.setText("付款");
            holder.messageButton.setText("订单详情");
            holder.confirmButton.setVisibility(View.GONE);

        } else if (orders.get(position).getStatus() == 40 || orders.get(position).getStatus() == 46 || orders.get(position).getStatus() == 50 || orders.get(position).getStatus() == 60) {//待拣货
            // Statuses 40, 46, 50 and 60 share the to-send label and hide the return button. The
            // confirm button appears only when parentOrderID is neither 0 nor 1: an ID of 0 hides
            // it, and an ID of 5 shows it.
            setButtonsVisibility(View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
            holder.groupPay.setText(activity.getString(R.string.toSend));
            holder.logisticsButton.setText("查看物流");
            holder.returnButton.setText(cancelText);
            holder.messageButton.setText("订单详情");
            ElseUtil.printMsg(orders.get(position).getParentOrderID() + "", "getParentOrderID");
            if (orders.get(position).getParentOrderID() == 0 || orders.get(position).getParentOrderID() == 1) {
                holder.confirmButton.setVisibility(View.GONE);
            } else {
                holder.confirmButton.setVisibility(View.VISIBLE);
            }

        } else if (orders.get(position).getStatus() == 70) {//已发货
            // Status 70 shows every button. The return button becomes confirm-receipt, and the
            // confirm button follows the same parentOrderID rule as above.
            setButtonsVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
            holder.groupPay.setText(activity.getString(R.string.forGoods));
            holder.logisticsButton.setText("查看物流");
            holder.returnButton.setText(confirmText);
            holder.messageButton.setText("订单详情");
            if (orders.get(position).getParentOrderID() == 0 || orders.get(position).getParentOrderID() == 1) {
                holder.confirmButton.setVisibility(View.GONE);
            } else {
                holder.confirmButton.setVisibility(View.VISIBLE);
            }

        } else if (orders.get(position).getStatus() == 80) {//已完成/已收货
            // A crmOrderReviewID of 0 gives the haveEvaluation label and hides the evaluate
            // button; any other ID gives the toEvaluate label and leaves the button visible.
            setButtonsVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
            if (orders.get(position).getCrmOrderReviewID() == 0) {//审核ID
                holder.groupPay.setText(activity.getString(R.string.haveEvaluation));
                holder.returnButton.setVisibility(View.GONE);
            } else {
                holder.groupPay.setText(activity.getString(R.string.toEvaluate));
            }
            holder.logisticsButton.setText("查看物流");
            holder.returnButton.setText("评价");
            holder.messageButton.setText("订单详情");
        } else if (orders.get(position).getStatus() == 0) {//已取消
            // Status 0 hides the logistics, return, message and confirm buttons and leaves only
            // the checkGone area visible.
            setButtonsVisibility(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE);
            holder.groupPay.setText(activity.getString(R.string.canceled));
            holder.confirmButton.setVisibility(View.GONE);

        }
        holder.payTime.setText(activity.getString(R.string.time) + orders.get(position).getCreatedDate());
        holder.reference.setText(activity.getString(R.string.order_reference) + orders.get(position).getOrderCode());
        holder.totalAmount.setText("¥" + ElseUtil.reserveDate(orders.get(position).getTotalAmount()));
        // The item count comes straight from the detail list, so the list must be non-null; three
        // items give "共3件商品".
        orderDetails = orders.get(position).getOrderDetail();
        holder.total.setText("共" + orderDetails.size() + "件商品");

        // Fewer than two items, including none, use the vertical MyListView, and two or more use a
        // horizontal RecyclerView. The unused view is hidden so a recycled row never shows both. A
        // new adapter is created on every bind.
        if (orderDetails.size() < 2) {
            TotalOrderAdapter adapter = new TotalOrderAdapter(orderDetails, activity);
            holder.itemList.setAdapter(adapter);
            holder.groupRecycler.setVisibility(View.GONE);
            holder.itemList.setVisibility(View.VISIBLE);
        } else {
            holder.groupRecycler.setVisibility(View.VISIBLE);
            holder.itemList.setVisibility(View.GONE);
            LinearLayoutManager manager = new LinearLayoutManager(activity);
            holder.groupRecycler.setLayoutManager(manager);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            TotalGroupRecyclerAdapt adapt = new TotalGroupRecyclerAdapt(activity, orderDetails);
            holder.groupRecycler.setAdapter(adapt);
        }
        // Listeners are set again on every bind and capture position, so they look up
        // orders.get(position) when tapped, not when bound. This button opens OrderDetailsActivity
        // with the order's parentOrderID as orderID and parentOrderID 0. Cancelled orders (status
        // 0) ignore the tap.
        holder.messageButton.setOnClickListener(new View.OnClickListener() {//订单详情界面
            @Override
            public void onClick(View v) {
                if (orders.get(position).getStatus() != 0) {
                    Intent intent = new Intent(activity, OrderDetailsActivity.class);
                    intent.putExtra("order_code", orders.get(position).getOrderCode());
                    intent.putExtra("orderID", orders.get(position).getParentOrderID());
                    intent.putExtra("parentOrderID", 0);
                    activity.startActivity(intent);
                }
            }
        });

        // Same as the detail button but passes parentOrderID 1.
        holder.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orders.get(position).getStatus() != 0) {
                    Intent intent = new Intent(activity, OrderDetailsActivity.class);
                    intent.putExtra("order_code", orders.get(position).getOrderCode());
                    intent.putExtra("orderID", orders.get(position).getParentOrderID());
                    intent.putExtra("parentOrderID", 1);
                    activity.startActivity(intent);
                }
            }
        });

        // Status 30 asks for confirmation and then sends GET cancelOrder/<orderCode>. Statuses 40,
        // 60, 70 and 80 open tracking with the first line item's code, so the order needs at least
        // one item. Statuses 46 and 50 match neither branch, so a tap does nothing.
        holder.logisticsButton.setOnClickListener(new View.OnClickListener() {//如果是取消订单
            @Override
            public void onClick(View v) {
                if (orders.get(position).getStatus() == 30) {//取消订单
                    new EbizDialog(activity, cancelText, new EbizDialog.ConfirmListener() {
                        @Override
                        public void confirm() {
                            // The order object is captured before the request so that
                            // remove(order) drops that same object even if positions shift before
                            // the reply arrives.
                            final OrderQuery order = orders.get(position);
                            BaseHttpUtil.getsuccess(activity, "cancelOrder/" + order.getOrderCode(), cancelText, new BaseHttpUtil.OnRequestSuccesstListener() {
                                @Override
                                public void onRequesSuccess(String successful) {
                                    EbizEntity ebizEntity1 = DataFactory.getInstanceByJson(EbizEntity.class, successful);
                                    // Only "success" removes the row and shows the server message.
                                    // "failed" goes to DataFactory's failure handling, and any
                                    // other status is ignored.
                                    if (ebizEntity1.getStatus().equals("success")) {
                                        ReturnMsg msg = DataFactory.getJsonEntityDate(ebizEntity1.getData(), ReturnMsg.class);
                                        ElseUtil.showToast(activity, msg.getMessage());
                                        orders.remove(order);
                                        notifyDataSetChanged();

                                    } else if (ebizEntity1.getStatus().equals("failed")) {
                                        DataFactory.getJsonDateFailed(ebizEntity1);
                                    }
                                }
                            });
                        }
                    }, new EbizDialog.CancelListener() {
                        @Override
                        public void cancel() {

                        }
                    }).show();

                } else if (orders.get(position).getStatus() == 70 || orders.get(position).getStatus() == 40 || orders.get(position).getStatus() == 60 || orders.get(position).getStatus() == 70 || orders.get(position).getStatus() == 80) {
                    Intent intent = new Intent(activity, OrderTrackingActivity.class);
                    intent.putExtra("orderCode", orders.get(position).getOrderCode());
                    intent.putExtra("ItemCode", orders.get(position).getOrderDetail().get(0).getItemCode());
                    activity.startActivity(intent);
                }
            }
        });

        // The action depends on status: 30 pays, 70 confirms receipt, 80 opens evaluation, and 40
        // or 60 starts cancellation.
        holder.returnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ElseUtil.printMsg(orders.get(position).getDicName(), "付款");
                ElseUtil.printMsg(holder.payMethod.getText().toString(), "付款");
                if (orders.get(position).getStatus() == 30) {
                    // Orders whose dictionary name contains the telegraphic-transfer string only
                    // log a message. Other orders open CashierDeskActivity with show=1 and request
                    // code 1.
                    if (orders.get(position).getDicName().contains(activity.getString(R.string.telegraphicTransfer))) {
                        ElseUtil.printMsg("电汇订单不能付款", "电汇");
                    } else {
                        Intent intent = new Intent(activity, CashierDeskActivity.class);//付款界面
                        intent.putExtra("orderCode", orders.get(position).getOrderCode());
                        intent.putExtra("show", 1);
                        activity.startActivityForResult(intent, 1);
                        ElseUtil.printMsg(orders.get(position).getOrderCode(), "付款路径");
                    }

                } else if (orders.get(position).getStatus() == 70) {//确认收货
                    // After a successful confirmation, the single evaluation screen opens for a
                    // result with request code type (1), and the order is removed from this list.
                    new EbizDialog(activity, confirmText, new EbizDialog.ConfirmListener() {
                        @Override
                        public void confirm() {
                            final OrderQuery order = orders.get(position);
                            BaseHttpUtil.getsuccess(activity, "confirmOrderCode/" + order.getOrderCode(), confirmText, new BaseHttpUtil.OnRequestSuccesstListener() {
                                @Override
                                public void onRequesSuccess(String successful) {
                                    EbizEntity ebizEntity1 = DataFactory.getInstanceByJson(EbizEntity.class, successful);
                                    if (ebizEntity1.getStatus().equals("success")) {
                                        ReturnMsg msg = DataFactory.getJsonEntityDate(ebizEntity1.getData(), ReturnMsg.class);
                                        ElseUtil.showToast(activity, msg.getMessage());
                                        Intent intent = new Intent(activity, OrderSingleEvaluationActivity.class);
                                        intent.putExtra("orderCode", order.getOrderCode());
                                        activity.startActivityForResult(intent,type);
                                        orders.remove(order);
                                        notifyDataSetChanged();
                                    } else if (ebizEntity1.getStatus().equals("failed")) {
                                        DataFactory.getJsonDateFailed(ebizEntity1);
                                    }
                                }
                            });
                        }
                    }, new EbizDialog.CancelListener() {
                        @Override
                        public void cancel() {
                        }
                    }).show();
                } else if (orders.get(position).getStatus() == 80) {//进入评论界面
                    Intent eIntent = new Intent(activity, OrderEvaluationActivity.class);
                    eIntent.putExtra("orderCode", orders.get(position).getOrderCode());
                    activity.startActivity(eIntent);
                } else if (orders.get(position).getStatus() == 40 || orders.get(position).getStatus() == 60) {//取消原因
                    // Fetches the cancel reasons and passes them as a Serializable list under
                    // "cause", with the order code, to CancelActicity for result 2020. The order
                    // is removed from the list as soon as that screen is launched, before any
                    // result comes back.
                    final OrderQuery order = orders.get(position);
                    BaseHttpUtil.getsuccess(activity, "cancelOrder/cause", "取消原因", new BaseHttpUtil.OnRequestSuccesstListener() {
                        @Override
                        public void onRequesSuccess(String successful) {
                            EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, successful);
                            if (ebizEntity.getStatus().equals("success")) {
                                ArrayList<Reason> reason = DataFactory.getJsonDate(ebizEntity.getData(), Reason[].class);
                                Intent intent = new Intent();
                                intent.setClass(activity, CancelActicity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("cause", reason);//传递List数据
                                bundle.putString("orderCode", order.getOrderCode());
                                intent.putExtras(bundle);
                                activity.startActivityForResult(intent,2020);
                                orders.remove(order);
                                notifyDataSetChanged();
                            } else if (ebizEntity.getStatus().equals("failed")) {
                                DataFactory.getJsonDateFailed(ebizEntity);
                            }
                        }
                    });

                }
            }
        });

        return convertView;
    }

    /**
     * Applies the given visibilities to the logistics, return and message buttons and to the
     * checkGone area of the shared holder. Each status branch sets the confirm button itself.
     */
    private void setButtonsVisibility(int logisticsButtonVisibility,int returnButtonVisibility,int messageButtonVisibility,int confirmButtonVisibility,int checkGoneVisibility) {
        holder.logisticsButton.setVisibility(logisticsButtonVisibility);
        holder.returnButton.setVisibility(returnButtonVisibility);
        holder.messageButton.setVisibility(messageButtonVisibility);
        holder.checkGone.setVisibility(checkGoneVisibility);
    }
}
