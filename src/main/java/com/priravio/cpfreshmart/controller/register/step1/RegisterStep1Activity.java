/*
 * Runs the first registration screen: it fills the prefix, day, month and year pick lists, and
 * prefills the photo, names and birth date from a RegisterData passed in the intent. Picker
 * choices come back through onItemSelected, which keeps each index, its text and the day list in
 * step with the chosen month and, for February, the chosen year. On submit, validateInput turns
 * the form into a title, a gender and a day/month/year birth date written into that RegisterData,
 * then shows an age warning or calls callRegisterApi. While the request runs, the Next button is
 * disabled and registerPending is set until a result callback or a network failure calls
 * resetNextButton.
 */
package com.priravio.cpfreshmart.controller.register.step1;

import kotlin.jvm.internal.Reflection;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import app.api.ApiConnection;
import app.api.ApiServiceFactory;
import app.api.LogErrorHandler;
import app.api.ResultObservableFactory;
import app.api.TokenSaveHandler;
import app.api.ViewMessageUtils;
import app.callback.EventTimerSink;
import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.register.RegisterThankYouActivity;
import com.github.razir.progressbutton.e_2;
import com.google.android.material.textfield.TextInputEditText;
import data.RegisterData;
import dialog.ConfirmDialog;
import app.coupon3.ListSpinnerDialog;
import app.coupon3.ProgressDialog;
import io.reactivex.Single;
import app.locale2.LocaleActivity;
import registerview.RegisterStep1View;
import registerview.RegisterStep1ViewImpl;
import app.checkout.model.RegisterRequestModel;
import app.model3.RegisterResponseModel;
import textutil.TextReader;
import app.register.textwatcher.FirstNameTextWatcher;
import app.register.textwatcher.LastNameTextWatcher;
import app.ui.util.FragmentLauncher;
import app.ui.util.TextInputUtils;
import app.image.ImageLoader;
import app.image.ProgressStyleWhite;
import app.image.SnackbarHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Serves as the view's listener for button and picker taps, as the list dialogs' listener, and as
 * the EventTimerSink whose acceptTimer receives the register response.
 */
public final class RegisterStep1Activity extends LocaleActivity implements RegisterStep1View.Listener, ListSpinnerDialog.ListSpinnerListener, EventTimerSink {

   /**
    * Created on first use by findCachedView and maps a view id to the view found for it.
    */
   public HashMap viewCache;
   /**
    * Contents of the four pick lists; each index field below is a position in its list and is
    * handed to the dialog as the current selection.
    */
   public List<String> prefixList = new ArrayList<>();
   public List<String> dayList = new ArrayList<>();
   public List<String> monthList = new ArrayList<>();
   public List<String> yearList = new ArrayList<>();
   /**
    * Set from the "AGRUMENT" extra; stays null if the extra is absent or cannot be read, and then
    * the request is built from empty strings.
    */
   public RegisterData userInfo;
   public int prefixIndex;
   public int dayIndex;
   public int monthIndex;
   public int yearIndex;
   /**
    * Chosen values as text, where an empty string means nothing is chosen and validateInput
    * reports it. month holds a month name after picking, but a two-digit number once validateInput
    * has run.
    */
   public String prefix = "";
   public String day = "";
   public String month = "";
   public String year = "";
   /**
    * Holds the email from the intent data; validateInput writes it back as the email.
    */
   public String memberCode = "";
   /**
    * These receive the intent data's facebookId and lineId, not the typed names, and are read only
    * by the age check in validateInput.
    */
   public String firstName = "";
   public String lastName = "";
   /**
    * Read from the "AGRUMENT2" extra and sent with the register call.
    */
   public String token = "";
   /**
    * Length of February in the current year, or in the year picked last; refreshDayList uses it
    * only while monthIndex is 1.
    */
   public int maxDayOfMonth;
   public ProgressDialog progressDialog;
   public RegisterStep1View registerView;
   /**
    * True from the moment callRegisterApi disables the button until resetNextButton runs; onPause
    * checks it so that it leaves a running request's button alone.
    */
   private boolean registerPending;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // The whole body sits in one try because SimpleDateFormat.parse declares a checked
      // ParseException, which rethrow passes on without a throws clause.
      try {
         super.onCreate(savedInstanceState);
         LayoutInflater layoutInflater = this.getLayoutInflater();
         this.registerView = new RegisterStep1ViewImpl(layoutInflater);
         this.setContentView(this.registerView.getRootView());
         Window window = this.getWindow();
         View decorView = window.getDecorView();
         decorView.setSystemUiVisibility(1024);
         this.setSupportActionBar((Toolbar) this.findCachedView(R.id.toolbar));
         androidx.appcompat.app.ActionBar supportActionBar = this.getSupportActionBar();
         if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(false);
         }

