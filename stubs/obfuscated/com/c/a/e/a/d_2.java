// Stand-in under an obfuscated name the code was left with (com.c.a.e.a.d_2): xUtils 2's RequestCallBack, and hands on to the xUtils stand-in's.
package com.c.a.e.a;

import com.c.a.d.c_2;
import com.c.a.e.e_2;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

public abstract class d_2<T> extends RequestCallBack<T> {

    @Override
    public final void onSuccess(ResponseInfo<T> responseInfo) {
        onSuccess(new e_2<T>(responseInfo.result));
    }

    @Override
    public final void onFailure(HttpException error, String msg) {
        onFailure(new c_2(error), msg);
    }

    /** onSuccess(ResponseInfo) */
    public abstract void onSuccess(e_2<T> response);

    /** onFailure(HttpException, String) */
    public abstract void onFailure(c_2 error, String msg);
}
