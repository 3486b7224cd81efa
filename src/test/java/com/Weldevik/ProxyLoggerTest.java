/*
 * Tests ProxyLogger. A proxy from createProxy must route each call through the interceptor with
 * the original target, including through interfaces that only a superclass declares. formatArgs
 * and logInvocation must produce fixed text, which is read back from Robolectric's ShadowLog.
 * Expected strings are built from HIDDEN, whatever StringCipher.decode returns for these
 * arguments, rather than written out. The enabled flag is static and shared by all tests, so the
 * test that clears it sets it back in finally.
 */
package com.Weldevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Method;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ProxyLoggerTest {
    /** What every hidden string reads as. */
    private static final String HIDDEN = StringCipher.decode(null, 0, 0, 0);
    /**
     * The null in the middle shows that null arguments are skipped while numbering goes on: "a" is
     * numbered 1 and 7 is numbered 2, not 3.
     */
    private static final Object[] ARGS = {"a", null, 7};

    public interface Greeter {
        String greet(String name);
    }

    static class Target implements Greeter {
        @Override
        public String greet(String name) {
            return "hello " + name;
        }
    }

    private static List<String> messages(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void callThroughTheProxyReachesTheInterceptorWithTheTarget() {
        Target target = new Target();
        // A one-element array lets the lambda record the receiver, since a lambda can only capture
        // effectively final locals.
        Object[] receiver = new Object[1];
        ProxyLogger logger = new ProxyLogger(target, (object, method, args) -> {
            receiver[0] = object;
            return method.invoke(object, args);
        });

        assertEquals("hello Ann", ((Greeter) logger.createProxy()).greet("Ann"));
        // assertSame shows the interceptor got the target object itself, not the proxy.
        assertSame(target, receiver[0]);
    }

    static class SubTarget extends Target {
    }

    @Test
    public void proxyImplementsTheInterfacesThatASuperclassDeclares() {
        // SubTarget declares no interface itself, so the Greeter cast works only if createProxy
        // also collects interfaces from superclasses.
        ProxyLogger logger = new ProxyLogger(new SubTarget(), (object, method, args) -> method.invoke(object, args));

        assertEquals("hello Bo", ((Greeter) logger.createProxy()).greet("Bo"));
    }

    @Test
    public void formatArgsNamesTheNonNullArgumentTypesInOrder() {
        assertEquals(HIDDEN + "String" + HIDDEN + "Integer" + HIDDEN, ProxyLogger.formatArgs(ARGS));
        // Null arguments add no type name: a lone null leaves only the two markers.
        assertEquals(HIDDEN + HIDDEN, ProxyLogger.formatArgs(new Object[] {null}));
    }

    @Test
    public void logInvocationWritesTheSummaryAndNumbersEachNonNullArgument() throws Exception {
        Method greet = Greeter.class.getMethod("greet", String.class);

        ProxyLogger.logInvocation("calls", greet, ARGS);

        // The summary goes to the tag with HIDDEN in front. It joins the method name, the
        // formatArgs output and the name of the declaring interface. The per-argument lines go to
        // the bare tag, two for each non-null argument: first its number with its class name, then
        // its value.
        assertEquals(List.of("greet" + ProxyLogger.formatArgs(ARGS) + " " + Greeter.class.getName()),
                messages(HIDDEN + "calls"));
        assertEquals(List.of(HIDDEN + 1 + HIDDEN + String.class.getName(), HIDDEN + "a" + HIDDEN,
                HIDDEN + 2 + HIDDEN + Integer.class.getName(), HIDDEN + 7 + HIDDEN), messages("calls"));
    }

    @Test
    public void logInvocationWritesOnlyTheSummaryWhenDisabled() throws Exception {
        // logInvocation reads this static flag; clearing it drops the per-argument lines but still
        // writes the summary.
        ProxyLogger.enabled = false;
        try {
            ProxyLogger.logInvocation("calls", Greeter.class.getMethod("greet", String.class), ARGS);
        } finally {
            ProxyLogger.enabled = true;
        }

        assertEquals(1, messages(HIDDEN + "calls").size());
        assertEquals(List.of(), messages("calls"));
    }
}
