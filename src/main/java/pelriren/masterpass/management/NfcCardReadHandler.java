/*
 * Receives NFC card-read outcomes and passes them to the session's listener. On a successful read
 * it shows the card number in a card-number field, builds an NfcReaderResult with scheme, expiry
 * and the first six digits, reports it, and then turns NFC reader mode off. Failures go to the
 * listener as a plain read failure or as internal error E017.
 */
package pelriren.masterpass.management;

import pelriren.masterpass.attributes.FieldType;
import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.nfc.NfcCardReadCallback;
import pelriren.masterpass.nfc.NfcCardReader;
import pelriren.masterpass.response.NfcReaderResult;
import pelriren.masterpass.util.CardType;
import pelriren.masterpass.util.InternalErrorCodes;
import card.CardData;
import scheme.CardScheme;

import java.text.SimpleDateFormat;

final class NfcCardReadHandler implements NfcCardReadCallback {
  final NfcSessionController parent;

  NfcCardReadHandler(NfcSessionController parent) {
    this.parent = parent;
  }

  @Override
  public final void onCardRead(final CardData cardData) {
    final String cardNumber = cardData.cardNumber;
    // Year and month are taken by formatting the expiry Date in the default time zone and parsing
    // the digits back to ints.
    int year = Integer.parseInt(new SimpleDateFormat("yyyy").format(cardData.expiryDate));

    int month = Integer.parseInt(new SimpleDateFormat("MM").format(cardData.expiryDate));
    NfcReaderResult result;

    //Check nfc reader data Set in EditText.
    if (this.parent.cardNumberField != null) {
      // The field is updated through a posted runnable, so when this callback runs off the UI
      // thread the text may be set after onCardReadSuccess has already been called.
      parent.activity.runOnUiThread(new CardNumberUpdater(this, cardNumber));
      result = new NfcReaderResult();
      result.setCardNumber(this.parent.cardNumberField);
      // Schemes other than these three leave the card type unset on the result.
      if (cardData.cardScheme == CardScheme.MASTERCARD) {
        result.setCardType(CardType.MASTERCARD);
      } else if (cardData.cardScheme == CardScheme.VISA) {
        result.setCardType(CardType.VISA);
      } else if (cardData.cardScheme == CardScheme.AMEX) {
        result.setCardType(CardType.AMEX);
      }
    } else {
      // If the session has no card-number field, a new CARDNUMBER field is created and handed back
      // in the result instead.
      MasterPassEditText cardNumberField = new MasterPassEditText(parent.client.context);
      cardNumberField.setType(FieldType.CARDNUMBER);
      parent.activity.runOnUiThread(new CardNumberFieldUpdater(this, cardNumberField, cardNumber));
      result = new NfcReaderResult();
      result.setCardNumber(cardNumberField);
      if (cardData.cardScheme == CardScheme.MASTERCARD) {
        result.setCardType(CardType.MASTERCARD);
      } else if (cardData.cardScheme == CardScheme.VISA) {
        result.setCardType(CardType.VISA);
      } else if (cardData.cardScheme == CardScheme.AMEX) {
        result.setCardType(CardType.AMEX);
      }
    }


    result.setExpireMonth(month);
    result.setExpireYear(year);
    // Throws if the card number has fewer than six characters, and in that case the listener is
    // never notified.
    result.setIssuerIdentificationNumber(cardData.cardNumber.substring(0, 6));
    parent.listener.onCardReadSuccess(result);
    // Reader mode is turned off only after the success callback, so an exception in the listener
    // leaves it on.
    NfcCardReader.disableReaderMode(parent.activity);
  }

  @Override
  public final void onError() {
    parent.listener.onCardReadFail();
  }

  @Override
  public final void reportInternalError() {
    //Internal error case. Send callback to interface with internal error.
    pelriren.masterpass.response.InternalError error = new pelriren.masterpass.response.InternalError();
    error.setErrorCode(InternalErrorCodes.E017.getName());
    error.setErrorDesc(InternalErrorCodes.E017.getValue());
    parent.listener.onInternalError(error);
  }
}
