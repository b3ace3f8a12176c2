/*
 * Embeds either a Tencent X5 web view or a TBS file reader into a Flutter screen as a platform
 * view, chosen once from the creation parameters. In web mode the view is configured, given a
 * client that reports page events and routes navigations, and loaded with the initial URL and
 * headers. Dart drives it through a method channel whose name ends with the view id. Page events
 * flow back over a matching event channel while Dart listens. Pages call into Java through a
 * JavaScript bridge that forwards to the shared chrome client on the UI thread, and dispose tears
 * everything down.
 */
package com.example.flutter_x5_web_view_plugin.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.example.flutter_x5_web_view_plugin.utils.AppUtils;
import com.example.flutter_x5_web_view_plugin.utils.BitMapUtil;
import com.example.flutter_x5_web_view_plugin.utils.FileUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the Flutter platform view, returning the native view from getView, and as the
 * handler for this view's own method channel.
 */
public final class WebViewX5PlatformView implements PlatformView, MethodChannel.MethodCallHandler {
    /**
     * Both channel names get "_" plus the view id appended, so view 3 uses
     * "hq.flutter.io/x5WebView_3" and "hq.flutter.io/x5WebView/event_3", keeping several views
     * apart.
     */
    private static final String _CHANNEL_NAME = "hq.flutter.io/x5WebView";
    private static final String _CHANNEL_EVENT_NAME = "hq.flutter.io/x5WebView/event";

    /**
     * Created only in web mode; release sets it back to null.
     */
    WebView mWebView;

    /**
     * Created only when the creation parameters mark the URL as a local file.
     */
    TbsReaderView mTabsReaderView;

    /**
     * Set once during construction; getView, onMethodCall and release all branch on it.
     */
    boolean mIsFile = false;

    /**
     * Non-null only between the Dart side's listen and cancel; handleEvent drops events while it
     * is null.
     */
    private EventChannel.EventSink playerEventSink;

    private EventChannel playerEventChannel;
    private MethodChannel methodChannel;
    private final Activity currentActivity;
    private final Map<String, Object> creationParams;
    /**
     * Installed as the web view's chrome client; it also receives siteHost and every bridge call,
     * and is destroyed first in release.
     */
    private MyX5WebChromeClient myX5WebChromeClient;
    private final ActivityPluginBinding binding;

    @SuppressWarnings("unchecked")
    public WebViewX5PlatformView(ActivityPluginBinding binding, BinaryMessenger messenger,
                                 int id, Map<String, Object> creationParams) {
        this.binding = binding;
        currentActivity = binding.getActivity();
        this.creationParams = creationParams;

        // The method channel must exist before the chrome client is built, because the client is
        // handed this channel.
        methodChannel = new MethodChannel(messenger, _CHANNEL_NAME + "_" + id);
        methodChannel.setMethodCallHandler(this);
        myX5WebChromeClient = new MyX5WebChromeClient(binding, methodChannel);

        playerEventChannel = new EventChannel(messenger, _CHANNEL_EVENT_NAME + "_" + id);
        // The stream handler only stores or clears the sink; no event is buffered for a late
        // listener.
        playerEventChannel.setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object arguments, EventChannel.EventSink events) {
                playerEventSink = events;
            }

