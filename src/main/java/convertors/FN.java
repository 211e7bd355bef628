/*
 * Converts single values for a caller that passes arguments as String arrays. ConvTT, ConvST,
 * getPersonAge, addSymbols and test each return a two-slot array, value first and message second,
 * where an empty message means success. ConvTT reformats times by pairing the two pattern tables
 * by index, and ConvST either cuts a leading part or lists file names. DWLinks and
 * DataFileNamePath parse the same carriage-return separated list of file records and turn each
 * record into an HTML anchor under a data or protocol folder. Calls share no state apart from the
 * constant pattern tables.
 */
package convertors;

import java.text.SimpleDateFormat;
import java.time.Period;
import java.time.ZoneId;
import java.util.Date;
import java.util.Vector;

/** 
 * FN - Parameters functions
 */

public final class FN {
  
  /** One hour in milliseconds
   * 
   */
    static final long ONE_HOUR = 3600000L;
    
    
  public static void main(String [] args) {
    String [] param = new String[6];
    param[0] = "true";
    param[1] = "true"; 
    param[2] = "microarray"; 
    // The sample record uses the layout DWLinks parses: a leading '\r', then file number 1, the
    // file name and a last field 0, each closed by '\r'.
    param[3] = "\r1\rMolTWIN_OX0158_2E12.CEL\r0\r"; 
    param[4] = "1004528";
    param[5] = "http://blablabla";
    String [] res =   FN.DWLinks(param);
    System.out.println(res[0]);
  }
  

  // ------------------------- time values conversions: subroutine inputs and  parameters -------------------------------
  
  /** Time Possible / allowed types -- DateFormats
   * 
   */
  private static String [] timeInputFormat = 
    { 
    ""           ,      //0
    ",,ss,"      ,      //1
    ",mm,,"      ,      //2
    ",mm,ss,"    ,      //3
        
    "HH,,,"      ,      //4
    ""           ,      //5
    "HH,mm,,"    ,      //6
    "HH,mm,ss,"         //7 
    };
 

  /**
   * Each output pattern pairs with the input pattern at the same index, so type 3 reads ",mm,ss,"
   * and writes "mm:ss".
   */
  private static String [] timeOutputFormat = 
    { 
      ""           ,   /*0*/
      "ss"           , /*1*/
      "mm"           , /*2*/
      "mm:ss"        , /*3*/
                     
      "HH"           , /*4*/
      ""             , /*5*/
      "HH:mm"        , /*6*/
      "HH:mm:ss"       //7 
    };

  /** 
   * Function time converter
   * -- Arguments: param[0] value
   *               param[1] fromType
   *               param[2] toType
   *               param[3] outputMessage
   *                           
   * @param
   *     param[0] value
   *               param[1] fromType
   *               param[2] toType
   *               param[3] outputMessage
   *               
   * @return 
   *                param[0] value;
   *                param[1] outputMessage
   * @notes
   * -- assumpations / simplifications:
   *    - format of outputMessage = "" if function worked ok or some nonempty string if at least one error occurred
   *                                                                I mean string like 'workId:  mistake'.            
   */

  public String [] ConvTT(String [] param) {
    String dateValue = param[0];
    String outputMessage = param[3];
    // Both type ids are parsed outside any try, so a non-numeric id throws NumberFormatException
    // to the caller instead of producing a message.
    int fromTypeId = Integer.parseInt( param[1] ); 
    int toTypeId = Integer.parseInt( param[2] );
    String [] result = new String [2];
    result[0] = dateValue;
    result[1] = "";
    
    // Out-of-range type ids or a null value skip conversion: the value comes back unchanged with
    // an empty message, which looks the same as success.
    if( (fromTypeId < timeInputFormat.length) && (toTypeId < timeOutputFormat.length) && (dateValue != null) ) {
           try {
               // The input pattern is built in the outer try, so an unusable input pattern is
               // reported as Problem-3, while output-pattern and parse errors fall to Problem-2;
               // commas in the patterns are literal characters.
               SimpleDateFormat fromDateFormat = new SimpleDateFormat(timeInputFormat[fromTypeId]);
               try {
                    
                   // Example: fromType 6 and toType 6 read "14,30,," with "HH,mm,," and write it
                   // as "14:30"; the Date goes through the default time zone both ways, so the
                   // fields come back as given.
                   String formattedValue = new SimpleDateFormat(timeOutputFormat[toTypeId]).format(fromDateFormat.parse(dateValue));
                   if(formattedValue != null) {
                      result[0] = formattedValue;
                   } else {
                     result[1] =  "Time Conversion Problem-1: Wrong input data value:: '" + dateValue + "';  fromType ='" + timeInputFormat[fromTypeId] + "'; toType = '" +  timeOutputFormat[toTypeId]  +"'; outputMessage = '" + outputMessage+ "';";
                    }
                 } catch (Exception me) {
                         result[1] =  "Time Conversion Problem-2: Wrong input data value:: '" + dateValue + "';  fromType ='" + timeInputFormat[fromTypeId] + "'; toType = '" +  timeOutputFormat[toTypeId]  +"'; outputMessage = '" + outputMessage+ "';";
                 }
             } catch (Exception me) {
               result[1] =  "Time Conversion Problem-3: Wrong input data value:: '" + dateValue + "';  fromType ='" + timeInputFormat[fromTypeId] + "'; toType = '" +  timeOutputFormat[toTypeId]  +"'; outputMessage = '" + outputMessage+ "';";
         }
      }
    
    
    return result;
  }


