/*
 * Drives the address screens end to end under Robolectric. Each test starts the app through
 * AppDriver, logs in as somchai and walks from the Me tab to either the delivery list or the
 * tax-invoice list. Tests that need existing rows first rewrite the backend's account data with
 * saved(), before openAddresses starts the app. Results are checked through the current activity,
 * the screen dump from show() and snackbar texts, and the @After step stops the backend after
 * every test.
 */
package com.priravio.cpfreshmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.priravio.cpfreshmart.controller.billingaddress.BillingAddressActivity;

import host.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Saved delivery addresses and tax-invoice addresses, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {
    /**
     * Runs after each test, pass or fail, so no backend is left running into the next test.
     */
    @After
    public void stopBackend() {
        AppDriver.stop();
    }

    /** Logs in from the Me tab, leaves the delivery-method picker and opens one of the address lists. */
    private static AppDriver openAddresses(String list) {
        AppDriver app = AppDriver.start("");
        app.tap("btnClose", 0);
        app.tap("btnMe", 0);
        // The btnNegative tap comes before the login fields are typed; the same id also confirms
        // the delete dialogs in the tests below.
        app.tap("btnNegative", 0);
        app.type("textInputEditTextEmail", "somchai@example.com");
        app.type("textInputEditTextPassword", "password123");
        app.tap("btnLogin", 0);
        app.back();
        // After back() leaves the picker, the Me tab is tapped again to reach the address buttons.
        app.tap("btnMe", 0);
        app.tap("btnShippingAndBillingAddress", 0);
        // list is the id of the button for the wanted list, btnBillingAddress or
        // btnShippingAddress in these tests.
        app.tap(list, 0);
        return app;
    }

    @Test
    public void addAPersonalTaxInvoiceAddress() {
        AppDriver app = openAddresses("btnBillingAddress");
        // With no saved billing addresses, tapping containerEmptyData leads to the add form, as
        // the last test's activity check confirms.
        app.tap("containerEmptyData", 0);
        app.tap("btnSelectPrefixName", 0);
        // Index 2 picks the third prefix choice; an unset prefix is refused, as the validation
        // test shows.
        app.tap("radioChoice", 2);
        app.type("textInputEditTextName", "Somchai Jaidee");
        app.type("textInputEditTextPhoneNumber", "0812345678");
        app.type("textInputEditTextIDCard", "1100100100100");
        for (int i = 1; i <= 6; i++) {
            // Index 0 of the array is an unused placeholder so suffix i lines up with entry i:
            // textInputEditTextAddress1 gets 99/1 and textInputEditTextAddress6 gets 10500.
            app.type("textInputEditTextAddress" + i, new String[] {"", "99/1", "Soi Silom 3", "Silom", "Bang Rak", "Bangkok", "10500"}[i]);
        }
        app.tap("btnConfirm", 0);
        app.tap("btnNegative", 0);
        // After the dialog, the app is back on the billing list, which now shows the new name.
        assertEquals(BillingAddressActivity.class, app.activity().getClass());
        assertTrue(app.show().contains("Somchai Jaidee"));
    }

    /** Gives somchai saved addresses of the kind given ("shipping" or "billing"), the first primary. */
    private static void saved(String kind, String extra, String... numbers) throws java.io.IOException {
        // Each caller runs this before openAddresses starts the app, so the app reads the changed
        // data.
        AppDriver.useData(data -> {
            com.google.gson.JsonObject account = data.getAsJsonArray("accounts").get(0).getAsJsonObject();
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            for (String n : numbers) {
                // Gson's parseString reads leniently, so the single-quoted names parse; for kind
                // billing and numbers 1 and 2 this gives ids billing1 and billing2, last names
                // Home1 and Home2, and only number 1 is primary. extra is spliced in as the last
                // members, so it must be name:value pairs with no trailing comma.
                list.add(com.google.gson.JsonParser.parseString("{'" + kind + "_id':'" + kind + n + "','primary_address':'" + (n.equals("1") ? "yes" : "no")
                        + "','first_name':'Somchai','last_name':'Home" + n + "','phone':'0812345678','address_1':'" + n + " Silom Rd','address_2':'Silom',"
                        + "'city':'Bang Rak','state':'Bangkok','postcode':'10500'," + extra + "}"));
            }
            // JsonObject.add replaces any list the account already had under this name, so only
            // the given addresses remain.
            account.add(kind + "_addresses", list);
        });
    }

    @Test
    public void setThePrimaryTaxInvoiceAddressAndDeleteOne() throws Exception {
        saved("billing", "'type':'personal','tax_id':'1100100100100'", "1", "2");
        AppDriver app = openAddresses("btnBillingAddress");
        app.tap("btnSetPrimary", 1);
        // The second row (Home2) is now the default one.
        assertEquals("Default", ((android.widget.TextView) app.find("tvSetPrimary", 1)).getText().toString());
        // Row 0 is Home1, no longer primary after the tap above; its delete is confirmed through
        // btnNegative.
        app.tap("btnDelete", 0);
        app.tap("btnNegative", 0);
        assertFalse(app.show().contains("Home1"));
        assertTrue(app.show().contains("Home2"));
    }

    @Test
    public void addADeliveryAddressThroughTheDeliveryFlowThenMakeItPrimaryAndDeleteTheOld() throws Exception {
        // One saved door-delivery address, shown as 1 Silom Rd, so the address added below becomes
        // row 1.
        saved("shipping", "'type_shipping':'to-you-door','latitude':'13.7262','longitude':'100.5234'", "1");
        AppDriver app = openAddresses("btnShippingAddress");
        app.tap("containerEmptyData", 0);
        app.tap("btnPositive", 0);
        try {
            // Waits 1.6 s of real time, then settle runs what became due; on interrupt the
            // thread's flag is set again rather than lost.
            Thread.sleep(1600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        app.settle();
        app.tap("btnConfirm", 0);
        app.type("textInputEditTextHouseNo", "99/1");
        app.type("textInputEditTextVillageSoiBuildingRoad", "Soi Silom 3");
        app.tap("btnNext", 0);
        app.tap("btnConfirm", 0);
        assertTrue(app.show().contains("99/1"));
        // Index 1 is the new 99/1 address; the old one stays at row 0 and is deleted next.
        app.tap("btnSetPrimary", 1);
        assertEquals("Default", ((android.widget.TextView) app.find("tvSetPrimary", 1)).getText().toString());
        app.tap("btnDelete", 0);
        app.tap("btnNegative", 0);
        assertFalse(app.show().contains("1 Silom Rd"));
    }

    private static void refuses(AppDriver app, int message) {
        app.tap("btnConfirm", 0);
        // The expected text is read through the current activity, so it is the same resource in
        // the same locale as the snackbar.
        assertEquals(app.activity().getString(message), ((android.widget.TextView) app.find("snackbar_text", 0)).getText().toString());
    }

    @Test
    public void theTaxInvoiceFormRefusesMissingFieldsAndShortPhones() {
        AppDriver app = openAddresses("btnBillingAddress");
        app.tap("containerEmptyData", 0);
        refuses(app, R.string.warning_text_prefix_name_empty);
        app.tap("btnSelectPrefixName", 0);
        app.tap("radioChoice", 2);
        refuses(app, R.string.warning_text_fname_empty);
        app.type("textInputEditTextName", "Somchai Jaidee");
        // Nine digits are kept through the next refusal: the short phone is only reported once all
        // six address lines are filled.
        app.type("textInputEditTextPhoneNumber", "081234567");
        app.type("textInputEditTextIDCard", "1100100100100");
        refuses(app, R.string.hint_edit_edit_data_feature_name_empty);
        for (int i = 1; i <= 6; i++) {
            app.type("textInputEditTextAddress" + i, "x" + i);
        }
        refuses(app, R.string.warning_text_phone_low_10_digit);
        // A company needs its tax id.
        app.tap("containTaxInvoiceCompany", 0);
        refuses(app, R.string.warning_text_id_tax_empty);
        // Every refusal keeps the add form open.
        assertEquals(com.priravio.cpfreshmart.controller.billingaddress.addoredit.BillingAddressAddOrEditActivity.class, app.activity().getClass());
    }
}
