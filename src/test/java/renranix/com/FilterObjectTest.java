/*
 * Tests FilterObject, which renders filter form fields per level and turns posted values into HQL
 * clauses for the person, sample and aliquot levels. setUp saves one VT05 value, metadata for an
 * integer, a vocabulary and a date field at level 0 and one field each at levels 1 and 2, four Top
 * rows, and a Middle and Bottom chained under the first Top. Each test builds a new FilterObject,
 * so filter state never carries between tests. search appends the produced clause to a fixed
 * select and collects the visible names in sorted order.
 */
package renranix.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static sims.hibernate.SimsRows.meta;
import static sims.hibernate.SimsRows.row;

import java.util.TreeSet;

import javax.servlet.http.HttpServletRequest;

import org.hibernate.Session;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import assays.com.AliquotMetadataManager;
import assays.pri.WebappConfig;
import sims.hibernate.Bottom;
import sims.hibernate.Middle;
import sims.hibernate.SimsData;
import sims.hibernate.Top;
import sims.hibernate.VT05;
import testsupport.Fakes;
import testsupport.TestApp;

public class FilterObjectTest {
	/**
	 * The saved VT05 id as text; it is both the option value in the form and the vt05 value of the
	 * matching rows.
	 */
	private static String male;

	@BeforeClass
	public static void setUp() {
		TestApp.start();
		VT05 vt = new VT05();
		vt.setVisibleName("male <XY>");
		TestApp.save(vt, meta(0, "it01", "Height", "", 0), meta(0, "vt05", "Gender", "", 0),
				meta(0, "dt01", "Visit", "", 0), meta(1, "st01", "Tube", "", 0), meta(2, "ft01", "Volume", "", 0));
		// Read only after saving, once the id has been assigned.
		male = vt.getId().toString();
		// Columns are name, it01, vt05 and dt01; Jones has vt05 "99", which matches no saved
		// value.
		String[][] tops = {{"O'Neil", "10", male, "2001-12-31"}, {"Smith", "4", male, "2001-06-01"},
				{"Jones", "7", "99", "2001-06-01"}, {"Brown", "8", male, "2002-01-01"}};
		Top[] rows = new Top[tops.length];
		for (int i = 0; i < tops.length; i++) {
			rows[i] = row(new Top(), tops[i][0], null);
			rows[i].setIt01(Integer.valueOf(tops[i][1]));
			rows[i].setVt05(tops[i][2]);
			rows[i].setDt01(java.sql.Date.valueOf(tops[i][3]));
		}
		// M1 hangs under the first Top, and B1 under M1.
		Middle m1 = row(new Middle(), "M1", rows[0]);
		TestApp.save(rows[0], rows[1], rows[2], rows[3], m1, row(new Bottom(), "B1", m1));
	}

	@AfterClass
	public static void tearDown() {
		TestApp.stop();
	}

	private static FilterObject filter() {
		return new FilterObject(new UserHttpSess(), AliquotMetadataManager.getMetadataManager());
	}

	/** Runs the query of one level, as samples.jsp does, and returns the names found. */
	private static TreeSet<String> search(String select, String where) {
		Session s = WebappConfig.getSessionFactory().openSession();
		try {
			TreeSet<String> names = new TreeSet<>();
			for (Object o : s.createQuery(select + where).list())
				names.add(((SimsData) o).getVisibleName());
			return names;
		} finally {
			s.close();
		}
	}

	@Test
	public void formValuesAndQueries() throws Exception {
		FilterObject fo = filter();
		String html = fo.makeGenericHTML(0);
		// The vocabulary field becomes a select with an empty option 0 and the HTML-escaped name.
		assertTrue(html, html.contains("<select name='l0vt05'><option value='0'><option value='" + male + "'>male &lt;XY&gt;</select>"));
		assertTrue(html, html.contains("name='l0it01'") && html.contains("name='l0dt01'"));
		assertTrue(fo.makeGenericHTML(2).contains("name='l2ft01'"));
		// Range 5 to 10, male, year 2001: O'Neil (10) matches, showing the upper bound is
		// inclusive; Smith (4) falls below, Jones is not male, and Brown is in 2002.
		HttpServletRequest request = Fakes.request("l0it01", "5", "l0it01ex", "10", "l0vt05", male,
				"l0dt01", "2001", "l1st01", "", "l2ft01", "");
		// Empty values at levels 1 and 2 pass the check.
		assertTrue(fo.checkFilterValues(request));
		fo.setFilter(request);
		assertEquals("[O'Neil]", search("select myTop from Top as myTop", fo.getPersonString(false)).toString());
		assertEquals("[M1]", search("select myMiddle from Middle as myMiddle", fo.getSampleString(false)).toString());
		assertEquals("[B1]", search("select myBottom from Bottom as myBottom", fo.getAliquotString(false)).toString());
	}

	@Test
	public void invalidIntegerIsMarkedAndEmptyIsNot() throws Exception {
		FilterObject fo = filter();
		// "1O" fails the check; the form then keeps the text and marks the field with an id and an
		// "Invalid value" title.
		assertFalse(fo.checkFilterValues(Fakes.request("l0it01", "1O")));
		assertTrue(fo.makeGenericHTML(0).contains("name='l0it01' value='1O' id=\"kluda\" title=\"Invalid value\""));
		// Empty fields are not marked invalid.
		assertTrue(fo.checkFilterValues(Fakes.request("l0it01", "", "l2ft01", "")));
	}

	@Test
	public void apostropheInNameFindsTheName() {
		FilterObject fo = filter();
		// The name with an apostrophe must still match its own row.
		fo.setFilter(Fakes.request("persstring", "O'Neil", "persstringex", "1"));
		assertEquals("[O'Neil]", search("select myTop from Top as myTop", fo.getPersonString(false)).toString());
	}
}