  // ------------------------- string values conversions: subroutine inputs and types -------------------------------
  /** String values Possible / allowed types 
   * 
   */
  private static String [] stringInputFormat = 
    { 
    ""                               ,      //0
    "tableIndex tableValue"          ,      //1
    " \rsuffix\rfilename\rtypid\r... "      //2     
    };
 

  /**
   * This table has only one entry, so toType must be 0, or the value comes back unchanged.
   */
  private static String [] stringOutputFormat = 
    { 
      ""                             /* returns as is */
         
    };

  /** 
   * Function  string converter
   * -- Arguments: param[0] value
   *               param[1] fromType
   *               param[2] toType
   *               param[3] outputMessage
   *               
   * @return 
   * [0]  value;
   * [1] outputMessage
   * @notes
   * -- assumpations / simplifications:
   *    - format of outputMessage = "" if function worked ok or some nonempty string if at least one error occurred
   *                               like 'workId:  mistake'.            
   */
  public String [] ConvST(String [] param) {
    String value = param[0];
    String outputMessage = param[3];
    int fromTypeId = Integer.parseInt( param[1] ); 
    int toTypeId = Integer.parseInt( param[2] );
    String [] result = new String [2];
    result[0] = value;
    result[1] = "";
    if ( (fromTypeId < stringInputFormat.length) && (toTypeId < stringOutputFormat.length) && (value != null) ) {
         // Type 2 expects, after a leading '\r', records of three fields, each closed by '\r':
         // number, file name, type id. Example: "\r1\ra.CEL\r0\r2\rb.CEL\r0\r" gives "a.CEL,
         // b.CEL".
         if(fromTypeId == 2) {
             try{ 
                int arrayRz = 0;
                int arrayBegin = 1; //without first '\r'
                int len = value.length();
                // This empties the value when the input is too short or lacks the leading
                // separator, but processing still continues below.
                if(value == null || value.length() < 5 || value.charAt(0) != '\r') {
                   result[0] = "";
                }
            // calculating numbers of files:  
                for(int i =arrayBegin; i<len; ) {
                     int ii = value.indexOf('\r', i);
                     if(ii < 0 )break;
                     
                    i = ii+1;
                   ii = value.indexOf('\r', i);
                    if(ii < 0 )break;
                   
                    i = ii + 1;
                   ii = value.indexOf('\r', i);
                   if(ii < 0 )break;
                   
                    i = ii + 1;
                    arrayRz++;
                }
                String []  names = new String[arrayRz];
                arrayRz = 0;
                // The second pass walks the same boundaries and keeps only the middle field of
                // each record, the file name.
                for(int i =arrayBegin; i<len; ) {
                     int ii = value.indexOf('\r', i);
                     if(ii < 0 )break;
                     
                    i = ii + 1 ;
                   ii = value.indexOf('\r', i);
                    if(ii < 0 )break;
                    names[arrayRz] = value.substring(i, ii);
                    
                    i = ii + 1;
                   ii = value.indexOf('\r', i);
                   if(ii < 0 )break;
                   
                    i = ii + 1;
                    arrayRz++;
                }
                for(int i =0; i<names.length; i++) {
                     // The i == 0 case discards whatever result[0] held before, so the original
                     // input never prefixes the list; each name is followed by ", ".
                     result[0] = (i == 0 ? "" : result[0]) + names[i]+", ";
                }
                // This drops the last ", ". If no record was found and result[0] was emptied
                // above, the substring throws and the catch reports Problem-1.
                result[0] = result[0].substring(0, result[0].length()- 2);
               } catch (Exception me) {
                 result[1] =  "String Conversion Problem-1: Wrong input data value:: '" + value + "';  fromType ='" + stringInputFormat[fromTypeId] + "'; toType = '" +  stringOutputFormat[toTypeId] +"'; outputMessage = '" + outputMessage+ "';";
          }
         }
         
         // keep the part after the first double space
         if(fromTypeId == 1) {
        try{ 
            // Type 1 keeps the text after the first double space, so "12  Liver" becomes "Liver". A
            // value without one is kept as it is, with the message below.
            int ii = value.indexOf("  ");
            if (ii < 0) throw new IllegalArgumentException(value);
            result[0] = result[0].substring(ii+2);
          }catch (Exception me) {
            result[1] =  "String Conversion Problem-2: Wrong input data value:: '" + value + "';  fromType ='" + stringInputFormat[fromTypeId] + "'; toType = '" +  stringOutputFormat[toTypeId] +"'; outputMessage = '" + outputMessage+ "';";
          }  
         }   
         
    }    
    return result;
  }//ConvST

