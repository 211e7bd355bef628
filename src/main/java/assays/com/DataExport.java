package assays.com;

import assays.hibernate.Assay;
import assays.hibernate.StudyGroup;
import assays.hibernate.StudyView;
import assays.hibernate.TechnologyData;
import assays.hibernate.TempMetaData;
import assays.hibernate.Vocabulary;

import java.util.Iterator;
import java.util.List;

/**
 * An Iterator for step-by-step output of experiments parameters in a stream
 * as if there was a stored list of their text representation.
 * getHeader must be called first because it sets level, objList, typeArray and valueIndexArray;
 * iterator() comes next. Export levels: 0 = views, 1 = groups, 2 = assays.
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
  private boolean         isBatch       = false;
  private Object          currentObj    = null;
  private ViewBatchManager batchMan     = null;
  private int             level;
  private static final Class[] levelClasses = {StudyView.class, StudyGroup.class, Assay.class};

  /**
   * The class constructor: the objects are those of the session's batch list of a level when it
   * is set for export (ids resolved with getObjectById), otherwise all of the level.
   * @param httpSession a UserHttpSession
   */
  public DataExport(UserHttpSession httpSession) {
    session = httpSession;
  }

  /**
   * The class constructor for a list page: all objects of a level, and with isBatch only those
   * the session's ViewBatchManager has selected.
   */
  public DataExport(UserHttpSession userSession, boolean isBatch) {
    session=userSession;
    this.isBatch=isBatch;
    batchMan = session.getViewBatchManager();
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
      isViewBatch = batchMan == null && session.isViewBatchForExport();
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
      isStudyBatch = batchMan == null && session.isStudyBatchForExport();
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
      isAssayBatch = batchMan == null && session.isAssayBatch();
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

  /**
   * Restarts at the first object of the list loaded by the last getHeader.
   */
  public Iterator
  iterator() {
    objIterator = objList.iterator();
    currentObj = null;
    return this;
  }

  /**
   * Fetches the next object ahead; in batch mode objects that are not selected are passed over.
   */
  public boolean
  hasNext() {
    while (currentObj == null && objIterator.hasNext()) {
      Object obj = objIterator.next();
      if (!isBatch || batchMan.isSelected(((TechnologyData)obj).getId()))
        currentObj = obj;
    }
    return currentObj != null;
  }

  /**
   * Returns the tab-separated values of the next object, null for an object whose granted rights
   * are below 1000 or at the end, and "error" for an object that fails.
   */
  public Object
  next() {
    if (!hasNext())
      return null;
    Object element = currentObj;
    currentObj = null;
    int  myRights = 0;
    StringBuffer buffer = new StringBuffer();
    
    try {
      // a batch list holds ids
      TechnologyData obj = (TechnologyData)(element instanceof String ?
          session.getObjectById(levelClasses[level], (String)element) : element);
      if (level == 0)
        myRights = session.getGrantedRights(((StudyView)obj).getOwner(),
            ((StudyView)obj).getOwnerGroup());
      else if (level == 1)
        myRights = session.getGrantedRights((StudyGroup)obj);
      else if (level == 2)
        myRights = session.getGrantedRights(((Assay)obj).getStudyGroup());
      if (myRights < 1000)
        return null;

      String[] valueArray = obj.getValueArrayForExport(valueIndexArray,colCount);
      for (int i = 0; i < colCount; i++) {
        if (i > 0)
          buffer.append("\t");
        TempMetaData type = typeArray[i];
        String value = getExportValue(session, type, valueArray[i]);
        // The "&nbsp;" display placeholder and null both export as an empty cell.
        if (value == null || value.equals("&nbsp;"))
          value = "";
        buffer.append(value);
      }
      return buffer.toString();
    } catch (Exception ex) {
      return "error";
    }
  }

  /**
   * The exported form of a stored value: a vocabulary key becomes its value, a date is formatted.
   */
  public static String
  getExportValue(UserHttpSession session, TempMetaData type, String value) {
    // 4: vocabulary-based value, 6: date value
    if (type.getBaseType() == 4) {
      Vocabulary vocabulary = (Vocabulary)session.getObjectById(Vocabulary.class, type.getVocabularyId());
      if (vocabulary != null)
        value = vocabulary.getValueById(value);
      
    } else if (type.getBaseType() == 6) {
      value = Util.getDateStringForExport(value,type.getAttribute1());
    }
    return value;
  }

  public void
  remove() {
  }
}
