/*
 * Stand-in for the Xamarin.Android runtime's mono.android.Runtime, which no registry serves.
 * register binds a Java peer's native n_ methods with JNI RegisterNatives (runtime.c beside
 * this file, built by Maven into libmonodroid.so); a call of a bound native comes back to
 * dispatch, which hands it to the managed peer that TypeManager made for that object.
 * See README.md.
 */
package mono.android;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class Runtime {
    static {
        System.loadLibrary("monodroid");
    }

    private Runtime() {
    }

    /**
     * Binds each line of methods, "name:signature:connector:declaringType", to the native of
     * that name and JNI signature in javaType; a line that matches no native throws
     * NoSuchMethodError.
     */
    public static void register(String managedType, Class<?> javaType, String methods) {
        for (String line : methods.split("\n")) {
            if (line.isEmpty())
                continue;
            String[] parts = line.split(":");
            String signature = parts[1];
            // the argument shape, such as "LI" for (Ljava/lang/Object;I)V, picks the native side
            String shape = signature.substring(1, signature.indexOf(')')).replaceAll("L[^;]*;", "L");
            bind(javaType, parts[0], signature, shape);
        }
    }

    private static native void bind(Class<?> javaType, String name, String signature, String shape);

    /** Called by a bound native: calls the managed peer's method named as the native less n_. */
    private static void dispatch(Object self, Object[] args) throws Throwable {
        String name = StackWalker.getInstance().walk(frames -> frames
                .filter(StackWalker.StackFrame::isNativeMethod)
                .findFirst().orElseThrow().getMethodName()).substring(2);
        Object peer = TypeManager.peerOf(self);
        for (Method method : peer.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                try {
                    method.invoke(peer, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return;
            }
        }
        throw new NoSuchMethodException(peer.getClass().getName() + "." + name);
    }
}
