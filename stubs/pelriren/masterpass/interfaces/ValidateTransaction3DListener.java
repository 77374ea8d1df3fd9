// Stand-in for the MasterPass SDK (not available here), written for this app: listener of validateTransaction3D.
package pelriren.masterpass.interfaces;

import pelriren.masterpass.results.ValidateTransaction3DResult;

public interface ValidateTransaction3DListener extends VerifyUserListener {
    void onSuccess(ValidateTransaction3DResult result);
}
