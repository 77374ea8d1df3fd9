// Stand-in for the MasterPass SDK (not available here), written for this app: linkCardToClient answers only through onVerifyUser or an error.
package pelriren.masterpass.interfaces;

public interface LinkCardToClientListener extends VerifyUserListener {
}
