package com.un.bbs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import luntan.fwq;

/** Runs the forum stand-in for each test, with main.url pointing at it. */
public abstract class Luntan {
	protected fwq lt;

	@Before
	public void qd() throws Exception {
		lt = new fwq();
		// This must be set before any page is created, since the pages fetch from main.url.
		main.url = lt.url();
	}

	@After
	public void tz() {
		// Stopping with no delay frees the port before the next test makes its own server.
		lt.fw.stop(0);
		// The proxy property is cleared so the network check does not close the pages of later
		// tests.
		System.clearProperty("http.proxyHost");
	}

	/** Writes the signed-in user to $user.txt. */
	static void yh(String user) throws Exception {
		Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "user.txt").toPath(), user.getBytes(StandardCharsets.UTF_8));
	}

	/** Runs the UI thread until ok holds, for five seconds at most. */
	static void dd(BooleanSupplier ok) throws InterruptedException {
		// 500 rounds of a 10 ms sleep give about five seconds, plus the time spent idling.
		for (int i = 0; i < 500 && !ok.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// Checking once more makes a wait that timed out fail the test.
		assertTrue(ok.getAsBoolean());
	}
}
