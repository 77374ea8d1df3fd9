/*
 * Runs the credit card payment screen. It tracks whether a saved wallet card or a newly typed card
 * is selected, asks the navigator for installment and BIN info for that card's BIN, and runs the
 * wallet calls (check, link, get cards, delete, purchase, direct purchase, OTP and 3D validation)
 * through masterPassServices. Each wallet callback posts an action object to
 * navigator.runOnUiThread, and that object receives this view model, so state changes made from
 * results happen on the UI thread. A payment click first builds and runs
 * executeInstallmentRequestHandler in final mode; continueDoPayment and
 * doPaymentClickWithAdditionalParameter then lead to the commit or wallet purchase calls.
 * initMasterPass must run before any wallet call, and the static masterPassRedirectionData lets
 * one queued wallet step be replayed once by initMasterPassAndRedirect.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import android.content.Context
import android.content.DialogInterface
import android.widget.CheckBox
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import pelriren.masterpass.MasterPassServices
import pelriren.masterpass.attributes.MasterPassEditText
import pelriren.masterpass.attributes.MasterPassWebView
import pelriren.masterpass.data.MasterPassCard
import pelriren.masterpass.interfaces.CheckMasterPassListener
import pelriren.masterpass.interfaces.DirectPurchaseListener
import pelriren.masterpass.interfaces.GetCardsListener
import pelriren.masterpass.interfaces.LinkCardToClientListener
import pelriren.masterpass.interfaces.PurchaseListener
import pelriren.masterpass.interfaces.ResendOtpListener
import pelriren.masterpass.interfaces.ValidateTransaction3DListener
import pelriren.masterpass.interfaces.ValidateTransactionListener
import pelriren.masterpass.response.InternalError
import pelriren.masterpass.response.ServiceError
import pelriren.masterpass.response.ServiceResult
import pelriren.masterpass.results.CheckMasterPassResult
import pelriren.masterpass.results.DirectPurchaseResult
import pelriren.masterpass.results.GetCardsResult
import pelriren.masterpass.results.PurchaseResult
import pelriren.masterpass.results.ResendOtpResult
import pelriren.masterpass.results.ValidateTransaction3DResult
import pelriren.masterpass.results.ValidateTransactionResult
import com.google.gson.Gson
import com.obvevex.teknosa.R
import com.obvevex.teknosa.data.hybris.installment.InstallmentItem
import com.obvevex.teknosa.data.masterpass.MasterPassRedirectionData
import com.obvevex.teknosa.data.masterpass.TSAMasterPassEnums.RedirectionTypes
import com.obvevex.teknosa.data.masterpass.TSAMasterPassEnums.ValidationTypes
import com.obvevex.teknosa.data.masterpass.TSAMasterPassEnums.VerifyUserCodes
import com.obvevex.teknosa.data.mw.bininfo.GetBinInfoResponse
import com.obvevex.teknosa.ui.payment.creditcard.installment.InstallmentItemViewModel
import com.obvevex.teknosa.ui.payment.creditcard.savedcard.MasterPassSavedCardItemViewModel
import com.obvevex.teknosa.ui.payment.creditcard.savedcard.NewCardItemViewModel
import com.obvevex.teknosa.utils.TSADialogUtils
import com.obvevex.teknosa.utils.TSAMPUtils
import com.obvevex.teknosa.utils.getCreditCardBinNumber
import com.obvevex.teknosa.utils.getMasterPassErrorMessages
import com.obvevex.teknosa.utils.getMasterPassInternalErrorMessagesWithCode
import com.obvevex.teknosa.utils.getStringResource
import java.lang.ref.WeakReference

/**
 * Implements the validation listener, so the OTP and 3D dialogs opened through TSADialogUtils can
 * call back into masterPassValidateTransaction, masterPassValidateTransaction3D and
 * masterPassResendOTP. It also implements the card and installment row listeners, so list rows
 * report selection here. context is a WeakReference, so string lookups and dialogs get whatever
 * context.get() returns, which is null once the referent has been collected.
 */
