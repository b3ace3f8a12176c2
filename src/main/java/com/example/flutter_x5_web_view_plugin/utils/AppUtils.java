package com.example.flutter_x5_web_view_plugin.utils;

/** Facts about the installed app, for the pages the web view shows: the newer version's. */
public class AppUtils extends com.mirenor.librarys.base.utils.AppUtils {
}
