/*
 * Shows a list of special-course lessons, each of which expands into its videos, with buttons to
 * play a video or open its exercises. setupList builds a six-span grid whose rows come from items
 * and adds a title row; loadData then fetches lessons into lessonList and appends one course-group
 * row. bindCourseItem renders that row as a nested list of lessons, and each lesson holds its own
 * list of videos. Members of VIP type 1 or 2 go straight to VideoActivity; anyone else goes
 * through checkLimitAndPlay, which reports locally stored usage counters to the server and resets
 * them.
 */
package com.zenreria.app.xiaofangproject.ui.activity;

import com.zenreria.app.xiaofangproject.component.tanchuang.VipDialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseActivity;
import com.zenreria.app.xiaofangproject.entity.SelectCityInfoBean;
import com.zenreria.app.xiaofangproject.entity.SelectSubjectInfoBean;
import com.zenreria.app.xiaofangproject.entity.base.BaseBean;
import com.zenreria.app.xiaofangproject.entity.base.ListMulBean;
import com.zenreria.app.xiaofangproject.entity.subjectDetail.MuluLilunVideoBean;
import com.zenreria.app.xiaofangproject.entity.subjectDetail.MuluTheoryVideoListBean;
import com.zenreria.app.xiaofangproject.entity.vipinfo.LimitRBean;
import com.zenreria.app.xiaofangproject.ui.activity.theoryExam.SequentialExercisesRActivity;
import com.zenreria.app.xiaofangproject.ui.activity.video.VideoActivity;
import com.zenreria.app.xiaofangproject.ui.adapter.CustomRecyclerViewAdapter;
import com.zenreria.app.xiaofangproject.ui.adapter.DefaultViewHolder;

