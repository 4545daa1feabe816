/*
 * Writer whose type is 1 when given 1 and 0 otherwise, so 5 becomes 0.
 */
package app.message;

public final class UserWriter extends WriterBase {
    public UserWriter(int type, long id, String name) {
        super(type == 1 ? 1 : 0, id, name);
    }
}
