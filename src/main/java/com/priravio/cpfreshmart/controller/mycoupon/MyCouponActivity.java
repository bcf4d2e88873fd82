/*
 * Shows the customer's coupons in a list and lets the user search them. onCreate shows a shimmer
 * placeholder and starts a request. ApiConnection answers through acceptWorker for the customer's
 * own coupons, acceptXref for a search result, or the report and log methods, and every one of
 * these ends with showContent to hide the placeholder. The grouped full list is kept in coupons so
 * that clearing the search restores it without a new request. Search is debounced through one
 * replaceable searchTimer, and views are looked up through findCachedView.
 */
package com.priravio.cpfreshmart.controller.mycoupon;

import static app.image.StringUtilsKt.nullToEmpty;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.main.MainActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;

import app.coupon.adapter.CouponAdapter;
import app.api.ApiConnection;
import app.callback.WorkerSink;
import app.callback.XrefSink;
import app.promo.PromoSectionsKt;
import app.coupon4.CouponPage;
import app.coupon4.CouponView;
import app.coupon3.MoreInformationDialog;
import app.locale2.LocaleActivity;
import app.model3.CouponMyResponseModel;
import app.model3.CouponSearchResponseModel;
import reflect.ClassNameHelper;
import text.StringSplitter;
import app.ui.util.TextInputUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public final class MyCouponActivity extends LocaleActivity implements CouponView.Listener, WorkerSink, XrefSink
{
    /**
     * Maps layout resource ids to views; it is created lazily by findCachedView. A null lookup
     * result is stored as well, but get then returns null again, so that id is looked up afresh on
     * the next call.
     */
    public HashMap viewCache;

    public CouponView couponView;
    public CouponAdapter couponAdapter;
    /**
     * Read from SharedPreferences in onCreate and sent with both the list request and the search
     * request; it stays empty when nothing is stored.
     */
    public String customerId = "";
    /**
     * The grouped list from the last non-null acceptWorker result. It is null until that arrives,
     * and the search-reset paths skip restoring the adapter while it is null.
     */
    public List<CouponMyResponseModel> coupons;

    /**
     * Replaced on each debounced search, since a cancelled Timer cannot schedule again.
     */
    public Timer searchTimer = new Timer();
    /**
     * Delay after the last text change before a search request is sent.
     */
    public final long searchDelayMillis = 1500;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();

        couponView = new CouponPage(layoutInflater);
        setContentView(couponView.getView());

        View decorView = getWindow().getDecorView();
        // Lets the layout draw behind the system bars.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // The toolbar becomes the action bar, with its home, up and title display all turned off
        // below.
        setSupportActionBar((Toolbar) findCachedView(R.id.toolbar));

        if(getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        RecyclerView rcv_order = (RecyclerView) findCachedView(R.id.recyclerViewListCoupon);
        if (rcv_order != null) rcv_order.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        couponAdapter = new CouponAdapter(this);
        // Same id as rcv_order, so this lookup is a cache hit that returns the same RecyclerView.
        RecyclerView recyclerViewOrder = (RecyclerView) findCachedView(R.id.recyclerViewListCoupon);
        if (recyclerViewOrder != null) recyclerViewOrder.setAdapter(couponAdapter);

        String storedCustomerId = "";
        SharedPreferences sharedPreferences = getSharedPreferences("cpfreshmartcustomerid", MODE_PRIVATE);
        // Any failure while reading the preference leaves customerId empty rather than stopping
        // onCreate.
        try
        {
            String value = sharedPreferences.getString("customerid", "");
            if (value != null) storedCustomerId = value;
        }
        catch (Exception ignored)
        {
        }
        customerId = storedCustomerId;

        // The placeholder stays up until one of the callbacks calls showContent.
        showPlaceholder();
        new ApiConnection(this, "getCouponMyApi")
                .getOrdersByCustomer(couponView.getView(), this, customerId);

        // The listener is attached after the request has started, so callbacks from the view only
        // arrive from here on.
        couponView.setListener(this);
    }


    @Override
    public void acceptWorker(List<CouponMyResponseModel> items, String path)
    {
        // A null result leaves both the adapter and coupons unchanged, but the placeholder is
        // still hidden below.
        if (items != null)
        {
            coupons = new ArrayList<>();
            // Kept as a separate copy so that search results written to the adapter do not replace
            // the list restored on reset.
            coupons.addAll(PromoSectionsKt.groupMyCoupons(items));

            // The empty text depends on the raw item count, not on the grouped list.
            if (couponAdapter != null) couponAdapter.setItems(coupons);

            ((AppCompatTextView)findCachedView(R.id.tvEmptyMyCoupon)).setVisibility((items.isEmpty() ? View.VISIBLE : View.GONE));
        }
        showContent();
    }

    @Override
    public void acceptXref(CouponSearchResponseModel model)
    {
        // Converts the single search result into a CouponMyResponseModel. Null fields become empty
        // strings, and two string arguments plus the final number are fixed as "" and 0.
        List<CouponMyResponseModel> myCouponResponseModels = new ArrayList<>();
        List<CouponMyResponseModel> couponMyResponseModels = new ArrayList<>();
        if (model != null)
        {

            CouponMyResponseModel couponModel = new CouponMyResponseModel(
                    nullToEmpty(model.background),
                    "",
                    nullToEmpty(model.backgroundMobile),
                    nullToEmpty(model.color),
                    nullToEmpty(model.couponAmount),
                    "",
                    nullToEmpty(model.couponDescription),
                    nullToEmpty(model.couponImage),
                    nullToEmpty(model.couponName),
                    nullToEmpty(model.dateExpires),
                    nullToEmpty(model.datetimeExpires),
                    nullToEmpty(model.expired),
                    nullToEmpty(model.id),
                    nullToEmpty(model.keepCoupon),
                    nullToEmpty(model.shortDescription),
                    nullToEmpty(model.type),
                    nullToEmpty(model.typeEventCoupon),
                    nullToEmpty(model.usageCount),
                    nullToEmpty(model.usageLimit),
                    nullToEmpty(model.used), 0);

            myCouponResponseModels.add(couponModel);

            // Grouping is applied to the one-element list so search results go through the same
            // grouping as the full list.
            couponMyResponseModels.addAll(PromoSectionsKt.groupMyCoupons(myCouponResponseModels));
            if (couponAdapter != null) couponAdapter.setItems(couponMyResponseModels);

        }

        // Empty when model is null, or when grouping drops the single coupon; the list is then
        // hidden and the empty text shown.
        if (couponMyResponseModels.isEmpty())
        {
            findCachedView(R.id.recyclerViewListCoupon).setVisibility(View.GONE);
            findCachedView(R.id.tvDataEmpty).setVisibility(View.VISIBLE);
        }
        else
        {
            findCachedView(R.id.recyclerViewListCoupon).setVisibility(View.VISIBLE);
            findCachedView(R.id.tvDataEmpty).setVisibility(View.GONE);
        }

        showContent();
    }

    /**
     * Errors, warnings and failures only hide the placeholder, so whatever the adapter holds stays
     * visible.
     */
    @Override
    public void reportError(Throwable throwable, String tag)
    {
        showContent();
    }

    @Override
    public void reportWarning(String tag)
    {
        showContent();
    }

    @Override
    public void reportFailure(Throwable throwable)
    {
        showContent();
    }

    @Override
    public void logInfo(String message, String tag)
    {
        // An info message tagged "couponSearchApi", the tag used by the search request, is shown
        // as a search with no results.
        if (tag.equals("couponSearchApi"))
        {
            findCachedView(R.id.recyclerViewListCoupon).setVisibility(View.GONE);
            findCachedView(R.id.tvDataEmpty).setVisibility(View.VISIBLE);
        }

        showContent();
    }

    @Override
    public void onSearchChanged(String searchText)
    {
        // Reads the field itself rather than searchText.
        boolean isValid = String.valueOf(((TextInputEditText) findCachedView(R.id.textInputEditSearchCoupon)).getText()).length() > 0;

        if (isValid)
        {
            // Each change cancels the pending search. Typing three letters within 1500 ms
            // therefore sends one request, 1500 ms after the last letter.
            if (searchTimer != null) searchTimer.cancel();
            searchTimer = new Timer();
            searchTimer.schedule(new TimerTask()
            {
                @Override
                public void run()
                {
                    // TimerTask runs on the timer's own thread, so view work is posted to the UI
                    // thread.
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // Checked again because the field may have been cleared during the
                            // delay.
                            boolean isValid = String.valueOf(((TextInputEditText) findCachedView(R.id.textInputEditSearchCoupon)).getText()).length() > 0;

                            if (isValid)
                            {
                                // Calling showContent then showPlaceholder stops any running
                                // shimmer and starts it again.
                                showContent();
                                showPlaceholder();

                                // Clears earlier results so they do not show while the new search
                                // loads.
                                if (couponAdapter != null) couponAdapter.setItems(new ArrayList<>());
                                new ApiConnection(MyCouponActivity.this, "couponSearchApi")
                                        .searchCoupons(couponView.getView(), MyCouponActivity.this,
                                                customerId, TextInputUtils.readText((TextInputEditText) findCachedView(R.id.textInputEditSearchCoupon), "textInputEditSearchCoupon"), null);
                            }
                            else
                            {
                                // The field was cleared during the delay, so the full list is
                                // restored as in the outer else branch.
                                showContent();

                                View findViewById = findCachedView(R.id.recyclerViewListCoupon);
                                if (findViewById != null)
                                {
                                    findViewById.setVisibility(View.VISIBLE);
                                }

                                TextView textView = (TextView) findCachedView(R.id.tvDataEmpty);
                                if (textView != null)
                                {
                                    textView.setVisibility(View.GONE);
                                }

                                if (couponAdapter != null && coupons != null) couponAdapter.setItems(coupons);
                            }
                        }
                    });
                }
            }, searchDelayMillis);
        }
        else
        {
            // An empty field restores the full list at once. A timer already scheduled is not
            // cancelled here, but when it runs it finds the field empty and takes the same restore
            // path.
            showContent();

            View findViewById = findCachedView(R.id.recyclerViewListCoupon);
            if (findViewById != null)
            {
                findViewById.setVisibility(View.VISIBLE);
            }

            TextView textView = (TextView) findCachedView(R.id.tvDataEmpty);
            if (textView != null)
            {
                textView.setVisibility(View.GONE);
            }

            if (couponAdapter != null && coupons != null) couponAdapter.setItems(coupons);
        }
    }


    @Override
    public void onBack()
    {
        onBackPressed();
    }

    @Override
    public void onCouponCollected()
    {
        String screen = "coupon";
        // Restarts MainActivity in a new task that clears the existing one, passing the screen
        // name and three false flags under the keys as spelled.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("AGRUMENT", screen);
        intent.putExtra("AGRUMENT2", false);
        intent.putExtra("AGRUMENT3", false);
        intent.putExtra("AGRUMENT4", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }



    @Override
    public void onCouponChanged(int position, CouponMyResponseModel couponMyResponseModel)
    {
        // No dialog is shown when the activity is finishing or destroyed.
        boolean closing = !this.isFinishing() && !this.isDestroyed() ? false : true;
        if (closing) return;

        // Splits the expiry datetime on spaces and keeps the first piece; for "X Y" it yields "X".
        String validUntil = (String) StringSplitter.split(couponMyResponseModel.datetimeExpires, new String[]{" "}, false, 0, 6).get(0);
        MoreInformationDialog moreInformationDialog = MoreInformationDialog.newInstance(couponMyResponseModel.shortDescription, validUntil, couponMyResponseModel.couponDescription, "couponInfo");
        // The dialog is tagged with this activity's simple class name.
        moreInformationDialog.show(this.getSupportFragmentManager(), ClassNameHelper.classOf(MyCouponActivity.class).getSimpleName());
    }


    /**
     * Callers must pass ids from this activity's layout. A cast at a call site fails if the view
     * has another type, and a null result throws where callers use it without a check.
     */
    public View findCachedView(int resourceId)
    {
        if (viewCache == null) viewCache = new HashMap();

        View view = (View) viewCache.get(resourceId);

        if (view == null)
        {
            view = findViewById(resourceId);
            viewCache.put(resourceId, view);
        }

        return view;
    }



    public final void showContent()
    {
        // Each view is null-checked, so this is safe to call on layouts that lack any of them, and
        // safe to repeat.
        if (findCachedView(R.id.placeHolderPage) != null)
        {
            (findCachedView(R.id.placeHolderPage)).setVisibility(View.GONE);
        }

        if (findCachedView(R.id.containerCoupon) != null)
        {
            (findCachedView(R.id.containerCoupon)).setVisibility(View.VISIBLE);
        }

        if (findCachedView(R.id.shimmerFrameLayout) != null)
        {
            // The shimmer is stopped only when running, so repeated calls from several callbacks
            // do nothing extra.
            if (((ShimmerFrameLayout) findCachedView(R.id.shimmerFrameLayout)).isShimmerStarted())
                ((ShimmerFrameLayout) findCachedView(R.id.shimmerFrameLayout)).stopShimmer();
        }
    }

    /**
     * The reverse of showContent: placeholder shown, container hidden, shimmer started only if
     * stopped.
     */
    public final void showPlaceholder()
    {
        if (findCachedView(R.id.placeHolderPage) != null)
        {
            (findCachedView(R.id.placeHolderPage)).setVisibility(View.VISIBLE);
        }

        if (findCachedView(R.id.containerCoupon) != null)
        {
            (findCachedView(R.id.containerCoupon)).setVisibility(View.GONE);
        }

        if (findCachedView(R.id.shimmerFrameLayout) != null)
        {
            if (!((ShimmerFrameLayout) findCachedView(R.id.shimmerFrameLayout)).isShimmerStarted())
                ((ShimmerFrameLayout) findCachedView(R.id.shimmerFrameLayout)).startShimmer();
        }
    }

    @Override
    public void onDestroy()
    {
        // Cancels a pending debounced search so it does not run against this activity after
        // destruction.
        if (searchTimer != null) searchTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Nothing beyond the default state is saved. A recreated activity rebuilds customerId and the
     * list through onCreate's request.
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

}
