// Stand-in for the MasterPass SDK (not available here), written for this app: result of validateTransaction3D: the token of the payment.
package pelriren.masterpass.results;

public class ValidateTransaction3DResult {
    private final String token;

    public ValidateTransaction3DResult(String token) { this.token = token; }

    public String getToken() { return token; }
}
