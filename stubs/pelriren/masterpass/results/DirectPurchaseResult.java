// Stand-in for the MasterPass SDK (not available here), written for this app: result of directPurchase. Without the terms ticked nothing is paid
// through MasterPass: result is false and card holds the fields, for a payment outside it.
package pelriren.masterpass.results;

import pelriren.masterpass.data.Card;

public class DirectPurchaseResult {
    private final Boolean result;
    private final String token;
    private final Card card;
    // The stand-in knows no bank's card points, so this stays null.
    private final CreditCardInfo creditCardInfo = null;

    public DirectPurchaseResult(Boolean result, String token, Card card) {
        this.result = result;
        this.token = token;
        this.card = card;
    }

    public Boolean getResult() { return result; }

    public String getToken() { return token; }

    public Card getCard() { return card; }

    public CreditCardInfo getCreditCardInfo() { return creditCardInfo; }

    public static class CreditCardInfo {
        private Double amountPoint;
        private Double blockedAmountPoint;

        public Double getAmountPoint() { return amountPoint; }

        public Double getBlockedAmountPoint() { return blockedAmountPoint; }
    }
}
