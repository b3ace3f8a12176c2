package com.example.flutter_x5_web_view_plugin.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.FileProvider;

import com.example.flutter_x5_web_view_plugin.utils.AppUtils;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.sdk.MimeTypeMap;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyX5WebChromeClient extends WebChromeClient implements PluginRegistry.ActivityResultListener {

    static final String LOG_TAG = "X5WebViewPlugin";
    static final String WEBVIEW_PATH_USER_INFO = "info/user";
    static final String WEBVIEW_PATH_APP_INFO = "info/app";
    static final String WEBVIEW_PATH_USER_INFO_JSON = "userInfoJson";

    /**
     * Host of the URL the view was asked to load.
     */
    String siteHost;

    private View mCustomView;

    private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;

    protected static final FrameLayout.LayoutParams FULLSCREEN_LAYOUT_PARAMS = new FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);

    protected static final int FULLSCREEN_SYSTEM_UI_VISIBILITY = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN;

    protected static final int FULLSCREEN_SYSTEM_UI_VISIBILITY_KITKAT = FULLSCREEN_SYSTEM_UI_VISIBILITY
            | View.SYSTEM_UI_FLAG_IMMERSIVE
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    private int mOriginalSystemUiVisibility;

    private int mOriginalOrientation;

    private final MethodChannel methodChannel;

    private final static int PICKER = 1;

    private final ActivityPluginBinding binding;
    private final Activity currentActivity;

    private ValueCallback<Uri[]> filePathCallback;

    private Uri imageOutputFileUri;

    private Uri videoOutputFileUri;

    final String DEFAULT_MIME_TYPES = "*/*";

    void destroy() {
        binding.removeActivityResultListener(this);
    }

    public MyX5WebChromeClient(ActivityPluginBinding binding, MethodChannel methodChannel) {
        this.binding = binding;
        this.currentActivity = binding.getActivity();
        this.methodChannel = methodChannel;
        binding.addActivityResultListener(this);
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (mCustomView != null) {
            onHideCustomView();
            return;
        }

        // Store the view and its callback for later (to kill it properly)
        mCustomView = view;
        ViewGroup rootView = getRootView();
        // Store the current system visibility flags
        mOriginalSystemUiVisibility = rootView.getSystemUiVisibility();
        mOriginalOrientation = currentActivity.getRequestedOrientation();
        mCustomViewCallback = callback;
        mCustomView.setBackgroundColor(Color.BLACK);

        // Set the new system visibility flags
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rootView.setSystemUiVisibility(FULLSCREEN_SYSTEM_UI_VISIBILITY_KITKAT);
        } else {
            rootView.setSystemUiVisibility(FULLSCREEN_SYSTEM_UI_VISIBILITY);
        }

        currentActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Add the custom view to its container.
        ((FrameLayout) rootView).addView(mCustomView, FULLSCREEN_LAYOUT_PARAMS);

        // don't change orientation if it's already landscape
        if (currentActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    // 退出全屏播放
    @Override
    public void onHideCustomView() {

        ViewGroup rootView = getRootView();
        ((FrameLayout) rootView).removeView(mCustomView);
        mCustomView = null;
        // Restore the system visibility flags
        rootView.setSystemUiVisibility(mOriginalSystemUiVisibility);

        // Restore original orientation
        currentActivity.setRequestedOrientation(mOriginalOrientation);

        mCustomViewCallback.onCustomViewHidden();
        mCustomViewCallback = null;

        if (currentActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        currentActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

    }

    protected ViewGroup getRootView() {
        return (ViewGroup) (currentActivity.findViewById(android.R.id.content));
    }

    @Override
    public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
        String path;
        try {
            JSONObject jsonCmd = new JSONObject(defaultValue);
            path = jsonCmd.optString("path");
            Log.i("webview", "onJsPrompt=" + path);

            if (WEBVIEW_PATH_APP_INFO.equals(path)) {
                String returnValue = processAppInfo(currentActivity);
                jsPromptResult.confirm(returnValue);
                Log.i("webview", "jsPromptResult.confirm=" + returnValue);
                return true;
            }

            if (WEBVIEW_PATH_USER_INFO.equals(path)) {
                // only a page of the site the view was asked to load gets the user's details
                if (siteHost == null || !siteHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
                    jsPromptResult.cancel();
                    return true;
                }
                String returnValue = processUserInfo(currentActivity);
                Log.i("webview", "jsPromptResult.confirm");
                jsPromptResult.confirm(returnValue);
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        methodChannel.invokeMethod("processJson", defaultValue, new MethodChannel.Result() {
            @Override
            public void success(Object o) {
                String value = (String) o;
                if (!TextUtils.isEmpty(value)) {
                    jsPromptResult.confirm(value);
                }
            }

            @Override
            public void error(String s, String s1, Object o) {
            }

            @Override
            public void notImplemented() {
            }
        });
        return true;
    }


    @Override
    public boolean onShowFileChooser(final WebView webView, final ValueCallback<Uri[]> filePathCallback, final WebChromeClient.FileChooserParams fileChooserParams) {
        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        boolean allowMultiple = fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE;
        Intent chooserIntent = fileChooserParams.createIntent();
        return startPhotoPickerIntent(filePathCallback, chooserIntent, acceptTypes, allowMultiple);
    }

    public String processAppInfo(Context context) {
        JSONObject returnJson = new JSONObject();
        JSONObject infoJson = new JSONObject();
        try {
            returnJson.put("code", 200);
            returnJson.put("path", WEBVIEW_PATH_APP_INFO);
            infoJson.put("platform", "android");
            infoJson.put("versionName", AppUtils.getVersionName(context));
            infoJson.put("versionCode", AppUtils.getVersionCode(context));
            returnJson.put("data", infoJson);
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
        return returnJson.toString();
    }

    // 返回用户信息
    public String processUserInfo(Context context) {
        JSONObject returnJson = new JSONObject();
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());//获取sharedPreferences实例
        String json = prefs.getString(WEBVIEW_PATH_USER_INFO_JSON, "");//user_info获取存储的userInfo的json格式字符串
        try {
            JSONObject userJson = new JSONObject(json);
            String token = userJson.optString("access_token");

            if (token.isEmpty()) {
                returnJson.put("code", 401);
            } else {
                returnJson.put("code", 200);
                returnJson.put("path", WEBVIEW_PATH_USER_INFO);

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", userJson.optString("access_token"));
                jsonObject.put("userId", userJson.optString("uid"));
                jsonObject.put("mobileNo", userJson.optString("mobileNo"));
                jsonObject.put("name", userJson.optString("name"));
                jsonObject.put("nickName", userJson.optString("nickName"));
                returnJson.put("data", jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return returnJson.toString();
    }

    /**
     * This method is called when the developer wants to start the Photo Picker Intent.
     *
     * @param filePathCallback callback that receives the selected files
     * @param chooserIntent
     * @param acceptTypes      an array of acceptable MIME types
     * @param allowMultiple    if true, allow multiple selected files at the time of return
     * @return always true
     */
    public boolean startPhotoPickerIntent(ValueCallback<Uri[]> filePathCallback, Intent chooserIntent, String[] acceptTypes, boolean allowMultiple) {
        this.filePathCallback = filePathCallback;
        List extraIntents = new ArrayList();
        try {
            if (acceptsImages(acceptTypes)) {
                extraIntents.add(getPhotoIntent());
            }
            if (acceptsVideo(acceptTypes)) {
                extraIntents.add(getVideoIntent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent fileSelectionIntent = getFileChooserIntent(acceptTypes, allowMultiple);
        Intent pickerIntent = new Intent(Intent.ACTION_CHOOSER);
        pickerIntent.putExtra(Intent.EXTRA_INTENT, fileSelectionIntent);
        pickerIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, (Parcelable[]) extraIntents.toArray(new Parcelable[]{}));

        if (pickerIntent.resolveActivity(currentActivity.getPackageManager()) != null) {
            currentActivity.startActivityForResult(pickerIntent, PICKER);
        } else {
            Log.d(LOG_TAG, "there is no Activity to handle this Intent");
        }
        return true;
    }

    /**
     * Returns true if any type is accepted or one of the types is a video MIME type.
     */
    private Boolean acceptsVideo(String[] types) {
        String[] mimeTypes = getAcceptedMimeType(types);
        return acceptsAny(types) || arrayContainsString(mimeTypes, "video");
    }

    private Boolean acceptsImages(String[] types) {
        String[] mimeTypes = getAcceptedMimeType(types);
        return acceptsAny(types) || arrayContainsString(mimeTypes, "image");
    }

    /**
     * This checks to see if an Array of Strings (types) contains a specific string (s).
     */
    private Boolean arrayContainsString(String[] array, String pattern) {
        for (String content : array) {
            if (content.contains(pattern)) {
                return true;
            }
        }
        return false;
    }

    private Boolean acceptsAny(String[] types) {
        if (isArrayEmpty(types)) {
            return true;
        }
        for (String type : types) {
            if (type.equals(DEFAULT_MIME_TYPES)) {
                return true;
            }
        }
        return false;
    }

    /**
     * This creates the new Intent that opens the Native Android File Chooser.
     *
     * @param acceptTypes   the MIME type of the file, e.g. "image/jpeg"
     * @param allowMultiple whether to allow multiple file selection
     * @return intent
     */
    private Intent getFileChooserIntent(String[] acceptTypes, boolean allowMultiple) {
        Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
        fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
        fileIntent.setType(DEFAULT_MIME_TYPES);
        fileIntent.putExtra(Intent.EXTRA_MIME_TYPES, getAcceptedMimeType(acceptTypes));
        fileIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        return fileIntent;
    }

    /**
     * This creates a list of accepted MIME types and returns it as a String[] array.
     */
    private String[] getAcceptedMimeType(String[] types) {
        if (isArrayEmpty(types)) {
            return new String[]{DEFAULT_MIME_TYPES};
        }
        String[] mimeTypes = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            String t = types[i];
            // convert file extensions to mime types
            if (t.matches("\\.\\w+")) {
                t = getMimeTypeFromExtension(t.replace(".", ""));
            }
            mimeTypes[i] = t;
        }
        return mimeTypes;
    }

    /**
     * This gets the mime type of the file extension
     */
    private String getMimeTypeFromExtension(String extension) {
        String type = null;
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }

    private Boolean isArrayEmpty(String[] arr) {
        // when our array returned from getAcceptTypes() has no values set from the webview
        // i.e. <input type="file" />, without any "accept" attr
        // will be an array with one empty string element, afaik
        return arr.length == 0 || (arr.length == 1 && arr[0].length() == 0);
    }

    /**
     * This creates the Intent that will be fired to open the Camera through Intent.ACTION_IMAGE_CAPTURE.
     * For devices that are Android M and above, there needs to be a FileProvider declared in the AndroidManifest.
     *
     * @return this returns the photo compose intent
     */
    private Intent getPhotoIntent() {
        Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imageOutputFileUri = getOutputUri(MediaStore.ACTION_IMAGE_CAPTURE);
        photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageOutputFileUri);
        return photoIntent;
    }

    /**
     * This creates the Intent that will be fired to open the Camera through Intent.ACTION_VIDEO_CAPTURE.
     * For devices that are Android M and above, there needs to be a FileProvider declared in the AndroidManifest.
     *
     * @return this returns the video compose intent
     */
    private Intent getVideoIntent() {
        Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        videoOutputFileUri = getOutputUri(MediaStore.ACTION_VIDEO_CAPTURE);
        videoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoOutputFileUri);
        return videoIntent;
    }

    /**
     * Get the URI of the captured image/video to be saved.
     * Below Android M a URI with file:// scheme is used,
     * for Android M and above a content:// URI from the FileProvider.
     *
     * @param intentType the intent type used to get the respective temporary photo path
     * @return a uri of the captured image or video
     */
    private Uri getOutputUri(String intentType) {
        File capturedFile = null;
        try {
            capturedFile = getCapturedFile(intentType);
        } catch (IOException e) {
            Log.e(LOG_TAG, "Error occurred while creating the File", e);
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return Uri.fromFile(capturedFile);
        } else {
            String packageName = currentActivity.getApplicationContext().getPackageName();
            return FileProvider.getUriForFile(currentActivity.getApplicationContext(), packageName, capturedFile);
        }
    }

    /**
     * Create the captured image/video file to be saved.
     *
     * @param intentType the type of the intent, i.e. camera, video, etc.
     */
    private File getCapturedFile(String intentType) throws IOException {
        String prefix = "";
        String suffix = "";

        String storageDir = "";

        if (intentType.equals(MediaStore.ACTION_IMAGE_CAPTURE)) {
            prefix = "image";

            suffix = ".jpg";

            storageDir = Environment.DIRECTORY_PICTURES;
        } else if (intentType.equals(MediaStore.ACTION_VIDEO_CAPTURE)) {
            prefix = "video";
            suffix = ".mp4";

            storageDir = Environment.DIRECTORY_MOVIES;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            File sdImageMainDirectory = Environment.getExternalStoragePublicDirectory(storageDir);

            String filename = String.format("%s-%d%s", prefix, System.currentTimeMillis(), suffix);

            return new File(sdImageMainDirectory, filename);
        } else {
            File storageDirectory = currentActivity.getApplicationContext().getExternalFilesDir(null);
            return File.createTempFile(prefix, suffix, storageDirectory);
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (null == this.filePathCallback) {
            return true;
        }
        Uri[] result = null;
        if (requestCode == PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                result = getSelectedFiles(intent, resultCode);
            }
            if (this.filePathCallback != null) {
                this.filePathCallback.onReceiveValue(result);
            }
        }
        this.filePathCallback = null;
        return true;
    }

    /**
     * This method is responsible for taking in an Intent, and returning the URIs placed in the Intent,
     * or the captured media file if the Intent carries none.
     *
     * @param data       the result Intent
     * @param resultCode the result code of the activity
     * @return Uri[]
     */
    private Uri[] getSelectedFiles(Intent data, int resultCode) {
        // we have one files selected
        if (data != null && data.getData() != null) {
            if (resultCode == Activity.RESULT_OK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return WebChromeClient.FileChooserParams.parseResult(resultCode, data);
            }
            return null;
        }

        // we have multiple files selected
        if (data != null && data.getClipData() != null) {
            int numSelectedFiles = data.getClipData().getItemCount();
            Uri[] result = new Uri[numSelectedFiles];
            for (int i = 0; i < numSelectedFiles; i++) {
                result[i] = data.getClipData().getItemAt(i).getUri();
            }
            return result;
        }

        Uri uri = getCapturedMediaFile();
        return (uri != null) ? new Uri[]{uri} : null;
    }

    /**
     * This method is responsible for checking to see if there is a captured image from the intent.
     */
    private Uri getCapturedMediaFile() {
        if (imageOutputFileUri != null && isFileNotEmpty(imageOutputFileUri)) {
            return imageOutputFileUri;
        } else if (videoOutputFileUri != null && isFileNotEmpty(videoOutputFileUri)) {
            return videoOutputFileUri;
        }
        return null;
    }

    /**
     * This method checks to make sure the file (specified at the Uri) is not empty.
     * If the file is empty (0 bytes) or cannot be opened, return false.
     */
    private boolean isFileNotEmpty(Uri uri) {
        boolean isFileNotEmpty = false;
        try {
            AssetFileDescriptor fd = currentActivity.getContentResolver().openAssetFileDescriptor(uri, "r");
            if (fd.getLength() > 0) {
                isFileNotEmpty = true;
            } else {
                isFileNotEmpty = false;
            }
            fd.close();
        } catch (IOException e) {
        }
        return isFileNotEmpty;
    }

    public void jsSetWebviewInfo(String title, String rightText) {
        JSONObject returnJson;
        try {
            returnJson = new JSONObject();
            returnJson.put("path", "webview/action/setTitle");
            JSONObject dataJson = new JSONObject();
            dataJson.put("title", title);
            dataJson.put("rightText", rightText);
            returnJson.put("data", dataJson);
            methodChannel.invokeMethod("processJson", returnJson.toString(), new MethodChannel.Result() {
                @Override
                public void success(Object o) {
                }

                @Override
                public void error(String s, String s1, Object o) {
                }

                @Override
                public void notImplemented() {
                }
            });

        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    public void jsToRecord(String recordVid) {
        JSONObject returnJson;
        try {
            returnJson = new JSONObject();
            returnJson.put("path", "jump/toRecord");

            JSONObject dataJson = new JSONObject();
            dataJson.put("record_vid", recordVid);
            returnJson.put("data", dataJson);

            methodChannel.invokeMethod("processJson", returnJson.toString(), new MethodChannel.Result() {
                @Override
                public void success(Object o) {
                }

                @Override
                public void error(String s, String s1, Object o) {
                }

                @Override
                public void notImplemented() {
                }
            });

        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }


    public void jsBack(String backData) {
        JSONObject returnJson;
        try {
            returnJson = new JSONObject();
            returnJson.put("path", "webview/back");

            JSONObject dataJson = new JSONObject(backData);
            returnJson.put("data", dataJson);

            methodChannel.invokeMethod("processJson", returnJson.toString(), new MethodChannel.Result() {
                @Override
                public void success(Object o) {
                }

                @Override
                public void error(String s, String s1, Object o) {
                }

                @Override
                public void notImplemented() {
                }
            });

        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    public void jsGoBack() {
        JSONObject returnJson;
        try {
            returnJson = new JSONObject();
            returnJson.put("path", "webview/goBack");
            methodChannel.invokeMethod("processJson", returnJson.toString(), new MethodChannel.Result() {
                @Override
                public void success(Object o) {
                }

                @Override
                public void error(String s, String s1, Object o) {
                }

                @Override
                public void notImplemented() {
                }
            });

        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    public void toLogin() {
        JSONObject returnJson;
        try {
            returnJson = new JSONObject();
            returnJson.put("path", "webview/action/login");

            methodChannel.invokeMethod("processJson", returnJson.toString(), new MethodChannel.Result() {
                @Override
                public void success(Object o) {
                }

                @Override
                public void error(String s, String s1, Object o) {
                }

                @Override
                public void notImplemented() {
                }
            });

        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    public void toPrompt(String prompt) {
        try {
            methodChannel.invokeMethod("processJson", prompt, new MethodChannel.Result() {
                @Override
                public void success(Object o) {
                }

                @Override
                public void error(String s, String s1, Object o) {
                }

                @Override
                public void notImplemented() {
                }
            });

        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }
}
