/*
 * Message whose payload is another Message, always created with message ID 1 and empty text.
 */
package app.message;

public final class AttachmentMessage extends AbstractMessage {
    public final Message attachment;

    public AttachmentMessage(long chatID, Message attachment) {
        super(1L, chatID, "");
        this.attachment = attachment;
    }
}
