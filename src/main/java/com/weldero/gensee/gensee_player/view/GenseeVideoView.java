/*
 * Wraps a GSVideoView as the Flutter platform view "gensee_video_view" and binds it, when it is
 * constructed, to the player from GenseePlayerPlugin.getPlayer().
 */
package com.weldero.gensee.gensee_player.view;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.gensee.view.GSVideoView;
import com.weldero.gensee.gensee_player.GenseePlayer;
import com.weldero.gensee.gensee_player.GenseePlayerPlugin;

import io.flutter.plugin.platform.PlatformView;

import java.util.Map;

public class GenseeVideoView implements PlatformView {
    public static final String viewTypeId = "gensee_video_view";
    // 声明GSVideoView变量
    private final GSVideoView gsVideoView;

    // 构造函数，初始化GSVideoView
    public GenseeVideoView(Context context, int id, Map<String, Object> args) {
        gsVideoView = new GSVideoView(context);

        final GenseePlayer player = GenseePlayerPlugin.getPlayer();

        // Without a player at this moment the view stays unbound, since nothing here binds it
        // afterwards, so the player has to exist before this view is created.
        if (player != null) {
            player.bindGSVideoView(gsVideoView);
        }
    }

    @Override
    public View getView() {
        // Logs each request; the same GSVideoView instance is returned every time.
        Log.i("getView", "ktkt=gsVideoView=getView");
        return gsVideoView;
    }

    @Override
    public void dispose() {

    }

    @Override
    public void onFlutterViewAttached(View flutterView) {

    }

    @Override
    public void onFlutterViewDetached() {

    }

    @Override
    public void onInputConnectionLocked() {

    }

    @Override
    public void onInputConnectionUnlocked() {

    }
}
