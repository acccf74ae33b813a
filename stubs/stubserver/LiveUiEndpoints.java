/*
 * Part of the stand-in API server (see StubServer): the endpoint of the live class screens
 * (com.baijiayun.live.ui.toolbox.comment.CommentApi) — a signed-in user's score and comment on a
 * lesson's chapter, kept in the state list "period_comments".
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class LiveUiEndpoints {

    private LiveUiEndpoints() {
    }

    static void register(StubServer s) {
        State st = s.state;
        s.on("POST", "api/app/period/comment", req -> {
            Map<String, Object> user = req.user(st);
            if (user == null) {
                return StubServer.fail(202, "请先登录");
            }
            String chapterId = req.param("chapter_id", "");
            String content = req.param("content", "").trim();
            int score = req.intParam("score", 0);
            if (chapterId.isEmpty()) {
                return StubServer.fail(201, "没有课节");
            }
            if (content.isEmpty()) {
                return StubServer.fail(201, "请填写评论");
            }
            if (score < 1 || score > 11) {
                return StubServer.fail(201, "分数不对");
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", String.valueOf(st.nextId("period_comments")));
            c.put("chapter_id", chapterId);
            c.put("user_id", String.valueOf(State.asInt(user.get("uid"))));
            c.put("score", score);
            c.put("content", content);
            st.list("period_comments").add(c);
            return StubServer.ok(null);
        });
    }
}
