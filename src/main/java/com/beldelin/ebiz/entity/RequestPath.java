/*
 * Gathers relative path strings for server endpoints and html pages, a few values loaded from app
 * properties, and two mutable static base paths. Static fields are initialized in textual order
 * when the class loads: the properties object and both base paths come first, then every constant,
 * and the property-backed constants read from properties at that moment. Segments that end in a
 * slash are prefixes for an appended value. The others are complete, or, like SEARCH, end in a
 * query prefix. Several names share the same string value, so the string alone cannot tell them
 * apart.
 */
package com.beldelin.ebiz.entity;

import com.beldelin.ebiz.activity.IntetfaceActivity;
import com.beldelin.ebiz.util.ProperUtil;

import java.util.Properties;

public class RequestPath {
    /**
     * Must stay above every properties.getProperty constant: static initializers run top to
     * bottom, so if this line moved below XSSAPP, the property would be read while properties is
     * still null and class initialization would fail.
     */
    private static Properties properties = ProperUtil.getAppProperties();
    /**
     * Read once from IntetfaceActivity when the class loads; setWebrootPath replaces it later, and
     * no constant in this class is built from it.
     */
    private static String webRootPath = IntetfaceActivity.getWebrootPath();
    /**
     * Loaded once at class load from IntetfaceActivity.getPath; setPath replaces it afterwards.
     */
    private static String path = IntetfaceActivity.getPath();

    /**
     * getProperty returns null when the xssApp key is missing, and this final field keeps that
     * null for the life of the class.
     */
    public static final String XSSAPP = properties.getProperty("xssApp");

    //基本页面
    public static final String MD5 = "{YOUR_MD5_SALT}";
    /**
     * An absolute image base, unlike the relative segments in the rest of the class, with a
     * trailing slash so that a file name can be appended directly.
     */
    public static final String OSSURL = "http://images.example/product/";
    public static final String ENTITY_CODE = "http://images.example/entity/";
    public static final String ADIMAGES = "adimages/1";
    //上传
    /**
     * 上传图片
     */
    public static final String IMAGEOCR = "imageocr";
    /***
     * 登入
     */
    public static final String LOGIN = "login";
    /**
     * 注册
     */
    public static final String REGISTER = "register";

    /***
     * 常购清单
     */
    public static final String RECENTBUY = "recentbuy";

    /**
     * 优惠券
     */
    public static final String ALL_COUPON = "allcoupon";
    /**
     * 地址
     */
    public static final String ADDRESS = "address/";
    /**
     * 获取所有默认地址
     */
    public static final String ADDRESSALL = "address/all";


    /**
     * 删除地址
     */
    public static final String DELETE_ADDERSS = "aderssid/";
    /**
     * 保存跟修改地址
     */

    public static final String SAVEOR_UPDATE_ADDRESS = "address";

    /**
     * Holds the same string as ADDRESS, so either name yields an identical value.
     */
    public static final String ADDRESSID = "address/";
    /***
     * 查询商品
     */
    public static final String SINGLE_COMMODITY = "searchCode/";
    /**
     * 类别商品
     * categroy/" + name + "?pageNo=1&pageSize=10
     * name分类 pageNo当按分类是 pageNo=；pageSize=总条数
     */
    public static final String COMMODITY = "categroy";
    /**
     * cart用户组
     */
    //加入购物车
    public static final String CART = "cart";
    //购物车数量
    public static final String CART_ITEM_NUM = "cart/itemNum";
    //列表数量
    public static final String CART_ITEM = "cart/item";
    /**
     * 购物车清空
     */
    public static final String EMPTY = "cart/empty";
    //删除-购物车
    public static final String DELETE = "cart";
    /**
     * 查询商品组
     */
    //查询商品
    public static final String SEARCH = "search?q=";

