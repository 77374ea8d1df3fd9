// Stand-in for the MasterPass SDK (not available here), written for this app: result of resendOtp, which carries no data.
package pelriren.masterpass.results;

public class ResendOtpResult {
}
