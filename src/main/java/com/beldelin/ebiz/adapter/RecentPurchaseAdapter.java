/*
 * Renders recently bought items as list rows, and each row can open the item's detail screen or
 * add the item to the cart. getView fills a recycled or freshly inflated row from the RecentBuy at
 * that position and attaches two click handlers. The add button first asks the server for the
 * item's units. If more than one unit comes back, an OrderCartPopup opens so the user can choose;
 * otherwise addToCart posts one unit directly. After a successful add, the row's counter in
 * itemCounts goes up and the optional CartShop is notified with the row's image.
 */
package com.beldelin.ebiz.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.activity.DescriptionActivity;
import com.beldelin.ebiz.connector.CartShop;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.RecentBuy;
import com.beldelin.ebiz.entity.UMNameDescription;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.util.OrderCartPopup;
import com.beldelin.ebiz.view.Price_TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecentPurchaseAdapter extends BaseAdapter
{
	private LayoutInflater inflater;

	private Activity activity;

	private ViewHolder viewHolder;

	/**
	 * Row images indexed by list position, so addToCart can hand the matching image to CartShop;
	 * getView pads the list with nulls so any position can be set.
	 */
	private List<ImageView> imageViews;

	private CartShop cartShop;

	private List<RecentBuy> buys;

	private TextView quantityText;

	/**
	 * One map per purchase, holding a "number" string that counts successful cart adds for that
	 * row; it is built with the same size as buys at construction.
	 */
	private List<HashMap<String, String>> itemCounts = null;

	private String actionLabel = "修改删除";

	private Intent intent;

	public RecentPurchaseAdapter(Activity activity, List<RecentBuy> buys, TextView quantityText)
	{
		this.activity = activity;

		this.buys = buys;

		this.quantityText = quantityText;

		inflater = LayoutInflater.from(activity);

		imageViews = new ArrayList<ImageView>();

		itemCounts = new ArrayList<HashMap<String, String>>();

		// Every counter starts at "0"; a null or empty buys leaves itemCounts empty.
		if (buys != null && buys.size() > 0)
		{
			for (int i = 0; i < buys.size(); i++)
			{
				HashMap<String, String> hMap = new HashMap<>();

				hMap.put("number", "0");

				itemCounts.add(hMap);
			}
		}
	}

	/**
	 * 接受购物车的改动通知
	 *
	 * @param cartShop
	 */
	public void setCartShop(CartShop cartShop)
	{
		this.cartShop = cartShop;
	}

	@Override
	public int getCount()
	{
		return buys.size();
	}

	@Override
	public Object getItem(int position)
	{
		return buys.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{

		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.favorite_list, null);

			viewHolder = new ViewHolder(convertView);

			convertView.setTag(viewHolder);

			imageViews.add(viewHolder.itemImage);
		}
		else
		{
			viewHolder = (ViewHolder) convertView.getTag();

			imageViews.add(viewHolder.itemImage);
		}

		// Pads with nulls until index position exists, so set cannot go out of range; for example,
		// size 2 and position 4 add three nulls to reach size 5.
		while (imageViews.size() <= position)
		{
			imageViews.add(null);
		}

		imageViews.set(position, viewHolder.itemImage);

		//预售标识
		if (buys.get(position).getPreSaleFlag() == 1)
		{
			// Only a flag of exactly 1 shows the presale badge; any other value hides it with
			// GONE, so the row gives up that space.
			viewHolder.presellText.setVisibility(View.VISIBLE);
		}
		else
		{
			viewHolder.presellText.setVisibility(View.GONE);
		}

		viewHolder.nameText.setText(buys.get(position).getItemName());

		viewHolder.unitText.setText(activity.getString(R.string.unit) + buys.get(position).getUMName());

		viewHolder.weightText.setText(activity.getString(R.string.weight) + buys.get(position).getGrossWeight() + "kg");

		// The unit price goes through ElseUtil.reserveDate and is prefixed with the currency
		// string resource.
		viewHolder.priceText.setText(activity.getString(R.string.yuan) + ElseUtil.reserveDate(buys.get(position).getUnitPrice()));

		viewHolder.timeText.setText(activity.getString(R.string.buyingTime) + buys.get(position).getBuyDate());

		viewHolder.countText.setText(activity.getString(R.string.purchaseQuantity) + buys.get(position).getVolume() + buys.get(position).getBuyUMName());

		viewHolder.countText.setTextColor(Color.parseColor("#999999"));

		// An empty spec falls back to the "no" string resource; equals is called on getItemSpec,
		// so it must not return null.
		if(!buys.get(position).getItemSpec().equals(""))
		{
			viewHolder.specText.setText(activity.getString(R.string.specifications) + buys.get(position).getItemSpec());
		}
		else
		{
			viewHolder.specText.setText(activity.getString(R.string.specifications) + activity.getString(R.string.no));
		}


		// The image URL is built from the item code by ElseUtil.itemImg and loaded into this row's
		// image view.
		ElseUtil.getImag(ElseUtil.itemImg(buys.get(position).getItemCode()), viewHolder.itemImage);

		//查看商品详情
		viewHolder.checkLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The intent is stored in a field and replaced on each tap; the detail screen gets
				// the item ID as a string under "categoryID" and the unit price under "price".
				intent = new Intent(activity, DescriptionActivity.class);

				com.beldelin.ebiz.util.ElseUtil.printMsg("查看商品详情", "" + buys.get(position).getItemID());

				intent.putExtra("categoryID", "" + buys.get(position).getItemID());

				intent.putExtra("price", buys.get(position).getUnitPrice());

				activity.startActivity(intent);
			}
		});

		viewHolder.subButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The tap first fetches the item's unit list from /item/um/{itemID}, and the next
				// step depends on how many units come back.
				BaseHttpUtil.getsuccess(activity, "/item/um/" + buys.get(position).getItemID(), "商品多单位", new BaseHttpUtil.OnRequestSuccesstListener()
				{
					@Override
					public void onRequesSuccess(String date)
					{
						EbizEntity entity = DataFactory.getInstanceByJson(EbizEntity.class, date);

						if (entity.getStatus().equals("success"))
						{
							List<UMNameDescription> data = DataFactory.getJsonDate(entity.getData(), UMNameDescription[].class);

							// With more than one unit the user picks one in a popup that also
							// receives the shared quantityText; with one or zero units the item
							// goes straight to the cart with an empty unit code.
							if (data.size() > 1)
							{
								OrderCartPopup popup = new OrderCartPopup(activity, buys.get(position).getItemID() + "", buys.get(position).getItemCode() + "", data, quantityText);

								popup.showAtLocation(viewHolder.subButton, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
							}
							else
							{
								// imageViews.get(position) is read when the response arrives, not
								// when the row was bound.
								addToCart(position, "", imageViews.get(position));
							}
						}
						else if (entity.getStatus().equals("failed"))
						{
							// A "failed" status goes to DataFactory.getJsonDateFailed, and any
							// other status is ignored.
							DataFactory.getJsonDateFailed(entity);
						}
					}
				});
			}
		});

		return convertView;
	}

	/**
	 * 添加购物车
	 *
	 * @param uMCode 计量单位
	 */
	private void addToCart(final int position, String uMCode, final ImageView favoriteImage)
	{
		// Always requests a quantity of one, and the only call passes an empty unit code.
		RequestParams requestParams = new RequestParams();

		requestParams.put("itemID", buys.get(position).getItemID());

		requestParams.put("itemQty",1);

		requestParams.put("umcode", uMCode);

		BaseHttpUtil.success(activity, "cart", requestParams, actionLabel, new BaseHttpUtil.OnRequestSuccesstListener()
		{
			@Override
			public void onRequesSuccess(String date)
			{
				EbizEntity entity = DataFactory.getInstanceByJson(EbizEntity.class, date);

				if (entity.getStatus().equals("success"))
				{
					// Reads the counter string, adds one and stores it back, so "2" becomes "3";
					// position must be within itemCounts, which was sized from buys at
					// construction.
					itemCounts.get(position).put("number", "" + (Integer.parseInt(itemCounts.get(position).get("number")) + 1));

					// cartShop is optional; without setCartShop the add still goes through but
					// nothing is notified.
					if (cartShop != null)
					{
						Drawable drawable = favoriteImage.getDrawable();

						cartShop.onHolderClick(drawable, favoriteImage);
					}
				}
				else if (entity.getStatus().equals("failed"))
				{
					DataFactory.getJsonDateFailed(entity);
				}
			}
		});
	}

	static class ViewHolder
	{
		@Bind(R.id.itemPresell)
		TextView presellText;          //预售

		@Bind(R.id.itemImg)
		ImageView itemImage;            //商品图片

		@Bind(R.id.itemName)
		TextView nameText;              //商品名称

		@Bind(R.id.itemUMName)
		TextView unitText;            //计量单位

		@Bind(R.id.itemWeight)
		TextView weightText;            //商品毛重

		@Bind(R.id.itemPrice)
		Price_TextView priceText;              //单价

		@Bind(R.id.itemSub)
		Button subButton;               //添加购物车

		@Bind(R.id.itemCheck)
		RelativeLayout checkLayout;     //查看商品详情

		@Bind(R.id.itemNub)
		TextView countText;             //购买数量

		@Bind(R.id.itemTime)
		TextView timeText;              //购买时间

		@Bind(R.id.itemSpec)
		TextView specText;               //商品规格

		ViewHolder(View convertView)
		{
			// No super call is needed here, because this holder is a plain object kept in the
			// row's tag.
			ButterKnife.bind(this, convertView);
		}
	}
}