            @Override
            public void onCancel(Object arguments) {
                playerEventSink = null;
            }
        });
        // Runs last, because it reads myX5WebChromeClient and the creation parameters set above.
        initNativeView();
        System.out.println("jdoe android channel create " + " id =" + (_CHANNEL_NAME + "_" + id));
    }

    private void initNativeView() {
        // Null when the parameters are null, empty or lack the key; a value of the wrong type
        // makes the cast throw.
        String url = (String) getValueByCreationParams("url");
        Boolean urlIsLocalFilePath = (Boolean) getValueByCreationParams("urlIsLocalFilePath");

        // Local files are shown with the TBS reader, everything else in a web view
        if (urlIsLocalFilePath != null && urlIsLocalFilePath) {
            // From here on, the view behaves as a reader and every channel method answers null.
            mIsFile = true;
            // The reader's callback ignores every action it is sent.
            mTabsReaderView = new TbsReaderView(currentActivity, new TbsReaderView.ReaderCallback() {
                @Override
                public void onCallBackAction(Integer integer, Object o, Object o1) {
                }
            });

            // openFile reads the file to show from "filePath" and a scratch folder from
            // "tempPath".
            Bundle localBundle = new Bundle();
            localBundle.putString("filePath", url);
            // The scratch folder lives on external storage and is created when it is missing or
            // not a directory.
            File f = new File(Environment.getExternalStorageDirectory() + File.separator + "TBS-VENDOR");
            if (!f.exists() || !f.isDirectory()) {
                f.mkdir();
            }
            localBundle.putString("tempPath", f.getAbsolutePath());

            // The file is opened only when the reader accepts the extension from
            // FileUtils.getFileType; otherwise the reader view stays empty.
            if (mTabsReaderView.preOpen(FileUtils.getFileType(url), false)) {
                mTabsReaderView.openFile(localBundle);
            }
        } else {
            // Settings, client, chrome client and long-press handler are all attached before the
            // first load, so the first page already sees them.
            mWebView = new WebView(currentActivity);
            initWebViewSetting();
            initWebViewClient();
            initWebChromeClient();
            initWebViewEvent();
            // String.valueOf turns a null URL into "null", so Uri.parse never gets null; such a
            // URL has no host, and siteHost becomes null.
            myX5WebChromeClient.siteHost = Uri.parse(String.valueOf(url)).getHost();
            // A missing or empty URL leaves the web view blank, because loadUrl returns early.
            loadUrl(url, (Map) getValueByCreationParams("headers"));
        }
    }

    private void initWebViewEvent() {
        // Long press on an image offers to save it
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Captured as final so the dialog's button can read the hit's extra after the long
                // press has ended.
                final WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();
                // Only image hits are handled; returning true consumes the long press, while false
                // lets other hits take the default behaviour.
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
                    builder.setTitle("\u63d0\u793a");
                    builder.setMessage("\u4fdd\u5b58\u56fe\u7247\u5230\u672c\u5730");
                    builder.setPositiveButton("\u786e\u8ba4", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // For image hit types, the extra holds the image's URL, which
                            // BitMapUtil uses to save the image.
                            String imgUrl = hitTestResult.getExtra();
                            System.out.println("jdoe save image imgUrl=" + imgUrl);
                            BitMapUtil bitMapUtil = new BitMapUtil();
                            bitMapUtil.saveImage(imgUrl, currentActivity);
                        }
                    });
                    // The negative button does nothing of its own; the dialog closes itself.
                    builder.setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    return true;
                }
                return false;
            }
        });
    }

    private void initWebChromeClient() {
        mWebView.setWebChromeClient(myX5WebChromeClient);
    }

    private void initWebViewClient() {
        // Read once when the client is built, so the flag is fixed for the life of the view.
        Boolean urlInterceptEnabled = (Boolean) getValueByCreationParams("urlInterceptEnabled");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling aborts the load on any certificate error; no SSL error lets the page
                // proceed.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Checks run in this order: a non-http scheme goes to another app, two fixed hosts
                // load normally, a document link becomes an event, interception becomes an event,
                // and anything else is reloaded with the creation headers.
                Log.i("webview", "shouldOverrideUrlLoading=url=" + url);
                Log.i("webview", "shouldOverrideUrlLoading=urlInterceptEnabled=" + urlInterceptEnabled);

                // Non-http schemes are handed to other apps
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    Intent intent;
                    try {
                        // parseUri throws on a malformed URI; the catch below logs it, and the
                        // method still returns true, so the web view never loads such a URL.
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        // The component and selector are cleared below, so the target activity is
                        // resolved from the action, data and BROWSABLE category rather than from a
                        // component named in the URI.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        intent.setSelector(null);
                        if (intent != null)
                            currentActivity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }

                if (url.contains("https://lab.vendor.example/") || url.contains("http://courses.vendor.example/")) {
                    Log.i("webview", "super.shouldOverrideUrlLoading");
                    // The default implementation returns false, so the web view loads these URLs
                    // itself, without the creation headers.
                    return super.shouldOverrideUrlLoading(view, url);
                }

                // Document links are reported to Flutter instead of being loaded
                if (getIsWPSFile(url)) {
                    Log.i("webview", "isWPSFile");
                    Map<String, Object> event = new HashMap<>();
                    event.put("url", url);
                    event.put("title", "\u7f51\u9875\u8d44\u6599");
                    handleEvent("isWPSFile", event);
                    return true;
                }

                // With interception on, Flutter decides what to do with the URL
                if (urlInterceptEnabled != null && urlInterceptEnabled == true) {
                    // Returning true cancels the load; the Dart side must call loadUrl itself to
                    // follow the link.
                    Map<String, Object> event = new HashMap<>();
                    event.put("url", url);
                    handleEvent("onUrlLoading", event);
                    return true;
                } else {
                    // Reloading through loadUrl sends the creation headers on every navigation;
                    // returning true stops the web view from loading the URL a second time.
                    Map<String, String> headers = (Map) getValueByCreationParams("headers");
                    loadUrl(url, headers);
                    return true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.i("webview", "onPageStarted=url=" + url);

                // handleEvent adds the "event" key to this map before it is sent.
                Map<String, Object> event = new HashMap<>();
                event.put("url", url);
                handleEvent("onPageStarted", event);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i("webview", "onPageFinished=url=" + url);

                Map<String, Object> event = new HashMap<>();
                event.put("url", url);
                event.put("title", mWebView.getTitle());
                handleEvent("onPageFinished", event);
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.i("webview", "onReceivedError");
                Log.i("webview", "onReceivedError=description=" + description);
                Log.i("webview", "onReceivedError=failingUrl=" + failingUrl);
                Log.i("webview", "onReceivedError=errorCode=" + errorCode);

                Map<String, Object> event = new HashMap<>();
                event.put("description", description);
                handleEvent("onReceivedError", event);
            }
        });
    }

    private void initWebViewSetting() {
        // Exposes the annotated methods of JavaScriptinterface to page scripts as the global
        // object "tikuWebview".
        mWebView.addJavascriptInterface(new JavaScriptinterface(), "tikuWebview");

        WebSettings mWebSettings = mWebView.getSettings();
        mWebView.requestFocusFromTouch();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(false);
        mWebSettings.setSupportZoom(true);
        // Single-column layout is applied only from KitKat upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
        mWebSettings.supportMultipleWindows();
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setNeedInitialFocus(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setLoadsImagesAutomatically(true);
        // The database and app-cache paths share one folder under the app's private files
        // directory.
        String dir = currentActivity.getFilesDir().getAbsolutePath() + "/webcache";
        mWebSettings.setDatabasePath(dir);
        mWebSettings.setAppCachePath(dir);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        // App cache limited to 20 MB
        mWebSettings.setAppCacheMaxSize(1024 * 1024 * 20);
        if (Build.VERSION.SDK_INT >= 21)
            mWebSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // A zoom of 100 keeps page text at its own size, whatever the system font scale is.
        mWebSettings.setTextZoom(100);
    }


    /**
     * Returns null for null or empty parameters, as well as for a missing key.
     */
    private Object getValueByCreationParams(String key) {
        if (creationParams == null || creationParams.isEmpty()) {
            return null;
        } else {
            return creationParams.get(key);
        }
    }

    /**
     * Null or empty URLs are logged and ignored; a null headers map falls back to the plain load.
     */
    private void loadUrl(String url, Map<String, String> headers) {
        if (TextUtils.isEmpty(url)) {
            System.out.println("jdoe native url\u4e3a\u7a7a=" + url);
            return;
        }
        System.out.println("jdoe native loadUrl=" + url + "  headers=" + headers);
        if (headers != null) {
            mWebView.loadUrl(url, headers);
        } else {
            mWebView.loadUrl(url);
        }
        // The debugging switch is static, so it applies to every web view in the process; it is
        // set again after each load.
        mWebView.setWebContentsDebuggingEnabled(true);
    }

    @Override
    public View getView() {
        // In file mode, mWebView was never created, so the reader must be returned.
        return mIsFile ? mTabsReaderView : mWebView;
    }

    @Override
    public void onFlutterViewAttached(View flutterView) {
    }

    @Override
    public void onFlutterViewDetached() {
    }

    @Override
    public void dispose() {
        // Flutter calls this when the view is removed; nothing in this class calls release before
        // it.
        release();
    }

    /**
     * Every branch answers result exactly once; evaluateJavascript answers later, from its
     * callback.
     */
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // The file reader has no web view to control
        if (mIsFile) {
            result.success(null);
            return;
        }
        switch (call.method) {
            case "loadUrl":
                String url = call.argument("url");
                Map<String, String> headers = call.argument("headers");
                // An empty map instead of null makes loadUrl use the overload that takes headers.
                if (headers == null) headers = new HashMap<>();
                // siteHost is updated before loading, so the chrome client knows the new page's
                // host while it loads.
                myX5WebChromeClient.siteHost = Uri.parse(String.valueOf(url)).getHost();
                loadUrl(url, headers);
                result.success(null);
                break;
            case "reload":
                mWebView.reload();
                result.success(null);
                break;
            case "goForward":
                mWebView.goForward();
                result.success(null);
                break;
            case "canGoForward":
                result.success(mWebView.canGoForward());
                break;
            case "goBack":
                mWebView.goBack();
                result.success(null);
                break;
            case "canGoBack":
                result.success(mWebView.canGoBack());
                break;
            case "currentUrl":
                String currentUrl = mWebView.getUrl();
                result.success(currentUrl);
                break;
            case "evaluateJavascript":
                String data = call.argument("data");
                // data is pasted into the call as raw source, so data "{\"a\":1}" runs
                // "javascript:applyAction({"a":1})"; the callback receives the script's result as
                // a string.
                mWebView.evaluateJavascript(jsInput(data), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        result.success(value);
                    }
                });
                break;
            case "clearCache":
                try {
                    // Any exception is only logged, and the call still reports success.
                    QbSdk.clearAllWebViewCache(currentActivity, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                result.success(null);
                break;
            default:
                result.notImplemented();
        }
    }

    private String jsInput(String data) {
        return "javascript:applyAction(" + data + ")";
    }

    /**
     * The chrome client is destroyed in both modes; file mode then stops the reader and returns
     * before the channels are unhooked.
     */
    void release() {
        myX5WebChromeClient.destroy();
        if (mIsFile) {
            if (mTabsReaderView != null) {
                mTabsReaderView.onStop();
            }
            return;
        }

        // The handlers are detached before the fields are nulled, so no further Dart call or
        // listen reaches this instance.
        methodChannel.setMethodCallHandler(null);
        playerEventChannel.setStreamHandler(null);

        playerEventChannel = null;
        playerEventSink = null;
        methodChannel = null;

        if (mWebView != null) {
            // Loading is stopped and child views are removed before destroy; nulling the field
            // lets getView and later calls see that the view is gone.
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView.freeMemory();
            mWebView.onPause();
            mWebView.stopLoading();
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }


    /**
     * Mutates the caller's map by adding "event". The sink is called on the main looper, and the
     * sink is checked again inside run, because Dart may cancel between the post and its
     * execution.
     */
    private void handleEvent(final String eventName, final Map<String, Object> extra) {
        if (playerEventSink != null) {
            extra.put("event", eventName);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (playerEventSink != null) {
                        playerEventSink.success(extra);
                    }
                }
            });
        }
    }

    /**
     * Whether the URL ends with an office or PDF document extension.
     */
    private boolean getIsWPSFile(String url) {
        int startIndex = url.lastIndexOf('.');
        if (startIndex == -1) {
            return false;
        }

        String fileTypeStr = url.substring(url.lastIndexOf('.'));
        Log.i("webview", "fileTypeStr=" + fileTypeStr);

        boolean isWPSFile;
        switch (fileTypeStr) {
            case ".doc":
            case ".docx":
            case ".ppt":
            case ".pptx":
            case ".xls":
            case ".xlsx":
            case ".csv":
            case ".pdf":
                isWPSFile = true;
                break;
            default:
                isWPSFile = false;
                break;
        }
        return isWPSFile;
    }

    /**
     * The bridge methods run on a thread other than the UI thread, so each one that touches the UI
     * posts its work to mWebView's queue.
     */
    public class JavaScriptinterface {
        @JavascriptInterface
        public int getVersionCode() {
            Log.i("JavaScriptinterface", "getVersionCode-");
            // The version code comes from AppUtils for the current activity.
            return AppUtils.getVersionCode(currentActivity);
        }

        @JavascriptInterface
        public void setWebviewInfo(String info) {
            Log.i("JavaScriptinterface", "setWebviewInfo-" + info);
            try {
                // Malformed JSON is only logged and nothing is posted; optString gives "" for a
                // missing key.
                JSONObject jsonObject = new JSONObject(info);
                String title = jsonObject.optString("title");
                String rightText = jsonObject.optString("rightText");
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        myX5WebChromeClient.jsSetWebviewInfo(title, rightText);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public String getProductID() {
            Log.i("JavaScriptinterface", "getProductID");
            // Pages always receive the fixed string "0".
            String productId = "0";
            return productId;
        }

        @JavascriptInterface
        public void toRecord(String info) {
            Log.i("JavaScriptinterface", "jsToRecord-" + info);
            try {
                JSONObject jsonObject = new JSONObject(info);
                final String polyvVid = jsonObject.optString("polyvVid");
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        myX5WebChromeClient.jsToRecord(polyvVid);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void tikuPopupData(String info) {
            // The payload is only logged.
            Log.i("JavaScriptinterface", "tikuPopupData-" + info);
        }

        @JavascriptInterface
        public void back(final String json) {
            Log.i("JavaScriptinterface", "back-" + json);
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    myX5WebChromeClient.jsBack(json);
                }
            });
        }

        @JavascriptInterface
        public void goBack(String info) {
            Log.i("JavaScriptinterface", "goBack-" + info);
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    myX5WebChromeClient.jsGoBack();
                }
            });
        }

        @JavascriptInterface
        public String toPrompt(final String json) {
            Log.i("JavaScriptinterface", "toPrompt-" + json);
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    myX5WebChromeClient.toPrompt(json);
                }
            });
            return null;
        }

        @JavascriptInterface
        public void toLogin() {
            Log.i("JavaScriptinterface", "toLogin-");
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    myX5WebChromeClient.toLogin();
                }
            });
        }
    }
}
