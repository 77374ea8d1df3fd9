/*
 * Hosts a credit-card payment form inside a React Native screen. The form has fields for a new
 * card, a list of saved MasterPass cards and a list of installments. Typed input is copied into
 * the view model and mirrored onto a card preview. Every backend call goes out as a named event
 * through transmitDataToJS, and the JS side answers by calling the matching public *Response
 * method, which parses the map and feeds the view model. State that one call leaves for a later
 * one, such as tempBinNumber, the BIN and installment caches and the loader flags, lives in the
 * view model or in this view. The view measures itself and pushes its size into React's UIManager
 * so the JS layout fits around it.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import pelriren.masterpass.attributes.CardNumberTextListener
import pelriren.masterpass.attributes.MasterPassEditText
import pelriren.masterpass.data.Card
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.obvevex.teknosa.R
import com.obvevex.teknosa.data.hybris.BaseResponse
import com.obvevex.teknosa.data.hybris.availablepayment.AvailablePaymentOptions
import com.obvevex.teknosa.data.hybris.checkmasterpass.CheckMasterPassAccountResponse
import com.obvevex.teknosa.data.hybris.commitpurchase.CommitPurchaseResponse
import com.obvevex.teknosa.data.hybris.creditcardpoints.CreditCardPoints
import com.obvevex.teknosa.data.hybris.installment.InstallmentList
import com.obvevex.teknosa.data.mw.bininfo.GetBinInfoResponse
import com.obvevex.teknosa.databinding.ViewCreditCardPaymentBinding
import com.obvevex.teknosa.ui.payment.creditcard.installment.InstallmentAdapter
import com.obvevex.teknosa.ui.payment.creditcard.savedcard.MasterPassSavedCardAdapter
import com.obvevex.teknosa.utils.TSADialogUtils
import com.obvevex.teknosa.utils.TSALogger
import com.obvevex.teknosa.utils.TSAMPUtils
import com.obvevex.teknosa.utils.fadeOut
import com.obvevex.teknosa.utils.formatCreditCardNumber
import com.obvevex.teknosa.utils.gone
import com.obvevex.teknosa.utils.getCreditCardBinNumber
import com.obvevex.teknosa.utils.getLifecycleOwner
import com.obvevex.teknosa.utils.hideKeyboard
import com.obvevex.teknosa.utils.inVisible
import com.obvevex.teknosa.utils.parseResponse
import com.obvevex.teknosa.utils.replaceMasked
import com.obvevex.teknosa.utils.setBitmapWithBase64
import com.obvevex.teknosa.utils.setMasterPassInputHintVisibility
import com.obvevex.teknosa.utils.toggleVisibilityViewClicked
import com.obvevex.teknosa.utils.transmitDataToJS
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Acts as the view model's navigator. The view model calls back through the overridden members to
 * show dialogs, reload list rows and send requests to JS, while the public *Response methods are
 * the entry points for the JS answers.
 */
class CreditCardPaymentView : LinearLayout, CreditCardPaymentNavigator {

    /**
     * Re-measures at the current width and height as exact sizes and re-lays out at the current
     * bounds. It is posted from requestLayout, so the pass runs on the next loop turn even if the
     * parent schedules none.
     */
    private val measureAndLayout = Runnable {
        measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
        layout(left, top, right, bottom)
    }

    /**
     * Taken by casting the constructor's context. Building this view with any other context type
     * throws ClassCastException during construction.
     */
    private val reactContext: ReactContext
    /**
     * Tracks whether an onShowLoader event has been sent without a matching onHideLoader, so
     * showLoading and hideLoading keep the two events paired.
     */
    private var isLoadingOpen = false
    /**
     * Holds the most recently created loader dialog so hideMasterPassPaymentLoader can dismiss it.
     * Each show creates and replaces this reference.
     */
    private var masterPassPaymentLoaderDialog: Dialog? = null

    var savedCardAdapter: MasterPassSavedCardAdapter? = null
    var installmentAdapter: InstallmentAdapter? = null

    /**
     * Assigned in every constructor right after the binding is inflated, before any listener that
     * reads it is installed.
     */
    lateinit var viewModel: CreditCardPaymentViewModel
    lateinit var binding: ViewCreditCardPaymentBinding

