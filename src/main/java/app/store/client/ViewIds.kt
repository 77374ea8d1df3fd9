/*
 * Resource ids of cart views exposed as @JvmField static fields, so Java reads
 * ViewIds.toolbar_cart as a plain field with no getter.
 */
package app.store.client

import com.obvevex.teknosa.R

/** Ids of the cart screen's views that CartActivity looks up by id. */
object ViewIds {
    @JvmField val toolbar_cart = R.id.toolbar_cart
    @JvmField val iv_toolbar_cart_close_button = R.id.iv_toolbar_cart_close_button
    @JvmField val iv_toolbar_back_button = R.id.iv_toolbar_back_button
    @JvmField val tv_cart_title = R.id.tv_cart_title
    @JvmField val fr_drawer_layout = R.id.fr_drawer_layout
}
