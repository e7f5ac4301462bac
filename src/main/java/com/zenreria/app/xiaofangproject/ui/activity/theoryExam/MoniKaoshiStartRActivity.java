/*
 * Shows the exam start screen. Each onResume refreshes the VIP flag and the avatar and name, and
 * fetches exam count, pass count and average score for the stored level and province id.
 * onViewClicked routes taps to login, the VIP info page, the question bank or the exam screens.
 * startExam picks the question counts and path. Type 1 sends 100/60/40 with typeExam 2 straight to
 * SequentialExercisesRActivity. Any other type sends 20/70/10 through the agreement screen, then
 * the notice screen, which starts with typeExam 3.
 */
package com.zenreria.app.xiaofangproject.ui.activity.theoryExam;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.bumptech.glide.Glide;
import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseActivity;
import com.zenreria.app.xiaofangproject.entity.base.BaseBean;
import com.zenreria.app.xiaofangproject.entity.chengji.MinChengjiBean;
import com.zenreria.app.xiaofangproject.entity.login.OneKeyLoginRBean;
import com.zenreria.app.xiaofangproject.ui.activity.LoginSelectActivity;
import com.zenreria.app.xiaofangproject.ui.activity.VipMemberInfoActivity;

import app.http.ApiObserver;
import app.http.ApiClient;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import app.util.JsonUtils;
import app.util.ResourceUtil;
import app.util.SpUtils;

import app.util.ToastUtil;

public class MoniKaoshiStartRActivity extends BaseActivity {


    @BindView(R.id.iv_start_monikaoshi_r_header)
    CircleImageView ivStartMonikaoshiRHeader;
    @BindView(R.id.tv_start_monikaoshi_r_name)
    TextView tvStartMonikaoshiRName;
    @BindView(R.id.tv_start_monikaoshi_kaoshicishu)
    TextView tvStartMonikaoshiKaoshicishu;
    @BindView(R.id.tv_start_monikaoshi_r_hegecishu)
    TextView tvStartMonikaoshiRHegecishu;
    @BindView(R.id.tv_start_monikaoshi_r_pinjunfen)
    TextView tvStartMonikaoshiRPinjunfen;

    /**
     * Cached in initView and refreshed on each resume. Only the me_fragment_new_push case reads
     * it; the bt_monikaoshi_shouci case checks VIP status directly.
     */
    private boolean hasVipAccess;
    private int level;
    /**
     * Read once in initView and sent with every statistics request.
     */
    private int provinceId;

    @Override
    public void onExitLogin() {
        onLoginSuccess();
    }

    @Override
    public void onLoginSuccess() {
        OneKeyLoginRBean.UserBean userBean = JsonUtils.fromJson(SpUtils.getString("user_info", ""), OneKeyLoginRBean.UserBean.class);
        if (isLoggedIn() && userBean != null) {
            Glide.with(this)
                    .load(userBean.getUserImg())
                    .centerCrop()
                    .placeholder(R.drawable.icon_placeholder)
                    .error(R.drawable.icon_placeholder)
                    .into(ivStartMonikaoshiRHeader);
            // The name view is null-checked before use, so a call while it is unbound does not
            // throw.
            if (tvStartMonikaoshiRName != null) {
                tvStartMonikaoshiRName.setText(userBean.getName());
            }
        } else {
            Glide.with(this)
                    .load(R.drawable.icon_placeholder)
                    .centerCrop()
                    .placeholder(R.drawable.icon_placeholder)
                    .error(R.drawable.icon_placeholder)
                    .into(ivStartMonikaoshiRHeader);
            if (tvStartMonikaoshiRName != null) {
                tvStartMonikaoshiRName.setText(ResourceUtil.getString(R.string.txt_no_login));
            }
        }
    }

    @Override
    protected void initView() {
        hasVipAccess = (hasVipOfType(1) || hasVipOfType(2));
        // Stored under "join_exam_provice" and "join_exam_level". If nothing was saved, -1 is
        // sent.
        provinceId = SpUtils.getInt("join_exam_provice", -1);
        level = SpUtils.getInt("join_exam_level", -1);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_moni_kaoshi_start_r;
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        setTransparentStatusBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on return, so membership bought on the VIP page takes effect without
        // restarting this screen.
        hasVipAccess = (hasVipOfType(1) || hasVipOfType(2));
        onLoginSuccess();
        // Runs on every resume, so the counts reflect any exam finished since the screen was last
        // visible.
        loadStatistics();
    }

