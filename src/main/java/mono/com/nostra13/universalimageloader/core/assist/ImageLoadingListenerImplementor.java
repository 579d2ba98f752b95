/*
 * Forwards the image loader's four progress callbacks (started, complete, failed, cancelled) into
 * the Mono managed runtime. The static block registers the four native methods with
 * mono.android.Runtime, and the constructor activates a managed counterpart for the new object.
 * Each public callback passes the image URI, the target view and any extra argument (the bitmap or
 * the fail reason) unchanged to its native twin. The refList field holds objects passed to
 * monodroidAddReference so they stay reachable from this peer until they are cleared.
 */
package mono.com.nostra13.universalimageloader.core.assist;

public class ImageLoadingListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.nostra13.universalimageloader.core.assist.ImageLoadingListener
{
	static final String __md_methods;
	static {
		// Each of the four entries pairs a native method name and JNI signature with a handler
		// name and the managed invoker type, and the entries are separated by newlines.
		__md_methods = 
			"n_onLoadingCancelled:(Ljava/lang/String;Landroid/view/View;)V:GetOnLoadingCancelled_Ljava_lang_String_Landroid_view_View_Handler:Com.Nostra13.Universalimageloader.Core.Assist.IImageLoadingListenerInvoker, Monodroid.universal-image-loader\n" +
			"n_onLoadingComplete:(Ljava/lang/String;Landroid/view/View;Landroid/graphics/Bitmap;)V:GetOnLoadingComplete_Ljava_lang_String_Landroid_view_View_Landroid_graphics_Bitmap_Handler:Com.Nostra13.Universalimageloader.Core.Assist.IImageLoadingListenerInvoker, Monodroid.universal-image-loader\n" +
			"n_onLoadingFailed:(Ljava/lang/String;Landroid/view/View;Lcom/nostra13/universalimageloader/core/assist/FailReason;)V:GetOnLoadingFailed_Ljava_lang_String_Landroid_view_View_Lcom_nostra13_universalimageloader_core_assist_FailReason_Handler:Com.Nostra13.Universalimageloader.Core.Assist.IImageLoadingListenerInvoker, Monodroid.universal-image-loader\n" +
			"n_onLoadingStarted:(Ljava/lang/String;Landroid/view/View;)V:GetOnLoadingStarted_Ljava_lang_String_Landroid_view_View_Handler:Com.Nostra13.Universalimageloader.Core.Assist.IImageLoadingListenerInvoker, Monodroid.universal-image-loader\n" +
			"";
		mono.android.Runtime.register ("Com.Nostra13.Universalimageloader.Core.Assist.IImageLoadingListenerImplementor, Monodroid.universal-image-loader, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", ImageLoadingListenerImplementor.class, __md_methods);
	}


	public ImageLoadingListenerImplementor ()
		throws java.lang.Throwable
	{
		super ();
		// Activation is skipped when a subclass is being constructed, because the check requires
		// the exact class.
		if (getClass () == ImageLoadingListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Nostra13.Universalimageloader.Core.Assist.IImageLoadingListenerImplementor, Monodroid.universal-image-loader, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public void onLoadingCancelled (java.lang.String imageUri, android.view.View view)
	{
		n_onLoadingCancelled (imageUri, view);
	}

	private native void n_onLoadingCancelled (java.lang.String imageUri, android.view.View view);


	/**
	 * The bitmap is forwarded as received, together with the URI and view, and the Java side
	 * neither inspects nor stores any of them.
	 */
	public void onLoadingComplete (java.lang.String imageUri, android.view.View view, android.graphics.Bitmap bitmap)
	{
		n_onLoadingComplete (imageUri, view, bitmap);
	}

	private native void n_onLoadingComplete (java.lang.String imageUri, android.view.View view, android.graphics.Bitmap bitmap);


	/**
	 * The FailReason object goes to the managed side unchanged, so any interpretation of the
	 * failure happens there.
	 */
	public void onLoadingFailed (java.lang.String imageUri, android.view.View view, com.nostra13.universalimageloader.core.assist.FailReason reason)
	{
		n_onLoadingFailed (imageUri, view, reason);
	}

	private native void n_onLoadingFailed (java.lang.String imageUri, android.view.View view, com.nostra13.universalimageloader.core.assist.FailReason reason);


	public void onLoadingStarted (java.lang.String imageUri, android.view.View view)
	{
		n_onLoadingStarted (imageUri, view);
	}

	private native void n_onLoadingStarted (java.lang.String imageUri, android.view.View view);

	/**
	 * The list is created lazily on the first add, so a peer that never receives a reference
	 * allocates none. Clearing the list empties it but keeps it for later adds, and clearing
	 * before any add does nothing.
	 */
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
