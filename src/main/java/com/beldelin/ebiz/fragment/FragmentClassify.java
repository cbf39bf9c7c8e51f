/*
 * Shows a two-list catalogue screen: a category list and a pull-to-refresh product list, both
 * filled from the "categroy" HTTP endpoints. initView loads the categories, selects the first one
 * and fetches page one of its products. A category tap or a choice in the sort popup refetches
 * page one, and a pull-up appends the next page using the number of products already loaded as the
 * offset. currentCategoryId, sortParam, orderBy and categoryIds are the state those paths share,
 * so load-more continues the category last chosen and the sort of the last successful page-one
 * load. Each response is parsed into an EbizEntity and branched on its "success" or "failed"
 * status.
 */
package com.beldelin.ebiz.fragment;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.adapter.ClassificationAdapter;
import com.beldelin.ebiz.adapter.CommodityAdapter;
import com.beldelin.ebiz.connector.CartShop;
import com.beldelin.ebiz.entity.Category;
import com.beldelin.ebiz.entity.CategoryID;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.popupwind.SortPopupwind;
import com.beldelin.ebiz.util.AnimationShopCart;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.view.PullToRefreshLayout;
import com.beldelin.ebiz.view.PullableListView;

import java.util.List;

public class FragmentClassify extends BaseFragment {
    /**
     * Shows the products (CategoryID items) of the selected category through
     * ClassificationAdapter.
     */
    @Bind(R.id.main_classification_list)
    PullableListView mainClassificationList;
    /**
     * Shows the categories through CommodityAdapter; its item clicks pick the category whose
     * products are loaded.
     */
    @Bind(R.id.main_commodity_list)
    ListView mainCommodityList;
    @Bind(R.id.main_classification_pull)
    PullToRefreshLayout mainClassificationPull;
    /**
     * Shown in place of classifyLinear when the category request fails, and hidden again on a
     * response.
     */
    @Bind(R.id.main_load_fail)
    LinearLayout mainLoadFail;
    @Bind(R.id.classify_linear)
    LinearLayout classifyLinear;
    /**
     * Sort button label; holds the name of the option last picked in the popup.
     */
    @Bind(R.id.cart_sort)
    TextView cartSort;
    /**
     * Anchor the sort popup is shown against.
     */
    @Bind(R.id.cart_popu)
    RelativeLayout cartPopu;

    private ClassificationAdapter classificationAdapter;
    private CommodityAdapter commodityAdapter;
    /**
     * Cart view from the hosting activity's layout, not this fragment's; both product adapters and
     * the add-to-cart animation receive it.
     */
    private TextView addCartView;

    /**
     * Animation from the latest add-to-cart tap; kept so onLowMemory can empty its root.
     */
    private AnimationShopCart shopCartAnim;
    /**
     * Products currently shown; replaced by each page-one load and extended by load-more, so its
     * size is the offset sent for the next page.
     */
    private List<CategoryID> categoryIds = null;
    /**
     * Categories from the last successful category load; the selected one is flagged through
     * setAboolean.
     */
    private List<Category> categories = null;
    private SortPopupwind sortPopup;
    /**
     * Category whose products are requested; 0 until the first category response arrives.
     */
    private int currentCategoryId = 0;
    /**
     * Sort column and direction of the last page-one load that succeeded, with empty strings
     * meaning the default order; load-more sends them so later pages follow the same order.
     */
    private String sortParam = "";
    private String orderBy = "";

