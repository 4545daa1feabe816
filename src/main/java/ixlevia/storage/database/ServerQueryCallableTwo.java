/*
 * A Callable whose call() always ends by throwing a NullPointerException through throw null.
 */
package ixlevia.storage.database;

import java.util.concurrent.Callable;

class ServerQueryCallableTwo implements Callable {

    @Override
    public final Object call() {
        throw null;
    }
}
