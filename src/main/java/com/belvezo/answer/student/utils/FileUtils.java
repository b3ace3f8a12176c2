/*
 * Static helpers for files and images: stream copying and text reading, path and size formatting,
 * and opening files, web pages and installers through intents. It also covers Base64 and object
 * serialization, camera and album requests, and image compression. createFile is the base that
 * copyFile, saveBitmapFile, takePhoto and compress build on. The compressPic methods run compress
 * on an io thread and report their result through RxBus events rather than a return value.
 */
package com.belvezo.answer.student.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.Toast;

import com.belvezo.answer.student.rx.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 文件工具：SD卡读写、拍照选图、图片压缩、对象缓存、安装包等
 */
public class FileUtils {

    /**
     * A fixed charset makes readTextFile, getBase64 and getFromBase64 produce the same bytes on
     * every device.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * 压缩后图片最长边（px）
     */
    private static final int COMPRESS_MAX_SIDE = 1280;

    /**
     * SD卡根目录
     */
    public static String getSDPATH() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * SD卡是否可用
     */
    public static boolean isExitsSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isFileExist(String path) {
        // An empty path is rejected before any File is made.
        return StringUtils.isNotEmpty(path) && new File(path).exists();
    }

    /**
     * 创建文件（含上级目录），已存在时不处理
     */
    public static File createFile(String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        // Missing parent directories are created first, because createNewFile throws when the
        // parent does not exist.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // An existing file keeps its content; the same File is returned either way.
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }

