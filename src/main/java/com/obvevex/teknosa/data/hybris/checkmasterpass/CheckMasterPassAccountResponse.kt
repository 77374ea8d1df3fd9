/*
 * Carries the result of a Masterpass account check and validates that its user id and token are
 * usable.
 */
package com.obvevex.teknosa.data.hybris.checkmasterpass

import com.obvevex.teknosa.data.hybris.BaseResponse
import com.obvevex.teknosa.data.hybris.MasterPassInfoParameters

class CheckMasterPassAccountResponse(
        var errorMsg: String? = null,
        var refNo: String? = null,
        var sendSmsLanguage: String? = null,
        var success: Boolean? = null,
        var token: String? = null,
        var userid: String? = null,
        var masterPassInfoParameters: MasterPassInfoParameters? = null
) : BaseResponse() {
    /**
     * Empty strings fail here as well as nulls; null info parameters pass with the default false
     * but fail when needInfoParamsCheck is true.
     */
    fun checkNecessaryParameters(needInfoParamsCheck: Boolean = false): Boolean =
            userid?.isNotEmpty() == true &&
                    token?.isNotEmpty() == true &&
                    (!needInfoParamsCheck || masterPassInfoParameters?.checkNecessaryParameters() == true)
}
