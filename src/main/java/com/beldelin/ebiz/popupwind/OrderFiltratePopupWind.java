package com.beldelin.ebiz.popupwind;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.util.ElseUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * Date-range filter of the order list. Two pickers give the start and end date; every change is
 * reported to the OrderFiltrate listener, and the opening range (today to today) is reported at
 * once, so OK always has a range. The exit, clear and OK buttons go to the caller's click listener.
 */
public class OrderFiltratePopupWind extends PopupWindow implements DatePicker.OnDateChangedListener {

	public interface OrderFiltrate {
		void orderFiltrateOnCheckItem(Date start, Date end);
	}

	private OrderFiltrate checkListener;
	private DatePicker startPicker, endPicker;

	public OrderFiltratePopupWind(Activity context, OrderFiltrate checkListener, OnClickListener clickListener) {
		super(context);
		this.checkListener = checkListener;
		View view = LayoutInflater.from(context).inflate(R.layout.popup_order_filtrate, null);
		startPicker = (DatePicker) view.findViewById(R.id.order_filtrate_start);
		endPicker = (DatePicker) view.findViewById(R.id.order_filtrate_end);
		view.findViewById(R.id.order_filtrate_exit).setOnClickListener(clickListener);
		view.findViewById(R.id.order_filtrate_clear).setOnClickListener(clickListener);
		view.findViewById(R.id.order_filtrate_ok).setOnClickListener(clickListener);

		Calendar today = Calendar.getInstance();
		startPicker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), this);
		endPicker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), this);

		ElseUtil.setDimmedPopup(this, view, ViewGroup.LayoutParams.MATCH_PARENT);
		report();
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		report();
	}

	private void report() {
		checkListener.orderFiltrateOnCheckItem(dateOf(startPicker), dateOf(endPicker));
	}

	private static Date dateOf(DatePicker picker) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
		return calendar.getTime();
	}
}
