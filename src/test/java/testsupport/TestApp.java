/*
 * start() builds fresh init parameters, wraps them in a fake servlet context and runs
 * ApplicationListener.contextInitialized, as a container would. stop() passes the same stored
 * event to contextDestroyed, so it needs start() first. save() uses the session factory from
 * WebappConfig, so it only works after start().
 */
package testsupport;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContextEvent;

import org.hibernate.Session;
import org.hibernate.Transaction;

import assays.com.ApplicationListener;
import assays.pri.WebappConfig;

/**
 * Starts the web application as the container does, on a new in-memory H2 database and new
 * temporary directories.
 */
public final class TestApp {
    /**
     * Raised on each params() call so every start gets its own database: mem:test1, then
     * mem:test2. DB_CLOSE_DELAY=-1 keeps each database alive until the JVM exits.
     */
    private static int count = 0;
    private static ServletContextEvent event;
    /**
     * Each params() call replaces it with a new temporary directory.
     */
    public static File dir;

    public static Map<String, String> params() {
        try {
            dir = Files.createTempDirectory("assays").toFile();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        Map<String, String> p = new HashMap<>();
        p.put("hibernate.connection.driver_class", "org.h2.Driver");
        p.put("hibernate.connection.url", "jdbc:h2:mem:test" + (++count) + ";DB_CLOSE_DELAY=-1");
        p.put("hibernate.connection.username", "sa");
        p.put("hibernate.connection.password", "");
        p.put("hibernate.dialect", "org.hibernate.dialect.H2Dialect");
        p.put("dataDirectory", new File(dir, "files").getPath());
        p.put("exportMetadataDirectory", new File(dir, "export").getPath());
        // These two are web-application paths that the fake context resolves into the source tree;
        // the data and export directories are real temporary paths.
        p.put("exportConfigDirectory", "/WEB-INF/exportconfig");
        p.put("systemConstants", "/WEB-INF/SystemConstants.xml");
        return p;
    }

    public static void start() {
        event = new ServletContextEvent(Fakes.servletContext(params()));
        new ApplicationListener().contextInitialized(event);
    }

    public static void stop() {
        new ApplicationListener().contextDestroyed(event);
    }

    /**
     * Saves the new objects and the changes of the saved ones in one transaction, in this order.
     */
    public static void save(Object... objects) {
        // saveOrUpdate inserts new objects and updates saved ones; one commit covers all of them.
        Session session = WebappConfig.getSessionFactory().openSession();
        Transaction tx = session.beginTransaction();
        for (Object obj : objects)
            session.saveOrUpdate(obj);
        tx.commit();
        session.close();
    }
}
