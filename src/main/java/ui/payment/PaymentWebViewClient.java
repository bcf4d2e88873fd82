/*
 * WebView client for the credit card payment screen that keeps navigation inside the WebView and
 * closes the screen when a payment callback URL is reached.
 */
package ui.payment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.priravio.cpfreshmart.controller.paymentcreditcard.PaymentCreditCardActivity;

import app.text.StringSplitter;

import util.Intrinsics;
import reflect.ClassNameHelper;

public final class PaymentWebViewClient extends WebViewClient {
    public final PaymentCreditCardActivity activity;

    public PaymentWebViewClient(PaymentCreditCardActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String tag = ClassNameHelper.forClass(PaymentCreditCardActivity.class).getSimpleName();
        Uri uri = null;
        if (tag == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String log = String.valueOf(request != null ? request.getUrl() : null);
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(log, "log");
        // When the request URL contains payment/callback, the activity finishes with result -1
        // (RESULT_OK) and an empty Intent, and the request then gets the default handling. Other
        // URLs are loaded into the same WebView and reported as handled; without a WebView the
        // default handling applies.
        if (StringSplitter.indexOf(String.valueOf(request != null ? request.getUrl() : null), "payment/callback", 0, false, 6) > -1) {
            Intent i = new Intent();
            this.activity.setResult(-1, i);
            this.activity.finish();
        } else if (view != null) {
            view.loadUrl(String.valueOf(request != null ? request.getUrl() : uri));
            return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}
