/*
 * Holds app-wide constants and the mutable settings of the book currently being set up. The static
 * fields at the top are read and written directly by any caller, so each read sees the latest
 * write from anywhere in the process, and nothing resets them between books unless a caller does.
 * The nested classes group fixed int codes and string keys by topic: page positions, request and
 * result codes, SharedPreferences keys, flag values passed between screens, and order, payment and
 * image-type codes.
 */
package com.sytarel.timeprints.editbook.utils;

import com.sytarel.timeprints.editbook.bean.BookType;

public class ConstantUtil {

    public static BookType bookType = null;     // 作品类型
    public static int bookId = 0;              //  作品ID
    public static long bookImageId = 0;
    public static String bookName;              //  书封面名字
    public static String bookNickName;          //  书名
    public static int craftId = 0;              //  工艺样式
    public static String craftName;             //  工艺名称
    /**
     * paperPvc starts at 2 rather than 0, unlike the other numeric selections.
     */
    public static int paperPvc = 2;             //  纸面类型
    public static double pagePrice = 0;         //  单页价格
    public static double basePrice = 0;         //  基础价格
    public static int minPage = 0;              //  作品最少页数限制页
    public static int maxPage = 0;              //  作品最大页数限制
    public static boolean isImageSave = false;  //  相册保存记录
    public static int bindPos = 0;              //  装订方式的位置
    public static int filmPos = 0;              //  膜的位置
    public static int pagerPos = 0;             //  纸张位置
    public static boolean isHide = false;       //  隐藏信纸
    /**
     * This is an int that starts at 0 rather than a boolean, so callers compare it as a number.
     */
    public static int isUpload = 0;             //  是否上传到服务器，默认0
    /**
     * Each selection below is kept as an id plus a display name. The ids start at -1 and the names
     * at an empty string, whereas bookId and craftId start at 0 and bookName and craftName start
     * as null.
     */
    public static int coverid = -1;             //  封面id
    public static String coverName = "";        //  封面材质
    public static int pagerId = -1;             //  纸张id
    public static String pagerName = "";        //  纸张名称
    public static int filmId = -1;              //  膜的id
    public static String filmName = "";         //  膜名称
    public static int bindingId = -1;           //  装订方式id
    public static String bindingName = "";      //  装订名称


    public static final String WX_APP_ID = "YOUR_WX_APP_ID";    //   微信id
    public static final float MAXBULRSCALE = 1.1f;

    /**
     * 页的位置类型
     */
    public static class Type {
        /**
         * The page position codes run from 0 to 7, and the two left/right inner page codes are
         * negative, so they never collide with them. FilterTemplateUtil.getTemplateList compares
         * template types with the raw numbers 1, 3, 5 and 6, which equal FRONTCOVER, FRONTFOLD,
         * BOOKSPINE and FLYLEAF here.
         */
        public static final int NONE = 0;
        public static final int FRONTCOVER = 1;             //前封面
        public static final int FINALINTERVIEW = 2;         //前采访页
        public static final int FRONTFOLD = 3;              //前扉页
        public static final int BACKFOLD = 4;               //后扉页
        public static final int BOOKSPINE = 5;              //书脊页
        public static final int FLYLEAF = 6;                //封底页
        public static final int NORMALPAGE = 7;             //普通内页
        public static final int NORMALLEFTPAGE = -1;        //普通内页—左
        public static final int NORMALRIGHTPAGE = -2;       //普通内页—右
    }

    /**
     * 页面返回的请求码
     */
    public static class requestCode {
        /**
         * The two codes differ, so an activity result can be matched to the screen that requested
         * it.
         */
        public static final int COMMENTREQUESTCODE = 17;//作品评论
        public static final int MAINREQUESTCODE = 18;//作品编辑
    }

    /**
     * 页面类型
     */
    public static class PageType {
        public static final int NONE = 0;
        /**
         * FilterTemplateUtil keeps any template whose page type is 1, the NORMAL value here,
         * whatever page type is asked for.
         */
        public static final int NORMAL = 1;
        public static final int LEFT = 2;
        public static final int RIGHT = 3;
    }

    public static final class BookQueryType {
        /**
         * The three book shapes are 0 to 2 and share their numbers with ImageType. LANDSCAPE and
         * PORTRAIT are 4 and 8, outside that range, so they cannot be mistaken for a shape value.
         */
        public static final int LANDSCAPE_BOOK = 0;
        public static final int PORTRAIT_BOOK = 1;
        public static final int SQUARE_BOOK = 2;
        public static final int LANDSCAPE = 4;
        public static final int PORTRAIT = 8;
    }

