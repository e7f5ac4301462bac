/*
 * Application that keeps a static reference to itself, available from getInstance only after
 * onCreate has run. onCreate initializes MMKV and ToastUtil, then the SDKs: Umeng gets a full init
 * only with privacy consent and a preInit otherwise, while Bugly, WeChat and QQ start only when
 * is_agree_privacy is true. It also loads city.json from assets and holds an in-memory
 * QuestionBean list that setQuestions refills in place.
 */
package com.zenreria.app.xiaofangproject.base;

import android.app.Application;
import android.content.res.AssetManager;

import com.zenreria.app.xiaofangproject.entity.greendao.QuestionBean;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import app.util.SpUtils;

import app.util.ToastUtil;

public class BaseApp extends Application {
    private static BaseApp instance;

    private List<QuestionBean> questions = new ArrayList<>();
    private Tencent sdkHelper;

    private IWXAPI wxApi;

    /**
     * Contents of assets/city.json, read once at startup, or empty if the asset could not be
     * opened.
     */
    private String cityJson;

    public List<QuestionBean> getQuestions() {
        return questions;
    }

    public String getEncodedConfig() {
        String value = "43Ps9W6cB0hzDcI8zARv86iSolPTgMfayX7qeyPos1cQJBAPVWumeagSBL7+SIoLoWnnZVLYmSJl75IvWS+CV+FcjZtkKuZ3j+9g9bDUaTeUgjG2woKspkILIyQ1xwyzrXB+cCQQCv0Tpr1BwRJOK8tGZGQU7c8bIAOelxyz6BhV+6/";
        return value;
    }

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        ToastUtil.init(this);
        initUmeng();
        initCrashReport();
        cityJson = readAssetText("city.json");
    }

    private void initCrashReport() {
        // Without consent, Bugly and the WeChat and QQ setup are skipped for this launch; nothing
        // in this class starts them later.
        if (SpUtils.getBoolean("is_agree_privacy", false)) {
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
            initWxAndPush();
        }
    }

    private void initUmeng() {
        if (SpUtils.getBoolean("is_agree_privacy", false)) {
            // preInit is the only Umeng call made before the user has agreed.
            UMConfigure.init(this.getApplicationContext(), "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        } else {
            UMConfigure.preInit(this.getApplicationContext(), "YOUR_UMENG_APP_KEY", "umeng");
        }
    }

    private void initWxAndPush() {
        // The IWXAPI instance is created once and reused, but registerApp runs on every call.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        }
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        //初始化腾讯sdk
        Tencent.setIsPermissionGranted(true);
        // The QQ SDK needs the permission-granted flag set before createInstance; this point is
        // reached only after consent.
        sdkHelper = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext(), "com.zenreria.app.xiaofangproject.fileprovider");
    }


    // 读取 assets 目录下的文本文件
    private String readAssetText(String filename) {
        // Lines are joined without separators, so a file with lines "{" and "}" yields "{}", which
        // keeps JSON valid but drops line breaks. Any IOException, such as a missing asset, gives
        // an empty string.
        StringBuilder sbText = new StringBuilder();
        AssetManager assetManager = getAssets();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(assetManager.open(filename)))) {
            String line;
            while ((line = br.readLine()) != null) {
                sbText.append(line);
            }
            return sbText.toString();
        } catch (IOException e) {
            return "";
        }
    }

    public Tencent getSdkHelper() {
        return sdkHelper;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    /**
     * A null argument leaves the list unchanged. Otherwise the elements are copied into the same
     * list object, so references taken earlier from getQuestions see the new contents, and that
     * internal list is returned.
     */
    public List<QuestionBean> setQuestions(List<QuestionBean> questions) {
        if (questions != null) {
            this.questions.clear();
            this.questions.addAll(questions);
        }
        return this.questions;
    }

    public void setSdkHelper(Tencent sdkHelper) {
        this.sdkHelper = sdkHelper;
    }

    public void setWxApi(IWXAPI wxApi) {
        this.wxApi = wxApi;
    }
}
