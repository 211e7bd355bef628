package assays.com;

import assays.hibernate.Assay;
import assays.hibernate.AssayPersistent;
import assays.hibernate.StudyGroup;
import assays.hibernate.StudyView;
import assays.hibernate.TempMetaData;
import assays.hibernate.Vocabulary;

import java.util.Iterator;
import java.util.List;

/**
 * An Iterator for step-by-step output of experiments parameters in a stream
 * as if there was a stored list of their text representation.
 * @see java.io.BufferedReader
 */

public final class DataExport implements Iterator {
  private UserHttpSession session;
  private Iterator        objIterator;
  private byte[]          valueIndexArray;
  private int             colCount;
  private TempMetaData[]  typeArray;
  private List            objList;
  private boolean         isAssayBatch  = false;
  private boolean         isStudyBatch  = false;
  private boolean         isViewBatch   = false;
  private int             level;

  /**
   * The class constructor.
   * @param httpSession a UserHttpSession
   */
  public DataExport(UserHttpSession httpSession) {
    session = httpSession;
  }

  /**
   * Prepares the export and returns its tab-separated header line.
   * @param selectName a String: <code>"groups"</code>, or <code>"assays"</code>, or <code>"views"</code>
   */
  public String
  getHeader(String selectName) {
    if (selectName.equals("groups")) {
      return getGroupHeader();
    } else if (selectName.equals("assays")) {
      return getAssayHeader();
    } else if (selectName.equals("views")) {
      return getViewHeader();
    } else
      return null;
  }
  
  /**
   * Sets headers.
   * @return a String
   */
  private String
  getViewHeader() {
    try {
      level = 0;
      isViewBatch = session.isViewBatchForExport();
      StringBuffer buffer = new StringBuffer();
      MetadataManager mdm = session.getMetadataManager();
      Long technId = session.getCurrentTechnologyId();
      
      if (isViewBatch)
        objList = session.getViewBatchArray();
      else
        objList = session.getAllViews(technId,-1);
      
      typeArray = mdm.getStudyViewParameterArray();
      colCount = typeArray.length;
      valueIndexArray = mdm.getStudyViewIndexArray();
      for (int i = 0; i < colCount; i++) {
        if (i > 0)
          buffer.append("\t");
        TempMetaData type = typeArray[i];
        buffer.append(MetadataManager.getTopPrefix(session.getTopNum()));

        if (type.getValueNumber() > 20)
          buffer.append(type.getGroupLongName()).append(".");
        
        else {
          String pName = mdm.getParameterHeaderName(type.getValueNumber());
          if (pName != null) {
            buffer.append(pName);
            continue;
          }
        }
        buffer.append(type.getUploadName());
      }
      return buffer.toString();
      
    } catch (Exception ex) {
      return null;
    }
  }
  
  /**
   * Sets headers.
   * @return a String
   */
  private String
  getGroupHeader() {
    try {
      level = 1;
      isStudyBatch = session.isStudyBatchForExport();
      StringBuffer buffer = new StringBuffer();
      MetadataManager mdm = session.getMetadataManager();
      ViewGroupManager vgm = session.getViewGroupManager();
      Long technId = session.getCurrentTechnologyId();
      Long viewId = vgm.getGroupViewId();
      
      if (isStudyBatch)
        objList = session.getStudyBatchArray();
      else
        objList = session.getAllGroups(technId,viewId,-1);
      
      typeArray = mdm.getStudyGroupParameterArray();
      colCount = typeArray.length;
      valueIndexArray = mdm.getStudyGroupIndexArray();
      for (int i = 0; i < colCount; i++) {
        if (i > 0)
          buffer.append("\t");
        TempMetaData type = typeArray[i];
        buffer.append(MetadataManager.getMiddlePrefix());

        if (type.getValueNumber() > 20)
          buffer.append(type.getGroupLongName()).append(".");
        
        else {
          String pName = mdm.getParameterHeaderName(type.getValueNumber());
          if (pName != null) {
            buffer.append(pName);
            continue;
          }
        }
        buffer.append(type.getUploadName());
      }
      return buffer.toString();
      
    } catch (Exception ex) {
      return null;
    }
  }
  
