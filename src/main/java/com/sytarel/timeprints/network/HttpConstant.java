/*
 * Gathers the server addresses the app calls as public static final strings, with no methods and
 * no mutable state. Most API endpoints are HOST_URL followed by a relative path, while the static
 * pages near the end hang off HOST_BASE_URL under APP-page/. Each value is a constant expression,
 * so the compiler inlines it into every class that reads it, and changing a base URL means
 * rebuilding those classes, not just this one. A few entries are spelled out in full instead of
 * being built from a base, so they do not follow a change to HOST_URL.
 */
package com.sytarel.timeprints.network;

/**
 * Silences unused-member warnings for the whole class, so constants that no code reads raise no
 * warnings.
 */
@SuppressWarnings("unused")
public class HttpConstant {
    /**
     * Ends in a slash, so each endpoint below appends a path with no leading slash: HOST_URL +
     * "app/login" gives this prefix followed directly by app/login. Paths are grouped under app/
     * and pub/, and a few, such as SMSCode and otpcode, sit directly under this prefix.
     */
    public static final String HOST_URL = "http://www.printshop.example/api/";
    /**
     * The site root used for the static pages under APP-page/ at the bottom of the class. HOST_URL
     * is written as its own literal rather than derived from this one, so changing the root means
     * editing both.
     */
    public static final String HOST_BASE_URL = "http://www.printshop.example/";
    /**
     * A full literal on the same root as HOST_BASE_URL but not built from it, so it must be edited
     * separately when the host changes.
     */
    public static final String AGREEMENT_URL = "http://www.printshop.example/user-agreement.html";
    /**
     * Points at a different host from the API and site constants. Like the rest of this block, it
     * is a complete address rather than a base plus a path.
     */
    public static final String PRIVATE_URL = "http://imgs.printshop.example/privacy_20220414.html";
    /**
     * The complete address of an APK file, kept on the same host as the privacy page rather than
     * the API host.
     */
    public static final String DOWNLOADURL = "http://imgs.printshop.example/wm.apk";
    /**
     * Ends in the bookId= query parameter with no value, so callers append an id: pre_Name + 42
     * ends in bookId=42. Appending a null id yields bookId=null, and an empty one leaves bookId=
     * with no value.
     */
    public static final String pre_Name = "http://www.printshop.example/m_prview_book.html?bookId=";
    /**
     * Has the same form as pre_Name and also ends in bookId=, but for a different page. The caller
     * appends the id in the same way.
     */
    public static final String pre_introduc_Book = "http://www.printshop.example/wx_share.html?bookId=";
    // 青易圈
    public static final String circleList = HOST_URL + "app/index";

    // 登录
    public static final String LOGIN = HOST_URL + "app/login";

    // 苹果登录
    public static final String APPLE_LOGIIN = HOST_URL + "app/appleLogin";

    // 新浪登录
    public static final String SINELOGIN = HOST_URL + "app/wblogin";

    // 微信登录
    public static final String WXLOGIN = HOST_URL + "app/wxlogin";

    // 合并账号
    public static final String POST_MERGE_INFO = HOST_URL + "app/mergeinfo";

    // QQ登录
    public static final String QQLOGIIN = HOST_URL + "app/qqlogin";

    // 修改用户信息
    public static final String UPDATEUSERINFO = HOST_URL + "app/updateUserInfo";

    // 获取验证码
    public static final String GET_SMS_CODE = HOST_URL + "SMSCode";

    // 短信验证码
    public static final String SMSCODE = HOST_URL + "SMSCode";

    // 验证码
    public static final String OTPCODE = HOST_URL + "otpcode";

    // 发现
    public static final String discoverList = HOST_URL + "app/findIndex";

    // 注册
    public static final String REGIST = HOST_URL + "app/regist";

    // 重置密码
    public static final String RESETPWD = HOST_URL + "app/resetpwd";

    // 退出
    public static final String QUIT = HOST_URL + "app/logout";

    /**
     * Sits directly under HOST_URL without the app/ segment, like GET_SMS_CODE, SMSCODE and
     * OTPCODE above. GET_SMS_CODE and SMSCODE are the identical string, so both point at the same
     * endpoint.
     */
    public static final String selectShareBookById = HOST_URL + "selectShareBookById";

