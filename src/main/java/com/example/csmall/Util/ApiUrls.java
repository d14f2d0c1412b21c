/*
 * Holds the app's server endpoint addresses as public, non-final static strings. When the class
 * initializes, the static block reads the stored server choice from ServerPrefs. A value of 1
 * selects the test hosts through useTestHost, and any other value selects the release hosts
 * through useReleaseHost. Each of those builds the shop endpoints with initBaseUrls from one base
 * host and the live-stream endpoints with initLiveUrls from a second host, then passes its choice
 * back to setServer. Calling either method later rewrites the same fields in place, so code that
 * reads a field afterwards gets the address on the newly chosen host.
 */
package com.example.csmall.Util;

import com.example.csmall.AppLog;
import com.example.csmall.MyApplication;
import com.example.csmall.business.ServerPrefs;

/**
 * Description : 接口地址配置
 */

public class ApiUrls {
    /**
     * Static field initializers and the static block run in textual order, so by the time another
     * class reads this field, initBaseUrls has already replaced it with the address on the
     * selected host. The same holds for most fields given a literal here, so the assignment in
     * initBaseUrls is the one to edit.
     */
    public static String userRegUrl = "http://app.shop.example/user/reg";
    public static String userLoginUrl = "http://app.shop.example/user/login";
    public static String thirdLoginUrl = "http://app.shop.example/user/thirdLogin";
    /**
     * Ends in a slash, as do favoriteUrl and several fields built in initBaseUrls, so the caller
     * can append a path segment without adding a separator.
     */
    public static String alipayPayUrl = "http://app.shop.example/pay/alipay/";

    /**
     * From here to globalProductUrl the fields have no initializer. Each is null until
     * initBaseUrls runs, which happens in the static block during class initialization, so other
     * classes see them already built.
     */
    public static String checkOutConfigUrl;
    public static String userInfoUrl;

    public static String aeAboutMeByIdUrl;
    public static String diyCartBatchAddUrl;
    public static String diyCartListUrl;
    public static String cforderCartListUrl;
    public static String cforderCartAddUrl;
    public static String diyCartAddUrl;
    public static String crowdfundingUrl;
    public static String diamondItemUrl;
    public static String isFavoriteUrl;
    public static String mallOrderUrl;
    public static String cartListUrl;
    public static String diyCheckoutUrl;
    public static String cforderCheckoutUrl;
    public static String cartCheckoutUrl;
    public static String cartUrl;
    public static String addressListUrl;
    public static String productServiceUrl;
    public static String productCommentUrl;
    public static String brandSummaryUrl;
    public static String productRecommendUrl;
    public static String mallProductUrl;
    /**
     * Holds two %d placeholders, page then size, for String.format; for example, formatting with 1
     * and 20 yields the host followed by /home/image_list?page=1&size=20.
     */
    public static String imageListUrl;
    public static String defaultAddressUrl;
    public static String addressUrl;
    public static String cforderListUrl;
    public static String diyOrderListUrl;
    public static String subscriptionAliPayUrl;
    public static String weiXinPayUrl;
    public static String subscriptionWechatPayUrl;
    public static String cforderDetailUrl;
    public static String serverTimeUrl;
    public static String diyAliPayUrl;
    public static String diyWechatPayUrl;
    public static String diyOrderUrl;
    public static String logisticsUrl;
    public static String specUrl;
    public static String wapStoreUrl;
    public static String appConfigUrl;
    public static String userVoucherListUrl;
    public static String wapPrizeBannerUrl;
    public static String wapPrizeListUrl;
    public static String wapFashionBannerUrl;
    public static String wapFashionListUrl;
    public static String wapSaleListUrl;
    public static String globalUrl;
    public static String globalProductUrl;

    /**
     * userSelfUrl and headImgUrl share the /user/self prefix, and initBaseUrls rebuilds both from
     * the same host.
     */
    public static String userSelfUrl = "http://app.shop.example/user/self";
    public static String headImgUrl = "http://app.shop.example/user/self/headImg";