    /**
     * All three constructors run the same setup in the same order, so a change to this wiring has
     * to be made in each of them.
     */
    constructor(context: Context) : super(context) {
        binding = ViewCreditCardPaymentBinding.inflate(LayoutInflater.from(context), this, true)
        // Receives this view as its navigator, so the view model can call back into the overridden
        // request and UI methods below.
        viewModel = CreditCardPaymentViewModel(WeakReference(context), this)

        reactContext = context as ReactContext

        binding.viewModel = viewModel
        // Applies the bound view-model values to the layout at once rather than on the next frame,
        // so the listeners installed below start from populated views.
        binding.executePendingBindings()

        // Every global layout pass calls the overridden requestLayout, which posts
        // measureAndLayout. Children whose size changed after data binding or a visibility change
        // are therefore measured again.
        viewTreeObserver.addOnGlobalLayoutListener {
            requestLayout()
        }

        binding.masterPassEditTextCardNumber.setCardTypeCallback(object : CardNumberTextListener {
            override fun getFirst6Chars(binNumber: String) {
                // Stored before the requests below because setDummyCreditCardImages compares a
                // BIN-info response against this value. A cached response that is applied at once
                // must already see the new BIN.
                viewModel.newCreditCardBinNumber = binNumber

                // The preview combines the typed BIN with the placeholder's characters from index
                // 7 up to 19 (its last ten digits). Spaces are stripped and the result re-formatted,
                // so the preview always begins with the real first six digits.
                val dummyCCNumber = context.getString(R.string.mp_text_dummy_cc_number).substring(7, 19)
                binding.actvDummyCCNumber.setText(formatCreditCardNumber("$binNumber$dummyCCNumber".replace(" ", "")))

                // Sent without the JS loader and flagged as MasterPass. findAllInstallmentsRequest
                // also records the BIN in tempBinNumber so the answer can be cached under it.
                findAllInstallmentsRequest(viewModel.hybrisCartId, binNumber, false, true)
                // Either draws the logos from viewModel.cachedBinInfoResponse straight away or
                // asks JS, in which case getBinInfoResponse draws them later.
                getBinInfoRequest(binNumber, false, false)
            }

            override fun getFirstChar(firstChar: Char) {

            }

            override fun getFirst8Chars(first8Chars: String) {
            }

            // Reverses what getFirst6Chars set up: it clears the BIN, reloads the installment list
            // with no items, restores the placeholder number on the preview, hides the bank and
            // card images and tells JS the installments were cancelled.
            override fun cancelInstallment() {
                viewModel.newCreditCardBinNumber = null
                viewModel.reloadInstallments()
                binding.actvDummyCCNumber.setText(context.getString(R.string.mp_text_dummy_cc_number))
                hideCreditCardAllImages()
                onCancelInstallment()
            }
        })

        // Card number and CVV re-check on every text change, while the holder name re-checks only
        // when its field loses focus. The view model decides whether all fields are valid before
        // it fetches card points.
        binding.masterPassEditTextCardNumber.setTextChangeListener {
            viewModel.getCreditCardPointsIfAllFieldIsValid()
        }

        binding.tietCardHolderName.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                viewModel.getCreditCardPointsIfAllFieldIsValid()
            }
        }

        binding.masterPassEditTextCardCVV.setTextChangeListener {
            viewModel.getCreditCardPointsIfAllFieldIsValid()
        }

        // Called after the card-number and CVV fields exist in the binding, because the helper
        // ties each field to its input layout and hint layout.
        setMasterPassEditTextHintVisibility()

        binding.imageViewCloseLinkArea.setOnClickListener {
            viewModel.isShowMasterPassLinkView.set(false)
        }

        binding.tietCardHolderName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val cardHolderName = s.toString()
                // Locale.ROOT keeps the upper-casing free of device-locale rules, such as the
                // Turkish dotted and dotless i. An empty field restores the placeholder holder
                // name.
                binding.actvDummyCCHolderName.setText(if (cardHolderName.isNotEmpty()) cardHolderName.uppercase(Locale.ROOT) else context.getText(R.string.mp_text_dummy_cc_holder_name))
            }
        })

        binding.maskEditTextCardExpireDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                var text = s.toString()

                // A first month digit above 1 can only be a single-digit month, so it is
                // zero-padded, for example "3" becomes "03". The setText call runs this watcher
                // again, but on that pass the text is longer than one character, so the branch
                // does not repeat.
                if (text.length == 1 && text.toInt() > 1) {
                    text = "0$text"
                    binding.maskEditTextCardExpireDate.setText(text)
                    binding.maskEditTextCardExpireDate.setSelection(text.length)
                }

                // Only a complete five-character value with a slash is split, for example "08/27"
                // gives month "08" and year "27". Anything shorter clears both, so the view model
                // never holds half a date.
                if (text.length == 5 && text.contains("/")) {
                    val expireDate = text.split("/")
                    viewModel.newCreditCardExpireDateMonth = expireDate[0]
                    viewModel.newCreditCardExpireDateYear = expireDate[1]
                } else {
                    viewModel.newCreditCardExpireDateMonth = null
                    viewModel.newCreditCardExpireDateYear = null
                }

                // The preview shows the mask's current value merged into the placeholder date
                // through replaceMasked. The points check runs after the month and year are
                // updated so it sees the new values.
                binding.actvDummyCCExpireDate.setText(if (text.isNotEmpty()) replaceMasked(binding.maskEditTextCardExpireDate.masked, context.getText(R.string.mp_text_dummy_cc_expire_date).toString()) else context.getText(R.string.mp_text_dummy_cc_expire_date))
                viewModel.getCreditCardPointsIfAllFieldIsValid()
            }
        })

        // The CVV tooltip is toggled by tapping the info icon and also by tapping the tooltip
        // itself, so the user can dismiss it where it appears.
        binding.linearLayoutCvvTooltipLayout.toggleVisibilityViewClicked(binding.appCompatImageViewInfoCVV)

        binding.linearLayoutCvvTooltipLayout.toggleVisibilityViewClicked(binding.linearLayoutCvvTooltipLayout)

        val savedCardListLayoutManager = LinearLayoutManager(context)
        savedCardListLayoutManager.orientation = LinearLayoutManager.VERTICAL
        // The view model is the item listener, so a tap on a saved card goes to the view model,
        // which answers through onSavedCardChanged.
        savedCardAdapter = MasterPassSavedCardAdapter(context).apply {
            itemListener = viewModel
        }
        binding.rvMPSavedCardList.apply {
            layoutManager = savedCardListLayoutManager
            adapter = savedCardAdapter
            // Nested scrolling is turned off so the list scrolls with the outer screen, and the
            // item animator is removed so the partial reloads in onSavedCardChanged redraw without
            // animation.
            isNestedScrollingEnabled = false
            itemAnimator = null
        }

        val installmentListLayoutManager = LinearLayoutManager(context)
        installmentListLayoutManager.orientation = LinearLayoutManager.VERTICAL
        // Wired like the saved-card list. Installment taps go to the view model, and rows are
        // refreshed through onInstallmentChanged.
        installmentAdapter = InstallmentAdapter(context).apply {
            itemListener = viewModel
        }
        binding.rvInstallmentList.apply {
            layoutManager = installmentListLayoutManager
            adapter = installmentAdapter
            isNestedScrollingEnabled = false
            itemAnimator = null
        }

        // The emitted value is not used. Any emission rebuilds the whole list.
        viewModel.masterPassSavedCardLiveData.observe(getLifecycleOwner(context), ObserverFunctionAdapter(SavedCardListUpdater(this)))
        viewModel.installmentResponseLiveData.observe(getLifecycleOwner(context), ObserverFunctionAdapter(InstallmentListUpdater(this)))

        // Accepting the terms shows the card-name field, reports a MasterPass payment to JS, then
        // focuses the name field.
        binding.checkBoxMasterPassTermAndCondition.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.newCreditCardTermAndCondition = isChecked
            binding.constraintLayoutNewCreditCardNameArea.visibility = if (isChecked) View.VISIBLE else View.GONE
            // This runs for both states, so unchecking the box also reports isMasterPass false to
            // JS.
            togglePaymentStatusChanged(isChecked)
            if (isChecked) {
                binding.tietNewCreditCardName.requestFocus()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // SHOW_IMPLICIT asks for the keyboard as an implicit request, and the field
                // receives focus first so the keyboard has a target.
                imm.showSoftInput(binding.tietNewCreditCardName, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        binding.mgsHtmlTextViewTermAndCondition.setTextHtml(context.getString(R.string.mp_text_term_and_condition))
        // Only this exact link in the terms text opens the agreement. Any other URL tapped in that
        // text is ignored here.
        binding.mgsHtmlTextViewTermAndCondition.setListener { url ->
            if (url == "tsa://masterpass_term_and_condition") {
                onShowMasterPassAgreement()
            }
        }

        binding.textViewWhatIsMasterPass.setOnClickListener {
            onClickWhatIsMasterPass()
        }
    }

    /**
     * Runs the same setup as the single-argument constructor, with the attribute set passed to
     * LinearLayout.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        binding = ViewCreditCardPaymentBinding.inflate(LayoutInflater.from(context), this, true)
        viewModel = CreditCardPaymentViewModel(WeakReference(context), this)

        reactContext = context as ReactContext

        binding.viewModel = viewModel
        binding.executePendingBindings()

        viewTreeObserver.addOnGlobalLayoutListener {
            requestLayout()
        }

        binding.masterPassEditTextCardNumber.setCardTypeCallback(object : CardNumberTextListener {
            override fun getFirst6Chars(binNumber: String) {
                viewModel.newCreditCardBinNumber = binNumber

                val dummyCCNumber = context.getString(R.string.mp_text_dummy_cc_number).substring(7, 19)
                binding.actvDummyCCNumber.setText(formatCreditCardNumber("$binNumber$dummyCCNumber".replace(" ", "")))

                findAllInstallmentsRequest(viewModel.hybrisCartId, binNumber, false, true)
                getBinInfoRequest(binNumber, false, false)
            }

            override fun getFirstChar(firstChar: Char) {

            }

            override fun getFirst8Chars(first8Chars: String) {
            }

            override fun cancelInstallment() {
                viewModel.newCreditCardBinNumber = null
                viewModel.reloadInstallments()
                binding.actvDummyCCNumber.setText(context.getString(R.string.mp_text_dummy_cc_number))
                hideCreditCardAllImages()
                onCancelInstallment()
            }
        })

        binding.masterPassEditTextCardNumber.setTextChangeListener {
            viewModel.getCreditCardPointsIfAllFieldIsValid()
        }

        binding.tietCardHolderName.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                viewModel.getCreditCardPointsIfAllFieldIsValid()
            }
        }

        binding.masterPassEditTextCardCVV.setTextChangeListener {
            viewModel.getCreditCardPointsIfAllFieldIsValid()
        }

        setMasterPassEditTextHintVisibility()

        binding.imageViewCloseLinkArea.setOnClickListener {
            viewModel.isShowMasterPassLinkView.set(false)
        }

        binding.tietCardHolderName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val cardHolderName = s.toString()
                binding.actvDummyCCHolderName.setText(if (cardHolderName.isNotEmpty()) cardHolderName.uppercase(Locale.ROOT) else context.getText(R.string.mp_text_dummy_cc_holder_name))
            }
        })

        binding.maskEditTextCardExpireDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                var text = s.toString()

                if (text.length == 1 && text.toInt() > 1) {
                    text = "0$text"
                    binding.maskEditTextCardExpireDate.setText(text)
                    binding.maskEditTextCardExpireDate.setSelection(text.length)
                }

                if (text.length == 5 && text.contains("/")) {
                    val expireDate = text.split("/")
                    viewModel.newCreditCardExpireDateMonth = expireDate[0]
                    viewModel.newCreditCardExpireDateYear = expireDate[1]
                } else {
                    viewModel.newCreditCardExpireDateMonth = null
                    viewModel.newCreditCardExpireDateYear = null
                }

                binding.actvDummyCCExpireDate.setText(if (text.isNotEmpty()) replaceMasked(binding.maskEditTextCardExpireDate.masked, context.getText(R.string.mp_text_dummy_cc_expire_date).toString()) else context.getText(R.string.mp_text_dummy_cc_expire_date))
                viewModel.getCreditCardPointsIfAllFieldIsValid()
            }
        })

        binding.linearLayoutCvvTooltipLayout.toggleVisibilityViewClicked(binding.appCompatImageViewInfoCVV)

        binding.linearLayoutCvvTooltipLayout.toggleVisibilityViewClicked(binding.linearLayoutCvvTooltipLayout)

        val savedCardListLayoutManager = LinearLayoutManager(context)
        savedCardListLayoutManager.orientation = LinearLayoutManager.VERTICAL
        savedCardAdapter = MasterPassSavedCardAdapter(context).apply {
            itemListener = viewModel
        }
        binding.rvMPSavedCardList.apply {
            layoutManager = savedCardListLayoutManager
            adapter = savedCardAdapter
            isNestedScrollingEnabled = false
            itemAnimator = null
        }

        val installmentListLayoutManager = LinearLayoutManager(context)
        installmentListLayoutManager.orientation = LinearLayoutManager.VERTICAL
        installmentAdapter = InstallmentAdapter(context).apply {
            itemListener = viewModel
        }
        binding.rvInstallmentList.apply {
            layoutManager = installmentListLayoutManager
            adapter = installmentAdapter
            isNestedScrollingEnabled = false
            itemAnimator = null
        }

        viewModel.masterPassSavedCardLiveData.observe(getLifecycleOwner(context), ObserverFunctionAdapter(SavedCardListUpdater(this)))
        viewModel.installmentResponseLiveData.observe(getLifecycleOwner(context), ObserverFunctionAdapter(InstallmentListUpdater(this)))

        binding.checkBoxMasterPassTermAndCondition.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.newCreditCardTermAndCondition = isChecked
            binding.constraintLayoutNewCreditCardNameArea.visibility = if (isChecked) View.VISIBLE else View.GONE
            togglePaymentStatusChanged(isChecked)
            if (isChecked) {
                binding.tietNewCreditCardName.requestFocus()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.tietNewCreditCardName, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        binding.mgsHtmlTextViewTermAndCondition.setTextHtml(context.getString(R.string.mp_text_term_and_condition))
        binding.mgsHtmlTextViewTermAndCondition.setListener { url ->
            if (url == "tsa://masterpass_term_and_condition") {
                onShowMasterPassAgreement()
            }
        }

        binding.textViewWhatIsMasterPass.setOnClickListener {
            onClickWhatIsMasterPass()
        }
    }

    /**
     * Runs the same setup as the single-argument constructor, with the attribute set and default
     * style passed to LinearLayout.
     */
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        binding = ViewCreditCardPaymentBinding.inflate(LayoutInflater.from(context), this, true)
        viewModel = CreditCardPaymentViewModel(WeakReference(context), this)

        reactContext = context as ReactContext

        binding.viewModel = viewModel
        binding.executePendingBindings()

        viewTreeObserver.addOnGlobalLayoutListener {
            requestLayout()
        }

        binding.masterPassEditTextCardNumber.setCardTypeCallback(object : CardNumberTextListener {
            override fun getFirst6Chars(binNumber: String) {
                viewModel.newCreditCardBinNumber = binNumber

                val dummyCCNumber = context.getString(R.string.mp_text_dummy_cc_number).substring(7, 19)
                binding.actvDummyCCNumber.setText(formatCreditCardNumber("$binNumber$dummyCCNumber".replace(" ", "")))

                findAllInstallmentsRequest(viewModel.hybrisCartId, binNumber, false, true)
                getBinInfoRequest(binNumber, false, false)
            }

            override fun getFirstChar(firstChar: Char) {

            }

            override fun getFirst8Chars(first8Chars: String) {
            }

            override fun cancelInstallment() {
                viewModel.newCreditCardBinNumber = null
                viewModel.reloadInstallments()
                binding.actvDummyCCNumber.setText(context.getString(R.string.mp_text_dummy_cc_number))
                hideCreditCardAllImages()
                onCancelInstallment()
            }
        })

        binding.masterPassEditTextCardNumber.setTextChangeListener {
            viewModel.getCreditCardPointsIfAllFieldIsValid()
        }

        binding.tietCardHolderName.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                viewModel.getCreditCardPointsIfAllFieldIsValid()
            }
        }

        binding.masterPassEditTextCardCVV.setTextChangeListener {
            viewModel.getCreditCardPointsIfAllFieldIsValid()
        }

        setMasterPassEditTextHintVisibility()

        binding.imageViewCloseLinkArea.setOnClickListener {
            viewModel.isShowMasterPassLinkView.set(false)
        }

        binding.tietCardHolderName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val cardHolderName = s.toString()
                binding.actvDummyCCHolderName.setText(if (cardHolderName.isNotEmpty()) cardHolderName.uppercase(Locale.ROOT) else context.getText(R.string.mp_text_dummy_cc_holder_name))
            }
        })

        binding.maskEditTextCardExpireDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                var text = s.toString()

                if (text.length == 1 && text.toInt() > 1) {
                    text = "0$text"
                    binding.maskEditTextCardExpireDate.setText(text)
                    binding.maskEditTextCardExpireDate.setSelection(text.length)
                }

                if (text.length == 5 && text.contains("/")) {
                    val expireDate = text.split("/")
                    viewModel.newCreditCardExpireDateMonth = expireDate[0]
                    viewModel.newCreditCardExpireDateYear = expireDate[1]
                } else {
                    viewModel.newCreditCardExpireDateMonth = null
                    viewModel.newCreditCardExpireDateYear = null
                }

                binding.actvDummyCCExpireDate.setText(if (text.isNotEmpty()) replaceMasked(binding.maskEditTextCardExpireDate.masked, context.getText(R.string.mp_text_dummy_cc_expire_date).toString()) else context.getText(R.string.mp_text_dummy_cc_expire_date))
                viewModel.getCreditCardPointsIfAllFieldIsValid()
            }
        })

        binding.linearLayoutCvvTooltipLayout.toggleVisibilityViewClicked(binding.appCompatImageViewInfoCVV)

        binding.linearLayoutCvvTooltipLayout.toggleVisibilityViewClicked(binding.linearLayoutCvvTooltipLayout)

        val savedCardListLayoutManager = LinearLayoutManager(context)
        savedCardListLayoutManager.orientation = LinearLayoutManager.VERTICAL
        savedCardAdapter = MasterPassSavedCardAdapter(context).apply {
            itemListener = viewModel
        }
        binding.rvMPSavedCardList.apply {
            layoutManager = savedCardListLayoutManager
            adapter = savedCardAdapter
            isNestedScrollingEnabled = false
            itemAnimator = null
        }

        val installmentListLayoutManager = LinearLayoutManager(context)
        installmentListLayoutManager.orientation = LinearLayoutManager.VERTICAL
        installmentAdapter = InstallmentAdapter(context).apply {
            itemListener = viewModel
        }
        binding.rvInstallmentList.apply {
            layoutManager = installmentListLayoutManager
            adapter = installmentAdapter
            isNestedScrollingEnabled = false
            itemAnimator = null
        }

        viewModel.masterPassSavedCardLiveData.observe(getLifecycleOwner(context), ObserverFunctionAdapter(SavedCardListUpdater(this)))
        viewModel.installmentResponseLiveData.observe(getLifecycleOwner(context), ObserverFunctionAdapter(InstallmentListUpdater(this)))

        binding.checkBoxMasterPassTermAndCondition.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.newCreditCardTermAndCondition = isChecked
            binding.constraintLayoutNewCreditCardNameArea.visibility = if (isChecked) View.VISIBLE else View.GONE
            togglePaymentStatusChanged(isChecked)
            if (isChecked) {
                binding.tietNewCreditCardName.requestFocus()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.tietNewCreditCardName, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        binding.mgsHtmlTextViewTermAndCondition.setTextHtml(context.getString(R.string.mp_text_term_and_condition))
        binding.mgsHtmlTextViewTermAndCondition.setListener { url ->
            if (url == "tsa://masterpass_term_and_condition") {
                onShowMasterPassAgreement()
            }
        }

        binding.textViewWhatIsMasterPass.setOnClickListener {
            onClickWhatIsMasterPass()
        }
    }

    /**
     * The hint helper is wrapped so that a failure is logged through TSAMPUtils instead of
     * aborting the constructor that calls it.
     */
    private fun setMasterPassEditTextHintVisibility() {
        try {
            binding.masterPassEditTextCardNumber.setMasterPassInputHintVisibility(binding.tilCardNumber, binding.tilCardNumberHint, R.string.mp_hint_card_number)
            binding.masterPassEditTextCardCVV.setMasterPassInputHintVisibility(binding.tilCardCVV, binding.tilCardCVVHint, R.string.mp_hint_card_cvv)
        } catch (e: Exception) {
            TSAMPUtils.logger("MasterPassEditText Hint visibility error ${e.message}")
        }
    }

    /**
     * super runs first so the normal invalidation still happens. The posted runnable then forces
     * the measure and layout at the current bounds.
     */
    override fun requestLayout() {
        super.requestLayout()
        post(measureAndLayout)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Read before dispatch, because the touch itself can move focus to another view.
        val prevFocusedView = reactContext.currentActivity?.currentFocus

        // The touch is always dispatched to the children first, and its result is returned
        // unchanged whether or not the keyboard is hidden.
        val handled = super.dispatchTouchEvent(event)

        if (prevFocusedView is EditText) {
            // The touch may have hidden or removed the field, leaving nothing focused.
            val view = reactContext.currentActivity?.currentFocus ?: return handled
            val outRect = IntArray(2)
            view.getLocationOnScreen(outRect)

            if (event != null) {
                // Converts the screen position into the focused view's parent coordinates: rawX +
                // left - screenX. For example, a view at screen x 100 with left 20 and a touch at
                // rawX 50 gives 50 + 20 - 100 = -30, which is less than left 20, so the touch is
                // outside.
                val actionX = event.rawX + view.left - outRect[0]
                val actionY = event.rawY + view.top - outRect[1]

                // Only the finger lift counts, so a drag that starts inside the field and ends
                // outside it still hides the keyboard when the finger comes up.
                if (event.action == MotionEvent.ACTION_UP && (actionX < view.left || actionX >= view.right || actionY < view.top || actionY > view.bottom)) {
                    hideKeyboard(reactContext.currentActivity)
                }
            }
        }

        return handled
    }

    /**
     * Sizes this view to its largest visible child in each dimension rather than to the sum used
     * by a vertical LinearLayout. For example, two visible children 500 and 300 tall give a height
     * of 500.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = 0
        var height = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                // A height spec of 0 is UNSPECIFIED with size 0, so each child reports its full
                // wanted height. The width spec is passed on from the parent unchanged.
                child.measure(widthMeasureSpec, 0)
                width = width.coerceAtLeast(child.measuredWidth)
                height = height.coerceAtLeast(child.measuredHeight)
            }
        }

        width = width.coerceAtLeast(suggestedMinimumWidth)
        height = height.coerceAtLeast(suggestedMinimumHeight)

        setMeasuredDimension(width, height)

        // The lambda below runs later on the native modules queue thread and pushes this size into
        // React's layout for this view's id, so the JS side can grow or shrink around the native
        // content.
        (context as ThemedReactContext).runOnNativeModulesQueueThread {
            // The !! throws if the context returns no UIManagerModule. width and height are locals
            // that are not changed after setMeasuredDimension, so the lambda sends the values
            // measured here.
            val uiManager = (context as ThemedReactContext).getNativeModule(UIManagerModule::class.java)!!

            uiManager.updateNodeSize(id, width, height)
        }
    }

    /**
     * Wraps the Kotlin function in a Runnable for React's UI queue. A null handler passes a null
     * Runnable.
     */
    override fun runOnUiThread(handler: (() -> Unit)?) {
        (context as ThemedReactContext).runOnUiQueueThread(handler?.let { Runnable { it() } })
    }

    /**
     * These expose the binding's MasterPass fields to the view model through the navigator
     * interface.
     */
    override val masterPassEditTextCardNumber: MasterPassEditText
        get() = binding.masterPassEditTextCardNumber

    override val masterPassEditTextCardCVV: MasterPassEditText
        get() = binding.masterPassEditTextCardCVV

    /**
     * Only the message and listener reach the dialog. The title and button text are accepted but
     * not passed on.
     */
    override fun showAlert(title: String, message: String, button: String, successListener: DialogInterface.OnClickListener) {
        TSADialogUtils.showDialog(context, message, successListener)
    }

    /**
     * Passes both positions so the adapter can refresh just the previously selected row and the
     * newly selected one.
     */
    override fun onSavedCardChanged(oldPosition: Int, newPosition: Int) {
        savedCardAdapter?.reload(oldPosition, newPosition)
    }

    override fun onInstallmentChanged(oldPosition: Int, newPosition: Int) {
        installmentAdapter?.reload(oldPosition, newPosition)
    }

    /**
     * A new dialog is built on each call. If it is called twice before a hide, only the second
     * dialog stays reachable through masterPassPaymentLoaderDialog.
     */
    override fun showMasterPassPaymentLoader() {
        masterPassPaymentLoaderDialog = TSADialogUtils.showMasterPassPaymentLoaderDialog(context)
        masterPassPaymentLoaderDialog?.show()
    }

    override fun hideMasterPassPaymentLoader() {
        masterPassPaymentLoaderDialog?.dismiss()
    }

    override fun showLoading() {
        // If a loader is already open, onHideLoader is sent first, so JS always receives a hide
        // before the next show.
        if (isLoadingOpen) {
            hideLoading()
        }

        transmitDataToJS("onShowLoader")
        isLoadingOpen = true
    }

    override fun hideLoading() {
        // A call with no open loader sends nothing, so repeated hides produce at most one
        // onHideLoader event.
        if (isLoadingOpen) {
            transmitDataToJS("onHideLoader")
            isLoadingOpen = false
        }
    }

    override fun toggleShowableCreditCardFields(isShow: Boolean) {
        binding.linearLayoutCreditCardFields.visibility = if (isShow) View.VISIBLE else View.GONE
        // The MasterPass terms and card-name area needs both the fields to be shown and MasterPass
        // to be enabled. Hiding the fields always hides it.
        binding.linearLayoutMasterPassTermAndCondCardNameArea.visibility =
            if (isShow && viewModel.isEnableMasterPass) View.VISIBLE else View.GONE
    }

    override fun togglePaymentStatusChanged(isMasterPass: Boolean) {
        // The map carries one boolean, isMasterPass. It is logged and then sent under the exact
        // event name JS listens for.
        Arguments.createMap().apply {
            putBoolean("isMasterPass", isMasterPass)
            TSAMPUtils.logger("onPaymentStatuChanged: $this")
            transmitDataToJS("onPaymentStatuChanged", this)
        }
    }

    /**
     * Credit Card
     * */

    private fun setDummyCreditCardImages(getBinInfoResponse: GetBinInfoResponse?) {
        if (getBinInfoResponse == null) {
            hideCreditCardAllImages()
            return
        }

        val creditCardBinNumber = if (viewModel.isSelectedSavedCard.get() == true) {
            // With a saved card selected, the BIN comes from that card's masked PAN at the
            // selected position. The position must be a valid index in the saved-card list.
            viewModel.masterPassSavedCardList?.get(viewModel.masterPassSelectedCreditCartPosition)?.maskedPan?.getCreditCardBinNumber()
        } else {
            viewModel.newCreditCardBinNumber
        }

        if (getBinInfoResponse.binNumber != null) {
            if (getBinInfoResponse.binNumber == creditCardBinNumber) {
                binding.appCompatImageViewBankLogo.setBitmapWithBase64(getBinInfoResponse.bankName)
                binding.appCompatImageViewCardGroup.setBitmapWithBase64(getBinInfoResponse.cardType)

                // The card-logo setter's result decides the outcome. When it returns null, all
                // three images are hidden, even though the first two were just set.
                if (binding.appCompatImageViewCardLogo.setBitmapWithBase64(getBinInfoResponse.bankFamilyName) == null) {
                    hideCreditCardAllImages()
                }
            } else {
                hideCreditCardAllImages()
            }
        } else {
            hideCreditCardAllImages()
        }
    }

    private fun hideCreditCardAllImages() {
        // The bank logo and card group become invisible and keep their space, while the card logo
        // becomes gone and gives up its space, each followed by a fade-out.
        binding.appCompatImageViewBankLogo.inVisible().fadeOut()
        binding.appCompatImageViewCardGroup.inVisible().fadeOut()
        binding.appCompatImageViewCardLogo.gone().fadeOut()
    }

    /**
     * Jsbridge
     * */

    private fun onShowMasterPassAgreement() {
        TSAMPUtils.logger("onShowMasterpassAgreement")
        transmitDataToJS("onShowMasterpassAgreement")
    }

    private fun onClickWhatIsMasterPass() {
        TSAMPUtils.logger("onClickWhatIsMasterPass")
        transmitDataToJS("onClickWhatIsMasterPass")
    }

    /**
     * Starts the flow once JS delivers the payment options. On a parse failure it logs and
     * returns, leaving every view-model field as it was.
     */
    fun availablePaymentOptionsResponse(response: ReadableMap?) {
        TSAMPUtils.logger("availablePaymentOptionsResponse received")
        val availablePaymentOptions = response.parseResponse(AvailablePaymentOptions::class.java)
        if (availablePaymentOptions == null) {
            TSALogger.log(message = "availablePaymentOptionsResponse parse error")
            return
        }

        viewModel.apply {
            // A missing flag counts as disabled. This value also gates the terms area in
            // toggleShowableCreditCardFields.
            isEnableMasterPass = availablePaymentOptions.enablePaymentMasterpass ?: false
            uid = availablePaymentOptions.uid
            hybrisCartId = availablePaymentOptions.cartCode
            totalPriceValue = availablePaymentOptions.totalPriceValue
            masterPassToken = availablePaymentOptions.masterpassAccountStatusData?.token
            msisdn.set(availablePaymentOptions.masterpassAccountStatusData?.userid)

            // The !! throws if the options carry no MasterPass parameters, even when MasterPass is
            // disabled, because it runs before the enablement check.
            TSAMPUtils.setMasterPassInfo(availablePaymentOptions.masterPassInfoParameters!!)
            initMasterPass()

            // With MasterPass enabled, the account check decides what is shown next. Otherwise the
            // new-card fields are shown at once.
            if (availablePaymentOptions.enablePaymentMasterpass == true) {
                checkMasterPass()
            } else {
                toggleShowableCreditCardFields(true)
            }
        }
    }

    /**
     * Only sends the event. The answer arrives later through checkMasterPassAccountResponse.
     */
    override fun checkMasterPassAccountRequest() {
        TSAMPUtils.logger("onGetMasterPass")
        transmitDataToJS("onGetMasterPass")
    }

    fun checkMasterPassAccountResponse(response: ReadableMap?) {
        TSAMPUtils.logger("checkMasterPassAccountResponse received")
        // A null or unparsable response returns silently and leaves the token unchanged. A parsed
        // one replaces the token before initMasterPassAndRedirect reads it.
        val checkMasterPassAccountResponse = response.parseResponse(CheckMasterPassAccountResponse::class.java) ?: return
        viewModel.apply {
            masterPassToken = checkMasterPassAccountResponse.token
            initMasterPassAndRedirect()
        }

    }

    override fun findAllInstallmentsRequest(hybrisCartId: String?, binNumber: String?, isShowLoading: Boolean, isMasterPass: Boolean) {
        // Records which BIN this request is for so findAllInstallmentResponse can cache the answer
        // under it. A later request overwrites the value before the earlier answer arrives.
        viewModel.tempBinNumber = binNumber

        Arguments.createMap().apply {
            putString("cardId", hybrisCartId)
            // The map carries the cart code under the key cardId, along with a fixed user agent,
            // the BIN and the loader and MasterPass flags.
            putString("userAgent", "Storefront-android")
            putString("binNumber", binNumber)
            putBoolean("isMasterpass", isMasterPass)
            putBoolean("loadingOn", isShowLoading)
            TSAMPUtils.logger("onGetAllInstallments: $this")
            transmitDataToJS("onGetAllInstallments", this)
        }
    }

    fun findAllInstallmentResponse(response: ReadableMap?) {
        TSAMPUtils.logger("allInstallmentResponse: $response")
        val allInstallmentModel = response.parseResponse(InstallmentList::class.java)
        val installmentItems = allInstallmentModel?.installmentItems
        // A failed parse or a missing list reloads the installments with no argument and caches
        // nothing.
        if (installmentItems == null) {
            viewModel.reloadInstallments()
            TSAMPUtils.logger("Installment response serialize edilemedi")
            return
        }

        // Sorted in place with InstallmentCountComparator before caching, so both the cache and
        // the list hold the sorted order.
        installmentItems.sortWith(InstallmentCountComparator())

        // The pending BIN is cleared after caching, so a second response with no new request is
        // shown but not cached.
        viewModel.tempBinNumber?.let {
            viewModel.cachedInstallmentResponse[it] = installmentItems
            viewModel.tempBinNumber = null
        }
        viewModel.reloadInstallments(installmentItems)
    }

    override fun getCreditCardCardPointsRequest(card: Card) {
        // The card number, holder name and CVV go to JS. The log line records only that details
        // were omitted.
        Arguments.createMap().apply {
            putString("cardNumber", card.cardNumber)
            putString("cardName", card.cardholderName)
            putString("cvv", card.cvv)
            // Built from the two numbers as they are. Month 3 and year 27 give "3/27", with no
            // zero padding.
            putString("expiry", "${card.expiryMonth}/${card.expiryYear}")

            TSALogger.log("onGetCreditCartPoint", "card details omitted")
            transmitDataToJS("onGetCreditCartPoint", this)
        }
    }

    fun getCreditCardPointsResponse(response: ReadableMap?) {
        TSAMPUtils.logger("creditCartPointResponse: $response")
        val creditCartPointsModel = response.parseResponse(CreditCardPoints::class.java) ?: return
        // Points are shown only for an amount above 0.0. A zero or missing amount returns without
        // hiding points shown earlier.
        creditCartPointsModel.loyaltyInquire?.amount?.let {
            if (it > 0.0) {
                // The description is formatted with the device's default locale, so the decimal
                // separator follows the device settings.
                viewModel.creditCardPointsAmountWithDescription.set(String.format(context.getString(R.string.mp_use_card_points_description), it))
                viewModel.creditcardPointsAmount = it
                viewModel.shouldShowCreditCardPoints.set(true)
            }
        }
    }

    override fun onPaymentWithoutMasterPass(creditCard: Card, installmentCount: Int) {
        // The points value is computed before the map is built, and prepareCardPoints trims it to
        // at most two decimals.
        val cardPoints = prepareCardPoints()

        Arguments.createMap().apply {
            putString("panNumber", creditCard.cardNumber)
            // The BIN is derived from the full card number with getCreditCardBinNumber rather than
            // read from newCreditCardBinNumber.
            putString("binNumber", creditCard.cardNumber.getCreditCardBinNumber())
            putString("cardName", creditCard.cardholderName)
            putString("cvv", creditCard.cvv)
            putInt("expiryMonth", creditCard.expiryMonth)
            putInt("expiryYear", creditCard.expiryYear)
            putInt("installment", installmentCount)
            putString("cardPoint", cardPoints)
            TSAMPUtils.logger("onPaymentWithoutMasterPass: installment=$installmentCount, cardPoint=$cardPoints")
            transmitDataToJS("onPaymentWithoutMasterPass", this)
        }
    }

    /**
     * Only sends the event. executeInstallmentResponse later checks
     * viewModel.isFinalExecuteInstallment, not the isFinal value sent here, to decide whether
     * payment continues.
     */
    override fun executeInstallmentRequest(hybrisCartId: String?, binNumber: String?, installmentCount: Int, isFinal: Boolean) {
        Arguments.createMap().apply {
            putString("cartId", hybrisCartId)
            putString("userAgent", "Storefront-android")
            putString("binNumber", binNumber)
            putInt("installmentCount", installmentCount)
            putBoolean("isFinal", isFinal)
            TSAMPUtils.logger("onExecuteInstallment: $this")
            transmitDataToJS("onExecuteInstallment", this)
        }
    }

    fun executeInstallmentResponse(response: ReadableMap?) {
        TSAMPUtils.logger("executeInstallmentResponse: $response")
        if (response == null) {
            return
        }

        val serializedResponse = response.parseResponse(BaseResponse::class.java)
        // A response flagged ignoreResponse stops here just like a parse failure, and nothing
        // continues.
        if (serializedResponse == null || serializedResponse.ignoreResponse == true) {
            return
        }

        // Only the final execution continues the payment. Earlier executions end once the response
        // is checked.
        if (viewModel.isFinalExecuteInstallment) {
            viewModel.continueDoPayment()
        }
    }

    override fun masterPassCommitPurchaseRequest(hybrisCartId: String?, binNumber: String?, installmentCount: Int) {
        Arguments.createMap().apply {
            putString("cartId", hybrisCartId)
            putString("binNumber", binNumber)
            putInt("installment", installmentCount)
            putString("userAgent", "Storefront-android")
            TSAMPUtils.logger("onGetMasterpassCommitPurchaseRequest: $this")
            transmitDataToJS("onGetMasterpassCommitPurchaseRequest", this)
        }
    }

    fun masterPassCommitPurchaseResponse(response: ReadableMap?) {
        TSAMPUtils.logger("masterPassCommitPurchaseResponse: $response")
        // A failed parse returns without hiding loaders or telling the user anything.
        val masterPassCommitPurchaseResponse = response.parseResponse(CommitPurchaseResponse::class.java) ?: return
        viewModel.apply {
            // The response is given the view model's uid, and the cart id is replaced by the order
            // number, before the additional parameters are built from it.
            masterPassCommitPurchaseResponse.uid = uid
            hybrisCartId = masterPassCommitPurchaseResponse.transactionBody?.orderNo
            // A missing amount is logged and becomes 0, so the payment continues with an amount of
            // 0.
            totalPriceValuePenny = masterPassCommitPurchaseResponse.transactionBody?.amount ?: run {
                TSAMPUtils.logger("masterPassCommitPurchaseResponse transactionBody.amount null!!!!")
                0
            }
            // The additional parameters must be created before
            // doPaymentClickWithAdditionalParameter, which relies on them.
            TSAMPUtils.createAdditionalParameters(masterPassCommitPurchaseResponse)
            doPaymentClickWithAdditionalParameter()
        }
    }

    override fun masterPassPaymentProcessRequest(hybrisCartId: String?, paymentToken: String?) {
        // The loader opens before the event is sent and closes in
        // masterPassPaymentProcessResponse, whatever the status.
        showMasterPassPaymentLoader()
        Arguments.createMap().apply {
            putString("cartId", hybrisCartId)
            putString("token", paymentToken)
            // The same cart id is sent as both cartId and orderCode.
            putString("orderCode", hybrisCartId)
            TSAMPUtils.logger("onGetMasterpassPaymentProcess: cartId=$hybrisCartId")
            transmitDataToJS("onGetMasterpassPaymentProcess", this)
        }
    }

    fun masterPassPaymentProcessResponse(response: ReadableMap?) {
        TSAMPUtils.logger("masterPassPaymentProcessResponse: $response")
        // Only the exact status "SUCCESS" completes the payment, using the orderCode from the
        // response. A null response or any other status just closes the loader.
        if (response?.getString("status") == "SUCCESS") {
            hideMasterPassPaymentLoader()
            onCompletePayment(response.getString("orderCode"))
        } else {
            hideMasterPassPaymentLoader()
        }
    }

    /**
     * data is only logged. The payment starts from view-model state alone.
     */
    fun doPaymentClick(data: Int?) {
        TSAMPUtils.logger("doPaymentClick: $data")
        viewModel.doPaymentClick()
    }

    fun prepareCardPoints(): String? {
        // Uses the full points amount when that option is set, otherwise the typed amount,
        // otherwise "0.0". The full amount comes from Double.toString, so 150.0 becomes "150.0".
        var cardPoints = if (viewModel.shouldUseAllCreditCardPoints.get() == true) {
            viewModel.creditcardPointsAmount.toString()
        } else if (!viewModel.creditCardPointsToBeUsed.get().isNullOrEmpty()) {
            viewModel.creditCardPointsToBeUsed.get()
        } else {
            "0.0"
        }

        // Keep at most two decimal places
        if (!cardPoints.isNullOrEmpty() && cardPoints.contains(".")) {
            // Extra digits are cut, not rounded: "123.456" becomes "123.45" and "1.5" stays "1.5".
            cardPoints = String.format("%s.%s", cardPoints.substringBefore("."), cardPoints.substringAfter(".").take(2))
        }
        return cardPoints
    }

    private fun onCompletePayment(hybrisCartId: String?) {
        Arguments.createMap().apply {
            // The payment type depends only on the terms checkbox, so a checked box reports
            // wantSaveCard even when a saved card was used.
            val paymentType = if (viewModel.newCreditCardTermAndCondition) "wantSaveCard" else "withSavedCard"
            putString("hybrisCartId", hybrisCartId)
            putString("masterPassToken", viewModel.masterPassToken)
            putString("userid", viewModel.msisdn.get())
            putString("paymentType", paymentType)
            putString("cardName", viewModel.newCreditCardName.get())
            TSAMPUtils.logger("onCompletePayment: hybrisCartId=$hybrisCartId, paymentType=$paymentType")
            transmitDataToJS("onCompletePayment", this)
        }
    }

    fun activeTab(tabId: String?) {
        TSAMPUtils.logger("activeTab: $tabId")
        // Any tab id other than "1", including null, resets a non-zero installment selection to
        // position 0.
        if (tabId != "1" && viewModel.selectedInstallmentPosition > 0) {
            viewModel.onInstallmentSelectClick(0)
        }
    }

    /**
     * A null BIN hides the images. A cached BIN draws at once without sending an event. A new BIN
     * is sent to JS, and the answer comes through getBinInfoResponse.
     */
    override fun getBinInfoRequest(binNumber: String?, isShowLoading: Boolean, isSavedCard: Boolean) {
        if (binNumber != null) {
            val findGetBinInfoResponseItem = viewModel.cachedBinInfoResponse[binNumber]
            if (findGetBinInfoResponseItem != null) {
                setDummyCreditCardImages(findGetBinInfoResponseItem)
                TSAMPUtils.logger("onGetBinInfoRequest: response taken from cache.")
                return
            }

            Arguments.createMap().apply {
                putString("binNumber", binNumber)
                putBoolean("isSavedCard", isSavedCard)
                TSAMPUtils.logger("onGetBinInfoRequest: $this")
                transmitDataToJS("onGetBinInfoRequest", this)
            }
        } else {
            setDummyCreditCardImages(null)
        }
    }

    fun getBinInfoResponse(response: ReadableMap?) {
        TSAMPUtils.logger("getBinInfoResponse: $response")
        val getBinInfoResponse = response.parseResponse(GetBinInfoResponse::class.java) ?: return
        // Cached under the BIN the response reports, not the one requested. A response without a
        // BIN is drawn but not cached, and then hides the images because it has no BIN to match.
        getBinInfoResponse.binNumber?.let {
            viewModel.cachedBinInfoResponse[it] = getBinInfoResponse
        }
        setDummyCreditCardImages(getBinInfoResponse)
    }

    private fun onCancelInstallment() {
        TSAMPUtils.logger("onCancelInstallments: data empty")
        transmitDataToJS("onCancelInstallments")
    }

    private fun transmitDataToJS(eventName: String, data: WritableMap? = null) {
        // Passes this view's id with each event so JS can route the event to this view instance.
        transmitDataToJS(reactContext, id, eventName, data)
    }

}
