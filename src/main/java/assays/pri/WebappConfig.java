package assays.pri;

import java.io.File;
import java.util.Enumeration;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

import sims.hibernate.VocabulName;

/**
 * Settings of the web application, read once at start from the context params of
 * WEB-INF/web.xml: the database (the params named hibernate.*), the directories and the
 * system constants file.
 */
public final class WebappConfig {

  private static SessionFactory sessionFactory = null;
  private static File dataDirectory;
  private static File exportMetadataDirectory;
  private static File exportConfigDirectory;

  public static void
  contextInitialized(ServletContextEvent e) {
    ServletContext context = e.getServletContext();
    Properties params = new Properties();
    for (Enumeration names = context.getInitParameterNames(); names.hasMoreElements();) {
      String name = (String)names.nextElement();
      params.setProperty(name, context.getInitParameter(name));
    }
    sessionFactory = buildSessionFactory(params);
    dataDirectory = makeDirectory(params.getProperty("dataDirectory"));
    exportMetadataDirectory = makeDirectory(params.getProperty("exportMetadataDirectory"));
    exportConfigDirectory = new File(context.getRealPath(params.getProperty("exportConfigDirectory")));
    VocabulName.init();
    File constants = new File(context.getRealPath(params.getProperty("systemConstants")));
    if (VocabulName.processConstants(constants) != 0)
      context.log("System constants not loaded from " + constants);
  }

  /**
   * Builds the session factory of hibernate.cfg.xml with the hibernate.* settings among params,
   * the context params of WEB-INF/web.xml.
   */
  public static SessionFactory
  buildSessionFactory(Properties params) {
    Configuration config = new Configuration().configure();
    for (String name : params.stringPropertyNames())
      if (name.startsWith("hibernate."))
        config.setProperty(name, params.getProperty(name));
    return config.buildSessionFactory();
  }

  /**
   * A directory of the file system, relative to the working directory unless absolute; it is
   * created when missing.
   */
  private static File
  makeDirectory(String path) {
    File dir = new File(path).getAbsoluteFile();
    dir.mkdirs();
    return dir;
  }

  public static void
  destroy() {
    if (sessionFactory != null)
      sessionFactory.close();
    sessionFactory = null;
  }

  public static SessionFactory
  getSessionFactory() {
    return sessionFactory;
  }

  /**
   * @return File the directory of the data files; each technology has its own subdirectory
   */
  public static File
  getDataDirectory() {
    return dataDirectory;
  }

  /**
   * @return File the directory the exported metadata files are written to
   */
  public static File
  getExportMetadataFileDirectory() {
    return exportMetadataDirectory;
  }

  /**
   * @return String the path of getExportMetadataFileDirectory, as stored in the export records
   */
  public static String
  getExportMetadataFileDirectoryPath() {
    return exportMetadataDirectory.getPath();
  }

  /**
   * @return File the directory of the export configuration files
   */
  public static File
  getExportConfigDirectory() {
    return exportConfigDirectory;
  }
}
