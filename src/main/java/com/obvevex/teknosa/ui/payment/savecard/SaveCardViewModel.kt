/*
 * Saves a payment card through MasterPassServices. initMasterPassServices stores the token, phone
 * number and card name, builds the service and starts completeRegister. A NEED_LINK service error
 * switches to linkCardToClient. Verify-user responses from either call go through
 * masterPassVerifyUser, which opens the OTP bottom sheet with this view model as its listener, and
 * the sheet calls back into masterPassValidateTransaction or masterPassResendOTP. A validated
 * LINK_MERCHANT OTP restores the saved last token and reruns completeRegister, while a validated
 * COMPLETE_REGISTER OTP ends in the success dialog. Each callback hides the loader and shows
 * dialogs inside navigator.runOnUiThread, then logs its response as Gson JSON outside that block.
 */
package com.obvevex.teknosa.ui.payment.savecard

import android.content.Context
import androidx.lifecycle.ViewModel
import pelriren.masterpass.MasterPassServices
import pelriren.masterpass.attributes.MasterPassEditText
import pelriren.masterpass.interfaces.CompleteRegisterListener
import pelriren.masterpass.interfaces.LinkCardToClientListener
import pelriren.masterpass.interfaces.ResendOtpListener
import pelriren.masterpass.interfaces.ValidateTransactionListener
import pelriren.masterpass.response.InternalError
import pelriren.masterpass.response.ServiceError
import pelriren.masterpass.response.ServiceResult
import pelriren.masterpass.results.CompleteRegisterResult
import pelriren.masterpass.results.ResendOtpResult
import pelriren.masterpass.results.ValidateTransactionResult
import com.google.gson.Gson
import com.obvevex.teknosa.R
import com.obvevex.teknosa.data.masterpass.TSAMasterPassEnums
import com.obvevex.teknosa.utils.TSADialogUtils
import com.obvevex.teknosa.utils.TSAMPUtils
import com.obvevex.teknosa.utils.getMasterPassErrorMessages
import com.obvevex.teknosa.utils.getStringResource
import java.lang.ref.WeakReference

/**
 * The context is held only weakly, so context.get() may return null once the screen is gone;
 * getStringResource receives the WeakReference itself. The navigator supplies the loading, alert
 * and UI-thread hooks. The class implements the OTP sheet's validation listener so the sheet can
 * hand back the code the user enters.
 */
class SaveCardViewModel(var context: WeakReference<Context>, var navigator: SaveCardNavigator) : ViewModel(), TSADialogUtils.TSAMasterPassValidationListener {

    private var hybrisCartId: String? = null
    /**
     * Sent to both completeRegister and linkCardToClient, and kept out of the log in
     * masterPassCompleteRegister.
     */
    private var masterPassToken: String? = null
    /**
     * Passed to TSAMPUtils.createInstance when the service is built.
     */
    private var msisdn: String? = null
    /**
     * Sent with completeRegister, where a null name goes out as an empty string through orEmpty.
     */
    private var cardName: String? = null

    /**
     * Null until initMasterPassServices runs, and every service call goes through ?., so a call
     * made before then does nothing.
     */
    internal var masterPassServices: MasterPassServices? = null
    /**
     * Holds the service's lastToken from a NEED_LINK error until the LINK_MERCHANT OTP is
     * accepted, when it is written back into the service and cleared.
     */
    internal var masterPassLastToken: String? = null

    /**
     * This must run first, since it builds masterPassServices and then starts the register flow at
     * once.
     */
    fun initMasterPassServices(

            hybrisCartId: String?,
            masterPassToken: String?,
            msisdn: String?,
            cardName: String?

    ) {

        this.hybrisCartId = hybrisCartId
        this.masterPassToken = masterPassToken
        this.msisdn = msisdn
        this.cardName = cardName

        // context.get() is read at this moment, so a context that has already been collected is
        // passed in as null.
        masterPassServices = TSAMPUtils.createInstance(context.get(), this.msisdn)

        masterPassCompleteRegister()
    }

    /**
     * The alert text comes from getMasterPassErrorMessages(message, detail). The OK button
     * dismisses the dialog first and then runs the handler, if one is given. Callers build detail
     * from the callback name and the Gson JSON of the response.
     */
    private fun showMasterPassErrorAlert(message: String, detail: String, handler: (() -> Unit)? = null) {

        navigator.showAlert(title = getStringResource(context, R.string.mp_info_alert_title),

                message = getMasterPassErrorMessages(context.get(), message, detail),
                button = getStringResource(context, R.string.mp_text_ok_button),
                successListener = { di, _ ->

                    di.dismiss()
                    handler?.let { it() }
                })
    }

