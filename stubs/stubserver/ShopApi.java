/*
 * Stands in for the TimePrints app's backend: the shop. Addresses, coupons and redeem codes,
 * wallet (balance, recharge options, history, withdrawal), invites and the personal agent, couriers,
 * postage and activities, cart, orders and their payment, lamp products, feedback and docs.
 * Payment services (Alipay / WeChat Pay) can't be had here: their pay info is handed out and the
 * order stays unpaid; paying from the wallet (payType 3) is the server's own work.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ShopApi {

    private ShopApi() {
    }

    static void register(StubServer server) {
        server.on("app/getAddressList", ShopApi::addresses);
        server.on("app/addAddress", c -> saveAddress(c, null));
        server.on("app/modiAddress", c -> saveAddress(c, ownAddress(c)));
        server.on("app/setAddressDefault", ShopApi::setDefaultAddress);
        server.on("app/deleteAddress", ShopApi::deleteAddress);
        server.on("app/getMyCouponList", ShopApi::coupons);
        server.on("app/cdkey/conversion", ShopApi::redeem);
        server.on("app/balances/getbalance", c -> J.obj("userBalance", c.store.views.balance(c.user())));
        server.on("app/balances/getchargelist", c -> J.obj("result", c.store.cat.array("chargeOptions")));
        server.on("app/balances/getbalancehistorylist", ShopApi::balanceHistory);
        server.on("app/balances/getPayInfoByCOId", ShopApi::rechargePayInfo);
        server.on("app/balances/delBalances", ShopApi::withdraw);
        server.on("app/invite/myInviteList", ShopApi::invites);
        server.on("app/invite/getapplyinfo", ShopApi::applyInfo);
        server.on("app/invite/myshareurl", ShopApi::inviteShareUrl);
        server.on("app/makePersonalAgentOrder", ShopApi::agentOrder);
        server.on("app/getPostage", ShopApi::postage);
        server.on("app/getExpressCompanyList", ShopApi::expressCompanies);
        server.on("app/getActivityList", ShopApi::activities);
        server.on("app/getShoppingCartList", ShopApi::cartList);
        server.on("app/addShoppingCart", ShopApi::addBookToCart);
        server.on("app/updateShoppingCart", ShopApi::updateCart);
        server.on("app/deleteShoppingCart", c -> {
            c.store.cart.remove(ownCartItem(c).id);
            return null;
        });
        server.onCode("app/makeOrderByShoppingCart", ShopApi::makeOrder);
        server.on("app/myOrderList", ShopApi::orderList);
        server.on("app/getOrderDetail", c -> J.obj("order", c.store.views.order(ownOrder(c, "timePrintsOrderId"))));
        server.on("app/getOrderStatus", c -> J.obj("orderStatus", c.store.cat.array("orderStatuses")));
        server.on("app/updateCancelOrder", ShopApi::cancelOrder);
        server.on("app/updateFinshedOrder", ShopApi::finishOrder);
        server.on("app/getPayInfoByOrderId", ShopApi::orderPayInfo);
        server.on("app/searchSkuDetail", ShopApi::skus);
        server.on("app/addSkuToShoppingCart", ShopApi::addSkuToCart);
        server.on("app/uploadCustomizedImage", ShopApi::customImageToken);
        server.on("app/advice/submit", ShopApi::feedback);
        server.on("pub/getDoc", c -> {
            JsonObject docs = c.store.cat.object("docs");
            String para = c.need("para", "请指定文档");
            if (!docs.has(para)) {
                throw new ApiError("文档不存在");
            }
            return J.obj("doc", docs.get(para).getAsString());
        });
    }

    // ---- addresses -----------------------------------------------------------------------------

    private static List<Store.Address> addressesOf(Store store, Store.User u) {
        List<Store.Address> list = new ArrayList<>();
        for (Store.Address a : store.addresses.values()) {
            if (a.userId == u.id) {
                list.add(a);
            }
        }
        return list;
    }

    private static Store.Address ownAddress(Call c) {
        Store.User u = c.user();
        Store.Address a = c.store.addresses.get(c.num("addressId", 0));
        if (a == null || a.userId != u.id) {
            throw new ApiError("地址不存在");
        }
        return a;
    }

    private static Map<String, Object> addresses(Call c) {
        Store.User u = c.user();
        List<Object> list = new ArrayList<>();
        for (Store.Address a : addressesOf(c.store, u)) {
            list.add(c.store.views.address(a));
        }
        return J.obj("addressList", list);
    }

    private static Map<String, Object> saveAddress(Call c, Store.Address existing) {
        Store.User u = c.user();
        String addressee = c.need("addressee", "请输入收件人姓名");
        String phone = c.need("phoneNo", "请输入收件人手机号");
        String areaCode = c.need("areaCode", "请选择所在地区");
        String direction = c.need("direction", "请输入详细地址");
        String postCode = c.need("postCode", "请输入邮政编码");
        if (!J.isPhone(phone)) {
            throw new ApiError("手机号格式不正确");
        }
        if (!areaCode.matches("\\d{6}") || c.store.cat.areaName(areaCode).isEmpty()) {
            throw new ApiError("所在地区不正确");
        }
        if (!postCode.matches("\\d{6}")) {
            throw new ApiError("邮政编码格式不正确");
        }
        Store.Address a = existing;
        if (a == null) {
            if (addressesOf(c.store, u).size() >= 20) {
                throw new ApiError("最多保存20个地址");
            }
            a = new Store.Address();
            a.id = c.store.next("address");
            a.userId = u.id;
            c.store.addresses.put(a.id, a);
        }
        a.addressee = addressee;
        a.phoneNo = phone;
        a.areaCode = areaCode;
        a.direction = direction;
        a.postCode = postCode;
        if (c.bool("isDefault") || addressesOf(c.store, u).size() == 1) {
            makeDefault(c.store, u, a);
        }
        return J.obj("address", c.store.views.address(a));
    }

    private static void makeDefault(Store store, Store.User u, Store.Address chosen) {
        for (Store.Address a : addressesOf(store, u)) {
            a.isDefault = a == chosen;
        }
    }

    private static Map<String, Object> setDefaultAddress(Call c) {
        Store.Address a = ownAddress(c);
        makeDefault(c.store, c.user(), a);
        return null;
    }

    private static Map<String, Object> deleteAddress(Call c) {
        Store.Address a = ownAddress(c);
        c.store.addresses.remove(a.id);
        List<Store.Address> rest = addressesOf(c.store, c.user());
        if (a.isDefault && !rest.isEmpty()) {
            rest.get(0).isDefault = true;
        }
        return null;
    }

    // ---- coupons -------------------------------------------------------------------------------

    /** Gives a user a coupon made from a catalogue coupon description. */
    static Store.Coupon addCoupon(Store store, Store.User u, JsonObject spec) {
        Store.Coupon c = new Store.Coupon();
        c.id = store.next("coupon");
        c.userId = u.id;
        c.name = spec.get("name").getAsString();
        c.type = spec.get("type").getAsInt();
        c.couponPrice = spec.get("couponPrice").getAsBigDecimal();
        c.couponConditionPrice = spec.get("couponConditionPrice").getAsBigDecimal();
        c.discount = spec.get("discount").getAsBigDecimal();
        c.endTime = System.currentTimeMillis() + spec.get("days").getAsLong() * Store.DAY;
        store.coupons.put(c.id, c);
        return c;
    }

    /** Status 0: usable coupons; 1: used and expired ones. */
    private static Map<String, Object> coupons(Call c) {
        Store.User u = c.user();
        int status = c.num("status", 0);
        long now = System.currentTimeMillis();
        List<Object> list = new ArrayList<>();
        for (Store.Coupon coupon : c.store.coupons.values()) {
            if (coupon.userId != u.id) {
                continue;
            }
            if (coupon.status == 0 && coupon.endTime < now) {
                coupon.status = 2;
            }
            if ((status == 0) == (coupon.status == 0)) {
                list.add(c.store.views.coupon(coupon));
            }
        }
        return J.obj("couponList", list);
    }

    private static Map<String, Object> redeem(Call c) {
        Store.User u = c.user();
        String key = c.need("cdKey", "请输入兑换码");
        c.store.checkCaptcha(c.num("otpcodeId", 0), c.str("otpcode"));
        JsonObject found = null;
        for (JsonElement e : c.store.cat.array("cdkeys")) {
            if (e.getAsJsonObject().get("cdKey").getAsString().equalsIgnoreCase(key)) {
                found = e.getAsJsonObject();
            }
        }
        if (found == null) {
            throw new ApiError("兑换码无效");
        }
        String mark = u.id + ":" + found.get("cdKey").getAsString();
        if (!c.store.redeemed.add(mark)) {
            throw new ApiError("该兑换码已兑换过");
        }
        return J.obj("coupon", c.store.views.coupon(addCoupon(c.store, u, found.getAsJsonObject("coupon"))));
    }

    // ---- wallet and invites --------------------------------------------------------------------

    private static Map<String, Object> balanceHistory(Call c) {
        Store.User u = c.user();
        List<Store.BalanceRecord> all = new ArrayList<>();
        for (Store.BalanceRecord r : c.store.balanceRecords) {
            if (r.userId == u.id) {
                all.add(0, r);
            }
        }
        List<Object> result = new ArrayList<>();
        for (Store.BalanceRecord r : J.page(all, c.page(), c.size())) {
            result.add(J.obj("tranType", r.tranType, "amount", r.amount.toPlainString(), "summary", r.summary,
                    "tranTime", J.time(r.time)));
        }
        return J.obj("hasMore", J.hasMore(all, c.page(), c.size()), "result", result);
    }

    private static int onlinePayType(Call c) {
        int payType = c.num("payType", 0);
        if (payType != 1 && payType != 2) {
            throw new ApiError("请选择支付方式");
        }
        return payType;
    }

    private static Map<String, Object> rechargePayInfo(Call c) {
        Store.User u = c.user();
        JsonObject option = c.store.cat.find("chargeOptions", "id", c.str("chargeOptionId"));
        if (option == null) {
            throw new ApiError("请选择充值金额");
        }
        int payType = onlinePayType(c);
        return c.store.views.payInfo(payType, "余额充值", "CZ" + u.id + "T" + System.currentTimeMillis(),
                option.get("payAmount").getAsBigDecimal());
    }

    /** Withdraws commission to a bank card, confirmed by an SMS code sent to the user's phone. */
    private static Map<String, Object> withdraw(Call c) {
        Store.User u = c.user();
        String card = c.need("bankCardNumber", "请输入银行卡号").replace(" ", "");
        String holder = c.need("cardholderName", "请输入持卡人姓名");
        BigDecimal income = c.money("income", "请输入提现金额");
        if (!card.matches("\\d{12,19}")) {
            throw new ApiError("请输入正确的银行卡号");
        }
        if (u.phone.isEmpty()) {
            throw new ApiError("请先绑定手机号");
        }
        BigDecimal min = c.store.cat.root.get("withdrawMin").getAsBigDecimal();
        if (income.compareTo(min) < 0) {
            throw new ApiError("提现金额不能少于" + min.toPlainString() + "元");
        }
        if (income.compareTo(u.commission) > 0) {
            throw new ApiError("可提现佣金不足");
        }
        c.store.checkSms(u.phone, c.str("codeId"), c.str("code"));
        u.commission = u.commission.subtract(income);
        c.store.record(u, 4, income, "提现到银行卡(尾号" + card.substring(card.length() - 4) + "，" + holder + ")");
        return null;
    }

    private static BigDecimal paidTotal(Store store, Store.User u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.Order o : store.orders.values()) {
            if (o.userId == u.id && o.status != 1 && o.status != 5) {
                sum = sum.add(o.price);
            }
        }
        return sum;
    }

    private static Map<String, Object> invites(Call c) {
        Store.User u = c.user();
        BigDecimal rate = c.store.cat.object("agent").get("commissionRate").getAsBigDecimal();
        List<Store.User> all = new ArrayList<>();
        for (Store.User f : c.store.users.values()) {
            if (f.invitedBy == u.id && !f.deleted) {
                all.add(0, f);
            }
        }
        List<Object> result = new ArrayList<>();
        for (Store.User f : J.page(all, c.page(), c.size())) {
            result.add(J.obj("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(f.created)), "name", f.name,
                    "money", J.money(paidTotal(c.store, f).multiply(rate)).toPlainString()));
        }
        return J.obj("hasMore", J.hasMore(all, c.page(), c.size()), "result", result);
    }

    private static Map<String, Object> applyInfo(Call c) {
        Store.User u = c.user();
        JsonObject agent = c.store.cat.object("agent");
        Map<String, Object> docs = new LinkedHashMap<>();
        for (String field : new String[]{"amount", "nowreward", "line1", "line2", "line3"}) {
            docs.put(field, agent.get(field).getAsString());
        }
        docs.put("endTime", c.store.isAgent(u) ? J.time(u.agentEnd) : "");
        return J.obj("result", J.obj("inviteCode", u.inviteCode, "docs", docs));
    }

    private static Map<String, Object> inviteShareUrl(Call c) {
        Store.User u = c.user();
        return J.obj("result", J.obj("title", u.name + "邀请你一起做照片书",
                "subtitle", "注册时填写邀请码 " + u.inviteCode + "，和我一起把照片印成书",
                "url", c.store.base + "/page/invite?code=" + u.inviteCode));
    }

    /** Becoming a personal agent: payType 3 pays from the wallet at once, 1/2 hand out pay info. */
    private static Map<String, Object> agentOrder(Call c) {
        Store.User u = c.user();
        JsonObject agent = c.store.cat.object("agent");
        BigDecimal amount = agent.get("amount").getAsBigDecimal();
        int payType = c.num("payType", 0);
        if (payType == 3) {
            c.store.payFromWallet(u, amount, "开通个人代理");
            long from = Math.max(System.currentTimeMillis(), u.agentEnd);
            u.type = "1";
            u.agentEnd = from + agent.get("days").getAsLong() * Store.DAY;
            c.store.message(u.id, 1, "个人代理已开通", "有效期至 " + J.time(u.agentEnd), 0, 0);
            return null;
        }
        return c.store.views.payInfo(onlinePayType(c), "个人代理", "DL" + u.id + "T" + System.currentTimeMillis(), amount);
    }

    // ---- couriers, postage, activities ---------------------------------------------------------

    private static JsonObject company(Store store, int id) {
        JsonObject company = store.cat.expressCompany(id);
        return company != null ? company : store.cat.defaultExpressCompany();
    }

    /** A courier's postage to an address: remote provinces cost more. */
    static BigDecimal postageOf(Store store, Store.Address a, JsonObject company) {
        boolean remote = false;
        for (JsonElement e : store.cat.array("remoteProvinces")) {
            remote |= a.areaCode.startsWith(e.getAsString());
        }
        return company.get(remote ? "remotePrice" : "firstPrice").getAsBigDecimal();
    }

    private static Map<String, Object> postage(Call c) {
        Store.Address a = ownAddress(c);
        return J.obj("postage", postageOf(c.store, a, company(c.store, c.num("expressCompanyId", 0))));
    }

    private static Map<String, Object> expressCompanies(Call c) {
        List<Object> all = new ArrayList<>();
        for (JsonElement e : c.store.cat.array("expressCompanies")) {
            all.add(c.store.views.expressCompany(e.getAsJsonObject()));
        }
        return J.obj("result", J.page(all, c.page(), c.size()));
    }

    /** ActivityWithCondition list; each condition carries its courier as an ExpressCompany. */
    private static List<Object> activityList(Store store) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : store.cat.array("activities")) {
            JsonObject a = e.getAsJsonObject();
            List<Object> conditions = new ArrayList<>();
            for (JsonElement ce : a.getAsJsonArray("activityConditionList")) {
                JsonObject cond = ce.getAsJsonObject();
                JsonObject company = cond.has("expressCompanyId") ? store.cat.expressCompany(cond.get("expressCompanyId").getAsInt()) : null;
                conditions.add(J.obj("activityConditionId", cond.get("activityConditionId").getAsInt(),
                        "activityId", cond.get("activityId").getAsInt(), "conditionPrice", cond.get("conditionPrice").getAsDouble(),
                        "activityPrice", cond.get("activityPrice").getAsDouble(), "refId", cond.get("refId").getAsInt(),
                        "canUseCoupon", cond.get("canUseCoupon").getAsBoolean(), "createTime", "2024-01-01 00:00:00",
                        "expressCompany", company == null ? null : store.views.expressCompany(company)));
            }
            list.add(J.obj("activityId", a.get("activityId").getAsInt(), "name", a.get("name").getAsString(),
                    "on", a.get("isOn").getAsBoolean(), "activityConditionList", conditions));
        }
        return list;
    }

    private static Map<String, Object> activities(Call c) {
        return J.obj("activityList", activityList(c.store));
    }

    // ---- cart ----------------------------------------------------------------------------------

    private static Store.CartItem ownCartItem(Call c) {
        Store.User u = c.user();
        Store.CartItem item = c.store.cart.get(c.num("shoppingCartId", 0));
        if (item == null || item.userId != u.id) {
            throw new ApiError("购物车商品不存在");
        }
        return item;
    }

    private static Map<String, Object> cartList(Call c) {
        Store.User u = c.user();
        List<Object> list = new ArrayList<>();
        for (Store.CartItem item : c.store.cart.values()) {
            if (item.userId == u.id) {
                list.add(0, c.store.views.cartItem(item));
            }
        }
        return J.obj("shoppingCartList", list);
    }

    private static int number(Call c) {
        int number = c.num("number", 1);
        if (number < 1 || number > 99) {
            throw new ApiError("数量应在1到99之间");
        }
        return number;
    }

    /** A book with its craft (technique, paper, film, binding), checked against the catalogue. */
    private static Map<String, Object> addBookToCart(Call c) {
        Store.User u = c.user();
        Store.Book b = c.store.ownBook(u, c.num("bookId", 0));
        if (b.content == null) {
            throw new ApiError("作品还未上传完成");
        }
        int number = number(c);
        JsonObject tech = c.store.cat.technique(c.num("techniqueId", 0));
        if (tech == null || !c.store.cat.techniquesFor(b.booktypeId).contains(tech)) {
            throw new ApiError("该工艺不支持这本书的尺寸");
        }
        JsonObject paper = c.store.cat.paper(tech, c.num("paperId", 0));
        int filmId = c.num("filmId", 0);
        int bindingId = c.num("bindingId", 0);
        boolean filmOk = false;
        if (paper != null) {
            for (JsonElement f : paper.getAsJsonArray("films")) {
                filmOk |= f.getAsInt() == filmId;
            }
        }
        boolean bindingOk = false;
        for (JsonElement bi : tech.getAsJsonArray("bindings")) {
            bindingOk |= bi.getAsInt() == bindingId;
        }
        if (paper == null || !filmOk || !bindingOk) {
            throw new ApiError("工艺参数不正确，请重新选择");
        }
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("techniqueId", tech.get("techniqueId").getAsInt());
        log.put("techniqueName", tech.get("name").getAsString());
        log.put("paperId", paper.get("paperId").getAsInt());
        log.put("paperOutName", paper.get("name").getAsString());
        log.put("filmId", filmId);
        log.put("filmName", c.store.cat.nameOf("films", "filmId", filmId));
        log.put("bindingId", bindingId);
        log.put("bindingName", c.store.cat.nameOf("bindings", "bindingId", bindingId));
        log.put("coverId", c.num("coverId", 0));
        log.put("totelPager", b.pageCount);
        log.put("paperPvc", paper.get("containsPvc").getAsInt());
        b.techniqueLog = log;
        for (Store.CartItem item : c.store.cart.values()) {
            if (item.userId == u.id && item.type == 1 && item.bookId == b.id && log.equals(item.techniqueLog)) {
                item.number = Math.min(99, item.number + number);
                return J.obj("result", c.store.views.cartItem(item));
            }
        }
        Store.CartItem item = new Store.CartItem();
        item.id = c.store.next("cart");
        item.userId = u.id;
        item.type = 1;
        item.bookId = b.id;
        item.number = number;
        item.printingId = c.num("printingId", tech.get("techniqueId").getAsInt());
        item.techniqueLog = log;
        c.store.cart.put(item.id, item);
        return J.obj("result", c.store.views.cartItem(item));
    }

    private static Map<String, Object> updateCart(Call c) {
        Store.CartItem item = ownCartItem(c);
        item.number = number(c);
        if (c.num("printingId", 0) != 0) {
            item.printingId = c.num("printingId", 0);
        }
        return J.obj("result", c.store.views.cartItem(item));
    }

    // ---- orders --------------------------------------------------------------------------------

    /** The courier/price rules of the order screen: coupon, postage, then activities. */
    private static Map<String, Object> makeOrder(Call c) {
        Store.User u = c.user();
        List<Store.CartItem> items = new ArrayList<>();
        JsonArray ids = J.array(c.raw("shoppingCartIdsStr"));
        for (JsonElement e : ids == null ? new JsonArray() : ids) {
            JsonElement id = e.isJsonObject() ? e.getAsJsonObject().get("shoppingCartId") : null;
            Store.CartItem item = id == null ? null : c.store.cart.get(id.getAsInt());
            if (item == null || item.userId != u.id) {
                throw new ApiError("购物车商品已失效，请刷新");
            }
            if (!items.contains(item)) {
                items.add(item);
            }
        }
        if (items.isEmpty()) {
            throw new ApiError("请选择商品");
        }
        Store.Address address = c.store.addresses.get(c.num("addressId", 0));
        if (address == null || address.userId != u.id) {
            throw new ApiError("请选择收货地址");
        }
        int payType = c.num("payType", 0);
        if (payType < 1 || payType > 3) {
            throw new ApiError("请选择支付方式");
        }
        JsonObject company = company(c.store, c.num("expressCompanyId", 0));
        if (c.str("remark").length() > 100) {
            throw new ApiError("备注不能超过100个字");
        }

        Store.Order o = new Store.Order();
        BigDecimal goods = BigDecimal.ZERO;
        BigDecimal highestUnit = BigDecimal.ZERO;
        // the order screen charges postage only when a book is in the order: lamps ship free
        boolean hasBook = false;
        for (Store.CartItem item : items) {
            hasBook |= item.type == 1;
            BigDecimal unit = c.store.views.unitPrice(item.type, item.bookId, item.skuId, item.techniqueLog);
            if (unit.signum() <= 0) {
                throw new ApiError("商品已下架或作品不存在");
            }
            Store.OrderGood g = new Store.OrderGood();
            g.type = item.type;
            g.bookId = item.bookId;
            g.skuId = item.skuId;
            g.number = item.number;
            g.price = unit;
            g.techniqueLog = item.techniqueLog;
            g.customizedStatus = item.customizedStatus;
            g.context = item.context;
            g.imageKey = item.imageKey;
            o.goods.add(g);
            goods = goods.add(unit.multiply(new BigDecimal(item.number)));
            highestUnit = highestUnit.max(unit);
        }

        Store.Coupon coupon = null;
        BigDecimal afterCoupon = goods;
        if (c.num("couponId", 0) != 0) {
            coupon = c.store.coupons.get(c.num("couponId", 0));
            if (coupon == null || coupon.userId != u.id || coupon.status != 0 || coupon.endTime < System.currentTimeMillis()) {
                throw new ApiError("优惠券不可用");
            }
            if (goods.compareTo(coupon.couponConditionPrice) <= 0) {
                throw new ApiError("未达到优惠券使用条件");
            }
            if (coupon.type == 1 || coupon.type == 3) {
                afterCoupon = goods.subtract(coupon.couponPrice);
            } else if (coupon.type == 2) {
                afterCoupon = goods.subtract(highestUnit);
            } else if (coupon.type == 5) {
                afterCoupon = goods.multiply(coupon.discount);
            }
        }
        BigDecimal postage = postageOf(c.store, address, company);
        boolean freeShipping = coupon != null && coupon.type == 4;
        BigDecimal activityOff = BigDecimal.ZERO;
        BigDecimal afterPay = afterCoupon;
        for (JsonElement e : c.store.cat.array("activities")) {
            JsonObject activity = e.getAsJsonObject();
            if (!activity.get("isOn").getAsBoolean()) {
                continue;
            }
            JsonObject best = null;
            for (JsonElement ce : activity.getAsJsonArray("activityConditionList")) {
                JsonObject cond = ce.getAsJsonObject();
                int condCompany = cond.has("expressCompanyId") ? cond.get("expressCompanyId").getAsInt() : 0;
                if (afterPay.compareTo(cond.get("conditionPrice").getAsBigDecimal()) < 0
                        || (coupon != null && !cond.get("canUseCoupon").getAsBoolean())
                        || (condCompany != 0 && condCompany != company.get("expressCompanyId").getAsInt())) {
                    continue;
                }
                if (best == null || cond.get("activityPrice").getAsBigDecimal().compareTo(best.get("activityPrice").getAsBigDecimal()) > 0) {
                    best = cond;
                }
            }
            if (best != null && best.get("activityId").getAsInt() == 2) {
                activityOff = activityOff.add(best.get("activityPrice").getAsBigDecimal());
                afterPay = afterPay.subtract(best.get("activityPrice").getAsBigDecimal());
            } else if (best != null && best.get("activityId").getAsInt() == 3) {
                freeShipping = true;
            }
        }
        BigDecimal shipping = freeShipping || !hasBook ? BigDecimal.ZERO : postage;
        BigDecimal price = afterCoupon.subtract(activityOff).max(BigDecimal.ZERO).add(shipping);
        if (price.signum() <= 0) {
            price = new BigDecimal("0.01");
        }

        o.id = c.store.next("order");
        o.userId = u.id;
        o.orderNo = "TP" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id;
        o.payType = payType;
        o.address = copy(address);
        o.expressCompanyId = company.get("expressCompanyId").getAsInt();
        o.couponId = coupon == null ? 0 : coupon.id;
        o.remark = c.str("remark");
        o.originalPrice = J.money(goods);
        o.postage = J.money(shipping);
        o.price = J.money(price);
        c.store.orders.put(o.id, o);
        if (coupon != null) {
            coupon.status = 1;
        }
        for (Store.CartItem item : items) {
            c.store.cart.remove(item.id);
        }
        return J.obj("orderId", o.id);
    }

    private static Store.Address copy(Store.Address a) {
        Store.Address copy = new Store.Address();
        copy.id = a.id;
        copy.userId = a.userId;
        copy.addressee = a.addressee;
        copy.phoneNo = a.phoneNo;
        copy.areaCode = a.areaCode;
        copy.direction = a.direction;
        copy.postCode = a.postCode;
        return copy;
    }

    private static Store.Order ownOrder(Call c, String field) {
        Store.User u = c.user();
        Store.Order o = c.store.orders.get(c.num(field, 0));
        if (o == null || o.userId != u.id) {
            throw new ApiError("订单不存在");
        }
        return o;
    }

    /** Orders of one status ("0" or none: every order but cancelled ones), newest first. */
    private static Map<String, Object> orderList(Call c) {
        Store.User u = c.user();
        int status = c.num("status", 0);
        List<Store.Order> all = new ArrayList<>();
        for (Store.Order o : c.store.orders.values()) {
            if (o.userId == u.id && (status == 0 ? o.status != 5 : o.status == status)) {
                all.add(o);
            }
        }
        Collections.reverse(all);
        List<Object> result = new ArrayList<>();
        for (Store.Order o : J.page(all, c.page(), c.size())) {
            result.add(c.store.views.order(o));
        }
        return J.obj("result", result, "hasMore", J.hasMore(all, c.page(), c.size()));
    }

    private static Map<String, Object> cancelOrder(Call c) {
        Store.Order o = ownOrder(c, "orderId");
        if (o.status != 1) {
            throw new ApiError(o.status == 5 ? "订单已取消" : "订单已支付，不能取消");
        }
        o.status = 5;
        Store.Coupon coupon = c.store.coupons.get(o.couponId);
        if (coupon != null) {
            coupon.status = coupon.endTime < System.currentTimeMillis() ? 2 : 0;
        }
        return null;
    }

    private static Map<String, Object> finishOrder(Call c) {
        Store.Order o = ownOrder(c, "orderId");
        if (o.status != 2) {
            throw new ApiError("订单还未发货，不能确认收货");
        }
        o.status = 4;
        return null;
    }

    /** Pays an unpaid order: 3 from the wallet (paid at once), 1/2 hand out the payment service's info. */
    private static Map<String, Object> orderPayInfo(Call c) {
        Store.Order o = ownOrder(c, "timePrintsOrderId");
        if (o.status != 1) {
            throw new ApiError(o.status == 5 ? "订单已取消" : "订单已支付");
        }
        int payType = c.num("payType", 0);
        if (payType == 3) {
            c.store.payFromWallet(c.user(), o.price, "订单支付 " + o.orderNo);
            c.store.orderPaid(o, 3);
            return null;
        }
        o.payType = onlinePayType(c);
        return c.store.views.payInfo(o.payType, "时光印记订单", o.orderNo, o.price);
    }

    // ---- lamps (products) ----------------------------------------------------------------------

    private static Map<String, Object> skus(Call c) {
        int spuId = c.num("spuId", 0);
        if (c.store.cat.find("spus", "spuId", String.valueOf(spuId)) == null) {
            throw new ApiError("商品不存在");
        }
        List<Object> list = new ArrayList<>();
        for (JsonElement e : c.store.cat.array("skus")) {
            if (e.getAsJsonObject().get("spuId").getAsInt() == spuId) {
                list.add(c.store.views.skuVo(e.getAsJsonObject()));
            }
        }
        return J.obj("skuVoDetailList", list);
    }

    /** Which ways a product can be customised: [original, picture, text]. */
    private static boolean customizable(JsonObject sku, int mode) {
        String[] flags = sku.get("customized").getAsString().split(",");
        return mode < flags.length && "1".equals(flags[mode].trim());
    }

    /** A lamp into the cart: original, or with a text (context); a picture comes by upload. */
    private static Map<String, Object> addSkuToCart(Call c) {
        Store.User u = c.user();
        JsonObject sku = c.store.cat.sku(c.num("bookId", 0));
        if (sku == null) {
            throw new ApiError("商品不存在");
        }
        int number = number(c);
        String text = c.str("context");
        if (text.length() > 20) {
            throw new ApiError("定制文字不能超过20个字");
        }
        if (!text.isEmpty() && !customizable(sku, 2)) {
            throw new ApiError("该款式不支持文字定制");
        }
        Store.CartItem item = new Store.CartItem();
        item.id = c.store.next("cart");
        item.userId = u.id;
        item.type = 2;
        item.skuId = sku.get("skuId").getAsInt();
        item.number = number;
        item.context = text;
        item.customizedStatus = text.isEmpty() ? 1 : 2;
        c.store.cart.put(item.id, item);
        return J.obj("result", c.store.views.cartItem(item));
    }

    /** Upload token for the customer's picture of a lamp in the cart. */
    private static Map<String, Object> customImageToken(Call c) {
        Store.CartItem item = ownCartItem(c);
        JsonObject sku = c.store.cat.sku(item.skuId);
        if (item.type != 2 || sku == null || !customizable(sku, 1)) {
            throw new ApiError("该款式不支持图片定制");
        }
        String key = "custom-" + item.id + "-" + c.store.next("image");
        return J.obj("token", c.store.grant("custom", item.userId, item.id, key), "image", J.obj("imageId", key));
    }

    // ---- feedback ------------------------------------------------------------------------------

    private static Map<String, Object> feedback(Call c) {
        Store.User u = c.viewer();
        String advice = c.need("advice", "请填写反馈内容");
        String contact = c.need("contact", "请填写联系方式");
        if (advice.length() > 500) {
            throw new ApiError("反馈内容不能超过500个字");
        }
        c.store.feedback.add(J.obj("userId", u == null ? 0 : u.id, "type", c.str("type"), "advice", advice,
                "contact", contact, "time", J.time(System.currentTimeMillis())));
        return null;
    }
}
