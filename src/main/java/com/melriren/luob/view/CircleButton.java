/*
 * An ImageView drawn over a filled circle, with a ring of the same color at half its alpha while
 * pressed. The color and ring width come from the cb_color and cb_pressedRingWidth attributes,
 * which default to black and 4dp.
 */
package com.melriren.luob.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.melriren.luob.R;

/**
 * 圆形按钮，按下时外圈显示半透明光环
 */
public class CircleButton extends ImageView {
	private Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int pressedRingWidth;

	public CircleButton(Context context) {
		this(context, null);
	}

	public CircleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFocusable(true);
		setClickable(true);
		// Converts 4dp to pixels; for example, at density 2 this gives 8px.
		int defRing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
				getResources().getDisplayMetrics());
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleButton);
		int color = a.getColor(R.styleable.CircleButton_cb_color, Color.BLACK);
		pressedRingWidth = a.getDimensionPixelSize(R.styleable.CircleButton_cb_pressedRingWidth, defRing);
		// recycle hands the TypedArray back once both values have been read.
		a.recycle();
		circlePaint.setStyle(Paint.Style.FILL);
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(pressedRingWidth);
		setColor(color);
	}

	public void setColor(int color) {
		circlePaint.setColor(color);
		//光环为半透明的同一颜色
		ringPaint.setColor(color);
		// Halves the color's own alpha; for example, an opaque color with alpha 255 gives the ring
		// alpha 127.
		ringPaint.setAlpha(Color.alpha(color) / 2);
		invalidate();
	}

	@Override
	public void setPressed(boolean pressed) {
		super.setPressed(pressed);
		// Redraws on each change of the pressed state so the ring appears and disappears.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		float outer = Math.min(cx, cy);
		if (isPressed()) {
			// A stroke is centered on its radius, so a radius of outer minus half the width keeps
			// the ring inside the view. For example, in a 100x80 view outer is 40 and a width of 8
			// gives radius 36, so the ring spans 32 to 40.
			canvas.drawCircle(cx, cy, outer - pressedRingWidth / 2f, ringPaint);
		}
		// The fill stops where the ring begins (radius 32 in that example) and is drawn whether or
		// not the button is pressed; super.onDraw then paints the image on top.
		canvas.drawCircle(cx, cy, outer - pressedRingWidth, circlePaint);
		super.onDraw(canvas);
	}
}
