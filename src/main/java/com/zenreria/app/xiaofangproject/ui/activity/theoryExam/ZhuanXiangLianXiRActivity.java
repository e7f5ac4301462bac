/*
 * Shows a practice-entry screen as a six-column RecyclerView grid of ListMulBean items. initView
 * adds a single item, which the adapter binds through bindGridItems. Each entry in that item opens
 * SequentialExercisesRActivity with its own set of Bundle extras. The adapter also has a branch
 * for type 2 items, bound by bindPointItem, which open a section by its number. The VIP banner's
 * target depends on login state and on isVip, which onResume refreshes.
 */
package com.zenreria.app.xiaofangproject.ui.activity.theoryExam;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.zenreria.app.xiaofangproject.entity.QuestionPointInfoBean;
import com.zenreria.app.xiaofangproject.entity.base.ListMulBean;
import com.zenreria.app.xiaofangproject.ui.activity.LoginSelectActivity;
import com.zenreria.app.xiaofangproject.ui.activity.MineVipActivity;
import com.zenreria.app.xiaofangproject.ui.activity.VipMemberInfoActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.ResourceUtil;
import app.util.SpUtils;

public class ZhuanXiangLianXiRActivity extends BaseActivity {
    @BindView(R.id.tv_ccustom_title)
    TextView tvCustomTitle;
    @BindView(R.id.list_zhuanxiang_r_lianxi)
    RecyclerView listZhuanxiangRLianxi;

    private ZhuanXiangAdapter adapter;
    /**
     * Shared by the adapter and the span lookup. Each item's getSpanSize decides how many of the
     * six columns it takes.
     */
    private ArrayList<ListMulBean> items = new ArrayList<>();
    private int province;
    private int examLevel;
    /**
     * Set in onResume and read when the VIP banner is tapped.
     */
    private boolean isVip;

