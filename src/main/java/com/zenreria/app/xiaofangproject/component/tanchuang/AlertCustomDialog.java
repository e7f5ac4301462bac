/*
 * A Dialog subclass that adds nothing except a protected constructor, so only subclasses and
 * classes in this package can create one.
 */
package com.zenreria.app.xiaofangproject.component.tanchuang;

import android.app.Dialog;
import android.content.Context;

/**
 * 自定義Dialog
 * */
public class AlertCustomDialog extends Dialog {

    protected AlertCustomDialog(Context context){
        super(context);
    }
}
