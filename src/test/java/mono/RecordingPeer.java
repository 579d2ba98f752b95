/*
 * Records each callback it receives as a list of the callback name followed by its arguments, so
 * tests can compare what an implementor passed on against an expected list. Construction appends
 * the peer to the shared static made list. register maps all three managed type names to this
 * class and then clears that list. Tests call register first, build one implementor, and read its
 * peer with last().
 */
package mono;

import android.graphics.Bitmap;
import android.view.View;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import mono.android.TypeManager;

/** A managed peer as the host program would register it: it records each callback it gets. */
public class RecordingPeer implements PoiSearch.OnPoiSearchListener, RouteSearch.OnRouteSearchListener, ImageLoadingListener {
    /**
     * These must match the implementors' managed type names exactly, since TypeManager looks them
     * up as map keys.
     */
    public static final String POI = "Com.Amap.Api.Services.Poisearch.PoiSearch/IOnPoiSearchListenerImplementor, GaodeMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null";
    public static final String ROUTE = "Com.Amap.Api.Services.Route.RouteSearch/IOnRouteSearchListenerImplementor, GaodeMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null";
    public static final String IMAGE = "Com.Nostra13.Universalimageloader.Core.Assist.IImageLoadingListenerImplementor, Monodroid.universal-image-loader, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null";

    /** Every peer made, oldest first. */
    public static final List<RecordingPeer> made = new ArrayList<>();

    /** Each callback as its name followed by its arguments. */
    public final List<List<Object>> calls = new ArrayList<>();

    /**
     * This is the only public constructor and it takes no arguments. Activate picks a constructor
     * by argument count, and adding to made here is how tests count activations.
     */
    public RecordingPeer() {
        made.add(this);
    }

    /** Registers this type under the implementors' three managed type names, and forgets all peers made. */
    public static void register() {
        TypeManager.registerType(POI, RecordingPeer.class);
        TypeManager.registerType(ROUTE, RecordingPeer.class);
        TypeManager.registerType(IMAGE, RecordingPeer.class);
        // Clearing after registering resets the count between tests, since made is static and
        // outlives each test instance.
        made.clear();
    }

    /**
     * Returns the peer of the most recently built implementor, and throws
     * IndexOutOfBoundsException if none has been made since the last register.
     */
    public static RecordingPeer last() {
        return made.get(made.size() - 1);
    }

    private void record(Object... call) {
        // Arrays.asList keeps the order and compares element by element, so a recorded call equals
        // asList("onPoiSearched", result, 0) when the same objects and values were passed. The int
        // code is boxed.
        calls.add(Arrays.asList(call));
    }

    public void onPoiItemDetailSearched(PoiItemDetail detail, int code) {
        record("onPoiItemDetailSearched", detail, code);
    }

    public void onPoiSearched(PoiResult result, int code) {
        record("onPoiSearched", result, code);
    }

    public void onBusRouteSearched(BusRouteResult result, int code) {
        record("onBusRouteSearched", result, code);
    }

    public void onDriveRouteSearched(DriveRouteResult result, int code) {
        record("onDriveRouteSearched", result, code);
    }

    public void onWalkRouteSearched(WalkRouteResult result, int code) {
        record("onWalkRouteSearched", result, code);
    }

    public void onLoadingStarted(String imageUri, View view) {
        record("onLoadingStarted", imageUri, view);
    }

    public void onLoadingFailed(String imageUri, View view, FailReason reason) {
        record("onLoadingFailed", imageUri, view, reason);
    }

    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        record("onLoadingComplete", imageUri, view, bitmap);
    }

    public void onLoadingCancelled(String imageUri, View view) {
        record("onLoadingCancelled", imageUri, view);
    }
}
