/*
 * Checks the HTML option lists that ExportXML builds from the files in a directory. Each option's
 * value is the file's absolute path and its text is the file name, after a leading blank option.
 * The label form at the end differs: it keeps the path as given and has no blank option.
 */
package assays.com;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class ExportXMLTest {

	@Test
	public void listsTheXmlFilesOfADirectory() throws Exception {
		File shipped = new File("src/main/webapp/WEB-INF/exportconfig");
		assertEquals("<option value=\"\">   </option><option value=\"" + shipped.getAbsolutePath() + File.separator
				+ "default.xml\">default.xml</option>", ExportXML.getFilesPrompter(shipped));
		File dir = Files.createTempDirectory("exportxml").toFile();
		File sub = new File(dir, "sub");
		sub.mkdir();
		// Of the five names created, only a.XML is expected in the plain list; sub/d.xml appears
		// only with "*".
		for (String name : new String[] {"a.XML", "b.Xml", "c.txt", ".xml", "sub/d.xml"})
			new File(dir, name).createNewFile();
		assertEquals("<option value=\"\">   </option><option value=\"" + dir.getAbsolutePath() + File.separator
				+ "a.XML\">a.XML</option>", ExportXML.getFilesPrompter(dir));
		// "*": the files of every subdirectory
		assertEquals("<option value=\"\">   </option><option value=\"" + sub.getAbsolutePath() + File.separator
				+ "d.xml\">d.xml</option>", ExportXML.getFilesPrompter(dir, "*"));
		// With a subdirectory name, the option value is the file name without ".xml", so d.xml
		// gives "d".
		assertEquals("<option value=\"\">   </option><option value=\"d\">d.xml</option>",
				ExportXML.getFileNamesPrompter(dir, "sub"));
		// the path as given, no blank option
		assertEquals("<option value=\"" + sub.getPath() + File.separator + "d.xml\">d.xml</option>",
				ExportXML.getFilesPrompter(sub.getPath(), "label"));
	}
}
