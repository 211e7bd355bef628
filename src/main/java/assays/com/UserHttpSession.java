package assays.com;

import assays.hibernate.AssayPersistent;
import assays.hibernate.AssayUser;
import assays.hibernate.PendingExport;
import assays.hibernate.StudyGroup;
import assays.hibernate.Technology;
import assays.hibernate.UserGroup;
import assays.pri.WebappConfig;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.hibernate.FlushMode;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.StatelessSession;
import org.hibernate.Transaction;

/**
 * The state of one user of the web application: who is logged in, the technology chosen, the
 * view and group whose groups and assays are listed, the filter and the batch selections. It
 * reads in one Hibernate session of its own, which never writes: objects changed on a page are
 * saved only when they are handed to addPendingExport or updatePersistentSimple.
 */
public final class UserHttpSession {
  private static SessionFactory sessionFactory = null;

  private HttpSession      httpSession;
  private Session          session = null;
  private AssayUser        currentUser = null;
  private Technology       currentTechnology = null;
  private MetadataManager  metadataManager = null;
  private FilterObject     filterObject = new FilterObject();
  private ViewGroupManager viewGroupManager = new ViewGroupManager();
  private ViewAssayManager viewAssayManager = new ViewAssayManager();
  private ViewBatchManager viewBatchManager = new ViewBatchManager();
  private List             viewBatchArray = new ArrayList();
  private List             studyBatchArray = new ArrayList();
  private List             assayBatchArray = new ArrayList();
  private boolean          viewBatchForExport = false;
  private boolean          studyBatchForExport = false;
  private boolean          assayBatch = false;

  public UserHttpSession(HttpSession httpSess) {
    httpSession = httpSess;
  }

  /**
   * Takes the session factory of the started web application.
   */
  public static void init() {
    sessionFactory = WebappConfig.getSessionFactory();
  }

  /**
   * Ends the work of this user: the database session is closed.
   * @param lastAccessedTime the last request of the HTTP session
   */
  public void destroySession(long lastAccessedTime) {
    if (session != null)
      session.close();
    session = null;
    Util.writeLog("UserHttpSession", "Session " + httpSession.getId() + " ended, last request "
        + new Date(lastAccessedTime), currentUser == null ? "" : currentUser.getLogin());
  }

  private Session getSession() {
    if (session == null) {
      session = sessionFactory.openSession();
      session.setFlushMode(FlushMode.MANUAL);
    }
    return session;
  }

  /**
   * Saves a new object, or the state of a loaded one, in a transaction of its own.
   */
  private static void write(Object obj, boolean isNew) {
    Session writer = sessionFactory.openSession();
    try {
      Transaction tx = writer.beginTransaction();
      if (isNew)
        writer.save(obj);
      else
        writer.merge(obj);
      tx.commit();
    } finally {
      writer.close();
    }
  }

  /**
   * Logs the user in.
   * @return boolean <b>true</b> if the login exists, is enabled and the password matches
   */
  public boolean login(String login, String password) {
    AssayUser user = (AssayUser)getSession().createQuery("from AssayUser u where u.login = :login")
        .setString("login", login).uniqueResult();
    if (user == null || !user.isEnabled() || user.getPassword() == null || !user.getPassword().equals(password))
      return false;
    currentUser = user;
    return true;
  }

  public AssayUser getCurrentUser() {
    return currentUser;
  }

  /**
   * Chooses the technology the pages work on.
   */
  public void setCurrentTechnology(Long technId) {
    currentTechnology = (Technology)getObjectById(Technology.class, technId);
    metadataManager = null;
  }

  public Technology getCurrentTechnology() {
    return currentTechnology;
  }

  public Long getCurrentTechnologyId() {
    return currentTechnology == null ? null : currentTechnology.getId();
  }

  /**
   * @return int the number of view levels the current technology shows, 1 if it does not say
   */
  public int getTopNum() {
    Integer levels = currentTechnology.getShowViewLevelsX();
    return levels == null ? 1 : levels.intValue();
  }

  public MetadataManager getMetadataManager() {
    if (metadataManager == null)
      metadataManager = new MetadataManager(getSession(), currentTechnology);
    return metadataManager;
  }

  /**
   * @return File the data file directory of the current technology
   */
  public File getDataTechnDirectory() {
    return new File(WebappConfig.getDataDirectory(), currentTechnology.getVisibleName());
  }

  public FilterObject getFilterObject() {
    return filterObject;
  }

  public ViewGroupManager getViewGroupManager() {
    return viewGroupManager;
  }

  public ViewAssayManager getViewAssayManager() {
    return viewAssayManager;
  }

  public ViewBatchManager getViewBatchManager() {
    return viewBatchManager;
  }

//-- batch selections: lists of String ids
  public void setViewBatch(String[] ids, boolean forExport) {
    viewBatchArray = ids == null ? new ArrayList() : new ArrayList(Arrays.asList(ids));
    viewBatchForExport = forExport;
  }

  public void setStudyBatch(String[] ids, boolean forExport) {
    studyBatchArray = ids == null ? new ArrayList() : new ArrayList(Arrays.asList(ids));
    studyBatchForExport = forExport;
  }

  public void setAssayBatch(String[] ids, boolean isBatch) {
    assayBatchArray = ids == null ? new ArrayList() : new ArrayList(Arrays.asList(ids));
    assayBatch = isBatch;
  }

  public List getViewBatchArray() {
    return viewBatchArray;
  }

  public List getStudyBatchArray() {
    return studyBatchArray;
  }

  public List getAssayBatchArray() {
    return assayBatchArray;
  }

  public boolean isViewBatchForExport() {
    return viewBatchForExport;
  }

  public boolean isStudyBatchForExport() {
    return studyBatchForExport;
  }

