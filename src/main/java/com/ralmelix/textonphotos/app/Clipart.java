package com.ralmelix.textonphotos.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A text piece on the photo: the outlined text, with a seek bar under it that sets the text size
 * in sp. The seek bar and its value show from creation until disableAll(). Dragging moves the
 * clipart over the photo; a tap without a drag is a click.
 */
public class Clipart extends RelativeLayout {

	StrokeTextView userText;
	TextView seekbarVal;
	SeekBar sb;
	View layGroup;
	int txtsize;
	private float downX, downY, startX, startY;
	private boolean dragging;

	public Clipart(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.clipart, this, true);
		layGroup = this;
		userText = (StrokeTextView) findViewById(R.id.userText);
		seekbarVal = (TextView) findViewById(R.id.seekbarVal);
		sb = (SeekBar) findViewById(R.id.sb);
		sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				userText.setTextSize(progress);
				seekbarVal.setText(String.valueOf(progress));
				txtsize = progress;
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		sb.setProgress(20);
	}

	public void disableAll() {
		sb.setVisibility(View.GONE);
		seekbarVal.setVisibility(View.GONE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getRawX();
			downY = event.getRawY();
			startX = getX();
			startY = getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = event.getRawX() - downX;
			float dy = event.getRawY() - downY;
			int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
			dragging = dragging || Math.abs(dx) > slop || Math.abs(dy) > slop;
			if (dragging) {
				setX(startX + dx);
				setY(startY + dy);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!dragging) {
				performClick();
			}
			break;
		}
		return true;
	}
}
