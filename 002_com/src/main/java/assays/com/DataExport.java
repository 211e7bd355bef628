package assays.com;

import assays.hibernate.Assay;
import assays.hibernate.StudyGroup;
import assays.hibernate.StudyView;
import assays.hibernate.TechnologyData;
import assays.hibernate.TempMetaData;
import assays.hibernate.Vocabulary;

import java.util.Iterator;
import java.util.List;

// export levels: 0 = views, 1 = groups, 2 = assays

public final class DataExport implements Iterator {
    
    /**
     * Export rows for views, groups or assays. getHeader must be called first because it sets
     * level, objList, typeArray and valueIndexArray; iterator() comes next.
     */
    private UserHttpSession session;
    private Iterator objIterator;
    private byte[] valueIndexArray;
    private int colCount;
    private TempMetaData[] typeArray;
    private List objList;
    private boolean isBatch=false;
    private TechnologyData currentObj=null;
    private ViewBatchManager batchMan;
    private int level;
    
    public DataExport(UserHttpSession tmpHttpSessObj, boolean isBatch) {
        session=tmpHttpSessObj;
        this.isBatch=isBatch;
        batchMan = session.getViewBatchManager();
    }
    
    /**
     * An unknown name returns null and leaves the state unchanged. Any exception while building a
     * header also yields null.
     */
    public String getHeader(String selectName) {
        if (selectName.equals("groups")) 
            return getGroupHeader();
        if (selectName.equals("assays"))
            return getAssayHeader();
        if (selectName.equals("views"))
            return getViewHeader();
        return null;
    }
    
    private String getViewHeader() {
        try {
            level = 0;
            StringBuffer buffer=new StringBuffer();
            MetadataManager mdm=session.getMetadataManager();
	        Long technId=session.getCurrentTechnologyId();
	        objList = session.getAllViews(technId, -1);
            typeArray=mdm.getStudyViewParameterArray();
            colCount=typeArray.length;
        	valueIndexArray=mdm.getStudyViewIndexArray();
            for (int i=0;i<colCount;i++) {
                if (i>0) {
                    buffer.append("\t");
                }
                TempMetaData type=typeArray[i];
                buffer.append(MetadataManager.getTopPrefix(session.getTopNum()));
                    
                // Value numbers above 20 get "groupLongName." before the upload name. Lower
                // numbers use the manager's header name when there is one; continue then skips the
                // upload name.
                if (type.getValueNumber()>20) {
                    buffer.append(type.getGroupLongName()).append(".");
                } else {
                    String name=mdm.getParameterHeaderName(type.getValueNumber());
                    if (name!=null) { 
                        buffer.append(name);
                        continue;
                    }
                }
                buffer.append(type.getUploadName());
                
            }
	        return buffer.toString();
        } catch (Exception ex)
        {
            return null;
        }
	}
    
    private String getGroupHeader() {
        try {
            level = 1;
            StringBuffer buffer=new StringBuffer();
            MetadataManager mdm=session.getMetadataManager();
            ViewGroupManager vgm=session.getViewGroupManager();
	        Long technId=session.getCurrentTechnologyId();
	        Long viewId=vgm.getGroupViewId();
	        objList = session.getAllGroups(technId, viewId, -1);
            typeArray=mdm.getStudyGroupParameterArray();
            colCount=typeArray.length;
        	valueIndexArray=mdm.getStudyGroupIndexArray();
            for (int i=0;i<colCount;i++) {
                if (i>0) {
                    buffer.append("\t");
                }
                TempMetaData type=typeArray[i];
                buffer.append(MetadataManager.getMiddlePrefix());
                    
                if (type.getValueNumber()>20) {
                    buffer.append(type.getGroupLongName()).append(".");
                } else {
                    String name = mdm.getParameterHeaderName(type.getValueNumber());                    
                    if (name!=null) { 
                        buffer.append(name);
                        continue;
                    }
                }
                buffer.append(type.getUploadName());
            }
	    	return buffer.toString();
        } catch (Exception ex)
        {
            return null;
        }
    }

