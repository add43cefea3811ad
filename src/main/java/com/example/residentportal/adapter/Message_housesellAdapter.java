/*
 * Supplies one square, center-cropped ImageView per bitmap to a grid. The constructor keeps the
 * given list itself, so entries the owner adds or removes show up once the grid is refreshed with
 * notifyDataSetChanged.
 */
package com.example.residentportal.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.List;

//二手房信息图片适配器
public class Message_housesellAdapter extends BaseAdapter {
	private Context context;
	private List<Bitmap> data;

	public Message_housesellAdapter(Context context, List<Bitmap> data, GridView gridView) {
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
		// 160 by 160 is in raw pixels, not density-independent units, so the cell's physical size
		// depends on screen density.
		imageView.setLayoutParams(new AbsListView.LayoutParams(160, 160));
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Size and scale type are set again on recycled views as well, so every cell looks the
		// same whether it was new or reused.
		imageView.setImageBitmap(data.get(position));
		return imageView;
	}
}
