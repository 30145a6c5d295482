/*
 * Robolectric tests that drive the editor's text tools the way a user does; each test launches a
 * fresh editor after a Glide reset. Screens started for a result, KeyboardMain and ShairiTabs, are
 * built as real activities from the intent the editor started, used, and their result handed back
 * to the editor through receiveResult. Small helpers count the Clipart children of layBg and send
 * raw touch events, so the tests can check dragging, taps, presets and the edit dialog.
 */
package com.ralmelix.textonphotos.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Text on the photo: write, shairi, presets, the edit dialog and the clipart. */
@RunWith(RobolectricTestRunner.class)
public class TextTest {

	/**
	 * A new editor for each test, set by launch().
	 */
	private PageTwoActivity editor;

	@Before
	public void launch() throws Exception {
		Editor.resetGlide();
		editor = Editor.launch(null).get();
	}

	/** Writes text through KeyboardMain, as a person does; returns the clipart that the editor shows. */
	static Clipart write(PageTwoActivity editor, String text) {
		ShadowActivity.IntentForResult asked = open(editor, R.id.edit_text, KeyboardMain.class);
		// The keyboard is built from the very intent the editor started, so any extras the editor
		// put in it reach the keyboard.
		KeyboardMain keyboard = Robolectric.buildActivity(KeyboardMain.class, asked.intent).setup().get();
		((EditText) keyboard.findViewById(R.id.typed)).setText(text);
		keyboard.findViewById(R.id.done).performClick();
		answer(editor, asked, keyboard);
		// Returns editor.clipartTxt, which the callers expect to be the clipart just made from
		// this text.
		return editor.clipartTxt;
	}

	private static ShadowActivity.IntentForResult open(PageTwoActivity editor, int button, Class<?> screen) {
		editor.findViewById(button).performClick();
		ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
		// The class names are compared because the intent names its target by component.
		assertEquals(screen.getName(), asked.intent.getComponent().getClassName());
		return asked;
	}

	private static void answer(PageTwoActivity editor, ShadowActivity.IntentForResult asked, Activity screen) {
		// The screen must already have called finish(); its result code and intent are passed back
		// unchanged, so a screen left with Back delivers RESULT_CANCELED with no data.
		assertTrue(screen.isFinishing());
		shadowOf(editor).receiveResult(asked.intent, shadowOf(screen).getResultCode(),
				shadowOf(screen).getResultIntent());
	}

	private int cliparts() {
		int count = 0;
		for (int i = 0; i < editor.layBg.getChildCount(); i++) {
			// Only Clipart children are counted; any other child of layBg is ignored.
			count += editor.layBg.getChildAt(i) instanceof Clipart ? 1 : 0;
		}
		return count;
	}

	@Test
	public void typedTextBecomesTheCurrentClipartAndBackingOutAddsNothing() {
		Clipart clipart = write(editor, "سلام");
		assertSame(editor.layBg, clipart.getParent());
		assertEquals("سلام", clipart.userText.getText().toString());
		// Typed text gets stroke width 8 and the jameelNaltaleq font from assets.
		assertEquals(8f, clipart.userText.getPaint().getStrokeWidth(), 0f);
		assertEquals(Typeface.createFromAsset(editor.getAssets(), "fonts/jameelNaltaleq.ttf"),
				clipart.userText.getTypeface());

		ShadowActivity.IntentForResult asked = open(editor, R.id.edit_text, KeyboardMain.class);
		KeyboardMain keyboard = Robolectric.buildActivity(KeyboardMain.class, asked.intent).setup().get();
		// Back out of the keyboard without pressing Done.
		keyboard.onBackPressed();
		answer(editor, asked, keyboard);
		// Still one clipart, and the same current one: a cancelled keyboard adds nothing.
		assertEquals(1, cliparts());
		assertSame(clipart, editor.clipartTxt);
	}

	@Test
	public void chosenShairiShowsWithLineBreaksAndPresetOne() {
		ShadowActivity.IntentForResult asked = open(editor, R.id.add_frame, ShairiTabs.class);
		ShairiTabs tabs = Robolectric.buildActivity(ShairiTabs.class, asked.intent).setup().get();
		ListView poems = (ListView) tabs.findViewById(R.id.shairi);
		// Item 1 is used; its text joins the poem's lines with "-", and the editor must turn each
		// "-" into a line break.
		String poem = poems.getItemAtPosition(1).toString();
		assertTrue(poem.contains("-"));
		poems.performItemClick(null, 1, 1);
		answer(editor, asked, tabs);

		assertEquals(poem.replace("-", "\n"), editor.clipartTxt.userText.getText().toString());
		// A chosen shairi gets preset one: colour #800000 and stroke width 18.
		assertEquals(Color.parseColor("#800000"), editor.clipartTxt.userText.getCurrentTextColor());
		assertEquals(18f, editor.clipartTxt.userText.getPaint().getStrokeWidth(), 0f);
	}

