// Stand-in for the MasterPass SDK (not available here), written for this app: page loads of a MasterPassWebView.
package pelriren.masterpass.attributes;

public interface PageLoadListener {
    void onPageStartLoad();

    void onPageFinishLoad();
}
