/*
 * Data class of five nullable fields defaulting to null; equals and hashCode compare all five.
 */
package com.obvevex.teknosa.data.hybris.installment

data class InstallmentItem(
    var amount: Double? = null,
    var countForProvider: Int? = null,
    var originalCount: Int? = null,
    var additionalCount: Int? = null,
    var totalAmount: Double? = null
)
