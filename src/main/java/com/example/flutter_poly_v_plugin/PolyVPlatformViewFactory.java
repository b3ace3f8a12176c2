/*
 * Builds a PolyV player view for each platform view id Flutter requests, passing the shared
 * messenger and the activity stored at the time of creation.
 */
package com.example.flutter_poly_v_plugin;

import android.app.Activity;
import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

/** Creates the "hq.flutter.plugins.polyV/video" players a Flutter page asks for, in the plug-in's activity. */
public class PolyVPlatformViewFactory extends PlatformViewFactory {
    /**
     * Not final because setActivity can replace it; only players created after that get the new
     * activity.
     */
    private Activity activity;
    private final BinaryMessenger messenger;

    public PolyVPlatformViewFactory(MessageCodec<Object> createArgsCodec, Activity activity, BinaryMessenger messenger) {
        super(createArgsCodec);
        this.activity = activity;
        this.messenger = messenger;
    }

    void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public PlatformView create(Context context, int id, Object args) {
        // The context and creation args are not used, and the player is built on the stored
        // activity.
        return new PolyVPlatformView(activity, messenger, id);
    }
}
