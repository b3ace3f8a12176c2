// Stand-in under an obfuscated name the code was left with (com.c.a.e.e_2): xUtils 2's ResponseInfo; a is its result.
package com.c.a.e;

public class e_2<T> {
    /** result */
    public final T a;

    public e_2(T result) {
        this.a = result;
    }
}