    /**
     * 支付order组
     */
    // 选择地外支付
    public static final String LOCATION = "location";
    //获取支付状态
    public static final String PAYMENT = "payment/order/";
    //获取订单金额
    public static final String AMOUNT = "order/amount";
    /**
     * ORDER_REVIEW and ITEM_REVIEW have no trailing slash, so they are complete segments rather
     * than prefixes.
     */
    public static final String ORDER_REVIEW = "orderreview";
    public static final String ITEM_REVIEW = "itemreview";
    /**
     * 获取收货人地址，code
     */
    public static final String LOCATION_ADDRESS = "orderaddress/";
    /**
     * 获取配送时间
     */
    public static final String ORDER_ORDERTYPE = "/order/ordertype";
    /**
     * 查询订单
     */
    public static final String ORDER = "order";
    /***
     * 金额
     */
    public static final String CHECKOUT_AMOUNT = "checkout/amount";
    /**
     * 立即购买
     */
    public static final String CHECKOUT = "checkout";
    /**
     * 不购物车 直接购买
     */
    public static final String CHECKOUT_SKIP = "checkout/skip";

    /**
     * 订单
     */
    public static final String ALLORDER = "order/list";
    /***
     * 待支付
     */
    public static final String NOPAYMENT = "order/status/30";
    /***
     * 待配送
     */
    public static final String NOCONSIGMENT = "order/status/40";
    /**
     * 待收货
     */
    public static final String NODLIVERED = "order/status/70";
    /*****
     * 待评价
     */
    public static final String NOEVALUTE = "order/status/80";

    /**
     * 优惠券
     */
    public static final String JS_COUPON = "allcoupon";
    /***
     * 历史记录 orderCode
     */
    public static final String HISTORY = "order/historywithdncode/";

    /**
     * CMS
     */
    /***
     * 一级分类：cateStandartCode一级主题编号，二级分类
     */
    public static final String CMS_LINK = "cmsLink/";
    /***
     * 根据主题的id查询 cmsPostID
     */
    public static final String GET_CMS_POST_BYID = "getCmsPostByID/";
    /**
     * 创建订单
     */
    public static final String COMMIT_ORDER = "commitOrder/";
    /***
     * 判断订单金额是否变化 timestampl
     */
    public static final String ORDER_CODE = "confirmOrderCode/";
    /***
     * 获取用户也权限的方法
     */
    public static final String APP_JSON = properties.getProperty("app_json");
    /**
     * Both are read from app properties, which must already be set up above; a missing key leaves
     * the constant null.
     */
    public static final String AGREEMENT_JSON = properties.getProperty("agreement_json");
    /**
     * 登入密码找回，同时也是，手机短信登入
     */
    public static final String SMSCPATCHA = "losepwd/smscpatcha";
    /**
     * Shares the losepwd prefix with SMSCPATCHA and RESETPWD; none of the three ends in a slash
     * for an appended value.
     */
    public static final String VERIFYSMCPATCHA = "losepwd/verifysmscpatcha";
    public static final String RESETPWD = "losepwd/resetpwd";


    /**
     * item 价差
     */
    public static final String ITEM_PRICE = "item/price";

    /***
     * 地图的crm
     */
    public static final String LZCTION = "driver/xy";
    /**
     * Starts with a slash like ORDER_ORDERTYPE, while most segments here do not; its trailing
     * slash takes an appended value.
     */
    public static final String ITEM_UM = "/item/um/";


    /***
     * 选择司机位置的进行发送：
     *  选择配送司机不是每一次都进行操作
     */
    public static final String SELECT_DRIVER_POSITION_URL = "driver/xy";
    //收藏 collection
    public static final String COLLECTION = "collection";
    /**
     * The trailing slash marks it as a prefix for an appended value.
     */
    public static final String DELETE_TYPE = "msg/type/";
    /***
     * 提交反馈内容
     */
    public static final String USER_RESREPORT = "user/resreport/";
    //帐单名
    public static final String PARENT_DETAIL = "parentDetail/";
    //帐单编号
    public static final String DETAIL = "orderDetail/";
    /**
     * 积分相关
     */
    public static final String POINTS_DETAIL = "personal/points/detail";
    /**
     * POINTS_TOTAL and the BROWSE paths share the personal/ prefix with POINTS_DETAIL.
     */
    public static final String POINTS_TOTAL = "personal/points/total";
    public static final String BROWSE = "personal/browse";
    public static final String BROWSE_ONE = "personal/browse/one";
    //删除-----------
    public static final String BROWSE_CLEAN = "personal/browse/clean";
    //获取手机号码
    public static final String GET_PHONE = "personal/getPhone";
    //取消订单
    public static final String CAUSE = "cancelOrder/cause";
    /**
     * Unlike CAUSE, it ends in a slash so that an order value can be appended.
     */
    public static final String CANORDER = "cancelOrder/";

