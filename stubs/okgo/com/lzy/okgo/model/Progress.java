// Stand-in for OkGo 2.x and 3.x (com.lzy.okgo), which Maven Central does not serve; the requests run on OkHttp 3.
package com.lzy.okgo.model;

/** How far a transfer has got. */
public class Progress {
    public long currentSize;
    public long totalSize;
    /** currentSize / totalSize, 0 when the total is unknown. */
    public float fraction;

    public Progress copy() {
        Progress p = new Progress();
        p.currentSize = currentSize;
        p.totalSize = totalSize;
        p.fraction = fraction;
        return p;
    }
}