    // 发现-用户详情
    public static final String getUserInfo = HOST_URL + "app/getUserInfo";

    /**
     * A different path from getUserInfo just above. The two are separate endpoints, so swapping
     * one for the other changes which server route is called.
     */
    public static final String getUserDetail = HOST_URL + "app/getUserDetail";

    // 获取用户收藏列表
    public static final String getUserFavoriteList = HOST_URL + "app/getUserFavoriteList";

    // 获取用户收藏列表
    public static final String userCollection = HOST_URL + "app/getUserCollectList";

    /**
     * getUserFavoriteList and userCollection above carry the same label but map to different paths
     * (getUserFavoriteList and getUserCollectList), so the label alone does not tell them apart.
     */
    public static final String getUserFansList = HOST_URL + "app/getUserFansList";


    //留言回复
    public static final String getDynamicEvaluateList = HOST_URL + "app/getDynamicEvaluateList";

    //获取用户头像和昵称
    public static final String getHeadAndNameByUserId = HOST_URL + "app/getHeadAndNameByUserId";

    //推荐用户
    public static final String SELECTUSERBYSEARCHKEY = HOST_URL + "app/selectUserBySearchKey";

    //关注用户
    public static final String favoriteUser = HOST_URL + "app/favoriteUser";
    //首页-用户动态
    public static final String userFavoriteDynamic = HOST_URL + "app/userFavoriteDynamic";

    //用户收藏动态
    public static final String userCollectDynamic = HOST_URL + "app/userCollectDynamic";

    //用户评论动态
    public static final String userEvaluateDynamic = HOST_URL + "app/userEvaluateDynamic";

    // 根据配置项找activity
    public static final String GETACTIVITYLIST = HOST_URL + "app/getActivityList";

    // 根据配置项找Technique
    public static final String listtechnique = HOST_URL + "pub/index/listtechnique";

    // 工艺详情
    public static final String getCraftDetail = HOST_URL + "app/technique/detail";

    // 根据配置项找BOOK
    public static final String listBookBySelectedId = HOST_URL + "pub/listBookBySelectedId";

    // 获取Spu
    public static final String findSpuList = HOST_URL + "app/findSpuList";

    // 获取印刷列表
    public static final String getPrintingList = HOST_URL + "app/getPrintingList";

    // 获取sku
    public static final String searchSkuDetail = HOST_URL + "app/searchSkuDetail";

    // 根据BookId获取信息
    public static final String selectBook = HOST_URL + "app/selectBookById";

    /**
     * Shares the app/ prefix of selectBook above. The book, price and postage endpoints around
     * here are all HOST_URL plus a single app/ path segment.
     */
    public static final String getBookImgList = HOST_URL + "app/getBookImgList";

    // 查询打印价格
    public static final String getBookPrice = HOST_URL + "app/getBookPrice";

    // 获取运费
    public static final String getPostage = HOST_URL + "app/getPostage";

    // 获取物流公司
    public static final String GETEXPRESSCOMPANYLIST = HOST_URL + "app/getExpressCompanyList";

    //添加地址
    public static final String addAddress = HOST_URL + "app/addAddress";

    //修改地址
    public static final String modifyAddress = HOST_URL + "app/modiAddress";

    //查询地址列表
    public static final String manageAddress = HOST_URL + "app/getAddressList";

    //删除地址
    public static final String delAddressId = HOST_URL + "app/deleteAddress";

    //设置默认地址
    public static final String setAsDefAddress = HOST_URL + "app/setAddressDefault";

    // 生成订单
    public static final String makeOrderByBookId = HOST_URL + "app/makeOrderByBookId";

    // 生成个人代理订单
    public static final String MAKEPERSONALAGENTORDER = HOST_URL + "app/makePersonalAgentOrder";

    // 根据订单编号获取订单详情
    public static final String getOrderDetail = HOST_URL + "app/getOrderDetail";

    // 取消订单
    public static final String UPDATECANCELORDER = HOST_URL + "app/updateCancelOrder";

