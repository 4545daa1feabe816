/*
 * Abstract TimedMessage subclass for messages built only from an ID, a chat ID and text.
 */
package app.message;

public abstract class AbstractMessage extends TimedMessage {
    public AbstractMessage(long messageID, long chatID, String text) {
        super(messageID, chatID, text);
    }
}
