/*
 * Downloads an SRT subtitle file on a background thread, parses it into timed cues and returns the
 * cue text that covers a playback time. initSubtitleResource swaps in the new cue list under the
 * object's lock and then calls the listener on that same background thread. getSubtitleByTime
 * holds the same lock, so it sees either the old list or the complete new one. Until a load
 * finishes the list is empty and every lookup gives "".
 */
package com.belvezo.answer.student.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * srt字幕：从网络加载、解析，按播放时间取字幕
 */
public class Subtitle {

    /**
     * Matches timing lines with a comma or dot before the milliseconds, e.g. "00:01:02,500 -->
     * 00:01:05,000", capturing start and end as four groups each.
     */
    private static final Pattern TIME_LINE = Pattern.compile(
            "(\\d+):(\\d+):(\\d+)[,.](\\d+)\\s*-->\\s*(\\d+):(\\d+):(\\d+)[,.](\\d+)");

    private OnSubtitleInitedListener listener;
    private List<Item> items = new ArrayList<>();

    public Subtitle(OnSubtitleInitedListener listener) {
        this.listener = listener;
    }

    /**
     * 在子线程加载并解析字幕，完成后回调onInited（子线程中）
     */
    public void initSubtitleResource(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                    List<Item> list = parse(reader);
                    reader.close();
                    synchronized (Subtitle.this) {
                        // The whole list is replaced at once; a failed load keeps the previous
                        // cues and skips the listener.
                        items = list;
                    }
                    if (listener != null) {
                        listener.onInited(Subtitle.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * 取播放到time（毫秒）时的字幕，没有为""
     */
    public synchronized String getSubtitleByTime(long time) {
        for (Item item : items) {
            // Both ends are inclusive, and the first matching cue wins when cues overlap.
            if (time >= item.start && time <= item.end) {
                return item.content;
            }
        }
        return "";
    }

    private static List<Item> parse(BufferedReader reader) throws java.io.IOException {
        List<Item> list = new ArrayList<>();
        Item current = null;
        String line;
        while ((line = reader.readLine()) != null) {
            Matcher m = TIME_LINE.matcher(line);
            // A timing line starts a new cue and a blank line closes it, so the cue-number line
            // that follows is ignored while current is null; text lines are joined with "\n".
            if (m.find()) {
                current = new Item();
                current.start = toMillis(m.group(1), m.group(2), m.group(3), m.group(4));
                current.end = toMillis(m.group(5), m.group(6), m.group(7), m.group(8));
                current.content = "";
                list.add(current);
            } else if (line.trim().length() == 0) {
                current = null;
            } else if (current != null) {
                current.content = current.content.length() == 0 ? line : current.content + "\n" + line;
            }
        }
        return list;
    }

    private static long toMillis(String h, String m, String s, String ms) {
        // Example: groups 00, 01, 02, 500 give 0 + 60000 + 2000 + 500 = 62500 ms.
        return Long.parseLong(h) * 3600000 + Long.parseLong(m) * 60000 + Long.parseLong(s) * 1000 + Long.parseLong(ms);
    }

    private static class Item {
        long start;
        long end;
        String content;
    }

    public interface OnSubtitleInitedListener {
        void onInited(Subtitle subtitle);
    }
}
