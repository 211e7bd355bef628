/*
 * Turns a user's search form into HQL conditions over three linked levels, aliased myTop, myMiddle
 * and myBottom, whose form fields carry the prefixes l0, l1 and l2. checkFilterValues copies the
 * submitted values into tempFilterValues and marks bad numbers and years in invalidFields.
 * makeGenericHTML and makeClearFilter then redraw or reset the form from those maps.
 * setGenericFilter records the accepted values in filterValues and builds one condition fragment
 * per level, and the get*String methods join those fragments into a from/where tail for a query on
 * one level. filterToString and stringToFilter save filterValues as text and rebuild the fragments
 * from it.
 */
package renranix.com;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.hibernate.HibernateException;

import sims.hibernate.MetadataManager;
import sims.hibernate.TempMetaData;
import sims.hibernate.VocabulName;

/**
 * Holds per-session filter state, so a single instance's calls must not interleave; field keys for
 * each level come from the VocabulName counts and are kept only where mdm.hasField(type, key) is
 * true.
 */
public final class FilterObject {
	
    /**
     * HQL conditions on myTop joined by " and ", without a leading or trailing "and"; null when
     * the top level has no condition.
     */
    private String topString = null;
    /**
     * Conditions on myMiddle, in the same form as topString; null when there are none.
     */
    private String middleString = null;
    /**
     * Conditions on myBottom, in the same form as topString; null when there are none.
     */
    private String bottomString = null;
    /**
     * Whether getPersonString joins the middle level; it also gates the bottom join there.
     */
    private boolean relevantTop = true;
    /**
     * Whether the bottom level is joined; getPersonString also needs relevantTop for this.
     */
    private boolean relevantMiddle = true;
    /**
     * The applied filter, keyed by form field name (prefix plus key, with "ex" for the second
     * value of a pair); its contents are what filterToString saves.
     */
    private HashMap<String, String> filterValues = null;
	private HashMap<String, String> tempFilterValues = null;	/// with ex fields		// while showing filter
    /**
     * Form field name mapped to an error code (always 7 here); each entry is removed the first
     * time getFieldId renders it.
     */
    private HashMap<String, Integer> invalidFields = null;
    private MetadataManager mdm;
    private UserHttpSess session;
    /**
     * Set by setGenericFilter and setGenericString whenever filterValues holds any entry,
     * including a lone "relevpers".
     */
    private boolean filterNotEmpty = false;		/// true if some filtration is set
    
    /**
     * Starts with an empty applied filter; tempFilterValues and invalidFields stay null until a
     * check or copy creates them.
     */
    public FilterObject( UserHttpSess sess, MetadataManager mdm ) {
    	this.mdm = mdm;
    	this.session = sess;
    	filterValues = new HashMap<>();
    	filterNotEmpty = false;
    }
    
    public boolean isFilter() { return filterNotEmpty; }
    /**
     * Only lowers the flag; filterValues and the three fragments are kept.
     */
    public void clearFilter() { filterNotEmpty = false; }
    public void setFilter( HttpServletRequest request ) { setGenericFilter( request ); }
    
    /**
     * Copies the applied filter only when no temporary map exists, so values already collected by
     * checkFilterValues are not overwritten.
     */
    public void setTempFilterValues() {
    	if( tempFilterValues == null )
    		tempFilterValues = new HashMap<>( filterValues );
    }
    public void clearTempFilterValues() {
    	tempFilterValues = null;
    }
    public String getFilterValue( String fieldName ) {
    	String value = null;
    	if( filterValues != null )
    		value = filterValues.get( fieldName );
    	return value;
    }
    public String getTempFilterValue( String fieldName ) {
    	String value = null;
    	if( tempFilterValues != null )
    		value = tempFilterValues.get( fieldName );
    	return value;
    }
    public boolean containsFilterValue( String key ) {
    	return ( filterValues == null ) ? false : filterValues.containsKey( key );
    }
    /**
     * Reads the temporary map, not filterValues, and gives "" for a missing value so it can go
     * straight into a form.
     */
    public String getFilterString( String fieldName ) {
    	String value = null;
    	if( tempFilterValues != null )
    		value = tempFilterValues.get( fieldName );
    	return ( value == null ) ? "" : value;
    }
    /**
     * True when any value is present for the name, whatever that value is; for an "ex" string
     * field this means the "exactly" choice was stored.
     */
    public boolean getFilterBoolean( String fieldName ) {
    	Object value = null;
    	if( tempFilterValues != null )
    		value = tempFilterValues.get( fieldName );
    	return value != null;
    }

    // doubles single quotes so that a value stays inside its HQL string literal
    private static String escapeHql( String s ) {
    	// Example: O'Neil becomes O''Neil, which keeps a value such as 'O''Neil' a single literal.
    	return s.replace( "'", "''" );
    }

    // encodes a value for output inside an HTML attribute
    private static String escapeHtml( String s ) {
    	// Replaces the five characters that can end or open an attribute or a tag; for example
    	// a"b<c becomes a&quot;b&lt;c.
    	StringBuilder out = new StringBuilder( s.length() );
    	for( int i = 0; i < s.length(); i++ ) {
    		char c = s.charAt( i );
    		switch( c ) {
    			case '&': out.append( "&amp;" ); break;
    			case '<': out.append( "&lt;" ); break;
    			case '>': out.append( "&gt;" ); break;
    			case '"': out.append( "&quot;" ); break;
    			case '\'': out.append( "&#39;" ); break;
    			default: out.append( c );
    		}
    	}
    	return out.toString();
    }
    
    /**
     * Builds a from/where tail for a query that already names myTop; the output starts with ", "
     * so it continues that from list. With both flags set and topString "X", the result is ",
     * Middle as myMiddle, Bottom as myBottom where myTop.technology=:technid  and X and
     * myMiddle.parent=myTop.id and myBottom.parent=myMiddle.id".
     */
    public String getPersonString( boolean isTechn ) {
        StringBuffer sb = new StringBuffer();
        if( relevantTop ) {
            sb.append( ", Middle as myMiddle" );
            if( relevantMiddle )
            	sb.append( ", Bottom as myBottom" );
        }  	
        
        // isTechn picks between a :technid parameter, which the caller must bind, and rows with no
        // technology.
        sb.append( " where myTop.technology" ).append( isTechn ? "=:technid " : " is null " );
        if( topString != null )
        	sb.append( " and " ).append( topString );
        // Middle and bottom conditions are added only when their level is joined above, so a
        // middle condition is dropped while relevantTop is false.
        if( relevantTop ) {
            sb.append( " and myMiddle.parent=myTop.id" );
            if( middleString != null )
            	sb.append( " and " ).append( middleString );
            if( relevantMiddle ) {
                sb.append( " and " ).append( "myBottom.parent=myMiddle.id" );
                if( bottomString != null )
                	sb.append( " and " ).append( bottomString );
            }
        }
        return sb.toString();
    }

