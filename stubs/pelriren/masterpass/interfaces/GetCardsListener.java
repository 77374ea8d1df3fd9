// Stand-in for the MasterPass SDK (not available here), written for this app: listener of getCards.
package pelriren.masterpass.interfaces;

import pelriren.masterpass.results.GetCardsResult;

public interface GetCardsListener extends ServiceListener {
    void onSuccess(GetCardsResult result);
}
