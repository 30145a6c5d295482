/*
 * Robolectric tests, using native graphics so that bitmaps hold real pixels, that feed the editor
 * a photo and check what comes out. A solid blue 200x150 PNG in a temporary folder is offered both
 * as a file Uri and through a content provider registered under the media authority. The
 * provider's static flags let a test make a query return no cursor, or a row with no DATA column.
 * The tests judge the shown photo by its centre pixel, pick through the chooser result, save and
 * share the capture under ShairiPhotos, and recreate the activity to check what state is kept.
 */
package com.ralmelix.textonphotos.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Photo in, picture out: open, pick, save, share and keep state. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTest {

	/**
	 * The Uri that a pick hands back. MediaStoreProvider ignores the id and always serves the one
	 * photo.
	 */
	private static final Uri PICKED = Uri.parse("content://media/external/images/media/7");

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private File photo;
	private Uri photoUri;

	/** The device's media store: one photo, found by its content Uri. */
	public static class MediaStoreProvider extends ContentProvider {
		/**
		 * These fields are static, so the test and the provider instance that Robolectric creates
		 * share them; setUp resets all of them before each test.
		 */
		static File photo;
		/**
		 * The projection of the latest query, or null if there has been none since setUp; it tells
		 * a test whether the editor asked for a path, and for which columns.
		 */
		static String[] asked;
		/**
		 * noCursor makes query return null; noPath returns a row with only an _ID column, so a
		 * lookup of DATA finds no column.
		 */
		static boolean noCursor, noPath;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The projection is recorded before the noCursor check, so a query that gets no cursor
			// is still seen.
			asked = projection;
			if (noCursor) {
				return null;
			}
			// With noPath the single column is _ID holding 7; otherwise it is DATA holding the
			// temporary file's path.
			MatrixCursor cursor = new MatrixCursor(new String[] {noPath ? MediaStore.Images.Media._ID : MediaStore.Images.Media.DATA});
			cursor.addRow(new Object[] {noPath ? 7 : photo.getPath()});
			return cursor;
		}

		@Override
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
			// The bytes always come from the same file, whatever the query returned, so the photo
			// can still show when no path is found.
			return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
		}

		@Override
		public String getType(Uri uri) {
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// Writes do nothing: insert gives no Uri, and delete and update report zero rows.
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Before
	public void setUp() throws Exception {
		Editor.resetGlide();
		photo = folder.newFile("photo.png");
		// Solid blue, so any pixel of the shown bitmap tells whether this photo got through.
		photoUri = Editor.photo(photo, 200, 150, Color.BLUE);
		MediaStoreProvider.photo = photo;
		MediaStoreProvider.asked = null;
		MediaStoreProvider.noCursor = MediaStoreProvider.noPath = false;
		Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
	}

	private static void assertShows(PageTwoActivity editor, int color) throws Exception {
		Bitmap shown = Editor.waitForPhoto(editor.personi).getBitmap();
		// waitForPhoto returns null after about 200 tries of 20 ms each, so getBitmap then throws
		// and the test fails.
		assertEquals(color, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
	}

	@Test
	public void givenPhotoShowsWithAndWithoutPath() throws Exception {
		// Launched once with a path extra and once with only the Uri; Glide is reset in between,
		// so the second launch decodes the photo again.
		assertShows(Editor.launch(new Intent().putExtra("uri", photoUri).putExtra("path", photo.getPath())).get(), Color.BLUE);
		Editor.resetGlide();
		assertShows(Editor.launch(new Intent().putExtra("uri", photoUri)).get(), Color.BLUE);
	}

	private static void pick(PageTwoActivity editor, int result) {
		editor.findViewById(R.id.gallery_btn).performClick();
		ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_CHOOSER, asked.intent.getAction());
		Intent get = asked.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
		assertEquals("image/*", get.getType());
		// The result is delivered against the intent the editor started, so the editor's
		// onActivityResult receives its own request code.
		shadowOf(editor).receiveResult(asked.intent, result, new Intent().setData(PICKED));
	}

	@Test
	public void pickedPhotoShowsAndACancelledPickChangesNothing() throws Exception {
		PageTwoActivity editor = Editor.launch(null).get();
		pick(editor, Activity.RESULT_CANCELED);
		// A cancelled pick shows no drawable and makes no query.
		assertNull(editor.personi.getDrawable());
		assertNull(MediaStoreProvider.asked);

		pick(editor, Activity.RESULT_OK);
		// An accepted pick queries the provider with the DATA column only.
		assertArrayEquals(new String[] {MediaStore.Images.Media.DATA}, MediaStoreProvider.asked);
		assertShows(editor, Color.BLUE);
	}

	@Test
	public void photoFromAProviderWithNoCursorOrNoPathStillShows() throws Exception {
		PageTwoActivity editor = Editor.launch(null).get();
		// No cursor first, then a cursor without DATA; in both cases the photo must still show.
		MediaStoreProvider.noCursor = true;
		pick(editor, Activity.RESULT_OK);
		assertShows(editor, Color.BLUE);
		MediaStoreProvider.noCursor = false;
		MediaStoreProvider.noPath = true;
		pick(editor, Activity.RESULT_OK);
		assertShows(editor, Color.BLUE);
	}

	private static File shairiPhotos() {
		return new File(Environment.getExternalStorageDirectory(), "ShairiPhotos");
	}

	@Test
	public void saveWritesTheCaptureOnYesAndNothingOnCancel() throws Exception {
		PageTwoActivity editor = Editor.launch(new Intent().putExtra("uri", photoUri)).get();
		assertShows(editor, Color.BLUE);
		TextTest.write(editor, "محفوظ");

		editor.findViewById(R.id.save).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// After Cancel the folder is either absent or empty.
		assertFalse(shairiPhotos().exists() && shairiPhotos().list().length > 0);

		editor.findViewById(R.id.save).performClick();
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Save drawing to device Gallery?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		File[] saved = shairiPhotos().listFiles();
		assertEquals(1, saved.length);
		// For example Shairi_123.png: the fixed prefix, digits only, then .png.
		assertTrue(saved[0].getName().matches("Shairi_\\d+\\.png"));
		Bitmap capture = BitmapFactory.decodeFile(saved[0].getPath());
		// The capture has exactly the size of layBg.
		assertEquals(editor.layBg.getWidth(), capture.getWidth());
		assertEquals(editor.layBg.getHeight(), capture.getHeight());
		// A pixel 5 px in from the bottom-right corner, away from the text, should be mostly blue;
		// the limits of blue above 200 and red below 60 leave room for blending.
		int corner = capture.getPixel(capture.getWidth() - 5, capture.getHeight() - 5);
		assertTrue(Color.blue(corner) > 200 && Color.red(corner) < 60);
		assertEquals("Post save into Gallery", ShadowToast.getTextOfLatestToast());
		// After a save, add_frame is expected to be disabled.
		assertFalse(editor.findViewById(R.id.add_frame).isEnabled());
	}

	@Test
	public void shareWritesMyPostAndSendsIt() throws Exception {
		PageTwoActivity editor = Editor.launch(new Intent().putExtra("uri", photoUri)).get();
		assertShows(editor, Color.BLUE);
		editor.findViewById(R.id.share_post).performClick();
		// Sharing writes to the fixed name myPost.png in the same folder.
		File post = new File(shairiPhotos(), "myPost.png");
		assertNotNull(BitmapFactory.decodeFile(post.getPath()));
		Intent sent = shadowOf(editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("image/*", sent.getType());
		// The sent stream is the file Uri of that same file.
		assertEquals(Uri.fromFile(post), sent.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void recreatedEditorKeepsTextSizePresetAndPhoto() throws Exception {
		ActivityController<PageTwoActivity> controller = Editor.launch(null);
		PageTwoActivity editor = controller.get();
		pick(editor, Activity.RESULT_OK);
		// write returns the current clipart, and its text size is set to 35 before recreation.
		TextTest.write(editor, "یاد").sb.setProgress(35);
		// Three presses should leave counter at 3.
		for (int press = 0; press < 3; press++) {
			editor.findViewById(R.id.presets).performClick();
		}

		// recreate replaces the activity with a new instance, so text, size, preset and photo must
		// come through the saved state.
		editor = controller.recreate().get();
		assertEquals("یاد", editor.clipartTxt.userText.getText().toString());
		assertEquals(editor.layBg, editor.clipartTxt.getParent());
		assertEquals(35, editor.clipartTxt.txtsize);
		assertEquals("35", editor.clipartTxt.seekbarVal.getText().toString());
		assertEquals(3, editor.counter);
		// #0000A0 is the text colour that preset 3 is expected to give.
		assertEquals(Color.parseColor("#0000A0"), editor.clipartTxt.userText.getCurrentTextColor());
		assertShows(editor, Color.BLUE);
	}
}
