// Stand-in under an obfuscated name the code was left with (com.c.a.d.c_2): xUtils 2's HttpException, and carries the stand-in's.
package com.c.a.d;

import com.lidroid.xutils.exception.HttpException;

public class c_2 extends HttpException {
    public c_2(HttpException cause) {
        super(cause.getExceptionCode(), cause.getMessage());
    }
}
