package com.mirenor.librarys.downloader;

/** What downloads a request's file (the Gensee or the PolyV downloader). */
public interface Downloader {
}
