package com.un.bbs;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;

/**
 * Emoji in the reply editor.
 */
public class Expression {
	/** Inserts token into edit at caret with bitmap shown over it, and puts the caret after it. */
	public void rt(Context context, String token, Bitmap bitmap, EditText edit, String text, int caret){
		SpannableString bq = new SpannableString(token);
		// SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed later at either edge out of the image span.
		bq.setSpan(new ImageSpan(context, bitmap), 0, token.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		edit.getText().insert(caret, bq);
		// Caret 1 with the six-character token "#[e1]#" leaves the caret at 7.
		edit.setSelection(caret + token.length());
	}
}
