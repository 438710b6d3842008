// Stand-in for the maker's framework (com.torvato.sdk.framework), which can't be had.
package com.torvato.sdk.framework.http;

public interface HttpCallBack {

    void onSuccess(String data);

    void onFail(int resultCode, String resultStr);
}
