/*
 * Shows one notification in detail and sends the user on to the place it points at. onCreate reads
 * a NotificationBundle from the "AGRUMENT" parcelable extra into notificationData and hides the
 * toolbar's up arrow, home and title. It then fills the title from rendered, the body from
 * description and the image from url. openDestination reads the same notificationData and starts
 * one of four activities, depending on which field is non-empty; goBack uses the normal back
 * handling. If the extra is absent, notificationData stays null, the texts and image keep their
 * layout state, and openDestination does nothing.
 */
package com.priravio.cpfreshmart.controller.main.notification.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.priravio.cpfreshmart.controller.allproductbycategory.AllProductByCategoryActivity;
import com.priravio.cpfreshmart.controller.allproductbytag.AllProductByTagActivity;
import com.priravio.cpfreshmart.controller.productdetail.ProductDetailActivity;
import com.priravio.cpfreshmart.controller.showWeb.ShowWebActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

import app.locale2.LocaleActivity;

import app.notification.model.NotificationBundle;

import notificationdetail.NotificationDetailView;
import notificationdetail.NotificationDetailViewImpl;

import u.d_2;

import app.image.ImageLoader;

public final class NotificationDetailActivity extends LocaleActivity implements NotificationDetailView.Listener {
   public NotificationDetailView notificationDetailView;
   /**
    * Read once in onCreate and shared with openDestination; null when the intent carried no
    * bundle.
    */
   public NotificationBundle notificationData;
   public HashMap viewCache;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LayoutInflater layoutInflater = this.getLayoutInflater();
      d_2.c(layoutInflater, "layoutInflater");
      NotificationDetailView view = new NotificationDetailViewImpl(layoutInflater);
      this.notificationDetailView = view;
      this.setContentView(view.getRootView());
      Window window = this.getWindow();
      d_2.c(window, "window");
      View decorView = window.getDecorView();
      d_2.c(decorView, "window.decorView");
      // Lay the content out behind the status bar.
      decorView.setSystemUiVisibility(1024);

