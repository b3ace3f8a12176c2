package com.mirenor.librarys.base.bean.em;

/**
 * A screen's lifecycle step. Callers use the ordinal().
 */
public enum ActivityLifeCycleEnum {
    onCreate, onStart, onResume, onPause, onStop, onDestroy
}
