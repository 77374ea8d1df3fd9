// Stand-in for the MasterPass SDK (not available here), written for this app: listener of completeRegister.
package pelriren.masterpass.interfaces;

import pelriren.masterpass.results.CompleteRegisterResult;

public interface CompleteRegisterListener extends VerifyUserListener {
    void onSuccess(CompleteRegisterResult result);
}
