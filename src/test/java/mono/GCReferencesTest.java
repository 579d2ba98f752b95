/*
 * Checks, under Robolectric, that each of the three listener implementors keeps an object passed
 * to monodroidAddReference reachable until monodroidClearReferences is called. It also checks that
 * clearing an empty set of references first does no harm.
 */
package mono;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.ref.WeakReference;
import mono.android.IGCUserPeer;
import mono.com.amap.api.services.poisearch.PoiSearch_OnPoiSearchListenerImplementor;
import mono.com.amap.api.services.route.RouteSearch_OnRouteSearchListenerImplementor;
import mono.com.nostra13.universalimageloader.core.assist.ImageLoadingListenerImplementor;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GCReferencesTest {
    @Before
    public void registerPeers() {
        RecordingPeer.register();
    }

    /**
     * System.gc is only a request, so this retries up to 20 times with 10 ms pauses, about 200 ms
     * at most, and then reports whether the weak reference was cleared.
     */
    private static boolean collected(WeakReference<Object> ref) throws InterruptedException {
        for (int i = 0; i < 20 && ref.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        return ref.get() == null;
    }

    @Test
    public void anAddedReferenceStaysUntilClearedAndClearingFirstDoesNothing() throws Throwable {
        IGCUserPeer[] implementors = { new PoiSearch_OnPoiSearchListenerImplementor(),
                new RouteSearch_OnRouteSearchListenerImplementor(), new ImageLoadingListenerImplementor() };
        for (IGCUserPeer implementor : implementors) {
            implementor.monodroidClearReferences();
            Object held = new Object();
            WeakReference<Object> ref = new WeakReference<>(held);
            implementor.monodroidAddReference(held);
            // Dropping the test's own strong reference leaves the implementor as the only holder,
            // so the object surviving shows that the implementor keeps it.
            held = null;
            assertFalse(collected(ref));

            implementor.monodroidClearReferences();
            assertTrue(collected(ref));
        }
    }
}
