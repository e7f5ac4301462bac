/*
 * Runs a correction-feedback screen where the user types a description and may attach up to three
 * photos before submitting. initView fetches an upload token and reads the intent extras, while
 * the photo grid's delegate callbacks handle adding (after a permission check), deleting and
 * previewing, and onActivityResult merges picker results back into the grid. On submit, if photos
 * are attached, they are compressed with Luban, uploaded one by one with the Qiniu uploader, and
 * their URLs are passed on to submitFeedback; otherwise the text alone is submitted. qiniuToken is
 * written asynchronously by fetchQiniuToken and read by uploadImages, and feedbackType picks the
 * title and decides whether titleId is sent.
 */
package com.zenreria.app.xiaofangproject.ui.activity.signup;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseActivity;
import com.zenreria.app.xiaofangproject.component.tanchuang.CustomShowDialog;
import com.zenreria.app.xiaofangproject.entity.QiNiuTokenInfoBean;
import com.zenreria.app.xiaofangproject.entity.SelectSubjectInfoBean;
import com.zenreria.app.xiaofangproject.entity.base.BaseBean;
import com.zenreria.app.xiaofangproject.entity.login.OneKeyLoginRBean;
import com.zenreria.app.xiaofangproject.ui.activity.LoginSelectActivity;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.utils.StringUtils;

import app.http.ApiClient;
import app.http.ApiObserver;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.util.JsonUtils;
import app.util.Logger;
import app.util.Md5Utils;
import app.util.ResourceUtil;
import app.util.SpUtils;

import pub.devrel.easypermissions.EasyPermissions;

import app.http.FilesCallback;
import app.http.QiniuUploader;
import app.http.UrlsCallback;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import app.util.ToastUtil;

import io.reactivex.schedulers.Schedulers;

public class JigouInfoJiucuoRActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate,
        EasyPermissions.PermissionCallbacks {

    /**
     * Result code for the picker, whose chosen photos are appended to those already in the grid.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    /**
     * Result code for the preview screen, whose returned selection replaces the grid's whole list.
     */
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;

    @BindView(R.id.tvCustomTitle)
    TextView tvCustomTitle;
    @BindView(R.id.photoInfoNewJiucuo)
    BGASortableNinePhotoLayout photoInfoNewJiucuo;
    @BindView(R.id.et_info_jiucuo_input)
    EditText etInfoJiucuoInput;
    @BindView(R.id.tv_info_jiucuo_input_number)
    TextView tvInfoJiucuoInputNumber;
    @BindView(R.id.btn_info_jiucuo)
    TextView btnInfoJiucuo;

    /**
     * Stays null until the token request in fetchQiniuToken succeeds; every upload in uploadImages
     * passes whatever value it holds at that moment.
     */
    private String qiniuToken;
    /**
     * Created on the first add-click made without permissions, reused on later clicks, and
     * dismissed in onDestroy.
     */
    private CustomShowDialog permissionDialog;

    /**
     * Read from the "typeFeedback" extra, -1 when absent; sent as "type". A value of 1 selects the
     * jigou_info_jiucuo_title string and a value of 3 also sends titleId.
     */
    private int feedbackType;
    /**
     * Read from the "titleId" extra, -1 when absent, and put into the request only when
     * feedbackType is 3.
     */
    private long titleId;

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        setTransparentStatusBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jigou_info_jiucuo_r;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photos alone are enough to enable submit, so the button state is re-evaluated after the
        // grid changes.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            photoInfoNewJiucuo.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            updateSubmitButton();
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            photoInfoNewJiucuo.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
            updateSubmitButton();
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Both storage and camera are required. Without them the dialog's confirm button starts
        // the system request (code 1), whose answer comes back through onRequestPermissionsResult.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            openPhotoPicker();
        } else {
            if (permissionDialog == null) {
                permissionDialog =
                        new CustomShowDialog(JigouInfoJiucuoRActivity.this, ResourceUtil.getString(R.string.no_picture_permission),
                                "", false, ResourceUtil.getString(R.string.open_permission),
                                new CustomShowDialog.ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        EasyPermissions.requestPermissions(JigouInfoJiucuoRActivity.this,
                                                getResources().getString(R.string.permission_photo_allow),
                                                1, perms);

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
            }
            // Repeated taps while the dialog is open do not show it a second time.
            if (!permissionDialog.isShowing()) {
                permissionDialog.show();
            }
        }
    }

    /**
     * 打开图片选择器
     */
    private void openPhotoPicker() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = null;
            // On API 30 and above the camera output goes to the app-specific pictures directory,
            // otherwise to the shared external storage root, in an "uploadImg" folder in both
            // cases.
            if (Build.VERSION.SDK_INT >= 30) {
                takePhotoDir =
                        new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "uploadImg");
            } else {
                takePhotoDir = new File(Environment.getExternalStorageDirectory(), "uploadImg");
            }
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(photoInfoNewJiucuo.getMaxItemCount() - photoInfoNewJiucuo.getItemCount())
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build();
            startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            // The grant callback for this request (code 111) reopens the picker through
            // onPermissionsGranted.
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_photo_allow),
                    111, perms);
        }
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                           String model, ArrayList<String> models) {
        photoInfoNewJiucuo.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                     String model, ArrayList<String> models) {
        // The preview starts with the whole grid list as both the preview set and the selected
        // set, and its result comes back under REQUEST_CODE_PHOTO_PREVIEW.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(photoInfoNewJiucuo.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), REQUEST_CODE_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int i, int j, ArrayList<String> arrayList) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from outliving the destroyed activity.
        if (permissionDialog != null) {
            permissionDialog.dismissDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions evaluates the answer and calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The picker opens only once both permissions are held, so granting only one does not
        // lead to another request.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)) {
            openPhotoPicker();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Any denial, whatever the request code, only shows a toast, and the picker stays closed.
        ToastUtil.show(ResourceUtil.getString(R.string.photo_allow_faild));
    }

    @OnClick({R.id.btn_info_jiucuo, R.id.tvBack})
    public void onViewClicked(View view) {
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_info_jiucuo:
                // A user who is not logged in is sent to the login screen and nothing is
                // submitted.
                if (!isLoggedIn()) {
                    openActivity(LoginSelectActivity.class);
                    return;
                }
                String content = etInfoJiucuoInput.getText().toString();
                // The description must be at least 7 characters: an empty text and a text of 1 to
                // 6 characters (for example "abcdef") get the same toast and stop here.
                if (StringUtils.isNullOrEmpty(content)) {
                    ToastUtil.show("问题描述文字不能少于7字");
                    return;
                } else {
                    if (content.length() < 7) {
                        ToastUtil.show("问题描述文字不能少于7字");
                        return;
                    }
                }
                // With photos the chain is compressImages, then uploadAndSubmit, then
                // submitFeedback, each step started from the previous step's callback. Without
                // photos, submitFeedback gets null, so "imgs" is sent as an empty string.
                if (photoInfoNewJiucuo.getData().size() > 0) {
                    showLongToast(ResourceUtil.getString(R.string.feedback_submit_ing));
                    compressImages(photoInfoNewJiucuo.getData(), (files) -> {
                        uploadAndSubmit(files);
                    });
                } else if (TextUtils.isEmpty(content)) {
                    ToastUtil.show(ResourceUtil.getString(R.string.feedback_content_notice));
                } else { // 没有选择图片,只是输入了反馈内容文字
                    showLongToast(ResourceUtil.getString(R.string.feedback_submit_ing));
                    submitFeedback(null);
                }
                break;
            case R.id.tvBack:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void initView() {
        // 获取 七牛上传相关配置
        fetchQiniuToken();

        // Extras supplied by the screen that opened this one; both default to -1.
        feedbackType = getIntent().getIntExtra("typeFeedback", -1);
        titleId = getIntent().getLongExtra("titleId", -1);
        if (feedbackType == 1) {
            tvCustomTitle.setText(ResourceUtil.getString(R.string.jigou_info_jiucuo_title));
        } else {
            tvCustomTitle.setText(ResourceUtil.getString(R.string.topic_info_jiucuo));

        }
        photoInfoNewJiucuo.setDelegate(this);
        // This limit is what openPhotoPicker and the preview use to compute how many photos can be
        // chosen.
        photoInfoNewJiucuo.setMaxItemCount(3);

        etInfoJiucuoInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Displays the current length against 150, e.g. 12 typed characters show "12/150",
                // and refreshes the submit button on every edit.
                tvInfoJiucuoInputNumber.setText(etInfoJiucuoInput.getText().toString().length() + "/150");
                updateSubmitButton();
            }
        });

    }

    private void uploadAndSubmit(@NonNull List<File> files) {
        // The uploaded URLs go through convertToStringList, which hands them to submitFeedback.
        uploadImages(files, uploadedUrls -> convertToStringList(uploadedUrls));
    }

    private void convertToStringList(@NonNull List<String> urlList) {
        // Copies the URLs into an ArrayList, the type submitFeedback expects.
        ArrayList<String> resultList = new ArrayList<>();
        for (int i = 0; i < urlList.size(); i++) {
            resultList.add(urlList.get(i));
        }
        submitFeedback(resultList);
    }

    private static boolean isValidImagePath(@Nullable String path) {
        // Used as the Luban filter: a path is accepted only if it is non-empty and does not end in
        // ".gif" after lower-casing, so "A.GIF" is rejected.
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }

    /**
     * 压缩待上传图片 用于七牛上传
     */
    private void compressImages(@NonNull List<String> imagePaths, @NonNull FilesCallback callback) {
        // One list is shared by all the asynchronous callbacks, and completion is detected when
        // its size reaches the number of input paths.
        List<File> compressedImgFileList = new ArrayList<>();
        compressedImgFileList.clear();

        for (int i = 0; i < imagePaths.size(); i++) {
            Logger.log("yyyyyyyyyyy", "before::" + imagePaths.get(i));
            // Each image is compressed by its own launch, so files are appended in the order
            // compression finishes, not in input order.
            Luban.with(this)
                    .load(imagePaths.get(i))
                    .filter(JigouInfoJiucuoRActivity::isValidImagePath) // 可选压缩条件
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            Logger.log("yyyyyyyyyyy", "compressCurrentImage::" + file.getPath());
                            compressedImgFileList.add(file);
                            // The callback fires once, on the success that completes the set: with
                            // 3 paths, the third success triggers it.
                            if (imagePaths.size() == compressedImgFileList.size()) {
                                callback.onResult(compressedImgFileList);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // After an error the list can no longer reach the input size, so the
                            // upload step does not start for this batch.
                            dismissLoading();
                            ToastUtil.show(ResourceUtil.getString(R.string.image_err));
                        }
                    })
                    .launch();
        }
    }

    /**
     * 图片上传七牛
     */
    private void uploadImages(@NonNull List<File> files, @NonNull UrlsCallback callback) {
        QiniuUploader qiniuUploader = new QiniuUploader();
        // Collects the URLs with the same counting pattern as compressImages: the callback runs
        // when the count equals the number of files.
        List<String> imgUrlList = new ArrayList<>();
        imgUrlList.clear();
        for (int i = 0; i < files.size(); i++) {
            // Each key is "picDynamic/" plus the MD5 of the current time down to milliseconds and
            // the file index, plus ".jpg".
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS",
                    Locale.CHINA).format(new Date());
            // Adding the loop index to the millisecond timestamp keeps the keys of one batch
            // distinct even when they are built in the same millisecond.
            date = Md5Utils.md5Hex(date + " " + i);
            String imgFileParams = "picDynamic/%s";
            // Produces a key of the form "picDynamic/" + hash + ".jpg".
            String key = String.format(imgFileParams, date + ".jpg");

            // Uses the token stored by fetchQiniuToken, and all uploads run concurrently.
            qiniuUploader.upload(files.get(i).getAbsolutePath(), key, qiniuToken, new QiniuUploader.UploadListener() {
                @Override
                public void onSuccess(String url) {
                    Logger.log("yyyyyyyyyyy", "after::" + url);
                    Logger.log("postCurrentPhoto", url);
                    imgUrlList.add(url);
                    // URLs are collected in completion order, and the callback fires only after
                    // every file has succeeded.
                    if (files.size() == imgUrlList.size()) {
                        callback.onResult(imgUrlList);
                    }
                }

                @Override
                public void onError(ResponseInfo responseInfo) {
                    // A failed upload dismisses the loading state and shows a toast, so
                    // submitFeedback is not reached.
                    dismissLoading();
                    ToastUtil.show(ResourceUtil.getString(R.string.image_err));
                }
            });
        }

    }

    /**
     * 获取 七牛上传相关配置
     */
    public void fetchQiniuToken() {
        // Called once from initView: the request runs on the io scheduler and the field is written
        // on the main thread.
        ApiClient.getInstance().getApiService()
                .getQiniuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<QiNiuTokenInfoBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<QiNiuTokenInfoBean> baseBean) {
                        super.onNext(baseBean);
                        //请求成功
                        qiniuToken = baseBean.getData().getToken();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast is shown and qiniuToken keeps its previous
                        // value.
                        ToastUtil.show(ResourceUtil.getString(R.string.is_queue_err));
                    }
                });
    }

    private void submitFeedback(ArrayList<String> urls) {
        // The selected subject is stored as JSON under "select_subjcet_data" in SpUtils, and its
        // level goes into the request.
        SelectSubjectInfoBean kaodianInfoBean = JsonUtils.fromJson(SpUtils.getString("select_subjcet_data", ""),
                SelectSubjectInfoBean.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("appType", 18);
        params.put("content", etInfoJiucuoInput.getText().toString());
        StringBuilder sb = new StringBuilder();
        if (urls != null) {
            // Joins the URLs with "#": [a, b, c] becomes "a#b#c", and null or an empty list gives
            // "".
            for (int i = 0; i < urls.size(); i++) {
                sb.append(urls.get(i));
                if (i < urls.size() - 1) {
                    sb.append("#");
                }
            }
        }
        params.put("imgs", sb.toString());
        params.put("level", kaodianInfoBean.getLevel());
        params.put("type", feedbackType);
        // titleId is sent only for type 3, and the other types omit the key entirely.
        if (feedbackType == 3) {
            params.put("titleId", titleId);
        }

        OneKeyLoginRBean.UserBean user = JsonUtils.fromJson(SpUtils.getString(
                "user_info", ""),
                OneKeyLoginRBean.UserBean.class);
        // The phone number is added only when the stored "user_info" JSON yields a user.
        if (user != null) {
            params.put("userPhone", user.getPhone());

        }
        ApiClient.getInstance().getApiService()
                .submitFeedback(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<String> baseBean) {
                        super.onNext(baseBean);
                        //请求成功
                        dismissLoading();
                        ToastUtil.show(baseBean.getInfo());
                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, the base observer handles the error first, and the screen
                        // stays open so the user can submit again.
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }

    /**
     * 更新 提交按钮状态
     */
    private void updateSubmitButton() {
        String feedbackContent = etInfoJiucuoInput.getText().toString();
        // Submit is enabled when any photo is attached or the text is non-empty, and the two
        // colours mark the enabled and disabled states. The 7-character minimum is checked only in
        // onViewClicked.
        if (photoInfoNewJiucuo.getData().size() > 0) {
            btnInfoJiucuo.setEnabled(true); // 可以提交
            btnInfoJiucuo.setBackgroundColor(ResourceUtil.getColor(R.color.color_0065FF));
        } else {

            if (TextUtils.isEmpty(feedbackContent)) {
                btnInfoJiucuo.setEnabled(false); // 不可提交
                btnInfoJiucuo.setBackgroundColor(ResourceUtil.getColor(R.color.color_6696FF));
            } else {
                btnInfoJiucuo.setEnabled(true); // 可以提交
                btnInfoJiucuo.setBackgroundColor(ResourceUtil.getColor(R.color.color_0065FF));
            }
        }
    }

}
