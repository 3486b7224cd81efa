/*
 * Wraps an object in a java.lang.reflect.Proxy whose calls are all sent to a pluggable
 * Interceptor, and provides static helpers that log a method call and its arguments through
 * Logger. createProxy gathers the target's interfaces and registers this instance as the handler,
 * so every proxy call reaches invoke, which passes the real target, method and arguments to the
 * Interceptor. All fixed log text comes from StringCipher.decode over ENCODED, with arguments
 * computed by XOR against StringCipher.keyOf. The static enabled flag is shared by every caller of
 * logInvocation.
 */
package com.Weldevik;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class ProxyLogger implements InvocationHandler {

    // Controls whether the per-argument details are logged by logInvocation
    static public boolean enabled = true;

    // Encoded string data, decoded through StringCipher
    private static final short[] ENCODED = {1552, 1560, 1552, 1561, 1552, 2582, 2582, 2590, 2582, 1643, 1639, 1643, 1546,
            1539, 1546, 908, 955, 937, 902, 929, 929, 933, 927, 919, 927, 2524, 2524, 2524, 2524, 2524, 2524, 2476,
            2461, 2446, 2461, 2449, 2513, 3101, 3093, 28750, 23486, 3087, 3093, 23611, 3133, 2838, 2847, 2062, 2084};

    /**
     * Read again on every call and when createProxy runs, so reassigning it redirects later calls;
     * createProxy throws NullPointerException if it is null.
     */
    public Object target;
    /**
     * invoke dereferences this on every call, so a null handler makes each proxy call throw
     * NullPointerException.
     */
    public Interceptor handler;

    public ProxyLogger (Object target, Interceptor handler) {
        this.target = target;
        this.handler = handler;
    }

    /**
     * Receives the real target rather than the proxy, so calling method.invoke on it does not loop
     * back through the proxy; the declared exceptions match those of Method.invoke.
     */
    public interface Interceptor {
        public Object invoke (Object target, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException;
    }

    // Builds a description of the argument types; null arguments are skipped
    public static String formatArgs(Object[] args) {
        // The proxy machinery passes null args for zero-argument methods, which gets its own text
        // here.
        if (args == null) {
            int key = 0x1abe9d ^ StringCipher.keyOf("\u06e4\u06d6\u06df");
            return StringCipher.decode(ENCODED, 0x1a8857 ^ StringCipher.keyOf("\u06d7\u06da\u06da"),
                    0x1abf05 ^ StringCipher.keyOf("\u06e5\u06eb\u06e6"), key);
        }
        StringBuilder params = new StringBuilder();
        int key = 0x1a911b ^ StringCipher.keyOf("\u06dc\u06da\u06eb");
        params.append(StringCipher.decode(ENCODED, 0x1ad328 ^ StringCipher.keyOf("\u06eb\u06d8\u06da"),
                0x1ac245 ^ StringCipher.keyOf("\u06e6\u06e7\u06e2"), key));
        int opening = params.length();
        for (Object p : args) {
            if (p == null) continue;
            // For example, a String argument yields "String" and a String array yields "String[]".
            String name = p.getClass().getSimpleName();
            // anonymous classes have no simple name
            if (name.equals("")) name = p.getClass().getName();
            params.append(name);
            int separatorKey = 0x1ac363 ^ StringCipher.keyOf("\u06e7\u06e0\u06e1");
            params.append(StringCipher.decode(ENCODED, 0x1ac5fe ^ StringCipher.keyOf("\u06e7\u06e7\u06d7"),
                    0x1a9b68 ^ StringCipher.keyOf("\u06dc\u06dc\u06eb"), separatorKey));
        }
        // Removes the separator after the last type. If nothing was appended (empty array or all
        // nulls), the opening text stays whole.
        String trimmed = params.length() > opening ? params.substring(0, params.length() - 3) : params.toString();
        int endKey = 0x1aaeb9 ^ StringCipher.keyOf("\u06df\u06ec\u06e0");
        return trimmed + StringCipher.decode(ENCODED, 0x1ad303 ^ StringCipher.keyOf("\u06eb\u06d7\u06db"),
                0x1abc8e ^ StringCipher.keyOf("\u06e5\u06d7\u06df"), endKey);
    }

    // Logs a method invocation and, if enabled, each non-null argument
    public static void logInvocation (String from, Method method, Object[] args) {
        int key = 0x1ac657 ^ StringCipher.keyOf("\u06e7\u06e4\u06d6");
        // This main line is always written; the enabled check below gates only the per-argument
        // detail lines.
        Logger.log(StringCipher.decode(ENCODED, 0x1ad7c7 ^ StringCipher.keyOf("\u06ec\u06df\u06db"),
                0x1abe48 ^ StringCipher.keyOf("\u06e5\u06e5\u06e2"), key) + from,
                method.getName() + formatArgs(args),
                method.getDeclaringClass().getName());
        if (!enabled) return;
        if (args != null) {
            // Counts only non-null arguments, since the increment follows the null skip; for args
            // (a, null, b) the logged indices are 1 and 2.
            int index = 1;
            for (Object p : args) {
                if (p == null) continue;
                String[] lines = new String[2];
                int prefixKey = 0x1a9a58 ^ StringCipher.keyOf("\u06da\u06da\u06e4");
                String prefix = StringCipher.decode(ENCODED, 0x1aa73e ^ StringCipher.keyOf("\u06df\u06e0\u06e8"),
                        0x1abc64 ^ StringCipher.keyOf("\u06e5\u06d6\u06d9"), prefixKey);
                int typeKey = 0x1ac533 ^ StringCipher.keyOf("\u06e8\u06e1\u06df");
                lines[0] = prefix + index + StringCipher.decode(ENCODED, 0x1a9d0e ^ StringCipher.keyOf("\u06dc\u06eb\u06da"),
                        0x1a9b2c ^ StringCipher.keyOf("\u06dc\u06da\u06e8"), typeKey) + p.getClass().getName();
                int valueKey = 0x1a8193 ^ StringCipher.keyOf("\u06d8\u06e6\u06e2");
                String valuePrefix = StringCipher.decode(ENCODED, 0x1a88da ^ StringCipher.keyOf("\u06d7\u06df\u06d9"),
                        0x1ac7bc ^ StringCipher.keyOf("\u06e8\u06d6\u06ec"), valueKey);
                // Uses the argument's toString, so an exception thrown there propagates out of
                // logInvocation.
                String value = String.valueOf(p);
                int suffixKey = 0x1aa35d ^ StringCipher.keyOf("\u06df\u06eb\u06d7");
                lines[1] = valuePrefix + value + StringCipher.decode(ENCODED, 0x1ab020 ^ StringCipher.keyOf("\u06e1\u06ec\u06d8"),
                        0x1aa5ed ^ StringCipher.keyOf("\u06df\u06d6\u06e6"), suffixKey);
                // Each non-null argument produces one call with two lines: its index and class
                // name, then its value.
                Logger.logLines(from, lines);
                index++;
            }
        } else {
            // Reached only when args is null, that is, for a zero-argument method.
            String[] lines = new String[1];
            int noArgsKey = 0x1aa6c8 ^ StringCipher.keyOf("\u06e1\u06e1\u06ec");
            lines[0] = StringCipher.decode(ENCODED, 0x1a91c9 ^ StringCipher.keyOf("\u06d9\u06eb\u06d8"),
                    0x1ab168 ^ StringCipher.keyOf("\u06e2\u06d8\u06e0"), noArgsKey);
            Logger.logLines(from, lines);
        }
    }

    // Creates a proxy implementing all interfaces of the target, those its superclasses declare included
    public Object createProxy () {
        // A LinkedHashSet drops an interface declared at several levels of the hierarchy, which
        // Proxy.newProxyInstance would reject as repeated, and keeps subclass-first order.
        Set<Class<?>> interfaces = new LinkedHashSet<>();
        // getInterfaces returns only directly declared interfaces, hence the walk up the
        // superclass chain.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            interfaces.addAll(Arrays.asList(type.getInterfaces()));
        }
        return Proxy.newProxyInstance(
                target.getClass().getClassLoader(),
                interfaces.toArray(new Class<?>[0]),
                this);
    }

    /**
     * Receives the Object methods equals, hashCode and toString as well; a null result for a
     * method with a primitive return type makes the proxy throw NullPointerException.
     */
    @Override public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        return handler.invoke(target, method, args);
    }

}
