// Stand-in for the MasterPass SDK (not available here), written for this app: an error the wallet service answers, with its string code.
package pelriren.masterpass.response;

public class ServiceError {
    private final String responseCode;
    private final String responseDesc;

    public ServiceError(String responseCode, String responseDesc) {
        this.responseCode = responseCode;
        this.responseDesc = responseDesc;
    }

    public String getResponseCode() { return responseCode; }

    public String getResponseDesc() { return responseDesc; }
}
