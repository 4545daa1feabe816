package app.loader;

import java.util.Collections;
import java.util.List;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.Preconditions;

/**
 * Holds a source key, an always-empty list of alternate keys and a fetcher, each passed to
 * Preconditions.checkNotNull before it is stored.
 */
public final class LoadData {

    /** Key that identifies the data backing this loader. */
    public final Key sourceKey;
    /** Alternate identifiers for the same data. */
    public final List alternateKeys;
    /** The fetcher used to load the data. */
    public final DataFetcher fetcher;

    public LoadData(
            Key sourceKey,
            DataFetcher fetcher
    ) {
        List alternateKeys = Collections.emptyList();
        Preconditions.checkNotNull(sourceKey, "Argument must not be null");
        this.sourceKey = sourceKey;
        Preconditions.checkNotNull(alternateKeys, "Argument must not be null");
        this.alternateKeys = alternateKeys;
        Preconditions.checkNotNull(fetcher, "Argument must not be null");
        this.fetcher = fetcher;
    }
}
