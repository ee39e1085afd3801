package i.runlibrary.app;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/** Stand-in for the page runtime's parsed JSON text. */
public class zf$json {
	/** The whole value, null when the text is not JSON. */
	public Object json;

	public zf$json(String s){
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