	@Test
	public void presetsCycleThroughTwentyTwoOnlyWhenTheCurrentClipartHasText() {
		int before = editor.clipartTxt.userText.getCurrentTextColor();
		// With no text yet, a press leaves counter at 0 and the colour as it was.
		editor.findViewById(R.id.presets).performClick();
		assertEquals(0, editor.counter);
		assertEquals(before, editor.clipartTxt.userText.getCurrentTextColor());

		StrokeTextView text = write(editor, "رنگ").userText;
		View presets = editor.findViewById(R.id.presets);
		presets.performClick();
		assertEquals(Color.parseColor("#800000"), text.getCurrentTextColor());
		// Presses 2 to 5 reach preset 5, which gives a GradientDrawable background and stroke
		// width 7.
		for (int press = 2; press <= 5; press++) {
			presets.performClick();
		}
		assertTrue(text.getBackground() instanceof GradientDrawable);
		assertEquals(7f, text.getPaint().getStrokeWidth(), 0f);
		for (int press = 6; press <= 22; press++) {
			presets.performClick();
		}
		// Press 22 wraps counter back to 0 with white text; press 23 starts over at preset 1, so
		// the cycle has 22 steps.
		assertEquals(0, editor.counter);
		assertEquals(Color.WHITE, text.getCurrentTextColor());
		presets.performClick();
		assertEquals(1, editor.counter);
		assertEquals(Color.parseColor("#800000"), text.getCurrentTextColor());
	}

	@Test
	public void editDialogOkPutsTextInTheCurrentClipartAndCancelChangesNothing() {
		for (String typed : new String[] {"پہلی", "دوسری"}) {
			editor.findViewById(R.id.personimg).performClick();
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			((EditText) dialog.findViewById(R.id.input)).setText(typed);
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(typed, editor.clipartTxt.userText.getText().toString());
			assertSame(editor.layBg, editor.clipartTxt.getParent());
			assertEquals(1, cliparts());
		}

		editor.findViewById(R.id.personimg).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.input)).setText("نہیں");
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals("دوسری", editor.clipartTxt.userText.getText().toString());
	}

	@Test
	public void clipartSizesDragsAndBecomesCurrentWhenTapped() {
		Clipart first = write(editor, "ایک");
		Clipart second = write(editor, "دو");
		assertEquals(View.VISIBLE, first.sb.getVisibility());

		second.sb.setProgress(35);
		assertEquals(35, second.txtsize);
		assertEquals("35", second.seekbarVal.getText().toString());
		// Progress 35 sets the size to 35 sp, so the pixel size is 35 times scaledDensity; at a
		// scaledDensity of 1.5 that is 52.5.
		assertEquals(35 * editor.getResources().getDisplayMetrics().scaledDensity,
				second.userText.getTextSize(), 0.01f);

		float x = second.getX(), y = second.getY();
		touch(second, MotionEvent.ACTION_DOWN, 10, 10);
		// The move is (50, 30) from the down point, beyond the touch slop, so the clipart moves by
		// exactly that much.
		touch(second, MotionEvent.ACTION_MOVE, 60, 40);
		touch(second, MotionEvent.ACTION_UP, 60, 40);
		assertEquals(x + 50, second.getX(), 0.01f);
		assertEquals(y + 30, second.getY(), 0.01f);
		// An up after a drag is not a click, so second stays current.
		assertSame(second, editor.clipartTxt);

		touch(first, MotionEvent.ACTION_DOWN, 5, 5);
		// Down and up at one point is a tap, which makes first current and hides the seek bar of
		// second.
		touch(first, MotionEvent.ACTION_UP, 5, 5);
		assertSame(first, editor.clipartTxt);
		assertEquals(View.GONE, second.sb.getVisibility());
		editor.findViewById(R.id.presets).performClick();
		// A preset press changes only the current clipart; second keeps white.
		assertEquals(Color.parseColor("#800000"), first.userText.getCurrentTextColor());
		assertEquals(Color.WHITE, second.userText.getCurrentTextColor());

		// A tap on framClick deselects, and the current clipart's seek bar and value hide.
		editor.findViewById(R.id.framClick).performClick();
		assertEquals(View.GONE, first.sb.getVisibility());
		assertEquals(View.GONE, first.seekbarVal.getVisibility());
	}

	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// The event has no offset applied, so getRawX and getRawY, which Clipart reads, return the
		// same x and y given here.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}
}
