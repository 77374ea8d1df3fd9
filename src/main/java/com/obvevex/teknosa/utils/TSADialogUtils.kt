/*
 * Builds and shows the app's pop-ups: alert and success messages, a saved-card delete
 * confirmation, one-time-code entry as a dialog or bottom sheet, a 3D verification web view as a
 * dialog or bottom sheet, and a payment loader. Each builder does nothing when the context is
 * null. Otherwise it inflates a layout into a new Dialog or BottomSheetDialog, resizes the window,
 * and wires the buttons. Verification itself happens elsewhere: the OTP and 3D builders pass their
 * views and close callbacks to a TSAMasterPassValidationListener, which decides when the dialog
 * goes away. No state is kept between calls, and only the loader is returned to the caller
 * unshown.
 */
package com.obvevex.teknosa.utils

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.WindowManager
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import pelriren.masterpass.attributes.MasterPassEditText
import pelriren.masterpass.attributes.MasterPassWebView
import pelriren.masterpass.attributes.PageLoadListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.obvevex.teknosa.R
import com.obvevex.teknosa.data.masterpass.TSAMasterPassEnums
import com.obvevex.teknosa.ui.payment.creditcard.CreditCardPaymentNavigator
import java.util.concurrent.TimeUnit

/**
 * Has no instance members; callers use the companion functions and implement the nested listener
 * types.
 */
class TSADialogUtils {

    /**
     * Adds no members to DialogInterface.OnClickListener; showMasterPassCardDeleteDialog is the
     * function here that takes it.
     */
    interface MasterPassDialogStandardListener : DialogInterface.OnClickListener

    /**
     * Implemented by the screen that owns the MasterPass flow; the dialogs below only forward user
     * actions to it, along with callbacks that close the dialog.
     */
    interface TSAMasterPassValidationListener {
        /**
         * Gets the OTP field itself rather than its text, so the implementer reads the code. It
         * calls successHandler or failHandler to tell the dialog what to do next.
         */
        fun masterPassValidateTransaction(
            masterPassEditTextOTP: MasterPassEditText,
            validationType: TSAMasterPassEnums.ValidationTypes?,
            successHandler: (() -> Unit)? = null,
            failHandler: (() -> Unit)? = null
        )

        /**
         * The default body is empty, so an implementer that does not override it never loads the
         * web view and never calls dialogDismissHandler.
         */
        fun masterPassValidateTransaction3D(
            masterPassWebView: MasterPassWebView?,
            validationType: TSAMasterPassEnums.ValidationTypes?,
            dialogDismissHandler: (() -> Unit)?
        ) {
        }

        /**
         * The bottom sheet restarts its countdown only from successHandler, so the implementer
         * must call it after a successful resend.
         */
        fun masterPassResendOTP(
            otpMessage: String?,
            validationType: TSAMasterPassEnums.ValidationTypes?,
            successHandler: (() -> Unit)? = null,
            failHandler: (() -> Unit)? = null
        )
    }