    /**
     * Tail for a query from myMiddle: the bottom level is joined when relevantMiddle is set, and
     * the top level only when there is a top condition.
     */
    public String getSampleString( boolean isTechn ) {
        StringBuffer sb = new StringBuffer();
        if( relevantMiddle )
        	sb.append( ", Bottom as myBottom" );
        if( topString != null )
        	sb.append( ", Top as myTop" );

        sb.append( " where myMiddle.technology" ).append( isTechn ? "=:technid " : " is null " );
        if( topString != null ){
            // The leading "and" has no space of its own; it relies on the space that ends
            // ":technid " and " is null ".
            sb.append( "and myMiddle.parent=myTop.id and " ).append( topString );
    		if( middleString != null ) 
    			sb.append( " and " ).append(middleString);
        } else if( middleString != null ) 
    		sb.append( " and " ).append(middleString);
        if( relevantMiddle ) {
            sb.append( " and myBottom.parent=myMiddle.id" );
            if( bottomString != null )
            	sb.append( " and " ).append( bottomString );
        }
        return sb.toString();
    }
    
    /**
     * Tail for a query from myBottom: the middle level is joined when either the top or the middle
     * has conditions, because reaching myTop needs myMiddle. Bottom conditions always apply here,
     * since this is the queried level.
     */
    public String getAliquotString( boolean isTechn ) {
        StringBuffer sb = new StringBuffer();
        if( ( middleString != null ) || ( topString != null ) )
        	sb.append( ", Middle as myMiddle" );
        if( topString != null)
        	sb.append( ", Top as myTop" );

        sb.append( " where myBottom.technology" ).append( isTechn ? "=:technid " : " is null " );
        if( topString != null ) {
            // The top case links both parent steps, because myTop is reached only through
            // myMiddle.
            sb.append( "and myBottom.parent=myMiddle.id " +
                       "and myMiddle.parent=myTop.id and " ).append( topString );
            if( middleString != null ) 
            	sb.append( " and " ).append( middleString );
            if( bottomString != null )
            	sb.append( " and " ).append( bottomString );
        } else if( middleString != null ) {
            sb.append( " and myBottom.parent=myMiddle.id and " ).append( middleString );
            if( bottomString != null )
            	sb.append( " and " ).append( bottomString );
        } else if( bottomString != null )
        	sb.append( " and " ).append( bottomString );
        return sb.toString();
    }
    
    
    /**
     * Emits a cell with two four-character year inputs named fieldName+"a" and fieldName+"b"; the
     * local dates are null here, so the value attributes are written empty.
     */
    public String getSearchDatePrompter( String fieldName ) {
    	StringBuffer sb = new StringBuffer();

    	Date aDate = null;
    	Date bDate = null;
    	sb.append("<td><table><tr><td class='dialh'>from(yyyy)</td>"); 
    	sb.append("<td><input type='text' name='").append(fieldName).append("a'");
    	sb.append(" maxlength='4' size='4' value='");
    	if( aDate != null )
    		sb.append( Util.getYear( aDate ) );
    	sb.append("'></td></tr><tr><td class='dialh'>to(yyyy)</td>");
    	sb.append("<td><input type='text' name='").append(fieldName).append("b'");
    	sb.append(" maxlength='4' size='4' value='");
    	if( bDate != null )
    		sb.append( Util.getYear( bDate ) );
    	sb.append("'></td></tr></table></td>");
        return sb.toString();
    }

    
    /**
     * Gives midnight on 1 January of a year from 1901 to 2099; anything else, or text that does
     * not parse, gives null. Seconds and milliseconds keep the current time's values, because
     * Calendar.set with five fields does not reset them.
     */
    private Date getLowDate(String year){
    	Date myDate = null;
    	try{
    		int yy = Integer.parseInt(year);
    		if((yy>1900)&&(yy<2100)){ 
        		Calendar myCal = Calendar.getInstance();
        		myCal.set(yy,0,1,0,0);
        		myDate = myCal.getTime();
    		}
    	}catch(Exception ex){}
    	return myDate;
    }
    
    /**
     * Gives 23:59 on 31 December of the year, with the same range and null rule as getLowDate.
     */
    private Date getHighDate(String year){
    	Date myDate = null;
    	try{
    		int yy = Integer.parseInt(year);
    		if((yy>1900)&&(yy<2100)){
        		Calendar myCal = Calendar.getInstance();
        		myCal.set(yy,11,31,23,59);
        		myDate = myCal.getTime();
    		}
    	}catch(Exception ex){}
    	return myDate;
    }
    
    
    /**
     * Builds a select from the [Long id, String name] rows that session.getAllIdAndNames returns
     * for the class. Option value 0 stands for no choice, matching the "0" that setTypeFilter
     * skips.
     */
    public String getSearchVocabulary( Class cl, String fieldName ) throws HibernateException {
		StringBuffer sb = new StringBuffer();
		List list = session.getAllIdAndNames( cl );
		if( list != null ) {
			sb.append("<td><select name='").append(fieldName).append("'>");
			sb.append("<option value='0'>");
			// The previously chosen id comes from the temporary map; a stored value that is not a
			// number makes Long.valueOf throw NumberFormatException.
			String selectedIds = getTempFilterValue( fieldName );
			Long selectedId = 0L;
			if( selectedIds != null ) 
				selectedId = Long.valueOf( selectedIds );
			for( Iterator iter = list.iterator(); iter.hasNext(); ) {
				Object[] obj = (Object[])iter.next();
				Long id = (Long)obj[0];
				String visibleName = (String)obj[1];
				sb.append( "<option" );
				// Long.equals compares values, so the id read back from the form text selects the
				// matching row.
				if( id.equals( selectedId ) )
					sb.append( " selected" );
				sb.append( " value='" ).append( id ).append( "'>" ).append( escapeHtml( String.valueOf( visibleName ) ) );
			}
		}
		sb.append("</select></td>");
		return sb.toString();
    }
    

    public void clearInvalidFields() {
    	invalidFields = null;
    }
    
    /**
     * Creates the map lazily; a second mark for the same field replaces the first code.
     */
    private void setInvalidFields(String fieldName, int code) {
    	if( invalidFields == null )
    		invalidFields = new HashMap<>();
    	invalidFields.put( fieldName, code );
    }

    /**
     * Returns the attribute that styles a field as invalid and removes the mark, so each mark is
     * rendered at most once per check. Render a field's first and "ex" inputs after
     * checkFilterValues and before the next clear.
     */
    private String getFieldId(String fieldName) {
    	if( invalidFields != null ) {
    		Integer found = invalidFields.get( fieldName );
    		invalidFields.remove( fieldName );
    		if( found != null )
    			return " id=\"kluda\" title=\"Invalid value\"";
    	}
   		return "";
    }
    
