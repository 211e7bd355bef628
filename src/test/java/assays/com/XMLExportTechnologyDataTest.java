/*
 * Exports the session's current technology as XML through a JspWriter that writes into memory,
 * then parses the text and checks the study, assay and vocabulary item elements. setUp renames
 * vocabulary item "1" to a text containing an ampersand before any export runs. The parsed
 * attribute value "liver & bile" therefore shows the writer escaped it exactly once: a double
 * escape would parse back as "&amp;". elements flattens each matching element to its ancestor's
 * name plus its attributes, so whole lists compare as one string.
 */
package assays.com;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspWriter;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import testsupport.AssayData;
import testsupport.TestApp;

public class XMLExportTechnologyDataTest {

	/** The JspWriter of a page, writing into a string. */
	static final class StringJspWriter extends JspWriter {
		/**
		 * Receives everything written; the test reads it only after flush.
		 */
		final StringWriter text = new StringWriter();
		private final PrintWriter w = new PrintWriter(text);
		/**
		 * Created with NO_BUFFER and no autoflush, so getRemaining reports that buffer size.
		 */
		StringJspWriter() { super(NO_BUFFER, false); }
		public void write(char[] c, int off, int len) { w.write(c, off, len); }
		public void newLine() { w.println(); }
		public void print(boolean v) { w.print(v); }
		public void print(char v) { w.print(v); }
		public void print(int v) { w.print(v); }
		public void print(long v) { w.print(v); }
		public void print(float v) { w.print(v); }
		public void print(double v) { w.print(v); }
		public void print(char[] v) { w.print(v); }
		public void print(String v) { w.print(v); }
		public void print(Object v) { w.print(v); }
		public void println() { w.println(); }
		public void println(boolean v) { w.println(v); }
		public void println(char v) { w.println(v); }
		public void println(int v) { w.println(v); }
		public void println(long v) { w.println(v); }
		public void println(float v) { w.println(v); }
		public void println(double v) { w.println(v); }
		public void println(char[] v) { w.println(v); }
		public void println(String v) { w.println(v); }
		public void println(Object v) { w.println(v); }
		/**
		 * Both clear methods truncate the StringWriter's buffer and drop all text written so far.
		 */
		public void clear() { text.getBuffer().setLength(0); }
		public void clearBuffer() { text.getBuffer().setLength(0); }
		public void flush() { w.flush(); }
		public void close() { w.close(); }
		public int getRemaining() { return bufferSize; }
	}

	@BeforeClass
	public static void setUp() {
		TestApp.start();
		AssayData.create();
		// Saved before the export so the export reads the renamed item.
		AssayData.tissues.getItems().put("1", "liver & bile");
		TestApp.save(AssayData.tissues);
	}

	@AfterClass
	public static void tearDown() {
		TestApp.stop();
	}

	/** The attributes of each element of this name, after the name (or table) of its ancestor up levels above. */
	private static List<String> elements(Document doc, String tag, int up) {
		List<String> result = new ArrayList<>();
		NodeList nodes = doc.getElementsByTagName(tag);
		for (int n = 0; n < nodes.getLength(); n++) {
			Element e = (Element) nodes.item(n);
			// Each step casts the parent to Element, so up must not reach past the root element to
			// the Document.
			Element anc = e;
			for (int i = 0; i < up; i++)
				anc = (Element) anc.getParentNode();
			// An element carries either a name or a table attribute; DOM getAttribute gives an
			// empty string for a missing one, so the concatenation yields whichever is present.
			StringBuilder sb = new StringBuilder(anc.getAttribute("name") + anc.getAttribute("table"));
			NamedNodeMap attrs = e.getAttributes();
			// The expected strings rely on the order in which the parser's NamedNodeMap lists the
			// attributes.
			for (int a = 0; a < attrs.getLength(); a++)
				sb.append(' ').append(attrs.item(a).getNodeName()).append('=').append(attrs.item(a).getNodeValue());
			result.add(sb.toString());
		}
		return result;
	}

	@Test
	public void exportsTheStructureAndTheDataOfTheTechnology() throws Exception {
		UserHttpSession us = AssayData.login("alice");
		StringJspWriter out = new StringJspWriter();
		new XMLExportTechnologyData(us, out).exportTechn(us.getCurrentTechnology());
		// Written text must be flushed out of the PrintWriter before it is parsed.
		out.flush();
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(out.text.toString())));
		// studies under the technology, assays under their study, vocabulary keys as values, "&" escaped once
		assertEquals("[microarray F001=liver & bile name=group1, microarray F001=brain name=group2]",
				elements(doc, "study", 2).toString());
		// Two levels up, a study reaches the microarray technology element and an assay reaches
		// its study; F002 holds only the date part of the timestamp.
		assertEquals("[group1 F001=brain F002=2020-05-17 name=assay1, group1 F001=liver & bile name=assay2,"
				+ " group2 F001=liver & bile name=assay3]", elements(doc, "assay", 2).toString());
		// One level up from each Item is the Tissue table element; seq_numb follows the vocabulary
		// keys 1 and 2.
		assertEquals("[Tissue name=liver & bile seq_numb=1, Tissue name=brain seq_numb=2]", elements(doc, "Item", 1).toString());
	}
}
