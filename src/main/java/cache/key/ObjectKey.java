/*
 * Wraps any non-null object as a cache Key. Its toString bytes, encoded with Key's CHARSET, feed
 * the disk cache digest, while equals and hashCode delegate to the object itself.
 */
package cache.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.util.Preconditions;

/**
 * An object that allows using an arbitrary {@link Object} as a key.
 */
public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object) {
        // A null object is rejected at construction, so later calls never see null.
        Preconditions.checkNotNull(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Two objects with the same toString text give the same disk digest, even if their equals
        // says they differ.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            final ObjectKey objectKey = (ObjectKey) o;
            // For example, new ObjectKey("a") equals new ObjectKey("a"), because String equality
            // decides.
            return object.equals(objectKey.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{"
                + "object=" + object
                + '}';
    }
}
