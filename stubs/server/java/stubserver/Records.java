package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app's backend: what each user leaves behind. Collected and wrong questions
 * (per level and province), exam scores with the summary and the ranking computed from them,
 * study time, today's use of the free quota, course comments and feedback.
 */
final class Records {

    /** A collected or wrong question: ExamCollectAndErrorInfoBean {id, createTime} when listed. */
    private static final class Mark {
        long id;
        int level;
        int province;
        String createTime;
    }

    private static final class Score {
        Accounts.User user;
        int level;
        int province;
        int score;
        long seconds;
        String time;
    }

    private final Catalog catalog;
    private final Map<Accounts.User, Map<Long, Mark>> collects = new HashMap<>();
    private final Map<Accounts.User, Map<Long, Mark>> wrongs = new HashMap<>();
    private final List<Score> scores = new ArrayList<>();
    private final Map<String, long[]> studyMillis = new HashMap<>();
    private final Map<String, int[]> freeUsed = new HashMap<>();
    private final List<JsonObject> comments = new ArrayList<>();
    final List<Map<String, String>> feedback = new ArrayList<>();

    Records(Catalog catalog) {
        this.catalog = catalog;
        for (JsonElement comment : catalog.data.getAsJsonArray("comments")) {
            comments.add(comment.getAsJsonObject());
        }
    }

    private static Map<Long, Mark> of(Map<Accounts.User, Map<Long, Mark>> marks, Accounts.User user) {
        Map<Long, Mark> mine = marks.get(user);
        if (mine == null) {
            mine = new LinkedHashMap<>();
            marks.put(user, mine);
        }
        return mine;
    }

    /** [{id, createTime, proviceId, level}] */
    private static void add(Map<Long, Mark> mine, Iterable<JsonElement> items) {
        for (JsonElement element : items) {
            Mark mark = new Mark();
            mark.id = element.getAsJsonObject().get("id").getAsLong();
            mark.level = (int) Call.number(Call.text(element, "level"), 0);
            mark.province = (int) Call.number(Call.text(element, "proviceId"), 0);
            mark.createTime = Call.text(element, "createTime").isEmpty() ? BackendStub.now() : Call.text(element, "createTime");
            mine.put(mark.id, mark);
        }
    }

    /** [id, ...] */
    private static void remove(Map<Long, Mark> mine, Iterable<JsonElement> ids) {
        for (JsonElement id : ids) {
            mine.remove(id.getAsLong());
        }
    }

