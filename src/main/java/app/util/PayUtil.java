package app.util;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zenreria.app.xiaofangproject.base.BaseApp;

/**
 * WeChat Pay for an order the backend created (pay type 1; the other types go to Alipay's
 * PayTask in BaseActivity/BaseFragment). The result comes back through wxapi.WXPayEntryActivity.
 */
public class PayUtil {

    /**
     * prepayId carries the order's WeChat pay parameters as JSON (appid, partnerid, prepayid,
     * package, noncestr, timestamp, sign).
     */
    public static void pay(Activity activity, String prepayId) {
        PayReq req = new PayReq();
        JsonObject params = JsonUtils.fromJson(prepayId, JsonObject.class);
        // Text that does not parse as a JSON object ends here: no request is sent, so no result
        // comes back.
        if (params == null) {
            return;
        }
        req.appId = value(params, "appid");
        req.partnerId = value(params, "partnerid");
        req.prepayId = value(params, "prepayid");
        req.packageValue = value(params, "package");
        req.nonceStr = value(params, "noncestr");
        req.timeStamp = value(params, "timestamp");
        req.sign = value(params, "sign");
        BaseApp.getInstance().getWxApi().sendReq(req);
    }

    private static String value(JsonObject params, String key) {
        JsonElement element = params.get(key);
        // A missing or JSON-null key leaves the field null. A number becomes its digits as text;
        // for example, 42 gives "42".
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
