// Stand-in for the EasyProtector library (com.lahm.library), which is not served: only what the app calls.
package com.lahm.library;

import android.content.Context;

/** Device checks. The stand-in looks at nothing and answers: not rooted, not an emulator. */
public class EasyProtectorLib {

    public static boolean checkIsRoot() {
        return false;
    }

    public static boolean checkIsRunningInEmulator(Context context, EmulatorCheckCallback callback) {
        return false;
    }
}
