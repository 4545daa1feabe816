package app.connect;

import android.os.IInterface;

/** Marker interface for remote service interfaces. */
public interface ServiceInterface extends IInterface {}