    @Override
    protected void initView() {
        String intentData = getIntent().getStringExtra("data");
        tvCustomTitle.setText(ResourceUtil.getString(2131886797));
        // -1 is the value when no exam province or level is stored.
        province = SpUtils.getInt("join_exam_provice", -1);
        examLevel = SpUtils.getInt("join_exam_level", -1);
        adapter = new ZhuanXiangAdapter(items);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
        listZhuanxiangRLianxi.setLayoutManager(layoutManager);
        // Each item supplies its own span, so the lookup indexes items directly by adapter
        // position.
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                return items.get(position).getSpanSize();
            }
        });
        listZhuanxiangRLianxi.setAdapter(adapter);
        ListMulBean gridData = new ListMulBean(1, 6);
        items.add(gridData);
        // items was changed directly rather than through the adapter, so the adapter has to be
        // told to redraw.
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_custom_back})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        if (view.getId() == R.id.btn_custom_back) {
            onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131558477;
    }

    /**
     * Handler for the third entry. It uses the same target and typeExam 14 as the first two
     * entries and differs only in type 2.
     */
    private void openExercise(final View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("typeExam", 14);
        bundle.putInt("type", 2);
        openActivityWithBundle(SequentialExercisesRActivity.class, bundle);
    }

    /**
     * 绑定专项练习入口布局
     */
    private void bindGridItems(BaseViewHolder holder, ListMulBean item) {

        // The sixth entry is forced visible below, while the other five keep the visibility they
        // had when inflated.
        LinearLayout llZhuanxiangOne = holder.getView(R.id.ll_zhuanxiang_one);
        LinearLayout llZhuanxiangTwo = holder.getView(R.id.ll_zhuanxiang_two);
        LinearLayout llZhuanxiangThree = holder.getView(R.id.ll_zhuanxiang_three);
        LinearLayout llZhuanxiangFour = holder.getView(R.id.ll_zhuanxiang_four);
        LinearLayout llZhuanxiangFive = holder.getView(R.id.ll_zhuanxiang_five);

        LinearLayout llZhuanxiangSix = holder.getView(R.id.ll_zhuanxiang_six);
        showLayout(llZhuanxiangSix);

        LinearLayout llChoiceRightOne = holder.getView(R.id.ll_choice_right_one);
        LinearLayout llChoiceRightTwo = holder.getView(R.id.ll_choice_right_two);
        LinearLayout llChoiceRightThree = holder.getView(R.id.ll_choice_right_three);
        LinearLayout llChoiceRightFour = holder.getView(R.id.ll_choice_right_form);
        LinearLayout llChoiceRightFive = holder.getView(R.id.ll_choice_right_five);
        LinearLayout llChoiceRightSix = holder.getView(R.id.ll_choice_right_six);
        TextView tvJoinVipSpcTitle = holder.getView(R.id.tv_join_vip_spc_title);
        // The VIP title text is always hidden.
        tvJoinVipSpcTitle.setVisibility(View.GONE);
        holder.getView(R.id.iv_banner_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked first, so isVip only matters for a logged-in user, and its
                // value comes from the last onResume.
                if (isLoggedIn()) {
                    if (isVip) {
                        // 已是会员
                        openActivity(MineVipActivity.class);
                    } else {
                        // 非会员 -> 会员介绍页
                        openActivity(VipMemberInfoActivity.class);
                    }
                } else {
                    openActivity(LoginSelectActivity.class);
                }
            }
        });
        // Entries one to three all pass typeExam 14 and differ only in type: 3, 1 and 2 in that
        // order.
        llZhuanxiangOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("typeExam", 14);
                bundle.putInt("type", 3);
                openActivityWithBundle(SequentialExercisesRActivity.class, bundle);
            }
        });
        llZhuanxiangTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("typeExam", 14);
                bundle.putInt("type", 1);
                openActivityWithBundle(SequentialExercisesRActivity.class, bundle);
            }
        });
        llZhuanxiangThree.setOnClickListener(view -> openExercise(view));
        // Entries four and five pass typeExam 15, with isFinish 1 and 0 respectively.
        llZhuanxiangFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("typeExam", 15);
                bundle.putInt("isFinish", 1);
                openActivityWithBundle(SequentialExercisesRActivity.class, bundle);
            }
        });
        llZhuanxiangFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("typeExam", 15);
                bundle.putInt("isFinish", 0);
                openActivityWithBundle(SequentialExercisesRActivity.class, bundle);
            }
        });
        // The six choice entries pass typeExam 16 with answer 1 to 6, in the order of the views
        // fetched above.
        llChoiceRightOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("typeExam", 16);
                bundle.putInt("answer", 1);
                openActivityWithBundle(SequentialExercisesRActivity.class, bundle);
            }
        });
        llChoiceRightTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("typeExam", 16);
                bundle.putInt("answer", 2);
                openActivityWithBundle(SequentialExercisesRActivity.class, bundle);
            }
        });
        llChoiceRightThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("typeExam", 16);
                bundle.putInt("answer", 3);
                openActivityWithBundle(SequentialExercisesRActivity.class, bundle);
            }
        });
        llChoiceRightFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("typeExam", 16);
                bundle.putInt("answer", 4);
                openActivityWithBundle(SequentialExercisesRActivity.class, bundle);
            }
        });
        llChoiceRightFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("typeExam", 16);
                bundle.putInt("answer", 5);
                openActivityWithBundle(SequentialExercisesRActivity.class, bundle);
            }
        });
        llChoiceRightSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("typeExam", 16);
                bundle.putInt("answer", 6);
                openActivityWithBundle(SequentialExercisesRActivity.class, bundle);
            }
        });
    }

    /**
     * Binds a type 2 row from the QuestionPointInfoBean the item carries. The number shown is the
     * item's zero-based index plus one, so index 0 shows 1.
     */
    private void bindPointItem(BaseViewHolder holder, ListMulBean item) {
        LinearLayout llPointRoot = holder.getView(R.id.ll_point_root);
        TextView tvPointNumber = holder.getView(R.id.tv_point_number);
        TextView tvPointName = holder.getView(R.id.tv_point_name);
        View viewPointLine = holder.getView(R.id.view_point_line);
        // Type 2 items must carry a QuestionPointInfoBean; any other object makes this cast throw
        // ClassCastException.
        QuestionPointInfoBean pointInfoBean = (QuestionPointInfoBean) item.getObject();
        tvPointNumber.setText(String.valueOf(item.getIndex() + 1));
        tvPointName.setText(pointInfoBean.getSectionName());
        llPointRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("typeExam", 8);
                // Opens practice with typeExam 8, passing the section's number as titleType.
                bundle.putInt("titleType", pointInfoBean.getSectionNumber());
                openActivityWithBundle(SequentialExercisesRActivity.class, bundle);
            }
        });
    }

    public void showLayout(LinearLayout layout) {
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * 专项练习适配器
     */
    private class ZhuanXiangAdapter extends BaseMultiItemQuickAdapter<ListMulBean, BaseViewHolder> {
        public ZhuanXiangAdapter(List<ListMulBean> data) {
            super(data);
            // Maps item type 1 to the layout whose entries bindGridItems looks up.
            addItemType(1, 2131558624);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ListMulBean item) {
            // Dispatches on view type: 1 binds the grid entries and 2 binds a section row. Any
            // other type is left unbound.
            int itemViewType = holder.getItemViewType();
            switch (itemViewType) {
                case 1:
                    bindGridItems(holder, item);
                    break;
                case 2:
                    bindPointItem(holder, item);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so membership changes made on other screens take effect for the
        // next banner tap.
        super.onResume();

        // 判断会员状态
        isVip = hasVipOfType(1) || hasVipOfType(2);
    }
}
