/*
 * Shows the user's favorite products in a ListView, one row per SelectFacorite. From a row the
 * user can open the product's details or add the product to the cart. getView fills a recycled row
 * and attaches two click handlers. Tapping the row area starts DescriptionActivity. The add button
 * first requests the product's units: several units open an OrderCartPopup, and otherwise
 * addToCart posts the item directly. On success, addToCart increments a per-position counter in
 * itemCounts. If a CartShop was supplied through setCartShop, it also passes the row image to it,
 * found through the position-indexed itemImages list.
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
import com.beldelin.ebiz.entity.SelectFacorite;
import com.beldelin.ebiz.entity.UMNameDescription;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.util.OrderCartPopup;
import com.beldelin.ebiz.view.Price_TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商品收藏的适配器
 */
public class FavoriteAdapter extends BaseAdapter{
    private Activity activity=null;
    private List<SelectFacorite> favorites=null;
    private TextView countView;
    private LayoutInflater inflater=null;
    /**
     * Indexed by list position so that the add-to-cart success path can find the image view of the
     * tapped row. Missing positions are padded with null.
     */
    private List<ImageView> itemImages=null;//商品图片
    private Intent descriptionIntent;//查看商品详情
    /**
     * Shared holder reassigned on every getView call. The click listeners read position and
     * itemImages, not this field.
     */
    private ViewHolder viewHolder;
    /**
     * Optional. It stays null until setCartShop is called, and addToCart then skips the image
     * handoff.
     */
    private CartShop cartShop;
    /**
     * One map per favorite, created in the constructor with "number" set to "0". It only covers
     * the favorites present at construction time.
     */
    private List<HashMap<String, String>> itemCounts=null;//添加购物车的商品数量
    /**
     * Passed as the request title for the cart request in addToCart.
     */
    private String requestTitle="修改删除";

    public void setCartShop(CartShop cartShop) {
        this.cartShop = cartShop;
    }

    /**
     * favorites must be non-null, because getCount and getView read it directly. countView is
     * passed on to OrderCartPopup for multi-unit products.
     */
    public FavoriteAdapter(Activity activity,List<SelectFacorite> favorites,TextView countView){
        this.activity=activity;
        this.favorites=favorites;
        this.countView=countView;
        inflater=LayoutInflater.from(activity);
        itemImages=new ArrayList<>();
        itemCounts=new ArrayList<>();
        // An empty or null list leaves itemCounts empty.
        if (favorites!=null&&favorites.size()>0){
            for (int i = 0; i < favorites.size(); i++) {
                HashMap<String,String> map=new HashMap<>();
                map.put("number","0");
                itemCounts.add(map);
            }
        }
        assert favorites != null;
    }

    @Override
    public int getCount() {
        return favorites.size();
    }

