package app.ui2;

import java.util.Collection;

public final class ChildrenSelector implements hh.a_2 {
   public boolean recursive;

   public ChildrenSelector(boolean recursive) {
      this.recursive = recursive;
   }

   /**
    * When recursive, children come from node.a() instead of node. A null node or null children
    * gives ke.r_2.u.
    */
   @Override
   public final Iterable a(Object o) {
      boolean recursive = this.recursive;
      lf.c_2 node = (lf.c_2)o;
      int flags = qg.d_2.a;
      Collection children = null;
      if (recursive) {
         if (node != null) {
            node = node.a();
         } else {
            node = null;
         }
      }

      if (node != null) {
         children = node.k();
      }

      return children == null ? ke.r_2.u : (Iterable)children;
   }

   public ChildrenSelector() {
      this(false);
   }
}
