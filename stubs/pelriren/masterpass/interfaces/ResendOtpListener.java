// Stand-in for the MasterPass SDK (not available here), written for this app: listener of resendOtp.
package pelriren.masterpass.interfaces;

import pelriren.masterpass.results.ResendOtpResult;

public interface ResendOtpListener extends ServiceListener {
    void onSuccess(ResendOtpResult result);
}
