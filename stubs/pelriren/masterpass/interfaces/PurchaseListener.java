// Stand-in for the MasterPass SDK (not available here), written for this app: listener of purchase.
package pelriren.masterpass.interfaces;

import pelriren.masterpass.results.PurchaseResult;

public interface PurchaseListener extends VerifyUserListener {
    void onSuccess(PurchaseResult result);
}
