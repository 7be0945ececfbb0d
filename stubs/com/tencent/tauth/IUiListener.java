/*
 * Stand-in for the Tencent QQ SDK's listener of a request's outcome.
 */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onCancel();

    void onError(UiError error);
}
