/*
 * Search screen where the user types a term or taps a recent one, sends it to the server's search
 * endpoint and sees matching products in a list with add-to-cart buttons. Terms from searches that
 * return products are stored in a local recent_search table. The header switches between two
 * states: an edit box with the recent-search grid visible, and a button showing the current term
 * with the grid hidden; tapping that button returns to editing. initData is run again after each
 * search or toggle to rebuild the grid from the table, and every database method fetches the
 * helper afresh instead of holding one.
 */
package com.beldelin.ebiz.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.adapter.MainRecentPurchaseAdapter;
import com.beldelin.ebiz.adapter.RecentSearchRecyclerAdapter;
import com.beldelin.ebiz.connector.CartShop;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.RecentBuy;
import com.beldelin.ebiz.entity.RecentSearch;
import com.beldelin.ebiz.util.AnimationShopCart;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.DatabaseContext;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.util.RecentSearchSQL;
import com.beldelin.ebiz.view.MyEditText;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 搜索分类页面
 */
public class SearchClassifyActivity extends BaseActivity {

    /**
     * Filled by the generated ViewBinder; recentSearchLiner wraps the recent-search grid and is
     * shown or hidden as a whole, and classifyTv is the button that shows the active term in place
     * of the edit box.
     */
    @Bind(R.id.sear_recent_search_recy)
    RecyclerView recentSearchRecy;

    @Bind(R.id.sear_recent_search_liner)
    LinearLayout recentSearchLiner;

    @Bind(R.id.sear_empty_search_btn)
    Button emptySearchBtn;

    @Bind(R.id.sear_classify_tv)
    Button classifyTv;

    @Bind(R.id.addCart)
    ImageView addCartIcon;

    @Bind(R.id.addShopCart)
    TextView shopCartCountTv;

    /**
     * These four views are looked up by hand in initView rather than bound, so they are null until
     * initView has run.
     */
    private MyEditText searchEditText;

    private ListView resultListView;

    private ImageView backIcon;

    private Button searchBtn;

    /**
     * Holds the products from the latest successful search response; it is replaced on each
     * response and handed to the list adapter.
     */
    private List<RecentBuy> searchResults;

    /**
     * Trimmed text of the active search term, shown on classifyTv and saved to history when a
     * search returns products.
     */
    private String currentQuery;

    /**
     * The database helper and row object are reassigned on every database call rather than kept
     * from onCreate.
     */
    private RecentSearchSQL recentSearchSql;

    private RecentSearch recentSearch;

