/*
 * Shows a list of installment options in a RecyclerView, one row per BaseItem whose value is an
 * InstallmentItem. addItems replaces the backing list, and each bind wraps the item at that
 * position in a new InstallmentItemViewModel. reload moves the selected flag between two rows. The
 * selection lives in the BaseItem objects, so it outlives the short-lived row view models.
 */
package com.obvevex.teknosa.ui.payment.creditcard.installment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvevex.teknosa.data.hybris.installment.InstallmentItem
import com.obvevex.teknosa.databinding.ItemInstallmentBinding
import com.obvevex.teknosa.ui.base.BaseItem
import com.obvevex.teknosa.ui.base.BaseListener
import com.obvevex.teknosa.ui.base.BaseViewHolder

class InstallmentAdapter constructor(context: Context) : RecyclerView.Adapter<BaseViewHolder?>() {

    /**
     * Each row's view model gets this only if it implements InstallmentItemViewModel.Listener;
     * otherwise rows get null and their clicks reach no listener.
     */
    var itemListener: BaseListener? = null
    private val viewModelList: MutableList<BaseItem> = ArrayList()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        val itemBinding: ItemInstallmentBinding = ItemInstallmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InstallmentViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {

        return viewModelList.size
    }


    /**
     * Index -1 means no row, so reload(-1, 3) only selects row 3; any other index must be inside
     * the current list.
     */
    fun reload(oldPosition: Int, newPosition: Int) {

        if (oldPosition != -1) {
            viewModelList[oldPosition].selected = false
            notifyItemChanged(oldPosition)
        }

        if (newPosition != -1) {
            viewModelList[newPosition].selected = true
            notifyItemChanged(newPosition)
        }
    }

    fun addItems(itemList: List<BaseItem>) {

        viewModelList.clear()
        viewModelList.addAll(itemList)
        notifyDataSetChanged()
    }


    inner class InstallmentViewHolder(private val mBinding: ItemInstallmentBinding) : BaseViewHolder(mBinding.root) {

        override fun onBind(position: Int) {

            // Every value must be an InstallmentItem or the cast throws, and a null selected flag
            // counts as false.
            val baseItem = viewModelList[position]
            val viewModel = InstallmentItemViewModel(
                position,
                baseItem.value as InstallmentItem,
                baseItem.selected ?: false,
                if (itemListener is InstallmentItemViewModel.Listener)
                    itemListener as InstallmentItemViewModel.Listener
                else
                    null
            )

            mBinding.viewModel = viewModel
            mBinding.executePendingBindings()
        }
    }
}
