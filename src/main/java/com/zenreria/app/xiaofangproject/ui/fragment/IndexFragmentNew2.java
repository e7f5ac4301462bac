/*
 * Shows two course tabs built from the cached subject list above a pager that cannot be swiped,
 * holding a LilunpeixunRFragment and a ShicaopeixunBanFragment, and makes sure a question bank
 * exists for the stored province and level. After loadData, loadDownloadInfo asks the server for
 * download info and looks for a matching ExamConfigBean; if none exists it offers a download.
 * Confirming runs downloadTiku, then saveExamQuestions copies the downloaded cache database into
 * the local one and records the config. Tapping a course tab stores the choice and posts an
 * EventBus event, and onCitySubjectChanged and onResume re-run the check.
 */
package com.zenreria.app.xiaofangproject.ui.fragment;

import io.reactivex.BackpressureStrategy;
import io.reactivex.FlowableEmitter;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.xiaofangproject.base.EventCode;
import com.zenreria.app.xiaofangproject.base.EventMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseFragment;
import com.zenreria.app.xiaofangproject.component.SlideRViewPager;
import com.zenreria.app.xiaofangproject.component.table.SlidingRTabLayout;
import com.zenreria.app.xiaofangproject.component.tanchuang.DownTikuShowDialog;
import com.zenreria.app.xiaofangproject.component.tanchuang.DownloadingTikuShowDialog;
import com.zenreria.app.xiaofangproject.component.tanchuang.UpdateAPPShowDialog;
import com.zenreria.app.xiaofangproject.entity.CheackUpdateInfoBean;
import com.zenreria.app.xiaofangproject.entity.SelectSubjectInfoBean;
import com.zenreria.app.xiaofangproject.entity.allSubject.AllSubjectListBean;
import com.zenreria.app.xiaofangproject.entity.base.BaseBean;
import com.zenreria.app.xiaofangproject.entity.greendao.BaseQuestionBean;
import com.zenreria.app.xiaofangproject.entity.greendao.ExamConfigBean;
import com.zenreria.app.xiaofangproject.entity.greendao.QuestionBean;
import com.zenreria.app.xiaofangproject.entity.xiazai.DownloadTikuRBean;
import com.zenreria.app.xiaofangproject.greendao.CacheDbManager;
import com.zenreria.app.xiaofangproject.greendao.KwmeleDbManager;
import com.zenreria.app.xiaofangproject.greendao.ExamConfigBeanDao;
import com.zenreria.app.xiaofangproject.ui.activity.SelectCouseDialogActivity;
import com.zenreria.app.xiaofangproject.ui.adapter.CustomFragmentPagerAdapter;
import com.zenreria.app.xiaofangproject.ui.fragment.exam.LilunpeixunRFragment;
import com.zenreria.app.xiaofangproject.ui.fragment.exam.ShicaopeixunBanFragment;

import app.http.ApiClient;
import app.http.ApiObserver;
import app.http.DownloadListener;
import app.http.DownloadTask;
import app.http.RxSchedulers;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

import app.util.AppUtils;
import app.util.DateUtils;
import app.util.JsonUtils;
import app.util.ResourceUtil;
import app.util.SpUtils;

import org.greenrobot.greendao.AbstractDao;

import app.util.ToastUtil;

public class IndexFragmentNew2 extends BaseFragment {

    @BindView(2131362410)
    LinearLayout llIndexFragmentNew2Top1;
    @BindView(2131362915)
    TextView tvIndexFragmentNew2Top1;
    @BindView(2131362357)
    View lineIndexFragmentNew2Top1;
    @BindView(2131362411)
    LinearLayout llIndexFragmentNew2Top2;
    @BindView(2131362916)
    TextView tvIndexFragmentNew2Top2;
    @BindView(2131362358)
    View lineIndexFragmentNew2Top2;
    @BindView(2131362749)
    SlidingRTabLayout tablayoutNewMainKaoshi;
    @BindView(2131363258)
    SlideRViewPager viewpagerMainNewKaoshi;


