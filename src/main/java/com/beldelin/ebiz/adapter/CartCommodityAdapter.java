/*
 * Shows the shopping cart as a list of ShoppingDate rows and keeps the checked total, the
 * select-all box, the local cart table and the server in step with what the user taps. getView
 * fills each row and attaches listeners that capture that row's position. A checkbox change writes
 * the checked flag through CartSQLHelpe, recomputes the total and syncs select-all. A plus or
 * minus tap changes the quantity locally and sends it to the server under "cart/<cartID>"; on
 * success it records the quantity, updates the local table, notifies the optional CartShop,
 * reloads the fragment and recomputes the total.
 */
package com.beldelin.ebiz.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.activity.DescriptionActivity;
import com.beldelin.ebiz.connector.CartShop;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.ShoppingDate;
import com.beldelin.ebiz.fragment.FragmentCart;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.CartSQLHelpe;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.DatabaseContext;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.view.PriceGONE_Texview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CartCommodityAdapter extends BaseAdapter {
	private List<ShoppingDate> items;
	private CartSQLHelpe sqlHelper;
	/**
	 * Static, so it is shared by every adapter instance, and each constructor replaces it. Keys
	 * are list positions; values start at 1 and later hold the quantity the server accepted.
	 */
	private static HashMap<Integer, Integer> quantities;//记住商品数量
	private List<HashMap<String, String>> numberMaps = null;
	private LayoutInflater inflater;
	private Context context;
	private TextView totalPriceView;// 显示总价格的textview
	private CheckBox selectAllBox;// 选择所有的checkbox
	private static HashMap<Integer, Boolean> checkStates;
	private double totalPrice;
	/**
	 * Holder of the row bound most recently. getView reassigns it on every call, and the request
	 * callbacks read this field when they run.
	 */
	private ViewHolder holder;
	private FragmentCart cartFragment;
	private CartShop shop ;

	/**
	 * items must be non-null, because initQuantities reads its size before the null check below.
	 */
	public CartCommodityAdapter(List<ShoppingDate> items, Context context, TextView totalPriceView,
								CheckBox selectAllBox,FragmentCart fragment) {
		super();
		this.totalPriceView = totalPriceView;// 显示总价格的textview
		this.selectAllBox = selectAllBox;// 选择所有的checkbox
		this.items = items;
		this.context = context;
		cartFragment = fragment;
		inflater = LayoutInflater.from(context);
		numberMaps = new ArrayList<HashMap<String, String>>();
		checkStates = new HashMap<Integer, Boolean>();
		quantities = new HashMap<Integer, Integer>();
		// Example: with three items, quantities becomes {0=1, 1=1, 2=1}.
		initQuantities();
		if (items != null && items.size() > 0) {
			for (int i = 0; i < items.size(); i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				// This is a per-row counter of add and subtract taps, stored as text. setItems
				// grows this list to the new item count.
				map.put("number", "0");
				numberMaps.add(map);
			}
		}

	}

	/**
	 * Optional. While it is null, a successful quantity change skips the shop notification.
	 */
	public void setShop(CartShop shop){
		this.shop = shop;
	}

	/**
	 * 初始化数据
	 */
	private void initQuantities() {
		for (int i = 0; i < items.size(); i++) {
			getQuantities().put(i, 1);
		}
	}


	/**
	 * 设置数据
	 *
	 * @param items
	 */
	public void setItems(List<ShoppingDate> items) {
		// The list is replaced. quantities keeps its old size and contents; numberMaps is grown
		// to the new size.
		this.items = items;
		// The list only grows and never shrinks. Example: two maps and five new items gives three
		// appended maps, each holding "0".
		while (items != null && numberMaps.size() < items.size()) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("number", "0");
			numberMaps.add(map);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its holder as the view tag, so the layout is inflated and bound
		// only once per row view.
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.cart_commodity_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A new helper is built on every call, and the check listener uses whichever helper the
		// field holds when it fires.
		DatabaseContext mDbContext = new DatabaseContext(context);
		sqlHelper = new CartSQLHelpe(mDbContext);
		totalPrice = items.get(position).getUnitPrice();
		holder.tvName.setText(items.get(position).getItemName());
		// A quantity of 0 is stored as 1. The number text is then written for every row.
		if (items.get(position).getItemQty() == 0) {
			items.get(position).setItemQty(1);
		}
		holder.etNum.setText((items.get(position).getItemQty()) + "");
		// getPromotionType must be non-null. An empty type hides the promotion views.
		if(!items.get(position).getPromotionType().equals("")){
			holder.promotionName.setVisibility(View.VISIBLE);
			holder.promotionType.setVisibility(View.VISIBLE);
			holder.promotionName.setText(items.get(position).getPromotionName());
			holder.promotionType.setText(items.get(position).getPromotionType());
		} else {
			holder.promotionName.setVisibility(View.GONE);
			holder.promotionType.setVisibility(View.GONE);
		}
		holder.cartQtyTipTv.setText(items.get(position).getQtyTip());
		// Reads as the unit string, the item's unit name, the weight string, then the gross weight
		// followed by "kg".
		holder.tvPrime.setText(context.getString(R.string.unit)+items.get(position).getUmName()+context.getString(R.string.weight)+items.get(position).getGrossWeight()+"kg");
		holder.tvWeight.setText(context.getString(R.string.yuan)+ ElseUtil.reserveDate(items.get(position).getUnitPrice()));
		// 监听checkBox并根据原来的状态来设置新的状态
		holder.itemCheck
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
						// Only usable (1), in-stock (noStock 0) rows change their flag and
						// database value. The select-all sync below still runs for every row.
						if(items.get(position).getUserable()==1&&items.get(position).getNoStock()==0){
							if (isChecked) {
								items.get(position).setCheck(true);
								sqlHelper.update(items.get(position).getItemID(), 1, items.get(position).getUmCode());
								updateTotal();
							} else {
								sqlHelper.update(items.get(position).getItemID(), 0, items.get(position).getUmCode());
								items.get(position).setCheck(false);
								updateTotal();
							}
						}
						// Looks only at usable, in-stock rows. The first unchecked one clears
						// select-all and stops the loop; if all are checked, it ends checked. With
						// no such rows, select-all is left untouched.
						for (int i = 0; i < items.size(); i++) {
							if(items.get(i).getUserable()==1&&items.get(i).getNoStock()==0){
								if (items.get(i).isCheck() == false) {
									selectAllBox.setChecked(false);
									break;

								} else {
									selectAllBox.setChecked(true);

								}
							}

						}
					}
				});

		holder.ivImage.setOnClickListener(new View.OnClickListener() {


			public void onClick(View v) {
				// The detail screen gets the unit price and the item id as a string under the key
				// "categoryID".
				Intent intent = new Intent(context,
						DescriptionActivity.class);
				ElseUtil.printMsg("查看商品详情", items.get(position).getItemID() + "");
				intent.putExtra("price", items.get(position).getUnitPrice());
				intent.putExtra("categoryID", items.get(position)
						.getItemID() + "");
				ElseUtil.printMsg(items.get(position).getItemID() + "", "itemID值");
				context.startActivity(intent);
			}
		});

		// 监听button并根据原来的状态来设置新的状态
		holder.btnAdd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A quantity of 0 becomes 1 and a quantity at or above 9999 is capped at 9999, and
				// in both cases no request is sent. Otherwise the row is raised by one, for
				// example 4 to 5, and 5 is sent.
				if (items.get(position).getItemQty() == 0) {
					items.get(position).setItemQty(1);
					notifyDataSetChanged();
				} else if (items.get(position).getItemQty() >=9999) {
					items.get(position).setItemQty(9999);
					ElseUtil.showToast(context, "只能输入9999件商品...");
					notifyDataSetChanged();
				} else {
					// 数量
					int n = Integer.parseInt(numberMaps.get(position).get("number")) + 1;
					numberMaps.get(position).put("number", n + "");
					totalPrice += items.get(position).getUnitPrice();
					items.get(position).setItemQty(items.get(position).getItemQty() + 1);
					RequestParams params = new RequestParams();
					params.put("itemID", items.get(position).getItemID());
					params.put("itemQty", items.get(position).getItemQty());
					params.put("cartID", items.get(position).getCartID());
					BaseHttpUtil.success(context, "cart/" + items.get(position).getCartID(), null, params, "修改删除",
							new BaseHttpUtil.OnRequestSuccesstListener() {
								@Override
								public void onRequesSuccess(String response) {
									EbizEntity jsonData = DataFactory.getInstanceByJson(EbizEntity.class, response);
									// Only "success" and "failed" are handled. Any other status
									// does nothing.
									if (jsonData.getStatus().equals("success")) {
										quantities.put(position, items.get(position).getItemQty());
										DatabaseContext mDbContext = new DatabaseContext(context);
										sqlHelper = new CartSQLHelpe(mDbContext);
										// This update is keyed by list position, while the check
										// listener updates by item id and unit code.
										sqlHelper.update(position, String.valueOf(items.get(position).getItemQty()));
										if(shop!=null){
											Drawable drawable = holder.ivImage.getDrawable();
											shop.onHolderClick(drawable,holder.ivImage);
										}
										// The cart is reloaded before the total is recomputed from
										// the current items.
										cartFragment.reloadCart();
										updateTotal();
									} else if (jsonData.getStatus().equals("failed")) {
										DataFactory.getJsonDateFailed(jsonData);
									}
								}
							});

				}

			}
		});
		holder.btnSub.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (items.get(position).getItemQty() == 0) {
					items.get(position).setItemQty(1);
					if (items.get(position).getItemQty() == 0) {
						ElseUtil.showToast(context, "数量不能小于0");
					}
					notifyDataSetChanged();

				} else {
					// 数量
					int n = Integer.parseInt(numberMaps.get(position).get("number")) - 1;
					numberMaps.get(position).put("number", n + "");
					totalPrice -= items.get(position).getUnitPrice();
					items.get(position).setItemQty(items.get(position).getItemQty() - 1);
					RequestParams params = new RequestParams();
					params.put("itemID", items.get(position).getItemID());
					params.put("itemQty", items.get(position).getItemQty());
					params.put("cartID", items.get(position).getCartID());
					// At 0 no request is sent and the quantity is put back to 1.
					if (items.get(position).getItemQty() == 0) {
						items.get(position).setItemQty(1);
						ElseUtil.showToast(context, "数量不能小于1");
					} else {
						BaseHttpUtil.success(context, "cart/" + items.get(position).getCartID(), null, params, "修改删除",
								new BaseHttpUtil.OnRequestSuccesstListener() {
									@Override
									public void onRequesSuccess(String response) {
										EbizEntity jsonData = DataFactory.getInstanceByJson(EbizEntity.class, response);
										// Same handling as for adding: the confirmed quantity is
										// recorded, stored by position, the shop is notified, then
										// the cart is reloaded and the total recomputed.
										if (jsonData.getStatus().equals("success")) {
											quantities.put(position, items.get(position).getItemQty());
											DatabaseContext mDbContext = new DatabaseContext(context);
											sqlHelper = new CartSQLHelpe(mDbContext);
											sqlHelper.update(position, String.valueOf(items.get(position).getItemQty()));
											if(shop!=null){
												Drawable drawable = holder.ivImage.getDrawable();
												shop.onHolderClick(drawable,holder.ivImage);
											}
											cartFragment.reloadCart();
											updateTotal();
										} else if (jsonData.getStatus().equals("failed")) {
											DataFactory.getJsonDateFailed(jsonData);
										}
									}
								});
					}

				}

			}

		});
		// Usable and in stock shows the checkbox with its saved state. Usable but out of stock
		// shows the stock-out label instead. Unusable shows the invalid label and hides the
		// checkbox. For any other usable value the recycled row keeps its previous visibility.
		if(items.get(position).getUserable()==1){
			holder.invalid.setVisibility(View.GONE);
			holder.itemCheck.setVisibility(View.VISIBLE);
			holder.itemCheck
					.setChecked(items.get(position).isCheck());
			if(items.get(position).getNoStock()==1){
				holder.invalid.setText(R.string.stockout);
				holder.invalid.setVisibility(View.VISIBLE);
				holder.itemCheck.setVisibility(View.GONE);
				holder.itemCheck.setChecked(items.get(position).isCheck());
			}else if(items.get(position).getNoStock()==0){
				holder.invalid.setVisibility(View.GONE);
				holder.itemCheck.setVisibility(View.VISIBLE);
			}
		}else if(items.get(position).getUserable()==0){
			holder.invalid.setVisibility(View.VISIBLE);
			holder.itemCheck.setVisibility(View.GONE);
		}
		// The image address is built from the item code and loaded into the row's image view.
		ElseUtil.getImag(ElseUtil.itemImg(items.get(position).getItemCode()), holder.ivImage);
		return convertView;
	}

	private static HashMap<Integer, Integer> getQuantities() {
		return quantities;
	}

	/**
	 * 获得总价格
	 */
	private void updateTotal() {
		// Each checked, usable, in-stock row adds unit price times quantity, for example 3.5 × 2 =
		// 7.0, folded into the total with ElseUtil.transform. Unchecked or unavailable rows count
		// nothing, so an empty selection shows a total of 0.
		double total = 0;
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).isCheck()&&items.get(i).getUserable()==1&&items.get(i).getNoStock()==0) {
				total = ElseUtil.transform(total, (items.get(i).getUnitPrice() * items.get(i).getItemQty()));
			}
		}
		totalPriceView.setText("¥" + ElseUtil.reserveDate(total));
	}

	static class ViewHolder {
		@Bind(R.id.btn_sub)
		Button btnSub;
		@Bind(R.id.et_num)
		TextView etNum;
		@Bind(R.id.btn_add)
		Button btnAdd;
		@Bind(R.id.cart_PromotionType)
		TextView promotionType;
		@Bind(R.id.cart_PromotionName)
		TextView promotionName;
		@Bind(R.id.cat_item_invalid)
		TextView invalid;
		@Bind(R.id.cat_item_check)
		CheckBox itemCheck;
		@Bind(R.id.iv_image)
		ImageView ivImage;
		@Bind(R.id.tv_name)
		TextView tvName;
		@Bind(R.id.tv_prime)
		TextView tvPrime;
		@Bind(R.id.tv_weight)
		PriceGONE_Texview tvWeight;
		@Bind(R.id.cart_qty_tip_tv)
		TextView cartQtyTipTv;
		@Bind(R.id.frame_cart_details)
		LinearLayout frameCartDetails;
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
