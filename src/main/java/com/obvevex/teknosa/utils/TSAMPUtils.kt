/*
 * Holds MasterPass state shared across screens and turns MasterPass status flags and error codes
 * into results and messages. The merchant info must be stored with setMasterPassInfo before
 * createInstance, or the service gets a null macro merchant ID. A committed purchase's response is
 * flattened into additionalParameters, which later calls read. The top-level helpers depend on
 * nothing but their arguments and the Android string resources.
 */
package com.obvevex.teknosa.utils

import android.content.Context

import com.obvevex.teknosa.R
import com.obvevex.teknosa.data.hybris.MasterPassInfoParameters
import com.obvevex.teknosa.data.hybris.commitpurchase.CommitPurchaseResponse
import com.obvevex.teknosa.data.masterpass.TSAMasterPassEnums
import pelriren.masterpass.MasterPassServices
import java.util.UUID

/**
 * The MasterPass set-up the views share: the info the server sends (setMasterPassInfo), the
 * service made from it for a phone number, a reference number per call, the additional
 * parameters of a committed purchase, and the log.
 */
object TSAMPUtils {
    /**
     * Writable only through setMasterPassInfo; stays null until that is called.
     */
    var masterPassInfo: MasterPassInfoParameters? = null
        private set
    var additionalParameters: Map<String, String> = emptyMap()
        private set

    fun logger(message: String) = TSALogger.log("MasterPass", message)

    /**
     * A random UUID with its dashes removed, so each call gives a new 32-character hex string.
     */
    fun getRefNo(): String = UUID.randomUUID().toString().replace("-", "")

    fun setMasterPassInfo(params: MasterPassInfoParameters) {
        masterPassInfo = params
    }

    fun createInstance(context: Context?, msisdn: String?): MasterPassServices =
        MasterPassServices(context, msisdn, masterPassInfo?.macroMerchantID)

    /** Keeps the committed order's fields for the purchase that follows. */
    fun createAdditionalParameters(response: CommitPurchaseResponse) {
        val body = response.transactionBody
        // Pairs with a null value are dropped, so a null transactionBody leaves at most the "uid"
        // key; the amount is stored as its toString form.
        additionalParameters = listOf(
            "orderNo" to body?.orderNo, "amount" to body?.amount?.toString(), "msisdn" to body?.msisdn,
            "macroMerchantId" to body?.macroMerchantId, "paymentType" to body?.paymentType, "uid" to response.uid
        ).mapNotNull { (k, v) -> v?.let { k to it } }.toMap()
    }
}

fun getMasterPassErrorMessages(context: Context?, message: String?, detail: String?): String {
    return when {
        // Without a Context no resource can be read, so a fixed text is returned even when a
        // message is given.
        context == null -> "Bir hata oluştu, lütfen tekrar deneyiniz."
        message == null -> context.getString(R.string.mp_info_error_service_failed)
        else -> message
    }
}

// The characters after the first one of the account status flags decide the MasterPass state.
fun String?.checkMasterPassAccountStatus(): TSAMasterPassEnums.CheckMasterPassResults {
    // Cases are tried in order: "01100" gives NOT_LINKING, while "011100" has "1110" at positions
    // 1 to 4 and reaches GET_CARDS.
    return when {
        this == null -> TSAMasterPassEnums.CheckMasterPassResults.NOTHING
        this.length < 5 -> TSAMasterPassEnums.CheckMasterPassResults.NOTHING
        // A string of six leading zeros is caught here before the positional checks.
        this.startsWith("000000") -> TSAMasterPassEnums.CheckMasterPassResults.NOTHING
        this.substring(1,5) == "1100" -> TSAMasterPassEnums.CheckMasterPassResults.NOT_LINKING
        // Needs at least six characters, because the length check above only guarantees five.
        this.length >= 6 && this.substring(1,6) == "11100" -> TSAMasterPassEnums.CheckMasterPassResults.GET_CARDS
        else  -> TSAMasterPassEnums.CheckMasterPassResults.NOTHING
    }
}

fun getMasterPassInternalErrorMessagesWithCode(context: Context?, code: String?): String {
    return when {
        context == null -> "Bir hata oluştu, lütfen tekrar deneyiniz."
        code == null -> context.getString(R.string.mp_info_error_service_failed)
        // Codes are matched in pairs that share one message; unknown codes fall to the same
        // service-failed text as a null code.
        code == "E002" || code == "E003" -> {
            context.getString(R.string.mp_internal_error_code_e002_e003)
        }
        code == "E004" || code == "E005" -> {
            context.getString(R.string.mp_internal_error_code_e004_e005)
        }
        code == "E007" || code == "E008" -> {
            context.getString(R.string.mp_internal_error_code_e007_e008)
        }
        code == "E011" -> {
            context.getString(R.string.mp_internal_error_code_e011)
        }
        code == "E012" -> {
            context.getString(R.string.mp_internal_error_code_e012)
        }
        else -> context.getString(R.string.mp_info_error_service_failed)
    }
}
