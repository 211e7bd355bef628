/*
 * Tests VocabulName.processConstants on the shipped constants file and on small files written to a
 * temporary folder. A result of 0 means accepted, 1 means a wrong version or a missing level, and
 * 2 means an unknown upload column. The names are static, so restore() reloads the shipped file
 * after each test to keep later tests on the usual prefixes and upload names.
 */
package sims.hibernate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VocabulNameTest {
	/** The constants file the web application reads at start. */
	static final File SHIPPED = new File("src/main/webapp/WEB-INF/SystemConstants.xml");
	/**
	 * Fragments that together form a complete file: one upload column and all three levels with
	 * short prefixes.
	 */
	private static final String UPLOAD = "<UploadName column='visibleName' upload='NAME'/>";
	private static final String TOP = "<Top plural='Ps' singular='P' prefix='P.'/>";
	private static final String MIDDLE = "<Middle plural='Ss' singular='S' prefix='S.'/>";
	private static final String BOTTOM = "<Bottom plural='As' singular='A' prefix='A.'/>";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void restore() {
		VocabulName.processConstants(SHIPPED);
	}

	/**
	 * Wraps the fragments in a minimal document with the version attribute, then processes it.
	 */
	private int process(String version, String uploads, String levels) throws Exception {
		File f = tmp.newFile();
		Files.write(f.toPath(), ("<SystemConstants version='" + version + "'><UploadNames>" + uploads
				+ "</UploadNames><MainNames>" + levels + "</MainNames></SystemConstants>").getBytes("UTF-8"));
		return VocabulName.processConstants(f);
	}

	@Test
	public void shippedFileIsAccepted() {
		assertEquals(0, VocabulName.processConstants(SHIPPED));
		assertNotNull(VocabulName.getTopPrefix());
		assertNotNull(VocabulName.getUploadName(0));
	}

	@Test
	public void wrongVersionIsRefusedAndKeepsTheNames() throws Exception {
		VocabulName.processConstants(SHIPPED);
		String prefix = VocabulName.getMiddlePrefix();
		// The refused version 1.16 leaves the earlier prefix in place, while 1.17 replaces it with
		// "S.".
		assertEquals(1, process("1.16", UPLOAD, TOP + MIDDLE + BOTTOM));
		assertEquals(prefix, VocabulName.getMiddlePrefix());
		assertEquals(0, process("1.17", UPLOAD, TOP + MIDDLE + BOTTOM));
		assertEquals("S.", VocabulName.getMiddlePrefix());
		assertEquals("NAME", VocabulName.getUploadName(0));
	}

	@Test
	public void missingLevelIsRefused() throws Exception {
		// Even though the file is refused, the Bottom level is still read, and the absent Middle
		// leaves its prefix null.
		assertEquals(1, process("1.17", UPLOAD, TOP + BOTTOM));
		assertNull(VocabulName.getMiddlePrefix());
		assertEquals("A.", VocabulName.getBottomPrefix());
	}

	@Test
	public void unknownUploadColumnIsRefused() throws Exception {
		// Both levels and version are valid here, so only the column name nickname causes result
		// 2.
		assertEquals(2, process("1.17", "<UploadName column='nickname' upload='NICK'/>", TOP + MIDDLE + BOTTOM));
	}
}
