package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.sqlite.SQLiteDataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the app's backend: the question-bank download. getQuestionUrl answers where the
 * bank of a province and level lies on this server; that file is a SQLite database in the app's
 * cache schema (table "questions" as BaseQuestionBeanDao creates it, user_version 3, the
 * version of Version3DaoMaster), written with sqlite-jdbc from data/questions.json.
 */
final class QuestionBank {

    /** The table as greendao/BaseQuestionBeanDao.createTable makes it. */
    private static final String CREATE_TABLE = "CREATE TABLE \"questions\" (\"id\" INTEGER PRIMARY KEY ,"
            + "\"proviceId\" INTEGER NOT NULL ,\"level\" INTEGER NOT NULL ,\"titleType\" INTEGER NOT NULL ,"
            + "\"type\" INTEGER NOT NULL ,\"title\" TEXT,\"selection\" TEXT,\"answer\" TEXT,\"explainEasy\" TEXT,"
            + "\"explainDetail\" TEXT,\"simplifyTitle\" INTEGER NOT NULL ,\"secretNum\" INTEGER NOT NULL ,"
            + "\"skillId\" TEXT,\"skillContent\" TEXT,\"sort\" INTEGER NOT NULL ,\"isCommon\" INTEGER NOT NULL );";

    private static final String[] COLUMNS = {"id", "proviceId", "level", "titleType", "type", "title", "selection", "answer",
            "explainEasy", "explainDetail", "simplifyTitle", "secretNum", "skillId", "skillContent", "sort", "isCommon"};

    private final int version;
    private final List<JsonObject> questions = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final String baseUrl;

    QuestionBank(JsonObject data, String baseUrl) {
        this.version = data.get("version").getAsInt();
        for (JsonElement question : data.getAsJsonArray("questions")) {
            questions.add(question.getAsJsonObject());
        }
        this.baseUrl = baseUrl;
    }

    List<JsonObject> of(int province, int level) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject question : questions) {
            if (question.get("proviceId").getAsInt() == province && question.get("level").getAsInt() == level) {
                found.add(question);
            }
        }
        return found;
    }

    int countSkills(int province, int level, List<String> skillIds) {
        int count = 0;
        for (JsonObject question : of(province, level)) {
            count += skillIds.contains(Call.text(question, "skillId")) ? 1 : 0;
        }
        return count;
    }

    /** {level, proviceId, version}: DownloadTikuRBean {url, size, version, proviceId, level}. */
    Reply questionUrl(Call call) throws IOException {
        int province = call.num("proviceId", -1), level = call.num("level", -1);
        if (of(province, level).isEmpty()) {
            return Reply.fail("该地区暂无此科目题库");
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("url", baseUrl + "questionBank/file/" + province + "_" + level + ".db");
        info.put("size", String.format(Locale.ROOT, "%.2fM", bytes(province, level).length / 1048576.0));
        info.put("version", version);
        info.put("proviceId", province);
        info.put("level", level);
        return Reply.ok(info);
    }

    /** GET questionBank/file/{proviceId}_{level}.db */
    Reply file(Call call) throws IOException {
        String name = call.path.substring(call.path.lastIndexOf('/') + 1).replace(".db", "");
        String[] parts = name.split("_");
        int province = (int) Call.number(parts[0], -1), level = parts.length > 1 ? (int) Call.number(parts[1], -1) : -1;
        if (of(province, level).isEmpty()) {
            return Reply.json(404, java.util.Collections.singletonMap("error", "no bank " + name));
        }
        return Reply.bytes("application/octet-stream", bytes(province, level));
    }

    private byte[] bytes(int province, int level) throws IOException {
        String key = province + "_" + level;
        if (!files.containsKey(key)) {
            files.put(key, write(of(province, level)));
        }
        return files.get(key);
    }

    private static byte[] write(List<JsonObject> rows) throws IOException {
        File file = File.createTempFile("bank", ".db");
        Files.delete(file.toPath());
        SQLiteDataSource source = new SQLiteDataSource();
        source.setUrl("jdbc:sqlite:" + file.getAbsolutePath());
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < COLUMNS.length; i++) {
            marks.append(i == 0 ? "?" : ",?");
        }
        try (Connection connection = source.getConnection(); Statement statement = connection.createStatement()) {
            statement.execute(CREATE_TABLE);
            connection.setAutoCommit(false);
            try (PreparedStatement insert = connection.prepareStatement("INSERT INTO \"questions\" (\""
                    + String.join("\",\"", COLUMNS) + "\") VALUES (" + marks + ")")) {
                for (JsonObject row : rows) {
                    for (int i = 0; i < COLUMNS.length; i++) {
                        JsonElement value = row.get(COLUMNS[i]);
                        if (value == null || value.isJsonNull()) {
                            insert.setObject(i + 1, null);
                        } else if (value.isJsonArray()) {
                            insert.setString(i + 1, value.toString());
                        } else if (value.getAsJsonPrimitive().isNumber()) {
                            insert.setLong(i + 1, value.getAsLong());
                        } else {
                            insert.setString(i + 1, value.getAsString());
                        }
                    }
                    insert.addBatch();
                }
                insert.executeBatch();
            }
            connection.commit();
            connection.setAutoCommit(true);
            statement.execute("PRAGMA user_version = 3");
        } catch (SQLException e) {
            throw new IOException("bank file not written", e);
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        Files.delete(file.toPath());
        return bytes;
    }
}