    /**
     * Validates a date split over fieldName and fieldName+'1' to '4' (year, month, day, hour,
     * minute); the check runs only if at least one part is non-empty.
     */
    private boolean checkDate(HttpServletRequest request, String fieldName) {
        String year, month, day, hour, minute;
        int yy = 0, mm = 1, dd = 1, hh = 0, mi = 0;
        boolean rez = true;
        year = request.getParameter( fieldName );
        month = request.getParameter( fieldName + '1' );
        day = request.getParameter( fieldName + '2' );
        hour = request.getParameter( fieldName + '3' );
        minute = request.getParameter( fieldName + '4' );
        if( ( ( year != null ) && ( !year.equals( "" ) ) ) ||
        	( ( month != null ) && ( !month.equals( "" ) ) ) ||
        	( ( day != null ) && ( !day.equals( "" ) ) ) ||
        	( ( hour != null ) && ( !hour.equals( "" ) ) ) ||
        	( ( minute != null ) && ( !minute.equals("") ) ) ) {
        	try {
        		// A missing or blank year fails whenever another part is filled, because parseInt
        		// throws on null and on "".
        		yy = Integer.parseInt(year);
        		// The year bounds here are inclusive, 1900 to 2100, while getLowDate and
        		// getHighDate accept only 1901 to 2099.
        		if( ( yy < 1900 ) || ( yy > 2100 ) )
        			rez = false;
        	} catch( Exception ex ) { rez = false; }
        	if( month != null ) {
        		try {
        			mm = Integer.parseInt(month);
            		if( ( mm < 1 ) || ( mm > 12 ) )
            			rez = false;
        		} catch( Exception ex ) { rez = false; }
        	}
        	if( day != null ) {
        		try {
        			dd = Integer.parseInt(day);
            		if( ( dd < 1 ) || ( dd > 31 ) )
            			rez = false;
        		} catch( Exception ex ) { rez = false; }
        	}
        	if( hour != null ) {
        		try {
        			hh = Integer.parseInt(hour);
            		if( ( hh < 0 ) || ( hh > 23 ) )
            			rez = false;
        		} catch( Exception ex ) { rez = false; }
        	}
        	if( minute != null ) {
        		try {
        			mi = Integer.parseInt(minute);
            		if( ( mi < 0 ) || ( mi > 59 ) )
            			rez = false;
        		} catch( Exception ex ) { rez = false; }
        	}
        } 
        return rez;
    }

    /**
     * A blank year is accepted as "no value". The argument must be non-null, and it is parsed
     * untrimmed, so " 2001" fails.
     */
    private boolean checkYear(String year) {
        boolean rez = true;
        if( !year.trim().equals( "" ) ) { 
        	try {
        		int yy = Integer.parseInt(year);
        		if( ( yy < 1900 ) || ( yy > 2100 ) )
        			rez = false;
        	} catch( Exception ex ) { rez = false; }
        } 
        return rez;
    }
	
    /**
     * Collects one level's submitted values into tempFilterValues, which must already exist, and
     * marks invalid numbers and years with code 7. Identifier and vocabulary choices are stored
     * without a check.
     */
    private boolean checkFilterValues( int type, HttpServletRequest request ) throws Exception {
    	boolean rez = true;
    	String key, value, prefix;
    	// Any type other than 0 or 1 is treated as level 2.
    	prefix = ( type == 0 ) ? "l0" : ( ( type == 1 ) ? "l1" : "l2" );
		
    	for( int i = 1; i <= VocabulName.getIdentificyCount(); i++ ) {
    		key = VocabulName.getFieldNameIVT( i );
    		if( mdm.hasField( type, key ) ) { 
    			value = request.getParameter( prefix + key );
    			if( value != null ) {
    				tempFilterValues.put( prefix + key, value );
    			}
    		}
    	}
    	for( int i = 1; i <= VocabulName.getVocabularyCount(); i++ ) {
    		key = VocabulName.getFieldNameVT( i );
    		if( mdm.hasField( type, key ) ) { 
    			value = request.getParameter( prefix + key );
    			if( value != null ) {
    				tempFilterValues.put( prefix + key, value );
    			}
    		}
    	}
    	for( int i = 1; i <= VocabulName.getStringCount( type ); i++ ) {
    		key = VocabulName.getFieldNameST( i );
    		if( mdm.hasField( type, key ) ) { 
    			value = request.getParameter( prefix + key );
    			if( value != null )  
    				tempFilterValues.put( prefix + key, value );
    			// The "ex" flag of a string field is stored only when it is "1", the "exactly"
    			// choice; otherwise getFilterBoolean reports "prefix" matching.
    			value = request.getParameter( prefix + key + "ex" );
    			if( ( value != null ) && ( value.equals( "1" ) ) )
    				tempFilterValues.put( prefix + key + "ex", value );
    		}
    	}
    	for( int i = 1; i <= VocabulName.getIntegerCount( type ); i++ ) {
    		key = VocabulName.getFieldNameIT( i );
    		if( mdm.hasField( type, key ) ) { 
    			value = request.getParameter( prefix + key );
    			if( value != null ) { 
    				tempFilterValues.put( prefix + key, value );
    				// Values are stored before the check so the form shows what was typed, even
    				// when it is rejected.
    				if( !Util.checkIntegerValue( value ) ) {
    					rez = false;
    					setInvalidFields( prefix + key, 7 );
    				}
    			}
    			value = request.getParameter( prefix + key + "ex" );
    			if( value != null ) {
    				tempFilterValues.put( prefix + key + "ex", value );
    				if( !Util.checkIntegerValue( value ) ) {
    					rez = false;
    					setInvalidFields( prefix + key + "ex", 7 );
    				}
    			}
    		}
    	}
    	for( int i = 1; i <= VocabulName.getFloatCount( type ); i++ ) {
    		key = VocabulName.getFieldNameFT( i );
    		if( mdm.hasField( type, key ) ) { 
    			value = request.getParameter( prefix + key );
    			if( value != null ) {
    				tempFilterValues.put( prefix + key, value );
    				if( !Util.checkFloatValue( value ) ) {
    					rez = false;
    					setInvalidFields( prefix + key, 7 );
    				}
    			}
    			value = request.getParameter( prefix + key + "ex" );
    			if( value != null ) {
    				tempFilterValues.put( prefix + key + "ex", value );
    				if( !Util.checkFloatValue( value ) ) {
    					rez = false;
    					setInvalidFields( prefix + key + "ex", 7 );
    				}
    			}
    		}
    	}
    	for( int i = 1; i <= VocabulName.getDateCount( type ); i++ ) { 
    		key = VocabulName.getFieldNameDT( i );
    		if( mdm.hasField( type, key ) ) { 
    			value = request.getParameter( prefix + key );
    			if( value != null ) {
    				tempFilterValues.put( prefix + key, value );
    				// Date fields hold only a year, so checkYear is the whole test; for example
    				// "1899" is stored and marked, and the result becomes false.
    				if( !checkYear( value ) ) {
    					rez = false;
    					setInvalidFields( prefix + key, 7 );
    				}
    			}
    			value = request.getParameter( prefix + key + "ex" );
    			if( value != null ) {
    				tempFilterValues.put( prefix + key + "ex", value );
    				if( !checkYear(value) ) {
    					rez = false;
    					setInvalidFields( prefix + key + "ex", 7 );
    				}
    			}
    		}
    	}
    	return rez;
    }
    
