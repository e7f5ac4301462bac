/*
 * Dialog subclass whose one protected constructor passes Dialog a null context.
 */
package com.zenreria.app.xiaofangproject.component.tanchuang;

import android.app.Dialog;

public class SelectSubjectDialog extends Dialog {
    protected SelectSubjectDialog() {
        super(null);
    }
}
