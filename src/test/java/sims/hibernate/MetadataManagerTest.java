/*
 * Tests MetadataManager on a person level built from four MetaData rows, with empty sample and
 * aliquot levels, after the shipped constants file has been loaded once for the class. build()
 * gives each test a new manager, so settings or temporary column numbers changed in one test do
 * not reach the next. The tests cover field lookup, key order, the row-number index, the filter
 * list, upload headers, column settings read from a request, the required-parameter check and the
 * HTML field prompters.
 */
package sims.hibernate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static sims.hibernate.SimsRows.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import testsupport.Fakes;

public class MetadataManagerTest {
	private MetadataManager mdm;
	private List<MetaData> person;

	@BeforeClass
	public static void constants() {
		// The shipped constants must be processed before any row numbers, prefixes or upload names
		// are read; a result of 0 means the file was accepted.
		VocabulName.init();
		assertEquals(0, VocabulName.processConstants(VocabulNameTest.SHIPPED));
	}

	@Before
	public void build() {
		// Gender is the only required and sortable row; its view column 5 and Height's 2 are the
		// only non-zero view numbers, while Remark and Alias have 0.
		MetaData gender = meta(0, "vt05", "Gender", "GENDER", 5);
		gender.setSortable(true);
		gender.setRequired(true);
		person = Arrays.asList(gender, meta(0, "it01", "Height", "HEIGHT", 2),
				meta(0, "comment", "Remark", "X", 0), meta(0, "st01", "Alias", "", 0));
		mdm = new MetadataManager();
		mdm.buildPersonData(person);
		// The other two levels are built empty, so only level 0 has fields.
		mdm.buildSampleData(Collections.emptyList());
		mdm.buildAliquotData(Collections.emptyList());
	}

	@Test
	public void levelDataFromMetaData() {
		assertTrue(mdm.hasTopField("vt05"));
		// "comment" is a level-0 field but, as asserted here, not a top field.
		assertFalse(mdm.hasTopField("comment"));
		assertTrue(mdm.hasField(0, "comment"));
		assertEquals("Remark", mdm.getPersonLongName("comment"));
		assertTrue(mdm.getPersonSortable("vt05") && mdm.isRequired(0, "vt05") && !mdm.isRequired(0, "it01"));
		// The expected order follows the view column numbers: it01 (2) before vt05 (5); the rows
		// with 0 are left out.
		assertEquals("[it01, vt05]", Arrays.toString(mdm.getPersonKeyArray()));
		byte[] index = mdm.getPersonIndexArray();
		// The array is indexed by each name's VocabulName row number and holds one-based positions
		// in the key array: vt05 is second and it01 first.
		assertEquals(2, index[VocabulName.getRowNumber("vt05")]);
		assertEquals(1, index[VocabulName.getRowNumber("it01")]);
		List<String> names = new ArrayList<>();
		for (Object o : mdm.getPersonMetaDataForFilter())
			names.add(((TempMetaData) o).getLongName());
		// Only the first four entries are compared; they are expected in alphabetical order of
		// long name.
		assertEquals("[Alias, Gender, Height, Remark]", names.subList(0, 4).toString());
		// The common comment keeps the upload name of the constants file.
		String p = VocabulName.getTopPrefix();
		// The minimal header holds the first two upload names and the required GENDER; the full
		// header adds HEIGHT, and neither holds X or the empty upload name.
		String minimal = p + VocabulName.getUploadName(0) + "\t" + p + VocabulName.getUploadName(1) + "\t" + p + "GENDER";
		assertEquals(minimal, mdm.getTopParameterHeader(person, true));
		assertEquals(minimal + "\t" + p + "HEIGHT", mdm.getTopParameterHeader(person, false));
	}

	@Test
	public void columnSettingsFromRequest() {
		// The numbers 9 and 3 swap the order to vt05 then it01; the non-numeric "x" leaves comment
		// at 0.
		mdm.setSettings(Fakes.request("person it01 colNumb", "9", "person vt05 colNumb", "3",
				"person comment colNumb", "x"));
		assertEquals("[vt05, it01]", Arrays.toString(mdm.getPersonKeyArray()));
		assertEquals(0, mdm.getPersonViewColumnNumber("comment"));
	}

	@Test
	public void requiredParameterCheck() {
		// With no temporary column set, the required GENDER is unmatched and its prefixed upload
		// name is returned.
		mdm.clearTempColumnNumber(0);
		assertEquals(VocabulName.getTopPrefix() + "GENDER", mdm.checkRequiredParameter(0));
		// Giving "GENDER#2" column 1 satisfies the check, and vt05 then sits at index 1 of the
		// two-slot input array.
		mdm.findParameter(0, "GENDER#2").setTempColumnNumber(1);
		assertNull(mdm.checkRequiredParameter(0));
		assertEquals("vt05", mdm.getInputParameterArray(0, 2)[1].getVisibleName());
	}

	@Test
	public void classFieldListsFollowTheLevelCounts() {
		// The Top list is expected to offer age and every field up to it06 and vt29, with vt05
		// selected, but not st02, it07, ft01 or dt02.
		String top = MetadataManager.getClassFieldPrompter(Top.class, "vt05");
		assertTrue(top, top.contains("<option value='age'>") && top.contains("<option selected value='vt05'>")
				&& top.contains("value='it06'") && top.contains("value='vt29'"));
		assertFalse(top, top.contains("value='st02'") || top.contains("value='it07'")
				|| top.contains("value='ft01'") || top.contains("value='dt02'"));
		assertTrue(MetadataManager.getClassFieldPrompter(Middle.class, null).contains("value='ft27'"));
	}
}
