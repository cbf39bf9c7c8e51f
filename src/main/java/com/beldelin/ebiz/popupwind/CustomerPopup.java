package com.beldelin.ebiz.popupwind;

import android.app.Activity;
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
 * The total shown swaps its old freight for that one, so a chosen coupon stays deducted; both are
 * written as AffirmOrderActivity writes them ("¥12.00", freight "¥2.00元").
 */
public class CustomerPopup extends PopupWindow implements OnClickListener {
	private Activity context;
	private TextView deliveryServiceTv, bottomCountTv, freightTv;
	private String deliveryCostAmt;// 地址运费

	public CustomerPopup(Activity context, TextView deliveryServiceTv, TextView bottomCountTv,
			TextView freightTv, String deliveryCostAmt) {
		super(context);
		this.context = context;
		this.deliveryServiceTv = deliveryServiceTv;
		this.bottomCountTv = bottomCountTv;
		this.freightTv = freightTv;
		this.deliveryCostAmt = deliveryCostAmt;
		initView();
	}

	private void initView() {
		View view = LayoutInflater.from(context).inflate(R.layout.popup_customer, null);
		view.findViewById(R.id.customer_delivery).setOnClickListener(this);
		view.findViewById(R.id.customer_pickup).setOnClickListener(this);
		view.findViewById(R.id.customer_cancel).setOnClickListener(this);

		ElseUtil.setDimmedPopup(this, view, ViewGroup.LayoutParams.MATCH_PARENT);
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
		double total = amount(bottomCountTv) - amount(freightTv) + freight;
		deliveryServiceTv.setText(context.getString(mode));
		freightTv.setText("\u00a5" + ElseUtil.reserveDate(freight) + "元");
		bottomCountTv.setText("\u00a5" + ElseUtil.reserveDate(total));
	}

	/** The amount a view shows, without "¥" and "元"; none counts as 0. */
	private static double amount(TextView view) {
		String text = view.getText().toString().replace("\u00a5", "").replace("元", "").trim();
		return text.isEmpty() ? 0 : Double.valueOf(text);
	}
}
