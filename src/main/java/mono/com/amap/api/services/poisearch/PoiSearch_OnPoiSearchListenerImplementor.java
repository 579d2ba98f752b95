/*
 * Forwards the map service's point-of-interest search callbacks into the Mono managed runtime. The
 * static block registers both native methods with mono.android.Runtime, and the constructor
 * activates a managed counterpart for the new object. Each listener method then passes its
 * arguments unchanged to its native twin. The refList field keeps objects added through
 * monodroidAddReference reachable from this peer until monodroidClearReferences empties it.
 */
package mono.com.amap.api.services.poisearch;

public class PoiSearch_OnPoiSearchListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener
{
	static final String __md_methods;
	static {
		// Each newline-terminated entry names a native method, its JNI signature, a handler name
		// and the managed invoker type, separated by colons; the trailing empty string only closes
		// the concatenation.
		__md_methods = 
			"n_onPoiItemDetailSearched:(Lcom/amap/api/services/poisearch/PoiItemDetail;I)V:GetOnPoiItemDetailSearched_Lcom_amap_api_services_poisearch_PoiItemDetail_IHandler:Com.Amap.Api.Services.Poisearch.PoiSearch/IOnPoiSearchListenerInvoker, GaodeMap\n" +
			"n_onPoiSearched:(Lcom/amap/api/services/poisearch/PoiResult;I)V:GetOnPoiSearched_Lcom_amap_api_services_poisearch_PoiResult_IHandler:Com.Amap.Api.Services.Poisearch.PoiSearch/IOnPoiSearchListenerInvoker, GaodeMap\n" +
			"";
		mono.android.Runtime.register ("Com.Amap.Api.Services.Poisearch.PoiSearch/IOnPoiSearchListenerImplementor, GaodeMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", PoiSearch_OnPoiSearchListenerImplementor.class, __md_methods);
	}


	public PoiSearch_OnPoiSearchListenerImplementor ()
		throws java.lang.Throwable
	{
		super ();
		// Activation runs only when the object is exactly this class, so it is skipped when a
		// subclass is being constructed.
		if (getClass () == PoiSearch_OnPoiSearchListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Amap.Api.Services.Poisearch.PoiSearch/IOnPoiSearchListenerImplementor, GaodeMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public void onPoiItemDetailSearched (com.amap.api.services.poisearch.PoiItemDetail detail, int code)
	{
		n_onPoiItemDetailSearched (detail, code);
	}

	private native void n_onPoiItemDetailSearched (com.amap.api.services.poisearch.PoiItemDetail detail, int code);


	public void onPoiSearched (com.amap.api.services.poisearch.PoiResult result, int code)
	{
		n_onPoiSearched (result, code);
	}

	private native void n_onPoiSearched (com.amap.api.services.poisearch.PoiResult result, int code);

	java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
