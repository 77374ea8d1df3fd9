/*
 * Base view holder whose subclasses fill their item view for a given adapter position.
 */
package com.obvevex.teknosa.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun onBind(position: Int)
}
