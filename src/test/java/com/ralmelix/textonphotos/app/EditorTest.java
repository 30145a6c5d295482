/*
 * Robolectric tests that start the editor through the launcher intent and check its floating
 * action menu, its banner and hideFab(). Each test resets Glide first, so no Glide state carries
 * over from an earlier test. The menu checks do not wait for animations to run: they read the
 * alpha that each action button's current animation ends at.
 */
package com.ralmelix.textonphotos.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Start, the action menu, hideFab() and the banner. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

	/**
	 * The six action buttons that the main button shows and hides together.
	 */
	private static final int[] ACTIONS = {R.id.edit_text, R.id.add_frame, R.id.presets, R.id.gallery_btn,
			R.id.save, R.id.share_post};

	@Before
	public void freshGlide() throws Exception {
		Editor.resetGlide();
	}

	@Test
	public void launcherOpensTheEditorAndTheBannerHidesWithNoAd() throws Exception {
		PageTwoActivity editor = Editor.launch(null).get();
		View fab = editor.findViewById(R.id.fab);
		assertTrue(fab instanceof FloatingActionButton);
		assertTrue(fab.getParent() instanceof CoordinatorLayout);
		for (int id : ACTIONS) {
			assertTrue(editor.findViewById(id) instanceof FloatingActionButton);
		}
		// No ad loads here, because AdView.loadAd reports a failed load to its listener, so the
		// banner is expected to be GONE.
		assertEquals(View.GONE, editor.findViewById(R.id.adviewad).getVisibility());
		ViewGroup content = (ViewGroup) editor.findViewById(android.R.id.content);
		// The first child of the content frame is the drawer's behind view: SimpleSideDrawer adds
		// it at index 0 and leaves it GONE.
		assertTrue(content.getChildAt(0) instanceof ListView);
		assertEquals(View.GONE, content.getChildAt(0).getVisibility());
	}

	@Test
	public void mainButtonOpensTheActionsAndClosingDeselectsEveryClipart() throws Exception {
		PageTwoActivity editor = Editor.launch(null).get();
		Clipart clipart = TextTest.write(editor, "پہلا");
		assertEquals(View.VISIBLE, clipart.sb.getVisibility());

		editor.findViewById(R.id.fab).performClick();
		for (int id : ACTIONS) {
			assertEquals(1f, endAlpha(editor.findViewById(id)), 0f);
		}
		// Opening the menu leaves the clipart selected; only closing it, below, hides the seek bar
		// and its value.
		assertEquals(View.VISIBLE, clipart.sb.getVisibility());

		editor.findViewById(R.id.fab).performClick();
		for (int id : ACTIONS) {
			assertEquals(0f, endAlpha(editor.findViewById(id)), 0f);
		}
		assertEquals(View.GONE, clipart.sb.getVisibility());
		assertEquals(View.GONE, clipart.seekbarVal.getVisibility());
	}

	@Test
	public void hideFabDetachesTheMainButtonAndHidesIt() throws Exception {
		PageTwoActivity editor = Editor.launch(null).get();
		View fab = editor.findViewById(R.id.fab);
		// Before hideFab the main button is anchored to framClick; afterwards the anchor is NO_ID
		// and the button is GONE.
		assertEquals(R.id.framClick, ((CoordinatorLayout.LayoutParams) fab.getLayoutParams()).getAnchorId());
		editor.hideFab();
		assertEquals(View.NO_ID, ((CoordinatorLayout.LayoutParams) fab.getLayoutParams()).getAnchorId());
		assertEquals(View.GONE, fab.getVisibility());
	}

	/** The alpha that the view's running animation ends at. */
	private static float endAlpha(View view) {
		Animation animation = view.getAnimation();
		Transformation end = new Transformation();
		// The first call fixes the animation's start at time 0, so the second call, 60 000 ms
		// later, reads the alpha at the animation's end.
		animation.getTransformation(0, end);
		animation.getTransformation(60_000, end);
		return end.getAlpha();
	}
}
