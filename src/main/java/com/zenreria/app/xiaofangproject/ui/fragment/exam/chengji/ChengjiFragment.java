/*
 * Loads the user's exam score summary from the server and shows it as a list in a six-column grid:
 * a statistics header with a score chart, then one row per past score or a single empty row.
 * initView reads the saved province and level and attaches the adapter, loadData calls
 * requestData, and the response goes to showChengji on the main thread. showChengji stores the
 * bean in chengjiBean, which bindStatistics reads when the header row is bound, and appends rows
 * to items, the list the adapter and the span lookup both read. A failed request or missing data
 * hides the list and shows a full-page placeholder whose button requests again.
 */
package com.zenreria.app.xiaofangproject.ui.fragment.exam.chengji;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseFragment;
import com.zenreria.app.xiaofangproject.component.table.SegmentRTabLayout;
import com.zenreria.app.xiaofangproject.entity.base.BaseBean;
import com.zenreria.app.xiaofangproject.entity.base.ListMulBean;
import com.zenreria.app.xiaofangproject.entity.chengji.MinChengjiBean;
import com.zenreria.app.xiaofangproject.ui.activity.MineVipActivity;
import com.zenreria.app.xiaofangproject.ui.activity.VipMemberInfoActivity;
import com.zenreria.app.xiaofangproject.ui.activity.theoryExam.ChengjiActivity;
import com.zenreria.app.xiaofangproject.ui.activity.theoryExam.MoniKaoshiStartRActivity;

import app.http.ApiObserver;
import app.http.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.formatter.ValueFormatter;

import app.util.ResourceUtil;
import app.util.SpUtils;

import app.util.ToastUtil;

