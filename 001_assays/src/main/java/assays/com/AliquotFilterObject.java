package assays.com;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import sims.hibernate.VocabulName;

public final class AliquotFilterObject {
  private String  personString  = null;
  private String  sampleString  = null;
  private String  aliquotString = null;

  public AliquotFilterObject() {
  }

  public HashMap
  setAliquotFilter(HttpServletRequest request) {
    HashMap filters    = new HashMap();
    StringBuffer buffer     = new StringBuffer();
    String lowYear     = request.getParameter("ageayear");
    Date   myDate      = getLowDate(lowYear);
    if (myDate != null) {
      filters.put("agea",myDate);
      buffer.append("myPerson.age >= :agea");
      buffer.append(" and ");
    }
    String highYear    = request.getParameter("agebyear");
    myDate             = getHighDate(highYear);
    if (myDate != null) {
      filters.put("ageb",myDate);
      buffer.append("myPerson.age <= :ageb");
      buffer.append(" and ");
    }
    for (int i = 1; i <= VocabulName.getVocabularyCount(); i++) {
      String fieldname = VocabulName.getFieldNameVT(i);
      String name      = "l1" + fieldname;
      if (AliquotMetadataManager.hasTopField(fieldname)) {
        String[] paramArray = request.getParameterValues(name);
        if (paramArray != null) {
          addValues(name,paramArray,filters);
          if (addTopConjunct(fieldname,paramArray,buffer))
            buffer.append(" and ");
        }
      }
    }
    for (int i = 1; i <= VocabulName.getIdentificyCount(); i++) {
      String fieldname = VocabulName.getFieldNameIVT(i);
      String name      = "l1" + fieldname;
      if (AliquotMetadataManager.hasTopField(fieldname)) {
        String[] paramArray = request.getParameterValues(name);
        if (paramArray != null) {
          addValues(name,paramArray,filters);
          if (addConjunct(fieldname,paramArray,buffer))
            buffer.append(" and ");
        }
      }
    }
    int length = buffer.length();
    if (length > 0)
      buffer.delete(length-5,length);
    personString = (buffer.length() > 0) ? buffer.toString() : null;
    buffer       = new StringBuffer();
    for (int i = 1; i <= VocabulName.getVocabularyCount(); i++) {
      String fieldname = VocabulName.getFieldNameVT(i);
      String name      = "l2" + fieldname;
      if (AliquotMetadataManager.hasMiddleField(fieldname)) {
        String[] paramArray = request.getParameterValues(name);
        if (paramArray != null) {
          addValues(name,paramArray,filters);
          if (addMiddleConjunct(fieldname,paramArray,buffer))
            buffer.append(" and ");
        }
      }
    }
    for (int i = 1; i <= VocabulName.getIdentificyCount(); i++) {
      String fieldname = VocabulName.getFieldNameIVT(i);
      String name      = "l2" + fieldname;
      if (AliquotMetadataManager.hasMiddleField(fieldname)) {
        String[] paramArray = request.getParameterValues(name);
        if (paramArray != null) {
          addValues(name,paramArray,filters);
          if (addMiddleConjunct(fieldname,paramArray,buffer))
            buffer.append(" and ");
        }
      }
    }
    length = buffer.length();
    if (length > 0)
      buffer.delete(length-5,length);
    sampleString = (buffer.length() > 0) ? buffer.toString() : null;
    buffer       = new StringBuffer();
    for (int i = 1; i <= VocabulName.getVocabularyCount(); i++) {
      String fieldname = VocabulName.getFieldNameVT(i);
      String name      = "l3" + fieldname;
      if (AliquotMetadataManager.hasBottomField(fieldname)) {
        String[] paramArray = request.getParameterValues(name);
        if (paramArray != null) {
          addValues(name,paramArray,filters);
          if (addBottomConjunct(fieldname,paramArray,buffer))
            buffer.append(" and ");
        }
      }
    }
    for (int i = 1; i <= VocabulName.getIdentificyCount(); i++) {
      String fieldname = VocabulName.getFieldNameIVT(i);
      String name      = "l3" + fieldname;
      if (AliquotMetadataManager.hasMiddleField(fieldname)) {
        String[] paramArray = request.getParameterValues(name);
        if (paramArray != null) {
          addValues(name,paramArray,filters);
          if (addBottomConjunct(fieldname,paramArray,buffer))
            buffer.append(" and ");
        }
      }
    }
    length = buffer.length();
    if (length > 0)
      buffer.delete(length-5,length);
    aliquotString = (buffer.length() > 0) ? buffer.toString() : null;
    return filters;
  }

