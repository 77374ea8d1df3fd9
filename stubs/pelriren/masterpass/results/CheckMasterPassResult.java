// Stand-in for the MasterPass SDK (not available here), written for this app: result of checkMasterPass: the account status flags (see MasterPassServices).
package pelriren.masterpass.results;

public class CheckMasterPassResult {
    private final String accountStatus;

    public CheckMasterPassResult(String accountStatus) { this.accountStatus = accountStatus; }

    public String getAccountStatus() { return accountStatus; }

    /** Read by the payment view model; the stand-in's wallets keep no password, so neither is known. */
    public Boolean getPasswordAvailable() { return null; }

    public String getPasswordHint() { return null; }
}
