package com.zenreria.app.xiaofangproject.ui.fragment;

import com.zenreria.app.xiaofangproject.component.tanchuang.ConfirmDialog;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseFragment;
import com.zenreria.app.xiaofangproject.component.tanchuang.ActivationDialog;
import com.zenreria.app.xiaofangproject.entity.SelectCityInfoBean;
import com.zenreria.app.xiaofangproject.entity.SelectSubjectInfoBean;
import com.zenreria.app.xiaofangproject.entity.base.BaseBean;
import com.zenreria.app.xiaofangproject.entity.kaoshi.CollectAndErrorRNum;
import com.zenreria.app.xiaofangproject.entity.login.OneKeyLoginRBean;
import com.zenreria.app.xiaofangproject.entity.payInfo.VipRBean;
import com.zenreria.app.xiaofangproject.greendao.QuestionBeanDao;
import com.zenreria.app.xiaofangproject.greendao.KwmeleDbManager;
import com.zenreria.app.xiaofangproject.ui.activity.LoginSelectActivity;
import com.zenreria.app.xiaofangproject.ui.activity.OnlineConsultRActivity;
import com.zenreria.app.xiaofangproject.ui.activity.SelectCouseDialogActivity;
import com.zenreria.app.xiaofangproject.ui.activity.mine.MeGerenInfoActivity;
import com.zenreria.app.xiaofangproject.ui.activity.mine.MeMyOrderActivity;
import com.zenreria.app.xiaofangproject.ui.activity.mine.MeSettingActivity;
import com.zenreria.app.xiaofangproject.ui.activity.signup.JigouInfoJiucuoRActivity;
import com.zenreria.app.xiaofangproject.ui.activity.theoryExam.ChengjiActivity;
import com.zenreria.app.xiaofangproject.ui.activity.theoryExam.NewErrorAndCollectActivity;
import com.zenreria.app.xiaofangproject.ui.activity.theoryExam.SequentialExercisesRActivity;

import app.http.ApiClient;
import app.http.ApiObserver;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.ResourceUtil;
import app.util.JsonUtils;
import app.util.SpUtils;
import app.util.ShareHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import pub.devrel.easypermissions.EasyPermissions;

import app.util.ToastUtil;

/**
 * Account tab fragment: shows the user header, the selected city and subject, note, error and
 * collect counts, and routes clicks to account, exam and share screens. Most actions require a
 * login and send the user to LoginSelectActivity otherwise.
 */
public class IndexFragment4 extends BaseFragment {
    @BindView(R.id.iv_main_me_new_header)
    CircleImageView ivMainMeNewHeader;
    @BindView(R.id.tv_main_me_new_name)
    TextView tvMainMeNewName;
    @BindView(R.id.tv_main_me_new_label)
    TextView tvMainMeNewLabel;
    @BindView(R.id.tv_main_me_new_header_note)
    TextView tvMainMeNewHeaderNote;
    @BindView(R.id.tv_main_me_header_n_mew_error)
    TextView tvMainMeHeaderNMewError;
    @BindView(R.id.tv_main_me_header_new_collect)
    TextView tvMainMeHeaderNewCollect;