    /**
     * Starts a fresh temporary map and invalid-field map for a form redisplay. All three levels
     * are checked into separate variables so every bad field gets marked even after an earlier
     * level fails.
     */
    public boolean checkFilterValues( HttpServletRequest request ) throws Exception {
    	String relevParam;
    	clearInvalidFields();
	    tempFilterValues = new HashMap<>();
    	boolean rez1 = checkFilterValues( 0, request );
    	boolean rez2 = checkFilterValues( 1, request );
    	boolean rez3 = checkFilterValues( 2, request );

    	// Any value of the checkbox, not only "true", is stored as "true" here; setGenericFilter
    	// instead uses Boolean.parseBoolean.
    	relevParam = request.getParameter( "relevpers" );
    	if( relevParam != null )
    		tempFilterValues.put( "relevpers", "true" ); 
    	relevParam = request.getParameter( "relevsampl" );
    	if( relevParam != null )
    		tempFilterValues.put( "relevsampl", "true" );

        String owgroup = request.getParameter("ow_group");
        if( ( owgroup != null ) && ( !owgroup.equals("") ) )
        	tempFilterValues.put( "ow_group", owgroup );
        String owuser = request.getParameter("ow_user");
        if( ( owuser != null ) && ( !owuser.equals("") ) )
        	tempFilterValues.put( "ow_user", owuser );
        
        String persstring = request.getParameter("persstring");
        String persstringex = request.getParameter("persstringex");
        // Blank name strings are dropped, but the "exactly" flag is stored on its own.
        if( ( persstring != null ) && ( !persstring.trim().equals("") ) )
        	tempFilterValues.put( "persstring", persstring );
        if( ( persstringex != null ) && ( persstringex.equals( "1" ) ) )
        	tempFilterValues.put( "persstringex", persstringex );

        String samstring = request.getParameter("samstring");
        String samstringex = request.getParameter("samstringex");
        if( ( samstring != null ) && ( !samstring.trim().equals("") ) )
        	tempFilterValues.put( "samstring", samstring );
        if( ( samstringex != null ) && ( samstringex.equals( "1" ) ) )
        	tempFilterValues.put( "samstringex", samstringex );

        String aliqstring = request.getParameter("aliqstring");
        String aliqstringex = request.getParameter("aliqstringex");
        if( ( aliqstring != null ) && ( !aliqstring.trim().equals("") ) )
        	tempFilterValues.put( "aliqstring", aliqstring );
        if( ( aliqstringex != null ) && ( aliqstringex.equals( "1" ) ) )
        	tempFilterValues.put( "aliqstringex", aliqstringex );
        
        return ( rez1 && rez2 && rez3 );
    }

