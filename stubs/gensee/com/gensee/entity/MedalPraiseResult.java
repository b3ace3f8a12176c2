// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.entity;

/** A medal or praise given in a live room. The stand-in's rooms have none. */
public class MedalPraiseResult {
}