    public static final class TempKey {
        /**
         * The keys come in groups for a page, an image and a text item. Each string differs from
         * every other, so one map can hold all of them without overwriting.
         */
        public static final String PAGEINDEX = "pageIndex";
        public static final String PAGEDATA = "pageData";
        public static final String PAGETAG = "pageTag";

        public static final String IMGBEAN = "imgBean";
        public static final String IMGBOX = "imgBox";
        public static final String IMGINDEX = "imgIndex";
        public static final String IMGTAG = "imgTag";

        public static final String TXTBEAN = "textBean";
        public static final String TXTBOX = "textBox";
        public static final String TXTINDEX = "textIndex";
        public static final String TXTTAG = "textTag";
    }

    //SharedPreference
    public static class SP {
        /**
         * 上次选中的作品类型位置
         */
        public static final String BOOK_LAST_TYPE_POS = "book_last_type_pos";

        public static final String BOOKLIST = "bookList";
        public static final String BOOKIMAGELIST = "bookImageList";

        public static final String PAYRESULT_WX = "payresult_wx";
        public static final String PAYRESULT_ALIPAY = "payresult_alipay";

        public static final String BOOK_TYPE = "book_type";
        public static final String BOOK_TYPE_POS = "book_type_pos";

        public static final String ORDER_STATUS_DICT = "order_status_dict";

        public static final String SHOPPING_CART = "shopping_cart";
    }

    public static class AddressFlag {
        /**
         * AddressFlag and CouponFlag use the same two values under different key names, so the key
         * tells which flag is being read.
         */
        public static final String ADDRESSFLAGNAME = "addressFlag";
        public static final String SETTINGFLAG = "SettingFlag";
        public static final String ENSUREORDERFLAG = "EnsureOrderActivity";
    }

    public static class CouponFlag {
        public static final String COUPONFLAGNAME = "couponFlag";
        public static final String SETTINGFLAG = "SettingFlag";
        public static final String ENSUREORDERFLAG = "EnsureOrderActivity";
    }

    public static class QiniuConstant {
        public static final int QINIUFIXWH = 0;
        public static final int QINIUFIXW = 1;
        public static final int QINIUFIXH = 2;
    }

    // 跳转来源页面
    public static final class FromAcitvity {
        /**
         * KEY is the name under which one of the three activity names below is stored.
         */
        public static final String KEY = "from";
        public static final String EDITBOOKACTIVITY = "EditBookActivity";
        public static final String EditBookPageActivity = "EditBookPageActivity";
        public static final String EDITPHOTOACTIVITY = "EditPhotoActivity";
    }

    public static final class Bg {
        public static final int solidTxtBgRes = 2131230859;
        public static final int dashTxtBgRes = 2131230934;
        public static final int defaultTxtBgRes = 2131099809;
        public static final int defaultImgBgRes = 2131099760;
    }

    public static final class ResultType {
        public static final int IMG_RESULT = 101;
        public static final int TEXT_RESULT = 102;
    }

    public static final class TextLocation {
        // 封面
        public static final String MIDDLE = "middle";
        // 封底
        public static final String CENTER = "center";
        //上
        public static final String UP = "up";
        //下
        public static final String DOWN = "down";
        //左
        public static final String LEFT = "left";
        //右
        public static final String RIGHT = "right";
    }


    // 图片模板类型
    public static class ImageType {
        /**
         * NOIMG is -1, so it lies outside the 0 to 2 range of the three shapes.
         */
        public static final int LANDSCAPE = 0;      // 横图
        public static final int PORTRAIT = 1;       // 竖图
        public static final int SQUARE = 2;     // 方图

        public static final int NOIMG = -1;     // 无图
    }

    public static class DPI {
        /**
         * Each value equals one of Android's DisplayMetrics density constants in dots per inch, in
         * rising order.
         */
        public static final int LOW = 120;
        public static final int MIDDLE = 160;
        public static final int HIGH = 240;
        public static final int XHIGH = 320;
        public static final int XXHIGH = 480;
        public static final int XXXHIGH = 560;
    }

    public static class MessageMode {
        public static final int NORMAL = 0;
        public static final int EDIT = 1;
    }

    public static class OrderStatusDictValue {
        /**
         * Order status codes start at 1, as the PayType codes do, so 0 is not a valid value for
         * either.
         */
        public static final int BEFOREPAY = 1;
        public static final int SENDED = 2;
        public static final int PRINTING = 3;
        public static final int COMPLETED = 4;

    }

    public static class PayType{
        public static final int ZHIFUBAO = 1;
        public static final int WEIXIN = 2;
        public static final int BALANCE = 3;
    }

    public static class choosePhotoMode{
        public static final int SINGLE = 0;
        public static final int MULTI = 1;


    }
}
