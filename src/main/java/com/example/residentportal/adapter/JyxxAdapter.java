/*
 * Binds a list of string maps to list rows. Each row is a MyListView inflated from item_jyxx and
 * filled from the entry's "title" and "time" values. Recycled rows are reused, which is why every
 * bind sets both fields again.
 */
package com.example.residentportal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.residentportal.R;
import com.example.residentportal.customView.MyListView;

import java.util.List;
import java.util.Map;

//就业信息列表适配器
public class JyxxAdapter extends BaseAdapter {
	private Context context;
	private List<Map<String, String>> data;

	public JyxxAdapter(Context context, List<Map<String, String>> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order rather than row content.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast requires item_jyxx's root element to be a MyListView. Recycled views come back
		// from the same list, so they have the same type.
		MyListView row = convertView == null
				? (MyListView) LayoutInflater.from(context).inflate(R.layout.item_jyxx, parent, false)
				: (MyListView) convertView;
		// A map without a "title" or "time" key yields null for that field.
		row.setTitle(data.get(position).get("title"));
		row.setTime(data.get(position).get("time"));
		return row;
	}
}
