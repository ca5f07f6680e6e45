/*
 * Lists blog posts stored in the local BlogMaster table in a vertical RecyclerView. Each row shows
 * the type, the title, a post image and a type icon, both loaded from server URLs. Tapping a post
 * image reads that post's URLs again from the database and opens VideoViewActivity when there is a
 * video URL, a web URL or stored images. The selection is passed on through static fields
 * (ConstantsValue.BlogId, BlogMasterAdapter.Title and flag) rather than Intent extras. The
 * hamburger icon returns to MainActivity and closes this screen.
 */
package com.myproject.urbanfitapplication.other_screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.Model.BlogMasterModel;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.Tablecreation;

import java.util.ArrayList;

public class BlogListActivity extends Activity {
    RecyclerView recyclerView;
    LinearLayoutManager verticalLayout;
    /**
     * Replaced by a fresh list on each Loadblog call; the adapter keeps a reference to the list,
     * not a copy.
     */
    ArrayList<BlogMasterModel> blogmasterModel = new ArrayList<BlogMasterModel>();
    BlogMasterAdapter blogmasterAdapter;
    ImageView ham_iconIV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blog_list);

        // Opens the shared database when the static handle is null, because Loadblog and the row
        // click handlers query it straight away.
        if (Splash0.db == null) {
            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme, android.content.Context.MODE_PRIVATE, null);
        }
        recyclerView = findViewById(R.id.recyclerblog);
        ham_iconIV = findViewById(R.id.ham_icon);
        ham_iconIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BlogListActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        Loadblog();

    }

    /**
     * Reads columns by position, so it depends on BlogMaster's column order: blog id, person id,
     * title, description, image, video URL, web URL, active flag, blog type, load date. Each
     * call builds a new list and a new adapter.
     */
    public void Loadblog() {
        blogmasterModel = new ArrayList<BlogMasterModel>();
        Cursor tableCursor1 = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.BlogMaster, null);
        while (tableCursor1.moveToNext()) {
            String pk_blogId = tableCursor1.getString(0);
            String fk_personId = tableCursor1.getString(1);
            String title = tableCursor1.getString(2);
            String description = tableCursor1.getString(3);
            String image = tableCursor1.getString(4);
            String VideoURL = tableCursor1.getString(5);
            String WebURL = tableCursor1.getString(6);
            String isActive = tableCursor1.getString(7);
            String blogType = tableCursor1.getString(8);
            String loaddatadate = tableCursor1.getString(9);
            blogmasterModel.add(new BlogMasterModel(pk_blogId, fk_personId, title, description, image, VideoURL, WebURL, isActive, blogType, loaddatadate));
        }
        tableCursor1.close();
        // The adapter and the layout manager are rebuilt here and attached to the RecyclerView, so
        // calling Loadblog again fully replaces what is shown.
        blogmasterAdapter = new BlogMasterAdapter(BlogListActivity.this, blogmasterModel);
        // false means items are not reversed.
        verticalLayout = new LinearLayoutManager(
                BlogListActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(verticalLayout);
        recyclerView.setAdapter(blogmasterAdapter);
    }

    /**
     * Static nested adapter. Title and flag are static, so they hold the most recently tapped post
     * for any code that reads them after the launch, and each qualifying tap overwrites them.
     */
    public static class BlogMasterAdapter extends RecyclerView.Adapter<BlogMasterAdapter.ViewHolder> {
        private final ArrayList<BlogMasterModel> mDisplayedValues;
        LayoutInflater inflater;
        Context context;
        public static String Title;
        public static int flag;

        BlogMasterAdapter(Context context, ArrayList<BlogMasterModel> blogmasterModel) {
            this.context = context;
            this.mDisplayedValues = blogmasterModel;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public BlogMasterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View mview = inflater.inflate(R.layout.blog_list_1, parent, false);
            BlogMasterAdapter.ViewHolder holder = new BlogMasterAdapter.ViewHolder(mview);
            return holder;
        }

        @Override
        public void onBindViewHolder(final BlogMasterAdapter.ViewHolder holder, final int position) {
            holder.blogtypeTV.setText(mDisplayedValues.get(position).blogType);
            holder.blogtitle.setText(mDisplayedValues.get(position).title);
            // The image column is appended to the NewBlogImages base. The type icon URL is the
            // blog type plus ".png", so the type "Diet" loads BlogTypeImages + "Diet.png".
            String url = EndPoints.NewBlogImages+mDisplayedValues.get(position).image;
            Glide.with(context).load(url).thumbnail(0.5f).into(holder.productimage);
            Glide.with(context).load(EndPoints.BlogTypeImages + mDisplayedValues.get(position).blogType + "." + "png").thumbnail(0.5f).into(
                    holder.blog_typeIV);
            holder.productimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the two URLs again from the database by the post's id instead of using
                    // the model's fields.
                    Cursor tableCursor1 = Splash0.db.rawQuery("SELECT VideoURL,WebURL FROM " + Tablecreation.BlogMaster + " WHERE PK_BlogId=?", new String[]{mDisplayedValues.get(position).pk_blogId});
                    while (tableCursor1.moveToNext()) {
                        String VideoURL = tableCursor1.getString(0);
                        String WebURL = tableCursor1.getString(1);
                        // A string of five characters or fewer counts as absent, so "" or "none"
                        // does not trigger a launch. The video URL is checked first, then the web
                        // URL; both lead to the same launch.
                        if (VideoURL.length() > 5) {
                            flag = 1;
                            ConstantsValue.BlogId = mDisplayedValues.get(position).pk_blogId;
                            Title = mDisplayedValues.get(position).title;
                            context.startActivity(new Intent(context, VideoViewActivity.class));
                        } else if (WebURL.length() > 5) {
                            flag = 1;
                            ConstantsValue.BlogId = mDisplayedValues.get(position).pk_blogId;
                            Title = mDisplayedValues.get(position).title;
                            context.startActivity(new Intent(context, VideoViewActivity.class));
                        } else {
                            // With no usable URL, the post opens only if UserBlogImages has rows
                            // for it; otherwise the tap does nothing.
                            Cursor tc = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.UserBlogImages + " WHERE blogid=?", new String[]{mDisplayedValues.get(position).pk_blogId});
                            if (tc.getCount() != 0) {
                                flag = 1;
                                ConstantsValue.BlogId = mDisplayedValues.get(position).pk_blogId;
                                Title = mDisplayedValues.get(position).title;
                                context.startActivity(new Intent(context, VideoViewActivity.class));
                            }
                            tc.close();

                        }
                    }
                    tableCursor1.close();

                }
            });

        }

        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }


        /**
         * Like, comment and share views are looked up, but the extra layout that holds them is
         * hidden, and only the type, title, image and type icon are bound.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView productimage, likeicon, unlikeicon, commenticon, shareprognav, blog_typeIV;
            TextView blogtypeTV, blogtitle, bloglikes, blogcommentscount, blogsharecount;
            LinearLayout extralayout;

            ViewHolder(View itemView) {
                super(itemView);
                productimage = itemView.findViewById(R.id.blog_img);
                likeicon = itemView.findViewById(R.id.like_icon);
                unlikeicon = itemView.findViewById(R.id.unlike_icon);
                commenticon = itemView.findViewById(R.id.comment_icon);
                shareprognav = itemView.findViewById(R.id.shareprognav);
                extralayout = itemView.findViewById(R.id.extra_layout);
                blog_typeIV = itemView.findViewById(R.id.blog_typeIV);
                extralayout.setVisibility(View.GONE);
                blogtypeTV = itemView.findViewById(R.id.blog_typeTV);
                blogtitle = itemView.findViewById(R.id.blog_title);
                bloglikes = itemView.findViewById(R.id.blog_likes);
                blogcommentscount = itemView.findViewById(R.id.blog_comments_count);
                blogsharecount = itemView.findViewById(R.id.blog_share_count);
            }
        }
    }
}
