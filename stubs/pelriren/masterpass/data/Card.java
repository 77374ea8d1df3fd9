// Stand-in for the MasterPass SDK (not available here), written for this app: a new card's fields, handed back when it is paid for without MasterPass.
package pelriren.masterpass.data;

public class Card {
    private final String cardNumber;
    private final String cardholderName;
    private final String cvv;
    private final int expiryMonth;
    private final int expiryYear;

    public Card(String cardNumber, String cardholderName, String cvv, int expiryMonth, int expiryYear) {
        this.cardNumber = cardNumber;
        this.cardholderName = cardholderName;
        this.cvv = cvv;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
    }

    public String getCardNumber() { return cardNumber; }

    public String getCardholderName() { return cardholderName; }

    public String getCvv() { return cvv; }

    public int getExpiryMonth() { return expiryMonth; }

    public int getExpiryYear() { return expiryYear; }
}
