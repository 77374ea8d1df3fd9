/*
 * Adds nothing to BaseNavigator; SaveCardView implements it and passes itself to its view model.
 */
package com.obvevex.teknosa.ui.payment.savecard

import com.obvevex.teknosa.ui.base.BaseNavigator

interface SaveCardNavigator : BaseNavigator
