// Stand-in for the MasterPass SDK (not available here), written for this app: result of getCards: the wallet's cards and fresh tokens.
package pelriren.masterpass.results;

import java.util.ArrayList;

import pelriren.masterpass.data.MasterPassCard;

public class GetCardsResult {
    private final ArrayList<MasterPassCard> cards;
    private final String merchantToken;
    private final String ccToken;

    public GetCardsResult(ArrayList<MasterPassCard> cards, String merchantToken, String ccToken) {
        this.cards = cards;
        this.merchantToken = merchantToken;
        this.ccToken = ccToken;
    }

    public ArrayList<MasterPassCard> getCards() { return cards; }

    public String getMerchantToken() { return merchantToken; }

    public String getCcToken() { return ccToken; }
}
