// Stand-in for the MasterPass SDK (not available here), written for this app: the input field
// whose value only the SDK reads. Its kind comes from the standard android:autofillHints attribute
// of the layout: "creditCardNumber" (13-19 digits passing the Luhn check), "creditCardSecurityCode"
// (3-4 digits), "smsOTPCode" (4-8 digits); a field of no kind is valid when not empty.
package pelriren.masterpass.attributes;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class MasterPassEditText extends EditText {
    public interface TextChangeListener {
        void onTextChanged();
    }

    private final String kind;
    private CardNumberTextListener cardTypeCallback;
    private TextChangeListener textChangeListener;
    private String lastDigits = "";

    public MasterPassEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        kind = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "autofillHints");
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                reportCardNumber(digits());
                if (textChangeListener != null) textChangeListener.onTextChanged();
            }
        });
    }

    public void setCardTypeCallback(CardNumberTextListener callback) {
        cardTypeCallback = callback;
    }

    public void setTextChangeListener(TextChangeListener listener) {
        textChangeListener = listener;
    }

    public boolean isEmpty() {
        return getText().toString().trim().isEmpty();
    }

    public boolean validate() {
        String d = digits();
        boolean onlyDigits = d.length() == getText().toString().replace(" ", "").length();
        if ("creditCardNumber".equals(kind)) return onlyDigits && d.length() >= 13 && d.length() <= 19 && luhn(d);
        if ("creditCardSecurityCode".equals(kind)) return onlyDigits && d.length() >= 3 && d.length() <= 4;
        if ("smsOTPCode".equals(kind)) return onlyDigits && d.length() >= 4 && d.length() <= 8;
        return !isEmpty();
    }

    private String digits() {
        return getText().toString().replaceAll("[^0-9]", "");
    }

    private void reportCardNumber(String d) {
        String old = lastDigits;
        lastDigits = d;
        if (cardTypeCallback == null) return;
        if (!d.isEmpty() && (old.isEmpty() || old.charAt(0) != d.charAt(0))) cardTypeCallback.getFirstChar(d.charAt(0));
        if (d.length() >= 6 && !d.startsWith(prefix(old, 6))) cardTypeCallback.getFirst6Chars(d.substring(0, 6));
        else if (d.length() < 6 && old.length() >= 6) cardTypeCallback.cancelInstallment();
        if (d.length() >= 8 && !d.startsWith(prefix(old, 8))) cardTypeCallback.getFirst8Chars(d.substring(0, 8));
    }

    private static String prefix(String s, int n) {
        // A value shorter than n gives a prefix that no n-digit value starts with.
        return s.length() >= n ? s.substring(0, n) : "-";
    }

    private static boolean luhn(String d) {
        int sum = 0;
        for (int i = 0; i < d.length(); i++) {
            int n = d.charAt(d.length() - 1 - i) - '0';
            if (i % 2 == 1) n = n * 2 > 9 ? n * 2 - 9 : n * 2;
            sum += n;
        }
        return sum % 10 == 0;
    }
}
