/*
 * Lists the three positions a dialog can take: center, bottom and top.
 */
package app.dialog;

public enum DialogPosition {
   CENTER,
   BOTTOM,
   TOP;
}
