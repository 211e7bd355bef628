package renranix.com;

import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Session;

import assays.pri.WebappConfig;

/** The sample store's database access for one user of the filter pages. */
public final class UserHttpSess {

	/** Rows [Long id, String visibleName] of the entity class cl (e.g. a VTnn), by name. */
	public List getAllIdAndNames(Class cl) throws HibernateException {
		Session session = WebappConfig.getSessionFactory().openSession();
		try {
			return session.createQuery("select v.id, v.visibleName from " + cl.getName()
					+ " as v order by v.visibleName").list();
		} finally {
			session.close();
		}
	}
}
