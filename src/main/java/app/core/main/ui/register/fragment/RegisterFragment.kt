/*
 * readForm validates on both presses of the one button. The first press sends only the e-mail and
 * phone, and the second sends the whole form with the SMS code. Every request goes through send,
 * which needs callbacks and clears the error line first. A successful registration is kept as a
 * session through LoginViewModel.keepSession before the activity gets RESULT_OK and closes.
 */
package app.core.main.ui.register.fragment

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.core.main.ui.base.BaseFragment
import app.core.main.ui.login.LoginViewModel
import app.core.main.ui.register.RegisterCallbacks
import app.core.main.ui.register.RegisterViewModel
import com.obvevex.teknosa.R
import com.obvevex.teknosa.model.api.ApiClient
import com.obvevex.teknosa.model.api.BaseRequest
import com.obvevex.teknosa.model.api.BaseResponse
import com.obvevex.teknosa.model.api.request.GetRegisterAgreementsRequest
import com.obvevex.teknosa.model.api.request.InitUserRequest
import com.obvevex.teknosa.model.api.request.RegisterUserRequest
import com.obvevex.teknosa.model.api.response.GetRegisterAgreementsResponse
import com.obvevex.teknosa.model.api.response.InitUserResponse
import com.obvevex.teknosa.model.api.response.LoginResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The register form: the fields of the register request and its agreements (texts from the
 * server). The first press sends an SMS code to the mobile number; the second registers with it.
 */
class RegisterFragment : BaseFragment<RegisterViewModel, RegisterCallbacks>() {
    /**
     * Set in onViewCreated; every field lookup goes through it, so nothing here may run before
     * that.
     */
    private lateinit var root: View
    /**
     * Becomes true only when the first request succeeds; it is a plain field, so a recreated
     * fragment starts again at the first press.
     */
    private var smsSent = false

    override fun getLayoutId(): Int = R.layout.fragment_register

