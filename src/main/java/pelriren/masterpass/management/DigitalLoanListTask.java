/*
 * Fetches the banks that offer digital loans for one customer and reports the outcome to a
 * listener. run() builds a DigitalLoanListRequest from the customer id and phone, sends it through
 * client.service to the DIGITAL_LOAN_LIST endpoint, and parses the JSON reply. A non-empty RefNo
 * in the transaction body yields a DigitalLoanListResult holding the bank list, which goes to
 * onSuccess. Otherwise the fault detail becomes a ServiceError for onServiceError. Any exception,
 * whether from sending or from parsing, becomes an InternalError for onInternalError, and every
 * listener method runs on whatever thread runs the task.
 */
package pelriren.masterpass.management;

import pelriren.masterpass.data.BankInfo;
import pelriren.masterpass.interfaces.DigitalLoanListListener;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.results.DigitalLoanListResult;
import pelriren.masterpass.util.InternalErrorCodes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import exception.ServiceException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import request.DigitalLoanListRequest;

    /**
     * All inputs are final fields set once by the constructor, so one instance describes one
     * request, and running it twice sends the same request twice.
     */
    public final class DigitalLoanListTask implements Runnable {
        final ServiceClient client;
        final String customerId;
        final String customerPhone;
        final DigitalLoanListListener listener;

        public DigitalLoanListTask(ServiceClient client, String customerId, String customerPhone, DigitalLoanListListener listener) {
            this.client = client;
            this.customerId = customerId;
            this.customerPhone = customerPhone;
            this.listener = listener;
        }

        @Override
        public final void run() {
            try {
                final DigitalLoanListRequest digitalLoanListRequest;
                digitalLoanListRequest = new DigitalLoanListRequest(customerId, customerPhone);

                final String response = client.service.send(digitalLoanListRequest, Endpoints.DIGITAL_LOAN_LIST);

                final JSONObject data = new JSONObject(response);
                // The result path and the fault path are both read before the code decides which
                // one applies, so the reply must contain both objects at every level; if any level
                // is missing, getJSONObject throws a JSONException and the run ends in the catch
                // block as E000.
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

                // Success depends only on RefNo in the transaction body: a missing key or an empty
                // string selects the fault branch, so RefNo "" with a full BankList still reports
                // a ServiceError.
                if (!transactionBody.has("RefNo") || transactionBody.getString("RefNo").equals("")) {
                    final ServiceError errorResult = new ServiceError();

                    // RefNo, ResponseCode and ResponseDesc must be present in the fault detail or
                    // getString throws; the two internal fields are optional and stay unset when
                    // absent.
                    errorResult.setRefNo(errorBody.getString("RefNo"));
                    errorResult.setResponseCode(errorBody.getString("ResponseCode"));
                    errorResult.setResponseDesc(errorBody.getString("ResponseDesc"));
                    if (errorBody.has("InternalResponseCode")) {
                        errorResult.setInternalRespCode(errorBody.getString("InternalResponseCode"));
                    }
                    if (errorBody.has("InternalResponseMessage")) {
                        errorResult.setInternalRespDesc(errorBody.getString("InternalResponseMessage"));
                    }

                    result = errorResult;
                } else {
                    final DigitalLoanListResult digitalLoanListResult = new DigitalLoanListResult();

                    digitalLoanListResult.setRefNo(transactionBody.getString("RefNo"));

                    // ListItems and BankList are required on success; an empty array yields an
                    // empty bank list, not an error.
                    final JSONArray bankList = transactionBody.getJSONObject("ListItems").getJSONArray("BankList");
                    final Gson restGson = new GsonBuilder().create();
                    final ArrayList<BankInfo> banks = new ArrayList<>();
                    for (int i = 0; i < bankList.length(); i++) {
                        // Each entry is turned back into JSON text and mapped by Gson with default
                        // settings, so the BankInfo field names decide which keys are read, and
                        // keys with no matching field are skipped.
                        final BankInfo bankInfo = restGson.fromJson(bankList.getJSONObject(i).toString(), BankInfo.class);
                        banks.add(bankInfo);
                    }
                    digitalLoanListResult.setBanks(banks);

                    result = digitalLoanListResult;
                }

                // Both branches above set result, so exactly one listener method is called on the
                // normal path.
                if (result instanceof DigitalLoanListResult) {
                    listener.onSuccess((DigitalLoanListResult) result);
                } else if (result instanceof ServiceError) {
                    listener.onServiceError((ServiceError) result);
                } else if (result instanceof InternalError) {
                    listener.onInternalError((InternalError) result);
                }
            } catch (Exception e) {
                final InternalError internalError = new InternalError();
                // A ServiceException keeps its own message as the description and falls back to
                // the E001 text when that message is empty; every other exception, JSON errors
                // included, gets the fixed E000 code and text.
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

                // The listener is notified before the stack trace is printed, and nothing is
                // rethrown, so whatever executes the task sees run() return normally.
                listener.onInternalError(internalError);
                e.printStackTrace();
            }
        }
    }
