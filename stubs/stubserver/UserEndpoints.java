/*
 * Part of the stand-in API server (see StubServer): the endpoints of the user part
 * (com.baijiayun.weilin.module_user config.HttpUrlConfig) — the profile and its edits (the "users"
 * of the state: nickname, sex, avatar uploaded as base64 and served back, WeChat binding, message
 * notices), the study profile, the user's coupons ("user_coupons", shared with module_common's
 * endpoints) and redeem codes, learning cards and their redemption, feedback, the about page, the
 * study record and the study helper (both computed from the "study_records" that module_common's
 * study/record endpoint adds), colleges, the VIP classes and the user's membership. Seed user.json.
 * The profile fields of api/app/showone are answered by MainEndpoints' handler of that path, which
 * adds profile(...) to its own fields.
 */
package stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class UserEndpoints {

    private static final String DAY = "yyyy-MM-dd";
    /** StudyReporter sends a record after 25 s of study. */
    private static final int SECONDS_PER_RECORD = 25;

    private UserEndpoints() {
    }

    static void register(StubServer s) {
        State st = s.state;

        // ---- profile ----
        s.on("PUT", "api/app/pcUpdateInfo", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            if (!State.same(user.get("uid"), req.param("id"))) {
                return StubServer.fail(201, "只能修改自己的资料");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            if (req.param("img") != null) {
                byte[] image;
                try {
                    image = Base64.getMimeDecoder().decode(req.param("img"));
                } catch (IllegalArgumentException e) {
                    return StubServer.fail(201, "头像格式不正确");
                }
                if (image.length == 0) {
                    return StubServer.fail(201, "头像不能为空");
                }
                int n = st.nextId("avatars");
                Map<String, Object> avatar = new LinkedHashMap<>();
                avatar.put("id", n);
                avatar.put("uid", user.get("uid"));
                avatar.put("bytes", Base64.getEncoder().encodeToString(image));
                user.put("avatar", s.baseUrl() + "api/app/avatar/" + n + ".jpg");
                st.list("avatars").add(avatar);
                data.put("avatar", user.get("avatar"));
            }
            if (req.param("user_nickname") != null) {
                if (req.param("user_nickname").trim().isEmpty()) {
                    return StubServer.fail(201, "昵称不能为空");
                }
                user.put("nickname", req.param("user_nickname"));
                data.put("user_nickname", user.get("nickname"));
            }
            if (req.param("sex") != null) {
                user.put("sex", State.asInt(req.param("sex")));
                data.put("sex", user.get("sex"));
            }
            return StubServer.ok(data);
        });
        s.on("GET", "api/app/avatar/{n}.jpg", req -> {
            Map<String, Object> avatar = st.byField("avatars", "id", req.param("n"));
            if (avatar == null) {
                return new StubServer.Raw(404, "text/plain", new byte[0]);
            }
            return new StubServer.Raw(200, "image/jpeg", Base64.getDecoder().decode((String) avatar.get("bytes")));
        });
        s.on("GET", "api/app/msgNotice", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            user.put("is_msg_notice", req.intParam("is_msg_notice", 0));
            return StubServer.ok(null);
        });
        s.on("POST", "api/app/bindWeChat", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            String openid = req.param("openid", "");
            Map<String, Object> other = st.byField("users", "wx_openid", openid);
            if (openid.isEmpty() || (other != null && other != user)) {
                return StubServer.fail(201, "该微信已绑定其他账号");
            }
            user.put("wx_openid", openid);
            return StubServer.ok(null);
        });
        s.on("POST", "api/app/unbindWeChat", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            if (user.get("wx_openid") == null) {
                return StubServer.fail(201, "未绑定微信");
            }
            user.remove("wx_openid");
            return StubServer.ok(null);
        });

        // ---- study profile ----
        s.on("GET", "api/app/getUserInfo", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            Map<String, Object> info = st.byField("study_infos", "uid", user.get("uid"));
            return info == null ? StubServer.fail(201, "尚未完善资料") : StubServer.ok(info);
        });
        s.on("POST", "api/study/addInfo", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null || !State.same(user.get("uid"), req.param("user_id"))) {
                return StubServer.fail(202, "请先登录");
            }
            return saveStudyInfo(st, user, req);
        });
        s.on("POST", "api/app/editUserInfo", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            return saveStudyInfo(st, user, req);
        });
        s.on("POST", "api/study/getCollege", req -> {
            String keyword = req.param("keyword", "");
            List<Map<String, Object>> found = st.filter("colleges", c -> String.valueOf(c.get("name")).contains(keyword));
            return itemPage(found, req.intParam("page", 1), req.intParam("limit", 20));
        });

        // ---- coupons ----
        s.on("GET", "api/app/getUserCouponList", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            String states = req.param("states");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : st.filter("user_coupons", c -> State.same(c.get("uid"), user.get("uid")))) {
                Map<String, Object> coupon = coupon(c);
                if (states == null || State.same(coupon.get("states"), states)) {
                    list.add(coupon);
                }
            }
            return itemPage(list, req.intParam("page", 1), req.intParam("limit", 10));
        });
        s.on("POST", "api/app/exchangecoupon", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            Map<String, Object> code = st.find("coupon_codes", c -> State.same(c.get("card_number"), req.param("card_number"))
                    && State.same(c.get("password"), req.param("password")));
            if (code == null) {
                return StubServer.fail(201, "兑换码或密码错误");
            }
            if (code.get("used_by") != null) {
                return StubServer.fail(201, "兑换码已使用");
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> got = new LinkedHashMap<>((Map<String, Object>) code.get("coupon"));
            got.put("id", st.nextId("user_coupons"));
            got.put("uid", user.get("uid"));
            got.put("created_at", (int) (System.currentTimeMillis() / 1000));
            st.list("user_coupons").add(got);
            code.put("used_by", user.get("uid"));
            return StubServer.ok(null);
        });

        // ---- learning cards ----
        s.on("GET", "api/app/studycard/usercard", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            return StubServer.ok(st.filter("learning_cards", c -> State.same(c.get("uid"), user.get("uid"))));
        });
        s.on("POST", "api/studycard/exchange", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            Map<String, Object> card = st.byField("learning_cards", "password", req.param("password"));
            if (card == null) {
                return StubServer.fail(201, "学习卡不存在");
            }
            if (card.get("uid") != null) {
                return StubServer.fail(201, "学习卡已被兑换");
            }
            String addressId = req.param("address_id");
            if (State.asInt(card.get("need_address")) == 1 && (addressId == null || addressId.isEmpty())) {
                return StubServer.fail(210, "请选择收货地址");
            }
            card.put("uid", user.get("uid"));
            card.put("address_id", addressId);
            card.put("expire_at", (int) (System.currentTimeMillis() / 1000) + 86400 * State.asInt(card.get("expire_date")));
            return StubServer.ok(null);
        });

        // ---- feedback, about ----
        s.on("POST", "api/app/feedbackadd", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            if (req.param("feedback_info", "").trim().isEmpty()) {
                return StubServer.fail(201, "反馈内容不能为空");
            }
            Map<String, Object> feedback = new LinkedHashMap<>();
            feedback.put("id", st.nextId("feedbacks"));
            feedback.put("uid", user.get("uid"));
            feedback.put("feedback_info", req.param("feedback_info"));
            feedback.put("created_at", now());
            st.list("feedbacks").add(feedback);
            Map<String, Object> answer = StubServer.ok(feedback);
            answer.put("msg", "提交成功，感谢您的反馈");
            return answer;
        });
        s.on("GET", "api/app/about/type={type}", req -> {
            Map<String, Object> about = st.byField("about", "type", req.param("type"));
            if (about == null) {
                return StubServer.fail(201, "暂无内容");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("about_info", about);
            return StubServer.ok(data);
        });

        // ---- study record, study helper ----
        s.on("POST", "api/app/study_record/list", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            Map<String, List<Map<String, Object>>> byDay = new LinkedHashMap<>();
            for (Map<String, Object> item : latestRecords(st, user)) {
                byDay.computeIfAbsent(day(State.asInt(item.get("updated_at"))), k -> new ArrayList<>()).add(item);
            }
            return StubServer.ok(byDay);
        });
        s.on("POST", "api/app/study_record/clear", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            Set<Object> typeIds = new LinkedHashSet<>();
            for (String id : req.param("ids", "").split(",")) {
                Map<String, Object> record = st.find("study_records", r -> State.same(r.get("id"), id.trim())
                        && State.same(r.get("uid"), user.get("uid")));
                if (record != null) {
                    typeIds.add(String.valueOf(record.get("type_id")));
                }
            }
            if (typeIds.isEmpty()) {
                return StubServer.fail(201, "记录不存在");
            }
            // a record stands for every report of its lesson: all of them go
            st.list("study_records").removeIf(r -> State.same(r.get("uid"), user.get("uid"))
                    && typeIds.contains(String.valueOf(r.get("type_id"))));
            return StubServer.ok(null);
        });
        s.on("POST", "api/app/study_helper/", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            return StubServer.ok(studyHelper(st, user));
        });

        // ---- VIP ----
        s.on("POST", "api/app/vipList", req -> {
            List<Map<String, Object>> classes = st.list("vip_classes");
            return itemPage(classes, 1, Math.max(1, classes.size()));
        });
        s.on("POST", "api/app/isvip", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            Map<String, Object> membership = membership(st, user);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_vip", membership == null ? 0 : 1);
            data.put("vip_data", membership);
            return StubServer.ok(data);
        });
    }

    /** The user's profile as the app's UserBean reads it (api/app/showone). */
    static Map<String, Object> profile(State st, Map<String, Object> user) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("user_id", State.asInt(user.get("uid")));
        p.put("user_nickname", user.get("nickname"));
        p.put("avatar", user.getOrDefault("avatar", ""));
        p.put("tel", user.get("phone"));
        p.put("sex", State.asInt(user.getOrDefault("sex", 0)));
        p.put("birthday", user.getOrDefault("birthday", "0"));
        p.put("province_name", user.getOrDefault("province_name", ""));
        p.put("city_name", user.getOrDefault("city_name", ""));
        p.put("area_name", user.getOrDefault("area_name", "0"));
        p.put("grade_name", user.getOrDefault("grade_name", "0"));
        p.put("is_msg_notice", State.asInt(user.getOrDefault("is_msg_notice", 0)));
        p.put("is_wx_bind", user.get("wx_openid") == null ? 0 : 1);
        p.put("wx_openid", user.get("wx_openid"));
        p.put("is_vip", isVip(st, user) ? 1 : 0);
        p.put("android_version", st.map("app_version"));
        return p;
    }

    // ---- helpers ----

    private static Map<String, Object> saveStudyInfo(State st, Map<String, Object> user, StubServer.Request req) {
        String target = req.param("target", "[]");
        if ("[]".equals(target.replace(" ", ""))) {
            return StubServer.fail(201, "请选择学习目标");
        }
        Map<String, Object> info = st.byField("study_infos", "uid", user.get("uid"));
        if (info == null) {
            info = new LinkedHashMap<>();
            info.put("report_id", st.nextId("study_infos"));
            info.put("id", info.get("report_id"));
            info.put("uid", user.get("uid"));
            st.list("study_infos").add(info);
        }
        for (String field : new String[]{"college", "college_time", "major", "other"}) {
            if (req.param(field) != null) {
                info.put(field, req.param(field));
            }
        }
        info.put("target", target);
        info.put("complete_flag", 1);
        user.put("is_set_study", 1);
        Map<String, Object> answer = StubServer.ok(null);
        answer.put("msg", "保存成功");
        return answer;
    }

    /** A page as ListItemResult reads it: data holds current_page, total and the page's list. */
    private static Map<String, Object> itemPage(List<Map<String, Object>> all, int page, int limit) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * limit);
        int to = Math.min(all.size(), from + limit);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("current_page", Math.max(page, 1));
        data.put("total", all.size());
        data.put("list", from < to ? new ArrayList<>(all.subList(from, to)) : new ArrayList<>());
        return StubServer.ok(data);
    }

    /**
     * A coupon of the user as CouponBean reads it; states 0 usable, 1 used (the order part marks a
     * coupon an order takes "used"), 2 expired.
     */
    static Map<String, Object> coupon(Map<String, Object> c) {
        Map<String, Object> b = new LinkedHashMap<>();
        int now = (int) (System.currentTimeMillis() / 1000);
        int created = c.get("created_at") instanceof Number ? State.asInt(c.get("created_at")) : now;
        int validType = State.asInt(c.getOrDefault("valid_type", 1));
        int validDay = State.asInt(c.getOrDefault("valid_day", 30));
        int expireAt = validType == 2 ? State.asInt(c.get("valid_end")) : created + validDay * 86400;
        int states = Boolean.TRUE.equals(c.get("used")) ? 1 : expireAt < now ? 2 : 0;
        b.put("coupon_id", c.get("coupon_id"));
        b.put("name", c.getOrDefault("name", c.get("title")));
        b.put("account", State.asInt(c.getOrDefault("account", c.get("amount"))));
        b.put("lower_price", State.asInt(c.getOrDefault("lower_price", 0)));
        b.put("scope_type", State.asInt(c.getOrDefault("scope_type", 3)));
        b.put("dis_type", State.asInt(c.getOrDefault("dis_type", 1)));
        b.put("valid_type", validType);
        b.put("valid_day", validDay);
        b.put("valid_start", State.asInt(c.getOrDefault("valid_start", created)));
        b.put("valid_end", State.asInt(c.getOrDefault("valid_end", expireAt)));
        b.put("expire_at", expireAt);
        b.put("states", states);
        return b;
    }

    /** A user's VIP standing: the seeded is_vip or an unexpired membership bought by a paid VIP order. */
    static boolean isVip(State st, Map<String, Object> user) {
        return user != null && (State.asInt(user.get("is_vip")) == 1 || membership(st, user) != null);
    }

    /** The user's active membership as MemberBean.VipDataBean reads it, or null. */
    private static Map<String, Object> membership(State st, Map<String, Object> user) {
        int now = (int) (System.currentTimeMillis() / 1000);
        Map<String, Object> member = st.find("vip_members", m -> State.same(m.get("uid"), user.get("uid"))
                && State.asInt(m.get("end_at")) > now);
        if (member == null) {
            return null;
        }
        Map<String, Object> plan = null;
        Map<String, Object> parent = null;
        for (Map<String, Object> vipClass : st.list("vip_classes")) {
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> children = (List<Map<String, Object>>) vipClass.getOrDefault("child", new ArrayList<>());
            for (Map<String, Object> child : children) {
                if (State.same(child.get("id"), member.get("vip_id"))) {
                    plan = child;
                    parent = vipClass;
                }
            }
        }
        if (plan == null) {
            return null;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", plan.get("id"));
        data.put("parent_id", parent.get("id"));
        data.put("classify_name", parent.get("classify_name"));
        data.put("rule", parent.get("rule"));
        data.put("price", plan.get("price"));
        data.put("course_discount", parent.get("course_discount"));
        data.put("book_discount", parent.get("book_discount"));
        data.put("article_discount", parent.get("article_discount"));
        data.put("classify_day", plan.get("classify_day"));
        data.put("vip_logo", parent.get("vip_logo"));
        data.put("vip_classify_id", parent.get("id"));
        data.put("end_at", member.get("end_at"));
        data.put("user_id", user.get("uid"));
        return data;
    }

    /**
     * The user's study records, one per lesson (its latest report), newest first, as
     * StudyRecordItem reads them: type 1 and 3 are lessons played, any other a document read.
     */
    private static List<Map<String, Object>> latestRecords(State st, Map<String, Object> user) {
        Map<String, Map<String, Object>> latest = new LinkedHashMap<>();
        for (Map<String, Object> r : st.filter("study_records", r -> State.same(r.get("uid"), user.get("uid")))) {
            latest.put(String.valueOf(r.get("type_id")), r);
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> r : latest.values()) {
            Map<String, Object> chapter = st.byField("chapters", "id", r.get("type_id"));
            Map<String, Object> course = chapter == null ? null : st.byField("courses", "id", chapter.get("course_id"));
            long at = seconds(r.get("created_at"));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", r.get("id"));
            item.put("user_id", r.get("uid"));
            item.put("type", State.asInt(r.get("type")));
            item.put("type_id", State.asInt(r.get("type_id")));
            item.put("chapter_id", String.valueOf(r.get("type_id")));
            item.put("file_url", r.getOrDefault("file_url", ""));
            item.put("study_at", String.valueOf(r.get("study_at") == null || "".equals(r.get("study_at")) ? 0 : r.get("study_at")));
            item.put("created_at", String.valueOf(at));
            item.put("updated_at", String.valueOf(at));
            item.put("title", chapter == null ? "" : chapter.get("title"));
            item.put("course_id", course == null ? 0 : State.asInt(course.get("id")));
            item.put("course_name", course == null ? "" : course.get("title"));
            item.put("course_type", course == null ? "" : String.valueOf(State.asInt(course.get("course_type"))));
            items.add(item);
        }
        items.sort(Comparator.comparingLong((Map<String, Object> i) -> Long.parseLong((String) i.get("updated_at"))).reversed());
        return items;
    }

    /** The study helper: a summary card (view_type 0), then one row per course studied (view_type 1). */
    private static Map<String, Object> studyHelper(State st, Map<String, Object> user) {
        List<Map<String, Object>> records = st.filter("study_records", r -> State.same(r.get("uid"), user.get("uid")));
        Set<String> days = new LinkedHashSet<>();
        Set<String> documents = new LinkedHashSet<>();
        Map<Object, Set<String>> lessonsByCourse = new LinkedHashMap<>();
        Map<Object, String> lastLesson = new LinkedHashMap<>();
        for (Map<String, Object> r : records) {
            days.add(day(seconds(r.get("created_at"))));
            int type = State.asInt(r.get("type"));
            if (type != 1 && type != 3) {
                documents.add(String.valueOf(r.get("type_id")));
                continue;
            }
            Map<String, Object> chapter = st.byField("chapters", "id", r.get("type_id"));
            if (chapter != null) {
                Object courseId = State.asInt(chapter.get("course_id"));
                lessonsByCourse.computeIfAbsent(courseId, k -> new LinkedHashSet<>()).add(String.valueOf(chapter.get("id")));
                lastLesson.put(courseId, String.valueOf(chapter.get("title")));
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("view_type", 0);
        card.put("title", user.get("nickname") + "的学习报告");
        card.put("days", days.size());
        card.put("subjects", lessonsByCourse.size());
        card.put("books", documents.size());
        card.put("time", records.size() * SECONDS_PER_RECORD / 60);
        card.put("level", "Lv" + (1 + days.size() / 7));
        list.add(card);
        for (Map.Entry<Object, Set<String>> e : lessonsByCourse.entrySet()) {
            Map<String, Object> course = st.byField("courses", "id", e.getKey());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("view_type", 1);
            row.put("title", course == null ? "" : course.get("title"));
            row.put("sub_title", lastLesson.get(e.getKey()));
            row.put("cover", course == null ? "" : course.getOrDefault("cover", ""));
            row.put("content", "已学习 " + e.getValue().size() + " 个课时");
            list.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return data;
    }

    /** A time the state holds ("yyyy-MM-dd HH:mm:ss" or seconds) in seconds. */
    private static long seconds(Object time) {
        if (time instanceof Number) {
            return ((Number) time).longValue();
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(String.valueOf(time)).getTime() / 1000;
        } catch (ParseException e) {
            return State.asInt(time);
        }
    }

    private static String day(long seconds) {
        return new SimpleDateFormat(DAY, Locale.CHINA).format(new java.util.Date(seconds * 1000));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new java.util.Date());
    }
}