    /** {pageNo, pageSize, level, proviceId} */
    private static Reply list(Map<Long, Mark> mine, Call call) {
        List<Map<String, Object>> page = new ArrayList<>();
        int size = call.num("pageSize", 1000), skip = (call.num("pageNo", 1) - 1) * size, index = 0;
        for (Mark mark : mine.values()) {
            if (mark.level == call.num("level", -1) && mark.province == call.num("proviceId", -1) && index++ >= skip && page.size() < size) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", mark.id);
                item.put("createTime", mark.createTime);
                page.add(item);
            }
        }
        return Reply.ok(page);
    }

    private static int count(Map<Long, Mark> mine, int level, int province) {
        int count = 0;
        for (Mark mark : mine.values()) {
            count += mark.level == level && (province < 0 || mark.province == province) ? 1 : 0;
        }
        return count;
    }

    private static void clear(Map<Long, Mark> mine, int level) {
        mine.values().removeIf(mark -> mark.level == level);
    }

    Reply addCollect(Call call) {
        add(of(collects, call.user), call.jsonArray(null));
        return Reply.ok("收藏成功", null);
    }

    Reply cancelCollect(Call call) {
        remove(of(collects, call.user), call.jsonArray(null));
        return Reply.ok("已取消收藏", null);
    }

    Reply collectList(Call call) {
        return list(of(collects, call.user), call);
    }

    /** {"questions": [{id, createTime, proviceId, level}]} */
    Reply addWrong(Call call) {
        add(of(wrongs, call.user), call.jsonArray("questions"));
        return Reply.ok(null);
    }

    Reply deleteWrongs(Call call) {
        remove(of(wrongs, call.user), call.jsonArray(null));
        return Reply.ok("移除成功", null);
    }

    Reply wrongList(Call call) {
        return list(of(wrongs, call.user), call);
    }

    /** {level} */
    Reply deleteAllWrong(Call call) {
        clear(of(wrongs, call.user), call.num("level", -1));
        return Reply.ok("已清空错题", null);
    }

    /** {level}: joining the exam starts the level's collected and wrong records afresh. */
    Reply resetRecord(Call call) {
        clear(of(wrongs, call.user), call.num("level", -1));
        clear(of(collects, call.user), call.num("level", -1));
        return Reply.ok("参加成功", null);
    }

    /** {level, proviceId}: CollectAndErrorRNum. */
    Reply counts(Call call) {
        Map<String, Object> counts = new LinkedHashMap<>();
        counts.put("collectNum", count(of(collects, call.user), call.num("level", -1), call.num("proviceId", -1)));
        counts.put("wrongNum", count(of(wrongs, call.user), call.num("level", -1), call.num("proviceId", -1)));
        return Reply.ok(counts);
    }

    /** {level, proviceId, score, time (seconds used)} */
    Reply submitScore(Call call) {
        Score score = new Score();
        score.user = call.user;
        score.level = call.num("level", -1);
        score.province = call.num("proviceId", -1);
        score.score = call.num("score", 0);
        score.seconds = Call.number(call.str("time"), 0);
        score.time = BackendStub.now();
        scores.add(score);
        return Reply.ok("提交成功", null);
    }

    private List<Score> scoresOf(Accounts.User user, Call call) {
        List<Score> found = new ArrayList<>();
        for (Score score : scores) {
            if ((user == null || score.user == user) && score.level == call.num("level", -1) && score.province == call.num("proviceId", -1)) {
                found.add(score);
            }
        }
        return found;
    }

    private static String duration(long seconds) {
        return seconds / 60 + "分" + seconds % 60 + "秒";
    }

    /** {level, proviceId}: MinChengjiBean (times in minutes, a pass is 60 or more). */
    Reply myScores(Call call) {
        List<Score> mine = scoresOf(call.user, call);
        int sum = 0, best = 0, good = 0;
        List<Integer> scoreList = new ArrayList<>();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Score score : mine) {
            sum += score.score;
            best = Math.max(best, score.score);
            good += score.score >= 60 ? 1 : 0;
            scoreList.add(score.score);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("date", score.time.substring(0, 10));
            row.put("score", String.valueOf(score.score));
            row.put("tag", score.score >= 60 ? "合格" : "不合格");
            row.put("time", duration(score.seconds));
            rows.add(0, row);
        }
        long[] study = studyMillis.get(call.user.id + "|" + call.num("level", -1));
        long questionMinutes = study == null ? 0 : study[0] / 60000, videoMinutes = study == null ? 0 : study[1] / 60000;
        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("totalTime", questionMinutes + videoMinutes);
        summary.put("videoTime", videoMinutes);
        summary.put("questionTime", questionMinutes);
        summary.put("avrageScore", mine.isEmpty() ? 0 : Math.round((float) sum / mine.size()));
        summary.put("goodCount", good);
        summary.put("bestScore", best);
        summary.put("wrongCount", count(of(wrongs, call.user), call.num("level", -1), call.num("proviceId", -1)));
        summary.put("examCount", mine.size());
        summary.put("scoreList", scoreList);
        summary.put("mySubjectExamScores", rows);
        return Reply.ok(summary);
    }

    /** {level, proviceId}: ChengjiSortBean, each user by the best score (then the shortest time). */
    Reply ranking(Call call, Accounts accounts) {
        Map<Accounts.User, Score> best = new LinkedHashMap<>();
        for (Score score : scoresOf(null, call)) {
            Score held = best.get(score.user);
            if (held == null || score.score > held.score || (score.score == held.score && score.seconds < held.seconds)) {
                best.put(score.user, score);
            }
        }
        List<Score> order = new ArrayList<>(best.values());
        order.sort((a, b) -> a.score != b.score ? b.score - a.score : Long.compare(a.seconds, b.seconds));
        List<Map<String, Object>> rank = new ArrayList<>();
        for (Score score : order.subList(0, Math.min(20, order.size()))) {
            rank.add(entry(score.user, score));
        }
        Score mine = best.get(call.user);
        Map<String, Object> sort = entry(call.user, mine);
        sort.put("rank", mine == null ? 0 : order.indexOf(mine) + 1);
        sort.put("scoreRank", rank);
        return Reply.ok(sort);
    }

    private static Map<String, Object> entry(Accounts.User user, Score score) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("userImg", user.userImg);
        entry.put("userName", user.name);
        entry.put("time", score == null ? "" : duration(score.seconds));
        entry.put("score", score == null ? "" : String.valueOf(score.score));
        return entry;
    }

    /** {level, proviceId}: the average of every score submitted there, as text. */
    Reply averageScore(Call call) {
        List<Score> all = scoresOf(null, call);
        int sum = 0;
        for (Score score : all) {
            sum += score.score;
        }
        return Reply.ok(String.valueOf(all.isEmpty() ? 0 : Math.round((float) sum / all.size())));
    }

    /** {level, questionTime, videoTime} in milliseconds, added up. */
    Reply addStudyTime(Call call) {
        String key = call.user.id + "|" + call.num("level", -1);
        long[] study = studyMillis.get(key);
        if (study == null) {
            study = new long[2];
            studyMillis.put(key, study);
        }
        study[0] += Call.number(call.str("questionTime"), 0);
        study[1] += Call.number(call.str("videoTime"), 0);
        return Reply.ok(null);
    }

    /** {level, simpleNum, questionNum, lazyNum, specialNum}: today's use is added; LimitRBean answers what is left. */
    Reply limitFree(Call call) {
        String key = (call.user == null ? "guest" : String.valueOf(call.user.id)) + "|" + call.num("level", -1) + "|" + LocalDate.now();
        int[] used = freeUsed.get(key);
        if (used == null) {
            used = new int[4];
            freeUsed.put(key, used);
        }
        String[] sent = {"simpleNum", "questionNum", "lazyNum", "specialNum"};
        String[] totals = {"simpleTotal", "questionTotal", "lazyTotal", "specialTotal"};
        JsonObject limits = catalog.data.getAsJsonObject("freeLimits");
        Map<String, Object> left = new LinkedHashMap<>();
        for (int i = 0; i < 4; i++) {
            used[i] += Math.max(0, call.num(sent[i], 0));
            left.put(totals[i], Math.max(0, limits.get(totals[i]).getAsInt() - used[i]));
        }
        return Reply.ok(left);
    }

    /** {pid, level, num (page from 1), mSize}: DetailPingjiaBean {data: [...]}, newest first. */
    Reply comments(Call call) {
        List<JsonObject> page = new ArrayList<>();
        int size = call.num("mSize", 10), skip = (call.num("num", 1) - 1) * size, index = 0;
        for (JsonObject comment : comments) {
            if (Call.text(comment, "pid").equals(call.str("pid")) && index++ >= skip && page.size() < size) {
                page.add(comment);
            }
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("data", page);
        return Reply.ok(bean);
    }

    /** {content, evaluate, pid, level} */
    Reply postComment(Call call) {
        if (call.str("content").trim().isEmpty()) {
            return Reply.fail("请输入评价内容");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("pid", call.str("pid"));
        comment.addProperty("userPic", call.user.userImg);
        comment.addProperty("userName", call.user.name);
        comment.addProperty("evaluate", call.str("evaluate"));
        comment.addProperty("createTime", BackendStub.now());
        comment.addProperty("content", call.str("content"));
        comments.add(0, comment);
        return Reply.ok("评价成功", null);
    }

    /** {appType, content, imgs ("#"-joined upload keys), level, type, [titleId], [userPhone]} */
    Reply feedback(Call call) {
        if (call.str("content").trim().isEmpty()) {
            return Reply.fail("请填写反馈内容");
        }
        Map<String, String> item = new LinkedHashMap<>();
        for (String name : new String[]{"content", "imgs", "level", "type", "titleId", "userPhone"}) {
            item.put(name, call.str(name));
        }
        item.put("user", call.user == null ? "" : call.user.phone);
        item.put("createTime", BackendStub.now());
        feedback.add(item);
        return Reply.ok("提交成功，感谢您的反馈", null);
    }
}
