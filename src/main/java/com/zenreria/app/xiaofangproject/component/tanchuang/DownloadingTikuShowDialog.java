/*
 * Displays download progress in a centred dialog about 80% of the display width, which by default
 * cannot be closed with the back key or by an outside touch. Callers push progress through
 * updateProgress, which writes straight to the bound progress bar and two text views. Before
 * onCreate has bound those views, and after dismissDialog has unbound them, the fields are null
 * and the update is skipped silently. The listener is stored, but its interface declares no
 * methods.
 */
package com.zenreria.app.xiaofangproject.component.tanchuang;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import java.util.Objects;

public class DownloadingTikuShowDialog extends Dialog {

    private DownloadingTikuListener listener;
    private Context context;

    @BindView(R.id.progress_downloading_new_tiku)
    ProgressBar progressDownloadingNewTiku;
    @BindView(R.id.tv_downloading_tiku_new_size)
    TextView tvDownloadingTikuNewSize;
    @BindView(R.id.tv_downloading_tiku_new_percent)
    TextView tvDownloadingTikuNewPercent;

    /**
     * Read once when the view is built, so they must be changed before the dialog is first shown
     * to take effect.
     */
    boolean cancelable = false;
    boolean canceledOnTouchOutside = false;

    private Unbinder unbinder;

    public DownloadingTikuShowDialog(@NonNull Context context, DownloadingTikuListener listener) {
        super(context, 2131951976);
        this.context = context;
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(context).inflate(2131558531, null);
        setContentView(view);
        //点击返回键不可消失
        setCancelable(cancelable);
        //点击外面不可消失
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        unbinder = ButterKnife.bind(this, view);


        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes();
        // Width is 80% of the display's pixel width, truncated. For example, 720 * 0.8 gives 576.
        lp.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        getWindow().setAttributes(lp);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }

    /**
     * Unbinding nulls the three view fields, which turns any later updateProgress call into a
     * no-op. Calling this twice throws from unbind.
     */
    public void dismissDialog() {
        dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * progress goes to the ProgressBar unchanged, which clamps it to its own 0..max range. size
     * and percent are shown exactly as given.
     */
    public void updateProgress(int progress, String size, String percent) {
        // This guard turns calls made before the first show, or after dismissDialog, into no-ops
        // instead of crashes.
        if (progressDownloadingNewTiku == null ||
                tvDownloadingTikuNewSize == null || tvDownloadingTikuNewPercent == null) {
            return;
        }
        progressDownloadingNewTiku.setProgress(progress);
        tvDownloadingTikuNewSize.setText(size);
        tvDownloadingTikuNewPercent.setText(percent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    public interface DownloadingTikuListener {
    }
}
