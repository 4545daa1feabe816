/*
 * Holds rendered text with its timestamp and sender; after construction, only read can change.
 */
package app.message;

import android.text.Spanned;

public final class Message2 {
    public final Spanned text;
    public final long timestamp;
    public boolean read;
    public final Writer sender;

    public Message2(Spanned message, long timestamp, Writer writer, boolean read) {
        y8.a_2.m(message, "message");
        y8.a_2.m(writer, "writer");
        this.text = message;
        this.timestamp = timestamp;
        this.sender = writer;
        this.read = read;
    }
}
