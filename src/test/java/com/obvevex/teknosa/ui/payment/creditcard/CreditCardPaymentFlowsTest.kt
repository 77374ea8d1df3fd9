/*
 * Each test opens a CreditCardPaymentView through CreditCardPaymentReactPackage inside a
 * ReactRootView, sets props as JavaScript would, and reads the events the view sends back.
 * MasterPassServices holds the wallets, cards and one-time codes. open() sends
 * availablePaymentOptionsResponse, which starts the account check. Later steps answer events with
 * response props (installments, commit purchase, payment process) or click rows, dialogs and
 * buttons. act() clears the events, runs one step and settles, so its list holds exactly that
 * step's events. State shared across tests, in MasterPassServices and
 * CreditCardPaymentViewModel.masterPassRedirectionData, is reset in start().
 */
package com.obvevex.teknosa.ui.payment.creditcard

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.facebook.react.ReactRootView
import com.obvevex.teknosa.R
import com.obvevex.teknosa.utils.TSAMPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pelriren.masterpass.MasterPassServices
import pelriren.masterpass.attributes.MasterPassEditText

/** The card-payment flows as JavaScript drives them: props in through the manager, events out, MasterPass stand-in behind. */
@RunWith(RobolectricTestRunner::class)
class CreditCardPaymentFlowsTest {
    private lateinit var root: ReactRootView
    /**
     * Read through root each time, so it always reflects the current root's list.
     */
    private val events get() = root.events

    @Before
    fun start() {
        // Static state would otherwise carry wallets and codes over from an earlier test.
        MasterPassServices.reset()
        CreditCardPaymentViewModel.masterPassRedirectionData = null
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        root = ReactRootView(activity)
        root.startReactApplication(listOf(CreditCardPaymentReactPackage()), "Teknosa")
        activity.setContentView(root)
    }

    /**
     * Four rounds let a chain of wallet call, main-thread callback and follow-up call finish. A
     * longer chain would leave events for the next act.
     */
    private fun settle() = repeat(4) { MasterPassServices.awaitIdle(); shadowOf(Looper.getMainLooper()).idle() }

    /** Runs a step and returns the events it sent, loaders left out. */
    private fun act(step: () -> Unit): List<String> {
        events.clear(); step(); settle()
        return names()
    }

    /**
     * Loader events are dropped so the asserted lists show only the flow's own events.
     */
    private fun names() = events.map { it.eventName }.filter { it != "onShowLoader" && it != "onHideLoader" }

    /**
     * Sets one prop and returns the events that prop caused.
     */
    private fun set(view: View, name: String, value: Any) = act { root.setProps(view, mapOf(name to value)) }

    /**
     * Takes the most recent event of that name. last throws NoSuchElementException if none was
     * sent, which fails the test.
     */
    private fun sent(name: String): Map<String, Any?> = events.last { it.eventName == name }.payload.toHashMap()

    private fun open(msisdn: String, enabled: Boolean = true): CreditCardPaymentView {
        // Every call opens another view in the same root. The token-refresh test opens two views
        // for one wallet.
        val view = root.openView("CreditCardPaymentView") as CreditCardPaymentView
        set(view, "availablePaymentOptionsResponse", mapOf("cartCode" to "C1", "totalPriceValue" to 2500.0,
            "enablePaymentMasterpass" to enabled, "uid" to "U1", "masterpassAccountStatusData" to mapOf("token" to "T1", "userid" to msisdn),
            "masterPassInfoParameters" to mapOf("language" to "tur", "clientID" to "c", "macroMerchantID" to MERCHANT, "systemKey" to "k",
                "systemID" to "s", "url" to "http://127.0.0.1/mp", "resultUrl3D" to "http://127.0.0.1/3d")))
        // The view is returned after settling, so names() still holds the events of the account
        // check.
        return view
    }

    /**
     * The wallet is linked to MERCHANT, the same macroMerchantID open() sends, with a card for
     * each of PAN and VISA.
     */
    private fun linkedWallet(msisdn: String) = MasterPassServices.wallet(msisdn).link(MERCHANT).addCard("Kart1", PAN).addCard("Kart2", VISA)

    /**
     * !! fails the test if the row at that position is not laid out.
     */
    private fun row(view: CreditCardPaymentView, i: Int) = view.binding.rvMPSavedCardList.findViewHolderForAdapterPosition(i)!!.itemView

