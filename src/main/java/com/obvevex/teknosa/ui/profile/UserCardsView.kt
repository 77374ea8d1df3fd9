/*
 * A React Native native view that lists the user's saved MasterPass cards in a vertical
 * RecyclerView, or shows an empty-state layout when there are none. Each constructor inflates the
 * data binding and creates a UserCardsViewModel that holds a weak context reference and this view
 * as its navigator. It then wires the adapter and starts observing the card LiveData. The view
 * model calls back through UserCardsNavigator: loader and account-check requests go to JS as
 * events, and JS answers through checkMasterPassAccountResponse. During measurement the view
 * reports its size to the UIManagerModule so React layout follows the native content.
 */
package com.obvevex.teknosa.ui.profile

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.obvevex.teknosa.data.hybris.checkmasterpass.CheckMasterPassAccountResponse
import com.obvevex.teknosa.databinding.ViewUserCardsBinding
import com.obvevex.teknosa.ui.base.BaseItem
import com.obvevex.teknosa.utils.TSADialogUtils
import com.obvevex.teknosa.utils.TSAMPUtils
import com.obvevex.teknosa.utils.getLifecycleOwner
import com.obvevex.teknosa.utils.parseResponse
import com.obvevex.teknosa.utils.transmitDataToJS
import java.lang.ref.WeakReference
import kotlin.math.max

/**
 * Represents a custom react-native view
 */
class UserCardsView : LinearLayout, UserCardsNavigator {
    private var viewModel: UserCardsViewModel
    private var binding: ViewUserCardsBinding
    private var reactContext: ReactContext?
    private var savedCardAdapter: MasterPassSavedCardProfileAdapter? = null
    /**
     * Records whether an onShowLoader event is still open, so hideLoading sends onHideLoader at
     * most once per show.
     */
    private var isLoadingOpen = false

    constructor(context: Context) : super(context) {
        binding = ViewUserCardsBinding.inflate(LayoutInflater.from(context), this, true)
        viewModel = UserCardsViewModel(WeakReference(context), this)
        // The cast throws ClassCastException when the view is built with a context that is not a
        // ReactContext.
        reactContext = context as ReactContext
        binding.viewModel = viewModel
        binding.executePendingBindings()
        // The binding and view model must be assigned first, because setUpView hands viewModel to
        // the adapter and observes its card list.
        setUpView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        binding = ViewUserCardsBinding.inflate(LayoutInflater.from(context), this, true)
        viewModel = UserCardsViewModel(WeakReference(context), this)
        reactContext = context as ReactContext
        binding.viewModel = viewModel
        binding.executePendingBindings()
        setUpView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        binding = ViewUserCardsBinding.inflate(LayoutInflater.from(context), this, true)
        viewModel = UserCardsViewModel(WeakReference(context), this)
        reactContext = context as ReactContext
        binding.viewModel = viewModel
        binding.executePendingBindings()
        setUpView()
    }

    override fun requestLayout() {
        super.requestLayout()
        // React Native sets this view's frame itself. The posted runnable runs a manual measure
        // and layout pass, so children that request layout, such as the RecyclerView after new
        // items arrive, are actually laid out.
        post(measureAndLayout)
    }

    /**
     *
     * Layout runnable.
     */
    private val measureAndLayout = Runnable {
        // Remeasures at the current size with EXACTLY specs, so the view keeps its own size and
        // only its children are measured and placed again.
        measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
        layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxWidth = 0
        var maxHeight = 0
        (0 until childCount).forEach { i ->
            val view = getChildAt(i)
            if (view.visibility != GONE) {
                // Height is UNSPECIFIED, so each child reports its full content height. For
                // example, visible children 300 and 120 tall give a measured height of 300, unless
                // suggestedMinimumHeight is larger.
                view.measure(widthMeasureSpec, MeasureSpec.UNSPECIFIED)
                maxWidth = max(maxWidth, view.measuredWidth)
                maxHeight = max(maxHeight, view.measuredHeight)
            }
        }
        val width = max(maxWidth, suggestedMinimumWidth)
        val height = max(maxHeight, suggestedMinimumHeight)
        setMeasuredDimension(width, height)
        // Report the measured size to the React Native UI manager
        (context as ThemedReactContext).runOnNativeModulesQueueThread {
            val uiManager = (context as ThemedReactContext).getNativeModule(UIManagerModule::class.java)
            // The size is handed to the React shadow node on the native modules thread, keyed by
            // this view's React tag. The !! throws if the UIManagerModule is unavailable.
            uiManager!!.updateNodeSize(id, width, height)
        }
    }

