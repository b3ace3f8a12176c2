/*
 * Wraps one PolyV video view as a Flutter platform view and turns calls on its own method channel
 * into player actions. The channel name carries the platform view id, so each player gets its own
 * channel. onMethodCall dispatches on the method name and answers each call once, with a value for
 * the getters and bit-rate change and null for the rest. dispose unhooks the channel and then
 * destroys the player.
 */
package com.example.flutter_poly_v_plugin;

import android.app.Activity;
import android.view.View;

import com.easefun.polyvsdk.video.PolyvVideoView;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

/**
 * A PolyV player inside a Flutter page, driven on the channel "hq.flutter.plugins.polyV/video_<id>"
 * with the player calls of {@link Methods} and their keys.
 */
class PolyVPlatformView implements PlatformView, MethodChannel.MethodCallHandler {
    private final Activity activity;
    private final PolyvVideoView videoView;
    private final MethodChannel channel;

    PolyVPlatformView(Activity activity, BinaryMessenger messenger, int id) {
        this.activity = activity;
        videoView = new PolyvVideoView(activity);
        channel = new MethodChannel(messenger, "hq.flutter.plugins.polyV/video_" + id);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case Methods._POLY_V_PLAY_VIDEO:
                // Each log parameter is read from the call's arguments; a missing key yields null.
                videoView.setViewLogParam1(call.argument(Methods._POLY_V_KEY_LOGPARAM1));
                videoView.setViewLogParam2(call.argument(Methods._POLY_V_KEY_LOGPARAM2));
                videoView.setViewLogParam3(call.argument(Methods._POLY_V_KEY_LOGPARAM3));
                videoView.setViewLogParam4(call.argument(Methods._POLY_V_KEY_LOGPARAM4));
                videoView.setViewLogParam5(call.argument(Methods._POLY_V_KEY_LOGPARAM5));
                // A missing bit rate becomes 0, so a null Integer is never unboxed in the
                // conditional.
                Integer bitRate = call.argument(Methods._POLY_V_KEY_BIT_RATE);
                videoView.setVid(call.argument(Methods._POLY_V_KEY_VID), bitRate == null ? 0 : bitRate, false);
                // Play answers as soon as setVid returns, without waiting for playback.
                result.success(null);
                break;
            case Methods._POLY_V_PAUSE_VIDEO:
                videoView.pause();
                result.success(null);
                break;
            case Methods._POLY_V_RESUME_VIDEO:
                videoView.start();
                result.success(null);
                break;
            case Methods._POLY_V_SEEK_VIDEO_TO:
                videoView.seekTo(call.<Integer>argument(Methods._POLY_V_KEY_SEEK_POS));
                result.success(null);
                break;
            case Methods._POLY_V_GET_DURATION:
                result.success(videoView.getDuration());
                break;
            case Methods._POLY_V_GET_CURRENT_POSITION:
                result.success(videoView.getCurrentPosition());
                break;
            case Methods._POLY_V_CHANGE_BIT_RATE:
                // The value returned by changeBitRate is sent back to the Dart caller.
                result.success(videoView.changeBitRate(call.<Integer>argument(Methods._POLY_V_KEY_BIT_RATE), false));
                break;
            case Methods._POLY_V_SET_SPEED:
                // Dart numbers arrive as Integer or Double, so the speed is read as any Number and
                // narrowed with floatValue. A missing speed throws at floatValue.
                videoView.setSpeed(call.<Number>argument(Methods._POLY_V_KEY_SPEED).floatValue());
                result.success(null);
                break;
            case Methods._POLY_V_SET_VOLUME:
                videoView.setVolume(call.<Integer>argument(Methods._POLY_V_KEY_VOLUME));
                result.success(null);
                break;
            case Methods._POLY_V_SET_BRIGHTNESS:
                // Brightness is the only call that uses the activity kept from construction.
                videoView.setBrightness(activity, call.<Integer>argument(Methods._POLY_V_KEY_BRIGHTNESS));
                result.success(null);
                break;
            case Methods._POLY_V_DESTROY_VIDEO:
                videoView.destroy();
                result.success(null);
                break;
            // Unknown method names get notImplemented, which the Dart side sees as a
            // MissingPluginException.
            default:
                result.notImplemented();
        }
    }

    @Override
    public View getView() {
        return videoView;
    }

    @Override
    public void dispose() {
        // The handler is cleared before destroy, so no channel call reaches the destroyed player.
        channel.setMethodCallHandler(null);
        videoView.destroy();
    }
}
