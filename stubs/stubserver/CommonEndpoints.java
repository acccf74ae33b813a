/*
 * Part of the stand-in API server (see StubServer): the endpoints of the shared library
 * (www.baijiayun.module_common: config.CommentApi, api.ApiService, the version check) — share
 * info, comments, collecting, SMS codes, sign-in by key or third-party id, coupons, questions,
 * study records, the cart, agreements, a lesson's shop window and the growing
 * assistant's share images. Every answer is computed from the server's state.
 */
package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CommonEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();

    private CommonEndpoints() {
    }

    static void register(StubServer s) {
        State st = s.state;

        // ---- sharing ----
        s.on("GET", "api/app/share/share_id={share_id}/type={type}", req -> {
            int id = req.intParam("share_id", 0);
            int type = req.intParam("type", 0);
            Map<String, Object> item = shopItem(st, type, id);
            String title = item == null ? null : String.valueOf(item.getOrDefault("title", item.get("name")));
            if (title == null) {
                return StubServer.fail(201, "没有可分享的内容");
            }
            StringBuilder url = new StringBuilder("http://127.0.0.1/share?type=" + type + "&id=" + id);
            if (req.param("group_id") != null) {
                url.append("&group_id=").append(req.param("group_id"));
            }
            if (req.param("us") != null) {
                url.append("&us=").append(req.param("us"));
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("title", title);
            info.put("abstract", item.getOrDefault("abstract", title));
            info.put("image", item.getOrDefault("cover", ""));
            info.put("url", url.toString());
            info.put("shareTip", "");
            return StubServer.ok(info);
        });
        s.on("GET", "api/app/growingAssistant", req -> StubServer.ok(st.list("growing_assistant")));

        // ---- comments ----
        s.on("POST", "api/app/getAllCommentByType", req -> {
            String courseId = req.param("course_id");
            String type = req.param("type");
            List<Map<String, Object>> found = st.filter("comments",
                    c -> State.same(c.get("course_id"), courseId) && State.same(c.get("type"), type));
            List<Map<String, Object>> newestFirst = new ArrayList<>(found);
            java.util.Collections.reverse(newestFirst);
            return StubServer.page(newestFirst, req.intParam("page", 1), 10);
        });
        s.on("POST", "api/app/storeComment", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            if (req.param("content", "").trim().isEmpty()) {
                return StubServer.fail(201, "评论内容不能为空");
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", String.valueOf(st.nextId("comments")));
            c.put("content", req.param("content"));
            c.put("user_id", String.valueOf(user.get("uid")));
            c.put("course_id", req.param("course_id"));
            c.put("type", req.param("type"));
            c.put("grade", req.param("grade", "5"));
            c.put("states", "1");
            // epoch seconds, as the comment rows read it
            c.put("created_at", String.valueOf(System.currentTimeMillis() / 1000));
            c.put("user_name", user.get("phone"));
            c.put("user_nickname", user.get("nickname"));
            c.put("avatar", user.get("avatar"));
            c.put("reply", "");
            st.list("comments").add(c);
            return StubServer.ok(null);
        });

        // ---- collecting, questions ----
        s.on("POST", "api/app/collect", req -> toggle(st, req, "collects", "basis_id", "is_collect"));
        s.on("POST", "api/app/discuss/userCollect", req -> toggle(st, req, "question_collects", "question_id", "is_collect"));
        s.on("GET", "api/app/discuss/questionLike/question_id={question_id}", req -> {
            Map<String, Object> answer = toggle(st, req, "question_likes", "question_id", "is_like");
            if (State.asInt(answer.get("status")) == 200) {
                String q = req.param("question_id");
                @SuppressWarnings("unchecked")
                Map<String, Object> data = (Map<String, Object>) answer.get("data");
                data.put("like_count", st.filter("question_likes", l -> State.same(l.get("question_id"), q)).size());
            }
            return answer;
        });

        // ---- SMS codes ----
        s.on("POST", "api/app/getsmscode", req -> {
            String mobile = req.param("mobile", "");
            if (!mobile.matches("1\\d{10}")) {
                return StubServer.fail(201, "手机号格式不正确");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            Map<String, Object> sms = new LinkedHashMap<>();
            sms.put("mobile", mobile);
            sms.put("sms_type", req.param("sms_type", ""));
            sms.put("code", code);
            sms.put("verified", false);
            st.list("sms_codes").removeIf(old -> State.same(old.get("mobile"), mobile));
            st.list("sms_codes").add(sms);
            System.out.println("[stand-in server] SMS code for " + mobile + ": " + code);
            return StubServer.ok(null);
        });
        s.on("POST", "api/app/verifySmscode", req -> {
            Map<String, Object> sms = st.find("sms_codes", c -> State.same(c.get("mobile"), req.param("mobile"))
                    && State.same(c.get("code"), req.param("sms_code")));
            if (sms == null) {
                return StubServer.fail(201, "验证码错误");
            }
            sms.put("verified", true);
            return StubServer.ok(null);
        });

        // ---- sign-in ----
        // The one-key sign-in key: here the key is a verified SMS code, which proves the phone.
        s.on("POST", "api/app/loginKey", req -> {
            Map<String, Object> sms = st.find("sms_codes", c -> Boolean.TRUE.equals(c.get("verified"))
                    && State.same(c.get("code"), req.param("loginToken")));
            if (sms == null) {
                return StubServer.fail(201, "登录失败，请使用其他方式登录");
            }
            st.list("sms_codes").remove(sms);
            String mobile = String.valueOf(sms.get("mobile"));
            Map<String, Object> user = st.byField("users", "phone", mobile);
            if (user == null) {
                user = new LinkedHashMap<>();
                user.put("uid", maxUid(st) + 1);
                user.put("nickname", "用户" + mobile.substring(7));
                user.put("phone", mobile);
                user.put("is_vip", 0);
                user.put("avatar", "");
                user.put("is_set_study", 0);
                st.list("users").add(user);
            }
            st.openSession(user);
            return StubServer.ok(loginBean(st, user));
        });
        s.on("POST", "api/app/appOauths", req -> {
            String field = "1".equals(req.param("type")) ? "wx_openid" : "qq_openid";
            Map<String, Object> user = st.byField("users", field, req.param("openid"));
            if (user == null) {
                return StubServer.fail(210, "请绑定手机号");
            }
            st.openSession(user);
            return StubServer.ok(loginBean(st, user));
        });

        // ---- coupons, cart, study records ----
        s.on("GET", "api/app/getUserCoupon/{id}", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            Map<String, Object> coupon = st.byField("coupons", "id", req.param("id"));
            if (coupon == null) {
                return StubServer.fail(201, "优惠券不存在");
            }
            Object uid = user.get("uid");
            int limit = Math.max(1, State.asInt(coupon.getOrDefault("limit_get", 1)));
            int had = st.filter("user_coupons", c -> State.same(c.get("uid"), uid) && State.same(c.get("coupon_id"), coupon.get("id"))).size();
            if (had >= limit) {
                return StubServer.fail(201, "已领取");
            }
            Map<String, Object> got = new LinkedHashMap<>(coupon);
            got.put("id", st.nextId("user_coupons"));
            got.put("coupon_id", coupon.get("id"));
            got.put("uid", uid);
            got.put("created_at", (int) (System.currentTimeMillis() / 1000));
            st.list("user_coupons").add(got);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_continue_get", had + 1 < limit ? 1 : 0);
            return StubServer.ok(data);
        });
        s.on("POST", "api/app/cart/add", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            Object uid = user.get("uid");
            String shopId = req.param("shop_id");
            String type = req.param("type");
            if (st.find("cart", c -> State.same(c.get("uid"), uid) && State.same(c.get("shop_id"), shopId)
                    && State.same(c.get("type"), type)) != null) {
                return StubServer.fail(201, "已在购物车中");
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", st.nextId("cart"));
            item.put("uid", uid);
            item.put("shop_id", State.asInt(shopId));
            item.put("type", State.asInt(type));
            Map<String, Object> shop = shopItem(st, State.asInt(type), State.asInt(shopId));
            if (shop != null) {
                item.put("title", shop.getOrDefault("title", shop.get("name")));
                item.put("cover", shop.get("cover"));
                item.put("price", shop.get("price"));
            }
            st.list("cart").add(item);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("cart_id", item.get("id"));
            return StubServer.ok(data);
        });
        s.on("POST", "api/app/study/record", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            Map<String, Object> record = new LinkedHashMap<>(req.params);
            record.put("id", st.nextId("study_records"));
            record.put("uid", user.get("uid"));
            record.put("created_at", now());
            st.list("study_records").add(record);
            return StubServer.ok(null);
        });

        // ---- lessons: shop window ----
        s.on("GET", "api/app/getWindowShopList/{chapter_id}", req -> StubServer.ok(
                st.filter("window_shops", w -> State.same(w.get("chapter_id"), req.param("chapter_id")))));

        // ---- settings ----
        s.on("GET", "api/app/wordSetting", req -> StubServer.ok(st.map("word_setting")));
        s.on("GET", "api/app/appVersion", req -> StubServer.ok(st.map("app_version")));
    }

    // ---- helpers ----

    /** Adds or removes the signed-in user's mark on the item named by idField; data[flag] says the new state. */
    private static Map<String, Object> toggle(State st, StubServer.Request req, String key, String idField, String flag) {
        Map<String, Object> user = req.user(st);
        if (user == null) {
            return StubServer.fail(202, "请先登录");
        }
        Object uid = user.get("uid");
        String id = req.param(idField);
        String type = req.param("type");
        Map<String, Object> mark = st.find(key, m -> State.same(m.get("uid"), uid) && State.same(m.get(idField), id)
                && (type == null || State.same(m.get("type"), type)));
        Map<String, Object> data = new LinkedHashMap<>();
        if (mark != null) {
            st.list(key).remove(mark);
            data.put(flag, 0);
        } else {
            mark = new LinkedHashMap<>();
            mark.put("uid", uid);
            mark.put(idField, State.asInt(id));
            if (type != null) {
                mark.put("type", State.asInt(type));
            }
            st.list(key).add(mark);
            data.put(flag, 1);
        }
        return StubServer.ok(data);
    }

    /** The item a share, cart entry … names: 1 and 2 courses, 3 books, 4 news, else any list holding that id. */
    private static Map<String, Object> shopItem(State st, int type, int id) {
        String key = type == 3 ? "books" : type == 4 ? "news" : "courses";
        return st.byField(key, "id", id);
    }

    private static int maxUid(State st) {
        int max = 0;
        for (Map<String, Object> u : st.list("users")) {
            max = Math.max(max, State.asInt(u.get("uid")));
        }
        return max;
    }

    /** The user as the app's OneKeyLoginBean reads it. */
    private static Map<String, Object> loginBean(State st, Map<String, Object> user) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", State.asInt(user.get("uid")));
        b.put("mobile", user.get("phone"));
        b.put("user_nickname", user.get("nickname"));
        b.put("avatar", user.getOrDefault("avatar", ""));
        b.put("birthday", user.getOrDefault("birthday", ""));
        b.put("sex", State.asInt(user.getOrDefault("sex", 1)));
        b.put("signature", user.getOrDefault("signature", ""));
        b.put("is_vip", UserEndpoints.isVip(st, user) ? 1 : 0);
        b.put("user_type", 1);
        b.put("status", 1);
        b.put("sign_days", State.asInt(user.getOrDefault("sign_days", 0)));
        b.put("is_set_study", State.asInt(user.getOrDefault("is_set_study", 1)));
        b.put("remember_token", user.get("token"));
        return b;
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }
}