import com.zenreria.app.xiaofangproject.component.table.OnTabSelectListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChengjiFragment extends BaseFragment {

    @BindView(R.id.list_chengji)
    RecyclerView listChengji;
    @BindView(R.id.ll_chengji_bottom)
    LinearLayout llChengjiBottom;
    @BindView(R.id.ll_no_data_container_new)
    LinearLayout llNoDataContainerNew;
    @BindView(R.id.iv_no_data_img)
    ImageView ivNoDataImg;
    @BindView(R.id.tv_no_data_content)
    TextView tvNoDataContent;
    @BindView(R.id.btn_no_data_new)
    TextView btnNoDataNew;

    /**
     * Read in initView with a default of -1 when nothing was saved, and sent with every request.
     */
    private int provinceId;
    private int level;

    /**
     * Set by showChengji before any statistics row is added, so bindStatistics can read it without
     * a null check.
     */
    private MinChengjiBean chengjiBean;

    private ChengjiAdapter adapter;
    /**
     * Passed to the adapter in initView and read by the span lookup by position; showChengji
     * appends to it and then calls notifyDataSetChanged.
     */
    private ArrayList<ListMulBean> items = new ArrayList<>();
    /**
     * Resolved once when the fragment is created; position 0 is the analysis tab, and selecting
     * position 1 switches the host activity's page.
     */
    private String[] tabTitles = new String[]{ResourceUtil.getString(R.string.statistics_fenxi),
            ResourceUtil.getString(R.string.statistics_aihao)};

    /**
     * Registers one layout per view type; the values 1, 2 and 3 match the first argument
     * showChengji gives each ListMulBean.
     */
    private class ChengjiAdapter extends BaseMultiItemQuickAdapter<ListMulBean, BaseViewHolder> {

        public ChengjiAdapter(List<ListMulBean> data) {
            super(data);
            addItemType(1, R.layout.item_chengji_statistics);
            addItemType(2, R.layout.item_chengji_score_item);
            addItemType(3, R.layout.item_chengji_no_data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ListMulBean item) {
            // A view type other than 1, 2 or 3 matches no case and binds nothing.
            switch (helper.getItemViewType()) {
                case 1: {// 成绩统计
                    bindStatistics(helper,item);
                    break;
                }
                case 2: {// 成绩列表的某一项
                    bindScoreItem(helper,item);
                    break;
                }

                case 3: {
                    bindEmpty(helper,item);
                    break;
                }
            }
        }

        /**
         * Only delegates, so the count is the size of the data the adapter holds.
         */
        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    // 数据统计
    private void bindStatistics(BaseViewHolder helper, ListMulBean item) {

        // All views are looked up on the row's holder, and the listeners, tab setup and chart
        // setup below run again each time this row is bound.
        FrameLayout flChengjiTopBack = helper.getView(R.id.fl_chengji_top_back);
        SegmentRTabLayout tabChengjiAnalysis = helper.getView(R.id.tab_chengji_analysis);
        TextView tvChengjiAvgScore = helper.getView(R.id.tv_chengji_avg_score);
        TextView tvChengjiPassNum = helper.getView(R.id.tv_chengji_pass_num);
        TextView tvChengjiOutlineAchieve = helper.getView(R.id.tv_chengji_outline_achieve);
        TextView tvChengjiWrongErrorNum = helper.getView(R.id.tv_chengji_wrong_error_num);
        LineChart score_chart = helper.getView(R.id.score_chart);
        TextView btnChengjiHint = helper.getView(R.id.btn_chengji_hint);
        TextView tvCgTotalTime = helper.getView(R.id.tv_cg_total_time);
        TextView tvCgTiTime = helper.getView(R.id.tv_cg_ti_time);
        TextView tvCgVideoTime = helper.getView(R.id.tv_cg_video_time);

        // Every figure comes from chengjiBean rather than from the item; the unit suffixes are
        // appended to the raw numbers.
        tvChengjiAvgScore.setText(String.valueOf(chengjiBean.getAvrageScore()));
        tvChengjiPassNum.setText(String.valueOf(chengjiBean.getExamCount())+"次");
        tvChengjiOutlineAchieve.setText(String.valueOf(chengjiBean.getGoodCount())+"次");
        tvChengjiWrongErrorNum.setText(String.valueOf(chengjiBean.getWrongCount()) + "道");
        tvCgTotalTime.setText(chengjiBean.getTotalTime()+"分");
        tvCgTiTime.setText(chengjiBean.getQuestionTime()+"分");
        tvCgVideoTime.setText(chengjiBean.getVideoTime()+"分");


        // 返回
        flChengjiTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the call once the activity is gone or finishing; the cast assumes the host
                // is ChengjiActivity.
                if (getActivity() != null && !getActivity().isFinishing()){
                    ((ChengjiActivity) getActivity()).onBackPressed();
                }
            }
        });
        // 升级vip
        btnChengjiHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A user for whom isVip(1) or isVip(2) is true goes to MineVipActivity; anyone
                // else goes to VipMemberInfoActivity.
                if (isVip(1)
                        || isVip(2)) {
                    navigateTo(MineVipActivity.class);
                } else {
                    navigateTo(VipMemberInfoActivity.class);
                }
            }
        });

        //tabView
        tabChengjiAnalysis.setCurrentTab(0);
        // The tab bar works like a switch: choosing position 1 asks the activity to change page,
        // and the selection is then put back on tab 0, so this row always shows the analysis tab
        // selected.
        tabChengjiAnalysis.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                //  切换到1
                if (position==1){
                    if (getActivity() != null && !getActivity().isFinishing()){
                        ((ChengjiActivity)getActivity()).setCurrentPage(position);
                    }
                }
                tabChengjiAnalysis.setCurrentTab(0);
            }

        });
        // The titles are set after the current tab and the listener.
        tabChengjiAnalysis.setTabData(tabTitles);

        score_chart.setBackgroundColor(ResourceUtil.getColor(R.color.white));
        score_chart.setNoDataText("");
        score_chart.setExtraOffsets(0, 0, 0, 10);
        score_chart.setDrawGridBackground(false);
        // 缩放，无缩放
        score_chart.setScaleEnabled(false);
        score_chart.getDescription().setEnabled(false);
        // 图例
        score_chart.getLegend().setEnabled(false);
        //  不要右边axis
        com.github.mikephil.charting.components.AxisBase axisRight = score_chart.getAxisRight();
        axisRight.setEnabled(false);

        com.github.mikephil.charting.components.XAxis xAxis = score_chart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(ResourceUtil.getColor(R.color.main_color));
        xAxis.setAxisLineWidth(1f);
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(ResourceUtil.getColor(R.color.line_gray));
        xAxis.enableGridDashedLine(15f, 10f, 0f);
        xAxis.setGridLineWidth(0.8f);
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(ResourceUtil.getColor(R.color.theme_text_color));
        // Points sit at x = 1 to 10, and the maximum of 10.8 leaves a margin on the right; any
        // label above 10, such as one at 10.8, is blank, and the rest are cut to whole numbers, so
        // 3.0 shows as "3".
        xAxis.setAxisMinimum(1f);
        xAxis.setAxisMaximum(10.8f);
        xAxis.setLabelCount(10);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, com.github.mikephil.charting.components.AxisBase axis) {

                if (Double.valueOf(value).compareTo(Double.valueOf(10))>0){
                    return "";
                }

                return String.valueOf((int)value);

            }
        });

        // left 竖坐标 axis
        YAxis axisLeft = score_chart.getAxisLeft();
        axisLeft.setEnabled(true);
        axisLeft.setDrawAxisLine(true);
        axisLeft.setAxisLineColor(ResourceUtil.getColor(R.color.main_color));
        axisLeft.setAxisLineWidth(1f);
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(ResourceUtil.getColor(R.color.line_gray));
        axisLeft.setGridLineWidth(0.6f);
        axisLeft.setDrawLabels(true);

        axisLeft.setTextColor(ResourceUtil.getColor(R.color.theme_text_color));
        // The range goes up to 110 to leave room above a full score of 100; labels above 100 are
        // blank, so that margin is unlabeled.
        axisLeft.setAxisMinimum(0f);
        axisLeft.setAxisMaximum(110f);
        axisLeft.setLabelCount(5);
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, com.github.mikephil.charting.components.AxisBase axis) {

                if (Double.valueOf(value).compareTo(Double.valueOf(100))>0){
                    return "";
                }

                    return String.valueOf((int)value);
            }
        });

        // A dashed reference line at 60 with the pass label in its top right corner, drawn on the
        // left axis.
        com.github.mikephil.charting.components.LimitLine limitLine = new com.github.mikephil.charting.components.LimitLine(60f, ResourceUtil.getString(R.string.chengji_hege));
        limitLine.setLineColor(ResourceUtil.getColor(R.color.line_short_color));
        limitLine.setLineWidth(1f);
        limitLine.enableDashedLine(15f, 10f, 0f);
        limitLine.setLabelPosition(com.github.mikephil.charting.components.LimitLine.LimitLabelPosition.RIGHT_TOP);
        limitLine.setTextSize(11f);
        limitLine.setTextColor(ResourceUtil.getColor(R.color.limit_label_color));
        limitLine.setTypeface(null);
        axisLeft.addLimitLine(limitLine);
        axisLeft.addLimitLine(limitLine);

        // Score i becomes the point (i + 1, score), so [80, 55] plots (1, 80) and (2, 55); a null
        // or empty list gives no entries, but setChartData is still called.
        List<Integer> scoreList = chengjiBean.getScoreList();

        ArrayList<Entry> entryList = new ArrayList<>();
        if (scoreList!=null&&scoreList.size()>0){
            for (int i=0;i<scoreList.size();i++){
                entryList.add(new Entry(i+1,scoreList.get(i)));
            }
        }

        setChartData(entryList, score_chart);
    }

    // 成绩列表的某一项
    private void bindScoreItem(BaseViewHolder helper, ListMulBean item) {

        TextView tvItemChengjiScore = helper.getView(R.id.tv_item_chengji_score);
        TextView tvItemChengjiTime = helper.getView(R.id.tv_item_chengji_time);
        TextView tvItemChengjiDate = helper.getView(R.id.tv_item_chengji_date);
        TextView tvItemChengjiTag = helper.getView(R.id.tv_item_chengji_tag);

        // The cast relies on type 2 rows holding a MySubjectExamScoresBean, which showChengji puts
        // there.
        MinChengjiBean.MySubjectExamScoresBean scoresBean = (MinChengjiBean.MySubjectExamScoresBean) item.getObject();
        tvItemChengjiScore.setText(scoresBean.getScore());
        tvItemChengjiTime.setText(scoresBean.getTime());
        tvItemChengjiDate.setText(scoresBean.getDate());
        tvItemChengjiTag.setText(scoresBean.getTag());

    }

    // 无数据
    private void bindEmpty(BaseViewHolder helper, ListMulBean item) {
        // These ids also appear in the fragment layout, but here they are found on the row's
        // holder, so only the row's copies change.
        LinearLayout llNoDataItemContainer = helper.getView(R.id.ll_no_data_container_new);
        TextView tvNoDataItemContent = helper.getView(R.id.tv_no_data_content);
        TextView btnNoDataItem = helper.getView(R.id.btn_no_data_new);
        llNoDataItemContainer.setVisibility(View.VISIBLE);
        btnNoDataItem.setVisibility(View.GONE);
        tvNoDataItemContent.setText(ResourceUtil.getString(R.string.no_data_content5));
    }

    /**
     * Stores the bean first so the statistics row can read it when the adapter binds it.
     */
    private void showChengji(MinChengjiBean bean){
        chengjiBean = bean;
        if (chengjiBean !=null){
            listChengji.setVisibility(View.VISIBLE);
            llChengjiBottom.setVisibility(View.VISIBLE);
            llNoDataContainerNew.setVisibility(View.GONE);

            // The statistics row goes in first, so it is at position 0; the second argument, 6,
            // equals the grid's column count.
            ListMulBean statistics = new ListMulBean(1,
                    6);
            items.add(statistics);

            // A null or empty score list gives one placeholder row after the statistics row
            // instead of score rows.
            List<MinChengjiBean.MySubjectExamScoresBean> scoresBeanList = chengjiBean.getMySubjectExamScores();
            if (scoresBeanList!=null&&scoresBeanList.size()>0){
                for (int i=0;i<scoresBeanList.size();i++){
                    ListMulBean item = new ListMulBean(2,
                            6);
                    item.setIndex(i);
                    item.setObject(scoresBeanList.get(i));
                    items.add(item);
                }
                adapter.notifyDataSetChanged();
            }else {
                ListMulBean noData = new ListMulBean(3,
                        6);
                items.add(noData);
                adapter.notifyDataSetChanged();
            }
        }else {
            // A null bean comes from a failed request or a response without data; the list and
            // bottom bar are hidden and the page-level placeholder is shown.
            listChengji.setVisibility(View.GONE);
            llChengjiBottom.setVisibility(View.GONE);
            llNoDataContainerNew.setVisibility(View.VISIBLE);
            ivNoDataImg.setImageResource(R.mipmap.pic_no_chengji);
            tvNoDataContent.setText(ResourceUtil.getString(R.string.chengji_first_hint));
            btnNoDataNew.setText(ResourceUtil.getString(R.string.no_data_retry));
            // The retry button runs requestData again.
            btnNoDataNew.setOnClickListener(this::onRetryClick);
        }
    }

    private void onRetryClick(View view) {
        requestData();
    }

    /**
     * Shows a loading indicator, sends level and province under the keys the service receives, and
     * handles the result on the main thread.
     */
    private void requestData(){
        showLoadingDelayed(ResourceUtil.getString(R.string.loading_a));
        Map<String, Object> params = new HashMap<>();
        params.put("level", level);
        params.put("proviceId", provinceId);

        // The request runs on the io scheduler and the results arrive on the main thread, so the
        // callbacks can update views.
        ApiClient.getInstance().getApiService().getMinRNums(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<MinChengjiBean>>(){

                    @Override
                    public void onNext(BaseBean<MinChengjiBean> objectBaseBean) {
                        // Each path closes the loading indicator before showChengji changes the
                        // views.
                        super.onNext(objectBaseBean);
                        cancelLoading();
                        showChengji(objectBaseBean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        cancelLoading();
                        // Any error is shown the same way as a response with no data.
                        showChengji(null);
                    }
                });

    }

    @Override
    protected void loadData() {
        requestData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chengji;
    }

    /**
     * Wraps the entries in one straight-line data set with no value labels and no highlighting,
     * fills the area under the line with a drawable, and calls invalidate so the chart redraws
     * with the new data.
     */
    public void setChartData(ArrayList<Entry> entryList,LineChart chart) {
        LineDataSet lineDataSet;
        lineDataSet = new LineDataSet(entryList, "");
        lineDataSet.setLineWidth(1f);
        lineDataSet.setDrawValues(false);

        lineDataSet.setColor(ResourceUtil.getColor(R.color.main_color));
        lineDataSet.setCircleColor(ResourceUtil.getColor(R.color.main_color));
        lineDataSet.setCircleRadius(2f);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setHighlightEnabled(false);
        lineDataSet.setDrawFilled(true);//绘制圆点
        lineDataSet.setFillDrawable(ResourceUtil.getResources().getDrawable(R.drawable.circle_blue_selected));
        ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets = new ArrayList<>();

        dataSets.add(lineDataSet);

        LineData data = new LineData(dataSets);

        chart.setData(data);
        chart.invalidate();
    }



    /**
     * The bottom bar opens the mock exam only when hasJoinedExam is true; otherwise a toast is
     * shown and nothing opens.
     */
    @OnClick({R.id.ll_chengji_bottom})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();

        switch (view.getId()){
            case R.id.ll_chengji_bottom:
                if (hasJoinedExam()){
                    navigateTo(MoniKaoshiStartRActivity.class);
                }else {
                    ToastUtil.show(ResourceUtil.getString(R.string.location_dingwei3));
                }
                break;
        }
    }

    @Override
    protected void initView() {
        // Keys as written by other screens; -1 is the value when none was saved.
        provinceId = SpUtils.getInt("join_exam_provice", -1);
        level = SpUtils.getInt("join_exam_level", -1);


        // The adapter starts with the empty items list and shows rows once showChengji fills it.
        adapter = new ChengjiAdapter(items);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),6);
        listChengji.setLayoutManager(layoutManager);
        // 每一项占的列数由其数据决定
        adapter.setGridSpanSizeLookup(new com.chad.library.adapter.base.listener.GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, int viewType, int position) {
                ListMulBean item = items.get(position);
                return item.getSpanSize();
            }
        });
        listChengji.setAdapter(adapter);
    }
}