    // 完成订单
    public static final String UPDATEFINISHEDORDER=HOST_URL+"app/updateFinshedOrder";

    // 根据订单编号获取支付信息
    public static final String getPayInfoByOrderId = HOST_URL + "app/getPayInfoByOrderId";

    // 获取我的订单列表
    public static final String myOrderList = HOST_URL + "app/myOrderList";

    // 获取优惠券
    public static final String myCouponList = HOST_URL + "app/getMyCouponList";

    // 获取消息列表
    public static final String getMessageList = HOST_URL + "app/geMessageList";

    // 获取系统消息和动态消息
    public static final String GETSYSMESSAGEANDUSERDYNAMICEVALUATE = HOST_URL + "app/getSysMessageAndUserDynamicEvaluate";

    // 删除消息
    public static final String deleteMessage = HOST_URL + "app/deleteMessageList";

    // 添加至购物车
    public static final String addSkuToShoppingCart = HOST_URL + "app/addSkuToShoppingCart";

    /**
     * Part of the shopping cart group. addSkuToShoppingCart above and ADDSHOPPINGCART below are
     * distinct paths, so picking one or the other reaches a different server route.
     * MAKEORDERBYSHOPPINGCART further down turns cart ids into an order.
     */
    public static final String UPDATESHOPPINGCART = HOST_URL + "app/updateShoppingCart";

    // 获取购物车信息
    public static final String GETSHOPPINGCARTLIST = HOST_URL + "app/getShoppingCartList";

    // 清空购物车
    public static final String CLEARSHOPPINGCART = HOST_URL + "app/removeShoppingCart";

    // 添加 购物车
    public static final String ADDSHOPPINGCART = HOST_URL + "app/addShoppingCart";

    // 删除 购物车
    public static final String DELETESHOPPINGCART = HOST_URL + "app/deleteShoppingCart";

    // 购物车ids生成  订单
    public static final String MAKEORDERBYSHOPPINGCART = HOST_URL + "app/makeOrderByShoppingCart";

    // 获取客服信息
    public static final String getCustomerServiceInfo = HOST_URL + "app/getCustomerServiceInfo";

    //首页轮播动图
    public static final String indexBanner = HOST_URL + "app/indexBanner";

    //优惠券码兑换
    public static final String CDKEYCONVERSATION = HOST_URL + "app/cdkey/conversion";

    //手机换新 绑定手机号
    public static final String POST_BIND_PHONE = HOST_URL + "app/bindPhone";

    //发送短信验证
    public static final String APPLYCHANGEPHONENO = HOST_URL + "app/applyChangePhoneNo";

    //更换手机号
    public static final String CHANGEPHONENO = HOST_URL + "app/changePhoneNo";
    //注销页
    public static final String LOG_OFF_USER = HOST_URL + "app/logOffUser";

    // 修改密码页
    public static final String CHANGEPWE = HOST_URL + "app/my/changePwd";

    //上传头像七牛token
    public static final String HEADQN = HOST_URL + "app/my/head/getQiNiuUpToken";

    //免费书籍
    public static final String GETUSERBOOKLIST = HOST_URL + "app/getUserBookList";

    //获取订单状态
    public static final String getOrderStatus ="http://www.printshop.example/api/app/getOrderStatus";

    //用户设置页的开关查询
    public static final String GETSWITCH = HOST_URL + "app/my/getswitch";

    //保存设置开关
    public static final String SAVESWITCH = HOST_URL + "app/my/saveswitch";

    //设置页的红数字
    public static final String APPINDEX = HOST_URL + "app/my/index";

    //获取余额
    public static final String GETBALANCE = HOST_URL + "app/balances/getbalance";

    //充值列表
    public static final String GETCHARGELIST = HOST_URL + "app/balances/getchargelist";

    //交易记录列表
    public static final String GETBALANCEHISTORYLIST = HOST_URL + "app/balances/getbalancehistorylist";

    //红包
    public static final String GETRED = HOST_URL + "app/getRed";

    //获取支持的支付方式
    public static final String GETPAYINFOBYCOID = HOST_URL + "app/balances/getPayInfoByCOId";

