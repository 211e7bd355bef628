/*
 * Holds the naming scheme for a three-level data model (top, middle, bottom) and maps generated
 * field, accessor and class names to flat row numbers. processConstants parses an XML constants
 * file, checks its version, and replaces the upload-name table and the three level names through
 * processRoot, processUploadNames and processMainNames. init must run before the row-layout
 * getters, getRowNumber or getNameType are used, because it derives the section offsets from the
 * fixed per-level counts. Every member is static, so all callers share one copy of this state.
 */
package sims.hibernate;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import renranix.com.Util;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class VocabulName {

  /**
   * Instances carry no state of their own; the constructor only runs the empty jbInit and prints
   * any exception instead of throwing it.
   */
  public VocabulName() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

   /**
    * Prepended to every class name built below, so Class.forName looks up classes in this package.
    */
   private static String packagePrefix = "sims.hibernate.";
   /**
    * Rows are indexed by level: 0 is top, 1 is middle, 2 is bottom, matching the level codes used
    * by getStringCount and the other count getters. Columns are plural, singular and prefix.
    * processMainNames replaces these defaults.
    */
   private static String[][] mainName = {{"Persons", "Person", "Person."},
                                         {"Visits",  "Visit",  "Visit."},
                                         {"Samples", "Sample", "Sample."}};

   /**
    * Scans only the first myUplCount entries for a matching column code, for example
    * getUploadName(getCommonColumnNameNumeric("comment")). Because myUplCount starts at 0, this
    * returns null until processUploadNames has loaded at least one entry. An unmatched code also
    * returns null.
    */
   public static String getUploadName (int paramNum) {
     for (int i=0; i<myUplCount; i++) if (myParamNum[i] == paramNum) return myParamName[i];
     return null;
   }

   /**
    * Number of valid slots in myParamName and myParamNum; getUploadName reads no further than
    * this.
    */
   private static int myUplCount = 0;
   /**
    * Both arrays are parallel by index and are swapped for new arrays sized from the XML when
    * upload names are loaded.
    */
   private static String[]myParamName = {"NAME", "DATA FILE", "SUPPLEMENTARY FILE", "COMMENT", "DATA FILE TYPE",
                                         "SUPPLEMENTARY FILE TYPE", "CREATE DATE"};
   private static int[]myParamNum = {0, 7, 6, 1, 11, 10, 3};

   /**
    * Returns 0 when each level tag appears exactly once among the descendants of root, and 1
    * otherwise. Any failing level is logged and left as null, but the remaining levels are still
    * filled.
    */
   private static int processMainNames (Element root) throws Exception {
     int result = 0;
     // A fresh array is installed before any check, so once this runs the built-in defaults are
     // gone even if a tag is missing.
     mainName = new String[3][3];
     // getElementsByTagName matches at any depth below root, not only direct children, so a nested
     // Bottom also counts towards the required single match.
     NodeList nodeLst1 = root.getElementsByTagName("Bottom");
     int k = nodeLst1.getLength();
     if (k != 1) {
       result = 1;
       Util.writeAccessLog ("System constants:", "Invalid Bottom name", "");
     }
     else {
       Element bottom = (Element)(nodeLst1.item(0));
       mainName[2][0] = bottom.getAttribute("plural");
       mainName[2][1] = bottom.getAttribute("singular");
       mainName[2][2] = bottom.getAttribute("prefix");
     }
     nodeLst1 = root.getElementsByTagName("Middle");
     k = nodeLst1.getLength();
     if (k != 1) {
       result = 1;
       Util.writeAccessLog ("System constants:", "Invalid Middle name", "");
     }
     else {
       Element middle = (Element)(nodeLst1.item(0));
       mainName[1][0] = middle.getAttribute("plural");
       mainName[1][1] = middle.getAttribute("singular");
       mainName[1][2] = middle.getAttribute("prefix");
     }
     nodeLst1 = root.getElementsByTagName("Top");
     k = nodeLst1.getLength();
     if (k != 1) {
       result = 1;
       Util.writeAccessLog ("System constants:", "Invalid Top name", "");
     }
     else {
       Element top = (Element)(nodeLst1.item(0));
       mainName[0][0] = top.getAttribute("plural");
       mainName[0][1] = top.getAttribute("singular");
       mainName[0][2] = top.getAttribute("prefix");
     }
     return result;
   }

   /**
    * Maps a column key to its numeric code. For example, "createDate" gives 3, "dataFiles" gives 6
    * and "protocolFiles" gives 7. An unknown key gives -1, and a null key throws
    * NullPointerException from equals.
    */
   public static int getCommonColumnNameNumeric (String key) {
     return key.equals("visibleName")? 0: key.equals("comment")? 1: key.equals("creator")? 2: key.equals("createDate")? 3:
        key.equals("modifier")? 4: key.equals("modifDate")? 5: key.equals("protocolFiles")? 7: key.equals("dataFiles")? 6:
        key.equals("protocolFilesType")? 9: key.equals("dataFilesType")? 8: -1;
   }

   /**
    * Rebuilds the upload-name table from every UploadName descendant. It returns 1 if there are
    * none, 2 if any column attribute is unknown, and 0 otherwise.
    */
   private static int processUploadNames (Element root) throws Exception {
     int result = 0;
     NodeList nodeLst1 = root.getElementsByTagName("UploadName");
     // The count is stored before the emptiness check, so with zero matches getUploadName finds
     // nothing, while the old arrays stay in place.
     myUplCount = nodeLst1.getLength();
     if (myUplCount < 1) {
       result = 1;
       Util.writeAccessLog ("System constants:", "Too few uploadname", "");
     }
     else {
       // Fresh arrays are allocated, so a slot whose column is rejected keeps code 0 and a null
       // name. A lookup of code 0 can then return that null.
       myParamName = new String[myUplCount];
       myParamNum = new int[myUplCount];
       for (int i=0; i<myUplCount; i++) {
         Element group = (Element)(nodeLst1.item(i));
         String columnname = group.getAttribute("column");
         String uploadname = group.getAttribute("upload");
         int m = getCommonColumnNameNumeric(columnname);
         // Example: column="comment" with upload="Remarks" stores code 1 with "Remarks".
         // column="foo" logs the bad name, sets result 2 and keeps scanning the remaining
         // elements.
         if (m < 0) {
           Util.writeAccessLog ("System constants:", "Invalid column name", columnname);
           result = 2;
         }
         else {
           myParamNum[i] = m;
           myParamName[i] = uploadname;
         }
       }
     }
     return result;
   }

   /**
    * Requires version "1.17" and exactly one UploadNames and one MainNames descendant, and returns
    * 1 when any of these fails. Otherwise it returns the larger of the two section results, so 2
    * means only a column name was rejected.
    */
   private static int processRoot (Element root) throws Exception {
     int result = 0;
     String version = root.getAttribute("version");
     // A version mismatch returns before any table is touched, so the previous names stay in
     // effect.
     if (version == null || !version.equals("1.17")) {
       Util.writeAccessLog ("System constants:", "Invalid version", "");
       return 1;
     }
     NodeList nodeLst1 = root.getElementsByTagName("UploadNames");
     int num = nodeLst1.getLength();
     if (num != 1) {
       Util.writeAccessLog ("System constants:", "Invalid upload names", "");
       return 1;
     }
     // The upload names are replaced before MainNames is checked, so a later structural failure
     // still leaves the new upload table in place.
     result = processUploadNames ((Element)(nodeLst1.item(0)));
     nodeLst1 = root.getElementsByTagName("MainNames");
     num = nodeLst1.getLength();
     if (num != 1) {
       Util.writeAccessLog ("System constants:", "Invalid main names", "");
       return 1;
     }      
     // Math.max keeps the worse code, for example upload 2 combined with main 0 gives 2.
     result = Math.max (result, processMainNames ((Element)(nodeLst1.item(0))));
     return result;
   }

   /**
    * Entry point for loading the constants file. It returns 0 on success, 1 on any parse, I/O or
    * structural error, and 2 when only column names were invalid. Exceptions are logged rather
    * than thrown.
    */
   public static int processConstants (File systemConst) {
     int result = 0;
     try {
       DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
       // external entities are not resolved
       dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
       dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
       DocumentBuilder db = dbf.newDocumentBuilder();
       Document doc = db.parse(systemConst);

       Element root = doc.getDocumentElement();
       // normalize merges adjacent text nodes under the root before the attribute reads.
       root.normalize();
       result = processRoot (root);
     }
     catch (Exception e) {
       // The stack trace is printed into an in-memory buffer so its full text can go to the access
       // log as one message.
       CharArrayWriter cw = new CharArrayWriter();
       PrintWriter pw = new PrintWriter(cw, true);
       e.printStackTrace(pw);
       Util.writeAccessLog (cw.toString(), "", "");
       result = 1;
     }
     return result;
   }

   /**
    * Holds only an empty row 0, matching identificyCount of 0. Any index passed to
    * getIdentificyName or getIdentificyFieldName is out of range for this table.
    */
   private static final String[][]identificyName = {new String[0]};
   private static final int identificyCount = 0;
   /**
    * Only dependency row 1 is reported through getDependencyCount, although dependencyName also
    * defines a row 2.
    */
   private static final int dependencyCount = 1;
   /**
    * Row 0 is empty, so real rows start at 1. Columns are display name, server name, client name,
    * server class suffix and client class suffix. Row 1 points at VT29 and VT26, the classes that
    * getClassNameVT(29) and getClassNameVT(26) produce, and vocabularyName lists "Sample types" at
    * 29 and "Sample subtypes" at 26.
    */
   private static final String[][]dependencyName = {new String[0],
                                                    {"Sample type and subtype", "Type", "Subtype", "VT29", "VT26"},
                                                    {"Name of table", "Servername", "Clientname", "ServerClass", "ClientClass"}};
   /**
    * The per-level counts below are fixed. init takes the maximum across levels for each data
    * type, so each section has room for the widest level.
    */
   private static final int vocabularyCount = 29;
   private static final int topStringCount = 1;
   private static final int middleStringCount = 23;
   private static final int bottomStringCount = 3;
   private static final int topIntegerCount = 6;
   private static final int middleIntegerCount = 10;
   private static final int bottomIntegerCount = 0;
   private static final int topFloatCount = 0;
   private static final int middleFloatCount = 27;
   private static final int bottomFloatCount = 2;
   private static final int topDateCount = 1;
   private static final int middleDateCount = 1;
   private static final int bottomDateCount = 2;

   /**
    * Row 0 is an empty placeholder, and rows 1 to 29 each hold a plural and a singular name, one
    * per vocabulary, matching vocabularyCount. Row numbers match the suffix used by getClassNameVT
    * and getFieldNameVT.
    */
   private static final String[][] vocabularyName = {new String[0],
                                                  {"Sample timings", "Sample timing"},
                                                  {"Sample types", "Sample type"},
                                                  {"Alcohol stata", "Alcohol status"},
                                                  {"Ethnicities", "Ethnicity"},
                                                  {"Genders", "Gender"},
                                                  {"Smoking stata", "Smoking status"},
                                                  {"Twin types", "Twin type"},
                                                  {"Types of studies", "Type of study"},
                                                  {"Types of study settings", "Type of study settings"},
                                                  {"Diabetes types", "Diabetes type"},
                                                  {"Glucose medications", "Glucose medication"},
                                                  {"Collection types", "Collection type"},
                                                  {"Countries of residence", "Country of residence"},
                                                  {"Medication doses", "Medication dose",},
                                                  {"Blood pressure types", "Blood pressure type"},
                                                  {"Cholesterol medications", "Cholesterol medication"},
                                                  {"Antihypertensitives medications", "Antihypertensitives medication"},
                                                  {"Planned sample users", "Planned sample user"},
                                                  {"Sample fitnesses for use", "Sample fitness for use"},
                                                  {"Sample locations", "Sample location"},
                                                  {"Sample processing", "Sample processing"},
                                                  {"Sample processing metadata", "Sample processing metadata"},
                                                  {"Sample reception stata", "Sample reception status"},
                                                  {"Sample storage", "Sample storage"},
                                                  {"Sample transport conditions", "Sample transport condition"},
                                                  {"Sample subtypes", "Sample subtype"},
                                                  {"Volume units", "Volume unit"},
                                                  {"Concentration units", "Concentration unit"},
                                                  {"Sample types", "Sample type"}

   };

   /**
    * Base row of the whole layout; the rows below it belong to no section.
    */
   private static final int identificyFirst = 20;
   /**
    * These offsets stay 0 until init runs, so getRowNumber and the getXxxFirst getters return
    * unlaid-out values before then.
    */
   private static int vocabularyFirst ;
   private static int stringFirst ;
   private static int integerFirst ;
   private static int floatFirst ;
   private static int dateFirst ;
   private static int totalCount ;
   private static int stringCount = 0;
   private static int integerCount = 0;
   private static int floatCount = 0;
   private static int dateCount = 0;

   /**
    * Lays out the sections one after another. With the current constants: vocabularyFirst = 20 + 0
    * = 20, stringFirst = 20 + 29 = 49, stringCount = max(1,23,3) = 23 so integerFirst = 72,
    * integerCount = 10 so floatFirst = 82, floatCount = 27 so dateFirst = 109, dateCount = 2, and
    * totalCount = 112. It can be called repeatedly with the same result.
    */
   public static void init () {
     stringCount = Math.max (topStringCount, Math.max (middleStringCount, bottomStringCount));
     integerCount = Math.max (topIntegerCount, Math.max (middleIntegerCount, bottomIntegerCount));
     floatCount = Math.max (topFloatCount, Math.max (middleFloatCount, bottomFloatCount));
     dateCount = Math.max (topDateCount, Math.max (middleDateCount, bottomDateCount));
     vocabularyFirst = identificyFirst + identificyCount;
     stringFirst = vocabularyFirst + vocabularyCount;
     integerFirst = stringFirst + stringCount;
     floatFirst = integerFirst + integerCount;
     dateFirst = floatFirst + floatCount;
     // Section entries use rows First+1 to First+count, because getRowNumber adds a 1-based index.
     // The highest row is dateFirst + dateCount = 111, so the +1 makes totalCount a size that
     // covers rows 0 to 111.
     totalCount = dateFirst + dateCount + 1;
   }

   public static String getIdentificyName (int num) {
     return identificyName[num][0];
   }

   public static String getIdentificyFieldName (int num) {
     return identificyName[num][1];
   }

   /**
    * In the DecimalFormat pattern, "ivt" is a literal prefix and "00" forces at least two digits:
    * 5 becomes "ivt05" and 123 becomes "ivt123". The same scheme is used by every name builder
    * below. A new format is created on each call, so no formatter is shared between threads.
    */
   public static String getFieldNameIVT (int num) {
     DecimalFormat snf = (DecimalFormat)(NumberFormat.getNumberInstance());
     snf.applyPattern ("ivt00");
     return snf.format (num);
   }

   /**
    * Builds a fully qualified name such as "sims.hibernate.IVT05"; getIdentificyClass loads that
    * same name.
    */
   public static String getIdentificyClassName (int num) {
     DecimalFormat snf = (DecimalFormat)(NumberFormat.getNumberInstance());
     snf.applyPattern ("IVT00");
     return packagePrefix + snf.format (num);
   }

   public static Class getIdentificyClass (int num) throws ClassNotFoundException {
     DecimalFormat snf = (DecimalFormat)(NumberFormat.getNumberInstance());
     snf.applyPattern ("IVT00");
     return Class.forName (packagePrefix + snf.format (num));
   }

   /**
    * Produces accessor names that pair with getFieldNameIVT, for example 5 becomes "setIvt05".
    */
   public static String getSetMethodNameIVT (int num) {
     DecimalFormat snf = (DecimalFormat)(NumberFormat.getNumberInstance());
     snf.applyPattern ("setIvt00");
     return snf.format (num);
   }

   public static String getGetMethodNameIVT (int num) {
     DecimalFormat snf = (DecimalFormat)(NumberFormat.getNumberInstance());
     snf.applyPattern ("getIvt00");
     return snf.format (num);
   }

   public static int getDependencyCount () {
     return dependencyCount;
   }

   /**
    * Column 0 of a dependency row is its display name, for example "Sample type and subtype" for
    * row 1.
    */
   public static String getDependencyName (int num) {
     return dependencyName[num][0];
   }

   /**
    * Builds names of the form "sims.hibernate.DVT01". This differs from getServerClassName, which
    * takes its suffix from the table instead.
    */
   public static String getDependencyClassName (int num) {
     DecimalFormat snf = (DecimalFormat)(NumberFormat.getNumberInstance());
     snf.applyPattern ("DVT00");
     return packagePrefix + snf.format (num);
   }

   public static Class getDependencyClass (int num) throws ClassNotFoundException {
     DecimalFormat snf = (DecimalFormat)(NumberFormat.getNumberInstance());
     snf.applyPattern ("DVT00");
     return Class.forName (packagePrefix + snf.format (num));
   }

   public static String getServerName (int num) {
     return dependencyName[num][1];
   }

   public static String getClientName (int num) {
     return dependencyName[num][2];
   }

   /**
    * Builds the name by concatenation only and loads no class; for row 1 this gives
    * "sims.hibernate.VT29".
    */
   public static String getServerClassName (int num) throws ClassNotFoundException {
     return packagePrefix + dependencyName[num][3];
   }

   /**
    * Class.forName throws ClassNotFoundException if the named class is not on the classpath.
    */
   public static Class getServerClass (int num) throws ClassNotFoundException {
     return Class.forName (packagePrefix + dependencyName[num][3]);
   }

   public static String getClientClassName (int num) throws ClassNotFoundException {
     return packagePrefix + dependencyName[num][4];
   }

   public static Class getClientClass (int num) throws ClassNotFoundException {
     return Class.forName (packagePrefix + dependencyName[num][4]);
   }

   /**
    * Valid only after init; before that it returns 0.
    */
   public static int getTotalCount () {
     return totalCount;
   }

   public static int getIdentificyCount () {
     return identificyCount;
   }

   public static int getIdentificyFirst () {
     return identificyFirst;
   }

   public static int getVocabularyCount () {
     return vocabularyCount;
   }

   public static int getVocabularyFirst () {
     return vocabularyFirst;
   }

   public static int getTopStringCount () {
     return topStringCount;
   }

   public static int getMiddleStringCount () {
     return middleStringCount;
   }

   public static int getBottomStringCount () {
     return bottomStringCount;
   }

   /**
    * Level 2 selects bottom, 1 selects middle, and any other value, including negatives, selects
    * top. For example, getStringCount(1) is 23. The integer, float and date variants follow the
    * same rule.
    */
   public static int getStringCount (int level) {
     return (level == 2)? bottomStringCount: ((level == 1)? middleStringCount: topStringCount);
   }

   public static int getStringFirst () {
     return stringFirst;
   }

   public static int getTopIntegerCount () {
     return topIntegerCount;
   }

   public static int getMiddleIntegerCount () {
     return middleIntegerCount;
   }

   public static int getBottomIntegerCount () {
     return bottomIntegerCount;
   }

   public static int getIntegerCount (int level) {
     return (level == 2)? bottomIntegerCount: ((level == 1)? middleIntegerCount: topIntegerCount);
   }

   public static int getIntegerFirst () {
     return integerFirst;
   }

   public static int getTopFloatCount () {
     return topFloatCount;
   }

   public static int getMiddleFloatCount () {
     return middleFloatCount;
   }

   public static int getBottomFloatCount () {
     return bottomFloatCount;
   }

   public static int getFloatCount (int level) {
     return (level == 2)? bottomFloatCount: ((level == 1)? middleFloatCount: topFloatCount);
   }

   public static int getFloatFirst () {
     return floatFirst;
   }

   public static int getTopDateCount () {
     return topDateCount;
   }

   public static int getMiddleDateCount () {
     return middleDateCount;
   }

   public static int getBottomDateCount () {
     return bottomDateCount;
   }

   public static int getDateCount (int level) {
     return (level == 2)? bottomDateCount: ((level == 1)? middleDateCount: topDateCount);
   }

   public static int getDateFirst () {
     return dateFirst;
   }

   /**
    * Index 0 has no columns, so getTableName(0) throws ArrayIndexOutOfBoundsException; valid
    * indexes run from 1 to 29.
    */
   public static String getTableName (int num) {
     return vocabularyName[num][0];
   }

   public static String getVocabularyFieldName (int num) {
     return vocabularyName[num][1];
   }

   /**
    * The vt, st, it, ft and dt names built here and below are the keys that getRowNumber and
    * getNameType parse back.
    */
   public static String getFieldNameVT (int num) {
     DecimalFormat snf = (DecimalFormat)(NumberFormat.getNumberInstance());
     snf.applyPattern ("vt00");
     return snf.format (num);
   }

   public static String getClassNameVT (int num) {
     DecimalFormat snf = (DecimalFormat)(NumberFormat.getNumberInstance());
     snf.applyPattern ("VT00");
     return packagePrefix + snf.format (num);
   }

   public static Class getVocabularyClass (int num) throws ClassNotFoundException {
     DecimalFormat snf = (DecimalFormat)(NumberFormat.getNumberInstance());
     snf.applyPattern ("VT00");
     return Class.forName (packagePrefix + snf.format (num));
   }

   public static String getSetMethodNameVT (int num) {
     DecimalFormat snf = (DecimalFormat)(NumberFormat.getNumberInstance());
     snf.applyPattern ("setVt00");
     return snf.format (num);
   }

   public static String getGetMethodNameVT (int num) {
     DecimalFormat snf = (DecimalFormat)(NumberFormat.getNumberInstance());
     snf.applyPattern ("getVt00");
     return snf.format (num);
   }

   /**
    * String-field names such as "st07" resolve in getRowNumber to stringFirst + 7.
    */
   public static String getFieldNameST (int num) {
     DecimalFormat snf = (DecimalFormat)(NumberFormat.getNumberInstance());
     snf.applyPattern ("st00");
     return snf.format (num);
   }

   public static String getSetMethodNameST (int num) {
     DecimalFormat snf = (DecimalFormat)(NumberFormat.getNumberInstance());
     snf.applyPattern ("setSt00");
     return snf.format (num);
   }

   public static String getGetMethodNameST (int num) {
     DecimalFormat snf = (DecimalFormat)(NumberFormat.getNumberInstance());
     snf.applyPattern ("getSt00");
     return snf.format (num);
   }

   public static String getFieldNameIT (int num) {
     DecimalFormat snf = (DecimalFormat)(NumberFormat.getNumberInstance());
     snf.applyPattern ("it00");
     return snf.format (num);
   }

   public static String getSetMethodNameIT (int num) {
     DecimalFormat snf = (DecimalFormat)(NumberFormat.getNumberInstance());
     snf.applyPattern ("setIt00");
     return snf.format (num);
   }

   public static String getGetMethodNameIT (int num) {
     DecimalFormat snf = (DecimalFormat)(NumberFormat.getNumberInstance());
     snf.applyPattern ("getIt00");
     return snf.format (num);
   }

   public static String getFieldNameFT (int num) {
     DecimalFormat snf = (DecimalFormat)(NumberFormat.getNumberInstance());
     snf.applyPattern ("ft00");
     return snf.format (num);
   }

   public static String getSetMethodNameFT (int num) {
     DecimalFormat snf = (DecimalFormat)(NumberFormat.getNumberInstance());
     snf.applyPattern ("setFt00");
     return snf.format (num);
   }

   public static String getGetMethodNameFT (int num) {
     DecimalFormat snf = (DecimalFormat)(NumberFormat.getNumberInstance());
     snf.applyPattern ("getFt00");
     return snf.format (num);
   }

   public static String getFieldNameDT (int num) {
     DecimalFormat snf = (DecimalFormat)(NumberFormat.getNumberInstance());
     snf.applyPattern ("dt00");
     return snf.format (num);
   }

   public static String getSetMethodNameDT (int num) {
     DecimalFormat snf = (DecimalFormat)(NumberFormat.getNumberInstance());
     snf.applyPattern ("setDt00");
     return snf.format (num);
   }

   public static String getGetMethodNameDT (int num) {
     DecimalFormat snf = (DecimalFormat)(NumberFormat.getNumberInstance());
     snf.applyPattern ("getDt00");
     return snf.format (num);
   }

   /**
    * These getters read mainName as it is at call time, so after a failed level check in
    * processMainNames they can return null.
    */
   public static String getTopPlural () {
     return mainName[0][0];
   }

   public static String getTopSingular () {
     return mainName[0][1];
   }

   public static String getTopPrefix () {
     return mainName[0][2];
   }

   public static String getMiddlePlural () {
     return mainName[1][0];
   }

   public static String getMiddleSingular () {
     return mainName[1][1];
   }

   public static String getMiddlePrefix () {
     return mainName[1][2];
   }

   public static String getBottomPlural () {
     return mainName[2][0];
   }

   public static String getBottomSingular () {
     return mainName[2][1];
   }

   public static String getBottomPrefix () {
     return mainName[2][2];
   }

   /**
    * Maps a generated field name to its flat row. The prefix selects the section, the next two
    * characters are parsed as a 1-based index, and an index out of range or a parse failure leaves
    * 0. After init, "vt29" gives 49, "st05" gives 54 and "dt02" gives 111. The charAt calls are
    * outside the try blocks, so an empty key, or one that ends right after a matching first
    * letter, throws StringIndexOutOfBoundsException.
    */
   public static int getRowNumber (String key) {
     int res = 0;
     if (   key.charAt(0) == 'i'
         && key.charAt(1) == 'v'
         && key.charAt(2) == 't'
        ) {
       try {
         // Only the two characters after the prefix are read, so "ivt051" is treated as index 5. A
         // shorter key makes substring throw, and the empty catch turns that into 0.
         int x = Integer.parseInt (key.substring(3, 5));
         if (x > 0 && x <= identificyCount) {
           res = identificyFirst + x;
         }
       }
       catch (Exception ex) {
       }
     }
     else if (   key.charAt(0) == 'v'
              && key.charAt(1) == 't'
             ) {
       try {
         int x = Integer.parseInt (key.substring(2, 4));
         if (x > 0 && x <= vocabularyCount) {
           res = vocabularyFirst + x;
         }
       }
       catch (Exception ex) {
       }
     }
     else if (   key.charAt(0) == 's'
         && key.charAt(1) == 't'
        ) {
       try {
         int x = Integer.parseInt (key.substring(2, 4));
         if (x > 0 && x <= stringCount) {
           res = stringFirst + x;
         }
       }
       catch (Exception ex) {
       }
     }
     // "ivt" keys cannot reach this branch, because their second character is 'v', not 't'.
     if (key.charAt(0) == 'i' && key.charAt(1) == 't') {
       try {
         int x = Integer.parseInt (key.substring(2, 4));
         if (x > 0 && x <= integerCount) {
           res = integerFirst + x;
         }
       }
       catch (Exception ex) {
       }
     }
     if (key.charAt(0) == 'f' && key.charAt(1) == 't') {
       try {
         int x = Integer.parseInt (key.substring(2, 4));
         if (x > 0 && x <= floatCount) {
           res = floatFirst + x;
         }
       }
       catch (Exception ex) {
       }
     }
     if (key.charAt(0) == 'd' && key.charAt(1) == 't') {
       try {
         int x = Integer.parseInt (key.substring(2, 4));
         if (x > 0 && x <= dateCount) {
           res = dateFirst + x;
         }
       }
       catch (Exception ex) {
       }
     }
     // 0 is returned for unknown or out-of-range keys. The 1-based offset keeps 0 clear of every
     // real section row, which all start above 20.
     return res;
   }

   /**
    * Classifies a key by the same prefix and index checks as getRowNumber. It returns 11 for ivt,
    * 4 for vt, 1 for st, 2 for it, 3 for ft, 6 for dt, and 0 when the key is unknown or its index
    * is out of range. Because identificyCount is 0, every "ivt" key gives 0. The st, it, ft and dt
    * checks use the init-derived counts, so before init they also give 0.
    */
   public static int getNameType (String key) {
     int res = 0;
     if (   key.charAt(0) == 'i'
         && key.charAt(1) == 'v'
         && key.charAt(2) == 't'
        ) {
       try {
         int x = Integer.parseInt (key.substring(3, 5));
         if (x > 0 && x <= identificyCount) {
           res = 11;
         }
       }
       catch (Exception ex) {
       }
     }
     else if (   key.charAt(0) == 'v'
              && key.charAt(1) == 't'
             ) {
       try {
         int x = Integer.parseInt (key.substring(2, 4));
         if (x > 0 && x <= vocabularyCount) {
           res = 4;
         }
       }
       catch (Exception ex) {
       }
     }
     else if (   key.charAt(0) == 's'
         && key.charAt(1) == 't'
        ) {
       try {
         int x = Integer.parseInt (key.substring(2, 4));
         if (x > 0 && x <= stringCount) {
           res = 1;
         }
       }
       catch (Exception ex) {
       }
     }
     else if (key.charAt(0) == 'i' && key.charAt(1) == 't') {
       try {
         int x = Integer.parseInt (key.substring(2, 4));
         if (x > 0 && x <= integerCount) {
           res = 2;
         }
       }
       catch (Exception ex) {
       }
     }
     else if (key.charAt(0) == 'f' && key.charAt(1) == 't') {
       try {
         int x = Integer.parseInt (key.substring(2, 4));
         if (x > 0 && x <= floatCount) {
           res = 3;
         }
       }
       catch (Exception ex) {
       }
     }
     else if (key.charAt(0) == 'd' && key.charAt(1) == 't') {
       try {
         int x = Integer.parseInt (key.substring(2, 4));
         if (x > 0 && x <= dateCount) {
           res = 6;
         }
       }
       catch (Exception ex) {
       }
     }
     // A key whose two index characters are not digits yields 0 here, just as it does in
     // getRowNumber.
     return res;
   }

   /**
    * Called once from the constructor and currently does nothing.
    */
   private void jbInit() throws Exception {
   }
}
