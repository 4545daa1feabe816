/*
 * Adapts ElementIterator to an ImmutableList, fixing the size at construction and reading elements
 * through get.
 */
package app.connect;

import com.google.common.collect.ImmutableList;

public final class ListElementIterator extends ElementIterator {
  public final ImmutableList list;

  public ListElementIterator(ImmutableList list, int index) {
    super(list.size(), index);
    this.list = list;
  }

  @Override
  public final Object elementAt(int index) {
    return this.list.get(index);
  }
}
