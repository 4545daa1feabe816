/*
 * Empty generic final class over a ViewDataBinding type, with no members.
 */
package ixlevia.base;

public final class BindingHolder<V extends androidx.databinding.ViewDataBinding> {
}
