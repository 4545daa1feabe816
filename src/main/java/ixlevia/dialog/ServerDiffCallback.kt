package ixlevia.dialog

import androidx.recyclerview.widget.DiffUtil

/**
 * Items are compared by full equality, so any changed field counts as a different item.
 */
class ServerDiffCallback : DiffUtil.ItemCallback<V2rayItem>() {

    override fun areItemsTheSame(oldItem: V2rayItem, newItem: V2rayItem): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: V2rayItem, newItem: V2rayItem): Boolean =
        oldItem == newItem
}
