/*
 * Two checks that need no screen. The first makes a real Retrofit call to the backend replacement
 * and reads both the parsed answer and the request headers the backend recorded. The second writes
 * values through one PrefStore and reads them back through a second instance, which shows they
 * were stored and not just held in memory.
 */
package net.telbelor.sindibadservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import net.telbelor.sindibadservices.model.CardsResponse;
import net.telbelor.sindibadservices.network.RetrofitProvider;
import net.telbelor.sindibadservices.preferences.PrefStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    @Test
    public void cardsCallReachesTheBackendWithTheLanguage() {
        Backend backend = Backend.start();
        // blockingGet waits on the test thread for the single result, so the assertions never run
        // before the response has arrived.
        CardsResponse response = RetrofitProvider.getApiService().getClientCards().blockingGet();

        assertTrue(response.success);
        assertEquals(3, response.cards.size());
        // Index 1 is the second card in the backend's order, and its image is a relative path
        // rather than a full URL.
        assertEquals("images/cards/silver.png", response.cards.get(1).image);
        // The first recorded request must carry an Accept-Language of "en", which shows the API
        // client adds the header to the cards call.
        assertEquals("en", backend.requests.get(0).header("Accept-Language"));
    }

    @Test
    public void prefStoreKeepsValuesThroughTheSecurePreferences() {
        PrefStore store = new PrefStore(RuntimeEnvironment.getApplication());
        // Each put returns the store, which lets the three writes be chained.
        store.putString("first_name", "Amina").putInt("id_card", 2).putBoolean("loginstatus", true);

        // A separate instance can only see these values if they were persisted through the secure
        // preferences.
        PrefStore again = new PrefStore(RuntimeEnvironment.getApplication());
        assertEquals("Amina", again.getString("first_name"));
        assertEquals(Integer.valueOf(2), again.getInt("id_card"));
        assertTrue(again.getBoolean("loginstatus"));
        // A key that was never written reads as the literal string "Null", not as null.
        assertEquals("Null", again.getString("last_name"));
    }
}
