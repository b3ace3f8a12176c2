// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.pdu;

/** A view that shows the documents of a recording. */
public interface IGSDocView {
}
