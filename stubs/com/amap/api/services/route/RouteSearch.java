/*
 * Stand-in for the AMap search SDK's route search and its listener, whose served releases have another listener form.
 * It holds only what this project's listener implementors use; see README.md.
 */
package com.amap.api.services.route;

public class RouteSearch {

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int code);

        void onDriveRouteSearched(DriveRouteResult result, int code);

        void onWalkRouteSearched(WalkRouteResult result, int code);
    }
}
