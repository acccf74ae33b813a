/*
 * Part of the stand-in API server (see StubServer): the endpoints of the first screen
 * (com.baijiayun.weilin.module_main api.MainApiService) — home tabs and their module sections with
 * banners (seed main.json; a section's goods are those of its module's classifies), the home search over the seeded courses, books and teachers, the bulletin with its picture and the new-user coupons, scanned codes, my courses (the
 * courses in the user's paid orders, as the order part writes them in "orders": id, uid, paid, and
 * "items" each with shop_id, shop_type 1 = course, title, cover; learn_states is kept here), today's live lessons (the
 * "chapters" of those courses that have a start_day, on each day they are on air) and messages with their read state. Every
 * answer is computed from the server's state.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class MainEndpoints {

    /** My course states (user_states): 0 normal, 1 deleted, 2 expired, 5 wasted. */
    static final int STATE_NORMAL = 0;
    static final int STATE_DELETED = 1;
    static final int STATE_EXPIRED = 2;

    private MainEndpoints() {
    }

    static void register(StubServer s) {
        State st = s.state;

        // ---- home ----
        s.on("GET", "api/module/one", req -> StubServer.ok(st.list("home_indexes")));
        s.on("GET", "api/module/all", req -> {
            int relId = req.intParam("rel_id", 0);
            Map<String, Object> home = new LinkedHashMap<>();
            Map<String, Object> section = st.byField("home_sections", "rel_id", relId);
            // one page holds all of a tab's sections; later pages are empty
            boolean first = req.intParam("page", 1) <= 1 && section != null;
            home.put("model2", first ? links(req, section.get("model2")) : new ArrayList<>());
            home.put("model3", first ? links(req, section.get("model3")) : new ArrayList<>());
            home.put("advise", first ? section.getOrDefault("advise", new ArrayList<>()) : new ArrayList<>());
            for (String model : new String[]{"model4", "model5", "model6"}) {
                home.put(model, first && section.get(model) != null ? module(st, req, section.get(model)) : emptyModule());
            }
            return StubServer.ok(home);
        });
        // the home search: courses and books whose title holds the words, teachers whose name holds them
        s.on("GET", "api/module/search", req -> {
            String words = req.param("keywords", "");
            List<Map<String, Object>> courses = new ArrayList<>();
            for (Map<String, Object> c : st.filter("courses", c -> String.valueOf(c.get("title")).contains(words))) {
                courses.add(CourseEndpoints.courseItem(st, req, c));
            }
            List<Map<String, Object>> books = new ArrayList<>();
            for (Map<String, Object> b : st.filter("books", b -> String.valueOf(b.get("name")).contains(words))) {
                books.add(CourseEndpoints.bookItem(st, req, b));
            }
            List<Map<String, Object>> teachers = new ArrayList<>();
            for (Map<String, Object> t : st.filter("teachers", t -> String.valueOf(t.get("name")).contains(words))) {
                Map<String, Object> teacher = new LinkedHashMap<>();
                teacher.put("id", State.asInt(t.get("id")));
                teacher.put("user_name", t.get("name"));
                teacher.put("avatar", t.getOrDefault("avatar", ""));
                teacher.put("teacher_info", t.get("teacher_info"));
                teachers.add(teacher);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("course_list", courses);
            data.put("book_list", books);
            data.put("teacher_list", teachers);
            return StubServer.ok(data);
        });
        s.on("GET", "api/app/course/notices", req -> {
            List<Map<String, Object>> bulletins = new ArrayList<>();
            for (Map<String, Object> b : st.list("bulletins")) {
                Map<String, Object> bulletin = new LinkedHashMap<>(b);
                bulletin.put("img_src", address(req, b.get("img_src")));
                bulletins.add(bulletin);
            }
            return StubServer.ok(bulletins);
        });
        // a bulletin's picture
        s.on("GET", "bulletin/{name}", req -> {
            if (st.byField("bulletins", "img_src", "bulletin/" + req.param("name")) == null) {
                return new StubServer.Raw(404, "text/plain", new byte[0]);
            }
            java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(600, 800, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = picture.createGraphics();
            g.setColor(new java.awt.Color(0xE3F2FD));
            g.fillRect(0, 0, 600, 800);
            g.dispose();
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(picture, "png", out);
            return new StubServer.Raw(200, "image/png", out.toByteArray());
        });
        s.on("GET", "api/app/showone/id={id}", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            Object uid = user.get("uid");
            boolean isNew = paidOrders(st, uid).isEmpty();
            List<Map<String, Object>> coupons = new ArrayList<>();
            for (Map<String, Object> coupon : st.list("coupons")) {
                boolean got = st.find("user_coupons", c -> State.same(c.get("uid"), uid) && State.same(c.get("coupon_id"), coupon.get("id"))) != null;
                if (!got) {
                    Map<String, Object> c = new LinkedHashMap<>();
                    c.put("id", coupon.get("id"));
                    c.put("name", coupon.get("title"));
                    c.put("account", coupon.get("amount"));
                    // its valid days and what it applies to, as the dialog shows them and its 去使用 follows them
                    for (String field : new String[]{"valid_type", "valid_day", "scope_type", "dis_type"}) {
                        c.put(field, State.asInt(coupon.get(field)));
                    }
                    c.put("is_can_get", 1);
                    coupons.add(c);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_new", isNew ? 1 : 0);
            data.put("coupon_list", coupons);
            // the same path answers module_user's profile (UserBean)
            data.putAll(UserEndpoints.profile(st, user));
            return StubServer.ok(data);
        });

        // ---- scanned codes ----
        s.on("POST", "api/app/appCodeLogin", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            Map<String, Object> code = st.find("scan_codes", c -> State.same(c.get("token"), req.param("token"))
                    && State.same(c.get("type"), req.param("type")));
            if (code == null) {
                return StubServer.fail(201, "二维码已失效");
            }
            code.put("used_by", user.get("uid"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", code.get("id"));
            data.put("token", code.get("token"));
            data.put("course_id", code.getOrDefault("course_id", 0));
            data.put("token_url", "");
            data.put("created_at", now());
            return StubServer.ok(data);
        });

        // ---- my courses ----
        s.on("GET", "api/app/myNewCourse/classify={classify}", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            int states = req.intParam("user_states", STATE_NORMAL);
            int classify = req.intParam("classify", 0);
            List<Map<String, Object>> items = myCourses(st, user.get("uid"), states);
            Map<Object, Map<String, Object>> classifies = new LinkedHashMap<>();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> item : items) {
                Object id = item.get("classify_id");
                // classify 0 is the "all" tab itself
                if (State.asInt(id) != 0) classifies.computeIfAbsent(id, k -> {
                    Map<String, Object> c = new LinkedHashMap<>();
                    c.put("classify_id", id);
                    c.put("classify_name", item.get("classify_name"));
                    c.put("parent_id", 0);
                    return c;
                });
                if (classify == 0 || State.same(id, classify)) {
                    list.add(item);
                }
            }
            if (items.isEmpty()) {
                return StubServer.fail(1001, "暂无课程");
            }
            List<Map<String, Object>> tabs = new ArrayList<>();
            Map<String, Object> all = new LinkedHashMap<>();
            all.put("classify_id", 0);
            all.put("classify_name", "全部");
            all.put("parent_id", 0);
            tabs.add(all);
            tabs.addAll(classifies.values());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("classify", tabs);
            data.put("list", list);
            return StubServer.ok(data);
        });
        s.on("GET", "api/app/myNewCourse/getAll", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            List<Map<String, Object>> common = new ArrayList<>();
            List<Map<String, Object>> oneToOne = new ArrayList<>();
            for (Map<String, Object> item : myCourses(st, user.get("uid"), req.intParam("user_states", STATE_NORMAL))) {
                (State.asInt(item.get("course_periods_type")) == 10 ? oneToOne : common).add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("common_course", group(common));
            data.put("oto_course", group(oneToOne));
            return StubServer.ok(data);
        });
        s.on("GET", "api/app/myNewCourse/status", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            Object uid = user.get("uid");
            Map<String, Object> order = st.find("orders", o -> State.same(o.get("uid"), uid)
                    && State.same(o.get("id"), req.param("order_id")));
            if (order == null) {
                return StubServer.fail(201, "订单不存在");
            }
            // 1 removes the course from my courses, 2 restores it
            int status = req.intParam("status", 0);
            if (status == 1) {
                order.put("learn_states", STATE_DELETED);
            } else if (status == 2) {
                order.put("learn_states", STATE_NORMAL);
            } else {
                return StubServer.fail(201, "状态错误");
            }
            return StubServer.ok(new LinkedHashMap<>());
        });
        s.on("GET", "api/app/myCourse/apptype", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            long time = req.intParam("time", (int) (System.currentTimeMillis() / 1000));
            String day = date(time);
            String month = day.substring(0, 7);
            Map<String, List<Map<String, Object>>> byTime = new TreeMap<>();
            List<String> days = new ArrayList<>();
            for (Map<String, Object> item : myCourses(st, user.get("uid"), STATE_NORMAL)) {
                // the course's live lessons (those with a start day), on each day they are on air,
                // under the time they start
                for (Map<String, Object> lesson : st.filter("chapters", c -> State.same(c.get("course_id"), item.get("id")) && c.containsKey("start_day"))) {
                    long start = CourseEndpoints.lessonStart(lesson);
                    LocalDate last = LocalDate.parse(date(CourseEndpoints.lessonEnd(lesson)));
                    for (LocalDate d = LocalDate.parse(date(start)); !d.isAfter(last); d = d.plusDays(1)) {
                        String lessonDay = d.toString();
                        if (lessonDay.startsWith(month) && !days.contains(lessonDay)) {
                            days.add(lessonDay);
                        }
                        if (lessonDay.equals(day)) {
                            byTime.computeIfAbsent(new SimpleDateFormat("HH:mm", Locale.ROOT).format(new Date(start * 1000)), k -> new ArrayList<>())
                                    .add(liveItem(item, lesson));
                        }
                    }
                }
            }
            int count = 0;
            for (List<Map<String, Object>> lessons : byTime.values()) {
                count += lessons.size();
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", byTime);
            data.put("timeList", days);
            data.put("today_num", String.valueOf(count));
            return StubServer.ok(data);
        });

        // ---- messages ----
        s.on("GET", "api/app/message/getMessage/getNewMessage", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            int unread = 0;
            for (Map<String, Object> m : messages(st, user.get("uid"), 0)) {
                if (State.asInt(m.get("is_read")) == 0) {
                    unread++;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_new", unread > 0 ? 1 : 0);
            data.put("new_count", unread);
            return StubServer.ok(data);
        });
        s.on("GET", "api/app/message/getMessage/message_classify={classify}", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            List<Map<String, Object>> all = messages(st, user.get("uid"), req.intParam("classify", 0));
            int page = Math.max(1, req.intParam("page", 1));
            int size = 10;
            int from = Math.min(all.size(), (page - 1) * size);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("current_page", page);
            data.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
            data.put("total", all.size());
            return StubServer.ok(data);
        });
        s.on("GET", "api/app/message/getone/m_id={id}", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            Object uid = user.get("uid");
            Map<String, Object> message = st.find("messages", m -> State.same(m.get("id"), req.param("id"))
                    && (State.same(m.get("user_id"), uid) || State.asInt(m.get("user_id")) == 0));
            if (message == null) {
                return StubServer.fail(201, "消息不存在");
            }
            markRead(st, message, uid);
            List<Map<String, Object>> one = new ArrayList<>();
            one.add(view(message, uid));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("current_page", 1);
            data.put("list", one);
            data.put("total", 1);
            return StubServer.ok(data);
        });
        s.on("GET", "api/app/message/allRead", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            Object uid = user.get("uid");
            for (Map<String, Object> m : st.list("messages")) {
                if (State.same(m.get("user_id"), uid) || State.asInt(m.get("user_id")) == 0) {
                    markRead(st, m, uid);
                }
            }
            return StubServer.ok(new LinkedHashMap<>());
        });
    }

    /** Banners and entries; a web link (link_url) given as a path of this server gets its address. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> links(StubServer.Request req, Object seeded) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> banner : seeded == null ? new ArrayList<Map<String, Object>>() : (List<Map<String, Object>>) seeded) {
            Map<String, Object> b = new LinkedHashMap<>(banner);
            if (b.containsKey("link_url")) {
                b.put("link_url", address(req, b.get("link_url")));
            }
            out.add(b);
        }
        return out;
    }

    /** The address of a path of this server; a full address or nothing stays as it is. */
    private static String address(StubServer.Request req, Object path) {
        String p = path == null ? "" : path.toString();
        return p.isEmpty() || p.startsWith("http") ? p : "http://" + req.header("host") + "/" + p;
    }

    /**
     * A home section with its goods: the items of its module's classifies (module_classifies, the
     * tabs its 全部 opens) of the section's type, 1 courses, 2 books.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> module(State st, StubServer.Request req, Object seeded) {
        Map<String, Object> module = new LinkedHashMap<>((Map<String, Object>) seeded);
        int type = State.asInt(module.get("type"));
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> tab : st.filter("module_classifies", t -> State.same(t.get("module_id"), module.get("id"))
                && State.asInt(t.get("type")) == type)) {
            for (Object id : (List<?>) tab.get("shop_ids")) {
                goods.add(type == 2 ? CourseEndpoints.bookItem(st, req, st.byField("books", "id", id))
                        : CourseEndpoints.courseItem(st, req, st.byField("courses", "id", id)));
            }
        }
        module.put("goods_list", goods);
        return module;
    }

    private static Map<String, Object> emptyModule() {
        Map<String, Object> module = new LinkedHashMap<>();
        module.put("has_data", 0);
        module.put("goods_list", new ArrayList<>());
        return module;
    }

    private static Map<String, Object> group(List<Map<String, Object>> list) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("flag", list.isEmpty() ? 0 : 1);
        g.put("list", list);
        return g;
    }

    private static List<Map<String, Object>> paidOrders(State st, Object uid) {
        return st.filter("orders", o -> State.same(o.get("uid"), uid) && Boolean.TRUE.equals(o.get("paid")));
    }

    /** The user's bought courses in one state; a course past its valid time counts as expired. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> myCourses(State st, Object uid, int states) {
        long now = System.currentTimeMillis() / 1000;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> order : paidOrders(st, uid)) {
            long validTime = State.asInt(order.get("valid_time"));
            int state = State.asInt(order.get("learn_states"));
            if (state == STATE_NORMAL && validTime > 10 && validTime < now) {
                state = STATE_EXPIRED;
            }
            if (state != states) {
                continue;
            }
            for (Map<String, Object> bought : (List<Map<String, Object>>) order.getOrDefault("items", new ArrayList<>())) {
                if (State.asInt(bought.get("shop_type")) != 1) {
                    continue;
                }
                Map<String, Object> course = st.byField("courses", "id", bought.get("shop_id"));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", bought.get("shop_id"));
                item.put("order_id", order.get("id"));
                item.put("title", bought.get("title"));
                item.put("course_cover", bought.get("cover"));
                item.put("course_type", bought.get("course_type"));
                item.put("course_periods_type", course != null ? course.getOrDefault("course_periods_type", 0) : 0);
                // a small class (course_periods_type 10) opens from the list by its lesson, the course's first
                Map<String, Object> lesson = st.find("chapters", c -> State.same(c.get("course_id"), bought.get("shop_id")));
                item.put("course_period_id", lesson != null ? State.asInt(lesson.get("id")) : 0);
                item.put("classify_id", course != null ? course.getOrDefault("classify_id", 0) : 0);
                item.put("classify_name", course != null ? course.getOrDefault("classify_name", "课程") : "课程");
                item.put("teacher_name", course != null ? course.get("teacher_name") : null);
                // without a valid time of its order, the course is valid until its takedown day
                int offDays = course != null ? State.asInt(course.get("off_line_time_days")) : 0;
                item.put("valid_time", validTime > 10 || offDays == 0 ? validTime : CourseEndpoints.dayStart(offDays));
                item.put("arrive_time", order.getOrDefault("payed_time", now));
                out.add(item);
            }
        }
        return out;
    }

    /** A live lesson of one of my courses as LiveItemBean reads it: the lesson is the period, its group the chapter. */
    private static Map<String, Object> liveItem(Map<String, Object> course, Map<String, Object> lesson) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("title", lesson.get("title"));
        item.put("name", course.get("title"));
        item.put("start_play", CourseEndpoints.lessonStart(lesson));
        item.put("end_play", CourseEndpoints.lessonEnd(lesson));
        item.put("course_chapter_id", State.asInt(lesson.get("group_id")));
        item.put("course_period_id", State.asInt(lesson.get("id")));
        item.put("course_periods_type", lesson.getOrDefault("course_periods_type", course.get("course_periods_type")));
        item.put("course_type", course.get("course_type"));
        item.put("course_cover", course.get("course_cover"));
        item.put("shop_id", course.get("id"));
        item.put("is_playback", lesson.getOrDefault("is_playback", 0));
        item.put("play_type", CourseEndpoints.playType(lesson));
        return item;
    }

    /** The user's messages (and those sent to everyone, user_id 0), newest first; classify 0 is all. */
    private static List<Map<String, Object>> messages(State st, Object uid, int classify) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : st.list("messages")) {
            boolean mine = State.same(m.get("user_id"), uid) || State.asInt(m.get("user_id")) == 0;
            if (mine && (classify == 0 || State.same(m.get("message_classify"), classify))) {
                out.add(0, view(m, uid));
            }
        }
        return out;
    }

    /** A message as this user sees it: read once the user has opened it. */
    private static Map<String, Object> view(Map<String, Object> m, Object uid) {
        Map<String, Object> v = new LinkedHashMap<>(m);
        v.remove("read_by");
        v.put("is_read", readBy(m).contains(String.valueOf(uid)) ? 1 : 0);
        return v;
    }

    @SuppressWarnings("unchecked")
    private static List<String> readBy(Map<String, Object> m) {
        return (List<String>) m.computeIfAbsent("read_by", k -> new ArrayList<String>());
    }

    private static void markRead(State st, Map<String, Object> m, Object uid) {
        synchronized (st) {
            List<String> readers = readBy(m);
            if (!readers.contains(String.valueOf(uid))) {
                readers.add(String.valueOf(uid));
            }
        }
    }

    private static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(seconds * 1000));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
