/*
 * Turns the filter parameters of an HTTP request into the where-clause of a query that selects
 * Bottom records, optionally joined to their Middle parent and that parent's Top parent.
 * setAliquotFilter reads the request and builds one conjunction per level, from parameters
 * prefixed l1 for Top, l2 for Middle and l3 for Bottom. It also fills a map of named bind values.
 * getAliquotString then assembles the select from the three stored clauses. The bind map and the
 * bindValue counter are instance state, so setAliquotFilter must run before getAliquotString.
 */
package assays.com;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import sims.hibernate.VocabulName;

public final class AliquotFilterObject {

	/**
	 * Each of these three clauses holds its level's conditions with the trailing " and " removed,
	 * or is null when the request set nothing for that level.
	 */
	private String personString=null;
	private String sampleString=null;
	private String aliquotString=null;
	/**
	 * This is the same map that setAliquotFilter returns, and bindValue writes into it, so it must
	 * be set before any conjunct is built.
	 */
	private HashMap boundValues=null;
	/**
	 * Counts the generated bind names v0, v1 and so on; setAliquotFilter resets it, so names
	 * restart at v0 on each call.
	 */
	private int valueCount=0;

	public AliquotFilterObject() {
	}
	
	public HashMap setAliquotFilter(HttpServletRequest request) {
	
		HashMap parameters = new HashMap();
		boundValues = parameters;
		valueCount = 0;
		StringBuffer buffer = new StringBuffer();
		
		// add age conditions
		String lowYear = request.getParameter("ageayear");
		// A year outside 1901..2099, or one that is not a number, yields null, so no age bound is
		// added.
		Date myDate = getLowDate(lowYear);
		if (myDate != null) {
			parameters.put("agea", myDate);
			buffer.append("myPerson.age >= :agea");
			buffer.append(" and ");
		}
		String highYear = request.getParameter("agebyear");
		myDate = getHighDate(highYear);
		if (myDate != null) {
			parameters.put("ageb", myDate);
			buffer.append("myPerson.age <= :ageb");
			buffer.append(" and ");
		}
			
		// add Top vocabulary conditions	
		for (int i=1; i<=VocabulName.getVocabularyCount();i++) {
			String fieldName = VocabulName.getFieldNameVT(i);
			String htmlName = "l1" + fieldName;
			if (AliquotMetadataManager.hasTopField(fieldName)) {
				String[] values = request.getParameterValues(htmlName);
				if (values != null) {
					// Records each chosen value under the key htmlName plus value, mapped to null;
					// for example, field x with value a gives the key "l1xa".
					addValues(htmlName, values, parameters);
					if (addTopConjunct(fieldName, values, buffer))	{
						buffer.append(" and "); 
					}
				}
			} 
		}  		
		// add top identity conditions	
		for (int i=1; i<=VocabulName.getIdentificyCount();i++) {
			String identifierName=VocabulName.getFieldNameIVT(i);
			String htmlName="l1" + identifierName;
			if (AliquotMetadataManager.hasTopField(identifierName)) {
				String[] values=request.getParameterValues(htmlName);
				if (values != null) {
					addValues(htmlName, values, parameters);
					if (addTopConjunct(identifierName, values, buffer)) {
						buffer.append(" and ");
					}
				}
			}
		}
		
		// Every appended condition is followed by " and ", so when the buffer is not empty its
		// last five characters are that separator; "(myPerson.x=:v0) and " becomes
		// "(myPerson.x=:v0)".
		int length = buffer.length();
		if (length > 0)
			buffer.delete(length-5, length);
		personString = (buffer.length() > 0) ? buffer.toString() : null;
		// A fresh buffer is used for the Middle level, but the bind counter is not reset, so names
		// stay unique across all three clauses.
		buffer = new StringBuffer();
		
		// add Sample Vocabulary Conditions
		for (int i=1; i<=VocabulName.getVocabularyCount();i++) {
			String fieldName=VocabulName.getFieldNameVT(i);
			String htmlName="l2" + fieldName;
			if (AliquotMetadataManager.hasMiddleField(fieldName)) {
				String[] values=request.getParameterValues(htmlName);
				if (values != null) {
					addValues(htmlName, values, parameters);
					if (addMiddleConjunct(fieldName, values, buffer)) { 
						buffer.append(" and "); 
					}
				}
			} 
		} 
		for (int i=1; i<=VocabulName.getIdentificyCount();i++) {
			String identifierName=VocabulName.getFieldNameIVT(i);
			String htmlName="l2" + identifierName;
			if (AliquotMetadataManager.hasMiddleField(identifierName)) {
				String[] values=request.getParameterValues(htmlName);
				if (values != null) {
					addValues(htmlName,values,parameters);
					if (addMiddleConjunct(identifierName, values, buffer)) {
						buffer.append(" and ");
					}
				}
			}
		}
		length = buffer.length();
		if (length > 0)
			buffer.delete(length-5, length);
		sampleString = (buffer.length() > 0) ? buffer.toString() : null;	
		buffer = new StringBuffer();
		
		// add aliquot vocabulary conditions
		for (int i=1; i<=VocabulName.getVocabularyCount();i++) {
			String fieldName=VocabulName.getFieldNameVT(i);
			String htmlName="l3" + fieldName;
			if (AliquotMetadataManager.hasBottomField(fieldName)) {
				String[] values=request.getParameterValues(htmlName);
				if (values != null) {
					addValues(htmlName, values, parameters);
					if (addBottomConjunct(fieldName, values, buffer)) {
						buffer.append(" and "); 
					}
				}
			} 
		} 
		for (int i=1; i<=VocabulName.getIdentificyCount();i++) {
			String identifierName=VocabulName.getFieldNameIVT(i);
			String htmlName="l3" + identifierName;
			if (AliquotMetadataManager.hasBottomField(identifierName)) {
				String[] values=request.getParameterValues(htmlName);
				if (values  != null) {
					addValues(htmlName, values, parameters);
					if (addBottomConjunct(identifierName, values, buffer))	{ 
						buffer.append(" and ");
					}
				}
			}
		}
		length = buffer.length();
		if (length > 0)
			buffer.delete(length-5, length);
		aliquotString = (buffer.length() > 0) ? buffer.toString() : null;
		
		return parameters;
	}

