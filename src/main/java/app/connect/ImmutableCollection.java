package app.connect;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Spliterator;
import java.util.Spliterators;

/**
 * An immutable, unmodifiable collection.
 */
public abstract class ImmutableCollection extends AbstractCollection
    implements Serializable {

  /**
   * Zero-length seed array; toArray() passes it so the result comes back as Object[].
   */
  public static final Object[] EMPTY_ARRAY = {};

  @Override
  public final Object[] toArray() {
    return this.toArray(EMPTY_ARRAY);
  }

  /**
   * Guaranteed to throw an exception and leave the collection unmodified.
   *
   * @throws UnsupportedOperationException unconditionally
   */
  @Override
  public final boolean add(Object object) {
    throw new UnsupportedOperationException();
  }

  /**
   * Guaranteed to throw an exception and leave the collection unmodified.
   *
   * @throws UnsupportedOperationException unconditionally
   */
  @Override
  public final boolean remove(Object object) {
    throw new UnsupportedOperationException();
  }

  /**
   * Guaranteed to throw an exception and leave the collection unmodified.
   *
   * @throws UnsupportedOperationException unconditionally
   */
  @Override
  public final boolean addAll(java.util.Collection newElements) {
    throw new UnsupportedOperationException();
  }

  /**
   * Guaranteed to throw an exception and leave the collection unmodified.
   *
   * @throws UnsupportedOperationException unconditionally
   */
  @Override
  public final boolean removeAll(java.util.Collection oldElements) {
    throw new UnsupportedOperationException();
  }

  /**
   * Guaranteed to throw an exception and leave the collection unmodified.
   *
   * @throws UnsupportedOperationException unconditionally
   */
  @Override
  public final boolean retainAll(java.util.Collection elementsToKeep) {
    throw new UnsupportedOperationException();
  }

  /**
   * Guaranteed to throw an exception and leave the collection unmodified.
   *
   * @throws UnsupportedOperationException unconditionally
   */
  @Override
  public final void clear() {
    throw new UnsupportedOperationException();
  }

  // Backing array of the elements, or null if there is none.
  public abstract Object[] getInternalArray();

  // Index of the first element in the backing array.
  public abstract int getOffset();

  // Index just past the last element in the backing array.
  public abstract int getEndOffset();

  @Override
  public final Object[] toArray(Object[] array) {
    int size = size();
    // Too small an array forces a new one of the same component type, as the Collection contract
    // requires.
    if (array.length < size) {
      Object[] internalArray = getInternalArray();
      // With a backing array, the live range offset to endOffset is copied directly, skipping
      // copyInto.
      if (internalArray != null) {
        return Arrays.copyOfRange(
            internalArray,
            /* from = */ getOffset(),
            /* to = */ getEndOffset(),
            array.getClass());
      }
      if (array.length != 0) {
        // Shrinking to zero keeps only the component type, so the resize below does not carry over
        // old entries.
        array = Arrays.copyOf(array, 0);
      }
      array = Arrays.copyOf(array, size);
    } else if (array.length > size) {
      // A larger array gets a null just after the last element, marking the end for callers that
      // know no nulls are stored.
      array[size] = null;
    }
    // Fills the array when it was big enough or was freshly sized with no backing array.
    copyInto(array);
    return array;
  }

  // Copies the elements into dst.
  public abstract int copyInto(Object[] dst);

  @Override
  public final Spliterator spliterator() {
    // The flags declare no changes, no null elements and a fixed order.
    return Spliterators.spliterator(
        this, Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED);
  }

}
