/*
 * Writer with type -1, ID -1 and no name, shared as UNKNOWN by TimedMessage.
 */
package app.message;

public final class UnknownWriter extends Writer {
    public static final UnknownWriter UNKNOWN = new UnknownWriter(-1, -1L, null);

    public UnknownWriter(int type, long id, String name) {
        super(type, id, name);
    }
}
