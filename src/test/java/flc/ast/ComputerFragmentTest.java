/*
 * Tests the web tab of the home screen with a simulated WebView, which does not load pages, so
 * each test calls the page's client callbacks itself. One test follows a page load from start to
 * finish through the progress bar. It then switches back to the home tab, which removes the
 * WebView. The other test checks which URLs the client lets the WebView load and which it refuses
 * with a toast.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import leaps.video.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The WebView is Robolectric's shadow: nothing is fetched; the test plays the page's callbacks. */
@RunWith(RobolectricTestRunner.class)
public class ComputerFragmentTest {

    private static Activity openWebTab() {
        Activity home = StartApp.launch();
        home.findViewById(R.id.tvComputerTab).performClick();
        // Idling lets the tab switch take effect before the WebView is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void pageLoadsWithProgressBarUntilFinished() {
        Activity home = openWebTab();
        WebView webView = home.findViewById(R.id.webview);
        ProgressBar bar = home.findViewById(R.id.progressbar);
        ShadowWebView shadow = shadowOf(webView);
        String url = shadow.getLastLoadedUrl();
        assertEquals("https://zhidao.baidu.com/question/680467168059728012.html", url);

        // Replays a page start and 40% progress; the bar must show that value until onPageFinished
        // hides it.
        shadow.getWebViewClient().onPageStarted(webView, url, null);
        shadow.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        shadow.getWebViewClient().onPageFinished(webView, url);
        assertEquals(View.GONE, bar.getVisibility());

        home.findViewById(R.id.tvHomeTab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.llHomeEntries).getVisibility());
        // Once the home tab is back, the WebView is no longer in the view tree, so the lookup
        // gives null.
        assertNull(home.findViewById(R.id.webview));
    }

    @Test
    public void onlyTheBlockedAddressIsRefused() {
        Activity home = openWebTab();
        WebView webView = home.findViewById(R.id.webview);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // A false return lets the WebView load the loopback address itself, and no toast is shown.
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://127.0.0.1/page.html"));
        assertNull(ShadowToast.getLatestToast());
        // A true return means the client handles the URL itself. Here it refuses the URL and posts
        // the fixed message read below after the looper idles.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://www.google.com/"));
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("国内不能访问google,拦截该url", message.getText().toString());
    }
}