   /***************************************************************************************************************
   * getPersonAge - returns age by person bDate and colleciotn date
   * @params
   * --   [0] = Person.birthDate
   * -- [1] = Sample.collectionDate
   * @return String [] 
   * -- [0] value
   * -- [1] outputMessage (empty, if all oK)
   **********************************************************************************************************************/
  public String [] getPersonAge(String [] param) {
      String [] result = new String[2];
      String  birthDateValue = param[0];
      String  collectionDateValue = param[1];
      result[0] =  "N/A";
      result[1] =  "";
      try { 
       // The same pattern is used for both dates, e.g. "1980-05-20 00:00:00.0"; any parse failure
       // leaves the value "N/A" and fills the message.
       Date bDate =   new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").parse(birthDateValue);
       Date cDate =   new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").parse(collectionDateValue);
       // whole years from the birthday to the collection day, counted on the calendar
       long res = Period.between(bDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate(),
           cDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()).getYears();
       // Ages above 150 are reported as "N/A". Example: birth 1980-05-20 and collection 2010-05-19
       // give 29, one day short of the 30th birthday. A collection date before the birth date
       // yields a negative count, which passes this check.
       if(res > 150) {
           result[0]  =  "N/A" ;
         }else {
              result[0]  = String.valueOf(res);
         }
       }
       catch(Exception e) {
            result[1] =  "Date Type Conversion Problem: Person.age=" +birthDateValue +" Sample.collectionDate=" + collectionDateValue;
       }
      return result;
    } //  getPersonAge
 
    /***************************************************************************************************************
     * add Symbols after number:
     * -- @Params
     * --  [0] = value (phx)
     * -- [1] = suffix
     * @return String [] result
     * -- [0] value
     * -- [1] outputMessage
     **********************************************************************************************************************/
   public String [] addSymbols(String [] param) {
        String [] result = new String[2];
        String  value = param[0];
        String  suffix = param[1];
        result[0] =  value;
        result[1] =  "";
        // A null value throws NullPointerException here, and an empty one keeps "" and gets the
        // message. Example: "12" with suffix "%" gives "12%".
        if ( value.length() > 0){
            result[0] =  value + suffix;
        } else {
         result[1] =  "No data found";
        }
        
      return result;
    } //  addSymbols

  /***************************************************************************************************************
      * test
      * @param param [0] = value
      * @return String [] result
      * -- [0] value / empty
      * -- [1] outputMessage
      **********************************************************************************************************************/
      public String [] test(String [] param) {
           String [] result = new String[2];
           String  value = param[0];
           result[0] =  value;
           result[1] =  "";
           // Non-empty values pass through unchanged; only the empty case differs, by setting the
           // message.
           if ( value.length() > 0){
               result[0] =  value;
           } else {
           result[1] =  "No data found";
           result[0]  = "";
           }
           
         return result;
       } //  test
     
