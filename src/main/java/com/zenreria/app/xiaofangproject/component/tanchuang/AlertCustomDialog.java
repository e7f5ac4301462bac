package com.zenreria.app.xiaofangproject.component.tanchuang;

import android.app.Dialog;

/**
 * 自定義Dialog
 * */
public class AlertCustomDialog extends Dialog {

    /**
     * Passes a null context to Dialog.
     */
    protected AlertCustomDialog(){
        super(null);
    }
}
