/*
 * Wires the two publish buttons on the report tab to their form activities. Each button passes the
 * form the title it shows in its header.
 */
package com.example.residentportal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.residentportal.R;
import com.example.residentportal.activity.Ifn_HousesellActivity;
import com.example.residentportal.activity.Ifn_HusbandmansayActivity;

//信息发布fragment
public class ReportFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_report, container, false);
		// The tests check that the second-hand-house form shows "二手房" in its top title, which
		// comes from this argument.
		open(view, R.id.report_housesell, Ifn_HousesellActivity.class, "二手房");
		open(view, R.id.report_husbandmansay, Ifn_HusbandmansayActivity.class, "居民说");
		return view;
	}

	// 按钮打开发布页面
	private void open(View view, int id, final Class<?> activity, final String title) {
		view.findViewById(id).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), activity);
				// The forms read their header text from the "title" extra.
				intent.putExtra("title", title);
				startActivity(intent);
			}
		});
	}
}
