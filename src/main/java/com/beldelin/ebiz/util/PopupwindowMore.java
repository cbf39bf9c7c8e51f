/*
 * Shows the product page's "more" menu with a collect entry and a share entry, and closes it after
 * either is tapped. Whether the collect entry adds or removes the item is fixed by the isCollected
 * flag given at construction. Both requests share one listener: on a "success" status it shows a
 * toast and asks the DescriptionActivity to reload the collection status, and on "failed" it hands
 * the entity to DataFactory. The context must be a DescriptionActivity, because the listener casts
 * it to one.
 */
package com.beldelin.ebiz.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.activity.DescriptionActivity;
import com.beldelin.ebiz.entity.EbizEntity;

/**
 * "More" menu of the product page. The first entry adds the item (with the chosen spec and
 * options) to the favourites, POST "collection", or, when it is already collected, removes it,
 * DELETE "collection/{collectionId}". The second entry shares the item through ShareUtil.
 */
public class PopupwindowMore extends PopupWindow implements OnClickListener {
    private Activity context;
    private String itemId;
    /**
     * Used only to build the DELETE path when the item is already collected.
     */
    private int collectionId;
    private String specId;
    private String optionOne;
    private String optionTwo;
    private boolean isCollected;

    public PopupwindowMore(Activity context, String itemId, int collectionId, String specId,
                           String optionOne, String optionTwo, boolean isCollected) {
        super(context);
        this.context = context;
        this.itemId = itemId;
        this.collectionId = collectionId;
        this.specId = specId;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.isCollected = isCollected;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_more, null);
        TextView collectTv = (TextView) view.findViewById(R.id.more_collect);
        // The label follows the state at construction: the remove text when collected, otherwise
        // the collect text.
        collectTv.setText(isCollected ? R.string.popup_uncollect : R.string.frontCollect);
        collectTv.setOnClickListener(this);
        view.findViewById(R.id.more_share).setOnClickListener(this);

        ElseUtil.setDimmedPopup(this, view, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_collect:
                // One listener serves both the add and the remove request, so the toast text
                // depends on isCollected.
                BaseHttpUtil.OnRequestSuccesstListener listener = new BaseHttpUtil.OnRequestSuccesstListener() {
                    @Override
                    public void onRequesSuccess(String s) {
                        EbizEntity entity = DataFactory.getInstanceByJson(EbizEntity.class, s);
                        // A status other than "success" or "failed" is ignored and shows nothing.
                        if (entity.getStatus().equals("success")) {
                            // isCollected holds the state from before the request, so a removal
                            // shows the uncollected message and an addition shows the collected
                            // one.
                            ElseUtil.showToast(context, context.getString(isCollected ? R.string.popup_uncollected : R.string.popup_collected));
                            ((DescriptionActivity) context).loadCollectionStatus();
                        } else if (entity.getStatus().equals("failed")) {
                            DataFactory.getJsonDateFailed(entity);
                        }
                    }
                };
                if (isCollected) {
                    BaseHttpUtil.successDelete(context, "collection/" + collectionId, "取消收藏", listener);
                } else {
                    // An addition sends the item together with its chosen spec and both options,
                    // so the favourite keeps that selection.
                    RequestParams params = new RequestParams();
                    params.put("itemID", itemId);
                    params.put("specID", specId);
                    params.put("optionOne", optionOne);
                    params.put("optionTwo", optionTwo);
                    BaseHttpUtil.success(context, "collection", params, "收藏", listener);
                }
                break;
            case R.id.more_share:
                ShareUtil.showShare(context, null, false, itemId, context.getString(R.string.app_name),
                        context.getString(R.string.popup_share_text), itemId);
                break;
        }
        // Runs for both entries right away, so the menu closes before the request answers; the
        // listener still holds the activity.
        dismiss();
    }
}
