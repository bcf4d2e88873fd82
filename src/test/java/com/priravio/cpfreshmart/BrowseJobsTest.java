/*
 * Exercises product browsing end to end under Robolectric. Each test starts the app through
 * AppDriver, closes the first dialog on Home and walks to a product list, the Categories tab or
 * search. List sizes are read from the RecyclerView adapter, so paging shows as ten items, then
 * thirteen after a scroll to the end. Some tests change the seed data with useData before the app
 * starts, adding a Fruit banner or recolouring sale flags. ProductJobsTest helpers supply the
 * delivery setup and card opening, and @After stops the backend after each test.
 */
package com.priravio.cpfreshmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.controller.allproduct.AllProductActivity;
import com.priravio.cpfreshmart.controller.allproductbycategory.AllProductByCategoryActivity;
import com.priravio.cpfreshmart.controller.allproductbytag.AllProductByTagActivity;
import com.priravio.cpfreshmart.controller.allproductflashsale.AllProductFlashSaleActivity;
import com.priravio.cpfreshmart.controller.allproductpromotion.AllProductPromotionActivity;
import com.priravio.cpfreshmart.controller.search.SearchActivity;

import host.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The product lists, the Categories tab and search, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {
    @After
    public void stopBackend() {
        AppDriver.stop();
    }

    @Test
    public void tabsShowTheBackendsCategoriesAndTheCoupons() {
        AppDriver app = AppDriver.start("");
        // The banana is already on screen before the first dialog is closed.
        assertTrue(app.show().contains("Hom Thong banana"));
        app.tap("btnClose", 0);
        app.tap("btnCategories", 0);
        // The categories list starts with the built-in "All products" row, then the backend's categories.
        assertEquals("Fruit", ((TextView) app.find("tvCategories", 1)).getText().toString());
        app.tap("btnCoupon", 0);
        assertEquals("Coupons", ((TextView) app.find("tvToolbarTitle", 0)).getText().toString());
    }

    private static String text(AppDriver app, String id, int n) {
        // Reads the n-th view with this id; a view that is not a TextView fails the cast.
        return ((TextView) app.find(id, n)).getText().toString();
    }

    private static int count(AppDriver app, String id) {
        // Counts what the adapter holds, not what is laid out, so rows loaded off screen count
        // too.
        return ((RecyclerView) app.find(id, 0)).getAdapter().getItemCount();
    }

    private static AppDriver home() {
        AppDriver app = AppDriver.start("");
        app.tap("btnClose", 0);
        return app;
    }

    @Test
    public void flashSaleSeeAllListsTheDealsWithTheCountdown() {
        AppDriver app = home();
        app.tap("btnSeeAllDeal", 0);
        assertEquals(AllProductFlashSaleActivity.class, app.activity().getClass());
        // Three flash-sale deals in the seed data, the banana first.
        assertEquals(3, count(app, "recyclerViewProduct"));
        assertEquals("Hom Thong banana", text(app, "tvProductName", 0));
        assertTrue(app.find("tvCountdownSecond", 0).isShown());
    }

    @Test
    public void allProductsLoadAPageAtATime() {
        AppDriver app = home();
        app.tap("btnSeeAllAllProduct", 0);
        assertEquals(AllProductActivity.class, app.activity().getClass());
        assertEquals(10, count(app, "recyclerViewProduct"));
        // Scrolling to 99 goes past the end, which loads the next page: 10 becomes 13, the whole
        // catalogue, matching the Categories tab total.
        app.scroll("recyclerViewProduct", 99);
        assertEquals(13, count(app, "recyclerViewProduct"));
    }

    @Test
    public void hotSaleByPromotionCategoryAndSortedByPrice() {
        AppDriver app = home();
        app.tap("btnPromotion", 0);
        assertEquals(AllProductPromotionActivity.class, app.activity().getClass());
        // Six promotion products before any filter.
        assertEquals(6, count(app, "recyclerViewProduct"));
        app.tap("btnSelectFilter", 0);
        // tvChoice 1 sorts price low to high, so the cheapest of the six, cherry tomatoes, comes
        // first.
        app.tap("tvChoice", 1);
        assertEquals("Price: low to high", text(app, "tvFilter", 0));
        assertEquals("Cherry tomatoes", text(app, "tvProductName", 0));
        // tvCategories 1 narrows the promotions to one category holding three of them.
        app.tap("tvCategories", 1);
        assertEquals(3, count(app, "recyclerViewProduct"));
        assertEquals("Fresh orange juice", text(app, "tvProductName", 0));
    }

    @Test
    public void sectionSeeAllListsTheTagsProducts() {
        AppDriver app = home();
        // Section index 1 is the New products tag and index 2 is Organic, three products each;
        // back() returns to Home between them.
        app.tap("btnSectionSeeAll", 1);
        assertEquals(AllProductByTagActivity.class, app.activity().getClass());
        assertEquals("New products", text(app, "tvTitlePage", 0));
        assertEquals(3, count(app, "recyclerViewProduct"));
        app.back();
        app.tap("btnSectionSeeAll", 2);
        assertEquals("Organic", text(app, "tvTitlePage", 0));
        assertEquals(3, count(app, "recyclerViewProduct"));
    }

    /** A top banner that opens the Fruit category. */
    private static void fruitBanner(com.google.gson.JsonObject data) {
        // add replaces whatever the seed holds under banner_mobile_1, so this single banner fills
        // that slot and points at category 10.
        data.getAsJsonObject("banners").add("banner_mobile_1",
                com.google.gson.JsonParser.parseString("[{\"name\":\"Fruit\",\"image\":\"banner-fruit.png\",\"category_id\":\"10\"}]"));
    }

    @Test
    public void categoryBannerListsTheCategorysProducts() throws java.io.IOException {
        // The seed change has to happen before home() starts the app.
        AppDriver.useData(BrowseJobsTest::fruitBanner);
        AppDriver app = home();
        app.tap("imgBanner", 0);
        assertEquals(AllProductByCategoryActivity.class, app.activity().getClass());
        // Fruit and its child category, tropical fruit.
        assertEquals(4, count(app, "recyclerViewProduct"));
    }

    @Test
    public void aSaleColourTheListsCannotReadLeavesTheFlagsOwn() throws java.io.IOException {
        // The shop gave its sale flags a colour without the '#'.
        AppDriver.useData(data -> {
            // Every product gets the colour, so every list and card meets it.
            data.getAsJsonArray("products")
                    .forEach(product -> product.getAsJsonObject().addProperty("sale_flash_color", "E53935"));
            fruitBanner(data);
        });
        AppDriver app = home();
        // The flag container still shows on Home despite the colour.
        assertTrue(app.find("containerFlag", 0).isShown());
        app.tap("imgBanner", 0);
        // Each count here equals the one the plain-data tests get (4, 3, 10, 6, 3 and 10), so the
        // unreadable colour drops no rows.
        assertEquals(4, count(app, "recyclerViewProduct"));
        app.back();
        app.tap("btnSeeAllDeal", 0);
        assertEquals(3, count(app, "recyclerViewProduct"));
        app.back();
        app.tap("btnSeeAllAllProduct", 0);
        assertEquals(10, count(app, "recyclerViewProduct"));
        app.back();
        app.tap("btnPromotion", 0);
        assertEquals(6, count(app, "recyclerViewProduct"));
        app.back();
        app.tap("btnSectionSeeAll", 1);
        assertEquals(3, count(app, "recyclerViewProduct"));
        app.back();
        // The Pomelo card still opens and shows its product id.
        ProductJobsTest.openCard(app, "Pomelo");
        assertEquals("FR-1004", text(app, "tvProductID", 0));
        app.back();
        app.tap("btnCategories", 0);
        assertEquals(10, count(app, "recyclerViewProduct"));
    }

    @Test
    public void categoriesTabNarrowsToAChildCategoryAndSorts() {
        AppDriver app = home();
        app.tap("btnCategories", 0);
        // The tab total says 13 while only 10 are loaded until the scroll below fetches the other
        // 3.
        assertEquals("13", text(app, "tvTotalProduct", 0));
        assertEquals(10, count(app, "recyclerViewProduct"));
        app.scroll("recyclerViewProduct", 99);
        assertEquals(13, count(app, "recyclerViewProduct"));
        app.tap("tvCategories", 1);
        assertEquals("Fruit", text(app, "tvCateName", 0));
        assertEquals("4", text(app, "tvTotalProduct", 0));
        // The first child category holds 2 of Fruit's 4 products.
        app.tap("tvChildCategories", 0);
        assertEquals("2", text(app, "tvTotalProduct", 0));
        app.tap("btnSelectFilter", 0);
        // tvChoice 2 puts the mango ahead of the banana.
        app.tap("tvChoice", 2);
        assertEquals("Nam Dok Mai mango", text(app, "tvProductName", 0));
        assertEquals("Hom Thong banana", text(app, "tvProductName", 1));
    }

    /** Suggestions come after a pause in typing (the screen's own timer). */
    private static void typeAndPause(AppDriver app, String text) {
        app.type("textInputEditTextSearch", text);
        try {
            // 800 ms of real time lets the screen's typing pause run out, then settle runs the
            // search it scheduled; an interrupt is restored rather than swallowed.
            Thread.sleep(800);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        app.settle();
    }

    @Test
    public void searchSuggestsAsYouTypeThenListsTheResults() {
        AppDriver app = home();
        app.tap("btnSearch", 0);
        assertEquals(SearchActivity.class, app.activity().getClass());
        typeAndPause(app, "banana");
        // tvSearch 0 is the first suggestion.
        assertEquals("Hom Thong banana", text(app, "tvSearch", 0));
        // containerSeeAll turns the typed word into the full result grid.
        app.tap("containerSeeAll", 0);
        assertEquals(1, count(app, "recyclerViewSearchResult"));
        assertEquals("Hom Thong banana", text(app, "tvProductName", 0));
    }

    @Test
    public void searchPopularWordsPagingNoResultAndHistory() {
        AppDriver app = home();
        app.tap("btnSearch", 0);
        // Tapping the second popular word searches it at once and finds one product.
        app.tap("tvName", 1);
        assertEquals(1, count(app, "recyclerViewSearchResult"));
        // Every SKU holds a 0: ten results a page, the rest when the grid is scrolled to its end.
        typeAndPause(app, "0");
        app.tap("containerSeeAll", 0);
        assertEquals(10, count(app, "recyclerViewSearchResult"));
        app.scroll("recyclerViewSearchResult", 99);
        assertEquals(13, count(app, "recyclerViewSearchResult"));
        typeAndPause(app, "durian");
        app.tap("containerSeeAll", 0);
        // durian matches nothing, so the empty view shows.
        assertTrue(app.find("tvSearchEmpty", 0).isShown());
        app.tap("btnClearSearch", 0);
        // After clearing, the history list has the last search, durian, at index 0.
        assertEquals("durian", text(app, "tvName", 0));
    }

    @Test
    public void listCardAddsToTheCartAndStepsTheQuantity() {
        AppDriver app = home();
        app.tap("btnMe", 0);
        app.tap("btnNegative", 0);
        app.type("textInputEditTextEmail", "somchai@example.com");
        app.type("textInputEditTextPassword", "password123");
        app.tap("btnLogin", 0);
        // Door delivery is chosen through the shared helper before the deals are reached, as the
        // cart and checkout tests also do.
        ProductJobsTest.doorDelivery(app);
        app.tap("btnClose", 0);
        app.tap("btnSeeAllDeal", 0);
        app.tap("btnAddToCart", 0);
        // One add puts one item on the badge.
        assertEquals("1", text(app, "tvBadge", 0));
        // The card's plus now steps that item's amount from 1 to 2.
        app.tap("btnAddProduct", 0);
        assertEquals("2", text(app, "edtAmountProduct", 0));
        // An emptied amount counts as none: plus makes it 1.
        app.type("edtAmountProduct", "");
        app.tap("btnAddProduct", 0);
        assertEquals("1", text(app, "edtAmountProduct", 0));
    }
}