    /**
     * Titles for the two pager pages, read from string resources in the constructor; their order
     * must match the order of fragments built in initView.
     */
    private String[] tabTitles;
    private ArrayList<Fragment> fragments;
    private CustomFragmentPagerAdapter pagerAdapter;

    /**
     * Kept apart from the fragments list so that saveExamQuestions can ask this page to reload its
     * questions after a bank import.
     */
    private LilunpeixunRFragment lilunFragment;
    /**
     * Set by onCitySubjectChanged; onResume clears it and runs one more bank check without a
     * loading dialog.
     */
    private boolean needReload;
    private DownTikuShowDialog downTikuDialog;
    private DownloadingTikuShowDialog downloadingTikuDialog;
    /**
     * Latest data from getQuestionUrl. It supplies the URL, size, province, level and version used
     * by the download, the import and the offer dialog, and stays null until the first response
     * carrying data.
     */
    private DownloadTikuRBean downloadTikuInfo;

    /**
     * Both values come from preferences, with -1 when nothing is stored; loadDownloadInfo re-reads
     * them on every call.
     */
    private int examProvinceId;
    private int examLevel;

    /**
     * Parsed in initView from the cached "cache_subject" JSON. The first subject's first two
     * DataListBean entries back the two top tabs, both here and in onViewClicked.
     */
    private List<AllSubjectListBean> subjectList;

    /**
     * Subscription of the latest import started by saveExamQuestions; onDestroyView disposes it so
     * the result callback does not run after the view is gone.
     */
    private Disposable disposable;

    public IndexFragmentNew2() {
        needReload = false;
        fragments = new ArrayList<>();

        tabTitles = new String[]{
                ResourceUtil.getString(2131886410),
                ResourceUtil.getString(2131886438)
        };

        subjectList = null;
    }

    @Override
    protected int getLayoutId() {
        return 2131558568;
    }

    @Override
    protected void initView() {
        // Expects the cache to hold at least one subject with at least two courses; index 0 labels
        // the first top tab and index 1 the second.
        subjectList = JsonUtils.fromJsonList(SpUtils.getString("cache_subject", ""), AllSubjectListBean.class);
        List<AllSubjectListBean.DataListBean> list = subjectList.get(0).getDataList();
        tvIndexFragmentNew2Top1.setText(list.get(0).getCourseName());
        tvIndexFragmentNew2Top2.setText(list.get(1).getCourseName());
        lilunFragment = new LilunpeixunRFragment();
        fragments.add(lilunFragment);
        fragments.add(new ShicaopeixunBanFragment());
        pagerAdapter = new CustomFragmentPagerAdapter(getChildFragmentManager(), getActivity(), tabTitles,
                fragments);
        viewpagerMainNewKaoshi.setPagingEnabled(false);
        // With two fragments the limit is 1, so the page not shown is kept alive instead of being
        // recreated on each switch.
        viewpagerMainNewKaoshi.setOffscreenPageLimit(fragments.size() - 1);
        viewpagerMainNewKaoshi.setAdapter(pagerAdapter);
        // Paging is disabled, so the two pages are switched through the tab strip.
        tablayoutNewMainKaoshi.setViewPager(viewpagerMainNewKaoshi);
        viewpagerMainNewKaoshi.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void loadData() {

        // Highlights the top tab whose label matches the stored course name, ignoring case; any
        // other name, including one that matches neither tab, highlights the second tab.
        SelectSubjectInfoBean selectSubjectInfoBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class);
        if (tvIndexFragmentNew2Top1.getText().toString().equalsIgnoreCase(selectSubjectInfoBean.getCourseName())) {
            tvIndexFragmentNew2Top1.setTextColor(getResources().getColor(2131100283));
            lineIndexFragmentNew2Top1.setVisibility(View.VISIBLE);
            tvIndexFragmentNew2Top2.setTextColor(getResources().getColor(2131100345));
            lineIndexFragmentNew2Top2.setVisibility(View.INVISIBLE);
        } else {
            tvIndexFragmentNew2Top2.setTextColor(getResources().getColor(2131100283));
            lineIndexFragmentNew2Top2.setVisibility(View.VISIBLE);
            tvIndexFragmentNew2Top1.setTextColor(getResources().getColor(2131100345));
            lineIndexFragmentNew2Top1.setVisibility(View.INVISIBLE);
        }

        // loadDownloadInfo reads these keys again itself, so these assignments only seed the
        // fields early.
        examProvinceId = SpUtils.getInt("join_exam_provice", -1);
        examLevel = SpUtils.getInt("join_exam_level", -1);
        // The bank check runs without a loading dialog, and the update check is started straight
        // after it without waiting, so both requests are in flight together.
        loadDownloadInfo(false);
        checkAppUpdate();
    }

