// Stand-in for the MasterPass SDK (not available here), written for this app: the two error callbacks every listener has.
package pelriren.masterpass.interfaces;

import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;

public interface ServiceListener {
    void onServiceError(ServiceError serviceError);

    void onInternalError(InternalError internalError);
}
