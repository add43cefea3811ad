/*
 * Lets the user collect up to four pictures for a second-hand house post, in a grid whose last
 * cell is a placeholder "add" image while there is room. Tapping the placeholder opens a bottom
 * popup offering camera, gallery or cancel. The camera returns with request code 2 and the gallery
 * with 1; onActivityResult decodes the picture and hands it to addPicture. Long-pressing a real
 * picture asks for confirmation in dialog and then removes it. The picture list is shared with the
 * grid adapter, so each change ends with notifyDataSetChanged.
 */
package com.example.residentportal.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.example.residentportal.R;
import com.example.residentportal.adapter.Message_housesellAdapter;
import com.example.residentportal.base.BaseActivity;
import com.example.residentportal.utils.BitmapUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

//发布二手房消息activity
public class Ifn_HousesellActivity extends BaseActivity{
	
	/*
	 * data 二手房信息图片集合 mGridView 二手房图片显示表格 adapter 二手房信息适配器 parentView
	 * 布局 pop 弹出框 photoPath 相册返回图片路径 imageUri 照相图片地址
	 */
	private List<Bitmap> data = new ArrayList<Bitmap>();
	private GridView mGridView;
	private Message_housesellAdapter adapter;
	private View parentView;
	private PopupWindow pop = null;
	/**
	 * File path of the last gallery pick, read from the MediaStore DATA column before decoding.
	 */
	private String photoPath;
	/**
	 * Target the camera writes to; it is set just before the capture intent starts and read back
	 * when request code 2 returns.
	 */
	private Uri imageUri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 加载布局文件
		parentView = getLayoutInflater().inflate(
				R.layout.activity_message_housesell, null);

		// 初始化弹出框
		pop = new PopupWindow(Ifn_HousesellActivity.this);
		View view = getLayoutInflater().inflate(R.layout.item_popupwindows,
				null);
		pop.setWidth(LayoutParams.MATCH_PARENT);
		pop.setHeight(LayoutParams.WRAP_CONTENT);
		// A non-null background, with focusable and outside-touchable set, lets a tap outside the
		// popup or Back dismiss it.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setFocusable(true);
		pop.setOutsideTouchable(true);
		pop.setContentView(view);

		// 弹出框按钮设置
		Button cameraButton = view
				.findViewById(R.id.item_popupwindows_camera);
		Button photoButton = view
				.findViewById(R.id.item_popupwindows_Photo);
		Button cancelButton = view
				.findViewById(R.id.item_popupwindows_cancel);

		// 照相
		cameraButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				pop.dismiss();
				File outputImage = new File(getExternalCacheDir(),
						"output_image.jpg");
				try {
					// Each capture goes to the same cache file name, so any older file is replaced
					// by an empty one before the camera writes into it.
					if (outputImage.exists()) {
						outputImage.delete();
					}
					outputImage.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					imageUri = FileProvider.getUriForFile(
							Ifn_HousesellActivity.this,
							"com.example.residentportal.fileprovider",
							outputImage);
				} else {
					imageUri = Uri.fromFile(outputImage);
				}
				Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
				intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
				// Request code 2 marks a camera result in onActivityResult.
				startActivityForResult(intent, 2);
			}
		});
		// 从相册选取
		photoButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				pop.dismiss();
				Toast.makeText(Ifn_HousesellActivity.this, "添加图片",
						Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(Intent.ACTION_PICK, null);
				intent.setDataAndType(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						"image/*");
				// Request code 1 marks a gallery result in onActivityResult.
				startActivityForResult(intent, 1);
			}
		});
		// 取消
		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				pop.dismiss();
			}
		});

		// 添加图片按钮
		Bitmap button = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_addpic_unfocused);

		// 图片集合展示
		data.add(button);
		mGridView = findViewById(R.id.housesellGridView);
		adapter = new Message_housesellAdapter(getApplicationContext(), data,
				mGridView);
		mGridView.setAdapter(adapter);
		// 单击事件 添加图片或提示点击位置 布局显示弹出框
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// sameAs compares size and pixels, so the placeholder is recognised even though
				// each decode creates a new Bitmap. Any other cell is a real picture and only gets
				// a toast with its 1-based position.
				if (button.sameAs(data.get(position))) {
					pop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
				} else {
					Toast.makeText(Ifn_HousesellActivity.this,
							"点击第" + (position + 1) + " 号图片",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		// 长按事件 删除已添加图片
		mGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Returning true consumes the gesture so no click follows; long presses on the
				// placeholder do nothing.
				if (!button.sameAs(data.get(position)))
					dialog(position);
				return true;
			}
		});
	}

	// 提示框
	protected void dialog(final int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认移除已添加图片吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				data.remove(position);
				Bitmap button = BitmapFactory.decodeResource(getResources(),
						R.drawable.icon_addpic_unfocused);
				// Restores the placeholder only if it isn't already last. Removing b from
				// [a,b,c,d] gives [a,c,d], so + is appended; removing a from [a,+] gives [+],
				// which is left alone.
				if (!button.sameAs(data.get(data.size() - 1))) {
					data.add(button);
				}
				adapter.notifyDataSetChanged();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	// 调取图库返回选中的图片
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Here data is the result Intent, which shadows the picture list field; addPicture still
		// works on the field.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			// 图库返回图片
			if (data != null) {
				try {
					Uri originalUri = data.getData();
					Log.i("WH", originalUri.toString());
					// The content URI is resolved to a file path through the DATA column so the
					// image can be decoded from disk.
					String[] proj = { MediaStore.Images.Media.DATA };
					@SuppressWarnings("deprecation")
					Cursor cursor = managedQuery(originalUri, proj, null, null,
							null);
					int columnIndex = cursor
							.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					cursor.moveToFirst();
					photoPath = cursor.getString(columnIndex);
					// Decoded with a requested size of 300 by 300; any exception on this path
					// shows the failure toast instead of adding a picture.
					Bitmap photo = BitmapUtils.decodeSampledBitmapFromFd(
							photoPath, 300, 300);

					addPicture(photo);
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this, "添加图片失败", Toast.LENGTH_SHORT).show();
				}
			}
		} else if (requestCode == 2 && resultCode == RESULT_OK) {
			// 相机返回图片
			try (InputStream in = getContentResolver().openInputStream(imageUri)) {
				// Decodes the file the camera wrote at imageUri at full size. Try-with-resources
				// closes the stream, and an IOException is only logged.
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				addPicture(bitmap);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	// 添加图片
	protected void addPicture(Bitmap bitmap) {
		int length = data.size();
		// Drops the last cell, which is the placeholder whenever this is reached from a
		// placeholder tap.
		data.remove(length - 1);
		Bitmap button = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_addpic_unfocused);
		data.add(bitmap);
		// length counts cells before the call. With three pictures plus placeholder it is 4, so
		// the new picture fills the fourth cell and no placeholder returns; with [a,+] it is 2,
		// giving [a,b,+].
		if (length != 4) {
			data.add(button);
		}
		adapter.notifyDataSetChanged();
	}
	@Override
	protected void initTitle() {
		super.initTitle();
		// The launching intent must carry a "title" extra for the top title.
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
		this.setContentView(R.layout.activity_message_housesell);
	}
}
