// Stand-in for the MasterPass SDK (not available here), written for this app: a listener that may be asked to verify the user (code 5001 one-time code, 5010 3-D Secure).
package pelriren.masterpass.interfaces;

import pelriren.masterpass.response.ServiceResult;

public interface VerifyUserListener extends ServiceListener {
    void onVerifyUser(ServiceResult serviceResult);
}
