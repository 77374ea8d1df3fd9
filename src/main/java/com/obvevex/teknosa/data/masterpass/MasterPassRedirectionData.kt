/*
 * Mutable holder that bundles a MasterPass redirection target, a validation type, OTP input and
 * web view references, a message, a card name and optional success and fail callbacks.
 */
package com.obvevex.teknosa.data.masterpass

import pelriren.masterpass.attributes.MasterPassEditText
import pelriren.masterpass.attributes.MasterPassWebView

/**
 * Every property is a nullable var that defaults to null, so an instance can be created empty and
 * filled in step by step, and readers must null-check each field.
 */
class MasterPassRedirectionData(
    var redirectTo: TSAMasterPassEnums.RedirectionTypes? = null,
    var validationType: TSAMasterPassEnums.ValidationTypes? = null,
    var masterPassEditTextOTP: MasterPassEditText? = null,
    var masterPassWebView: MasterPassWebView? = null,
    var otpMessage: String? = null,
    var cardName: String? = null,

    var successHandler: (() -> Unit)? = null,
    var failHandler: (() -> Unit)? = null
)
