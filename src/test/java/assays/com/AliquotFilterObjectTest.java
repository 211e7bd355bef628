/*
 * Checks the query and parameter map that AliquotFilterObject builds from request parameters. The
 * data is four persons, four samples and five aliquots, saved once for the whole class. Each test
 * runs the query and compares the sorted aliquot names it returns. The expected sets follow from
 * which person, sample and aliquot values the fixtures carry.
 */
package assays.com;

import static org.junit.Assert.assertEquals;
import static sims.hibernate.SimsRows.meta;
import static sims.hibernate.SimsRows.row;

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
		// Birth dates sit just inside the year range used by ageBoundsTakeWholeYears (1950-01-01
		// and 1960-12-31) and just outside it (1949-12-31 and 1961-01-01).
		Top p1 = person("P1", "3", "1950-01-01"), p2 = person("P2", "O'Neil", "1960-12-31");
		Top p3 = person("P3", "4", "1949-12-31"), p4 = person("P4", "3", "1961-01-01");
		Middle s1 = row(new Middle(), "S1", p1), s2 = row(new Middle(), "S2", p2);
		Middle s3 = row(new Middle(), "S3", p3), s4 = row(new Middle(), "S4", p4);
		// Only S1 and S3 get vt02 "7", which decides the result of
		// sampleValuesAloneJoinOnlyTheSample.
		s1.setVt02("7");
		s3.setVt02("7");
		Bottom[] a = {row(new Bottom(), "A1", s1), row(new Bottom(), "A2", s1), row(new Bottom(), "A3", s2),
				row(new Bottom(), "A4", s3), row(new Bottom(), "A5", s4)};
		// Every aliquot gets vt27 "1" except A2, which is then set to "2".
		for (Bottom b : a)
			b.setVt27("1");
		a[1].setVt27("2");
		TestApp.save(meta(0, "vt05", "Gender", "", 0), meta(1, "vt02", "Sample type", "", 0),
				meta(2, "vt27", "Volume unit", "", 0), p1, p2, p3, p4, s1, s2, s3, s4, a[0], a[1], a[2], a[3], a[4]);
	}

	private static Top person(String name, String vt05, String born) {
		Top top = row(new Top(), name, null);
		top.setVt05(vt05);
		top.setAge(java.sql.Date.valueOf(born));
		return top;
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
			// Entries with a null value are skipped, so only the values the filter filled in get
			// bound.
			for (Map.Entry<?, ?> e : values.entrySet())
				if (e.getValue() != null)
					q.setParameter((String) e.getKey(), e.getValue());
			// Each result row is an Object[] whose second element is the aliquot name. The TreeSet
			// sorts the names so the comparison does not depend on query order.
			TreeSet<String> names = new TreeSet<>();
			for (Object row : q.list())
				names.add((String) ((Object[]) row)[1]);
			return names;
		} finally {
			s.close();
		}
	}

	/**
	 * vt05 "3" or "O'Neil" keeps P1, P2 and P4, and through them aliquots A1, A2, A3 and A5; vt27
	 * "1" then drops A2.
	 */
	@Test
	public void personAndAliquotValuesAreBound() {
		// l1vt06 has no MetaData row, so it adds no condition.
		assertEquals("[A1, A3, A5]", search("l1vt05", "3", "l1vt05", "O'Neil", "l3vt27", "1",
				"l1vt06", "3").toString());
	}

	@Test
	public void sampleValuesAloneJoinOnlyTheSample() {
		// With no person condition, S1 and S3 match vt02 "7", which gives A1 and A2 from S1 and A4
		// from S3.
		assertEquals("[A1, A2, A4]", search("l2vt02", "7").toString());
	}

	@Test
	public void ageBoundsTakeWholeYears() {
		// P1 (born 1950-01-01) and P2 (born 1960-12-31) pass, giving A1, A2 and A3; P3 and P4 each
		// miss the range by one day.
		assertEquals("[A1, A2, A3]", search("ageayear", "1950", "agebyear", "1960").toString());
	}
}
