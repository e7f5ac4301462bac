/*
 * Shows a theory course catalogue as nested lists and sends each lesson to practice or video
 * playback. initView builds a six-span grid whose only row type hosts a list of course sections;
 * loadCourseData fetches sections for the saved subject level and province, appends them to the
 * shared videos list and adds one full-width row to items. Each section is a checkable title that
 * expands a non-scrolling list of lessons. Playing a lesson needs login; users for whom isVip(1)
 * or isVip(2) holds play directly, others go through fetchLimitAndPlay, which reports stored usage
 * counters and gets back an allowance before playing or offering membership.
 */
package com.zenreria.app.xiaofangproject.ui.fragment.exam;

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

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseFragment;
import com.zenreria.app.xiaofangproject.entity.SelectCityInfoBean;
import com.zenreria.app.xiaofangproject.entity.SelectSubjectInfoBean;
import com.zenreria.app.xiaofangproject.entity.base.BaseBean;
import com.zenreria.app.xiaofangproject.entity.base.ListMulBean;
import com.zenreria.app.xiaofangproject.entity.subjectDetail.MuluLilunVideoBean;
import com.zenreria.app.xiaofangproject.entity.subjectDetail.MuluTheoryVideoListBean;
import com.zenreria.app.xiaofangproject.entity.vipinfo.LimitRBean;
import com.zenreria.app.xiaofangproject.ui.activity.LoginSelectActivity;
import com.zenreria.app.xiaofangproject.ui.activity.VipMemberInfoActivity;
import com.zenreria.app.xiaofangproject.ui.activity.theoryExam.SequentialExercisesRActivity;
import com.zenreria.app.xiaofangproject.ui.activity.video.VideoActivity;
import com.zenreria.app.xiaofangproject.ui.adapter.CustomRecyclerViewAdapter;
import com.zenreria.app.xiaofangproject.ui.adapter.DefaultViewHolder;