    private void loadStatistics() {

        Map<String, Object> params = new HashMap<>();
        // The server reads the province under the key "proviceId".
        params.put("level", level);
        params.put("proviceId", provinceId);
        ApiClient.getInstance().getApiService().getMinRNums(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<MinChengjiBean>>() {
                    @Override
                    public void onNext(BaseBean<MinChengjiBean> chengjiBaseBean) {
                        super.onNext(chengjiBaseBean);
                        // The loading indicator is hidden before the three values are written.
                        dismissLoading();
										// The response arrives asynchronously, so each view is
										// null-checked before its text is set.
										if(tvStartMonikaoshiKaoshicishu!=null) {
											tvStartMonikaoshiKaoshicishu.setText(String.valueOf(chengjiBaseBean.getData().getExamCount()));
										}
										if(tvStartMonikaoshiRHegecishu!=null) {
											tvStartMonikaoshiRHegecishu.setText(String.valueOf(chengjiBaseBean.getData().getGoodCount()));
										}
										if(tvStartMonikaoshiRPinjunfen!=null) {
											tvStartMonikaoshiRPinjunfen.setText(String.valueOf(chengjiBaseBean.getData().getAvrageScore()));
										}
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures go to ApiObserver's base handling, and the counters keep
                        // whatever text they had.
                        super.onError(e);
                    }
                });
    }


    @OnClick({R.id.bt_fabu_exit, R.id.iv_start_monikaoshi_r_header, R.id.me_fragment_new_push, R.id.bt_monikaoshi_shouci, R.id.bt_monikaoshi_jinri_hexige, R.id.iv_start_monikaoshi_r_head_bg, R.id.bt_monikaoshi_kaoshi})
    public void onViewClicked(View view) {
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.bt_fabu_exit:
                onBackPressed();
                break;
            case R.id.iv_start_monikaoshi_r_header:
            case R.id.iv_start_monikaoshi_r_head_bg:
                // Header taps act only when logged out. A logged-in user's tap does nothing.
                if (!isLoggedIn()) {
                    openActivity(LoginSelectActivity.class);
                }
                break;
            case R.id.bt_monikaoshi_shouci:
                if (isLoggedIn()) {
                    // VIP status is checked live here rather than through hasVipAccess.
                    if (hasVipOfType(1) || hasVipOfType(2)) {
                        startExam(2);
                    } else {
                        openActivity(VipMemberInfoActivity.class);
                    }
                } else {
                    openActivity(LoginSelectActivity.class);
                }
                break;
            case R.id.me_fragment_new_push:
                // Uses the cached flag. Without access, logged-in users are sent to the VIP info
                // page and others to login.
                if (hasVipAccess) {
                    startExam(1);
                } else {
                    if (isLoggedIn()) {
                        openActivity(VipMemberInfoActivity.class);
                    } else {
                        openActivity(LoginSelectActivity.class);
                    }
                }
                break;
            case R.id.bt_monikaoshi_jinri_hexige:
                // The question bank opens only when exam questions are available; otherwise a
                // toast reports that questions must be downloaded.
                if (hasExamQuestions()) {
                    openActivity(SimpleTikuActivity.class);
                } else {
                    ToastUtil.show(ResourceUtil.getString(R.string.questions_download_top));
                }
                break;
            case R.id.bt_monikaoshi_kaoshi:
                openActivity(KaoqianMijuanRActivity.class);
                break;

        }
    }

    /**
     * Only type 1 is special-cased; every other value, including 2 as passed by the shouci button,
     * takes the else path.
     */
    public void startExam(int type) {
        Bundle mBundle = new Bundle();
        if (type == 1) {
            // 100 single, 60 judge and 40 multiple, labelled as typeExam 2, go straight into the
            // exercise screen.
            mBundle.putInt("singleNum", 100);
            mBundle.putInt("judgeNum", 60);
            mBundle.putInt("multipleNum", 40);
            mBundle.putInt("typeExam", 2);
            openActivityWithBundle(SequentialExercisesRActivity.class, mBundle);
        } else {
            // 20 single, 70 judge and 10 multiple with no typeExam. The agreement and notice
            // screens forward these, and the notice screen adds typeExam 3.
            mBundle.putInt("singleNum", 20);
            mBundle.putInt("judgeNum", 70);
            mBundle.putInt("multipleNum", 10);
            openActivityWithBundle(MoniKaoshiRActivity.class, mBundle);
        }

    }
}
