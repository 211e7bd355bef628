package cp;

import java.io.File;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import assays.pri.WebappConfig;

/**
 * Opens a session on the database of a web application, as the context params of its
 * WEB-INF/web.xml name it.
 */
public class HibernateSessionFactory {

	private SessionFactory factory;
	private Session session;

	public HibernateSessionFactory() {
	}

	/**
	 * @param paramFileName the web.xml that holds the database settings
	 */
	public Session getSession(String paramFileName) {
		Properties params = new Properties();
		try {
			NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new File(paramFileName)).getElementsByTagName("context-param");
			for (int i = 0; i < list.getLength(); i++) {
				Element param = (Element) list.item(i);
				params.setProperty(text(param, "param-name"), text(param, "param-value"));
			}
		} catch (Exception e) {
			throw new HibernateException("Can not read " + paramFileName, e);
		}
		factory = WebappConfig.buildSessionFactory(params);
		session = factory.openSession();
		return session;
	}

	private static String text(Element parent, String name) {
		return parent.getElementsByTagName(name).item(0).getTextContent().trim();
	}

	public void closeAll() {
		if (session != null)
			session.close();
		if (factory != null)
			factory.close();
	}
}
