/*
 * Builds a GenseeDocView for each Flutter platform-view request, handing over the view id and the
 * creation arguments.
 */
package com.weldero.gensee.gensee_player.factory;

import android.content.Context;

import com.weldero.gensee.gensee_player.view.GenseeDocView;

import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

public class GenseeDocViewFactory extends PlatformViewFactory {
    public GenseeDocViewFactory() {
        super(StandardMessageCodec.INSTANCE);
    }

    @Override
    public PlatformView create(Context context, int id, Object args) {
        // StandardMessageCodec decodes a Dart map as a Map, and absent arguments arrive as null,
        // which this cast passes through.
        final Map<String, Object> creationParams = (Map<String, Object>) args;
        return new GenseeDocView(context, id, creationParams);
    }
}
