package com.mirenor.librarys.base.bean.em;

/**
 * The buttons of the lesson notes list. Callers use the ordinal().
 */
public enum NoteListBtnEunm {
    返回
}
