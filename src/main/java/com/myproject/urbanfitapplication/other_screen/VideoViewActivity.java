/*
 * Shows one blog entry, picked by ConstantsValue.BlogId, either as a web page or as a stack of up
 * to twenty images. It reads VideoURL and WebURL for that blog from the BlogMaster table. When
 * both are empty it reads image names from UserBlogImages and loads each row, in row order, into
 * the next image view through Glide. Otherwise it loads WebURL, or VideoURL when WebURL is empty,
 * into a WebView with a progress indicator. The toolbar title comes from a static field on
 * BlogListActivity's adapter, and the menu icon goes back to MainActivity.
 */
package com.myproject.urbanfitapplication.other_screen;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.Tablecreation;

public class VideoViewActivity extends Activity {

    WebView webview;
    /**
     * The empty defaults matter: if no BlogMaster row matches, both stay empty and the screen
     * takes the image branch.
     */
    String VideoURL = "", WebURL = "";
    /**
     * Twenty fixed image slots matched to cursor rows. Row 0 goes to blog_img, row n (1 to 19)
     * goes to blog_imgn, and rows past 19 get no slot.
     */
    ImageView blog_img, blog_img1, blog_img2, blog_img3, blog_img4, blog_img5, blog_img6, blog_img7,
            blog_img8, blog_img9, blog_img10, blog_img11, blog_img12, blog_img13, blog_img14, blog_img15,
            blog_img16, blog_img17, blog_img18, blog_img19;

    TextView title_txtView;

    ImageView ham_iconIV;

    TextView custom_toolbar_text;

