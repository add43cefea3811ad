/*
 * Shows the activity_message_husbandmansay layout under a title taken from the launching intent's
 * "title" extra, with the right title button hidden and the left one finishing the activity.
 */
package com.example.residentportal.activity;

import android.os.Bundle;
import android.view.View;

import com.example.residentportal.R;
import com.example.residentportal.base.BaseActivity;

//发布居民说消息activity
public class Ifn_HusbandmansayActivity extends BaseActivity {
	@Override
	protected void initTitle() {
		super.initTitle();
		Bundle bundle=this.getIntent().getExtras();
		this.setRightButtonVisible(View.GONE);
		this.setLeftButtonImageResource(R.drawable.back);
		this.setTopTitleText(bundle.getString("title"));
	}
	@Override
	protected void leftButtonOnClickListener() {
		this.finish();
	}
	@Override
	protected void init() {
		this.setContentView(R.layout.activity_message_husbandmansay);
		
	}
}