    private String getAssayHeader() {
        try {
            level = 2;
            StringBuffer buffer=new StringBuffer();
            MetadataManager mdm=session.getMetadataManager();
            ViewAssayManager vam=session.getViewAssayManager();
	        Long technId=session.getCurrentTechnologyId();
	        Long groupId=vam.getAssayGroupId();
	        objList = session.getAllAssays(technId, groupId, -1);
            typeArray=mdm.getAssayParameterArray();
            colCount=typeArray.length;
        	valueIndexArray=mdm.getAssayIndexArray();
            for (int i=0;i<colCount;i++) {
                if (i>0) {
                    buffer.append("\t");
                }
                TempMetaData type=typeArray[i];
                buffer.append(MetadataManager.getBottomPrefix());     
                if (type.getValueNumber()>20) {
                    buffer.append(type.getGroupLongName()).append(".");
                } else {
                    String name=mdm.getParameterHeaderName(type.getValueNumber());                
                    if (name!=null) { 
                        buffer.append(name);
                        continue;
                    }
                }
                buffer.append(type.getUploadName());
            }
	    	return buffer.toString();
        } catch (Exception ex)
        {
            return null;
        }
    }
    
    /**
     * Restarts at the first object of the list loaded by the last getHeader.
     */
    public Iterator iterator() {
		objIterator = objList.iterator();
		return this;
	}

	/**
	 * This method advances the underlying iterator and stores currentObj, while next() does not
	 * advance. Calling hasNext twice skips an object. In batch mode, objects whose id is not
	 * selected are passed over.
	 */
	public boolean hasNext() {
		while (objIterator.hasNext()) { 
			if (!isBatch) {
	        	currentObj=(TechnologyData) objIterator.next();
	        	return true;
	        }
	        currentObj=(TechnologyData) objIterator.next();
	        if (batchMan.isSelected(currentObj.getId())) {
	            return true;
	        }
		}
		return false;
	}
    
    /**
     * Returns null for an object whose granted rights are below 1000, or when level is outside 0
     * to 2, so callers must skip null rows.
     */
    public Object next() {
        int myRights = 0;
        
        if (currentObj == null)
            return null;
        if (level == 0) 
            myRights = session.getGrantedRights(((StudyView)currentObj).getOwner(), 
    	    		((StudyView)currentObj).getOwnerGroup());
    	else if (level == 1)
    	    myRights = session.getGrantedRights((StudyGroup)currentObj);
    	else if (level == 2)
            myRights = session.getGrantedRights(((Assay)currentObj).getStudyGroup());
        if (myRights < 1000) {
            return null;
        }
        
    	StringBuffer buffer = new StringBuffer();
    	String[] valueArray = currentObj.getValueArrayForExport(valueIndexArray, colCount);
        for (int i=0;i<colCount;i++) {
        	if (i>0) {
                buffer.append("\t");
            }
            TempMetaData type=typeArray[i];		       
    		String value = valueArray[i];
        	// Base type 4 holds a vocabulary id that is turned into its value. Base type 6 is a
        	// date formatted with attribute1.
        	if (type.getBaseType() == 4) {
            	Vocabulary vocab = (Vocabulary) session.getObjectById(Vocabulary.class, type.getVocabularyId());
            	if (vocab != null) {
            	    value = vocab.getValueById(value);
            	}			       
            } else if (type.getBaseType() == 6) {
            	value = Util.getDateStringForExport(value, type.getAttribute1());
            }
            // The "&nbsp;" display placeholder and null both export as an empty cell.
            if (value == null || value.equals("&nbsp;")) {
    	    	value = "";
            }
            buffer.append(value);
        }
        return buffer.toString();
    }

    /**
     * Removal is not supported and does nothing.
     */
    public void remove() {
    }
}
