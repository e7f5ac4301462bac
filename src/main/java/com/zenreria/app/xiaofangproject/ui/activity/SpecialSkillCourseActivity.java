package com.zenreria.app.xiaofangproject.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseActivity;
import com.zenreria.app.xiaofangproject.ui.fragment.exam.SkillCourseInfoFragment;

/**
 * Skill-course screen (技巧课): a title bar over SkillCourseInfoFragment, which holds the list.
 */
public class SpecialSkillCourseActivity extends BaseActivity {

    @BindView(R.id.custom_head_title)
    TextView customHeadTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_skill_course;
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        setTransparentStatusBar();
    }

    @Override
    protected void initView() {
        customHeadTitle.setText("技巧课");
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_skill_course, new SkillCourseInfoFragment())
                .commit();
    }

    @OnClick({R.id.iv_title_back})
    public void onViewClicked(View view) {
        finish();
    }
}
