/*
 * Part of the stand-in API server (see StubServer): the endpoints of module_public's screens —
 * login by password or SMS code (the codes are those getsmscode keeps in "sms_codes"), third-party
 * login and binding a phone to it, password and phone changes, addresses ("addresses", which
 * checkout reads too), notices with their read state ("messages"), news with comments and likes,
 * promotion, courses received by a scanned code (written to "orders" as paid) and the goods a
 * coupon applies to. Every answer is computed from the server's state.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PublicEndpoints {

    private static final int PAGE_SIZE = 10;
    /** Notice kinds (message_classify) as the notice screen shows them. */
    private static final int KIND_SYSTEM = 1;
    private static final int KIND_COURSE = 2;
    private static final int KIND_ORDER = 3;

    private PublicEndpoints() {
    }

    static void register(StubServer s) {
        State st = s.state;

        // ---- login, password, phone ----
        s.on("POST", "api/app/login", req -> {
            String mobile = req.param("mobile", "");
            Map<String, Object> user = st.byField("users", "phone", mobile);
            boolean created = false;
            if (req.param("sms_code") != null) {
                if (smsCode(st, mobile, req.param("sms_code")) == null) {
                    return StubServer.fail(201, "验证码错误");
                }
                if (user == null) {
                    user = newUser(st, mobile);
                    created = true;
                }
            } else if (user == null || !State.same(user.get("password"), req.param("user_pass"))) {
                return StubServer.fail(201, "手机号或密码错误");
            }
            st.openSession(user);
            return StubServer.ok(loginBean(st, user, created));
        });
        // Registered before module_common's: it also binds a phone (mobile + sms_code) to an
        // account not known yet.
        s.on("POST", "api/app/appOauths", req -> {
            String field = "1".equals(req.param("type")) ? "wx_openid" : "qq_openid";
            Map<String, Object> user = st.byField("users", field, req.param("openid"));
            boolean created = false;
            if (user == null) {
                String mobile = req.param("mobile");
                if (mobile == null) {
                    return StubServer.fail(210, "请绑定手机号");
                }
                if (smsCode(st, mobile, req.param("sms_code")) == null) {
                    return StubServer.fail(201, "验证码错误");
                }
                user = st.byField("users", "phone", mobile);
                if (user == null) {
                    user = newUser(st, mobile);
                    created = true;
                }
                user.put(field, req.param("openid"));
                if (req.param("user_pass") != null) {
                    user.put("password", req.param("user_pass"));
                }
            }
            st.openSession(user);
            return StubServer.ok(loginBean(st, user, created));
        });
        s.on("POST", "api/app/changePassword", req -> {
            String mobile = req.param("mobile", "");
            if (smsCode(st, mobile, req.param("sms_code")) == null) {
                return StubServer.fail(201, "验证码错误");
            }
            Map<String, Object> user = st.byField("users", "phone", mobile);
            if (user == null) {
                return StubServer.fail(201, "该手机号还未注册");
            }
            user.put("password", req.param("user_pass"));
            return message("密码设置成功");
        });
        // The second of two steps: the code sent to the current phone was checked (verifySmscode),
        // now the new phone's code is.
        s.on("POST", "api/app/changeMobile", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            Object phone = user.get("phone");
            Map<String, Object> confirmed = st.find("sms_codes", c -> State.same(c.get("mobile"), phone)
                    && Boolean.TRUE.equals(c.get("verified")));
            if (!State.same(phone, req.param("phone")) || confirmed == null) {
                return StubServer.fail(201, "请先验证当前手机号");
            }
            String mobile = req.param("mobile", "");
            Map<String, Object> code = smsCode(st, mobile, req.param("sms_code"));
            if (code == null) {
                return StubServer.fail(201, "验证码错误");
            }
            if (st.byField("users", "phone", mobile) != null) {
                return StubServer.fail(201, "该手机号已被使用");
            }
            st.list("sms_codes").remove(confirmed);
            st.list("sms_codes").remove(code);
            user.put("phone", mobile);
            return message("手机号已更换");
        });

        // ---- addresses ----
        s.on("GET", "api/app/address", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            List<Map<String, Object>> mine = st.filter("addresses", a -> State.same(a.get("uid"), user.get("uid")));
            mine.sort((a, b) -> State.asInt(b.get("is_default")) - State.asInt(a.get("is_default")));
            return StubServer.ok(mine);
        });
        s.on("POST", "api/app/address/add", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            if (!addressComplete(req)) {
                return StubServer.fail(201, "请填写完整的地址");
            }
            Map<String, Object> address = new LinkedHashMap<>();
            address.put("id", st.nextId("addresses"));
            address.put("uid", user.get("uid"));
            // the first address is the default one
            boolean first = st.find("addresses", a -> State.same(a.get("uid"), user.get("uid"))) == null;
            address.put("is_default", first ? 1 : 0);
            fillAddress(address, req);
            st.list("addresses").add(address);
            return StubServer.ok(idOf(address));
        });
        s.on("POST", "api/app/address/edit", req -> {
            Map<String, Object> address = usersAddress(st, req);
            if (address == null) {
                return StubServer.fail(201, "地址不存在");
            }
            if (!addressComplete(req)) {
                return StubServer.fail(201, "请填写完整的地址");
            }
            fillAddress(address, req);
            return StubServer.ok(idOf(address));
        });
        s.on("POST", "api/app/address/delete", req -> {
            Map<String, Object> address = usersAddress(st, req);
            if (address == null) {
                return StubServer.fail(201, "地址不存在");
            }
            st.list("addresses").remove(address);
            return message("删除成功");
        });
        s.on("POST", "api/app/address/default", req -> {
            Map<String, Object> address = usersAddress(st, req);
            if (address == null) {
                return StubServer.fail(201, "地址不存在");
            }
            for (Map<String, Object> a : st.filter("addresses", a -> State.same(a.get("uid"), address.get("uid")))) {
                a.put("is_default", a == address ? 1 : 0);
            }
            return message("设置成功");
        });

        // ---- notices ----
        s.on("GET", "api/app/message/newest", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            Map<String, Object> newest = new LinkedHashMap<>();
            newest.put("system", newestNotice(st, user.get("uid"), KIND_SYSTEM));
            newest.put("course", newestNotice(st, user.get("uid"), KIND_COURSE));
            newest.put("order", newestNotice(st, user.get("uid"), KIND_ORDER));
            int isNew = 0;
            for (Object notice : newest.values()) {
                if (notice != null && State.asInt(((Map<?, ?>) notice).get("is_new")) == 1) {
                    isNew = 1;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_new", isNew);
            data.put("message", newest);
            return StubServer.ok(data);
        });
        // A page of one kind's messages, newest first; the page shown is read from then on.
        s.on("GET", "api/app/message/list/type={type}", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            Object uid = user.get("uid");
            List<Map<String, Object>> all = notices(st, uid, req.intParam("type", 0));
            int page = Math.max(1, req.intParam("page", 1));
            List<Map<String, Object>> shown = pageOf(all, page);
            List<Map<String, Object>> views = new ArrayList<>();
            for (Map<String, Object> m : shown) {
                views.add(noticeView(m, uid));
                markRead(m, uid);
            }
            return itemPage(views, page, all.size());
        });

        // ---- news ----
        s.on("GET", "api/app/information/classify", req -> {
            List<Map<String, Object>> types = st.list("news_classifies");
            return itemPage(types, 1, types.size());
        });
        s.on("GET", "api/app/information/list/classify_id={classify_id}", req -> {
            List<Map<String, Object>> all = st.filter("news", n -> State.same(n.get("classify_id"), req.param("classify_id")));
            Collections.reverse(all);
            int page = Math.max(1, req.intParam("page", 1));
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> n : pageOf(all, page)) {
                Map<String, Object> item = new LinkedHashMap<>();
                // the list row holds every value as text: whole numbers, not JSON's 2.0
                item.put("id", State.asInt(n.get("id")));
                item.put("information_title", n.get("title"));
                item.put("abstract", n.get("abstract"));
                item.put("picture", n.get("picture"));
                item.put("click_rate", State.asInt(n.get("click_rate")));
                item.put("comment_count", newsComments(st, n.get("id")).size());
                item.put("updated_at", State.asInt(n.get("updated_at")));
                items.add(item);
            }
            return itemPage(items, page, all.size());
        });
        s.on("GET", "api/app/information/info/{id}", req -> {
            Map<String, Object> n = st.byField("news", "id", req.param("id"));
            if (n == null) {
                return StubServer.fail(201, "资讯不存在");
            }
            n.put("click_rate", State.asInt(n.get("click_rate")) + 1);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", n.get("id"));
            info.put("information_title", n.get("title"));
            info.put("abstract", n.get("abstract"));
            info.put("content", n.get("content"));
            info.put("source", n.get("source"));
            info.put("click_rate", n.get("click_rate"));
            info.put("comment_num", newsComments(st, n.get("id")).size());
            info.put("updated_at", n.get("updated_at"));
            info.put("appDetailUrl", "http://" + req.header("host") + "/api/app/information/page/" + n.get("id"));
            return StubServer.ok(info);
        });
        s.on("GET", "api/app/information/page/{id}", req -> {
            Map<String, Object> n = st.byField("news", "id", req.param("id"));
            if (n == null) {
                return new StubServer.Raw(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
            return html("<h3>" + n.get("title") + "</h3>" + n.get("content"));
        });
        s.on("GET", "api/app/information/comments/{id}", req -> {
            Map<String, Object> user = req.user(st);
            Object uid = user == null ? null : user.get("uid");
            List<Map<String, Object>> all = newsComments(st, req.param("id"));
            Collections.reverse(all);
            int page = Math.max(1, req.intParam("page", 1));
            List<Map<String, Object>> views = new ArrayList<>();
            for (Map<String, Object> c : pageOf(all, page)) {
                Map<String, Object> author = st.byField("users", "uid", c.get("uid"));
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("id", c.get("id"));
                v.put("content", c.get("content"));
                v.put("created_at", c.get("created_at"));
                v.put("user_nickname", author == null ? "" : author.get("nickname"));
                v.put("avatar", author == null ? "" : author.getOrDefault("avatar", ""));
                v.put("support", marks(st, c.get("id"), "like", null).size());
                v.put("oppose", marks(st, c.get("id"), "oppose", null).size());
                v.put("like_status", uid != null && !marks(st, c.get("id"), "like", uid).isEmpty() ? 1 : 2);
                v.put("oppose_status", uid != null && !marks(st, c.get("id"), "oppose", uid).isEmpty() ? 1 : 2);
                views.add(v);
            }
            return itemPage(views, page, all.size());
        });
        s.on("POST", "api/app/information/comment", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            if (st.byField("news", "id", req.param("id")) == null) {
                return StubServer.fail(201, "资讯不存在");
            }
            if (req.param("content", "").trim().isEmpty()) {
                return StubServer.fail(201, "评论内容不能为空");
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", st.nextId("news_comments"));
            c.put("news_id", State.asInt(req.param("id")));
            c.put("uid", user.get("uid"));
            c.put("content", req.param("content"));
            c.put("reply", req.param("reply", ""));
            c.put("created_at", System.currentTimeMillis() / 1000);
            st.list("news_comments").add(c);
            return message("评论成功");
        });
        // type 1 like, 2 take the like back, 3 oppose, 4 take the opposition back
        s.on("POST", "api/app/information/commentLike", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            Map<String, Object> comment = st.byField("news_comments", "id", req.param("id"));
            int type = req.intParam("type", 0);
            if (comment == null || type < 1 || type > 4) {
                return StubServer.fail(201, "评论不存在");
            }
            String kind = type <= 2 ? "like" : "oppose";
            List<Map<String, Object>> mine = marks(st, comment.get("id"), kind, user.get("uid"));
            if (type % 2 == 1 && mine.isEmpty()) {
                Map<String, Object> mark = new LinkedHashMap<>();
                mark.put("comment_id", comment.get("id"));
                mark.put("uid", user.get("uid"));
                mark.put("kind", kind);
                st.list("news_comment_marks").add(mark);
            } else if (type % 2 == 0) {
                st.list("news_comment_marks").removeAll(mine);
            }
            return StubServer.ok(null);
        });

        // ---- promotion ----
        s.on("GET", "api/app/deneralize/check", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            Map<String, Object> promoter = st.byField("promoters", "uid", user.get("uid"));
            if (promoter == null) {
                return StubServer.fail(210, "请先阅读并同意推广协议");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("deneralize_id", promoter.get("id"));
            return StubServer.ok(data);
        });
        s.on("POST", "api/app/deneralize/become", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            Map<String, Object> promoter = st.byField("promoters", "uid", user.get("uid"));
            if (promoter == null) {
                promoter = new LinkedHashMap<>();
                promoter.put("id", st.nextId("promoters"));
                promoter.put("uid", user.get("uid"));
                st.list("promoters").add(promoter);
            }
            return StubServer.ok(idOf(promoter));
        });
        s.on("GET", "api/app/deneralizeAgreement", req -> StubServer.ok(st.map("promotion").get("agreement")));
        // The screen joins the base URL and "/api/…", so the path may start with two slashes.
        s.on("GET", "/api/app/deneralizeAgreementPage", req -> html(String.valueOf(st.map("promotion").get("agreement"))));
        s.on("GET", "api/app/deneralize/list/type={type}", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            int type = req.intParam("type", 1);
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> p : st.filter("promotions", p -> State.same(p.get("type"), type))) {
                Map<String, Object> goods = goods(st, req, State.asInt(p.get("shop_type")), p.get("shop_id"));
                if (goods == null) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", p.get("id"));
                item.put("course_basis_id", goods.get("id"));
                item.put("title", goods.get("title"));
                item.put("course_cover", goods.get("course_cover"));
                item.put("price", goods.get("price"));
                item.put("course_type", goods.get("course_type"));
                item.put("sales_num", goods.get("sales_num"));
                item.put("proportion", p.get("proportion"));
                item.put("is_has_coupon", 0);
                all.add(item);
            }
            int page = Math.max(1, req.intParam("page", 1));
            return itemPage(pageOf(all, page), page, all.size());
        });

        // ---- courses received by a scanned code ----
        s.on("GET", "api/app/qrCourseInfo", req -> {
            Map<String, Object> course = scannedCourse(st, req);
            if (course == null) {
                return StubServer.fail(201, "二维码无效");
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("course_id", course.get("id"));
            info.put("course_name", course.get("title"));
            info.put("course_cover", course.getOrDefault("course_cover", ""));
            info.put("course_type", course.get("course_type"));
            info.put("price", course.get("price"));
            info.put("need_address", State.asInt(course.get("need_address")));
            return StubServer.ok(info);
        });
        s.on("POST", "api/app/receiveCourse", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            Map<String, Object> course = scannedCourse(st, req);
            if (course == null) {
                return StubServer.fail(201, "二维码无效");
            }
            Object uid = user.get("uid");
            Map<String, Object> address = st.find("addresses", a -> State.same(a.get("id"), req.param("address_id"))
                    && State.same(a.get("uid"), uid));
            if (State.asInt(course.get("need_address")) == 1 && address == null) {
                return StubServer.fail(201, "请选择收货地址");
            }
            if (OrderEndpoints.bought(st, uid, 1, course.get("id"))) {
                return StubServer.fail(201, "您已拥有该课程");
            }
            // a paid order in the order part's form (OrderEndpoints): its one item is the course
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("shop_id", course.get("id"));
            item.put("shop_type", 1);
            item.put("title", course.get("title"));
            item.put("price", 0);
            item.put("num", 1);
            item.put("cover", course.getOrDefault("course_cover", ""));
            item.put("course_type", course.get("course_type"));
            Map<String, Object> order = new LinkedHashMap<>();
            int id = st.nextId("orders");
            order.put("id", id);
            order.put("order_number", "QR" + System.currentTimeMillis() + id);
            order.put("uid", uid);
            order.put("shop_id", course.get("id"));
            order.put("shop_type", 1);
            order.put("title", course.get("title"));
            order.put("price", 0);
            order.put("order_price", 0);
            order.put("pay_states", OrderEndpoints.COMPLETE);
            order.put("paid", true);
            order.put("items", new ArrayList<>(java.util.Collections.singletonList(item)));
            order.put("learn_states", 0);
            order.put("valid_time", 0);
            order.put("created_at", System.currentTimeMillis() / 1000);
            order.put("address_id", address == null ? null : address.get("id"));
            st.list("orders").add(order);
            return message("领取成功");
        });

        // ---- the goods a coupon applies to ----
        s.on("GET", "api/app/coupon/shopList/coupon_id={coupon_id}", req -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> g : st.filter("coupon_goods", g -> State.same(g.get("coupon_id"), req.param("coupon_id")))) {
                Map<String, Object> goods = goods(st, req, State.asInt(g.get("shop_type")), g.get("shop_id"));
                if (goods != null) {
                    all.add(goods);
                }
            }
            return StubServer.page(all, req.intParam("page", 1), req.intParam("limit", PAGE_SIZE));
        });
    }

    // ---- users ----

    private static Map<String, Object> newUser(State st, String mobile) {
        int uid = 0;
        for (Map<String, Object> u : st.list("users")) {
            uid = Math.max(uid, State.asInt(u.get("uid")));
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uid", uid + 1);
        user.put("nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        user.put("phone", mobile);
        user.put("is_vip", 0);
        user.put("avatar", "");
        user.put("is_set_study", 0);
        st.list("users").add(user);
        return user;
    }

    /** The user as the app's LoginBean reads it; is_new_user on the login that made the account. */
    private static Map<String, Object> loginBean(State st, Map<String, Object> user, boolean created) {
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
        b.put("is_new_user", created ? 1 : 0);
        b.put("remember_token", user.get("token"));
        return b;
    }

    /** The code the server sent to this phone, when it is this one. */
    private static Map<String, Object> smsCode(State st, String mobile, String code) {
        return st.find("sms_codes", c -> State.same(c.get("mobile"), mobile) && State.same(c.get("code"), code));
    }

    // ---- addresses ----

    private static boolean addressComplete(StubServer.Request req) {
        for (String field : new String[]{"user_name", "mobile", "consignee", "region_lv1"}) {
            if (req.param(field, "").trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private static void fillAddress(Map<String, Object> address, StubServer.Request req) {
        for (String field : new String[]{"user_name", "mobile", "consignee", "region_lv1", "region_lv2", "region_lv3", "address_json"}) {
            address.put(field, req.param(field));
        }
    }

    private static Map<String, Object> usersAddress(State st, StubServer.Request req) {
        Map<String, Object> user = req.user(st);
        return user == null ? null : st.find("addresses", a -> State.same(a.get("id"), req.param("id"))
                && State.same(a.get("uid"), user.get("uid")));
    }

    // ---- notices ----

    private static List<Map<String, Object>> notices(State st, Object uid, int kind) {
        List<Map<String, Object>> out = st.filter("messages", m -> State.same(m.get("message_classify"), kind)
                && (State.same(m.get("user_id"), uid) || State.asInt(m.get("user_id")) == 0));
        Collections.reverse(out);
        return out;
    }

    private static Map<String, Object> newestNotice(State st, Object uid, int kind) {
        List<Map<String, Object>> all = notices(st, uid, kind);
        return all.isEmpty() ? null : noticeView(all.get(0), uid);
    }

    private static Map<String, Object> noticeView(Map<String, Object> m, Object uid) {
        Map<String, Object> v = new LinkedHashMap<>(m);
        v.remove("read_by");
        boolean read = readBy(m).contains(String.valueOf(uid));
        v.put("is_read", read ? 1 : 0);
        v.put("is_new", read ? 0 : 1);
        return v;
    }

    @SuppressWarnings("unchecked")
    private static List<String> readBy(Map<String, Object> m) {
        return (List<String>) m.computeIfAbsent("read_by", k -> new ArrayList<String>());
    }

    private static void markRead(Map<String, Object> m, Object uid) {
        synchronized (m) {
            if (!readBy(m).contains(String.valueOf(uid))) {
                readBy(m).add(String.valueOf(uid));
            }
        }
    }

    // ---- news ----

    private static List<Map<String, Object>> newsComments(State st, Object newsId) {
        return st.filter("news_comments", c -> State.same(c.get("news_id"), newsId));
    }

    private static List<Map<String, Object>> marks(State st, Object commentId, String kind, Object uid) {
        return st.filter("news_comment_marks", m -> State.same(m.get("comment_id"), commentId)
                && kind.equals(m.get("kind")) && (uid == null || State.same(m.get("uid"), uid)));
    }

    // ---- goods ----

    /** A course (shop type 1) or a book (3), as the app's shop item rows read it (a course row shows its dates). */
    private static Map<String, Object> goods(State st, StubServer.Request req, int shopType, Object id) {
        Map<String, Object> item = st.byField(shopType == 3 ? "books" : "courses", "id", id);
        if (item == null) {
            return null;
        }
        return shopType == 3 ? CourseEndpoints.bookItem(st, req, item) : CourseEndpoints.courseItem(st, req, item);
    }

    private static Map<String, Object> scannedCourse(State st, StubServer.Request req) {
        Map<String, Object> code = st.find("course_codes", c -> State.same(c.get("type"), req.param("type"))
                && State.same(c.get("code"), req.param("code")));
        return code == null ? null : st.byField("courses", "id", code.get("course_id"));
    }

    // ---- answers ----

    private static List<Map<String, Object>> pageOf(List<Map<String, Object>> all, int page) {
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    /** A page inside data, as ListItemResult reads it. */
    private static Map<String, Object> itemPage(List<Map<String, Object>> items, int page, int total) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("current_page", page);
        data.put("list", items);
        data.put("total", total);
        return StubServer.ok(data);
    }

    private static Map<String, Object> message(String msg) {
        Map<String, Object> answer = StubServer.ok(null);
        answer.put("msg", msg);
        return answer;
    }

    private static Map<String, Object> idOf(Map<String, Object> item) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", item.get("id"));
        return data;
    }

    private static StubServer.Raw html(String body) {
        String page = "<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
        return new StubServer.Raw(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
