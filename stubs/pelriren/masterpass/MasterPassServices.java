// Stand-in for the MasterPass SDK (not available here), written for this app: the wallet service.
// Each phone number has an in-memory wallet (account, merchants it is linked to, saved cards);
// every call answers its listener from a worker thread, as the real service does.
// - checkMasterPass: accountStatus "0" + account exists + account active (always so here) + linked
//   to this merchant + "00": "011100" linked (its cards then come from getCards), "011000" not
//   linked, "000000" no account.
// - linkCardToClient, purchase, directPurchase with the terms ticked, and completeRegister of a
//   card that no code has verified answer onVerifyUser 5001: a one-time code is logged (the text
//   message) and validateTransaction with that code completes the step. A verified purchase then
//   answers 5010: validateTransaction3D completes the 3-D Secure step with the payment token.
// - Codes: 1419 no token or an expired one (Wallet.expire), 1051 no account, 5460 not linked,
//   5196 card name taken, 5197 no such card, 5198 wrong code; internal errors in util.InternalErrorCodes.
package pelriren.masterpass;

import android.content.Context;
import android.util.Log;
import android.widget.CompoundButton;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.attributes.MasterPassWebView;
import pelriren.masterpass.data.Card;
import pelriren.masterpass.data.MasterPassCard;
import pelriren.masterpass.interfaces.*;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.*;
import pelriren.masterpass.util.InternalErrorCodes;