      // getParcelableExtra returns null when the key is missing, and the null check below then
      // skips filling the screen.
      this.notificationData = (NotificationBundle)this.getIntent().getParcelableExtra("AGRUMENT");
      this.setSupportActionBar((Toolbar)this.getCachedView(com.priravio.cpfreshmart.R.id.toolbar));
      androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(false);
      }

      actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayShowHomeEnabled(false);
      }

      actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayShowTitleEnabled(false);
      }

      NotificationBundle data = this.notificationData;
      if (data != null) {
         AppCompatTextView textView = (AppCompatTextView)this.getCachedView(com.priravio.cpfreshmart.R.id.tvTitleNoti);
         d_2.c(textView, "tvTitleNoti");
         textView.setText(data.rendered);
         textView = (AppCompatTextView)this.getCachedView(com.priravio.cpfreshmart.R.id.tvDescriptionNoti);
         d_2.c(textView, "tvDescriptionNoti");
         textView.setText(data.description);
         String imageUrl = data.url;
         boolean isEmpty;
         // A null URL and a zero-length URL are treated alike, both hiding the image.
         if (imageUrl != null && imageUrl.length() != 0) {
            isEmpty = false;
         } else {
            isEmpty = true;
         }

         if (isEmpty) {
            AppCompatImageView imageView = (AppCompatImageView)this.getCachedView(com.priravio.cpfreshmart.R.id.imgNoti);
            d_2.c(imageView, "imgNoti");
            // 8 is View.GONE, so the hidden image takes no space in the layout.
            imageView.setVisibility(8);
         } else {
            AppCompatImageView imageView = (AppCompatImageView)this.getCachedView(com.priravio.cpfreshmart.R.id.imgNoti);
            d_2.c(imageView, "imgNoti");
            // 0 is View.VISIBLE; the same cached image view is then handed to ImageLoader.instance
            // with this activity and the URL.
            imageView.setVisibility(0);
            ImageLoader.Loader loader = ImageLoader.instance;
            String url = data.url;
            AppCompatImageView target = (AppCompatImageView)this.getCachedView(com.priravio.cpfreshmart.R.id.imgNoti);
            d_2.c(target, "imgNoti");
            loader.loadImage(this, url, target);
         }
      }

      view = this.notificationDetailView;
      if (view == null) {
         d_2.p("notificationDetailView");
         throw null;
      }

      view.setListener(this);
   }

   @Override
   public void onRestoreInstanceState(Bundle savedInstanceState) {
      super.onRestoreInstanceState(savedInstanceState);
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      d_2.k(outState, "outState");
      super.onSaveInstanceState(outState);
   }

   @Override
   public void goBack() {
      // Back goes through onBackPressed, so the activity's usual back handling applies.
      this.onBackPressed();
   }

   // Opens the first target the notification carries: product, tag, category, then web link.
   @Override
   public void openDestination() {
      NotificationBundle data = this.notificationData;
      // With no bundle the method returns without starting anything. Each branch uses the same
      // null-or-zero-length test, so a field of length zero is skipped like a missing one.
      // Example: a productId of length zero and tagId "7" fail the product test and pass the tag
      // test. That opens AllProductByTagActivity with an empty AGRUMENT, "7" in AGRUMENT2 and
      // false in AGRUMENT3.
      if(data != null) {
         String value = data.productId;
         boolean isEmpty;
         if(value != null && value.length() != 0) {
            isEmpty = false;
         } else {
            isEmpty = true;
         }

         Intent intent;
         if(!isEmpty) {
            value = data.productId;
            // Cannot be null here, since the emptiness test above already passed; the same holds
            // for the later re-reads of tagId, categoryId and link.
            if(value == null) {
               d_2.o();
               throw null;
            }

            // A view_item event with an empty parameter bundle is logged before the product screen
            // opens.
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
            d_2.c(analytics, "FirebaseAnalytics.getInstance(mContext)");
            analytics.logEvent("view_item", new Bundle());
            intent = new Intent(this, ProductDetailActivity.class);
            // The product id goes in AGRUMENT and false in AGRUMENT2; this branch sets no
            // AGRUMENT3.
            intent.putExtra("AGRUMENT", value);
            intent.putExtra("AGRUMENT2", false);
            this.startActivity(intent);
         } else {
            value = data.tagId;
            if(value != null && value.length() != 0) {
               isEmpty = false;
            } else {
               isEmpty = true;
            }

            if(!isEmpty) {
               value = data.tagId;
               if(value == null) {
                  d_2.o();
                  throw null;
               }

               intent = new Intent(this, AllProductByTagActivity.class);
               // AGRUMENT gets an empty string and the tag id goes in AGRUMENT2; the category
               // branch below fills the extras the same way.
               intent.putExtra("AGRUMENT", "");
               intent.putExtra("AGRUMENT2", value);
               intent.putExtra("AGRUMENT3", false);
               this.startActivity(intent);
            } else {
               value = data.categoryId;
               if(value != null && value.length() != 0) {
                  isEmpty = false;
               } else {
                  isEmpty = true;
               }

               if(!isEmpty) {
                  value = data.categoryId;
                  if(value == null) {
                     d_2.o();
                     throw null;
                  }

                  intent = new Intent(this, AllProductByCategoryActivity.class);
                  intent.putExtra("AGRUMENT", "");
                  intent.putExtra("AGRUMENT2", value);
                  intent.putExtra("AGRUMENT3", false);
                  this.startActivity(intent);
               } else {
                  value = data.link;
                  if(value != null && value.length() != 0) {
                     isEmpty = false;
                  } else {
                     isEmpty = true;
                  }

                  // If link is empty as well, nothing is started and this screen stays open.
                  if(!isEmpty) {
                     // The link goes in "AGRUMENT" as the page address and the rendered text in
                     // "AGRUMENT2" as its title. This branch passes true in "AGRUMENT3", where the
                     // tag and category branches pass false.
                     String title = data.rendered;
                     value = data.link;
                     if(value == null) {
                        d_2.o();
                        throw null;
                     }

                     d_2.k(title, "url");
                     intent = new Intent(this, ShowWebActivity.class);
                     intent.putExtra("AGRUMENT", value);
                     intent.putExtra("AGRUMENT2", title);
                     intent.putExtra("AGRUMENT3", true);
                     this.startActivity(intent);
                  }
               }
            }
         }
      }

   }

   // Looks a view up by id once and keeps it for later calls.
   public View getCachedView(int viewId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // A miss runs findViewById and stores the result, including null, which is searched for
      // again on the next call.
      View view = (View)this.viewCache.get(viewId);
      if (view == null) {
         view = this.findViewById(viewId);
         this.viewCache.put(viewId, view);
      }

      return view;
   }
}