    /**
     * The bottom sheet gets this view model as its listener, so its validate and resend actions
     * come back to masterPassValidateTransaction and masterPassResendOTP carrying the same
     * validationType.
     */
    private fun triggerMasterPassOtpDialog(otpMessage: String?,
                                           validationType: TSAMasterPassEnums.ValidationTypes?) {

        TSADialogUtils.showMasterPassOtpBottomSheet(context.get(),
                otpMessage, validationType, this)
    }

    /**
     * Sends the entered OTP with a reference number from TSAMPUtils.getRefNo(). validationType
     * decides the step after a valid code, and successHandler runs before that step on both
     * success and verify-user.
     */
    override fun masterPassValidateTransaction(masterPassEditTextOTP: MasterPassEditText,
                                               validationType: TSAMasterPassEnums.ValidationTypes?,
                                               successHandler: (() -> Unit)?,
                                               failHandler: (() -> Unit)?) {
        navigator.showLoading()

        masterPassServices?.validateTransaction(
                masterPassEditTextOTP, TSAMPUtils.getRefNo(),
                object : ValidateTransactionListener {

                    override fun onServiceError(error: ServiceError?) {

                        // Only the UI work runs in runOnUiThread; the log call after this block
                        // runs on whichever thread delivered the callback.
                        this@SaveCardViewModel.navigator.runOnUiThread {

                            navigator.hideLoading()

                            // The message is the generic text with the response code in brackets,
                            // so a responseCode of 5 gives "<generic> (5)" and a null error gives
                            // "<generic> (null)".
                            showMasterPassErrorAlert(
                                    getStringResource(context, R.string.mp_error_complete_register_generic)
                                            + " (${error?.responseCode})",
                                    "validationType: ${validationType?.name}, validateTransaction.onServiceError: ${Gson().toJson(error)}")
                        }

                        TSAMPUtils.logger("validationType: ${validationType?.name}, validateTransaction.onServiceError: ${Gson().toJson(error)}")
                    }

                    override fun onSuccess(result: ValidateTransactionResult?) {

                        this@SaveCardViewModel.navigator.runOnUiThread {

                            navigator.hideLoading()

                            successHandler?.let { it() }

                            // Chooses the next step by the type the OTP was requested for.
                            when (validationType) {

                                TSAMasterPassEnums.ValidationTypes.LINK_MERCHANT -> {

                                    // Puts back the token captured when completeRegister reported
                                    // NEED_LINK. The copy is cleared so that a later link round
                                    // saves its own, and completeRegister is retried now that the
                                    // link OTP has been accepted.
                                    masterPassServices?.setLastToken(masterPassLastToken)
                                    masterPassLastToken = null
                                    masterPassCompleteRegister()
                                }
                                // A validated registration OTP has saved the card.
                                TSAMasterPassEnums.ValidationTypes.COMPLETE_REGISTER -> {
                                    TSADialogUtils.showSuccessMasterPassDialog(context.get(), getStringResource(context, R.string.mp_info_success_popup))
                                }
                                else -> {

                                    // A null type or any other type lands here. The bracket text "
                                    // (validationType)" is literal; the actual value appears only
                                    // in the detail string.
                                    showMasterPassErrorAlert(
                                            getStringResource(context, R.string.mp_error_complete_register_generic) + " (validationType)",
                                            "validateTransaction.onSuccess not found validationType $validationType, response: ${Gson().toJson(result)}")
                                }
                            }
                        }

                        TSAMPUtils.logger("validationType: ${validationType?.name}, validateTransaction.onSuccess: ${Gson().toJson(result)}")
                    }

                    // The service may ask for a further OTP. masterPassVerifyUser reopens the
                    // sheet with the same validationType, so a LINK_MERCHANT chain still ends by
                    // retrying completeRegister.
                    override fun onVerifyUser(serviceResult: ServiceResult?) {

                        this@SaveCardViewModel.navigator.runOnUiThread {

                            navigator.hideLoading()

                            successHandler?.let { it() }

                            masterPassVerifyUser(serviceResult, validationType)
                        }

                        TSAMPUtils.logger("validationType: ${validationType?.name}, validateTransaction.onVerifyUser: ${Gson().toJson(serviceResult)}")

                    }

                    override fun onInternalError(internalError: InternalError?) {

                        this@SaveCardViewModel.navigator.runOnUiThread {

                            navigator.hideLoading()

                            // An internal error with errorCode 3 reads "<generic> (internal 3)",
                            // which sets it apart from service errors in the alert.
                            showMasterPassErrorAlert(
                                    getStringResource(context, R.string.mp_error_complete_register_generic)
                                            + " (internal ${internalError?.errorCode})",
                                    "validationType: ${validationType?.name}, validateTransaction.onInternalError: ${Gson().toJson(internalError)}")
                        }

                        TSAMPUtils.logger(
                                "validationType: ${validationType?.name}, validateTransaction.onInternalError: ${Gson().toJson(internalError)}"
                        )
                    }
                }
        )
    }

