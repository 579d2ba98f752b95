/*
 * Checks how implementors get their managed peers. Building each implementor makes exactly one
 * RecordingPeer, while a subclass gets none and fails on its first callback. Runtime.register
 * rejects a method line whose name or signature matches no native. RecordingPeer.register runs
 * before each test, so made counts only that test's peers.
 */
package mono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.RouteSearch;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import mono.android.Runtime;
import mono.com.amap.api.services.poisearch.PoiSearch_OnPoiSearchListenerImplementor;
import mono.com.amap.api.services.route.RouteSearch_OnRouteSearchListenerImplementor;
import mono.com.nostra13.universalimageloader.core.assist.ImageLoadingListenerImplementor;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManagedPeerTest {
    @Before
    public void registerPeers() {
        RecordingPeer.register();
    }

    @Test
    public void buildingAnImplementorActivatesOnePeerUnderItsManagedTypeName() throws Throwable {
        new PoiSearch_OnPoiSearchListenerImplementor();
        new RouteSearch_OnRouteSearchListenerImplementor();
        new ImageLoadingListenerImplementor();
        assertEquals(3, RecordingPeer.made.size());
    }

    @Test
    public void aSubclassIsNotActivatedByTheBaseConstructor() throws Throwable {
        // Anonymous subclasses get no peer, so each callback ends in TypeManager.peerOf, which
        // throws IllegalStateException when no peer is mapped to the object.
        PoiSearch.OnPoiSearchListener poi = new PoiSearch_OnPoiSearchListenerImplementor() {};
        RouteSearch.OnRouteSearchListener route = new RouteSearch_OnRouteSearchListenerImplementor() {};
        ImageLoadingListener image = new ImageLoadingListenerImplementor() {};

        assertEquals(0, RecordingPeer.made.size());
        assertThrows(IllegalStateException.class, () -> poi.onPoiSearched(null, 0));
        assertThrows(IllegalStateException.class, () -> route.onWalkRouteSearched(null, 0));
        assertThrows(IllegalStateException.class, () -> image.onLoadingStarted("file:///a.png", null));
    }

    @Test
    public void aMethodLineThatMatchesNoNativeFails() {
        // The first line names a real callback but gives the detail's signature instead of the
        // result's; the second names a callback that does not exist. Both must fail with
        // NoSuchMethodError from the native bind.
        assertThrows(NoSuchMethodError.class, () -> Runtime.register(RecordingPeer.POI,
                PoiSearch_OnPoiSearchListenerImplementor.class,
                "n_onPoiSearched:(Lcom/amap/api/services/poisearch/PoiItemDetail;I)V:GetOnPoiSearched:Invoker\n"));
        assertThrows(NoSuchMethodError.class, () -> Runtime.register(RecordingPeer.POI,
                PoiSearch_OnPoiSearchListenerImplementor.class,
                "n_onPoiFound:(Lcom/amap/api/services/poisearch/PoiResult;I)V:GetOnPoiFound:Invoker\n"));
    }
}
