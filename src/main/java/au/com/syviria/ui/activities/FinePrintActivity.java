/*
 * Shows a terms document whose title, HTML text or URL, and accept requirement come from the
 * launch arguments in args. On each resume the terms are reread and shown either as HTML in a
 * scrolling text view, when TERMS_URL is empty, or by loading the URL in a WebView driven by
 * FinePrintWebViewClient. When SHOW_ACCEPT_TERMS is true the accept bar is shown, the toolbar
 * navigation icon is removed and back presses are ignored, so the screen cannot be left by back or
 * the toolbar.
 */
package au.com.syviria.ui.activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import au.com.fuel7eleven.R;
import au.com.syviria.util.Analytics;
import au.com.syviria.util.LinkMovementMethodProvider;
import au.com.syviria.ui.views.SETextView;

public class FinePrintActivity extends BaseActivity {
    /**
     * Set from SHOW_ACCEPT_TERMS in onCreate; while true, onBackPressed swallows the back key.
     */
    private boolean acceptRequired = false;
    private View scrollView;
    private SETextView termsText;
    private LinearLayout acceptView;
    private String termsTitle;
    private String termsContent;
    private String termsUrl;
    ProgressBar progressBar;
    WebView webView;
    Button acceptButton;

    /**
     * Returns true for any mailto URL, matching the scheme case-insensitively, after trying to
     * open a send-to intent; a missing mail app is ignored and still reports true. Any other
     * scheme returns false.
     */
    final boolean handleMailto(String url) {
        Uri uri = Uri.parse(url);
        if ("mailto".equalsIgnoreCase(uri.getScheme())) {
            try {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(uri);
                startActivity(intent);
            } catch (ActivityNotFoundException anfe) { }

            return true;
        }

        return false;
    }

    /**
     * Missing keys fall back to empty strings, so onResume never passes null to the title,
     * Html.fromHtml or the URL check.
     */
    private void loadTerms() {
        termsTitle = args.getString("TERMS_TITLE", "");
        termsContent = args.getString("TERMS_CONTENT", "");
        termsUrl = args.getString("TERMS_URL", "");
    }

    final void showNoInternetDialog() {
        // On API 22 and later the device-default light alert theme is used; below that, 0 lets the
        // builder take the activity's default dialog theme. The dialog cannot be cancelled, so
        // only the OK button closes it.
        int theme = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ? android.R.style.Theme_DeviceDefault_Light_Dialog_Alert : 0;
        new AlertDialog.Builder(FinePrintActivity.this, theme)
                .setTitle(R.string.error_title)
                .setMessage(R.string.error_tnc_no_internet)
                .setCancelable(false)
                .setPositiveButton(
                        R.string.ok_button_label,
                        new NoInternetDialogListener(
                                this,
                                this))
                .create()
                .show();
    }

    @Override
    public void onBackPressed() {
        if (!acceptRequired) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.activity_fine_print, null);

        scrollView = contentView.findViewById(R.id.sv_fine_print);
        termsText = (SETextView) contentView.findViewById(R.id.tv_fine_print);
        progressBar = (ProgressBar) contentView.findViewById(R.id.pb_fine_print);
        webView = (WebView) contentView.findViewById(R.id.wv_fine_print);
        acceptView = (LinearLayout) contentView.findViewById(R.id.accept_view);
        acceptButton = (Button) contentView.findViewById(R.id.accept_button);
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setBuiltInZoomControls(true);
        s.setDisplayZoomControls(false);
        s.setLoadWithOverviewMode(true);
        s.setUseWideViewPort(true);
        webView.setWebViewClient(new FinePrintWebViewClient(this));
        contentContainer.addView(contentView);

        acceptRequired = args.getBoolean("SHOW_ACCEPT_TERMS", false);
        acceptView.setVisibility(acceptRequired ? View.VISIBLE : View.GONE);
        acceptButton.setOnClickListener(new AcceptTermsClickListener(this));

        // Terms that must be accepted cannot be left through the toolbar
        if (acceptRequired) {
            titleBar.getToolbar().setNavigationIcon(null);
        }

        // The analytics screen name comes from TERMS_TYPE and defaults to "TandC".
        Analytics.trackScreen(
                args.getString("TERMS_TYPE", "TandC"));
    }

    @Override
    protected void onResume() {
        super.onResume();

        loadTerms();

        titleBar.setTitle(termsTitle);

        // An empty or missing TERMS_URL selects the inline HTML path, and links in that text
        // become clickable through the shared movement method.
        if (TextUtils.isEmpty(termsUrl)) {
            webView.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);

            termsText.setText(Html.fromHtml(termsContent));
            termsText.setMovementMethod(LinkMovementMethodProvider.get());
        } else {
            webView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);

            webView.loadUrl(termsUrl);
        }
    }
}
