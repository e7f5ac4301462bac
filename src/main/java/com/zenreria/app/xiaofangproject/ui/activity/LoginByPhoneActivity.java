/*
 * Phone-number login screen: the user ticks the agreement, enters a phone number, passes an image
 * captcha to get an SMS code, then logs in with the phone and that code. A get-code click
 * validates the phone and shows the captcha dialog. The dialog's onSubmit stores verCode and
 * codeTime and calls sendVerCode, whose success stores the server's key and starts a 60-second
 * countdown on the button. A login click checks agreement, phone and code length; submitLogin then
 * posts phone, code and key with region, subject and sign-up values read from SpUtils, and
 * branches on the returned type. The timer and dialog are shared fields released in onDestroy.
 */
package com.zenreria.app.xiaofangproject.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.xiaofangproject.base.EventMessage;
import com.zenreria.app.xiaofangproject.base.EventCode;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseActivity;
import com.zenreria.app.xiaofangproject.component.tanchuang.InputImgCodeShowDialog;
import com.zenreria.app.xiaofangproject.entity.SelectCityInfoBean;
import com.zenreria.app.xiaofangproject.entity.SelectSubjectInfoBean;
import com.zenreria.app.xiaofangproject.entity.base.BaseBean;
import com.zenreria.app.xiaofangproject.entity.login.OneKeyLoginRBean;
import com.zenreria.app.xiaofangproject.entity.login.WXUserInfoRBean;

import app.http.ApiObserver;
import app.http.ApiClient;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import app.util.ResourceUtil;
import app.util.JsonUtils;
import app.util.SpUtils;
import app.util.DateUtils;

