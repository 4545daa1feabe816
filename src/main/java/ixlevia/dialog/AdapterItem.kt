/*
 * Two kinds of list item: a selectable grouped model, or one V2rayConfig.
 */
package ixlevia.dialog

import app.v2ray.V2rayConfig

sealed class AdapterItem {
    data class Parent(val model: V2rayAdapterModel, val selected: Boolean) : AdapterItem()

    data class Child(val v2ray: V2rayConfig) : AdapterItem()
}
