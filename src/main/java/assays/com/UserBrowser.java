package assays.com;

import assays.hibernate.Assay;
import assays.hibernate.AssayPersistent;
import assays.hibernate.AssayUser;
import assays.hibernate.AssayUserRights;
import assays.hibernate.StudyGroup;
import assays.hibernate.TechnologyAccess;

import java.util.Iterator;
import java.util.List;

/**
   This class implements iterator for various assay objects bounded 
   to organization users 
*/
public final class UserBrowser implements Iterator {
	
	private UserHttpSession session;
	private Iterator objIterator;
	private List objList;
	private AssayUser me = null;
	private Class curClass;

	/** constructor
	 *  @param userSession session object
	 *  @param someUser current user
	 */
	public UserBrowser(UserHttpSession userSession, AssayUser someUser) {
		this.session = userSession;
		this.me = someUser;
	}

	/**
	 * Selects all groups user is bounded to by some relation 
	 * @return status info
	 */
	public int processStudyTable() {
		
		// Returns -1 on error, the count otherwise. The list is loaded only when the count is
		// below 1000.
		int cnt = -1;
		this.curClass = StudyGroup.class;
		Long userId = me.getId();
		try {
			cnt = this.session.getAllUserGroupsCount(userId);
			if (cnt < 1000)	this.objList = session.getAllUserGroups(userId);
			else return cnt;
		} catch (Exception ex) {
			Util.writeLog("UserBrowser", ex.getMessage(), "");
			cnt = -1;
		}
		return cnt;   
	}

	/**
	 * Selects all assays user is bounded to by some relation 
	 * @return status info
	 */
	public int processAssayTable() {
		
		int cnt = -1;
		this.curClass = Assay.class;
		Long userId = me.getId();
		try {
			cnt = this.session.getAllUserAssaysCount(userId);
			if (cnt < 1000) this.objList = session.getAllUserAssays(userId);
			else return cnt;
		} catch (Exception ex) {
			Util.writeLog("UserBrowser", ex.getMessage(), "");
			cnt = -1;
		}
		return cnt;   
	}

	/**
	 * Selects all objects of the given class
	 * @param cls is a class of objects we are retrieving
	 * @return status info
	 */
	public boolean processTable(Class cls) {
		
		this.curClass = cls;
		try {
			this.objList = session.getAllObjects(cls);
		} catch (Exception ex) {
			Util.writeLog("UserBrowser", ex.getMessage(), "");
			return false;
		}
		return true;
	}
	
	/**
	 * Returns user object iterator
	 * @ returns iterator
	 */
	public Iterator iterator() {
		// Must follow one of the process methods. Each call restarts the iteration over the
		// current list, and the browser itself is returned as the iterator.
		this.objIterator = this.objList.iterator();
		return this;
	}
	
	/**
	 * Checks if iterator has more objects to iterate  
	 * @ returns true if iterator has more objects (calls objIterator.hasNext())
	 */
	public boolean hasNext() {
		return this.objIterator.hasNext();
	}

	/**
	 * Describes the user's relations to the next object
	 * @ returns tab separated description, or null if the user has no relation to the object
	 */
	public Object next() {

		// Set to false by any matched relation. An object with no relation yields null, and that
		// null does not end the iteration.
		boolean empty = true;
		AssayPersistent obj = (AssayPersistent)this.objIterator.next();
        AssayUser creat = obj.getCreator();
        AssayUser modif= obj.getModifier();
		StringBuffer line = new StringBuffer();
		// Fields are tab separated: object, creator, modifier, then the class-specific fields. An
		// empty field keeps its tab. For example, a group created and owned by the user gives
		// "G\tcreator\t\towner".
		line.append(obj.toString()).append("\t");
		if (this.me.isEqual(creat)) {
			line.append("creator");
			empty = false; 
		}
		line.append("\t");
		if (this.me.isEqual(modif)) {
			line.append("modifier");
			empty = false; 
		}
		line.append("\t");

		if (this.curClass.equals(StudyGroup.class)) {
			if (this.me.isEqual(((StudyGroup)obj).getOwner())) {
				line.append("owner");
				empty = false;
			}
		} else if (this.curClass.equals(AssayUserRights.class)) {
			if (this.me.isEqual(((AssayUserRights)obj).getGrantedBy())) {
				line.append("granted by");
				empty = false;
			}
			// AssayUserRights has one more field than the other classes, so lines differ in field
			// count per class.
			line.append("\t");
			if (this.me.isEqual(((AssayUserRights)obj).getGrantedTo())) {
				line.append("granted to");
				empty = false;
			}
		} else if (this.curClass.equals(TechnologyAccess.class)) {
			if (this.me.isEqual(((TechnologyAccess)obj).getUser())) {
				line.append("user");
				empty = false;
			}
		}
		
		return (empty? null: line.toString());
	}
	
	/**
	 * Not supported; does nothing
	 */
	public void remove() {}
}
