// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not served: only what the app calls.
package com.easefun.polyvsdk;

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

    public static synchronized void stopAll() {
        for (PolyvDownloader d : DOWNLOADERS.values()) {
            d.stop();
        }
    }
}
