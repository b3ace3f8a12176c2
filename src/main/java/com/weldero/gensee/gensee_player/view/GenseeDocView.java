/*
 * Wraps a GSDocViewGx as the Flutter platform view "gensee_doc_view" and attaches it, when the
 * view is created, to the player returned by GenseePlayerPlugin.getPlayer(). Every lifecycle
 * callback is empty.
 */
package com.weldero.gensee.gensee_player.view;

import android.content.Context;
import android.view.View;

import com.gensee.view.GSDocViewGx;
import com.weldero.gensee.gensee_player.GenseePlayer;
import com.weldero.gensee.gensee_player.GenseePlayerPlugin;

import io.flutter.plugin.platform.PlatformView;

import java.util.Map;

public class GenseeDocView implements PlatformView {
    public static final String viewTypeId = "gensee_doc_view";
    // 声明GSDocViewGx变量
    private final GSDocViewGx gsDocViewGx;

    // 构造函数，初始化GSDocViewGx
    public GenseeDocView(Context context, int id, Map<String, Object> args) {
        gsDocViewGx = new GSDocViewGx(context);

        final GenseePlayer player = GenseePlayerPlugin.getPlayer();

        // If no player exists when the view is built, the view is returned unbound and nothing
        // here binds it later. Keep-screen-on is likewise set only when a player is present.
        if (player != null) {
            // 设置GSDocViewGx基本属性
            gsDocViewGx.setKeepScreenOn(true);

            player.bindGSDocViewGx(gsDocViewGx);
        }
    }

    @Override
    public View getView() {
        return gsDocViewGx;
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
