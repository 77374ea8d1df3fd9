/*
 * Holds the saved-card screen's state and runs its MasterPass requests: check the account, load
 * the cards, delete a card. `initAndRedirectMasterPassServices` must run first, because it creates
 * the service instance that every request uses; until then the safe calls on `masterPassServices`
 * send nothing. The service callbacks hand their work to `navigator.runOnUiThread`, so loading
 * indicators, view toggles and alerts are changed there. When the service answers INVALID_TOKEN,
 * the pending action is saved in `masterPassRedirectionData` and the navigator is asked for an
 * account check. The next call to `initAndRedirectMasterPassServices` reads that saved action and
 * runs it again. Loaded cards reach the UI through `masterPassSavedCardList`, and the one row that
 * is swiped open is tracked so the navigator can close the old row.
 */
package com.obvevex.teknosa.ui.profile

import android.content.Context
import android.content.DialogInterface

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import pelriren.masterpass.MasterPassServices
import pelriren.masterpass.data.MasterPassCard
import pelriren.masterpass.interfaces.CheckMasterPassListener
import pelriren.masterpass.interfaces.DeleteCardListener
import pelriren.masterpass.interfaces.GetCardsListener
import pelriren.masterpass.response.InternalError
import pelriren.masterpass.response.ServiceError
import pelriren.masterpass.results.CheckMasterPassResult
import pelriren.masterpass.results.DeleteCardResult
import pelriren.masterpass.results.GetCardsResult

import com.google.gson.Gson
import com.obvevex.teknosa.R
import com.obvevex.teknosa.data.masterpass.MasterPassRedirectionData
import com.obvevex.teknosa.data.masterpass.TSAMasterPassEnums.CheckMasterPassResults
import com.obvevex.teknosa.data.masterpass.TSAMasterPassEnums.ErrorCodes
import com.obvevex.teknosa.data.masterpass.TSAMasterPassEnums.RedirectionTypes
import com.obvevex.teknosa.utils.TSADialogUtils
import com.obvevex.teknosa.utils.TSAMPUtils
import com.obvevex.teknosa.utils.checkMasterPassAccountStatus
import com.obvevex.teknosa.utils.getMasterPassErrorMessages
import com.obvevex.teknosa.utils.getMasterPassInternalErrorMessagesWithCode
import com.obvevex.teknosa.utils.getStringResource

import java.lang.ref.WeakReference

/**
 * Works as the listener for the card row items, so row delete clicks and swipes come back here;
 * the `context` is held weakly, so each `context.get()` may return null.
 */
