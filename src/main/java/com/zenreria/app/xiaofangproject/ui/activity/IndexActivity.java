/*
 * Hosts a three-tab main screen in which three fragments share one container, and the radio
 * buttons switch between them by hiding and showing, not replacing. initView builds the fragments,
 * selects the first tab and requests a limit setting, whose isOpenFree value is saved to
 * preferences. Both steps read the subject selection stored as JSON under "select_subjcet_data".
 * Base-class callbacks for login, logout and VIP changes refresh the third fragment's header, and
 * the ad callback shows a banner dialog and records its closing. Back must be pressed twice within
 * two seconds to leave.
 */
package com.zenreria.app.xiaofangproject.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseActivity;
import com.zenreria.app.xiaofangproject.component.tanchuang.AdShowDialog;
import com.zenreria.app.xiaofangproject.entity.BannerInfoBean;
import com.zenreria.app.xiaofangproject.entity.SelectSubjectInfoBean;
import com.zenreria.app.xiaofangproject.entity.base.BaseBean;
import com.zenreria.app.xiaofangproject.entity.vipinfo.LimitRSetting;
import com.zenreria.app.xiaofangproject.ui.fragment.IndexFragment4;
import com.zenreria.app.xiaofangproject.ui.fragment.IndexFragmentNew2;
import com.zenreria.app.xiaofangproject.ui.fragment.exam.SkillCourseInfoFragment;

import java.util.HashMap;
import java.util.Map;

import app.http.ApiClient;
import app.http.ApiObserver;

import app.util.ToastUtil;

import app.util.DateUtils;
import app.util.JsonUtils;
import app.util.SpUtils;

public class IndexActivity extends BaseActivity {



    /**
     * Time of the last back press that was intercepted; starting at 0 means the first press always
     * shows the hint.
     */
    private long lastExitPressTime = 0;

    private Fragment[] fragments; // 存放 Fragment 的数组
    private String[] fragmentTags; // 存放 Fragment 的 tag
    /**
     * switchTab hides fragments[currentIndex] before it shows the new fragment, so this index must
     * always name the fragment currently on screen.
     */
    private int currentIndex = 0; // 当前选中的 Tab 的下标

    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;

