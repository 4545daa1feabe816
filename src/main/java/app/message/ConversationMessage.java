/*
 * Message whose text is the author's display name, falling back to fallbackName and then to "".
 * chatID and messageID swap order when passed to super.
 */
package app.message;

import cd.Choice;

public final class ConversationMessage extends AbstractMessage {
    public final Choice author;

    public ConversationMessage(long chatID, long messageID, Choice author) {
        super(messageID, chatID, author.displayName.length() > 0 ? author.displayName : author.fallbackName == null ? "" : author.fallbackName);
        this.author = author;
    }
}
