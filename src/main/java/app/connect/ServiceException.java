/*
 * Unchecked exception that carries only a message.
 */
package app.connect;

public final class ServiceException extends RuntimeException {
  public ServiceException(String message) {
    super(message);
  }
}
