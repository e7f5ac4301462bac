/*
 * Activity that gives its base class layout id 0 and sets up no views in initView.
 */
package com.zenreria.app.xiaofangproject.ui.activity;

import com.zenreria.app.xiaofangproject.base.BaseActivity;

public class CustomAdActivity extends BaseActivity {
    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
