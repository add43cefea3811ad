/*
 * Lists the theme names and, when one is tapped, saves its position as the theme index through
 * ThemeUtil and closes. The saved index is read again whenever a screen applies its theme, so the
 * choice shows on screens whose theme is set after the save, not on this one.
 */
package com.example.residentportal.activity;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.residentportal.R;
import com.example.residentportal.base.BaseActivity;
import com.example.residentportal.utils.ThemeUtil;

//更换主题activity：选中的主题保存后返回主页
public class ChangeThemeActivity extends BaseActivity {
	/**
	 * Reads the stored index on every call, so a screen created after a change picks up the new
	 * theme.
	 */
	@Override
	protected void initTheme() {
		ThemeUtil.onActivityCreateSetTheme(this);
	}

	@Override
	protected void init() {
		ListView listView = new ListView(this);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, ThemeUtil.THEME_NAMES));
		// The list position is used directly as the theme index, so THEME_NAMES and ThemeUtil's
		// style array must stay in the same order. For example, tapping "绿色" at position 1 stores
		// 1.
		listView.setOnItemClickListener((parent, view, position, id) -> {
			ThemeUtil.changeToTheme(this, position);
			// finish() without setResult leaves the caller with RESULT_CANCELED.
			finish();
		});
		this.setContentView(listView);
	}

	@Override
	protected void initTitle() {
		super.initTitle();
		this.setRightButtonVisible(View.GONE);
		this.setLeftButtonImageResource(R.drawable.back);
		this.setTopTitleText("更换主题");
	}

	@Override
	protected void leftButtonOnClickListener() {
		this.finish();
	}
}
