/*
 * Lists the rows passed in the launching intent's "data" extra through JyxxAdapter. The title
 * comes from the "title" extra; the right title button is hidden and the left one finishes the
 * activity.
 */
package com.example.residentportal.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.example.residentportal.R;
import com.example.residentportal.adapter.JyxxAdapter;
import com.example.residentportal.base.BaseActivity;

import java.util.List;
import java.util.Map;

public class JyxxActivity extends BaseActivity {
	private ListView listview;

	@Override
	protected void initTitle() {
		super.initTitle();
		Bundle bundle = this.getIntent().getExtras();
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
		this.setContentView(R.layout.activity_home_jymk_jyxx);
		listview = this.findViewById(R.id.listView1);
		// A transparent selector removes the pressed highlight from list rows.
		listview.setSelector(new ColorDrawable(Color.TRANSPARENT));
		Bundle bundle = this.getIntent().getExtras();
		// The caller must put a List<Map<String,String>> under "data"; the cast is unchecked.
		@SuppressWarnings("unchecked")
		List<Map<String, String>> data = (List<Map<String, String>>) bundle
				.getSerializable("data");
		listview.setAdapter(new JyxxAdapter(listview.getContext(), data));
	}

}
