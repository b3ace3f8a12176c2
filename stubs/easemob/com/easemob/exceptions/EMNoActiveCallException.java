// Stand-in for the Easemob chat and voice-call SDK (com.easemob, 2.x), which is not served: a plain stand-in with only what the app calls. No call is ever placed or received.
package com.easemob.exceptions;

public class EMNoActiveCallException extends Exception {
    public EMNoActiveCallException(String message) {
        super(message);
    }
}