    override fun getViewModelClass(): Class<RegisterViewModel> = RegisterViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        root = view
        callbacks?.setTitle(getString(R.string.register_title))
        // A missing communication text is shown as empty rather than passed as null.
        send(GetRegisterAgreementsRequest(), GetRegisterAgreementsResponse::class.java) {
            showAgreement(R.id.tvRegisterMembership, it.response.membership)
            showAgreement(R.id.tvRegisterKvkk, it.response.explicitConsentStipulated)
            showAgreement(R.id.tvRegisterCommunication, it.response.communicationAgreement ?: "")
        }
        view.findViewById<View>(R.id.btnRegister).setOnClickListener { onRegisterClick() }
    }

    private fun onRegisterClick() {
        // The whole form is checked on both presses, so edits made after the code was sent are
        // validated too.
        val data = readForm() ?: return
        if (!smsSent) {
            val request = InitUserRequest().apply { this.data.email = data.email; this.data.phoneNumber = data.mobileNumber }
            send(request, InitUserResponse::class.java) {
                smsSent = true
                // A refused first press leaves smsSent false and the code field hidden, so the
                // press can simply be retried.
                root.findViewById<View>(R.id.etRegisterSmsCode).visibility = View.VISIBLE
                root.findViewById<Button>(R.id.btnRegister).setText(R.string.register_complete)
            }
        } else if (data.smsValidationCode.isEmpty()) {
            showError(getString(R.string.register_sms_code_empty))
        } else {
            send(RegisterUserRequest(data), LoginResponse::class.java) {
                // A registration answers with a LoginResponse, so the same session keeping as
                // login runs before the result is set.
                LoginViewModel.keepSession(requireContext(), it)
                callbacks?.setResultCode(Activity.RESULT_OK)
                callbacks?.close()
            }
        }
    }

    /** The request data from the form, or null after showing why a field is refused. */
    private fun readForm(): RegisterUserRequest.Data? {
        // All three communication consents take the one communication checkbox's state; the birth
        // date is added only after the checks below pass.
        val data = RegisterUserRequest.Data(
            firstName = text(R.id.etRegisterFirstName), lastName = text(R.id.etRegisterLastName),
            email = text(R.id.etRegisterEmail), mobileNumber = text(R.id.etRegisterPhone),
            pwd = text(R.id.etRegisterPassword), smsValidationCode = text(R.id.etRegisterSmsCode),
            subscribeNewsletter = checked(R.id.cbRegisterNewsletter), consentKvkk = checked(R.id.cbRegisterKvkk),
            consentSms = checked(R.id.cbRegisterCommunication), consentEmail = checked(R.id.cbRegisterCommunication),
            consentPhoneCall = checked(R.id.cbRegisterCommunication))
        // Starts as now; parseDate overwrites it only on success, and it is read below only in
        // that case.
        val birth = Calendar.getInstance()
        val message = when {
            // The checks run in this order, and only the first failure shows; the birth-date field
            // is required even though its text is not in the data.
            data.firstName.isEmpty() || data.lastName.isEmpty() || data.email.isEmpty() || data.mobileNumber.isEmpty()
                || data.pwd.isEmpty() || text(R.id.etRegisterBirthDate).isEmpty() -> R.string.register_fields_empty
            !Patterns.EMAIL_ADDRESS.matcher(data.email).matches() -> R.string.register_email_invalid
            // Ten or eleven digits only, after trimming: 1234567890 passes, while +11234567890 or
            // 123 456 7890 fails.
            !data.mobileNumber.matches(Regex("\\d{10,11}")) -> R.string.register_phone_invalid
            !parseDate(text(R.id.etRegisterBirthDate), birth) -> R.string.register_birth_date_invalid
            !checked(R.id.cbRegisterMembership) -> R.string.register_membership_needed
            else -> null
        }
        if (message != null) {
            showError(getString(message))
            return null
        }
        // Calendar months count from 0, hence the +1: 05.03.1990 gives day 5, month 3, year 1990.
        data.birthDay = birth.get(Calendar.DAY_OF_MONTH)
        data.birthMonth = birth.get(Calendar.MONTH) + 1
        data.birthYear = birth.get(Calendar.YEAR)
        return data
    }

    private fun parseDate(text: String, into: Calendar): Boolean {
        // Non-lenient, so an impossible date such as 31.02.2000 is refused instead of rolling over
        // into March.
        val format = SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).apply { isLenient = false }
        // A parse exception becomes null, which returns false and leaves the calendar as it was.
        into.time = try { format.parse(text) } catch (e: Exception) { null } ?: return false
        return true
    }

    /** Sends [request] with progress shown; a refusal shows the server's reason, success runs [onSuccess]. */
    private fun <T : BaseResponse> send(request: BaseRequest, type: Class<T>, onSuccess: (T) -> Unit) {
        // Without callbacks, nothing is sent and onSuccess never runs.
        val callbacks = callbacks ?: return
        showError(null)
        callbacks.showProgress()
        ApiClient(callbacks.getApplicationContext()).send(request, type) {
            callbacks.hideProgress()
            if (it.status == "SUCCESS") onSuccess(it) else showError(it.getError())
        }
    }

    private fun showError(message: String?) {
        val error = root.findViewById<TextView>(R.id.tvRegisterError)
        error.text = message
        // Null or empty hides the line, so showError(null) clears it.
        error.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Shows an agreement's HTML; its links open in the browser. */
    private fun showAgreement(id: Int, html: String) {
        val text = SpannableStringBuilder(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT))
        // Each URL span is swapped for a clickable span over the same range, so a tap calls
        // openWebBrowser with the link's url instead of the default link handling.
        for (link in text.getSpans(0, text.length, URLSpan::class.java)) {
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    callbacks?.openWebBrowser(link.url)
                }
            }, text.getSpanStart(link), text.getSpanEnd(link), 0)
            // Removed only after its start and end were read for the new span.
            text.removeSpan(link)
        }
        // LinkMovementMethod is what lets the clickable spans receive taps.
        root.findViewById<TextView>(id).apply { this.text = text; movementMethod = LinkMovementMethod.getInstance() }
    }

    /**
     * Trimmed, so a field holding only spaces counts as empty in readForm.
     */
    private fun text(id: Int): String = root.findViewById<EditText>(id).text.toString().trim()

    private fun checked(id: Int): Boolean = root.findViewById<CheckBox>(id).isChecked

    companion object {
        fun newInstance(callbacks: RegisterCallbacks): RegisterFragment =
            RegisterFragment().apply { this.callbacks = callbacks }
    }
}
