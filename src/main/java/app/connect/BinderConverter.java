package app.connect;

import android.os.IBinder;

/**
 * Converts an IBinder object to its corresponding interface.
 */
public interface BinderConverter {
  /**
   * Converts an IBinder object to an interface handle.
   *
   * @param binder a reference to the binder object to be converted.
   * @return the interface object.
   */
  Object asInterface(IBinder binder);
}
