/*
 * Part of the stand-in API server (see StubServer): the endpoints of the order part
 * (module_order OrderApiService) — the cart (list, amount, delete, move to favorites, submit,
 * settle; adding is CommonEndpoints' api/app/cart/add), the checkout page's goods with the user's
 * coupons, orders placed, listed, shown, cancelled, deleted and received, the addresses, the
 * logistics of a shipped order, and payment. Every answer is computed from the server's state:
 *
 * - "orders": one entry per order placed (uid, order_number, pay_states: 1 unpaid, 2 paid and
 *   shipping, 3 cancelled, 7 complete; shop_id / shop_type / title / price of its first item and
 *   all of them in "items", each with the plain fields shop_id, shop_type 1 course / 3 book /
 *   5 VIP plan, title, price, num). A paid VIP plan makes its user a member ("vip_members"). An order is paid only when nothing is left to pay (a free order) or when
 *   the payment stand-in tells api/pay/notify that a payment was made; that happens only when a
 *   test has set it (stubs/com/baijiayun/www/paylibs/PayStandIn). "paid" says plainly whether it
 *   was paid (a paid order stays paid when it is later received or deleted).
 * - "payments": the payments asked for (prepay id or trade number, the order's number, paid).
 * - "addresses": the users' addresses (uid and the fields of AddressBean), shared with the
 *   address screens of the public part.
 * - "unions" (the course part's: a main course, its other courses and the price tiers of buying
 *   several) give the goods of a union order their tiers, and the order its union discount.
 * - "cart" (CommonEndpoints), "user_coupons" (the coupons a user took; used ones are marked),
 *   "comments" (an order is rated once its user has commented on its first item), "courses",
 *   "books".
 *
 * A paid order holding a book is shipped at once (a courier number is given to it); its tracking
 * is made from the times it was shipped and received.
 */
package stubserver;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

final class OrderEndpoints {

    static final int UNPAID = 1;
    static final int PAID = 2;
    static final int CANCELLED = 3;
    static final int COMPLETE = 7;
    /** The order list's tab of orders waiting to be received. */
    static final int TAB_TO_RECEIVE = 8;

    static final int SHIP_NONE = 0;
    static final int SHIP_SHIPPED = 3;
    static final int SHIP_RECEIVED = 4;

    /** The order type (and item shop type) of a VIP plan bought in the member store. */
    static final int VIP = 5;

    static final int PAY_WX = 1;
    static final int PAY_ALI = 2;
    static final int PAY_FREE = 6;

    private static final SecureRandom RANDOM = new SecureRandom();
    /** The key the stand-in signs its payment requests with; new for each server. */
    private static final String SIGN_KEY = Long.toHexString(RANDOM.nextLong());

    private OrderEndpoints() {
    }

