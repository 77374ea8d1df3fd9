// Stand-in for the MasterPass SDK (not available here), written for this app: result of checkMasterPass: the account status flags (see MasterPassServices).
package pelriren.masterpass.results;

public class CheckMasterPassResult {
    private final String accountStatus;

    public CheckMasterPassResult(String accountStatus) { this.accountStatus = accountStatus; }

    public String getAccountStatus() { return accountStatus; }
}
