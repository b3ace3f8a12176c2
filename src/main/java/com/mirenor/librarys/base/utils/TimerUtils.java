package com.mirenor.librarys.base.utils;

/** RxJava timers on the main thread; the Gensee plug-in's TimerUtils does the work. */
public class TimerUtils extends com.weldero.gensee.gensee_player.utils.TimerUtils {
}
