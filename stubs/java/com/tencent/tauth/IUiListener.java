/*
 * Stand-in for the QQ open SDK's com.tencent.tauth.IUiListener (qqopensdk, not served here): the
 * callback a QQ share or sign-in reports to.
 */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