	/**
	 * Emits JavaScript that resets the fields of the form document.fForm for one level. It uses
	 * the base type codes of AssayTypeName: 4 and 11 clear a select, 1 clears text and picks
	 * "prefix", and 2, 3 and 6 clear both range inputs and switch to "exactly".
	 */
	public String makeClearFilter( int type ) throws Exception {
	    StringBuffer sb = new StringBuffer();
        String key, prefix;
        TempMetaData metadata;
        int dtype;
		List params;
		
		if( type == 0 ) {
			prefix = "l0";
			params = mdm.getPersonMetaDataForFilter();
		} else if( type == 1 ) {
			prefix = "l1";
			params = mdm.getSampleMetaDataForFilter();
		} else {
			prefix = "l2";
			params = mdm.getAliquotMetaDataForFilter();
		}
        for( Iterator iter = params.iterator(); iter.hasNext(); ) {
            metadata = (TempMetaData)iter.next();
            // Parameters with filter position 0 are not shown in the filter, and type 0 is an
            // unknown code, so neither gets reset code.
            if( metadata.getPositionInFilter() == 0 )
            	continue;

            key = metadata.getVisibleName();
            dtype = VocabulName.getNameType( key );
            if( dtype == 0 )
            	continue;
            if( ( dtype == 11 ) || ( dtype == 4 ) ) {
            	sb.append( "document.fForm." ).append( prefix + key ).append( ".selectedIndex=-1;\r\n" );
            } else if( dtype == 1 ) {
            	sb.append( "document.fForm." ).append( prefix + key ).append( ".value=\"\";");
            	// Radio index 0 is the "prefix" button written by makeGenericHTML.
            	sb.append( "document.fForm." ).append( prefix + key + "ex" ).append( "[0].checked=true;\r\n" );
            } else if( dtype == 2 || dtype == 3 ) {
            	sb.append( "document.fForm." ).append( prefix + key ).append( ".value=\"\";");
            	sb.append( "document.fForm." ).append( prefix + key + "ex" ).append( ".value=\"\";");
            	sb.append( "document.fForm." ).append( prefix + key + "ex" ).append( ".disabled=true;");
            	sb.append( "document.fForm." ).append( prefix + key + "ex" ).append( ".style.backgroundColor=\"#E5EAF0\";");
            	// Index 1 of the "exex" radios is "exactly"; the second input is also disabled and
            	// greyed, matching how makeGenericHTML draws it with no upper value.
            	sb.append( "document.fForm." ).append( prefix + key + "exex" ).append( "[1].checked=true;\r\n" );
            } else if( dtype == 6 ) {
            	sb.append( "document.fForm." ).append( prefix + key ).append( ".value=\"\";");
            	sb.append( "document.fForm." ).append( prefix + key + "ex" ).append( ".value=\"\";");
            	sb.append( "document.fForm." ).append( prefix + key + "ex" ).append( ".disabled=true;");
            	sb.append( "document.fForm." ).append( prefix + key + "ex" ).append( ".style.backgroundColor=\"#E5EAF0\";");
            	sb.append( "document.fForm." ).append( prefix + key + "exex" ).append( "[1].checked=true;\r\n" );
            } 
        }
	    return sb.toString();
	}
	
	
	/**
	 * Writes one table row per filterable parameter of the level, filled from tempFilterValues,
	 * with the same type codes and skips as makeClearFilter. The input names are the keys that
	 * checkFilterValues and setGenericFilter read back.
	 */
	public String makeGenericHTML( int type ) throws Exception {
        StringBuffer sb = new StringBuffer();
        String key, prefix, value;
        TempMetaData metadata;
        int dtype;
		List params;
		
		if( type == 0 ) {
			prefix = "l0";
			params = mdm.getPersonMetaDataForFilter();
		} else if( type == 1 ) {
			prefix = "l1";
			params = mdm.getSampleMetaDataForFilter();
		} else {
			prefix = "l2";
			params = mdm.getAliquotMetaDataForFilter();
		}
        for( Iterator iter = params.iterator(); iter.hasNext(); ) {
            metadata = (TempMetaData)iter.next();
            if( metadata.getPositionInFilter() == 0 )
            	continue;
            key = metadata.getVisibleName();
            dtype = VocabulName.getNameType( key );
            if( dtype == 0 )
            	continue;
            if( ( dtype == 11 ) || ( dtype == 4 ) ) {
            	// Identifier and vocabulary fields are listed from the parameter's base class,
            	// through getSearchVocabulary.
            	Class cl = metadata.getBaseClass();
            	sb.append( "<tr><td width='20%'>" ).append( metadata.getLongName() ).append( "</td>" )
            	  .append( getSearchVocabulary( cl, prefix + key ) ).append( "<td></td></tr>\r\n" );
            } else if( dtype == 1 ) {
            	value = getTempFilterValue( prefix + key );
            	sb.append( "<tr><td width='20%'>" ).append( metadata.getLongName() ).append( "</td>" );
            	sb.append( "<td><input type='text' size='30' name='" );
            	sb.append( prefix + key);
            	if( value != null )
            		sb.append( "' value='" ).append( escapeHtml( value ) );
            	sb.append( "'>&nbsp;" );
            	sb.append( "<input type='radio' name='" ).append( prefix + key + "ex" ).append( "' value='0'" );
            	// Radio value 0 is "prefix" (a like match) and 1 is "exactly", matching the "1"
            	// test in setTypeFilter.
            	if( !getFilterBoolean( prefix + key + "ex" ) )
            		sb.append( " checked" );
            	sb.append( "/>prefix" );
            	sb.append( "<input type='radio' name='" ).append( prefix + key + "ex" ).append( "' value='1'" );
            	if( getFilterBoolean( prefix + key + "ex" ) )
            		sb.append( " checked" );
            	sb.append( "/>exactly</td><td></td></tr>\r\n" );
            } else if( ( dtype == 2 ) || ( dtype == 3 ) ) {
            	sb.append( "<tr><td width='20%'>" ).append( metadata.getLongName() ).append( "</td>" );
            	value = getTempFilterValue( prefix + key );
            	sb.append( "<td><input type='text' size='5' name='" );
            	sb.append( prefix + key);
            	if( value != null )
            		sb.append( "' value='" ).append( escapeHtml( value ) );
            	// getFieldId consumes the invalid mark, so this input shows the error only in this
            	// render.
            	sb.append( "'" ).append( getFieldId( prefix + key ) ).append( ">" );
            	value = getTempFilterValue( prefix + key + "ex" );
            	sb.append( "&nbsp;<input type='text' size='5' name='" );
            	sb.append( prefix + key + "ex'" );
            	// A stored upper value means interval mode: the second input is enabled and the
            	// "interval" radio checked; with none it is disabled and "exactly" checked.
            	if( value != null )
            		sb.append( " value='" ).append( escapeHtml( value ) ).append( "'" );
            	else
            		sb.append( " disabled style='background-color:#E5EAF0;'" );
            	sb.append( getFieldId( prefix + key + "ex" ) ).append( ">&nbsp;" );
            	sb.append( "<input type='radio' name='" ).append( prefix + key + "exex" ).append( "' value='0'" );
            	if( value != null )
            		sb.append( " checked" );
            	// The radios call changeMark with the field name and the mode, "0" for interval
            	// and "1" for exactly.
            	sb.append( " onclick='changeMark(\"" ).append( prefix + key ).append( "\",\"0\");'/>interval" );
            	sb.append( "<input type='radio' name='" ).append( prefix + key + "exex" ).append( "' value='1'" );
            	if( value == null )
            		sb.append( " checked" );
            	sb.append( " onclick='changeMark(\"" ).append( prefix + key ).append( "\",\"1\");'/>exactly" );
            	sb.append( "</td><td></td></tr>\r\n" );
            } else if( dtype == 6 ) {
            	value = getTempFilterValue( prefix + key );
            	// Date fields take four-digit years in the same interval-or-exact layout as
            	// numbers.
            	sb.append( "<tr><td width='20%'>" ).append( metadata.getLongName() ).append( "</td>" )
            	.append( "<td><input type='text' maxlength='4' size='4'" )
            	.append( "alt='yyyy(year)' name='" );
			    sb.append( prefix + key );
			    if( value != null ) 
			    	sb.append( "' value='" ).append( escapeHtml( value ) );
			    sb.append( "'" ).append( getFieldId( prefix + key ) ).append( ">" );
            	value = getTempFilterValue( prefix + key + "ex" );
			    sb.append( "&nbsp;<input type='text' maxlength='4' size='4'" )
    			  .append( "alt='yyyy(year)' name='" );
    			sb.append( prefix + key + "ex'" );
                if( value != null ) 
                	sb.append( " value='" ).append( escapeHtml( value ) ).append( "'" );
            	else
            		sb.append( " disabled style='background-color:#E5EAF0;'" );
                sb.append( getFieldId( prefix + key + "ex" ) ).append( ">&nbsp;" );
			    sb.append( "<input type='radio' name='" ).append( prefix + key + "exex" ).append( "' value='0'" );
            	if( value != null ) 
            		sb.append( " checked" );
            	sb.append( " onclick='changeMark(\"" ).append( prefix + key ).append( "\",\"0\");'/>interval" );
            	sb.append( "<input type='radio' name='" ).append( prefix + key + "exex" ).append( "' value='1'" );
            	if( value == null ) 
            		sb.append( " checked" );
            	sb.append( " onclick='changeMark(\"" ).append( prefix + key ).append( "\",\"1\");'/>exactly" );
            	sb.append( "</td><td></td></tr>\r\n" );
		    }
        }
        return sb.toString();
	}

	
	/**
	 * Builds the request's conditions for one level, each ending in " and ", and records the used
	 * values in filterValues. setTypeString applies the same rules to saved values, so a change
	 * here needs the same change there.
	 */
	private String setTypeFilter( int type, HttpServletRequest request ) {
		StringBuffer sb = new StringBuffer();
		String key, value, valueex, selstring, selstringex, selectedId, prefix, alias;
		prefix = ( type == 0 ) ? "l0" : ( ( type == 1 ) ? "l1" : "l2" );
		alias = ( type == 0 ) ? "myTop." : ( ( type == 1 ) ? "myMiddle." : "myBottom." );
    	for( int i = 1; i <= VocabulName.getIdentificyCount(); i++ ) { 
    		key = VocabulName.getFieldNameIVT( i );
    		if( mdm.hasField( type, key ) ) { 
    			selectedId = request.getParameter( prefix + key );
    			// "0" is the empty option of getSearchVocabulary, so it adds no condition.
    			if( ( selectedId != null ) && ( !selectedId.equals( "0" ) ) ) {
    				filterValues.put( prefix + key, selectedId );
	    			sb.append( alias ).append( key ).append( "=" ).append( "'" ).append( escapeHql( selectedId ) ).append( "'" ).append( " and " );
    			}
    		}
    	}
    	for( int i = 1; i <= VocabulName.getVocabularyCount(); i++ ) { 
    		key = VocabulName.getFieldNameVT( i );
    		if( mdm.hasField( type, key ) ) { 
    			selectedId = request.getParameter( prefix + key );
    			if( ( selectedId != null ) && ( !selectedId.equals( "0" ) ) ) {
    				filterValues.put( prefix + key, selectedId );
	    			sb.append( alias ).append( key ).append( "=" ).append( "'" ).append( escapeHql( selectedId ) ).append( "'" ).append( " and " );
    			}
    		}
    	}
    	for( int i = 1; i <= VocabulName.getStringCount( type ); i++ ) { 
    		key = VocabulName.getFieldNameST( i );
    		if( mdm.hasField( type, key ) ) { 
    			selstring = request.getParameter( prefix + key );
    			selstringex = request.getParameter( prefix + key + "ex" );
    			if( ( selstring != null ) && ( !selstring.equals( "" ) ) ) {
    				filterValues.put( prefix + key, selstring );
    				if( ( selstringex != null ) && ( selstringex.equals( "1" ) ) ) {
    					filterValues.put( prefix + key + "ex", selstringex );
	    				sb.append( alias ).append( key ).append( "=" ).append( "'" ).append( escapeHql( selstring ) );
    				} else { 
	    				// A like match becomes a prefix match unless the user typed a wildcard:
	    				// "ab" gives like 'ab%', while "a_b" stays like 'a_b'.
	    				sb.append( alias ).append( key ).append( " like " ).append( "'" ).append( escapeHql( selstring ) );
	    				if( ( selstring.indexOf( '%' ) < 0 ) && ( selstring.indexOf('_') < 0 ) )
	    					sb.append( '%' );
    				}
    				sb.append( "'" ).append( " and " );
    			}
    		}
    	}
    	for( int i = 1; i <= VocabulName.getIntegerCount( type ); i++ ) { 
    		key = VocabulName.getFieldNameIT( i );
    		if( mdm.hasField( type, key ) ) { 
    			value = request.getParameter( prefix + key );
    			valueex = request.getParameter( prefix + key + "ex" );
    			// The lower value must pass Util.checkIntegerValue. A valid upper value gives a
    			// range, for example 3 and 7 give >= '3' and <= '7', and an empty upper value
    			// gives = '3'.
    			if( ( value != null ) && ( !value.equals( "" ) ) && Util.checkIntegerValue( value ) ) {
    				filterValues.put( prefix + key, value );
    				if( ( valueex != null ) && ( !valueex.equals( "" ) ) ) {
    					// A non-empty upper value that fails the check drops the whole condition,
    					// though the lower value is already recorded in filterValues.
    					if( Util.checkIntegerValue( valueex ) ) {
        					filterValues.put( prefix + key + "ex", valueex );
    	    				sb.append( alias ).append( key ).append( ">=" ).append( "'" ).append( value ).append( "'" ).append( " and " );
    						sb.append( alias ).append( key ).append( "<=" ).append( "'" ).append( valueex ).append( "'" ).append( " and " );
    					}
    				} else {
	    				sb.append( alias ).append( key ).append( "=" ).append( "'" ).append( value ).append( "'" ).append( " and " );
    				}
    			}
    		}
    	}
    	for( int i = 1; i <= VocabulName.getFloatCount( type ); i++ ) { 
    		key = VocabulName.getFieldNameFT( i );
    		if( mdm.hasField( type, key ) ) { 
    			value = request.getParameter( prefix + key );
    			valueex = request.getParameter( prefix + key + "ex" );
    			if( ( value != null ) && ( !value.equals( "" ) ) && Util.checkFloatValue( value ) ) {
    				filterValues.put( prefix + key, value );
    				if((valueex!=null)&&(!valueex.equals(""))){
    					if( Util.checkFloatValue( valueex ) ) {
            				filterValues.put( prefix + key + "ex", valueex );
        	    			sb.append( alias ).append( key ).append( ">=" ).append( "'" ).append( value ).append( "'" ).append(" and ");
        					sb.append( alias ).append( key ).append( "<=" ).append( "'" ).append( valueex ).append( "'" ).append(" and ");
    					}
    				} else {
    	    			sb.append( alias ).append( key ).append( "=" ).append( "'" ).append( value ).append( "'" ).append(" and ");
    				}
    			}
    		}
    	}
    	for( int i = 1; i <= VocabulName.getDateCount( type ); i++ ) {
    		key = VocabulName.getFieldNameDT( i );
    		if( mdm.hasField( type, key ) ) { 
    			value = request.getParameter( prefix + key );
    			valueex = request.getParameter( prefix + key + "ex" );
    			// A year becomes a whole-year interval: "2001" alone gives >= '2001-01-01' and <=
    			// '2001-12-31', and with an upper "2005" the end is '2005-12-31'.
    			if( ( value != null ) && ( !value.equals( "" ) ) && checkYear( value ) ) {
    				filterValues.put( prefix + key, value );
    				if( ( valueex != null ) && ( !valueex.equals( "" ) ) ) {
    					// An invalid upper year skips this field's condition; the lower year stays
    					// recorded.
    					if( !checkYear( valueex ) )
    						continue;
        				filterValues.put( prefix + key + "ex", valueex );
    				} else
    					valueex = value;
	    			sb.append( alias ).append( key ).append( ">=" ).append( "'" ).append( value ).append( "-01-01" ).append( "'" ).append( " and " );
	    			sb.append( alias ).append( key ).append( "<=" ).append( "'" ).append( valueex ).append( "-12-31" ).append( "'" ).append( " and " );
    			}
    		}
    	}
    	return sb.toString();
    }
	
