/*
 * Part of the stand-in API server (see StubServer): the endpoints of courses, teachers, books,
 * calendar reading and favorites (module_course CourseApiService / CourseConfig, module_teacher
 * TeacherApiService, module_hawkeye HawkApiService / FavoriteApiService, module_book BookApi),
 * the course materials' files, the school's daily-task and homework pages (the web screens of
 * course_daily_task_host / course_homework_host), and the object storage that the recording upload
 * (OssHelpler) puts its files into. Every answer
 * is computed from the server's state: the catalogue of seed/course.json (courses with their
 * chapter groups and lessons — the "chapters" list —, files, daily tasks, teachers, books, unions,
 * calendar days) and the user's own state: bought courses and books from the paid entries of the
 * "orders" list that the order part writes (uid, paid, and "items" each with shop_id, shop_type
 * 1 course / 3 book), favorites from the "collects" that api/app/collect toggles, study records
 * (last lesson watched), readings uploaded and their likes, training reports ("homework_reports":
 * uid, period_id, questions done and right).
 */
package stubserver;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CourseEndpoints {

    static final int SHOP_COURSE = 1;
    static final int SHOP_BOOK = 3;

    private CourseEndpoints() {
    }

    static void register(StubServer s) {
        State st = s.state;
        // a lesson with start_minutes is placed around the server's start: it starts so many minutes from it
        long started = System.currentTimeMillis() / 1000;
        for (Map<String, Object> l : st.filter("chapters", c -> c.containsKey("start_minutes"))) {
            l.put("start_time", started + 60L * State.asInt(l.get("start_minutes")));
        }

        // ---- course detail ----
        s.on("GET", "api/app/courseInfo/basis_id={basis_id}/st={st}", req -> {
            Map<String, Object> course = st.byField("courses", "id", req.param("basis_id"));
            if (course == null) {
                return StubServer.fail(201, "课程不存在");
            }
            return StubServer.ok(courseDetail(st, req, course));
        });
        // the rich-text detail pages the detail screens load
        s.on("GET", "course/detail/{id}", req -> {
            Map<String, Object> course = st.byField("courses", "id", req.param("id"));
            return html(course == null ? "" : "<h3>" + course.get("title") + "</h3><p>" + course.get("subtitle") + "</p>");
        });
        s.on("GET", "book/detail/{id}", req -> {
            Map<String, Object> book = st.byField("books", "id", req.param("id"));
            return html(book == null ? "" : "<h3>" + book.get("name") + "</h3><p>" + book.get("abstract") + "</p>");
        });
        // A lesson's room code: a lesson of a course the user has not bought plays only when it
        // is free.
        s.on("GET", "api/app/getAppRoomCode/chapter_id={chapter_id}", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            Map<String, Object> lesson = st.byField("chapters", "id", req.param("chapter_id"));
            if (lesson == null) {
                return StubServer.fail(201, "章节不存在");
            }
            if (!canPlay(st, user, lesson)) {
                return StubServer.fail(201, "购买后才能学习");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("chapter_info", roomCode(s, user, lesson));
            return StubServer.ok(data);
        });
        s.on("POST", "api/app/getAppRoomCodeBatch", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            List<Map<String, Object>> codes = new ArrayList<>();
            for (String id : req.param("chapter_id", "").split(",")) {
                Map<String, Object> lesson = st.byField("chapters", "id", id.trim());
                if (lesson != null && canPlay(st, user, lesson)) {
                    codes.add(roomCode(s, user, lesson));
                }
            }
            return StubServer.ok(codes);
        });

        // ---- outline, last page studied, files ----
        s.on("GET", "api/app/getChapterList/basis_id={basis_id}", req -> {
            int limit = req.intParam("limit", 10);
            int page = req.intParam("page", 1);
            List<Map<String, Object>> groups = groups(st, req, req.param("basis_id"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("current_page", page);
            data.put("limit", limit);
            data.put("total", groups.size());
            data.put("list", slice(groups, page, limit));
            return StubServer.ok(data);
        });
        s.on("GET", "api/app/myCoursePage", req -> {
            int limit = Math.max(1, req.intParam("limit", 10));
            List<Map<String, Object>> groups = groups(st, req, req.param("basis_id"));
            int index = 0;
            for (int i = 0; i < groups.size(); i++) {
                if (State.asInt(groups.get(i).get("is_last_watch")) == 1) {
                    index = i;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("page", index / limit + 1);
            data.put("limit", limit);
            return StubServer.ok(data);
        });
        s.on("GET", "api/app/CourseDatumList/basis_id={basis_id}", req -> {
            List<Map<String, Object>> files = datums(st, req, req.param("basis_id"));
            int limit = req.intParam("limit", Math.max(1, files.size()));
            int page = req.intParam("page", 1);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", files.size());
            data.put("current_page", page);
            data.put("list", slice(files, page, limit));
            return StubServer.ok(data);
        });
        // a material's file (the file_url of the lists above): a one-page document of the file's
        // genre showing its title and its course's
        s.on("GET", "course/file/{id}", req -> {
            Map<String, Object> f = st.byField("course_datums", "id", req.param("id"));
            byte[] file = f == null ? null : datumFile(st, f);
            if (file == null) {
                return new StubServer.Raw(404, "text/plain", new byte[0]);
            }
            return new StubServer.Raw(200, "pdf".equals(f.get("genre")) ? "application/pdf" : "application/msword", file);
        });

        // ---- study page of a bought course ----
        s.on("GET", "api/app/myVideodetail/course_id={course_id}", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            Map<String, Object> course = st.byField("courses", "id", req.param("course_id"));
            if (course == null) {
                return StubServer.fail(201, "课程不存在");
            }
            if (!bought(st, user.get("uid"), SHOP_COURSE, course.get("id"))) {
                return StubServer.fail(201, "购买后才能学习");
            }
            return StubServer.ok(chapterInfo(st, req, course));
        });
        s.on("GET", "api/app/daily/tasksList", req -> {
            Map<String, Object> task = st.byField("daily_tasks", "course_id", req.param("course_id"));
            if (task == null) {
                return StubServer.fail(201, "暂无每日任务");
            }
            return StubServer.ok(dailyTask(st, req, task));
        });
        s.on("POST", "api/app/word/shareImage", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            List<Map<String, Object>> images = st.list("punch_images");
            if (images.isEmpty()) {
                return StubServer.fail(201, "暂无分享图");
            }
            Map<String, Object> image = images.get((int) (LocalDate.now().toEpochDay() % images.size()));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("have_qrcode", url(req, image.get("have_qrcode")));
            data.put("no_qrcode", url(req, image.get("no_qrcode")));
            return StubServer.ok(data);
        });

        // the punch share cards named by punch_images: a picture of the card, with or without the
        // app's code in its corner
        s.on("GET", "punch/{name}", req -> {
            String path = "punch/" + req.param("name");
            boolean withCode = st.find("punch_images", i -> path.equals(i.get("have_qrcode"))) != null;
            if (!withCode && st.find("punch_images", i -> path.equals(i.get("no_qrcode"))) == null) {
                return new StubServer.Raw(404, "text/plain", new byte[0]);
            }
            java.awt.image.BufferedImage card = new java.awt.image.BufferedImage(300, 400, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = card.createGraphics();
            g.setColor(new java.awt.Color(0xFFF3E0));
            g.fillRect(0, 0, 300, 400);
            if (withCode) {
                g.setColor(java.awt.Color.BLACK);
                g.fillRect(220, 320, 64, 64);
            }
            g.dispose();
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(card, "png", out);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            return new StubServer.Raw(200, "image/png", out.toByteArray());
        });

        // ---- the school's web pages (course_daily_task_host, course_homework_host), for the user
        // whose token the address carries ----
        // 每日任务 → 去完成: the vocabulary practice of the daily task of course basis_id
        s.on("GET", "dataTask", req -> {
            Map<String, Object> user = st.userByToken(req.param("token"));
            Map<String, Object> task = st.byField("daily_tasks", "course_id", req.param("basis_id"));
            if (user == null) {
                return page("词汇闯关", "<p>请先登录</p>");
            }
            if (task == null || !bought(st, user.get("uid"), SHOP_COURSE, task.get("course_id"))) {
                return page("词汇闯关", "<p>暂无每日任务</p>");
            }
            StringBuilder body = new StringBuilder("<h3>" + esc(st.byField("courses", "id", task.get("course_id")).get("title"))
                    + "</h3><p>学员：" + esc(user.get("nickname")) + "</p><p>今日词汇 " + State.asInt(task.get("vocabulary"))
                    + " 个</p><p>今日课程：</p><ul>");
            for (int pid : ints(task.get("period_ids"))) {
                body.append("<li>").append(esc(st.byField("chapters", "id", pid).get("title"))).append("</li>");
            }
            return page("词汇闯关", body.append("</ul>").toString());
        });
        // 课程大纲 → 课后训练 → 去完成 (homeworkIndex), or its report once done (homeworkResult, the
        // user's report report_id): the training of lesson festival_id in chapter chapter_id
        for (String name : new String[]{"homeworkIndex", "homeworkResult"}) {
            s.on("GET", name, req -> {
                String title = name.equals("homeworkIndex") ? "课后训练" : "训练报告";
                Map<String, Object> user = st.userByToken(req.param("token"));
                Map<String, Object> lesson = st.byField("chapters", "id", req.param("festival_id"));
                if (user == null) {
                    return page(title, "<p>请先登录</p>");
                }
                if (lesson == null || !State.same(lesson.get("group_id"), req.param("chapter_id"))
                        || State.asInt(lesson.get("homework_count")) == 0 || !canPlay(st, user, lesson)) {
                    return page(title, "<p>此课时暂无课后训练</p>");
                }
                String head = "<h3>" + esc(st.byField("courses", "id", lesson.get("course_id")).get("title")) + "</h3><p>"
                        + esc(st.byField("chapter_groups", "id", lesson.get("group_id")).get("title")) + " · " + esc(lesson.get("title"))
                        + "</p><p>学员：" + esc(user.get("nickname")) + "</p><p>共 " + State.asInt(lesson.get("homework_count")) + " 题";
                if (name.equals("homeworkIndex")) {
                    return page(title, head + "</p>");
                }
                Map<String, Object> report = st.find("homework_reports", r -> State.same(r.get("id"), req.param("report_id"))
                        && State.same(r.get("uid"), user.get("uid")) && State.same(r.get("period_id"), lesson.get("id")));
                return page(title, report == null ? "<p>暂无训练报告</p>" : head + "，已答 " + State.asInt(report.get("done"))
                        + " 题，答对 " + State.asInt(report.get("right")) + " 题</p>");
            });
        }

        // ---- lists ----
        s.on("POST", "api/app/navigation/appcourse", req -> {
            int classify = req.intParam("classify_id", 0);
            int type = req.intParam("course_type", 0);
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> c : st.list("courses")) {
                if ((classify == 0 || inClassify(st, c, classify)) && (type == 0 || State.asInt(c.get("course_type")) == type)) {
                    Map<String, Object> item = courseItem(st, req, c);
                    item.put("from", 2);
                    items.add(item);
                }
            }
            return dataList(items, req.intParam("page", 1), req.intParam("limit", 10));
        });
        s.on("GET", "api/home/navi", req -> {
            int parent = req.intParam("classify_id", 0);
            List<Map<String, Object>> children = new ArrayList<>();
            for (Map<String, Object> c : st.filter("course_classifies", c -> State.asInt(c.get("parent_id")) == parent)) {
                children.add(clean(c));
            }
            return StubServer.ok(children);
        });
        s.on("GET", "api/app/faceCourseList", req -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> c : st.filter("courses", c -> State.asInt(c.get("course_type")) == 3)) {
                Map<String, Object> item = courseItem(st, req, c);
                item.put("address", c.get("address"));
                item.put("teacher", teacherNames(st, c));
                item.put("avatar", firstTeacher(st, c).get("avatar"));
                item.put("start_play_date", String.valueOf(dayStart(State.asInt(c.get("start_day")))));
                item.put("end_play_date", dayStart(State.asInt(c.get("end_day"))));
                items.add(item);
            }
            return itemList(items);
        });
        s.on("GET", "api/app/courseClassify", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", cleanAll(st.list("course_select_classes")));
            return StubServer.ok(data);
        });
        s.on("GET", "api/module/classify", req -> {
            List<Map<String, Object>> tabs = new ArrayList<>();
            for (Map<String, Object> t : st.filter("module_classifies", t -> State.same(t.get("module_id"), req.param("id")))) {
                Map<String, Object> tab = new LinkedHashMap<>();
                tab.put("id", State.asInt(t.get("id")));
                tab.put("title", t.get("title"));
                tabs.add(tab);
            }
            return StubServer.ok(tabs);
        });
        s.on("GET", "api/module/classify/list", req -> {
            Map<String, Object> tab = st.find("module_classifies", t -> State.same(t.get("module_id"), req.param("id"))
                    && State.same(t.get("id"), req.param("classify_id")));
            if (tab == null) {
                return StubServer.fail(201, "分类不存在");
            }
            int type = State.asInt(tab.get("type"));
            List<Map<String, Object>> items = new ArrayList<>();
            for (Object id : (List<?>) tab.get("shop_ids")) {
                Map<String, Object> item = type == 2 ? bookItem(st, req, st.byField("books", "id", id))
                        : courseItem(st, req, st.byField("courses", "id", id));
                items.add(item);
            }
            Map<String, Object> answer = StubServer.page(items, req.intParam("page", 1), 10);
            Map<String, Object> extra = new LinkedHashMap<>();
            extra.put("type", type);
            extra.put("id", State.asInt(tab.get("id")));
            answer.put("extra", extra);
            return answer;
        });
        s.on("GET", "api/app/union/courseDetail/{id}", req -> {
            Map<String, Object> union = st.byField("unions", "id", req.param("id"));
            if (union == null) {
                return StubServer.fail(201, "联报不存在");
            }
            return StubServer.ok(unionInfo(st, req, union));
        });

        // ---- teachers ----
        s.on("GET", "api/app/teacherClassify", req -> StubServer.ok(cleanAll(st.list("teacher_classifies"))));
        s.on("POST", "api/app/teacher", req -> {
            int classify = req.intParam("teacher_classfiy", 0);
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> t : st.filter("teachers", t -> classify == 0 || State.asInt(t.get("classify_id")) == classify)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("teacher_id", String.valueOf(State.asInt(t.get("id"))));
                item.put("name", t.get("name"));
                item.put("avatar", t.get("avatar"));
                item.put("teacher_info", t.get("teacher_info"));
                items.add(item);
            }
            return StubServer.page(items, req.intParam("page", 1), req.intParam("limit", 10));
        });
        s.on("POST", "api/app/teacherinfo", req -> {
            Map<String, Object> t = st.byField("teachers", "id", req.param("id"));
            if (t == null) {
                return StubServer.fail(201, "讲师不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("name", t.get("name"));
            data.put("avatar", t.get("avatar"));
            data.put("teacher_info", t.get("teacher_info"));
            return StubServer.ok(data);
        });
        s.on("POST", "api/app/teacher/course", req -> {
            int teacher = req.intParam("id", 0);
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> c : st.list("courses")) {
                if (ints(c.get("teacher_ids")).contains(teacher)) {
                    items.add(courseItem(st, req, c));
                }
            }
            return StubServer.page(items, req.intParam("page", 1), req.intParam("limit", 10));
        });

        // ---- books ----
        s.on("GET", "api/app/bookInfo/book_id={book_id}/st={st}", req -> {
            Map<String, Object> book = st.byField("books", "id", req.param("book_id"));
            if (book == null) {
                return StubServer.fail(201, "图书不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("info", bookInfo(st, req, book));
            data.put("recommend", new ArrayList<>());
            data.put("couponList", new ArrayList<>());
            data.put("spellGroup", null);
            return StubServer.ok(data);
        });

        // ---- favorites (POST api/app/collect, the toggle, is the shared library's) ----
        s.on("GET", "api/app/collect", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            int type = req.intParam("type", 6);
            List<Map<String, Object>> items = new ArrayList<>();
            List<Map<String, Object>> marks = st.filter("collects", m -> State.same(m.get("uid"), user.get("uid")));
            Collections.reverse(marks);
            for (Map<String, Object> mark : marks) {
                int markType = State.asInt(mark.getOrDefault("type", SHOP_COURSE));
                Map<String, Object> item = null;
                if (type == 3 && markType == SHOP_BOOK) {
                    item = bookItem(st, req, st.byField("books", "id", mark.get("basis_id")));
                } else if (type == 6 && markType != SHOP_BOOK && markType != 2) {
                    item = courseItem(st, req, st.byField("courses", "id", mark.get("basis_id")));
                }
                if (item != null) {
                    item.put("type", type);
                    item.put("course_basis_id", item.get("id"));
                    items.add(item);
                }
            }
            return StubServer.page(items, req.intParam("page", 1), req.intParam("limit", 10));
        });

        // ---- calendar reading ----
        s.on("GET", "api/app/calendar/read/index", req -> {
            Map<String, Object> user = req.user(st);
            long endTime = req.intParam("endTime", (int) (System.currentTimeMillis() / 1000));
            List<Map<String, Object>> days = new ArrayList<>();
            for (Map<String, Object> c : st.list("calendars")) {
                long time = dayStart(State.asInt(c.get("day")));
                if (time <= endTime) {
                    days.add(calendarDay(st, req, user, c, time));
                }
            }
            days.sort(Comparator.comparingLong((Map<String, Object> d) -> State.asInt(d.get("calendar_time"))).reversed());
            Map<String, Object> answer = StubServer.page(days, req.intParam("page", 1), req.intParam("limit", 15));
            Map<String, Object> extra = new LinkedHashMap<>();
            extra.put("wlCode", url(req, st.map("calendar_settings").get("wl_code")));
            answer.put("extra", extra);
            return answer;
        });
        s.on("GET", "api/app/calendar/read/list", req -> {
            Map<String, Object> user = req.user(st);
            Object uid = user == null ? null : user.get("uid");
            String calendar = req.param("calendar_id");
            List<Map<String, Object>> readings = new ArrayList<>();
            Map<String, Object> mine = null;
            List<Map<String, Object>> all = st.filter("calendar_reads", r -> State.same(r.get("calendar_id"), calendar));
            Collections.reverse(all);
            for (Map<String, Object> r : all) {
                Map<String, Object> reading = reading(st, req, uid, r);
                if (uid != null && State.same(r.get("uid"), uid)) {
                    if (mine == null) {
                        mine = reading;
                    }
                } else {
                    readings.add(reading);
                }
            }
            int limit = req.intParam("limit", 15);
            int page = Math.max(1, req.intParam("page", 1));
            Map<String, Object> answer = StubServer.page(readings, page, limit);
            answer.put("page", page);
            answer.put("limit", limit);
            Map<String, Object> extra = new LinkedHashMap<>();
            extra.put("myRead", req.intParam("last_myRead", 0) == 1 ? mine : null);
            answer.put("extra", extra);
            return answer;
        });
        s.on("POST", "api/app/calendar/read/like", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            String read = req.param("read_id");
            if (st.byField("calendar_reads", "id", read) == null) {
                return StubServer.fail(201, "跟读不存在");
            }
            Map<String, Object> like = st.find("read_likes", l -> State.same(l.get("uid"), user.get("uid")) && State.same(l.get("read_id"), read));
            if (req.intParam("type", 0) == 1 && like == null) {
                like = new LinkedHashMap<>();
                like.put("uid", user.get("uid"));
                like.put("read_id", State.asInt(read));
                st.list("read_likes").add(like);
            } else if (req.intParam("type", 0) == 0 && like != null) {
                st.list("read_likes").remove(like);
            }
            return StubServer.ok(null);
        });
        s.on("GET", "api/app/public/ossToken", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            Map<String, Object> token = new LinkedHashMap<>();
            token.put("AccessKeyId", "key-" + State.asInt(user.get("uid")));
            token.put("AccessKeySecret", "secret-" + State.asInt(user.get("uid")));
            token.put("SecurityToken", "sts-" + State.asInt(user.get("uid")) + "-" + System.currentTimeMillis());
            st.list("oss_tokens").add(new LinkedHashMap<>(token));
            return StubServer.ok(token);
        });
        // The object storage (the app's hawkeye_oss_endpoint setting): a PUT stores the file under
        // its key, a GET gives it back. The storage SDK, given an address, asks for //<key>.
        s.on("PUT", "/uploads/audio/{uid}/{name}", req -> {
            Map<String, Object> object = new LinkedHashMap<>();
            object.put("key", "uploads/audio/" + req.param("uid") + "/" + req.param("name"));
            object.put("bytes", req.body);
            st.list("oss_objects").removeIf(o -> State.same(o.get("key"), object.get("key")));
            st.list("oss_objects").add(object);
            return new StubServer.Raw(200, "text/plain", new byte[0]);
        });
        // The answer's Content-Type is always audio/mp4, whatever type the upload was sent with,
        // whereas the object storage service answers a GET with the Content-Type that was stored
        // when the object was uploaded.
        s.on("GET", "/uploads/audio/{uid}/{name}", req -> {
            Map<String, Object> object = st.byField("oss_objects", "key", "uploads/audio/" + req.param("uid") + "/" + req.param("name"));
            return object == null ? new StubServer.Raw(404, "text/plain", new byte[0])
                    : new StubServer.Raw(200, "audio/mp4", (byte[]) object.get("bytes"));
        });
        // A reading is listed once its file is in the storage under the user's prefix.
        s.on("POST", "api/app/calendar/read", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            String key = "uploads/audio/" + State.asInt(user.get("uid")) + "/" + req.param("path", "");
            if (st.byField("oss_objects", "key", key) == null) {
                return StubServer.fail(201, "录音文件不存在");
            }
            if (st.byField("calendars", "id", req.param("calendar_id")) == null) {
                return StubServer.fail(201, "日历不存在");
            }
            Map<String, Object> reading = new LinkedHashMap<>();
            reading.put("id", st.nextId("calendar_reads"));
            reading.put("calendar_id", State.asInt(req.param("calendar_id")));
            reading.put("uid", user.get("uid"));
            reading.put("user_nickname", user.get("nickname"));
            reading.put("avatar", user.getOrDefault("avatar", ""));
            reading.put("path", key);
            reading.put("play_time", req.intParam("playTime", 0));
            reading.put("created_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            st.list("calendar_reads").add(reading);
            return StubServer.ok(null);
        });
    }

    // ---- user state ----

    static boolean bought(State st, Object uid, int shopType, Object shopId) {
        return OrderEndpoints.bought(st, uid, shopType, shopId);
    }

    private static boolean canPlay(State st, Map<String, Object> user, Map<String, Object> lesson) {
        return State.asInt(lesson.get("is_free")) == 1 || bought(st, user.get("uid"), SHOP_COURSE, lesson.get("course_id"));
    }

    private static boolean collected(State st, Object uid, Object id, int type) {
        return uid != null && st.find("collects", m -> State.same(m.get("uid"), uid) && State.same(m.get("basis_id"), id)
                && State.asInt(m.getOrDefault("type", SHOP_COURSE)) == type) != null;
    }

    private static Object uid(State st, StubServer.Request req) {
        Map<String, Object> user = req.user(st);
        return user == null ? null : user.get("uid");
    }

    private static boolean isVip(State st, StubServer.Request req) {
        return UserEndpoints.isVip(st, req.user(st));
    }

    /** The lesson the user studied last (study records of api/app/study/record), or null. */
    private static Object lastWatched(State st, Object uid, Object courseId) {
        Object last = null;
        for (Map<String, Object> r : st.filter("study_records", r -> State.same(r.get("uid"), uid))) {
            Map<String, Object> lesson = st.byField("chapters", "id", r.get("type_id"));
            if (lesson != null && State.same(lesson.get("course_id"), courseId)) {
                last = lesson.get("id");
            }
        }
        return last;
    }

    // ---- answers ----

    private static Map<String, Object> courseDetail(State st, StubServer.Request req, Map<String, Object> course) {
        Object uid = uid(st, req);
        Object id = course.get("id");
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("info", courseInfo(st, req, course));
        detail.put("list", groups(st, req, id));
        List<Map<String, Object>> teachers = new ArrayList<>();
        for (int t : ints(course.get("teacher_ids"))) {
            Map<String, Object> teacher = st.byField("teachers", "id", t);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("teacher_id", t);
            item.put("teacher_name", teacher.get("name"));
            item.put("avatar", teacher.get("avatar"));
            item.put("teacher_info", teacher.get("teacher_info"));
            teachers.add(item);
        }
        detail.put("teachers", teachers);
        List<Map<String, Object>> banner = new ArrayList<>();
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", State.asInt(id));
        b.put("title", course.get("title"));
        b.put("banner_url", course.getOrDefault("course_cover", ""));
        banner.add(b);
        detail.put("banner", banner);
        List<Map<String, Object>> labels = new ArrayList<>();
        for (int other : ints(course.get("label_course_ids"))) {
            Map<String, Object> c = st.byField("courses", "id", other);
            Map<String, Object> label = new LinkedHashMap<>();
            label.put("label_title", c.get("title"));
            label.put("course_basis_id", other);
            label.put("is_label", State.same(other, id) ? 1 : 0);
            labels.add(label);
        }
        detail.put("label_course", labels);
        detail.put("datum", datums(st, req, id));
        detail.put("couponList", new ArrayList<>());
        detail.put("course", new ArrayList<>());
        Map<String, Object> union = st.byField("unions", "course_id", id);
        detail.put("union_list", union == null ? null : unionInfo(st, req, union));
        return detail;
    }

    private static Map<String, Object> courseInfo(State st, StubServer.Request req, Map<String, Object> course) {
        Object uid = uid(st, req);
        Object id = course.get("id");
        Map<String, Object> info = clean(course);
        info.keySet().removeIf(k -> k.endsWith("_ids") || k.endsWith("_day") || k.endsWith("_days"));
        info.put("is_buy", bought(st, uid, SHOP_COURSE, id) ? 1 : 0);
        info.put("is_vip", isVip(st, req) ? 1 : 0);
        info.put("is_setvip", State.asInt(course.get("vip_price")) > 0 ? 1 : 0);
        info.put("is_collect", collected(st, uid, id, starType(course)) ? 1 : 0);
        int offDays = State.asInt(course.get("off_line_time_days"));
        info.put("off_line_time", offDays > 0 ? dayStart(offDays) : 0);
        info.put("teacher", teacherNames(st, course));
        List<Map<String, Object>> lessons = st.filter("chapters", l -> State.same(l.get("course_id"), id));
        info.put("periods_num", lessons.size());
        info.put("chapter_count", lessons.size());
        long min = 0;
        long max = 0;
        for (Map<String, Object> l : lessons) {
            if (l.containsKey("start_day")) {
                long start = lessonStart(l);
                min = min == 0 ? start : Math.min(min, start);
                max = Math.max(max, lessonEnd(l));
            }
        }
        info.put("min_start_play", min);
        info.put("max_end_play", max);
        info.put("appDetailUrl", url(req, "course/detail/" + State.asInt(id)));
        info.put("course_rela", shopItems(st, req, course.get("related_course_ids"), false));
        info.put("book_rela", shopItems(st, req, course.get("related_book_ids"), true));
        info.put("is_has_union", st.byField("unions", "course_id", id) == null ? 0 : 1);
        return info;
    }

    /** Public courses (type 7) are collected under their own type, as the app's presenter does. */
    private static int starType(Map<String, Object> course) {
        return State.asInt(course.get("course_type")) == 7 ? 6 : 1;
    }

    /** The chapter groups of a course, each with its lessons; the last lesson watched is marked. */
    private static List<Map<String, Object>> groups(State st, StubServer.Request req, Object courseId) {
        Map<String, Object> course = st.byField("courses", "id", courseId);
        Object last = lastWatched(st, uid(st, req), courseId);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : st.filter("chapter_groups", g -> State.same(g.get("course_id"), courseId))) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("id", State.asInt(g.get("id")));
            group.put("title", g.get("title"));
            group.put("child_title", g.get("child_title"));
            group.put("course_type", course == null ? 0 : State.asInt(course.get("course_type")));
            List<Map<String, Object>> child = new ArrayList<>();
            int lastWatch = 0;
            for (Map<String, Object> l : st.filter("chapters", l -> State.same(l.get("group_id"), g.get("id")))) {
                Map<String, Object> period = period(st, req, course, g, l);
                if (State.same(l.get("id"), last)) {
                    period.put("is_last_watch", 1);
                    lastWatch = 1;
                }
                child.add(period);
            }
            group.put("is_last_watch", lastWatch);
            group.put("child", child);
            out.add(group);
        }
        return out;
    }

    private static Map<String, Object> period(State st, StubServer.Request req, Map<String, Object> course, Map<String, Object> group, Map<String, Object> l) {
        Object uid = uid(st, req);
        int type = State.asInt(l.get("course_periods_type"));
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", State.asInt(l.get("id")));
        p.put("period_id", State.asInt(l.get("id")));
        p.put("parent_id", State.asInt(group.get("id")));
        p.put("chapter_title", group.get("title"));
        p.put("periods_title", l.get("title"));
        p.put("basis_title", course == null ? "" : course.get("title"));
        p.put("course_type", course == null ? 0 : State.asInt(course.get("course_type")));
        p.put("course_periods_type", type);
        p.put("type", State.asInt(l.get("type")));
        p.put("video_id", String.valueOf(l.get("video_id")));
        p.put("sort", String.valueOf(State.asInt(l.get("sort"))));
        p.put("is_compulsory", 1);
        p.put("play_type", playType(l));
        if (l.containsKey("start_day")) {
            p.put("start_play", hhmm(lessonStart(l)));
            p.put("end_play", hhmm(lessonEnd(l)));
        }
        p.put("is_click", uid != null && st.find("study_records", r -> State.same(r.get("uid"), uid)
                && State.same(r.get("type_id"), l.get("id"))) != null ? 1 : 0);
        int homework = State.asInt(l.get("homework_count"));
        // the training: 0 none, 1 not finished, 2 finished (its report), once the user has the course
        Map<String, Object> report = uid == null || !bought(st, uid, SHOP_COURSE, l.get("course_id")) ? null
                : st.find("homework_reports", r -> State.same(r.get("uid"), uid) && State.same(r.get("period_id"), l.get("id")));
        int done = report == null ? 0 : State.asInt(report.get("done"));
        p.put("number_count", homework);
        p.put("number", done);
        p.put("complete_flag", homework == 0 ? 0 : done >= homework ? 2 : 1);
        p.put("report_id", report == null ? 0 : State.asInt(report.get("id")));
        return p;
    }

    /** 1 not started, 2 on air, 3 ended without replay, 4 replay (recorded lessons are always 4). */
    static int playType(Map<String, Object> l) {
        if (!l.containsKey("start_day")) {
            return 4;
        }
        long now = System.currentTimeMillis() / 1000;
        if (now < lessonStart(l)) {
            return 1;
        }
        if (now <= lessonEnd(l)) {
            return 2;
        }
        return State.asInt(l.get("is_playback")) == 1 ? 4 : 3;
    }

    static long lessonStart(Map<String, Object> l) {
        if (l.containsKey("start_time")) {
            return State.asInt(l.get("start_time"));
        }
        return dayStart(State.asInt(l.get("start_day"))) + 19 * 3600;
    }

    static long lessonEnd(Map<String, Object> l) {
        return lessonStart(l) + 60L * State.asInt(l.getOrDefault("length_minutes", 60));
    }

    private static List<Map<String, Object>> datums(State st, StubServer.Request req, Object courseId) {
        boolean buy = bought(st, uid(st, req), SHOP_COURSE, courseId);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : st.filter("course_datums", f -> State.same(f.get("course_id"), courseId))) {
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("id", String.valueOf(State.asInt(f.get("id"))));
            file.put("title", f.get("title"));
            file.put("genre", f.get("genre"));
            byte[] bytes = datumFile(st, f);
            file.put("sizes", sizeText(bytes == null ? 0 : bytes.length));
            file.put("study_at", "1");
            file.put("is_free", State.asInt(f.get("is_free")));
            file.put("sort", State.asInt(f.get("sort")));
            // a paid file's address is given only to a user who bought the course
            file.put("file_url", buy || State.asInt(f.get("is_free")) == 1 ? url(req, "course/file/" + State.asInt(f.get("id"))) : "");
            out.add(file);
        }
        return out;
    }

    /** The bytes of a material's file (course/file/{id}); null for a genre not served. */
    private static byte[] datumFile(State st, Map<String, Object> f) {
        String title = String.valueOf(f.get("title"));
        String heading = title.contains(".") ? title.substring(0, title.lastIndexOf('.')) : title;
        String course = String.valueOf(st.byField("courses", "id", f.get("course_id")).get("title"));
        switch (String.valueOf(f.get("genre"))) {
            case "pdf":
                return pdf(heading, course);
            case "doc":
                return rtf(heading, course);
            default:
                return null;
        }
    }

    /**
     * A one-page A4 PDF: a heading and a line under it, in the standard Chinese font of the PDF
     * format (STSong-Light, not embedded; readers bring their own).
     */
    private static byte[] pdf(String heading, String line) {
        String text = "BT /F1 24 Tf 72 750 Td <" + ucs2(heading) + "> Tj /F1 14 Tf 0 -36 Td <" + ucs2(line) + "> Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [6 0 R] >>",
            "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1)"
                    + " /Supplement 2 >> /FontDescriptor 7 0 R >>",
            "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 /Ascent 880"
                    + " /Descent -120 /CapHeight 880 /StemV 93 >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xrefStart = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xrefStart).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    private static String ucs2(String text) {
        StringBuilder hex = new StringBuilder();
        for (char c : text.toCharArray()) {
            hex.append(String.format("%04X", (int) c));
        }
        return hex.toString();
    }

    /** A Word document (in Rich Text Format, which Word opens as .doc): a heading and a line. */
    private static byte[] rtf(String heading, String line) {
        return ("{\\rtf1\\ansi\\ansicpg936\\deff0{\\fonttbl{\\f0\\fnil\\fcharset134 SimSun;}}\\f0\\fs36 " + rtfText(heading)
                + "\\par\\fs24 " + rtfText(line) + "\\par}").getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    private static String rtfText(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            out.append(c < 128 && c != '\\' && c != '{' && c != '}' ? String.valueOf(c) : "\\u" + (short) c + "?");
        }
        return out.toString();
    }

    private static Map<String, Object> chapterInfo(State st, StubServer.Request req, Map<String, Object> course) {
        Object id = course.get("id");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", String.valueOf(State.asInt(id)));
        info.put("basis_title", course.get("title"));
        info.put("qq_num", course.getOrDefault("qq_num", ""));
        info.put("qq_android_key", course.getOrDefault("qq_android_key", ""));
        info.put("assistant_type", State.asInt(course.getOrDefault("assistant_type", 1)));
        info.put("assistant_code", course.getOrDefault("assistant_code", ""));
        info.put("assistant_description", course.getOrDefault("assistant_description", ""));
        info.put("daily_tasks_type", st.byField("daily_tasks", "course_id", id) == null ? 1 : 2);
        List<Map<String, Object>> groups = groups(st, req, id);
        int lessons = 0;
        int studied = 0;
        for (Map<String, Object> g : groups) {
            for (Object p : (List<?>) g.get("child")) {
                lessons++;
                studied += State.asInt(((Map<?, ?>) p).get("is_click"));
            }
        }
        info.put("chapter_count", lessons);
        info.put("for_chapter_count", studied);
        info.put("detail", groups);
        Map<String, Object> last = new LinkedHashMap<>();
        last.put("title", course.get("title"));
        last.put("course_cover", course.getOrDefault("course_cover", ""));
        Object lastId = lastWatched(st, uid(st, req), id);
        last.put("chapter_id", lastId == null ? "" : String.valueOf(State.asInt(lastId)));
        last.put("video_id", lastId == null ? "" : String.valueOf(State.asInt(lastId)));
        info.put("last_learn", last);
        List<Map<String, Object>> banner = new ArrayList<>();
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", State.asInt(id));
        b.put("title", course.get("title"));
        b.put("banner_url", course.getOrDefault("course_cover", ""));
        banner.add(b);
        info.put("banner", banner);
        info.put("datum", datums(st, req, id));
        List<Map<String, Object>> related = new ArrayList<>();
        for (int other : ints(course.get("related_course_ids"))) {
            Map<String, Object> c = st.byField("courses", "id", other);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", other);
            r.put("title", c.get("title"));
            r.put("course_cover", c.getOrDefault("course_cover", ""));
            r.put("course_type", State.asInt(c.get("course_type")));
            r.put("teacher_name", teacherNames(st, c));
            r.put("chapter_count", st.filter("chapters", l -> State.same(l.get("course_id"), other)).size());
            r.put("chapter_rate", 0);
            related.add(r);
        }
        info.put("course", related);
        return info;
    }

    private static Map<String, Object> dailyTask(State st, StubServer.Request req, Map<String, Object> task) {
        Object uid = uid(st, req);
        Map<String, Object> course = st.byField("courses", "id", task.get("course_id"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("daily_tasks_type", State.asInt(task.get("daily_tasks_type")));
        data.put("daily_tasks_vocabulary", State.asInt(task.get("vocabulary")));
        data.put("daily_tasks_start_date", dayStart(State.asInt(task.get("start_day"))));
        data.put("daily_tasks_end_date", dayStart(State.asInt(task.get("end_day"))));
        data.put("number", 0);
        data.put("number_count", State.asInt(task.get("vocabulary")));
        List<Map<String, Object>> periods = new ArrayList<>();
        boolean allStudied = true;
        for (int pid : ints(task.get("period_ids"))) {
            Map<String, Object> l = st.byField("chapters", "id", pid);
            boolean studied = uid != null && st.find("study_records", r -> State.same(r.get("uid"), uid) && State.same(r.get("type_id"), pid)) != null;
            allStudied &= studied;
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("id", pid);
            p.put("period_id", pid);
            p.put("parent_id", State.asInt(l.get("group_id")));
            p.put("title", l.get("title"));
            p.put("room_video_id", String.valueOf(l.get("video_id")));
            p.put("is_free", State.asInt(l.get("is_free")));
            p.put("course_type", State.asInt(course.get("course_type")));
            p.put("course_periods_type", State.asInt(l.get("course_periods_type")));
            p.put("play_type", playType(l));
            p.put("basis_title", course.get("title"));
            p.put("start_play", l.containsKey("start_day") ? hhmm(lessonStart(l)) : "");
            p.put("end_play", l.containsKey("start_day") ? hhmm(lessonEnd(l)) : "");
            periods.add(p);
        }
        data.put("periods_info", periods);
        // 1 = not complete; the task is complete once every lesson in it was studied
        data.put("complete_flag", allStudied ? 2 : 1);
        int users = 0;
        for (Map<String, Object> u : st.list("users")) {
            boolean all = true;
            for (int pid : ints(task.get("period_ids"))) {
                all &= st.find("study_records", r -> State.same(r.get("uid"), u.get("uid")) && State.same(r.get("type_id"), pid)) != null;
            }
            users += all ? 1 : 0;
        }
        data.put("user_count", users);
        data.put("status", 1);
        return data;
    }

    private static Map<String, Object> unionInfo(State st, StubServer.Request req, Map<String, Object> union) {
        Object uid = uid(st, req);
        Map<String, Object> main = st.byField("courses", "id", union.get("course_id"));
        boolean mainBought = bought(st, uid, SHOP_COURSE, main.get("id"));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", State.asInt(union.get("id")));
        info.put("course_name", main.get("title"));
        info.put("label_name", union.get("label_name"));
        info.put("is_buy", mainBought ? 1 : 0);
        info.put("price", State.asInt(main.get("price")));
        info.put("is_label_sort", State.asInt(union.get("is_label_sort")));
        List<Map<String, Object>> courses = new ArrayList<>();
        for (int cid : ints(union.get("course_ids"))) {
            Map<String, Object> c = st.byField("courses", "id", cid);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("label_id", cid);
            item.put("course_id", cid);
            item.put("course_name", c.get("title"));
            item.put("price", State.asInt(c.get("price")));
            item.put("is_buy", bought(st, uid, SHOP_COURSE, cid) ? 1 : 0);
            courses.add(item);
        }
        info.put("course_list", courses);
        info.put("label_list", new ArrayList<>());
        info.put("price_list", cleanAll(listOf(union.get("price_list"))));
        info.put("repel_list", union.getOrDefault("repel_list", new ArrayList<>()));
        return info;
    }

    private static Map<String, Object> bookInfo(State st, StubServer.Request req, Map<String, Object> book) {
        Object uid = uid(st, req);
        Object id = book.get("id");
        Map<String, Object> info = clean(book);
        info.keySet().removeIf(k -> k.endsWith("_ids") || k.endsWith("_days"));
        info.put("is_buy", bought(st, uid, SHOP_BOOK, id) ? 1 : 0);
        info.put("is_vip", isVip(st, req) ? 1 : 0);
        info.put("is_setvip", State.asInt(book.get("vip_price")) > 0 ? 1 : 0);
        info.put("is_collect", collected(st, uid, id, SHOP_BOOK) ? 1 : 0);
        int offDays = State.asInt(book.get("off_line_time_days"));
        info.put("left_time", offDays > 0 ? dayStart(offDays) : 0);
        List<Map<String, Object>> banner = new ArrayList<>();
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", State.asInt(id));
        b.put("title", book.get("name"));
        b.put("banner_url", book.getOrDefault("img", ""));
        banner.add(b);
        info.put("book_banner", banner);
        info.put("appDetailUrl", url(req, "book/detail/" + State.asInt(id)));
        info.put("course_rela", shopItems(st, req, book.get("related_course_ids"), false));
        info.put("book_rela", shopItems(st, req, book.get("related_book_ids"), true));
        return info;
    }

    private static List<Map<String, Object>> shopItems(State st, StubServer.Request req, Object ids, boolean books) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int id : ints(ids)) {
            out.add(books ? bookItem(st, req, st.byField("books", "id", id)) : courseItem(st, req, st.byField("courses", "id", id)));
        }
        return out;
    }

    /** A course as the list beans read it (CommonShopItem, CourseItem). */
    static Map<String, Object> courseItem(State st, StubServer.Request req, Map<String, Object> c) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", State.asInt(c.get("id")));
        item.put("title", c.get("title"));
        item.put("subtitle", c.get("subtitle"));
        item.put("course_type", State.asInt(c.get("course_type")));
        item.put("course_cover", c.getOrDefault("course_cover", ""));
        item.put("classify_id", State.asInt(c.get("classify_id")));
        item.put("classify_name", c.get("classify_name"));
        item.put("price", State.asInt(c.get("price")));
        item.put("vip_price", State.asInt(c.get("vip_price")));
        item.put("underlined_price", State.asInt(c.get("underlined_price")));
        item.put("sales_num", String.valueOf(State.asInt(c.get("sales_num"))));
        item.put("created_at", String.valueOf(State.asInt(c.get("created_at"))));
        int offDays = State.asInt(c.get("off_line_time_days"));
        item.put("off_line_time", offDays > 0 ? dayStart(offDays) : 0);
        item.put("teacher_name", teacherNames(st, c));
        item.put("period_num", st.filter("chapters", l -> State.same(l.get("course_id"), c.get("id"))).size());
        return item;
    }

    static Map<String, Object> bookItem(State st, StubServer.Request req, Map<String, Object> b) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", State.asInt(b.get("id")));
        item.put("title", b.get("name"));
        item.put("course_type", 0);
        item.put("course_cover", b.getOrDefault("img", ""));
        item.put("press", b.get("press"));
        item.put("price", State.asInt(b.get("price")));
        item.put("underlined_price", State.asInt(b.get("underlined_price")));
        item.put("sales_num", State.asInt(b.get("sales_num")));
        return item;
    }

    private static Map<String, Object> calendarDay(State st, StubServer.Request req, Map<String, Object> user, Map<String, Object> c, long time) {
        LocalDate date = LocalDate.ofEpochDay(LocalDate.now().toEpochDay() + State.asInt(c.get("day")));
        Map<String, Object> day = new LinkedHashMap<>();
        day.put("id", State.asInt(c.get("id")));
        day.put("calendar_time", time);
        day.put("calendar_month", date.getYear() + "年" + date.getMonthValue() + "月");
        day.put("calendar_date", String.valueOf(date.getDayOfMonth()));
        day.put("calendar_img", c.getOrDefault("calendar_img", ""));
        day.put("fonts", c.get("fonts"));
        day.put("audio", url(req, c.get("audio")));
        day.put("has_read", user != null && st.find("calendar_reads", r -> State.same(r.get("uid"), user.get("uid"))
                && State.same(r.get("calendar_id"), c.get("id"))) != null ? 1 : 0);
        return day;
    }

    private static Map<String, Object> reading(State st, StubServer.Request req, Object uid, Map<String, Object> r) {
        Map<String, Object> reading = new LinkedHashMap<>();
        reading.put("id", State.asInt(r.get("id")));
        reading.put("avatar", r.getOrDefault("avatar", ""));
        reading.put("user_nickname", r.get("user_nickname"));
        reading.put("created_at", r.get("created_at"));
        reading.put("user_audio", url(req, r.get("path")));
        reading.put("user_audio_time", State.asInt(r.get("play_time")));
        reading.put("like_num", st.filter("read_likes", l -> State.same(l.get("read_id"), r.get("id"))).size());
        reading.put("my_like", uid != null && st.find("read_likes", l -> State.same(l.get("read_id"), r.get("id"))
                && State.same(l.get("uid"), uid)) != null ? 1 : 0);
        return reading;
    }

    /**
     * The room code of a lesson for the user; its token is registered in "video_tokens", where the
     * player's endpoints (VideoEndpoints) check it, for the lesson's video or replay room.
     */
    private static Map<String, Object> roomCode(StubServer s, Map<String, Object> user, Map<String, Object> lesson) throws java.io.IOException {
        State st = s.state;
        Object id = lesson.get("id");
        Map<String, Object> code = new LinkedHashMap<>();
        code.put("type", String.valueOf(lesson.getOrDefault("type", "2")));
        // a recorded lesson is a video ("shipin"), a live one is on air ("zhibo") or a replay ("huifang")
        code.put("sub_type", !lesson.containsKey("start_day") ? "shipin" : playType(lesson) == 4 ? "huifang" : "zhibo");
        code.put("room_id", String.valueOf(lesson.getOrDefault("room_id", String.valueOf(State.asInt(id)))));
        code.put("video_id", String.valueOf(lesson.get("video_id")));
        code.put("token", "tk" + State.asInt(id) + "u" + State.asInt(user.get("uid")));
        code.put("total_size", VideoEndpoints.downloadSize(s, lesson, code.get("sub_type")));
        code.put("course_chapter_id", String.valueOf(State.asInt(id)));
        code.put("student_code", "s" + State.asInt(user.get("uid")));
        Map<String, Object> grant = new LinkedHashMap<>();
        grant.put("token", code.get("token"));
        if (lesson.containsKey("room_id")) {
            grant.put("room_id", State.asInt(lesson.get("room_id")));
        } else {
            grant.put("video_id", State.asInt(lesson.get("video_id")));
        }
        if (st.find("video_tokens", t -> t.equals(grant)) == null) {
            st.list("video_tokens").add(grant);
        }
        return code;
    }

    // ---- helpers ----

    private static boolean inClassify(State st, Map<String, Object> course, int classify) {
        Object id = course.get("classify_id");
        while (id != null && State.asInt(id) != 0) {
            if (State.asInt(id) == classify) {
                return true;
            }
            Map<String, Object> c = st.byField("course_classifies", "id", id);
            id = c == null ? null : c.get("parent_id");
        }
        return false;
    }

    private static String teacherNames(State st, Map<String, Object> course) {
        StringBuilder names = new StringBuilder();
        for (int t : ints(course.get("teacher_ids"))) {
            Map<String, Object> teacher = st.byField("teachers", "id", t);
            if (teacher != null) {
                names.append(names.length() > 0 ? "、" : "").append(teacher.get("name"));
            }
        }
        return names.toString();
    }

    private static Map<String, Object> firstTeacher(State st, Map<String, Object> course) {
        List<Integer> ids = ints(course.get("teacher_ids"));
        Map<String, Object> t = ids.isEmpty() ? null : st.byField("teachers", "id", ids.get(0));
        return t == null ? new LinkedHashMap<>() : t;
    }

    /** Epoch seconds of the start of the day so many days from today (local time). */
    static long dayStart(int days) {
        return LocalDate.now().plusDays(days).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    private static String hhmm(long seconds) {
        return new java.text.SimpleDateFormat("MM.dd HH:mm").format(new java.util.Date(seconds * 1000));
    }

    private static String sizeText(long bytes) {
        return bytes < 1024 ? bytes + "B" : bytes < 1024 * 1024 ? String.format("%.2fKB", bytes / 1024.0) : String.format("%.2fMB", bytes / 1048576.0);
    }

    private static String url(StubServer.Request req, Object path) {
        String p = path == null ? "" : path.toString();
        if (p.isEmpty() || p.startsWith("http")) {
            return p;
        }
        return "http://" + req.header("host") + "/" + p;
    }

    private static List<Integer> ints(Object list) {
        List<Integer> out = new ArrayList<>();
        if (list instanceof List) {
            for (Object o : (List<?>) list) {
                if (o instanceof Number || o instanceof String) {
                    out.add(State.asInt(o));
                }
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> listOf(Object list) {
        return list instanceof List ? (List<Map<String, Object>>) list : new ArrayList<>();
    }

    private static <T> List<T> slice(List<T> all, int page, int limit) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * limit);
        int to = Math.min(all.size(), from + limit);
        return from < to ? new ArrayList<>(all.subList(from, to)) : new ArrayList<>();
    }

    /** A copy with integral numbers as longs, so the app's String fields read "12", not "12.0". */
    @SuppressWarnings("unchecked")
    static Map<String, Object> clean(Map<String, Object> map) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            out.put(e.getKey(), cleanValue(e.getValue()));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Object cleanValue(Object v) {
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) {
            return ((Double) v).longValue();
        }
        if (v instanceof Map) {
            return clean((Map<String, Object>) v);
        }
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) v) {
                out.add(cleanValue(o));
            }
            return out;
        }
        return v;
    }

    private static List<Map<String, Object>> cleanAll(List<Map<String, Object>> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : list) {
            out.add(clean(m));
        }
        return out;
    }

    /** A list answer in the shape of the app's ListItemResult: data.list. */
    private static Map<String, Object> itemList(List<Map<String, Object>> items) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", items);
        data.put("total", items.size());
        return StubServer.ok(data);
    }

    /**
     * A page in the shape of the app's DataListResult: the page's items in data.list (a version of
     * that class read them from data.data, so they stand there too), with the page number and
     * total.
     */
    private static Map<String, Object> dataList(List<Map<String, Object>> items, int page, int limit) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", slice(items, page, limit));
        data.put("data", slice(items, page, limit));
        data.put("total", items.size());
        data.put("current_page", page);
        return StubServer.ok(data);
    }

    private static StubServer.Raw html(String body) {
        return new StubServer.Raw(200, "text/html; charset=utf-8",
                ("<html><body>" + body + "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** A page with a title (the web screen shows it in its bar). */
    private static StubServer.Raw page(String title, String body) {
        return new StubServer.Raw(200, "text/html; charset=utf-8", ("<html><head><title>" + title + "</title></head><body>" + body
                + "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static String esc(Object text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
