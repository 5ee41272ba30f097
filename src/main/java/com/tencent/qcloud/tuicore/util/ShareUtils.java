/*
 * Reads and writes boolean, int and string values in the private SharedPreferences file named by
 * NAME, and deletes one key or all of them. Each call looks the file up again from the given
 * Context. Each write goes through commit, so it is stored synchronously before the method
 * returns, and its success flag is discarded.
 */
package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareUtils {

	/**
	 * Every method uses this file name, so all keys share one namespace, and changing it leaves
	 * values already stored under the old name unread.
	 */
	public static final String NAME = "ATB";

	/**
	 * 清空全部内容
	 * @param context
	 */
	public static void deleAll(Context context) {
		SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
		sp.edit().clear().commit();
	}

	/**
	 * 删除指定的值
	 * @param context
	 */
	public static void deleShare(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
		sp.edit().remove(key).commit();
	}


	// ---------------------------------基本类型------------------------------

	public static boolean getBoolean(Context context, String key,
			Boolean defaultValue) {
		// defaultValue is unboxed here, so it must not be null.
		SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
		return sp.getBoolean(key, defaultValue);
	}

	public static int getInt(Context context, String key, int defaultValue) {
		SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
		return sp.getInt(key, defaultValue);
	}

	public static String getString(Context context, String key,
			String defaultValue) {
		SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
		return sp.getString(key, defaultValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
		sp.edit().putBoolean(key, value).commit();
	}

	public static void putInt(Context context, String key, int value) {
		SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
		sp.edit().putInt(key, value).commit();
	}

	public static void putString(Context context, String key, String value) {
		SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
		sp.edit().putString(key, value).commit();
	}

}
