// Stand-in for the MasterPass SDK (not available here), written for this app: a card saved in the wallet, known by its name and masked number.
package pelriren.masterpass.data;

public class MasterPassCard {
    private final String name;
    private final String maskedPan;

    public MasterPassCard(String name, String maskedPan) {
        this.name = name;
        this.maskedPan = maskedPan;
    }

    public String getName() { return name; }

    public String getMaskedPan() { return maskedPan; }
}
