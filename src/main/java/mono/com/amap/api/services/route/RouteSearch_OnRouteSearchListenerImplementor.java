/*
 * Forwards the route search callbacks for bus, drive and walk results into the Mono managed
 * runtime. The static block registers all three native methods with mono.android.Runtime, and the
 * constructor activates a managed counterpart for each new instance. Every listener method hands
 * its result and code straight to the matching native method, and no work is done on the Java
 * side. The refList field keeps added objects reachable from this peer until it is cleared.
 */
package mono.com.amap.api.services.route;

public class RouteSearch_OnRouteSearchListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.amap.api.services.route.RouteSearch.OnRouteSearchListener
{
	static final String __md_methods;
	static {
		// There is one entry per route kind, and each gives the native method name, its JNI
		// signature, a handler name and the invoker type that the runtime uses to bind it.
		__md_methods = 
			"n_onBusRouteSearched:(Lcom/amap/api/services/route/BusRouteResult;I)V:GetOnBusRouteSearched_Lcom_amap_api_services_route_BusRouteResult_IHandler:Com.Amap.Api.Services.Route.RouteSearch/IOnRouteSearchListenerInvoker, GaodeMap\n" +
			"n_onDriveRouteSearched:(Lcom/amap/api/services/route/DriveRouteResult;I)V:GetOnDriveRouteSearched_Lcom_amap_api_services_route_DriveRouteResult_IHandler:Com.Amap.Api.Services.Route.RouteSearch/IOnRouteSearchListenerInvoker, GaodeMap\n" +
			"n_onWalkRouteSearched:(Lcom/amap/api/services/route/WalkRouteResult;I)V:GetOnWalkRouteSearched_Lcom_amap_api_services_route_WalkRouteResult_IHandler:Com.Amap.Api.Services.Route.RouteSearch/IOnRouteSearchListenerInvoker, GaodeMap\n" +
			"";
		// Java runs this registration once, when the class is initialized, which is before any
		// instance exists; the native methods are therefore registered before any callback can
		// reach them.
		mono.android.Runtime.register ("Com.Amap.Api.Services.Route.RouteSearch/IOnRouteSearchListenerImplementor, GaodeMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", RouteSearch_OnRouteSearchListenerImplementor.class, __md_methods);
	}


	public RouteSearch_OnRouteSearchListenerImplementor ()
		throws java.lang.Throwable
	{
		super ();
		// This exact-class check skips activation when a subclass is being built.
		if (getClass () == RouteSearch_OnRouteSearchListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Amap.Api.Services.Route.RouteSearch/IOnRouteSearchListenerImplementor, GaodeMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public void onBusRouteSearched (com.amap.api.services.route.BusRouteResult result, int code)
	{
		n_onBusRouteSearched (result, code);
	}

	private native void n_onBusRouteSearched (com.amap.api.services.route.BusRouteResult result, int code);


	public void onDriveRouteSearched (com.amap.api.services.route.DriveRouteResult result, int code)
	{
		n_onDriveRouteSearched (result, code);
	}

	private native void n_onDriveRouteSearched (com.amap.api.services.route.DriveRouteResult result, int code);


	public void onWalkRouteSearched (com.amap.api.services.route.WalkRouteResult result, int code)
	{
		n_onWalkRouteSearched (result, code);
	}

	private native void n_onWalkRouteSearched (com.amap.api.services.route.WalkRouteResult result, int code);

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