         supportActionBar = this.getSupportActionBar();
         if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(false);
         }

         supportActionBar = this.getSupportActionBar();
         if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
         }

         String loadingText = this.getResources().getString(R.string.text_loading);
         // The dialog tag is the class's simple name, taken through Kotlin reflection.
         String dialogTag = Reflection.getOrCreateKotlinClass(RegisterStep1Activity.class).getSimpleName();
         this.progressDialog = ProgressDialog.newInstance(loadingText, dialogTag);

         // A failed read is swallowed, so userInfo stays null and the screen opens without
         // prefilled data.
         try {
            this.userInfo = (RegisterData) this.getIntent().getParcelableExtra("AGRUMENT");
         } catch (Exception ignored) {
         }

         try {
            String tokenExtra = this.getIntent().getStringExtra("AGRUMENT2");
            if (tokenExtra != null) {
               this.token = tokenExtra;
            }
         } catch (Exception ignored) {
         }

         String[] prefixNames = this.getResources().getStringArray(R.array.prefix_name);
         for (int index = 0; index < prefixNames.length; index++) {
            this.prefixList.add(prefixNames[index]);
         }

         // Calendar field 1 is YEAR, so this is the current year as text.
         String currentYear = String.valueOf(Calendar.getInstance().get(1));
         // number of days in February of the current year
         Date february = new SimpleDateFormat("dd/MM/yyyy").parse("11/02/" + currentYear);
         Calendar calendar = Calendar.getInstance();
         calendar.setTime(february);
         this.maxDayOfMonth = calendar.getActualMaximum(5);

         // Sixty years, newest first: index 0 is the current year and index i is the current year
         // minus i, so a year's index equals its age in years.
         for (int index = 0; index < 60; index++) {
            this.yearList.add(String.valueOf(Calendar.getInstance().get(1) - index));
         }

         String[] monthNames = this.getResources().getStringArray(R.array.month);
         for (int index = 0; index < monthNames.length; index++) {
            this.monthList.add(monthNames[index]);
         }

         // Must run after maxDayOfMonth is set; with monthIndex still 0 it builds 31 days.
         this.refreshDayList();
         TextView conditionView = (AppCompatTextView) this.findCachedView(R.id.tvCondition);
         String conditionText = this.getString(R.string.register_step1_condition);
         SpannableString underlined = new SpannableString(conditionText);
         // The span runs from 0 to the full length, so the whole condition text is underlined.
         underlined.setSpan(new UnderlineSpan(), 0, underlined.length(), 0);
         conditionView.setText(underlined);
         FrameLayout profileContainer = (FrameLayout) this.findCachedView(R.id.containImgProfile);
         profileContainer.setVisibility(View.VISIBLE);

         RegisterData userInfo = this.userInfo;
         if (userInfo != null) {
            ImageLoader.Loader imageLoader = ImageLoader.instance;
            String profilePictureUrl = userInfo.profilePictureUrl;
            AppCompatImageView profileImage = (AppCompatImageView) this.findCachedView(R.id.imgProfile);
            imageLoader.loadProfileImage(this, profilePictureUrl, profileImage);
            ((TextInputEditText) this.findCachedView(R.id.textInputEditTextFirstName)).setText(userInfo.firstName);
            ((TextInputEditText) this.findCachedView(R.id.textInputEditTextLastName)).setText(userInfo.lastName);
            // Saved here so that validateInput can write the same email back into userInfo.
            this.memberCode = userInfo.email;

            // birth date is stored as day/month/year
            List birthDateParts = wh.o_2.P(userInfo.birthDate, new String[]{"/"}, false, 0, 6);
            // The parts are read in the order day, month, year, and each one is applied only if it
            // exists and is not empty.
            if (!birthDateParts.isEmpty()) {
               String dayText = (String) birthDateParts.get(0);
               if (dayText.length() > 0) {
                  // Day text "07" parses to 7 and gives index 6, its position in dayList.
                  this.dayIndex = Integer.parseInt(dayText) - 1;
                  TextView dayView = (AppCompatTextView) this.findCachedView(R.id.tvDay);
                  dayView.setText(dayText);
                  // day is read back from the view, so it holds the same text the view shows.
                  this.day = TextReader.readText((AppCompatTextView) this.findCachedView(R.id.tvDay), "tvDay");
               }

               if (birthDateParts.size() > 1) {
                  String monthText = (String) birthDateParts.get(1);
                  if (monthText.length() > 0) {
                     // For "03" the index becomes 2, and the day list is rebuilt for that month;
                     // the day index set above is not checked against the new length here.
                     this.monthIndex = Integer.parseInt(monthText) - 1;
                     this.refreshDayList();
                     TextView monthView = (AppCompatTextView) this.findCachedView(R.id.tvMonth);
                     String monthName;
                     // Both the padded and the unpadded form map to the same monthList entry, so
                     // "3" and "03" both give index 2; any other text leaves the view empty.
                     switch (monthText) {
                        case "1":
                        case "01":
                           monthName = this.monthList.get(0);
                           break;
                        case "2":
                        case "02":
                           monthName = this.monthList.get(1);
                           break;
                        case "3":
                        case "03":
                           monthName = this.monthList.get(2);
                           break;
                        case "4":
                        case "04":
                           monthName = this.monthList.get(3);
                           break;
                        case "5":
                        case "05":
                           monthName = this.monthList.get(4);
                           break;
                        case "6":
                        case "06":
                           monthName = this.monthList.get(5);
                           break;
                        case "7":
                        case "07":
                           monthName = this.monthList.get(6);
                           break;
                        case "8":
                        case "08":
                           monthName = this.monthList.get(7);
                           break;
                        case "9":
                        case "09":
                           monthName = this.monthList.get(8);
                           break;
                        case "10":
                           monthName = this.monthList.get(9);
                           break;
                        case "11":
                           monthName = this.monthList.get(10);
                           break;
                        case "12":
                           monthName = this.monthList.get(11);
                           break;
                        default:
                           monthName = "";
                           break;
                     }
                     monthView.setText(monthName);
                     this.month = TextReader.readText((AppCompatTextView) this.findCachedView(R.id.tvMonth), "tvMonth");
                  }
               }

               if (birthDateParts.size() > 2) {
                  String yearText = (String) birthDateParts.get(2);
                  if (yearText.length() > 0) {
                     int parsedYear = Integer.parseInt(yearText);
                     // The index is the number of years back from the current year, the same
                     // position the year list uses; a year 25 before the current one gives index
                     // 25.
                     this.yearIndex = Calendar.getInstance().get(1) - parsedYear;
                     TextView yearView = (AppCompatTextView) this.findCachedView(R.id.tvYear);
                     yearView.setText(String.valueOf(parsedYear));
                     this.year = TextReader.readText((AppCompatTextView) this.findCachedView(R.id.tvYear), "tvYear");
                  }
               }
            }

            this.firstName = userInfo.facebookId;
            this.lastName = userInfo.lineId;
         }

         ((TextInputEditText) this.findCachedView(R.id.textInputEditTextFirstName)).addTextChangedListener(new FirstNameTextWatcher(this));
         ((TextInputEditText) this.findCachedView(R.id.textInputEditTextLastName)).addTextChangedListener(new LastNameTextWatcher(this));
         // The listener is set last, so no taps reach this activity before its lists and fields
         // are ready.
         this.registerView.setListener(this);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void onRestoreInstanceState(Bundle savedInstanceState) {
      super.onRestoreInstanceState(savedInstanceState);
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
   }

   @Override
   public void onPause() {
      super.onPause();
      // A pending progress dialog is dismissed and, unless a registration request is still
      // pending, the button is reset so the screen is not left blocked when the user returns.
      ProgressDialog dialog = this.progressDialog;
      // The dialog is dismissed only if it is showing, so calling this more than once does no
      // harm.
      if (dialog != null && dialog.isDialogShowing()) {
         dialog.dismiss(false, false);
      }

      if (!this.registerPending) {
         this.resetNextButton();
      }
   }

   @Override
   public void goBack() {
      this.onBackPressed();
   }

   @Override
   public void showYearPicker() {
      // Each picker checks isFinishing and isDestroyed first, so no dialog fragment is shown on a
      // dying activity; the tag passed here comes back unchanged in onItemSelected.
      if (!this.isFinishing() && !this.isDestroyed()) {
         String title = this.getResources().getString(R.string.text_year);
         // yearIndex is passed as the starting selection, so the dialog opens on the year chosen
         // before.
         ListSpinnerDialog.newInstance(title, false, this.yearList, this.yearIndex, "YEAR").show(this.getSupportFragmentManager(), RegisterStep1Activity.class.getName());
      }
   }

   @Override
   public void onCloseClick(String tag) {
   }

   @Override
   public void onDialogCancelled() {
   }

   @Override
   public void onDialogClosed() {
   }

   @Override
   public void onItemSelected(int position, String choice, String tag) {
      // PREFIX and DAY only store the choice and pick the view, then fall through to the shared
      // setText below. MONTH and YEAR also rebuild the day list, and MONTH returns early after its
      // own update.
      try {
         TextView textView;
         if (Objects.equals(tag, "PREFIX")) {
            this.prefix = choice;
            this.prefixIndex = position;
            textView = (AppCompatTextView) this.findCachedView(R.id.tvPrefix);
            // A missing view ends the call, but the value and index have already been stored.
            if (textView == null) {
               return;
            }
         } else if (Objects.equals(tag, "DAY")) {
            this.day = choice;
            this.dayIndex = position;
            textView = (AppCompatTextView) this.findCachedView(R.id.tvDay);
            if (textView == null) {
               return;
            }
         } else {
            if (Objects.equals(tag, "MONTH")) {
               this.month = choice;
               this.monthIndex = position;
               TextView monthView = (AppCompatTextView) this.findCachedView(R.id.tvMonth);
               if (monthView != null) {
                  monthView.setText(choice);
               }

               // The day list has to be rebuilt before the length check below, because that check
               // compares against the new month's days.
               this.refreshDayList();
               // the selected day no longer exists in the new month
               if (this.dayIndex + 1 > this.dayList.size()) {
                  this.dayIndex = 0;

                  try {
                     this.day = this.dayList.get(0);
                  } catch (Exception ignored) {
                  }

                  try {
                     TextView dayView = (AppCompatTextView) this.findCachedView(R.id.tvDay);
                     if (dayView != null) {
                        dayView.setText(this.dayList.get(this.dayIndex));
                     }
                  } catch (Exception ignored) {
                  }
               }
               return;
            }

            if (!Objects.equals(tag, "YEAR")) {
               return;
            }

            // Parsing and printing back makes the year text a plain integer and throws on text
            // that is not a number.
            String selectedYear = String.valueOf(Integer.parseInt(choice));
            // number of days in February of the selected year
            Date february = new SimpleDateFormat("dd/MM/yyyy").parse("11/02/" + selectedYear);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(february);
            // February's length is worked out for the chosen year even when another month is
            // selected; refreshDayList uses it only once February is chosen.
            this.maxDayOfMonth = calendar.getActualMaximum(5);
            this.refreshDayList();
            // Day 29 in February, changed to a year where February has 28 days: 29 > 28, so the
            // day goes back to "1".
            if (this.dayIndex + 1 > this.dayList.size()) {
               this.dayIndex = 0;
               this.day = this.dayList.get(0);
               TextView dayView = (AppCompatTextView) this.findCachedView(R.id.tvDay);
               if (dayView != null) {
                  dayView.setText(this.day);
               }
            }
            this.year = choice;
            this.yearIndex = position;
            textView = (AppCompatTextView) this.findCachedView(R.id.tvYear);
         }

         // Reached only from the PREFIX, DAY and YEAR branches, each of which has set textView.
         textView.setText(choice);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void onSearchChanged(String text, String tag) {
   }

   @Override
   public void showPrefixPicker() {
      // Opens the title list from prefix_name; the chosen text later decides the title code in
      // validateInput.
      if (!this.isFinishing() && !this.isDestroyed()) {
         String title = this.getResources().getString(R.string.text_name_prefix);
         ListSpinnerDialog.newInstance(title, false, this.prefixList, this.prefixIndex, "PREFIX").show(this.getSupportFragmentManager(), RegisterStep1Activity.class.getName());
      }
   }

   @Override
   public void showDayPicker() {
      if (!this.isFinishing() && !this.isDestroyed()) {
         String title = this.getResources().getString(R.string.text_day);
         // The dialog shows dayList as it stands now, so its length follows the month and year
         // chosen last.
         ListSpinnerDialog.newInstance(title, false, this.dayList, this.dayIndex, "DAY").show(this.getSupportFragmentManager(), RegisterStep1Activity.class.getName());
      }
   }

   @Override
   public void showMonthPicker() {
      if (!this.isFinishing() && !this.isDestroyed()) {
         String title = this.getResources().getString(R.string.text_month);
         ListSpinnerDialog.newInstance(title, false, this.monthList, this.monthIndex, "MONTH").show(this.getSupportFragmentManager(), RegisterStep1Activity.class.getName());
      }
   }

   /**
    * Rebuilds dayList as "1".."n" for the month at monthIndex. monthList must already be filled
    * and monthIndex must be in range (0 is January).
    */
   public final void refreshDayList() {
      // Clearing first means each call gives a fresh list from "1" to the day count, with no
      // leftover entries.
      this.dayList.clear();
      int dayNumber = 0;
      // the day count follows the month's position, in either language; February uses the computed length
      int dayCount = this.monthIndex == 1 ? this.maxDayOfMonth
              : this.monthIndex == 3 || this.monthIndex == 5 || this.monthIndex == 8 || this.monthIndex == 10 ? 30 : 31;

      // For monthIndex 3 the count is 30, so the list runs "1".."30"; for monthIndex 1 with
      // maxDayOfMonth 29 it runs "1".."29".
      while (dayNumber < dayCount) {
         List<String> days = this.dayList;
         ++dayNumber;
         days.add(String.valueOf(dayNumber));
      }
   }

   /**
    * Sends the values validateInput stored in userInfo, not the ones on screen, so validateInput
    * must run first.
    */
   public final void callRegisterApi() {
      RegisterData userInfo = this.userInfo;
      String mobile;
      String email;
      String password;
      String firstName;
      String lastName;
      String title;
      String birthDate;
      String facebookId;
      String lineId;
      String profilePictureUrl;
      String gender;
      if (userInfo != null) {
         mobile = userInfo.mobile;
         email = userInfo.email;
         password = userInfo.password;
         firstName = userInfo.firstName;
         lastName = userInfo.lastName;
         title = userInfo.title;
         birthDate = userInfo.birthDate;
         facebookId = userInfo.facebookId;
         lineId = userInfo.lineId;
         profilePictureUrl = userInfo.profilePictureUrl;
         gender = userInfo.gender;
      } else {
         mobile = "";
         email = "";
         password = "";
         firstName = "";
         lastName = "";
         title = "";
         birthDate = "";
         facebookId = "";
         lineId = "";
         profilePictureUrl = "";
         gender = "";
      }

      // Besides the user fields, the request carries the fixed value "android" and two empty
      // strings.
      RegisterRequestModel request = new RegisterRequestModel(mobile, email, password, firstName, lastName, title, birthDate, facebookId, lineId, profilePictureUrl, "android", "", "", gender);
      Button nextButton = (AppCompatButton) this.findCachedView(R.id.btnNext);
      // The Next button shows a progress style with the checking text and is disabled, so a second
      // tap cannot send the request twice.
      e_2.a(nextButton, new ProgressStyleWhite(R.string.text_checking));
      nextButton.setEnabled(false);
      // Set before the network check; the offline branch clears it again through onNetworkFailed.
      this.registerPending = true;
      ApiConnection apiConnection = new ApiConnection(this, "registerApi");
      View rootView = this.registerView.getRootView();
      String token = this.token;
      // With no network, the request is never built; a warning is shown on the root view and the
      // button is reset.
      if (apiConnection.isNetworkAvailable()) {
         Single<RegisterResponseModel> registerCall = new ApiServiceFactory(
                 apiConnection.context, "https://api.freshshop.example/wp-json/shop/v2/", false, 0
         ).createService().register(token, request);
         Single scheduledCall = ResultObservableFactory.create(registerCall, registerCall, le.a_2.a()).observeOn(ze.a_2.a);
         // This activity is passed to both handlers, for the success path and the error path.
         TokenSaveHandler successHandler = new TokenSaveHandler(apiConnection, this);
         ye.a_2.a(scheduledCall, new LogErrorHandler(apiConnection, rootView, this), successHandler);
      } else {
         SnackbarHelper.Companion snackbarHelper = SnackbarHelper.companion;
         ViewMessageUtils.showStringInView(apiConnection.context, R.string.warning_text_network_connecting_failed,
                 "context.resources.getStr\u2026etwork_connecting_failed)", snackbarHelper, rootView);
         apiConnection.context.getResources().getString(R.string.warning_text_network_connecting_failed);
         this.onNetworkFailed(apiConnection.tag);
      }
   }

   @Override
   public void acceptTimer(RegisterResponseModel model) {
      // The button is reset before the next screen starts, which also clears registerPending.
      this.resetNextButton();
      Intent intent = new Intent(this, RegisterThankYouActivity.class);
      // Both extras are sent as empty strings under the same keys this screen reads.
      intent.putExtra("AGRUMENT", "");
      intent.putExtra("AGRUMENT2", "");
      // NEW_TASK and CLEAR_TASK together
      // clear the task, so Back cannot return to the registration screens.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
      this.startActivity(intent);
   }

   @Override
   public void validateInput() {
      String firstNameText = TextInputUtils.readText((TextInputEditText) this.findCachedView(R.id.textInputEditTextFirstName), "textInputEditTextFirstName");
      String lastNameText = TextInputUtils.readText((TextInputEditText) this.findCachedView(R.id.textInputEditTextLastName), "textInputEditTextLastName");
      CheckBox maleBox = (AppCompatCheckBox) this.findCachedView(R.id.checkBoxGenderMale);
      // title stays empty unless the chosen prefix matches one of the first three prefix_name
      // entries.
      String title = "";
      String gender;
      // Male is checked first, so if both boxes are checked the gender is "male".
      if (maleBox.isChecked()) {
         gender = "male";
      } else {
         CheckBox femaleBox = (AppCompatCheckBox) this.findCachedView(R.id.checkBoxGenderFeMale);
         if (femaleBox.isChecked()) {
            gender = "female";
         } else {
            gender = "";
         }
      }

      // The checks are nested: once the day view still shows its placeholder, only day is cleared
      // and the month and year views are not looked at here.
      AppCompatTextView dayView = (AppCompatTextView) this.findCachedView(R.id.tvDay);
      if (Objects.equals(dayView.getText(), this.getString(R.string.text_day))) {
         this.day = "";
      } else {
         AppCompatTextView monthView = (AppCompatTextView) this.findCachedView(R.id.tvMonth);
         if (Objects.equals(monthView.getText(), this.getString(R.string.text_month))) {
            this.month = "";
         } else {
            AppCompatTextView yearView = (AppCompatTextView) this.findCachedView(R.id.tvYear);
            if (Objects.equals(yearView.getText(), this.getString(R.string.text_year))) {
               this.year = "";
            } else {
               // Day "5" becomes "05", so the birth date always has a two-digit day.
               if (this.day.length() == 1) {
                  this.day = (new StringBuilder()).append('0').append(this.day).toString();
               }

               // convert the month's position in monthList to its two-digit number
               String monthNumber;
               // Position 2 gives "03"; a position outside 0..11 gives "0".
               switch (this.monthIndex) {
                  case 11:
                     monthNumber = "12";
                     break;
                  case 10:
                     monthNumber = "11";
                     break;
                  case 6:
                     monthNumber = "07";
                     break;
                  case 4:
                     monthNumber = "05";
                     break;
                  case 8:
                     monthNumber = "09";
                     break;
                  case 9:
                     monthNumber = "10";
                     break;
                  case 5:
                     monthNumber = "06";
                     break;
                  case 0:
                     monthNumber = "01";
                     break;
                  case 2:
                     monthNumber = "03";
                     break;
                  case 1:
                     monthNumber = "02";
                     break;
                  case 3:
                     monthNumber = "04";
                     break;
                  case 7:
                     monthNumber = "08";
                     break;
                  default:
                     monthNumber = "0";
                     break;
               }
               this.month = monthNumber;
            }
         }
      }

      // Only when every field is filled does the request go ahead; otherwise the else-if chain
      // below reports the first empty field, in the order shown.
      if (this.prefix.length() > 0 && firstNameText.length() > 0 && lastNameText.length() > 0 && gender.length() > 0
              && this.day.length() > 0 && this.month.length() > 0 && this.year.length() > 0) {
         String[] prefixNames = this.getResources().getStringArray(R.array.prefix_name);
         String prefix = this.prefix;
         // The prefix is matched by its text against the first three entries of prefix_name: entry
         // 0 gives "mrs", entry 1 "miss" and entry 2 "mr".
         if (Objects.equals(prefix, prefixNames[0].toString())) {
            title = "mrs";
         } else if (Objects.equals(prefix, prefixNames[1].toString())) {
            title = "miss";
         } else if (Objects.equals(prefix, prefixNames[2].toString())) {
            title = "mr";
         }

         RegisterData userInfo = this.userInfo;
         // Nothing is written if userInfo is null, and callRegisterApi then sends empty strings.
         if (userInfo != null) {
            userInfo.title = title;
            userInfo.setFirstName(firstNameText);
            userInfo.setLastName(lastNameText);
            // parseInt drops any leading zeros from the year, so "05" for day, "03" for month and
            // a four-digit year give "05/03/" followed by that year.
            userInfo.setBirthDate(this.day + "/" + this.month + "/" + Integer.parseInt(this.year));
            userInfo.setEmail(this.memberCode);
            userInfo.gender = gender;
         }

         // without linked accounts the user has to be at least 15 years old
         if (this.firstName.length() == 0 && this.lastName.length() == 0 && this.yearIndex < 15) {
            if (!this.isFinishing() && !this.isDestroyed()) {
               String message = this.getResources().getString(R.string.hint_tv_birthday_min);
               String closeText = this.getResources().getString(R.string.btn_close);
               Class<RegisterStep1Activity> activityClass = RegisterStep1Activity.class;
               // The dialog carries only the message and a close button, and it is shown by
               // replacing any fragment under this class's tag.
               ConfirmDialog confirmDialog = ConfirmDialog.newInstance("", message, "", closeText, "");
               FragmentManager supportFragmentManager = this.getSupportFragmentManager();
               FragmentLauncher.replaceFragment(supportFragmentManager, "this@RegisterStep1Activity.supportFragmentManager", activityClass, confirmDialog,
                       supportFragmentManager);
            }
         } else {
            this.callRegisterApi();
         }
      } else if (this.prefix.length() == 0) {
         SnackbarHelper.companion.showSnackbar(this.registerView.getRootView(), this.getString(R.string.warning_text_prefix_name_empty));
      } else if (firstNameText.length() == 0) {
         SnackbarHelper.companion.showSnackbar(this.registerView.getRootView(), this.getString(R.string.warning_text_fname_empty));
      } else if (lastNameText.length() == 0) {
         SnackbarHelper.companion.showSnackbar(this.registerView.getRootView(), this.getString(R.string.warning_text_lname_empty));
      } else if (gender.length() == 0) {
         SnackbarHelper.companion.showSnackbar(this.registerView.getRootView(), this.getString(R.string.warning_text_gender_empty));
      } else if (this.day.length() == 0) {
         SnackbarHelper.companion.showSnackbar(this.registerView.getRootView(), this.getString(R.string.warning_text_day_empty));
      } else if (this.month.length() == 0) {
         SnackbarHelper.companion.showSnackbar(this.registerView.getRootView(), this.getString(R.string.warning_text_month_empty));
      } else if (this.year.length() == 0) {
         SnackbarHelper.companion.showSnackbar(this.registerView.getRootView(), this.getString(R.string.warning_text_year_empty));
      }
   }

   @Override
   public void reportFailure(Throwable error) {
      // Resets the button and dismisses the progress dialog if it is showing; logInfo and
      // onNetworkFailed below do exactly the same.
      this.resetNextButton();
      ProgressDialog dialog = this.progressDialog;
      if (dialog != null && dialog.isDialogShowing()) {
         dialog.dismiss(false, false);
      }
   }

   @Override
   public void logInfo(String message, String tag) {
      this.resetNextButton();
      ProgressDialog dialog = this.progressDialog;
      if (dialog != null && dialog.isDialogShowing()) {
         dialog.dismiss(false, false);
      }
   }

   public void onNetworkFailed(String tag) {
      this.resetNextButton();
      ProgressDialog dialog = this.progressDialog;
      if (dialog != null && dialog.isDialogShowing()) {
         dialog.dismiss(false, false);
      }
   }

   public final void resetNextButton() {
      Button button = (AppCompatButton) this.findCachedView(R.id.btnNext);
      String textNormal = this.getString(R.string.btn_register);
      // The flag is cleared first, so a later onPause resets the button too.
      this.registerPending = false;
      button.setEnabled(true);
      // Restores the register label in place of the progress text that callRegisterApi set.
      button.setText(textNormal);
   }

   public View findCachedView(int viewResId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      // Each id is looked up in the layout only once; a null result is stored but reads the same
      // as a missing entry, so it is looked up again on the next call.
      View view = (View) this.viewCache.get(viewResId);
      if (view == null) {
         view = this.findViewById(viewResId);
         this.viewCache.put(viewResId, view);
      }

      return view;
   }

   // rethrows checked exceptions such as ParseException without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Generic types are erased, so the cast checks nothing and the original throwable is thrown
      // as it is. The RuntimeException return type lets callers write "throw rethrow(...)", which
      // the compiler treats as the end of the block.
      throw (T) thrown;
   }
}
