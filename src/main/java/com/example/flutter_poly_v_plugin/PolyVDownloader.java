/*
 * Connects Flutter to the PolyV download SDK through a single shared instance that registers two
 * channels: a method channel for download commands and an event channel that streams download
 * progress back to Dart. Commands arrive in onMethodCall and call PolyvDownloaderManager or a
 * per-video downloader. For "startDownload", listeners are attached that build maps tagged with
 * the vid and send them through handleEvent. Events reach Dart only while a listener is
 * subscribed. release unregisters both handlers and clears the shared instance, so the next
 * getInstance builds a new one with a new binding.
 */
package com.example.flutter_poly_v_plugin;

import android.os.Handler;
import android.os.Looper;

import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class PolyVDownloader implements MethodChannel.MethodCallHandler {

    /**
     * Declared volatile so the double-checked locking in getInstance never lets another thread see
     * a partly constructed instance.
     */
    private static volatile PolyVDownloader downloader = null;
    /**
     * Provides the messenger for channel setup and the application context that startAll and start
     * need.
     */
    private final FlutterPlugin.FlutterPluginBinding binding;
    private MethodChannel playerMethodChannel;
    private EventChannel playerEventChannel;
    /**
     * Set in onListen and cleared in onCancel. handleEvent copies it into a local before checking
     * it, so a cancel in between cannot null it out mid-use.
     */
    private EventChannel.EventSink playerEventSink;

    private PolyVDownloader(FlutterPlugin.FlutterPluginBinding binding) {
        this.binding = binding;
        initMethodsAndEvent(binding.getBinaryMessenger());
    }

    /**
     * The binding from the first call is kept until release. Later calls before then return that
     * same instance and ignore their own binding.
     */
    public static PolyVDownloader getInstance(FlutterPlugin.FlutterPluginBinding binding) {
        if (null == downloader) {
            synchronized (PolyVDownloader.class) {
                // This second check under the lock ensures that only one instance is created when
                // two threads pass the outer check together.
                if (null == downloader) {
                    downloader = new PolyVDownloader(binding);
                }
            }
        }
        return downloader;
    }

    private void initMethodsAndEvent(BinaryMessenger binaryMessenger) {
        playerMethodChannel = new MethodChannel(binaryMessenger, getDownloadMethodName());
        playerMethodChannel.setMethodCallHandler(this);

        playerEventChannel = new EventChannel(binaryMessenger, getDownloadStreamName());
        playerEventChannel.setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object o, EventChannel.EventSink eventSink) {
                playerEventSink = eventSink;
            }

            @Override
            public void onCancel(Object o) {
                playerEventSink = null;
            }
        });
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Every branch replies exactly once: true for commands, a boolean for isWaitingDownload,
        // and notImplemented for unknown method names.
        switch (call.method) {
            case "startAllDownload":
                PolyvDownloaderManager.startAll(binding.getApplicationContext());
                result.success(true);
                break;
            case "stopAllDownload":
                PolyvDownloaderManager.stopAll();
                result.success(true);
                break;
            case "releaseDownload":
                PolyvDownloaderManager.releaseDownload();
                result.success(true);
                break;
            case "isWaitingDownload": {
                String vid = call.argument("vid");
                // call.argument returns a boxed Integer, so unboxing into int throws a
                // NullPointerException if Dart omits bitRate or type.
                int bitRate = call.argument("bitRate");
                int type = call.argument("type");
                result.success(PolyvDownloaderManager.isWaitingDownload(vid, bitRate, type));
            }
            break;
            case "startDownload":
            case "stopDownload":
            case "deleteDownload": {
                String vid = call.argument("vid");
                int bitRate = call.argument("bitRate");
                int type = call.argument("type");

                // The downloader is looked up by vid and bitRate only.
                PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(vid, bitRate);
                switch (call.method) {
                    case "startDownload":
                        // Each listener captures vid so that every event map names its video. The
                        // "event" key that tells Dart which callback fired is added later in
                        // handleEvent.
                        polyvDownloader.setPolyvDownloadSpeedListener(speed -> {
                            Map<String, Object> event = new HashMap<>();
                            event.put("vid", vid);
                            event.put("speed", speed);
                            handleEvent("onSpeed", event);
                        });
                        polyvDownloader.setPolyvDownloadStartListener2(() -> {
                            Map<String, Object> event = new HashMap<>();
                            event.put("vid", vid);
                            handleEvent("onStart", event);
                        });
                        polyvDownloader.setPolyvDownloadWaitingListener(() -> {
                            Map<String, Object> event = new HashMap<>();
                            event.put("vid", vid);
                            handleEvent("onWaiting", event);
                        });
                        // onDownload reports byte progress, onDownloadSuccess reports the quality
                        // under the key "bitrate", and onDownloadFail reports the code of the
                        // error reason's type as "errCode".
                        polyvDownloader.setPolyvDownloadProressListener2(new IPolyvDownloaderProgressListener2() {
                            @Override
                            public void onDownload(long current, long total) {
                                Map<String, Object> event = new HashMap<>();
                                event.put("vid", vid);
                                event.put("total", total);
                                event.put("current", current);
                                handleEvent("onDownload", event);
                            }

                            @Override
                            public void onDownloadSuccess(int currentDownloadQuality) {
                                Map<String, Object> event = new HashMap<>();
                                event.put("vid", vid);
                                event.put("bitrate", currentDownloadQuality);
                                handleEvent("onSuccess", event);
                            }

                            @Override
                            public void onDownloadFail(PolyvDownloaderErrorReason polyvDownloaderErrorReason) {
                                Map<String, Object> event = new HashMap<>();
                                event.put("vid", vid);
                                event.put("errCode", polyvDownloaderErrorReason.getType().getCode());
                                handleEvent("onFailed", event);
                            }
                        });
                        // The listeners are attached before start so that callbacks fired right
                        // after starting already reach them.
                        polyvDownloader.start(binding.getApplicationContext());
                        break;
                    case "stopDownload":
                        polyvDownloader.stop();
                        break;
                    case "deleteDownload":
                        // clearPolyvDownload removes the entry from the manager. deleteVideo is
                        // then called on the downloader it returns, not on the one looked up
                        // above.
                        PolyvDownloader download = PolyvDownloaderManager.clearPolyvDownload(vid, bitRate);
                        download.deleteVideo();
                        break;
                }
            }
            // Dart gets true as soon as the command is issued; the actual outcome of a start
            // arrives later as onSuccess or onFailed events.
            result.success(true);
            break;
            default:
                result.notImplemented();
        }
    }

    /**
     * Adds the event name to the map under "event" and forwards it. It does nothing when no Dart
     * listener is attached.
     */
    private void handleEvent(String event, Map<String, Object> map) {
        EventChannel.EventSink sink = playerEventSink;
        if (sink != null) {
            map.put("event", event);
            // The send is posted to the main looper because EventSink must be called on the
            // platform thread, while SDK callbacks may arrive on other threads.
            new Handler(Looper.getMainLooper()).post(() -> sink.success(map));
        }
    }

    void release() {
        PolyvDownloaderManager.releaseDownload();

        // The handlers are detached first so that Dart can no longer invoke this object once the
        // fields are cleared.
        playerMethodChannel.setMethodCallHandler(null);
        playerEventChannel.setStreamHandler(null);
        playerEventChannel = null;
        playerMethodChannel = null;
        synchronized (PolyVDownloader.class) {
            // The shared reference is cleared only if it still points to this object, so releasing
            // an old instance cannot discard a newer one.
            if (downloader == this) {
                downloader = null;
            }
        }
    }

    /**
     * These names must match the channel names used on the Dart side, or calls and events will
     * never connect.
     */
    private String getDownloadMethodName() {
        return "io.flutter.plugins/polyv/download";
    }

    private String getDownloadStreamName() {
        return "io.flutter.plugins/polyv/event/download";
    }
}