import app.http.ApiClient;
import app.http.ApiObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import app.util.JsonUtils;
import app.util.ResourceUtil;
import app.util.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialCourseActivity extends BaseActivity {


    @BindView(R.id.custom_head_title)
    TextView customHeadTitle;

    @BindView(R.id.list_zhuanxiang_r_lianxi)
    RecyclerView listZhuanxiangRLianxi;

    /**
     * Rows of the outer grid. The span lookup and CourseMultiAdapter both read this same list, so
     * each new row must be added here and followed by a notify call.
     */
    private ArrayList<ListMulBean> items = new ArrayList<>();
    /**
     * These fields hold only the most recently built adapters, because a new one is created on
     * each bind.
     */
    private CustomRecyclerViewAdapter<MuluLilunVideoBean> courseAdapter;
    private CustomRecyclerViewAdapter<MuluTheoryVideoListBean> theoryAdapter;
    private CourseMultiAdapter multiAdapter;
    /**
     * Lesson list shared by reference with every lesson adapter. loadData appends into it, so a
     * rebuilt adapter sees everything loaded so far.
     */
    private List<MuluLilunVideoBean> lessonList = new ArrayList<>();
    private VipDialog vipDialog;
    /**
     * Collects the limit-check subscriptions so that onDestroy can cancel them before their
     * callbacks reach a finished activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private boolean loading;
    boolean isVip = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_course;
    }

    @Override
    protected void initView() {
        // Binding must come first: setupList reads customHeadTitle and listZhuanxiangRLianxi,
        // which stay null until ButterKnife assigns them.
        ButterKnife.bind(this);
        setupList();
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        setTransparentStatusBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending limit check, so its onNext cannot open a dialog or an activity after
        // destruction.
        disposables.dispose();
        // Dismissing the dialog here keeps its window from outliving the activity.
        if (vipDialog != null) {
            vipDialog.dismiss();
            vipDialog = null;
        }
    }

    @OnClick({R.id.iv_title_back})
    public void onViewClicked() {
        finish();
    }

    private void setupList(){
        customHeadTitle.setText("专题课");

        isVip = hasVipOfType(1) || hasVipOfType(2);

        multiAdapter = new CourseMultiAdapter(items);
        // The grid has six spans, so a row whose span size is 6 takes the full width; the lookup
        // below asks each row in items for its size.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
        listZhuanxiangRLianxi.setLayoutManager(layoutManager);
        multiAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                return items.get(position).getSpanSize();
            }
        });
        listZhuanxiangRLianxi.setAdapter(multiAdapter);

        // The title row goes in before loading, so it stays first and the course row from loadData
        // lands below it.
        items.add(new ListMulBean<>(1, 6));

        multiAdapter.notifyDataSetChanged();

        loadData(true);
    }

    /**
     * Maps item type 1 to the top title layout and type 2 to a row that holds a nested list.
     * convert picks the binder by the holder's view type, and any other type is left unbound.
     */
    private class CourseMultiAdapter extends BaseMultiItemQuickAdapter<ListMulBean, BaseViewHolder> {

        public CourseMultiAdapter(List<ListMulBean> list) {
            super(list);
            addItemType(1, R.layout.item_subject_top_title);
            addItemType(2, R.layout.item_multi_list);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ListMulBean item) {
            int type = holder.getItemViewType();
            switch (type) {
                case 1:
                    bindTitleItem(holder, item);
                    break;
                case 2:
                    bindCourseItem(holder, item);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    private void bindTitleItem(BaseViewHolder holder, ListMulBean item) {

    }

    /**
     * Builds a fresh lesson adapter over lessonList every time a course row is bound, and puts it
     * in the row's list_course view.
     */
    private void bindCourseItem(BaseViewHolder holder, ListMulBean item) {
        RecyclerView itemList = holder.getView(R.id.list_course);
        itemList.setBackgroundColor(ResourceUtil.getColor(R.color.white));

        courseAdapter = new CustomRecyclerViewAdapter<MuluLilunVideoBean>(this, lessonList,
                R.layout.item_many_chapter) {
            @Override
            protected DefaultViewHolder createViewHolder(View itemView, int viewType) {
                return new ViewHolder(itemView);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, MuluLilunVideoBean bean) {
                ViewHolder root = (ViewHolder) holder;
                root.title.setText(bean.getTitle());
                List<MuluTheoryVideoListBean> theoryVideoList = bean.getTheoryVideoList();
                // Each lesson gets its own video adapter over that lesson's theory video list, so
                // videos from different lessons never mix.
                theoryAdapter = new CustomRecyclerViewAdapter<MuluTheoryVideoListBean>(
                        SpecialCourseActivity.this, theoryVideoList, R.layout.item_course_detail) {
                    @Override
                    protected DefaultViewHolder createViewHolder(View itemView, int viewType) {
                        return new DetailViewHolder(itemView);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onBindItem(RecyclerView.ViewHolder holder, int position, MuluTheoryVideoListBean bean) {
                        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
                        String content = bean.getContent();
                        detailViewHolder.detailTitle.setText(content);
                        // Positions start at 0, so the first video shows 1.
                        detailViewHolder.tvNum.setText((position + 1) + "");
                        detailViewHolder.tvMinute.setText(bean.getMinute() + "分钟");

                        detailViewHolder.tvLianxi.setOnClickListener(v -> openExercise(bean, v));
                        detailViewHolder.tvVideo.setOnClickListener(v -> onVideoClick(bean, v));
                    }

                    // Checks run in this order: a user who is not logged in goes to
                    // LoginSelectActivity; a VIP of type 1 or 2 plays at once; anyone else goes
                    // through checkLimitAndPlay, which may show the VIP dialog instead of playing.
                    private void onVideoClick(MuluTheoryVideoListBean bean, View v) {
                        if (isLoggedIn()) {
                            if (hasVipOfType(1) ||
                                    hasVipOfType(2)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("title", bean.getContent());
                                bundle.putString("url", bean.getUrl());
                                openActivityWithBundle(VideoActivity.class, bundle);
                            } else {
                                checkLimitAndPlay(bean);
                            }

                        } else {
                            openActivity(LoginSelectActivity.class);
                        }
                    }

                    private void openExercise(MuluTheoryVideoListBean bean, View v) {
                        Bundle bundle2 = new Bundle();
                        // The exercise screen gets a fixed exam type of 8 and the video's own
                        // titleType; the video itself is not passed.
                        bundle2.putInt("typeExam", 8);
                        bundle2.putInt("titleType", bean.getTitleType());
                        openActivityWithBundle(SequentialExercisesRActivity.class, bundle2);
                    }

                };

                // Vertical scrolling is turned off, so the nested list lays out all its rows and
                // the outer grid does the scrolling.
                LinearLayoutManager layoutManager2 = new LinearLayoutManager(SpecialCourseActivity.this) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                layoutManager2.setReverseLayout(false);
                root.courseRecycle.setLayoutManager(layoutManager2);
                root.courseRecycle.setAdapter(theoryAdapter);

                root.title.setOnClickListener(v -> toggleCourseList(root, v));
            }

            // Flips the title's checked state, then uses the new state to set visibility: checked
            // shows the videos, and unchecked hides them with GONE so they take no space.
            private void toggleCourseList(ViewHolder root, View v) {
                if (root.title.isChecked()) {
                    root.title.setChecked(false);
                } else {
                    root.title.setChecked(true);
                }

                if (root.title.isChecked()) {
                    root.courseRecycle.setVisibility(View.VISIBLE);
                } else {
                    root.courseRecycle.setVisibility(View.GONE);
                }
            }
        };

        // Like the video lists, the lesson list does not scroll by itself; it grows to its full
        // height inside the grid row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setReverseLayout(false);
        itemList.setLayoutManager(layoutManager);
        itemList.setAdapter(courseAdapter);
    }

    /**
     * Holder for one video row. Its constructor binds all six fields through ButterKnife before
     * onBindItem touches them.
     */
    static class DetailViewHolder extends DefaultViewHolder {
        @BindView(R.id.detail_title)
        TextView detailTitle;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_minute)
        TextView tvMinute;
        @BindView(R.id.tv_lianxi)
        TextView tvLianxi;
        @BindView(R.id.tv_video)
        TextView tvVideo;
        @BindView(R.id.rl_play)
        RelativeLayout rlPlay;

        DetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for one lesson row: title is the expand and collapse toggle, and courseRecycle holds
     * that lesson's videos.
     */
    static class ViewHolder extends DefaultViewHolder {
        @BindView(R.id.title)
        CheckedTextView title;
        @BindView(R.id.course_recycle)
        RecyclerView courseRecycle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Asks the server whether a video may be played without membership, sending how many items of
     * each kind were used since the last check.
     */
    private void checkLimitAndPlay(MuluTheoryVideoListBean bean) {
//        先判断权限
        int level = SpUtils.getInt("join_exam_level", -1);
        Map<String, Object> params = new HashMap<>();
        params.put("level", level);  //通道
        params.put("simpleNum", SpUtils.getInt("jingjianjiexi_num" + level, 0));   //理论精简解析已观看数量
        // Type 4 members report 0 exercises, whatever the stored count.
        if (hasVipOfType(4)) {
            params.put("questionNum", 0);  //练习题已练习数量
        } else {
            params.put("questionNum", SpUtils.getInt("exercise_num" + level, 0));  //练习题已练习数量
        }
        params.put("lazyNum", SpUtils.getInt("LANREN_video_num" + level, 0));  //懒人视频已观看数量
        params.put("specialNum", SpUtils.getInt("zhuanti_video_num" + level, 0)); //专题课视频已学习数量
        // The request runs on the io scheduler and delivers its result on the main thread, where
        // dialogs and activities can be opened.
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
                        // If data is null, nothing changes: the counters stay as they are and
                        // nothing opens.
                        if (data != null) {
//                            清空计数数据
                            SpUtils.putInt(0, "jingjianjiexi_num" + level);
                            SpUtils.putInt(0, "exercise_num" + level);
                            SpUtils.putInt(0, "LANREN_video_num" + level);
                            SpUtils.putInt(0, "zhuanti_video_num" + level);
                            // With a special total of 0 or less, the video is not opened, and
                            // confirming the dialog leads to VipMemberInfoActivity.
                            if (data.getSpecialTotal() <= 0) {
                                vipDialog = new VipDialog(SpecialCourseActivity.this);
                                vipDialog.show();
                                vipDialog.setOnConfirmListener(new VipDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        openActivity(VipMemberInfoActivity.class);
                                        vipDialog.dismiss();
                                    }
                                });
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("title", bean.getContent());
                                bundle.putString("url", bean.getUrl());
                                openActivityWithBundle(VideoActivity.class, bundle);
                                // Records this play, so the next check reports a specialNum of 1
                                // for this level.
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
     * showLoading is stored in loading and, when true, a loading toast is shown before the
     * request.
     */
    public void loadData(boolean showLoading) {
        loading = showLoading;
        if (showLoading) {
            showLongToast(ResourceUtil.getString(R.string.common_loading));
        }

        // Both selections are read back as JSON saved under these keys. The request needs the
        // subject's level and the city's province id, so both must have been saved before this
        // screen opens.
        SelectCityInfoBean currentCity = JsonUtils.fromJson(
                SpUtils.getString("select_city_data", ""),
                SelectCityInfoBean.class);
        SelectSubjectInfoBean currentSubject = JsonUtils.fromJson(
                SpUtils.getString("select_subjcet_data",""),
                SelectSubjectInfoBean.class);
        Map<String,Object> params = new HashMap<>();
        params.put("courseType",1);
        params.put("level",currentSubject.getLevel());
        params.put("proviceId",currentCity.getProvinceId());
        ApiClient.getInstance().getApiService()
                .getTheoryVideoList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<ArrayList<MuluLilunVideoBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<MuluLilunVideoBean>> t) {
                        super.onNext(t);
                        dismissLoading();
                        // A null or empty result leaves the grid with only the title row.
                        ArrayList<MuluLilunVideoBean> data = t.getData();;
                        if(data == null || data.size() == 0){
                            return;
                        }
                        // A single type-2 row is added for all the lessons, because bindCourseItem
                        // lists the whole lessonList inside one row.
                        lessonList.addAll(data);
                        ListMulBean groupTag = new ListMulBean<>(2,6);
                        items.add(groupTag);
                        multiAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only removes the loading indicator; the title row stays and
                        // nothing is retried.
                        dismissLoading();
                    }
                });
    }
}
