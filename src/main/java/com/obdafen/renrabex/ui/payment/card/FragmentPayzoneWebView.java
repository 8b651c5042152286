/*
 * Screen that loads a card payment page in a WebView and closes itself when navigation reaches a
 * redirect address. onActivityCreated creates the presenter, gives it the payment from the
 * arguments and prepares the WebView. onLazyInitView then asks the presenter for the URL, and
 * onRedirectUrlReady loads it. Each page start is checked for two URL markers, and the redirect
 * marker ends the flow through finishWithResult.
 */
package com.obdafen.renrabex.ui.payment.card;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.models.Payment;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.utils.DebugLog;
import com.google.gson.Gson;

import ma.renrabex.R;

public class FragmentPayzoneWebView extends BaseFragment implements CardPaymentPresenter.PayzoneView {


    @BindView(R.id.titleTop)
    TextView titleTop;

    private CardPaymentPresenter presenter;
    private boolean invalidUrlSeen;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * The payment is serialized to JSON under the "payment" key, the same key that refreshPlans
     * reads back.
     */
    public static FragmentPayzoneWebView newInstance(Payment payment){
        Bundle bundle = new Bundle();
        bundle.putString("payment",new Gson().toJson(payment));
        FragmentPayzoneWebView fragment = new FragmentPayzoneWebView();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_payzone_webview;
    }

    @Override
    public void onLazyInitView(Bundle p) {
        super.onLazyInitView(p);
        // presenter is created in onActivityCreated, so this call requires that method to have run
        // first.
        setLoadingView(loadingView);
        presenter.loadRedirectUrl();

    }

    @Override
    public void onActivityCreated(Bundle p) {
        super.onActivityCreated(p);
        presenter = new CardPaymentPresenter(this);
        // The payment must be set before getTitle and loadRedirectUrl run, since the request reads
        // the plan id from it.
        refreshPlans();
        setupWebView();
        titleTop.setText(presenter.getTitle());
    }

    private void refreshPlans() {
        if(getArguments()!=null){
            String stringObject = getArguments().getString("payment");
            presenter.setPayment(new Gson().fromJson(stringObject, Payment.class));
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every navigation itself, so each one
                // passes through onPageStarted below.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The loading view is hidden after each finished page and shown again on the next
                // page start.
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadingView.setVisibility(View.VISIBLE);
                DebugLog.log("url",url);
                // Once set, the flag stays set for the fragment's lifetime. It is read before the
                // redirect below, so a redirect address that says invalid counts too.
                if(url.contains("invalid")){
                    invalidUrlSeen = true;
                }
                if(url.contains("payzone-redirect")){
                    // Loading stops on the redirect page itself, so it is never rendered before
                    // the fragment closes.
                    webView.stopLoading();
                    finishWithResult();
                }
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
    }

    private void finishWithResult() {
        // RESULT_OK is sent only if no URL so far, the redirect included, contained "invalid".
        // Otherwise no result is set before closing.
        if(!invalidUrlSeen){
            setFragmentResult(Activity.RESULT_OK,new Bundle());
        }
        pop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a URL request still in flight, so that its callback does not reach a view that
        // has been torn down.
        presenter.unsubscribeAll();
    }

    @Override
    public void onRedirectUrlReady(String redirectUrl) {
        // The response may arrive after the fragment has been detached, and isAdded skips the load
        // in that case.
        if(isAdded()){
            webView.loadUrl(redirectUrl);
        }
    }

    @OnClick
    void backClick(){
        // Going back closes the screen without setting any fragment result.
        pop();
    }


}
