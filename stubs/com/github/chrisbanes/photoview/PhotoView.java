/*
 * Stand-in: PhotoView 2.x is not served, so this class carries its name and extends the served
 * PhotoView 1.2.4 (uk.co.senab.photoview), which does the zooming.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {
	public PhotoView(Context context, AttributeSet attr) {
		super(context, attr);
	}
}
