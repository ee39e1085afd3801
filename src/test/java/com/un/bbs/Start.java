package com.un.bbs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: opens page -Dpage as Android's am start would, with -Duser signed in and the forum
 * stand-in running, prints what the page shows and writes target/PAGE.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends Luntan {
	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		String ym = System.getProperty("page", "tzxq");
		index.user = System.getProperty("user", "alice");
		yh(index.user);
		// The class name is the app's package plus ym, so an unknown page name fails in
		// Class.forName.
		Intent i = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.un.bbs." + ym);
		Activity a = Robolectric.buildActivity((Class<Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
		long t = System.currentTimeMillis() + 1000;
		// dd works here as a one-second timer that keeps the UI thread running, well inside its
		// five-second limit.
		dd(() -> System.currentTimeMillis() > t);
		System.out.println(ym + (a.isFinishing() ? " (closed)" : "") + ":");
		View d = a.getWindow().getDecorView();
		xs(d);
		Bitmap b = Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888);
		d.draw(new Canvas(b));
		// The path is relative to the working directory, and the target folder must already exist.
		try (FileOutputStream png = new FileOutputStream("target/" + ym + ".png")) {
			b.compress(Bitmap.CompressFormat.PNG, 100, png);
		}
	}

	/** Prints the texts and web addresses that v shows. */
	private static void xs(View v) {
		// A hidden view is skipped together with all its children.
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView) System.out.println("  " + ((TextView) v).getText());
		if (v instanceof WebView) System.out.println("  web: " + shadowOf((WebView) v).getLastLoadedUrl());
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) xs(((ViewGroup) v).getChildAt(i));
	}
}
