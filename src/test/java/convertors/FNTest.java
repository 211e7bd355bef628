/*
 * Tests FN's converters. Each takes a String array of arguments and returns the value followed by
 * a message slot, which is empty on success and filled on failure. The links test captures
 * System.out while FN.main runs, then checks the HTML links that DataFileNamePath and DWLinks
 * build from a file list whose records are separated by carriage returns.
 */
package convertors;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;

public class FNTest {
    private final FN fn = new FN();

    @Test
    public void timeAndDateConversions() {
        // Comma-separated parts come out joined by colons; an empty first part drops the hours,
        // giving 05:09.
        assertEquals("[13:05:09, ]", Arrays.toString(fn.ConvTT(new String[] { "13,05,09,", "7", "7", "" })));
        assertEquals("[05:09, ]", Arrays.toString(fn.ConvTT(new String[] { ",05,09,", "3", "3", "" })));
        // "13:05" with these arguments fails: the input is returned as is, with a message.
        String[] bad = fn.ConvTT(new String[] { "13:05", "7", "7", "m" });
        assertEquals("13:05", bad[0]);
        assertTrue(bad[1], bad[1].startsWith("Time Conversion Problem-2"));

        // Only whole years count: 1970-06-15 to 2000-03-01 gives 29 because the birthday has not
        // yet come; a birth date in 1800 gives N/A.
        assertEquals("[30, ]", Arrays.toString(fn.getPersonAge(new String[] { "1970-01-01 00:00:00.0", "2000-01-01 00:00:00.0" })));
        assertEquals("[29, ]", Arrays.toString(fn.getPersonAge(new String[] { "1970-06-15 00:00:00.0", "2000-03-01 00:00:00.0" })));
        assertEquals("N/A", fn.getPersonAge(new String[] { "1800-01-01 00:00:00.0", "2000-01-01 00:00:00.0" })[0]);
        // A date without its time part fails to parse, giving N/A and a message.
        String[] age = fn.getPersonAge(new String[] { "1970-01-01", "2000-01-01 00:00:00.0" });
        assertEquals("N/A", age[0]);
        assertTrue(age[1], age[1].startsWith("Date Type Conversion Problem"));
    }

    @Test
    public void stringConversions() {
        // With first argument 2, the two file names are picked out of the carriage-return records,
        // followed by the empty message.
        String files = "\r1\rA.CEL\r0\r2\rB.CEL\r0\r";
        assertEquals("[A.CEL, B.CEL, ]", Arrays.toString(fn.ConvST(new String[] { files, "2", "0", "" })));
        // A number and a name separated by two spaces give the name alone; with a single space the
        // input comes back with a message.
        assertEquals("Liver", fn.ConvST(new String[] { "12  Liver", "1", "0", "" })[0]);
        String[] single = fn.ConvST(new String[] { "12 Liver", "1", "0", "" });
        assertEquals("12 Liver", single[0]);
        assertTrue(single[1], single[1].startsWith("String Conversion Problem-2"));
        assertEquals("[5%, ]", Arrays.toString(fn.addSymbols(new String[] { "5", "%" })));
        assertEquals("[, No data found]", Arrays.toString(fn.addSymbols(new String[] { "", "%" })));
        assertEquals("[x, ]", Arrays.toString(fn.test(new String[] { "x" })));
        assertEquals("[, No data found]", Arrays.toString(fn.test(new String[] { "" })));
    }

    @Test
    public void links() {
        // Restored in finally so a throwing main cannot leave System.out redirected for later
        // tests.
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            FN.main(new String[0]);
        } finally {
            System.setOut(old);
        }
        assertEquals("<A href=\"http://blablabladata_files/microarray/assayd_1004528_1.dat\">MolTWIN_OX0158_2E12.CEL</A><br>",
                buf.toString().trim());

        String files = "\r1\rA.CEL\r0\r2\rB.CEL\r0\r";
        // Each file becomes a link built from the base, the kind, the id 77 and the record's
        // index.
        assertEquals("[<A href=\"h/protocol_files/chip/stgrp_77_1.pro\">A.CEL</A>, <A href=\"h/protocol_files/chip/stgrp_77_2.pro\">B.CEL</A>]",
                FN.DataFileNamePath(new String[] { "false", "false", "chip", files, "77", "h/" }).toString());
        // With both flags true and a list holding only an index, the result is N/A with a message.
        assertEquals("[N/A, No data files]", Arrays.toString(FN.DWLinks(new String[] { "true", "true", "chip", "\r1\r", "77", "h/" })));
        // An unparsable list gives a single empty string rather than a failure.
        assertEquals(Arrays.asList(""), FN.DataFileNamePath(new String[] { "true", "true", "chip", "x", "77", "h/" }));
    }
}