    /**
     * The third fragment, kept so the account and VIP callbacks can refresh its header; it is set
     * in initFragments.
     */
    private IndexFragment4 indexFragment;
    private AdShowDialog adDialog;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a press at t=10000 with the last press at 0 gives a gap of at least 2000, so
        // the hint shows and the press is consumed. A press at 11500 gives a gap of 1500, so super
        // handles back and the activity leaves. A press after a longer gap shows the hint again.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (KeyEvent.KEYCODE_BACK == keyCode)) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lastExitPressTime) >= 2000) {// 两次间距大于设定时间间隔
                ToastUtil.show("再按一次退出消防设施操作员宝典");
                lastExitPressTime = currentTime;
                return true;// 拦截事件
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();
        if(indexFragment!=null){
            indexFragment.refreshHeader();
        }
    }

    @Override
    public void onExitLogin() {
        // Logout reuses the login handling, so it runs the base onLoginSuccess and also refreshes
        // the header.
        onLoginSuccess();
    }

    @Override
    public void onVipStateChanged() {
        super.onVipStateChanged();
        if(indexFragment!=null){
            indexFragment.refreshHeader();
        }
    }

    @Override
    public void onDialogShow(BannerInfoBean banner) {
        super.onDialogShow(banner);
        // Closing the dialog dismisses it and stores true keyed by the banner's tag, then treats
        // the close as a banner click when the banner has a non-empty image.
        adDialog = new AdShowDialog(IndexActivity.this, banner.getImg(), new AdShowDialog.OnAdActionListener() {
            @Override
            public void onDialogClose() {
                adDialog.dismiss();
                SpUtils.putBoolean(true, banner.getTag());
                if (!TextUtils.isEmpty(banner.getImg())) {
                    handleBannerClick(banner);
                }
            }
        },   true);
        // The dialog is created fresh on each call, and it is shown only if it is not already
        // showing.
        if (!adDialog.isShowing()) {
            adDialog.show();
        }
    }

    @Override
    public void onSelectCitySubject() {
        super.onSelectCitySubject();
        JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class).getLevel();
    }


    @Override
    protected void initView() {
        // Order: the date utilities receive the activity first, then the fragments are built, then
        // the limit request is sent.
        DateUtils.initActivity(IndexActivity.this);
        initFragments();
        loadLimitSetting();
    }

    private void loadLimitSetting() {
        // The stored subject's level becomes the request parameter. On success, a non-null
        // setting's isOpenFree value is saved under "isOpenFree". Errors are ignored, so any
        // earlier saved value stays in place.
        SelectSubjectInfoBean subjectInfoBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class);
        Map<String, Object> map = new HashMap<>();
        map.put("level", subjectInfoBean.getLevel());
        ApiClient.getInstance().getApiService().getLimitSetting(map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<LimitRSetting>>() {
                    @Override
                    public void onNext(BaseBean<LimitRSetting> limitRSettingBaseBean) {
                        super.onNext(limitRSettingBaseBean);
                        LimitRSetting limitRSetting = limitRSettingBaseBean.getData();
                        if (limitRSetting != null) {
                            SpUtils.putInt(limitRSetting.getIsOpenFree(), "isOpenFree");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nex_index;
    }

    private void initFragments() {
        SelectSubjectInfoBean subjectInfoBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class);
        // Integer.parseInt throws NumberFormatException when the stored level is not a plain
        // integer, which stops initFragments before any fragment is set up.
        int level = Integer.parseInt(subjectInfoBean.getLevel());
        fragmentTags = new String[]{"fg1", "fg2", "fg3"};
        // A recreated activity finds the fragments the manager restored under these tags.
        FragmentManager fm = getSupportFragmentManager();
        Fragment fg1 = fm.findFragmentByTag(fragmentTags[0]);
        if (fg1 == null) {
            fg1 = new IndexFragmentNew2();
        }
        Fragment fg2 = fm.findFragmentByTag(fragmentTags[1]);
        if (fg2 == null) {
            fg2 = new SkillCourseInfoFragment();
            // The skill-course fragment is created with isHead set to 1 in its arguments.
            Bundle bundle2 = new Bundle();
            bundle2.putInt("isHead", 1);
            fg2.setArguments(bundle2);
        }
        Fragment fg3 = fm.findFragmentByTag(fragmentTags[2]);
        if (fg3 == null) {
            fg3 = new IndexFragment4();
        }
        // The cast holds because, within this class, tag fg3 only ever holds an IndexFragment4.
        indexFragment = (IndexFragment4) fg3;

        fragments = new Fragment[]{fg1, fg2, fg3};
        // Only the first fragment is added up front; the others are added the first time their tab
        // is chosen. Restored ones are hidden, except the first.
        FragmentTransaction ft = fm.beginTransaction();
        if (!fg1.isAdded()) {
            ft.add(R.id.fragment, fg1, fragmentTags[0]);
        } else {
            ft.show(fg1);
        }
        if (fg2.isAdded()) {
            ft.hide(fg2);
        }
        if (fg3.isAdded()) {
            ft.hide(fg3);
        }
        ft.commit();
        // 默认显示第一个Tab
        switchTab(0);
    }

    @OnClick({R.id.rb1, R.id.rb2, R.id.rb3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb1:
                switchTab(0);
                break;
            case R.id.rb2:
                switchTab(1);
                break;
            case R.id.rb3:
                switchTab(2);
                break;
            default:
                break;
        }
    }

    /**
     * 切换 Tab 的方法
     *
     * @param index 选中的 Tab 的下标
     */
    public void switchTab(int index) {
        // Selection flags are updated even when the tab does not change. An index outside 0 to 2
        // matches no case, and if it differs from currentIndex, the array access below throws.
        switch (index) {
            case 0:
                rb1.setSelected(true);
                rb2.setSelected(false);
                rb3.setSelected(false);
                break;
            case 1:
                rb1.setSelected(false);
                rb2.setSelected(true);
                rb3.setSelected(false);
                break;
            case 2:
                rb1.setSelected(false);
                rb2.setSelected(false);
                rb3.setSelected(true);
                break;
        }
        // Tapping the current tab again, or the first switchTab(0) from initFragments, stops here
        // without opening a transaction.
        if (currentIndex == index) return;

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        //隐藏当前选中的Fragment
        ft.hide(fragments[currentIndex]);
        // 判断当前想要显示的 Fragment 是否已经被加载过，如果没加载过就调用 add() 方法进行缓存
        if (!fragments[index].isAdded() && fm.findFragmentByTag(fragmentTags[index]) == null) {
            ft.add(R.id.fragment, fragments[index], fragmentTags[index]).show(fragments[index]);
        } else {
            ft.show(fragments[index]);
        }
        ft.commit();
        // 更新当前选中的 Tab 的下标
        currentIndex = index;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(adDialog!=null){
            // The ad dialog, if one was ever created, is closed through closeAd when the activity
            // is destroyed.
            adDialog.closeAd();
        }
    }
}
