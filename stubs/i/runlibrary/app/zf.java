package i.runlibrary.app;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/** Stand-in for the page runtime's text tools. */
public class zf {
	/** The text between ks and js in s (js null: to the end), null when either is missing. */
	public String qc(String s, String ks, String js){
		int a = s.indexOf(ks);
		if (a < 0) return null;
		a += ks.length();
		int b = js == null ? s.length() : s.indexOf(js, a);
		return b < 0 ? null : s.substring(a, b);
	}

	/** a and b equal as text; null equals only null. */
	public boolean dy(Object a, Object b){
		return a == null || b == null ? a == b : a.toString().equals(b.toString());
	}

	public boolean cz(String s, String bf){
		return s != null && s.contains(bf);
	}

	public json json(String s){
		return new json(s);
	}

	/** Stand-in for the page runtime's parsed JSON text. */
	public static class json {
		/** The whole value, null when the text is not JSON. */
		public Object json;

		public json(String s){
			try {
				json = new JSONTokener(s).nextValue();
			} catch (JSONException e) {
			}
		}

		/** The value under k in the object jd, null when jd is not an object. */
		public Object hq(Object jd, String k){
			return jd instanceof JSONObject ? ((JSONObject) jd).opt(k) : null;
		}
	}
}
