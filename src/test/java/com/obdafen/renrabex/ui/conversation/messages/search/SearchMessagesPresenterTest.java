/*
 * Seeds a product titled with an accented word and a buyer's message about it. It then checks that
 * the search presenter groups a matching message and a matching product under their own section
 * headers, messages first, and that a search matching nothing leaves an empty list.
 */
package com.obdafen.renrabex.ui.conversation.messages.search;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.ui.conversation.messages.search.adapter.item.SearchMessageItem;
import com.obdafen.renrabex.ui.conversation.messages.search.adapter.item.SectionItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ma.renrabex.R;

import static com.obdafen.renrabex.TestBackend.await;
import static com.obdafen.renrabex.TestBackend.ok;
import static com.obdafen.renrabex.ui.conversation.ChatTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchMessagesPresenterTest {

    @Test
    public void matchingMessagesComeUnderTheirHeaderBeforeMatchingProducts() {
        TestBackend.backend();
        TestBackend.signUp("karim");
        Product bike = TestBackend.postProduct("Vélo rouge");
        TestBackend.signUp("sara");
        ok(ApiManager.getInstance().getChatService().sendMessageToSellers("Le vélo est-il révisé ?", Collections.singletonList(bike.getBid())));
        List<String> calls = new ArrayList<>();
        SearchMessagesPresenter presenter = new SearchMessagesPresenter(view(SearchMessagesPresenter.SearchMessagesView.class, calls, null));

        // The query has no accent and a lower-case initial, yet it matches both the title and the
        // message, so matching ignores accents and case here.
        presenter.search("velo");
        await(() -> calls.contains("onSearchResultsLoaded") ? true : null);
        List<?> items = presenter.getItems();
        // Four rows: the messages header, the message, the product header, the product.
        assertEquals(4, items.size());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.messages), ((SectionItem) items.get(0)).getTitle());
        assertFalse(((SearchMessageItem) items.get(1)).getSearchMessage().isProduct());
        assertEquals("Le vélo est-il révisé ?", ((SearchMessageItem) items.get(1)).getSearchMessage().getMessage().getContent());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.product), ((SectionItem) items.get(2)).getTitle());
        assertTrue(((SearchMessageItem) items.get(3)).getSearchMessage().isProduct());

        presenter.search("tracteur");
        // A second onSearchResultsLoaded has been recorded once its last index passes its first.
        await(() -> calls.lastIndexOf("onSearchResultsLoaded") > calls.indexOf("onSearchResultsLoaded") ? true : null);
        // Results of the earlier search do not remain after a search with no hits.
        assertTrue(presenter.getItems().isEmpty());
    }
}
