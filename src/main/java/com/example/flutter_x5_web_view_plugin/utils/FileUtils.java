package com.example.flutter_x5_web_view_plugin.utils;

/** File helpers of the web view plug-in: the newer version's. */
public class FileUtils extends com.mirenor.librarys.base.utils.FileUtils {
}
