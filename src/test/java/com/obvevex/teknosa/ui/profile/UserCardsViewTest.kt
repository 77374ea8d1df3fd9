/*
 * Exercises UserCardsView, made by UserCardsManager with tag 9, against the MasterPassServices
 * wallet under Robolectric. A test shapes the wallet with link, addCard or expire. respond then
 * sends a checkMasterPassAccountResponse prop with a token and merchant info. The view loads the
 * card list, and rows are read back through data binding from the RecyclerView's children. When a
 * token expires, the view must send onCheckMasterPassAccountRequest, wait for a new respond and
 * then run its step again. The checks cover the empty view, row texts and brand icons, swipe
 * state, the delete dialog and the loader events.
 */
package com.obvevex.teknosa.ui.profile

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.obvevex.teknosa.R
import com.obvevex.teknosa.databinding.ItemSavedCardProfileBinding
import com.obvevex.teknosa.databinding.ViewUserCardsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pelriren.masterpass.MasterPassServices
import pelriren.masterpass.interfaces.DeleteCardListener
import pelriren.masterpass.response.InternalError
import pelriren.masterpass.response.ServiceError
import pelriren.masterpass.results.DeleteCardResult

@RunWith(RobolectricTestRunner::class)
class UserCardsViewTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var context: ThemedReactContext
    private lateinit var view: UserCardsView
    private val manager = UserCardsManager()
    private val wallet get() = MasterPassServices.wallet(MSISDN)
    /**
     * The view's first child is the bound root layout; !! fails at once if it has no binding.
     */
    private val binding get() = DataBindingUtil.getBinding<ViewUserCardsBinding>(view.getChildAt(0))!!

    @Before
    fun setUp() {
        MasterPassServices.reset()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        context = ThemedReactContext(ReactApplicationContext(activity), activity)
        view = manager.createView(9, context).also { activity.setContentView(it) }
    }

    private fun settle() = repeat(4) {
        MasterPassServices.awaitIdle()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * With settled = false the test can change the wallet between the view's calls before any of
     * them finish.
     */
    private fun respond(token: String?, settled: Boolean = true) {
        // All merchant info fields are sent together; both URLs point at the loopback address.
        val info = mapOf("language" to "tr", "clientID" to "c", "macroMerchantID" to MERCHANT, "systemKey" to "k",
            "systemID" to "s", "url" to "http://127.0.0.1", "resultUrl3D" to "http://127.0.0.1")
        manager.updateProperties(view, JavaOnlyMap.from(mapOf("checkMasterPassAccountResponse" to
            mapOf("userid" to MSISDN, "token" to token, "masterPassInfoParameters" to info))))
        if (settled) settle()
    }

    /**
     * Counts only the row views the RecyclerView has attached, in their on-screen order.
     */
    private fun rows() = (0 until binding.recyclerViewSavedCards.childCount).map {
        DataBindingUtil.getBinding<ItemSavedCardProfileBinding>(binding.recyclerViewSavedCards.getChildAt(it))!!
    }

    /**
     * Per the tests, child 1 holds the card name and child 2 the masked number.
     */
    private fun ItemSavedCardProfileBinding.text(index: Int) = (draggedItem.getChildAt(index) as TextView).text.toString()

    private fun assertEmptyView(empty: Boolean) {
        // The empty view and the list must be visible in turn, never both and never neither.
        assertEquals(empty, binding.relativeLayoutEmptySavedCardView.visibility == View.VISIBLE)
        assertEquals(!empty, binding.recyclerViewSavedCards.visibility == View.VISIBLE)
    }

    private fun events() = context.getJSEvents().filter { it.targetTag == 9 }.map { it.eventName }

    private fun confirmDelete(row: Int) {
        // Clicking the right view opens the delete confirmation, and clicking its apply button
        // sends the delete.
        rows()[row].rightView.performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.buttonCardDeleteApply).performClick()
        settle()
    }

    @Test
    fun missingFieldsShowTheEmptyView() {
        // Without a token the view shows the empty view and sends no events at all, not even a
        // loader.
        respond(token = null)
        assertEmptyView(true)
        assertEquals(emptyList<String>(), events())
    }

    @Test
    fun linkedAccountListsItsCards() {
        wallet.link(MERCHANT).addCard("İş", "5313251234565678").addCard("Ev", "4785921234561234")
        respond("T1")

        assertEmptyView(false)
        val rows = rows()
        assertEquals(listOf("İş", "Ev"), rows.map { it.text(1) })
        // Masking keeps the first six and last four digits in groups of four, e.g.
        // 5313251234565678 becomes 5313 25** **** 5678.
        assertEquals(listOf("5313 25** **** 5678", "4785 92** **** 1234"), rows.map { it.text(2) })
        // Reads which drawable resource each row's brand image was made from.
        assertEquals(listOf(R.drawable.ic_mastercard, R.drawable.ic_visa),
            rows.map { shadowOf(it.appCompatImageView2.drawable).createdFromResId })
        assertEquals(listOf("onShowLoader", "onHideLoader"), events())
    }

    @Test
    fun accountWithoutCardsShowsTheEmptyView() {
        wallet.link(MERCHANT)
        respond("T1")
        assertEmptyView(true)
    }

    @Test
    fun swipingARowOpenClosesTheOneOpenedBefore() {
        wallet.link(MERCHANT).addCard("İş", "5313251234565678").addCard("Ev", "4785921234561234")
        respond("T1")
        // Opening row 1 after row 0 must leave only row 1 open.
        rows()[0].swipeLayoutCreditCard.open()
        settle()
        rows()[1].swipeLayoutCreditCard.open()
        settle()

        assertEquals(listOf(false, true), rows().map { it.swipeLayoutCreditCard.isOpen })
    }

    @Test
    fun deleteAsksThenDeletesAndReloads() {
        wallet.link(MERCHANT).addCard("İş", "5313251234565678").addCard("Ev", "4785921234561234")
        respond("T1")
        rows()[1].swipeLayoutCreditCard.open()
        settle()
        rows()[1].rightView.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Ev", dialog.findViewById<TextView>(R.id.textViewDeleteCardName).text.toString())
        dialog.findViewById<Button>(R.id.buttonCardDeleteApply).performClick()
        settle()

        assertEquals(listOf("İş"), rows().map { it.text(1) })
        // The first load and the delete each show and hide the loader once.
        assertEquals(List(2) { listOf("onShowLoader", "onHideLoader") }.flatten(), events())
        // The row swiped open before the reload is gone; swiping the one left still works.
        rows()[0].swipeLayoutCreditCard.open()
        settle()
        assertEquals(listOf(true), rows().map { it.swipeLayoutCreditCard.isOpen })
    }

    @Test
    fun expiredTokenIsRenewedThroughJsAndTheStepReplayed() {
        wallet.link(MERCHANT).addCard("İş", "5313251234565678").addCard("Ev", "4785921234561234")
        // Not settled, so the token can expire after the account check but before the card list
        // call.
        respond("T1", settled = false)
        MasterPassServices.awaitIdle()
        wallet.expire("T1") // between the account check and the card list
        settle()
        // The list call failed on the expired token, so no rows exist until JS answers with a new
        // one.
        assertEquals("onCheckMasterPassAccountRequest", events().last())
        assertEquals(0, rows().size)

        respond("T2")
        assertEquals(listOf("İş", "Ev"), rows().map { it.text(1) })

        // Expiring T2 makes the delete fail; after T3 arrives, the confirm button on the latest
        // dialog is pressed again and the delete goes through.
        wallet.expire("T2")
        confirmDelete(0)
        assertEquals("onCheckMasterPassAccountRequest", events().last())
        respond("T3")
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.buttonCardDeleteApply).performClick()
        settle()
        assertEquals(listOf("Ev"), rows().map { it.text(1) })
    }

    @Test
    fun renewalAnsweredWithoutATokenClosesTheLoader() {
        wallet.link(MERCHANT).addCard("İş", "5313251234565678")
        respond("T1", settled = false)
        MasterPassServices.awaitIdle()
        wallet.expire("T1")
        settle()
        assertEquals("onCheckMasterPassAccountRequest", events().last())

        // A renewal answer with no token ends the wait, hides the loader and leaves the empty
        // view.
        respond(token = null)
        assertEquals("onHideLoader", events().last())
        assertEmptyView(true)
    }

    @Test
    fun deleteErrorsShowTheirAlert() {
        wallet.link(MERCHANT).addCard("İş", "5313251234565678")
        respond("T1")
        // Another device deletes the card first.
        MasterPassServices(activity, MSISDN, MERCHANT).deleteCard("T1", "İş", "r", object : DeleteCardListener {
            override fun onSuccess(result: DeleteCardResult?) = Unit
            override fun onServiceError(serviceError: ServiceError?) = Unit
            override fun onInternalError(internalError: InternalError?) = Unit
        })
        confirmDelete(0)

        assertEquals("Kart bulunamadı.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.textViewAlertMessage).text.toString())
        // The first load and the failed delete each show and hide the loader once.
        assertEquals(List(2) { listOf("onShowLoader", "onHideLoader") }.flatten(), events())
    }

    private companion object {
        const val MSISDN = "905321234567"
        const val MERCHANT = "M1"
    }
}
