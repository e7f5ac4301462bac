/*
 * Shows, for the province and level kept in preferences, a statistics header and one row per skill
 * that has wrong or favorite questions, with an empty-state row when no skill has any. initView
 * reads the starting tab, sets up a 6-column grid and fetches the skill list; success and failure
 * both lead to loadData. While isLoggedIn() holds and no sync has started, loadData uploads
 * pending wrong-answer records and fetches the server's favorite and wrong lists. Each of these
 * three steps appends to syncResults and calls syncServerData, which waits for all three, rewrites
 * the local question flags and then rebuilds the list. Otherwise refreshList rebuilds the rows
 * straight from the local greenDAO tables.
 */
package com.zenreria.app.xiaofangproject.ui.activity.theoryExam;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseActivity;
import com.zenreria.app.xiaofangproject.component.tanchuang.CustomShowDialog;
import com.zenreria.app.xiaofangproject.entity.ExamCollectAndErrorInfoBean;
import com.zenreria.app.xiaofangproject.entity.SelectCityInfoBean;
import com.zenreria.app.xiaofangproject.entity.SelectSubjectInfoBean;
import com.zenreria.app.xiaofangproject.entity.SkillVideoUrlModeBean;
import com.zenreria.app.xiaofangproject.entity.base.BaseBean;
import com.zenreria.app.xiaofangproject.entity.base.ListMulBean;
import com.zenreria.app.xiaofangproject.entity.greendao.ErrorRecordBean;
import com.zenreria.app.xiaofangproject.entity.greendao.QuestionBean;
import com.zenreria.app.xiaofangproject.greendao.KwmeleDbManager;
import com.zenreria.app.xiaofangproject.greendao.ErrorRecordBeanDao;
import com.zenreria.app.xiaofangproject.greendao.QuestionBeanDao;
import com.zenreria.app.xiaofangproject.ui.activity.LoginSelectActivity;
import com.zenreria.app.xiaofangproject.ui.activity.MineVipActivity;
import com.zenreria.app.xiaofangproject.ui.activity.VipMemberInfoActivity;
import com.qiniu.android.utils.StringUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.http.ApiClient;
import app.http.ApiObserver;
import app.http.RxSchedulers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.ToastUtil;

import app.util.DateUtils;
import app.util.JsonUtils;
import app.util.SpUtils;

/**
 * tabType picks the flag that every count, label and click target uses: IsError on tab 1 and
 * IsCollect otherwise. The local queries and server requests filter on provinceId and level;
 * fetchSkillList takes its filters from stored JSON instead.
 */
public class NewErrorAndCollectActivity extends BaseActivity {


    /**
     * The Top1 views are the header of tab 1 (wrong questions) and the Top2 views the header of
     * tab 2 (favorites). initView and onViewClicked restyle both groups so only the selected one
     * is bold at 21dp with its underline visible.
     */
    @BindView(R.id.ll_index_fragment_new2_top1)
    LinearLayout llIndexFragmentNew2Top1;
    @BindView(R.id.tv_index_fragment_new2_top1)
    TextView tvIndexFragmentNew2Top1;
    @BindView(R.id.line_index_fragment_new2_top1)
    View lineIndexFragmentNew2Top1;
    @BindView(R.id.ll_index_fragment_new2_top2)
    LinearLayout llIndexFragmentNew2Top2;
    @BindView(R.id.tv_index_fragment_new2_top2)
    TextView tvIndexFragmentNew2Top2;
    @BindView(R.id.line_index_fragment_new2_top2)
    View lineIndexFragmentNew2Top2;
    /**
     * The single grid that holds the statistics header, the skill rows and the empty-state row,
     * all taken from itemList.
     */
    @BindView(R.id.list_new_cuoti)
    RecyclerView listNewCuoti;//错题集合

    /**
     * Read in initView with a default of -1. With no stored value, every local query and server
     * request here filters on -1.
     */
    private int provinceId;//省的id
    private int level;//级别id
    /**
     * The first onResume only clears this flag and does not rebuild the list. Every later resume
     * does a local rebuild.
     */
    private boolean firstResume = true;//是否第一次进入可见
    private QuestionBeanDao questionDao;
    /**
     * Filled by fetchCollectList with addAll and read inside the syncServerData Flowable to
     * restore IsCollect and CollectTime.
     */
    private List<ExamCollectAndErrorInfoBean> collectList = new ArrayList<>();//服务器返回收藏列表
    /**
     * Filled by fetchErrorList with addAll and read by syncServerData to restore IsError and
     * FinishTime.
     */
    private List<ExamCollectAndErrorInfoBean> errorList = new ArrayList<>();//服务器返回的错题列表
    private ErrorRecordBeanDao errorRecordDao;
    /**
     * Each finished sync step appends "1" on success or "0" on failure. syncServerData does
     * nothing until three entries exist, one each from the upload, the favorites fetch and the
     * wrong-list fetch.
     */
    private ArrayList<String> syncResults = new ArrayList<>();
    /**
     * Holds the syncServerData subscription so onDestroy can dispose it before its consumer
     * touches the adapter.
     */
    private Disposable subscription;
    /**
     * Recomputed on every onResume and read by the VIP icon in the header to choose which screen
     * to open.
     */
    private boolean isVip; //是否是VIP
    /**
     * Comes from the intent extra "isError" and defaults to 1. Any value other than 1 takes the
     * favorites branch in each display method.
     */
    private int tabType = 1;//1为错题，2为收藏
    /**
     * A new dialog is built on each tap of the delete area, and onDestroy dismisses only the
     * latest one.
     */
    private CustomShowDialog clearDialog;
    /**
     * The same list object the adapter was built with, so refreshList can clear and refill it and
     * then notify. The span lookup also indexes it directly by adapter position.
     */
    private ArrayList<ListMulBean> itemList = new ArrayList<>();
    private ErrorCollectAdapter adapter;
    /**
     * Mirrors the stored preference of the same name and is reloaded each time the header is
     * bound. Its icon shows and toggles the current state.
     */
    private boolean isOpenDeleteError;
    private boolean isOpenDeleteCollect;
    /**
     * Filled once by fetchSkillList. refreshList writes each entry's totalNum before deciding
     * whether the skill gets a row.
     */
    private List<SkillVideoUrlModeBean> skillList = new ArrayList<>();
    private CustomShowDialog dialog;


