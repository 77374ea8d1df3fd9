// Stand-in for the MasterPass SDK (not available here), written for this app: listener of validateTransaction.
package pelriren.masterpass.interfaces;

import pelriren.masterpass.results.ValidateTransactionResult;

public interface ValidateTransactionListener extends VerifyUserListener {
    void onSuccess(ValidateTransactionResult result);
}
