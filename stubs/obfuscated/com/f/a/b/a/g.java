// Stand-in under an obfuscated name the code was left with (com.f.a.b.a.g): Universal Image Loader's QueueProcessingType, which it carries.
package com.f.a.b.a;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public enum g {
    FIFO(QueueProcessingType.FIFO), LIFO(QueueProcessingType.LIFO);

    public final QueueProcessingType type;

    g(QueueProcessingType type) {
        this.type = type;
    }
}
