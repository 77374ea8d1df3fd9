/*
 * Holds a credit card points response: a bankPointsUsage flag, an installments IntArray and nested
 * loyalty inquiry data, all nullable and defaulting to null.
 */
package com.obvevex.teknosa.data.hybris.creditcardpoints

import com.obvevex.teknosa.data.hybris.BaseResponse

class CreditCardPoints(
    var bankPointsUsage: Boolean? = null,
    var installments: IntArray? = null,
    var loyaltyInquire: LoyaltyInquire? = null
) : BaseResponse() {
    /**
     * Nested, not inner, so it keeps no reference to a CreditCardPoints.
     */
    class LoyaltyInquire(
        var locale: String? = null,
        var status: String? = null,
        var systemTime: Int? = null,
        var amount: Double? = null,
        var cardBank: String? = null,
        var cardFamily: String? = null,
        var currency: String? = null,
        var points: Double? = null
    )
}
