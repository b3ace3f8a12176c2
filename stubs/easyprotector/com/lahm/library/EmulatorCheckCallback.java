// Stand-in for the EasyProtector library (com.lahm.library), which is not served: only what the app calls.
package com.lahm.library;

public interface EmulatorCheckCallback {
    void findEmulator(String emulatorInfo);
}
