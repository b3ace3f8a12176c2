// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.entity;

/** A document of a recording. The stand-in's recordings have none. */
public class DocInfo {
}
