/*
 * Stand-in for the Xamarin.Android runtime's mono.android.TypeManager, which no registry
 * serves: the host program registers its managed types by name, and Activate makes the managed
 * peer of a Java object from one of them. See README.md.
 */
package mono.android;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TypeManager {
    private static final Map<String, Class<?>> types = new ConcurrentHashMap<>();
    private static final Map<Object, Object> peers = Collections.synchronizedMap(new IdentityHashMap<>());

    private TypeManager() {
    }

    /** Registers managedType under typeName, as the host program does for its managed types. */
    public static void registerType(String typeName, Class<?> managedType) {
        types.put(typeName, managedType);
    }

    /** Makes instance's managed peer with the public constructor of managedType that takes args. */
    public static void Activate(String typeName, String signature, Object instance, Object[] args) throws Throwable {
        Class<?> type = types.get(typeName);
        if (type == null)
            throw new IllegalArgumentException("no managed type registered as " + typeName);
        for (Constructor<?> constructor : type.getConstructors()) {
            if (constructor.getParameterCount() == args.length) {
                try {
                    peers.put(instance, constructor.newInstance(args));
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return;
            }
        }
        throw new NoSuchMethodException(type.getName() + " has no constructor for (" + signature + ")");
    }

    static Object peerOf(Object instance) {
        Object peer = peers.get(instance);
        if (peer == null)
            throw new IllegalStateException("no managed peer for " + instance.getClass().getName());
        return peer;
    }
}