    static void register(StubServer s) {
        State st = s.state;

        // ---- orders ----
        s.on("POST", "api/order", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            int tab = req.intParam("pay_states", 0);
            List<Map<String, Object>> shown = new ArrayList<>();
            for (Map<String, Object> order : st.filter("orders", o -> mine(o, user) && inTab(o, tab))) {
                shown.add(orderData(st, order));
            }
            Collections.reverse(shown);
            int page = Math.max(1, req.intParam("page", 1));
            int from = Math.min(shown.size(), (page - 1) * 10);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", new ArrayList<>(shown.subList(from, Math.min(shown.size(), from + 10))));
            data.put("total", shown.size());
            return StubServer.ok(data);
        });
        s.on("POST", "api/order/orderdetails", req -> {
            Map<String, Object> user = req.user(st);
            Map<String, Object> order = user == null ? null : st.find("orders",
                    o -> mine(o, user) && State.same(o.get("id"), req.param("order_id")));
            if (order == null) {
                return StubServer.fail(201, "订单不存在");
            }
            Map<String, Object> info = orderData(st, order);
            info.put("user_id", order.get("uid"));
            info.put("address_id", order.get("address_id"));
            info.put("address", order.get("address"));
            info.put("coupon_id", order.get("coupon_id"));
            info.put("coupon_account", order.get("coupon_account"));
            info.put("union_discount", order.get("union_discount"));
            info.put("buy_num", buyNum(order));
            info.put("payed_time", order.get("payed_time"));
            info.put("delivery_number", order.get("delivery_number"));
            info.put("logistics_name", order.get("logistics_name"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("info", info);
            data.put("group", null);
            return StubServer.ok(data);
        });
        s.on("POST", "api/down_order", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            if (String.valueOf(VIP).equals(req.param("order_type"))) {
                return placeVipOrder(st, user, req.param("shop_id"));
            }
            List<Map<String, Object>> goods = StubServer.GSON.fromJson(req.param("goods", "[]"),
                    new TypeToken<List<Map<String, Object>>>() { }.getType());
            if ((goods == null || goods.isEmpty()) && req.param("shop_id") != null) {
                // one item named by shop_id and order_type
                goods = new ArrayList<>();
                goods.add(line(req.intParam("order_type", 1), req.param("shop_id"), 1, 0));
                goods.get(0).put("goods_id", goods.get(0).get("shop_id"));
            }
            return placeOrder(st, user, goods, "2".equals(req.param("from")), req.param("address_id"), req.param("remark"));
        });
        s.on("POST", "api/order/cancelorder", req -> changeOrder(st, req, req.param("order_id"), UNPAID, o -> {
            o.put("pay_states", CANCELLED);
            for (Map<String, Object> coupon : st.filter("user_coupons", c -> State.same(c.get("order_number"), o.get("order_number")))) {
                coupon.put("used", false);
                coupon.remove("order_number");
            }
            return true;
        }));
        s.on("POST", "api/order/receive", req -> changeOrder(st, req, req.param("order_id"), PAID, o -> {
            if (State.asInt(o.get("ship_status")) != SHIP_SHIPPED) {
                return false;
            }
            o.put("pay_states", COMPLETE);
            o.put("ship_status", SHIP_RECEIVED);
            o.put("received_at", now());
            return true;
        }));
        s.on("GET", "api/order/user/delete", req -> {
            Map<String, Object> user = req.user(st);
            Map<String, Object> order = user == null ? null : st.find("orders",
                    o -> mine(o, user) && State.same(o.get("id"), req.param("id")));
            if (order == null) {
                return StubServer.fail(201, "订单不存在");
            }
            int status = State.asInt(order.get("pay_states"));
            if (status != CANCELLED && status != COMPLETE) {
                return StubServer.fail(201, "该订单不能删除");
            }
            order.put("deleted", true);
            return StubServer.ok(null);
        });

        // ---- the checkout page: goods, coupons, addresses ----
        s.on("POST", "api/order/shopinfo", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            List<Map<String, Object>> lines = new ArrayList<>();
            if ("2".equals(req.param("from"))) {
                for (String id : req.param("cart_ids", "").split(",")) {
                    Map<String, Object> entry = st.find("cart", c -> State.same(c.get("uid"), user.get("uid")) && State.same(c.get("id"), id.trim()));
                    if (entry == null) {
                        return StubServer.fail(201, "购物车中没有该商品");
                    }
                    lines.add(line(State.asInt(entry.get("type")), entry.get("shop_id"), Math.max(1, State.asInt(entry.getOrDefault("num", 1))), entry.get("id")));
                }
            } else {
                List<Map<String, Object>> goods = StubServer.GSON.fromJson(req.param("goods", "[]"),
                        new TypeToken<List<Map<String, Object>>>() { }.getType());
                for (Map<String, Object> g : goods) {
                    lines.add(line(State.asInt(g.get("type")), g.get("goods_id"), Math.max(1, State.asInt(g.get("num"))), 0));
                }
            }
            List<Map<String, Object>> goodsList = new ArrayList<>();
            List<Map<String, Object>> unionItems = new ArrayList<>();
            List<Map<String, Object>> unionsSeen = new ArrayList<>();
            boolean needAddress = false;
            for (Map<String, Object> l : lines) {
                int type = State.asInt(l.get("type"));
                Map<String, Object> shop = shop(st, type, l.get("shop_id"));
                if (shop == null && type != 3 && st.byField("unions", "id", l.get("shop_id")) != null) {
                    // a union named by its own id stands for its main course
                    shop = shop(st, type, st.byField("unions", "id", l.get("shop_id")).get("course_id"));
                }
                if (shop == null) {
                    return StubServer.fail(201, "商品不存在");
                }
                needAddress |= needsAddress(type, shop);
                long price = unitPrice(st, user, shop);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", State.asInt(shop.get("id")));
                item.put("title", title(shop));
                item.put("cart_id", State.asInt(l.get("cart_id")));
                item.put("shop_type", type);
                item.put("buy_num", l.get("num"));
                item.put("price", price);
                item.put("vip_price", State.asInt(shop.getOrDefault("vip_price", 0)));
                item.put("vip_discout", Math.max(0, State.asInt(shop.get("price")) - State.asInt(shop.getOrDefault("vip_price", 0))));
                item.put("user_is_vip", UserEndpoints.isVip(st, user) ? 1 : 0);
                item.put("goods_cover", cover(shop));
                item.put("teacher_name", shop.getOrDefault("author", ""));
                item.put("coupon", coupons(st, user, price * State.asInt(l.get("num"))));
                Map<String, Object> union = type == 3 ? null : union(st, shop.get("id"));
                item.put("union_id", union == null ? 0 : State.asInt(union.get("id")));
                if (union != null && !unionsSeen.contains(union)) {
                    unionsSeen.add(union);
                    unionItems.addAll(unionTiers(union));
                }
                goodsList.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("goods_list", goodsList);
            data.put("need_address", needAddress ? 1 : 0);
            data.put("discount_item", new ArrayList<>());
            data.put("union_item", unionItems);
            data.put("repel_list", new ArrayList<>());
            return StubServer.ok(data);
        });
        s.on("GET", "api/app/userCanCouponList/classify_id={classify_id}", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            Map<String, Object> shop = shop(st, req.intParam("dis_type", 1), req.param("classify_id"));
            if (shop == null) {
                return StubServer.fail(201, "商品不存在");
            }
            return StubServer.ok(coupons(st, user, unitPrice(st, user, shop)));
        });
        s.on("GET", "api/app/address", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            return StubServer.ok(st.filter("addresses", a -> State.same(a.get("uid"), user.get("uid"))));
        });

        // ---- the cart ----
        s.on("POST", "api/app/cart/newListCart", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> entry : st.filter("cart", c -> State.same(c.get("uid"), user.get("uid")))) {
                int type = State.asInt(entry.get("type"));
                Map<String, Object> shop = shop(st, type, entry.get("shop_id"));
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("id", State.asInt(entry.get("shop_id")));
                info.put("name", shop == null ? entry.get("title") : title(shop));
                info.put("img", shop == null ? "" : cover(shop));
                info.put("price", shop == null ? State.asInt(entry.get("price")) : unitPrice(st, user, shop));
                info.put("is_putaway", shop != null && State.asInt(shop.getOrDefault("states", 1)) == 1 ? 1 : 0);
                info.put("course_type", shop == null ? 0 : State.asInt(shop.get("course_type")));
                info.put("line_price", shop == null ? "" : String.valueOf(State.asInt(shop.getOrDefault("underlined_price", 0))));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", entry.get("id"));
                item.put("user_id", entry.get("uid"));
                item.put("shop_id", entry.get("shop_id"));
                item.put("type", type);
                item.put("num", Math.max(1, State.asInt(entry.getOrDefault("num", 1))));
                item.put("info", info);
                list.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            data.put("discount_list", new ArrayList<>());
            data.put("union_price_list", new ArrayList<>());
            data.put("repel_list", new ArrayList<>());
            return StubServer.ok(data);
        });
        s.on("POST", "api/app/cart/num", req -> {
            Map<String, Object> entry = cartEntry(st, req, req.param("id"));
            int num = req.intParam("num", 0);
            if (entry == null) {
                return StubServer.fail(201, "购物车中没有该商品");
            }
            if (num < 1 || num > 99) {
                return StubServer.fail(201, "商品数量必须在1到99之间");
            }
            entry.put("num", num);
            return StubServer.ok(null);
        });
        s.on("POST", "api/app/cart/delete", req -> {
            List<Map<String, Object>> entries = cartEntries(st, req, req.param("ids", ""));
            if (entries == null) {
                return StubServer.fail(201, "购物车中没有该商品");
            }
            st.list("cart").removeAll(entries);
            return StubServer.ok(null);
        });
        s.on("POST", "api/app/cart/collect", req -> {
            List<Map<String, Object>> entries = cartEntries(st, req, req.param("ids", ""));
            if (entries == null) {
                return StubServer.fail(201, "购物车中没有该商品");
            }
            for (Map<String, Object> entry : entries) {
                if (st.find("collects", m -> State.same(m.get("uid"), entry.get("uid")) && State.same(m.get("basis_id"), entry.get("shop_id"))
                        && State.same(m.get("type"), entry.get("type"))) == null) {
                    Map<String, Object> mark = new LinkedHashMap<>();
                    mark.put("uid", entry.get("uid"));
                    mark.put("basis_id", entry.get("shop_id"));
                    mark.put("type", entry.get("type"));
                    st.list("collects").add(mark);
                }
            }
            st.list("cart").removeAll(entries);
            return StubServer.ok(null);
        });
        s.on("POST", "api/app/cart/submit", req -> {
            List<Map<String, Object>> entries = cartEntries(st, req, req.param("ids", ""));
            if (entries == null) {
                return StubServer.fail(201, "购物车中没有该商品");
            }
            Map<String, Object> user = req.user(st);
            List<Map<String, Object>> list = new ArrayList<>();
            List<Map<String, Object>> wrong = new ArrayList<>();
            boolean needAddress = false;
            for (Map<String, Object> entry : entries) {
                int type = State.asInt(entry.get("type"));
                Map<String, Object> shop = shop(st, type, entry.get("shop_id"));
                if (shop == null || State.asInt(shop.getOrDefault("states", 1)) != 1) {
                    wrong.add(wrongMessage(entry.get("title"), 3));
                    continue;
                }
                if (type != 3 && bought(st, user.get("uid"), type, shop.get("id"))) {
                    wrong.add(wrongMessage(title(shop), 1));
                    continue;
                }
                needAddress |= needsAddress(type, shop);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", entry.get("id"));
                item.put("user_id", entry.get("uid"));
                item.put("shop_id", shop.get("id"));
                item.put("type", type);
                item.put("num", Math.max(1, State.asInt(entry.getOrDefault("num", 1))));
                item.put("price", unitPrice(st, user, shop));
                item.put("img", cover(shop));
                item.put("name", title(shop));
                item.put("coupon", coupons(st, user, unitPrice(st, user, shop)));
                list.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("need_address", needAddress ? 1 : 0);
            data.put("has_wrong", wrong.isEmpty() ? 0 : 1);
            data.put("wrong_msg", wrong);
            data.put("list", list);
            return StubServer.ok(data);
        });
        s.on("POST", "api/app/cart/settle", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            List<Map<String, Object>> goods = new ArrayList<>();
            for (String id : req.param("ids", "").split(",")) {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("id", id.trim());
                g.put("coupon_id", 0);
                goods.add(g);
            }
            return placeOrder(st, user, goods, true, req.param("address_id"), req.param("remark"));
        });

        // ---- logistics ----
        s.on("POST", "api/app/delivery/inquire", req -> {
            Map<String, Object> order = st.find("orders", o -> State.same(o.get("order_number"), req.param("order_number")));
            if (order == null || order.get("shipped_at") == null) {
                return StubServer.fail(201, "暂无物流信息");
            }
            return StubServer.ok(tracking(order, "tel".equals(req.param("surround"))));
        });

        // ---- payment ----
        s.on("POST", "api/order/nowpay", req -> {
            Map<String, Object> order = unpaidOrder(st, req);
            if (order == null) {
                return StubServer.fail(201, "订单不存在或已支付");
            }
            if (State.asInt(order.get("order_price")) != 0) {
                return StubServer.fail(201, "订单需要支付");
            }
            markPaid(st, order, PAY_FREE);
            return StubServer.ok(null);
        });
        s.on("POST", "api/order/wxpay", req -> {
            Map<String, Object> order = unpaidOrder(st, req);
            if (order == null) {
                return StubServer.fail(201, "订单不存在或已支付");
            }
            Map<String, Object> payment = payment(st, order, PAY_WX);
            Map<String, Object> bean = new LinkedHashMap<>();
            // Unlike WeChat Pay, where the prepay id comes from WeChat's unified order call and
            // the app id and partner id are the merchant's own, this stub makes the prepay id
            // itself (the payment's local id) and fills in fixed app and partner ids.
            bean.put("appid", "wx-stand-in");
            bean.put("partnerid", "stand-in");
            bean.put("prepayid", payment.get("id"));
            bean.put("package", "Sign=WXPay");
            bean.put("noncestr", Long.toHexString(RANDOM.nextLong()));
            bean.put("timestamp", String.valueOf(now()));
            // Unlike WeChat Pay, whose app payment sign covers every field of this request (app
            // id, partner id, prepay id, package, nonce and timestamp) and is made with the
            // merchant's key, this stub signs only the prepay id, nonce and timestamp, as a
            // SHA-256 hex digest with its per-server key.
            bean.put("sign", sign(bean.get("prepayid") + "&" + bean.get("noncestr") + "&" + bean.get("timestamp")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("response", bean);
            return StubServer.ok(data);
        });
        s.on("POST", "api/order/alipay", req -> {
            Map<String, Object> order = unpaidOrder(st, req);
            if (order == null) {
                return StubServer.fail(201, "订单不存在或已支付");
            }
            Map<String, Object> payment = payment(st, order, PAY_ALI);
            // Unlike Alipay's app payment order string, which carries the trade number and amount
            // inside a JSON biz_content field, along with method, charset, sign_type, timestamp
            // and version, and is RSA-signed with the merchant's private key, this stub puts
            // out_trade_no and total_amount as plain fields and signs them with a SHA-256 hex
            // digest.
            String fields = "app_id=ali-stand-in&out_trade_no=" + payment.get("id")
                    + "&total_amount=" + String.format("%.2f", State.asInt(order.get("order_price")) / 100.0);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("response", fields + "&sign=" + sign(fields));
            return StubServer.ok(data);
        });
        // The payment providers' notice that a payment was made (sent by the payment stand-in).
        s.on("POST", "api/pay/notify", req -> {
            // Real WeChat Pay and Alipay notices carry a signature and the amount paid, which the
            // receiver checks. This stub reads only the prepay id or trade number and marks the
            // payment and its order paid without checking either.
            String id = req.param("prepay_id", req.param("out_trade_no"));
            Map<String, Object> payment = st.find("payments", p -> State.same(p.get("id"), id) && !Boolean.TRUE.equals(p.get("paid")));
            Map<String, Object> order = payment == null ? null : st.find("orders",
                    o -> State.same(o.get("order_number"), payment.get("order_number")) && State.asInt(o.get("pay_states")) == UNPAID);
            if (order == null) {
                return StubServer.fail(201, "支付单不存在");
            }
            payment.put("paid", true);
            markPaid(st, order, State.asInt(payment.get("pay_type")));
            return StubServer.ok(null);
        });
    }

    // ---- placing an order ----

    private static Map<String, Object> placeOrder(State st, Map<String, Object> user, List<Map<String, Object>> goods,
                                                  boolean fromCart, String addressId, String remark) {
        if (goods.isEmpty()) {
            return StubServer.fail(201, "请选择商品");
        }
        Object uid = user.get("uid");
        List<Map<String, Object>> items = new ArrayList<>();
        List<Map<String, Object>> cartEntries = new ArrayList<>();
        List<Map<String, Object>> couponsUsed = new ArrayList<>();
        long originPrice = 0;
        long couponAccount = 0;
        boolean needAddress = false;
        for (Map<String, Object> g : goods) {
            int type;
            Object shopId;
            int num;
            if (fromCart) {
                Map<String, Object> entry = st.find("cart", c -> State.same(c.get("uid"), uid) && State.same(c.get("id"), g.get("id")));
                if (entry == null) {
                    return StubServer.fail(201, "购物车中没有该商品");
                }
                cartEntries.add(entry);
                type = State.asInt(entry.get("type"));
                shopId = entry.get("shop_id");
                num = Math.max(1, State.asInt(entry.getOrDefault("num", 1)));
            } else {
                type = State.asInt(g.get("type"));
                shopId = State.asInt(g.get("goods_id")) != 0 ? g.get("goods_id") : g.get("id");
                num = Math.max(1, State.asInt(g.get("num")));
            }
            Map<String, Object> shop = shop(st, type, shopId);
            if (shop == null || State.asInt(shop.getOrDefault("states", 1)) != 1) {
                return StubServer.fail(201, "商品不存在或已下架");
            }
            if (type != 3 && bought(st, user.get("uid"), type, shop.get("id"))) {
                return StubServer.fail(201, title(shop) + "，已购买");
            }
            needAddress |= needsAddress(type, shop);
            long linePrice = unitPrice(st, user, shop) * num;
            Map<String, Object> coupon = null;
            if (State.asInt(g.get("coupon_id")) != 0) {
                coupon = st.find("user_coupons", c -> State.same(c.get("uid"), uid) && State.same(c.get("id"), g.get("coupon_id"))
                        && !Boolean.TRUE.equals(c.get("used")));
                if (coupon == null || State.asInt(coupon.getOrDefault("lower_price", 0)) > linePrice || couponsUsed.contains(coupon)) {
                    return StubServer.fail(201, "优惠券不可用");
                }
                couponsUsed.add(coupon);
                couponAccount += Math.min(linePrice, account(coupon));
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("shop_id", State.asInt(shop.get("id")));
            item.put("shop_type", type);
            item.put("union_id", State.asInt(g.get("union_id")));
            item.put("title", title(shop));
            item.put("price", linePrice);
            item.put("num", num);
            item.put("cover", cover(shop));
            item.put("course_type", State.asInt(shop.get("course_type")));
            items.add(item);
            originPrice += linePrice;
        }
        long unionDiscount = unionDiscount(st, items);
        Map<String, Object> address = null;
        if (addressId != null && !addressId.isEmpty()) {
            address = st.find("addresses", a -> State.same(a.get("uid"), uid) && State.same(a.get("id"), addressId));
        }
        if (needAddress && address == null) {
            return StubServer.fail(201, "请填写收货地址");
        }
        Map<String, Object> first = items.get(0);
        Map<String, Object> order = new LinkedHashMap<>();
        int id = st.nextId("orders");
        order.put("id", id);
        order.put("order_number", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%06d", id));
        order.put("uid", uid);
        order.put("pay_states", UNPAID);
        order.put("paid", false);
        order.put("pay_type", 0);
        order.put("created_at", now());
        order.put("shop_id", first.get("shop_id"));
        order.put("shop_type", first.get("shop_type"));
        order.put("title", first.get("title"));
        order.put("price", originPrice);
        order.put("origin_price", originPrice);
        order.put("coupon_account", couponAccount);
        order.put("union_discount", unionDiscount);
        order.put("order_price", Math.max(0, originPrice - couponAccount - unionDiscount));
        order.put("coupon_id", couponsUsed.isEmpty() ? 0 : couponsUsed.get(0).get("id"));
        order.put("remark", remark == null ? "" : remark);
        order.put("address_id", address == null ? 0 : address.get("id"));
        order.put("address", address == null ? null : addressSnapshot(address));
        order.put("ship_status", SHIP_NONE);
        order.put("items", items);
        for (Map<String, Object> coupon : couponsUsed) {
            coupon.put("used", true);
            coupon.put("order_number", order.get("order_number"));
        }
        st.list("cart").removeAll(cartEntries);
        if (State.asInt(order.get("order_price")) == 0) {
            markPaid(st, order, PAY_FREE);
        }
        st.list("orders").add(order);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_id", id);
        data.put("order_number", order.get("order_number"));
        data.put("order_price", order.get("order_price"));
        data.put("shop_type", first.get("shop_type"));
        return StubServer.ok(data);
    }

    /**
     * A VIP plan of the member store (MemberStorePresenter: shop_id the plan, order_type 5): an
     * unpaid order of that one plan, answered as a list of one order (DownOrderData).
     */
    private static Map<String, Object> placeVipOrder(State st, Map<String, Object> user, String planId) {
        Map<String, Object> plan = vipPlan(st, planId);
        if (plan == null) {
            return StubServer.fail(201, "会员类型不存在");
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("shop_id", State.asInt(plan.get("id")));
        item.put("shop_type", VIP);
        item.put("title", plan.get("classify_name"));
        item.put("price", State.asInt(plan.get("price")));
        item.put("num", 1);
        item.put("cover", "");
        item.put("course_type", 0);
        Map<String, Object> order = new LinkedHashMap<>();
        int id = st.nextId("orders");
        order.put("id", id);
        order.put("order_number", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%06d", id));
        order.put("uid", user.get("uid"));
        order.put("pay_states", UNPAID);
        order.put("paid", false);
        order.put("pay_type", 0);
        order.put("created_at", now());
        order.put("shop_id", item.get("shop_id"));
        order.put("shop_type", VIP);
        order.put("title", item.get("title"));
        order.put("price", item.get("price"));
        order.put("origin_price", item.get("price"));
        order.put("coupon_account", 0);
        order.put("union_discount", 0);
        order.put("order_price", item.get("price"));
        order.put("coupon_id", 0);
        order.put("remark", "");
        order.put("address_id", 0);
        order.put("ship_status", SHIP_NONE);
        order.put("items", new ArrayList<>(Collections.singletonList(item)));
        st.list("orders").add(order);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_id", user.get("uid"));
        data.put("shop_id", item.get("shop_id"));
        data.put("shop_name", item.get("title"));
        data.put("order_number", order.get("order_number"));
        data.put("shop_type", String.valueOf(VIP));
        data.put("pay_states", UNPAID);
        data.put("order_price", order.get("order_price"));
        data.put("tag_type", "2");
        return StubServer.ok(Collections.singletonList(data));
    }

    /** A plan ("child") of the VIP classes (seed user.json), or null. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> vipPlan(State st, Object planId) {
        for (Map<String, Object> vipClass : st.list("vip_classes")) {
            for (Map<String, Object> plan : (List<Map<String, Object>>) vipClass.getOrDefault("child", new ArrayList<>())) {
                if (State.same(plan.get("id"), planId)) {
                    return plan;
                }
            }
        }
        return null;
    }

    /**
     * An order is paid: with a book in it, it is shipped at once; without, it is complete. A VIP
     * plan in it makes its user a member for the plan's days (from the end of a membership of
     * that plan still running).
     */
    static void markPaid(State st, Map<String, Object> order, int payType) {
        long now = now();
        order.put("paid", true);
        order.put("pay_type", payType);
        order.put("payed_time", now);
        for (Map<String, Object> item : items(order)) {
            Map<String, Object> plan = State.asInt(item.get("shop_type")) == VIP ? vipPlan(st, item.get("shop_id")) : null;
            if (plan != null) {
                Map<String, Object> member = st.find("vip_members", m -> State.same(m.get("uid"), order.get("uid"))
                        && State.same(m.get("vip_id"), plan.get("id")) && State.asInt(m.get("end_at")) > now);
                if (member == null) {
                    member = new LinkedHashMap<>();
                    member.put("uid", order.get("uid"));
                    member.put("vip_id", State.asInt(plan.get("id")));
                    member.put("end_at", (int) now);
                    st.list("vip_members").add(member);
                }
                member.put("end_at", State.asInt(member.get("end_at")) + State.asInt(plan.get("classify_day")) * 86400);
            }
        }
        if (hasBook(order)) {
            order.put("pay_states", PAID);
            order.put("ship_status", SHIP_SHIPPED);
            order.put("shipped_at", now);
            order.put("logistics_name", "顺丰速运");
            order.put("delivery_number", "SF" + String.format("%010d", State.asInt(order.get("id"))));
        } else {
            order.put("pay_states", COMPLETE);
        }
    }

    // ---- answers in the beans' shapes ----

    /** An order as OrderData reads it; an order of several items lists them in son_list. */
    private static Map<String, Object> orderData(State st, Map<String, Object> order) {
        Map<String, Object> data = itemData(st, order, firstItem(order));
        data.put("order_price", order.get("order_price"));
        data.put("origin_price", order.get("origin_price"));
        data.put("price", order.get("price"));
        data.put("remark", order.get("remark"));
        List<Map<String, Object>> items = items(order);
        if (items.size() > 1) {
            List<Map<String, Object>> sons = new ArrayList<>();
            for (Map<String, Object> item : items) {
                sons.add(itemData(st, order, item));
            }
            data.put("son_list", sons);
        }
        return data;
    }

    private static Map<String, Object> itemData(State st, Map<String, Object> order, Map<String, Object> item) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_id", order.get("id"));
        data.put("order_number", order.get("order_number"));
        data.put("shop_id", item.get("shop_id"));
        data.put("shop_name", item.get("title"));
        data.put("shop_type", item.get("shop_type"));
        data.put("course_type", item.get("course_type"));
        data.put("course_cover", item.get("cover"));
        data.put("price", item.get("price"));
        data.put("order_price", item.get("price"));
        data.put("origin_price", item.get("price"));
        data.put("pay_states", order.get("pay_states"));
        data.put("pay_type", order.get("pay_type"));
        data.put("ship_status", order.get("ship_status"));
        data.put("created_at", order.get("created_at"));
        data.put("is_evaluate", st.find("comments", c -> State.same(c.get("user_id"), order.get("uid"))
                && State.same(c.get("course_id"), item.get("shop_id")) && State.same(c.get("type"), item.get("shop_type"))) != null ? 1 : 0);
        return data;
    }

    /** The user's coupons for a price: those whose lowest price the price reaches can be used. */
    private static Map<String, Object> coupons(State st, Map<String, Object> user, long price) {
        List<Map<String, Object>> canUse = new ArrayList<>();
        List<Map<String, Object>> cannot = new ArrayList<>();
        for (Map<String, Object> c : st.filter("user_coupons", c -> State.same(c.get("uid"), user.get("uid")) && !Boolean.TRUE.equals(c.get("used")))) {
            // its name, worth and valid dates as the user's coupon list tells them; the id is the
            // user's coupon, which the order names
            Map<String, Object> bean = UserEndpoints.coupon(c);
            bean.remove("coupon_id");
            bean.put("id", c.get("id"));
            bean.put("can_discount", State.asInt(c.getOrDefault("can_discount", 0)));
            bean.put("can_union", State.asInt(c.getOrDefault("can_union", 0)));
            boolean expired = State.asInt(bean.get("states")) == 2;
            (!expired && State.asInt(bean.get("lower_price")) <= price ? canUse : cannot).add(bean);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("is_can_use", canUse);
        info.put("is_notcan_use", cannot);
        return info;
    }

    private static Map<String, Object> tracking(Map<String, Object> order, boolean telTags) {
        long shipped = State.asInt(order.get("shipped_at"));
        String courier = telTags ? "<tel>95338</tel>" : "95338";
        // Unlike a real tracking service, which lists only the scans that have happened, this stub
        // lists all four steps as soon as the order ships. Their times run up to three hours past
        // the shipping time, so they may still lie in the future.
        List<Map<String, Object>> steps = new ArrayList<>();
        steps.add(step(shipped, "揽收", "快件已被揽收，联系电话 " + courier));
        steps.add(step(shipped + 3600, "在途", "快件已发往转运中心"));
        steps.add(step(shipped + 7200, "在途", "快件已到达转运中心"));
        steps.add(step(shipped + 10800, "派件", "快递员正在派件，联系电话 " + courier));
        boolean received = order.get("received_at") != null;
        if (received) {
            steps.add(step(Math.max(shipped + 10800, State.asInt(order.get("received_at"))), "签收", "快件已签收"));
        }
        Collections.reverse(steps);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("message", "ok");
        info.put("nu", order.get("delivery_number"));
        info.put("ischeck", received ? "1" : "0");
        info.put("condition", "F00");
        info.put("delivery_name", order.get("logistics_name"));
        info.put("com", "shunfeng");
        info.put("status", "200");
        info.put("state", received ? "3" : "5");
        info.put("phone", "95338");
        info.put("data", steps);
        return info;
    }

    private static Map<String, Object> step(long seconds, String status, String context) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
        Map<String, Object> step = new LinkedHashMap<>();
        step.put("time", time);
        step.put("ftime", time);
        step.put("context", context);
        step.put("status", status);
        return step;
    }

    // ---- helpers ----

    private interface Change {
        boolean apply(Map<String, Object> order);
    }

    private static Map<String, Object> changeOrder(State st, StubServer.Request req, String orderId, int from, Change change) {
        Map<String, Object> user = req.user(st);
        if (user == null) {
            return StubServer.fail(202, "请先登录");
        }
        Map<String, Object> order = st.find("orders", o -> mine(o, user) && State.same(o.get("id"), orderId));
        if (order == null) {
            return StubServer.fail(201, "订单不存在");
        }
        if (State.asInt(order.get("pay_states")) != from || !change.apply(order)) {
            return StubServer.fail(201, "订单状态已改变");
        }
        return StubServer.ok(null);
    }

    private static Map<String, Object> unpaidOrder(State st, StubServer.Request req) {
        Map<String, Object> user = req.user(st);
        return user == null ? null : st.find("orders", o -> mine(o, user)
                && State.same(o.get("order_number"), req.param("order_number")) && State.asInt(o.get("pay_states")) == UNPAID);
    }

    private static Map<String, Object> payment(State st, Map<String, Object> order, int payType) {
        Map<String, Object> payment = new LinkedHashMap<>();
        payment.put("id", (payType == PAY_WX ? "wx" : "ali") + st.nextId("payments") + Long.toHexString(RANDOM.nextInt(0x10000)));
        payment.put("order_number", order.get("order_number"));
        payment.put("pay_type", payType);
        payment.put("amount", order.get("order_price"));
        payment.put("paid", false);
        st.list("payments").add(payment);
        return payment;
    }

    private static boolean mine(Map<String, Object> order, Map<String, Object> user) {
        return State.same(order.get("uid"), user.get("uid")) && !Boolean.TRUE.equals(order.get("deleted"));
    }

    private static boolean inTab(Map<String, Object> order, int tab) {
        int status = State.asInt(order.get("pay_states"));
        if (tab == 0) {
            return true;
        }
        if (tab == TAB_TO_RECEIVE) {
            return status == PAID && State.asInt(order.get("ship_status")) == SHIP_SHIPPED;
        }
        return status == tab;
    }

    /** Whether the user has a paid order holding this item. */
    static boolean bought(State st, Object uid, int type, Object shopId) {
        return uid != null && st.find("orders", o -> State.same(o.get("uid"), uid) && Boolean.TRUE.equals(o.get("paid"))
                && items(o).stream().anyMatch(i -> State.asInt(i.get("shop_type")) == type && State.same(i.get("shop_id"), shopId))) != null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> items(Map<String, Object> order) {
        return (List<Map<String, Object>>) order.get("items");
    }

    private static Map<String, Object> firstItem(Map<String, Object> order) {
        return items(order).get(0);
    }

    private static boolean hasBook(Map<String, Object> order) {
        return items(order).stream().anyMatch(i -> State.asInt(i.get("shop_type")) == 3);
    }

    private static int buyNum(Map<String, Object> order) {
        return items(order).stream().mapToInt(i -> State.asInt(i.get("num"))).sum();
    }

    /** The union a course belongs to, as its main course or one of the others. */
    private static Map<String, Object> union(State st, Object courseId) {
        return st.find("unions", u -> State.same(u.get("course_id"), courseId)
                || (u.get("course_ids") instanceof List && ((List<?>) u.get("course_ids")).stream().anyMatch(c -> State.same(c, courseId))));
    }

    /** A union's price tiers as UnionItemBean reads them (discount_price in yuan). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> unionTiers(Map<String, Object> union) {
        List<Map<String, Object>> tiers = new ArrayList<>();
        for (Map<String, Object> tier : (List<Map<String, Object>>) union.getOrDefault("price_list", new ArrayList<>())) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", State.asInt(tier.get("id")));
            bean.put("union_discount_id", State.asInt(union.get("id")));
            bean.put("course_num", State.asInt(tier.get("course_num")));
            bean.put("discount_price", State.asInt(tier.get("discount_price")));
            tiers.add(bean);
        }
        tiers.sort((a, b) -> State.asInt(a.get("course_num")) - State.asInt(b.get("course_num")));
        return tiers;
    }

    /** The union discount of the items bought under a union: the highest tier their number reaches, in fen. */
    private static long unionDiscount(State st, List<Map<String, Object>> items) {
        long discount = 0;
        for (Map<String, Object> union : st.list("unions")) {
            long count = items.stream().filter(i -> State.same(i.get("union_id"), union.get("id"))).count();
            int best = 0;
            for (Map<String, Object> tier : unionTiers(union)) {
                if (count >= State.asInt(tier.get("course_num"))) {
                    best = State.asInt(tier.get("discount_price"));
                }
            }
            discount += best * 100L;
        }
        return discount;
    }

    private static Map<String, Object> line(int type, Object shopId, int num, Object cartId) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("type", type);
        line.put("shop_id", shopId);
        line.put("num", num);
        line.put("cart_id", cartId);
        return line;
    }

    /** A course (type 1 and the other course types) or a book (type 3). */
    private static Map<String, Object> shop(State st, int type, Object id) {
        return st.byField(type == 3 ? "books" : "courses", "id", id);
    }

    private static String title(Map<String, Object> shop) {
        return String.valueOf(shop.getOrDefault("title", shop.get("name")));
    }

    private static String cover(Map<String, Object> shop) {
        return String.valueOf(shop.getOrDefault("cover", shop.getOrDefault("img", "")));
    }

    private static boolean needsAddress(int type, Map<String, Object> shop) {
        return type == 3 || State.asInt(shop.get("need_address")) == 1;
    }

    /** A VIP user pays the VIP price where there is one. */
    private static long unitPrice(State st, Map<String, Object> user, Map<String, Object> shop) {
        int vipPrice = State.asInt(shop.getOrDefault("vip_price", 0));
        return UserEndpoints.isVip(st, user) && vipPrice > 0 ? vipPrice : State.asInt(shop.get("price"));
    }

    private static int account(Map<String, Object> coupon) {
        return State.asInt(coupon.getOrDefault("account", coupon.get("amount")));
    }

    private static Map<String, Object> addressSnapshot(Map<String, Object> address) {
        Map<String, Object> snapshot = new LinkedHashMap<>();
        snapshot.put("name", address.get("user_name"));
        snapshot.put("mobile", address.get("mobile"));
        snapshot.put("detailed_address", "" + address.getOrDefault("region_lv1", "") + address.getOrDefault("region_lv2", "")
                + address.getOrDefault("region_lv3", "") + address.getOrDefault("consignee", ""));
        return snapshot;
    }

    private static Map<String, Object> cartEntry(State st, StubServer.Request req, String id) {
        Map<String, Object> user = req.user(st);
        return user == null ? null : st.find("cart", c -> State.same(c.get("uid"), user.get("uid")) && State.same(c.get("id"), id));
    }

    /** The user's cart entries named by a comma-joined id list, or null when one is missing. */
    private static List<Map<String, Object>> cartEntries(State st, StubServer.Request req, String ids) {
        List<Map<String, Object>> entries = new ArrayList<>();
        for (String id : ids.split(",")) {
            Map<String, Object> entry = cartEntry(st, req, id.trim());
            if (entry == null) {
                return null;
            }
            entries.add(entry);
        }
        return entries;
    }

    private static Map<String, Object> wrongMessage(Object name, int code) {
        Map<String, Object> wrong = new LinkedHashMap<>();
        wrong.put("name", name);
        List<Integer> codes = new ArrayList<>();
        codes.add(code);
        wrong.put("code", codes);
        return wrong;
    }

    private static String sign(String text) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest((text + "&key=" + SIGN_KEY).getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
