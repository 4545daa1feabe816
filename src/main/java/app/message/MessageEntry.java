/*
 * Keeps a timestamp with a replaceable Message2 and its own mutable read flag.
 */
package app.message;

public final class MessageEntry {
    public final long timestamp;
    public boolean read;
    public Message2 message;

    public MessageEntry(long timestamp, Message2 message, boolean read) {
        this.timestamp = timestamp;
        this.read = read;
        this.message = message;
    }
}