class CreditCardPaymentViewModel(val context: WeakReference<Context>, var navigator: CreditCardPaymentNavigator): ViewModel(),
    TSADialogUtils.TSAMasterPassValidationListener, MasterPassSavedCardItemViewModel.Listener,
    NewCardItemViewModel.Listener, InstallmentItemViewModel.Listener {

    companion object {
        /**
         * Static, so it outlives any one instance: a step stored here before leaving the screen is
         * read by the next initMasterPassAndRedirect call on any instance.
         */
        var masterPassRedirectionData: MasterPassRedirectionData? = null
    }

    /**
     * Phone number handed to TSAMPUtils.createInstance in initMasterPass; it must be set before
     * that call to reach the wallet client.
     */
    var msisdn: ObservableField<String> = ObservableField()
    var totalPriceValue: Double? = null
    /**
     * Cart total in the smallest currency unit. getTotalCartAmountWithPenny sends it only for a
     * saved card or a new card with storage consent, and sends 0 otherwise.
     */
    var totalPriceValuePenny: Int? = null
    /**
     * Storage consent for a new card. It picks commit purchase over direct purchase in
     * continueDoPayment, makes the card name required in validateCreditCardFields, and is copied
     * into the consent checkbox for a real directPurchase.
     */
    var newCreditCardTermAndCondition: Boolean = false
    /**
     * BIN of the typed card. getCurrentBinNumber turns null into an empty string, and
     * onNewCreditCardClick uses it to decide between fetching installments and clearing them.
     */
    var newCreditCardBinNumber: String? = null
    /**
     * Sent with the token-taking wallet calls. After a successful validateTransaction or getCards
     * it is overwritten with result?.merchantToken, which is null when the result is null.
     */
    var masterPassToken: String? = null
    /**
     * Saved wallet cards. masterPassSelectedCreditCartPosition indexes into it for a saved card,
     * and its size is the position of the new-card row.
     */
    var masterPassSavedCardList: ArrayList<MasterPassCard>? = null
    var isEnableMasterPass: Boolean = false
    var masterPassSelectedCreditCard: MasterPassCard? = null
    var isShowMasterPassLinkView: ObservableField<Boolean> = ObservableField(false)
    var masterPassSavedCardLiveData: MutableLiveData<Long> = MutableLiveData()


    var isFinalExecuteInstallment: Boolean = false
    /**
     * Built only by prepareExecuteInstallmentRequestHandler. The closure captures isFinal when it
     * is built, so invoking an older closure still sends the mode it was built with.
     */
    var executeInstallmentRequestHandler: (() -> Unit)? = null


    /**
     * Cart id sent with the installment, commit, payment process, purchase and direct purchase
     * requests.
     */
    var hybrisCartId: String? = null
    var creditcardPointsAmount: Double = 0.0


    /**
     * Set by initMasterPass. Reading it earlier throws UninitializedPropertyAccessException, so
     * every wallet method below depends on that call.
     */
    lateinit var masterPassServices: MasterPassServices
    var uid: String? = null


    /**
     * -1 means nothing is selected yet. Positions 0 up to size minus 1 are saved cards, and the
     * value equal to the list size is the new-card row. For example, with 3 saved cards the
     * new-card row is 3, and with a null list it is 0.
     */
    var masterPassSelectedCreditCartPosition: Int = -1
    /**
     * True while a saved card row is selected. Most branches in this class split on it: BIN
     * source, amount, validation and which wallet call is used.
     */
    var isSelectedSavedCard: ObservableField<Boolean> = ObservableField(false)
    /**
     * getCreditCardPointsIfAllFieldIsValid sets this and shouldUseAllCreditCardPoints to false
     * whenever a new-card field is missing or invalid.
     */
    var shouldShowCreditCardPoints: ObservableField<Boolean> = ObservableField(false)
    var creditCardPointsAmountWithDescription: ObservableField<String?> =
        ObservableField()
    var creditCardPointsToBeUsed: ObservableField<String?> =
        ObservableField()
    var shouldUseAllCreditCardPoints: ObservableField<Boolean> = ObservableField(false)


    var masterPassAccountStatus: ObservableField<String> = ObservableField("")


    /**
     * reloadInstallments posts the current time here. Observers are notified for each reload, even
     * when the list is null or the same instance.
     */
    var installmentResponseLiveData: MutableLiveData<Long> = MutableLiveData()
    var installmentResponse: ArrayList<InstallmentItem>? = null
    /**
     * Reset to 0 on every reload and changed by onInstallmentSelectClick. It indexes
     * installmentResponse when building requests.
     */
    var selectedInstallmentPosition: Int = -1
    var cachedInstallmentResponse: MutableMap<String, ArrayList<InstallmentItem>> = mutableMapOf()


    var cachedBinInfoResponse: MutableMap<String, GetBinInfoResponse> = mutableMapOf()


    var newCreditCardHolderName: ObservableField<String> = ObservableField()
    /**
     * The expiry parts are kept as strings. The points check needs each to be two characters, and
     * masterPassDirectPurchase converts them with toInt, sending 0 for null.
     */
    var newCreditCardExpireDateMonth: String? = null
    var newCreditCardExpireDateYear: String? = null
    var newCreditCardName: ObservableField<String> = ObservableField()
    var tempBinNumber: String? = null



    /**
     *
     * findAllInstallments
     *
     */
    private fun prepareExecuteInstallmentRequestHandler(isFinal: Boolean = false) {
        // Records the mode of the handler built below, so the flag and the closure agree right
        // after this call.
        isFinalExecuteInstallment = isFinal


        // The closure reads installmentResponse and selectedInstallmentPosition when it is
        // invoked, not when it is built. It therefore sends the row selected at that time, and
        // sends nothing when the list or that row's countForProvider is null.
        executeInstallmentRequestHandler = {
            installmentResponse?.get(selectedInstallmentPosition)?.countForProvider?.let { countForProvider ->
                navigator.executeInstallmentRequest(hybrisCartId, getCurrentBinNumber(), countForProvider, isFinal)
            }
        }
    }


    /**
     * doPaymentClick
     *
     */
    fun doPaymentClick() {
        // Final mode marks this installment request as the one made from the payment click, as
        // opposed to the refresh requests made on reload and selection.
        prepareExecuteInstallmentRequestHandler(true)

        // A saved card has no typed fields to check, so it goes straight to the request.
        if (isSelectedSavedCard.get() == true) {
            executeInstallmentRequestHandler?.invoke()
        } else {
            // A failed check has already shown its alert, so the request is skipped and nothing
            // else happens.
            if (validateCreditCardFields()) {
                executeInstallmentRequestHandler?.invoke()
            }
        }
    }


    /**
     * continueDoPayment
     *
     */
    fun continueDoPayment() {
        // A saved card and a new card with storage consent both go through the commit purchase
        // request with the current BIN and installment count. A new card without consent is paid
        // through the wallet's direct purchase.
        if (isSelectedSavedCard.get() == true || newCreditCardTermAndCondition) {
            navigator.masterPassCommitPurchaseRequest(
                hybrisCartId,
                getCurrentBinNumber(),
                getSelectedInstallment()
            )
        } else {
            masterPassDirectPurchase()
        }
    }

    /**
     * Picks the wallet call by card type: purchase with the stored card name for a saved card, and
     * directPurchase with the typed fields for a new card.
     */
    fun doPaymentClickWithAdditionalParameter(){
        if (isSelectedSavedCard.get() == true) {
            masterPassPurchase()
        } else {
            masterPassDirectPurchase()
        }
    }

    /**
     * validateCreditCardFields
     *
     */
    private fun validateCreditCardFields(): Boolean {
        // The checks run in order and stop at the first failure, so the user sees one alert for
        // the first bad field: card number, holder name, expiry, CVV, and then the card name only
        // when the card is to be stored.
        return if (navigator.masterPassEditTextCardNumber.isEmpty() || !navigator.masterPassEditTextCardNumber.validate()) {
            showMasterPassErrorAlert(
                getStringResource(
                    context,
                    R.string.mp_error_invalid_credit_card_number
                ), ""
            )

            false
        } else {
            // A null and an empty holder name show the same alert; the same pairing is repeated
            // for the card name below.
            if (newCreditCardHolderName.get() == null) {
                showMasterPassErrorAlert(getStringResource(context, R.string.mp_error_invalid_credit_card_holder),"")
                false
            } else if (newCreditCardHolderName.get() == "") {
                showMasterPassErrorAlert(getStringResource(context, R.string.mp_error_invalid_credit_card_holder),"")
                false
            } else if (newCreditCardExpireDateMonth == null || newCreditCardExpireDateYear == null) {
                showMasterPassErrorAlert(getStringResource(context, R.string.mp_error_invalid_credit_card_expire_date),"")
                false
            } else if (!navigator.masterPassEditTextCardCVV.validate()) {
                showMasterPassErrorAlert(getStringResource(context, R.string.mp_error_invalid_credit_card_cvv), "")
                false
            } else if (newCreditCardTermAndCondition && newCreditCardName.get() == null) {
                showMasterPassErrorAlert(getStringResource(context, R.string.mp_error_invalid_credit_card_name),"")
                false
            } else if (newCreditCardTermAndCondition && newCreditCardName.get() == "") {
                showMasterPassErrorAlert(getStringResource(context, R.string.mp_error_invalid_credit_card_name),"")
                false
            } else {
                true
            }
        }
    }


    /**
     * getCurrentBinNumber
     *
     */
    private fun getCurrentBinNumber(): String? {

        // For a saved card, the BIN is cut from the masked number by getCreditCardBinNumber. For a
        // new card, a missing BIN becomes an empty string rather than null.
        return if (isSelectedSavedCard.get() == true) {
            masterPassSavedCardList?.get(masterPassSelectedCreditCartPosition)?.maskedPan.getCreditCardBinNumber()
        } else {
            newCreditCardBinNumber ?: ""
        }
    }


    /**
     * getSelectedInstallment
     *
     */
    internal fun getSelectedInstallment(): Int {
        var installmentNumber: Int? = null

        // Takes countForProvider from the selected row when the list and the field are present.
        installmentResponse?.get(selectedInstallmentPosition)?.countForProvider?.let { countForProvider ->
            installmentNumber = countForProvider
        }

        // Defaults to 1 when no count was found. For example, a null installmentResponse yields 1,
        // which is then sent as the installment count to purchase and directPurchase.
        return installmentNumber ?: 1
    }


    /**
     * getTotalCartAmountWithPenny
     *
     */
    private fun getTotalCartAmountWithPenny(): Int {
        // For example, totalPriceValuePenny 12999 gives 12999 for a saved card or a consented new
        // card, but 0 for a new card without consent, and a null total always gives 0.
        return if (totalPriceValuePenny != null) {
            // totalPrice pennyValue
            if (isSelectedSavedCard.get() == true || newCreditCardTermAndCondition) {
                totalPriceValuePenny!!
            } else {
                0
            }
        } else {
            0
        }
    }


    /**
     * fetchFindAllInstallment
     *
     * @param binNumber
     *
     */
    internal fun fetchFindAllInstallment(binNumber: String?, isShowLoading: Boolean = true, isMasterPass: Boolean = false) {
        // Adds the cart id held here and forwards the rest unchanged; the navigator makes the
        // actual request.
        navigator.findAllInstallmentsRequest(hybrisCartId, binNumber, isShowLoading, isMasterPass)
    }


    /**
     * reloadInstallments
     *
     * @param installmentList
     *
     */
    fun reloadInstallments(installmentList: ArrayList<InstallmentItem>? = null) {
        // A null list is accepted and clears the installments, as onNewCreditCardClick does when
        // no BIN has been typed.
        installmentResponse = installmentList
        // Resets to the first row, so the handler built next asks for that row's count.
        selectedInstallmentPosition = 0


        // The timestamp is only a change signal; the list itself is read from installmentResponse.
        installmentResponseLiveData.value = System.currentTimeMillis()

        // Non-final mode re-sends the installment request for the default row after each reload.
        prepareExecuteInstallmentRequestHandler(false)
        executeInstallmentRequestHandler?.invoke()
    }


    /**
     * InstallmentItemViewModel.Listener
     * onInstallmentSelectClick
     *
     * @param newPosition
     *
     */
    override fun onInstallmentSelectClick(newPosition: Int) {
        // Tapping the row that is already selected does nothing, so no duplicate request is sent.
        if (selectedInstallmentPosition == newPosition) {
            return
        }


        val oldPosition = selectedInstallmentPosition
        selectedInstallmentPosition = newPosition

        navigator.onInstallmentChanged(oldPosition, newPosition)

        // After the selection changes, a non-final request is sent for the newly selected row.
        prepareExecuteInstallmentRequestHandler(false)
        executeInstallmentRequestHandler?.invoke()
    }


    /**
     * getBinInfoRequest
     *
     * @param binNumber
     * @param isShowLoading
     *
     */
    internal fun getBinInfoRequest(binNumber: String?, isShowLoading: Boolean, isSavedCard: Boolean) {
        navigator.getBinInfoRequest(binNumber, isShowLoading, isSavedCard)
    }


    /**
     * setMasterPassPaymentProcess
     *
     * @param paymentToken
     *
     */
    fun setMasterPassPaymentProcess(paymentToken: String) {
        // Sends the cart id held here together with the given token.
        navigator.masterPassPaymentProcessRequest(hybrisCartId, paymentToken)
    }


    /**
     * NewCardItemViewModel.Listener
     * onNewCreditCardClick
     *
     */
    override fun onNewCreditCardClick() {
        // The new-card row comes after the saved cards, so its position equals the saved card
        // count, or 0 when the list is null.
        val lastPosition = masterPassSavedCardList?.size ?: 0

        // Already on the new-card row, so nothing is redone.
        if (masterPassSelectedCreditCartPosition == lastPosition) {
            return
        }

        // Shows the entry fields and clears the saved-card flag before anything is fetched, so
        // getCurrentBinNumber and getTotalCartAmountWithPenny treat the card as new from here on.
        navigator.toggleShowableCreditCardFields(true)
        isSelectedSavedCard.set(false)


        // Save state
        val oldPosition = masterPassSelectedCreditCartPosition
        masterPassSelectedCreditCartPosition = lastPosition
        // No wallet card is attached while the new-card row is active.
        masterPassSelectedCreditCard = null

        navigator.onSavedCardChanged(oldPosition, lastPosition)


        // With a BIN already typed, installments and BIN info are fetched for it. Without one, the
        // installment list is cleared through reloadInstallments with null, and BIN info is
        // requested for a null BIN.
        if (newCreditCardBinNumber != null) {

            fetchFindAllInstallment(newCreditCardBinNumber!!, true, false)
            // Installments are fetched with loading shown; BIN info is fetched without it. Both
            // are flagged as not coming from a saved card.
            getBinInfoRequest(newCreditCardBinNumber, false, false)
        } else {
            reloadInstallments()
            getBinInfoRequest(null, false, false)
        }

        // Payment readiness follows the consent flag for a new card, while a saved card always
        // passes true below.
        navigator.togglePaymentStatusChanged(newCreditCardTermAndCondition)
    }


    /**
     * MasterPassSavedCardItemViewModel.Listener
     * onSavedCreditCardSelected
     *
     * @param newPosition
     * @param selectedSavedCard
     *
     */
    override fun onSavedCreditCardSelected(newPosition: Int, selectedSavedCard: MasterPassCard?) {
        // Re-selecting the same saved card does nothing, which avoids repeated installment and BIN
        // requests.
        if (masterPassSelectedCreditCartPosition == newPosition) {
            return
        }

        // Hides the entry fields and marks a saved card as selected before fetching, so
        // getCurrentBinNumber reads from the saved card list.
        navigator.toggleShowableCreditCardFields(false)
        isSelectedSavedCard.set(true)


        // Save state
        val oldPosition = masterPassSelectedCreditCartPosition
        masterPassSelectedCreditCartPosition = newPosition
        masterPassSelectedCreditCard = selectedSavedCard


        // The BIN is taken from the masked number. A card without one skips both requests, and the
        // previous installments stay in place.
        selectedSavedCard?.maskedPan?.let { maskedPan ->
            fetchFindAllInstallment(maskedPan.getCreditCardBinNumber(), isMasterPass = true)
            // Both requests here show loading, and the BIN info request is flagged as a saved
            // card.
            getBinInfoRequest(maskedPan.getCreditCardBinNumber(),  true,true)
        }

        navigator.onSavedCardChanged(oldPosition, newPosition)

        navigator.togglePaymentStatusChanged(true)
    }


    /**
     * MasterPassSavedCardItemViewModel.Listener
     * onSavedCreditCardDeleteClick
     *
     * @param cardName
     *
     */
    override fun onSavedCreditCardDeleteClick(cardName: String?) {
        // Asks for confirmation first; deletion starts only from the dialog's click callback.
        TSADialogUtils.showMasterPassCardDeleteDialog(
            context.get(),
            cardName ?: "cardNameNull",
            object :
                TSADialogUtils.MasterPassDialogStandardListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    navigator.showLoading()

                    // DeleteCardCallback receives this view model, the card name and the dialog so
                    // it can handle the outcome.
                    masterPassServices.deleteCard(
                        masterPassToken,
                        cardName,
                        TSAMPUtils.getRefNo(),
                        DeleteCardCallback(this@CreditCardPaymentViewModel, cardName, dialog))

                    // The dialog is dismissed as soon as the request is sent, without waiting for
                    // the result.
                    dialog?.dismiss()
                }
            })
    }


    /**
     * initMasterPass
     *
     */
    fun initMasterPass() {
        // Builds the wallet client from the current context and msisdn. Calling it again replaces
        // the previous client.
        masterPassServices = TSAMPUtils.createInstance(context.get(), msisdn.get())
    }


    /**
     * initMasterPassAndRedirect
     *
     */
    fun initMasterPassAndRedirect() {

        // Redirection
        masterPassRedirectionData?.also { redirectionData ->
            when (redirectionData.redirectTo) {
                // Each redirect type replays one wallet step using the data saved in
                // masterPassRedirectionData. For example, GET_CARDS reruns masterPassGetCards with
                // the current token. Types not listed do nothing.
                RedirectionTypes.CHECK -> {
                    checkMasterPass()
                }
                RedirectionTypes.LINK -> {
                    masterPassLinkCardToClient()
                }
                RedirectionTypes.GET_CARDS -> {
                    masterPassGetCards()
                }
                RedirectionTypes.DELETE_CARD -> {
                    // DELETE_CARD reopens the confirmation dialog rather than deleting straight
                    // away.
                    onSavedCreditCardDeleteClick(redirectionData.cardName)
                }
                RedirectionTypes.RE_SEND_OTP -> {
                    masterPassResendOTP(
                        redirectionData.otpMessage,
                        redirectionData.validationType,
                        redirectionData.successHandler,
                        redirectionData.failHandler
                    )
                }
                RedirectionTypes.VALIDATE_TRANSACTION -> {
                    // The OTP field is force-unwrapped, so a VALIDATE_TRANSACTION entry must carry
                    // masterPassEditTextOTP, or this throws.
                    masterPassValidateTransaction(
                        redirectionData.masterPassEditTextOTP!!,
                        redirectionData.validationType,
                        redirectionData.successHandler,
                        redirectionData.failHandler
                    )
                }
                RedirectionTypes.VALIDATE_TRANSACTION_3D -> {
                    // The replayed 3D step passes no dismiss handler, so its callbacks have
                    // nothing to close.
                    masterPassValidateTransaction3D(
                        redirectionData.masterPassWebView,
                        redirectionData.validationType,
                        null
                    )
                }
                RedirectionTypes.PURCHASE -> {
                    masterPassPurchase()
                }
                RedirectionTypes.DIRECT_PURCHASE -> {
                    masterPassDirectPurchase()
                }
                else -> {

                }
            }
        }

        // Sıradaki yönlendirme de bu işleme girmesin diye null'luyoruz.
        masterPassRedirectionData = null
    }


    /**
     * showMasterPassErrorAlert
     *
     * @param message
     * @param detail
     * @param handler
     *
     */
    fun showMasterPassErrorAlert(message: String?, detail: String, handler: (() -> Unit)? = null) {
        // The title and button text come from string resources. The message and detail are
        // combined by getMasterPassErrorMessages, and the optional handler runs only after the
        // dialog is dismissed.
        navigator.showAlert(
            getStringResource(context, R.string.mp_info_alert_title),
            getMasterPassErrorMessages(context.get(), message, detail),
            getStringResource(context, R.string.mp_text_ok_button)
        ) {
                di, which ->
            di.dismiss()
            handler?.invoke()
        }
    }


    /**
     * MasterPassServices
     * checkMasterPass
     *
     */
    fun checkMasterPass() {
        // The wallet calls below follow the same order: show loading, call the service with a new
        // reference number from TSAMPUtils.getRefNo, then post an action to the UI thread and log
        // the callback payload as JSON.
        navigator.showLoading()

        masterPassServices.checkMasterPass(
            masterPassToken,
            TSAMPUtils.getRefNo(),
            object : CheckMasterPassListener {
                override fun onSuccess(result: CheckMasterPassResult?) {
                    navigator.runOnUiThread(CheckMasterPassSuccessAction(this@CreditCardPaymentViewModel, result))
                    TSAMPUtils.logger("checkMasterPass.onSuccess ${Gson().toJson(result)}")
                }

                override fun onServiceError(serviceError: ServiceError?) {
                    // This service error action receives only the view model, not the error
                    // itself, unlike the link, purchase and card calls.
                    navigator.runOnUiThread(CheckMasterPassServiceErrorAction(this@CreditCardPaymentViewModel))
                    TSAMPUtils.logger("checkMasterPass.onServiceError ${Gson().toJson(serviceError)}")
                }

                override fun onInternalError(internalError: InternalError?) {
                    navigator.runOnUiThread(CheckMasterPassInternalErrorAction(this@CreditCardPaymentViewModel))
                    TSAMPUtils.logger("checkMasterPass.onInternalError ${Gson().toJson(internalError)}")
                }
            })
    }


    /**
     * MasterPassServices
     * masterPassLinkCardToClient
     *
     */
    fun masterPassLinkCardToClient() {
        navigator.showLoading()

        masterPassServices.linkCardToClient(
            masterPassToken,
            TSAMPUtils.getRefNo(),
            object : LinkCardToClientListener {
                // Linking has no plain success callback here; onVerifyUser carries the next step.
                override fun onVerifyUser(serviceResult: ServiceResult?) {
                    navigator.runOnUiThread(LinkCardToClientVerifyUserAction(this@CreditCardPaymentViewModel, serviceResult))
                    TSAMPUtils.logger("linkCardToClient.onVerifyUser: " + Gson().toJson(serviceResult))
                }

                override fun onServiceError(serviceError: ServiceError?) {
                    navigator.runOnUiThread(LinkCardToClientServiceErrorAction(serviceError, this@CreditCardPaymentViewModel))
                    TSAMPUtils.logger("linkCardToClient.onServiceError: " + Gson().toJson(serviceError))
                }

                override fun onInternalError(internalError: InternalError?) {
                    navigator.runOnUiThread(LinkCardToClientInternalErrorAction(this@CreditCardPaymentViewModel, internalError))
                    TSAMPUtils.logger("linkCardToClient.onInternalError: " + Gson().toJson(internalError))
                }
            })
    }


    /**
     * MasterPassServices
     * masterPassVerifyUser
     *
     * @param serviceResult
     * @param validationType
     *
     */
    fun masterPassVerifyUser(serviceResult: ServiceResult?, validationType: ValidationTypes?) {

        // The response code picks the next factor. The three OTP codes open the OTP sheet with the
        // service's description as its text, NEED_3D_SECURE opens the 3D web view dialog, and any
        // other code, including a null result, shows a generic error whose detail holds the type
        // and the full result.
        when (serviceResult?.responseCode) {
            VerifyUserCodes.NEED_OTP_BANK.code,
            VerifyUserCodes.NEED_OTP_DEVICE.code,
            VerifyUserCodes.NEED_OTP_PHONE_NUMBER.code -> {
                triggerMasterPassOtpDialog(
                    serviceResult?.responseDesc,
                    validationType
                )
            }
            VerifyUserCodes.NEED_3D_SECURE.code -> {
                // This view model is passed as the validation listener, which gives the dialog a
                // way to call masterPassValidateTransaction3D.
                TSADialogUtils.showMasterPass3DWebViewDialog(
                    context.get(),
                    validationType,
                    navigator,
                    this
                )
            }
            else -> {
                showMasterPassErrorAlert(
                    getMasterPassInternalErrorMessagesWithCode(context.get(), null),
                    "type: " + validationType?.name + " masterPassVerifyUser responseCode error: " + Gson().toJson(
                        serviceResult
                    ),
                    null
                )
            }
        }
    }


    /**
     * triggerMasterPassOtpDialog
     *
     * @param otpMessage
     * @param validationType
     *
     */
    private fun triggerMasterPassOtpDialog(
        otpMessage: String?,
        validationType: ValidationTypes?
    ) {
        // This view model is the listener, so the sheet can reach masterPassValidateTransaction
        // and masterPassResendOTP with the same validation type.
        TSADialogUtils.showMasterPassOtpBottomSheet(
            context.get(),
            otpMessage,
            validationType,
            this
        )
    }


    /**
     * TSADialogUtils.TSAMasterPassValidationListener
     * masterPassValidateTransaction
     *
     * @param masterPassEditTextOTP
     * @param validationType
     * @param successHandler
     * @param failHandler
     *
     */
    override fun masterPassValidateTransaction(
        masterPassEditTextOTP: MasterPassEditText,
        validationType: ValidationTypes?,
        successHandler: (() -> Unit)?,
        failHandler: (() -> Unit)?
    ) {
        navigator.showLoading()

        masterPassServices.validateTransaction(
            masterPassEditTextOTP,
            TSAMPUtils.getRefNo(),
            object : ValidateTransactionListener {
                override fun onSuccess(result: ValidateTransactionResult?) {
                    // The token is replaced on the UI thread before the success action runs, so
                    // that action and any call it starts read the new token.
                    navigator.runOnUiThread {
                        // The wallet hands back the merchant token for the calls that follow.
                        masterPassToken = result?.merchantToken
                        ValidateTransactionSuccessAction(this@CreditCardPaymentViewModel, successHandler, validationType, result).invoke()
                    }
                    TSAMPUtils.logger("validationType: " + validationType?.name + ", validateTransaction.onSuccess: " + Gson().toJson(result))
                }

                override fun onVerifyUser(serviceResult: ServiceResult?) {
                    // A further factor can be required even after an OTP. The action gets the
                    // validation type and success handler to continue the same flow.
                    navigator.runOnUiThread(ValidateTransactionVerifyUserAction(this@CreditCardPaymentViewModel, successHandler, serviceResult, validationType))
                    TSAMPUtils.logger("validationType: " + validationType?.name + ", validateTransaction.onVerifyUser: " + Gson().toJson(serviceResult))
                }

                override fun onServiceError(serviceError: ServiceError?) {
                    // The error action receives the OTP field and both handlers along with the
                    // error and validation type.
                    navigator.runOnUiThread(ValidateTransactionServiceErrorAction(serviceError, validationType, masterPassEditTextOTP, successHandler, failHandler, this@CreditCardPaymentViewModel))
                    TSAMPUtils.logger("validationType: " + validationType?.name + ", validateTransaction.onServiceError: " + Gson().toJson(serviceError))
                }

                override fun onInternalError(internalError: InternalError?) {
                    navigator.runOnUiThread(ValidateTransactionInternalErrorAction(this@CreditCardPaymentViewModel, internalError, validationType))
                    TSAMPUtils.logger("validationType: " + validationType?.name + ", validateTransaction.onInternalError: " + Gson().toJson(internalError))
                }
            })
    }


    /**
     * TSADialogUtils.TSAMasterPassValidationListener
     * masterPassValidateTransaction3D
     *
     * @param masterPassWebView
     * @param validationType
     * @param dialogDismissHandler
     *
     */
    override fun masterPassValidateTransaction3D(
        masterPassWebView: MasterPassWebView?,
        validationType: ValidationTypes?,
        dialogDismissHandler: (() -> Unit)?
    ) {
        // No loading indicator is shown here. Each callback closes the dialog through the dismiss
        // handler.
        masterPassServices.validateTransaction3D(
            masterPassWebView,
            object : ValidateTransaction3DListener {
                // Every callback receives dialogDismissHandler, which is null when this call was
                // replayed from a redirect.
                override fun onSuccess(result: ValidateTransaction3DResult?) {
                    navigator.runOnUiThread(ValidateTransaction3DSuccessAction(result, dialogDismissHandler, this@CreditCardPaymentViewModel))
                    TSAMPUtils.logger("validateTransaction3D.onSuccess: " + Gson().toJson(result))
                }

                override fun onVerifyUser(serviceResult: ServiceResult?) {
                    navigator.runOnUiThread(ValidateTransaction3DVerifyUserAction(dialogDismissHandler, this@CreditCardPaymentViewModel, serviceResult, validationType))
                    TSAMPUtils.logger("validateTransaction3D.onVerifyUser: " + Gson().toJson(serviceResult))
                }

                override fun onServiceError(serviceError: ServiceError?) {
                    navigator.runOnUiThread(ValidateTransaction3DServiceErrorAction(dialogDismissHandler, serviceError, validationType, masterPassWebView, this@CreditCardPaymentViewModel))
                    TSAMPUtils.logger("validateTransaction3D.onServiceError: " + Gson().toJson(serviceError))
                }

                override fun onInternalError(internalError: InternalError?) {
                    navigator.runOnUiThread(ValidateTransaction3DInternalErrorAction(dialogDismissHandler, this@CreditCardPaymentViewModel, internalError))
                    TSAMPUtils.logger("validateTransaction3D.onInternalError: " + Gson().toJson(internalError))
                }
            })
    }


    /**
     * TSADialogUtils.TSAMasterPassValidationListener
     * resendOtp
     *
     * @param otpMessage
     * @param validationType
     * @param successHandler
     * @param failHandler
     *
     */
    override fun masterPassResendOTP(
        otpMessage: String?,
        validationType: ValidationTypes?,
        successHandler: (() -> Unit)?,
        failHandler: (() -> Unit)?
    ) {
        navigator.showLoading()

        // resendOtp takes no token; only a new reference number is sent.
        masterPassServices.resendOtp(
            TSAMPUtils.getRefNo(),
            object : ResendOtpListener {
                override fun onSuccess(result: ResendOtpResult?) {
                    // Only the success handler reaches the success action; the failure handler is
                    // passed only on the service error path.
                    navigator.runOnUiThread(ResendOtpSuccessAction(successHandler, this@CreditCardPaymentViewModel))
                    TSAMPUtils.logger("resendOtp.onSuccess: " + Gson().toJson(result))
                }

                override fun onServiceError(serviceError: ServiceError?) {
                    navigator.runOnUiThread(ResendOtpServiceErrorAction(serviceError, validationType, otpMessage, successHandler, failHandler, this@CreditCardPaymentViewModel))
                    TSAMPUtils.logger("resendOtp.onServiceError: " + Gson().toJson(serviceError))
                }

                override fun onInternalError(internalError: InternalError?) {
                    navigator.runOnUiThread(ResendOtpInternalErrorAction(this@CreditCardPaymentViewModel, internalError))
                    TSAMPUtils.logger("resendOtp.onInternalError: " + Gson().toJson(internalError))
                }
            })
    }


    /**
     * masterPassGetCards
     *
     */
    internal fun masterPassGetCards() {
        navigator.showLoading()

        masterPassServices.getCards(
            masterPassToken,
            TSAMPUtils.getRefNo(),
            object : GetCardsListener {
                override fun onSuccess(result: GetCardsResult?) {
                    // As with validateTransaction, the token is updated on the UI thread before
                    // GetCardsSuccessAction runs.
                    navigator.runOnUiThread {
                        // The wallet hands back the merchant token for the calls that follow.
                        masterPassToken = result?.merchantToken
                        GetCardsSuccessAction(this@CreditCardPaymentViewModel, result).invoke()
                    }
                    TSAMPUtils.logger("getCards.onSuccess: " + Gson().toJson(result))
                }

                override fun onServiceError(serviceError: ServiceError?) {
                    navigator.runOnUiThread(GetCardsServiceErrorAction(serviceError, this@CreditCardPaymentViewModel))
                    TSAMPUtils.logger("getCards.onServiceError: " + Gson().toJson(serviceError))
                }

                override fun onInternalError(internalError: InternalError?) {
                    navigator.runOnUiThread(GetCardsInternalErrorAction(this@CreditCardPaymentViewModel))
                    TSAMPUtils.logger("getCards.onInternalError: " + Gson().toJson(internalError))
                }
            })
    }


    /**
     * masterPassPurchase
     *
     */
    private fun masterPassPurchase() {
        navigator.showLoading()

        // Reads the card at the current position. The wallet call gets its name, or an empty
        // string when there is no list or no name.
        val currentMasterPassSelectedCreditCard =
            masterPassSavedCardList?.get(
                masterPassSelectedCreditCartPosition
            )

        // For a saved card, getTotalCartAmountWithPenny returns the full penny total. The
        // installment count falls back to 1, and the navigator's CVV field is sent along.
        masterPassServices.purchase(
            masterPassToken,
            currentMasterPassSelectedCreditCard?.name ?: "",
            getTotalCartAmountWithPenny(),
            hybrisCartId,
            TSAMPUtils.getRefNo(),
            getSelectedInstallment(),
            null,
            null,
            navigator.masterPassEditTextCardCVV,
            object : PurchaseListener {
                override fun onSuccess(result: PurchaseResult?) {
                    navigator.runOnUiThread(PurchaseSuccessAction(this@CreditCardPaymentViewModel, result))
                    TSAMPUtils.logger("purchase.onSuccess: " + Gson().toJson(result))
                }

                override fun onVerifyUser(serviceResult: ServiceResult?) {
                    navigator.runOnUiThread(PurchaseVerifyUserAction(this@CreditCardPaymentViewModel, serviceResult))
                    TSAMPUtils.logger("purchase.onVerifyUser: " + Gson().toJson(serviceResult))
                }

                override fun onServiceError(serviceError: ServiceError?) {
                    navigator.runOnUiThread(PurchaseServiceErrorAction(serviceError, this@CreditCardPaymentViewModel))
                    TSAMPUtils.logger("purchase.onServiceError: " + Gson().toJson(serviceError))
                }

                override fun onInternalError(internalError: InternalError?) {
                    navigator.runOnUiThread(PurchaseInternalErrorAction(this@CreditCardPaymentViewModel, internalError))
                    TSAMPUtils.logger("purchase.onInternalError: " + Gson().toJson(internalError))
                }
            })
    }


    /**
     * getCreditCardPointsIfAllFieldIsValid
     *
     */
    fun getCreditCardPointsIfAllFieldIsValid() {

        // The points query runs only for a valid card number with the expiry, holder and CVV also
        // valid and a two-character month and year. Every other case hides the points block and
        // clears the use-all choice.
        if (navigator.masterPassEditTextCardNumber.isEmpty() || !navigator.masterPassEditTextCardNumber.validate()) {

            shouldShowCreditCardPoints.set(false)
            shouldUseAllCreditCardPoints.set(false)
        } else {
            if (newCreditCardExpireDateMonth.isNullOrEmpty() || newCreditCardExpireDateYear.isNullOrEmpty() || newCreditCardHolderName.get().isNullOrEmpty() || !navigator.masterPassEditTextCardCVV.validate()) {

                shouldShowCreditCardPoints.set(false)
                shouldUseAllCreditCardPoints.set(false)
            } else {
                // For example, a month of "05" passes, while "5" fails and hides the points block.
                if (newCreditCardExpireDateYear!!.length == 2 && newCreditCardExpireDateMonth!!.length == 2) {
                    // Card-info mode: directPurchase is sent with amount 0 and an unchecked
                    // consent box.
                    masterPassDirectPurchase(true)
                } else {
                    shouldShowCreditCardPoints.set(false)
                    shouldUseAllCreditCardPoints.set(false)
                }
            }
        }
    }


    /**
     * masterPassDirectPurchase
     *
     * @param callForJustCardInfo
     *
     */
    private fun masterPassDirectPurchase(callForJustCardInfo: Boolean? = false) {
        // The SDK reads the terms-and-conditions consent from a CompoundButton
        val termAndConditionCheckBox = CheckBox(context.get())
        // The points query always sends an unchecked box and no amount, whatever
        // newCreditCardTermAndCondition holds; only a purchase sends the cart amount.
        if(callForJustCardInfo == true){
            // Card-info mode always sends an unchecked box, even when the user has given consent.
            termAndConditionCheckBox.isChecked = false
        }else{
            termAndConditionCheckBox.isChecked = newCreditCardTermAndCondition
        }

        // Loading is shown for both modes, including the background points query.
        navigator.showLoading()

        // Month and year go through toInt, with null becoming 0. The installment count and holder
        // name are read from the current state at call time.
        masterPassServices.directPurchase(
            masterPassToken,
            navigator.masterPassEditTextCardNumber,
            newCreditCardExpireDateMonth?.toInt() ?: 0,
            newCreditCardExpireDateYear?.toInt() ?: 0,
            if (callForJustCardInfo == true) 0 else getTotalCartAmountWithPenny(),
            hybrisCartId,
            TSAMPUtils.getRefNo(),
            getSelectedInstallment(),
            null,
            null,
            newCreditCardHolderName.get(),
            navigator.masterPassEditTextCardCVV,
            termAndConditionCheckBox,
            object : DirectPurchaseListener {
                override fun onSuccess(result: DirectPurchaseResult?) {
                    // callForJustCardInfo is forwarded, so the success action receives the same
                    // mode flag that chose the amount and consent above.
                    navigator.runOnUiThread(DirectPurchaseSuccessAction(this@CreditCardPaymentViewModel, result, callForJustCardInfo))
                    TSAMPUtils.logger("directPurchase.onSuccess: " + Gson().toJson(result))
                }

                override fun onVerifyUser(serviceResult: ServiceResult?) {
                    navigator.runOnUiThread(DirectPurchaseVerifyUserAction(this@CreditCardPaymentViewModel, serviceResult))
                    TSAMPUtils.logger("directPurchase.onVerifyUser: " + Gson().toJson(serviceResult))
                }

                override fun onServiceError(serviceError: ServiceError?) {
                    navigator.runOnUiThread(DirectPurchaseServiceErrorAction(serviceError, this@CreditCardPaymentViewModel))
                    TSAMPUtils.logger("directPurchase.onServiceError: " + Gson().toJson(serviceError))
                }

                override fun onInternalError(internalError: InternalError?) {
                    navigator.runOnUiThread(DirectPurchaseInternalErrorAction(this@CreditCardPaymentViewModel, internalError))
                    TSAMPUtils.logger("directPurchase.onInternalError: " + Gson().toJson(internalError))
                }
            })
    }


}
