/*
 * Empty interface; FragmentC implements it, so BaseBottomSheetDialogFragment's cast succeeds.
 */
package ixlevia.dialog;

public interface BottomSheetCountryInjector {
}
