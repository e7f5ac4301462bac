package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stands in for the app's backend: what it serves from its fixed data (data/catalog.json):
 * subjects, banners, products, course and skill videos, contact ways, the app version, the
 * free-mode switch and the live notice. An item with a level is served for that level only.
 */
final class Catalog {

    final JsonObject data;

    Catalog(JsonObject data) {
        this.data = data;
    }

    /** The items of list name whose fields equal the call's parameters of the same names. */
    List<JsonObject> pick(String name, Call call, String... fields) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(name)) {
            JsonObject item = element.getAsJsonObject();
            boolean match = true;
            for (String field : fields) {
                String want = call.str(field);
                String have = Call.text(item, field);
                match &= want.isEmpty() || have.isEmpty() || want.equals(have);
            }
            if (match) {
                items.add(item);
            }
        }
        return items;
    }

    /** A product of any kind by id (VIP plans, course products, operation videos). */
    JsonObject product(long id) {
        for (String name : new String[]{"vipProducts", "theoryVideoProducts", "operationProducts"}) {
            for (JsonElement element : data.getAsJsonArray(name)) {
                if (element.getAsJsonObject().get("id").getAsLong() == id) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** {appType, versionCode, systemType}: data only when a newer version is published. */
    Reply appVersion(Call call) {
        JsonObject published = data.getAsJsonObject("appVersion");
        int versionCode = call.num("versionCode", 0);
        if (versionCode >= published.get("versionCode").getAsInt()) {
            return Reply.ok("已是最新版本", null);
        }
        JsonObject update = new JsonObject();
        update.addProperty("versionName", published.get("versionName").getAsString());
        update.addProperty("versionDescription", published.get("versionDescription").getAsString());
        update.addProperty("updateType", versionCode < published.get("forcedBelow").getAsInt() ? 2 : published.get("updateType").getAsInt());
        return Reply.ok(update);
    }

    Reply limitSetting(Call call) {
        return Reply.ok(data.get("limitSetting"));
    }

    Reply douyin(Call call) {
        return Reply.ok(data.get("douyin"));
    }

    Reply subjects(Call call) {
        return Reply.ok(data.get("subjects"));
    }

    Reply contactWays(Call call) {
        return Reply.ok(pick("contactWays", call, "type"));
    }

    /** {applyType, isComputer, isIos, level, locationTypes "4" or "5,6", version}. */
    Reply banners(Call call) {
        List<String> locations = Arrays.asList(call.str("locationTypes").split(","));
        List<JsonObject> banners = new ArrayList<>();
        for (JsonObject banner : pick("banners", call, "level", "applyType")) {
            if (locations.contains(Call.text(banner, "locationType"))) {
                banners.add(banner);
            }
        }
        return Reply.ok(banners);
    }

    Reply vipProducts(Call call) {
        return Reply.ok(pick("vipProducts", call, "level"));
    }

    Reply theoryVideoProducts(Call call) {
        return Reply.ok(pick("theoryVideoProducts", call, "level"));
    }

    Reply operationProduct(Call call) {
        List<JsonObject> products = pick("operationProducts", call, "level");
        return products.isEmpty() ? Reply.fail("暂无实操课程") : Reply.ok(products.get(0));
    }

    /** {id}: one more learner of an operation video. */
    Reply addStudyNum(Call call) {
        for (JsonElement product : data.getAsJsonArray("operationProducts")) {
            for (JsonElement video : product.getAsJsonObject().getAsJsonArray("operationVideoList")) {
                JsonObject item = video.getAsJsonObject();
                if (Call.text(item, "id").equals(call.str("id"))) {
                    item.addProperty("studyNum", item.get("studyNum").getAsLong() + 1);
                    return Reply.ok(null);
                }
            }
        }
        return Reply.fail("视频不存在");
    }

    /** {courseType, level, proviceId}: the chapters with their lessons. */
    Reply courses(Call call) {
        return Reply.ok(pick("courses", call, "level", "courseType"));
    }

    /** {level, proviceId, version}: the skills, each with the number of bank questions it covers. */
    Reply skills(Call call, QuestionBank bank) {
        JsonArray skills = new JsonArray();
        for (JsonObject skill : pick("skills", call, "level")) {
            JsonObject copy = skill.deepCopy();
            copy.addProperty("totalNum", bank.countSkills(call.num("proviceId", 0), skill.get("level").getAsInt(),
                    Arrays.asList(Call.text(skill, "subSkills").split(","))));
            skills.add(copy);
        }
        return Reply.ok(skills);
    }

    /** {level, proviceId, skillId, version}. */
    Reply skillVideo(Call call) {
        for (JsonObject skill : pick("skills", call, "level")) {
            if (Call.text(skill, "id").equals(call.str("skillId"))) {
                return Reply.ok(skill);
            }
        }
        return Reply.fail("暂无该技巧视频");
    }

    /** {level, proviceId, titleType}. */
    Reply pointVideo(Call call) {
        List<JsonObject> videos = pick("pointVideos", call, "level", "titleType");
        return videos.isEmpty() ? Reply.fail("暂无该考点视频") : Reply.ok(videos.get(0));
    }

    /** {proviceId, level}: what the province offers for the level; the bank from the questions. */
    Reply provinceQuestion(Call call, QuestionBank bank) {
        List<JsonObject> rows = pick("provinceContent", call, "proviceId", "level");
        if (rows.isEmpty()) {
            return Reply.fail("该地区暂未开通");
        }
        JsonObject row = rows.get(0).deepCopy();
        row.addProperty("questionBank", bank.of(row.get("proviceId").getAsInt(), row.get("level").getAsInt()).isEmpty() ? 0 : 1);
        return Reply.ok(row);
    }
}
