/*
 * Shows saved cards in a RecyclerView, with one swipeable row per card. addItems replaces the
 * whole list of BaseItem wrappers. Each bind builds a new MasterPassSavedCardProfileItemViewModel
 * from the item's value and selected flag, and that view model reports to the shared itemListener.
 * refreshSwipedItems changes the selected flags and rebinds the old and new rows.
 */
package com.obvevex.teknosa.ui.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pelriren.masterpass.data.MasterPassCard
import com.obvevex.teknosa.databinding.ItemSavedCardProfileBinding
import com.obvevex.teknosa.ui.base.BaseItem
import com.obvevex.teknosa.ui.base.BaseListener
import com.obvevex.teknosa.ui.base.BaseViewHolder

class MasterPassSavedCardProfileAdapter(context: Context) :
    RecyclerView.Adapter<BaseViewHolder>() {

    companion object {
        const val MASTER_PASS_SAVED_CARD = 101
    }

    private val viewModelList = mutableListOf<BaseItem>()

    var itemListener: BaseListener? = null

    /**
     * Both branches inflate the same row layout, so every view type gets a saved-card row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == MASTER_PASS_SAVED_CARD) {
            val binding =
                ItemSavedCardProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MasterPassCreditCardProfileViewHolder(binding)
        } else {
            val binding =
                ItemSavedCardProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MasterPassCreditCardProfileViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount() = viewModelList.size

    /**
     * If the lookup throws, for example on an out-of-range position, the adapter's default type is
     * returned instead.
     */
    override fun getItemViewType(position: Int) = try {
        viewModelList[position].type
    } catch (e: Exception) {
        super.getItemViewType(position)
    }

    inner class MasterPassCreditCardProfileViewHolder(private val mBinding: ItemSavedCardProfileBinding) :
        BaseViewHolder(mBinding.root) {

        override fun onBind(position: Int) {

            val item = viewModelList[position]

            // The item's value must be a MasterPassCard, or the cast throws. A listener that is
            // not an item Listener becomes null, and row events are then dropped.
            val itemViewModel = MasterPassSavedCardProfileItemViewModel(
                position,
                item.value as MasterPassCard,
                item.selected ?: false,
                itemListener as? MasterPassSavedCardProfileItemViewModel.Listener
            )

            mBinding.viewModel = itemViewModel
            mBinding.executePendingBindings()

            mBinding.swipeLayoutCreditCard.setOnActionsListener(itemViewModel)
            // Only an explicit false closes the row; null or true leaves the swipe layout as it
            // is.
            if (item.selected != null && !item.selected!!) {
                mBinding.swipeLayoutCreditCard.close()
            }
        }
    }

    fun addItems(itemList: List<BaseItem>) {
        viewModelList.clear()
        viewModelList.addAll(itemList)
        notifyDataSetChanged()
    }

    /**
     * Pass -1 to skip either side. For example, (2, 5) sets row 2 to false and rebinds it, which
     * closes it, then sets row 5 to true and rebinds it.
     */
    fun refreshSwipedItems(oldPosition: Int, newPosition: Int) {

        if (oldPosition != -1) {
            viewModelList[oldPosition].selected = false
            notifyItemChanged(oldPosition)
        }

        if (newPosition != -1) {
            viewModelList[newPosition].selected = true
            notifyItemChanged(newPosition)
        }
    }
}