	/**
	 * Joins are added only as needed: Middle when a Middle or Top clause exists, and Top only with
	 * a Top clause, linked through parent ids. With only an aliquot clause, the result is the
	 * Bottom select, then " where ", then that clause; with no clauses at all there is no where.
	 */
	public String getAliquotString() {
		
		StringBuffer buffer = new StringBuffer();
		buffer.append("select myAliquot.id, myAliquot.visibleName from Bottom as myAliquot");
		
		if (sampleString != null || personString != null)
			buffer.append(", Middle as mySample");

		if (personString != null) {
			// When a Top clause is given, both parent links are written here, and the Middle
			// clause, if any, follows the Top clause.
			buffer.append(", Top as myPerson where myAliquot.parent=mySample.id and mySample.parent=myPerson.id and ");
			buffer.append(personString);
			if (sampleString != null) {
				buffer.append(" and ");
				buffer.append(sampleString);
			}
			if (aliquotString != null) {
				buffer.append(" and ");
			}
		} else if (sampleString != null) {
			// With a Middle clause but no Top clause, only the Bottom-to-Middle link is needed.
			buffer.append(" where myAliquot.parent=mySample.id and ");
			buffer.append(sampleString);
			if (aliquotString != null) {
				buffer.append(" and ");
			}
		} else {
			if (aliquotString != null) {
				buffer.append(" where ");
			}
		}
			
		if (aliquotString != null) {
			buffer.append(aliquotString);
		} 
		
		return buffer.toString();
	}
	
