package com.beldelin.ebiz.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.UMNameDescription;

import java.util.List;

/**
 * Add-to-cart popup for an item sold in several units. One radio button per unit (the base unit,
 * BaseFlag "Y", is checked first) and a quantity of 1 to 9999 (the field takes 4 digits). OK
 * posts "cart" with itemID, itemQty and umcode, as the list adapters do for a single unit, and on
 * success refreshes the cart badge with ElseUtil.loadCart.
 */
public class OrderCartPopup extends PopupWindow implements OnClickListener {
    private Activity context;
    private String itemId;
    private TextView countView;// 购物车角标
    private RadioGroup unitGroup;
    private EditText qtyEdt;

    /**
     * From the product page (DescriptionActivity), whose cart badge is des_cart_num. specId and
     * flag are not needed by the cart call.
     */
    public OrderCartPopup(Activity context, String itemId, String specId, List<UMNameDescription> ums, int flag) {
        this(context, itemId, specId, ums, (TextView) context.findViewById(R.id.des_cart_num));
    }

    /**
     * From a product list; countView is the cart badge to refresh. itemCode is not needed by the
     * cart call.
     */
    public OrderCartPopup(Activity context, String itemId, String itemCode, List<UMNameDescription> ums, TextView countView) {
        super(context);
        this.context = context;
        this.itemId = itemId;
        this.countView = countView;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_order_cart, null);
        unitGroup = (RadioGroup) view.findViewById(R.id.order_cart_units);
        qtyEdt = (EditText) view.findViewById(R.id.order_cart_qty);
        view.findViewById(R.id.order_cart_sub).setOnClickListener(this);
        view.findViewById(R.id.order_cart_add).setOnClickListener(this);
        view.findViewById(R.id.order_cart_ok).setOnClickListener(this);
        view.findViewById(R.id.order_cart_cancel).setOnClickListener(this);
        for (UMNameDescription um : ums) {
            RadioButton button = new RadioButton(context);
            button.setId(View.generateViewId());
            button.setText(um.getUmName());
            button.setTag(um.getUmCode());
            unitGroup.addView(button);
            if ("Y".equals(um.getBaseFlag()) || unitGroup.getCheckedRadioButtonId() == -1) {
                unitGroup.check(button.getId());
            }
        }

        // Focusable, so the quantity field takes keyboard input.
        ElseUtil.setDimmedPopup(this, view, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {
        String text = qtyEdt.getText().toString().trim();
        int qty = text.equals("") ? 0 : Integer.parseInt(text);
        switch (v.getId()) {
            case R.id.order_cart_sub:
                qtyEdt.setText(Math.max(1, qty - 1) + "");
                break;
            case R.id.order_cart_add:
                qtyEdt.setText(Math.min(9999, qty + 1) + "");
                break;
            case R.id.order_cart_ok:
                if (qty < 1) {
                    ElseUtil.showToast(context, "数量不能小于1");
                } else {
                    addToCart(qty, (String) unitGroup.findViewById(unitGroup.getCheckedRadioButtonId()).getTag());
                    dismiss();
                }
                break;
            case R.id.order_cart_cancel:
                dismiss();
                break;
        }
    }

    private void addToCart(int qty, String umCode) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("itemID", itemId);
        requestParams.put("itemQty", qty);
        requestParams.put("umcode", umCode);
        BaseHttpUtil.success(context, "cart", requestParams, "加入购物车", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String string) {
                EbizEntity entity = DataFactory.getInstanceByJson(EbizEntity.class, string);
                if (entity.getStatus().equals("success")) {
                    ElseUtil.showToast(context, context.getString(R.string.popup_cart_added));
                    ElseUtil.loadCart(context, countView);
                } else if (entity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(entity);
                }
            }
        });
    }
}
