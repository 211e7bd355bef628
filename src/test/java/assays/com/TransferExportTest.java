/*
 * Checks TransferExport for two logged-in users over the shared AssayData objects. It covers the
 * access level computed for a view, and the PendingExport records and metadata files written for a
 * transfer name. records reads one transfer's records back in id order and turns each into "level
 * view/group/assay files", so a whole export compares as one string. The tests share alice's
 * session, and each sets the batches it needs before calling an export.
 */
package assays.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import assays.hibernate.TechnologyData;
import assays.pri.WebappConfig;
import testsupport.AssayData;
import testsupport.TestApp;

public class TransferExportTest {
	private static UserHttpSession alice, bob;

	@BeforeClass
	public static void setUp() {
		TestApp.start();
		AssayData.create();
		alice = AssayData.login("alice");
		bob = AssayData.login("bob");
	}

	@AfterClass
	public static void tearDown() {
		TestApp.stop();
	}

	private static String id(TechnologyData obj) {
		return obj.getId().toString();
	}

	/** The export records of a transfer: level (3 view, 2 group, 1 assay, 0 child), names, metadata files. */
	private static List<String> records(String transferName) {
		Session s = WebappConfig.getSessionFactory().openSession();
		try {
			List<String> result = new ArrayList<>();
			Long top = null;
			for (Object o : s.createQuery("select p.isTopLevel, p.exportId, p.id, p.viewName, p.groupName, p.assayName,"
					+ " p.metadataFiles from PendingExport p where p.transferName = :t order by p.id")
					.setString("t", transferName).list()) {
				Object[] r = (Object[]) o;
				// Ordering by id makes the first row the top-level record, whose id the later rows
				// are checked against.
				if (top == null)
					top = (Long) r[2];
				// children point to the id of the top-level record, which has 0
				assertEquals(r[0].equals(0L) ? top : Long.valueOf(0), r[1]);
				// For example, level 3 with view1, no group, no assay and an empty metadataFiles
				// gives "3 view1//"; a non-empty metadataFiles is added after a space.
				result.add(r[0] + " " + r[3] + "/" + r[4] + "/" + r[5] + ("".equals(r[6]) ? "" : " " + r[6]));
			}
			return result;
		} finally {
			s.close();
		}
	}

	@Test
	public void aViewIsOnlyAsAccessibleAsItsLeastAccessibleGroup() throws Exception {
		// bob reading his own view2 gets 3000.
		assertEquals(3000, TransferExport.checkViewAccessibility(bob, id(AssayData.view2)));
		// view1 is alice's, its group2 bob's
		assertEquals(0, TransferExport.checkViewAccessibility(alice, id(AssayData.view1)));
		TestApp.save(AssayData.rights(AssayData.bob, AssayData.alice, 2000));
		// After bob grants alice 2000, view1 is limited by bob's group2 to 2000, and view2, which
		// is bob's, reaches alice at the same 2000.
		assertEquals(2000, TransferExport.checkViewAccessibility(alice, id(AssayData.view1)));
		assertEquals(2000, TransferExport.checkViewAccessibility(alice, id(AssayData.view2)));
	}

	@Test
	public void fileExportRecordsTheSelectedObjectsWithTheirChildren() {
		alice.setViewBatch(new String[] {id(AssayData.view1)}, true);
		alice.setAssayBatch(new String[] {id(AssayData.assay3)}, true);
		// The view export lists view1 at level 3, then each group followed by its assays, all at
		// level 0.
		assertTrue(TransferExport.makeFileExport(alice, "a@lab", "view", "t1"));
		assertEquals("[3 view1//, 0 view1/group1/, 0 view1/group1/assay1, 0 view1/group1/assay2, 0 view1/group2/,"
				+ " 0 view1/group2/assay3]", records("t1").toString());
		// The "assay" kind uses the assay batch instead, giving one level-1 record for assay3.
		assertTrue(TransferExport.makeFileExport(alice, "a@lab", "assay", "t2"));
		assertEquals("[1 //assay3]", records("t2").toString());
	}

	@Test
	public void metadataExportWritesAFilePerObject() throws Exception {
		String config = new File(WebappConfig.getExportConfigDirectory(), "default.xml").getPath();
		File dir = WebappConfig.getExportMetadataFileDirectory();
		alice.setViewBatch(new String[] {id(AssayData.view2)}, true);
		alice.setStudyBatch(new String[] {id(AssayData.group1)}, true);
		// Metadata files are named "EGA_" plus the object id, then "_" and the given name; an id
		// of 5 gives EGA_5_c.xml. The record lists the file between carriage returns.
		assertTrue(TransferExport.makeExportDataMetadata(alice, config, "c.xml", "1", "a@lab", "view", "false", "t3"));
		String viewFile = "EGA_" + id(AssayData.view2) + "_c.xml";
		assertEquals("[3 view2// \r" + viewFile + "\r]", records("t3").toString());
		// a view without groups has its export status saved
		Session s = WebappConfig.getSessionFactory().openSession();
		assertEquals(1000, s.createQuery("select v.exportStatus from StudyView v where v.id = :id")
				.setLong("id", AssayData.view2.getId()).uniqueResult());
		s.close();
		assertTrue(new String(Files.readAllBytes(new File(dir, viewFile).toPath()), "UTF-8")
				.contains("<view id=\"" + id(AssayData.view2) + "\" name=\"view2\">\n<parameter name=\"NAME\">view2</parameter>\n</view>"));
		// without the data files only the file is written
		assertTrue(TransferExport.makeExportDataMetadata(alice, config, "c.xml", null, "a@lab", "group", "false", "t4"));
		// A null fourth argument writes the group's file but creates no PendingExport record.
		assertEquals(0, records("t4").size());
		String text = new String(Files.readAllBytes(new File(dir, "EGA_" + id(AssayData.group1) + "_c.xml").toPath()), "UTF-8");
		assertTrue(text, text.contains("<parameter name=\"NAME\">assay2</parameter>"));
		// a name with a directory part is refused, even where the directory exists
		File sub = new File(dir, "EGA_" + id(AssayData.group1) + "_sub");
		sub.mkdir();
		// The call returns false and leaves the existing sub directory without c.xml.
		assertFalse(TransferExport.makeExportDataMetadata(alice, config, "sub/c.xml", null, "a@lab", "group", "false", "t5"));
		assertFalse(new File(sub, "c.xml").exists());
		// at assay level the record lists the assay's metadata file
		alice.setAssayBatch(new String[] {id(AssayData.assay3)}, true);
		assertTrue(TransferExport.makeExportDataMetadata(alice, config, "c.xml", "1", "a@lab", "assay", "false", "t6"));
		assertEquals("[1 //assay3 \rEGA_" + id(AssayData.assay3) + "_c.xml\r]", records("t6").toString());
	}
}