	private boolean addValues(String htmlName, String[] values, HashMap parameters) {
		if (values == null || values.length == 0)
			return false;
		for (int i=0; i<values.length; i++) {
			String key = htmlName + values[i];
			parameters.put(key, null);
		}
		return true;
	}

	private boolean addConjunct(String fieldName, String[] values, StringBuffer toAppend) {
		if (values == null || values.length == 0)
			return false;
		toAppend.append("(");
		for (int i=0; i<values.length; i++) {
			if (i > 0) 
				toAppend.append(" or ");
			toAppend.append(fieldName);
			toAppend.append("=:");
			toAppend.append(bindValue(values[i]));
		}
		toAppend.append(")");
		return true;
	}

	/**
	 * Returns the next generated name and stores the value under it in boundValues, which is null
	 * until setAliquotFilter has run.
	 */
	private String bindValue(String value) {
		String name = "v" + valueCount++;
		boundValues.put(name, value);
		return name;
	}
	
	/**
	 * Builds an OR group over the values, each bound to its own name. For example, field x with
	 * values a and b and the counter at 0 gives "(myPerson.x=:v0 or myPerson.x=:v1)" and binds v0
	 * to a and v1 to b. For null or empty values it appends nothing and returns false.
	 */
	private boolean addTopConjunct(String fieldName, String[] values, StringBuffer toAppend) {
		if (values == null || values.length == 0)
			return false;
		toAppend.append("(");
		for (int i=0; i<values.length; i++) {
			if (i > 0) 
				toAppend.append(" or ");
			toAppend.append("myPerson.");
			toAppend.append(fieldName);
			toAppend.append("=:");
			toAppend.append(bindValue(values[i]));
		}
		toAppend.append(")");
		return true;
	}
	
	/**
	 * Works like addTopConjunct, using the mySample alias.
	 */
	private boolean addMiddleConjunct(String fieldName, String[] values, StringBuffer toAppend) {
		if (values == null || values.length == 0)
			return false;
		toAppend.append("(");
		for (int i=0;i<values.length;i++) {
			if (i>0) 
				toAppend.append(" or ");
			toAppend.append("mySample.");
			toAppend.append(fieldName);
			toAppend.append("=:");
			toAppend.append(bindValue(values[i]));
		}
		toAppend.append(")");
		return true;
	}
	
	/**
	 * Works like addTopConjunct, using the myAliquot alias.
	 */
	private boolean addBottomConjunct(String fieldName, String[] values, StringBuffer toAppend){
		if (values == null || values.length == 0)
			return false;
		toAppend.append("(");
		for (int i=0;i<values.length;i++) {
			if (i>0) 
				toAppend.append(" or ");
			toAppend.append("myAliquot.");
			toAppend.append(fieldName);
			toAppend.append("=:");
			toAppend.append(bindValue(values[i]));
		}
		toAppend.append(")");
		return true;
	}

	/**
	 * The lower bound is January 1 at 00:00 of the year in the default time zone; a parse failure
	 * is swallowed and gives null.
	 */
	private Date getLowDate(String year) {

		Date myDate = null;
		if (year != null) {
			try {
				int yy=Integer.parseInt(year);
				if (yy>1900 && yy<2100) {
					Calendar myCal=Calendar.getInstance();
					myCal.set(yy, Calendar.JANUARY, 1, 0, 0);
					myDate=myCal.getTime();
				}
			} catch (Exception ignored) {}
		}
		return myDate;
	}

	/**
	 * The upper bound is December 31 at 23:59 of the year, so a range from 1950 to 1960 includes
	 * both end years up to that minute.
	 */
	private Date getHighDate(String year) {

		Date myDate = null;
		if (year != null) {
			try {
				int yy=Integer.parseInt(year);
				if (yy>1900 && yy<2100) {
					Calendar myCal=Calendar.getInstance();
					myCal.set(yy, Calendar.DECEMBER, 31, 23, 59);
					myDate=myCal.getTime();
				}
			} catch (Exception ignored) {}
		}
		return myDate;
	}
}