    /**
     * Replaces the applied filter with the request's values and rebuilds the three fragments.
     * Owner, owner group and name conditions go in front of the level's typed conditions.
     */
    public void setGenericFilter( HttpServletRequest request ) {
        filterValues.clear();
        StringBuffer sb = new StringBuffer();
        // Only "true", in any case, enables the joins; a missing parameter leaves the level
        // unjoined.
        relevantTop = Boolean.parseBoolean( request.getParameter( "relevpers" ) );
        if( relevantTop )
        	filterValues.put( "relevpers", "true" ); 
        relevantMiddle = Boolean.parseBoolean( request.getParameter( "relevsampl" ) );
        if( relevantMiddle )
        	filterValues.put( "relevsampl", "true" );
        String owgroup = request.getParameter("ow_group");
        if( ( owgroup != null ) && ( !owgroup.equals("") ) ) {
        	filterValues.put( "ow_group", owgroup );
            // Owner group and owner conditions always apply to myTop, whichever level is queried.
            sb.append( " (myTop.ownerGroup = " ).append( "'" ).append( escapeHql( owgroup ) ).append( "'" ).append( ") and " );
        }
        String owuser = request.getParameter("ow_user");
        if( ( owuser != null ) && ( !owuser.equals("") ) ) {
        	filterValues.put( "ow_user", owuser );
            sb.append( " (myTop.owner = " ).append( "'" ).append( escapeHql( owuser ) ).append( "'" ).append( ") and " );
        }
        
        String persstring = request.getParameter("persstring");
        String persstringex = request.getParameter("persstringex");
        if( ( persstring != null ) && ( !persstring.trim().equals("") ) ) {
        	filterValues.put( "persstring", persstring );
        	if( ( persstringex != null ) && ( persstringex.equals( "1" ) ) ) {
        		filterValues.put( "persstringex", persstringex );
                sb.append( "(myTop.visibleName = " ).append( "'" ).append( escapeHql( persstring ) );
    		} else {
                sb.append( "(myTop.visibleName like " ).append( "'" ).append( escapeHql( persstring ) );
                if( ( persstring.indexOf('%') < 0 ) && ( persstring.indexOf('_') < 0 ) )
        			sb.append('%');
    		}
            sb.append( "'" ).append( ") and " );
        }
        sb.append( setTypeFilter( 0, request ) );
	    // Removes the final " and " (five characters): "(myTop.visibleName like 'ab%') and " ends
	    // as "(myTop.visibleName like 'ab%')". An empty buffer stays empty and gives null.
	    int j = sb.length();
	    if( j > 5 )
	    	sb.delete( j - 5, j );
	    topString = sb.length() > 0 ? sb.toString() : null;
	    
	    sb = new StringBuffer();
	    String samstring = request.getParameter("samstring");
	    String samstringex = request.getParameter("samstringex");
        if( samstring != null && ( !samstring.trim().equals("") ) ) {
        	filterValues.put("samstring",samstring);
        	if( ( samstringex != null ) && ( samstringex.equals( "1" ) ) ) {
        		filterValues.put( "samstringex", samstringex );
                sb.append( "(myMiddle.visibleName = " ).append( "'" ).append( escapeHql( samstring ) );
    		} else {
                sb.append( "(myMiddle.visibleName like " ).append( "'" ).append( escapeHql( samstring ) );
                if( ( samstring.indexOf('%') < 0 ) && ( samstring.indexOf('_') < 0 ) )
        			sb.append('%');
    		}
            sb.append( "'" ).append( ") and " );
        }
        sb.append( setTypeFilter( 1, request ) );
	    j = sb.length();
	    if( j > 5 )
	    	sb.delete( j - 5, j );
	    middleString = sb.length() > 0 ? sb.toString() : null;
	    
	    sb = new StringBuffer();
	    String aliqstring = request.getParameter("aliqstring");
	    String aliqstringex = request.getParameter("aliqstringex");
        if( aliqstring != null && ( !aliqstring.trim().equals("") ) ) {
        	filterValues.put("aliqstring",aliqstring);
        	if( ( aliqstringex != null ) && ( aliqstringex.equals( "1" ) ) ) {
        		filterValues.put( "aliqstringex", aliqstringex );
                sb.append( "(myBottom.visibleName = " ).append( "'" ).append( escapeHql( aliqstring ) );
    		} else {
                sb.append( "(myBottom.visibleName like " ).append( "'" ).append( escapeHql( aliqstring ) );
                if( ( aliqstring.indexOf('%') < 0 ) && ( aliqstring.indexOf('_') < 0 ) )
        			sb.append('%');
    		}
            sb.append( "'" ).append( ") and " );
        }
        sb.append( setTypeFilter( 2, request ) );
	    j = sb.length();
	    if( j > 5 )
	    	sb.delete( j - 5, j );
	    bottomString = sb.length() > 0 ? sb.toString() : null;

        filterNotEmpty = !filterValues.isEmpty();
    }
    
