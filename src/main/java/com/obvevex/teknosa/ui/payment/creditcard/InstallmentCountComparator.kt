/*
 * Orders installment items by ascending countForProvider, and compareValues sorts a null count
 * first.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import com.obvevex.teknosa.data.hybris.installment.InstallmentItem
import kotlin.comparisons.compareValues

class InstallmentCountComparator: Comparator<InstallmentItem> {
    override fun compare(o1: InstallmentItem, o2: InstallmentItem): Int =
        compareValues(o1.countForProvider, o2.countForProvider)
}
