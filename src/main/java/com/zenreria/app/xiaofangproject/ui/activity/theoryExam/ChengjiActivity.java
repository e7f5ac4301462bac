/*
 * Shows the exam score screen as a two-page ViewPager: a history score fragment and a provincial
 * rank fragment, each created once in initView. The fragments list and the titles array are handed
 * together to CustomFragmentPagerAdapter in the same order, so index 0 is history and index 1 is
 * rank. Paging is turned off through setPagingEnabled(false), which leaves setCurrentPage as the
 * page switch this class offers.
 */
package com.zenreria.app.xiaofangproject.ui.activity.theoryExam;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseActivity;
import com.zenreria.app.xiaofangproject.component.SlideRViewPager;
import com.zenreria.app.xiaofangproject.ui.adapter.CustomFragmentPagerAdapter;
import com.zenreria.app.xiaofangproject.ui.fragment.exam.chengji.ChengjiFragment;
import com.zenreria.app.xiaofangproject.ui.fragment.exam.chengji.RankFragment;

import java.util.ArrayList;

import app.util.Logger;
import app.util.ResourceUtil;

/**
 * 考试成绩
 */
public class ChengjiActivity extends BaseActivity {

    @BindView(R.id.viewpager_chengji)
    SlideRViewPager viewpagerChengji;

    /**
     * Title resources are read when the activity object is built; entry i labels entry i of
     * fragments.
     */
    private String[] titles = {ResourceUtil.getString(R.string.history_score), ResourceUtil.getString(R.string.province_preset_rank)};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CustomFragmentPagerAdapter pagerAdapter;
    private ChengjiFragment chengjiFragment;
    private RankFragment rankFragment;

    @Override
    protected void initView() {
        //历史成绩界面
        chengjiFragment = new ChengjiFragment();
        fragments.add(chengjiFragment);

        //省级排名界面
        rankFragment = new RankFragment();
        fragments.add(rankFragment);

        pagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), this, titles, fragments);

        viewpagerChengji.setPagingEnabled(false);
        // With two fragments the limit is 1, so ViewPager keeps the other page alive and neither
        // fragment is rebuilt when the page changes.
        viewpagerChengji.setOffscreenPageLimit(fragments.size() - 1);

        viewpagerChengji.setAdapter(pagerAdapter);
        viewpagerChengji.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                Logger.log("tttttttttttttt", "onPageSelected  !!!!!!!!!");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        setTransparentStatusBar();
    }

    public void setCurrentPage(int page) {
        // Expects 0 or 1; passing false jumps straight to the page without the smooth scroll
        // animation.
        viewpagerChengji.setCurrentItem(page, false);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_chengji;
    }
}