    public static String leftMenuListUrl = "http://app.shop.example/home/lefMenuList";
    /**
     * favoriteUrl and favoriteItemUrl hold the same address, both here and in initBaseUrls, but
     * they are separate fields.
     */
    public static String favoriteUrl = "http://app.shop.example/user/favorite/";
    public static String favoriteItemUrl = "http://app.shop.example/user/favorite/";
    public static String transitionGoodsListUrl = "http://app.shop.example/integral/transition/goods/list";
    /**
     * Same address as transitionGoodsListUrl; initBaseUrls assigns the two side by side.
     */
    public static String transitionGoodsListUrl2 = "http://app.shop.example/integral/transition/goods/list";
    public static String transitionGoodsUrl = "http://app.shop.example/integral/transition/goods";

    //修改密码
    public static String passwordUrl = "http://app.shop.example/user/self/password";
    //注销登录
    public static String logoutUrl = "http://app.shop.example/user/logout?uid=";
    //获取最新店铺信息
    public static String myShopInfoUrl = "http://app.shop.example/MicroShop/Interface/myshopinfo?appid=APPID&uid="; // 最新店铺信息
    /**
     * Entries with a query string keep it unchanged when initBaseUrls rebuilds them; only the host
     * part is swapped.
     */
    public static String chooseGoodsUrl = "http://app.shop.example/MicroShop/Interface/chooseGoods?appid=APPID"; // 挑选宝贝
    public static String uploadImageFileUrl = "http://app.shop.example/MicroShop/Interface/uploadimgfile?appid=APPID"; // 店铺头像上传
    public static String shunfBoutiqueUrl = "http://app.shop.example/MicroShop/Interface/ShunfBoutique?appid=APPID"; // 顺封精品
    public static String selectByPageUrl = "http://app.shop.example/MicroShop/Interface/selectByPage?appid=APPID"; // 选择用户IP或分类
    /**
     * Ends with page= so a value for page is appended directly. photowallUrl and getAeAboutMeUrl
     * end the same way, and myShopInfoUrl, logoutUrl and the two myCommunity entries end with
     * uid=.
     */
    public static String getTaskUrl = "http://app.shop.example/MicroShop/Interface/gettask?appid=APPID&page="; // 兼职信息
    public static String getTaskAdverUrl = "http://app.shop.example/MicroShop/Interface/gettaskadver?appid=APPID"; // 兼职广告
    public static String insTaskUrl = "http://app.shop.example/MicroShop/Interface/instask?appid=APPID"; // 发布兼职
    public static String completeTaskUrl = "http://app.shop.example/MicroShop/Interface/completetask?appid=APPID"; // 兼职完成功能
    public static String myTaskListUrl = "http://app.shop.example/MicroShop/Interface/mytasklist";  //我的兼职列表
    public static String myRelTaskUrl = "http://app.shop.example/MicroShop/Interface/myreltask";  //我发布的兼职列表
    public static String insTaskEvalUrl = "http://app.shop.example/MicroShop/Interface/instaskeval"; // 兼职评论
    public static String getTaskEvalUrl = "http://app.shop.example/MicroShop/Interface/gettaskeval"; // 获取兼职评论列表
    public static String taskPraiseUrl = "http://app.shop.example/MicroShop/Interface/taskPraise?appid=APPID"; // 兼职点赞
    public static String delMyTaskUrl = "http://app.shop.example/MicroShop/Interface/delmytask";// 删除兼职
    public static String getTaskPartakeUrl = "http://app.shop.example/MicroShop/Interface/gettaskpartake"; // 兼职相关美女秀
    public static String photowallUrl = "http://app.shop.example/MicroShop/Interface/photowall?page="; // 美女秀
    public static String desireLeWorkUrl = "http://app.shop.example/MicroShop/Interface/desirelework"; // 申请美女秀
    /**
     * Same address as getTaskAdverUrl, just as taskPartakeUrl matches getTaskPartakeUrl; each pair
     * is set together in initBaseUrls.
     */
    public static String taskAdverUrl = "http://app.shop.example/MicroShop/Interface/gettaskadver?appid=APPID"; // 美女秀广告接口
    public static String taskPartakeUrl = "http://app.shop.example/MicroShop/Interface/gettaskpartake"; // 兼职相关
    public static String myPhotowallUrl = "http://app.shop.example/MicroShop/Interface/myphtopwall"; // 我的美女秀
    public static String voucherListUrl = "http://app.shop.example/voucher/list";  // 优惠券信息
    public static String getCouponsUrl = "http://app.shop.example/MicroShop/Interface/getcoupons"; // 我的优惠券列表
    public static String delTeApplyUrl = "http://app.shop.example/MicroShop/Interface/delteapply"; // 删除我申请的兼职
    public static String modifyBidTaskUrl = "http://app.shop.example/MicroShop/Interface/modifybidtask"; // 设计师中标兼职评论
    public static String taskOperateUrl = "http://app.shop.example/MicroShop/Interface/taskoperate"; // 兼职收藏、申请、详情
    public static String getBidTaskUrl = "http://app.shop.example/MicroShop/Interface/getbidtask"; // 兼职投标列表
    public static String photowallPraiseUrl = "http://app.shop.example/MicroShop/Interface/PhotowallPraise"; // 美女秀点赞
    public static String getContestListUrl = "http://app.shop.example/MicroShop/Interface/getcontestlist"; // 超级设计师大赛兼职
    public static String getTaskTopUrl = "http://app.shop.example/MicroShop/Interface/gettaskTOP";
    public static String tempOrderUrl = "http://app.shop.example/MicroShop/Interface/temporder"; // 我的兼职订单详情
    public static String photowallDeleteUrl = "http://app.shop.example/MicroShop/Interface/photowall_delete"; // 删除美女秀
    public static String designerGoodsCategoryUrl = "http://app.shop.example/MicroShop/Interface/get_designer_goods_category?appid=APPID"; // 获取三级分类
    public static String myWalletUrl = "http://app.shop.example/MicroShop/Interface/my_wallet_json"; // 设计师我的钱包
    public static String bindingBankUrl = "http://app.shop.example/MicroShop/Interface/binding_bank_json"; // 绑定银行卡
    public static String spendingListUrl = "http://app.shop.example/MicroShop/Interface/spending_list_json"; // 消费记录
    public static String updatePayPassUrl = "http://app.shop.example/MicroShop/Interface/updata_pay_pass"; // 修改支付密码
    public static String withdrawalUrl = "http://app.shop.example/MicroShop/Interface/withdrawal_json"; // 提现申请
    public static String topupOrderUrl = "http://app.shop.example/MicroShop/Interface/topup_order_json"; // 充值订单查询
    public static String redPacketOrderUrl = "http://app.shop.example/MicroShop/Interface/red_packet_order_json"; // 设计师红包
    public static String allShopInfoUrl = "http://app.shop.example/MicroShop/Interface/allshopinfo?appid=APPID"; // 更多设计师/最佳设计师

