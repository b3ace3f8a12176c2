/*
 * Converts a Serializable object to text and back: Java serialization, then Base64.
 * saveObjectToXml's "" on failure is an input that readObjectFromXml turns into null.
 */
package com.mirenor.librarys.base.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** Objects kept as text in preferences: serialized, then Base64. */
public class Base64Utils {
    public static String saveObjectToXml(Serializable object) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream flushes its buffer, so the bytes are read at 491 only after this
        // block ends.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        } catch (IOException e) {
            LogUtils.e("saveObjectToXml " + e);
            return "";
        }
        // DEFAULT wraps lines; decode at 499 accepts those line breaks.
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
    }

    /** The object, null for an empty or unreadable text. */
    public static Object readObjectFromXml(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            LogUtils.e("readObjectFromXml " + e);
            return null;
        }
    }
}
