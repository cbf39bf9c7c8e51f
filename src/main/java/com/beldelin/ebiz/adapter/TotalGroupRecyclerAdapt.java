/*
 * Shows each OrderDetail as a product image in a RecyclerView row and opens the product detail
 * screen when the image is tapped. Creating a holder inflates server_horizontial_item. Binding
 * attaches the click handler, then loads the image from a URL built from the item code. The detail
 * intent carries the item ID as a string under "categoryID" and the item price under "price", the
 * same keys RecentPurchaseAdapter uses.
 */
package com.beldelin.ebiz.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.activity.DescriptionActivity;
import com.beldelin.ebiz.entity.OrderDetail;
import com.beldelin.ebiz.util.ElseUtil;

import java.util.List;

public class TotalGroupRecyclerAdapt extends RecyclerView.Adapter
{
	private Context context;

	private List<OrderDetail> details;

	private LayoutInflater inflater;

	public TotalGroupRecyclerAdapt(Context context, List<OrderDetail> details)
	{
		this.context = context;

		this.details = details;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Overwritten each time a holder is created; binding uses the holder argument instead.
	 */
	private ViewHolder viewHolder;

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
		// details must be non-null, since its size is the row count.
		return details.size();
	}

	public ViewHolder newViewHolder(ViewGroup parent, int viewType)
	{
		// Passing false for attachToRoot leaves attaching to the RecyclerView, while parent still
		// supplies layout params.
		View convertView = inflater.inflate(R.layout.server_horizontial_item, parent, false);

		viewHolder = new ViewHolder(convertView);
		return viewHolder;
	}

	public void bindViewHolder(ViewHolder holder, final int position)
	{
		holder.serverImage.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The position is fixed at bind time, so the tap reads whichever detail sits at
				// that index when clicked.
				Intent intent = new Intent(context, DescriptionActivity.class);

				com.beldelin.ebiz.util.ElseUtil.printMsg("查看商品详情",""+details.get(position).getItemID());

				intent.putExtra("categoryID", ""+details.get(position).getItemID());

				intent.putExtra("price", details.get(position).getItemPrice());

				context.startActivity(intent);
			}
		});

		// The URL comes from ElseUtil.itemImg applied to the item code, and the image is loaded
		// into this row's view.
		ElseUtil.getImag(ElseUtil.itemImg(details.get(position).getItemCode()), holder.serverImage);
	}

	static class ViewHolder extends RecyclerView.ViewHolder
	{
		@Bind(R.id.server_list_hor_ig)
		ImageView serverImage;

		public ViewHolder(View itemView)
		{
			super(itemView);

			ButterKnife.bind(this, itemView);
		}
	}
}
