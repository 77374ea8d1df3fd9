// Stand-in for the MasterPass SDK (not available here), written for this app: listener of directPurchase.
package pelriren.masterpass.interfaces;

import pelriren.masterpass.results.DirectPurchaseResult;

public interface DirectPurchaseListener extends VerifyUserListener {
    void onSuccess(DirectPurchaseResult result);
}