    public static String sendMsgUrl = "http://app.shop.example/MicroShop/Interface/Sendmsg"; // 发送短信
    public static String getDesignerUrl = "http://app.shop.example/MicroShop/Interface/getdesigner"; // 成为设计师
    public static String getAeAboutMeUrl = "http://app.shop.example/MicroShop/Interface/getaeaboutme?page="; // 关于我
    public static String myCommunityUrl = "http://app.shop.example/MicroShop/Interface/my_community_json?uid="; //我的社区
    /**
     * Same address as myCommunityUrl; initBaseUrls assigns both.
     */
    public static String myCommunityUrl2 = "http://app.shop.example/MicroShop/Interface/my_community_json?uid="; // 设计师个人中心相册
    public static String userAddressListUrl = "http://app.shop.example/user/address/list";//购物车获取收货地址列表
    public static String userAddressUrl = "http://app.shop.example/user/address";//购物车获取收货地址
    public static String addArticleUrl = "http://app.shop.example/MicroShop/Interface/addarticle";  //设计师发文章
    public static String signinUrl = "http://app.shop.example/user/signin"; // 用户签到
    public static String orderListUrl = "http://app.shop.example/user/order/list"; // 用户商城订单列表
    public static String weekSigninLogUrl = "http://app.shop.example/user/signin/log/week"; // 一周内签到信息
    public static String integralUrl = "http://app.shop.example/user/integral"; // 会员中心积分列表
    public static String noticeUrl = "http://app.shop.example/user/notice"; // 会员中心公告列表
    public static String noticeListUrl = "http://app.shop.example/user/notice/list"; // 公告首页
    /**
     * Unlike orderListUrl, this ends in a slash so a further path segment can be appended.
     */
    public static String orderListPrefixUrl = "http://app.shop.example/user/order/list/"; // 订单列表(包括积分订单)
    public static String cancelOrderUrl = "http://app.shop.example/user/order/cancel/"; // 取消订单
    public static String confirmReceivedUrl = "http://app.shop.example/user/order/confirm_received/"; // 确认收货
    public static String communityPraiseUrl = "http://app.shop.example/MicroShop/Interface/community_praise"; // 设计师社区文章的点赞
    public static String addArticleEvaluateUrl = "http://app.shop.example/MicroShop/Interface/addarticleevaluate"; // 设计师社区文章添加评论
    public static String exchangeableProductListUrl = "http://app.shop.example/integral/exchangeable/product/list"; // 兑换积分列表
    public static String orderStatusCountUrl = "http://app.shop.example/user/order/status_count"; // 订单列表状态分类
    public static String voucherGetUrl = "http://app.shop.example/voucher/get/"; // 领取代金券
    /**
     * initBaseUrls sets this to the index_top_new path on the selected host during class
     * initialization, so index_top here is never the value other classes read. indexMiddleUrl is
     * replaced the same way with index_middle_new.
     */
    public static String indexTopUrl = "http://app.shop.example/mall/index_top"; // 商城首页
    public static String indexMiddleUrl = "http://app.shop.example/mall/index_middle"; // 商城首页更多
    public static String mallProductsUrl = "http://app.shop.example/mall/products"; // 精品手镯列表
    /**
     * Has no initializer; initBaseUrls sets it to /mall/favorite on the selected host.
     */
    public static String mallFavoriteUrl; // 收藏
    public static String productListUrl = "http://app.shop.example/mall/product/list";
    public static String diamondListUrl = "http://app.shop.example/diamond/list"; // 3C钻石列表
    public static String diamondBannerTopUrl = "http://app.shop.example/diamond/banner/top"; // 3C钻石首页
    public static String crowdfundingListUrl = "http://app.shop.example/crowdfunding/list";// 众筹列表

