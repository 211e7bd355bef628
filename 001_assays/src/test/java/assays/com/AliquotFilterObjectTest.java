package assays.com;

import static org.junit.Assert.assertEquals;
import static sims.hibernate.SimsRows.meta;
import static sims.hibernate.SimsRows.save;

import java.util.Map;
import java.util.TreeSet;

import org.hibernate.Query;
import org.hibernate.Session;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import assays.pri.WebappConfig;
import sims.hibernate.Bottom;
import sims.hibernate.Middle;
import sims.hibernate.Top;
import testsupport.Fakes;
import testsupport.TestApp;

public class AliquotFilterObjectTest {

	@BeforeClass
	public static void setUp() {
		TestApp.start();
		Session s = WebappConfig.getSessionFactory().openSession();
		s.beginTransaction();
		s.save(meta(0, "vt05", "Gender", "", 0));
		s.save(meta(1, "vt02", "Sample type", "", 0));
		s.save(meta(2, "vt27", "Volume unit", "", 0));
		Top p1 = save(s, new Top(), "P1", null, 1950, 1, 1);
		Top p2 = save(s, new Top(), "P2", null, 1960, 12, 31);
		Top p3 = save(s, new Top(), "P3", null, 1949, 12, 31);
		Top p4 = save(s, new Top(), "P4", null, 1961, 1, 1);
		p1.setVt05("3");
		p2.setVt05("O'Neil");
		p3.setVt05("4");
		p4.setVt05("3");
		Middle s1 = save(s, new Middle(), "S1", p1), s2 = save(s, new Middle(), "S2", p2);
		Middle s3 = save(s, new Middle(), "S3", p3), s4 = save(s, new Middle(), "S4", p4);
		s1.setVt02("7");
		s3.setVt02("7");
		save(s, new Bottom(), "A1", s1).setVt27("1");
		save(s, new Bottom(), "A2", s1).setVt27("2");
		save(s, new Bottom(), "A3", s2).setVt27("1");
		save(s, new Bottom(), "A4", s3).setVt27("1");
		save(s, new Bottom(), "A5", s4).setVt27("1");
		s.getTransaction().commit();
		s.close();
	}

	@AfterClass
	public static void tearDown() {
		TestApp.stop();
	}

	/** Runs the query the filter builds, as aliquots.jsp does, and returns the aliquot names. */
	private static TreeSet<String> search(String... params) {
		AliquotFilterObject filter = new AliquotFilterObject();
		Map<?, ?> values = filter.setAliquotFilter(Fakes.request(params));
		Session s = WebappConfig.getSessionFactory().openSession();
		try {
			Query q = s.createQuery(filter.getAliquotString());
			for (Map.Entry<?, ?> e : values.entrySet())
				if (e.getValue() != null)
					q.setParameter((String) e.getKey(), e.getValue());
			TreeSet<String> names = new TreeSet<>();
			for (Object row : q.list())
				names.add((String) ((Object[]) row)[1]);
			return names;
		} finally {
			s.close();
		}
	}

	@Test
	public void personAndAliquotValuesAreBound() {
		// l1vt06 has no MetaData row, so it adds no condition.
		assertEquals("[A1, A3, A5]", search("l1vt05", "3", "l1vt05", "O'Neil", "l3vt27", "1",
				"l1vt06", "3").toString());
	}

	@Test
	public void sampleValuesAloneJoinOnlyTheSample() {
		assertEquals("[A1, A2, A4]", search("l2vt02", "7").toString());
	}

	@Test
	public void ageBoundsTakeWholeYears() {
		assertEquals("[A1, A2, A3]", search("ageayear", "1950", "agebyear", "1960").toString());
	}
}
