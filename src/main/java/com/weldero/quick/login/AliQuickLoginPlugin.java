package com.weldero.quick.login;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

/** The one-tap login plug-in: its channels live as long as the engine it is attached to. */
public class AliQuickLoginPlugin implements FlutterPlugin {
    private AliQuickLoginImpl impl;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        impl = new AliQuickLoginImpl(binding);
        impl.setup();
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        impl.destroy();
        impl = null;
    }
}
