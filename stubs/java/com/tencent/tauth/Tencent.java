/*
 * Stand-in for the Tencent QQ open SDK's com.tencent.tauth.Tencent (qqopensdk), which is not
 * served here. It is a sign-in and share service that hands work to the QQ app, so this is a plain
 * stand-in: it keeps what it is given (app id, context, file-provider authority, the last share's
 * parameters and listener) and contacts nothing. No listener is called here; the QQ app's answer
 * would come from outside the app.
 * Used by BaseApp and WelcomeActivity (setIsPermissionGranted, createInstance) and by a QQ share
 * (shareToQzone).
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {

    private static boolean permissionGranted;
    private static Tencent instance;

    private final String appId;
    private final Context context;
    private final String authorities;

    private Activity shareActivity;
    private Bundle shareParams;
    private IUiListener shareListener;

    private Tencent(String appId, Context context, String authorities) {
        this.appId = appId;
        this.context = context;
        this.authorities = authorities;
    }

    /** Records the user's consent to the SDK's data use. */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    /** Returns the instance for this app id, creating it on the first call or when the id changes. */
    public static synchronized Tencent createInstance(String appId, Context context, String authorities) {
        if (instance == null || !appId.equals(instance.appId)) {
            instance = new Tencent(appId, context.getApplicationContext(), authorities);
        }
        return instance;
    }

    /** Keeps the share; nothing is sent. */
    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        shareActivity = activity;
        shareParams = params;
        shareListener = listener;
    }
}
