package com.ralmelix.textonphotos.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

/** Starts the editor the way the launcher does, and waits for the photos that Glide shows. */
final class Editor {

	private Editor() {
	}

	/** The manifest's MAIN/LAUNCHER activity, started with the given extras (or none). */
	static ActivityController<PageTwoActivity> launch(Intent extras) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		if (extras != null) {
			launch.putExtras(extras);
		}
		@SuppressWarnings("unchecked")
		Class<PageTwoActivity> activity = (Class<PageTwoActivity>) Class.forName(launch.getComponent().getClassName());
		return Robolectric.buildActivity(activity, launch).setup();
	}

	/** Runs the main looper until Glide has put a decoded photo in the view (or gives up). */
	static GlideBitmapDrawable waitForPhoto(ImageView view) throws InterruptedException {
		for (int i = 0; i < 200 && !(view.getDrawable() instanceof GlideBitmapDrawable); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		return view.getDrawable() instanceof GlideBitmapDrawable ? (GlideBitmapDrawable) view.getDrawable() : null;
	}

	/** Glide keeps one instance for the process; each test starts on a fresh one. */
	static void resetGlide() throws Exception {
		Method tearDown = Glide.class.getDeclaredMethod("tearDown");
		tearDown.setAccessible(true);
		tearDown.invoke(null);
	}

	/** A solid-colour PNG photo of the given size. */
	static Uri photo(File file, int width, int height, int color) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return Uri.fromFile(file);
	}
}
