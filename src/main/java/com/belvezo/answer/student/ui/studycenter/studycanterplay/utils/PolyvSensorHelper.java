/*
 * Watches the device's physical rotation and, when automatic switching is on, moves the activity
 * between portrait and landscape through PolyvScreenUtils. toggle seeds both flags, and enable and
 * disable start and stop the callbacks.
 */
package com.belvezo.answer.student.ui.studycenter.studycanterplay.utils;

import android.app.Activity;
import android.view.OrientationEventListener;

import java.lang.ref.WeakReference;

/*
* 监听设备旋转方向
* */
public class PolyvSensorHelper {
    private OrientationEventListener eventListener;
    private boolean switchFlag;// 开启视频自动切换横竖屏
    private boolean isLandscape;

    public PolyvSensorHelper(final Activity activity) {
        // Holding the activity weakly and building the listener on the application context keeps a
        // live listener from pinning a finished activity.
        final WeakReference<Activity> activityRef = new WeakReference<Activity>(activity);
        eventListener = new OrientationEventListener(activity.getApplicationContext()) {
            public void onOrientationChanged(int orientation) {
                Activity activity = activityRef.get();
                if (activity == null)
                    return ;
                boolean isPortrait = PolyvScreenUtils.isPortrait(activity);
                // Readings of 0–10, 350 and above, or 170–190 degrees count as vertical. An
                // unknown reading of -1, and any angle between the bands, changes nothing.
                if (orientation > -1 && orientation <= 10 || orientation >= 350 || (orientation <= 190 && orientation >= 170)) {// 当屏幕处于垂直方向时，设置为竖屏模式
                    if (!isPortrait && switchFlag && !isLandscape) {
                        PolyvScreenUtils.setPortrait(activity);
                    }
                    if (isPortrait && !isLandscape) {
                        isLandscape = !isLandscape;
                    }
                } else {
                    // isLandscape alternates. For example, a reading of 90 while in portrait with
                    // both flags true switches to landscape. The next horizontal reading then
                    // clears the flag, so a later reading of 5 can switch back to portrait.
                    if ((orientation <= 100 && orientation >= 80) || (orientation <= 280 && orientation >= 260)) {// 当屏幕处于水平方向时，设置为横屏模式
                        if (isPortrait && switchFlag && isLandscape) {
                            PolyvScreenUtils.setLandscape(activity);
                        }
                        if (!isPortrait && isLandscape) {
                            isLandscape = !isLandscape;
                        }
                    }
                }
            }
        };
    }

    // 开启监听
    public void enable() {
        eventListener.enable();
    }

    // 停止监听
    public void disable() {
        eventListener.disable();
    }

    public void toggle(boolean switchFlag, boolean isLandscape) {
        this.switchFlag = switchFlag;
        this.isLandscape = isLandscape;
    }

}
