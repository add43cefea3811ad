/*
 * Runs every subclass through one fixed order of overridable hooks in onCreate: initTheme before
 * super.onCreate, then the custom-title window feature and portrait lock, then init, both initView
 * variants, and last initTitle. initTitle installs the top_title layout and routes its left button
 * to leftButtonOnClickListener, and both its right button and right text to
 * rightButtonOnClickListener. Subclasses fill in the empty hooks and use the protected setters to
 * adjust the bar.
 */
package com.example.residentportal.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.example.residentportal.R;

public class BaseActivity extends FragmentActivity {

	private ImageButton leftButton;
	private ImageButton rightButton;
	private TextView rightText;
	private TextView topTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 组件 --- 主题切换
		initTheme();
		super.onCreate(savedInstanceState);
		// The window feature must be requested before any content is set, so this has to come
		// before init(), where subclasses such as PhotoViewActivity call setContentView.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);//设置为自定义标题样式
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// 统一初始化
		init();
		// 初始化组件
		initView();
		// Both initView hooks run before initTitle, so the title fields are still null there;
		// title setters belong in an initTitle override after super.initTitle().
		initView(savedInstanceState);
		// 自定义标题栏
		initTitle();
	}

	// --------------------------统一调用的方法----------------------------------

	// 顶部标题栏
	protected void initTitle() {
		// 使用自定义标题栏布局
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.top_title);

		// These fields are only assigned here, and every setter below dereferences them, so the
		// setters need initTitle to have run first.
		leftButton = findViewById(R.id.leftButton);
		rightButton = findViewById(R.id.rightButton);
		rightText = findViewById(R.id.rightText);
		topTitle = findViewById(R.id.topTitle);

		leftButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				leftButtonOnClickListener();
			}
		});
		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rightButtonOnClickListener();
			}
		});

		// The text and the image on the right share one callback, so whichever is showing triggers
		// rightButtonOnClickListener.
		rightText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rightButtonOnClickListener();
			}
		});

	}

	protected void leftButtonOnClickListener() {

	}

	protected void rightButtonOnClickListener() {

	}

	protected void setLeftButtonVisible(int visible) {
		leftButton.setVisibility(visible);
	}

	protected void setRightButtonVisible(int visible) {
		rightButton.setVisibility(visible);
	}

	/**
	 * Swaps the right image for text: the image button is hidden and the text is shown.
	 */
	protected void setRightText(String title) {
		rightButton.setVisibility(View.GONE);
		rightText.setVisibility(View.VISIBLE);
		rightText.setText(title);
	}

	protected void setLeftButtonImageResource(int resId) {
		leftButton.setImageResource(resId);
	}

	protected void setRightButtonImageResource(int resId) {
		// Hides the text but does not make rightButton visible again, so after setRightText the
		// image stays GONE unless setRightButtonVisible is also called.
		rightText.setVisibility(View.GONE);
		rightButton.setImageResource(resId);
	}

	protected void setTopTitleText(String title) {
		topTitle.setText(title);
	}

	// ------------------------------onCreate 中最先调用的方法-----------------
	/**
	 * 初始化
	 */
	protected void init() {

	}

	/**
	 * 设置主题
	 */
	protected void initTheme() {

	}

	// ----------------------------初始化控件的方法--------------------------

	/**
	 * 初始化控件
	 */
	protected void initView() {

	}

	/**
	 * 初始化控件并使用
	 */
	protected void initView(Bundle savedInstanceState) {

	}

}
