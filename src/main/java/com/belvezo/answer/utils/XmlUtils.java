/*
 * Reads an XML asset with a pull parser and returns either the first attribute of each province
 * element or the first attributes of the city elements, grouped by province.
 */
package com.belvezo.answer.utils;

import android.content.Context;
import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class XmlUtils {

	/**
	 * Each province's first attribute is added when its end tag is read, in document order. Any
	 * exception, such as a missing asset, ends parsing silently and returns what was collected so
	 * far, or null if the asset never opened.
	 */
	public static List<String> parseProvince(String format, Context mContext) {
		List<String> Strings = null;
		String string = null;
		XmlPullParser pull = Xml.newPullParser();
		try {
			InputStream inputStream = mContext.getResources().getAssets()
					.open(format);
			pull.setInput(inputStream, "utf-8");
			int type = pull.getEventType();
			while (type != XmlPullParser.END_DOCUMENT) {
				switch (type) {
				case XmlPullParser.START_DOCUMENT:
					Strings = new ArrayList<String>();
					break;
				case XmlPullParser.START_TAG:
					// Start tag names are trimmed before comparison, while end tag names are
					// compared as they are.
					String tagName = pull.getName().trim();
					Utils.showLog("xmlutils", "-----------" + tagName);
					if ("province".equals(tagName)) {
						Utils.showLog("xmlutils", "---------Province--"
								+ tagName);
						string = pull.getAttributeValue(0);
						Utils.showLog("xmlutils", "---------Province--"
								+ string);
					}
					break;
				case XmlPullParser.END_TAG:
					if ("province".equals(pull.getName())) {
						Strings.add(string);
						string = null;
					}
					break;
				}
				type = pull.next();
			}
		} catch (Exception e) {
		}
		return Strings;
	}

	/**
	 * Builds one list per province that holds the first attribute of each city inside it, e.g. a
	 * province containing cities with attributes X and Y gives [[X, Y]]. A city outside any
	 * province meets a null list; the exception is swallowed and parsing stops with the lists
	 * built so far.
	 */
	public static List<List<String>> parseCity(String format, Context mContext) {
		List<List<String>> Strings = null;
		List<String> string = null;
		XmlPullParser pull = Xml.newPullParser();
		try {
			InputStream inputStream = mContext.getResources().getAssets()
					.open(format);
			pull.setInput(inputStream, "utf-8");
			int type = pull.getEventType();
			while (type != XmlPullParser.END_DOCUMENT) {
				switch (type) {
				case XmlPullParser.START_DOCUMENT:
					Strings = new ArrayList<List<String>>();
					break;
				case XmlPullParser.START_TAG:
					String tagName = pull.getName();
					if ("province".equals(tagName)) {
						string = new ArrayList<String>();
					}
					if ("city".equals(tagName)) {
						String att = pull.getAttributeValue(0);
						Utils.showLog("xmlutils", "-------City----" + att);
						string.add(att);
					}
					break;
				case XmlPullParser.END_TAG:
					if ("province".equals(pull.getName())) {
						Strings.add(string);
						string = null;
					}
					break;
				}
				type = pull.next();
			}
		} catch (Exception e) {
		}
		return Strings;
	}
}
