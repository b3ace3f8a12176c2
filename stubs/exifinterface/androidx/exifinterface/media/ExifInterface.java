// Stand-in for AndroidX ExifInterface (androidx.exifinterface), which Maven Central does not serve: what
// Glide calls, handed on to the framework's android.media.ExifInterface.
package androidx.exifinterface.media;

import java.io.IOException;
import java.io.InputStream;

public class ExifInterface {
    public static final String TAG_ORIENTATION = android.media.ExifInterface.TAG_ORIENTATION;
    public static final int ORIENTATION_UNDEFINED = android.media.ExifInterface.ORIENTATION_UNDEFINED;
    public static final int ORIENTATION_NORMAL = android.media.ExifInterface.ORIENTATION_NORMAL;

    private final android.media.ExifInterface exif;

    public ExifInterface(InputStream in) throws IOException {
        exif = new android.media.ExifInterface(in);
    }

    public int getAttributeInt(String tag, int defaultValue) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}
