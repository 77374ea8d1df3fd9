/*
 * Drives a SaveCardView made by SaveCardManager against the MasterPassServices wallet under
 * Robolectric. setUp resets the shared wallet state, stores the merchant id and attaches the view
 * with tag 7 to a new activity. Each test first shapes the wallet, either linked or only opened,
 * and may pay with a card through pay so that a card waits to be saved. It then sends a doSaveCard
 * prop through saveCard and answers the code sheet with enterCode. Every step ends in settle, and
 * results are read from the latest alert dialog and from the tag-7 loader events sent to JS.
 */
package com.obvevex.teknosa.ui.payment.savecard

import android.app.Dialog
import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.obvevex.teknosa.R
import com.obvevex.teknosa.data.hybris.MasterPassInfoParameters
import com.obvevex.teknosa.utils.TSAMPUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pelriren.masterpass.MasterPassServices
import pelriren.masterpass.attributes.MasterPassEditText
import pelriren.masterpass.interfaces.DirectPurchaseListener
import pelriren.masterpass.interfaces.ValidateTransaction3DListener
import pelriren.masterpass.interfaces.ValidateTransactionListener
import pelriren.masterpass.response.InternalError
import pelriren.masterpass.response.ServiceError
import pelriren.masterpass.response.ServiceResult
import pelriren.masterpass.results.DirectPurchaseResult
import pelriren.masterpass.results.ValidateTransaction3DResult
import pelriren.masterpass.results.ValidateTransactionResult

