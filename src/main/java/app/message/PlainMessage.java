/*
 * Concrete TimedMessage that adds nothing to an ID, a chat and text.
 */
package app.message;

public final class PlainMessage extends TimedMessage {

    public PlainMessage(long messageID, long chatID, String text) {
        super(messageID, chatID, text);
    }
}
