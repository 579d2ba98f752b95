/*
 * Checks that both POI callbacks pass through the implementor to its peer in call order, with the
 * same objects and codes. PoiResult and PoiItemDetail declare no equals, so the list comparison
 * holds only for the very instances passed. last() is this implementor's peer because register
 * emptied made and only one implementor was built.
 */
package mono.com.amap.api.services.poisearch;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import mono.RecordingPeer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PoiSearch_OnPoiSearchListenerImplementorTest {
    @Before
    public void registerPeers() {
        RecordingPeer.register();
    }

    @Test
    public void poiResultsReachThePeer() throws Throwable {
        PoiSearch.OnPoiSearchListener listener = new PoiSearch_OnPoiSearchListenerImplementor();
        PoiResult result = new PoiResult();
        PoiItemDetail detail = new PoiItemDetail();

        listener.onPoiSearched(result, 0);
        listener.onPoiItemDetailSearched(detail, 27);

        assertEquals(asList(asList("onPoiSearched", result, 0), asList("onPoiItemDetailSearched", detail, 27)),
                RecordingPeer.last().calls);
    }
}
