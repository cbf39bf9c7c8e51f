/*
 * Builds a full-width popup that lists four sort choices. All four send their clicks to one
 * listener passed in by the caller, which tells them apart by view id. The layout is inflated and
 * handed to ElseUtil.setDimmedPopup before any listeners are attached. Choosing an option does not
 * dismiss the popup here; only a lift above the panel does.
 */
package com.beldelin.ebiz.popupwind;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.view.PriceGONE_Texview;

public class SortPopupwind extends PopupWindow {
	private Activity context;
	private View sortView;// 主要控件

	private TextView popuDefaultSort;// 默认排序
	private TextView popuSalesRanking;// 销量排行
	private PriceGONE_Texview popuPriceFromHighToLow;// 价格由高到低
	private PriceGONE_Texview popuPriceFromLowToHigh;// 价格由低到高
	/**
	 * This listener is shared by all four options, so the caller's onClick must switch on the
	 * clicked view's id.
	 */
	private OnClickListener clickListener;

	public SortPopupwind(Activity context, OnClickListener clickListener) {
		super(context);
		this.context = context;
		this.clickListener = clickListener;
		initView();
		setDate();
	}

	private void initView() {
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		sortView = mInflater.inflate(R.layout.popupwind_sort, null);

		popuDefaultSort = (TextView) sortView.findViewById(R.id.popu_defaultSort);
		popuSalesRanking = (TextView) sortView
				.findViewById(R.id.popu_salesRanking);
		popuPriceFromHighToLow = (PriceGONE_Texview) sortView
				.findViewById(R.id.popu_priceFromHighToLow);
		popuPriceFromLowToHigh = (PriceGONE_Texview) sortView
				.findViewById(R.id.popu_priceFromLowToHigh);

		// This class has no setContentView call of its own; the inflated view and the MATCH_PARENT
		// width are passed to ElseUtil.setDimmedPopup instead.
		ElseUtil.setDimmedPopup(this, sortView, ViewGroup.LayoutParams.MATCH_PARENT);

	}

	private void setDate() {
		// sortView添加OnTouchListener监听判断获取触屏位置,如果在选择框外面则销毁弹出框
		sortView.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				int panelTop = sortView.findViewById(R.id.popu_sort).getTop();
				int touchY = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// With a panel top of 300, a lift at y=100 dismisses the popup and a lift at
					// y=350 does nothing. True is returned so the root view consumes all touches.
					if (touchY < panelTop) {
						dismiss();
					}
				}
				return true;
			}
		});
		popuDefaultSort.setOnClickListener(clickListener);
		popuSalesRanking.setOnClickListener(clickListener);
		popuPriceFromHighToLow.setOnClickListener(clickListener);
		popuPriceFromLowToHigh.setOnClickListener(clickListener);
	}
}
