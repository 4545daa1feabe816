/*
 * Abstract Writer subclass that forwards type, ID and name unchanged.
 */
package app.message;

public abstract class WriterBase extends Writer {

    public WriterBase(int type, long id, String name) {
        super(type, id, name);
    }
}