    /**
     * Must stay declared above the static block. Static initializers run in textual order and the
     * block calls businessConfig.getServer(), so placing this declaration below the block would
     * leave the field null at that call.
     */
    private static final ServerPrefs businessConfig = ServerPrefs.getInstance();

    /**直播相关*/
    public static String msgListUrl;  // 消息列表
    /**
     * The live-stream fields have no initializer and are set only by initLiveUrls, from a host
     * separate from the base one in both the release and the test setup.
     */
    public static String mediaAdvanceListUrl; // 视频信息
    public static String mediaListUrl; // 视频实时状态
    public static String mediaUrl; // 视频url topic
    public static String liveProductUrl;
    public static String addTextUrl; // 发消息
    public static String addImageUrl; // 发图片
    public static String addAudioUrl; // 发语音

    // 初始化url
    static {
        AppLog.info("Url", "init url");
        // A stored 1 selects the test hosts. Every other value takes the default branch, where
        // useReleaseHost passes 0 to setServer, so a stored 2, for instance, is followed by a
        // setServer(0) call.
        switch (businessConfig.getServer()) {
            case 1:
                useTestHost();
                break;
            default:
                useReleaseHost();
                break;
        }
    }

    /**
     * Builds the base endpoints from the release app host and the live endpoints from the release
     * live host. It can also be called after class initialization to switch back from the test
     * hosts; it overwrites the same static fields, so strings a caller already copied keep the old
     * host.
     */
    public static void useReleaseHost() {
        String h = "http://app.shop.example";
        initBaseUrls(h);

        h = "http://live.shop.example";
        initLiveUrls(h);

        // Passed only after both builders have run, so the recorded choice follows the fields
        // actually built; the static block reads this choice through getServer on the next class
        // initialization.
        businessConfig.setServer(0);
    }

    /**
     * Concatenates the live host with fixed paths. The message list, media advance list, media and
     * product entries end with a slash for a segment the caller appends, while mediaListUrl and
     * the three add entries are complete paths.
     */
    private static void initLiveUrls(String h) {
        msgListUrl = h + "/msg/list/";
        mediaAdvanceListUrl = h + "/media/advance/list/";
        mediaListUrl = h + "/media/list";
        mediaUrl = h + "/media/";
        liveProductUrl = h + "/product/";
        addTextUrl = h + "/msg/addText";
        addImageUrl = h + "/msg/addImage";
        addAudioUrl = h + "/msg/addAudio";
    }

