/*
 * Builds JDK dynamic proxies for three servlet interfaces. Each handler answers a few method names
 * through a switch and throws UnsupportedOperationException for every other method, so a test
 * fails at once if the code under test asks for anything else. All state comes from the arguments,
 * captured when the proxy is made.
 */
package testsupport;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Container objects for tests, answering only what the application asks of them.
 */
public final class Fakes {

    /**
     * @param nameValuePairs name, value, name, value...; a repeated name gives several values
     */
    public static HttpServletRequest request(String... nameValuePairs) {
        // A LinkedHashMap keeps the names in the order given for getParameterNames. A repeated
        // name extends its array, so ("a","1","a","2") yields a → ["1","2"]. The argument count
        // must be even, because i + 1 is read for every name.
        Map<String, String[]> params = new LinkedHashMap<>();
        for (int i = 0; i < nameValuePairs.length; i += 2) {
            String[] old = params.getOrDefault(nameValuePairs[i], new String[0]);
            String[] values = java.util.Arrays.copyOf(old, old.length + 1);
            values[old.length] = nameValuePairs[i + 1];
            params.put(nameValuePairs[i], values);
        }
        return (HttpServletRequest) Proxy.newProxyInstance(Fakes.class.getClassLoader(),
            new Class[] {HttpServletRequest.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    // Returns only the first value, and null for a name that was never given.
                    case "getParameter": String[] v = params.get(args[0]); return v == null ? null : v[0];
                    case "getParameterValues": return params.get(args[0]);
                    case "getParameterNames": return Collections.enumeration(params.keySet());
                    // Returns the same map, not a copy.
                    case "getParameterMap": return params;
                    default: throw new UnsupportedOperationException(method.getName());
                }
            });
    }

    /**
     * A servlet context with these init params, whose web application lies in the source tree.
     */
    public static ServletContext servletContext(Map<String, String> params) {
        return (ServletContext) Proxy.newProxyInstance(Fakes.class.getClassLoader(),
            new Class[] {ServletContext.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "getInitParameter": return params.get(args[0]);
                    case "getInitParameterNames": return Collections.enumeration(params.keySet());
                    // Relative to the working directory: "/WEB-INF/x" becomes
                    // "src/main/webapp/WEB-INF/x".
                    case "getRealPath": return "src/main/webapp" + args[0];
                    // Both log overloads print only the message; a throwable argument is dropped.
                    case "log": System.out.println(args[0]); return null;
                    default: throw new UnsupportedOperationException(method.getName());
                }
            });
    }

    public static HttpSession httpSession(String id, long lastAccessedTime) {
        return (HttpSession) Proxy.newProxyInstance(Fakes.class.getClassLoader(),
            new Class[] {HttpSession.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "getId": return id;
                    case "getLastAccessedTime": return lastAccessedTime;
                    // Identity hashCode and equals let the session be used as a map key or
                    // compared; without them the default branch would throw.
                    case "hashCode": return System.identityHashCode(proxy);
                    case "equals": return proxy == args[0];
                    default: throw new UnsupportedOperationException(method.getName());
                }
            });
    }
}
