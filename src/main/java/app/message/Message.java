package app.message;

import android.text.Spanned;
import android.text.SpannedString;

public final class Message extends RemoteMessageBase {
    public Message(long agentID, long userId, String authorName, long id, long chatID, String text, Attachment[] attachments, Spanned plainMessageContent, long messageDate, long updatedAt, String deliveryStatus, boolean wasReadEarlier) {
        // A non-zero agentID gives a writer of type 1 with agentID. Otherwise the writer is type 0
        // with userId.
        super(agentID != 0 ? new UserWriter(1, agentID, authorName) : new UserWriter(0, userId, authorName), id, chatID, text, attachments, plainMessageContent, messageDate, updatedAt, deliveryStatus, 1, wasReadEarlier);
    }

    public Message(long userId, long chatID, String text, Attachment[] attachments) {
        this(userId, chatID, text, attachments, System.currentTimeMillis() / 1000);
    }

    // Creation and update time share one timestamp in seconds.
    private Message(long userId, long chatID, String text, Attachment[] attachments, long now) {
        // The user's own message: a writer of type 0 with userId. The message ID starts at 0. Empty
        // text with attachments shows "[Attachment]". A userId of -1 gives a sent value of -2, any
        // other userId gives 0.
        super(new UserWriter(0, userId, null), 0L, chatID, text, attachments, text.length() > 0 ? y8.a_2.T(text, null, null, 14) : attachments.length != 0 ? new SpannedString("[Attachment]") : new SpannedString(""), now, now, null, userId == -1L ? -2 : 0, false);
    }
}
