// Stand-in for the maker's framework (com.torvato.sdk.m), which can't be had.
package com.torvato.sdk.m.interfaces;

import android.os.Bundle;

public interface MLoginCallback {

    void onSuccess(Bundle data);

    void onSwitch();

    void onFail(String resultStr);
}
