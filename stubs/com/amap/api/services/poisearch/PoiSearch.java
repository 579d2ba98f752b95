/*
 * Stand-in for the AMap search SDK's POI search and its listener, whose served releases have another listener form.
 * It holds only what this project's listener implementors use; see README.md.
 */
package com.amap.api.services.poisearch;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiItemDetailSearched(PoiItemDetail detail, int code);

        void onPoiSearched(PoiResult result, int code);
    }
}
