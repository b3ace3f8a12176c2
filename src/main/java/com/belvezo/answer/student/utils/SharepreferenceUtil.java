/*
 * Wraps one named SharedPreferences file with a single Editor created in the constructor. put,
 * remove and clear only queue changes on that editor, and nothing is written until commit() is
 * called. The write methods return this so calls can be chained and then ended with commit().
 * getObject picks the typed getter from the runtime type of the default value, mirroring the type
 * branches of put.
 */
package com.belvezo.answer.student.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SharepreferenceUtil {

	private SharedPreferences mKV;
	private SharedPreferences.Editor mEditor;

	public SharepreferenceUtil(final Context context,final String kvName,final int mode) {
		this.mKV = context.getSharedPreferences(kvName, mode);
		this.mEditor = mKV.edit();
	}

	/**
	 * The default's type decides how the key is read, so it must match the type that was stored.
	 * With a null default no instanceof test passes, and the key is read as a String with a null
	 * default.
	 */
	public Object getObject(final String key,final Object object) {
		Object object_ = null;

		if (object instanceof Boolean) {
			object_ = mKV.getBoolean(key, (Boolean) object);
		} else if (object instanceof Integer || object instanceof Byte) {
			// Integer and Byte defaults both go through their text to become an Integer default
			// for getInt.
			object_ = mKV.getInt(key, Integer.valueOf(""+object));
		} else if (object instanceof Long) {
			object_ = mKV.getLong(key, Long.valueOf(""+object));
		} else if (object instanceof Float) {
			object_ = mKV.getFloat(key, (Float) object);
		} else if (object instanceof Double) {
			// put() stores a Double as its text, so it is read back the same way.
			object_ = Double.valueOf(mKV.getString(key, ""+object));
		} else if (object instanceof String) {
			object_ = mKV.getString(key, (String) object);
		} else {
			object_ = mKV.getString(key, (String) object);
		}
		return object_;
	}

	public Map<String, ?> getAll() {
		return mKV.getAll();
	}

	/**
	 * A null value is ignored: it is neither stored nor used to remove the key. Any type other
	 * than the listed ones, Double included, is saved as its toString() text.
	 */
	public SharepreferenceUtil put(final String key,final Object object) {

		if (object != null) {
			if (object instanceof Boolean) {
				mEditor.putBoolean(key, (Boolean) object);
			} else if (object instanceof Integer || object instanceof Byte) {
				mEditor.putInt(key, (Integer) object);
			} else if (object instanceof Long) {
				mEditor.putLong(key, (Long) object);
			} else if (object instanceof Float) {
				mEditor.putFloat(key, (Float) object);
			} else if (object instanceof String) {
				mEditor.putString(key, (String) object);
			} else {
				mEditor.putString(key, object.toString());
			}
		}
		return this;
	}

	public SharepreferenceUtil remove(final String key) {
		mEditor.remove(key);
		return this;
	}

	public SharepreferenceUtil clear() {
		mEditor.clear();
		return this;
	}

	public boolean contains(final String key) {
		return mKV.contains(key);
	}

	/**
	 * Writes all queued changes synchronously and reports whether the write succeeded; the same
	 * editor keeps being used afterward.
	 */
	public boolean commit() {
		return mEditor.commit();
	}
}
