/*
 * Shows a delivery address form for an Order passed in under the "AGRUMENT" extra and forwards
 * that order to DeliveryMethodDeliveryReviewActivity. onCreate builds the DeliveryPresenter view,
 * fills six text fields from order.location and then registers this activity as the view's
 * listener. The view then calls onNext or onBack. onNext checks the house number and
 * village/soi/building/road fields and writes them back into the same Order held in deliveryMethod
 * before starting the review screen with request code 888. A RESULT_OK reply from that screen is
 * passed on to this activity's caller under "AGRUMENT3", while back always ends with
 * RESULT_CANCELED.
 */
package com.priravio.cpfreshmart.controller.deliverymethod.delivery.information;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import app.model.AddressDetail;
import app.delivery.DeliveryPresenter;
import app.delivery.DeliveryView;
import dialog.ConfirmDialog;
import app.locale2.LocaleActivity;
import app.model2.Order;
import app.ui.util.FragmentLauncher;
import app.ui.util.TextInputUtils;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.deliverymethod.delivery.review.DeliveryMethodDeliveryReviewActivity;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

import u.d_2;

public final class DeliveryMethodDeliveryInformationActivity
  extends LocaleActivity
  implements DeliveryView.DeliveryListener
{
  /**
   * Set once in onCreate, and it must be set before the listener is registered as the last step
   * there.
   */
  public DeliveryView presenter;
  /**
   * Order read from the launching intent, or null if the extra is missing, in which case onNext
   * still validates but launches nothing.
   */
  public Order deliveryMethod;
  /**
   * Map from view id to the View found for it, created on first use and read only by
   * _$_findCachedViewById.
   */
  public HashMap _$_findViewCache;
  
  /**
   * Shows a ConfirmDialog with the "warning" style only while the activity is neither finishing
   * nor destroyed, so no dialog fragment is added to an activity that is going away; otherwise the
   * call does nothing.
   */
  public final void showErrorDialog(String title, String message, String cancelText, String confirmText)
  {
    int closing;
    if ((!isFinishing()) && (!isDestroyed())) {
      closing = 0;
    } else {
      closing = 1;
    }
    if (closing == 0)
    {
      ConfirmDialog confirmDialog = ConfirmDialog.newInstance(title, message, cancelText, confirmText, "warning");
      FragmentManager supportFragmentManager = getSupportFragmentManager();
      FragmentLauncher.replaceFragment(supportFragmentManager, "this@DeliveryMethodDeliv\u2026ty.supportFragmentManager", DeliveryMethodDeliveryInformationActivity.class, confirmDialog, supportFragmentManager);
    }
  }
  
  @Override
  public void onNext()
  {
    // Both fields are read on each press rather than cached, so the latest edits are the ones
    // validated and stored.
    String houseNo = TextInputUtils.readText((TextInputEditText)_$_findCachedViewById(R.id.textInputEditTextHouseNo), "textInputEditTextHouseNo");
    String villageSoiBuildingRoad = TextInputUtils.readText((TextInputEditText)_$_findCachedViewById(R.id.textInputEditTextVillageSoiBuildingRoad), "textInputEditTextVillageSoiBuildingRoad");
    int hasHouseNo;
    if (houseNo.length() > 0) {
      hasHouseNo = 1;
    } else {
      hasHouseNo = 0;
    }
    // The form passes only when both required fields are non-empty; the other four fields are
    // filled in onCreate but never read back.
    if ((hasHouseNo != 0) && (villageSoiBuildingRoad.length() > 0))
    {
      Order order = deliveryMethod;
      if (order != null)
      {
        // The location object is changed in place, so the Order sent to the review screen carries
        // the edited values.
        AddressDetail addressDetail = order.location;
        if (addressDetail != null) {
          addressDetail.houseNo = houseNo;
        }
        if (addressDetail != null) {
          addressDetail.address1 = villageSoiBuildingRoad;
        }
      }
      if (order != null)
      {
        Intent intent = new Intent(this, DeliveryMethodDeliveryReviewActivity.class);
        intent.putExtra("AGRUMENT", order);
        // onActivityResult matches request code 888 to recognise the review screen's reply.
        startActivityForResult(intent, 888);
      }
    }
    else
    {
      String message;
      String checkMessage;
      // The house number is checked first, so with both fields empty only its message shows; e.g.
      // houseNo "" and road "" picks hint_edit_edit_data_feature_name_empty.
      if (houseNo.length() == 0)
      {
        message = getString(R.string.hint_edit_edit_data_feature_name_empty);
        checkMessage = "getString(R.string.hint_\u2026_data_feature_name_empty)";
      }
      else
      {
        if (villageSoiBuildingRoad.length() != 0) {
          return;
        }
        message = getString(R.string.hint_edit_edit_data_thoroughfare_empty);
        checkMessage = "getString(R.string.hint_\u2026_data_thoroughfare_empty)";
      }
      d_2.c(message, checkMessage);
      String okText = getString(R.string.btn_ok);
      d_2.c(okText, "getString(R.string.btn_ok)");
      showErrorDialog("", message, "", okText);
    }
  }
  
  /**
   * On a cache miss it calls findViewById and stores the result. A null result is stored too, but
   * get returns null for it again, so the next call repeats the search. Example: the first call
   * for R.id.toolbar searches the hierarchy, and later calls return the stored Toolbar.
   */
  public View _$_findCachedViewById(int viewId)
  {
    if (_$_findViewCache == null) {
      _$_findViewCache = new HashMap();
    }
    View view = (View)_$_findViewCache.get(viewId);
    if (view == null)
    {
      view = findViewById(viewId);
      _$_findViewCache.put(viewId, view);
    }
    return view;
  }
  
  @Override
  public void onBack()
  {
    // Routes the view's back action through onBackPressed so it reports RESULT_CANCELED just like
    // the system back key.
    onBackPressed();
  }
  
  @Override
  public void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    LayoutInflater layoutInflater = getLayoutInflater();
    d_2.c(layoutInflater, "layoutInflater");
    DeliveryPresenter deliveryPresenter = new DeliveryPresenter(layoutInflater);
    presenter = deliveryPresenter;
    // The content view comes from the presenter, and every _$_findCachedViewById lookup below
    // depends on it being set first.
    setContentView(deliveryPresenter.getView());
    Window window = getWindow();
    d_2.c(window, "window");
    View decorView = window.getDecorView();
    d_2.c(decorView, "window.decorView");
    // 1024 is View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, which lets the layout extend under the status
    // bar.
    decorView.setSystemUiVisibility(1024);
    // The toolbar becomes the action bar with home, up and title all hidden; each call is guarded
    // because getSupportActionBar may return null.
    setSupportActionBar((Toolbar)_$_findCachedViewById(R.id.toolbar));
    androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setDisplayHomeAsUpEnabled(false);
    }
    supportActionBar = getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setDisplayShowHomeEnabled(false);
    }
    supportActionBar = getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setDisplayShowTitleEnabled(false);
    }
    Order order = (Order)getIntent().getParcelableExtra("AGRUMENT");
    deliveryMethod = order;
    if (order != null)
    {
      AddressDetail addressDetail = order.location;
      String postalCode = "";
      String houseNo = "";
      // Each field is read in its own try block, so a null location or a failed read leaves that
      // field at its "" default while the rest still load. For example, a null location fills all
      // six inputs with empty text.
      try
      {
        if (addressDetail == null) {
          d_2.o();
          throw null;
        }
        houseNo = addressDetail.houseNo;
      }
      catch (Exception ignored) {}
      String villageSoiBuildingRoad = "";
      try
      {
        if (addressDetail == null) {
          d_2.o();
          throw null;
        }
        villageSoiBuildingRoad = addressDetail.address1;
      }
      catch (Exception ignored) {}
      String subDistrict = "";
      try
      {
        if (addressDetail == null) {
          d_2.o();
          throw null;
        }
        subDistrict = addressDetail.address2;
      }
      catch (Exception ignored) {}
      String district = "";
      try
      {
        if (addressDetail == null) {
          d_2.o();
          throw null;
        }
        district = addressDetail.city;
      }
      catch (Exception ignored) {}
      String province = "";
      try
      {
        if (addressDetail == null) {
          d_2.o();
          throw null;
        }
        province = addressDetail.state;
      }
      catch (Exception ignored) {}
      if (addressDetail == null)
      {
        try
        {
          d_2.o();
          throw null;
        }
        catch (Exception ignored) {}
      }
      try
      {
        if (addressDetail == null) {
          d_2.o();
          throw null;
        }
        postalCode = addressDetail.postcode;
      }
      catch (Exception ignored) {}
      ((TextInputEditText)_$_findCachedViewById(R.id.textInputEditTextHouseNo)).setText(houseNo);
      ((TextInputEditText)_$_findCachedViewById(R.id.textInputEditTextVillageSoiBuildingRoad)).setText(villageSoiBuildingRoad);
      ((TextInputEditText)_$_findCachedViewById(R.id.textInputEditTextSubDistrict)).setText(subDistrict);
      ((TextInputEditText)_$_findCachedViewById(R.id.textInputEditTextDistrict)).setText(district);
      ((TextInputEditText)_$_findCachedViewById(R.id.textInputEditTextProvince)).setText(province);
      ((TextInputEditText)_$_findCachedViewById(R.id.textInputEditTextPostalCode)).setText(postalCode);
    }
    DeliveryView deliveryView = presenter;
    if (deliveryView == null) {
      d_2.p("deliveryMethodDeliveryInformationView");
      throw null;
    }
    // Registered only after the fields have been filled from the order.
    deliveryView.setListener(this);
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // -1 is Activity.RESULT_OK; any other result, or a different request code, leaves this screen
    // open.
    if ((requestCode == 888) && (resultCode == -1))
    {
      Order result;
      if (data != null) {
        // A null data intent still produces a RESULT_OK reply, carrying a null "AGRUMENT3" extra.
        result = (Order)data.getParcelableExtra("AGRUMENT3");
      } else {
        result = null;
      }
      Intent resultIntent = new Intent();
      resultIntent.putExtra("AGRUMENT3", result);
      setResult(-1, resultIntent);
      finish();
    }
  }
  
  @Override
  public void onBackPressed()
  {
    // 0 is Activity.RESULT_CANCELED, sent with an empty Intent rather than no intent.
    setResult(0, new Intent());
    finish();
  }
  
  @Override
  public void onRestoreInstanceState(Bundle bundle)
  {
    super.onRestoreInstanceState(bundle);
  }
  
  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    d_2.k(outState, "outState");
    super.onSaveInstanceState(outState);
  }
}
