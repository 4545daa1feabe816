/*
 * Generic final class bounded by ViewDataBinding that declares no members.
 */
package ixlevia.base;

public final class BindingHolderU<V extends androidx.databinding.ViewDataBinding> {
}
