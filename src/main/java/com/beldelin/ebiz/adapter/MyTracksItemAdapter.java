/*
 * Shows a user's browsing history as a RecyclerView list of items, each row with an image, name,
 * price and a date header that appears only where the date differs from the row above. A row can
 * add its item to the cart, delete the history entry after a confirmation dialog, or open the
 * item's description screen. Adding first asks the server for the item's units and opens a unit
 * picker popup when there is more than one. Every server reply is parsed into an EbizEntity and
 * branches on a "success" or "failed" status. The imageViews list runs parallel to tracks, indexed
 * by row position.
 */
package com.beldelin.ebiz.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.beldelin.ebiz.entity.MyTracks;
import com.beldelin.ebiz.entity.UMNameDescription;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.EbizDialog;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.util.OrderCartPopup;
import com.beldelin.ebiz.view.PriceLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MyTracksItemAdapter extends RecyclerView.Adapter {

    /**
     * The list is held by reference, so entries removed in deleteBrowse also disappear from the
     * caller's list.
     */
    private List<MyTracks> tracks;

    private LayoutInflater inflater;

    private Activity activity;

    /**
     * Passed on to OrderCartPopup for items with several units; this adapter never writes to it
     * itself.
     */
    private TextView cartCountView;

    private ViewHolder lastViewHolder;

    /**
     * Optional; while it is null, a successful add-to-cart triggers no extra view effect.
     */
    private CartShop cartShop;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public void setCartShop(CartShop cartShop) {
        this.cartShop = cartShop;
    }

    /**
     * Holds one entry per track position, so addToCart can reach a row's image by position;
     * entries start as a shared placeholder and are replaced with the real row image on bind.
     */
    private List<ImageView> imageViews;//列表中的所有图片

    private ImageView placeholderImage;//占位图

    public MyTracksItemAdapter(List<MyTracks> tracks, Activity activity, TextView cartCountView) {
        this.tracks = tracks;
        this.cartCountView = cartCountView;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        imageViews = new ArrayList<ImageView>();
        placeholderImage = new ImageView(activity);
        // Pre-filling to tracks.size() is needed because bindItemHolder uses set(position, ...),
        // which throws IndexOutOfBoundsException for any index past the list's current size.
        for (int i = 0; i < tracks.size(); i++) {
            imageViews.add(placeholderImage);
        }
    }

    public MyTracksItemAdapter.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.my_tracks_item_two, parent, false);
        lastViewHolder = new MyTracksItemAdapter.ViewHolder(view);
        return lastViewHolder;
    }

    public void bindItemHolder(final MyTracksItemAdapter.ViewHolder holder, final int position) {
        // findView looks up the image's own id inside itemView, so the stored view is the same one
        // held in holder.itemImage.
        imageViews.set(position, holder.findView(holder.itemImage.getId()));

        ElseUtil.getImag(ElseUtil.itemImg(tracks.get(position).getItemCode()), holder.itemImage);
        holder.nameView.setText(tracks.get(position).getItemName());
        holder.nameView.setTextColor(Color.parseColor("#333333"));
        // The price text is the yuan string resource followed by the unit price as formatted by
        // ElseUtil.reserveDate.
        holder.priceView.setText(activity.getString(R.string.yuan) + ElseUtil.reserveDate(tracks.get(position).getUnitPrice()));

        // All three listeners capture the bind-time position; the full rebind after a delete gives
        // the moved rows new listeners with their current positions.
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Fetches the item's units of measure before adding. With more than one unit, the
                // popup lets the user pick one and takes over the cart request. With zero or one
                // unit, the item is added directly with quantity 1 and an empty unit code.
                BaseHttpUtil.getsuccess(activity, "/item/um/" + tracks.get(position).getItemID(),
                        "商品多单位", new BaseHttpUtil.OnRequestSuccesstListener() {
                            @Override
                            public void onRequesSuccess(String result) {
                                EbizEntity json = DataFactory.getInstanceByJson(EbizEntity.class, result);
                                if (json.getStatus().equals("success")) {
                                    List<UMNameDescription> um = DataFactory.getJsonDate(json.getData(), UMNameDescription[].class);
                                    if (um.size() > 1) {
                                        new OrderCartPopup(activity, tracks.get(position).getItemID() + ""
                                                , tracks.get(position).getItemCode() + "", um, cartCountView).showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                    } else {
                                        addToCart(tracks.get(position).getItemID(), "", imageViews.get(position));
                                    }
                                } else if (json.getStatus().equals("failed")) {
                                    DataFactory.getJsonDateFailed(json);
                                }
                            }
                        });
            }
        });
        // On confirm, the entry is deleted on the server by its browseID; cancel does nothing.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new EbizDialog(activity,
                        "确认删除",
                        new EbizDialog.ConfirmListener() {
                            @Override
                            public void confirm() {
                                deleteBrowse(tracks.get(position).getBrowseID(), position);
                            }
                        }, new EbizDialog.CancelListener() {
                    @Override
                    public void cancel() {

                    }
                }).show();
            }
        });
        holder.checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, DescriptionActivity.class);
                // The extra is keyed "categoryID" but carries the item ID as a string.
                intent.putExtra("categoryID", tracks.get(position).getItemID() + "");
                activity.startActivity(intent);
            }
        });

        // 日期与上一项相同时隐藏日期标题
        if (position != 0) {
            // Visibility is set in both branches because holders are recycled and may still hold a
            // previous row's state. Example: dates A, A, B show a header on rows 0 and 2 and hide
            // it on row 1.
            if (!tracks.get(position).getDate().equals(tracks.get(position - 1).getDate())) {
                holder.dateView.setVisibility(View.VISIBLE);
                holder.dateView.setText(tracks.get(position).getDate());
            } else {
                holder.dateView.setVisibility(View.GONE);
            }
        } else {
            // The first row has no row above it, so its header is always shown.
            holder.dateView.setVisibility(View.VISIBLE);
            holder.dateView.setText(tracks.get(position).getDate());
        }
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the matching ViewBinder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.itemImg)
        ImageView itemImage;// 商品图片
        @Bind(R.id.itemName)
        TextView nameView;// 商品名称
        @Bind(R.id.itemSpec)
        TextView specView;// 商品规格
        @Bind(R.id.itemPrice)
        TextView priceView;// 商品价格
        @Bind(R.id.itemPriceLinear)
        PriceLinearLayout priceLayout;
        @Bind(R.id.itemAdd)
        Button addButton;// 加入购物车按钮
        @Bind(R.id.item_delete)
        ImageView deleteButton;//删除按钮
        @Bind(R.id.itemCheck)
        RelativeLayout checkLayout;//点击查看商品布局
        @Bind(R.id.my_tracks_item_text)
        TextView dateView;//日期

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The unchecked cast returns the caller's expected type; a mismatch surfaces as a
         * ClassCastException where the result is used.
         */
        private <T extends ImageView> T findView(int resId) {
            return (T) itemView.findViewById(resId);
        }
    }

    /**
     * On success, removes the entry that was at the bind-time position and rebinds every row. A full rebind
     * also rechecks the date header of the row that moves up.
     */
    private void deleteBrowse(int browseID, final int position) {
        // Captures the entry object rather than the index, so remove(track) drops that exact entry
        // even if positions shift before the reply arrives.
        final MyTracks track = tracks.get(position);
        RequestParams params = new RequestParams();
        params.put("browseID", browseID);
        // The local list changes only after the server answers "success"; a "failed" reply is
        // handed to DataFactory and the list stays as it was.
        BaseHttpUtil.success(activity, "personal/browse/one", params, "清空我的足迹", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String result) {
                EbizEntity json = DataFactory.getInstanceByJson(EbizEntity.class, result);
                if (json.getStatus().equals("success")) {
                    ElseUtil.showToast(activity, "删除成功");
                    tracks.remove(track);
                    notifyDataSetChanged();
                } else if (json.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(json);
                }
            }
        });
    }

    /**
     * 添加到购物车
     */
    private void addToCart(int itemID, String umCode, final ImageView imageView) {
        // Sends one unit of the item with the given unit code, which is empty when no unit was
        // chosen.
        RequestParams params = new RequestParams();
        params.put("itemID", itemID);
        params.put("itemQty", 1);
        params.put("umcode", umCode);
        BaseHttpUtil.success(activity, "cart", params, "添加购物车", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String result) {
                EbizEntity json = DataFactory.getInstanceByJson(EbizEntity.class, result);
                if (json.getStatus().equals("success")) {
                    if (cartShop != null) {
                        // The drawable is read when the reply arrives and is passed with its view
                        // to CartShop.
                        Drawable drawable = imageView.getDrawable();
                        cartShop.onHolderClick(drawable, imageView);
                    }
                } else if (json.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(json);
                }
            }
        });
    }
}