    companion object {

        /**
         * The close icon and the accept button both call the listener with which = 0 and neither
         * dismisses here. The listener must dismiss the passed dialog itself and cannot tell the
         * two buttons apart. A back press still closes it, because it is cancelable.
         */
        fun showDialog(context: Context?, message: String, listener: DialogInterface.OnClickListener) {
            context?.let {
                val dialog = Dialog(it)
                dialog.setContentView(R.layout.popup_alert_message)

                dialog.window?.setBackgroundDrawableResource(R.color.dark_indigo_alpha_60)

                // Copying the current window attributes keeps the other window settings and
                // changes only width and height to MATCH_PARENT, so the color-resource background
                // covers the whole screen; the other full-screen dialogs repeat this step.
                val lp = WindowManager.LayoutParams()
                lp.copyFrom(dialog.window?.attributes)
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.MATCH_PARENT
                dialog.window?.attributes = lp
                dialog.setCancelable(true)

                dialog.findViewById<AppCompatImageView>(R.id.imageViewAlertMessageClose).setOnClickListener {
                    listener.onClick(dialog, 0)
                }
                dialog.findViewById<TextView>(R.id.textViewAlertMessage).text = message
                dialog.findViewById<Button>(R.id.buttonAlertMessageAccept).setOnClickListener {
                    listener.onClick(dialog, 0)
                }
                dialog.show()
            }
        }


        /**
         * Takes no callback: both the close icon and the accept button only dismiss, so the caller
         * learns nothing about which was pressed.
         */
        fun showSuccessMasterPassDialog(context: Context?, message: String) {
            context?.let {
                val dialog = Dialog(it)
                dialog.setContentView(R.layout.popup_success_master_pass)

                dialog.window?.setBackgroundDrawableResource(R.color.dark_indigo_alpha_60)

                val lp = WindowManager.LayoutParams()
                lp.copyFrom(dialog.window?.attributes)
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.MATCH_PARENT
                dialog.window?.attributes = lp
                dialog.setCancelable(true)

                dialog.findViewById<AppCompatImageView>(R.id.imageViewAlertMessageClose).setOnClickListener {
                    dialog.dismiss()
                }
                dialog.findViewById<TextView>(R.id.textViewAlertMessage).text = message
                dialog.findViewById<Button>(R.id.buttonAlertMessageAccept).setOnClickListener {
                    dialog.dismiss()
                }
                dialog.show()
            }
        }

        /**
         * The close icon dismisses, but the apply button only calls the listener with which = 0
         * and leaves the dialog open for the listener to dismiss. With a null listener, apply does
         * nothing.
         */
        fun showMasterPassCardDeleteDialog(
            context: Context?,
            cardName: String,
            listener: MasterPassDialogStandardListener?
        ) {
            context?.let {
                val dialog = Dialog(it)
                dialog.setContentView(R.layout.popup_master_pass_card_delete)

                dialog.window?.setBackgroundDrawableResource(R.color.dark_indigo_alpha_60)

                val lp = WindowManager.LayoutParams()
                lp.copyFrom(dialog.window?.attributes)
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.MATCH_PARENT
                dialog.window?.attributes = lp
                dialog.setCancelable(true)

                dialog.findViewById<AppCompatImageView>(R.id.appCompatImageViewSavedCardDeletePopupClose)
                    .setOnClickListener {
                        dialog.dismiss()
                    }
                dialog.findViewById<TextView>(R.id.textViewDeleteCardName).text = cardName
                dialog.findViewById<Button>(R.id.buttonCardDeleteApply).setOnClickListener {
                    listener?.onClick(dialog, 0)
                }
                dialog.show()
            }
        }

        @Deprecated("Artık bottom sheet kullanılıyor")
        fun showMasterPassOtpDialog(
            context: Context?,
            otpMessage: String?,
            validationType: TSAMasterPassEnums.ValidationTypes?,
            listener: TSAMasterPassValidationListener?
        ) {
            // Verify passes only a success handler, so a failed check leaves the dialog open for
            // another try. Resend dismisses at once, whatever the resend result is.
            context?.let {
                val dialog = Dialog(it)
                dialog.setContentView(R.layout.popup_master_pass_otp)

                dialog.window?.setBackgroundDrawableResource(R.color.dark_indigo_alpha_60)
                dialog.setCancelable(true)

                val lp = WindowManager.LayoutParams()
                lp.copyFrom(dialog.window?.attributes)
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.MATCH_PARENT
                dialog.window?.attributes = lp


                dialog.findViewById<AppCompatImageView>(R.id.appCompatImageViewMasterPassOtpClose)
                    .setOnClickListener {
                        dialog.dismiss()
                    }

                dialog.findViewById<TextView>(R.id.textViewMasterPassOtpTitle).text = otpMessage
                val tsaEditTextOTP = dialog.findViewById<MasterPassEditText>(R.id.masterPassEditTextOtp)
                dialog.findViewById<Button>(R.id.buttonMasterPassOtpVerify).setOnClickListener {
                    listener?.masterPassValidateTransaction(tsaEditTextOTP, validationType, {
                        dialog.dismiss()
                    })
                }
                dialog.findViewById<TextView>(R.id.textViewMasterPassReSendOtp).setOnClickListener {
                    listener?.masterPassResendOTP(otpMessage, validationType)
                    dialog.dismiss()
                }

                dialog.show()
            }
        }

        /**
         * A countdown gates the resend link. It starts disabled, a 60-second timer runs, and when
         * the timer ends the link is re-enabled and restyled. A successful resend restyles it as
         * disabled and restarts the timer.
         */
        fun showMasterPassOtpBottomSheet(
            context: Context?,
            otpMessage: String?,
            validationType: TSAMasterPassEnums.ValidationTypes?,
            listener: TSAMasterPassValidationListener?
        ) {
            context?.let {
                val dialog = BottomSheetDialog(it, R.style.SheetOtpDialog)
                dialog.setContentView(R.layout.bottom_sheet_master_pass_otp)

                dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

                // Set before show so the sheet opens fully expanded instead of stopping at its
                // peek height.
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

                val lp = WindowManager.LayoutParams()
                lp.copyFrom(dialog.window?.attributes)
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                dialog.window?.attributes = lp


                // BottomSheetDialog.findViewById returns a nullable view, which is why every use
                // below goes through ?. and quietly skips a view the layout lacks.
                var descriptionTextView =
                    dialog.findViewById<AppCompatTextView>(R.id.appCompatTextViewOtpDescription)
                val countDownProgressBar =
                    dialog.findViewById<ProgressBar>(R.id.progressBarCountDown)
                val countDownTextView =
                    dialog.findViewById<AppCompatTextView>(R.id.appCompatTextViewOtpCountDown)
                val otpInputLayout = dialog.findViewById<TextInputLayout>(R.id.til_mp_otp)
                val otpHintTextView = dialog.findViewById<TextView>(R.id.tilOtpHint)
                val otpEditText = dialog.findViewById<MasterPassEditText>(R.id.masterPassEditTextOtp)
                val resendButton =
                    dialog.findViewById<TextView>(R.id.textViewMasterPassReSendOtp)
                val verifyButton = dialog.findViewById<Button>(R.id.buttonMasterPassOtpVerify)

                // Called only after a successful resend, to undo finishStyleCountDown. The initial
                // disabled state comes from the layout plus the isClickable reset before show.
                fun startStyleCountDown() {
                    countDownTextView?.setTextColor(ContextCompat.getColor(it, R.color.dark_indigo))
                    countDownProgressBar?.progressDrawable = ContextCompat.getDrawable(it, R.drawable.progress_bar_counter)
                    resendButton?.setTextColor(ContextCompat.getColor(it, R.color.blue_grey))
                    resendButton?.isClickable = false
                }

                fun finishStyleCountDown() {
                    countDownTextView?.setTextColor(ContextCompat.getColor(it, R.color.alternate_red))
                    countDownProgressBar?.progressDrawable = ContextCompat.getDrawable(it, R.drawable.progress_bar_counter_finished)
                    resendButton?.setTextColor(ContextCompat.getColor(it, R.color.dark_indigo))
                    resendButton?.isClickable = true
                }

                // Runs for 60000 ms with a tick every 1000 ms and is started right away. The local
                // timer is the one instance that onFinish, the resend handler and the dismiss
                // listener all use.
                val timer = object : CountDownTimer(60 * 1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // m can only be 0 or 1 within 60 s, so a single leading 0 gives two
                        // digits. For 45000 ms left, m = 0 and s = 45, which shows "00:45". For
                        // 7000 ms, s < 10 adds the extra 0, giving "00:07".
                        var m = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        var s = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60

                        countDownTextView?.text =
                            if (s < 10) ("0$m" + ":0$s") else ("0" + "$m" + ":" + "$s")
                        // Percentage of time left: 45000 / 60000 * 100 = 75. toInt truncates, so
                        // 59500 ms gives 99.
                        countDownProgressBar?.progress =
                            (millisUntilFinished * 1.0 / (60 * 1000) * 100).toInt()
                    }

                    override fun onFinish() {
                        finishStyleCountDown()
                    }
                }.start()
                // The countdown ends with the sheet, however it is closed.
                dialog.setOnDismissListener { timer.cancel() }

                // Falls back to a fixed description string when the caller passes no message.
                descriptionTextView?.text = otpMessage ?: "Telefonunuza gönderilen onay kodunu girin."
                otpEditText?.let { et ->
                    et.setMasterPassInputHintVisibility(
                        otpInputLayout,
                        otpHintTextView,
                        R.string.mp_hint_otp_popup_input
                    )
                }
                // Both success and failure cancel the sheet. Cancel also runs the dismiss
                // listener, so the timer stops either way.
                verifyButton?.setOnClickListener {
                    listener?.masterPassValidateTransaction(otpEditText!!, validationType, {
                        // Success
                        dialog.cancel()
                    }, {
                        // Failed
                        dialog.cancel()
                    })
                }
                // Only the success handler is passed. After a failed resend the link stays in its
                // finished, clickable style so the user can try again.
                resendButton?.setOnClickListener {
                    listener?.masterPassResendOTP(otpMessage, validationType, {
                        startStyleCountDown()
                        timer.start()
                    })
                }

                // setOnClickListener makes a view clickable, so this reset must come after the
                // listener is set, or resend would work before the first countdown ends.
                resendButton?.isClickable = false
                dialog.show()
            }
        }

