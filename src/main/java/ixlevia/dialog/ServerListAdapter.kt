/*
 * Shows servers in a RecyclerView as a two-level list: parent rows for groups and child rows for
 * single V2ray configs. updateItems flattens the incoming list, keeping children only under
 * expanded parents, and hands the result to ListAdapter for diffing. getItemViewType picks a
 * layout for each row, and onBindViewHolder fills it from the item and from stored preferences.
 * Child clicks go out through onChildClick, which the owner sets, and parent clicks go through a
 * DialogItemClickListener.
 */
package ixlevia.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemServerBinding
import app.ui.binding.LayoutSecondBinding
import app.v2ray.V2rayConfig
import senso.vpn.android.R
import ixlevia.checker.loadImage
import ixlevia.storage.sharedpreferences.PreferencesStorage

class ServerListAdapter(
    private val preferences: PreferencesStorage
) : ListAdapter<AdapterItem, RecyclerView.ViewHolder>(ServerDiffCallback()) {

    /**
     * The defaults do nothing, so clicks that happen before a caller sets these are ignored.
     */
    var onChildClick: (V2rayConfig) -> Unit = { _ -> }
    var onParentClick: (V2rayAdapterModel) -> Unit = { _ -> }

    companion object {
        private const val TYPE_PARENT = 0
        private const val TYPE_CHILD = 1
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is AdapterItem.Parent -> TYPE_PARENT
            is AdapterItem.Child -> TYPE_CHILD
            else -> TYPE_PARENT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than TYPE_PARENT inflates the child layout.
        return if (viewType == TYPE_PARENT) {
            val binding = DataBindingUtil.inflate<ItemServerBinding>(
                inflater, R.layout.item_server, parent, false
            )
            ServerViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<LayoutSecondBinding>(
                inflater, R.layout.layout_second, parent, false
            )
            ChildViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ServerViewHolder -> {
                // The cast relies on getItemViewType having given this position the parent type.
                val parentItem = getItem(position) as AdapterItem.Parent
                val model = parentItem.model
                val binding = holder.binding

                // Load image and text
                binding.ivMainFlag.loadImage(model.flag)
                binding.countryText.text = model.header
                // Shows how many configs the group holds; a group with 3 configs shows "3".
                binding.statusText.text = model.v2ray.size.toString()

                // Click listener
                binding.rootLayout.setOnClickListener(
                    DialogItemClickListener(this, model, parentItem, binding)
                )

                // Set rotation and visibility
                if (parentItem.selected) {
                    // An expanded parent turns the arrow to 270 degrees and hides the divider; a
                    // collapsed one uses 360, the angles the click animation ends at.
                    binding.ivArrow.rotation = 270f
                    binding.divider.visibility = View.GONE
                } else {
                    binding.ivArrow.rotation = 360f
                    binding.divider.visibility = View.VISIBLE
                }

                // Set text color
                binding.countryText.setTextColor(
                    ResourcesCompat.getColor(binding.countryText.resources, R.color.black, null)
                )
            }
            is ChildViewHolder -> {
                val childItem = getItem(position) as AdapterItem.Child
                val child = childItem.v2ray
                // Greys the name unless status is true, and shows the selected animation only when
                // selected is true, so a null value counts as false in both cases.
                val binding = holder.binding

                // Load image
                binding.ivMainFlag.loadImage(child.flag)

                // Set server name
                binding.operatorText.text = child.name
                // The delay the ping sweep measured, once it has one.
                binding.statusText.text = child.pingTime?.let { "$it ms" }.orEmpty()

                // Show/hide premium animation
                if (child.isPremiumServerV == true) {
                    // With no stored config, maxConnections counts as 0, so a premium server shows
                    // the premium animation, and any positive limit hides it; for example,
                    // maxConnections 2 gives GONE and a null config gives VISIBLE.
                    val maxConnections = preferences.config?.maxConnections ?: 0
                    binding.laPre.visibility =
                        if (maxConnections > 0) View.GONE else View.VISIBLE
                } else {
                    // Non-premium servers, including those with a null flag, never show the
                    // premium animation.
                    binding.laPre.visibility = View.GONE
                }

                // Set text color
                binding.operatorText.setTextColor(
                    ResourcesCompat.getColor(
                        binding.operatorText.resources,
                        if (child.status == true) R.color.black else R.color.disabled_view_grey,
                        null
                    )
                )

                // Show selected animation
                binding.selectedAnimation.visibility =
                    if (child.selected == true) View.VISIBLE else View.GONE

                // Handle click
                binding.rootLayout.setOnClickListener {
                    // Passes the config that was bound to this row when the listener was set.
                    onChildClick(child)
                }
            }
        }
    }

    /**
     * Flattens the tree for display: each child is kept only if the nearest parent before it is
     * selected, and children that come before any parent are dropped. For [P1 selected, C1, P2,
     * C2], the list shown is [P1, C1, P2]. A null argument clears the list through
     * submitList(null).
     */
    fun updateItems(newItems: List<AdapterItem>?) {
        val flattened = newItems?.let {
            val list = mutableListOf<AdapterItem>()
            var currentParentExpanded = false
            for (item in it) {
                when (item) {
                    is AdapterItem.Parent -> {
                        currentParentExpanded = item.selected
                        list.add(item)
                    }
                    is AdapterItem.Child -> {
                        if (currentParentExpanded) {
                            list.add(item)
                        }
                    }
                }
            }
            list
        }
        // ListAdapter computes the diff on a background thread, using ServerDiffCallback.
        submitList(flattened)
    }

    /**
     * Inner, so it holds a reference to the adapter; the binding is kept so onBindViewHolder can
     * fill the row.
     */
    inner class ServerViewHolder(val binding: ItemServerBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ChildViewHolder(val binding: LayoutSecondBinding) :
        RecyclerView.ViewHolder(binding.root)
}
