// Stand-in for the MasterPass SDK (not available here), written for this app: result of purchase: the token of the payment.
package pelriren.masterpass.results;

public class PurchaseResult {
    private final String token;

    public PurchaseResult(String token) { this.token = token; }

    public String getToken() { return token; }
}
