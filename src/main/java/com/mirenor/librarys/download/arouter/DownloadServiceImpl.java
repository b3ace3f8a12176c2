package com.mirenor.librarys.download.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mirenor.librarys.base.arouter.provider.DownloadService;
import com.mirenor.librarys.base.bean.db.DownloadPlayback;
import com.mirenor.librarys.download.db.DBHelper;
import com.mirenor.librarys.downloader.DownloadStatus;

/**
 * 下载模块服务--具体实现: the downloads of the earlier downloader (DBHelper).
 */
@Route(path = "/base/DownloadService", name = "初始化下载服务")
public class DownloadServiceImpl implements DownloadService {

    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    /** The user's finished download of the replay, null if none. */
    @Override
    public DownloadPlayback queryDownloadPlayback(String vodId, String ownerId) {
        for (DownloadPlayback playback : DBHelper.getInstance(mContext).queryAllDownloadPlayback(ownerId)) {
            if (playback.getVodId().equals(vodId) && playback.getDownloadStatus() == DownloadStatus.SUCCESS.getStatus()) {
                return playback;
            }
        }
        return null;
    }

    /** Downloads still waiting or running when the app last ended are marked stopped. */
    @Override
    public void reset() {
        DBHelper.getInstance(mContext).stopUnfinished();
    }
}
