/*
 * Tests AdsAssetCache.b on one fixed URL. The value the test places in nb.held under that URL
 * determines whether b throws x5_2, returns null, or returns an r5_2 with a status and headers.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import app.ads.AdsAssetCache;
import com.google.android.gms.internal.ads.fj;
import com.google.android.gms.internal.ads.nb;
import com.google.android.gms.internal.ads.r5_2;
import com.google.android.gms.internal.ads.t5_2;
import com.google.android.gms.internal.ads.x5_2;
import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsAssetCacheTest {
    private static final String URL = "https://assets.test/a.png";

    private static r5_2 fetch(fj held) {
        if (held != null) nb.held.put(URL, held);
        AdsAssetCache cache = new AdsAssetCache(RuntimeEnvironment.getApplication());
        return cache.b(new t5_2(URL, Collections.singletonMap("Accept", "*/*")));
    }

    /**
     * nb.held is reached statically, so it is emptied after every test; otherwise one test's entry
     * would answer the next.
     */
    @After
    public void forget() {
        nb.held.clear();
    }

    @Test
    public void failedPayloadBecomesTheException() {
        x5_2 thrown = assertThrows(x5_2.class, () -> fetch(new fj(true, "gone", 0, null, null, null, false)));
        assertEquals("gone", thrown.getMessage());
    }

    @Test
    public void mismatchedHeaderArraysGiveNull() {
        // Two header names against one value give null rather than a partial map.
        assertNull(fetch(new fj(false, null, 200, new byte[0], new String[] {"a", "b"}, new String[] {"1"}, false)));
    }

    @Test
    public void noDescriptorGivesNull() {
        assertNull(fetch(null));
    }

    @Test
    public void headersArePairedIntoTheResponse() {
        // Names a, b, a are paired by index with values 1, 2, 3, and the later "a" wins, giving
        // a=3 and b=2.
        r5_2 response = fetch(new fj(false, null, 200, new byte[] {9},
                new String[] {"a", "b", "a"}, new String[] {"1", "2", "3"}, false));
        assertEquals(Map.of("a", "3", "b", "2"), response.headers);
        assertEquals(200, response.status);
    }
}