    /**
     * Recreated for each add-to-cart tap inside the result list.
     */
    private AnimationShopCart cartAnimation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and the ButterKnife bindings are set up before super.onCreate, so the bound
        // fields are already non-null when the base class's onCreate runs.
        setContentView(R.layout.searchclassify);

        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Adds this activity to the shared static list kept in CloseActivityClass, then asks for
        // the soft keyboard to be shown when the window opens.
        CloseActivityClass.activityList.add(this);
        //设置软键盘模式
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    protected void initView() {
        //实例化控件
        searchEditText = (MyEditText) findViewById(R.id.setach_classify_editText);
        resultListView = (ListView) findViewById(R.id.sear_list);
        backIcon = (ImageView) findViewById(R.id.dzgl2_back);
        searchBtn = (Button) findViewById(R.id.dzgl2_search);

        recentSearchRecy.setHasFixedSize(true);

        // Recent terms are laid out four per row; for example ten stored terms fill rows of 4, 4
        // and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recentSearchRecy.setLayoutManager(gridLayoutManager);

        // The panel starts visible; initData hides it again if the table holds no terms.
        recentSearchLiner.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData() {

        // Hands the cart-count TextView to ElseUtil.loadCart before the history is read.
        ElseUtil.loadCart(this, shopCartCountTv);

        //查询数据库最近搜索
        List<RecentSearch> queryRecentSearches = queryRecentSearches();
        // A null or empty result hides the whole recent-search panel; otherwise the list is
        // reversed so the last row returned by the query appears first in the grid.
        if (queryRecentSearches != null && queryRecentSearches.size() != 0) {
            //倒序
            Collections.reverse(queryRecentSearches);
            //如果查询结果不为空时，把查询结果添加到适配器中
            RecentSearchRecyclerAdapter adapter = new RecentSearchRecyclerAdapter(SearchClassifyActivity.this, queryRecentSearches);

            recentSearchRecy.setAdapter(adapter);

            //定义接口，接收数据
            adapter.setItemClickListener(new RecentSearchRecyclerAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, String content) {
                    searchEditText.setText(content);
                    //点击搜索
                    searchProducts(content);
                    //添加数据库
                    saveRecentSearch(content);
                    recentSearchLiner.setVisibility(View.GONE);
                    classifyTv.setVisibility(View.VISIBLE);
                    searchEditText.setVisibility(View.GONE);

                    classifyTv.setText(content);

                    // Calling initData again rebuilds the grid and its listener from the table, so
                    // the tapped term moves to its new place; it also re-runs loadCart.
                    initData();
                }
            });

        } else {
            recentSearchLiner.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        backIcon.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
        emptySearchBtn.setOnClickListener(this);
        classifyTv.setOnClickListener(this);
        addCartIcon.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.addCart:
                // The cart icon opens MainActivity with intentCart set to 3 and closes this
                // screen.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("intentCart", 3);
                startActivity(intent);
                finish();
                break;
            case R.id.dzgl2_back:
                finish();
                break;
            // Tapping the term button undoes the searched state: the edit box and history panel
            // come back, and initData re-reads the table so the recent terms are current.
            case R.id.sear_classify_tv:
                classifyTv.setVisibility(View.GONE);
                searchEditText.setVisibility(View.VISIBLE);
                recentSearchLiner.setVisibility(View.VISIBLE);
                searchEditText.setCursorVisible(true);
                searchEditText.setFocusable(true);
                initData();
                break;
            case R.id.dzgl2_search:
                //触发搜索
                String text = searchEditText.getText().toString();
                // The emptiness check uses the untrimmed text, so input of only spaces passes it;
                // searchProducts then strips the spaces and sends search?q= with nothing after it,
                // and currentQuery trims to an empty string, so the callback does not save it to
                // history.
                if(!text.equals("")){
                    //清空ListView
                    resultListView.setAdapter(null);
                    //触发搜索
                    searchProducts(text);
                    initData();

                    // currentQuery is the trimmed text, so classifyTv shows the term without
                    // leading or trailing spaces even though the request dropped every space.
                    currentQuery = searchEditText.getText().toString().trim();


                    classifyTv.setVisibility(View.VISIBLE);
                    searchEditText.setVisibility(View.GONE);
                    recentSearchLiner.setVisibility(View.GONE);

                    classifyTv.setText(currentQuery);
                } else {
                    ElseUtil.showToast(this, "搜索不能为空，请输入您所需要的食材!!!");
                }
                break;
            // Clearing history deletes every row in recent_search, hides the term button and the
            // panel, and empties the result list; the edit box's visibility is left as it was.
            case R.id.sear_empty_search_btn:
                classifyTv.setVisibility(View.GONE);
                clearRecentSearches();
                recentSearchLiner.setVisibility(View.GONE);
                resultListView.setAdapter(null);
                break;
        }
    }

    /**
     * 搜索方法
     * @param keyword
     */
    private void searchProducts(String keyword) {
        // Only the space character is removed, including spaces inside the term: for example
        // "green tea" is sent as search?q=greentea.
        if(keyword != null && !Objects.equals(keyword, "") && keyword.length() > 0){
            keyword = keyword.replaceAll(" ", "");
        }

        String searchPath = "search?q=" + keyword;
        // The response body is parsed into EbizEntity; a status of success builds the list, failed
        // goes to DataFactory.getJsonDateFailed, and any other status does nothing.
        BaseHttpUtil.getsuccess(SearchClassifyActivity.this, searchPath, "查询数据", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String result) {
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, result);
                if (ebizEntity.getStatus().equals("success")) {
                    searchResults = new ArrayList<RecentBuy>();
                    //取出data的值
                    searchResults = DataFactory.getJsonDate(ebizEntity.getData(), RecentBuy[].class);

                    // An empty product array only shows a toast and leaves the list as it was;
                    // nothing is saved to history.
                    if (searchResults.size() == 0) {
                        ElseUtil.showToast(SearchClassifyActivity.this, "抱歉，暂无您所需的商品");
                    } else {
                        //如果查找到商品，则添加到ListView控件中
                        currentQuery = searchEditText.getText().toString().trim();

                        //保存查询记录至数据库
                        if (!currentQuery.equals("")) {
                            // The term saved is read again from the edit box when the response
                            // arrives, not taken from the keyword that was sent.
                            saveRecentSearch(currentQuery);
                        }

                        // The adapter gets the cart-count view along with the results, and its
                        // CartShop callback starts the fly-to-cart animation from the tapped
                        // image's top-left window coordinates to that same count view.
                        MainRecentPurchaseAdapter adapter = new MainRecentPurchaseAdapter(SearchClassifyActivity.this, searchResults, shopCartCountTv);
                        resultListView.setAdapter(adapter);
                        adapter.setCartShop(new CartShop() {
                            @Override
                            public void onHolderClick(Drawable drawable, ImageView imageView) {
                                //创建加入购物车动画
                                cartAnimation = new AnimationShopCart(SearchClassifyActivity.this, drawable);
                                //获取事件触发的坐标
                                int[] startLocation = new int[2];
                                //获取控件的左上角坐标
                                imageView.getLocationInWindow(startLocation);
                                cartAnimation.doAnim(startLocation, shopCartCountTv, SearchClassifyActivity.this);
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
     * 存储最近搜索记录至数据库
     * @param recentSearchName
     */
    private void saveRecentSearch(String recentSearchName) {
        // 保存搜索记录至数据库
        recentSearch = new RecentSearch(recentSearchName);
        // Each call builds a fresh DatabaseContext and fetches the helper through
        // RecentSearchSQL.getHelper.
        recentSearchSql = RecentSearchSQL.getHelper(new DatabaseContext(this));
        try {

            //判断表中是否存在相同的数据，如果有则先删除，保证搜素记录不重复
            String sql1 = "delete from recent_search where commodity = ?;";
            // Deleting any row with the same commodity before inserting keeps each term at most
            // once and gives it the newest id, so a repeated search moves it to the front.
            recentSearchSql.getUserDao().queryRaw(sql1, recentSearchName);

            //添加至数据库
            recentSearchSql.getUserDao().createIfNotExists(recentSearch);

            //数据库中存够10条后，删除前面的条数
            String sql2 = "delete from recent_search where id < " +
                    "(select min(id) from (select id from recent_search order by id desc limit 0,10));";
            // Keeps only the ten highest ids: with ids 1 to 12 stored, the inner query takes 12
            // down to 3, its minimum is 3, and rows 1 and 2 are deleted; with ten or fewer rows
            // nothing is removed.
            recentSearchSql.getUserDao().queryRaw(sql2);

        } catch (SQLException e) {
            // A database error is only printed; the caller carries on as if the save succeeded.
            e.printStackTrace();
        }
    }

    /**
     * 清空最近搜索记录
     */
    private void clearRecentSearches() {
        // 清空最近搜索记录
        recentSearchSql = RecentSearchSQL.getHelper(new DatabaseContext(this));
        try {
            // There is no WHERE clause, so every stored term is removed.
            String sql = "delete from recent_search";
            recentSearchSql.getUserDao().queryRaw(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * 在数据库中查询历史记录
     * @return
     */
    private List<RecentSearch> queryRecentSearches() {
        // 查询最近搜索记录
        List<RecentSearch> searches = new ArrayList<RecentSearch>();
        recentSearch = new RecentSearch();
        recentSearchSql = RecentSearchSQL.getHelper(new DatabaseContext(this));
        try {

            //倒叙查询数据表中的数据，只显示10条，把最新的数据显示在最前面
            String sql = "select * from recent_search order by id desc limit 0,10;";
            // The raw ordered query runs here, but the list this method returns comes from
            // queryForAll below.
            recentSearchSql.getUserDao().queryRaw(sql);

            // queryForAll returns every row with no limit; the ten-row cap is kept by the trimming
            // in saveRecentSearch.
            searches = recentSearchSql.getUserDao().queryForAll();
            ElseUtil.printMsg(searches.toString(), "搜索记录》》》");
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // On a SQLException the empty list created at the start is returned, and initData then
        // hides the history panel.
        return searches;
    }
}
