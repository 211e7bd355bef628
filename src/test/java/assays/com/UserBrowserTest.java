/*
 * Checks the rows UserBrowser lists for one user. Each process call fills a list, which is read
 * back through the iterator, and returns a count. Rows are tab-separated, with the object name
 * first and role cells after it. A browser instance keeps the list from its last call, which the
 * second test relies on.
 */
package assays.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import assays.hibernate.AssayUser;
import assays.hibernate.AssayUserRights;
import assays.hibernate.StudyGroup;
import assays.hibernate.TechnologyAccess;
import testsupport.AssayData;
import testsupport.TestApp;

public class UserBrowserTest {
	private static UserHttpSession us;

	@BeforeClass
	public static void setUp() {
		TestApp.start();
		AssayData.create();
		TechnologyAccess access = new TechnologyAccess();
		access.setUser(AssayData.alice);
		access.setTechnology(AssayData.techn);
		// bob grants alice 2000 and alice grants bob 1000, so alice has one rights row in each
		// direction, and she gets one technology access row.
		TestApp.save(AssayData.rights(AssayData.bob, AssayData.alice, 2000),
				AssayData.rights(AssayData.alice, AssayData.bob, 1000), access);
		us = AssayData.login("alice");
	}

	@AfterClass
	public static void tearDown() {
		TestApp.stop();
	}

	/** The rows that user.jsp lists. */
	private static List<String> rows(UserBrowser browser) {
		List<String> rows = new ArrayList<>();
		for (Iterator<?> it = browser.iterator(); it.hasNext();) {
			String row = (String) it.next();
			if (row != null)
				rows.add(row);
		}
		return rows;
	}

	@Test
	public void listsTheRelationsOfAUser() {
		UserBrowser browser = new UserBrowser(us, AssayData.alice);
		assertEquals(2, browser.processStudyTable());
		// alice created both groups but owns only group1, so group2's owner cell stays empty.
		assertEquals("[group1\tcreator\t\towner, group2\tcreator\t\t]", rows(browser).toString());
		assertEquals(3, browser.processAssayTable());
		assertEquals("[assay1\tcreator\t\t, assay2\tcreator\t\t, assay3\tcreator\t\t]", rows(browser).toString());
		assertTrue(browser.processTable(AssayUserRights.class));
		// Rights rows carry no name, so their first cell prints as "null".
		assertEquals("[null\t\t\t\tgranted to, null\t\t\tgranted by\t]", rows(browser).toString());
		assertTrue(browser.processTable(TechnologyAccess.class));
		assertEquals("[null\t\t\tuser]", rows(browser).toString());
		browser = new UserBrowser(us, AssayData.bob);
		assertEquals(1, browser.processStudyTable());
		// bob owns group2 without having created it.
		assertEquals("[group2\t\t\towner]", rows(browser).toString());
	}

	@Test
	public void moreThan999GroupsAreOnlyCounted() {
		AssayUser carol = new AssayUser();
		StudyGroup[] groups = new StudyGroup[999];
		for (int i = 0; i < groups.length; i++) {
			groups[i] = new StudyGroup();
			groups[i].setOwner(carol);
		}
		TestApp.save(carol);
		TestApp.save((Object[]) groups);
		UserBrowser browser = new UserBrowser(us, carol);
		// With 999 groups, each one is listed, and the returned count matches the row count.
		assertEquals(999, browser.processStudyTable());
		assertEquals(999, rows(browser).size());
		StudyGroup last = new StudyGroup();
		last.setOwner(carol);
		TestApp.save(last);
		assertEquals(1000, browser.processStudyTable());
		// the list of the last call stays: the 1000 groups are not loaded
		assertEquals(999, rows(browser).size());
	}
}
