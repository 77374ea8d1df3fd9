/*
 * Hosts the native save-card screen inside React Native. Each constructor inflates the data-bound
 * layout and builds a SaveCardViewModel with a weak reference to the context and this view.
 * Setting the doSaveCard prop from JS reads four strings from the map and hands them to the view
 * model. The view model reports back through the navigator overrides here, and these send loader
 * events to the JS component with this view's id.
 */
package com.obvevex.teknosa.ui.payment.savecard

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.obvevex.teknosa.databinding.ViewSaveCardBinding
import com.obvevex.teknosa.utils.TSADialogUtils
import com.obvevex.teknosa.utils.TSAMPUtils
import com.obvevex.teknosa.utils.transmitDataToJS
import java.lang.ref.WeakReference

class SaveCardView : LinearLayout, SaveCardNavigator {

    /**
     * True between an onShowLoader event and its matching onHideLoader event.
     */
    private var isLoadingOpen = false
    private lateinit var binding: ViewSaveCardBinding
    private lateinit var viewModel: SaveCardViewModel

    private val reactContext: ReactContext

    constructor(context: Context) : super(context) {
        binding = ViewSaveCardBinding.inflate(LayoutInflater.from(this@SaveCardView.context), this@SaveCardView, true)
        viewModel = SaveCardViewModel(WeakReference(this@SaveCardView.context), this)
        // The cast throws if the context is not a ReactContext, so the view can only be built
        // inside React Native.
        reactContext = this@SaveCardView.context as ReactContext
        binding.viewModel = viewModel
        binding.executePendingBindings()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        binding = ViewSaveCardBinding.inflate(LayoutInflater.from(this@SaveCardView.context), this@SaveCardView, true)
        viewModel = SaveCardViewModel(WeakReference(this@SaveCardView.context), this)
        reactContext = this@SaveCardView.context as ReactContext
        binding.viewModel = viewModel
        binding.executePendingBindings()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        binding = ViewSaveCardBinding.inflate(LayoutInflater.from(this@SaveCardView.context), this@SaveCardView, true)
        viewModel = SaveCardViewModel(WeakReference(this@SaveCardView.context), this)
        reactContext = this@SaveCardView.context as ReactContext
        binding.viewModel = viewModel
        binding.executePendingBindings()
    }

    /**
     * Posts the handler to the React UI queue thread; a null handler is passed on as a null
     * Runnable.
     */
    override fun runOnUiThread(handler: (() -> Unit)?) {
        (context as ThemedReactContext).runOnUiQueueThread(
            if (handler != null) {
                Runnable { handler() }
            } else {
                null
            }
        )
    }

    override fun showLoading() {
        // A second show sends a hide first, so JS receives show and hide events in pairs.
        if (isLoadingOpen) hideLoading()

        transmitDataToJS(eventName = "onShowLoader")
        isLoadingOpen = true
    }

    override fun hideLoading() {
        if (isLoadingOpen) {
            transmitDataToJS(eventName = "onHideLoader")
            isLoadingOpen = false
        }
    }

    /**
     * Only the message and listener reach the dialog; title and button are not passed on.
     */
    override fun showAlert(title: String, message: String, button: String, successListener: DialogInterface.OnClickListener) {
        TSADialogUtils.showDialog(context, message, successListener)
    }

    fun doSaveCard(response: ReadableMap?) {

        TSAMPUtils.logger("doSaveCard: $response")

        // With a null map the view model is never called and only the log line is written.
        response?.run {

            val hybrisCartId = getString("hybrisCartId")
            val masterPassToken = getString("masterPassToken")
            val userId = getString("userid")
            val cardName = getString("cardName")

            viewModel.initMasterPassServices(hybrisCartId, masterPassToken, userId, cardName)

        } ?: TSAMPUtils.logger("doSaveCard: response error because null")
    }

    /**
     * Uses this view's id as the default target so the event reaches the JS component that
     * rendered this view.
     */
    private fun transmitDataToJS(
        targetTag: Int = id,
        eventName: String,
        data: WritableMap? = null
    ) {
        transmitDataToJS(
            reactContext = reactContext,
            targetTag = targetTag,
            eventName = eventName,
            data = data
        )
    }
}
