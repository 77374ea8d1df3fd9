/*
 * Groups InstallmentItem entries for one card bank and type; its generated equals ignores
 * BaseResponse state.
 */
package com.obvevex.teknosa.data.hybris.installment

import com.obvevex.teknosa.data.hybris.BaseResponse

data class InstallmentList
    (
    var cardBank: String? = null,
    var cardType: String? = null,
    var installmentItems: ArrayList<InstallmentItem>? = null,
    var totalAmount: Double? = null
) : BaseResponse()
