package com.example.residentportal.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

//图片工具
public class BitmapUtils {
	// 按2的幂缩小解码，结果仍不小于所需宽高
	public static Bitmap decodeSampledBitmapFromFd(String path, int reqWidth, int reqHeight) {
		// The first decode only measures the file: it fills outWidth and outHeight without
		// allocating pixels.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int inSampleSize = 1;
		// The sample size doubles while halving once more still meets both requested sizes. For
		// example, with 1300x700 and a request of 300x300, a size of 2 gives 650x350, while 4
		// would give 175 in height, below 300. The result is 2.
		while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight)
			inSampleSize *= 2;
		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}
}