    /**
     * 未读消息List
     */
    public static final String GET_MSG_LIST = "msg";
    /**
     * Holds the same string as GET_ALL_MSG, so the two names are interchangeable wherever only the
     * string is used.
     */
    public static final String DELETE_MSG = "msg/";
    /**
     * 全部已读
     */
    public static final String PUST_ALL_MSG = "msg/readed";
    /***
     * 获取未读消息
     */
    public static final String GET_ATEST_MSG = "msg/unread/latest";
    /**
     * 获取已读取所有
     */
    public static final String GET_ALL_MSG = "msg/";
    /**
     * 获取未读消息接口
     */
    public static final String UN_READ_MSG = "msg/unread/count";
    public static final String SMS = "sms/10010/";
    public static final String OTHIER_PAYMENT = "msg/recSMSMsg";
    /**
     * 网页
     */
    public static final String ANDROID_IP = "android/androidInstalledPackages";
    /**
     * ANDROID_IP and this constant share the android/ prefix and take nothing appended.
     */
    public static final String BA_ANDEROID_DEVICE_INFO = "android/baAndroidDeviceInfo";
    //优惠卷  收藏 -----
    public static final String WEB_COUPON = "html/coupon.html";
    //优惠卷  收藏 -----
    public static final String COUPON_LIST = "html/couponList.html";
    //首页网页---
    public static final String MAIN_WEB = "html/adImages.html";
    //feedback
    public static final String PERSON_FEEDBACK = "html/feedback.html";
    //abots
    public static final String PERSON_ABOUTS = "html/abouts.html";
    //fqa
    public static final String PERSON_FAQ = "html/FAQ.html";
    /**
     * A relative html page like the other html/ constants, not an API segment.
     */
    public static final String FREIGHT_PAGE = "html/freightpage.html";
    //vip
    public static final String WALLET_JOURNAL = "personal/wallet/journal";
    public static final String WALLET_AMOUNT = "personal/wallet/amount";
    //historyweb
    public static final String HISTORY_WEB = "html/details.html";
    //发票===========================================================
    //发票列表
    public static final String INVOICE_LIST = "baEntityInvoice/list";
    //添加申请发票纳税人
    public static final String INVOICE_BA_ENTITY = "baEntityInvoice/";
    //设置默认开票单位||更新收货地址
    public static final String INVOICE_default = "baEntityInvoice/default";
    /**
     * Lacks the baEntityInvoice/ prefix that most invoice paths carry; its trailing slash takes an
     * appended value.
     */
    public static final String INVOICE_SET_DEFAULT = "setDefaultEntityInvoice/";
    public static final String INVOICE_RECEIVER_INFO = "baEntityInvoice/receiverInfo";
    public static final String INVOICE_SAVE = "baEntityInvoice/save/";
    public static final String INVOICE_UPDATE = "baEntityInvoice/update/";
    /**
     * Like INVOICE_SET_DEFAULT, a top-level segment outside baEntityInvoice/.
     */
    public static final String INVOICE_DELETE = "deleteEntityInvoice/";
    /**
     * LOGIN_USER ends in a slash for an appended value, while LOGIN_USER_ENTITY is a complete path
     * under the same prefix.
     */
    public static final String LOGIN_USER = "login/user/";
    public static final String LOGIN_USER_ENTITY = "login/user/entity";
    /**
     * Also property-backed, so it depends on properties being initialized above and is null if the
     * orderTracking key is absent.
     */
    public static final String ORDER_TRACKING = properties.getProperty("orderTracking");

    public static String getWebrootPath() {
        return webRootPath;
    }

    /**
     * Replaces the static value for every later getWebrootPath caller in the process; the
     * constants above keep the values they took at class load.
     */
    public static void setWebrootPath(String webrootPath) {
        webRootPath = webrootPath;
    }

    public static String getPath() {
        return path;
    }

    /**
     * Replaces the single static value that getPath returns from then on.
     */
    public static void setPath(String jsonPath) {
        path = jsonPath;
    }
}
