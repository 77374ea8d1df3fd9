/*
 * Holds the payment options returned for a cart and checks whether the Masterpass data it carries
 * is complete.
 */
package com.obvevex.teknosa.data.hybris.availablepayment

import com.obvevex.teknosa.data.hybris.BaseResponse
import com.obvevex.teknosa.data.hybris.MasterPassInfoParameters

class AvailablePaymentOptions(
        var cartCode: String? = null,
        var totalPriceValue: Double? = null,
        var enablePaymentMasterpass: Boolean? = null,
        var masterpassAccountStatusData: MasterPassAccountStatusData? = null,
        var uid: String? = null,
        var masterPassInfoParameters: MasterPassInfoParameters? = null
) : BaseResponse() {
    /**
     * Only null is tested, so empty strings pass; the info parameters must also pass their own
     * check, while price, uid and the enable flag are ignored.
     */
    fun checkNecessaryParameters(): Boolean =
            cartCode != null &&
                    masterpassAccountStatusData != null &&
                    masterpassAccountStatusData?.token != null &&
                    masterpassAccountStatusData?.userid != null &&
                    masterPassInfoParameters != null && masterPassInfoParameters?.checkNecessaryParameters() == true
}