    //分享作品
    public static final String shareBooks = HOST_URL + "app/shareBooks";
    /**
     * 发布印刷书籍
     */
    public static final String shareBookToMainPage = HOST_URL+"app/shareBook";
    /**
     * 发布私人书籍
     */
    public static final String publishPrivate = HOST_URL+"app/publishPrivate";
    /**
     * 设置书籍是否可见
     */
    public static final String setBookIsPublish = HOST_URL + "app/setBookIsPublic";

    //书籍模板类别
    public static final String queryBookTypeModels = HOST_URL + "app/getBookTypeList";

    //书籍模板对象
    public static final String queryBookModel = HOST_URL + "app/getBookTemplate";

    //创建书籍
    public static final String createBook = HOST_URL + "app/addbook";

    //删除书籍
    public static final String deleteBook = HOST_URL + "app/deletebook";

    //修改书籍的标题
    public static final String modiBookName = HOST_URL + "app/modibookname";

    //修改书籍入口
    public static final String modiBook = HOST_URL + "app/modibook";
    //转换工艺
    public static final String convertTechnique=HOST_URL+"app/convertTechnique";
    //获取价格
    public static final String getCraftAllPrice=HOST_URL+"app/outprice/listallprice";
    //获取七牛上传token
    public static final String queryQiniuToken=HOST_URL+"app/getQiNiuUpTokenForBook";
    //获取图片尺寸价格
    public static final String listPricePicSize = HOST_URL + "app/listPricePicSize";
    /**
     * 我的书籍
     */
    public static final String myBook = HOST_URL + "app/myBook";
    /**
     * 我的书籍
     */
    public static final String MYBOOK = HOST_URL + "app/myBook";
    /**
     *获取买家秀上传七牛云token
     */
    public static final String uploadCustomizedImage = HOST_URL + "app/uploadCustomizedImage";
    /***首页-邀请好友***/
    public static final String MYINVITELIST = HOST_URL + "app/invite/myInviteList";

    /**获取用户佣金申请信息*/

    public static final String GETAPPLYINFO = HOST_URL + "app/invite/getapplyinfo";
    /**获取分享信息*/
    public static final String MYSHAREURL = HOST_URL+"app/invite/myshareurl";
    /**佣金提现*/
    public static final String COMMISSIONWITHDRAW = HOST_URL + "app/balances/delBalances";
    /*
     *提交反馈
     */
    public static final String feedback = HOST_URL + "app/advice/submit";

    /**
     * Uses the pub/ prefix, like listtechnique, listBookBySelectedId and listSelected. forwardBook
     * below and getOrderStatus above are written as full literals that match HOST_URL plus a path,
     * so they will not follow edits to HOST_URL. myBook and MYBOOK above are likewise the same
     * string under two names.
     */
    public static final String GETDOCINFO = HOST_URL + "pub/getDoc";
    /**
     * 论坛--主题列表分页查询
     */
    public static final String listmaster=HOST_URL+"app/master/listmaster";
    /**
     * 论坛--主题类型列表
     */
    public static final String listtype=HOST_URL+"app/master/listtype";
    /**
     * 生成微信分享url
     */
    public static final String forwardBook="http://www.printshop.example/api/pub/forwardBook";
    /**
     * 举报
     */
    public static final String userReport = HOST_URL+"app/userReport";
    // 作品创作-找比例
    public static final String listSelected = HOST_URL + "pub/listSelected";
    /**
     * 红灯笼页面:印书须知
     */
    public static final String lanternNotic=HOST_BASE_URL+"APP-page/app_make_hint.html";
    /**
     * 相册书：产品介绍
     */
    public static final String introAlbum= HOST_BASE_URL+"APP-page/album_book.html";
    /**
     * 硬皮书：产品介绍
     */
    public static final String introHardback= HOST_BASE_URL+"APP-page/hardback_book.html";
    /**
     * 软皮书：产品介绍
     */
    public static final String introSoftcovers= HOST_BASE_URL+"APP-page/softcovers_book.html";
    /**
     * 优惠券规则
     */
    public static final String REGULATION_URL= HOST_BASE_URL+"APP-page/couponRules.html";

}