    /**
     * Last user fetched by loadUserInfo. refreshHeader reads its own local copy from storage
     * instead of this field.
     */
    private OneKeyLoginRBean.UserBean userInfo;
    /**
     * Shared by the join-exam dialog and the permission dialog, so opening one replaces the
     * reference to the other. onDestroy dismisses only the dialog held here last.
     */
    private ConfirmDialog confirmDialog;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_city)
    TextView tvCity;
    /**
     * Both are loaded in onResume, and every network call here reads them. They stay null until
     * the first onResume.
     */
    private SelectSubjectInfoBean subjectInfo;
    private SelectCityInfoBean cityInfo;
    private ActivationDialog activationDialog;
    private QuestionBeanDao questionDao;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_4;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {
        // Only the header is filled here. Counts and remote data wait for onResume, because they
        // need the selected city and subject.
        refreshHeader();
    }

    /**
     * Fetches VIP plans for the current subject level and caches them as JSON under
     * "XIAOFANG_VIPBEAN". It is called only when logged in, after onResume has set subjectInfo.
     */
    @Override
    protected void loadVipList() {
        Map<String, Object> params = new HashMap<>();
        params.put("level", subjectInfo.getLevel());
        ApiClient.getInstance().getApiService().getVipInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<List<VipRBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<VipRBean>> data) {
                        super.onNext(data);
                        // dismissLoading runs even though this method never shows the loader. It
                        // clears any loader left over from another request.
                        dismissLoading();
                        SpUtils.putString(JsonUtils.toJson(data.getData()), "XIAOFANG_VIPBEAN");
                    }

                    // Errors are swallowed. The cached VIP list keeps its previous value.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }




    /**
     * Fills the header from the stored "user_info" JSON, not from the userInfo field. A stored
     * user only counts if isLogin() is also true; otherwise the placeholder avatar and the log-in
     * prompt are shown.
     */
    public void refreshHeader() {
        OneKeyLoginRBean.UserBean userInfo = JsonUtils.fromJson(SpUtils.getString("user_info", ""), OneKeyLoginRBean.UserBean.class);
        if (isLogin() && userInfo != null) {
            // The same mipmap serves as the avatar fallback in both Glide option calls, so a
            // missing or failed image shows the logged-out icon.
            Glide.with(this).load(userInfo.getUserImg()).centerCrop().placeholder(R.mipmap.ic_meqiandao_weidenglu).error(R.mipmap.ic_meqiandao_weidenglu).into(ivMainMeNewHeader);
            tvMainMeNewName.setText(userInfo.getName());
            tvMainMeNewLabel.setText(userInfo.getSignature());
        } else {
            Glide.with(this).load(R.mipmap.ic_meqiandao_weidenglu).centerCrop().placeholder(R.mipmap.ic_meqiandao_weidenglu).error(R.mipmap.ic_meqiandao_weidenglu).into(ivMainMeNewHeader);
            tvMainMeNewName.setText(ResourceUtil.getString(R.string.log_no_please));
            tvMainMeNewLabel.setText(ResourceUtil.getString(R.string.log_no_please_desc));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog so it does not outlive the fragment's window, then drops the
        // reference.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    /**
     * Everything here reruns on each resume, so a city or subject picked on another screen is
     * shown as soon as the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Both stored selections must exist. If either parses to null, the getters below throw.
        // Nothing here writes these keys, and "select_subjcet_data" must stay spelled this way to
        // match the stored key.
        cityInfo = JsonUtils.fromJson(SpUtils.getString("select_city_data", ""), SelectCityInfoBean.class);
        subjectInfo = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class);
        tvCity.setText(cityInfo.getCityName());
        tvSubject.setText(subjectInfo.getCourseName());

        questionDao = KwmeleDbManager.getInstance().getDaoSession().getQuestionBeanDao();
        // Note count = questions whose province and level match the current selection and whose
        // IsFinish is 0. For example, 12 matching rows shows "12".
        List ls = questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(cityInfo.getProvinceId()))
                .where(QuestionBeanDao.Properties.Level.eq(subjectInfo.getLevel()))
                .where(QuestionBeanDao.Properties.IsFinish.eq(0))
                .build().list();
        if (ls != null) {
            tvMainMeNewHeaderNote.setText(ls.size() + "");//考试笔记
        }
        // The three requests run in parallel with no ordering. uploadArea is started only after
        // the user info succeeds.
        if (isLogin()) {
            loadExamStats();
            loadUserInfo();//用户信息
            loadVipList();//VIP列表
        }
    }

    /**
     * Loads the wrong and collected counts for the current level and province. The views change
     * only on status 1; otherwise they keep their previous values.
     */
    private void loadExamStats() {
        Map<String, Object> param = new HashMap<>();
        param.put("level", subjectInfo.getLevel());
        param.put("proviceId", cityInfo.getProvinceId());
        ApiClient.getInstance().getApiService().getWrongAndCollect(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<CollectAndErrorRNum>>() {
                    @Override
                    public void onNext(BaseBean<CollectAndErrorRNum> data) {
                        super.onNext(data);
                        if (data.getStatus() == 1) {
                            CollectAndErrorRNum bean = data.getData();
                            tvMainMeHeaderNMewError.setText(bean.getWrongNum() + "");
                            tvMainMeHeaderNewCollect.setText(bean.getCollectNum() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * The stored user is read first, so userInfo has a value even if the network call fails. A
     * successful call overwrites both the field and the stored copy.
     */
    private void loadUserInfo() {
        //获取本地数据
        String user_info = SpUtils.getString("user_info", "");
        userInfo = JsonUtils.fromJson(user_info, OneKeyLoginRBean.UserBean.class);


        // The request is sent with no parameters.
        HashMap<String, Object> codeParam = new HashMap<>();
        ApiClient.getInstance().getApiService().getMyUserInfo(codeParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<OneKeyLoginRBean.UserBean>>() {
                    @Override
                    public void onNext(BaseBean<OneKeyLoginRBean.UserBean> data) {
                        super.onNext(data);
                        dismissLoading();
                        // On success the login flag is set and the header redrawn from storage, so
                        // the write must happen before refreshHeader. The area upload follows only
                        // after a successful fetch.
                        if (data.getData() != null) {
                            userInfo = data.getData();
                            //本地保存
                            SpUtils.putString(JsonUtils.toJson(data.getData()), "user_info");
                            SpUtils.putBoolean(true, "is_login");
                            refreshHeader();
                            uploadArea();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Sends the current province, city, county and subject selection to the server. Its response
     * and errors are ignored.
     */
    private void uploadArea() {
        Map<String, Object> param = new HashMap<>();
        param.put("provice", cityInfo.getProvinceName());
        param.put("proviceId", cityInfo.getProvinceId());
        param.put("city", cityInfo.getCityName());
        param.put("cityId", cityInfo.getCityId());
        param.put("zone", cityInfo.getCountyName());
        param.put("zoneId", cityInfo.getCountyId());
        param.put("level", subjectInfo.getLevel());
        param.put("subjectName", subjectInfo.getCourseName());
        ApiClient.getInstance().getApiService().updateUser(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> data) {
                        super.onNext(data);

                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }


    /**
     * The listed ids must stay in step with the case labels below and with the listeners wired in
     * IndexFragment4_ViewBinding. An id that has no case does nothing.
     */
    @OnClick({R.id.ll_index_main_me_action, R.id.iv_main_me_new_header, R.id.tv_main_me_new_name, R.id.tv_main_me_new_label,
            R.id.ll_main_me_session_header_order, R.id.ll_main_me_session_header_ka,
            R.id.ll_main_me_session_header_share, R.id.ll_main_me_session_header_1,
            R.id.ll_main_me_session_header_2,
            R.id.ll_main_manage_course, R.id.ll_main_manage_advice,
            R.id.ll_main_manage_setting, R.id.ll_main_manage_online, R.id.ll_share_wechat,
            R.id.ll_share_qzone, R.id.ll_download_app, R.id.ll_download_look,
            R.id.ll_main_session_item_error_desc, R.id.ll_main_session_item_order_desc,
            R.id.ll_main_session_item_collect_desc, R.id.ll_main_manage_select_course
    })
    public void onViewClicked(View view) {
        // One Bundle per click, filled only by the cases that pass extras.
        Bundle bun = new Bundle();
        switch (view.getId()) {
            case R.id.tv_main_me_new_label://备注
            case R.id.iv_main_me_new_header://头像
            case R.id.tv_main_me_new_name://姓名
                if (isLogin()) {
                    navigateTo(MeGerenInfoActivity.class);
                } else {
                    navigateTo(LoginSelectActivity.class);
                }
                break;
            case R.id.ll_main_me_session_header_order://我的订单
                if (isLogin()) {
                    navigateTo(MeMyOrderActivity.class);
                } else {
                    navigateTo(LoginSelectActivity.class);
                }
                break;
            case R.id.ll_main_me_session_header_ka://激活
                if (isLogin()) {
                    // Built once and reused. reset clears the previous entry before each showing,
                    // and the isShowing check prevents a second show.
                    if (activationDialog == null) {
                        activationDialog = new ActivationDialog(getActivity(), new ActivationDialog.ActivationListener() {
                            @Override
                            public void onActivate(String code) {
                                activate(code);
                            }
                        });
                    }
                    activationDialog.clearCode();
                    if (!activationDialog.isShowing()) {
                        activationDialog.show();
                    }
                } else {
                    navigateTo(LoginSelectActivity.class);
                }
                break;
            // The action bar and the share-to-friends item share the same WeChat share.
            case R.id.ll_index_main_me_action:
            case R.id.ll_main_me_session_header_share://分享朋友
                ShareHelper.shareWechat(getActivity(), getString(R.string.app_name), getString(R.string.share_text), "http://www.app-share.example:5175/download/index.html");

                break;
            case R.id.ll_main_me_session_header_1:
                //成绩
                if (isLogin()) {
                    navigateTo(ChengjiActivity.class);
                } else {
                    navigateTo(LoginSelectActivity.class);
                }
                break;
            case R.id.ll_main_session_item_error_desc://我的错题
                // Errors and collections use the same activity, told apart by "isError": 1 means
                // errors, 2 means collections. Both need hasJoinedExam(), not just a login.
                if (hasJoinedExam()) {
                    bun.putInt("isError", 1);
                    navigateToWithExtras(NewErrorAndCollectActivity.class, bun);
                } else {
                    ToastUtil.show(ResourceUtil.getString(R.string.not_joined_exam));
                }
                break;
            case R.id.ll_main_session_item_collect_desc://我的收藏
                if (hasJoinedExam()) {
                    bun.putInt("isError", 2);
                    navigateToWithExtras(NewErrorAndCollectActivity.class, bun);
                } else {
                    ToastUtil.show(ResourceUtil.getString(R.string.not_joined_exam));
                }
                break;
            case R.id.ll_main_session_item_order_desc://顺序练习
                // Sequential practice opens without a login check, using exam type 15 and only
                // unfinished questions (isFinish 0).
                bun.putInt("typeExam", 15);//考试类型
                bun.putInt("isFinish", 0);
                navigateToWithExtras(SequentialExercisesRActivity.class, bun);
                break;
            case R.id.ll_main_manage_select_course://选择科目
                navigateTo(SelectCouseDialogActivity.class);
                break;
            case R.id.ll_main_manage_advice://意见反馈
                //提交消费者自主反馈信息
                if (isLogin()) {
                    bun.putInt("typeFeedback", 0);
                    navigateToWithExtras(JigouInfoJiucuoRActivity.class, bun);
                } else {
                    navigateTo(LoginSelectActivity.class);
                }
                break;
            case R.id.ll_main_manage_setting://设置
                navigateTo(MeSettingActivity.class);
                break;
            case R.id.ll_main_manage_online://在线咨询
                // Online consulting opens without a login check.
                bun.putInt("typeGerenTuantiBaoming", 1);
                navigateToWithExtras(OnlineConsultRActivity.class, bun);
                break;
            case R.id.ll_share_wechat:
                ShareHelper.shareWechat(getActivity(), getString(R.string.app_name), getString(R.string.share_text), "http://www.app-share.example:5175/download/index.html");
                break;
            case R.id.ll_share_qzone:
                ShareHelper.shareQzone(getActivity(), getString(R.string.app_name), getString(R.string.share_text), "http://www.app-share.example:5175/download/index.html");
                break;
            case R.id.ll_download_app:
                shareApp(1);
                break;
            case R.id.ll_download_look:
                shareApp(2);
                break;
            case R.id.ll_main_manage_course://参加考试
                if (isLogin()) {
                    // A new dialog is made on every click and replaces the shared confirmDialog
                    // reference. joinExam runs only on confirm.
                    confirmDialog = new ConfirmDialog(getActivity(), getString(R.string.shenbao_title),
                            getString(R.string.shenbao_message), getString(R.string.shenbao_confirm), getString(R.string.shenbao_cancel));
                    confirmDialog.show();
                    confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            //确认参加
                            joinExam();
                            confirmDialog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            confirmDialog.dismiss();
                        }
                    });
                } else {
                    navigateTo(LoginSelectActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shares the download page; i == 1 uses the app variant, any other value the look variant. It
     * needs the write-storage permission first.
     */
    private void shareApp(int i) {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // When permission is missing, the dialog only asks for it. The share does not retry after
        // a grant, so the user must tap again.
        if (EasyPermissions.hasPermissions(requireActivity(), permissions)) {
            if (i == 1) {
                ShareHelper.shareDownloadApp(requireActivity(), getString(R.string.app_name), getString(R.string.share_text), "http://www.app-share.example:5175/download/index.html");
            } else {
                ShareHelper.shareDownloadLook(requireActivity(), getString(R.string.app_name), getString(R.string.share_text), "http://www.app-share.example:5175/download/index.html");
            }
        } else {
            //去申请权限
            confirmDialog = new ConfirmDialog(requireActivity(),
                    getString(R.string.request_permission_1_title),
                    getString(R.string.cancel), true, true, getString(R.string.goto_confirm)
            );
            confirmDialog.show();
            confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    EasyPermissions.requestPermissions(requireActivity(), getResources().getString(R.string.request_permission_text1), 1, permissions);
                    //申请写SD卡权限
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * The level comes from "join_exam_level", not from subjectInfo. It is -1 when that key has
     * never been stored. On success the stats reload so the counts appear.
     */
    private void joinExam() {
        Map<String, Object> params = new HashMap<>();
        int level = SpUtils.getInt("join_exam_level", -1);
        params.put("level", level);
        ApiClient.getInstance().getApiService().resetRecord(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        super.onNext(bean);
                        if (bean.getStatus() == 1) {
                            ToastUtil.show(R.string.join_success);
                            loadExamStats();
                        } else {
                            ToastUtil.show(R.string.join_error);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.show(R.string.join_error);
                    }
                });
    }


    /**
     * A loader shows until the call finishes. On success the server's info text is shown whatever
     * the status; network or parse failures show the generic invalid-code message.
     */
    private void activate(String code) {
        showLoading(ResourceUtil.getString(R.string.activating_please));
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        ApiClient.getInstance().getApiService().activationProduct(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        super.onNext(baseBean);
                        dismissLoading();
                        ToastUtil.show(baseBean.getInfo());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        ToastUtil.show(R.string.activation_invalid);
                    }
                });
    }


}
