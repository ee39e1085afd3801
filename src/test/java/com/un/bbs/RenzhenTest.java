package com.un.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RenzhenTest extends Luntan {
	private static String wb(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheUsersVerificationAskedWithThePagesHeaders() throws Exception {
		yh("alice");
		Activity a = Robolectric.setupActivity(renzhen.class);
		dd(() -> wb(a, R.id.wb3).equals("我的认证：官方认证"));
		// lt.tou keeps only the last request's headers, so these are the headers of the page's
		// final fetch.
		assertTrue(lt.tou.getFirst("User-Agent").startsWith("jmbbs/5.0 (Linux; Android 10;"));
		assertEquals("XMLHttpRequest", lt.tou.getFirst("X-Requested-With"));
		yh("bob");
		Activity b = Robolectric.setupActivity(renzhen.class);
		dd(() -> wb(b, R.id.wb3).equals("我的认证：暂无认证"));
	}

	@Test
	public void submittingANameRecordsItAndCloses() throws Exception {
		yh("alice");
		Activity a = Robolectric.setupActivity(renzhen.class);
		((EditText) a.findViewById(R.id.bjk1)).setText("张三");
		a.findViewById(R.id.xxbj7).performClick();
		// This is read right after the click, before dd runs the UI thread, so the label still
		// shows the pending state.
		assertEquals("申请中……", wb(a, R.id.wb4));
		dd(a::isFinishing);
		assertEquals("申请已提交，请耐心等待审核", ShadowToast.getTextOfLatestToast());
		assertEquals("张三", lt.sq.get("alice"));
	}

	@Test
	public void anEmptyNameIsRefusedAndThePageStays() throws Exception {
		yh("alice");
		Activity a = Robolectric.setupActivity(renzhen.class);
		a.findViewById(R.id.xxbj7).performClick();
		dd(() -> "申请提交失败！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("提交申请", wb(a, R.id.wb4));
		assertFalse(a.isFinishing());
		assertTrue(lt.sq.isEmpty());
	}

	@Test
	public void tappingTheAvatarCloses() {
		Activity a = Robolectric.setupActivity(renzhen.class);
		a.findViewById(R.id.tx1).performClick();
		assertTrue(a.isFinishing());
	}
}