    /**
     * Adapter setup
     */
    private fun setUpView() {
        // Set adapter for master pass saved card list
        val llm = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        savedCardAdapter = MasterPassSavedCardProfileAdapter(context)
        // The view model receives item events from the adapter. It is also passed into every
        // BaseItem built in the observer below.
        savedCardAdapter!!.itemListener = viewModel
        binding.recyclerViewSavedCards.apply {
            layoutManager = llm
            adapter = savedCardAdapter
            isNestedScrollingEnabled = false
            itemAnimator = null
        }
        // Observe master pass saved card list
        viewModel.masterPassSavedCardList?.observe(getLifecycleOwner(context), {
            val baseItems = arrayListOf<BaseItem>()
            // Each card's list index becomes the BaseItem's first argument, and every item uses
            // the MASTER_PASS_SAVED_CARD view type.
            it.forEachIndexed { index, card ->
                baseItems.add(BaseItem(index, MasterPassSavedCardProfileAdapter.MASTER_PASS_SAVED_CARD, false, card, viewModel))
            }
            savedCardAdapter?.addItems(baseItems)
            // An emitted empty list switches to the empty-state view. A non-empty one shows the
            // RecyclerView again.
            toggleViewVisibility(baseItems.isEmpty())
        })
    }

    // #################################################### UserCardsNavigator ######################################################################

    override fun runOnUiThread(action: (() -> Unit)?) {
        (context as ThemedReactContext).runOnUiQueueThread(action?.let { Runnable { it() } })
    }

    override fun toggleViewVisibility(shouldShowEmptyView: Boolean) {
        if (shouldShowEmptyView) {
            binding.recyclerViewSavedCards.visibility = GONE
            binding.relativeLayoutEmptySavedCardView.visibility = VISIBLE
        } else {
            binding.recyclerViewSavedCards.visibility = VISIBLE
            binding.relativeLayoutEmptySavedCardView.visibility = GONE
        }
    }

    override fun showAlert(
        title: String,
        message: String,
        button: String,
        successListener: DialogInterface.OnClickListener
    ) {
        TSADialogUtils.showDialog(
            context, message, successListener
        )
    }

    override fun onSwipedItemChanged(oldPosition: Int, newPosition: Int) {
        // Passes both positions to the adapter so it can refresh the previously swiped row and the
        // newly swiped one.
        savedCardAdapter?.refreshSwipedItems(oldPosition, newPosition)
    }

    override fun showLoading() {
        // An open loader is closed first. Two showLoading calls in a row therefore send
        // onShowLoader, onHideLoader, onShowLoader to JS.
        if (isLoadingOpen) {
            hideLoading()
        }
        transmitDataToJS(eventName = "onShowLoader")
        isLoadingOpen = true
    }

    override fun hideLoading() {
        if (isLoadingOpen) {
            transmitDataToJS(eventName = "onHideLoader")
            isLoadingOpen = false
        }
    }

    override fun checkMasterPassAccountRequest() {
        TSAMPUtils.logger("onCheckMasterPassAccountRequest")
        // JS is expected to answer through checkMasterPassAccountResponse.
        transmitDataToJS(eventName = "onCheckMasterPassAccountRequest")
    }

    fun checkMasterPassAccountResponse(response: ReadableMap?) {
        TSAMPUtils.logger("checkMasterPassAccountResponse: $response")
        // A null response or one that fails to parse only closes an open loader. A parsed
        // response missing the needed parameters closes it and shows the empty view instead.
        if (response != null) {
            val parsedResponse: CheckMasterPassAccountResponse? = response.parseResponse(CheckMasterPassAccountResponse::class.java)
            parsedResponse?.let {
                if (parsedResponse.checkNecessaryParameters(true)) {
                    viewModel.msisdn = parsedResponse.userid
                    viewModel.masterPassToken = parsedResponse.token
                    TSAMPUtils.setMasterPassInfo(parsedResponse.masterPassInfoParameters!!)
                    // msisdn and masterPassToken are set on the view model, and the MasterPass
                    // info is stored, before the services start.
                    viewModel.initAndRedirectMasterPassServices()
                } else {
                    hideLoading()
                    toggleViewVisibility(true)
                }
            } ?: hideLoading()
        } else {
            hideLoading()
        }
    }

    /**
     * React native extensions
     */
    private fun transmitDataToJS(
        targetId: Int = id,
        eventName: String,
        data: WritableMap? = null
    ) {
        // With no React context no event is sent. targetId defaults to this view's React tag, so
        // JS receives the event for this view instance.
        reactContext?.let {
            transmitDataToJS(
                it, targetId, eventName, data
            )
        }
    }
}
