package com.obvevex.teknosa.ui.base

/** One row of a list adapter: its view type, whether it is chosen, its data and who hears its clicks. */
class BaseItem(
    val index: Int,
    val type: Int,
    var selected: Boolean?,
    val value: Any?,
    val listener: BaseListener?
)