    /**
     * Writes each key and value followed by '\r', in HashMap order; keys and values must not
     * contain '\r' for stringToFilter to pair them back.
     */
    public String filterToString() {
    	StringBuffer sb = new StringBuffer();
    	String key, value;
		Map.Entry entry;
    	Set entries = filterValues.entrySet();
    	for( Iterator fiter = entries.iterator(); fiter.hasNext(); ) {
    		entry = (Map.Entry)fiter.next();
    		key = (String)entry.getKey();
    		value = (String)entry.getValue();
    		sb.append( key ).append( '\r' ).append( value ).append( '\r' );
    	}
    	return sb.toString();
    }
    
	/**
	 * Rebuilds one level's conditions from filterValues alone, with the same rules as
	 * setTypeFilter; it writes nothing back to the map.
	 */
	private String setTypeString( int type ) {
		StringBuffer sb = new StringBuffer();
		String key, value, valueex, selstring, selstringex, selectedId, prefix, alias;
		prefix = ( type == 0 ) ? "l0" : ( ( type == 1 ) ? "l1" : "l2" );
		alias = ( type == 0 ) ? "myTop." : ( ( type == 1 ) ? "myMiddle." : "myBottom." );
    	for( int i = 1; i <= VocabulName.getIdentificyCount(); i++ ) { 
    		key = VocabulName.getFieldNameIVT( i );
    		if( mdm.hasField( type, key ) ) { 
    			selectedId = filterValues.get( prefix + key );
    			if( ( selectedId != null ) && ( !selectedId.equals( "0" ) ) )
	    			sb.append( alias ).append( key ).append( "=" ).append( "'" ).append( escapeHql( selectedId ) ).append( "'" ).append( " and " );
    		}
    	}
    	for( int i = 1; i <= VocabulName.getVocabularyCount(); i++ ) { 
    		key = VocabulName.getFieldNameVT( i );
    		if( mdm.hasField( type, key ) ) { 
    			selectedId = filterValues.get( prefix + key );
    			if( ( selectedId != null ) && ( !selectedId.equals( "0" ) ) )
	    			sb.append( alias ).append( key ).append( "=" ).append( "'" ).append( escapeHql( selectedId ) ).append( "'" ).append( " and " );
    		}
    	}
    	for( int i = 1; i <= VocabulName.getStringCount( type ); i++ ) { 
    		key = VocabulName.getFieldNameST( i );
    		if( mdm.hasField( type, key ) ) { 
    			selstring = filterValues.get( prefix + key );
    			selstringex = filterValues.get( prefix + key + "ex" );
    			if( ( selstring != null ) && ( !selstring.equals( "" ) ) ) {
    				if( ( selstringex != null ) && ( selstringex.equals( "1" ) ) ) {
	    				sb.append( alias ).append( key ).append( "=" ).append( "'" ).append( escapeHql( selstring ) );
    				} else { 
	    				sb.append( alias ).append( key ).append( " like " ).append( "'" ).append( escapeHql( selstring ) );
	    				if( ( selstring.indexOf('%') < 0 ) && ( selstring.indexOf('_') < 0 ) )
	    					sb.append('%');
    				}
    				sb.append( "'" ).append( " and " );
    			}
    		}
    	}
    	for( int i = 1; i <= VocabulName.getIntegerCount( type ); i++ ) { 
    		key = VocabulName.getFieldNameIT( i );
    		if( mdm.hasField( type, key ) ) { 
    			value = filterValues.get( prefix + key );
    			valueex = filterValues.get( prefix + key + "ex" );
    			if( ( value != null ) && ( !value.equals( "" ) ) && Util.checkIntegerValue( value ) ) {
    				if( ( valueex != null ) && ( !valueex.equals( "" ) ) ) {
    					if( Util.checkIntegerValue( valueex ) ) {
    	    				sb.append( alias ).append( key ).append( ">=" ).append( "'" ).append( value ).append( "'" ).append( " and " );
    						sb.append( alias ).append( key ).append( "<=" ).append( "'" ).append( valueex ).append( "'" ).append( " and " );
    					}
    				} else {
	    				sb.append( alias ).append( key ).append( "=" ).append( "'" ).append( value ).append( "'" ).append( " and " );
    				}
    			}
    		}
    	}
    	for( int i = 1; i <= VocabulName.getFloatCount( type ); i++ ) { 
    		key = VocabulName.getFieldNameFT( i );
    		if( mdm.hasField( type, key ) ) { 
    			value = filterValues.get( prefix + key );
    			valueex = filterValues.get( prefix + key + "ex" );
    			if( ( value != null ) && ( !value.equals( "" ) ) && Util.checkFloatValue( value ) ) {
    				if((valueex!=null)&&(!valueex.equals(""))){
    					if( Util.checkFloatValue( valueex ) ) {
        	    			sb.append( alias ).append( key ).append( ">=" ).append( "'" ).append( value ).append( "'" ).append(" and ");
        					sb.append( alias ).append( key ).append( "<=" ).append( "'" ).append( valueex ).append( "'" ).append(" and ");
    					}
    				} else {
    	    			sb.append( alias ).append( key ).append( "=" ).append( "'" ).append( value ).append( "'" ).append(" and ");
    				}
    			}
    		}
    	}
    	for( int i = 1; i <= VocabulName.getDateCount( type ); i++ ) {
    		key = VocabulName.getFieldNameDT( i );
    		if( mdm.hasField( type, key ) ) { 
    			value = filterValues.get( prefix + key );
    			valueex = filterValues.get( prefix + key + "ex" );
    			if( ( value != null ) && ( !value.equals( "" ) ) && checkYear( value ) ) {
    				if( ( valueex != null ) && ( !valueex.equals( "" ) ) ) {
    					if( !checkYear( valueex ) )
    						continue;
    				} else
    					valueex = value;
	    			sb.append( alias ).append( key ).append( ">=" ).append( "'" ).append( value ).append( "-01-01" ).append( "'" ).append( " and " );
	    			sb.append( alias ).append( key ).append( "<=" ).append( "'" ).append( valueex ).append( "-12-31" ).append( "'" ).append( " and " );
    			}
    		}
    	}
    	return sb.toString();
	}
	