class UserCardsViewModel(
    internal var context: WeakReference<Context>,
    var navigator: UserCardsNavigator
) : ViewModel(),
    MasterPassSavedCardProfileItemViewModel.Listener {

    // Swipe Controller variables
    private var swipedItemPosition = -1

    // Live data variables
    internal val _masterPassSavedCardLiveData = MutableLiveData<ArrayList<MasterPassCard>>()
    /**
     * The read-only view of `_masterPassSavedCardLiveData` that the UI observes; only `getCards`
     * puts a new list into it.
     */
    var masterPassSavedCardList: LiveData<ArrayList<MasterPassCard>> =
        _masterPassSavedCardLiveData

    // MasterPass Solution
    private var masterPassServices: MasterPassServices? = null
    /**
     * Sent unchanged with every check, get and delete request, so it must be set before those run.
     */
    var masterPassToken: String? = null
    /**
     * Read only when the service instance is created in `initAndRedirectMasterPassServices`;
     * changing it later has no effect until that method runs again.
     */
    var msisdn: String? = null

    // MasterPass Redirection
    var masterPassRedirectionData: MasterPassRedirectionData? = null


    /**
     * Show the error message based on the given message and detail
     *
     * @param message: String
     * @param detail: String
     * @param handler: (() -> Unit (Optional)). For to set a Button click listener.
     * If a function is passed to handler, it will be executed.
     */
    fun showMasterPassErrorAlert(
        message: String?,
        detail: String,
        handler: (() -> Unit)? = null
    ) {
        // The handler runs after the dialog is dismissed, so a caller's follow-up step never runs
        // under the open alert.
        navigator.showAlert(
            title = getStringResource(context, R.string.mp_info_alert_title),
            message = getMasterPassErrorMessages(context.get(), message, detail),
            button = getStringResource(context, R.string.mp_text_ok_button),
            successListener = { dialog, _ ->
                dialog.dismiss()
                handler?.invoke()
            }
        )
    }

    /**
     * This listener gives the ability to listen when user click the delete button on recyclerview item view.
     *
     * @param savedCard: [MasterPassCard]?
     */
    override fun onSavedCreditCardDeleteClick(savedCard: MasterPassCard?) {
        // Only the card name goes on; a null card gives a null name, which `deleteCard` shows as a
        // placeholder but still sends as null.
        deleteCard(savedCard?.name)
    }

    /**
     * This function used to show the delete layout when user swipe the recyclerview item.
     *
     * @param newPosition: Int
     */
    override fun swipedItemPosition(newPosition: Int) {
        // Swiping the row that is already open does nothing, which avoids a redundant close and
        // reopen of that row.
        if (swipedItemPosition == newPosition) return

        // The old position is kept so the navigator can close that row. For example, with row 2
        // open and row 5 swiped, `onSwipedItemChanged(2, 5)` is called; for the first swipe the
        // old value is -1.
        val oldPosition = swipedItemPosition
        swipedItemPosition = newPosition

        navigator.onSwipedItemChanged(oldPosition, newPosition)
    }


    /*******************************/
    /* MasterPass Service Requests */
    /*******************************/

    fun initAndRedirectMasterPassServices() {
        // init service
        masterPassServices = TSAMPUtils.createInstance(context.get(), msisdn)

        // check redirection enum, if its null, go back to check process
        this.masterPassRedirectionData?.let {
            // A saved redirection replays the request that failed with INVALID_TOKEN; any other
            // redirect type falls back to a fresh account check.
            when (it.redirectTo) {
                RedirectionTypes.GET_CARDS -> getCards()
                // `deleteCard` runs synchronously here and captures the card name before the data
                // is cleared on the next step, so the name is not lost.
                RedirectionTypes.DELETE_CARD -> deleteCard(masterPassRedirectionData?.cardName)
                else -> checkMasterPass()
            }
            // Clearing the data after dispatch stops a later init call from replaying the same
            // request again.
            masterPassRedirectionData = null

        } ?: checkMasterPass()
    }

    /**
     * Check Master Pass account status
     * if its active service will be redirect to getCardsService
     * if not will be show login view for Master Pass
     */
    private fun checkMasterPass() {
        // Loading stays visible on the GET_CARDS path, because `getCards` hides it only in its own
        // callbacks.
        navigator.showLoading()

        masterPassServices?.checkMasterPass(
            masterPassToken,
            TSAMPUtils.getRefNo(),
            object : CheckMasterPassListener {

                override fun onSuccess(result: CheckMasterPassResult?) {
                    navigator.runOnUiThread {
                        // A null result or a null `accountStatus` gives null here, which drops
                        // into the else branch and shows the toggled view.
                        val lastCheckMPResult = result?.run {
                            accountStatus?.checkMasterPassAccountStatus()
                        }

                        when (lastCheckMPResult) {
                            CheckMasterPassResults.GET_CARDS -> getCards()
                            else -> {
                                navigator.hideLoading()
                                navigator.toggleViewVisibility(true)
                            }
                        }
                    }

                    // Logging runs outside `runOnUiThread`, on whatever thread the listener was
                    // called from.
                    TSAMPUtils.logger(
                        "checkMasterPass.onSuccess: ${
                            Gson().toJson(result)
                        }"
                    )
                }

                override fun onServiceError(error: ServiceError?) {
                    navigator.runOnUiThread {
                        navigator.hideLoading()
                        navigator.toggleViewVisibility(true)
                    }

                    TSAMPUtils.logger(
                        "checkMasterPass.onServiceError: ${Gson().toJson(error)}"
                    )
                }

                override fun onInternalError(error: InternalError?) {
                    navigator.runOnUiThread {
                        navigator.hideLoading()
                        navigator.toggleViewVisibility(true)
                    }

                    TSAMPUtils.logger(
                        "checkMasterPass.onInternalError: ${Gson().toJson(error)}"
                    )
                }
            }
        )
    }

    /**
     * Get cards from MasterPassCardList
     */
    internal fun getCards() {
        masterPassServices?.getCards(
            masterPassToken,
            TSAMPUtils.getRefNo(),
            object : GetCardsListener {
                override fun onSuccess(result: GetCardsResult?) {
                    navigator.runOnUiThread {
                        navigator.hideLoading()

                        // A null or empty list leaves the last posted list in the LiveData and
                        // shows the toggled view instead.
                        if (result?.cards != null && !result.cards.isNullOrEmpty()) {
                            // The reloaded rows are all closed, so no row counts as swiped open.
                            swipedItemPosition = -1
                            _masterPassSavedCardLiveData.value = result.cards
                        } else {
                            navigator.toggleViewVisibility(true)
                        }
                    }

                    TSAMPUtils.logger(
                        "getCards.onSuccess: ${Gson().toJson(result)}"
                    )
                }

                override fun onServiceError(error: ServiceError?) {
                    navigator.runOnUiThread {
                        val responseCode = error?.responseCode
                        // On an expired token, loading stays up and GET_CARDS is saved so a later
                        // init can rerun this load; every other service error ends the load and
                        // shows the toggled view.
                        if (responseCode == ErrorCodes.INVALID_TOKEN.code) {
                            masterPassRedirectionData = MasterPassRedirectionData(
                                redirectTo = RedirectionTypes.GET_CARDS
                            )
                            navigator.checkMasterPassAccountRequest()
                        } else {
                            navigator.hideLoading()
                            navigator.toggleViewVisibility(true)
                        }
                    }

                    TSAMPUtils.logger(
                        "getCards.onServiceError: ${Gson().toJson(error)}"
                    )
                }

                override fun onInternalError(error: InternalError?) {
                    navigator.runOnUiThread {
                        navigator.hideLoading()
                        navigator.toggleViewVisibility(true)
                    }

                    TSAMPUtils.logger(
                        "getCards.onInternalError: ${Gson().toJson(error)}"
                    )
                }
            })
    }

    /**
     * First shows a confirmation dialog and sends the delete request only from its click listener,
     * so a card is never deleted without that click.
     */
    private fun deleteCard(cardName: String?) {
        TSADialogUtils.showMasterPassCardDeleteDialog(
            context.get(),
            cardName ?: "cardNameNull",
            object : TSADialogUtils.MasterPassDialogStandardListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    // This indicator is hidden by the callbacks below, or by `getCards` after a
                    // success.
                    navigator.showLoading()

                    masterPassServices?.deleteCard(
                        masterPassToken,
                        cardName,
                        TSAMPUtils.getRefNo(),
                        object : DeleteCardListener {
                            override fun onSuccess(result: DeleteCardResult?) {
                                navigator.runOnUiThread {
                                    // A successful delete reloads the whole list rather than
                                    // removing the row locally, so the screen shows what the
                                    // service now holds.
                                    getCards()
                                }

                                TSAMPUtils.logger(
                                    "deleteCard.onSuccess: ${Gson().toJson(result)}"
                                )
                            }

                            override fun onServiceError(error: ServiceError?) {
                                navigator.runOnUiThread {
                                    val responseCode = error?.responseCode
                                    // Same token handling as in `getCards`, but the card name is
                                    // saved too, so the replay reopens the confirmation for that
                                    // same card.
                                    if (responseCode == ErrorCodes.INVALID_TOKEN.code) {
                                        masterPassRedirectionData = MasterPassRedirectionData(
                                            redirectTo = RedirectionTypes.DELETE_CARD,
                                            cardName = cardName
                                        )
                                        navigator.checkMasterPassAccountRequest()
                                    } else {
                                        navigator.hideLoading()
                                        // The service description is passed as the message and the
                                        // serialized error as the detail; how they are combined is
                                        // left to `getMasterPassErrorMessages`.
                                        showMasterPassErrorAlert(
                                            error?.responseDesc,
                                            "deleteCard.onServiceError: ${Gson().toJson(error)}"
                                        )
                                    }
                                }

                                TSAMPUtils.logger(
                                    "deleteCard.onServiceError: ${Gson().toJson(error)}"
                                )
                            }

                            override fun onInternalError(error: InternalError?) {
                                navigator.runOnUiThread {
                                    navigator.hideLoading()
                                    // The error code is turned into a readable message before the
                                    // alert; this dismiss repeats the one made when the request
                                    // was sent.
                                    dialog?.dismiss()
                                    showMasterPassErrorAlert(
                                        getMasterPassInternalErrorMessagesWithCode(
                                            context.get(),
                                            error?.errorCode
                                        ),
                                        "deleteCard.onInternalError: ${Gson().toJson(error)}"
                                    )
                                }

                                TSAMPUtils.logger(
                                    "deleteCard.onInternalError: ${Gson().toJson(error)}"
                                )
                            }
                        })

                    // The confirmation closes as soon as the request is sent, without waiting for
                    // the callbacks; from then on the loading indicator shows progress.
                    dialog?.dismiss()
                }
            }
        )
    }

}
