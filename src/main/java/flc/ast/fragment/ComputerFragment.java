/*
 * Shows a web page inside the fragment, below an ad container. initView runs first: it loads a
 * fixed page, registers this object as a JavaScript bridge named "android", installs the page
 * client and the chrome client, and configures the WebView. initData then sends back-key presses
 * to the page history. Both clients drive one shared progress bar, which is shown when a page
 * starts, advanced while it loads and hidden when it finishes. onDestroy empties, detaches and
 * destroys the WebView before the base class tears down.
 */
package flc.ast.fragment;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.FragmentComputerBinding;

import leaps.video.editor.R;

import lib.basic.common.ad.AdHelper;

import stark.common.basic.base.BaseNoModelFragment;

public class ComputerFragment extends BaseNoModelFragment<FragmentComputerBinding> {
    private WebView webView;

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_computer;
    }

    @Override
    protected void initView() {
        // The ad is placed into the binding's container before the web view is wired up.
        AdHelper.getInstance().showAd(getActivity(), mDataBinding.container);
        webView = mDataBinding.webview;
        String url = "https://zhidao.baidu.com/question/680467168059728012.html";
        //先加载url
        webView.loadUrl(url);
        //增加js交互，android中需要增加一个add方法，增加个实现接口的类名参数和名称  为"android"
        webView.addJavascriptInterface(this, "android");
        //WebChromeClient是辅助WebView处理Javascript的对话框、网站图标、网站标题、加载进度等
        webView.setWebChromeClient(webChromeClient);
        //WebViewClient 就是要帮助WebView去处理一些页面控制和请求通知  不是由WebChromeClient处理的回调(就是处理如onReceivedError、onPageStart()、onPageEnd()等）
        webView.setWebViewClient(webViewClient);
        WebSettings webSetting = webView.getSettings();
        // JavaScript must be on for the page's scripts to run and for them to reach the "android"
        // bridge.
        webSetting.setJavaScriptEnabled(true);
        //设置不从缓存中获取
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSetting.setAllowContentAccess(true);
        webSetting.setDatabaseEnabled(true);
        //HTML5中的DOM Storage
        webSetting.setDomStorageEnabled(true);
        // Passwords and form data are not kept, while DOM storage and database storage stay
        // available to the page.
        webSetting.setSavePassword(false);
        webSetting.setSaveFormData(false);
        // A wide viewport combined with overview mode lays the page out at its own width, then
        // zooms out so it fits the screen.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webView.clearHistory();
    }

    @Override
    protected void initData() {
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // While the page has history, the key is consumed on both down and up so the host
                // does not also act on it. Only the down event navigates, so one press steps back
                // one page. Without history, false lets the host handle the key.
                if (webView != null && webView.canGoBack()) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        webView.goBack();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private final WebViewClient webViewClient = new WebViewClient() {

        /**
         * page加载完成
         **/
        @Override
        public void onPageFinished(WebView view, String url) {
            // Paired with onPageStarted below, so the bar is visible only while a page is loading.
            mDataBinding.progressbar.setVisibility(View.GONE);
        }

        /**
         * page加载开始
         **/
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mDataBinding.progressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only an exact match on this one address is blocked with a toast; every other URL
            // goes to the default handling.
            if (url.equals("http://www.google.com/")) {
                ToastUtils.showShort("国内不能访问google,拦截该url");
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    /**
     * web浏览器配置
     **/

    private final WebChromeClient webChromeClient = new WebChromeClient() {
        /**
         * 用对话框显示js代码alert()的内容
         **/
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The dialog is built from the WebView's own context, not the fragment's.
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            //这个代表对话框消失
            builder.setMessage(message)
                    .setPositiveButton("确定", null);
            //设置不可以取消，点对话框以外的位置时无法取消
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            // Confirming right after show lets the script go on at once, without waiting for the
            // user to dismiss the dialog. Returning true tells WebView the alert was handled here,
            // so it shows no dialog of its own.
            result.confirm();
            //当处理完成alert窗口后，JsResult.confirm()或JsResult.cancel()用来通知WebKit，而JsResult提供了一个方法供通知WebKit的回调方法。
            return true;
        }

        /**
         *进度数据
         **/
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100 and is passed straight to the bar.
            mDataBinding.progressbar.setProgress(newProgress);
        }

        /**
         *接收到标题回传
         **/
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

    };

    /**
     * js调用这个方法实现js调用android代码
     **/
    @JavascriptInterface
    public void getClient(String str) {
    }


    @Override
    public void onDestroy() {
        if (webView != null) {
            // Loading an empty document first stops the current page. The view is then removed
            // from its parent before destroy, and the field is nulled so that the key listener's
            // null check sees it is gone.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
