/*
 * Compares adapter items by equality for both identity and content, so any changed field makes a
 * different item.
 */
package ixlevia.dialog

import androidx.recyclerview.widget.DiffUtil

class ServerDiffCallback : DiffUtil.ItemCallback<AdapterItem>() {

    override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean =
        oldItem == newItem
}
