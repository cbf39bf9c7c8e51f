/*
 * Shows payment methods as buttons inside a PaymentPopup, one row per TypeMethodBean. The
 * RecyclerView callbacks forward to newViewHolder and bindViewHolder. Tapping a button writes that
 * method's name into the caller's payTypeText and passes its numeric type code, with the same
 * TextView, to ElseUtil.getPayImg. It then dismisses the popup. The list, TextView and popup are
 * kept exactly as the caller passed them.
 */
package com.beldelin.ebiz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.CashierDesk;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.util.PaymentPopup;

import java.util.List;

public class PaymentAdapter extends RecyclerView.Adapter
{
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Holds only the most recently created holder; binding works on the holder passed in, not on
	 * this field.
	 */
	private ViewHolder viewHolder;
	private List<CashierDesk.PayTypeBean.TypeMethodBean> payTypes;
	private TextView payTypeText;
	private PaymentPopup popup;

	public PaymentAdapter(List<CashierDesk.PayTypeBean.TypeMethodBean> payTypes, Context context, TextView payTypeText, PaymentPopup popup)
	{
		this.payTypes = payTypes;

		this.payTypeText=payTypeText;

		this.context = context;

		this.popup = popup;

		inflater = LayoutInflater.from(context);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		return newViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		bindViewHolder((ViewHolder) holder, position);
	}

	@Override
	public int getItemCount()
	{
		// The row count reads payTypes directly, so the list given to the constructor must not be
		// null.
		return payTypes.size();
	}

	public ViewHolder newViewHolder(ViewGroup parent, int viewType)
	{
		// Passing false for attachToRoot lets the RecyclerView attach the row itself, while parent
		// still supplies the layout params.
		View convertView = inflater.inflate(R.layout.payment_item, parent, false);
		viewHolder = new ViewHolder(convertView);

		return viewHolder;
	}

	public void bindViewHolder(ViewHolder holder, final int position)
	{
		holder.alipayButton.setText(payTypes.get(position).getTypeName());
		holder.alipayButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The position is captured at bind time, so the tap reads whatever entry sits at
				// that index when the button is clicked.
				payTypeText.setText(payTypes.get(position).getTypeName());
				// getTypeCode must be a decimal integer string; otherwise Integer.parseInt throws
				// NumberFormatException and the popup is not dismissed.
				ElseUtil.getPayImg(Integer.parseInt(payTypes.get(position).getTypeCode()), payTypeText, context);
				popup.dismiss();
			}
		});
	}

	static class ViewHolder extends RecyclerView.ViewHolder
	{
		@Bind(R.id.payment_popup_btn_alipay)
		Button alipayButton;  //支付类型

		ViewHolder(View convertView)
		{
			super(convertView);
			// Fills alipayButton from convertView, which must happen before bindViewHolder touches
			// the button.
			ButterKnife.bind(this, convertView);
		}
	}
}
