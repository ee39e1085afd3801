/*
 * Checks list rows that sj.tjxm builds: it inflates a layout, shows the map's positive keys as
 * text, keeps the map as the row's tag and binds the class named like the layout. The tests host
 * the rows, tap them and follow the page each tap starts with dakai, while yanse tells the emoji
 * images apart by their centre pixel.
 */
package com.un.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import i.app.iActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RowsTest {
	/** The page that the next started intent opens, given it is of class ym. */
	private static Activity dakai(Activity a, Class<? extends Activity> ym) {
		// getNextStartedActivity removes the intent it returns, so each call checks the next
		// started page in order.
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(ym.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(ym, i).setup().get();
	}

	/** The colour in the middle of d drawn 40 pixels square. */
	private static int yanse(Drawable d) {
		// NATIVE graphics mode makes this draw real pixels, and the centre pixel (20, 20) stays
		// clear of the edges.
		Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		d.setBounds(0, 0, 40, 40);
		d.draw(new Canvas(b));
		return b.getPixel(20, 20);
	}

	@Test
	public void scaleOpensAndHostsAQxxrRow() {
		iActivity a = Robolectric.setupActivity(scale.class);
		ViewGroup lb = (ViewGroup) a.findViewById(android.R.id.content);
		// tjxm returns the inflated root, so this checks the qxxr row's root id and that its row
		// class was found and bound.
		assertEquals(R.id.xxbj6, a.sj.tjxm(lb, R.layout.qxxr, new HashMap<>()).getId());
	}

	@Test
	public void tappingZhaorensRowOpensThatUsersProfile() {
		Activity a = Robolectric.setupActivity(zhaoren.class);
		((TextView) a.findViewById(R.id.wb1)).setText("alice");
		a.findViewById(R.id.zhaoren_v).performClick();
		// The tap copies the row's wb1 text into index.user, which the profile page then shows in
		// its own wb1.
		assertEquals("alice", index.user);
		assertEquals("alice", ((TextView) dakai(a, chakanziliao.class).findViewById(R.id.wb1)).getText().toString());
	}

	@Test
	public void tappingAnEmojiPutsItsTokenAtTheCaret() {
		Activity a = Robolectric.setupActivity(tzxq.class);
		ViewGroup lb = a.findViewById(R.id.lb1);
		assertEquals(a.getResources().getStringArray(R.array.emio).length, lb.getChildCount());
		assertEquals(Color.rgb(244, 67, 54), yanse(((ImageView) lb.getChildAt(1).findViewById(R.id.tx1)).getDrawable()));
		EditText edit = tzxq.edit;
		edit.setText("ab");
		// With the caret at 1, the six-character token #[e1]# goes between a and b, the caret
		// moves to 1 + 6 = 7 and the image span covers 1 to 7.
		edit.setSelection(1);
		lb.getChildAt(0).performClick();
		assertEquals("a#[e1]#b", edit.getText().toString());
		assertEquals(7, edit.getSelectionStart());
		ImageSpan[] bq = edit.getText().getSpans(0, 8, ImageSpan.class);
		assertEquals(1, bq.length);
		assertEquals(1, edit.getText().getSpanStart(bq[0]));
		assertEquals(7, edit.getText().getSpanEnd(bq[0]));
		// The caret sits at 7, the first span's end, and that span is exclusive at both ends, so
		// it does not grow over #[e2]# and two spans remain.
		lb.getChildAt(1).performClick();
		assertEquals("a#[e1]##[e2]#b", edit.getText().toString());
		assertEquals(2, edit.getText().getSpans(0, 14, ImageSpan.class).length);
	}

	/**
	 * Keys -1 and -99 carry the hidden tuid and thread id, and -33 to -36 carry the four image
	 * paths, which are resolved against the working directory.
	 */
	private static View hang(iActivity a, ViewGroup lb, String wb1, String wb4, String wb12, Object tuid, int tid) throws Exception {
		Map<Integer, Object> xm = new HashMap<>();
		xm.put(R.id.wb1, wb1);
		xm.put(R.id.wb4, wb4);
		xm.put(R.id.wb12, wb12);
		xm.put(-1, tuid);
		xm.put(-99, tid);
		String[] tp = {"e1", "e2", "e3", "e2"};
		for (int i = 0; i < 4; i++) {
			xm.put(-33 - i, new File("src/main/res/mipmap/" + tp[i] + ".png").getAbsolutePath());
		}
		return a.sj.tjxm(lb, R.layout.rmlist, xm);
	}

	@Test
	public void hotPostRowsShowTheirColumnsAndOpenThePostOrTheAuthor() throws Exception {
		iActivity a = Robolectric.setupActivity(scale.class);
		ViewGroup lb = (ViewGroup) a.findViewById(android.R.id.content);
		View r1 = hang(a, lb, "alice", "hi #[e1]# and #[e2]#", "", "1", 42);
		View r2 = hang(a, lb, "bob", "plain", "quote", "", 43);
		View r3 = hang(a, lb, "carol", "x #[e9]#", "y", null, 44);
		// Only r1, whose tuid is "1", shows xxbj7, because "" and null both hide it; kp8 shows
		// only for r2, whose wb12 is not empty.
		assertEquals(View.VISIBLE, r1.findViewById(R.id.xxbj7).getVisibility());
		assertEquals(View.GONE, r2.findViewById(R.id.xxbj7).getVisibility());
		assertEquals(View.GONE, r3.findViewById(R.id.xxbj7).getVisibility());
		assertEquals(View.GONE, r1.findViewById(R.id.kp8).getVisibility());
		assertEquals(View.VISIBLE, r2.findViewById(R.id.kp8).getVisibility());

		Spanned wb4 = (Spanned) ((TextView) r1.findViewById(R.id.wb4)).getText();
		ImageSpan[] bq = wb4.getSpans(0, wb4.length(), ImageSpan.class);
		assertEquals(2, bq.length);
		// "hi " is three characters, so the first token starts at 3; the second image's bitmap is
		// 55 pixels square.
		assertEquals(3, wb4.getSpanStart(bq[0]));
		assertEquals(55, ((BitmapDrawable) bq[1].getDrawable()).getBitmap().getWidth());
		assertEquals(55, ((BitmapDrawable) bq[1].getDrawable()).getBitmap().getHeight());
		assertFalse(((TextView) r2.findViewById(R.id.wb4)).getText() instanceof Spanned);
		// The unknown token #[e9]# stays as plain text in a Spanned that has no image, while r2's
		// text has no tokens and is not Spanned at all.
		Spanned wb4r3 = (Spanned) ((TextView) r3.findViewById(R.id.wb4)).getText();
		assertEquals("x #[e9]#", wb4r3.toString());
		assertEquals(0, wb4r3.getSpans(0, wb4r3.length(), ImageSpan.class).length);

		int[] tx = {R.id.tx1, R.id.tx2, R.id.tx3, R.id.tx4};
		// The images are not all set at once, so dd runs the UI thread until all four are.
		Luntan.dd(() -> java.util.Arrays.stream(tx).allMatch(id -> ((ImageView) r1.findViewById(id)).getDrawable() != null));
		// The expected colours follow tp's order e1, e2, e3, e2, so the second and fourth are the
		// same.
		int[] yanse = {Color.rgb(255, 193, 7), Color.rgb(244, 67, 54), Color.rgb(76, 175, 80), Color.rgb(244, 67, 54)};
		for (int i = 0; i < 4; i++)
			assertEquals(yanse[i], yanse(((ImageView) r1.findViewById(tx[i])).getDrawable()));

		r1.performClick();
		// Tapping the row copies its hidden -99 value into index.tid and opens the post page.
		assertEquals(42, index.tid);
		dakai(a, tzxq.class);
		r2.findViewById(R.id.xxbj3).performClick();
		assertEquals("bob", index.user);
		assertEquals("bob", ((TextView) dakai(a, chakanziliao.class).findViewById(R.id.wb1)).getText().toString());
	}
}
