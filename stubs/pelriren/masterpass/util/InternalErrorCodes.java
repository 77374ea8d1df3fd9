// Stand-in for the MasterPass SDK (not available here), written for this app: the internal error codes the stand-in gives.
package pelriren.masterpass.util;

public enum InternalErrorCodes {
    E002("Kart numarası geçersiz."),
    E004("Son kullanma tarihi geçersiz."),
    E007("Güvenlik kodu (CVV) geçersiz."),
    E012("Doğrulama bekleyen bir işlem yok.");

    private final String value;

    InternalErrorCodes(String value) { this.value = value; }

    public String getName() { return name(); }

    public String getValue() { return value; }
}
