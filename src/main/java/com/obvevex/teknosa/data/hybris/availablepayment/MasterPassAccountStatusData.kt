/*
 * Holds a Masterpass account status; every field is nullable and defaults to null.
 */
package com.obvevex.teknosa.data.hybris.availablepayment

class MasterPassAccountStatusData(
        var errorMsg: String? = null,
        var refNo: String? = null,
        var sendSmsLanguage: String? = null,
        var success: Boolean? = null,
        var token: String? = null,
        var userid: String? = null
)
