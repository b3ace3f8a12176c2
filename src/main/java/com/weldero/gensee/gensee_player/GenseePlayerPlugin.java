/*
 * Sets up the Flutter plugin. On attach it registers two platform view factories and a method
 * channel on channelName, through which Dart creates and releases one GenseePlayer and one
 * GenseeDownloader. The player lives in a static field so getPlayer can reach it without a plugin
 * instance. The application context and messenger saved on attach are passed to both objects and
 * cleared on detach.
 */
package com.weldero.gensee.gensee_player;

import android.content.Context;

import androidx.annotation.NonNull;

import com.weldero.gensee.gensee_player.factory.GenseeDocViewFactory;
import com.weldero.gensee.gensee_player.factory.GenseeVideoViewFactory;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformViewRegistry;

import java.util.Map;

public class GenseePlayerPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * Base channel name; GenseeDownloader appends "/download" and "/event/download" to it.
     */
    static final String channelName = "io.flutter.plugins/gensee";
    private static GenseePlayer genseePlayer;
    private MethodChannel channel;
    private Context context;
    private BinaryMessenger binaryMessenger;

    /**
     * Points to the GenseeDownloader singleton once this plugin has created it.
     */
    private GenseeDownloader genseeDownloader;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        initPlatformView(flutterPluginBinding);
        initMethodsChannel(flutterPluginBinding);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        destroyMethodsChannel();
    }

    private void initPlatformView(FlutterPluginBinding flutterPluginBinding) {
        final PlatformViewRegistry registry = flutterPluginBinding.getPlatformViewRegistry();
        // These view type strings must match the viewType the Dart side uses when it embeds the
        // views.
        registry.registerViewFactory("gensee_video_view", new GenseeVideoViewFactory());
        registry.registerViewFactory("gensee_doc_view", new GenseeDocViewFactory());
    }


    /**
     * Returns null before createPlayer and after releasePlayer.
     */
    public static GenseePlayer getPlayer() {
        return genseePlayer;
    }

    private void initMethodsChannel(FlutterPluginBinding flutterPluginBinding) {
        context = flutterPluginBinding.getApplicationContext();
        binaryMessenger = flutterPluginBinding.getBinaryMessenger();
        channel = new MethodChannel(binaryMessenger, channelName);
        channel.setMethodCallHandler(this);
    }

    private void destroyMethodsChannel() {
        context = null;
        binaryMessenger = null;
        channel.setMethodCallHandler(null);
        channel = null;
    }


    /// 播放器的一些与view无关的const方法，做统一处理
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        switch (call.method) {
            // Any existing player is released before a new one is built, so at most one player is
            // held at a time.
            case "createPlayer" -> {
                if (genseePlayer != null) {
                    genseePlayer.release();
                    genseePlayer = null;
                }
                genseePlayer = new GenseePlayer(context, binaryMessenger, (Map<String, Object>) call.arguments);
                result.success(true);
            }
            case "releasePlayer" -> {
                if (genseePlayer != null) {
                    genseePlayer.release();
                    genseePlayer = null;
                }
                result.success(true);
            }
            case "createDownloader" -> {
                if (genseeDownloader == null) {
                    // If the singleton already exists, getInstance returns it and these arguments
                    // are ignored.
                    genseeDownloader = GenseeDownloader.getInstance(context, binaryMessenger, (Map<String, Object>) call.arguments);
                }
                result.success(true);
            }
            case "releaseDownloader" -> {
                if (genseeDownloader != null) {
                    // release also clears the static singleton, so the next createDownloader
                    // builds a new one with the arguments it is given.
                    genseeDownloader.release();
                    genseeDownloader = null;
                }
                result.success(true);
            }

            default -> result.notImplemented();
        }

    }
}
