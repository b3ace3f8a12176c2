// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.entity;

/** A broadcast notice of a recording; the stand-in's recordings have none. */
public class BroadCastMsg {
}
