/*
 * Shows an agreement step before the exam notice. initView reads the three question counts, with
 * -1 for any that are absent. Tapping agree shows the check image and passes the counts on to
 * MoniKaoshiInfoTipRActivity.
 */
package com.zenreria.app.xiaofangproject.ui.activity.theoryExam;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseActivity;

import app.util.ResourceUtil;

public class MoniKaoshiRActivity extends BaseActivity {
    @BindView(R.id.tv_custom_title)
    TextView tvCustomTitle;
    @BindView(R.id.iv_moni_kaoshi_agreen)
    ImageView ivMoniKaoshiAgreen;


    /**
     * Assigned from int extras in initView, so they are non-null when unboxed in onViewClicked.
     */
    private Integer singleNum;
    private Integer multipleNum;
    private Integer judgeNum;


    @Override
    protected void initView() {
        judgeNum = getIntent().getIntExtra("judgeNum", -1);
        singleNum = getIntent().getIntExtra("singleNum", -1);
        multipleNum = getIntent().getIntExtra("multipleNum", -1);
        String data = getIntent().getStringExtra("data");
        tvCustomTitle.setText(ResourceUtil.getString(R.string.txt_mock_exam_announcement));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_moni_kaoshi_r;
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        setTransparentStatusBar();
    }

    @OnClick({R.id.rl_back, R.id.tv_moni_kaoshi_agree})
    public void onViewClicked(View view) {
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.tv_moni_kaoshi_agree:
                // The check mark is made visible right before the next screen opens, as visual
                // confirmation of the tap.
                ivMoniKaoshiAgreen.setVisibility(View.VISIBLE);
                // Forwarded unchanged. The notice screen reads them back under the same three
                // keys.
                mBundle.putInt("singleNum", singleNum);
                mBundle.putInt("judgeNum", judgeNum);
                mBundle.putInt("multipleNum", multipleNum);
                replaceWithActivityBundle(MoniKaoshiInfoTipRActivity.class, mBundle);
                break;
        }
    }
}
