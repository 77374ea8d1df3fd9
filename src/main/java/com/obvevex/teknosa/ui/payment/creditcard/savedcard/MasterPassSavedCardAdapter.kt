/*
 * Lists saved payment cards plus a new-card row in a RecyclerView, choosing each row's layout from
 * its BaseItem's type. getItemViewType reads that type, and onCreateViewHolder maps it to a
 * saved-card or new-card holder. Each bind wraps the item in a fresh view model, which gets the
 * shared listener only if the listener implements that row's Listener interface. Selection is kept
 * in the BaseItem objects and moved between rows by reload, while addItems replaces the whole
 * list.
 */
package com.obvevex.teknosa.ui.payment.creditcard.savedcard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pelriren.masterpass.data.MasterPassCard
import com.obvevex.teknosa.databinding.ItemNewCardBinding
import com.obvevex.teknosa.databinding.ItemSavedCardBinding
import com.obvevex.teknosa.ui.base.BaseItem
import com.obvevex.teknosa.ui.base.BaseListener
import com.obvevex.teknosa.ui.base.BaseViewHolder

class MasterPassSavedCardAdapter constructor(context: Context) :
    RecyclerView.Adapter<BaseViewHolder?>() {

    var itemListener: BaseListener? = null
    private val viewModelList: MutableList<BaseItem> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        // Any type other than the two constants, including the fallback from getItemViewType, is
        // drawn as a new-card row.
        return when (viewType) {

            MASTER_PASS_SAVED_CARD -> {
                val binding: ItemSavedCardBinding = ItemSavedCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MasterPassCreditCardViewHolder(binding)
            }

            NEW_CARD -> {
                val binding: ItemNewCardBinding = ItemNewCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NewCreditCardViewHolder(binding)
            }

            else -> {
                val binding: ItemNewCardBinding = ItemNewCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NewCreditCardViewHolder(binding)
            }
        }
    }


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {

        return viewModelList.size
    }

    override fun getItemViewType(position: Int): Int {

        // If reading the type throws, the default from super is used instead, and the else branch
        // in onCreateViewHolder turns that into a new-card row.
        return try {
            viewModelList[position].type
        } catch (e: Exception) {
            super.getItemViewType(position)
        }
    }


    fun reload(oldPosition: Int, newPosition: Int) {

        // Besides the -1 sentinel, an empty list is also skipped, so reload before addItems does
        // nothing; a non-empty list still needs both indexes in range.
        if (oldPosition != -1 && viewModelList.isNotEmpty()) {
            viewModelList[oldPosition].selected = false
            notifyItemChanged(oldPosition)
        }

        if (newPosition != -1 && viewModelList.isNotEmpty()) {
            viewModelList[newPosition].selected = true
            notifyItemChanged(newPosition)
        }
    }

    fun addItems(itemList: List<BaseItem>) {

        viewModelList.clear()
        viewModelList.addAll(itemList)
        notifyDataSetChanged()
    }


    inner class MasterPassCreditCardViewHolder(private val mBinding: ItemSavedCardBinding) :
        BaseViewHolder(mBinding.root) {

        override fun onBind(position: Int) {

            // The value of a MASTER_PASS_SAVED_CARD item must be a MasterPassCard or the cast
            // throws.
            val baseItem = viewModelList[position]
            val viewModel = MasterPassSavedCardItemViewModel(
                position,
                baseItem.value as MasterPassCard,
                baseItem.selected ?: false,
                if (itemListener is MasterPassSavedCardItemViewModel.Listener)
                    itemListener as MasterPassSavedCardItemViewModel.Listener
                else
                    null
            )

            mBinding.viewModel = viewModel
            mBinding.executePendingBindings()
        }
    }

    inner class NewCreditCardViewHolder(private val mBinding: ItemNewCardBinding) :
        BaseViewHolder(mBinding.root) {

        override fun onBind(position: Int) {

            // Only the selected flag is read here; the item's value is not used for new-card rows.
            val baseItem = viewModelList[position]
            val viewModel = NewCardItemViewModel(
                baseItem.selected ?: false,
                if (itemListener is NewCardItemViewModel.Listener)
                    itemListener as NewCardItemViewModel.Listener
                else
                    null
            )

            mBinding.viewModel = viewModel
            mBinding.executePendingBindings()
        }
    }

    companion object {

        /**
         * These must match the type values set on the BaseItems passed to addItems.
         */
        const val NEW_CARD: Int = 102
        const val MASTER_PASS_SAVED_CARD: Int = 101
    }

}
