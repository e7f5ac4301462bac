/*
 * Lets the user pick a course from the server's full subject list for the saved province, then
 * stores the pick and closes. loadSubjects fetches groups of courses and flattens them into one
 * row per course, tagged with its group's position. showList then switches between the list and a
 * no-data panel whose button retries the load. The adapter reads both the row list and the group
 * list, so the two must stay in step; each successful response clears and rebuilds both. Tapping a
 * course name saves the choice through selectCourse, closes the screen and posts
 * XIAOFANG_SELECT_CITY_SUBJECT on EventBus.
 */
package com.zenreria.app.xiaofangproject.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseActivity;
import com.zenreria.app.xiaofangproject.base.EventCode;
import com.zenreria.app.xiaofangproject.base.EventMessage;
import com.zenreria.app.xiaofangproject.entity.SelectCityInfoBean;
import com.zenreria.app.xiaofangproject.entity.SelectSubjectInfoBean;
import com.zenreria.app.xiaofangproject.entity.allSubject.AllSubjectListBean;
import com.zenreria.app.xiaofangproject.entity.base.BaseBean;
import com.zenreria.app.xiaofangproject.entity.base.ListMulBean;

import app.http.ApiClient;
import app.http.ApiObserver;
import app.util.JsonUtils;
import app.util.ResourceUtil;
import app.util.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Full subject list from getAllSubjectList: every course of every group. Choosing a course saves
 * it exactly as SelectCouseDialogActivity's confirm does.
 */
public class SelectCourseRActivity extends BaseActivity {

    @BindView(R.id.custom_head_title)
    TextView customHeadTitle;
    @BindView(R.id.list_subject_new_detail)
    RecyclerView listSubjectNewDetail;
    @BindView(R.id.ll_noData_container_new)
    LinearLayout llNoDataContainerNew;
    @BindView(R.id.iv_no_data_img)
    ImageView ivNoDataImg;
    @BindView(R.id.tv_empty_content)
    TextView tvNoDataContent;
    @BindView(R.id.btn_noData_new)
    TextView btnNoDataNew;

    /**
     * One row per course; index is the position of the course's group in subjectList.
     */
    private final List<ListMulBean<AllSubjectListBean.DataListBean>> courseRows = new ArrayList<>();
    /**
     * Groups as the server returns them; courseRows points into this list by index, so it is only
     * rebuilt together with courseRows.
     */
    private final List<AllSubjectListBean> subjectList = new ArrayList<>();
    private CourseAdapter adapter;
    /**
     * Level of the saved subject, used only to colour the matching course; when nothing is saved
     * it stays empty, so no course with a non-empty level is highlighted.
     */
    private String selectedLevel = "";

    @Override
    protected int getLayoutId() {
        return R.layout.act_select_course;
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        setTransparentStatusBar();
    }

