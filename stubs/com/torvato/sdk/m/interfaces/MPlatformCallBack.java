// Stand-in for the maker's framework (com.torvato.sdk.m), which can't be had:
// the callback through which the game hears the channel plug-in's answers.
package com.torvato.sdk.m.interfaces;

import android.os.Bundle;

public interface MPlatformCallBack {

    void onInitSuccess();

    void onInitFail(String msg);

    void onLoginSuccess(Bundle data);

    void onLoginFail(String msg);

    void onUserSwitchSuccess(Bundle data);

    void onUserSwitchFail(String msg);

    void onLogoutSuccess();

    void onPaySuccess(Bundle data);

    void onPayFail(String msg);

    void onExitGameSuccess();

    void onExitGameFail();
}
