/*
 * Main screen holding three fragments in R.id.frameLayout, switched by a bottom RadioGroup: report
 * is 0, home 1, personage 2, and 0 is shown first. Fragments are added once and then shown or
 * hidden, so each keeps its state, while index remembers the visible one. The right title button
 * opens ChangeThemeActivity. Whatever it returns restarts this activity, so initTheme applies the
 * theme again and the tab icons are rebuilt from theme attributes.
 */
package com.example.residentportal.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.residentportal.R;
import com.example.residentportal.base.BaseActivity;
import com.example.residentportal.fragment.HomeFragment;
import com.example.residentportal.fragment.PersonageFragment;
import com.example.residentportal.fragment.ReportFragment;
import com.example.residentportal.utils.ThemeUtil;

//用户进入主页Activity
public class MainActivity extends BaseActivity {
	private int index=-1;	//当前显示的fragment下标，-1表示尚未显示
	/**
	 * Array order is the menu index that showFragment receives.
	 */
	private Fragment[] fragments = { new ReportFragment(), new HomeFragment(),new PersonageFragment() };
	private long exit = 0;	//退出时间
	//碎片点击切换fragment绑定样式
	protected void showFragment(int menuIndex) {
		FragmentTransaction transaction=this.getSupportFragmentManager().beginTransaction();
		// Reselecting the shown fragment returns before anything is queued, so the begun
		// transaction is never committed and nothing changes.
		if (menuIndex==index) {
			return;
		}
		if (!fragments[menuIndex].isAdded())		//判断是否已添加
			transaction.add(R.id.frameLayout, fragments[menuIndex]);		
		transaction.show(fragments[menuIndex]);		//显示按下的Fragment
		// Example: from index -1, showFragment(0) adds and shows report. A later showFragment(2)
		// adds personage, shows it and hides report, leaving index 2.
		if(index!=-1)
			transaction.hide(fragments[index]);		//隐藏上一个Fragment
		this.index=menuIndex;
		transaction.commit();		//保存事务
	}
	//主题
	@Override
	protected void initTheme() {
		ThemeUtil.onActivityCreateSetTheme(this);
	}
		//基类重写
	@Override
	protected void initTitle() {
		super.initTitle();
		this.setLeftButtonVisible(View.GONE);
		this.setRightButtonImageResource(R.drawable.set);
	}
	
	//设置
	@Override
	protected void rightButtonOnClickListener() {
		Intent intent=new Intent();
		intent.setClass(this, ChangeThemeActivity.class);
		startActivityForResult(intent, 1);
	}
     
	//返回后重新打开主页
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Intent intent=new Intent(this, MainActivity.class);
		// CLEAR_TOP removes any activities above the existing MainActivity, so the restart lands
		// back on the main screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);	//清除其上的Activity
		startActivity(intent);
	}
	
	
	//初始化UI
	@Override
	protected void initView() {
		this.setButtonImage(R.id.homeRadio, R.attr.custom_theme_homeimg, R.drawable.tab_index);
		this.setButtonImage(R.id.personageRadio, R.attr.custom_theme_personageimg, R.drawable.tab_g);
		this.setButtonImage(R.id.reportRadio, R.attr.custom_theme_messageimg, R.drawable.tab_xxfb);
		this.showFragment(0);
		RadioGroup radioGroup=this.findViewById(R.id.radioGroup1);
		//碎片点击切换fragment
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.homeRadio:
					 MainActivity.this.showFragment(1);		
					break;
				case R.id.personageRadio:
					 MainActivity.this.showFragment(2);
					break;
				case R.id.reportRadio:
					 MainActivity.this.showFragment(0);
					break;
				default:
					break;
				}
			}
		});
	}
	
	
	
	//绑定样式
	@SuppressLint("NewApi")
	protected void setButtonImage(int radioButton, int attr, int unselected) {
		RadioButton button = this.findViewById(radioButton);
		TypedValue value = new TypedValue();
		// The checked image comes from a theme attribute, so it changes with the theme; the
		// unchecked one is a fixed drawable.
		this.getTheme().resolveAttribute(attr, value, true);
		Drawable drawableOn = this.getResources().getDrawable(value.resourceId);	
		Drawable drawableOff = this.getResources().getDrawable(unselected);
		StateListDrawable selector = new StateListDrawable();
		selector.addState(new int[] { android.R.attr.state_checked },
				drawableOn);
		selector.addState(new int[] { -android.R.attr.state_checked },
				drawableOff);
		// The selector goes in the top compound position, above the button text.
		button.setCompoundDrawablesWithIntrinsicBounds(null, selector, null,
				null);
	}

	
	
	//UI
	@Override
	protected void init() {
		this.setContentView(R.layout.activity_main);
	}

	//连按2次退出
	@Override
	public void onBackPressed() {
		
		// Same two-press rule as login: a second Back within 2000 ms of the hint finishes the
		// activity.
		if (System.currentTimeMillis() - exit > 2000) {
			Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
			exit = System.currentTimeMillis();
		} else {
			finish();
		}
	}

}
