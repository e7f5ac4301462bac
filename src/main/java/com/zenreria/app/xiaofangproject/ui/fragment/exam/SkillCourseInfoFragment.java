package com.zenreria.app.xiaofangproject.ui.fragment.exam;

import com.zenreria.app.xiaofangproject.component.tanchuang.VipDialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseFragment;
import com.zenreria.app.xiaofangproject.entity.SelectCityInfoBean;
import com.zenreria.app.xiaofangproject.entity.SelectSubjectInfoBean;
import com.zenreria.app.xiaofangproject.entity.SkillVideoUrlModeBean;
import com.zenreria.app.xiaofangproject.entity.base.BaseBean;
import com.zenreria.app.xiaofangproject.entity.vipinfo.LimitRBean;
import com.zenreria.app.xiaofangproject.ui.activity.LoginSelectActivity;
import com.zenreria.app.xiaofangproject.ui.activity.VipMemberInfoActivity;
import com.zenreria.app.xiaofangproject.ui.activity.theoryExam.SequentialExercisesRActivity;
import com.zenreria.app.xiaofangproject.ui.activity.video.VideoActivity;

import app.http.ApiClient;
import app.http.ApiObserver;
import app.util.JsonUtils;
import app.util.SpUtils;
import app.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Skill-course list (技巧课): home tab 2 (argument isHead = 1 shows the head title), a tab of
 * SubjectDetailInfoRActivity, and the content of SpecialSkillCourseActivity. Each skill can be
 * watched as a video (login, then VIP or the free quota) or practised (typeExam 9).
 */
public class SkillCourseInfoFragment extends BaseFragment {

    @BindView(R.id.tv_skill_course_head)
    TextView tvSkillCourseHead;
    @BindView(R.id.list_skill_course)
    RecyclerView listSkillCourse;

