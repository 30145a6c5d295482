package com.ralmelix.textonphotos.app;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: does the host's part and no more. It launches the manifest's launcher activity,
 * with -Dphoto=FILE as extra "uri" when given, and writes what the screen shows to
 * target/screen.png. Run it with: mvn -q test -Dtest=LaunchEditor [-Dphoto=FILE]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchEditor {

	@Test
	public void launch() throws Exception {
		Editor.resetGlide();
		String photo = System.getProperty("photo");
		Intent extras = new Intent();
		if (photo != null && !photo.isEmpty()) {
			extras.putExtra("uri", Uri.fromFile(new File(photo).getAbsoluteFile()));
		}
		PageTwoActivity editor = Editor.launch(extras).get();
		if (extras.hasExtra("uri")) {
			Editor.waitForPhoto(editor.personi);
		}
		View screen = editor.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		File out = new File("target/screen.png");
		try (FileOutputStream stream = new FileOutputStream(out)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		assertTrue(out.length() > 0);
	}
}
