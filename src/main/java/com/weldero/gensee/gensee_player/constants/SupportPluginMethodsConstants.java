/*
 * Defines the string names of the plugin's player and downloader method calls: creating and
 * releasing each object, network change, prepare, play, pause, seek, speed, audio, download start,
 * stop and delete, and sending questions or chat. Only the string values are exchanged, so editing
 * one breaks any caller that still sends the old string.
 */
package com.weldero.gensee.gensee_player.constants;

public class SupportPluginMethodsConstants {

    // 创建播放器
    public static final String METHOD_CREATE_PLAYER = "createPlayer";

    // 释放播放器
    public static final String METHOD_RELEASE_PLAYER = "releasePlayer";

    // 更改网络
    public static final String METHOD_CHANGE_NETWORK = "changeNetwork";

    // 创建下载器
    public static final String METHOD_CREATE_DOWNLOADER = "createDownloader";

    // 释放下载器
    public static final String METHOD_RELEASE_DOWNLOADER = "releaseDownloader";

    public static final String METHOD_PREPARE = "prepare";

    public static final String METHOD_PLAY = "play";

    public static final String METHOD_PAUSE = "pause";

    public static final String METHOD_DOWNLOAD_START = "download";

    public static final String METHOD_DOWNLOAD_STOP = "downloadStop";

    public static final String METHOD_DOWNLOAD_DELETE = "downloadDelete";

    public static final String METHOD_AUDIO_SET = "audioSet";

    public static final String METHOD_SEEK_TO = "seekTo";

    public static final String METHOD_SET_SPEED = "setSpeed";

    public static final String METHOD_SEND_QA = "sendQa";

    public static final String METHOD_SEND_CHAT = "sendChat";
}
