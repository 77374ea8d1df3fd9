// Stand-in for the MasterPass SDK (not available here), written for this app: an error found on the device before anything is sent (see util.InternalErrorCodes).
package pelriren.masterpass.response;

import pelriren.masterpass.util.InternalErrorCodes;

public class InternalError {
    private final String errorCode;
    private final String errorDesc;

    public InternalError(InternalErrorCodes code) {
        this.errorCode = code.getName();
        this.errorDesc = code.getValue();
    }

    public String getErrorCode() { return errorCode; }

    public String getErrorDesc() { return errorDesc; }
}