  public boolean isAssayBatch() {
    return assayBatch;
  }

//-- rights
  /**
   * Rights of the current user on what owner and ownerGroup own: 3000 for the owner, otherwise
   * the highest rights the owner granted the user or the owner group granted a group the user
   * belongs to, 0 if none.
   */
  public int getGrantedRights(AssayUser owner, UserGroup ownerGroup) {
    if (currentUser.isEqual(owner))
      return 3000;
    int rights = 0;
    if (owner != null)
      rights = maxRights(getSession().createQuery("select max(r.accessRights) from AssayUserRights r"
          + " where r.grantedTo = :me and r.grantedBy = :owner").setEntity("owner", owner), rights);
    if (ownerGroup != null)
      rights = maxRights(getSession().createQuery("select max(r.accessRights) from UserGroupRights r,"
          + " UserGroupMembership m where m.theUser = :me and r.grantedTo = m.belongsTo and r.grantedBy = :group")
          .setEntity("group", ownerGroup), rights);
    return rights;
  }

  private int maxRights(Query query, int rights) {
    Number granted = (Number)query.setEntity("me", currentUser).uniqueResult();
    return granted != null && granted.intValue() > rights ? granted.intValue() : rights;
  }

  public int getGrantedRights(StudyGroup group) {
    return getGrantedRights(group.getOwner(), group.getOwnerGroup());
  }

//-- lists
  /**
   * The views of a technology that the filter selects.
   * @param maxCount at most this many, all for 0 or less
   */
  public List getAllViews(Long technId, int maxCount) {
    return list(getSession().createQuery("select myView from StudyView myView"
        + filterObject.getViewString(technId) + " order by myView.id"), maxCount);
  }

  /**
   * The study groups of a view, or with no view those of a technology that the filter selects.
   * @param maxCount at most this many, all for 0 or less
   */
  public List getAllGroups(Long technId, Long viewId, int maxCount) {
    if (viewId != null)
      return list(getSession().createQuery("select m.theGroup from ViewStudyMembership m"
          + " where m.theView.id = :view order by m.theGroup.id").setLong("view", viewId), maxCount);
    return list(getSession().createQuery("select distinct myGroup from StudyGroup myGroup"
        + filterObject.getGroupString(technId) + " order by myGroup.id"), maxCount);
  }

  /**
   * The assays of a study group, or with no group those of a technology that the filter selects.
   * @param maxCount at most this many, all for 0 or less
   */
  public List getAllAssays(Long technId, Long groupId, int maxCount) {
    if (groupId != null)
      return list(getSession().createQuery("from Assay a where a.studyGroup.id = :group order by a.id")
          .setLong("group", groupId), maxCount);
    return list(getSession().createQuery("select distinct myAssay from Assay myAssay"
        + filterObject.getAssayString(technId) + " order by myAssay.id"), maxCount);
  }

  private static List list(Query query, int maxCount) {
    if (maxCount > 0)
      query.setMaxResults(maxCount);
    return query.list();
  }

  public List getAllObjects(Class cls) {
    return getSession().createQuery("from " + cls.getName() + " o order by o.id").list();
  }

  /**
   * @param techn the technology, or null for the objects common to all technologies
   */
  public List getAllObjectsForTechnology(Class cls, Technology techn) {
    if (techn == null)
      return getSession().createQuery("from " + cls.getName() + " o where o.technology is null order by o.id").list();
    return getSession().createQuery("from " + cls.getName() + " o where o.technology = :techn order by o.id")
        .setEntity("techn", techn).list();
  }

  /**
   * The parameters of a technology that have a column at a level, in the order of their rows.
   * @param level 0 view, 1 study group, 2 assay
   */
  public List getAllParametersSorted(long technId, int level) {
    String prefix = level == 2 ? "p.assay" : level == 1 ? "p.stgr" : "p.view";
    return getSession().createQuery("from Parameter p where p.technology.id = :techn and "
        + prefix + "ColumnName is not null order by " + prefix + "RowNumber")
        .setLong("techn", technId).list();
  }

  /**
   * @param id a Long, or its String form as the pages pass it
   * @return the object, or null if there is none with this id
   */
  public Object getObjectById(Class cls, Serializable id) {
    if (id instanceof String)
      id = Long.valueOf((String)id);
    return id == null ? null : getSession().get(cls, id);
  }

  public StatelessSession openStatelessSession() {
    return sessionFactory.openStatelessSession();
  }

//-- relations of a user (UserBrowser)
  private static final String userGroups = " from StudyGroup g where g.creator.id = :user"
      + " or g.modifier.id = :user or g.owner.id = :user";
  private static final String userAssays = " from Assay a where a.creator.id = :user or a.modifier.id = :user";

  public int getAllUserGroupsCount(Long userId) {
    return ((Number)getSession().createQuery("select count(g)" + userGroups)
        .setLong("user", userId).uniqueResult()).intValue();
  }

  public List getAllUserGroups(Long userId) {
    return getSession().createQuery("select g" + userGroups + " order by g.id").setLong("user", userId).list();
  }

  public int getAllUserAssaysCount(Long userId) {
    return ((Number)getSession().createQuery("select count(a)" + userAssays)
        .setLong("user", userId).uniqueResult()).intValue();
  }

  public List getAllUserAssays(Long userId) {
    return getSession().createQuery("select a" + userAssays + " order by a.id").setLong("user", userId).list();
  }

//-- changes
  /**
   * Saves a transfer export record.
   * @return Long its id
   */
  public Long addPendingExport(PendingExport export) {
    write(export, true);
    return export.getId();
  }

  /**
   * Saves the changed fields of an object loaded in this session.
   */
  public void updatePersistentSimple(AssayPersistent obj) {
    write(obj, false);
  }
}
