package com.zenreria.app.xiaofangproject.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseActivity;
import com.zenreria.app.xiaofangproject.entity.base.BaseBean;
import com.zenreria.app.xiaofangproject.entity.login.OneKeyLoginRBean;

import app.http.ApiClient;
import app.http.ApiObserver;
import app.util.JsonUtils;
import app.util.ResourceUtil;
import app.util.SpUtils;
import app.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Personal info: the avatar and name of the stored "user_info"; the name is changed through
 * updateUser and written back to "user_info" once the server accepts it.
 */
public class MeGerenInfoActivity extends BaseActivity {

    @BindView(R.id.custom_head_title)
    TextView customHeadTitle;
    @BindView(R.id.iv_me_geren_info_header)
    ImageView ivMeGerenInfoHeader;
    @BindView(R.id.et_me_geren_info_name)
    EditText etMeGerenInfoName;

    private OneKeyLoginRBean.UserBean userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.act_me_geren_info;
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        setTransparentStatusBar();
    }

    @Override
    protected void initView() {
        customHeadTitle.setText("个人信息");
        userInfo = JsonUtils.fromJson(SpUtils.getString("user_info", ""), OneKeyLoginRBean.UserBean.class);
        if (userInfo != null) {
            Glide.with(this).load(userInfo.getUserImg()).centerCrop().placeholder(R.mipmap.ic_meqiandao_weidenglu).error(R.mipmap.ic_meqiandao_weidenglu).into(ivMeGerenInfoHeader);
            etMeGerenInfoName.setText(userInfo.getName());
        } else {
            Glide.with(this).load(R.mipmap.ic_meqiandao_weidenglu).centerCrop().into(ivMeGerenInfoHeader);
        }
    }

    @OnClick({R.id.back, R.id.tv_me_geren_info_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_me_geren_info_save:
                updateName(etMeGerenInfoName.getText().toString().trim());
                break;
        }
    }

    private void updateName(String name) {
        showLongToast(ResourceUtil.getString(R.string.common_loading));
        Map<String, Object> param = new HashMap<>();
        param.put("name", name);
        ApiClient.getInstance().getApiService().updateUser(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> data) {
                        super.onNext(data);
                        dismissLoading();
                        if (data.getStatus() == 1) {
                            if (userInfo != null) {
                                userInfo.setName(name);
                                SpUtils.putString(JsonUtils.toJson(userInfo), "user_info");
                            }
                            ToastUtil.show("修改成功");
                        } else {
                            ToastUtil.show(data.getInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }
}
