/*
 * Shows the signed-in user's shopping cart, loaded from the server's cart endpoint whenever the
 * fragment resumes or becomes visible again. A successful load replaces the cartItems list,
 * mirrors it into a local table through CartSQLHelpe, and attaches a fresh CartCommodityAdapter
 * and swipe-to-delete menu to the list. Single-item delete, clear-cart and the select-all checkbox
 * change the server, the local table and cartItems, then recompute the total label or reload. The
 * submit button passes the text of the total label to the order confirmation screen, so that label
 * is the shared record of what is selected.
 */
package com.beldelin.ebiz.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.activity.AffirmOrderActivity;
import com.beldelin.ebiz.activity.LoginActivity;
import com.beldelin.ebiz.adapter.CartCommodityAdapter;
import com.beldelin.ebiz.connector.CartShop;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.ShoppingDate;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.CartSQLHelpe;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.DatabaseContext;
import com.beldelin.ebiz.util.EbizDialog;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.view.Price_TextView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * One onClick serves the clear button, the select-all checkbox and the submit button, told apart
 * by view id; bindListeners registers all three.
 */
public class FragmentCart extends BaseFragment implements
        View.OnClickListener {

    /**
     * Null until the first successful, non-empty fetchCart; each such fetch replaces it with a new
     * adapter, while reloadCart and the select-all handler reuse the existing one.
     */
    private CartCommodityAdapter cartAdapter;
    /**
     * The list the adapter shows, and swipe positions index into it. fetchCart replaces it on
     * every successful load, even with an empty list, while a single delete removes from it in
     * place.
     */
    private List<ShoppingDate> cartItems;
    /**
     * Looked up in the hosting activity, not in this fragment's layout; it is animated on row taps
     * and refreshed through ElseUtil.loadCart after the cart changes.
     */
    private TextView addCart;
    /**
     * Used by the select-all handler to store each item's checked flag; the delete and save paths
     * open their own helper instead.
     */
    private CartSQLHelpe cartSqlHelper;

    /**
     * Bound fields are package-private so the binder in the same package can assign them; they are
     * null after onDestroyView unbinds.
     */
    @Bind(R.id.order_delete_delete)
    TextView orderDeleteDelete;
    @Bind(R.id.fragment_cart_fail)
    RelativeLayout fragmentCartFail;
    @Bind(R.id.cat_listView_layout_bg_error)
    LinearLayout catListViewLayoutBgError;
    @Bind(R.id.fragmentcat_lisview)
    SwipeMenuListView fragmentCatLisview;
    @Bind(R.id.order_cat_check)
    CheckBox orderCatCheck;
    @Bind(R.id.order_bottom_total)
    Price_TextView orderBottomTotal;
    @Bind(R.id.order_bottom_submit)
    Button orderBottomSubmit;
    @Bind(R.id.fragment_cart_content)
    RelativeLayout fragmentCartContent;

    /**
     * Show and hide transactions do not call onResume, so becoming visible again resets the total
     * label to the currency string and reloads the cart here.
     */
    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        if (!hidden)
        {
            ElseUtil.printMsg("购物车加载", "购物车加载");
            orderBottomTotal.setText(getString(R.string.RMB));
            fetchCart();
        }
        else
        {
            ElseUtil.printMsg("购物车加载", "不购物车加载");
        }
    }

    /**
     * Runs from BaseFragment.onCreateView after binding, so bound fields are already set; the
     * add_cart view must already be in the activity's hierarchy at this point.
     */
    @Override
    protected void initView()
    {
        addCart = (TextView) this.getActivity().findViewById(R.id.add_cart);
        DatabaseContext tableCxt = new DatabaseContext(this.getActivity());
        cartSqlHelper = new CartSQLHelpe(tableCxt);
        bindListeners();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_cat;
    }

    private void bindListeners()
    {
        // The checkbox starts unchecked, the same state fetchCart leaves it in after each load.
        orderCatCheck.setChecked(false);
        orderCatCheck.setOnClickListener(this);
        orderDeleteDelete.setOnClickListener(this);
        orderBottomSubmit.setOnClickListener(this);
    }

    /**
     * init swipe menu
     */
    private void initSwipeMenu()
    {
        // The creator adds exactly one item, so index 0 in the click listener below is always the
        // delete action.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu)
            {
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getActivity().getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F,
                        0x25)));
                // The width is given in dp and converted to pixels so the button keeps the same
                // physical size at every screen density.
                deleteItem.setWidth(dpToPx(90));
                deleteItem.setIcon(R.mipmap.ic_delete);
                menu.addMenuItem(deleteItem);
            }
        };
        fragmentCatLisview.setMenuCreator(creator);
        // initSwipeMenu runs after every successful non-empty fetch, so the creator and listener
        // are set again on the same list view each time.
        fragmentCatLisview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index)
            {
                switch (index)
                {
                    case 0:
                        EbizDialog ebiDialog = new EbizDialog(getActivity(), "确认删除？",
                                new EbizDialog.ConfirmListener() {

                                    @Override
                                    public void confirm()
                                    {
                                        // The item is read at confirm time from the position
                                        // captured when the swipe item was clicked, so it is
                                        // whatever sits at that index in the list at that moment.
                                        final ShoppingDate item = cartItems.get(position);
                                        // The request path carries the cart entry id, e.g. a cart
                                        // id of 42 gives cart/42, while the local row is later
                                        // deleted by item id.
                                        BaseHttpUtil.successDelete(
                                                getActivity(),
                                                "cart/" + item.getCartID(),
                                                "删除单个商品",
                                                new BaseHttpUtil.OnRequestSuccesstListener() {

                                                    @Override
                                                    public void onRequesSuccess(
                                                            String result)
                                                    {
                                                        EbizEntity ccEntities = DataFactory
                                                                .getInstanceByJson(
                                                                        EbizEntity.class,
                                                                        result);
                                                        if (ccEntities
                                                                .getStatus().equals("success"))
                                                        {
                                                            // Only after the server reports success are the
                                                            // local row, the in-memory item and the total
                                                            // changed, so all three stay in step with the
                                                            // server.
                                                            DatabaseContext tableCxt = new DatabaseContext(
                                                                    getActivity());
                                                            CartSQLHelpe cartHelpe = new CartSQLHelpe(
                                                                    tableCxt);
                                                            cartHelpe.deleteID(item
                                                                    .getItemID()
                                                            );
                                                            // remove(Object) drops the first element equal to
                                                            // item rather than going by position.
                                                            cartItems
                                                                    .remove(item);
                                                            // Recomputed from the remaining checked items, so a
                                                            // deleted checked item drops out of the total.
                                                            updateTotal();
                                                            // Refreshes the activity's cart view now that the
                                                            // item count changed.
                                                            ElseUtil.loadCart(
                                                                    getContext(),
                                                                    addCart);
                                                            cartAdapter.notifyDataSetChanged();
                                                            // Deleting the last item switches to the empty-cart
                                                            // layout and hides the content area.
                                                            if (cartItems.isEmpty())
                                                            {
                                                                fragmentCartFail.setVisibility(View.VISIBLE);
                                                                fragmentCartContent.setVisibility(View.GONE);
                                                            } else
                                                            {
                                                                // reload once for every leading item that is unusable or out of stock
                                                                for (int i = 0; i < cartItems
                                                                        .size(); i++)
                                                                {
                                                                    // An item counts as orderable when its usable flag
                                                                    // is 1 and its no-stock flag is 0, the same test the
                                                                    // select-all handler applies, and the loop stops at
                                                                    // the first such item. E.g. with the first item out
                                                                    // of stock and the second orderable, fetchCart runs
                                                                    // once.
                                                                    if (cartItems
                                                                            .get(i).getUserable() ==
                                                                            1 &&
                                                                            cartItems
                                                                                    .get(i)
                                                                                    .getNoStock() ==
                                                                                    0)
                                                                    {
                                                                        break;
                                                                    }
                                                                    fetchCart();
                                                                }
                                                            }
                                                        } else if (ccEntities
                                                                .getStatus().equals("failed"))
                                                        {
                                                            // A failed status goes to DataFactory with the
                                                            // parsed entity; any other status leaves the screen
                                                            // unchanged.
                                                            DataFactory
                                                                    .getJsonDateFailed(ccEntities);
                                                        }

                                                    }
                                                });
                                    }
                                }, new EbizDialog.CancelListener() {

                            @Override
                            public void cancel()
                            {
                            }
                        });

                        ebiDialog.show();
                        break;
                }
                return false;
            }
        });

    }

    /**
     * 更新总价
     */
    private void updateTotal()
    {
        // Only items whose isCheck is true count. Each line's value is unit price times quantity,
        // e.g. 12.5 times 2 gives 25.0, and is folded into total through ElseUtil.transform before
        // the label is written with the ¥ sign.
        double total = 0;
        double current = 0;
        for (int i = 0; i < cartItems.size(); i++)
        {
            if (cartItems.get(i).isCheck())
            {
                current = cartItems.get(i).getUnitPrice()
                        * cartItems.get(i).getItemQty();
                total = ElseUtil.transform(total, current);
            }
        }
        orderBottomTotal.setText("¥" + ElseUtil.reserveDate(total));

    }

    /**
     * dp转换成像素
     *
     * @param dp
     * @return 像素
     */
    private int dpToPx(int dp)
    {
        // applyDimension multiplies by the display density and the cast drops the fraction, e.g.
        // 90 dp at density 1.5 gives 135 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }


    @Override
    public void onResume()
    {
        super.onResume();
        // The label is reset before reloading because fetchCart also unchecks select-all, and an
        // old total would no longer match the selection.
        orderBottomTotal.setText(getString(R.string.RMB));
        fetchCart();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.order_delete_delete:
                // cartItems is null until a load succeeds, so this test covers both a cart never
                // loaded and one that is already empty.
                if (cartItems == null || cartItems.isEmpty())
                {
                    ElseUtil.showToast(getActivity(),
                            "购物车已为空！！！");
                } else
                {
                    showClearCartDialog();
                }
                break;
            case R.id.order_cat_check:
                // Select-all only touches orderable items, usable flag 1 and no-stock flag 0. When
                // checked, each one's line value joins total and the label is rewritten after
                // every item, so it ends showing the sum of all orderable lines; each row is
                // stored with flag 1 and marked checked. When unchecked, each gets flag 0 and the
                // label returns to the currency string. Items that are not orderable keep their
                // previous flag.
                Double total = 0.0;
                for (int i = 0; cartItems != null && i < cartItems.size(); i++)
                {
                    if (!cartAdapter.isEmpty())
                    {
                        if (cartItems.get(i).getUserable() == 1 && cartItems.get(i).getNoStock() == 0)
                        {
                            if (orderCatCheck.isChecked())
                            {
                                // current starts at 0.0 and the line value, price times quantity,
                                // passes through transform before joining total; e.g. 3.0 times 4
                                // gives 12.0.
                                Double current = 0.0;
                                current = ElseUtil.transform(current, (cartItems.get(i).getUnitPrice() *
                                        cartItems.get(i).getItemQty()));
                                total = ElseUtil.transform(total, current);
                                orderBottomTotal.setText("¥" + ElseUtil.reserveDate(total));
                                // The second argument is the checked flag stored for the row, 1
                                // here and 0 in the unchecked branch, with the row picked by item
                                // id and unit code.
                                cartSqlHelper.update(
                                        cartItems.get(i).getItemID(),
                                        1,
                                        cartItems.get(i).getUmCode());
                                cartItems.get(i).setCheck(true);
                            } else
                            {
                                cartSqlHelper.update(
                                        cartItems.get(i).getItemID(),
                                        0,
                                        cartItems.get(i).getUmCode());
                                cartItems.get(i).setCheck(false);
                                orderBottomTotal.setText(getString(R.string.RMB));
                            }
                        }
                        // Runs once per list item, inside the loop, so the list redraws after each
                        // item's change.
                        cartAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.order_bottom_submit:
                // The label text is the only gate: the currency string, empty text and each listed
                // form of zero mean nothing is selected, e.g. a label of ¥0.00 shows the toast.
                // Any other text goes on to the confirmation screen unchanged.
                String totalText = orderBottomTotal.getText().toString();
                if (totalText.equals("0") || totalText.equals(getString(R.string.RMB))
                        || totalText.equals("¥0") || totalText.equals("") || totalText.equals("0.00") || totalText.equals("¥0.00"))
                {
                    ElseUtil.showToast(getActivity(), "请选择购物车中商品!!!");
                } else
                {
                    Intent affirmOrder = new Intent(getActivity(),
                            AffirmOrderActivity.class);
                    // The confirmation screen receives the total as the label's text under the key
                    // number, not as a numeric value.
                    affirmOrder.putExtra("number", totalText);
                    startActivity(affirmOrder);
                }
                break;
        }

    }

    /**
     * 清空购物车
     */
    private void showClearCartDialog()
    {
        // On confirm, a GET to cart/empty clears the server cart; on success the label is reset,
        // the activity's cart view refreshed and fetchCart reloads, which shows the empty layout
        // when the server returns no items. Cancel does nothing.
        new EbizDialog(getContext(), "确认清空购物车？",
                new EbizDialog.ConfirmListener() {

                    @Override
                    public void confirm()
                    {
                        BaseHttpUtil.getsuccess(getActivity(), "cart/empty", "清空购物车",
                                new BaseHttpUtil.OnRequestSuccesstListener() {

                                    @Override
                                    public void onRequesSuccess(String result)
                                    {
                                        EbizEntity ccEntities = DataFactory.getInstanceByJson(
                                                EbizEntity.class,
                                                result);
                                        if (ccEntities.getStatus().equals("success"))
                                        {
                                            orderBottomTotal.setText(getString(R.string.RMB));
                                            ElseUtil.loadCart(getContext(), addCart);
                                            fetchCart();
                                        } else if (ccEntities.getStatus().equals("failed"))
                                        {
                                            DataFactory.getJsonDateFailed(ccEntities);
                                        }
                                    }
                                });
                    }
                }, new EbizDialog.CancelListener() {

            @Override
            public void cancel()
            {
            }
        }).show();
    }

    /**
     * 加载购物车信息
     */
    private void fetchCart()
    {
        // An empty user code means nobody is signed in, so the login screen opens and no request
        // is sent.
        if (ElseUtil.userCode().equals(""))
        {
            ElseUtil.skipActivity(getActivity(), LoginActivity.class);
        } else
        {
            // Every view change happens inside this callback; the method itself returns before the
            // response arrives.
            BaseHttpUtil.getsuccess(getActivity(), "cart", "加载购物车",
                    new BaseHttpUtil.OnRequestSuccesstListener() {

                        @Override
                        public void onRequesSuccess(String result)
                        {
                            // The field keeps its current list until a "success" result replaces
                            // it with the parsed list.
                            List<ShoppingDate> cartItems = new LinkedList<ShoppingDate>();
                            EbizEntity ccEntities = DataFactory.getInstanceByJson(
                                    EbizEntity.class,
                                    result);
                            // Only success and failed are handled; any other status leaves the
                            // previous list and views as they were.
                            if (ccEntities.getStatus().equals("success"))
                            {
                                cartItems = DataFactory.getJsonDate(
                                        ccEntities.getData(),
                                        ShoppingDate[].class);
                                // The field is set before the empty check, so an empty result
                                // leaves an empty list for the clear button's test.
                                FragmentCart.this.cartItems = cartItems;
                                if (cartItems.isEmpty())
                                {
                                    orderCatCheck.setVisibility(View.GONE);
                                    fragmentCartFail.setVisibility(View.VISIBLE);
                                    fragmentCartContent.setVisibility(View.GONE);
                                } else
                                {
                                    orderCatCheck.setVisibility(View.VISIBLE);
                                    fragmentCartFail.setVisibility(View.GONE);
                                    fragmentCartContent.setVisibility(View.VISIBLE);
                                    orderDeleteDelete.setVisibility(View.VISIBLE);
                                    // The local table is rebuilt from this list before the new
                                    // adapter is created.
                                    saveCartToDb(cartItems);
                                    // The adapter is given the total label, the select-all
                                    // checkbox and this fragment, so it holds references to the
                                    // same views this class updates.
                                    cartAdapter = new CartCommodityAdapter(
                                            cartItems, getActivity(),
                                            orderBottomTotal, orderCatCheck,
                                            FragmentCart.this);
                                    fragmentCatLisview
                                            .setAdapter(cartAdapter);
                                    cartAdapter
                                            .setShop(new CartShop() {

                                                @Override
                                                public void onHolderClick(
                                                        Drawable drawable,
                                                        ImageView icon)
                                                {
                                                    // Scales the activity's cart view from 0 to 1.5
                                                    // times its size around its centre, both pivots at
                                                    // 0.5 of its own size, over 500 ms.
                                                    Animation zoomOut = new ScaleAnimation(
                                                            0, 1.5f,
                                                            0, 1.5f,
                                                            Animation.RELATIVE_TO_SELF,
                                                            0.5f,
                                                            Animation.RELATIVE_TO_SELF,
                                                            0.5f);
                                                    zoomOut.setDuration(500);
                                                    // Clearing first lets a tap during a running
                                                    // animation restart it from the beginning.
                                                    addCart.clearAnimation();
                                                    addCart.startAnimation(zoomOut);
                                                    ElseUtil.loadCart(
                                                            getContext(),
                                                            addCart);
                                                }
                                            });
                                    // A new adapter was just attached, so the label and select-all
                                    // checkbox go back to the unselected state.
                                    orderBottomTotal.setText(getString(R.string.RMB));
                                    orderCatCheck.setChecked(false);
                                    // The swipe menu is attached only when there are items to
                                    // show.
                                    initSwipeMenu();
                                }
                            } else if (ccEntities.getStatus().equals("failed"))
                            {
                                DataFactory.getJsonDateFailed(ccEntities);
                            }
                        }
                    });
        }
    }

    /**
     * 存储购物车信息到本地数据库
     *
     */
    private void saveCartToDb(List<ShoppingDate> cart)
    {
        // Empties the local table first, so it ends holding exactly this list. Each row gets its
        // list position as the second argument and a checked flag of 0; the price is stored as
        // text with a trailing space, e.g. 12.5 becomes 12.5 followed by a space.
        DatabaseContext tableCxt = new DatabaseContext(getActivity());
        CartSQLHelpe cartHelpe = new CartSQLHelpe(tableCxt);
        cartHelpe.empty();
        for (int i = 0; i < cart.size(); i++)
        {
            cartHelpe.insert(cart.get(i).getItemID(), i, cart.get(i)
                            .getItemName(), cart.get(i).getItemQty(),
                    cart.get(i).getUnitPrice() + " ", cart.get(i).getItemPackingSpec(), cart
                            .get(i).getUmName(),
                    ElseUtil
                            .itemImg(cart.get(i).getItemCode()),
                    0, cart.get(i).getUmCode(), cart.get(i).getGrossWeight()
            );
        }
    }


    /**
     * 再次加载购物车
     */
    public void reloadCart()
    {
        // Same request as fetchCart but with no sign-in check and no new adapter: it hands the
        // list to the existing adapter, so an earlier successful non-empty fetchCart must have
        // created cartAdapter. An empty result switches to the empty layout and keeps the old
        // cartItems.
        BaseHttpUtil.getsuccess(getActivity(), "cart", "加载购物车",
                new BaseHttpUtil.OnRequestSuccesstListener() {
                    @Override
                    public void onRequesSuccess(String result)
                    {
                        List<ShoppingDate> cartItems = new ArrayList<ShoppingDate>();
                        EbizEntity ccEntities = DataFactory.getInstanceByJson(
                                EbizEntity.class,
                                result);
                        if (ccEntities.getStatus().equals("success"))
                        {
                            cartItems = DataFactory.getJsonDate(
                                    ccEntities.getData(),
                                    ShoppingDate[].class);
                            if (cartItems.isEmpty())
                            {
                                orderCatCheck.setVisibility(View.GONE);
                                fragmentCartFail.setVisibility(View.VISIBLE);
                                fragmentCartContent.setVisibility(View.GONE);
                            } else
                            {
                                orderCatCheck.setVisibility(View.VISIBLE);
                                fragmentCartFail.setVisibility(View.GONE);
                                fragmentCartContent.setVisibility(View.VISIBLE);
                                orderDeleteDelete.setVisibility(View.VISIBLE);
                                FragmentCart.this.cartItems = cartItems;
                                saveCartToDb(cartItems);
                                // setItems reuses the adapter, so the swipe menu and listeners set
                                // by the last fetchCart stay in place.
                                cartAdapter.setItems(cartItems);
                            }
                        } else if (ccEntities.getStatus().equals("failed"))
                        {
                            DataFactory.getJsonDateFailed(ccEntities);
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // super already inflates the layout, binds and calls initView; binding again here assigns
        // the same views to the same fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Sets every bound field to null, so code that reaches them after the view is destroyed
        // and before the next onCreateView finds null.
        ButterKnife.unbind(this);
    }
}
