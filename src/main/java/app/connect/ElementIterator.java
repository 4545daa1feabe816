/*
 * Read-only two-way list iterator with one cursor over positions 0 to size, where subclasses
 * supply only elementAt. next reads at the cursor and then advances, while previous steps back
 * first, so alternating them returns the same element.
 */
package app.connect;

import com.google.common.base.Preconditions;
import com.google.common.collect.UnmodifiableListIterator;

import java.util.NoSuchElementException;

public abstract class ElementIterator extends UnmodifiableListIterator {
  public final int size;
  public int index;

  public abstract Object elementAt(int index);

  public ElementIterator(int size, int index) {
    // The start may equal size, which puts the cursor after the last element. Any value outside
    // 0..size throws.
    Preconditions.checkPositionIndex(index, size, "index");
    this.size = size;
    this.index = index;
  }

  @Override
  public final boolean hasNext() {
    return this.index < this.size;
  }

  @Override
  public final boolean hasPrevious() {
    return this.index > 0;
  }

  @Override
  public final Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    return elementAt(this.index++);
  }

  @Override
  public final int nextIndex() {
    return this.index;
  }

  @Override
  public final Object previous() {
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }
    return elementAt(--this.index);
  }

  @Override
  public final int previousIndex() {
    return this.index - 1;
  }
}
