/*
 * Maps a JSONObject to a result chosen by style. Style 0 returns the object itself, style 1 parses
 * an Attachment, and any other style parses a message with MessageParser. INSTANCE_ONE uses style
 * 1 and INSTANCE_TWO uses style 2.
 */
package app.message;

import org.json.JSONObject;

import r9.ContextUtils;

public final class JsonMessageMapper extends we.l_2 implements ve.c_2 {
    public final int style;
    public static final JsonMessageMapper INSTANCE_ONE = new JsonMessageMapper(1);
    public static final JsonMessageMapper INSTANCE_TWO = new JsonMessageMapper(2);

    public JsonMessageMapper(int style) {
        super(1);
        this.style = style;
    }

    @Override
    public final Object j(Object obj) {
        switch (this.style) {
            case 0:
                y8.a_2.m((JSONObject) obj, "it");
                return (JSONObject) obj;
            case 1:
                JSONObject json = (JSONObject) obj;
                Attachment attachment = null;
                // A null object gives null without a parse attempt.
                if (json != null) {
                    try {
                        attachment = ContextUtils.parseAttachment(json);
                    } catch (Exception e) {
                        // A malformed attachment maps to null.
                    }
                }
                return attachment;
            default:
                y8.a_2.m((JSONObject) obj, "it");
                return MessageParser.parseMessage((JSONObject) obj);
        }
    }
}
