/*
 * Stand-in for the AMap search SDK's result of a POI search, whose served releases have another listener form.
 * It holds only what this project's listener implementors use; see README.md.
 */
package com.amap.api.services.poisearch;

public class PoiResult {
}
