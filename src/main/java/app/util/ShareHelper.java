package app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;

import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.Tencent;
import com.zenreria.app.xiaofangproject.R;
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
     * Saves the download poster as a PNG in the app's pictures folder and sends it to a WeChat
     * chat as an image.
     */
    public static void shareDownloadApp(Activity activity, String title, String desc, String url) {
        Bitmap poster = poster(activity);
        // Null when shared storage is unavailable. Saving is then skipped, and the share still
        // goes out.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir != null) {
            // The result is not checked; a folder that cannot be made shows up as the IOException
            // below.
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, "share_download_app.png"))) {
                // PNG is lossless, so the quality value of 100 has no effect.
                poster.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                // A failed save is only logged, and the image is still sent from memory.
                Logger.log("ShareHelper", "poster not saved: " + e.getMessage());
            }
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(poster));
        message.title = title;
        message.description = desc;
        // The same bitmap serves as both the image and its thumbnail.
        message.setThumbImage(poster);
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
        // The release type opens the published mini program, not a development or trial build.
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        WXMediaMessage message = new WXMediaMessage(miniProgram);
        message.title = title;
        message.description = desc;
        message.setThumbImage(poster(activity));
        send(message, "miniProgram");
    }

    private static void send(WXMediaMessage message, String type) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type plus the current milliseconds tells one share from another. WeChat returns the
        // transaction with its response.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        // WXSceneSession sends to a chat, not to Moments or Favorites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        BaseApp.getInstance().getWxApi().sendReq(req);
    }

    /**
     * The poster and thumbnail: a placeholder image.
     */
    private static Bitmap poster(Activity activity) {
        // Decoded anew on each call, so every share gets its own Bitmap.
        return BitmapFactory.decodeResource(activity.getResources(), R.drawable.share_poster);
    }
}
