package assays.com;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

import assays.pri.WebappConfig;
import sims.hibernate.MetadataManager;

/**
 * Holds the one sims MetadataManager of the web application, built from the MetaData rows on
 * first use. It is built again only when the session factory changes (a restart of the web
 * application), so MetaData rows added while it runs are seen after the next start.
 */
public final class AliquotMetadataManager {
	private static MetadataManager manager = null;
	private static SessionFactory builtFrom = null;

	public static synchronized MetadataManager getMetadataManager() {
		SessionFactory factory = WebappConfig.getSessionFactory();
		if (builtFrom != factory) {
			Session session = factory.openSession();
			try {
				String hql = "from MetaData as md where md.level=:level order by md.id";
				MetadataManager mdm = new MetadataManager();
				mdm.buildPersonData(session.createQuery(hql).setInteger("level", 0).list());
				mdm.buildSampleData(session.createQuery(hql).setInteger("level", 1).list());
				mdm.buildAliquotData(session.createQuery(hql).setInteger("level", 2).list());
				manager = mdm;
				builtFrom = factory;
			} finally {
				session.close();
			}
		}
		return manager;
	}

	public static boolean hasTopField(String key) {
		return getMetadataManager().hasTopField(key);
	}

	public static boolean hasMiddleField(String key) {
		return getMetadataManager().hasMiddleField(key);
	}

	public static boolean hasBottomField(String key) {
		return getMetadataManager().hasBottomField(key);
	}
}
