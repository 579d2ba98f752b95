/*
 * Checks that the route implementor passes bus, drive and walk results to its peer in call order
 * and unchanged. This includes a null drive result with code 32, which reaches the peer as null.
 */
package mono.com.amap.api.services.route;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import mono.RecordingPeer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouteSearch_OnRouteSearchListenerImplementorTest {
    @Before
    public void registerPeers() {
        RecordingPeer.register();
    }

    @Test
    public void routeResultsAndFailuresReachThePeerAsTheyAre() throws Throwable {
        RouteSearch.OnRouteSearchListener listener = new RouteSearch_OnRouteSearchListenerImplementor();
        BusRouteResult bus = new BusRouteResult();
        WalkRouteResult walk = new WalkRouteResult();

        listener.onBusRouteSearched(bus, 0);
        // Arrays.asList accepts null elements, so the expected entry can hold null in the result
        // slot.
        listener.onDriveRouteSearched(null, 32);
        listener.onWalkRouteSearched(walk, 0);

        assertEquals(asList(asList("onBusRouteSearched", bus, 0), asList("onDriveRouteSearched", null, 32),
                asList("onWalkRouteSearched", walk, 0)), RecordingPeer.last().calls);
    }
}
