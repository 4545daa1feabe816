/*
 * Single parser class whose kind, fixed at construction, picks which message class b constructs
 * from the input and the extension registry. Kinds 0 to 27 each map to one eg or hg class, and
 * every other value falls through to hg.i_2.
 */
package app.protobuf;

public final class ParserFactory extends kg.c_2 {
   /**
    * Selects the constructed class. For example, kind 10 builds eg.c0_2 and kind 2 builds eg.d_2.
    */
   public final int kind;

   public ParserFactory(int kind) {
      this.kind = kind;
   }

   /**
    * Kinds 14, 15, 22, 24 and 25, and the default branch, pass only input, so registry goes unused
    * for them.
    */
   public final kg.q_2 b(kg.g_2 input, kg.j_2 registry) {
      kg.q_2 message;
      switch (this.kind) {
         case 0:
            message = new eg.g_2(input, registry);
            break;
         case 1:
            message = new eg.e_2(input, registry);
            break;
         case 2:
            message = new eg.d_2(input, registry);
            break;
         case 3:
            message = new eg.j_2(input, registry);
            break;
         case 4:
            message = new eg.l_2(input, registry);
            break;
         case 5:
            message = new eg.n_2(input, registry);
            break;
         case 6:
            message = new eg.r_2(input, registry);
            break;
         case 7:
            message = new eg.t_2(input, registry);
            break;
         case 8:
            message = new eg.w_2(input, registry);
            break;
         case 9:
            message = new eg.y_2(input, registry);
            break;
         case 10:
            message = new eg.c0_2(input, registry);
            break;
         case 11:
            message = new eg.e0_2(input, registry);
            break;
         case 12:
            message = new eg.g0_2(input, registry);
            break;
         case 13:
            message = new eg.k0_2(input, registry);
            break;
         case 14:
            message = new eg.j0_2(input);
            break;
         case 15:
            message = new eg.l0_2(input);
            break;
         case 16:
            message = new eg.q0_2(input, registry);
            break;
         case 17:
            message = new eg.o0_2(input, registry);
            break;
         case 18:
            message = new eg.s0_2(input, registry);
            break;
         case 19:
            message = new eg.v0_2(input, registry);
            break;
         case 20:
            message = new eg.w0_2(input, registry);
            break;
         case 21:
            message = new eg.y0_2(input, registry);
            break;
         case 22:
            message = new eg.c1_2(input);
            break;
         case 23:
            message = new eg.d1_2(input, registry);
            break;
         case 24:
            message = new hg.b_2(input);
            break;
         case 25:
            message = new hg.c_2(input);
            break;
         case 26:
            message = new hg.e_2(input, registry);
            break;
         case 27:
            message = new hg.j_2(input, registry);
            break;
         // Negative kinds and kinds above 27 also land here, so no kind value is rejected.
         default:
            message = new hg.i_2(input);
      }

      return message;
   }
}
