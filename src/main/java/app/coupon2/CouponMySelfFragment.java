/*
 * Lists the current user's coupons in a fragment whose view comes from a MyCouponsScreen built in
 * onCreate. When a session arrives through acceptSession, its user id becomes selectedTag and
 * loadCoupons asks ApiConnection for coupons. acceptWorker receives them, regroups them with
 * PromoSectionsKt.groupMyCoupons, stores them in coupons and hands them to the adapter. Every
 * report callback ends the loading state. A tokenAuthenApi message or a note opens a confirm
 * dialog, and its positive button starts LoginActivity. Views are looked up through a per-fragment
 * cache, which onDestroyView empties.
 */
package app.coupon2;

import kotlin.jvm.internal.Reflection;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiConnection;
import app.callback.SessionSink;
import app.callback.WorkerSink;
import app.coupon3.ConfirmDialog;
import app.coupon3.MoreInformationDialog;
import app.model3.CouponMyResponseModel;
import app.model3.TokenModel;
import app.promo.PromoSectionsKt;
import app.ui.coupons.CouponsScreen;
import app.ui.coupons.MyCouponsScreen;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.login.LoginActivity;
import com.facebook.shimmer.ShimmerFrameLayout;


import u.d_2;

import wh.o_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the screen listener, result sink, session sink and confirm-dialog listener, so the
 * adapter, the screen and the API call can each be handed this fragment as their callback target.
 */
