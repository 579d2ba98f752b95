/*
 * Stand-in for the Xamarin.Android runtime's IGCUserPeer, which no registry serves: the calls
 * by which the runtime's GC bridge keeps a Java peer's references reachable. See README.md.
 */
package mono.android;

public interface IGCUserPeer {
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