  public String
  getAliquotString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("select myAliquot.id, myAliquot.visibleName from Bottom as myAliquot");
    if ((sampleString != null) || (personString != null)) {
      buffer.append(", Middle as mySample");
    }
    if (personString != null) {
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
      buffer.append(" where myAliquot.parent=mySample.id and ");
      buffer.append(sampleString);
      if (aliquotString != null) {
        buffer.append(" and ");
      }
    } else if (aliquotString != null) {
      buffer.append(" where ");
    }
    if (aliquotString != null) {
      buffer.append(aliquotString);
    }
    return buffer.toString();
  }

  private boolean
  addValues(String name,String[] values,HashMap appendTo) {
    if (values != null) {
      if (values.length != 0) {
        for (int i = 0; i < values.length; i++) {
          String myName  = name + values[i];
          appendTo.put(myName,null);
        }
        return true;
      } else
        return false;
    } else
      return false;
  }
  
  private boolean
  addConjunct(String name,String[] values,StringBuffer appendTo) {
    if (values != null) {
      if (values.length != 0) {
        appendTo.append("(");
        for (int i = 0; i < values.length; i++) {
          if (i > 0)
            appendTo.append("\' or ");
          appendTo.append(name);
          appendTo.append("=\'");
          appendTo.append(values[i].replace("'", "''"));
        }
        appendTo.append("')");
        return true;
      } else
        return false;
    } else
      return false;
  }
  
  private boolean
  addTopConjunct(String name,String[] values,StringBuffer appendTo) {
    if (values != null) {
      if (values.length != 0) {
        appendTo.append("(");
        for (int i = 0; i < values.length; i++) {
          if (i > 0)
            appendTo.append("\' or ");
          appendTo.append("myPerson.");
          appendTo.append(name);
          appendTo.append("=\'");
          appendTo.append(values[i].replace("'", "''"));
        }
        appendTo.append("')");
        return true;
      } else
        return false;
    } else
      return false;
  }
  
  private boolean
  addMiddleConjunct(String name,String[] values,StringBuffer appendTo) {
    if (values != null) {
      if (values.length != 0) {
        appendTo.append("(");
        for (int i = 0; i < values.length; i++) {
          if (i > 0)
            appendTo.append("\' or ");
          appendTo.append("mySample.");
          appendTo.append(name);
          appendTo.append("=\'");
          appendTo.append(values[i].replace("'", "''"));
        }
        appendTo.append("')");
        return true;
      } else
        return false;
    } else
      return false;
  }
  
  private boolean
  addBottomConjunct(String name,String[] values,StringBuffer appendTo) {
    if (values != null) {
      if (values.length != 0) {
        appendTo.append("(");
        for (int i = 0; i < values.length; i++) {
          if (i > 0) 
            appendTo.append("\' or ");
          appendTo.append("myAliquot.");
          appendTo.append(name);
          appendTo.append("=\'");
          appendTo.append(values[i].replace("'", "''"));
        }
        appendTo.append("')");
        return true;
      } else
        return false;
    } else
      return false;
  }
  
  private Date
  getLowDate(String year) {
    Date myDate = null;
    if (year != null) {
      try {
        int myYear = Integer.parseInt(year);
        if (myYear > 1900 && myYear < 2100) {
          Calendar myCal = Calendar.getInstance();
          myCal.set(myYear,0,1,0,0);
          myDate = myCal.getTime();
        }
      } catch (Exception ex) {
      }
    }
    return myDate;
  }
  
  private Date
  getHighDate(String year) {
    Date myDate = null;
    if (year != null) {
      try {
        int myYear = Integer.parseInt(year);
        if (myYear > 1900 && myYear < 2100) {
          Calendar myCal = Calendar.getInstance();
          myCal.set(myYear,11,31,23,59);
          myDate = myCal.getTime();
        }
      } catch (Exception ex) {
      }
    }
    return myDate;
  }
}
