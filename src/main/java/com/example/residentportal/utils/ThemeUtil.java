/*
 * Keeps the chosen theme index in the "theme" shared preferences and maps it to a style when an
 * activity sets its theme. Index 0, the blue style, is used when nothing has been saved.
 */
package com.example.residentportal.utils;

import android.app.Activity;
import android.content.Context;

import com.example.residentportal.R;

//主题工具：保存所选主题并在Activity创建时应用
public class ThemeUtil {
	public static final String[] THEME_NAMES = { "蓝色", "绿色" };
	private static final int[] THEMES = { R.style.BlueTheme, R.style.GreenTheme };

	public static void onActivityCreateSetTheme(Activity activity) {
		// The saved index selects from THEMES directly, so it has to be 0 or 1.
		activity.setTheme(THEMES[activity.getSharedPreferences("theme", Context.MODE_PRIVATE).getInt("theme", 0)]);
	}

	public static void changeToTheme(Context context, int theme) {
		// commit writes synchronously, so the value is stored before the caller goes on to finish
		// or restart screens.
		context.getSharedPreferences("theme", Context.MODE_PRIVATE).edit().putInt("theme", theme).commit();
	}
}
