package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's backend (and for the WeChat OAuth and Qiniu upload hosts it talks to):
 * an in-process HTTP server on 127.0.0.1 that does the work of every ApiService endpoint over
 * small data sets (stubs/server/data). start() runs it once per class loader and answers its base
 * URL; the static hooks below are what only a test may do (read the captcha and SMS code it
 * issued, register an activation or WeChat code, mark an order paid).
 */
public final class BackendStub {

    static final Gson GSON = new Gson();

    private static BackendStub running;

    private static final int OPEN = 0, API = 1, MEMBER = 2;

    interface Route {
        Reply handle(Call call) throws IOException;
    }

    private static final class Endpoint {
        final int access;
        final Route route;

        Endpoint(int access, Route route) {
            this.access = access;
            this.route = route;
        }
    }

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final HttpServer server;
    final String baseUrl;
    final Accounts accounts = new Accounts();
    final QuestionBank bank;
    final Catalog catalog;
    final Shop shop;
    final Records records;
    final Uploads uploads = new Uploads();

    private BackendStub(File dataDir) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.getInteger("stub.port", 0)), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        String catalogText = new String(Files.readAllBytes(new File(dataDir, "catalog.json").toPath()), StandardCharsets.UTF_8);
        catalog = new Catalog(GSON.fromJson(catalogText.replace("{base}", baseUrl), JsonObject.class));
        bank = new QuestionBank(GSON.fromJson(new String(Files.readAllBytes(new File(dataDir, "questions.json").toPath()),
                StandardCharsets.UTF_8), JsonObject.class), baseUrl);
        shop = new Shop(catalog);
        records = new Records(catalog);
        routes();
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        }));
        // The server's dispatcher thread takes the daemon flag of the thread that starts it, so
        // the stand-in never keeps the JVM alive.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void routes() {
        open("GET login/imgs", accounts::captcha);
        api("POST login/getMessageCode", accounts::sendSmsCode);
        api("POST login/loginMsgAccount", accounts::loginBySmsCode);
        api("POST login/oneClickLogin", accounts::oneClickLogin);
        api("POST login/newWechatSignInUser", accounts::signInWithWechat);
        member("POST login/getUserInfo", accounts::myInfo);
        member("POST login/updateUser", accounts::updateUser);
        member("POST login/logoutUser", accounts::logout);
        open("GET sns/oauth2/access_token", accounts::wechatAccessToken);
        open("GET sns/userinfo", accounts::wechatUserInfo);

        api("GET public/getAppVersionConfig", catalog::appVersion);
        api("GET public/getLimitSetting", catalog::limitSetting);
        api("GET public/getDouyinInfo", catalog::douyin);
        api("GET public/getTwocCatalog", catalog::subjects);
        api("GET contactWay/getContactWay", catalog::contactWays);
        api("GET bannerLink/bannerOrAd", catalog::banners);
        api("GET product/getTheoryProduct", catalog::vipProducts);
        api("GET product/getTheoryVideoProduct", catalog::theoryVideoProducts);
        api("GET product/getOperationVideoList", catalog::operationProduct);
        api("GET product/addOperationVideoStudyNum", catalog::addStudyNum);
        api("GET product/getTheoryVideoList", catalog::courses);
        api("GET questionBank/getQuestionSkill", c -> catalog.skills(c, bank));
        api("GET questionBank/getQuestionSkillVideo", catalog::skillVideo);
        api("GET questionBank/getQuestionPointVideo", catalog::pointVideo);
        api("GET questionBank/getProvinceQuestion", c -> catalog.provinceQuestion(c, bank));
        api("GET questionBank/getQuestionUrl", bank::questionUrl);
        open("GET questionBank/file/", bank::file);
        open("GET static/", Pictures::staticFile);

        member("GET order/getVipInfo", shop::vipInfo);
        member("POST order/createOrder", shop::createOrder);
        member("GET order/getMyOrder", shop::myOrders);
        member("GET product/activationProduct", shop::activate);

        member("POST questionBank/addCollect", records::addCollect);
        member("POST questionBank/cancelCollect", records::cancelCollect);
        member("GET questionBank/getCollectIdAndTime", records::collectList);
        member("POST questionBank/addWrongRecord", records::addWrong);
        member("POST questionBank/deleteWrongs", records::deleteWrongs);
        member("GET questionBank/getWrongIdAndTime", records::wrongList);
        member("GET questionBank/delAllError", records::deleteAllWrong);
        member("GET questionBank/getWrongAndCollect", records::counts);
        member("GET questionBank/resetRecord", records::resetRecord);
        member("POST questionBank/subject/score", records::submitScore);
        member("GET questionBank/subject/getMyscore", records::myScores);
        member("GET questionBank/subject/score", c -> records.ranking(c, accounts));
        api("GET questionBank/getAverageScore", records::averageScore);
        member("POST public/addStudyTime", records::addStudyTime);
        api("GET public/getLimitFree", records::limitFree);
        api("GET public/getCourseComment", records::comments);
        member("POST public/comment", records::postComment);
        api("POST public/feedback", records::feedback);

        api("POST qiNiu/qiniu/token", uploads::token);
        open("POST ", uploads::formUpload);
    }

    private void open(String key, Route route) {
        endpoints.put(key, new Endpoint(OPEN, route));
    }

    private void api(String key, Route route) {
        endpoints.put(key, new Endpoint(API, route));
    }

    private void member(String key, Route route) {
        endpoints.put(key, new Endpoint(MEMBER, route));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = new Call(exchange, readAll(exchange.getRequestBody()));
            synchronized (this) {
                reply = dispatch(call);
            }
        } catch (IOException | RuntimeException e) {
            reply = Reply.json(500, Collections.singletonMap("error", String.valueOf(e)));
        }
        reply.send(exchange);
    }

    private Reply dispatch(Call call) throws IOException {
        String key = call.method + " " + call.path;
        Endpoint endpoint = endpoints.get(key);
        if (endpoint == null) {
            for (Map.Entry<String, Endpoint> entry : endpoints.entrySet()) {
                if (entry.getKey().endsWith("/") && key.startsWith(entry.getKey())) {
                    endpoint = entry.getValue();
                }
            }
        }
        if (endpoint == null) {
            return Reply.json(404, Collections.singletonMap("error", "no such path: " + key));
        }
        // The backend names the user by the token header; a token it does not know (expired by a
        // logout or a newer login) is answered with status -1, which the app takes as a logout.
        if (endpoint.access != OPEN && !call.token.isEmpty()) {
            call.user = accounts.byToken(call.token);
            if (call.user == null) {
                return Reply.envelope(-1, "登录已失效，请重新登录", null);
            }
        }
        if (endpoint.access == MEMBER && call.user == null) {
            return Reply.envelope(-1, "请先登录", null);
        }
        return endpoint.route.handle(call);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Wall-clock time (java.time, which Robolectric's clock does not replace). */
    static long millis() {
        return Instant.now().toEpochMilli();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Starts the stand-in (once; later calls answer the same server) and sets the app's address
     * properties app.baseUrl, app.oauthUrl, app.snsUrl and app.uploadUrl to it. Data comes from
     * the folder the property stub.dataDir names, by default stubs/server/data under the working
     * directory. It listens on the port the property stub.port names, by default a free one.
     */
    public static synchronized String start() {
        if (running == null) {
            try {
                running = new BackendStub(new File(System.getProperty("stub.dataDir", "stubs/server/data")));
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
            System.setProperty("app.baseUrl", running.baseUrl);
            System.setProperty("app.oauthUrl", oauthUrl());
            System.setProperty("app.snsUrl", snsUrl());
            System.setProperty("app.uploadUrl", uploadUrl());
        }
        return running.baseUrl;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    private static BackendStub get() {
        if (running == null) {
            throw new IllegalStateException("BackendStub.start() first");
        }
        return running;
    }

    public static String baseUrl() {
        return get().baseUrl;
    }

    /** The prefix the app's "access_token..." request goes to (UrlConfig.oauthUrl). */
    public static String oauthUrl() {
        return get().baseUrl + "sns/oauth2/";
    }

    /** The prefix the app's "userinfo..." request goes to (UrlConfig.snsUrl). */
    public static String snsUrl() {
        return get().baseUrl + "sns/";
    }

    /** The Qiniu upload host (UrlConfig.uploadUrl): the form upload is a POST to its root. */
    public static String uploadUrl() {
        String base = get().baseUrl;
        return base.substring(0, base.length() - 1);
    }

    /** The text of the captcha drawn for login/imgs?time=time, null if none is pending. */
    public static String captchaFor(String time) {
        BackendStub stub = get();
        synchronized (stub) {
            return stub.accounts.captchas.get(time);
        }
    }

    /** The last SMS code sent to phone (what the user would read on the phone). */
    public static String smsCodeFor(String phone) {
        BackendStub stub = get();
        synchronized (stub) {
            return stub.accounts.lastSmsCode.get(phone);
        }
    }

    /** Lets WeChat answer the authorization code with this user (one use). */
    public static void registerWechatCode(String code, String openid, String unionid, String nickname, String headimgurl) {
        BackendStub stub = get();
        synchronized (stub) {
            stub.accounts.registerWechatCode(code, openid, unionid, nickname, headimgurl);
        }
    }

    /** Makes an activation code known: it grants vipType at level for validityDays (one use). */
    public static void registerActivationCode(String code, int level, int vipType, int validityDays) {
        BackendStub stub = get();
        synchronized (stub) {
            stub.shop.registerActivationCode(code, level, vipType, validityDays);
        }
    }

    /** The payment of an order arrives: the order is paid and its membership granted. */
    public static void markPaid(String orderId) {
        BackendStub stub = get();
        synchronized (stub) {
            stub.shop.markPaid(Long.parseLong(orderId));
        }
    }

    /** The bytes a form upload stored under key, null if none. */
    public static byte[] uploadedFile(String key) {
        BackendStub stub = get();
        synchronized (stub) {
            return stub.uploads.files.get(key);
        }
    }
}
