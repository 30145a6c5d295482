/*
 * Draws text with an outline under it. onDraw strokes the text layout in the stroke colour first,
 * then puts back the fill style and the saved text colour, and lets TextView draw the fill on top.
 * setStrokeWidth goes straight onto the view's own TextPaint, so the width holds for every later
 * draw.
 */
package com.ralmelix.textonphotos.app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that draws an outline of the stroke colour and width around its text, under the
 * text itself.
 */
public class StrokeTextView extends TextView {

	private int strokeColor;

	public StrokeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setStrokeColor(int color) {
		strokeColor = color;
		invalidate();
	}

	public void setStrokeWidth(float width) {
		getPaint().setStrokeWidth(width);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		TextPaint paint = getPaint();
		int textColor = paint.getColor();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setColor(strokeColor);
		canvas.save();
		// TextView places its layout inside the compound and extended padding, so the canvas is
		// shifted by the same amounts to line the outline up with the fill.
		canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
		getLayout().draw(canvas);
		canvas.restore();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(textColor);
		super.onDraw(canvas);
	}
}
