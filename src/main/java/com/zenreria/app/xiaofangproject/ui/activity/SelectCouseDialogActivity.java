/*
 * Shows a dimmed dialog-style screen with two course options, taken from the first two entries of
 * the first cached subject group. initView parses the cached subject list and the saved selection
 * from JSON strings in SpUtils. It preselects the entry whose level matches the saved one and
 * highlights it through refreshSelectionStyle. Tapping an option only changes selectedSubject and
 * the styling. Confirm writes the new selection plus two integer values back to SpUtils, starts
 * leaving the screen and posts an EventBus event.
 */
package com.zenreria.app.xiaofangproject.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.xiaofangproject.base.EventCode;
import com.zenreria.app.xiaofangproject.base.EventMessage;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseActivity;
import com.zenreria.app.xiaofangproject.entity.SelectSubjectInfoBean;
import com.zenreria.app.xiaofangproject.entity.allSubject.AllSubjectListBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.util.JsonUtils;
import app.util.SpUtils;

public class SelectCouseDialogActivity extends BaseActivity {

    @BindView(R.id.tv_dialog_select_subject_type_1)
    TextView tvDialogSelectSubjectType1;
    @BindView(R.id.tv_dialog_select_subject_type_2)
    TextView tvDialogSelectSubjectType2;

    /**
     * Stays null until a saved level matches or an option is tapped, and confirm does nothing
     * while it is null.
     */
    private AllSubjectListBean.DataListBean selectedSubject = null;
    /**
     * Only index 0 is ever read, in initView and again in the click handler.
     */
    private List<AllSubjectListBean> subjectList = null;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_course;
    }

    @Override
    protected void initView() {
        // 设置背景半透明，而不是全透明
        getWindow().setDimAmount(0.5f);

        // Requires the cache to hold at least one group whose data list has at least two entries,
        // because indices 0 and 1 are read without checks.
        subjectList = JsonUtils.fromJsonList(SpUtils.getString("cache_subject", ""), AllSubjectListBean.class);

        List<AllSubjectListBean.DataListBean> dataListBeans = subjectList.get(0).getDataList();
        tvDialogSelectSubjectType1.setText(dataListBeans.get(0).getCourseName());
        tvDialogSelectSubjectType2.setText(dataListBeans.get(1).getCourseName());

        // A saved selection must exist. Levels are compared ignoring case and the first match
        // wins: a saved level "2" picks the entry whose level is "2". With no match,
        // selectedSubject stays null and neither option is highlighted.
        SelectSubjectInfoBean selectSubjectInfo = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class);

        for (AllSubjectListBean.DataListBean dataListBean : dataListBeans){
            if (selectSubjectInfo.getLevel().equalsIgnoreCase(dataListBean.getLevel())){
                selectedSubject = dataListBean;
                break;
            }
        }

        // Highlighting is decided by matching course names, not by list index.
        refreshSelectionStyle();
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older versions skip it.
        if (Build.VERSION.SDK_INT >= 23) {
            // 状态栏图标使用深色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setTransparentStatusBar();
    }

    /**
     * The generated binding class calls this for all four ids.
     */
    @OnClick({R.id.tv_select_cancel, R.id.tv_select_confirm, R.id.tv_dialog_select_subject_type_1, R.id.tv_dialog_select_subject_type_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_select_subject_type_1:
                // Tapping an option only updates the in-memory choice and the styles; nothing is
                // saved until confirm.
                selectedSubject = subjectList.get(0).getDataList().get(0);
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_xiao_fang_exclamation_confirm);
                // setCompoundDrawables uses the drawable's bounds as given, so they are set to its
                // intrinsic minimum size first or it would not show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvDialogSelectSubjectType1.setCompoundDrawables(null, null, drawable, null);
                tvDialogSelectSubjectType1.setTextColor(getResources().getColor(R.color.color_main));

                tvDialogSelectSubjectType2.setCompoundDrawables(null, null, null, null);
                tvDialogSelectSubjectType2.setTextColor(getResources().getColor(R.color.color_6));
                break;
            case R.id.tv_dialog_select_subject_type_2:
                selectedSubject = subjectList.get(0).getDataList().get(1);
                tvDialogSelectSubjectType1.setCompoundDrawables(null, null, null, null);
                tvDialogSelectSubjectType1.setTextColor(getResources().getColor(R.color.color_6));
                Drawable drawable1 = getResources().getDrawable(R.mipmap.ic_xiao_fang_exclamation_confirm);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tvDialogSelectSubjectType2.setCompoundDrawables(null, null, drawable1, null);
                tvDialogSelectSubjectType2.setTextColor(getResources().getColor(R.color.color_main));
                break;
            case R.id.tv_select_cancel:
                onBackPressed();
                break;
            case R.id.tv_select_confirm:
                // With no selection, confirm leaves the dialog open and saves nothing.
                if (selectedSubject == null) break;
                SelectSubjectInfoBean selectSubjectInfo = new SelectSubjectInfoBean();
                // The name comes from the group, while level, course name and recheck flag come
                // from the chosen entry.
                selectSubjectInfo.setName(subjectList.get(0).getName());
                selectSubjectInfo.setLevel(selectedSubject.getLevel());
                selectSubjectInfo.setCourseName(selectedSubject.getCourseName());
                selectSubjectInfo.setIsRecheck(selectedSubject.getIsRecheck());
                SpUtils.putString(JsonUtils.toJson(selectSubjectInfo),"select_subjcet_data");
                SpUtils.putInt(1,"is_baoming");
                // Integer.valueOf throws NumberFormatException unless the level is a decimal
                // integer string; for example, "3" is stored as 3.
                SpUtils.putInt(Integer.valueOf(selectSubjectInfo.getLevel()),"join_exam_level");
                onBackPressed();
                // Posted after every SpUtils write, so subscribers that react to the event can
                // read the newly saved selection.
                EventBus.getDefault().post(new EventMessage(EventCode.XIAOFANG_SELECT_CITY_SUBJECT));
                break;
        }
    }


    public void refreshSelectionStyle()
    {
        // Option 1 is tested first, so if both labels match the course name, option 1 is
        // highlighted. If neither matches, the current styles are left as they are.
        if (selectedSubject == null) return;
        if (tvDialogSelectSubjectType1.getText().toString().equalsIgnoreCase(selectedSubject.getCourseName()))
        {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_xiao_fang_exclamation_confirm);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvDialogSelectSubjectType1.setCompoundDrawables(null, null, drawable, null);
            tvDialogSelectSubjectType1.setTextColor(getResources().getColor(R.color.color_main));

            tvDialogSelectSubjectType2.setCompoundDrawables(null, null, null, null);
            tvDialogSelectSubjectType2.setTextColor(getResources().getColor(R.color.color_6));
        }else if (tvDialogSelectSubjectType2.getText().toString().equalsIgnoreCase(selectedSubject.getCourseName())){
            tvDialogSelectSubjectType1.setCompoundDrawables(null, null, null, null);
            tvDialogSelectSubjectType1.setTextColor(getResources().getColor(R.color.color_6));
            Drawable drawable1 = getResources().getDrawable(R.mipmap.ic_xiao_fang_exclamation_confirm);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            tvDialogSelectSubjectType2.setCompoundDrawables(null, null, drawable1, null);
            tvDialogSelectSubjectType2.setTextColor(getResources().getColor(R.color.color_main));
        }
    }

}