    @Override
    protected void initView() {
        // Runs before any adapter is built, since both adapters and the cart animation take
        // addCartView.
        initCartView();
        loadCategories();
        // Pull-down refresh only closes the head again; only pull-up loads more products.
        mainClassificationPull.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                pullToRefreshLayout.refreshFinish(0);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullLayout) {
                // The offset is the number of products already loaded, e.g. 20 shown rows request
                // the page starting at 20; with no product list yet it asks from 0.
                loadMoreProducts(currentCategoryId, categoryIds == null ? 0 : categoryIds.size(), sortParam, orderBy, pullLayout);
            }
        });
        setItemClickListener();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again the categories are refetched, which moves the
        // selection back to the first category and reloads its products with the current sort.
        if (!hidden)
            loadCategories();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classify;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the inflated view; onDestroyView releases them again.
        ButterKnife.bind(this, view);
        return view;
    }

    private void initCartView() {
        // Looked up in the activity because the cart view is outside this fragment's layout;
        // findViewById gives null if the activity has no such id.
        addCartView = (TextView) getActivity().findViewById(R.id.add_cart);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    // 获取商品分类信息
    private void loadCategories() {
        // The failure callback swaps the content for the load-failure view; the success callback
        // swaps it back before parsing, whatever status the body carries.
        BaseHttpUtil.getsuccess(getActivity(), "categroy", "商品信息", new BaseHttpUtil.OnRequestFailureListener() {
            @Override
            public void onRequesFailure(int statusCode, Throwable error) {
                mainLoadFail.setVisibility(View.VISIBLE);
                classifyLinear.setVisibility(View.GONE);
            }
        }, new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String response) {
                mainLoadFail.setVisibility(View.GONE);
                classifyLinear.setVisibility(View.VISIBLE);
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, response);

                // A count of 0 leaves the category and product lists as they were; a "failed"
                // status goes to getJsonDateFailed, and any other status is ignored.
                if (ebizEntity.getStatus().equals("success") && ebizEntity.getCount() != 0) {
                    // 获取商品分类信息,并设置第一个被选中
                    categories = DataFactory.getJsonDate(ebizEntity.getData(), Category[].class);
                    categories.get(0).setAboolean(true);
                    commodityAdapter = new CommodityAdapter(getActivity(), categories);
                    mainCommodityList.setAdapter(commodityAdapter);
                    // 记录第一个分类的ID并加载其商品
                    currentCategoryId = categories.get(0).getCategoryID();
                    // size 0 loads the first page with the current sort, so it matches the shown
                    // sort label and later load-more pages.
                    loadSortedProducts(currentCategoryId, 0, sortParam, orderBy);
                } else if (ebizEntity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(ebizEntity);
                }
            }
        });
    }

    /**
     * 设置商品分类Item点击监听
     */
    private void setItemClickListener() {
        mainCommodityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flags the tapped category and clears every other one, then redraws so one row
                // shows as selected.
                categories.get(position).setAboolean(true);
                for (int i = 0; i < categories.size(); i++) {
                    if (i != position)
                        categories.get(i).setAboolean(false);
                }
                commodityAdapter.notifyDataSetChanged();

                ElseUtil.printMsg(categories.get(position).getCategoryID() + "", "以获取点击事件11111》》》》");
                // Set before the request is sent, so later load-more calls target this category.
                currentCategoryId = categories.get(position).getCategoryID();
                // Restarts at offset 0 with the sort already in use.
                loadSortedProducts(currentCategoryId, 0, sortParam, orderBy);
            }
        });
    }

    /**
     * 通过商品分类的ID获取商品
     *
     * @param categoryId 分类ID
     * @param size       已加载的数量
     */
    private void loadCategoryIds(int categoryId, int size) {
        RequestParams params = new RequestParams();
        params.put("size", size);
        // Same response handling as loadSortedProducts, but the server gets only the offset and no
        // sort column or direction.
        BaseHttpUtil.getsuccess(getActivity(), "categroy/" + categoryId, params, "请求分类", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String response) {
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, response);
                if (ebizEntity.getStatus().equals("success")) {
                    if (ebizEntity.getCount() == 0) {
                        // 没有数据,清空原来的数据源
                        mainClassificationList.setAdapter(null);
                        ElseUtil.showToast(getActivity(), "暂无商品!!!");
                    } else {
                        categoryIds = DataFactory.getJsonDate(ebizEntity.getData(), CategoryID[].class);
                        /*
                         * 获取数据ID,设置适配器
						 */
                        classificationAdapter = new ClassificationAdapter(getActivity(), categoryIds,addCartView);
                        mainClassificationList.setAdapter(classificationAdapter);
                        classificationAdapter.setCartShop(new CartShop() {
                            @Override
                            public void onHolderClick(Drawable drawable, ImageView imageView) {
                                shopCartAnim = new AnimationShopCart(getActivity(), drawable);
                                int[] start_location = new int[2];
                                imageView.getLocationInWindow(start_location);
                                shopCartAnim.doAnim(start_location, addCartView,getContext());
                            }
                        });
                    }
                } else if (ebizEntity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(ebizEntity);
                }
            }
        });
    }

    /**
     * 通过ID, sort, OrderBy加载对应的商品信息
     *
     * @param categoryId 分类ID
     * @param size       已加载的数量
     * @param propParam  排序比较对象
     * @param orderParam 排序方向(desc/asc)
     */
    private void loadSortedProducts(int categoryId, int size, final String propParam, final String orderParam) {
        // Page-one loads go through here: on success the response replaces categoryIds and the
        // adapter instead of appending.
        RequestParams params = new RequestParams();
        params.put("size", size);
        params.put("propParam", propParam);
        params.put("orderby", orderParam);
        ElseUtil.printMsg(params.toString(), "加载数据");
        BaseHttpUtil.getsuccess(getActivity(), "categroy/" + categoryId, params,
                "请求分类", new BaseHttpUtil.OnRequestSuccesstListener() {
                    @Override
                    public void onRequesSuccess(String response) {
                        EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, response);
                        if (ebizEntity.getStatus().equals("success")) {
                            // Committed only once the server answers with success, so load-more
                            // pages reuse the sort that produced the shown list.
                            sortParam = propParam;
                            orderBy = orderParam;
                            if (ebizEntity.getCount() == 0) {
                                // 没有数据,清空原来的数据源
                                mainClassificationList.setAdapter(null);
                                ElseUtil.showToast(getActivity(), "暂无商品!!!");
                            } else {
                                categoryIds = DataFactory.getJsonDate(ebizEntity.getData(),
                                        CategoryID[].class);
                        /*
                         * 获取数据ID,设置适配器
						 */
                                classificationAdapter = new ClassificationAdapter(getActivity(), categoryIds, addCartView);
                                mainClassificationList.setAdapter(classificationAdapter);
                                // Each tap on a product's cart control starts a new animation from
                                // that product image's position toward addCartView.
                                classificationAdapter.setCartShop(new CartShop() {
                                    @Override
                                    public void onHolderClick(Drawable drawable, ImageView imageView) {
                                        shopCartAnim = new AnimationShopCart(getActivity(), drawable);
                                        int[] start_location = new int[2];
                                        // getLocationInWindow fills the two-element array with the
                                        // image's x and y in window coordinates.
                                        imageView.getLocationInWindow(start_location);
                                        shopCartAnim.doAnim(start_location, addCartView,getContext());
                                    }
                                });
                            }
                        } else if (ebizEntity.getStatus().equals(
                                "failed")) {
                            DataFactory.getJsonDateFailed(ebizEntity);
                        }
                    }
                });
    }

    /**
     * 加载更多商品
     *
     * @param categoryId 分类ID
     * @param size       已加载的数量
     * @param propParam  排序比较对象
     * @param orderParam 排序方向(desc/asc)
     * @param pullLayout 刷新控件
     */
    private void loadMoreProducts(int categoryId, int size, String propParam, final String orderParam, final PullToRefreshLayout pullLayout) {
        // Turns the shared progress-dialog switch off while this request is issued and back on
        // right after the call returns, not when the response arrives.
        BaseHttpUtil.setProgressDialogSwitch(false);
        RequestParams params = new RequestParams();
        params.put("size", size);
        params.put("propParam", propParam);
        params.put("orderby", orderParam);
        ElseUtil.printMsg(params.toString(), "加载数据");
        BaseHttpUtil.getSuccessAdapter(getActivity(), "categroy/" + categoryId, params,
                "请求分类", pullLayout, new BaseHttpUtil.OnRequestSuccesstListener() {
                    @Override
                    public void onRequesSuccess(String response) {
                        EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, response);

                        if (ebizEntity.getStatus().equals("success")) {
                            // Nothing is appended when the page is empty or when no page-one list
                            // exists yet to extend.
                            if (ebizEntity.getCount() == 0 || categoryIds == null) {
                                ElseUtil.showToast(getString(R.string.noData));
                            } else {
                                List<CategoryID> ids = DataFactory.getJsonDate(ebizEntity.getData(), CategoryID[].class);
                                // Appends to the existing list, so the offset sent by the next
                                // pull-up grows by this page's size, e.g. 20 plus a page of 10
                                // asks from 30.
                                categoryIds.addAll(ids);
                                classificationAdapter.resetCounts();
                                classificationAdapter.notifyDataSetChanged();
                            }
                        } else if (ebizEntity.getStatus().equals("failed")) {
                            DataFactory.getJsonDateFailed(ebizEntity);
                        }
                    }
                });
        BaseHttpUtil.setProgressDialogSwitch(true);
    }

    @Override
    public void onLowMemory() {
        // Only acts when an add-to-cart animation has been created; it empties that animation's
        // root view.
        if (shopCartAnim != null) {
            try {
                shopCartAnim.root.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onLowMemory();
        }
    }

    @OnClick(R.id.cart_sort)
    public void onClick() {
        // A new popup is built on every tap; each option sets the label, reloads page one of the
        // current category with its sort column and direction, and dismisses the popup.
        sortPopup = new SortPopupwind(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.popu_defaultSort:
                        cartSort.setText(getString(R.string.defaultSort));
                        // Empty column and direction ask the server for its default order.
                        loadSortedProducts(currentCategoryId, 0, "", "");
                        sortPopup.dismiss();
                        break;
                    case R.id.popu_salesRanking:
                        // Sales ranking sends propParam a.SalesVolume with orderby desc; on
                        // success these become sortParam and orderBy for later pages.
                        loadSortedProducts(currentCategoryId, 0, "a.SalesVolume", "desc");
                        cartSort.setText(getString(R.string.salesRanking));
                        sortPopup.dismiss();
                        break;
                    case R.id.popu_priceFromHighToLow:
                        loadSortedProducts(currentCategoryId, 0, "c.CustomerPrice", "desc");
                        cartSort.setText(getString(R.string.priceFromHighToLow));
                        sortPopup.dismiss();
                        break;
                    case R.id.popu_priceFromLowToHigh:
                        loadSortedProducts(currentCategoryId, 0, "c.CustomerPrice", "asc");
                        cartSort.setText(getString(R.string.priceFromLowToHigh));
                        sortPopup.dismiss();
                        break;
                    // Any other id falls back to the default order.
                    default:
                        loadSortedProducts(currentCategoryId, 0, "", "");
                        cartSort.setText(getString(R.string.defaultSort));
                        sortPopup.dismiss();
                        break;
                }

            }
        });
        // The showAsDropDown overload with a gravity argument exists from API 19 (KitKat); older
        // versions place the popup at the top centre of the window holding cartPopu instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sortPopup.showAsDropDown(cartPopu, 0, 0, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        } else {
            sortPopup.showAtLocation(cartPopu, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        }

    }
}
