/*
 * Response model for a card BIN lookup that adds bank, card type, bank family and BIN fields, plus
 * a saved-card flag that defaults to false, to BaseResponse.
 */
package com.obvevex.teknosa.data.mw.bininfo

import com.obvevex.teknosa.data.hybris.BaseResponse

class GetBinInfoResponse(
    var bankName: String? = null,
    var cardType: String? = null,
    var bankFamilyName: String? = null,
    var binNumber: String? = null,
    var isSavedCard: Boolean = false
) : BaseResponse()
