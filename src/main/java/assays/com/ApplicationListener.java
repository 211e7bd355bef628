/*
 * Hooks web application startup and shutdown: startup prints a marker, hands the context event to
 * WebappConfig, then calls UserHttpSession.init; shutdown calls WebappConfig.destroy before
 * printing a marker.
 */
package assays.com;

import assays.pri.WebappConfig;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * Listener of application.
 */

public final class ApplicationListener implements ServletContextListener {

  public ApplicationListener() {
  }

  public void
  contextInitialized(ServletContextEvent e) {
    System.out.println("----- before contextCreated");
    WebappConfig.contextInitialized(e);
    // Runs only after WebappConfig has received the context event.
    UserHttpSession.init();
  }

  public void
  contextDestroyed(ServletContextEvent e) {
    WebappConfig.destroy();
    System.out.println("----- after contextDestroyed");
  }
}
