package com.obvevex.teknosa.ui.payment.creditcard

import com.obvevex.teknosa.data.hybris.installment.InstallmentItem
import kotlin.comparisons.compareValues

/**
 * Orders InstallmentItem values by countForProvider, ascending.
 */
class InstallmentCountComparator<T>: Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
        compareValues((o1 as InstallmentItem).countForProvider, (o2 as InstallmentItem).countForProvider)
}
