/*
 * Runs the app's home screen: it fetches a carousel, a text ticker and a topic post from the
 * server when its view is set up, and refreshes recent purchases and unread messages whenever it
 * resumes or becomes visible for a logged-in user. A background thread wakes every three seconds
 * and posts a message to a main-thread handler, which advances the ticker using the shared
 * textLinks list and textIndex counter; the same pair decides which link a ticker tap opens. The
 * title bar fades from transparent to opaque as the scroll view moves through the banner's height,
 * measured once after the first layout. Taps on ads go through handleAdClick, which chooses a
 * screen by link type, and taps on the shortcut buttons go through onClick, where some targets
 * require a stored user code. onDestroyView unbinds the views and clears the running flag that
 * ends the ticker thread.
 */
package com.beldelin.ebiz.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.Location;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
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
import com.beldelin.ebiz.activity.CollectActivity;
import com.beldelin.ebiz.activity.DescriptionActivity;
import com.beldelin.ebiz.activity.LoginActivity;
import com.beldelin.ebiz.activity.MainActivity;
import com.beldelin.ebiz.activity.RecentPurchaseActivity;
import com.beldelin.ebiz.activity.SearchClassifyActivity;
import com.beldelin.ebiz.activity.TotalOrderActivity;
import com.beldelin.ebiz.activity.WebFragmentActivity;
import com.beldelin.ebiz.activity.WebViewActivity;
import com.beldelin.ebiz.adapter.MainRecentPurchaseAdapter;
import com.beldelin.ebiz.connector.CartShop;
import com.beldelin.ebiz.entity.CmsLink;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.MsgDetailDialog;
import com.beldelin.ebiz.entity.RecentBuy;
import com.beldelin.ebiz.entity.WebMian;
import com.beldelin.ebiz.util.AnimationShopCart;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.util.EventMessage;
import com.beldelin.ebiz.util.LocationUtils;
import com.beldelin.ebiz.view.AutoVerticalScrollTextView;
import com.beldelin.ebiz.view.GradationScrollView;
import com.beldelin.ebiz.view.ImageSlideshow;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页
 */
public class FragmentMain extends BaseFragment implements GradationScrollView.ScrollViewListener {

    @Bind(R.id.main_search)
    TextView mainSearch;
    @Bind(R.id.main_banner)
    RelativeLayout mainBanner;
    @Bind(R.id.main_favorite)
    TextView mainFavorite;
    @Bind(R.id.main_classify)
    TextView mainClassify;
    @Bind(R.id.main_coupon)
    TextView mainCoupon;
    @Bind(R.id.main_order)
    TextView mainOrder;
    @Bind(R.id.main_liner)
    LinearLayout mainLiner;
    @Bind(R.id.recent_purchase)
    TextView recentPurchase;

    @Bind(R.id.main_list)
    ListView mainList;
    @Bind(R.id.viewAll)
    Button viewAll;
    @Bind(R.id.SelectedTopics)
    TextView SelectedTopics;
    @Bind(R.id.autoText)
    AutoVerticalScrollTextView autoText;
    @Bind(R.id.main_iss)
    ImageSlideshow mainIss;
    @Bind(R.id.main_gradation)
    GradationScrollView mainGradation;
    @Bind(R.id.main_bar)
    LinearLayout mainBar;
    @Bind(R.id.main_total)
    RelativeLayout mainTotal;
    @Bind(R.id.main_previce)
    ImageView mainPrevice;
    @Bind(R.id.my_msg)
    TextView myMsg;
    @Bind(R.id.main_topics_web)
    WebView mainTopicsWeb;

