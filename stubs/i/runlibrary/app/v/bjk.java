package i.runlibrary.app.v;

import android.widget.EditText;

/** Stand-in for the page runtime's edit box. */
public class bjk extends wb {
	public bjk(EditText st){
		super(st);
	}
}