    /**
     * Shown before the WebView load starts and dismissed in onPageFinished.
     */
    CustomProgress customProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_view);

        /** Database **/
        if (Splash0.db == null) {
            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme, MODE_PRIVATE, null);
        }

        initialization();
    }

    private void initialization() {
        webview = (WebView) findViewById(R.id.webview);
        ham_iconIV = (ImageView) findViewById(R.id.ham_icon);
        blog_img = (ImageView) findViewById(R.id.blog_img);
        blog_img1 = (ImageView) findViewById(R.id.blog_img1);
        blog_img2 = (ImageView) findViewById(R.id.blog_img2);
        blog_img3 = (ImageView) findViewById(R.id.blog_img3);
        blog_img4 = (ImageView) findViewById(R.id.blog_img4);
        blog_img5 = (ImageView) findViewById(R.id.blog_img5);
        blog_img6 = (ImageView) findViewById(R.id.blog_img6);
        blog_img7 = (ImageView) findViewById(R.id.blog_img7);
        blog_img8 = (ImageView) findViewById(R.id.blog_img8);
        blog_img9 = (ImageView) findViewById(R.id.blog_img9);
        blog_img10 = (ImageView) findViewById(R.id.blog_img10);
        blog_img11 = (ImageView) findViewById(R.id.blog_img11);
        blog_img12 = (ImageView) findViewById(R.id.blog_img12);
        blog_img13 = (ImageView) findViewById(R.id.blog_img13);
        blog_img14 = (ImageView) findViewById(R.id.blog_img14);
        blog_img15 = (ImageView) findViewById(R.id.blog_img15);
        blog_img16 = (ImageView) findViewById(R.id.blog_img16);
        blog_img17 = (ImageView) findViewById(R.id.blog_img17);
        blog_img18 = (ImageView) findViewById(R.id.blog_img18);
        blog_img19 = (ImageView) findViewById(R.id.blog_img19);
        title_txtView = (TextView) findViewById(R.id.blog_title);

        custom_toolbar_text = findViewById(R.id.custom_toolbar_text);
        // The title is read from a static field, so it shows whatever the blog list last stored
        // there.
        custom_toolbar_text.setText(BlogListActivity.BlogMasterAdapter.Title);
        customProgress = new CustomProgress(this, R.drawable.progress);

        // Every content view starts as GONE and only the chosen branch makes its views visible, so
        // unused image slots take no layout space.
        webview.setVisibility(View.GONE);
        blog_img.setVisibility(View.GONE);
        blog_img1.setVisibility(View.GONE);
        blog_img2.setVisibility(View.GONE);
        blog_img3.setVisibility(View.GONE);
        blog_img4.setVisibility(View.GONE);
        blog_img5.setVisibility(View.GONE);
        blog_img6.setVisibility(View.GONE);
        blog_img7.setVisibility(View.GONE);
        blog_img8.setVisibility(View.GONE);
        blog_img9.setVisibility(View.GONE);
        blog_img10.setVisibility(View.GONE);
        blog_img11.setVisibility(View.GONE);
        blog_img12.setVisibility(View.GONE);
        blog_img13.setVisibility(View.GONE);
        blog_img14.setVisibility(View.GONE);
        blog_img15.setVisibility(View.GONE);
        blog_img16.setVisibility(View.GONE);
        blog_img17.setVisibility(View.GONE);
        blog_img18.setVisibility(View.GONE);
        blog_img19.setVisibility(View.GONE);

        // Opens MainActivity and finishes this screen, so it is not left on the back stack under
        // the new one.
        ham_iconIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(VideoViewActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // The blog id is bound as a query argument, and the table name comes from Tablecreation.
        Cursor cursor = Splash0.db.rawQuery("SELECT VideoURL,WebURL FROM " + Tablecreation.BlogMaster
                + " WHERE PK_BlogId=?", new String[]{String.valueOf(ConstantsValue.BlogId)});
        // If several rows match, the last row's values remain. If none match, the empty defaults
        // stay.
        while (cursor.moveToNext()) {
            VideoURL = cursor.getString(0);
            WebURL = cursor.getString(1);
        }
        cursor.close();

        // Images are shown only when both URLs are empty. One non-empty URL is enough to choose
        // the WebView branch.
        if (VideoURL.equals("") && WebURL.equals("")) {
            String BlogImage = "";
            Cursor cursor1 = Splash0.db.rawQuery("SELECT BlogImage FROM " + Tablecreation.UserBlogImages
                    + " WHERE blogid=?", new String[]{String.valueOf(ConstantsValue.BlogId)});
            while (cursor1.moveToNext()) {
                BlogImage = cursor1.getString(0);
                // getPosition is the zero-based index of the current row, and it picks the slot.
                // For example, the third image row has position 2 and goes into blog_img2.
                int row = cursor1.getPosition();
                if (row == 0) {
                    blog_img.setVisibility(View.VISIBLE);
                    // The full URL is the NewBlogAllImages prefix plus the stored file name.
                    // thumbnail(0.5f) shows a half-size version while the full image loads, and
                    // the application context ties the request to the app rather than to this
                    // activity.
                    String Image_url = EndPoints.NewBlogAllImages + BlogImage;
                    Glide.with(getApplicationContext()).load(Image_url).thumbnail(0.5f).into(blog_img);

                } else if (row == 1) {
                    blog_img1.setVisibility(View.VISIBLE);
                    String Image_url = EndPoints.NewBlogAllImages + BlogImage;
                    Glide.with(getApplicationContext()).load(Image_url).thumbnail(0.5f).into(blog_img1);
                } else if (row == 2) {
                    blog_img2.setVisibility(View.VISIBLE);
                    String Image_url = EndPoints.NewBlogAllImages + BlogImage;
                    Glide.with(getApplicationContext()).load(Image_url).thumbnail(0.5f).into(blog_img2);
                } else if (row == 3) {
                    blog_img3.setVisibility(View.VISIBLE);
                    String Image_url = EndPoints.NewBlogAllImages + BlogImage;
                    Glide.with(getApplicationContext()).load(Image_url).thumbnail(0.5f).into(blog_img3);
                } else if (row == 4) {
                    blog_img4.setVisibility(View.VISIBLE);
                    String Image_url = EndPoints.NewBlogAllImages + BlogImage;
                    Glide.with(getApplicationContext()).load(Image_url).thumbnail(0.5f).into(blog_img4);
                } else if (row == 5) {
                    blog_img5.setVisibility(View.VISIBLE);
                    String Image_url = EndPoints.NewBlogAllImages + BlogImage;
                    Glide.with(getApplicationContext()).load(Image_url).thumbnail(0.5f).into(blog_img5);
                } else if (row == 6) {
                    blog_img6.setVisibility(View.VISIBLE);
                    String Image_url = EndPoints.NewBlogAllImages + BlogImage;
                    Glide.with(getApplicationContext()).load(Image_url).thumbnail(0.5f).into(blog_img6);
                } else if (row == 7) {
                    blog_img7.setVisibility(View.VISIBLE);
                    String Image_url = EndPoints.NewBlogAllImages + BlogImage;
                    Glide.with(getApplicationContext()).load(Image_url).thumbnail(0.5f).into(blog_img7);
                } else if (row == 8) {
                    blog_img8.setVisibility(View.VISIBLE);
                    String Image_url = EndPoints.NewBlogAllImages + BlogImage;
                    Glide.with(getApplicationContext()).load(Image_url).thumbnail(0.5f).into(blog_img8);
                } else if (row == 9) {
                    blog_img9.setVisibility(View.VISIBLE);
                    String Image_url = EndPoints.NewBlogAllImages + BlogImage;
                    Glide.with(getApplicationContext()).load(Image_url).thumbnail(0.5f).into(blog_img9);
                } else if (row == 10) {
                    blog_img10.setVisibility(View.VISIBLE);
                    String Image_url = EndPoints.NewBlogAllImages + BlogImage;
                    Glide.with(getApplicationContext()).load(Image_url).thumbnail(0.5f).into(blog_img10);
                } else if (row == 11) {
                    blog_img11.setVisibility(View.VISIBLE);
                    String Image_url = EndPoints.NewBlogAllImages + BlogImage;
                    Glide.with(getApplicationContext()).load(Image_url).thumbnail(0.5f).into(blog_img11);
                } else if (row == 12) {
                    blog_img12.setVisibility(View.VISIBLE);
                    String Image_url = EndPoints.NewBlogAllImages + BlogImage;
                    Glide.with(getApplicationContext()).load(Image_url).thumbnail(0.5f).into(blog_img12);
                } else if (row == 13) {
                    blog_img13.setVisibility(View.VISIBLE);
                    String Image_url = EndPoints.NewBlogAllImages + BlogImage;
                    Glide.with(getApplicationContext()).load(Image_url).thumbnail(0.5f).into(blog_img13);
                } else if (row == 14) {
                    blog_img14.setVisibility(View.VISIBLE);
                    String Image_url = EndPoints.NewBlogAllImages + BlogImage;
                    Glide.with(getApplicationContext()).load(Image_url).thumbnail(0.5f).into(blog_img14);
                } else if (row == 15) {
                    blog_img15.setVisibility(View.VISIBLE);
                    String Image_url = EndPoints.NewBlogAllImages + BlogImage;
                    Glide.with(getApplicationContext()).load(Image_url).thumbnail(0.5f).into(blog_img15);
                } else if (row == 16) {
                    blog_img16.setVisibility(View.VISIBLE);
                    String Image_url = EndPoints.NewBlogAllImages + BlogImage;
                    Glide.with(getApplicationContext()).load(Image_url).thumbnail(0.5f).into(blog_img16);
                } else if (row == 17) {
                    blog_img17.setVisibility(View.VISIBLE);
                    String Image_url = EndPoints.NewBlogAllImages + BlogImage;
                    Glide.with(getApplicationContext()).load(Image_url).thumbnail(0.5f).into(blog_img17);
                } else if (row == 18) {
                    blog_img18.setVisibility(View.VISIBLE);
                    String Image_url = EndPoints.NewBlogAllImages + BlogImage;
                    Glide.with(getApplicationContext()).load(Image_url).thumbnail(0.5f).into(blog_img18);
                } else if (row == 19) {
                    blog_img19.setVisibility(View.VISIBLE);
                    String Image_url = EndPoints.NewBlogAllImages + BlogImage;
                    Glide.with(getApplicationContext()).load(Image_url).thumbnail(0.5f).into(blog_img19);
                }
            }
            // Closed only after every row has been read, since each row's value is used inside the
            // loop.
            cursor1.close();
        } else {
            // Web branch: at least one of the two URLs is non-empty.
            webview.setVisibility(View.VISIBLE);
            webview.getSettings().setLoadsImagesAutomatically(true);
            webview.getSettings().setJavaScriptEnabled(true);

            // Scroll bars are drawn over the content and take no width away from the page.
            webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            webview.getSettings().setBuiltInZoomControls(true);
            webview.getSettings().setSupportZoom(true);
            // Wide viewport together with overview mode fits the page to the screen width on first
            // load, and the zoom settings let the user enlarge it.
            webview.getSettings().setLoadWithOverviewMode(true);
            webview.getSettings().setUseWideViewPort(true);

            // The progress indicator is dismissed when a page finishes. Back to back loads, such
            // as redirects, can fire this more than once.
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    customProgress.dismiss();
                }
            });
            // WebURL wins when both are set. For example, VideoURL set with WebURL empty loads
            // VideoURL, and both set loads WebURL.
            if (WebURL.equals("")) {
                customProgress.show();
                webview.loadUrl(VideoURL);
            } else {
                customProgress.show();
                webview.loadUrl(WebURL);
            }
        }
    }
}
