/*
 * Example: plays the part of the host program that loads this project's listener implementors.
 * It registers a managed type for each implementor's managed type name with the runtime stand-in
 * (stubs/mono/android/), builds the implementors as Java code would, and calls them as AMap's
 * searches and Universal Image Loader would. Its peers stand in for the app's managed code: each
 * prints the callbacks it gets. Run it as README.md says.
 */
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
import java.io.FileNotFoundException;
import mono.android.TypeManager;
import mono.com.amap.api.services.poisearch.PoiSearch_OnPoiSearchListenerImplementor;
import mono.com.amap.api.services.route.RouteSearch_OnRouteSearchListenerImplementor;
import mono.com.nostra13.universalimageloader.core.assist.ImageLoadingListenerImplementor;

public class ListenerHost {
    /**
     * Prints one line per callback: the peer name, " peer got ", the callback name and its
     * arguments in brackets. For example, print("POI search", "onPoiSearched", r, 0) prints "POI
     * search peer got onPoiSearched(" followed by r and ", 0)". A FailReason is written out as its
     * type and cause.
     */
    static void print(String peer, String callback, Object... args) {
        StringBuilder line = new StringBuilder(peer).append(" peer got ").append(callback).append('(');
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg instanceof FailReason)
                arg = "FailReason " + ((FailReason) arg).getType() + ": " + ((FailReason) arg).getCause();
            // The first argument gets no separator; each later one is preceded by a comma and a
            // space.
            line.append(i == 0 ? "" : ", ").append(arg);
        }
        System.out.println(line.append(')'));
    }

    /**
     * TypeManager.Activate picks a public constructor by argument count, so for an empty argument
     * list it finds this class's implicit no-argument constructor.
     */
    public static class PoiPeer implements PoiSearch.OnPoiSearchListener {
        public void onPoiItemDetailSearched(PoiItemDetail detail, int code) {
            print("POI search", "onPoiItemDetailSearched", detail, code);
        }

        public void onPoiSearched(PoiResult result, int code) {
            print("POI search", "onPoiSearched", result, code);
        }
    }

    public static class RoutePeer implements RouteSearch.OnRouteSearchListener {
        public void onBusRouteSearched(BusRouteResult result, int code) {
            print("route search", "onBusRouteSearched", result, code);
        }

        public void onDriveRouteSearched(DriveRouteResult result, int code) {
            print("route search", "onDriveRouteSearched", result, code);
        }

        public void onWalkRouteSearched(WalkRouteResult result, int code) {
            print("route search", "onWalkRouteSearched", result, code);
        }
    }

    /**
     * The four methods print whatever the implementor passes them, nulls included, which main
     * relies on because it has no View or Bitmap to give.
     */
    public static class ImagePeer implements ImageLoadingListener {
        public void onLoadingStarted(String imageUri, View view) {
            print("image loading", "onLoadingStarted", imageUri, view);
        }

        public void onLoadingFailed(String imageUri, View view, FailReason reason) {
            print("image loading", "onLoadingFailed", imageUri, view, reason);
        }

        public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
            print("image loading", "onLoadingComplete", imageUri, view, bitmap);
        }

        public void onLoadingCancelled(String imageUri, View view) {
            print("image loading", "onLoadingCancelled", imageUri, view);
        }
    }

    public static void main(String[] args) throws Throwable {
        // Registration has to come before any implementor is built. Activate looks the name up as
        // an exact map key and throws IllegalArgumentException when nothing is registered under
        // it, so each string must match the implementor's managed type name character for
        // character.
        TypeManager.registerType("Com.Amap.Api.Services.Poisearch.PoiSearch/IOnPoiSearchListenerImplementor, GaodeMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", PoiPeer.class);
        TypeManager.registerType("Com.Amap.Api.Services.Route.RouteSearch/IOnRouteSearchListenerImplementor, GaodeMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", RoutePeer.class);
        TypeManager.registerType("Com.Nostra13.Universalimageloader.Core.Assist.IImageLoadingListenerImplementor, Monodroid.universal-image-loader, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", ImagePeer.class);

        PoiSearch.OnPoiSearchListener poi = new PoiSearch_OnPoiSearchListenerImplementor();
        // Both calls reach the same peer, since Runtime.dispatch finds the peer through
        // TypeManager by the implementor object's identity.
        poi.onPoiSearched(new PoiResult(), 0);
        poi.onPoiSearched(new PoiResult(), 0);
        poi.onPoiItemDetailSearched(new PoiItemDetail(), 0);

        RouteSearch.OnRouteSearchListener route = new RouteSearch_OnRouteSearchListenerImplementor();
        route.onBusRouteSearched(new BusRouteResult(), 0);
        route.onDriveRouteSearched(new DriveRouteResult(), 0);
        route.onWalkRouteSearched(new WalkRouteResult(), 0);
        // A null result with a nonzero code is passed on to the peer as it is; nothing on this
        // path checks the result.
        route.onDriveRouteSearched(null, 27);

        // Views and Bitmaps can only be made on Android (or under Robolectric): none is passed here.
        ImageLoadingListenerImplementor image = new ImageLoadingListenerImplementor();
        // Main plays three loads, each a start followed by one outcome: complete for the first
        // URI, failed for the second and cancelled for the third.
        image.onLoadingStarted("file:///sdcard/avatar.png", null);
        image.onLoadingComplete("file:///sdcard/avatar.png", null, null);
        image.onLoadingStarted("file:///sdcard/missing.png", null);
        // The failure carries a type and a cause, and print writes out both.
        image.onLoadingFailed("file:///sdcard/missing.png", null, new FailReason(FailReason.FailType.IO_ERROR,
                new FileNotFoundException("/sdcard/missing.png")));
        image.onLoadingStarted("file:///sdcard/cover.png", null);
        image.onLoadingCancelled("file:///sdcard/cover.png", null);

        Object held = new Object();
        // The GC test shows that an object added here stays reachable through the implementor
        // until monodroidClearReferences runs, after which it can be collected.
        image.monodroidAddReference(held);
        System.out.println("host added a reference to " + held + " on the image listener");
        image.monodroidClearReferences();
        System.out.println("host cleared the image listener's references");
    }
}
