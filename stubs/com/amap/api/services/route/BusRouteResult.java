/*
 * Stand-in for the AMap search SDK's result of a bus route search, whose served releases have another listener form.
 * It holds only what this project's listener implementors use; see README.md.
 */
package com.amap.api.services.route;

public class BusRouteResult {
}
