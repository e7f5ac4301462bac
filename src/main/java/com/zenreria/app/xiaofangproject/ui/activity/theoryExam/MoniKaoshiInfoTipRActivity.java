/*
 * Shows a notice screen before an exam starts. initView reads the single, judge and multiple
 * question counts from the intent and shows the course name of the selected subject stored in
 * preferences. It also replaces two characters of a description string with icons. The start
 * button passes the same three counts on to SequentialExercisesRActivity with typeExam fixed at 3.
 */
package com.zenreria.app.xiaofangproject.ui.activity.theoryExam;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseActivity;
import com.zenreria.app.xiaofangproject.entity.SelectSubjectInfoBean;

import app.util.JsonUtils;
import app.util.ResourceUtil;
import app.util.SpUtils;

public class MoniKaoshiInfoTipRActivity extends BaseActivity {
    @BindView(R.id.tv_custom_title)
    TextView tvCustomTitle;
    @BindView(R.id.tv_monikaoshi_info_tip_r_subject)
    TextView tvMonikaoshiInfoTipRSubject;
    @BindView(R.id.tv_monikaoshi_info_tip_r_top_desc4)
    TextView tvMonikaoshiInfoTipRTopDesc4;
    @BindView(R.id.tv_monikaoshi_info_tip_r_start)
    TextView tvMonikaoshiInfoTipRStart;
    @BindView(R.id.tv_monikaoshi_info_tip_r_help)
    TextView tvMonikaoshiInfoTipRHelp;


    /**
     * These are boxed Integers, but they are always assigned from int extras in initView. They are
     * therefore non-null whenever onViewClicked unboxes them into the bundle.
     */
    private Integer judgeNum;
    private Integer singleNum;
    private Integer multipleNum;
    private SelectSubjectInfoBean subjectInfo;


    @Override
    protected void initView() {

        String data = getIntent().getStringExtra("data");
        // The selected subject is stored as JSON under "select_subjcet_data". If it is absent or
        // unparseable, the bean is null and the subject view keeps its layout text.
        subjectInfo = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class);
        tvCustomTitle.setText(ResourceUtil.getString(R.string.txt_mock_exam_announcement));

        // A key that is absent gives -1, which is forwarded as is.
        judgeNum = getIntent().getIntExtra("judgeNum", -1);
        singleNum = getIntent().getIntExtra("singleNum", -1);
        multipleNum = getIntent().getIntExtra("multipleNum", -1);
        SpannableString spannableString = new SpannableString(getString(R.string.txt_moniKaoshi_tip_desc4));
        // Both icons are centred on the text line, so they sit level with the characters around
        // them.
        ImageSpan span = new ImageSpan(this, R.drawable.icon_done, ImageSpan.ALIGN_CENTER);
        ImageSpan span2 = new ImageSpan(this, R.drawable.icon_double_done, ImageSpan.ALIGN_CENTER);
        // Each span covers one character, from start inclusive to end exclusive. Index 2 becomes
        // the done icon and index 9 the double-done icon. The string resource must be at least 10
        // characters long, or setSpan throws.
        spannableString.setSpan(span, 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span2, 9, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMonikaoshiInfoTipRTopDesc4.setText(spannableString);
        if (subjectInfo != null) {
            tvMonikaoshiInfoTipRSubject.setText(subjectInfo.getCourseName());
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_moni_kaoshi_info_tip_r;
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        setTransparentStatusBar();
    }

    @OnClick({R.id.rl_back, R.id.tv_monikaoshi_info_tip_r_start, R.id.tv_monikaoshi_info_tip_r_help})
    public void onViewClicked(View view) {
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.tv_monikaoshi_info_tip_r_start:
                // Counts are forwarded as read, including -1 for any the previous screen did not
                // send.
                mBundle.putInt("singleNum", singleNum);
                mBundle.putInt("judgeNum", judgeNum);
                mBundle.putInt("multipleNum", multipleNum);
                // A fixed type here, unlike the report screen, which passes on whatever type it
                // received.
                mBundle.putInt("typeExam", 3);
                replaceWithActivityBundle(SequentialExercisesRActivity.class, mBundle);
                break;
        }
    }
}
