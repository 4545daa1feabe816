package app.loader;

import java.util.Collections;
import java.util.List;

import check.Checks;
import load.SourceKey;

/**
 * Holds a source key, an always-empty list of alternate keys and a fetcher, each passed to
 * Checks.checkNotNull before it is stored.
 */
public final class LoadData {

    /** Key that identifies the data backing this loader. */
    public final SourceKey sourceKey;
    /** Alternate identifiers for the same data. */
    public final List alternateKeys;
    /** The fetcher used to load the data. */
    public final com.bumptech.glide.load.data.e_2 fetcher;

    public LoadData(
            SourceKey sourceKey,
            com.bumptech.glide.load.data.e_2 fetcher
    ) {
        List alternateKeys = Collections.emptyList();
        Checks.checkNotNull(sourceKey, "Argument must not be null");
        this.sourceKey = sourceKey;
        Checks.checkNotNull(alternateKeys, "Argument must not be null");
        this.alternateKeys = (List) alternateKeys;
        Checks.checkNotNull(fetcher, "Argument must not be null");
        this.fetcher = fetcher;
    }
}