    /**
     * Asks the service for a new OTP for the current transaction. On success, successHandler runs
     * before the loader is hidden, and no next step is started from here.
     */
    override fun masterPassResendOTP(otpMessage: String?, validationType: TSAMasterPassEnums.ValidationTypes?, successHandler: (() -> Unit)?, failHandler: (() -> Unit)?) {
        navigator.showLoading()

        masterPassServices?.resendOtp(

                TSAMPUtils.getRefNo(),
                object : ResendOtpListener {

                    override fun onSuccess(result: ResendOtpResult?) {

                        this@SaveCardViewModel.navigator.runOnUiThread {
                            successHandler?.let { it() }
                            navigator.hideLoading()
                        }

                        TSAMPUtils.logger("resendOtp.onSuccess: ${Gson().toJson(result)}")
                    }

                    override fun onServiceError(error: ServiceError?) {

                        this@SaveCardViewModel.navigator.runOnUiThread {

                            navigator.hideLoading()

                            // Shows the service's own description rather than the generic text, so
                            // description D with code C appears as "D (C)".
                            showMasterPassErrorAlert(
                                    "${error?.getResponseDesc()} (${error?.responseCode})",
                                    "resendOtp.onServiceError: ${Gson().toJson(error)}")
                        }

                        TSAMPUtils.logger("resendOtp.onServiceError: ${Gson().toJson(error)}")
                    }

                    override fun onInternalError(internalError: InternalError?) {

                        this@SaveCardViewModel.navigator.runOnUiThread {

                            navigator.hideLoading()

                            showMasterPassErrorAlert(
                                    getStringResource(context, R.string.mp_error_complete_register_generic)
                                            + " (internal ${internalError?.errorCode})",
                                    "resendOtp.onInternalError: ${Gson().toJson(internalError)}")
                        }

                        TSAMPUtils.logger("resendOtp.onInternalError: ${Gson().toJson(internalError)}");

                    }
                })
    }

    /**
     * Only the three NEED_OTP codes open an OTP sheet, whose prompt is the response description.
     * Any other code shows an error whose bracket reads "verify <code>", and the flow stops there.
     */
    internal fun masterPassVerifyUser(serviceResult: ServiceResult?,
                                      validationType: TSAMasterPassEnums.ValidationTypes?) {

        when (serviceResult?.responseCode) {

            TSAMasterPassEnums.VerifyUserCodes.NEED_OTP_BANK.code,
            TSAMasterPassEnums.VerifyUserCodes.NEED_OTP_DEVICE.code,
            TSAMasterPassEnums.VerifyUserCodes.NEED_OTP_PHONE_NUMBER.code -> {

                triggerMasterPassOtpDialog(serviceResult?.responseDesc, validationType)
            }
            else -> {

                showMasterPassErrorAlert(
                        getStringResource(context, R.string.mp_error_complete_register_generic)
                                + " (verify ${serviceResult?.responseCode})",
                        "type: ${validationType?.name} masterPassVerifyUser responseCode error: ${Gson().toJson(serviceResult)}")
            }
        }
    }