import app.http.ApiClient;
import app.http.ApiObserver;
import app.util.JsonUtils;
import app.util.ResourceUtil;
import app.util.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OneCourseInfoFragment extends BaseFragment {
    @BindView(R.id.list_zhuanxiang_r_lianxi)
    RecyclerView listZhuanxiangRLianxi;
    /**
     * Rebuilt each time the outer row is bound; it wraps the shared videos list, so sections
     * appended there appear once the outer adapter is notified.
     */
    private CustomRecyclerViewAdapter<MuluLilunVideoBean> videoAdapter;
    /**
     * Refers only to the adapter of the section bound last; each section's nested list keeps its
     * own instance through setAdapter.
     */
    private CustomRecyclerViewAdapter<MuluTheoryVideoListBean> theoryAdapter;
    private VipDialog dialog;
    /**
     * Holds the allowance request so onDestroy can cancel it before its callbacks run on a
     * destroyed fragment.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CourseAdapter adapter;
    /**
     * Rows of the outer grid; loadCourseData adds one type-2 row for each load that returns
     * sections.
     */
    private ArrayList<ListMulBean> items = new ArrayList<>();
    /**
     * Course sections shown inside the type-2 row, filled only by loadCourseData.
     */
    private List<MuluLilunVideoBean> videos = new ArrayList<>();
    boolean isVip =false;

    /**
     * Binds a type-2 row: the row's inner list gets a new adapter over videos, where each section
     * item creates its own lesson adapter and wires the expand toggle and the lesson click
     * handlers.
     */
    private void bindVideoList(BaseViewHolder viewHolder, ListMulBean bean) {

        RecyclerView recyclerViewNinjia = viewHolder.getView(R.id.recycler);
        recyclerViewNinjia.setBackgroundColor(ResourceUtil.getColor(R.color.grayf3));
        videoAdapter = new CustomRecyclerViewAdapter<MuluLilunVideoBean>(getActivity(), videos, R.layout.item_subject_course) {

            @Override
            protected DefaultViewHolder createViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder helper, int position, MuluLilunVideoBean item) {
                ViewHolder viewHolder = (ViewHolder) helper;
                viewHolder.title.setText(item.getTitle());
                List<MuluTheoryVideoListBean> videoListBeans = item.getTheoryVideoList();


                // A section's lessons come from its own getTheoryVideoList, so each section
                // renders an independent list.
                theoryAdapter = new CustomRecyclerViewAdapter<MuluTheoryVideoListBean>(getActivity(), videoListBeans,
                        R.layout.item_course_detail) {
                    @Override
                    protected DefaultViewHolder createViewHolder(View view, int viewType) {
                        return new DetailViewHolder(view);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onBindItem(RecyclerView.ViewHolder helper, int position, MuluTheoryVideoListBean item) {
                        DetailViewHolder vHolder = (DetailViewHolder) helper;
                        String str = item.getContent();
                        vHolder.detailTitle.setText(str);
                        // Lesson numbers are one-based, so the lesson at position 0 shows "1".
                        vHolder.tvNum.setText((position + 1) + "");
                        vHolder.tvMinute.setText(item.getMinute() + "分钟");
                        // Practice opens sequential exercises with typeExam 8 and the lesson's
                        // titleType, with no login or membership check.
                        vHolder.tvLianxi.setOnClickListener(view -> {
                            Bundle bundle = new Bundle();
                            bundle.putInt("typeExam", 8);
                            bundle.putInt("titleType", item.getTitleType());
                            navigateToWithExtras(SequentialExercisesRActivity.class, bundle);
                        });

                        // Checks run in order: no login goes to the login screen; a member of type
                        // 1 or 2 plays at once; anyone else needs the server allowance first.
                        vHolder.tvVideo.setOnClickListener(view -> {
                            if (isLogin()) {
                                if (isVip(1) || isVip(2)) {
                                    Bundle mBundle = new Bundle();
                                    mBundle.putString("title", item.getContent());
                                    mBundle.putString("url", item.getUrl());
                                    navigateToWithExtras(VideoActivity.class, mBundle);
                                } else {
                                    fetchLimitAndPlay(item);
                                }
                            } else {
                                navigateTo(LoginSelectActivity.class);
                            }
                        });
                    }
                };

                // Vertical scrolling is turned off so the nested list lays out all its lessons and
                // the outer list does the scrolling.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {

                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                linearLayoutManager.setReverseLayout(false);
                viewHolder.courseRecycle.setLayoutManager(linearLayoutManager);
                viewHolder.courseRecycle.setAdapter(theoryAdapter);

                // Each click flips the checked state, then the lesson list's visibility follows
                // it: checked shows the lessons, unchecked removes them from layout.
                viewHolder.title.setOnClickListener(view -> {
                    if (viewHolder.title.isChecked()) {
                        viewHolder.title.setChecked(false);
                    } else {
                        viewHolder.title.setChecked(true);
                    }
                    if (viewHolder.title.isChecked()) {
                        viewHolder.courseRecycle.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.courseRecycle.setVisibility(View.GONE);
                    }
                });
            }
        };


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setReverseLayout(false);
        recyclerViewNinjia.setLayoutManager(linearLayoutManager);
        recyclerViewNinjia.setAdapter(videoAdapter);


    }

    private void initRecycler() {
        // Cached once at setup; the click handlers call isVip again instead of reading this field.
        isVip = isVip(1) || isVip(2);
        adapter = new CourseAdapter(items);

        // With six spans, an item whose getSpanSize returns 6 fills a whole row, as the row added
        // by loadCourseData does.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6);
        listZhuanxiangRLianxi.setLayoutManager(gridLayoutManager);
        //设置跨度规则
        adapter.setGridSpanSizeLookup(new com.chad.library.adapter.base.listener.GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // Positions match items because the adapter was built over that same list.
                return items.get(position).getSpanSize();
            }
        });
        listZhuanxiangRLianxi.setAdapter(adapter);

        // The first load starts as soon as the adapter is attached, so the first result can notify
        // it.
        loadCourseData(true);
    }

    /**
     * Reports the locally counted usage for the current level, and plays the lesson only if the
     * reply still allows free special videos.
     */
    private void fetchLimitAndPlay(MuluTheoryVideoListBean item) {
        // Counter keys end with the level; with level 2, the exercise count is read from
        // "exercise_num2". Without a saved level it is -1.
        int level = SpUtils.getInt("join_exam_level", -1);
        Map<String, Object> map = new HashMap<>();
        map.put("level", level);
        map.put("simpleNum", SpUtils.getInt("jingjianjiexi_num" + level, 0));
        // Users for whom isVip(4) holds report zero questions instead of their stored exercise
        // count.
        if (isVip(4)) {
            map.put("questionNum", 0);
        } else {
            map.put("questionNum", SpUtils.getInt("exercise_num" + level, 0));

        }
        map.put("lazyNum", SpUtils.getInt("LANREN_video_num" + level, 0));
        map.put("specialNum", SpUtils.getInt("zhuanti_video_num" + level, 0));
        ApiClient.getInstance().getApiService()
                .getLimitFree(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> disposables.add(d))
                .subscribe(new ApiObserver<BaseBean<LimitRBean>>() {
                    @Override
                    public void onNext(BaseBean<LimitRBean> limitRBeanBaseBean) {
                        super.onNext(limitRBeanBaseBean);
                        LimitRBean limitRBean = limitRBeanBaseBean.getData();
                        // A reply without data changes nothing: counters keep their values and no
                        // dialog or video opens.
                        if (limitRBean != null) {
                            // the counts were reported to the server, reset them locally
                            SpUtils.putInt(0, "jingjianjiexi_num" + level);
                            SpUtils.putInt(0, "exercise_num" + level);
                            SpUtils.putInt(0, "LANREN_video_num" + level);
                            SpUtils.putInt(0, "zhuanti_video_num" + level);
                            // A special-video allowance of zero or less shows the membership
                            // dialog; confirming opens the membership page and closes the dialog.
                            if (limitRBean.getSpecialTotal() <= 0) {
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
                                Bundle mBundle = new Bundle();
                                mBundle.putString("title", item.getContent());
                                mBundle.putString("url", item.getUrl());
                                navigateToWithExtras(VideoActivity.class, mBundle);
                                // Runs after the reset above, so the next report includes this one
                                // play.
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


    private class CourseAdapter extends BaseMultiItemQuickAdapter<ListMulBean, BaseViewHolder> {

        public CourseAdapter(List<ListMulBean> data) {
            super(data);
            // Only view type 2 has a layout, so rows of any other type get no layout and no
            // binding.
            addItemType(2, R.layout.item_home_list_whole);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ListMulBean item) {
            // The row type comes from the ListMulBean item the holder was created for.
            switch (holder.getItemViewType()) {
                case 2:
                    bindVideoList(holder, item);
                    break;
                default:
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }


    static class ViewHolder extends DefaultViewHolder {
        @BindView(R.id.title)
        CheckedTextView title;
        @BindView(R.id.course_recycle)
        RecyclerView courseRecycle;

        /**
         * ButterKnife.bind fills title and courseRecycle through the matching binding class, so
         * both fields are set before onBindItem runs.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }

    }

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

        /**
         * Binding here makes all six lesson views available as soon as the adapter creates the
         * holder.
         */
        DetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Builds the request from the city and subject selections saved as JSON, so both must have
     * been stored before this runs.
     */
    public void loadCourseData(boolean isRef) {
        String cityStr = SpUtils.getString("select_city_data", "");
        SelectCityInfoBean selectCityInfoBean = JsonUtils.fromJson(cityStr, SelectCityInfoBean.class);
        String subjectStr = SpUtils.getString("select_subjcet_data", "");
        SelectSubjectInfoBean selectSubjectInfoBean = JsonUtils.fromJson(subjectStr, SelectSubjectInfoBean.class);
        Map<String, Object> map = new HashMap<>();
        map.put("courseType", 1);//理论课程1
        map.put("level", selectSubjectInfoBean.getLevel());
        map.put("proviceId", selectCityInfoBean.getProvinceId());
        ApiClient.getInstance().getApiService()
                .getTheoryVideoList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<ArrayList<MuluLilunVideoBean>>>() {

                    @Override
                    public void onNext(BaseBean<ArrayList<MuluLilunVideoBean>> subjectQresultBean) {
                        super.onNext(subjectQresultBean);
                        ArrayList<MuluLilunVideoBean> data = subjectQresultBean.getData();
                        // An empty or missing list leaves items and videos unchanged, so the grid
                        // stays empty.
                        if (data == null || data.size() == 0) {
                            return;
                        }
                        // Each load that returns sections appends both the sections and a new row,
                        // so calling it twice shows the course list twice.
                        videos.addAll(data);
                        ListMulBean bean = new ListMulBean(2, 6);
                        items.add(bean);
                        // A full refresh rebinds every row, and each rebind builds a new section
                        // adapter over videos.
                        adapter.notifyDataSetChanged();

                    }

                    // A failed load is dropped with no message, leaving whatever the list already
                    // shows.
                    @Override
                    public void onError(Throwable e) {
                    }
                });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_no_refresh_pages_layout;
    }


    @Override
    protected void initView() {
        initRecycler();
    }

    @Override
    protected void loadData() {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending allowance request and closes the membership dialog, so no callback or
        // window outlives the fragment.
        disposables.dispose();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