    /**
     * Takes the same steps as useReleaseHost with the test hosts, then passes 1 to setServer and
     * shows a toast naming the test app host. When the stored choice is 1, this runs inside the
     * static block during class initialization, so the toast appears then too and
     * MyApplication.getInstance() is called at that moment.
     */
    public static void useTestHost() {
        String h = "http://app.test.shop.example";
        initBaseUrls(h);

        h = "http://live.test.shop.example";
        initLiveUrls(h);

        businessConfig.setServer(1);
        ToastUtils.showToast(MyApplication.getInstance(), "setHost:http://app.test.shop.example");
    }

    /**
     * Assigns each base endpoint as h followed by a path that begins with a slash, so h must not
     * end in a slash; with the test app host, userInfoUrl becomes that host plus /user/info. No
     * assignment reads another field, so their order carries no meaning, and query strings and
     * trailing slashes in the paths are copied as they are.
     */
    private static void initBaseUrls(String h) {

        aeAboutMeByIdUrl = h + "/MicroShop/Interface/getaeaboutmebyid"; // 设计师作品集

        // The cart endpoints come in three families, under /diyorder, /cforder and /mall, each
        // with its own cart-list and checkout paths built from the same host.
        diyCartBatchAddUrl = h + "/diyorder/cart/batchAdd"; // 批量添加购物车

        diyCartListUrl = h + "/diyorder/cartList";

        cforderCartListUrl = h + "/cforder/cartList"; // cforderCartListUrl购物车列表

        cforderCartAddUrl = h + "/cforder/cart/add"; // cforderCartAdd购物车添加

        diyCartAddUrl = h + "/diyorder/cart/add"; // diyCartAdd购物车添加

        crowdfundingUrl = h + "/crowdfunding/"; // 成功案例

        diamondItemUrl = h + "/diamond/item/"; // 成品钻戒

        checkOutConfigUrl = h + "/mall/order/check_out/config";

        isFavoriteUrl = h + "/mall/isFavorite/";

        mallOrderUrl = h + "/mall/order/";

        cartListUrl = h + "/mall/cart/list";

        diyCheckoutUrl = h + "/diyorder/checkout"; // 钻石订单结算

        cforderCheckoutUrl = h + "/cforder/checkout"; // 结算

        cartCheckoutUrl = h + "/mall/cart/checkout";

        cartUrl = h + "/mall/cart/";

        addressListUrl = h + "/user/address/list";

        productServiceUrl = h + "/mall/product/service/";

        productCommentUrl = h + "/mall/product/comment/";

        brandSummaryUrl = h + "/mall/brand/summary/";

        productRecommendUrl = h + "/mall/product/recommend/";

        mallProductUrl = h + "/mall/product/";

        // 首页幻灯片
        imageListUrl = h + "/home/image_list?page=%d&size=%d";

        // 注册
        userRegUrl = h + "/user/reg";

        // 登录
        userLoginUrl = h + "/user/login";

        // 第三方登陆
        thirdLoginUrl = h + "/user/thirdLogin";

        // 支付宝支付
        alipayPayUrl = h + "/pay/alipay/";

        // 获取用户信息
        userInfoUrl = h + "/user/info";

        // 获取用户个人信息
        userSelfUrl = h + "/user/self";
        // headImgUrl is the userSelfUrl path plus /headImg; both come from the same h, so they
        // share a host after this method runs.
        headImgUrl = h + "/user/self/headImg";

        // 下左菜单
        leftMenuListUrl = h + "/home/lefMenuList";

        // 收藏
        favoriteUrl = h + "/user/favorite/";
        favoriteItemUrl = h + "/user/favorite/";

        //兑换商品
        transitionGoodsListUrl = h + "/integral/transition/goods/list";
        transitionGoodsListUrl2 = h + "/integral/transition/goods/list";
        //兑换
        transitionGoodsUrl = h + "/integral/transition/goods";

        //密码
        passwordUrl = h + "/user/self/password";
        //注销登录
        logoutUrl = h + "/user/logout?uid=";

        //获取最新店铺信息
        myShopInfoUrl = h + "/MicroShop/Interface/myshopinfo?appid=APPID&uid=";
        // These MicroShop entries carry their query strings verbatim, like their field
        // declarations; only the host part differs between release and test.
        chooseGoodsUrl = h + "/MicroShop/Interface/chooseGoods?appid=APPID";
        uploadImageFileUrl = h + "/MicroShop/Interface/uploadimgfile?appid=APPID";

        shunfBoutiqueUrl = h + "/MicroShop/Interface/ShunfBoutique?appid=APPID"; // 顺封精品
        selectByPageUrl = h + "/MicroShop/Interface/selectByPage?appid=APPID"; // 选择用户IP或分类
        getTaskUrl = h + "/MicroShop/Interface/gettask?appid=APPID&page="; // 兼职信息
        getTaskAdverUrl = h + "/MicroShop/Interface/gettaskadver?appid=APPID"; // 兼职广告
        insTaskUrl = h + "/MicroShop/Interface/instask?appid=APPID"; // 发布兼职
        completeTaskUrl = h + "/MicroShop/Interface/completetask?appid=APPID"; // 兼职完成
        myTaskListUrl = h + "/MicroShop/Interface/mytasklist";
        myRelTaskUrl = h + "/MicroShop/Interface/myreltask";
        insTaskEvalUrl = h + "/MicroShop/Interface/instaskeval";
        getTaskEvalUrl = h + "/MicroShop/Interface/gettaskeval";
        taskPraiseUrl = h + "/MicroShop/Interface/taskPraise?appid=APPID"; // 兼职点赞
        delMyTaskUrl = h + "/MicroShop/Interface/delmytask";
        getTaskPartakeUrl = h + "/MicroShop/Interface/gettaskpartake";
        photowallUrl = h + "/MicroShop/Interface/photowall?page="; // 美女秀
        desireLeWorkUrl = h + "/MicroShop/Interface/desirelework";
        taskAdverUrl = h + "/MicroShop/Interface/gettaskadver?appid=APPID";
        taskPartakeUrl = h + "/MicroShop/Interface/gettaskpartake";
        myPhotowallUrl = h + "/MicroShop/Interface/myphtopwall";

        voucherListUrl = h + "/voucher/list";

        getCouponsUrl = h + "/MicroShop/Interface/getcoupons";
        delTeApplyUrl = h + "/MicroShop/Interface/delteapply";
        modifyBidTaskUrl = h + "/MicroShop/Interface/modifybidtask";
        taskOperateUrl = h + "/MicroShop/Interface/taskoperate";
        getBidTaskUrl = h + "/MicroShop/Interface/getbidtask";
        photowallPraiseUrl = h + "/MicroShop/Interface/PhotowallPraise"; // 用户点赞
        getContestListUrl = h + "/MicroShop/Interface/getcontestlist";
        getTaskTopUrl = h + "/MicroShop/Interface/gettaskTOP";
        tempOrderUrl = h + "/MicroShop/Interface/temporder";
        photowallDeleteUrl = h + "/MicroShop/Interface/photowall_delete";

        designerGoodsCategoryUrl = h + "/MicroShop/Interface/get_designer_goods_category?appid=APPID";

        myWalletUrl = h + "/MicroShop/Interface/my_wallet_json";
        bindingBankUrl = h + "/MicroShop/Interface/binding_bank_json";
        spendingListUrl = h + "/MicroShop/Interface/spending_list_json"; // 消费记录
        updatePayPassUrl = h + "/MicroShop/Interface/updata_pay_pass";
        withdrawalUrl = h + "/MicroShop/Interface/withdrawal_json";
        topupOrderUrl = h + "/MicroShop/Interface/topup_order_json";
        redPacketOrderUrl = h + "/MicroShop/Interface/red_packet_order_json";
        allShopInfoUrl = h + "/MicroShop/Interface/allshopinfo?appid=APPID";

        sendMsgUrl = h + "/MicroShop/Interface/Sendmsg";
        getDesignerUrl = h + "/MicroShop/Interface/getdesigner";

        getAeAboutMeUrl = h + "/MicroShop/Interface/getaeaboutme?page=";
        myCommunityUrl = h + "/MicroShop/Interface/my_community_json?uid=";
        myCommunityUrl2 = h + "/MicroShop/Interface/my_community_json?uid=";
        // defaultAddressUrl is set only here. addressUrl and userAddressUrl get the same value, as
        // addressListUrl and userAddressListUrl do, yet each field is separate and must be edited
        // on its own.
        userAddressListUrl = h + "/user/address/list";
        defaultAddressUrl = h + "/user/address/default";
        addressUrl = h + "/user/address";
        userAddressUrl = h + "/user/address";
        addArticleUrl = h + "/MicroShop/Interface/addarticle";
        // 用户签到
        signinUrl = h + "/user/signin";
        orderListUrl = h + "/user/order/list";
        weekSigninLogUrl = h + "/user/signin/log/week"; // 一周内签到信息
        integralUrl = h + "/user/integral"; // 会员中心积分列表
        noticeUrl = h + "/user/notice"; // 会员中心公告列表
        noticeListUrl = h + "/user/notice/list"; // 公告首页
        orderListPrefixUrl = h + "/user/order/list/"; // 订单列表(包括积分订单)
        cancelOrderUrl = h + "/user/order/cancel/"; // 取消订单
        confirmReceivedUrl = h + "/user/order/confirm_received/"; // 确认收货

        // 设计师社区文章的点赞MicroShop/Interface/community_praise
        communityPraiseUrl = h + "/MicroShop/Interface/community_praise";

        // 设计师社区文章添加评论MicroShop/Interface/addarticleevaluate
        addArticleEvaluateUrl = h + "/MicroShop/Interface/addarticleevaluate";

        // 积分兑换相关接口
        exchangeableProductListUrl = h + "/integral/exchangeable/product/list"; // 兑换积分列表

        orderStatusCountUrl = h + "/user/order/status_count"; // 订单列表状态分类

        voucherGetUrl = h + "/voucher/get/";

        // These _new paths replace the index_top and index_middle paths written in the field
        // declarations, and they are the values other classes read.
        indexTopUrl = h + "/mall/index_top_new"; // 商城首页
        indexMiddleUrl = h + "/mall/index_middle_new"; // 商城首页更多

        mallProductsUrl = h + "/mall/products"; // 精品手镯列表
        mallFavoriteUrl = h + "/mall/favorite";
        // 3C钻石
        diamondListUrl = h + "/diamond/list"; // 3C钻石列表
        diamondBannerTopUrl = h + "/diamond/banner/top"; // 3C钻石首页

        // 众筹
        crowdfundingListUrl = h + "/crowdfunding/list";

        cforderListUrl = h + "/cforder/list";
        diyOrderListUrl = h + "/diyorder/list";

        // Payment and detail entries such as these and the diyorder ones below end in a slash,
        // leaving the last path segment to the caller.
        subscriptionAliPayUrl = h + "/subscription/aliPay/"; // 定金支付宝
        weiXinPayUrl = h + "/pay/weiXin/"; // 微信支付
        subscriptionWechatPayUrl = h + "/subscription/wechatPay/"; // 定金微信

        cforderDetailUrl = h + "/cforder/detail/"; // 详情

        serverTimeUrl = h + "/utils/now";

        diyAliPayUrl = h + "/diyorder/aliPay/"; // 钻石支付宝
        diyWechatPayUrl = h + "/diyorder/wechatPay/"; // 钻石微信
        diyOrderUrl = h + "/diyorder/"; // 通用详情

        // Ends in ?, like globalProductUrl, so the caller appends query parameters directly with
        // no further ?.
        logisticsUrl = h + "/mall/order/logistics?";
        specUrl = h + "/spec/";

        // wapStoreUrl and globalUrl end in a slash, while the other wapMall entries are complete
        // paths.
        wapStoreUrl = h + "/wapMall/store/";
        appConfigUrl = h + "/app/config";
        userVoucherListUrl = h + "/user/voucher/list";
        wapPrizeBannerUrl = h + "/wapMall/prize/banner";
        wapPrizeListUrl = h + "/wapMall/prize/list";

        wapFashionBannerUrl = h + "/wapMall/fashion/banner";
        wapFashionListUrl = h + "/wapMall/fashion/list";
        wapSaleListUrl = h + "/wapMall/sale/list";

        globalUrl = h + "/global/";
        globalProductUrl = h + "/global/product?";
    }
}