import app.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginByPhoneActivity extends BaseActivity {
    @BindView(R.id.et_bind_phone_phone)
    EditText etBindPhonePhone;
    @BindView(R.id.et_bind_phone_code)
    EditText etBindPhoneCode;
    @BindView(R.id.tv_bind_phone_get_code)
    TextView tvBindPhoneGetCode;

    /**
     * Flipped only by toggleAgree. Login is refused while it is false, but requesting an SMS code
     * does not check it. Each new instance starts unticked.
     */
    private boolean agreed = false;
    /**
     * 发送验证码后返回的key
     */
    private String key = "";

    /**
     * Captcha text and time taken from the dialog's onSubmit; sendVerCode forwards them as
     * "verCode" and "time", with the time sent as a decimal string.
     */
    private String verCode;
    private long codeTime;
    /**
     * Non-null only while a countdown runs: startCountDown sets it, and onFinish and onDestroy
     * cancel and clear it.
     */
    private CountDownTimer countDownTimer;
    /**
     * 图形验证码弹框
     */
    private InputImgCodeShowDialog imgCodeDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_by_phone;
    }

    @Override
    protected void initView() {
        String txt = ResourceUtil.getString(R.string.txt_have_agree_to_read);
        String txt1 = ResourceUtil.getString(R.string.txt_sign_user_agreement);
        String txt2 = ResourceUtil.getString(R.string.txt_and);
        String txt3 = ResourceUtil.getString(R.string.txt_private_protect);

        // The four parts are joined in order and the two links are located inside the whole.
        // Example: "A"+"BB"+"C"+"DD" gives "ABBCDD", so index is 1 and the first span covers 1..3,
        // and index2 is 4 and the second covers 4..6. lastIndexOf picks the final occurrence, so
        // an earlier repeat of the same words is not linked. Because txt3 comes last, its span can
        // simply end at txtAll.length().
        String txtAll = txt + txt1 + txt2+txt3;
        String firstClick = txt1;

        int index = txtAll.lastIndexOf(txt1);
        int index2 = txtAll.lastIndexOf(txt3);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(txtAll);
        //设置部分文字可点击及其样式
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the user agreement page in CustomWebViewActivity, passing the address and
                // a title as the "url" and "title" extras.
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://cdn.example/xiaofang/xf_yfxy.htm");
                bundle.putString("title", getString(R.string.txt_user_agreement));
                openActivityWithBundle(CustomWebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Only the color is set and super is not called, so the default link styling is
                // replaced: the text is drawn in this color without an underline.
                ds.setColor(getResources().getColor(R.color.c_03a696));
            }
        }, index, index + firstClick.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置部分文字可点击及其样式
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://cdn.example/xiaofang/xf_yszc_v02.htm");
                bundle.putString("title", getString(R.string.txt_privacy_agreement));
                openActivityWithBundle(CustomWebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The privacy link uses its own color resource, while the WeChat screen uses
                // c_03a696 for both links.
                ds.setColor(getResources().getColor(R.color.c_privacy_link));
            }
        }, index2, txtAll.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tvLoginHomeERXieyi.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so
        // neither link would open.
        tvLoginHomeERXieyi.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        setTransparentStatusBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls that would otherwise write to the
        // button after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The dialog is created lazily on the first get-code click, so it can still be null here.
        if (imgCodeDialog != null) {
            imgCodeDialog.dismissAndUnbind();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_login_home_r_select, R.id.tv_bind_phone_get_code, R.id.btn_bind_login})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        // Every bound click lands here; the ids are the four listed in @OnClick, which the view
        // binding class wires to this method.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_login_home_r_select:
                toggleAgree();
                break;
            case R.id.tv_bind_phone_get_code:
                // The phone must pass DateUtils.isPhoneNumber before any captcha is shown; the
                // agreement is not required for this step.
                if (DateUtils.isPhoneNumber(etBindPhonePhone.getText().toString())) {
                    // The dialog is built once and reused. Clearing the input and refreshing the
                    // captcha on every click keeps an old image code from being resubmitted
                    // against a new image.
                    if (imgCodeDialog == null) {
                        imgCodeDialog = new InputImgCodeShowDialog(LoginByPhoneActivity.this, new InputImgCodeShowDialog.InputImgCodeListener() {
                            @Override
                            public void onSubmit(String imgCode, long time) {
                                //输入了图形验证码
                                verCode = imgCode;
                                // Both fields must be stored before sendVerCode runs, because it
                                // reads them rather than taking parameters.
                                codeTime = time;
                                sendVerCode();
                            }

                            @Override
                            public void onClear() {

                            }
                        });
                    }

                    imgCodeDialog.clearInput();
                    imgCodeDialog.refreshCaptcha();
                    if (!imgCodeDialog.isShowing()) {
                        imgCodeDialog.show();
                    }

                } else {
                    ToastUtil.show(ResourceUtil.getString(R.string.txt_input_right_phone));
                    break;
                }
                break;
            case R.id.btn_bind_login:
                // Checks run in the order agreement, phone, code, and only the first failure is
                // toasted. Example: with the agreement ticked, a valid phone and code "123", the
                // wrong-code toast is shown; "1234" or longer reaches submitLogin. Only the length
                // is checked, not whether the characters are digits.
                if (agreed) {
                    if (DateUtils.isPhoneNumber(etBindPhonePhone.getText().toString())) {
                        if (etBindPhoneCode.getText().toString().length() >= 4) {
                            submitLogin();
                        } else {
                            ToastUtil.show(ResourceUtil.getString(R.string.txt_input_right_ver_code));
                        }
                    } else {
                        ToastUtil.show(ResourceUtil.getString(R.string.txt_input_right_phone));
                    }
                } else {
                    ToastUtil.show(getString(R.string.txt_agree_policy));
                }

                break;
        }
    }

    /**
     * 提交登录
     */
    private void submitLogin() {
        // Region and subject are parsed from JSON strings saved in SpUtils under these keys.
        // isSign falls back to 2 when no value is stored.
        SelectCityInfoBean provinceModel = JsonUtils.fromJson(SpUtils.getString("select_city_data", ""), SelectCityInfoBean.class);
        SelectSubjectInfoBean examTypeInfoBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class);
        int isSign = SpUtils.getInt("is_baoming", 2);
        showLongToast(ResourceUtil.getString(R.string.txt_loading));
        // Request body: fixed appType 18 and terminal, the typed phone and code, the key from
        // sendVerCode, and the stored level, province, city and county ids plus isSign.
        Map<String, Object> map = new HashMap<>();
        map.put("appType", 18);
        map.put("terminal", "APP");
        map.put("phone", etBindPhonePhone.getText().toString());
        // key holds the value from the last successful sendVerCode. It keeps its initial value
        // when no send has succeeded, and it is reset after a failed send.
        map.put("key", key);
        map.put("verCode", etBindPhoneCode.getText().toString());
        map.put("level", examTypeInfoBean.getLevel());
        map.put("proviceId", provinceModel.getProvinceId());
        map.put("cityId", provinceModel.getCityId());
        map.put("zoneId", provinceModel.getCountyId());
        map.put("isSign", isSign);
        // The WeChat identity fields are added only when the stored "login_wechat" record parses
        // to a non-null bean; otherwise the request carries none of them.
        WXUserInfoRBean wxUserInfoRBean = JsonUtils.fromJson(SpUtils.getString("login_wechat", ""), WXUserInfoRBean.class);
        if (wxUserInfoRBean != null) {
            map.put("wechat", wxUserInfoRBean.getOpenid());
            map.put("unionId", wxUserInfoRBean.getUnionid());
            map.put("name", wxUserInfoRBean.getNickname());
            map.put("userImg", wxUserInfoRBean.getHeadimgurl());
        }

        // The request runs on the io scheduler and its callbacks are delivered on the main thread,
        // which the view updates and screen changes inside them need.
        ApiClient.getInstance().getApiService().loginByMessageAccount(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<OneKeyLoginRBean>>() {
                    @Override
                    public void onNext(BaseBean<OneKeyLoginRBean> oneKeyLoginBeanBaseBean) {
                        super.onNext(oneKeyLoginBeanBaseBean);
                        // Both onNext and onError dismiss the loading state shown before the
                        // request.
                        dismissLoading();
                        // getData().getType() picks the outcome: 1 logs in, 2 and 3 move to WeChat
                        // login, and -2 reports a bad phone.
                        if (oneKeyLoginBeanBaseBean.getData().getType() == 1) {
                            //登录成功
                            SpUtils.putString(JsonUtils.toJson(oneKeyLoginBeanBaseBean.getData().getUser()), "user_info");
                            SpUtils.putBoolean(true, "is_login");
                            // The success event is posted first, and only then does the screen
                            // close through onBackPressed.
                            EventBus.getDefault().post(new EventMessage(EventCode.XIAOFANG_LOGIN_SUCCESS));
                            onBackPressed();
                        } else if (oneKeyLoginBeanBaseBean.getData().getType() == 2 || oneKeyLoginBeanBaseBean.getData().getType() == 3) {
                            //保存手机号并跳转微信登录
                            SpUtils.putString(etBindPhonePhone.getText().toString(), "login_phone");
                            replaceWithActivity(LoginByWechatActivity.class);
                        } else if (oneKeyLoginBeanBaseBean.getData().getType() == 4) {
                        } else if (oneKeyLoginBeanBaseBean.getData().getType() == -2) {
                            ToastUtil.show(ResourceUtil.getString(R.string.txt_input_right_phone));
                        } else {
                            // Any type not matched above replaces this screen with a new instance
                            // of it, which starts again with the agreement unticked, no key and no
                            // countdown.
                            replaceWithActivity(LoginByPhoneActivity.class);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }

    /**
     * 发送验证码
     */
    private void sendVerCode() {

        // The SMS request carries applyType 18, the phone, the captcha time as a string and the
        // captcha code entered in the dialog.
        showLongToast(ResourceUtil.getString(R.string.txt_loading));
        Map<String, Object> map = new HashMap<>();
        map.put("applyType", 18);
        map.put("phone", etBindPhonePhone.getText().toString());
        map.put("time", codeTime + "");
        map.put("verCode", verCode);

        ApiClient.getInstance().getApiService().getSmsCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        super.onNext(stringBaseBean);
                        dismissLoading();
                        // getInfo() carries the key that submitLogin later sends back. The
                        // countdown starts only after a successful response.
                        key = stringBaseBean.getInfo();
                        startCountDown();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Clearing key on failure keeps a key from an earlier send from being
                        // paired with a later login attempt.
                        key = "";
                        dismissLoading();
                    }
                });
    }

    private void startCountDown() {
        // The countdown runs 60000 ms in total with a tick every 1000 ms. The first tick arrives
        // right after start(), and integer division truncates, so 59400 ms left shows "59s". The
        // button is disabled and restyled on every tick, so get-code clicks are ignored until
        // onFinish.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvBindPhoneGetCode.setEnabled(false);
                String strTime = millisUntilFinished / 1000 + "s";
                tvBindPhoneGetCode.setText(strTime);
                tvBindPhoneGetCode.setBackgroundResource(R.drawable.bg_gray_corner);
                tvBindPhoneGetCode.setPadding(ResourceUtil.dp(18), ResourceUtil.dp(2), ResourceUtil.dp(18), ResourceUtil.dp(2));
            }

            @Override
            public void onFinish() {
                // The timer has already finished here; clearing the field lets onDestroy skip it.
                // The button then returns to enabled, with the get-code text, a transparent
                // background and zero padding.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                tvBindPhoneGetCode.setEnabled(true);
                tvBindPhoneGetCode.setText(ResourceUtil.getContext().getString(R.string.txt_get_code));
                tvBindPhoneGetCode.setBackgroundColor(ResourceUtil.getColor(R.color.transparent));
                tvBindPhoneGetCode.setPadding(ResourceUtil.dp(0), ResourceUtil.dp(0), ResourceUtil.dp(0), ResourceUtil.dp(0));
            }
        }.start();

    }


    /**
     * Bound through the view binding class like the fields above; ivLoginHomeRSelect is both a
     * field and a click target.
     */
    @BindView(R.id.iv_login_home_r_select)
    ImageView ivLoginHomeRSelect;
    @BindView(R.id.tv_login_home_e_r_xieyi)
    TextView tvLoginHomeERXieyi;

    /**
     * Flips the agreement flag and shows the matching ticked or unticked icon, which is the only
     * visible sign of that state.
     */
    private void toggleAgree() {
        agreed = !agreed;
        if (agreed) {
            ivLoginHomeRSelect.setImageResource(R.mipmap.ic_default_agress_p);
        } else {
            ivLoginHomeRSelect.setImageResource(R.mipmap.ic_default_disagree);
        }
    }

}