    @Override
    public void onCitySubjectChanged() {
        super.onCitySubjectChanged();
        if (!needsLoad) {
            if (downTikuDialog != null) {
                downTikuDialog.dismiss();
            }
            needReload = true;
            SelectSubjectInfoBean selectSubjectInfoBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""), SelectSubjectInfoBean.class);
            if (tvIndexFragmentNew2Top1.getText().toString().equalsIgnoreCase(selectSubjectInfoBean.getCourseName())) {
                tvIndexFragmentNew2Top1.setTextColor(getResources().getColor(2131100283));
                lineIndexFragmentNew2Top1.setVisibility(View.VISIBLE);
                tvIndexFragmentNew2Top2.setTextColor(getResources().getColor(2131100345));
                lineIndexFragmentNew2Top2.setVisibility(View.INVISIBLE);
            } else {
                tvIndexFragmentNew2Top2.setTextColor(getResources().getColor(2131100283));
                lineIndexFragmentNew2Top2.setVisibility(View.VISIBLE);
                tvIndexFragmentNew2Top1.setTextColor(getResources().getColor(2131100345));
                lineIndexFragmentNew2Top1.setVisibility(View.INVISIBLE);
            }
            loadDownloadInfo(false);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping a running import keeps its callback from touching the dialogs or the child
        // fragment after the views are released.
        if (disposable != null)
            disposable.dispose();
        if (downTikuDialog != null) {
            downTikuDialog.dismissDialog();
        }
        if (downloadingTikuDialog != null) {
            downloadingTikuDialog.dismissDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the call, so one subject change leads to at most one extra
        // check from onResume.
        if (needReload && !needsLoad) {
            needReload = false;
            loadDownloadInfo(false);
        }
    }