    @Override
    protected int getLayoutId() {
        return 2131558478;
    }


    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        // A missing "isError" extra opens the wrong-question tab.
        tabType = bundle.getInt("isError", 1);
        // The selected tab gets the highlight colour, bold 21dp text and a visible underline; the
        // other gets plain 19dp text. INVISIBLE rather than GONE keeps the hidden underline's
        // space, so the headers do not shift when switching tabs.
        if (tabType == 1) {
            tvIndexFragmentNew2Top1.setTextColor(getResources().getColor(2131099705));
            lineIndexFragmentNew2Top1.setVisibility(View.VISIBLE);
            tvIndexFragmentNew2Top1.setTypeface(Typeface.DEFAULT_BOLD);
            tvIndexFragmentNew2Top1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
            tvIndexFragmentNew2Top2.setTextColor(getResources().getColor(2131100346));
            lineIndexFragmentNew2Top2.setVisibility(View.INVISIBLE);
            tvIndexFragmentNew2Top2.setTypeface(Typeface.DEFAULT);
            tvIndexFragmentNew2Top2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
        } else {
            tvIndexFragmentNew2Top2.setTextColor(getResources().getColor(2131099705));
            lineIndexFragmentNew2Top2.setVisibility(View.VISIBLE);
            tvIndexFragmentNew2Top2.setTypeface(Typeface.DEFAULT_BOLD);
            tvIndexFragmentNew2Top2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
            tvIndexFragmentNew2Top1.setTextColor(getResources().getColor(2131100346));
            lineIndexFragmentNew2Top1.setVisibility(View.INVISIBLE);
            tvIndexFragmentNew2Top1.setTypeface(Typeface.DEFAULT);
            tvIndexFragmentNew2Top1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
        }
        provinceId = SpUtils.getInt("join_exam_provice", -1);
        level = SpUtils.getInt("join_exam_level", -1);
        // Both DAOs come from the same shared session, which other methods clear before reading so
        // they do not get cached entities.
        questionDao = KwmeleDbManager.getInstance().getDaoSession().getQuestionBeanDao();
        errorRecordDao = KwmeleDbManager.getInstance().getDaoSession().getErrorRecordBeanDao();
        adapter = new ErrorCollectAdapter(itemList);
        // GridLayoutManager gives each item as many of the 6 columns as getSpanSize returns. A
        // value of 6 makes an item fill a whole row, and smaller values let items share a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        listNewCuoti.setLayoutManager(gridLayoutManager);
        //设置合并的方式
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // The position maps straight into itemList because the adapter was created on this
                // same list.
                return itemList.get(position).getSpanSize();
            }
        });
        listNewCuoti.setAdapter(adapter);
        //获取skill列表
        fetchSkillList();
    }


    /**
     * Asks the server to delete all wrong questions for the current level; only level is sent. On
     * success it clears local state the same way the logged-out path of the delete dialog does,
     * then rebuilds from local data without refetching. On failure nothing local changes.
     */
    public void clearServerErrors() {
        Map<String, Object> map = new HashMap<>();
        map.put("level", level);

        ApiClient.getInstance().getApiService()
                .delAllError(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> respBody) {
                        super.onNext(respBody);
                        dismissLoading();
                        //刷新错题记录
                        errorRecordDao.deleteAll();
                        List<QuestionBean> list = questionDao.queryBuilder()
                                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                                .where(QuestionBeanDao.Properties.Level.eq(level))
                                .where(QuestionBeanDao.Properties.IsError.eq(1))
                                .build().list();
                        if (list != null && list.size() != 0) {
                            for (QuestionBean bean : list) {
                                // Clears both the wrong flag and the stored answer, so the
                                // question drops out of every IsError count in this screen.
                                bean.setIsError(0);
                                bean.setMyAnswer("");
                            }
                            // updateInTx writes all the changed rows in one transaction instead of
                            // one write per row.
                            questionDao.updateInTx(list);
                        }
                        refreshList();

                    }

                    @Override
                    public void onError(Throwable e) {


                    }
                });
    }


    /**
     * 获取技能列表
     */
    public void fetchSkillList() {
        // The dismissLoading in onError, or the one at the start of refreshList, closes what this
        // shows.
        showLongToast(getString(2131886448));
        // The skill request uses the level and province stored in these two JSON preferences, not
        // the provinceId and level fields used everywhere else.
        SelectCityInfoBean selectCityInfoBean = JsonUtils.fromJson(SpUtils.getString("select_city_data", ""), SelectCityInfoBean.class);
        SelectSubjectInfoBean selectSubjectInfoBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class);
        Map<String, Object> map = new HashMap<>();
        map.put("level", selectSubjectInfoBean.getLevel());
        map.put("proviceId", selectCityInfoBean.getProvinceId());
        map.put("version", 1);
        ApiClient.getInstance().getApiService()
                .getQuestionSkill(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<ArrayList<SkillVideoUrlModeBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<SkillVideoUrlModeBean>> respBody) {
                        super.onNext(respBody);
                        ArrayList<SkillVideoUrlModeBean> data = respBody.getData();
                        // An empty or null result leaves skillList unchanged. reloadData still
                        // runs, so the header and the empty-state row appear.
                        if (data == null || data.size() == 0) {
                        } else {
                            skillList.addAll(data);
                        }
                        reloadData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure still continues into reloadData. Without skills, refreshList
                        // produces only the header and the empty-state row.
                        dismissLoading();
                        reloadData();
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the sync consumer from calling refreshList on an adapter whose activity
        // is gone.
        if (subscription != null) {
            subscription.dispose();
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog.dismissDialog();
        }
        if (clearDialog != null) {
            clearDialog.dismiss();
            clearDialog.dismissDialog();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Holds when any one of three VIP types applies. The header's VIP icon reads the value
        // computed here.
        isVip = hasVipOfType(1) ||
                hasVipOfType(5) || hasVipOfType(7);
        if (!firstResume) {
            // Rebuilds from the local tables so that flags changed while another screen was on top
            // are reflected in the counts.
            refreshList();
        }
        firstResume = false;
    }

    /**
     * Both tab buttons restyle the headers, set tabType and reload. bt_fabu_exit only delegates to
     * back navigation.
     */
    @OnClick({R.id.ll_index_fragment_new_2_top_1, R.id.ll_index_fragment_new_2_top_2, R.id.bt_fabu_exit})
    public void onViewClicked(View view) {
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.bt_fabu_exit:
                onBackPressed();
                break;
            case R.id.ll_index_fragment_new_2_top_1:
                tvIndexFragmentNew2Top1.setTextColor(getResources().getColor(2131099705));
                lineIndexFragmentNew2Top1.setVisibility(View.VISIBLE);
                tvIndexFragmentNew2Top1.setTypeface(Typeface.DEFAULT_BOLD);
                tvIndexFragmentNew2Top1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
                tvIndexFragmentNew2Top2.setTextColor(getResources().getColor(2131100346));
                lineIndexFragmentNew2Top2.setVisibility(View.INVISIBLE);
                tvIndexFragmentNew2Top2.setTypeface(Typeface.DEFAULT);
                tvIndexFragmentNew2Top2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
                // tabType must change before reloadData because loadData, refreshList,
                // countQuestions and every binder read it.
                tabType = 1;
                // Goes through loadData, so a tab switch may start a server sync if none has
                // started yet; otherwise it only does a local rebuild.
                reloadData();
                break;
            case R.id.ll_index_fragment_new_2_top_2:
                tvIndexFragmentNew2Top2.setTextColor(getResources().getColor(2131099705));
                lineIndexFragmentNew2Top2.setVisibility(View.VISIBLE);
                tvIndexFragmentNew2Top2.setTypeface(Typeface.DEFAULT_BOLD);
                tvIndexFragmentNew2Top2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
                tvIndexFragmentNew2Top1.setTextColor(getResources().getColor(2131100346));
                lineIndexFragmentNew2Top1.setVisibility(View.INVISIBLE);
                tvIndexFragmentNew2Top1.setTypeface(Typeface.DEFAULT);
                tvIndexFragmentNew2Top1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
                tabType = 2;
                reloadData();
                break;
            default:
                break;
        }
    }


    /**
     * A multi-type adapter over itemList that hands each row to one of the three binder methods of
     * the activity by its item type.
     */
    private class ErrorCollectAdapter extends BaseMultiItemQuickAdapter<ListMulBean, BaseViewHolder> {


        public ErrorCollectAdapter(List<ListMulBean> data) {
            super(data);
            // refreshList builds items with 1, 2 and 3 as the first ListMulBean argument, matching
            // the header, skill-row and empty-row cases of convert.
            addItemType(1, 2131558570);
            addItemType(2, 2131558571);
            addItemType(3, 2131558569);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ListMulBean bean) {
            switch (holder.getItemViewType()) {
                case 1://统计头部
                    bindStatsHeader(holder, bean);
                    break;
                case 2:
                    bindSkillItem(holder, bean);
                    break;
                case 3:
                    bindEmptyItem(holder, bean);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    /**
     * Tab 1 shows only a message. The favorites tab also shows a button that opens sequential
     * practice when hasExamQuestions() reports questions, and shows a toast when it does not.
     */
    private void bindEmptyItem(BaseViewHolder holder, ListMulBean bean) {
        TextView emptyDesc = holder.getView(R.id.my_course_empty_layout_desc);
        TextView emptyBtn = holder.getView(R.id.my_course_empty_layout_btn);
        ImageView ivEmpty = holder.getView(R.id.my_course_empty_layout_iv);
        if (tabType == 1) {
            emptyBtn.setVisibility(View.GONE);
            emptyDesc.setText("暂无错题，继续保持~");

        } else {
            emptyBtn.setVisibility(View.VISIBLE);
            emptyDesc.setText("您收藏的题目会自动记录到这里哟~");
            emptyBtn.setText("去练习");
        }
        // The listener is attached on both tabs, but a GONE view takes no clicks, so it only fires
        // on the favorites tab.
        emptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasExamQuestions()) {
                    openActivity(StartSequentialExercisesRActivity.class);
                } else {
                    ToastUtil.show(getString(2131886593));
                }
            }
        });
    }

    private void bindSkillItem(BaseViewHolder holder, ListMulBean bean) {
        // refreshList only creates type-2 items with setObject(skill), so this cast always
        // receives a SkillVideoUrlModeBean.
        SkillVideoUrlModeBean skillModle = (SkillVideoUrlModeBean) bean.getObject();
        RelativeLayout item = holder.getView(R.id.item_error_collect_skill_layout_item);
        TextView tvTitle = holder.getView(R.id.error_collect_skill_layout_item_title);
        TextView tvIndex = holder.getView(R.id.error_collect_skill_layout_item_index);
        TextView tvNum = holder.getView(R.id.error_collect_skill_layout_item_num);
        // The index is the row's 1-based position among skills with a non-zero count. For example,
        // counts [2, 0, 4] give rows numbered 1 and 2.
        tvIndex.setText(String.valueOf(bean.getIndex()));
        tvTitle.setText(skillModle.getTitle());
        // totalNum was just written by refreshList through countQuestions, so it matches the
        // current tab.
        tvNum.setText(String.valueOf(skillModle.getTotalNum()));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到顺序练习
                Bundle bundle = new Bundle();
                bundle.putString("subSkills", skillModle.getSubSkills());
                bundle.putInt("isCommon", skillModle.getIsCommon());
                bundle.putInt("skillId", -100);
                // tabType is read when the row is tapped. The row was built for the same tab,
                // because any tab switch rebuilds the list.
                if (tabType == 1) {
                    bundle.putInt("typeExam", 7);//错题
                } else {
                    bundle.putInt("typeExam", 6);//收藏
                }
                openActivityWithBundle(SequentialExercisesRActivity.class, bundle);
            }
        });
    }

    //绑定统计view
    private void bindStatsHeader(BaseViewHolder holder, ListMulBean bean) {
        // Fills the header with tab-specific labels and with counts queried live from the local
        // question table. It then wires the total, today, delete and VIP click areas.
        LinearLayout llDeleteError = holder.getView(R.id.item_error_collect_tongji_error_clear);
        TextView tvStatsTitle = holder.getView(R.id.item_error_collect_tongji_title);
        TextView tvStatsDesc = holder.getView(R.id.item_error_collect_tongji_desc);
        ImageView ivSelectImg = holder.getView(R.id.item_error_collect_tongji_select_delete);
        TextView tvStatsTotalDesc = holder.getView(R.id.item_error_collect_tongji_total_desc);
        LinearLayout llTotalCuoti = holder.getView(R.id.item_error_collect_tongji_total_error);
        TextView tvTotalCuoti = holder.getView(R.id.item_error_collect_tongji_total_error_num);
        TextView tvToday = holder.getView(R.id.item_error_collect_tongji_total_today);
        LinearLayout llToday = holder.getView(R.id.item_error_collect_tongji_total_today_layout);
        TextView tvTodayCuoti = holder.getView(R.id.item_error_collect_tongji_total_today_num);
        TextView tvPercentTitle = holder.getView(R.id.item_error_collect_tongji_total_percent_title);
        LinearLayout llPercent = holder.getView(R.id.item_error_collect_tongji_total_percent);
        TextView tvPercent = holder.getView(R.id.item_error_collect_tongji_total_percent_num);
        TextView tvDevezhiTitle = holder.getView(R.id.item_error_collect_tongji_total_title);
        ImageView vip = holder.getView(R.id.item_error_collect_tongji_vip_img);
        if (tabType == 1) {
            // The clear-all area is shown only on tab 1, and its confirm handler also acts only
            // when tabType is 1.
            llDeleteError.setVisibility(View.VISIBLE);
            tvStatsTitle.setText("错题统计");
            tvDevezhiTitle.setText("错题分布");
            tvStatsTotalDesc.setText("错题总数");
            tvToday.setText("今日错题");
            tvPercentTitle.setText("错题/已做题");
            tvStatsDesc.setText("答对后自动移除错题");
        } else {
            llDeleteError.setVisibility(View.GONE);
            tvStatsTitle.setText("收藏统计");
            tvDevezhiTitle.setText("收藏分布");
            tvStatsTotalDesc.setText("收藏总数");
            tvToday.setText("今日收藏");
            tvPercentTitle.setText("收藏/已做题");
            tvStatsDesc.setText("答对后自动移除收藏");
        }
        // Clearing the session empties greenDAO's identity cache, so the queries below read
        // current rows rather than entities cached before another screen wrote.
        KwmeleDbManager.getInstance().getDaoSession().clear();
        // Finished questions of this province and level. Their count is the denominator of the
        // percentage on both tabs.
        List<QuestionBean> beanList = questionDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(level))
                .where(QuestionBeanDao.Properties.IsFinish.eq(1))
                .build().list();

        if (tabType == 1) {
            isOpenDeleteError = SpUtils.getBoolean("isOpenDeleteError", false);
            ivSelectImg.setImageResource(isOpenDeleteError ? 2131689582 : 2131689581);
            ivSelectImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isOpenDeleteError = !isOpenDeleteError;
                    // The value comes first and the key second, which is the opposite of the
                    // getBoolean call above.
                    SpUtils.putBoolean(isOpenDeleteError, "isOpenDeleteError");
                    ivSelectImg.setImageResource(isOpenDeleteError ? 2131689582 : 2131689581);
                }
            });
            List<QuestionBean> cuotiList = questionDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .where(QuestionBeanDao.Properties.IsError.eq(1))
                    .build().list();
            tvTotalCuoti.setText(String.valueOf(cuotiList.size()));
            // Today's wrong questions are those whose FinishTime falls between the start and end
            // of today. The ordering does not affect the count that is shown.
            List<QuestionBean> cuoTiToday = questionDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .where(QuestionBeanDao.Properties.IsError.eq(1))
                    .where(QuestionBeanDao.Properties.FinishTime.between(DateUtils.getTodayStart(), DateUtils.getTodayEnd()))
                    .orderDesc(QuestionBeanDao.Properties.FinishTime)
                    .build().list();


            tvTodayCuoti.setText(String.valueOf(cuoTiToday.size()));
            // The percentage is shown only when at least one question is finished and no more are
            // wrong than finished, so it never exceeds 100. For example, 3 wrong of 8 finished
            // gives 300/8 = 37.5, shown as "37.5%", and 1 of 3 rounds half-up to "33.3%". Five
            // wrong of four finished shows "--".
            if (beanList.size() > 0 && beanList.size() >= cuotiList.size()) {
                BigDecimal bigDecimal = BigDecimal.valueOf(cuotiList.size());
                BigDecimal bigDecimal1 = BigDecimal.valueOf(beanList.size());
                BigDecimal divide = bigDecimal.multiply(BigDecimal.valueOf(100)).divide(bigDecimal1, 1, RoundingMode.HALF_UP);
                String percent = String.valueOf(divide);
                tvPercent.setText(percent + "%");
            } else {
                tvPercent.setText("--");
            }
        } else {
            isOpenDeleteCollect = SpUtils.getBoolean("isOpenDeleteCollect", false);
            ivSelectImg.setImageResource(isOpenDeleteCollect ? 2131689582 : 2131689581);
            ivSelectImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isOpenDeleteCollect = !isOpenDeleteCollect;
                    SpUtils.putBoolean(isOpenDeleteCollect, "isOpenDeleteCollect");
                    ivSelectImg.setImageResource(isOpenDeleteCollect ? 2131689582 : 2131689581);
                }
            });

            List<QuestionBean> cuotiList = questionDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .where(QuestionBeanDao.Properties.IsCollect.eq(1))
                    .build().list();
            tvTotalCuoti.setText(String.valueOf(cuotiList.size()));
            // Today's favorites are filtered on CollectTime, which syncServerData sets from the
            // server's createTime.
            List<QuestionBean> cuoTiToday = questionDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .where(QuestionBeanDao.Properties.IsCollect.eq(1))
                    .where(QuestionBeanDao.Properties.CollectTime.between(DateUtils.getTodayStart(), DateUtils.getTodayEnd()))
                    .orderDesc(QuestionBeanDao.Properties.CollectTime)
                    .build().list();


            tvTodayCuoti.setText(String.valueOf(cuoTiToday.size()));
            // Same formula with the favorites count as numerator. For example, 2 of 5 finished
            // gives 200/5 at scale 1, shown as "40.0%".
            if (beanList.size() > 0 && beanList.size() >= cuotiList.size()) {
                BigDecimal bigDecimal = BigDecimal.valueOf(cuotiList.size());
                BigDecimal bigDecimal1 = BigDecimal.valueOf(beanList.size());
                BigDecimal divide = bigDecimal.multiply(BigDecimal.valueOf(100)).divide(bigDecimal1, 1, RoundingMode.HALF_UP);
                String percent = String.valueOf(divide);
                tvPercent.setText(percent + "%");
            } else {
                tvPercent.setText("--");
            }
        }

        // The tap queries again at click time, so an empty list shows a toast instead of opening
        // an empty practice screen.
        llTotalCuoti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                if (tabType == 1) {
                    List<QuestionBean> cuotiList = questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsError.eq(1))
                            .build().list();
                    if (cuotiList == null || cuotiList.size() == 0) {
                        ToastUtil.show("暂无错题");
                    } else {
                        // Only typeExam is passed here. With no subSkills, this opens every wrong
                        // question, not one skill's.
                        bundle.putInt("typeExam", 7);//错题
                        openActivityWithBundle(SequentialExercisesRActivity.class, bundle);

                    }
                } else {
                    List<QuestionBean> collectList = questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsCollect.eq(1))
                            .orderDesc(QuestionBeanDao.Properties.CollectTime)
                            .build().list();
                    if (collectList == null || collectList.size() == 0) {
                        ToastUtil.show("暂无收藏");
                    } else {
                        bundle.putInt("typeExam", 6);//收藏
                        openActivityWithBundle(SequentialExercisesRActivity.class, bundle);

                    }
                }

            }
        });
        // Like the total area, but limited to today's rows, and it adds isToday so the practice
        // screen can apply the same limit.
        llToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                if (tabType == 1) {
                    List<QuestionBean> cuotiList = questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsError.eq(1))
                            .where(QuestionBeanDao.Properties.FinishTime.between(DateUtils.getTodayStart(), DateUtils.getTodayEnd()))
                            .orderDesc(QuestionBeanDao.Properties.FinishTime)
                            .build().list();
                    if (cuotiList == null || cuotiList.size() == 0) {
                        ToastUtil.show("暂无错题");
                    } else {
                        bundle.putInt("typeExam", 7);//错题
                        bundle.putBoolean("isToday", true);//只做今天
                        openActivityWithBundle(SequentialExercisesRActivity.class, bundle);
                    }
                } else {
                    List<QuestionBean> cuotiList = questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsCollect.eq(1))
                            .where(QuestionBeanDao.Properties.CollectTime.between(DateUtils.getTodayStart(), DateUtils.getTodayEnd()))
                            .orderDesc(QuestionBeanDao.Properties.CollectTime)
                            .build().list();
                    if (cuotiList == null || cuotiList.size() == 0) {
                        ToastUtil.show("暂无收藏");
                    } else {
                        bundle.putInt("typeExam", 6);//收藏
                        bundle.putBoolean("isToday", true);//只做今天
                        openActivityWithBundle(SequentialExercisesRActivity.class, bundle);
                    }
                }
            }
        });
        llDeleteError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built per tap and stored in clearDialog, which its own callbacks
                // use to close it.
                clearDialog = new CustomShowDialog(NewErrorAndCollectActivity.this, "确定要删除所有错题吗？一旦删除将无法恢复。", "取消", true, "确定",
                        new CustomShowDialog.ConfirmListener() {
                            @Override
                            public void onCancel() {
                                clearDialog.dismiss();
                            }

                            @Override
                            public void onConfirm() {
                                if (tabType == 1) {
                                    // When logged out, the reset is purely local and mirrors
                                    // clearServerErrors' success branch. When logged in, the
                                    // server call does the reset and clears local state only if it
                                    // succeeds.
                                    if (!isLoggedIn()) {
                                        errorRecordDao.deleteAll();
                                        List<QuestionBean> list = questionDao.queryBuilder()
                                                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                                                .where(QuestionBeanDao.Properties.Level.eq(level))
                                                .where(QuestionBeanDao.Properties.IsError.eq(1))
                                                .build().list();
                                        if (list != null && list.size() != 0) {
                                            for (QuestionBean bean : list) {
                                                bean.setIsError(0);
                                                bean.setMyAnswer("");
                                            }
                                            questionDao.updateInTx(list);
                                        }
                                        // With isLoggedIn() false, loadData falls through to
                                        // refreshList, so the header and rows recount right away.
                                        loadData();

                                    } else {
                                        clearServerErrors();
                                    }
                                    // The dialog closes right away in both branches, without
                                    // waiting for the server reply.
                                    clearDialog.dismiss();
                                }

                            }
                        });
                clearDialog.show();
            }
        });

        vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isVip is the value computed at the last onResume, not at the time of the tap.
                if (isLoggedIn()) {
                    if (isVip) {
                        openActivity(MineVipActivity.class);
                    } else {
                        openActivity(VipMemberInfoActivity.class);
                    }
                } else {
                    openActivity(LoginSelectActivity.class);
                }

            }
        });
    }


    /**
     * 重新加载数据
     */
    private void reloadData() {
        // Kept as the single entry point that tab switches and the skill callbacks use to reach
        // loadData.
        loadData();
    }


    /**
     * 加载错题或者收藏
     */
    private void loadData() {
        // The first call that meets the condition starts the sync. syncing is assigned only here,
        // so any later call takes the else branch and rebuilds from local data only.
        if (isLoggedIn() && !syncing) {
            syncing = true;
            // The matching dismissLoading is in the syncServerData consumer.
            showLongToast(getString(2131886736));
            // The three requests run side by side. Each completion reports to syncResults, and
            // syncServerData proceeds only after all three have reported. With no pending records,
            // uploadErrorRecords reports success at once without a request.
            uploadErrorRecords();
            fetchCollectList();
            fetchErrorList();
        } else {
            //刷新
            refreshList();
        }
    }

    /**
     * 获取对应技能包下的错题或收藏数量
     */

    private int countQuestions(String subSkill, int isCommon) {
        // Returns 0 for a null or empty subSkill. When isCommon is 1, the skill ids are ignored
        // and every flagged question marked common is counted. Otherwise the count covers
        // questions whose SkillId is one of the comma-separated ids; for example, "3,5" matches
        // SkillId 3 or 5.
        int count = 0;
        if (tabType == 1) {//错题
            if (!StringUtils.isNullOrEmpty(subSkill)) {
                List<String> split = Arrays.asList(subSkill.split(","));
                if (isCommon == 1) {
                    List<QuestionBean> synCommon = questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsError.eq(1))
                            .where(QuestionBeanDao.Properties.IsCommon.eq(isCommon))
                            .build().list();
                    count = synCommon.size();
                } else {
                    List<QuestionBean> synQuestionByCategory = questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsError.eq(1))
                            .where(QuestionBeanDao.Properties.SkillId.in(split))
                            .build().list();
                    count = synQuestionByCategory.size();
                }
            }
        } else {
            if (!StringUtils.isNullOrEmpty(subSkill)) {
                List<String> split = Arrays.asList(subSkill.split(","));
                if (isCommon == 1) {
                    List<QuestionBean> synCommon = questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsCollect.eq(1))
                            .where(QuestionBeanDao.Properties.IsCommon.eq(isCommon))
                            .build().list();
                    count = synCommon.size();
                } else {
                    List<QuestionBean> synQuestionByCategory = questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsCollect.eq(1))
                            .where(QuestionBeanDao.Properties.SkillId.in(split))
                            .build().list();
                    count = synQuestionByCategory.size();
                }
            }
        }
        return count;
    }


    /**
     * 刷新数据
     */
    private void refreshList() {
        // Every load path ends here, so this closes the loading state from fetchSkillList or from
        // a sync.
        dismissLoading();
        itemList.clear();
        // The statistics header is always the first row, whatever the skill results.
        ListMulBean listMulBean = new ListMulBean(1, 6);
        itemList.add(listMulBean);
        int currentSkill = 0;
        if (skillList != null && skillList.size() > 0) {
            for (SkillVideoUrlModeBean skill : skillList) {
                int num;
                num = countQuestions(skill.getSubSkills(), skill.getIsCommon());
                skill.setTotalNum(num);//计算当前subSkill下有多少的错题或者收藏
                // Skills with no matching questions get no row, but they still have their totalNum
                // updated.
                if (num > 0) {
                    currentSkill++;
                    ListMulBean listMulBean1 = new ListMulBean(2, 6);
                    listMulBean1.setIndex(currentSkill);
                    listMulBean1.setObject(skill);
                    itemList.add(listMulBean1);
                }
            }
        }
        //只有统计头部时添加空布局
        if (itemList.size() == 1) {
            ListMulBean listMulBean1 = new ListMulBean(3, 6);
            itemList.add(listMulBean1);
        }
        // A full rebind also reruns bindStatsHeader, so its counts are queried again on every
        // rebuild.
        adapter.notifyDataSetChanged();
    }

    /**
     * Set once the first server sync starts, and used by loadData to avoid starting another.
     */
    private boolean syncing = false;

    /**
     * Runs only after at least three results are recorded. Failures count too, so the rewrite goes
     * ahead with whatever lists were fetched. Earlier callers return without doing anything.
     */
    private void syncServerData() {
        if (syncResults.size() >= 3) {
            subscription = Flowable.create(new FlowableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                    // Clears IsError, IsCollect and CollectTime for every question of this
                    // province and level. The server lists are then reapplied, so the local flags
                    // end up matching what the server returned. FinishTime is left as it was.
                    List<QuestionBean> list = questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .build().list();
                    //重置本地题库的错题和收藏状态
                    for (int i = 0; i < list.size(); i++) {
                        QuestionBean questionBean = list.get(i);
                        questionBean.setIsError(0);
                        questionBean.setIsCollect(0);
                        questionBean.setCollectTime(0L);
                    }
                    // The identity cache is cleared before writing so that the updates are not
                    // overridden by stale cached copies.
                    KwmeleDbManager.getInstance().getDaoSession().clear();
                    questionDao.updateInTx(list);

                    if (collectList == null || collectList.size() == 0) {

                    } else {
                        for (int i = 0; i < collectList.size(); i++) {
                            ExamCollectAndErrorInfoBean bean = collectList.get(i);
                            int id = bean.getId();
                            String createTime = bean.getCreateTime();
                            // Server ids are matched against the local question Id. An id with no
                            // local question is skipped.
                            QuestionBean item = questionDao.queryBuilder()
                                    .where(QuestionBeanDao.Properties.Id.eq(id))
                                    .build().unique();
                            if (item != null) {
                                item.setIsCollect(1);
                                // The server's createTime becomes CollectTime, which drives the
                                // today counts on the favorites tab.
                                item.setCollectTime(DateUtils.parseTime(createTime));
                                KwmeleDbManager.getInstance().getDaoSession().clear();
                                questionDao.update(item);
                            }
                        }
                    }
                    if (errorList == null || errorList.size() == 0) {
                    } else {
                        for (int i = 0; i < errorList.size(); i++) {
                            ExamCollectAndErrorInfoBean bean = errorList.get(i);
                            int id = bean.getId();
                            String createTime = bean.getCreateTime();
                            QuestionBean item = questionDao.queryBuilder()
                                    .where(QuestionBeanDao.Properties.Id.eq(id))
                                    .build().unique();
                            if (item != null) {
                                item.setIsError(1);
                                // The server's createTime becomes FinishTime, which drives the
                                // today counts on the wrong-question tab.
                                item.setFinishTime(DateUtils.parseTime(createTime));
                                KwmeleDbManager.getInstance().getDaoSession().clear();
                                questionDao.update(item);
                            }
                        }
                    }
                    // A single emission followed by completion, so the consumer rebuilds the list
                    // exactly once per run.
                    emitter.onNext(true);
                    emitter.onComplete();
                }
            }, BackpressureStrategy.LATEST)
                    .compose(RxSchedulers.ioToMainFlowable())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) {
                            dismissLoading();
                            refreshList();
                        }
                    });
        }
    }


    /**
     * Sends this province and level's pending wrong-answer records as {"questions":[{id,
     * createTime, proviceId, level}, ...]}. After a successful reply it deletes exactly those
     * records, and after a failure it keeps them.
     */
    private void uploadErrorRecords() {
        //先将本地错题上传
        List<ErrorRecordBean> list = errorRecordDao.queryBuilder()
                .where(ErrorRecordBeanDao.Properties.ProviceId.eq(provinceId))
                .where(ErrorRecordBeanDao.Properties.Level.eq(level))
                .build().list();
        if (list.size() > 0) {
            JSONObject jsonObject = new JSONObject();
            try {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < list.size(); i++) {
                    ErrorRecordBean item = list.get(i);
                    JSONObject obj = new JSONObject();
                    obj.put("id", item.getId());
                    obj.put("createTime", item.getCreateTime());
                    obj.put("proviceId", item.getProviceId());
                    obj.put("level", item.getLevel());
                    jsonArray.put(i, obj);
                }
                jsonObject.put("questions", jsonArray);
            } catch (JSONException e) {
                // If building the JSON fails, the request is still sent with whatever had been
                // built by then.
                e.printStackTrace();
            }
            ApiClient.getInstance().getApiService()
                    .addWrongRecord(ApiClient.createJsonBody(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<BaseBean<String>>() {
                        @Override
                        public void onNext(BaseBean<String> respBody) {
                            super.onNext(respBody);
                            // After a successful upload, only the uploaded ErrorRecordBean rows of
                            // the current province and level are removed.
                            syncResults.add("1");
                            errorRecordDao.deleteInTx(list);
                            syncServerData();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed upload still counts toward the three results, so the sync
                            // continues with the server lists.
                            syncResults.add("0");
                            syncServerData();
                        }


                    });
        } else {
            // No pending records counts as a success right away, and this runs before the two
            // fetches start.
            syncResults.add("1");
        }
    }

    private void fetchCollectList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        // One page of at most 1000 entries is requested; no further pages are fetched.
        map.put("pageSize", 1000);
        map.put("level", level);
        map.put("proviceId", provinceId);
        ApiClient.getInstance().getApiService()
                .getCollectIdAndTime(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<ArrayList<ExamCollectAndErrorInfoBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<ExamCollectAndErrorInfoBean>> respBody) {
                        super.onNext(respBody);
                        // The result is recorded as a success even when the server returns no
                        // favorites. syncServerData then leaves every IsCollect at 0.
                        syncResults.add("1");
                        if (respBody.getData() != null && respBody.getData().size() > 0) {
                            collectList.addAll(respBody.getData());
                        }
                        syncServerData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        syncResults.add("0");
                        syncServerData();
                    }
                });
    }

    private void fetchErrorList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        // Also limited to one page of 1000 entries, like the favorites fetch.
        map.put("pageSize", 1000);
        map.put("proviceId", provinceId);
        map.put("level", level);
        ApiClient.getInstance().getApiService()
                .getWrongIdAndTime(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<ArrayList<ExamCollectAndErrorInfoBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<ExamCollectAndErrorInfoBean>> respBody) {
                        super.onNext(respBody);
                        // An empty result still counts as a success, and syncServerData then
                        // leaves every question with IsError 0.
                        syncResults.add("1");
                        if (respBody.getData() != null && respBody.getData().size() > 0) {
                            errorList.addAll(respBody.getData());
                        }
                        syncServerData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        syncResults.add("0");
                        syncServerData();
                    }
                });
    }
}