    /**
     * 把输入流写入文件，写完关闭输入流
     *
     * @param append true：接在文件末尾（断点续传）
     */
    public static void writeFile(InputStream inputStream, File file, boolean append) throws IOException {
        // With append false the file is truncated first; with append true the new bytes go after
        // the old ones.
        OutputStream out = new FileOutputStream(file, append);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            // Both streams are closed in finally, even after a failed read or write, so the caller
            // must not use inputStream afterwards.
            out.close();
            inputStream.close();
        }
    }

    public static boolean renameFile(String oldPath, String newPath) {
        return new File(oldPath).renameTo(new File(newPath));
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.exists() && file.delete();
    }

    /**
     * 复制文件
     *
     * @param isCover 目标已存在时是否覆盖
     */
    public static boolean copyFile(String oldPath, String newPath, boolean isCover) {
        File oldFile = new File(oldPath);
        File newFile = new File(newPath);
        // Returns false early when the source is missing, or when the target exists and isCover is
        // false. With isCover true the target is truncated and rewritten.
        if (!oldFile.exists() || (newFile.exists() && !isCover)) {
            return false;
        }
        try {
            createFile(newPath);
            // writeFile closes this FileInputStream, which is why it is not closed here.
            writeFile(new FileInputStream(oldFile), newFile, false);
            return true;
        } catch (IOException e) {
            // Any IO failure is logged and reported as false. A target that was partly written by
            // then is left in place.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 读取文本（UTF-8），读完关闭输入流
     */
    public static String readTextFile(InputStream inputStream) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On an IOException the bytes read before the failure are still decoded and returned, so
        // the text may be partial. An empty stream gives "".
        return new String(out.toByteArray(), UTF_8);
    }

    /**
     * 网址或路径中的文件名，如 "http://a/b/x.mp3" -> "x.mp3"
     */
    public static String getPathName(String path) {
        // With no slash, lastIndexOf gives -1, so the whole string is returned. Only "/" is
        // treated as a separator.
        return path.substring(path.lastIndexOf("/") + 1);
    }

    /**
     * 文件后缀（带点），如 "http://a/b/x.pdf" -> ".pdf"，没有后缀为""
     */
    public static String getFileSuffix(String path) {
        String name = getPathName(path);
        // The dot is searched for in the name only, so "a.b/readme" gives "" and "x.tar.gz" gives
        // ".gz".
        int index = name.lastIndexOf(".");
        return index < 0 ? "" : name.substring(index);
    }

    /**
     * 文件大小转成可读的文字，如 1310720 -> "1.25MB"
     */
    public static String getPrintSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // The thresholds use int arithmetic; 1024*1024*1024 is 2^30 and still fits in an int. For
        // example, 1536 gives "1.50KB", anything from 1 GB up is shown in GB, and a negative size
        // takes this first branch.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * 用其他应用打开文件
     *
     * @return 0：已打开，1：没有能打开的应用，2：文件不存在，3：不支持的文件类型
     */
    public static int openFile(Context context, File file) {
        // The checks run in this order, so a missing file reports 2 even when its type is also
        // unknown.
        if (file == null || !file.exists()) {
            return 2;
        }
        String suffix = getFileSuffix(file.getName());
        // The leading dot is dropped and the extension lowercased before lookup, so "Report.PDF"
        // becomes "pdf". A name ending in a bare "." has a suffix of length 1 and is treated as an
        // unknown type.
        String mimeType = suffix.length() > 1
                ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix.substring(1).toLowerCase())
                : null;
        if (mimeType == null) {
            return 3;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent start from a non-Activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), mimeType);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // This is the only failure caught; it means no installed app accepts this type.
            return 1;
        }
        return 0;
    }

    /**
     * 用系统浏览器打开网址
     *
     * @param jsonData {"url":"..."}，也可以直接是网址
     */
    public static void openBrowser(Context context, String jsonData) {
        String url = jsonData;
        try {
            // A valid JSON string without "url" also throws JSONException, so the whole string is
            // then used as the address.
            url = new JSONObject(jsonData).getString("url");
        } catch (JSONException e) {
            // 不是json时按网址处理
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no app can open the address, the exception from startActivity reaches the caller.
        context.startActivity(intent);
    }

    /**
     * 校验安装包MD5，一致则安装，不一致删除安装包
     */
    public static void anZhuang(String md5, File file, Context context) {
        // The comparison ignores case, so an upper-case hex digest also matches. A null md5, or a
        // read failure that makes getFileMD5 return null, goes to the delete branch.
        if (md5 != null && md5.equalsIgnoreCase(getFileMD5(file))) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            context.startActivity(intent);
        } else {
            file.delete();
            Utils.showToast(context, "安装包校验失败，请重新下载", Toast.LENGTH_SHORT);
        }
    }

    private static String getFileMD5(File file) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
            // Sign 1 makes BigInteger read the digest as positive, and %032x pads leading zeros,
            // so the result is always 32 hex characters.
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 对象序列化成字符串（Base64），用于缓存
     */
    public static String saveObjectToXml(Object object) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The object graph must be Serializable. Otherwise writeObject throws
            // NotSerializableException, an IOException, and "" is returned.
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            oos.close();
            return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * saveObjectToXml的逆操作，失败返回null
     */
    public static Object readObjectFromXml(String content) {
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(content, Base64.DEFAULT)));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getBase64(String str) {
        // NO_WRAP keeps the result on one line. getFromBase64 is the matching decoder and throws
        // IllegalArgumentException on malformed input.
        return Base64.encodeToString(str.getBytes(UTF_8), Base64.NO_WRAP);
    }

    public static String getFromBase64(String str) {
        return new String(Base64.decode(str, Base64.NO_WRAP), UTF_8);
    }

    /**
     * 拍照，结果在onActivityResult的requestCode 1
     *
     * @return 照片保存路径
     */
    public static String takePhoto(Activity activity) {
        String path = getSDPATH() + "/kuaiDa/camera/" + System.currentTimeMillis() + ".jpg";
        try {
            // The file is created before the camera starts. A creation failure is only logged and
            // the intent is sent anyway. Keep the returned path, because the photo is read from it
            // once requestCode 1 comes back.
            createFile(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
        activity.startActivityForResult(intent, 1);
        return path;
    }

    /**
     * 从相册选图，结果在onActivityResult的requestCode 2
     *
     * @param size 最多选几张
     */
    public static void getAlbumPhoto(Activity activity, int size) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, size);
        activity.startActivityForResult(intent, 2);
    }

    /**
     * 截取WebView当前显示的内容，WebView还没有大小时返回null
     */
    public static Bitmap captureWebView(WebView webView) {
        if (webView.getWidth() <= 0 || webView.getHeight() <= 0) {
            return null;
        }
        // The bitmap is exactly the view's size, so only the visible part is captured. RGB_565
        // uses 2 bytes per pixel with no alpha; for example, 1080×1920 takes about 4 MB.
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), webView.getHeight(), Bitmap.Config.RGB_565);
        webView.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 把图片保存到 SD卡/kuaiDa/share/name，失败返回null
     */
    public static File saveBitmapFile(Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        try {
            // The name is used as given: no extension is added, and an existing file with that
            // name is overwritten.
            File file = createFile(getSDPATH() + "/kuaiDa/share/" + name);
            OutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 单张图片上传的附加参数
     */
    public static Map<String, String> getUpMultipart(String path) {
        Map<String, String> map = new HashMap<>();
        map.put("file_name", getPathName(path));
        return map;
    }

    /**
     * 多张图片上传的附加参数，有图片不存在时返回null
     *
     * @param json 随图片一起提交的json
     */
    public static Map<String, String> getUpMultipartS(List<Object> paths, String json) {
        if (paths == null || paths.size() == 0) {
            return null;
        }
        for (Object path : paths) {
            // Each element becomes a path through + "", so a null element turns into "null". That
            // element, or any single missing file, makes the whole call return null.
            if (!isFileExist(path + "")) {
                return null;
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("json", json);
        map.put("file_num", "" + paths.size());
        return map;
    }

    /**
     * 在子线程压缩图片，完成后通过RxBus发送"compressPic"，内容为压缩后的路径
     */
    public static void compressPic(final Context context, String path) {
        // There is no observeOn, so the RxBus post runs on the io thread; listeners that touch
        // views must switch threads themselves. An error is only printed and no event is posted.
        Observable.just(path)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String p) {
                        return compress(context, p);
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                        RxBus.getInstance().post("compressPic", result);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 在子线程压缩多张图片，完成后通过RxBus发送"compressPicS"，内容为压缩后的路径列表（顺序不变）
     */
    public static void compressPic(final Context context, List<Object> paths) {
        // The list is copied first, so later changes by the caller do not affect this run. The
        // pictures are compressed one after another inside a single map call.
        Observable.just(new ArrayList<>(paths))
                .subscribeOn(Schedulers.io())
                .map(new Func1<ArrayList<Object>, ArrayList<Object>>() {
                    @Override
                    public ArrayList<Object> call(ArrayList<Object> list) {
                        ArrayList<Object> result = new ArrayList<>();
                        for (Object p : list) {
                            result.add(compress(context, p + ""));
                        }
                        return result;
                    }
                })
                .subscribe(new Action1<ArrayList<Object>>() {
                    @Override
                    public void call(ArrayList<Object> result) {
                        RxBus.getInstance().post("compressPicS", result);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 按最长边缩小并存成jpg，图片无法解码时返回原路径
     */
    private static String compress(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the size. A file that cannot be read or decoded leaves
        // outWidth and outHeight at -1, so maxSide is at most 0 and the original path is returned.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int maxSide = Math.max(options.outWidth, options.outHeight);
        if (maxSide <= 0) {
            return path;
        }
        int sampleSize = 1;
        // Doubles the sample size while the halved side stays at or above COMPRESS_MAX_SIDE. For
        // example, 4000 px gives a sample size of 2 (since 4000/4 = 1000 < 1280) and decodes at
        // about 2000 px, while 1280 px keeps a sample size of 1.
        while (maxSide / (sampleSize * 2) >= COMPRESS_MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        try {
            // Each call writes a new UUID-named JPEG at quality 80 under the cache's compress
            // folder; nothing in this class deletes these files.
            File file = createFile(context.getCacheDir().getAbsolutePath() + "/compress/" + UUID.randomUUID().toString() + ".jpg");
            OutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure the original, uncompressed path is returned instead.
            return path;
        } finally {
            // Runs once the bitmap has been decoded, whether the write succeeded or failed.
            bitmap.recycle();
        }
    }
}
