// Stand-in for the MasterPass SDK (not available here), written for this app: listener of deleteCard.
package pelriren.masterpass.interfaces;

import pelriren.masterpass.results.DeleteCardResult;

public interface DeleteCardListener extends ServiceListener {
    void onSuccess(DeleteCardResult result);
}
