/*
 * Callbacks that report a crop's result, cancel or failure, and supply its CropParams and host
 * Activity.
 */
package com.belvezo.answer.photo;

import android.app.Activity;
import android.net.Uri;

public interface CropHandler {

	public void onPhotoCropped(Uri uri);

	public void onCropCancel();

	public void onCropFailed(String message);

	public CropParams getCropParams();

	public Activity getContext();
}
