package app.ui2;

import java.util.Collection;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.utils.DFS;

public final class ChildrenSelector implements DFS.Neighbors {
   public boolean recursive;

   public ChildrenSelector(boolean recursive) {
      this.recursive = recursive;
   }

   /**
    * When recursive, children come from node.getOriginal() instead of node. A null node or null
    * children gives the empty list.
    */
   @Override
   public final Iterable getNeighbors(Object o) {
      CallableMemberDescriptor node = (CallableMemberDescriptor)o;
      Collection children = null;
      if (this.recursive) {
         if (node != null) {
            node = node.getOriginal();
         }
      }

      if (node != null) {
         children = node.getOverriddenDescriptors();
      }

      return children == null ? EmptyList.INSTANCE : children;
   }

   public ChildrenSelector() {
      this(false);
   }
}
