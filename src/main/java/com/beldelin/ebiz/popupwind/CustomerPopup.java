package com.beldelin.ebiz.popupwind;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.util.ElseUtil;

/**
 * Delivery mode popup of the order screen. Delivery writes R.string.delivery_service and the
 * address's delivery cost as freight; self-pickup writes R.string.customer_call and freight 0.
 * The total becomes the goods total plus that freight, written as AffirmOrderActivity writes it
 * ("¥12.00", freight "¥2.00元").
 */
public class CustomerPopup extends PopupWindow implements OnClickListener {
	private Activity context;
	private TextView deliveryServiceTv, bottomCountTv, freightTv;
	private String orderNumber;// 商品总额，不带¥
	private String deliveryCostAmt;// 地址运费

	public CustomerPopup(Activity context, TextView deliveryServiceTv, TextView bottomCountTv,
			String orderNumber, TextView freightTv, String deliveryCostAmt) {
		super(context);
		this.context = context;
		this.deliveryServiceTv = deliveryServiceTv;
		this.bottomCountTv = bottomCountTv;
		this.orderNumber = orderNumber;
		this.freightTv = freightTv;
		this.deliveryCostAmt = deliveryCostAmt;
		initView();
	}

	private void initView() {
		View view = LayoutInflater.from(context).inflate(R.layout.popup_customer, null);
		view.findViewById(R.id.customer_delivery).setOnClickListener(this);
		view.findViewById(R.id.customer_pickup).setOnClickListener(this);
		view.findViewById(R.id.customer_cancel).setOnClickListener(this);

		this.setContentView(view);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.customer_delivery:
			// A missing cost, or -1 (the address has no freight template, which loadAddress
			// already reports), counts as no freight.
			double cost = deliveryCostAmt == null ? 0 : Math.max(0, Double.valueOf(deliveryCostAmt));
			choose(R.string.delivery_service, cost);
			break;
		case R.id.customer_pickup:
			choose(R.string.customer_call, 0);
			break;
		default:
			break;
		}
		dismiss();
	}

	private void choose(int mode, double freight) {
		deliveryServiceTv.setText(context.getString(mode));
		freightTv.setText("\u00a5" + ElseUtil.reserveDate(freight) + "元");
		bottomCountTv.setText("\u00a5" + ElseUtil.reserveDate(Double.valueOf(orderNumber) + freight));
	}
}
