// Stand-in for the MasterPass SDK (not available here), written for this app: the service's request to verify the user (5001 one-time code, 5010 3-D Secure).
package pelriren.masterpass.response;

public class ServiceResult {
    private final String responseCode;
    private final String responseDesc;

    public ServiceResult(String responseCode, String responseDesc) {
        this.responseCode = responseCode;
        this.responseDesc = responseDesc;
    }

    public String getResponseCode() { return responseCode; }

    public String getResponseDesc() { return responseDesc; }
}
