/*
 * Asks the user to confirm a download of a given size in a centred dialog that cannot be
 * cancelled, about 80% of the display width, with cancel and confirm buttons that report to an
 * OnDownTikuActionListener. The size string is substituted into a resource text when onCreate
 * inflates and binds the layout. dismissDialog closes the dialog and then releases the bindings,
 * which leaves the bound TextView null.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenreria.app.xiaofangproject.R;

import java.util.Objects;

import app.util.ResourceUtil;

public class DownTikuShowDialog extends Dialog {

    private OnDownTikuActionListener listener;
    private Context context;
    /**
     * Inserted into the message in place of its "##" placeholder. It is applied only once, in
     * initView.
     */
    private String size;

    @BindView(R.id.tv_down_tiku_newSize)
    TextView tvDownTikuNewSize;

    private Unbinder unbinder;

    public DownTikuShowDialog(@NonNull Context context, String size, OnDownTikuActionListener listener) {
        super(context, 2131951976);
        this.context = context;
        this.size = size;
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(context).inflate(2131558530, null);
        setContentView(view);
        //点击外面不可消失
        setCanceledOnTouchOutside(false);
        //点击返回键不可消失
        setCancelable(false);
        // The Unbinder is kept so that dismissDialog can release the view references and click
        // listeners.
        unbinder = ButterKnife.bind(this, view);


        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes();
        // Width is 80% of the display's pixel width, truncated. For example, a 1080-pixel display
        // gives (int)(1080 * 0.8) = 864.
        lp.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        getWindow().setAttributes(lp);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);

        // Every "##" in the resource text is replaced by size. String.replace throws on a null
        // replacement, so size must not be null.
        String str = ResourceUtil.getString(2131886176);
        str = str.replace("##", size);
        tvDownTikuNewSize.setText(str);

    }

    /**
     * dismiss runs first, then unbind nulls tvDownTikuNewSize and removes both click listeners. A
     * second call throws from unbind, because the binding's target has already been cleared.
     */
    public void dismissDialog() {
        dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Cancel only notifies the listener and leaves the dialog open. Confirm notifies the listener
     * and then closes the dialog with plain dismiss, which keeps the bindings in place.
     */
    @OnClick({R.id.btn_down_tiku_new_cancel, R.id.btn_down_tiku_new_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_down_tiku_new_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.btn_down_tiku_new_confirm:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnDownTikuActionListener {

        void onCancel();

        void onConfirm();

    }
}