    /***************************************************************************************************************
     *  DWLinks - module for DataWareHousing (outside module). 
     * @params 
     * -- [0] = isAssay
     * -- [1] = isData
     * -- [2] = techName
     * -- [3] = phid or stageID
     * -- [4] = idVal
     *  -- [5] = path
     * @return
     * -- [0] = links
     * -- [1] outputMessage
     *
     ************************************************************************************************************************/
    public static  String [] DWLinks(String [] param) {
        String [] resultArray = new String[2];
        String result = "";
        // Boolean.parseBoolean gives true only for "true" in any letter case; null or any other text
        // counts as false.
        boolean isAssay = Boolean.parseBoolean( param[0] );
        boolean isData = Boolean.parseBoolean( param[1] );
        String  techName = param[2];
        String  source = param[3];
        String  idVal = param[4];
        String  path  = param[5];
        
        // The folder root is the path argument plus "data_files" or "protocol_files" with no
        // separator added, so any separator must already end the path argument.
        if (isData) {
          path += "data_files";
        } else {
             path += "protocol_files";   
        }
       
        // Same record layout as ConvST type 2: after a leading '\r', each record holds a number, a
        // file name and a third field, each closed by '\r'; the third field is read past but not
        // used.
        if (source != null && source.length() >5 && source.charAt(0) == '\r' ) {
            for(int i = 1; i < source.length();){
                 result += ("<A href=\"");
                int j =  source.indexOf('\r', i);
                 if (j<0) {
                     break;
                 }
                String fileNum = source.substring(i,j);
                 i = j + 1;
                  j =  source.indexOf('\r', i);
                  if (j<0) {
                      break;
                  }
                String fileName = source.substring(i,j);
                 i = j + 1;
                  j =  source.indexOf('\r', i);
                  if (j<0) {
                      break;
                  }
                  i = j + 1;
                String currentPath;
                  // The folder prefix is one of four names, chosen by isAssay and isData: assayd,
                  // assayp, stgrd or stgrp.
                  if (isAssay) {
                       if (isData) {
                        currentPath = ( path +'/'+techName+"/assayd")  ;
                       } else {
                        currentPath = (path +'/'+techName+"/assayp")  ;   
                       }
                   } else {
                      if (isData) {
                        currentPath = ( path +'/'+techName+"/stgrd")  ;
                       } else {
                        currentPath = (path +'/'+techName+"/stgrp")  ;
                       }
                  }
                  
                  // '_' + idVal is string concatenation because idVal is a String. Example from
                  // main: microarray data for id 1004528, file 1, ends in
                  // "data_files/microarray/assayd_1004528_1.dat".
                  currentPath += '_'+idVal+'_'+fileNum;
                  if (isData) {
                   currentPath += ".dat";   
                  } else {
                  currentPath += ".pro";
                  }
                  // Each anchor shows the file name as its text and is followed by <br>, so the
                  // links stack one per line.
                  result  += (currentPath + "\">" + fileName+"</A><br>");
              }
            } else { 
               // A null, short or badly started source gives "N/A" with a message; on success
               // resultArray[1] is never set and stays null.
               result = "N/A";
               resultArray[1] =   "No data files"; 
             }
          resultArray[0] =  result;
           return resultArray;
    }
  
    /**
     * Parses the same record list as DWLinks and builds the same paths, but returns each anchor as
     * its own Vector element, without <br>.
     */
    public static Vector DataFileNamePath(String [] param) {
        Vector <String>  res = new Vector <String> ();
        String result = "";
        boolean isAssay = Boolean.parseBoolean( param[0] );
        boolean isData = Boolean.parseBoolean( param[1] );
        String  techName = param[2];
        String  source = param[3];
        String  idVal = param[4];
        String  path  = param[5];
    
        if (isData) {
          path += "data_files";
        } else {
           path += "protocol_files";   
        }
   
       int cnt = 0; // количество файле по этому эксперименту для данной технологии...
       if (source != null && source.length() >5 && source.charAt(0) == '\r' ) {
            for(int i = 1; i < source.length();){
             result += ("<A href=\"");
            int j =  source.indexOf('\r', i);
             if (j<0) {
                 break;
             }
            String fileNum = source.substring(i,j);
             i = j + 1;
              j =  source.indexOf('\r', i);
              if (j<0) {
                  break;
              }
            String fileName = source.substring(i,j);
             i = j + 1;
              j =  source.indexOf('\r', i);
              if (j<0) {
                  break;
              }
              i = j + 1;
            String currentPath;
              if (isAssay) {
              if (isData) {
                 currentPath = ( path +'/'+techName+"/assayd")  ;
               } else {
                currentPath = (path +'/'+techName+"/assayp")  ;   
               }
             } else {
              if (isData) {
                currentPath = ( path +'/'+techName+"/stgrd")  ;
               } else {
                currentPath = (path +'/'+techName+"/stgrp")  ;
               }
            }
          
            currentPath += '_'+idVal+'_'+fileNum;
            if (isData) {
              currentPath += ".dat";   
            } else {
            currentPath += ".pro";
            }
            res.add ("<A href=\"" +currentPath + "\">" + fileName+"</A>");
            cnt++;
          }
             
       } else {
          // An unusable source yields a one-element Vector holding an empty string rather than an
          // empty Vector.
          res.add("");
          return  res; 
       }
    return res;
  }
}