@RunWith(RobolectricTestRunner::class)
class SaveCardViewTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var context: ThemedReactContext
    private lateinit var view: SaveCardView
    private val manager = SaveCardManager()
    /**
     * A getter, so each read asks MasterPassServices for the wallet again instead of keeping one
     * from before setUp's reset.
     */
    private val wallet get() = MasterPassServices.wallet(MSISDN)

    /** What another client of the same wallet (the payment page) does; its answers are not looked at. */
    private val otherClient = object : DirectPurchaseListener, ValidateTransactionListener, ValidateTransaction3DListener {
        override fun onSuccess(result: DirectPurchaseResult) = Unit
        override fun onSuccess(result: ValidateTransactionResult) = Unit
        override fun onSuccess(result: ValidateTransaction3DResult) = Unit
        override fun onVerifyUser(serviceResult: ServiceResult) = Unit
        override fun onServiceError(serviceError: ServiceError) = Unit
        override fun onInternalError(internalError: InternalError) = Unit
    }

    @Before
    fun setUp() {
        MasterPassServices.reset()
        // Stores MERCHANT as the macro merchant id, the same id that pay and the tests' link calls
        // give the wallet.
        TSAMPUtils.setMasterPassInfo(MasterPassInfoParameters(macroMerchantID = MERCHANT))
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The JS events that assertLoaderFramed reads are collected on this context.
        context = ThemedReactContext(ReactApplicationContext(activity), activity)
        // Tag 7 is the id the loader-event filter matches; setContentView gives the view a window,
        // so its dialogs can show.
        view = manager.createView(7, context).also { activity.setContentView(it) }
    }

    /**
     * A bare MasterPassEditText with no attributes, holding the card number, CVV or code text that
     * the service calls read.
     */
    private fun field(text: String?) = MasterPassEditText(activity, null).apply { setText(text) }

    /** The card is paid for with the terms ticked; [verified] completes its code and 3-D steps too. */
    private fun pay(verified: Boolean) {
        // A separate services instance for the same MSISDN and merchant, so the purchase lands in
        // the wallet the view later reads.
        val services = MasterPassServices(activity, MSISDN, MERCHANT)
        services.directPurchase("T0", field("5313251234565678"), 12, 2099, 10000, "C1", "r", 1, null, null,
            "Ada Yılmaz", field("123"), CheckBox(activity).apply { isChecked = true }, otherClient)
        // directPurchase returns before its work is done, so the test waits here; only after that
        // is the wallet's code there to read.
        MasterPassServices.awaitIdle()
        if (verified) {
            // Sending back the code the wallet issued completes the code step, and
            // validateTransaction3D then completes the 3-D step.
            services.validateTransaction(field(wallet.otp), "r", otherClient)
            MasterPassServices.awaitIdle()
            services.validateTransaction3D(null, otherClient)
            MasterPassServices.awaitIdle()
        }
    }

    /**
     * Four rounds of waiting on the service and then draining the main looper, so a reply that
     * starts a further call is also run to its end.
     */
    private fun settle() = repeat(4) {
        MasterPassServices.awaitIdle()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun saveCard() {
        // The cart id and userid match those used by pay, so the save looks for that purchase's
        // card.
        manager.updateProperties(view, JavaOnlyMap.from(mapOf("doSaveCard" to mapOf(
            "hybrisCartId" to "C1", "masterPassToken" to "T1", "userid" to MSISDN, "cardName" to "Kartım"))))
        settle()
    }

    private fun enterCode(sheet: Dialog, code: String?) {
        sheet.findViewById<MasterPassEditText>(R.id.masterPassEditTextOtp).setText(code)
        sheet.findViewById<Button>(R.id.buttonMasterPassOtpVerify).performClick()
        settle()
    }

    private fun shownMessage() =
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.textViewAlertMessage).text.toString()

    /** Every call showed the loader and hid it again, [calls] times in all. */
    private fun assertLoaderFramed(calls: Int) = assertEquals(
        List(calls) { listOf("onShowLoader", "onHideLoader") }.flatten(),
        context.getJSEvents().filter { it.targetTag == 7 }.map { it.eventName })

    @Test
    fun linkedAccountSavesTheCardWithItsCode() {
        wallet.link(MERCHANT)
        pay(verified = false)
        saveCard()
        enterCode(ShadowDialog.getLatestDialog(), wallet.otp)

        assertEquals(activity.getString(R.string.mp_info_success_popup), shownMessage())
        assertLoaderFramed(2)
    }

    @Test
    fun unlinkedAccountIsLinkedByCodeThenTheCardIsSaved() {
        // The wallet is opened but not linked, and the purchase runs through its code and 3-D
        // steps.
        wallet.open()
        pay(verified = true)
        saveCard()
        enterCode(ShadowDialog.getLatestDialog(), wallet.otp)

        assertEquals(activity.getString(R.string.mp_info_success_popup), shownMessage())
        // completeRegister (5460), link (code asked), the code, completeRegister again
        assertLoaderFramed(4)
    }

    @Test
    fun errorsShowTheirAlerts() {
        wallet.link(MERCHANT)
        saveCard()
        // No purchase yet, so there is no card to save; the alert carries its code in parentheses.
        assertEquals("Kaydedilecek kart bulunamadı. (5197)", shownMessage())

        pay(verified = false)
        saveCard()
        val sheet = ShadowDialog.getLatestDialog()
        val generic = activity.getString(R.string.mp_error_complete_register_generic)
        // A wrong code shows the generic text with the service's code appended.
        enterCode(sheet, "0")
        assertEquals("$generic (5198)", shownMessage())

        // The code is used up elsewhere before this sheet sends it.
        val code = wallet.otp
        MasterPassServices(activity, MSISDN, MERCHANT).validateTransaction(field(code), "r", otherClient)
        enterCode(sheet, code)
        // A failure inside the library is shown with "internal" before its code.
        assertEquals("$generic (internal E012)", shownMessage())
        // The two saveCard calls and the two code submissions each show and hide the loader once.
        assertLoaderFramed(4)
    }

    private companion object {
        /**
         * The same MSISDN is used as the wallet key, the payer and the userid in the props.
         */
        const val MSISDN = "905321234567"
        const val MERCHANT = "M1"
    }
}
