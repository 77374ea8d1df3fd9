// Stand-in for the MasterPass SDK (not available here), written for this app: listener of checkMasterPass.
package pelriren.masterpass.interfaces;

import pelriren.masterpass.results.CheckMasterPassResult;

public interface CheckMasterPassListener extends ServiceListener {
    void onSuccess(CheckMasterPassResult result);
}
