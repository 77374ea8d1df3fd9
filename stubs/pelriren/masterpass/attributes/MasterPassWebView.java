// Stand-in for the MasterPass SDK (not available here), written for this app: the web view that shows a 3-D Secure page.
package pelriren.masterpass.attributes;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MasterPassWebView extends WebView {
    public MasterPassWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageLoadCallback(final PageLoadListener listener) {
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                listener.onPageStartLoad();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                listener.onPageFinishLoad();
            }
        });
    }
}
