/*
 * Receives WeChat SDK callbacks through the app-wide API object, both from the intent that
 * launched this screen and from any later intent delivered to it. Only an auth response leads to
 * an EventBus post. Every request and every response, of any type, ends with finish().
 */
package com.zenreria.app.xiaofangproject.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zenreria.app.xiaofangproject.base.BaseApp;
import com.zenreria.app.xiaofangproject.base.EventCode;
import com.zenreria.app.xiaofangproject.base.EventMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat SDK callback for the login request LoginByWechatActivity sends (and for shares). An
 * auth reply is posted as XIAOFANG_WX_LOGIN {Boolean ok, String code}, which BaseActivity hands
 * to onWxLogin; then the screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApp.getInstance().getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent means getIntent() returns the latest delivery rather than the
        // launch intent.
        setIntent(intent);
        BaseApp.getInstance().getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Incoming requests are not handled; the screen only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Any other response type, such as a share result, posts nothing and only closes the
        // screen.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            boolean ok = baseResp.errCode == BaseResp.ErrCode.ERR_OK;
            // The cast is valid because the type check above passed. The code is read and posted
            // even when ok is false, so a receiver has to check ok before using it.
            String code = ((SendAuth.Resp) baseResp).code;
            EventBus.getDefault().post(new EventMessage(EventCode.XIAOFANG_WX_LOGIN, ok, code));
        }
        finish();
    }
}
