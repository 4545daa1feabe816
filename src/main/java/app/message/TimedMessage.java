/*
 * Base for messages built only from ID, chat and text. The author is UnknownWriter.UNKNOWN, there
 * are no attachments, sent is 1, and the message starts unread.
 */
package app.message;

import android.text.SpannedString;

public abstract class TimedMessage extends ChatMessage {

    /**
     * Integer division drops the milliseconds: 12,345 ms becomes 12.
     */
    public TimedMessage(long messageID, long chatID, String text) {
        this(messageID, chatID, text, System.currentTimeMillis() / 1000);
    }

    // Creation and update time share one timestamp in seconds.
    private TimedMessage(long messageID, long chatID, String text, long now) {
        super(UnknownWriter.UNKNOWN, messageID, chatID, text, new Attachment[0], text.length() > 0 ? y8.a_2.T(text, null, null, 14) : new SpannedString(""), now, now, null, 1, false);
    }
}
