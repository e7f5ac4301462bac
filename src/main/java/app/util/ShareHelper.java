package app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.Tencent;
import com.zenreria.app.xiaofangproject.base.BaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Shares the app: a link to a WeChat chat, a link to QQ's Qzone, a poster image, and the mini
 * program card. WeChat goes through BaseApp.getWxApi(), QQ through BaseApp.getSdkHelper().
 */
public class ShareHelper {

    /**
     * Original id of the mini program the "look" share opens (a placeholder, like BaseApp's ids).
     */
    private static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";

    /**
     * The link (title, description) to a WeChat chat.
     */
    public static void shareWechat(Activity activity, String title, String desc, String url) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = desc;
        send(message, "webpage");
    }

    /**
     * The link (title, description) to Qzone through the QQ SDK.
     */
    public static void shareQzone(Activity activity, String title, String desc, String url) {
        Bundle params = new Bundle();
        params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
        params.putString(QzoneShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, desc);
        params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, url);
        params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, new ArrayList<String>());
        Tencent tencent = BaseApp.getInstance().getSdkHelper();
        // The app takes no action on the share's outcome, so no listener is given.
        tencent.shareToQzone(activity, params, null);
    }

    /**
     * Draws the download poster (title, description, link), saves it as a PNG in the app's
     * pictures folder and sends it to a WeChat chat as an image.
     */
    public static void shareDownloadApp(Activity activity, String title, String desc, String url) {
        Bitmap poster = drawCard(title, desc, url, 750, 1334);
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir != null) {
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, "share_download_app.png"))) {
                poster.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                Logger.log("ShareHelper", "poster not saved: " + e.getMessage());
            }
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(poster));
        message.title = title;
        message.description = desc;
        message.setThumbImage(Bitmap.createScaledBitmap(poster, 75, 133, true));
        send(message, "img");
    }

    /**
     * The mini program card to a WeChat chat; WeChat versions without mini programs open url.
     */
    public static void shareDownloadLook(Activity activity, String title, String desc, String url) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = url;
        miniProgram.userName = MINI_PROGRAM_ID;
        miniProgram.path = "";
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        WXMediaMessage message = new WXMediaMessage(miniProgram);
        message.title = title;
        message.description = desc;
        message.setThumbImage(drawCard(title, desc, url, 500, 400));
        send(message, "miniProgram");
    }

    private static void send(WXMediaMessage message, String type) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        BaseApp.getInstance().getWxApi().sendReq(req);
    }

    /**
     * A white card with the title, the description and the link, each wrapped to the width.
     */
    private static Bitmap drawCard(String title, String desc, String url, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        int margin = width / 12;
        float y = height / 8f;
        y = drawText(canvas, title, width / 14f, Color.BLACK, margin, y, width - 2 * margin);
        y = drawText(canvas, desc, width / 24f, Color.DKGRAY, margin, y + margin / 2f, width - 2 * margin);
        drawText(canvas, url, width / 30f, Color.BLUE, margin, y + margin / 2f, width - 2 * margin);
        return bitmap;
    }

    private static float drawText(Canvas canvas, String text, float size, int color, int x, float y, int width) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(size);
        paint.setColor(color);
        StaticLayout layout = new StaticLayout(text == null ? "" : text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.2f, 0f, false);
        canvas.save();
        canvas.translate(x, y);
        layout.draw(canvas);
        canvas.restore();
        return y + layout.getHeight();
    }
}
