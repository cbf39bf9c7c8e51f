/*
 * A list adapter that shows one product row per CategoryID. For each row, getView fills in the
 * presale tag, name, unit, weight, spec, price and image. Tapping the row's check layout opens
 * DescriptionActivity. Tapping the sub button fetches the item's units: with more than one unit it
 * opens OrderCartPopup, otherwise addToCart posts one unit to "cart". When that post succeeds, the
 * row's count and nub go up by one and the row's image is passed to the CartShop listener.
 * cartCounts and imageViews are both indexed by list position and are shared between getView and
 * addToCart.
 */
package com.beldelin.ebiz.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.beldelin.ebiz.entity.CategoryID;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.UMNameDescription;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.util.OrderCartPopup;
import com.beldelin.ebiz.view.Price_TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassificationAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<CategoryID> categories;
    /**
     * Holder of the row most recently built by getView. Every call overwrites it.
     */
    private ViewHolder holder;
    /**
     * Passed as the label argument to BaseHttpUtil.success in addToCart.
     */
    private String operations = "修改删除";
    private TextView totalText;
    private Intent intent;
    //暂存商品的数量
    private List<HashMap<String, String>> cartCounts = null;
    /**
     * The row ImageView for each position; addToCart reads it to hand the image to CartShop.
     */
    private List<ImageView> imageViews;

    private CartShop cartShop;
    private Activity activity;

    /**
     * categories must not be null, because its size is read right away.
     */
    public ClassificationAdapter(Activity activity, List<CategoryID> categories, TextView totalText) {
        this.activity = activity;
        this.categories = categories;
        inflater = LayoutInflater.from(activity);
        this.totalText = totalText;
        // The capacity gives the list no elements. getView grows the list up to the position
        // before its set() call.
        imageViews = new ArrayList<>(categories.size());
        // Must run after categories is assigned, so that cartCounts gets one entry per item.
        resetCounts();
    }

    /**
     * Replaces cartCounts with a fresh list holding one {"number": "0"} map per category. A null
     * or empty category list leaves it empty. Call it again whenever the counts should restart,
     * since addToCart indexes the list by position.
     */
    public void resetCounts() {
        cartCounts = new ArrayList<>();
        if (categories != null && categories.size() > 0) {
            for (int i = 0; i < categories.size(); i++) {
                HashMap<String, String> counts = new HashMap<>();
                counts.put("number", "0");
                cartCounts.add(counts);
            }
        }
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent. The holder is stored as the view's tag so recycled rows
            // can skip the view lookups.
            convertView = inflater.inflate(R.layout.main_recent_purchase_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // Each call appends one entry here as well, so the list can grow past the item count.
            // Only the entry at each row's own index is read later.
            imageViews.add(holder.image);
        } else {
            holder = (ViewHolder) convertView.getTag();
            imageViews.add(holder.image);
        }
        // Pads with nulls so that set(position) cannot go out of bounds when rows are built out of
        // order. Example: size 4 at position 5 pads to size 6, then index 5 is set.
        while (imageViews.size() <= position) {
            imageViews.add(null);
        }
        imageViews.set(position, holder.image);
        // Only a flag of 1 shows the presale tag. Both branches set the visibility because a
        // recycled row keeps whatever visibility it had before.
        if (categories.get(position).getPreSaleFlag() == 1) {
            holder.presell.setVisibility(View.VISIBLE);
        } else {
            holder.presell.setVisibility(View.GONE);
        }
        holder.name.setText(categories.get(position).getItemName());
        holder.unitName.setText(activity.getString(R.string.unit) + categories.get(position).getUMName());
        // Shows the weight label, then the gross weight, then "kg".
        holder.weight.setText(activity.getString(R.string.weight) + categories.get(position).getGrossWeight() + "kg");
        // getItemSpec must not return null. An empty spec shows the "no" string after the label.
        if (!categories.get(position).getItemSpec().equals("")) {
            holder.spec.setText(activity.getString(R.string.specifications) + categories.get(position).getItemSpec());
        } else {
            holder.spec.setText(activity.getString(R.string.specifications) + activity.getString(R.string.no));
        }
        holder.price.setText(activity.getString(R.string.yuan) + ElseUtil.reserveDate(categories.get(position).getUnitPrice()));
        ElseUtil.getImag(ElseUtil.itemImg(categories.get(position).getItemCode()), holder.image);
        // Both listeners are replaced on every bind, so a recycled row's clicks use the current
        // position and not the old one.
        holder.checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(activity, DescriptionActivity.class);
                // The item id is sent as a string extra, while the price is sent in whatever type
                // getUnitPrice returns.
                intent.putExtra("categoryID", categories.get(position).getItemID() + "");
                intent.putExtra("price", categories.get(position).getUnitPrice());
                activity.startActivity(intent);
            }
        });
        holder.subButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Asks for the item's units at "/item/um/" plus the item id. The callback then
                // chooses between the popup and a direct add.
                BaseHttpUtil.getsuccess(activity, "/item/um/" + categories.get(position).getItemID(), "商品多单位", new BaseHttpUtil.OnRequestSuccesstListener() {
                    @Override
                    public void onRequesSuccess(String string) {
                        EbizEntity entity = DataFactory.getInstanceByJson(EbizEntity.class, string);
                        // Only "success" and "failed" statuses are handled; any other status does
                        // nothing.
                        if (entity.getStatus().equals("success")) {
                            List<UMNameDescription> umList = DataFactory.getJsonDate(entity.getData(), UMNameDescription[].class);
                            // For example, two units open the popup with the item id, the item
                            // code and totalText. One unit, or none, adds directly with an empty
                            // unit code.
                            if (umList.size() > 1) {
                                OrderCartPopup orderCartPopup = new OrderCartPopup(activity, categories.get(position).getItemID() + "", categories.get(position).getItemCode() + "", umList, totalText);
                                // The popup is anchored at the bottom centre of the tapped
                                // button's window.
                                orderCartPopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            } else {
                                addToCart(position, "");
                                ElseUtil.printMsg(position + "----" + holder.image.getDrawable().toString(), "添加购物车数据下标+imgList.get(position)");
                            }
                        } else if (entity.getStatus().equals("failed")) {
                            DataFactory.getJsonDateFailed(entity);
                        }
                    }
                });

            }
        });
        return convertView;
    }

    /**
     * Optional. While it is null, addToCart still updates the counts but makes no image callback.
     */
    public void setCartShop(CartShop cartShop) {
        this.cartShop = cartShop;
    }

    /**
     * 添加商品进购物车方法
     *
     * @param position
     * @param umCode
     */
    private void addToCart(final int position, String umCode) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("itemID", categories.get(position).getItemID());
        requestParams.put("itemQty", 1);
        requestParams.put("umcode", umCode);
        ElseUtil.printMsg(position + "----" + imageViews.size(), "添加购物车数据下标");
        BaseHttpUtil.success(activity, "cart",
                requestParams, operations, new BaseHttpUtil.OnRequestSuccesstListener() {
                    @Override
                    public void onRequesSuccess(String string) {
                        EbizEntity entity = DataFactory.getInstanceByJson(EbizEntity.class, string);
                        if (entity.getStatus().equals("success")) {
                            String number = cartCounts.get(position).get("number");
                            // The count is stored as a string, so it is parsed, incremented and
                            // written back.
                            cartCounts.get(position).put("number", (Integer.parseInt(number) + 1) + "");
                            int i = categories.get(position).getNub();
                            categories.get(position).setNub(i + 1);

                            if (cartShop != null) {
                                // Needs a non-null ImageView at this index. That holds only once
                                // getView has built the row for this position.
                                Drawable drawable = imageViews.get(position).getDrawable();
                                cartShop.onHolderClick(drawable, imageViews.get(position));
                            }
                        } else if (entity.getStatus().equals("failed")) {
                            DataFactory.getJsonDateFailed(entity);
                        }
                    }
                });


    }

    /**
     * ButterKnife.bind in the constructor fills these fields through
     * ClassificationAdapter$ViewHolder$$ViewBinder.
     */
    static class ViewHolder {
        @Bind(R.id.itemRelative)
        RelativeLayout relativeLayout;
        @Bind(R.id.itemName)
        TextView name;
        @Bind(R.id.itemWeight)
        TextView weight;
        @Bind(R.id.itemUMName)
        TextView unitName;
        @Bind(R.id.itemPrice)
        Price_TextView price;
        @Bind(R.id.itemSpec)
        TextView spec;
        @Bind(R.id.itemSub)
        Button subButton;
        @Bind(R.id.itemImg)
        ImageView image;
        @Bind(R.id.itemCheck)
        RelativeLayout checkLayout;
        @Bind(R.id.itemPresell)
        TextView presell;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
