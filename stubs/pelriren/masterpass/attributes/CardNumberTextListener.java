// Stand-in for the MasterPass SDK (not available here), written for this app: what MasterPassEditText tells about a card number being typed.
package pelriren.masterpass.attributes;

public interface CardNumberTextListener {
    void getFirstChar(char firstChar);

    void getFirst6Chars(String binNumber);

    void getFirst8Chars(String first8Chars);

    // The number fell below six digits: the BIN reported before no longer stands.
    void cancelInstallment();
}
