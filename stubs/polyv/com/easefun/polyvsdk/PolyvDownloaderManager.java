// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not served: only what the app calls.
package com.easefun.polyvsdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** The downloaders, one per video and bit rate. */
public class PolyvDownloaderManager {
    private static final Map<String, PolyvDownloader> DOWNLOADERS = new HashMap<>();

    public static synchronized PolyvDownloader getPolyvDownloader(String vid, int bitRate) {
        return DOWNLOADERS.computeIfAbsent(vid + "_" + bitRate, k -> new PolyvDownloader());
    }

    public static void setDownloadQueueCount(int count) {
    }

    public static synchronized void startAll(Context context) {
        for (PolyvDownloader d : DOWNLOADERS.values()) {
            d.start(context);
        }
    }

    /** Whether the download waits in the queue; none does, as each fails at once. */
    public static boolean isWaitingDownload(String vid, int bitRate, int type) {
        return false;
    }

    /** Forgets the video's downloader and hands it back (a new one if there was none). */
    public static synchronized PolyvDownloader clearPolyvDownload(String vid, int bitRate) {
        PolyvDownloader d = DOWNLOADERS.remove(vid + "_" + bitRate);
        return d != null ? d : new PolyvDownloader();
    }

    /** Stops and forgets every downloader. */
    public static synchronized void releaseDownload() {
        stopAll();
        DOWNLOADERS.clear();
    }

    public static synchronized void stopAll() {
        for (PolyvDownloader d : DOWNLOADERS.values()) {
            d.stop();
        }
    }
}
