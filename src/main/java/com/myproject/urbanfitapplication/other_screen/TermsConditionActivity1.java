/*
 * Shows the terms and conditions page from EndPoints.TermsAndConditions in a WebView, and picks
 * its cache mode by whether the device is online. Client keeps links inside the WebView, sends
 * mailto links to another app, and shows a progress dialog from page start until page finish.
 * ChromeClient answers a page's file input by opening a chooser with a gallery image picker and,
 * when a camera app and a temp file are both available, a camera capture. The pending callback and
 * the camera file path wait in fields until onActivityResult hands the chosen Uri back to the
 * page.
 */
package com.myproject.urbanfitapplication.other_screen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.Utility;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TermsConditionActivity1 extends Activity {

    ImageView ham_iconIV;

    WebView webView;
    /**
     * Callback from the page's file input. It is set in onShowFileChooser and answered and cleared
     * in onActivityResult, so each request gets exactly one reply.
     */
    ValueCallback<Uri[]> mFilePathCallback;
    /**
     * file: Uri string of the temp file handed to the camera app. onActivityResult uses it when
     * the result carries no data Uri.
     */
    String mCameraPhotoPath;
    /**
     * Request code that marks activity results as belonging to the file chooser.
     */
    int INPUT_FILE_REQUEST_CODE = 1;
    String TAG = TermsConditionActivity1.class.getSimpleName();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results with another request code, or results that arrive with no pending file request,
        // go to the default handling.
        if (requestCode == INPUT_FILE_REQUEST_CODE && mFilePathCallback != null) {
            // Stays null when the user cancels or nothing usable comes back, and null tells the
            // WebView that no file was chosen.
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                // A camera capture written to EXTRA_OUTPUT returns no data intent, or one without
                // data, so the file prepared before launch is used. A gallery pick returns its Uri
                // as the data string.
                if (intent == null || intent.getData() == null) {
                    if (mCameraPhotoPath != null) {
                        results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                    }
                } else {
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            // Cleared after the reply so a later result cannot answer a request that is already
            // finished.
            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms_condition);

        /** Database **/
        if (Splash0.db == null) {
            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme, MODE_PRIVATE, null);
        }

        initialization();
    }

    private void initialization() {
        ham_iconIV = (ImageView) findViewById(R.id.ham_icon);
        ham_iconIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        webView = (WebView) findViewById(R.id.webview01);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAllowFileAccess(true);

        webView.setWebViewClient(new Client());
        webView.setWebChromeClient(new ChromeClient());

        /** Data Caching **/
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Offline, cached copies are used even if stale, with the network as fallback. Online, the
        // normal cache rules apply.
        if (!Utility.isOnline(TermsConditionActivity1.this)) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        }

        webView.getSettings().setDomStorageEnabled(true);
        // 8 * 1024 * 1024 = 8,388,608 bytes, an 8 MB cap.
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        webView.getSettings().setAppCachePath("/data/data/" + getPackageName() + "/cache");
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setInitialScale(100);
        /** Data Caching **/

        webView.loadUrl(EndPoints.TermsAndConditions);
    }


    /**
     * Routes link clicks and shows a loading dialog for each page load.
     */
    public class Client extends WebViewClient {
        Dialog loadingDialog;

        public Client() {
            // Starts with a Dialog that is never shown, so the first onPageStarted sees it as not
            // showing and swaps in a progress dialog.
            loadingDialog = new Dialog(TermsConditionActivity1.this);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // A URL with mailto: anywhere in it opens in an outside app through ACTION_VIEW, and
            // every other URL loads in this WebView. Returning true tells the WebView the
            // navigation was handled here.
            if (url.contains("mailto:")) {
                view.getContext().startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // A new dialog is made only when none is showing, so pages that start back to back,
            // such as redirects, do not stack dialogs.
            if (loadingDialog == null || !loadingDialog.isShowing()) {
                loadingDialog = ProgressDialog.show(TermsConditionActivity1.this, "", "loading...", true, true,
                        new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {

                            }
                        });
            }
            // The dialog is shown as cancelable and then made non-cancelable, so the back key does
            // not close it during loading.
            loadingDialog.setCancelable(false);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            try {
                // Setting the field to null after dismiss makes the next onPageStarted build a new
                // dialog. An exception from dismiss is printed and ignored.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }

    public class ChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // A request that is still pending is answered with null first, so it is not left
            // without a reply when the new one takes its place.
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePathCallback;

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera option is offered only if some app handles ACTION_IMAGE_CAPTURE and a
            // temp file could be created. Otherwise takePictureIntent ends as null.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                    takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                } catch (IOException ex) {
                    Log.e(TAG, "Unable to create Image File", ex);
                }

                if (photoFile != null) {
                    // The file: prefix lets onActivityResult parse the stored path straight into a
                    // file Uri.
                    mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                } else {
                    takePictureIntent = null;
                }
            }

            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("image/*");

            Intent[] intentArray;
            if (takePictureIntent != null) {
                intentArray = new Intent[]{takePictureIntent};
            } else {
                intentArray = new Intent[0];
            }

            // The chooser offers the gallery picker as its main target and the camera intent, if
            // there is one, as an extra choice. An empty array leaves only the gallery.
            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

            startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);
            // Returning true tells the WebView this activity will answer filePathCallback.
            return true;
        }
    }

    /**
     * Creates an empty file in the shared Pictures directory, named JPEG_ plus a yyyyMMdd_HHmmss
     * timestamp and an underscore, then random characters from createTempFile, ending in .jpg. It
     * throws IOException if the file cannot be created there.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        @SuppressLint("SimpleDateFormat") String timeStamp =
                new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen at once and does not step back through the WebView's history.
        finish();
    }
}