public class MasterPassServices {
    /**
     * Wallets live only in this process's memory, keyed by phone number, and are gone on restart
     * or reset; the SDK sends each call to the MasterPass service, which keeps the accounts, links
     * and cards.
     */
    private static final Map<String, Wallet> WALLETS = new ConcurrentHashMap<>();
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "masterpass");
        thread.setDaemon(true);
        return thread;
    });
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A phone number's wallet; tests set one up through wallet(msisdn). */
    public static final class Wallet {
        private final String msisdn;
        private boolean account;
        private final Set<String> linkedMerchants = new HashSet<>();
        private final ArrayList<MasterPassCard> cards = new ArrayList<>();
        private final Set<String> expiredTokens = ConcurrentHashMap.newKeySet();
        private String otp;
        private Consumer<ValidateTransactionListener> otpStep;
        private Consumer<ValidateTransaction3DListener> step3D;
        private String unsavedPan;
        private boolean unsavedVerified;

        private Wallet(String msisdn) { this.msisdn = msisdn; }

        public Wallet open() { account = true; return this; }

        public Wallet link(String macroMerchantId) { open().linkedMerchants.add(macroMerchantId); return this; }

        /** The service no longer takes this token, as when a session runs out. */
        public Wallet expire(String token) { expiredTokens.add(token); return this; }

        public Wallet addCard(String name, String pan) { open().cards.add(new MasterPassCard(name, mask(pan))); return this; }

        /** The one-time code last sent, or null when none is awaited. */
        public String getOtp() { return otp; }
    }

    public static Wallet wallet(String msisdn) {
        return WALLETS.computeIfAbsent(String.valueOf(msisdn), Wallet::new);
    }

    public static void reset() {
        WALLETS.clear();
    }

    /** Waits until the worker has answered every call made so far. */
    public static void awaitIdle() throws InterruptedException, ExecutionException {
        WORKER.submit(() -> { }).get();
    }

    private final Wallet wallet;
    private final String macroMerchantId;
    private volatile String lastToken;

    /** The context is taken as the SDK takes it; the stand-in needs none. */
    public MasterPassServices(Context context, String msisdn, String macroMerchantId) {
        this.wallet = wallet(msisdn);
        this.macroMerchantId = macroMerchantId;
    }

    public String getLastToken() { return lastToken; }

    public void setLastToken(String token) { lastToken = token; }

    public void checkMasterPass(String token, String refNo, CheckMasterPassListener l) {
        submit(l, token, () -> l.onSuccess(new CheckMasterPassResult("0" + bit(wallet.account)
                + bit(wallet.account) + bit(wallet.linkedMerchants.contains(macroMerchantId)) + "00")));
    }

    public void getCards(String token, String refNo, GetCardsListener l) {
        submit(l, token, () -> {
            if (linked(l)) l.onSuccess(new GetCardsResult(new ArrayList<>(wallet.cards), merchantToken(), newToken()));
        });
    }

    public void deleteCard(String token, String cardName, String refNo, DeleteCardListener l) {
        submit(l, token, () -> {
            if (!linked(l)) return;
            MasterPassCard card = find(cardName);
            if (card == null) {
                serviceError(l, "5197", "Kart bulunamadı.");
            } else {
                wallet.cards.remove(card);
                l.onSuccess(new DeleteCardResult());
            }
        });
    }

    public void linkCardToClient(String token, String refNo, LinkCardToClientListener l) {
        submit(l, token, () -> askOtp(l, v -> {
            wallet.link(macroMerchantId);
            v.onSuccess(validated());
        }));
    }

    public void completeRegister(String token, String cardName, String refNo, CompleteRegisterListener l) {
        submit(l, token, () -> {
            if (!wallet.linkedMerchants.contains(macroMerchantId)) {
                serviceError(l, "5460", "MasterPass hesabınız bu üye işyerine bağlı değil.");
            } else if (wallet.unsavedPan == null) {
                serviceError(l, "5197", "Kaydedilecek kart bulunamadı.");
            } else if (find(cardName) != null) {
                serviceError(l, "5196", "Bu isimde kayıtlı bir kartınız var.");
            } else if (!wallet.unsavedVerified) {
                askOtp(l, v -> {
                    saveCard(cardName);
                    v.onSuccess(validated());
                });
            } else {
                saveCard(cardName);
                l.onSuccess(new CompleteRegisterResult());
            }
        });
    }

    /**
     * Amount, order number and installment count are not read and no money moves here; the SDK
     * sends them with the payment.
     */
    public void purchase(String token, String cardName, int amount, String orderNo, String refNo, int installmentCount,
                         Object unused1, Object unused2, MasterPassEditText cvv, PurchaseListener l) {
        // A saved card is paid for without its CVV, so the field is not read.
        submit(l, token, () -> {
            if (!linked(l)) return;
            if (find(cardName) == null) {
                serviceError(l, "5197", "Kart bulunamadı.");
            } else {
                askOtp(l, v -> ask3D(v, null));
            }
        });
    }

    public void directPurchase(String token, MasterPassEditText cardNumber, int expiryMonth, int expiryYear, int amount,
                               String orderNo, String refNo, int installmentCount, Object unused1, Object unused2,
                               String cardHolderName, MasterPassEditText cvv, CompoundButton termsAndConditions,
                               DirectPurchaseListener l) {
        // The fields are read here, on the caller's (UI) thread.
        String pan = cardNumber.getText().toString().replaceAll("[^0-9]", "");
        String cvvText = cvv.getText().toString().trim();
        boolean panValid = cardNumber.validate(), cvvValid = cvv.validate();
        boolean viaMasterPass = termsAndConditions.isChecked();
        WORKER.execute(() -> {
            int year = expiryYear < 100 ? 2000 + expiryYear : expiryYear;
            Calendar now = Calendar.getInstance();
            int thisMonth = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
            if (!panValid) {
                l.onInternalError(new InternalError(InternalErrorCodes.E002));
            } else if (expiryMonth < 1 || expiryMonth > 12 || year * 12 + expiryMonth < thisMonth) {
                l.onInternalError(new InternalError(InternalErrorCodes.E004));
            } else if (!cvvValid) {
                l.onInternalError(new InternalError(InternalErrorCodes.E007));
            } else if (!viaMasterPass) {
                l.onSuccess(new DirectPurchaseResult(false, null, new Card(pan, cardHolderName, cvvText, expiryMonth, expiryYear)));
            } else if (!tokenMissing(l, token)) {
                wallet.unsavedPan = pan;
                wallet.unsavedVerified = false;
                askOtp(l, v -> ask3D(v, () -> wallet.unsavedVerified = true));
            }
        });
    }

    public void validateTransaction(MasterPassEditText otpField, String refNo, ValidateTransactionListener l) {
        String code = otpField.getText().toString().trim();
        WORKER.execute(() -> {
            Consumer<ValidateTransactionListener> step = wallet.otpStep;
            if (step == null) {
                l.onInternalError(new InternalError(InternalErrorCodes.E012));
            } else if (!code.equals(wallet.otp)) {
                serviceError(l, "5198", "Doğrulama kodu hatalı.");
            } else {
                wallet.otpStep = null;
                wallet.otp = null;
                step.accept(l);
            }
        });
    }

    public void resendOtp(String refNo, ResendOtpListener l) {
        WORKER.execute(() -> {
            if (wallet.otpStep == null) {
                l.onInternalError(new InternalError(InternalErrorCodes.E012));
            } else {
                sendOtp();
                l.onSuccess(new ResendOtpResult());
            }
        });
    }

    /**
     * Every 3-D Secure step is approved here, behind a fixed page; with the SDK the web view shows
     * the bank's own page, whose outcome decides the step.
     */
    public void validateTransaction3D(MasterPassWebView webView, ValidateTransaction3DListener l) {
        if (webView != null) {
            webView.post(() -> webView.loadData("<html><body><h3>3-D Secure</h3><p>Ödemeniz bankanız tarafından onaylandı.</p></body></html>", "text/html; charset=utf-8", "UTF-8"));
        }
        WORKER.execute(() -> {
            Consumer<ValidateTransaction3DListener> step = wallet.step3D;
            wallet.step3D = null;
            if (step == null) {
                l.onInternalError(new InternalError(InternalErrorCodes.E012));
            } else {
                step.accept(l);
            }
        });
    }

    private void submit(ServiceListener l, String token, Runnable call) {
        WORKER.execute(() -> {
            if (!tokenMissing(l, token)) call.run();
        });
    }

    private boolean tokenMissing(ServiceListener l, String token) {
        // Any non-empty token not marked by Wallet.expire is accepted here, while the service only
        // takes tokens it has issued and that are still valid.
        if (token != null && !token.isEmpty() && !wallet.expiredTokens.contains(token)) {
            lastToken = token;
            return false;
        }
        serviceError(l, "1419", "Oturum süresi doldu.");
        return true;
    }

    private boolean linked(ServiceListener l) {
        if (!wallet.account) {
            serviceError(l, "1051", "MasterPass hesabı bulunamadı.");
        } else if (!wallet.linkedMerchants.contains(macroMerchantId)) {
            serviceError(l, "5460", "MasterPass hesabınız bu üye işyerine bağlı değil.");
        } else {
            return true;
        }
        return false;
    }

    private void askOtp(VerifyUserListener l, Consumer<ValidateTransactionListener> step) {
        wallet.otpStep = step;
        sendOtp();
        l.onVerifyUser(new ServiceResult("5001", "Telefonunuza gönderilen doğrulama kodunu giriniz."));
    }

    private void ask3D(VerifyUserListener l, Runnable onVerified) {
        wallet.step3D = l3 -> {
            if (onVerified != null) onVerified.run();
            l3.onSuccess(new ValidateTransaction3DResult(newToken()));
        };
        l.onVerifyUser(new ServiceResult("5010", "Bankanızın 3-D Secure doğrulaması gerekiyor."));
    }

    /**
     * The code only goes to the log here; the service sends it to the phone as a text message.
     */
    private void sendOtp() {
        wallet.otp = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        Log.i("MasterPass", "Doğrulama kodu " + wallet.msisdn + ": " + wallet.otp);
    }

    private ValidateTransactionResult validated() {
        return new ValidateTransactionResult(new ArrayList<>(wallet.cards), merchantToken(), newToken());
    }

    private void saveCard(String name) {
        wallet.cards.add(new MasterPassCard(name, mask(wallet.unsavedPan)));
        wallet.unsavedPan = null;
    }

    private MasterPassCard find(String name) {
        for (MasterPassCard card : wallet.cards) {
            if (card.getName().equals(name)) return card;
        }
        return null;
    }

    private String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private String merchantToken() {
        lastToken = newToken();
        return lastToken;
    }

    private static void serviceError(ServiceListener l, String code, String desc) {
        l.onServiceError(new ServiceError(code, desc));
    }

    private static String bit(boolean b) { return b ? "1" : "0"; }

    private static String mask(String pan) {
        return pan.substring(0, 6) + "*".repeat(pan.length() - 10) + pan.substring(pan.length() - 4);
    }
}