    @Override
    protected void initView() {
        customHeadTitle.setText("选择科目");
        SelectSubjectInfoBean selectSubjectInfo = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class);
        if (selectSubjectInfo != null) {
            selectedLevel = selectSubjectInfo.getLevel();
        }
        tvNoDataContent.setText(ResourceUtil.getString(R.string.no_data));
        // The retry button reruns the whole load, and a successful response clears the old rows
        // before adding new ones.
        btnNoDataNew.setOnClickListener(v -> loadSubjects());
        adapter = new CourseAdapter(courseRows);
        listSubjectNewDetail.setLayoutManager(new LinearLayoutManager(this));
        listSubjectNewDetail.setAdapter(adapter);
        loadSubjects();
    }

    @OnClick({R.id.back_lineaar})
    public void onViewClicked(View view) {
        onBackPressed();
    }

    private void loadSubjects() {
        showLongToast(ResourceUtil.getString(R.string.common_loading));
        // Without a saved city, proviceId is simply left out of the request.
        SelectCityInfoBean cityInfoBean = JsonUtils.fromJson(SpUtils.getString("select_city_data", ""), SelectCityInfoBean.class);
        Map<String, Object> map = new HashMap<>();
        map.put("appType", 18);
        if (cityInfoBean != null) {
            map.put("proviceId", cityInfoBean.getProvinceId());
        }
        ApiClient.getInstance().getApiService().getAllSubjectList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<ArrayList<AllSubjectListBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<AllSubjectListBean>> baseBean) {
                        super.onNext(baseBean);
                        dismissLoading();
                        // Both lists are cleared before the refill, so a retry neither duplicates
                        // rows nor leaves stale indexes.
                        subjectList.clear();
                        courseRows.clear();
                        if (baseBean.getData() != null) {
                            subjectList.addAll(baseBean.getData());
                        }
                        // Flattening example: group A with two courses and group B with one give
                        // three rows with indexes 0, 0 and 1.
                        for (int i = 0; i < subjectList.size(); i++) {
                            // getDataList must be non-null for every group, since it is iterated
                            // directly.
                            for (AllSubjectListBean.DataListBean course : subjectList.get(i).getDataList()) {
                                ListMulBean<AllSubjectListBean.DataListBean> row = new ListMulBean<>(1, 6);
                                row.setIndex(i);
                                row.setObject(course);
                                courseRows.add(row);
                            }
                        }
                        showList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        // On failure the lists keep their earlier contents, so the panel shows
                        // only if no rows had loaded before.
                        showList();
                    }
                });
    }

    private void showList() {
        adapter.notifyDataSetChanged();
        // Only one of the panel and the list is visible at a time, decided by whether any course
        // rows exist.
        llNoDataContainerNew.setVisibility(courseRows.isEmpty() ? View.VISIBLE : View.GONE);
        listSubjectNewDetail.setVisibility(courseRows.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The same writes and event as SelectCouseDialogActivity's confirm, for the chosen course.
     */
    private void selectCourse(AllSubjectListBean group, AllSubjectListBean.DataListBean course) {
        SelectSubjectInfoBean selectSubjectInfo = new SelectSubjectInfoBean();
        selectSubjectInfo.setName(group.getName());
        selectSubjectInfo.setLevel(course.getLevel());
        selectSubjectInfo.setCourseName(course.getCourseName());
        selectSubjectInfo.setIsRecheck(course.getIsRecheck());
        // The value is passed first and the key second; this is the same key initView reads, so on
        // the next visit the new choice is highlighted.
        SpUtils.putString(JsonUtils.toJson(selectSubjectInfo), "select_subjcet_data");
        SpUtils.putInt(1, "is_baoming");
        // Integer.valueOf needs the course level to be an integer string; a non-numeric level
        // throws here, after the subject JSON has already been saved.
        SpUtils.putInt(Integer.valueOf(selectSubjectInfo.getLevel()), "join_exam_level");
        // The screen closes before the event is posted, and all the saved values are already
        // written when subscribers receive it.
        onBackPressed();
        EventBus.getDefault().post(new EventMessage(EventCode.XIAOFANG_SELECT_CITY_SUBJECT));
    }

    private class CourseAdapter extends BaseQuickAdapter<ListMulBean<AllSubjectListBean.DataListBean>, BaseViewHolder> {

        CourseAdapter(List<ListMulBean<AllSubjectListBean.DataListBean>> data) {
            super(R.layout.item_select_course, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ListMulBean<AllSubjectListBean.DataListBean> item) {
            // item.getIndex() points into subjectList, which holds because both lists are rebuilt
            // together in onNext.
            AllSubjectListBean group = subjectList.get(item.getIndex());
            AllSubjectListBean.DataListBean course = item.getObject();
            int position = holder.getLayoutPosition();
            // The group name heads the first course of each group.
            boolean firstOfGroup = position == 0 || courseRows.get(position - 1).getIndex() != item.getIndex();
            // With row indexes 0, 0 and 1, positions 0 and 2 show the group header and position 1
            // hides it; getLayoutPosition keeps this check in step with courseRows.
            holder.setText(R.id.tv_select_course_group, group.getName());
            holder.setGone(R.id.tv_select_course_group, !firstOfGroup);
            holder.setText(R.id.tv_select_course_name, course.getCourseName());
            // A course is highlighted when its level matches the saved level, ignoring case; a
            // null course level is never highlighted.
            holder.setTextColor(R.id.tv_select_course_name, ResourceUtil.getColor(
                    course.getLevel() != null && course.getLevel().equalsIgnoreCase(selectedLevel) ? R.color.color_main : R.color.color_6));
            // Only the name view is clickable; its listener is replaced on each bind, so it
            // captures the row's current group and course.
            holder.getView(R.id.tv_select_course_name).setOnClickListener(v -> selectCourse(group, course));
        }
    }
}