    @Override
    public Object getItem(int position) {
        return favorites.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView==null){
            // Inflated without a parent. The holder is stored as the tag so that recycled rows can
            // reuse it.
            convertView=inflater.inflate(R.layout.favorite_list,null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            itemImages.add(viewHolder.image);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
            itemImages.add(viewHolder.image);
        }
        // Pads with nulls until the index is valid. For example, a first call for position 0
        // appends one image (size 1), the loop is skipped, and set(0) stores the image.
        while (itemImages.size() <= position) {
            itemImages.add(null);
        }
        itemImages.set(position,viewHolder.image);
        // A flag of 1 shows the presale label, and any other value hides it. Both branches are
        // needed because a recycled row may still show the previous item's state.
        if (favorites.get(position).getPreSaleFlag()==1){
            viewHolder.presell.setVisibility(View.VISIBLE);
        }else {
            viewHolder.presell.setVisibility(View.GONE);
        }
        viewHolder.name.setText(favorites.get(position).getItemName());
        viewHolder.name.setTextColor(Color.parseColor("#333333"));
        viewHolder.unit.setText(activity.getString(R.string.unit)+favorites.get(position).getUMName());
        viewHolder.weight.setText(activity.getString(R.string.weight)+favorites.get(position).getGrossWeight()+"kg");
        // The unit price is formatted by ElseUtil.reserveDate and prefixed with the currency
        // string.
        viewHolder.price.setText(activity.getString(R.string.yuan)+ElseUtil.reserveDate(favorites.get(position).getUnitPrice()));
        viewHolder.countText.setText(favorites.get(position).getPriceDifference());
        viewHolder.createdDate.setText(favorites.get(position).getCreatedDate()+activity.getString(R.string.frontCollect));
        // An empty packing spec shows the "no" string instead of a blank after the label.
        if (!favorites.get(position).getItemPackingSpec().equals("")){
            viewHolder.spec.setText(activity.getString(R.string.specifications)+favorites.get(position).getItemPackingSpec());
        }else {
            viewHolder.spec.setText(activity.getString(R.string.specifications)+activity.getString(R.string.no));
        }
        // The image is loaded into the row by the URL derived from the item code.
        ElseUtil.getImag(ElseUtil.itemImg(favorites.get(position).getItemCode()), viewHolder.image);
        // The listener is replaced on every bind so that it captures this row's current position.
        viewHolder.checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看商品详情
                descriptionIntent=new Intent(activity,DescriptionActivity.class);
                ElseUtil.printMsg("查看商品详情",favorites.get(position).getItemID()+"");
                descriptionIntent.putExtra("categoryID",favorites.get(position).getItemID()+"");
                descriptionIntent.putExtra("price",favorites.get(position).getUnitPrice());
                activity.startActivity(descriptionIntent);
            }
        });
        viewHolder.subButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Asks the server for the product's units before adding to the cart. The popup or
                // the direct add happens only inside the success callback.
                BaseHttpUtil.getsuccess(activity, "/item/um/" + favorites.get(position).getItemID(), "商品多单位", new BaseHttpUtil.OnRequestSuccesstListener() {
                    @Override
                    public void onRequesSuccess(String msg) {
                        EbizEntity entity= DataFactory.getInstanceByJson(EbizEntity.class,msg);
                        // Only "success" and "failed" are handled. Any other status does nothing.
                        if (entity.getStatus().equals("success")){
                            List<UMNameDescription> selectList= DataFactory.getJsonDate(entity.getData(),UMNameDescription[].class);
                            // More than one unit opens the popup anchored at the bottom of the
                            // screen, where the user picks a unit. One unit, or an empty list,
                            // adds directly with an empty unit code.
                            if (selectList.size()>1){//多单位商品
                                OrderCartPopup popup=new OrderCartPopup(activity,favorites.get(position).getItemID()+"",favorites.get(position).getItemCode()+"",selectList,countView);
                                popup.showAtLocation(v,Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL,0,0);
                            }else {//单单位商品
                                addToCart(position,"",itemImages.get(position));
                            }
                        }else if (entity.getStatus().equals("failed")){
                            DataFactory.getJsonDateFailed(entity);
                        }
                    }
                });
            }
        });
        return convertView;
    }
    /**
     * 增加到购物车的方法
     * @param position 所选条目位置
     */
    private void addToCart(final int position, String umCode, final ImageView image){
        RequestParams params=new RequestParams();
        params.put("itemID",favorites.get(position).getItemID());//商品id
        params.put("itemQty", 1);//商品数量
        params.put("umcode",umCode);//umCode
        BaseHttpUtil.success(activity, "cart", params, requestTitle, new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String msg) {
                EbizEntity entity= DataFactory.getInstanceByJson(EbizEntity.class,msg);
                if (entity.getStatus().equals("success")){
                    // The count is stored as a string, so it is parsed, incremented and written
                    // back. For example, "0" becomes "1".
                    itemCounts.get(position).put("number",Integer.parseInt(itemCounts.get(position).get("number"))+1+"");
                    // The image's current drawable and the view itself go to the CartShop only
                    // when one has been set.
                    if (cartShop!=null){
                        Drawable drawable=image.getDrawable();
                        cartShop.onHolderClick(drawable,image);
                    }
                }else if (entity.getStatus().equals("failed")){
                    DataFactory.getJsonDateFailed(entity);
                }
            }
        });
    }
    /**
     * ButterKnife.bind in the constructor fills these annotated fields through the matching
     * generated ViewBinder.
     */
    static class ViewHolder {
        @Bind(R.id.itemImg) ImageView image;
        @Bind(R.id.itemName) TextView name;
        @Bind(R.id.itemPresell) TextView presell;
        @Bind(R.id.itemUMName) TextView unit;
        @Bind(R.id.itemWeight) TextView weight;
        @Bind(R.id.itemPrice) Price_TextView price;
        @Bind(R.id.itemSub) Button subButton;
        @Bind(R.id.itemCheck) RelativeLayout checkLayout;
        @Bind(R.id.itemNub) TextView countText;//差价
        @Bind(R.id.itemTime) TextView createdDate;//收藏时间
        @Bind(R.id.itemSpec) TextView spec;//规格
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
