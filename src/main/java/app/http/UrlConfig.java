package app.http;

/**
 * The hosts the app talks to. Each can be set by a system property (-Dapp.baseUrl,
 * -Dapp.oauthUrl, -Dapp.snsUrl, -Dapp.uploadUrl), so that tests and the local run point them
 * at the backend stand-in on this machine; they must be set before ApiClient is first used.
 */
public class UrlConfig {

    /**
     * The backend, base of every ApiService path (ends with "/").
     */
    public static String baseUrl = System.getProperty("app.baseUrl", "https://api.example/");

    /**
     * WeChat OAuth: the "access_token..." request is sent to this prefix.
     */
    public static String oauthUrl = System.getProperty("app.oauthUrl", "https://api.weixin.qq.com/sns/oauth2/");

    /**
     * WeChat user info: the "userinfo..." request is sent to this prefix.
     */
    public static String snsUrl = System.getProperty("app.snsUrl", "https://api.weixin.qq.com/sns/");

    /**
     * The Qiniu upload host that QiniuUploader posts the form upload to.
     */
    public static String uploadUrl = System.getProperty("app.uploadUrl", "https://upload.qiniup.com");
}