    /** The last dialog still showing that holds this view. */
    private fun dialog(id: Int) = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }

    private fun dialogText(id: Int) = dialog(id).findViewById<TextView>(id).text.toString()

    /** Types the code into the open one-time-code sheet and verifies it. */
    private fun enterOtp(code: String?) = act {
        // The sheet is found as the last showing dialog that holds the code field.
        val sheet = dialog(R.id.masterPassEditTextOtp)
        sheet.findViewById<MasterPassEditText>(R.id.masterPassEditTextOtp).setText(code)
        sheet.findViewById<View>(R.id.buttonMasterPassOtpVerify).performClick()
    }

    private fun delete(view: CreditCardPaymentView, i: Int): List<String> {
        // Opens the confirmation with the row's delete icon. Only the confirm click's events are
        // returned.
        act { row(view, i).findViewById<View>(R.id.appCompatImageView3).performClick() }
        return act { dialog(R.id.buttonCardDeleteApply).findViewById<View>(R.id.buttonCardDeleteApply).performClick() }
    }

    /**
     * The default CVV has three digits. The error test passes "1" to reach the CVV alert.
     */
    private fun fillNewCard(view: CreditCardPaymentView, cvv: String = "123") = act {
        view.binding.tietCardHolderName.setText("Ali Veli")
        "1240".forEach { view.binding.maskEditTextCardExpireDate.append(it.toString()) } // typed key by key
        view.binding.masterPassEditTextCardCVV.setText(cvv)
        // The number goes in last. The onGetCreditCartPoint payload checked later already carries
        // the expiry typed before it.
        view.binding.masterPassEditTextCardNumber.setText(PAN)
    }

    /** JavaScript's answers up to the final installment step: the options, then the pay button. */
    private fun payUntilCommit(view: CreditCardPaymentView): List<String> {
        set(view, "allInstallmentResponse", INSTALLMENTS)
        // The pay button asks for the installment to be executed with isFinal true.
        assertEquals(listOf("onExecuteInstallment"), set(view, "doPaymentClick", 1))
        assertEquals(true, sent("onExecuteInstallment")["isFinal"])
        // An empty executeInstallmentResponse lets the payment go on. Its events show which
        // payment path was taken.
        return set(view, "executeInstallmentResponse", emptyMap<String, Any>())
    }

    @Test
    fun accountCheckShowsSavedCardsTheLinkAreaOrTheCardFields() {
        linkedWallet(LINKED)
        val cards = open(LINKED)
        // The first saved card is chosen at once, so installments and BIN info are requested
        // before the status change.
        assertEquals(listOf("onGetAllInstallments", "onGetBinInfoRequest", "onPaymentStatuChanged"), names())
        // The wallet's two cards give three list items.
        assertEquals(3, cards.binding.rvMPSavedCardList.adapter!!.itemCount)
        assertEquals(View.GONE, cards.binding.linearLayoutCreditCardFields.visibility)
        // 540667 is the first six digits of PAN, the first saved card.
        assertEquals("540667", sent("onGetAllInstallments")["binNumber"])
        assertEquals(true, sent("onGetBinInfoRequest")["isSavedCard"])
        assertEquals(true, sent("onPaymentStatuChanged")["isMasterPass"])
        // The view model marks a saved card as selected.
        assertTrue(cards.viewModel.isSelectedSavedCard.get()!!)

        // The wallet exists, but open() gives it no link to MERCHANT.
        MasterPassServices.wallet(NOT_LINKED).open()
        val notLinked = open(NOT_LINKED)
        assertEquals(View.VISIBLE, notLinked.binding.clMPLinkArea.visibility)
        assertEquals(View.VISIBLE, notLinked.binding.linearLayoutCreditCardFields.visibility)

        val disabled = open(NEW_USER, enabled = false)
        assertEquals(View.VISIBLE, disabled.binding.linearLayoutCreditCardFields.visibility)
        // With the wallet disabled, the card fields show and the terms-and-name area is hidden.
        assertEquals(View.GONE, disabled.binding.linearLayoutMasterPassTermAndCondCardNameArea.visibility)
    }

    @Test
    fun linkingAsksForTheCodeAWrongOneShowsItsErrorTheRightOneLoadsTheCards() {
        val wallet = MasterPassServices.wallet(NOT_LINKED).open().addCard("Kart1", PAN)
        val view = open(NOT_LINKED)
        act { view.binding.buttonMPLink.performClick() }
        // The wallet holds the code it expects once linking was requested.
        val code = wallet.otp!!
        // Picks a code that surely differs from the real one.
        enterOtp(if (code == "111111") "222222" else "111111")
        assertEquals("Doğrulama kodu hatalı.", dialogText(R.id.textViewAlertMessage))

        // The right code loads the cards, with the same three events as an already linked account.
        assertEquals(listOf("onGetAllInstallments", "onGetBinInfoRequest", "onPaymentStatuChanged"), enterOtp(code))
        assertFalse(view.viewModel.isShowMasterPassLinkView.get()!!)
        assertEquals(View.GONE, view.binding.clMPLinkArea.visibility)
        assertEquals(2, view.binding.rvMPSavedCardList.adapter!!.itemCount)
    }

    @Test
    fun choosingCardsAndTypingANumberAsksForInstallmentsAndBinInfo() {
        linkedWallet(LINKED)
        val view = open(LINKED)
        // Row 1 is the VISA card, and 411111 is its first six digits.
        assertEquals(listOf("onGetAllInstallments", "onGetBinInfoRequest", "onPaymentStatuChanged"), act { row(view, 1).performClick() })
        assertEquals("411111", sent("onGetBinInfoRequest")["binNumber"])
        assertEquals(true, sent("onGetAllInstallments")["loadingOn"])

        // Row 2, the item after the two cards, leaves the wallet flow: isMasterPass becomes false
        // and the card fields show.
        assertEquals(listOf("onPaymentStatuChanged"), act { row(view, 2).performClick() })
        assertEquals(false, sent("onPaymentStatuChanged")["isMasterPass"])
        assertEquals(View.VISIBLE, view.binding.linearLayoutCreditCardFields.visibility)

        // Six digits are enough to ask for installments and BIN info.
        assertEquals(listOf("onGetAllInstallments", "onGetBinInfoRequest"), act { view.binding.masterPassEditTextCardNumber.setText("540667") })
        // The typed digits are grouped by four and the rest of the sixteen places shown as dots.
        assertEquals("5406 67•• •••• ••••", view.binding.actvDummyCCNumber.text.toString())
        assertEquals(false, sent("onGetBinInfoRequest")["isSavedCard"])
        // Items arrive as 3, 1, 6. The view model keeps them as 1, 3, 6, and the first (one
        // installment) is executed right away.
        assertEquals(listOf("onExecuteInstallment"), set(view, "allInstallmentResponse", INSTALLMENTS))
        assertEquals(1, sent("onExecuteInstallment")["installmentCount"])
        val list = view.binding.rvInstallmentList
        assertEquals(listOf(1, 3, 6), view.viewModel.installmentResponse!!.map { it.countForProvider })
        assertEquals(3, list.adapter!!.itemCount)
        // Child 1 of the row at position 2 is clicked, choosing six installments. This is not the
        // pay button, so isFinal is false.
        act { ((list.findViewHolderForAdapterPosition(2)!!.itemView as ViewGroup).getChildAt(1)).performClick() }
        assertEquals(6, sent("onExecuteInstallment")["installmentCount"])
        assertEquals(false, sent("onExecuteInstallment")["isFinal"])

        set(view, "getBinInfoResponse", mapOf("binNumber" to "540667", "bankName" to PNG, "cardType" to PNG, "bankFamilyName" to PNG))
        // Image data in the BIN answer makes the bank logo visible.
        assertEquals(View.VISIBLE, view.binding.appCompatImageViewBankLogo.visibility)

        // Cutting the number below six digits cancels the installments and hides their list.
        assertEquals(listOf("onCancelInstallments"), act { view.binding.masterPassEditTextCardNumber.setText("5406") })
        assertEquals(View.GONE, list.visibility)
    }

    @Test
    fun payingWithASavedCardCommitsAsksTheCodeAnd3dThenCompletes() {
        linkedWallet(LINKED)
        val view = open(LINKED)
        assertEquals(listOf("onGetMasterpassCommitPurchaseRequest"), payUntilCommit(view))
        // The commit request carries the BIN of the first saved card.
        assertEquals("540667", sent("onGetMasterpassCommitPurchaseRequest")["binNumber"])

        set(view, "masterPassCommitPurchaseResponse", mapOf("transactionBody" to mapOf("orderNo" to "ORD-1", "amount" to 250000)))
        // TSAMPUtils.additionalParameters is static and takes orderNo from the commit response.
        assertEquals("ORD-1", TSAMPUtils.additionalParameters["orderNo"])
        // The code the wallet expects is read from the wallet itself.
        assertEquals(listOf("onGetMasterpassPaymentProcess"), enterOtp(MasterPassServices.wallet(LINKED).otp))
        // The order number from the commit answer goes out as cartId.
        assertEquals("ORD-1", sent("onGetMasterpassPaymentProcess")["cartId"])
        assertTrue((sent("onGetMasterpassPaymentProcess")["token"] as String).isNotEmpty())

        assertEquals(listOf("onCompletePayment"), set(view, "masterPassPaymentProcessResponse", mapOf("status" to "SUCCESS", "orderCode" to "ORD-1")))
        // A payment with a saved card completes as "withSavedCard", along with the wallet's user
        // id.
        assertEquals("withSavedCard", sent("onCompletePayment")["paymentType"])
        assertEquals(LINKED, sent("onCompletePayment")["userid"])
    }

    @Test
    fun newCardWithoutTheTermsIsPaidOutsideMasterPassWithItsPoints() {
        val view = open(NEW_USER)
        assertTrue(fillNewCard(view).contains("onGetCreditCartPoint"))
        assertEquals(PAN, sent("onGetCreditCartPoint")["cardNumber"])
        // "1240" typed key by key ends up as 12/40, in the field and on the card picture alike.
        assertEquals("12/40", sent("onGetCreditCartPoint")["expiry"])
        assertEquals("12/40", view.binding.maskEditTextCardExpireDate.text.toString())
        assertEquals("12/40", view.binding.actvDummyCCExpireDate.text.toString())
        set(view, "creditCartPointResponse", mapOf("loyaltyInquire" to mapOf("amount" to 12.5)))
        assertEquals(View.VISIBLE, view.binding.llCardPoints.visibility)
        // The 12.5 from loyaltyInquire is shown as the usable amount.
        assertEquals("Kullanılabilir kart puanınız: 12.5 TL", view.binding.tvCardPointsDescription.text.toString())

        // 5.456 is sent as "5.45": it is cut to two decimals rather than rounded, which would give
        // 5.46.
        view.binding.tietCardPointEnter.setText("5.456")
        assertEquals(listOf("onPaymentWithoutMasterPass"), payUntilCommit(view))
        val paid = sent("onPaymentWithoutMasterPass")
        // The expiry goes out as the numbers 12 and 40. The installment is 1, since none was
        // chosen.
        assertEquals(listOf(PAN, "Ali Veli", "123", 12, 40, 1, "5.45"),
            listOf(paid["panNumber"], paid["cardName"], paid["cvv"], paid["expiryMonth"], paid["expiryYear"], paid["installment"], paid["cardPoint"]))

        // Using all points replaces the typed amount with the full 12.5.
        view.binding.cbUseAllCardPoints.isChecked = true
        assertEquals(listOf("onExecuteInstallment"), set(view, "doPaymentClick", 1))
        set(view, "executeInstallmentResponse", emptyMap<String, Any>())
        assertEquals("12.5", sent("onPaymentWithoutMasterPass")["cardPoint"])
    }

    @Test
    fun newCardWithTheTermsIsPaidThroughMasterPassAndMarkedForSaving() {
        val view = open(NEW_USER)
        fillNewCard(view)
        // Ticking the terms turns a new card into a wallet payment.
        assertEquals(listOf("onPaymentStatuChanged"), act { view.binding.checkBoxMasterPassTermAndCondition.isChecked = true })
        assertEquals(true, sent("onPaymentStatuChanged")["isMasterPass"])
        // The card name entered here must come back with onCompletePayment.
        view.binding.tietNewCreditCardName.setText("Maaş kartım")

        assertEquals(listOf("onGetMasterpassCommitPurchaseRequest"), payUntilCommit(view))
        set(view, "masterPassCommitPurchaseResponse", mapOf("transactionBody" to mapOf("orderNo" to "ORD-2", "amount" to 250000)))
        assertEquals(listOf("onGetMasterpassPaymentProcess"), enterOtp(MasterPassServices.wallet(NEW_USER).otp))
        set(view, "masterPassPaymentProcessResponse", mapOf("status" to "SUCCESS", "orderCode" to "ORD-2"))
        // The new card is marked for saving as "wantSaveCard" and keeps its name and the order
        // number.
        assertEquals(listOf("ORD-2", "wantSaveCard", "Maaş kartım"), sent("onCompletePayment").let { listOf(it["hybrisCartId"], it["paymentType"], it["cardName"]) })
    }

    @Test
    fun deletingASavedCardAfterItsConfirmationReloadsTheList() {
        linkedWallet(LINKED)
        val view = open(LINKED)
        act { row(view, 0).findViewById<View>(R.id.appCompatImageView3).performClick() }
        // The confirmation names the card in row 0.
        assertEquals("Kart1", dialogText(R.id.textViewDeleteCardName))
        act { dialog(R.id.buttonCardDeleteApply).findViewById<View>(R.id.buttonCardDeleteApply).performClick() }
        // One card is left, and the list still has two items, one more than the cards.
        assertEquals(2, view.binding.rvMPSavedCardList.adapter!!.itemCount)
        assertEquals("Kart2", view.viewModel.masterPassSavedCardList!!.single().name)
    }

    @Test
    fun checksAndErrorsStopThePaymentShowTheirAlertOrRefreshTheToken() {
        val newCard = open(NEW_USER)
        // With nothing entered, the pay button sends no events and shows the card number alert
        // instead.
        assertEquals(emptyList<String>(), set(newCard, "doPaymentClick", 1))
        assertEquals("Lütfen geçerli bir kart numarası giriniz.", dialogText(R.id.textViewAlertMessage))
        fillNewCard(newCard, cvv = "1")
        set(newCard, "allInstallmentResponse", INSTALLMENTS)
        // A one-digit CVV stops the payment even with the installments known.
        assertEquals(emptyList<String>(), set(newCard, "doPaymentClick", 1))
        assertEquals("Lütfen geçerli bir CVV giriniz.", dialogText(R.id.textViewAlertMessage))

        linkedWallet(LINKED)
        val phone = open(LINKED)
        val tablet = open(LINKED)
        delete(phone, 1)
        // The phone view deleted row 1 first, so the tablet's list is stale. Its delete finds no
        // card and sends nothing.
        assertEquals(emptyList<String>(), delete(tablet, 1))
        assertEquals("Kart bulunamadı.", dialogText(R.id.textViewAlertMessage))

        // An empty token makes the next delete ask JavaScript for a new one through
        // onGetMasterPass.
        tablet.viewModel.masterPassToken = ""
        assertEquals(listOf("onGetMasterPass"), delete(tablet, 0))
        set(tablet, "checkMasterPassAccountResponse", mapOf("token" to "T2", "userid" to LINKED))
        // The token answer leaves masterPassRedirectionData null.
        assertNull(CreditCardPaymentViewModel.masterPassRedirectionData)
        // After the new token the pending deletion of row 0 continues with its confirmation.
        assertEquals("Kart1", dialogText(R.id.textViewDeleteCardName))
        act { dialog(R.id.buttonCardDeleteApply).findViewById<View>(R.id.buttonCardDeleteApply).performClick() }
        // With the last card gone, the saved list is hidden and the new-card fields show.
        assertEquals(View.GONE, tablet.binding.rvMPSavedCardList.visibility)
        assertEquals(View.VISIBLE, tablet.binding.linearLayoutCreditCardFields.visibility)
    }

    private companion object {
        /**
         * Used both as macroMerchantID in open() and as the link in linkedWallet, so the two must
         * agree.
         */
        const val MERCHANT = "M1"
        const val LINKED = "905321110000"
        const val NOT_LINKED = "905321110001"
        const val NEW_USER = "905321110002"
        const val PAN = "5406671234567896"
        const val VISA = "4111111111111111"
        /**
         * Passed as bank name, card type and family name in the BIN answer. Only the logo's
         * visibility is checked.
         */
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC"
        /**
         * Counts are given out of order as 3, 1, 6, each with amount 2500 divided by the count,
         * for example 2500 / 3 for three installments.
         */
        val INSTALLMENTS = mapOf("installmentItems" to listOf(3, 1, 6).map { mapOf("countForProvider" to it, "originalCount" to it, "amount" to 2500.0 / it) })
    }
}