        /**
         * The listener gets the web view and a handler that dismisses the dialog. The call comes
         * before show, so the listener starts its work while the dialog is not yet visible.
         */
        fun showMasterPass3DWebViewDialog(
            context: Context?,
            validationType: TSAMasterPassEnums.ValidationTypes?,
            navigator: CreditCardPaymentNavigator?,
            listener: TSAMasterPassValidationListener?
        ) {
            context?.let {
                val dialog = Dialog(it)
                dialog.setContentView(R.layout.popup_master_pass_3d_web_view)

                // Uses !! on the window, unlike the ?. calls that follow, so a dialog without a
                // window throws here.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.WHITE))
                dialog.setCancelable(true)

                val lp = WindowManager.LayoutParams()
                lp.copyFrom(dialog.window?.attributes)
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.MATCH_PARENT
                dialog.window?.attributes = lp

                val webView = dialog.findViewById<MasterPassWebView>(R.id.masterPassWebView)
                webView.setPageLoadCallback(object : PageLoadListener {
                    override fun onPageStartLoad() {
                    }

                    override fun onPageFinishLoad() {
                    }
                })

                listener?.masterPassValidateTransaction3D(webView, validationType) {
                    dialog.dismiss()
                }

                dialog.show()
            }
        }

        fun showMasterPass3DWebViewBottomSheet(
            context: Context?,
            validationType: TSAMasterPassEnums.ValidationTypes?,
            navigator: CreditCardPaymentNavigator?,
            listener: TSAMasterPassValidationListener?
        ) {
            context?.let {
                // Unlike the OTP sheet, this one sets a fixed top offset and an explicit web view
                // height instead of wrapping its content.
                val dialog = BottomSheetDialog(it, R.style.SheetDialog)
                dialog.setContentView(R.layout.bottom_sheet_master_pass_3d_web_view)

                dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                // isFitToContents = false lets expandedOffset take effect, so the expanded sheet's
                // top stays 170 px below the top of its parent. peekHeight uses the screen height
                // in pixels: on a 2000 px screen it is 1830.
                dialog.behavior.apply {
                    isFitToContents = false
                    this.expandedOffset = 170
                    state = BottomSheetBehavior.STATE_EXPANDED
                    this.peekHeight = it.resources.displayMetrics.heightPixels - 170
                }

                val lp = WindowManager.LayoutParams()
                lp.copyFrom(dialog.window?.attributes)
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                dialog.window?.attributes = lp

                // The loader overlay follows the page load callbacks: start calls show then
                // fadeIn, and finish calls fadeOut then gone.
                val loader = dialog.findViewById<RelativeLayout>(R.id.webViewLoader)
                val webView = dialog.findViewById<MasterPassWebView>(R.id.masterPassWebView2)
                webView?.setPageLoadCallback(object : PageLoadListener {
                    override fun onPageStartLoad() {
                        loader?.show().fadeIn()
                    }

                    override fun onPageFinishLoad() {
                        loader?.fadeOut().gone()
                    }
                })

                // Changes the existing layout params in place before show, so the first layout
                // already uses the height. On a 2000 px screen the web view gets 1660 px. If the
                // view or its params are null, this step is skipped.
                webView?.layoutParams?.let { params ->
                    params.height = it.resources.displayMetrics.heightPixels - 340
                }

                listener?.masterPassValidateTransaction3D(webView, validationType) {
                    dialog.dismiss()
                }

                // Only logs. It runs on a back press or a swipe down, not when the listener's
                // handler calls dismiss, because dismiss does not go through cancel.
                dialog.setOnCancelListener {
                    TSAMPUtils.logger("Bottom Sheet Kapatıldı")
                }

                dialog.show()
            }
        }

        /**
         * Builds the loader without showing it, so the caller must show it and later dismiss it.
         * It is not cancelable, so a back press cannot close it. The result is null when the
         * context is null.
         */
        fun showMasterPassPaymentLoaderDialog(context: Context?): Dialog? {
            var dialog: Dialog? = null
            context?.let {
                dialog = Dialog(it)
                dialog?.setContentView(R.layout.popup_master_pass_payment_loader)

                dialog?.window!!.setBackgroundDrawableResource(R.color.dark_indigo)
                dialog?.setCancelable(false)

                val lp = WindowManager.LayoutParams()
                lp.copyFrom(dialog?.window?.attributes)
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.MATCH_PARENT
                dialog?.window?.attributes = lp
            }

            return dialog
        }
    }


}
