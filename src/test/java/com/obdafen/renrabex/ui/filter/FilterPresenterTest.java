/*
 * Publishes one product with every filter field set and drives the filter presenter through a
 * recording screen to build a filter that finds exactly that product. It then changes one field at
 * a time on a copy and checks that the feed search finds nothing. A second test checks that the
 * presenter drops choices that a new category or year range invalidates and refuses a price range
 * whose ends are swapped. category reads the category tree over REST, and found runs the feed
 * search on the first page of 20.
 */
package com.obdafen.renrabex.ui.filter;

import com.google.gson.Gson;
import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.models.Brand;
import com.obdafen.renrabex.models.Category;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.HomeFeedResponse;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.ui.ScreenRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class FilterPresenterTest {
    private final ApiManager api = ApiManager.getInstance();

    /**
     * Looks only at the subcategories of each top-level group, so a top-level id is never found; a
     * missing id fails the test with an AssertionError.
     */
    static Category category(String id) {
        List<Category> groups = ok(ApiManager.getInstance().getCategoryService().getCategories());
        for (Category group : groups) {
            for (Category category : group.getSubCategories()) {
                if (category.getId().equals(id)) {
                    return category;
                }
            }
        }
        throw new AssertionError("no category " + id);
    }

    private List<Product> found(Filter filter) {
        HomeFeedResponse feed = ok(api.getSearchService().getFeedProducts(filter, 0, 20));
        return feed.getSearchResult().getContent();
    }

    @Test
    public void eachFieldOfTheFilterNarrowsTheSearch() {
        TestBackend.signUp("omar");
        // A keyword unique to this run, so earlier data cannot add matches.
        String word = "Berline" + System.nanoTime();
        Product car = new Product();
        car.setTitle(word + " familiale");
        car.setPrice(48000);
        car.setCategory(category("0501"));
        car.setBrand("Dacia");
        car.setModel("Sandero");
        car.setSize("M");
        car.setCondition("USED");
        car.setYear("2016");
        car.setLocation(TestBackend.location());
        ok(api.getProductService().publishProduct(car));

        ScreenRecorder recorder = new ScreenRecorder();
        FilterPresenter presenter = new FilterPresenter(recorder.screen(FilterPresenter.FilterView.class));
        // Each time the screen is told to refresh, the presenter's rows are cleared.
        recorder.on("refreshPlans", () -> presenter.getItems().clear());
        presenter.setMode(AppConstants.FILTER_HOME);
        Filter start = new Filter();
        start.setKeyword(word);
        start.setLocation(TestBackend.location());
        presenter.setFilter(start);
        presenter.selectCategory(category("0501"));
        // The brand is chosen from the category's own Brand objects, not built by name.
        for (Brand brand : presenter.getFilter().getCategory().getBrands()) {
            if (brand.getName().equals("Dacia")) {
                presenter.selectBrand(brand);
            }
        }
        presenter.setModel("Sandero");
        presenter.setPriceRange(40000L, 60000L);
        presenter.setYearRange(2010, 2018);
        presenter.setAttribute("size", "M");
        presenter.setAttribute("condition", "USED");
        // The chosen filter is kept as JSON, so each miss below starts from a fresh copy and no
        // change carries into the next.
        String chosen = new Gson().toJson(presenter.getFilter());
        assertEquals(1, found(presenter.getFilter()).size());

        Map<String, Consumer<Filter>> misses = new LinkedHashMap<>();
        misses.put("category", filter -> filter.setCategory(category("0502")));
        misses.put("brand", filter -> filter.setBrand("Renault"));
        misses.put("model", filter -> filter.setModel("Duster"));
        // Each value sits just outside the product: a price from 50000 or to 45000 excludes 48000,
        // and a year from 2017 or to 2015 excludes 2016.
        misses.put("price from", filter -> filter.setPriceFrom(50000L));
        misses.put("price to", filter -> filter.setPriceTo(45000L));
        misses.put("year from", filter -> filter.setYearFrom(2017));
        misses.put("year to", filter -> filter.setYearTo(2015));
        misses.put("size", filter -> filter.setSize("L"));
        misses.put("condition", filter -> filter.setCondition("NEW"));
        // The title contains word but not word followed by s, so the longer keyword misses.
        misses.put("keyword", filter -> filter.setKeyword(word + "s"));
        misses.put("country", filter -> filter.getLocation().setCountryCode("FR"));
        for (Map.Entry<String, Consumer<Filter>> miss : misses.entrySet()) {
            Filter filter = new Gson().fromJson(chosen, Filter.class);
            miss.getValue().accept(filter);
            // The key names the changed field if a miss still finds the product.
            assertEquals(miss.getKey(), 0, found(filter).size());
        }
    }

    @Test
    public void choicesThatNoLongerFitAreDroppedAndAnInvertedPriceIsRefused() {
        ScreenRecorder recorder = new ScreenRecorder();
        FilterPresenter presenter = new FilterPresenter(recorder.screen(FilterPresenter.FilterView.class));
        recorder.on("refreshPlans", () -> presenter.getItems().clear());
        presenter.setMode(AppConstants.FILTER_HOME);
        Filter filter = new Filter();
        filter.setLocation(TestBackend.location());
        presenter.setFilter(filter);
        presenter.selectCategory(category("0501"));
        presenter.selectBrand(presenter.getFilter().getCategory().getBrands().get(0));
        presenter.setModel("Logan");
        presenter.setYearRange(2010, 2018);
        // Moving the lower end to 1990 clears yearFrom, while yearTo keeps 2018.
        presenter.setYearRange(1990, 2018);
        assertNull(presenter.getFilter().getYearFrom());
        assertEquals(Integer.valueOf(2018), presenter.getFilter().getYearTo());

        // A new category drops the brand and model chosen under the old one.
        presenter.selectCategory(category("0502"));
        assertNull(presenter.getFilter().getBrand());
        assertNull(presenter.getFilter().getModel());

        presenter.setPriceRange(500L, 100L);
        assertFalse(presenter.validatePrice());
        // await hands back the arguments of the recorded call: the screen was told to set its
        // actions invisible.
        assertEquals(false, recorder.await("setActionsVisible")[0]);
    }
}
