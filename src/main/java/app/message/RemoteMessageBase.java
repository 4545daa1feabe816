/*
 * Abstract ChatMessage base that passes all eleven constructor arguments, from author and
 * attachments to dates and delivery state, unchanged to ChatMessage.
 */
package app.message;

import android.text.Spanned;

public abstract class RemoteMessageBase extends ChatMessage {
    public RemoteMessageBase(Writer messageAuthor, long id, long chatID, String text, Attachment[] attachments,
                      Spanned spanned, long messageDate, long updatedAt, String deliveryStatus, int sent, boolean wasReadEarlier) {
        super(messageAuthor, id, chatID, text, attachments, spanned, messageDate, updatedAt, deliveryStatus, sent, wasReadEarlier);
    }
}