    /**
     * Runs once at start and again after each accepted LINK_MERCHANT OTP. Success shows the
     * success dialog, and verify-user asks for a COMPLETE_REGISTER OTP. A NEED_LINK service error
     * switches to linking instead of showing an alert.
     */
    internal fun masterPassCompleteRegister() {

        // The token itself is not written to the log
        TSAMPUtils.logger("completeRegister method call, masterPassToken: ${if (masterPassToken != null) "[redacted]" else null}, cardName: $cardName")

        navigator.showLoading()

        masterPassServices?.completeRegister(

                masterPassToken, cardName.orEmpty(), TSAMPUtils.getRefNo(),
                object : CompleteRegisterListener {

                    override fun onSuccess(result: CompleteRegisterResult) {

                        this@SaveCardViewModel.navigator.runOnUiThread {

                            navigator.hideLoading()

                            // This is the same success dialog as a validated COMPLETE_REGISTER
                            // OTP, so a direct success and an OTP-confirmed success end the flow
                            // the same way.
                            TSADialogUtils.showSuccessMasterPassDialog(context.get(), getStringResource(context, R.string.mp_info_success_popup))
                        }

                        TSAMPUtils.logger("completeRegister.onSuccess: ${Gson().toJson(result)}")
                    }

                    override fun onVerifyUser(serviceResult: ServiceResult?) {

                        this@SaveCardViewModel.navigator.runOnUiThread {

                            navigator.hideLoading()
                            masterPassVerifyUser(serviceResult, TSAMasterPassEnums.ValidationTypes.COMPLETE_REGISTER)
                        }

                        TSAMPUtils.logger("completeRegister.onVerifyUser: ${Gson().toJson(serviceResult)}")
                    }

                    override fun onServiceError(error: ServiceError?) {

                        this@SaveCardViewModel.navigator.runOnUiThread {

                            navigator.hideLoading()

                            if (error?.responseCode == TSAMasterPassEnums.ErrorCodes.NEED_LINK.code) {

                                // Captures the service's lastToken before linking, so it can be
                                // restored with setLastToken once the LINK_MERCHANT OTP is
                                // validated.
                                masterPassLastToken = masterPassServices?.lastToken
                                masterPassLinkCardToClient()

                            } else {
                                showMasterPassErrorAlert(
                                        "${error?.getResponseDesc()} (${error?.responseCode})",
                                        "completeRegister.onServiceError: ${Gson().toJson(error)}")
                            }
                        }

                        TSAMPUtils.logger(
                                "completeRegister.onServiceError: ${Gson().toJson(error)}"
                        )
                    }

                    override fun onInternalError(internalError: InternalError?) {

                        this@SaveCardViewModel.navigator.runOnUiThread {

                            navigator.hideLoading()

                            showMasterPassErrorAlert(
                                    getStringResource(context, R.string.mp_error_complete_register_generic)
                                            + " (internal ${internalError?.errorCode})",
                                    "completeRegister.onInternalError: ${Gson().toJson(internalError)}")
                        }

                        TSAMPUtils.logger("completeRegister.onInternalError: ${Gson().toJson(internalError)}")
                    }
                })
    }

    /**
     * Links the card for the same masterPassToken. Its only forward path is verify-user, which
     * asks for a LINK_MERCHANT OTP. Both error paths end in an alert with no handler, so the flow
     * stops there.
     */
    fun masterPassLinkCardToClient() {

        navigator.showLoading()

        masterPassServices?.linkCardToClient(

                masterPassToken, TSAMPUtils.getRefNo(),
                object : LinkCardToClientListener {

                    override fun onVerifyUser(serviceResult: ServiceResult) {

                        this@SaveCardViewModel.navigator.runOnUiThread {

                            navigator.hideLoading()
                            // The LINK_MERCHANT type travels through the OTP sheet and back into
                            // masterPassValidateTransaction, which is where the retry of
                            // completeRegister is triggered.
                            masterPassVerifyUser(serviceResult, TSAMasterPassEnums.ValidationTypes.LINK_MERCHANT)
                        }

                        TSAMPUtils.logger("linkCardToClient.onVerifyUser: ${Gson().toJson(serviceResult)}")
                    }

                    override fun onServiceError(error: ServiceError?) {

                        this@SaveCardViewModel.navigator.runOnUiThread {

                            navigator.hideLoading()

                            showMasterPassErrorAlert(
                                    "${error?.getResponseDesc()} (${error?.responseCode})",
                                    "linkCardToClient.onServiceError: ${Gson().toJson(error)}")
                        }

                        TSAMPUtils.logger("linkCardToClient.onServiceError: ${Gson().toJson(error)}")
                    }

                    override fun onInternalError(internalError: InternalError?) {

                        this@SaveCardViewModel.navigator.runOnUiThread {

                            navigator.hideLoading()

                            // This uses the same "(internal <code>)" format as the other
                            // internal-error alerts, with the link call named only in the detail.
                            showMasterPassErrorAlert(
                                    getStringResource(context, R.string.mp_error_complete_register_generic)
                                            + " (internal ${internalError?.errorCode})",
                                    "linkCardToClient.onInternalError: ${Gson().toJson(internalError)}")
                        }

                        // Logs the same JSON that the alert detail carries, so the log and the
                        // alert can be matched.
                        TSAMPUtils.logger("linkCardToClient.onInternalError: ${Gson().toJson(internalError)}")

                    }
                })
    }
}
