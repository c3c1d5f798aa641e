/*
 * An ImageView that clips its drawing to the largest circle centered in the view, so a square
 * image shows as a disc.
 */
package com.melriren.luob.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像
 */
public class CircularImage extends ImageView {
	private Path mPath = new Path();

	public CircularImage(Context context) {
		super(context);
	}

	public CircularImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// 按居中的圆裁剪后再画图
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		// The path field is reused on every draw, so reset clears the previous circle first.
		mPath.reset();
		mPath.addCircle(cx, cy, Math.min(cx, cy), Path.Direction.CW);
		canvas.clipPath(mPath);
		super.onDraw(canvas);
	}
}