  /**
   * Sets headers.
   * @return a String
   */
  private String
  getAssayHeader() {
    try {
      level = 2;
      isAssayBatch = session.isAssayBatch();
      StringBuffer buffer = new StringBuffer();
      MetadataManager mdm = session.getMetadataManager();
      ViewAssayManager vam = session.getViewAssayManager();
      Long technId = session.getCurrentTechnologyId();
      Long groupId = vam.getAssayGroupId();
      
      if (isAssayBatch)
        objList = session.getAssayBatchArray();
      else
        objList = session.getAllAssays(technId,groupId,-1);
      
      typeArray = mdm.getAssayParameterArray();
      colCount = typeArray.length;
      valueIndexArray = mdm.getAssayIndexArray();
      for (int i = 0; i < colCount; i++) {
        if (i > 0)
          buffer.append("\t");
        TempMetaData type = typeArray[i];
        buffer.append(MetadataManager.getBottomPrefix());

        if (type.getValueNumber() > 20)
          buffer.append(type.getGroupLongName()).append(".");
        
        else {
          String pName = mdm.getParameterHeaderName(type.getValueNumber());
          if (pName != null) {
            buffer.append(pName);
            continue;
          }
        }
        buffer.append(type.getUploadName());
      }
      return buffer.toString();
      
    } catch (Exception ex) {
      return null;
    }
  }

  public Iterator
  iterator() {
    objIterator = objList.iterator();
    return this;
  }

  public boolean
  hasNext() {
    return objIterator.hasNext();
  }

  public Object
  next() {
    AssayPersistent obj = null;
    int  myRights = 0;
    StringBuffer buffer = new StringBuffer();
    
    try {
      if (level == 0) {
        StudyView studyView;
        if (isViewBatch)
          studyView = (StudyView)session.getObjectById(StudyView.class, (String)objIterator.next());
        else
          studyView = (StudyView)objIterator.next();
        myRights = 3000;
        obj = studyView;
      
      } else if (level == 1) {
        StudyGroup studyGroup;
        if (isStudyBatch)
          studyGroup = (StudyGroup)session.getObjectById(StudyGroup.class,(String)objIterator.next());
        else
          studyGroup = (StudyGroup)objIterator.next();
        myRights = session.getGrantedRights(studyGroup);
        obj = studyGroup;
        
      } else if (level == 2) {
        Assay myAssay;
        if (isAssayBatch)
          myAssay = (Assay)session.getObjectById(Assay.class,(String)objIterator.next());
        else
          myAssay = (Assay)objIterator.next();
        myRights = session.getGrantedRights(myAssay.getStudyGroup());
        obj = myAssay;
      }
      if (myRights < 1000)
        return null;

      String[] valueArray = obj.getValueArrayForExport(valueIndexArray,colCount);
      for (int i = 0; i < colCount; i++) {
        if (i > 0)
          buffer.append("\t");
        TempMetaData type = typeArray[i];
        String value = valueArray[i];
        // 4: vocabulary-based value, 6: date value
        if (type.getBaseType() == 4) {
          Vocabulary vocabulary = (Vocabulary)session.getObjectById(Vocabulary.class, type.getVocabularyId());
          if (vocabulary != null)
            value = vocabulary.getValueById(value);
          
        } else if (type.getBaseType() == 6) {
          value = Util.getDateStringForExport(value,type.getAttribute1());
        }
        if (value == null || value.equals("&nbsp;"))
          value = "";
        buffer.append(value);
      }
      return buffer.toString();
    } catch (Exception ex) {
      return "error";
    }
  }

  public void
  remove() {
  }
}
