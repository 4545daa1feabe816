/*
 * A view of a range of a parent ImmutableList that shares the parent's backing array. Positions
 * are shifted by offset before they reach the parent. get and subList check bounds against length
 * and forward to the parent.
 */
package app.connect;

public final class SubCollection extends ImmutableList {
    public final ImmutableList parent;
    public final transient int offset;
    public final transient int length;


    public SubCollection(ImmutableList parent, int fromIndex, int toIndex) {
        this.parent = parent;
        this.offset = fromIndex;
        // The third argument is used as an element count. For example, parent offset 0, offset 2
        // and length 3 give an end offset of 5.
        this.length = toIndex;
    }

    @Override
    public final int getEndOffset() {
        return this.parent.getOffset() + this.offset + this.length;
    }

    @Override
    public final Object get(int index) {
        bd.e_2.a(index, this.length);
        return this.parent.get(index + offset);
    }

    @Override
    public final int getOffset() {
        int parentOffset = this.parent.getOffset();
        return this.offset + parentOffset;
    }

    @Override
    public final Object[] getInternalArray() {
        return this.parent.getInternalArray();
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        bd.e_2.c(fromIndex, toIndex, this.length);
        ImmutableList parent = this.parent;
        int offset = this.offset;
        // The range is shifted onto the parent instead of wrapping this view. For example,
        // subList(1,3) with offset 2 asks the parent for 3 to 5.
        return parent.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
