/*
 * Shows one row per OrderEvalution in a RecyclerView, each with the item's image, name and spec
 * plus an action button. onCreateViewHolder inflates a row and wraps it in a ViewHolder whose
 * fields ButterKnife fills. onBindViewHolder fills those fields from the list entry at the
 * position and wires two click handlers. Tapping the image opens DescriptionActivity for the item
 * code; tapping the button requests the review record through BaseHttpUtil and, on a "success"
 * status, opens CommodityEvaluationActivity for it.
 */
package com.beldelin.ebiz.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.activity.CommodityEvaluationActivity;
import com.beldelin.ebiz.activity.DescriptionActivity;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.ItemReViewID;
import com.beldelin.ebiz.entity.OrderEvalution;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.ElseUtil;

import java.util.List;

public class OrderEvaluationRecyclerAdapter extends RecyclerView.Adapter<OrderEvaluationRecyclerAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference from the caller; getItemCount, every bind and every click read its current
     * entries.
     */
    private List<OrderEvalution> evaluations;
    private LayoutInflater inflater;
    private OrderEvaluationRecyclerAdapter.ViewHolder lastHolder;
    private Gson gson;
    /**
     * Last review record parsed in a button callback; each response overwrites it, and it is read
     * only to fill the intent extras.
     */
    private ItemReViewID itemReview;

    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.evealuation_imagw_ig)
        ImageView itemImage;
        @Bind(R.id.evealuation_name_tv)
        TextView nameText;
        @Bind(R.id.evealuation_prime_tv)
        TextView primeText;
        @Bind(R.id.order_evealuation_btn)
        Button actionButton;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public OrderEvaluationRecyclerAdapter(Context context, List<OrderEvalution> evaluations) {
        this.context = context;
        this.evaluations = evaluations;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public OrderEvaluationRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still lets the root's layout params be resolved.
        View view = inflater.inflate(R.layout.order_evealuation_item, parent, false);
        lastHolder = new OrderEvaluationRecyclerAdapter.ViewHolder(view);
        return lastHolder;
    }

    @Override
    public void onBindViewHolder(final OrderEvaluationRecyclerAdapter.ViewHolder holder, final int position) {
        // ElseUtil.itemImg builds the image address from the item code, and ElseUtil.getImag loads
        // it into the row's image view.
        ElseUtil.getImag(ElseUtil.itemImg(evaluations.get(position).getItemCode()),holder.itemImage);
        holder.itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item code is turned into a string by appending "" and sent under
                // "categoryID", e.g. code 1024 becomes "1024".
                Intent intent = new Intent(context,DescriptionActivity.class);
                ElseUtil.printMsg("查看商品详情",evaluations.get(position).getCrmItemReviewID()+"");
                intent.putExtra("categoryID",evaluations.get(position).getItemCode()+"");
                context.startActivity(intent);
            }
        });
        holder.nameText.setText(evaluations.get(position).getItemName());
        holder.primeText.setText(evaluations.get(position).getItemSpec());
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request path is "itemreview/" followed by the review id, e.g. id 57 gives
                // "itemreview/57". The listener runs only on a successful request, so the status
                // check inside decides what follows.
                BaseHttpUtil.success(context,"itemreview/"+evaluations.get(position).getCrmItemReviewID(),"查看未评价商品信息",new BaseHttpUtil.OnRequestSuccesstListener() {
                    @Override
                    public void onRequesSuccess(String result) {
                        gson = new Gson();
                        itemReview = gson.fromJson(result,ItemReViewID.class);
                        EbizEntity ebizEntity =DataFactory.getInstanceByJson(EbizEntity.class,result);
                        // Status "success" unwraps the envelope's data into ItemReViewID and opens
                        // the evaluation screen with its item code and review id. Status "failed"
                        // is handed to DataFactory.getJsonDateFailed, and any other status does
                        // nothing.
                        if (ebizEntity.getStatus().equals("success")) {
                            itemReview =DataFactory.getJsonEntityDate(ebizEntity.getData(),ItemReViewID.class);
                            Intent toEvaluation = new Intent(context,CommodityEvaluationActivity.class);
                            toEvaluation.putExtra("itemID",itemReview.getItemCode());
                            toEvaluation.putExtra("CrmItemReviewID",itemReview.getCrmItemReviewID());
                            context.startActivity(toEvaluation);
                        }
                        else if(ebizEntity.getStatus().equals("failed")) {
                            DataFactory.getJsonDateFailed(ebizEntity);
                        }
                    }
                });
            }
        });
    }

    /**
     * Counts the shared list at call time, so entries added by the caller show up once the adapter
     * is notified.
     */
    @Override
    public int getItemCount() {
        return evaluations.size();
    }
}
