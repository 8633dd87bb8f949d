// Stand-in for the Umeng push SDK's UMessage (one push message, parsed from its JSON).
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads msg_id and extra from the top level, and title, text and img from the "body" object when
 * there is one, else from the top level. extra stays null when the message has none.
 */
public class UMessage {

    public String msg_id;
    public String title;
    public String text;
    public String img;
    public Map<String, String> extra;

    public UMessage(JSONObject json) throws JSONException {
        if (json == null) {
            throw new JSONException("no message");
        }
        msg_id = json.optString("msg_id", "");
        JSONObject body = json.optJSONObject("body");
        if (body == null) {
            body = json;
        }
        title = body.optString("title", "");
        text = body.optString("text", "");
        img = body.optString("img", "");
        JSONObject extraJson = json.optJSONObject("extra");
        if (extraJson != null) {
            extra = new HashMap<String, String>();
            Iterator<String> keys = extraJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extra.put(key, extraJson.optString(key, ""));
            }
        }
    }
}