    /**
     * Ticker links; null until the cmsLink/100 response arrives, which is why the ticker thread
     * and the tap handler both check for null first.
     */
    private List<CmsLink> textLinks = null;
    /**
     * Loop flag for the ticker thread; cleared in onDestroyView, and the thread only reads it once
     * per three-second cycle, so it can post one more tick after the view is gone.
     */
    private boolean running = true;
    /**
     * Counts ticks without bound and is only ever used modulo the list size, so it never indexes
     * past the end: with 3 links and textIndex 7 the shown link is 7 % 3 = 1.
     */
    private int textIndex = 0;
    private List<CmsLink> slideLinks; //轮播广告链接信息
    /**
     * Stays 0 until the first global layout reads the slideshow height; the scroll listener is
     * only installed after that read.
     */
    private int bannerHeight;//顶部banner高度
    /**
     * Captured once in initView; the login check in openActivityRequiringLogin uses this snapshot,
     * while onResume and onHiddenChanged read the current value again.
     */
    private String userCode; //用户名
    /**
     * Looked up in the host activity rather than this fragment's layout, and passed to the
     * recent-purchase adapter as the target point of the add-to-cart animation.
     */
    private TextView cartView;  //右上角购物车Layout视图
    /**
     * Kept in a field so onLowMemory can clear the views the last animation added.
     */
    private AnimationShopCart shopCartAnim;  //购物车加入动画对象

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        // initView reads bound fields such as autoText, mainBar and mainIss, so it depends on
        // ButterKnife.bind having already run on this fragment's view.
        loadCmsLinks(200);
        cartView = (TextView) getActivity().findViewById(R.id.add_cart);
        userCode = ElseUtil.userCode();
        ElseUtil.printMsg(userCode, "用户");
        initScrollListener();
        loadHomeTopics(); //首页推送
        loadCmsLinks(100);//滚动广告

        // The ticker thread only sleeps and posts; all view changes happen in messageHandler on
        // the handler's thread, because views must not be touched from this background thread.
        new Thread() {
            @Override
            public void run() {
                while (running) {
                    SystemClock.sleep(3000);
                    if (textLinks != null) {
                        // A tick is posted only once textLinks exists, which lets the handler call
                        // size() on it without a null check.
                        messageHandler.sendEmptyMessage(199);
                    }
                }
            }
        }.start();

        autoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textLinks != null) {
                    // Passes the raw textIndex; handleAdClick applies the same modulo the handler
                    // used, so the tapped link is the one currently shown.
                    handleAdClick(textLinks, textIndex);
                }
            }
        });

        //请求获取定位信息
        requestLocation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    //静默刷新
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 加载数据
        if (!hidden) {
            // An empty user code means no one is logged in; then neither request is sent and the
            // recent-purchase views keep whatever state they had.
            if (!ElseUtil.userCode().equals("")) {
                //主页加载最近购买信息
                loadRecentPurchase();
                checkUnreadMessages(); //检查未读消息
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!ElseUtil.userCode().equals("")) {
            //主页加载最近购买信息
            loadRecentPurchase();
            checkUnreadMessages(); //检查未读消息
        }
    }

    /**
     * 加载网页
     */
    private void loadTopicsWeb(WebMian topicPost) {
        // Configures the WebView each time a topic post arrives, then renders the post's HTML body
        // inline rather than loading a URL.
        mainTopicsWeb.setWebChromeClient(new WebChromeClient());

        WebSettings ws = mainTopicsWeb.getSettings();
        ws.setJavaScriptEnabled(true);//设置使用够执行JS脚本

        ws.setJavaScriptCanOpenWindowsAutomatically(true); // 设置WebView是否支持多窗口。

        ws.setDefaultTextEncodingName("utf-8");//设置编码集
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存模式
        ws.setDomStorageEnabled(true);//设置DOM storage API 功能是否打开



        String cacheDirPath = getActivity().getApplicationContext().getCacheDir().getAbsolutePath();

        ws.setAppCachePath(cacheDirPath);//设置webview缓存数据的存储路径

        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        ws.setUseWideViewPort(true);//设置是否使用viewport
        ws.setLoadWithOverviewMode(true);//载入页面进行缩放

        ws.setAllowFileAccess(true);//是否允许访问文件

        ws.setAppCacheEnabled(true);//是否使用缓存

        String pageStr = topicPost.getContent();

        SelectedTopics.setText(topicPost.getTitle());
        // The prefixed style rule forces every image in the post to the page width; the null base
        // URL means relative links in the content have no base to resolve against.
        mainTopicsWeb.loadDataWithBaseURL(null, "<style> img { width: 100%; }</style>" + pageStr, "text/html", "utf-8", null);

    }

    /**
     * 主页加载最近购买信息
     */
    private void loadRecentPurchase() {
        RequestParams params = new RequestParams();
        // The target parameter value is sent with the recent-buy request to tell the server which
        // page the list is for.
        params.put("target", "homePage");

        BaseHttpUtil.getsuccess(this.getContext(), "recentbuy", params, "最近购买", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String response) {
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, response);
                // Only the statuses success and failed are handled; any other status leaves the
                // list untouched.
                if (ebizEntity.getStatus().equals("success")) { //请求数据成功
                    // A count of zero hides the header, the list and the view-all container
                    // together, so an empty section takes no space.
                    if (ebizEntity.getCount() == 0) {//没有数据
                        mainList.setVisibility(View.GONE);
                        recentPurchase.setVisibility(View.GONE); //最近购买
                        mainTotal.setVisibility(View.GONE); //查看全部按钮
                    } else {  //有数据
                        recentPurchase.setVisibility(View.VISIBLE); //最近购买
                        mainTotal.setVisibility(View.VISIBLE); //查看全部按钮
                        mainList.setVisibility(View.VISIBLE);

                        // Parses the data payload as an array of RecentBuy and hands the list to a
                        // new adapter on each refresh, replacing the previous one.
                        List<RecentBuy> recentBuyList = DataFactory.getJsonDate(ebizEntity.getData(), RecentBuy[].class);

                        MainRecentPurchaseAdapter mainRecentPurchaseAdapter = new MainRecentPurchaseAdapter(getActivity(), recentBuyList, cartView);
                        mainList.setAdapter(mainRecentPurchaseAdapter);

                        //加入购物车时播放动画
                        mainRecentPurchaseAdapter.setCartShop(new CartShop() {
                            @Override
                            public void onHolderClick(Drawable drawable, ImageView imageView) {
                                // Builds a fresh animation for each add-to-cart tap, starting from
                                // the tapped image's position in the window and ending at the cart
                                // view found in initView.
                                shopCartAnim = new AnimationShopCart(getActivity(), drawable);
                                int[] startLocation = new int[2];
                                imageView.getLocationInWindow(startLocation);
                                shopCartAnim.doAnim(startLocation, cartView, getContext());

                            }
                        });
                    }
                } else if (ebizEntity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(ebizEntity);

                }
            }
        });

    }


    @Override
    public void onDestroy() {
        if (mainIss != null) {
            mainIss.releaseResource();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every view field to null, so the handler's autoText check and the null
        // check in onDestroy depend on this call.
        ButterKnife.unbind(this);
        running = false;
    }

    /**
     * 首页按钮点击处理，部分操作需要登录
     *
     * @param v view
     */
    @OnClick({

            R.id.main_favorite, //收藏
            R.id.main_classify,
            R.id.main_coupon,
            R.id.main_order, //我的订单
            R.id.viewAll, //查看全部 => 最近购买
            R.id.main_search, //搜索
            R.id.main_previce,

    })
    public void onClick(View v) {
        // Dispatches by view id; the coupon and search entries open their screens whether or not a
        // user code is stored, while favorites, orders and view-all go through the login check.
        switch (v.getId()) {
            case R.id.main_favorite: { //我的收藏
                this.openActivityRequiringLogin(CollectActivity.class);
            }
            break;


            case R.id.main_classify: {
                this.switchToClassifyTab();
            }
            break;
            case R.id.main_coupon: { //我的优惠券
                ElseUtil.intentCouponClass("html/couponList.html", getActivity(), userCode);
            }
            break;
            case R.id.main_order: { //我的订单
                this.openActivityRequiringLogin(TotalOrderActivity.class);
            }
            break;
            case R.id.viewAll: //查看全部 => 最近购买
                this.openActivityRequiringLogin(RecentPurchaseActivity.class);
                break;
            case R.id.main_search: {//搜索框 => 跳转搜索页面
                ElseUtil.skipActivity(getActivity(), SearchClassifyActivity.class);
            }
            break;


        }

    }

    /**
     * 通知 MainActivity 切换到分类页面
     */
    private void switchToClassifyTab() {
        // The cast assumes the host is MainActivity; hosting this fragment anywhere else would
        // throw ClassCastException here.
        MainActivity mainActivity = (MainActivity) getActivity();
        EventMessage eventMessage = new EventMessage();
        eventMessage.setTag(2);
        // The same message with tag 2 is both handed to the activity directly and posted on the
        // default EventBus, so any other subscriber also receives it.
        mainActivity.handleEventMessage(eventMessage);
        EventBus.getDefault().post(eventMessage);
    }

    /**
     * 打开 需要登入的 Activity
     *
     * @param activityClass Activity 的类
     */
    private void openActivityRequiringLogin(Class<?> activityClass) {
        // An empty stored user code sends the user to the login screen and finishes the current
        // activity instead of opening the requested one.
        if (userCode.equals("")) {
            //进入登录页
            ElseUtil.skipActivity(getActivity(), LoginActivity.class);
            getActivity().finish();
        } else {
            ElseUtil.skipActivity(getActivity(), activityClass);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has inflated the layout, so the binder's view lookups find
        // the fragment's views.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onLowMemory() {
        // Clears the views the add-to-cart animation attached to its root; any exception from
        // doing so is printed and ignored.
        if (shopCartAnim != null) {
            //在低内存的时候根部清除动画效果
            try {
                this.shopCartAnim.root.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }

            super.onLowMemory();
        }

    }

    //布局完成后获取banner高度并设置滚动监听
    private void initScrollListener() {
        // The listener removes itself on its first call, so the banner height is read once, after
        // the layout has given the slideshow a real size.
        ViewTreeObserver vto = mainBar.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mainBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                bannerHeight = mainIss.getHeight();//获取到广告轮播头部高度
                //设置监听器
                mainGradation.setScrollViewListener(FragmentMain.this);
            }
        });
    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The three branches give alpha 0 at or above the top, a proportional alpha within the
        // banner's height, and 255 below it, always in the same fixed RGB color.
        if (y <= 0) {   //设置标题的背景颜色
            mainBar.setBackgroundColor(Color.argb(0, 66, 156, 33));
        } else if (y > 0 && y <= bannerHeight) { //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
            // For a banner 400 px tall and y = 100, scale is 0.25 and alpha 63.75, cast down to
            // 63; with bannerHeight still 0 no positive y enters this branch, so there is no
            // division by zero.
            float scale = (float) y / bannerHeight;
            float alpha = (255 * scale);
            mainBar.setBackgroundColor(Color.argb((int) alpha, 66, 156, 33));
        } else {    //滑动到banner下面设置普通颜色
            mainBar.setBackgroundColor(Color.argb(255, 66, 156, 33));
        }
    }

    /**
     * 检查未读消息
     */
    private void checkUnreadMessages() {
        // The progress-dialog switch is turned off only while this background check is issued and
        // turned back on right after the call returns.
        BaseHttpUtil.setProgressDialogSwitch(false);
        BaseHttpUtil.getsuccess(getActivity(), "msg/unread/latest", "是否有消息", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String response) {
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, response);
                if (ebizEntity.getStatus().equals("success")) {
                    if (ebizEntity.getData() != null) {
                        // A non-null data payload is parsed as the latest message and shown in a
                        // dialog; a null payload shows nothing.
                        MsgDetailDialog msgDetailDialog = DataFactory.getJsonEntityDate(ebizEntity.getData(), MsgDetailDialog.class);
                        MsgDialogFragment msgDialogFragment = new MsgDialogFragment(msgDetailDialog);
                        msgDialogFragment.show(getFragmentManager(), "消息dialog");
                    }
                } else if (ebizEntity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(ebizEntity);
                }
            }
        });
        BaseHttpUtil.setProgressDialogSwitch(true);

    }

    /**
     * 推送页面
     */
    private void loadHomeTopics() {
        BaseHttpUtil.setProgressDialogSwitch(false);

        // Requests the post addressed by the fixed path and, on success with data, renders it
        // through loadTopicsWeb.
        BaseHttpUtil.getsuccess(getActivity(), "getCmsPostByID/1", "主页图片", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String response) {
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, response);
                if (ebizEntity.getStatus().equals("success")) {
                    if (ebizEntity.getData() != null) {
                        WebMian topicPost = DataFactory.getJsonEntityDate(ebizEntity.getData(), WebMian.class);
                        loadTopicsWeb(topicPost);
                    }
                } else if (ebizEntity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(ebizEntity);
                }
            }
        });


        BaseHttpUtil.setProgressDialogSwitch(true);
    }

    /**
     * 加载滚轮广告链接
     */
    private void loadCmsLinks(final int linkPosition) {
        BaseHttpUtil.setProgressDialogSwitch(false);

        // One method serves both ad positions: the position number becomes part of the request
        // path, and the captured linkPosition chooses which list the response fills.
        BaseHttpUtil.getsuccess(getActivity(), "cmsLink/" + linkPosition, "主页广告", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String response) {
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, response);
                if (ebizEntity.getStatus().equals("success")) {
                    if (ebizEntity.getData() != null) {
                        switch (linkPosition) {
                            case 100: //滚动广告
                                // The ticker list is replaced as a whole; the first link's name is
                                // shown straight away so the ticker is not blank until the first
                                // tick.
                                textLinks = DataFactory.getJsonDate(ebizEntity.getData(), CmsLink[].class);
                                if (textLinks.size() > 0) {
                                    ElseUtil.printMsg(textLinks.toString(), "主页广告");
                                    autoText.setText(textLinks.get(0).getLinkName());
                                }
                                break;
                            case 200: //轮播图
                                // The carousel is configured and committed only when at least one
                                // link came back; an empty list leaves the slideshow without
                                // links.
                                slideLinks = DataFactory.getJsonDate(ebizEntity.getData(), CmsLink[].class);
                                if (slideLinks.size() > 0) {
                                    //启用之前需要为之设置路径
                                    mainIss.setCmsLinkList(slideLinks);
                                    mainIss.setDotSpace(12);  //轮播图片底部圆点的间距
                                    mainIss.setDotSize(12);//轮播图底部小圆点的大小
                                    mainIss.setDelay(3000);  //设置轮播时间
                                    mainIss.commit();
                                    mainIss.setOnItemClickListener(slideItemClickListener);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                } else if (ebizEntity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(ebizEntity);
                }
            }
        });
        BaseHttpUtil.setProgressDialogSwitch(true);
    }

    /**
     * Created with the no-argument constructor, so it delivers on the looper of the thread that
     * constructed the fragment, where the ticker views can be changed.
     */
    private android.os.Handler messageHandler = new android.os.Handler() {
        public void handleMessage(android.os.Message msg) {
            // The autoText check drops ticks that arrive after unbinding has set the field to
            // null.
            if (msg.what == 199 && autoText != null) {
                autoText.next();
                textIndex++;
                if (textLinks.size() > 0) {
                    // Advances the scroll animation, then sets the next link's name; with 4 links
                    // and textIndex 9 the text comes from link 9 % 4 = 1.
                    autoText.setText(textLinks.get(textIndex % textLinks.size()).getLinkName());
                }
            }
        }
    };


    /**
     * Carousel taps pass the item position straight to handleAdClick, which applies its own modulo
     * to it.
     */
    private ImageSlideshow.OnItemClickListener slideItemClickListener = new ImageSlideshow.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if (slideLinks != null) {
                handleAdClick(slideLinks, position);
            }
        }
    };

    /**
     * 根据广告位置数据，执行不同的广告跳转操作
     *
     * @param cmsLinks 广告链接数据
     * @param position 广告索引
     */
    private void handleAdClick(List<CmsLink> cmsLinks, int position) {
        Intent intent = new Intent();
        // An empty list does nothing; otherwise the index wraps with modulo, so any non-negative
        // position maps to a valid link.
        if (cmsLinks.size() > 0) {
            ElseUtil.printMsg(cmsLinks.get(position % cmsLinks.size()).getLinkName(), "广告位置");
            // The link type picks the action, and any type not listed is ignored without opening
            // anything.
            switch (cmsLinks.get(position % cmsLinks.size()).getLinkType()) {
                case 100://打开指定URL连接
                    Intent webIntent = new Intent(getActivity(), WebViewActivity.class);
                    webIntent.putExtra("loadUrl", cmsLinks.get(position % cmsLinks.size()).getWebAddress());
                    // The extra is set even when the address is null, but the web screen is only
                    // started for a non-null address.
                    if (cmsLinks.get(position % cmsLinks.size()).getWebAddress() != null) {
                        startActivity(webIntent);
                    }
                    break;
                case 200://跳转到商品列表
                    intent.setClass(getContext(), DescriptionActivity.class);
                    // The object id is converted to a string before being passed as the categoryID
                    // extra.
                    intent.putExtra("categoryID", "" + cmsLinks.get(position % cmsLinks.size()).getLinkObjectID());
                    ElseUtil.printMsg("" + cmsLinks.get(position % cmsLinks.size()).getLinkObjectID(), "调用JS");
                    startActivity(intent);
                    break;
                case 300://打开页面信息
                    Intent fragmentIntent = new Intent(getActivity(), WebFragmentActivity.class);
                    fragmentIntent.putExtra("linkObjectID", "" + cmsLinks.get(position % cmsLinks.size()).getLinkObjectID());
                    // Types 300 and 400 both open the web fragment screen with the object id, and
                    // only when that id is nonzero.
                    if (cmsLinks.get(position % cmsLinks.size()).getLinkObjectID() != 0) {
                        startActivity(fragmentIntent);
                    }
                    break;
                case 400://打开详情页
                    Intent detailIntent = new Intent(getActivity(), WebFragmentActivity.class);
                    detailIntent.putExtra("linkObjectID", "" + cmsLinks.get(position % cmsLinks.size()).getLinkObjectID());
                    if (cmsLinks.get(position % cmsLinks.size()).getLinkObjectID() != 0) {
                        startActivity(detailIntent);
                    }
                    break;
                // Type 500 reuses the same tab switch as the classify shortcut button.
                case 500://打开分类页面
                    switchToClassifyTab();
                    break;
                default:
                    break;
            }

        }
    }


    /**
     * 请求获取定位信息
     */
    private void requestLocation() {
        // Asks LocationUtils for the best location matching low power use, altitude, medium
        // bearing accuracy and fine position accuracy.
        Criteria criteria = new Criteria();
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setAltitudeRequired(true);
        criteria.setBearingAccuracy(Criteria.ACCURACY_MEDIUM);
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        Location location = LocationUtils.getBestLocation(getActivity(), criteria);
        // With no location available only a log line is written and no request is sent.
        if (location == null) {
            ElseUtil.printMsg("位置为空", "获取位置信息");
        } else {
            RequestParams params = new RequestParams();
            params.put("lat", location.getLatitude());
            params.put("lon", location.getLongitude());
            // Sends latitude and longitude through BaseHttpUtil.success instead of getsuccess; the
            // response is only examined for a failed status.
            BaseHttpUtil.success(getContext(), "location", params, "位置信息", new BaseHttpUtil.OnRequestSuccesstListener() {
                @Override
                public void onRequesSuccess(String response) {
                    EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, response);
                    if (ebizEntity.getStatus().equals("failed")) {
                        DataFactory.getJsonDateFailed(ebizEntity);
                    }
                }
            });
        }
    }
}
