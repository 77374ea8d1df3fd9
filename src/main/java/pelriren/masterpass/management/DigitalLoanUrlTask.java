/*
 * Requests a digital-loan URL for a customer's card and reports the reply to a listener. run()
 * builds a DigitalLoanUrlRequest from the constructor values, the client's merchant id and
 * settings read from MasterPassInfo, sends it to the DIGITAL_LOAN_URL endpoint and parses the JSON
 * reply into one of three result objects. A fault detail without a usable Token goes to
 * onServiceError. A fault detail with a Token is stored in the static ServiceClient.lastResponse
 * and reported through onVerifyUser, so that shared field carries the token and URLs to later
 * code. Exceptions become an InternalError for onInternalError.
 */
package pelriren.masterpass.management;

import pelriren.masterpass.interfaces.DigitalLoanUrlListener;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.DigitalLoanUrlResult;
import pelriren.masterpass.util.InternalErrorCodes;
import pelriren.masterpass.util.MasterPassInfo;

import exception.ServiceException;

import org.json.JSONObject;

import request.DigitalLoanUrlRequest;

    /**
     * Every request input is a final field set by the constructor and passed straight into the
     * request when run() executes.
     */
    public final class DigitalLoanUrlTask implements Runnable {
        final ServiceClient client;
        final String customerId;
        final String sessionId;
        final String cardRef;
        final String phone;
        final String email;
        final String token;
        final String callbackUrl;
        final DigitalLoanUrlListener listener;


        public DigitalLoanUrlTask(ServiceClient client, String customerId, String sessionId, String cardRef, String phone, String email, String token, String callbackUrl, DigitalLoanUrlListener listener) {
            this.client = client;
            this.customerId = customerId;
            this.sessionId = sessionId;
            this.cardRef = cardRef;
            this.phone = phone;
            this.email = email;
            this.token = token;
            this.callbackUrl = callbackUrl;
            this.listener = listener;
        }

        @Override
        public final void run() {
            try {
                final DigitalLoanUrlRequest digitalLoanUrlRequest;
                // The arguments must follow the DigitalLoanUrlRequest constructor's order; besides
                // this task's fields, the request takes client.merchantId and three values read
                // from MasterPassInfo at the moment run() executes, not when the task was created.
                digitalLoanUrlRequest = new DigitalLoanUrlRequest(
                        customerId,
                        sessionId,
                        cardRef,
                        "YOUR_CLIENT_ID",
                        phone,
                        email,
                        token,
                        client.merchantId,
                        callbackUrl,
                        MasterPassInfo.getAdditionalParameters(),
                        MasterPassInfo.getMacroMerchantId(),
                        "N",
                        MasterPassInfo.getLanguage()
                );

                final String response = client.service.send(digitalLoanUrlRequest, Endpoints.DIGITAL_LOAN_URL);

                final JSONObject data = new JSONObject(response);
                // The result path and the fault path are both read up front, so a reply lacking
                // either object at any level throws a JSONException and is reported as E000.
                final JSONObject transactionBody =
                        data.getJSONObject("Data")
                                .getJSONObject("Body")
                                .getJSONObject("Response")
                                .getJSONObject("Result")
                                .getJSONObject("TransactionBody");
                final JSONObject errorBody =
                        data.getJSONObject("Data")
                                .getJSONObject("Body")
                                .getJSONObject("Fault")
                                .getJSONObject("Detail")
                                .getJSONObject("ServiceFaultDetail");

                final Object result;
                // A missing or empty RefNo in the transaction body means the fault detail is used,
                // and the Token check below decides which of the two fault outcomes applies.
                if (!transactionBody.has("RefNo") || transactionBody.getString("RefNo").equals("")) {
                    // A Token that is absent, empty, or the literal text "null" makes this a plain
                    // ServiceError; any other Token value takes the else branch, which ends in
                    // onVerifyUser.
                    if (!errorBody.has("Token") || errorBody.getString("Token").equals("null") || errorBody.getString("Token").equals("")) {
                        final ServiceError serviceError = new ServiceError();

                        // RefNo, ResponseCode and ResponseDesc are required here, while the
                        // internal code and message are copied only when present.
                        serviceError.setRefNo(errorBody.getString("RefNo"));
                        serviceError.setResponseCode(errorBody.getString("ResponseCode"));
                        serviceError.setResponseDesc(errorBody.getString("ResponseDesc"));
                        if (errorBody.has("InternalResponseCode")) {
                            serviceError.setInternalRespCode(errorBody.getString("InternalResponseCode"));
                        }
                        if (errorBody.has("InternalResponseMessage")) {
                            serviceError.setInternalRespDesc(errorBody.getString("InternalResponseMessage"));
                        }

                        result = serviceError;
                    } else {
                        // The token case also requires RefNo, ResponseCode and ResponseDesc; the
                        // three loan URLs are optional and stay unset when the fault detail omits
                        // them.
                        final ServiceResponse serviceResponse = new ServiceResponse();

                        serviceResponse.setRefNo(errorBody.getString("RefNo"));
                        serviceResponse.setToken(errorBody.getString("Token"));
                        serviceResponse.setResponseCode(errorBody.getString("ResponseCode"));
                        serviceResponse.setResponseDesc(errorBody.getString("ResponseDesc"));

                        if (errorBody.has("UrlLoan")) {
                            serviceResponse.setUrlLoan(errorBody.getString("UrlLoan"));
                        }

                        if (errorBody.has("UrlLoanSuccess")) {
                            serviceResponse.setUrlLoanSuccess(errorBody.getString("UrlLoanSuccess"));
                        }

                        if (errorBody.has("UrlLoanError")) {
                            serviceResponse.setUrlLoanError(errorBody.getString("UrlLoanError"));
                        }

                        result = serviceResponse;
                    }
                } else {

                    final DigitalLoanUrlResult digitalLoanUrlResult = new DigitalLoanUrlResult();
                    digitalLoanUrlResult.setRefNo(transactionBody.getString("RefNo"));

                    // UrlLoan must be a JSON object, and the stored URL is that object's JSON text
                    // rather than a single string value; a plain string under UrlLoan makes
                    // getJSONObject throw, which is reported as E000.
                    digitalLoanUrlResult.setUrl(transactionBody.getJSONObject("UrlLoan").toString());

                    result = digitalLoanUrlResult;
                }

                if (result instanceof ServiceError) {
                    listener.onServiceError((ServiceError) result);
                } else if (result instanceof ServiceResponse) {
                    // The full response, including the token and URLs, is kept in the static
                    // ServiceClient.lastResponse, which replaces any earlier one. The listener
                    // receives only RefNo and the response code and description, read from this
                    // task's own response.
                    final ServiceResponse serviceResponse = (ServiceResponse) result;
                    ServiceClient.lastResponse = serviceResponse;
                    final ServiceResult serviceResult = new ServiceResult();
                    serviceResult.setRefNo(serviceResponse.getRefNo());
                    serviceResult.setResponseCode(serviceResponse.getResponseCode());
                    serviceResult.setResponseDesc(serviceResponse.getResponseDesc());
                    listener.onVerifyUser(serviceResult);
                }

            } catch (Exception e) {
                final InternalError internalError = new InternalError();
                // A ServiceException keeps its message as the description and falls back to the
                // E001 text when the message is empty; all other exceptions, parsing errors
                // included, get the fixed E000 code and text.
                if (e instanceof ServiceException){
                    internalError.setErrorCode(InternalErrorCodes.E001.getName());

                    if (!e.getMessage().isEmpty()){
                        internalError.setErrorDesc(e.getMessage());
                    }else {
                        internalError.setErrorDesc(InternalErrorCodes.E001.getValue());
                    }
                }else {
                    internalError.setErrorCode(InternalErrorCodes.E000.getName());
                    internalError.setErrorDesc(InternalErrorCodes.E000.getValue());
                }

                // The InternalError is delivered before the trace is printed, and the exception is
                // not rethrown, so run() returns normally.
                listener.onInternalError(internalError);
                e.printStackTrace();
            }
        }
    }