    /**
     * Sends the app type, the installed version code and the system type to getAppVersionConfig.
     * When the status is 1 and data is present, it shows an UpdateAPPShowDialog with the returned
     * version name, description and update type; errors are handled only by ApiObserver.
     */
    private void checkAppUpdate() {
        Map<String, Object> params = new HashMap<>();
        params.put("appType", 18);
        params.put("versionCode", AppUtils.getVersionCode(getActivity()));
        params.put("systemType", 1);

        ApiClient.getInstance().getApiService().getAppVersionConfig(params)
                .subscribeOn(Schedulers.io()) //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<CheackUpdateInfoBean>>() {
                    @Override
                    public void onNext(BaseBean<CheackUpdateInfoBean> wrapper) {
                        super.onNext(wrapper);

                        if (wrapper.getStatus() == 1) {
                            CheackUpdateInfoBean info = wrapper.getData();

                            if (info != null) {
                                updateAppDialog = new UpdateAPPShowDialog(getActivity(), info.getVersionName(),
                                        info.getVersionDescription(), info.getUpdateType());
                                updateAppDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * Holds the update dialog created in checkAppUpdate; each response with data replaces it with
     * a new dialog.
     */
    private UpdateAPPShowDialog updateAppDialog;


    /**
     * Sends the stored level and province, with version fixed at 100, to getQuestionUrl, then
     * offers a download when no ExamConfigBean matches the province and level returned by the
     * server. showProgress only decides whether a loading dialog is shown and closed; every caller
     * in this class passes false.
     */
    private void loadDownloadInfo(final boolean showProgress) {
        examProvinceId = SpUtils.getInt("join_exam_provice", -1);
        examLevel = SpUtils.getInt("join_exam_level", -1);

        if (showProgress) {
            showLoading(ResourceUtil.getString(2131886448));
        }

        Map<String, Object> params = new HashMap<>();
        params.put("level", examLevel);
        params.put("proviceId", examProvinceId);
        params.put("version", 100);

        ApiClient.getInstance().getApiService().getQuestionUrl(params)
                .subscribeOn(Schedulers.io()) //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<DownloadTikuRBean>>() {
                    @Override
                    public void onNext(BaseBean<DownloadTikuRBean> wrapper) {
                        super.onNext(wrapper);

                        if (showProgress) {
                            dismissLoading();
                        }

                        // A null wrapper or null data leaves downloadTikuInfo as it was and shows
                        // nothing.
                        if (wrapper != null && wrapper.getData() != null) {
                            downloadTikuInfo = wrapper.getData();
                            // unique() returns null when no row matches, and that null is what
                            // triggers the download offer.
                            ExamConfigBean config = (ExamConfigBean) KwmeleDbManager.getInstance().getDaoSession()
                                    .getExamConfigBeanDao()
                                    .queryBuilder()
                                    .where(ExamConfigBeanDao.Properties.ProviceId.eq(downloadTikuInfo.getProviceId()))
                                    .where(ExamConfigBeanDao.Properties.Level.eq(downloadTikuInfo.getLevel()))
                                    .build()
                                    .unique();

                            // 本地没有该省份和级别的题库时提示下载
                            if (config == null) {
                                showDownTikuDialog();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        if (showProgress) {
                            dismissLoading();
                        }
                    }
                });
    }

    /**
     * Downloads the bank into the cache database file and passes control to saveExamQuestions when
     * the transfer ends. The progress dialog is built once, reused on later attempts and reset to
     * zero before each one.
     */
    private void downloadTiku() {
        if (downloadingTikuDialog == null) {
            downloadingTikuDialog = new DownloadingTikuShowDialog(getActivity(), new DownloadingTikuShowDialog.DownloadingTikuListener() {
            });
        }

        if (!downloadingTikuDialog.isShowing()) {
            downloadingTikuDialog.show();
        }
        downloadingTikuDialog.updateProgress(0, "0.00M/0.00M", "0%");

        // The cache database is released before its file is deleted, so the download can write a
        // fresh file at the same path; the parent folder is created when the file is absent.
        CacheDbManager.getInstance().release();
        File originFile = ResourceUtil.getContext().getDatabasePath("cachekwmeledb");
        DateUtils.deleteFile(originFile);

        if (!originFile.exists()) {
            File parent = originFile.getParentFile();
            parent.mkdirs();
        }

        new DownloadTask.Builder()
                .setSavePath(originFile.getAbsolutePath())
                .setTag("1")
                .setUrl(downloadTikuInfo.getUrl())
                .setListener(new DownloadListener() {
                    @Override
                    public void onProgress(long completedBytes, long totalBytes, boolean isChunked) {
                        // Progress is capped at 99 during the transfer so that 100 appears only
                        // after the import succeeds; for example 5,000,000 of 10,000,000 bytes
                        // gives 50, and a full transfer shows 99.
                        int progress = (int) (completedBytes * 100.0f / totalBytes);
                        downloadingTikuDialog.updateProgress(progress >= 100 ? 99 : progress,
                                DateUtils.formatSize(completedBytes) + '/' + DateUtils.formatSize(totalBytes),
                                (progress >= 100 ? 99 : progress) + "%");
                    }

                    @Override
                    public void onStart() {
                        downloadingTikuDialog.updateProgress(0, "0.00M/0.00M", "0%");
                    }

                    @Override
                    public void onFinish() {
                        saveExamQuestions();
                    }

                    @Override
                    public void onFailed(String t) {
                        // On failure the progress dialog closes, a message is shown and the
                        // download offer reappears, so the user can retry or cancel.
                        downloadingTikuDialog.dismiss();
                        ToastUtil.show(ResourceUtil.getString(2131886225));
                        showDownTikuDialog();
                    }
                }).build().start();
    }

    // 将下载的缓存库中的题目写入本地库，并记录题库配置
    private void saveExamQuestions() {
        // Runs on an IO thread through RxSchedulers.ioToMainFlowable. It reads every
        // BaseQuestionBean from the cache database, wraps each in a clone of one blank
        // QuestionBean, and writes them all in one insertOrReplace transaction. It then creates or
        // updates the ExamConfigBean for the downloaded province and level, so later checks in
        // loadDownloadInfo find it, and emits one true.
        disposable = Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                List<BaseQuestionBean> list = CacheDbManager.getInstance().getDaoSession().getBaseQuestionBeanDao().queryBuilder().list();

                AbstractDao<QuestionBean, ?> dao = KwmeleDbManager.getInstance().getDaoSession().getQuestionBeanDao();
                List<QuestionBean> questionList = new ArrayList<>();
                QuestionBean entity = new QuestionBean();

                for (BaseQuestionBean one : list) {
                    QuestionBean temp = entity.clone();
                    temp.setBaseQuestionBean(one);
                    questionList.add(temp);
                }

                // insertOrReplace lets a repeated import overwrite rows with the same key instead
                // of failing on them.
                dao.insertOrReplaceInTx(questionList);

                AbstractDao<ExamConfigBean, ?> configDao = KwmeleDbManager.getInstance().getDaoSession().getExamConfigBeanDao();

                ExamConfigBean config = configDao.queryBuilder()
                        .where(ExamConfigBeanDao.Properties.ProviceId.eq(downloadTikuInfo.getProviceId()))
                        .where(ExamConfigBeanDao.Properties.Level.eq(downloadTikuInfo.getLevel()))
                        .build()
                        .unique();

                if (config == null) {
                    config = new ExamConfigBean();
                    config.setProviceId(downloadTikuInfo.getProviceId());
                    config.setLevel(downloadTikuInfo.getLevel());
                    config.setVersion(downloadTikuInfo.getVersion());
                    // A new config starts at sequence 0; an existing one keeps its sequence and
                    // only gets the new version.
                    config.setSequence(0);
                    configDao.insertOrReplace(config);
                } else {
                    config.setProviceId(downloadTikuInfo.getProviceId());
                    config.setLevel(downloadTikuInfo.getLevel());
                    config.setVersion(downloadTikuInfo.getVersion());
                    configDao.update(config);
                }

                emitter.onNext(true);
                emitter.onComplete();
            }
        }, BackpressureStrategy.LATEST)
                .compose(RxSchedulers.ioToMainFlowable())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean value) {
                        // Runs on the main thread after a successful import. It reloads the Lilun
                        // page, deletes the cache file because its rows are now copied, and shows
                        // 100% with the bank size before closing the progress dialog.
                        if (lilunFragment != null) {
                            lilunFragment.loadQuestions(true);
                        }
                        CacheDbManager.getInstance().release();
                        File originFile = ResourceUtil.getContext().getDatabasePath("cachekwmeledb");
                        DateUtils.deleteFile(originFile);
                        downloadingTikuDialog.updateProgress(100, downloadTikuInfo.getSize(), "100%");
                        downloadingTikuDialog.dismiss();
                        ToastUtil.show(ResourceUtil.getString(2131886226));
                    }
                }, e -> onSaveError(e));
    }

    /**
     * Error path of the import: it does the same cache cleanup as the success path, closes the
     * progress dialog, shows a message and offers the download again.
     */
    private void onSaveError(Throwable t) throws Exception {
        CacheDbManager.getInstance().release();
        File originFile = ResourceUtil.getContext().getDatabasePath("cachekwmeledb");
        DateUtils.deleteFile(originFile);
        downloadingTikuDialog.dismiss();
        ToastUtil.show(ResourceUtil.getString(2131886225));
        showDownTikuDialog();
    }

    /**
     * Builds the offer dialog once, taking the size from downloadTikuInfo at that moment; cancel
     * opens SelectCouseDialogActivity and confirm starts downloadTiku. show is skipped when the
     * dialog is already visible, so repeated checks do not stack dialogs.
     */
    private void showDownTikuDialog() {
        if (downTikuDialog == null) {
            downTikuDialog = new DownTikuShowDialog(getActivity(), downloadTikuInfo.getSize(), new DownTikuShowDialog.OnDownTikuActionListener() {
                @Override
                public void onCancel() {
                    navigateTo(SelectCouseDialogActivity.class);
                }

                @Override
                public void onConfirm() {
                    downloadTiku();
                }
            });
        }

        if (!downTikuDialog.isShowing()) {
            downTikuDialog.show();
        }
    }


    /**
     * Tapping a top tab highlights it and saves a SelectSubjectInfoBean made of the first
     * subject's name and that course's level, name and recheck flag, together with the level as an
     * int. It then posts XIAOFANG_SELECT_CITY_SUBJECT. The province is left unchanged, and the
     * level text must parse as an int, or Integer.parseInt throws.
     */
    @OnClick({2131362410, 2131362411})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_index_fragment_new_2_top_1:
                tvIndexFragmentNew2Top1.setTextColor(getResources().getColor(2131100283));
                lineIndexFragmentNew2Top1.setVisibility(View.VISIBLE);
                tvIndexFragmentNew2Top2.setTextColor(getResources().getColor(2131100345));
                lineIndexFragmentNew2Top2.setVisibility(View.INVISIBLE);
                SelectSubjectInfoBean temDateBean = new SelectSubjectInfoBean();
                temDateBean.setName(subjectList.get(0).getName());
                temDateBean.setLevel(subjectList.get(0).getDataList().get(0).getLevel());
                temDateBean.setCourseName(subjectList.get(0).getDataList().get(0).getCourseName());
                temDateBean.setIsRecheck(subjectList.get(0).getDataList().get(0).getIsRecheck());
                SpUtils.putString(JsonUtils.toJson(temDateBean), "select_subjcet_data");
                SpUtils.putInt(Integer.parseInt(temDateBean.getLevel()), "join_exam_level");

                EventBus.getDefault().post(new EventMessage(EventCode.XIAOFANG_SELECT_CITY_SUBJECT));
                break;
            // Same steps for the second course, at index 1 of the first subject's course list.
            case R.id.ll_index_fragment_new_2_top_2:
                tvIndexFragmentNew2Top2.setTextColor(getResources().getColor(2131100283));
                lineIndexFragmentNew2Top2.setVisibility(View.VISIBLE);
                tvIndexFragmentNew2Top1.setTextColor(getResources().getColor(2131100345));
                lineIndexFragmentNew2Top1.setVisibility(View.INVISIBLE);
                SelectSubjectInfoBean temDateBean2 = new SelectSubjectInfoBean();
                temDateBean2.setName(subjectList.get(0).getName());
                temDateBean2.setLevel(subjectList.get(0).getDataList().get(1).getLevel());
                temDateBean2.setCourseName(subjectList.get(0).getDataList().get(1).getCourseName());
                temDateBean2.setIsRecheck(subjectList.get(0).getDataList().get(1).getIsRecheck());
                SpUtils.putString(JsonUtils.toJson(temDateBean2), "select_subjcet_data");
                SpUtils.putInt(Integer.parseInt(temDateBean2.getLevel()), "join_exam_level");
                EventBus.getDefault().post(new EventMessage(EventCode.XIAOFANG_SELECT_CITY_SUBJECT));
                break;
        }
    }

}
