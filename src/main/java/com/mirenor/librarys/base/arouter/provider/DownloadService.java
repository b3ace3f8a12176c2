package com.mirenor.librarys.base.arouter.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.mirenor.librarys.base.bean.db.DownloadPlayback;

/**
 * The download module's service, found through ARouter at /base/DownloadService.
 */
public interface DownloadService extends IProvider {
    /** The downloaded replay of the user, null if none. */
    DownloadPlayback queryDownloadPlayback(String vodId, String ownerId);

    /** Resets downloads left running by an earlier start. */
    void reset();
}