public final class CouponMySelfFragment extends Fragment implements
    CouponsScreen.CouponsListener, WorkerSink, SessionSink, ConfirmDialog.ConfirmDialogListener {
  /**
   * Created in onCreate, so it exists before onCreateView runs; every method that reads it throws
   * if it is still null.
   */
  public CouponsScreen couponView;

  /**
   * User id taken from the session in acceptSession and sent with the coupon request; empty until
   * a session arrives.
   */
  public String selectedTag = "";

  public CouponAdapter adapter;

  /**
   * Latest grouped result from acceptWorker; null until the first result arrives, which
   * showCachedCoupons checks before reusing it.
   */
  public List<CouponMyResponseModel> coupons;

  public View rootView;

  /**
   * Maps view ids to views found under getView(); filled lazily by _$_findCachedViewById and
   * cleared in onDestroyView, so a new view hierarchy is searched afresh.
   */
  public HashMap viewCache;

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    d_2.k(inflater, "inflater");
    CouponsScreen couponView = this.couponView;
    if (couponView == null) {
      d_2.p("couponMySelfView");
      throw (RuntimeException)null;
    } else {
      // Returns the screen's root view and also keeps it in rootView.
      return this.rootView = couponView.getRootView();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    d_2.k(outState, "outState");
    super.onSaveInstanceState(outState);
    // Empties the bundle after the superclass has written to it, so nothing from this save reaches
    // a later restore.
    outState.clear();
  }

  @Override
  public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LayoutInflater layoutInflater = this.getLayoutInflater();
    d_2.c(layoutInflater, "layoutInflater");
    // The screen is built here, before any view exists, with the fragment's inflater; onCreateView
    // then only returns its root.
    this.couponView = (CouponsScreen)(new MyCouponsScreen(layoutInflater));
  }

  @Override
  public void onDestroy() {
    // Hides the placeholder and stops the shimmer before teardown.
    this.setLoadingState(false);
    super.onDestroy();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    d_2.k(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // The cache lookup works here because getView() already returns the view created in
    // onCreateView.
    RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.recyclerViewListCoupon);
    if (recyclerView != null) {
      recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
    }

    // The adapter receives this fragment as its callback target.
    this.adapter = new CouponAdapter(this);
    recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.recyclerViewListCoupon);
    if (recyclerView != null) {
      recyclerView.setAdapter(this.adapter);
    }

    CouponsScreen screen = this.couponView;
    if (screen == null) {
      d_2.p("couponMySelfView");
      throw (RuntimeException)null;
    } else {
      screen.setActionListener(this);
    }
  }

  /**
   * Needs couponView to be set. Uses its root view's context to build the connection, then passes
   * the root view, this fragment as result sink and selectedTag to getCouponMyApi.
   */
  public final void loadCoupons() {
    CouponsScreen screen = this.couponView;
    if (screen == null) {
      d_2.p("couponMySelfView");
      throw (RuntimeException)null;
    }

    Context context = screen.getRootView().getContext();
    d_2.c(context, "couponMySelfView.getRootView().context");
    ApiConnection connection = new ApiConnection(context, "getCouponMyApi");
    CouponsScreen screen1 = this.couponView;
    if (screen1 == null) {
      d_2.p("couponMySelfView");
      throw (RuntimeException)null;
    }

    connection.getCouponMyApi(screen1.getRootView(), this, this.selectedTag);
  }

  @Override
  public void acceptWorker(List<CouponMyResponseModel> coupon, String tag) {
    d_2.k(tag, "tag");
    List newCoupons = this.coupons = new ArrayList<>();
    if (coupon == null) {
      d_2.o();
      throw (RuntimeException)null;
    }

    newCoupons.addAll(PromoSectionsKt.groupMyCoupons(coupon));
    CouponAdapter adapter = this.adapter;
    if (adapter != null) {
      List<CouponMyResponseModel> coupons = this.coupons;
      if (coupons == null) {
        d_2.o();
        throw (RuntimeException)null;
      }
      adapter.updateCoupons(coupons);
    }

    // Hides the placeholder, stops the shimmer and shows the list.
    this.setLoadingState(false);
  }

  @Override
  public void acceptSession(TokenModel user, String tag) {
    d_2.k(tag, "tag");
    this.selectedTag = user.userId;
    this.loadCoupons();
  }

  @Override
  public void logInfo(String message, String tag) {
    d_2.k(message, "message");
    d_2.k(tag, "tag");
    this.setLoadingState(false);
    // The hash test is a quick pre-check. Only the exact tag tokenAuthenApi leads to the login
    // prompt; any other message only ends loading.
    if (tag.hashCode() == 2133803536 && tag.equals("tokenAuthenApi")) {
      this.showLoginPrompt();
    }

  }

  @Override
  public void reportFailure(Throwable error) {
    this.setLoadingState(false);
  }

  @Override
  public void reportNote(String tag) {
    d_2.k(tag, "tag");
    this.setLoadingState(false);
    this.showLoginPrompt();
  }

  @Override
  public void reportWarning(String tag) {
    d_2.k(tag, "tag");
    this.setLoadingState(false);
  }

  @Override
  public void onCouponClick(int position, CouponMyResponseModel item) {
    d_2.k(item, "item");
    CouponsScreen screen = this.couponView;
    if (screen == null) {
      d_2.p("couponMySelfView");
      throw (RuntimeException)null;
    }

    Context context = screen.getRootView().getContext();
    d_2.c(context, "couponMySelfView.getRootView().context");
    d_2.k(context, "context");
    boolean unavailable;
    if (context instanceof Activity) {
      Activity activity = (Activity)context;
      unavailable = activity.isFinishing() || activity.isDestroyed();
    } else {
      unavailable = false;
    }

    if (!unavailable) {
      String title = item.shortDescription;
      // Keeps only the first entry that o_2.P returns for the expiry value and the single-space
      // delimiter array.
      String expires = (String)o_2.P(item.datetimeExpires, new String[]{" "}, false, 0, 6).get(0);
      String termAndCon = item.couponDescription;
      d_2.k(title, "title");
      d_2.k(expires, "exp");
      d_2.k(termAndCon, "termAndCon");
      d_2.k("couponInfo", "tagId");
      MoreInformationDialog dialog = new MoreInformationDialog();
      // Passes the three texts under the keys title, exp and termAndCon.
      Bundle arguments = new Bundle();
      arguments.putString("title", title);
      arguments.putString("exp", expires);
      arguments.putString("termAndCon", termAndCon);
      dialog.setArguments(arguments);
      // Shown on the child fragment manager and tagged with the fragment's simple class name.
      dialog.show(this.getChildFragmentManager(), Reflection.getOrCreateKotlinClass(CouponMySelfFragment.class).getSimpleName());
    }
  }

  /**
   * Shows the list, hides the empty-state text and resends the stored coupons. The adapter is left
   * untouched when no result has arrived yet or no adapter exists.
   */
  public final void showCachedCoupons() {
    RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.recyclerViewListCoupon);
    if (recyclerView != null) {
      recyclerView.setVisibility(0);
    }

    AppCompatTextView emptyText = (AppCompatTextView)this._$_findCachedViewById(R.id.tvDataEmpty);
    if (emptyText != null) {
      emptyText.setVisibility(8);
    }

    List<CouponMyResponseModel> coupons = this.coupons;
    if (coupons != null) {
      CouponAdapter adapter = this.adapter;
      if (adapter != null) {
        adapter.updateCoupons(coupons);
      }
    }

  }

  /**
   * A non-empty list is grouped and shown. An empty list hides the RecyclerView and shows the
   * empty text. Unlike acceptWorker, this does not store the list in coupons. In setVisibility, 0
   * is View.VISIBLE and 8 is View.GONE.
   */
  public final void showCoupons(List<CouponMyResponseModel> list) {
    if (!list.isEmpty()) {
      CouponAdapter adapter = this.adapter;
      if (adapter != null) {
        adapter.updateCoupons(PromoSectionsKt.groupMyCoupons(list));
      }

      RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.recyclerViewListCoupon);
      if (recyclerView != null) {
        recyclerView.setVisibility(0);
      }

      AppCompatTextView emptyText = (AppCompatTextView)this._$_findCachedViewById(R.id.tvDataEmpty);
      if (emptyText != null) {
        emptyText.setVisibility(8);
      }

      this.setLoadingState(false);
    } else {
      RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.recyclerViewListCoupon);
      if (recyclerView != null) {
        recyclerView.setVisibility(8);
      }

      AppCompatTextView emptyText = (AppCompatTextView)this._$_findCachedViewById(R.id.tvDataEmpty);
      if (emptyText != null) {
        emptyText.setVisibility(0);
      }

      // Passing true keeps the list hidden while the placeholder and shimmer are cleared.
      this.setLoadingState(true);
    }
  }

  /**
   * Shows a confirm dialog with an empty title and the tag routeLogin; onPositiveClick matches
   * that tag to open the login screen. Skipped when the context Activity is finishing or
   * destroyed.
   */
  public final void showLoginPrompt() {
    CouponsScreen screen = this.couponView;
    if (screen == null) {
      d_2.p("couponMySelfView");
      throw (RuntimeException)null;
    }

    Context context = screen.getRootView().getContext();
    d_2.c(context, "couponMySelfView.getRootView().context");
    d_2.k(context, "context");
    boolean unavailable;
    if (context instanceof Activity) {
      Activity activity = (Activity)context;
      unavailable = activity.isFinishing() || activity.isDestroyed();
    } else {
      unavailable = false;
    }

    if (!unavailable) {
      String message = this.getResources().getString(R.string.text_want_login);
      d_2.c(message, "resources.getString(R.string.text_want_login)");
      String textNegative = this.getResources().getString(R.string.btn_cancel);
      d_2.c(textNegative, "resources.getString(R.string.btn_cancel)");
      String textPositive = this.getResources().getString(R.string.btn_login);
      d_2.c(textPositive, "resources.getString(R.string.btn_login)");
      d_2.k("", "title");
      d_2.k(message, "message");
      d_2.k(textNegative, "textBtnNegative");
      d_2.k(textPositive, "textBtnPositive");
      d_2.k("routeLogin", "tagId");
      ConfirmDialog dialog = new ConfirmDialog();
      Bundle arguments = new Bundle();
      arguments.putString("title", "");
      arguments.putString("message", message);
      arguments.putString("textBtnNegative", textNegative);
      arguments.putString("textBtnPositive", textPositive);
      arguments.putString("tag", "routeLogin");
      dialog.setArguments(arguments);
      FragmentManager childFragmentManager = this.getChildFragmentManager();
      d_2.c(childFragmentManager, "this@CouponMySelfFragment.childFragmentManager");
      // Tagged with the fully qualified class name, unlike the details dialog, which uses the
      // simple name.
      dialog.show(childFragmentManager, CouponMySelfFragment.class.getName());
    }
  }

  /**
   * Shows the placeholder and hides the list. The shimmer is started only if it is not already
   * running, so a repeated call does not restart it.
   */
  public final void showLoadingShimmer() {
    ConstraintLayout placeHolder = (ConstraintLayout)this._$_findCachedViewById(R.id.placeHolderPage);
    if (placeHolder != null) {
      placeHolder.setVisibility(0);
    }

    RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.recyclerViewListCoupon);
    if (recyclerView != null) {
      recyclerView.setVisibility(8);
    }

    ShimmerFrameLayout shimmer = (ShimmerFrameLayout)this._$_findCachedViewById(R.id.shimmerFrameLayout);
    if (shimmer != null && !shimmer.isShimmerStarted()) {
      shimmer.startShimmer();
    }

  }

  /**
   * Always hides the placeholder and stops a running shimmer; the flag only decides whether the
   * list is hidden (true) or shown (false). Results, errors, pause and destroy all end here.
   */
  public final void setLoadingState(boolean empty) {
    ConstraintLayout placeHolder = (ConstraintLayout)this._$_findCachedViewById(R.id.placeHolderPage);
    if (placeHolder != null) {
      placeHolder.setVisibility(8);
    }

    RecyclerView recyclerView;
    if (empty) {
      recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.recyclerViewListCoupon);
      if (recyclerView != null) {
        recyclerView.setVisibility(8);
      }
    } else {
      recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.recyclerViewListCoupon);
      if (recyclerView != null) {
        recyclerView.setVisibility(0);
      }
    }

    ShimmerFrameLayout shimmer = (ShimmerFrameLayout)this._$_findCachedViewById(R.id.shimmerFrameLayout);
    if (shimmer != null) {
      if (shimmer.isShimmerStarted()) {
        shimmer.stopShimmer();
      }

    }
  }

  @Override
  public void onPause() {
    // Leaves no shimmer or placeholder running while the fragment is paused.
    this.setLoadingState(false);
    super.onPause();
  }

  @Override
  public void onPositiveClick(String tag) {
    d_2.k(tag, "tag");
    switch(tag.hashCode()) {
      case 895046304:
        if (tag.equals("routeLogin")) {
          LoginActivity.Companion companion = LoginActivity.Companion;
          CouponsScreen screen = this.couponView;
          if (screen == null) {
            d_2.p("couponMySelfView");
            throw (RuntimeException)null;
          }

          Context context = screen.getRootView().getContext();
          d_2.c(context, "couponMySelfView.getRootView().context");
          String route = Reflection.getOrCreateKotlinClass(CouponMySelfFragment.class).getSimpleName();
          if (route == null) {
            d_2.o();
            throw (RuntimeException)null;
          }

          this.startActivity(companion.createIntent(context, route, "", ""));
        }
        break;
    }

  }

  @Override
  public void onNegativeClick(String tag) {
    // Cancelling the dialog needs no action.
    d_2.k(tag, "tag");
  }

  /**
   * Returns null while the fragment has no view. A missing id is stored as null, and a null entry
   * reads the same as no entry, so the next call searches the view again.
   */
  public View _$_findCachedViewById(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(id);
    if (view == null) {
      View root = this.getView();
      if (root == null) {
        return null;
      }

      view = root.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

}
