/*
 * Shows recent purchases in a list, one row per RecentBuy, and lets the user open an item's detail
 * screen or add it to the cart. getView fills a row through a ViewHolder, records the row image by
 * position and sets two click handlers. The detail handler starts DescriptionActivity. The add
 * button first fetches the item's units from the server: with more than one unit an OrderCartPopup
 * takes over, otherwise addToCart posts one unit. On success addToCart raises the per-position
 * counter in numberMaps and hands the row image to the CartShop callback when one was set through
 * setCartShop.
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

public class MainRecentPurchaseAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private List<RecentBuy> recentBuys;
    private CartShop cartShop;
    /**
     * Row images that getView writes by list position with set, so the add-to-cart path can hand
     * the CartShop callback the image of the clicked row.
     */
    private List<ImageView> itemImages;
    /**
     * One map per purchase, at the same index as recentBuys, each holding a "number" key that
     * counts successful cart adds from this list as a decimal string starting at "0".
     */
    private List<HashMap<String, String>> numberMaps = null;
    private int minCount = 0;
    private int maxCount = 6;
    private Intent intent;
    /**
     * Label passed to BaseHttpUtil.success together with the cart request.
     */
    private String editDeleteLabel = "修改删除";
    private TextView cartText;
    private ViewHolder viewHolder;

    public MainRecentPurchaseAdapter(Activity activity, List<RecentBuy> recentBuys, TextView cartText) {
        this.activity = activity;
        this.recentBuys = recentBuys;
        this.cartText = cartText;
        inflater = LayoutInflater.from(activity);
        itemImages = new ArrayList<>();
        numberMaps = new ArrayList<>();
        // A null or empty list leaves numberMaps empty; otherwise it gets exactly one counter per
        // purchase that exists at construction.
        if (recentBuys != null && recentBuys.size() > 0) {
            for (int i = 0; i < recentBuys.size(); i++) {
                HashMap<String, String> map = new HashMap<>();
                map.put("number", "0");
                numberMaps.add(map);
            }
        }
    }

    public void setCartShop(CartShop cartShop) {
        this.cartShop = cartShop;
    }

    @Override
    public int getCount() {
        // This dereferences recentBuys, so the adapter needs a non-null list once a view asks for
        // its count, even though the constructor accepts null.
        return recentBuys.size();
    }

    @Override
    public Object getItem(int i) {
        return recentBuys.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the ID, so IDs follow positions rather than items.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // A new row inflates the layout and stores its holder as the view tag; a recycled row
        // reads the holder back from the tag, so no fresh view lookup is needed.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.main_recent_purchase_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            itemImages.add(viewHolder.image);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            itemImages.add(viewHolder.image);
        }
        // Pads with nulls so that set(position, ...) has an index to write. For example, with size
        // 2 and position 4, three nulls are added, giving size 5.
        while (itemImages.size() <= position) {
            itemImages.add(null);
        }
        // Recycled rows move between positions, so the image is recorded again for this position
        // on every bind.
        itemImages.set(position, viewHolder.image);
        // A presale flag of 1 shows the badge; any other value hides it with GONE, so it takes no
        // space.
        if (recentBuys.get(position).getPreSaleFlag() == 1) {
            viewHolder.presell.setVisibility(View.VISIBLE);
        } else {
            viewHolder.presell.setVisibility(View.GONE);
        }
        viewHolder.name.setText(recentBuys.get(position).getItemName());
        viewHolder.unitName.setText(activity.getString(R.string.unit) + recentBuys.get(position).getUMName());
        viewHolder.weight.setText(activity.getString(R.string.weight) + recentBuys.get(position).getGrossWeight() + "kg");

        //判断 规格是否为空
        if (!recentBuys.get(position).getItemSpec().equals("")) {
            // getItemSpec must be non-null because equals is called on it; an empty spec shows the
            // "no" string after the label instead.
            viewHolder.spec.setText(activity.getString(R.string.specifications) + recentBuys.get(position).getItemSpec());
        } else {
            viewHolder.spec.setText(activity.getString(R.string.specifications) + activity.getString(R.string.no));
        }
        // The unit price is formatted by ElseUtil.reserveDate and prefixed with the currency
        // string.
        viewHolder.price.setText(activity.getString(R.string.yuan) + ElseUtil.reserveDate(recentBuys.get(position).getUnitPrice()));
        // The image reference is derived from the item code and loaded into this row's ImageView.
        ElseUtil.getImag(ElseUtil.itemImg(recentBuys.get(position).getItemCode()), viewHolder.image);

        //跳转商品详情
        viewHolder.checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item ID goes to the detail screen as a string under "categoryID", and the
                // unit price is sent along with it.
                intent = new Intent(activity, DescriptionActivity.class);
                ElseUtil.printMsg("查看商品详情", "" + recentBuys.get(position).getItemID());
                intent.putExtra("categoryID", "" + recentBuys.get(position).getItemID());
                intent.putExtra("price", recentBuys.get(position).getUnitPrice());
                activity.startActivity(intent);
            }
        });

        // Listeners are replaced on every bind and capture the final position, so a recycled row
        // always acts on the item it currently shows.
        viewHolder.subButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Requests the item's unit list. The reply is parsed into an EbizEntity, and only
                // a "success" or "failed" status is acted on; any other status does nothing.
                BaseHttpUtil.getsuccess(activity, "/item/um/" + recentBuys.get(position).getItemID(), "商品多单位", new BaseHttpUtil.OnRequestSuccesstListener() {
                    @Override
                    public void onRequesSuccess(String str) {
                        EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, str);
                        if (ebizEntity.getStatus().equals("success")) {
                            List<UMNameDescription> list = DataFactory.getJsonDate(ebizEntity.getData(), UMNameDescription[].class);
                            // With two or more units, the popup opens anchored bottom-centre so a
                            // unit can be chosen; with zero or one unit, the item goes straight to
                            // addToCart with an empty unit code.
                            if (list.size() > 1) {
                                //多单位单位
                                OrderCartPopup popup = new OrderCartPopup(activity, "" + recentBuys.get(position).getItemID(), "" + recentBuys.get(position).getItemCode(), list, cartText);
                                popup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            } else {
                                //加入购物车
                                addToCart(position, "", itemImages.get(position));
                            }
                        } else if (ebizEntity.getStatus().equals("failed")) {
                            DataFactory.getJsonDateFailed(ebizEntity);
                        }
                    }
                });
            }
        });
        return convertView;
    }

    /**
     * 加入购物车
     *
     * @param position
     */
    private void addToCart(final int position, String umCode, final ImageView image) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("itemID", recentBuys.get(position).getItemID());
        requestParams.put("itemQty", 1);
        requestParams.put("umcode", umCode);
        BaseHttpUtil.success(activity, "cart", requestParams, editDeleteLabel, new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String str) {
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, str);
                if (ebizEntity.getStatus().equals("success")) {
                    // The stored string is parsed, incremented and written back; for example, "2"
                    // becomes "3".
                    numberMaps.get(position).put("number", (Integer.parseInt(numberMaps.get(position).get("number")) + 1) + "");
                    if (cartShop != null) {
                        Drawable drawable = image.getDrawable();
                        cartShop.onHolderClick(drawable, image);
                    }
                } else if (ebizEntity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(ebizEntity);
                }
            }
        });
    }


    static class ViewHolder {
        @Bind(R.id.itemImg)
        ImageView image;
        @Bind(R.id.itemPresell)
        TextView presell;
        @Bind(R.id.itemRelative)
        RelativeLayout relative;
        @Bind(R.id.itemName)
        TextView name;
        @Bind(R.id.itemUMName)
        TextView unitName;
        @Bind(R.id.itemWeight)
        TextView weight;
        @Bind(R.id.itemSpec)
        TextView spec;
        @Bind(R.id.itemPrice)
        Price_TextView price;
        @Bind(R.id.itemCheck)
        RelativeLayout checkLayout;
        @Bind(R.id.itemSub)
        Button subButton;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }


}
