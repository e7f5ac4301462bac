/*
 * Shows a centered, non-cancelable update prompt with a version label and a description. The
 * constructor stores the version text, the description and the update type. onCreate, on first
 * show, inflates and binds the layout, then picks the buttons by type: type 1 shows the two-button
 * row and its divider, and type 2 shows a single required-update button. Both the required button
 * and the right-hand button open a market details URI and show a toast if that fails; the
 * right-hand button then dismisses.
 */
package com.zenreria.app.xiaofangproject.component.tanchuang;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import java.util.Objects;

import app.util.ToastUtil;

public class UpdateAPPShowDialog extends Dialog {
    @BindView(R.id.mTv_version_code)
    TextView mTvVersionCode;
    @BindView(R.id.mTv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_must_update)
    TextView tvMustUpdate;
    @BindView(R.id.text_left)
    TextView textLeft;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.ll_Kexuan_Update)
    LinearLayout llKexuanUpdate;
    @BindView(R.id.view_line)
    View viewLine;

    private Context context;

    private String versionCode;
    private String updateDesc;
    private int updateType;//类型 1：可选更新，2：必选更新
    private Unbinder unbinder;

    public UpdateAPPShowDialog(@NonNull Context context, String versionCode, String updateDesc, int updateType) {
        super(context, 2131951976);
        this.context = context;
        this.versionCode = versionCode;
        this.updateDesc = updateDesc;
        this.updateType = updateType;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view1 = LayoutInflater.from(context).inflate(2131558540, null);
        setContentView(view1);
        // Neither back nor an outside tap closes the dialog. With type 2, the only visible action,
        // tvMustUpdate, does not call dismiss, so the dialog stays on screen.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        unbinder = ButterKnife.bind(this, view1);
        // Any type other than 1 or 2 leaves all three views at the visibility set in the layout.
        if (updateType == 1) {
            llKexuanUpdate.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            tvMustUpdate.setVisibility(View.GONE);
        } else if (updateType == 2) {
            llKexuanUpdate.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            tvMustUpdate.setVisibility(View.VISIBLE);
        }
        // Turns each two-character backslash-n sequence into a real line break, so text received
        // as Fix A\nFix B with a literal backslash shows on two lines; updateDesc must not be
        // null.
        mTvDesc.setText(updateDesc.replace("\\n", "\n"));
        mTvVersionCode.setText(versionCode);
        tvMustUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Uri uri = Uri.parse("market://details?id=" + "com.zenreria.app.xiaofangproject");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK lets startActivity work from a context that is not an activity.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(goToMarket);
                } catch (Exception e) {
                    ToastUtil.show(context.getString(2131886594));
                    e.printStackTrace();
                }
            }
        });
        textLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        textRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Uri uri = Uri.parse("market://details?id=" + "com.zenreria.app.xiaofangproject");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(goToMarket);
                } catch (Exception e) {
                    ToastUtil.show(context.getString(2131886594));
                    e.printStackTrace();
                }

                // Runs whether or not the market page opened.
                dismiss();
            }
        });
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes(); // 获取对话框当前的参数值
        // Integer arithmetic: a screen 1080 pixels wide gives a dialog 864 pixels wide.
        lp.width = dm.widthPixels * 8 / 10;//对话框区域的宽和高
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//对话框区域的宽和高
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

}
