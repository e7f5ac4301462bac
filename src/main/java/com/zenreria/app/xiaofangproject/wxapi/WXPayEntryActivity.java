/*
 * Receives WeChat Pay results through the app-wide API object, from both the launch intent and any
 * later one. A payment response becomes one status event. Every request and response then closes
 * the screen.
 */
package com.zenreria.app.xiaofangproject.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zenreria.app.xiaofangproject.base.BaseApp;
import com.zenreria.app.xiaofangproject.base.EventCode;
import com.zenreria.app.xiaofangproject.base.EventMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat Pay callback. The result is posted as XIAOFANG_PAY_STATUS {Integer status} with the
 * values the Alipay path uses: 1 paid, 404 not paid (failed or cancelled); then the screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApp.getInstance().getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The same handler runs on a redelivered intent, after setIntent has updated getIntent().
        BaseApp.getInstance().getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests are not handled; the screen only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // A response of any other type posts nothing.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only ERR_OK maps to 1. Every other error code, whether a failure or a user cancel,
            // maps to 404.
            int status = baseResp.errCode == BaseResp.ErrCode.ERR_OK ? 1 : 404;
            EventBus.getDefault().post(new EventMessage(EventCode.XIAOFANG_PAY_STATUS, status));
        }
        finish();
    }
}