    /**
     * Restores relevantTop, relevantMiddle and the three fragments from filterValues, as
     * setGenericFilter would. Here the flags depend only on whether "relevpers" and "relevsampl"
     * are present.
     */
    private void setGenericString() {
        StringBuffer sb = new StringBuffer();

        String relevpers = filterValues.get( "relevpers" );
        relevantTop = relevpers != null;
        String relevsampl = filterValues.get( "relevsampl" );
        relevantMiddle = relevsampl != null;
        String owgroup = filterValues.get("ow_group");
        if( ( owgroup != null ) && ( !owgroup.equals("") ) ) {
            sb.append( " (myTop.ownerGroup = " ).append( "'" ).append( escapeHql( owgroup ) ).append( "'" ).append( ") and " );
        }
        String owuser = filterValues.get("ow_user");
        if( ( owuser != null ) && ( !owuser.equals("") ) ) {
            sb.append( " (myTop.owner = " ).append( "'" ).append( escapeHql( owuser ) ).append( "'" ).append( ") and " );
        }
        
        String persstring = filterValues.get( "persstring" );
        String persstringex = filterValues.get( "persstringex" );
        if( ( persstring != null ) && ( !persstring.trim().equals("") ) ) {
        	if( ( persstringex != null ) && ( persstringex.equals( "1" ) ) ) {
                sb.append( "(myTop.visibleName = " ).append( "'" ).append( escapeHql( persstring ) );
    		} else {
                sb.append( "(myTop.visibleName like " ).append( "'" ).append( escapeHql( persstring ) );
                if( ( persstring.indexOf('%') < 0 ) && ( persstring.indexOf('_') < 0 ) )
        			sb.append('%');
    		}
            sb.append( "'" ).append( ") and " );
        }
        sb.append( setTypeString( 0 ) );
	    int j = sb.length();
	    if( j > 5 )
	    	sb.delete( j - 5, j );
	    topString = sb.length() > 0 ? sb.toString() : null;
	    
	    sb = new StringBuffer();
	    String samstring = filterValues.get( "samstring" );
	    String samstringex = filterValues.get( "samstringex" );
        if( samstring != null && ( !samstring.trim().equals("") ) ) {
           	if( ( samstringex != null ) && ( samstringex.equals( "1" ) ) ) {
                sb.append( "(myMiddle.visibleName = " ).append( "'" ).append( escapeHql( samstring ) );
    		} else {
                sb.append( "(myMiddle.visibleName like " ).append( "'" ).append( escapeHql( samstring ) );
                if( ( samstring.indexOf('%') < 0 ) && ( samstring.indexOf('_') < 0 ) )
        			sb.append('%');
    		}
            sb.append( "'" ).append( ") and " );
        }
        sb.append( setTypeString( 1 ) );
	    j = sb.length();
	    if( j > 5 )
	    	sb.delete( j - 5, j );
	    middleString = sb.length() > 0 ? sb.toString() : null;
	    
	    sb = new StringBuffer();
	    String aliqstring = filterValues.get( "aliqstring" );
	    String aliqstringex = filterValues.get( "aliqstringex" );
        if( aliqstring != null && ( !aliqstring.trim().equals("") ) ) {
        	if( ( aliqstringex != null ) && ( aliqstringex.equals( "1" ) ) ) {
                sb.append( "(myBottom.visibleName = " ).append( "'" ).append( escapeHql( aliqstring ) );
    		} else {
                sb.append( "(myBottom.visibleName like " ).append( "'" ).append( escapeHql( aliqstring ) );
                if( ( aliqstring.indexOf('%') < 0 ) && ( aliqstring.indexOf('_') < 0 ) )
        			sb.append('%');
    		}
            sb.append( "'" ).append( ") and " );
        }
        sb.append( setTypeString( 2 ) );
	    j = sb.length();
	    if( j > 5 )
	    	sb.delete( j - 5, j );
	    bottomString = sb.length() > 0 ? sb.toString() : null;
	    
        filterNotEmpty = !filterValues.isEmpty();
	}
	
    /**
     * Parses text from filterToString: "relevpers\rtrue\rpersstring\rab\r" gives two entries. A
     * key with no '\r'-terminated value after it is dropped, and text with no '\r' leaves the
     * filter empty. The fragments are then rebuilt.
     */
    public void stringToFilter( String filterString ) {
    	filterValues.clear();
    	int from = 0, to = 0;
    	while( ( to = filterString.indexOf( '\r', from) ) >= 0 ) {
    		String key = filterString.substring( from, to );
    		from = to + 1;
    		to = filterString.indexOf( '\r', from );
    		if( to < 0 )
    			break;
    		String value = filterString.substring( from, to );
    		from = to + 1;
    		filterValues.put( key, value );
    	}
    	setGenericString();
    }

}
