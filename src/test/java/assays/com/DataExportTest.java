/*
 * Checks the tab-separated text that DataExport produces for each level for two logged-in users.
 * The output is a header from getHeader, then rows from its iterator, with null rows skipped. The
 * shared AssayData objects are saved once, and carol gets rights only on bob's objects. alice's
 * batch selections are set inside one test and cleared in its finally block.
 */
package assays.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import assays.hibernate.AssayUser;
import testsupport.AssayData;
import testsupport.TestApp;

public class DataExportTest {
	private static UserHttpSession alice, carol;

	@BeforeClass
	public static void setUp() {
		TestApp.start();
		AssayData.create();
		// Adds a time of day to assay2's date field; the export is expected to show only
		// "2021-01-02".
		AssayData.assay2.setF002("2021-01-02 08:30");
		TestApp.save(AssayData.assay2);
		// carol may read bob's objects (1000) but not alice's (999)
		AssayUser c = new AssayUser();
		c.setLogin("carol");
		c.setPassword("carol-pw");
		c.setEnabledX(1);
		TestApp.save(c, AssayData.rights(AssayData.alice, c, 999), AssayData.rights(AssayData.bob, c, 1000));
		alice = AssayData.login("alice");
		carol = AssayData.login("carol");
	}

	@AfterClass
	public static void tearDown() {
		TestApp.stop();
	}

	/** The header and the rows that export.jsp writes: the null rows are left out. */
	private static List<Object> lines(DataExport export, String level) {
		List<Object> lines = new ArrayList<>();
		lines.add(export.getHeader(level));
		for (Iterator<?> it = export.iterator(); it.hasNext();) {
			Object row = it.next();
			if (row != null)
				lines.add(row);
		}
		return lines;
	}

	/**
	 * Returns a view of lines without index 0, which is the header, leaving only the data rows.
	 */
	private static List<Object> rows(DataExport export, String level) {
		List<Object> lines = lines(export, level);
		return lines.subList(1, lines.size());
	}

	/**
	 * Turns ids into the String[] form that the batch setters take.
	 */
	private static String[] ids(Long... ids) {
		return Arrays.stream(ids).map(String::valueOf).toArray(String[]::new);
	}

	@Test
	public void exportsTheReadableObjectsOfEachLevel() {
		assertEquals(Arrays.asList("View.NAME", "view1"), lines(new DataExport(alice), "views"));
		assertEquals(Arrays.asList("Group.NAME\tGroup.Sample.tissue long", "group1\tliver"),
				lines(new DataExport(alice), "groups"));
		// vocabulary keys as values, dates without the time
		assertEquals(Arrays.asList("Assay.NAME\tAssay.Sample.tissue long\tAssay.Sample.sampled long",
				"assay1\tbrain\t2020-05-17", "assay2\tliver\t2021-01-02"), lines(new DataExport(alice), "assays"));
		// For the level name "samples", getHeader returns null.
		assertNull(new DataExport(alice).getHeader("samples"));
	}

	@Test
	public void rightsBelow1000SkipTheRow() {
		// carol sees only view2, bob's view; alice's view1 is left out.
		assertEquals(Arrays.asList("View.NAME", "view2"), lines(new DataExport(carol), "views"));
		assertEquals(Arrays.asList("group2\tbrain"), rows(new DataExport(carol), "groups"));
		assertEquals(Arrays.asList("assay3\tliver\t"), rows(new DataExport(carol), "assays"));
	}

	@Test
	public void batchesSelectTheRows() {
		// The session batch holds assay3 and assay2, but the expected export has only assay2. The
		// view batch holds one id, 999999.
		alice.setAssayBatch(ids(AssayData.assay3.getId(), AssayData.assay2.getId()), true);
		alice.getViewBatchManager().setSelected(ids(AssayData.assay1.getId()));
		alice.setViewBatch(new String[] {"999999"}, true);
		try {
			assertEquals(Arrays.asList("assay2\tliver\t2021-01-02"), rows(new DataExport(alice), "assays"));
			// the list page's constructor ignores the session lists
			assertEquals(Arrays.asList("assay1\tbrain\t2020-05-17"), rows(new DataExport(alice, true), "assays"));
			// The false form of the constructor yields two rows here.
			assertEquals(2, rows(new DataExport(alice, false), "assays").size());
			// an id that is no object any more
			assertEquals(Arrays.asList("error"), rows(new DataExport(alice), "views"));
		} finally {
			// alice is shared by every test in the class, so her batches are reset even when an
			// assertion fails.
			alice.setAssayBatch(null, false);
			alice.setViewBatch(null, false);
		}
	}
}