    private final List<SkillVideoUrlModeBean> skillList = new ArrayList<>();
    private SkillAdapter adapter;
    private VipDialog dialog;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_re_skill_course;
    }

    @Override
    protected void initView() {
        int isHead = getArguments() != null ? getArguments().getInt("isHead", 0) : 0;
        tvSkillCourseHead.setVisibility(isHead == 1 ? View.VISIBLE : View.GONE);
        adapter = new SkillAdapter(skillList);
        listSkillCourse.setLayoutManager(new LinearLayoutManager(getActivity()));
        listSkillCourse.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        loadSkills();
    }

    @Override
    public void onCitySubjectChanged() {
        super.onCitySubjectChanged();
        // The first load is still pending while needsLoad is set; loadData fetches the new level.
        if (!needsLoad) {
            loadSkills();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void loadSkills() {
        SelectCityInfoBean cityInfoBean = JsonUtils.fromJson(SpUtils.getString("select_city_data", ""), SelectCityInfoBean.class);
        SelectSubjectInfoBean subjectInfoBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class);
        Map<String, Object> map = new HashMap<>();
        map.put("level", subjectInfoBean.getLevel());
        map.put("proviceId", cityInfoBean.getProvinceId());
        map.put("version", 1);
        ApiClient.getInstance().getApiService()
                .getQuestionSkill(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<ArrayList<SkillVideoUrlModeBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<SkillVideoUrlModeBean>> respBody) {
                        super.onNext(respBody);
                        skillList.clear();
                        if (respBody.getData() != null) {
                            skillList.addAll(respBody.getData());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void onVideoClick(SkillVideoUrlModeBean item) {
        if (isLogin()) {
            if (isVip(1) || isVip(2)) {
                loadSkillVideo(item);
            } else {
                checkLimitAndPlay(item);
            }
        } else {
            navigateTo(LoginSelectActivity.class);
        }
    }

    private void openExercise(SkillVideoUrlModeBean item) {
        Bundle bundle = new Bundle();
        bundle.putInt("typeExam", 9);
        bundle.putString("subSkills", item.getSubSkills());
        bundle.putInt("skillId", item.getId());
        bundle.putInt("isCommon", item.getIsCommon());
        navigateToWithExtras(SequentialExercisesRActivity.class, bundle);
    }

    /**
     * The same free-quota check SpecialCourseActivity makes before a non-member plays a video.
     */
    private void checkLimitAndPlay(SkillVideoUrlModeBean item) {
        int level = SpUtils.getInt("join_exam_level", -1);
        Map<String, Object> params = new HashMap<>();
        params.put("level", level);
        params.put("simpleNum", SpUtils.getInt("jingjianjiexi_num" + level, 0));
        if (isVip(4)) {
            params.put("questionNum", 0);
        } else {
            params.put("questionNum", SpUtils.getInt("exercise_num" + level, 0));
        }
        params.put("lazyNum", SpUtils.getInt("LANREN_video_num" + level, 0));
        params.put("specialNum", SpUtils.getInt("zhuanti_video_num" + level, 0));
        ApiClient.getInstance().getApiService()
                .getLimitFree(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> disposables.add(d))
                .subscribe(new ApiObserver<BaseBean<LimitRBean>>() {
                    @Override
                    public void onNext(BaseBean<LimitRBean> t) {
                        super.onNext(t);
                        LimitRBean data = t.getData();
                        if (data != null) {
                            SpUtils.putInt(0, "jingjianjiexi_num" + level);
                            SpUtils.putInt(0, "exercise_num" + level);
                            SpUtils.putInt(0, "LANREN_video_num" + level);
                            SpUtils.putInt(0, "zhuanti_video_num" + level);
                            if (data.getSpecialTotal() <= 0) {
                                dialog = new VipDialog(getActivity());
                                dialog.show();
                                dialog.setOnConfirmListener(new VipDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        navigateTo(VipMemberInfoActivity.class);
                                        dialog.dismiss();
                                    }
                                });
                            } else {
                                loadSkillVideo(item);
                                SpUtils.putInt(1, "zhuanti_video_num" + level);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Fetches the skill's video; the player opens only for status 1 and a non-empty video URL.
     */
    private void loadSkillVideo(SkillVideoUrlModeBean item) {
        SelectCityInfoBean cityInfoBean = JsonUtils.fromJson(SpUtils.getString("select_city_data", ""), SelectCityInfoBean.class);
        SelectSubjectInfoBean subjectInfoBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class);
        Map<String, Object> params = new HashMap<>();
        params.put("level", subjectInfoBean.getLevel());
        params.put("proviceId", cityInfoBean.getProvinceId());
        params.put("skillId", item.getId());
        params.put("version", 1);
        ApiClient.getInstance().getApiService().getQuestionSkillVideo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> disposables.add(d))
                .subscribe(new ApiObserver<BaseBean<SkillVideoUrlModeBean>>() {
                    @Override
                    public void onNext(BaseBean<SkillVideoUrlModeBean> result) {
                        super.onNext(result);
                        SkillVideoUrlModeBean video = result.getData();
                        if (result.getStatus() == 1 && video != null) {
                            if (TextUtils.isEmpty(video.getVideoUrl())) {
                                ToastUtil.show("获取链接失败");
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("title", video.getTitle());
                                bundle.putString("url", video.getVideoUrl());
                                bundle.putInt("isAsc", video.getDirection());
                                navigateToWithExtras(VideoActivity.class, bundle);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.show("获取链接失败");
                    }
                });
    }

    private class SkillAdapter extends BaseQuickAdapter<SkillVideoUrlModeBean, BaseViewHolder> {

        SkillAdapter(List<SkillVideoUrlModeBean> data) {
            super(R.layout.item_skill_course, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, SkillVideoUrlModeBean item) {
            holder.setText(R.id.tv_skill_course_title, item.getTitle());
            holder.setText(R.id.tv_skill_course_num, "共" + item.getTotalNum() + "题");
            holder.getView(R.id.tv_skill_course_video).setOnClickListener(v -> onVideoClick(item));
            holder.getView(R.id.tv_skill_course_lianxi).setOnClickListener(v -> openExercise(item));
        }
    }
}
