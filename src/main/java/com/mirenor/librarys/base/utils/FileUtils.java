/*
 * Gives the app's folders under the external storage, each created on request by dir, and file
 * helpers. These cover extension lookup, deletion, opening with another app, installing an apk
 * after an MD5 check, copying text, and capturing or saving pictures. getFileType feeds both the
 * MIME lookup in openFile and the naming in DownLoadUtils.
 */
package com.mirenor.librarys.base.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.mirenor.librarys.base.constants.Constants;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;

/** The app's folders on the storage, and what the newer version does with files. */
public class FileUtils {
    private static final String APP_DIR = "/kuaiji";

    /** The app's folder on the external storage. */
    public static String getAPPDIR() {
        return dir(Environment.getExternalStorageDirectory().getPath() + APP_DIR);
    }

    public static String getGenseeDownloaderPath() {
        return dir(getAPPDIR() + Constants.PATH_GENSEEDOWNLOADER);
    }

    public static String getPolyvDownloaderPath() {
        return dir(getAPPDIR() + Constants.PATH_POLYVDOWNLOADER);
    }

    public static String getStudyMaterialsSeeAiPath() {
        return dir(getAPPDIR() + Constants.PATH_STUDYMATERIALS);
    }

    public static String getSendPicPath() {
        return dir(getAPPDIR() + Constants.PATH_SEND_PIC);
    }

    public static String getSendVoicePath() {
        return dir(getAPPDIR() + "/voiceSend");
    }

    public static String getKuaiDaVoicePath() {
        return dir(getAPPDIR() + "/kuaidaVoice");
    }

    private static String dir(String path) {
        // The mkdirs result is ignored: the path is returned whether the folder was made, already
        // existed or could not be created.
        new File(path).mkdirs();
        return path;
    }

    /** The name's extension without the dot, "" if it has none. */
    public static String getFileType(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        // Looks only after the last "/", so a dot in a folder name is not taken for an extension.
        // "a.b/file" gives "" and "x/notes.PDF" gives "PDF".
        String last = name.substring(name.lastIndexOf('/') + 1);
        int dot = last.lastIndexOf('.');
        return dot < 0 ? "" : last.substring(dot + 1);
    }

    public static boolean isFileExists(String path) {
        // Null or "" is treated as not existing, without touching the disk.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    /** Deletes what the folder holds except the named entries; false if anything stayed. */
    public static boolean deleteDirectoryNoDir(String path, List<String> keep) {
        // listFiles is null when the path is not a readable folder; then nothing is deleted and
        // true is returned.
        File[] files = new File(path).listFiles();
        boolean ok = true;
        if (files != null) {
            for (File f : files) {
                // keep is matched against top-level entry names only; entries nested inside
                // folders are deleted regardless.
                if (!keep.contains(f.getName())) {
                    // &= holds false once any deletion fails, but the loop still goes on to delete
                    // the rest.
                    ok &= delete(f);
                }
            }
        }
        return ok;
    }

    /**
     * Children go first because a folder can be deleted only when empty. The child results are not
     * checked, but any child left behind makes the final delete of the folder return false.
     */
    private static boolean delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        return f.delete();
    }

    /** Opens the file with the app the system offers for its type. */
    public static void openFile(Activity activity, String path, String title, boolean share, int prepareType) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileType(path).toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(new File(path)), type == null ? "*/*" : type)
                .putExtra(Intent.EXTRA_TITLE, title)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(activity, "没有可以打开此文件的应用");
        }
    }

    /** Installs the downloaded apk when its MD5 is the expected one; false otherwise. */
    public static boolean installApk(String md5, File apk, Context context) {
        // A missing file is refused. A null or "" md5 skips the check; otherwise the hash must
        // match, ignoring case.
        if (!apk.exists() || (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(md5Of(apk)))) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
        return true;
    }

    private static String md5Of(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                md.update(buffer, 0, n);
            }
            // %032x keeps leading zeros, so a digest starting with a zero byte still gives 32 hex
            // digits.
            return String.format("%032x", new BigInteger(1, md.digest()));
        } catch (Exception e) {
            // "" never equals a non-empty expected hash, so an unreadable apk is not installed.
            return "";
        }
    }

    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** What the web view shows, as a picture. */
    public static Bitmap captureWebView(WebView webView) {
        // createBitmap throws for a zero width or height, for example before layout, so each side
        // is at least 1 pixel. RGB_565 has no alpha.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, webView.getWidth()), Math.max(1, webView.getHeight()), Bitmap.Config.RGB_565);
        webView.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Saves the picture as a JPEG; null when it cannot be written. */
    public static File saveBitmapFile(Bitmap bitmap, String path) {
        File file = new File(path);
        // Creates missing parent folders before the file is opened for writing.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90, whatever the path's extension.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
