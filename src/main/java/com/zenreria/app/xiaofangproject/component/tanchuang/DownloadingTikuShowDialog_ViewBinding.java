/*
 * Fills the dialog's progress bar and two text fields from the inflated layout when ButterKnife
 * binds it, with no click handling. unbind nulls the same three fields, which is what makes
 * DownloadingTikuShowDialog.updateProgress skip its work afterwards.
 */
package com.zenreria.app.xiaofangproject.component.tanchuang;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreria.app.xiaofangproject.R;

public class DownloadingTikuShowDialog_ViewBinding implements Unbinder {
    private DownloadingTikuShowDialog target;

    @UiThread
    public DownloadingTikuShowDialog_ViewBinding(DownloadingTikuShowDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so a layout lacking
        // any of these views makes onCreate fail.
        target.progressDownloadingNewTiku = Utils.findRequiredViewAsType(source, R.id.progress_downloading_new_tiku, "field 'progressDownloadingNewTiku'", ProgressBar.class);
        target.tvDownloadingTikuNewSize = Utils.findRequiredViewAsType(source, R.id.tv_downloading_tiku_new_size, "field 'tvDownloadingTikuNewSize'", TextView.class);
        target.tvDownloadingTikuNewPercent = Utils.findRequiredViewAsType(source, R.id.tv_downloading_tiku_new_percent, "field 'tvDownloadingTikuNewPercent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadingTikuShowDialog target = this.target;
        // A second unbind throws, so the same binding must not be released twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressDownloadingNewTiku = null;
        target.tvDownloadingTikuNewSize = null;
        target.tvDownloadingTikuNewPercent = null;
    }
}
