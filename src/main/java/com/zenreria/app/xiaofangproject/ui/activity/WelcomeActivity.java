/*
 * Shows a splash screen that, until privacy consent is stored, asks for it through AgreeShowDialog
 * before starting the Umeng, WeChat, Tencent and Bugly SDKs. Once consent is stored as true,
 * initView skips the dialog. Every path that stays then waits two seconds before opening
 * IndexActivity. startIndexDelayed owns timerDisposable, and onDestroy disposes it so a pending
 * timer does not fire after the activity is gone. On the first timer run it also writes a default
 * city and subject to preferences.
 */
package com.zenreria.app.xiaofangproject.ui.activity;

import android.app.Dialog;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseActivity;
import com.zenreria.app.xiaofangproject.base.BaseApp;
import com.zenreria.app.xiaofangproject.component.tanchuang.AgreeShowDialog;
import com.zenreria.app.xiaofangproject.entity.SelectCityInfoBean;
import com.zenreria.app.xiaofangproject.entity.SelectSubjectInfoBean;
import com.zenreria.app.xiaofangproject.entity.allSubject.AllSubjectListBean;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import app.util.JsonUtils;
import app.util.SpUtils;

import com.tencent.tauth.Tencent;

public class WelcomeActivity extends BaseActivity {
  private Disposable timerDisposable;
  // 微信
  private IWXAPI wxApi;
  //腾讯
  private Tencent tencentUtils;
  private AgreeShowDialog agreeDialog;

  @Override protected void initView() {
    // Defaults to false, so a fresh install shows the dialog.
    boolean mIsAgreePrivacy = SpUtils.getBoolean("is_agree_privacy", false);
    if (!mIsAgreePrivacy) {
      agreeDialog = new AgreeShowDialog(this);
      agreeDialog.setDialogNewListener(new AgreeShowDialog.AgreeListener() {
        @Override public void onAgree() {
          // Consent is saved before the SDKs start, so later launches skip the dialog even if a
          // step below throws.
          SpUtils.putBoolean(true, "is_agree_privacy");
          //初始化友盟SDK
          UMConfigure.init(getApplicationContext(), "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
          // 微信SDK
          if (wxApi == null) {
            // 实例化IWXAPI
            wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
          }
          // 将微信app_id注册到微信SDK中。
          wxApi.registerApp("YOUR_WECHAT_APP_ID");
          BaseApp.getInstance().setWxApi(wxApi);
          // 腾讯SDK
          Tencent.setIsPermissionGranted(true);
          tencentUtils = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext(), "com.zenreria.app.xiaofangproject.fileprovider");
          BaseApp.getInstance().setSdkHelper(tencentUtils);
          //初始化Bugly
          CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
          // 跳转首页
          startIndexDelayed();
          agreeDialog.dismiss();
        }

        @Override public void onDisagree() {
          // Refusal is stored as false, so the dialog appears again on the next launch.
          SpUtils.putBoolean(false, "is_agree_privacy");
          finish();
          agreeDialog.dismiss();
        }
      });
      agreeDialog.show();
    } else {
      // Both branches do the same thing, so the result of hasVipOfType does not change where the
      // app goes.
      if (hasVipOfType(1) || hasVipOfType(2)) {
        // 跳转首页
        startIndexDelayed();
      } else {
        // 跳转首页
        startIndexDelayed();
      }
    }
  }

  @Override public void initBeforeContent() {
    super.initBeforeContent();
    setTheme(R.style.AppTheme);
    setTransparentStatusBar();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_welcome;
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Null when no timer was started, for example after a refusal.
    if (null != timerDisposable) {
      timerDisposable.dispose();
    }
    // The dialog may still be showing if the activity dies before the user answers; dismissing it
    // keeps its window from outliving the activity.
    Dialog dialog = agreeDialog;
    if (null != dialog) {
      dialog.dismiss();
      agreeDialog.cancel();
      agreeDialog = null;
    }
  }

  /**
   * Each call replaces timerDisposable, so onDestroy disposes only the most recent timer.
   */
  public void startIndexDelayed() {
    // 延迟2秒后跳转，首次进入时写入默认城市和科目
    timerDisposable = Observable.timer(2 * 1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
      @Override public void accept(Long aLong) throws Exception {
        // The flag is cleared before any default is written, so seeding is attempted once per
        // install even if it fails partway.
        boolean is_first_join = SpUtils.getBoolean("is_first_join", true);
        if (is_first_join) {
          SpUtils.putBoolean(false, "is_first_join");
          String provice = "{\n" + "\t\"provinceId\": \"51\",\n" + "\t\"provinceName\": \"四川省\",\n" + "\t\"cityId\": \"5101\",\n" + "\t\"cityName\": \"成都市\",\n"
                  + "\t\"countyId\": \"510107\",\n" + "\t\"countyName\": \"武侯区\"\n" + "}";
          SelectCityInfoBean mSelectCityInfoBean = JsonUtils.fromJson(provice, SelectCityInfoBean.class);
          SpUtils.putString(JsonUtils.toJson(mSelectCityInfoBean), "select_city_data");
          String subject =
                  "[{\n" + "\t\"dataList\": [{\n" + "\t\t\"courseName\": \"中级消防监控\",\n" + "\t\t\"img\": \"" + "https://images.example/kmxz_2.png" + "\",\n"
                          + "\t\t\"isRecheck\": \"1\",\n" + "\t\t\"level\": \"888\"\n" + "\t}, {\n" + "\t\t\"courseName\": \"中级消防维保\",\n" + "\t\t\"img\": " + "\"\",\n"
                          + "\t\t\"isRecheck\": \"1\",\n" + "\t\t\"level\": \"889\"\n" + "\t}],\n" + "\t\"name\": \"消防作业考证\"\n" + "}]";
          // The first group and its first course supply the selected subject: name "消防作业考证", level
          // "888", course "中级消防监控", isRecheck "1".
          SpUtils.putString(subject, "cache_subject");
          List<AllSubjectListBean> mAllSubjectListBeanList = JsonUtils.fromJsonList(subject, AllSubjectListBean.class);
          SelectSubjectInfoBean mSelectSubjectInfoBean = new SelectSubjectInfoBean();
          mSelectSubjectInfoBean.setName(mAllSubjectListBeanList.get(0).getName());
          mSelectSubjectInfoBean.setLevel(mAllSubjectListBeanList.get(0).getDataList().get(0).getLevel());
          mSelectSubjectInfoBean.setCourseName(mAllSubjectListBeanList.get(0).getDataList().get(0).getCourseName());
          mSelectSubjectInfoBean.setIsRecheck(mAllSubjectListBeanList.get(0).getDataList().get(0).getIsRecheck());
          SpUtils.putString(JsonUtils.toJson(mSelectSubjectInfoBean), "select_subjcet_data");
          SpUtils.putInt(1, "is_baoming");
          SpUtils.putInt(4, "is_show_lilun_video");
          // Integer.valueOf turns provinceId "51" into 51 and level "888" into 888; a non-numeric
          // id would throw inside the subscriber.
          SpUtils.putInt(Integer.valueOf(mSelectCityInfoBean.getProvinceId()), "join_exam_provice");
          SpUtils.putInt(Integer.valueOf(mSelectSubjectInfoBean.getLevel()), "join_exam_level");
          openActivity(IndexActivity.class);
        } else {
          openActivity(IndexActivity.class);
        }
      }
    });
  }
}
