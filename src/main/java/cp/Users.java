/*
 * A serializable record for one user account: an id, a group link, name, login and password text,
 * dates, a free-text comment and settings, boxed numeric flags, and many sets of other records,
 * each tied to this user under a role named by the field. Its only logic is storing and handing
 * back references. Three constructors fill it with nothing, with an id and creation date, or with
 * every field. Each plain getter returns the stored field itself, and each setter replaces the
 * field with the reference given. Nothing checks or converts values, and no two fields depend on
 * each other.
 */
package cp;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Users declares no equals or hashCode, so it keeps Object's identity equality. Two instances with
 * the same sysid are unequal, and a HashSet holding Users treats them as two elements. No field is
 * transient, so serializing a Users also writes every object reachable through its sets and its
 * group link. Serialization fails with NotSerializableException if any of those objects is not
 * Serializable.
 */
public class Users implements Serializable {

    /**
     * Primitive long, so it can never be null. The no-argument constructor leaves it at 0, which a
     * caller cannot tell apart from an id actually set to 0.
     */
    private long sysid;
    /**
     * A single group reference, kept apart from the membership sets below. Nothing here keeps it
     * in step with those sets, so both can be set to different groups at once.
     */
    private UserGroups userGroups;
    private String fullname;
    private String login;
    /**
     * Holds whatever text setPassw or the full constructor receives, with no hashing or other
     * change in this class. getPassw returns that same text.
     */
    private String passw;
    /**
     * Date is mutable and is stored by reference, so code that changes a Date after passing it in
     * also changes this object's creation time.
     */
    private Date created;
    private Date modified;
    private String commentary;
    private String idPrefix;
    private String ftpDirectory;
    /**
     * A single free-form string. This class does not parse or check it, so its format is set
     * entirely by the code that writes and reads it.
     */
    private String userSettings;
    /**
     * The flag-like fields from here on are boxed Long, not boolean, so each has three states:
     * null, or some number. Comparing one with a primitive, as in getAdminRights() == 1, unboxes
     * it and throws NullPointerException while the field is still null. That is the case after
     * either of the two shorter constructors.
     */
    private Long ftpIsEnabled;
    private Long adminRights;
    private Long accountIsEnabled;
    private Long isRootAccount;
    private Long advancedExportRights;
    private Long canCreateTop;
    private Long vocabularyAccess;
    private Long configurationAccess;
    private Long exportRightsToEga;
    private Long startWithWelcomePage;
    /**
     * Each Set field starts as an empty HashSet with initial capacity 0, so getters return an
     * empty set, never null, until a setter or the full constructor replaces it. Membership in
     * each set is decided by the element type's equals and hashCode, which this class does not
     * define.
     */
    private Set<ParameterTypes> parameterTypesesForModifiedBy = new HashSet<ParameterTypes>(0);
    private Set<DataTypes> dataTypesesForModifiedBy = new HashSet<DataTypes>(0);
    /**
     * The four UserRights sets below (modified by, created by, granted by, granted to) are
     * separate collections. One UserRights object may appear in several of them, and adding it to
     * one does not add it to any other.
     */
    private Set<UserRights> userRightsesForModifiedBy = new HashSet<UserRights>(0);
    private Set<PendingTasks> pendingTasksesForModifiedBy = new HashSet<PendingTasks>(0);
    private Set<StudyGroups> studyGroupsesForModifiedBy = new HashSet<StudyGroups>(0);
    /**
     * The three UserGroupMembership sets (modified by, the user, created by) are independent
     * HashSets. Nothing in this class links an entry in one to an entry in another.
     */
    private Set<UserGroupMembership> userGroupMembershipsForModifiedBy = new HashSet<UserGroupMembership>(0);
    private Set<Views> viewsesForCreatedBy = new HashSet<Views>(0);
    private Set<UserRights> userRightsesForCreatedBy = new HashSet<UserRights>(0);
    private Set<CommonParameters> commonParametersesForCreatedBy = new HashSet<CommonParameters>(0);
    private Set<DataTypes> dataTypesesForCreatedBy = new HashSet<DataTypes>(0);
    private Set<TechnologyAccess> technologyAccessesForCreatedBy = new HashSet<TechnologyAccess>(0);
    private Set<Parameters> parametersesForModifiedBy = new HashSet<Parameters>(0);
    private Set<ParameterGroups> parameterGroupsesForModifiedBy = new HashSet<ParameterGroups>(0);
    private Set<Technologies> technologiesesForModifiedBy = new HashSet<Technologies>(0);
    private Set<ParameterTypes> parameterTypesesForCreatedBy = new HashSet<ParameterTypes>(0);
    private Set<VocabularyTables> vocabularyTablesesForCreatedBy = new HashSet<VocabularyTables>(0);
    private Set<CommonParameters> commonParametersesForModifiedBy = new HashSet<CommonParameters>(0);
    /**
     * The only membership set whose name says "ForTheUser" instead of a created or modified role.
     * Like every other set here, it is filled only by callers through the getter or setter.
     */
    private Set<UserGroupMembership> userGroupMembershipsForTheUser = new HashSet<UserGroupMembership>(0);
    private Set<TechnologyAccess> technologyAccessesForModifiedBy = new HashSet<TechnologyAccess>(0);
    private Set<Assays> assaysesForCreatedBy = new HashSet<Assays>(0);
    private Set<Views> viewsesForModifiedBy = new HashSet<Views>(0);
    private Set<UserGroups> userGroupsesForCreatedBy = new HashSet<UserGroups>(0);
    private Set<ProtocolTypes> protocolTypesesForModifiedBy = new HashSet<ProtocolTypes>(0);
    private Set<UserGroups> userGroupsesForModifiedBy = new HashSet<UserGroups>(0);
    private Set<Assays> assaysesForModifiedBy = new HashSet<Assays>(0);
    private Set<ViewStudyMembership> viewStudyMembershipsForCreatedBy = new HashSet<ViewStudyMembership>(0);
    private Set<Parameters> parametersesForCreatedBy = new HashSet<Parameters>(0);
    /**
     * The only UserRights set named for the granting side. Its partner, userRightsesForGrantedTo,
     * is declared further down and is an unrelated collection.
     */
    private Set<UserRights> userRightsesForGrantedBy = new HashSet<UserRights>(0);
    private Set<ProtocolTypes> protocolTypesesForCreatedBy = new HashSet<ProtocolTypes>(0);
    private Set<StudyGroups> studyGroupsesForCreatedBy = new HashSet<StudyGroups>(0);
    private Set<Partners> partnersesForCreatedBy = new HashSet<Partners>(0);
    private Set<UserGroupMembership> userGroupMembershipsForCreatedBy = new HashSet<UserGroupMembership>(0);
    private Set<Technologies> technologiesesForCreatedBy = new HashSet<Technologies>(0);
    private Set<PendingTasks> pendingTasksesForCreatedBy = new HashSet<PendingTasks>(0);
    /**
     * The two "ForOwner" sets (study groups and views) are separate from the created-by and
     * modified-by sets of the same element types. One StudyGroups or Views object may sit in
     * several of them at once.
     */
    private Set<StudyGroups> studyGroupsesForOwner = new HashSet<StudyGroups>(0);
    private Set<Views> viewsesForOwner = new HashSet<Views>(0);
    /**
     * TechnologyAccess has three sets: created by, modified by and granted to user. As with the
     * others, they are independent collections.
     */
    private Set<TechnologyAccess> technologyAccessesForGrantedToUser = new HashSet<TechnologyAccess>(0);
    private Set<ViewStudyMembership> viewStudyMembershipsForModifiedBy = new HashSet<ViewStudyMembership>(0);
    private Set<ParameterGroups> parameterGroupsesForCreatedBy = new HashSet<ParameterGroups>(0);
    private Set<UserRights> userRightsesForGrantedTo = new HashSet<UserRights>(0);
    private Set<UserGroupRights> userGroupRightsesForCreatedBy = new HashSet<UserGroupRights>(0);
    private Set<PendingExports> pendingExportsesForModifiedBy = new HashSet<PendingExports>(0);
    private Set<PendingExports> pendingExportsesForCreatedBy = new HashSet<PendingExports>(0);
    /**
     * PendingExports is the one type tied to an "exported by" role besides created and modified.
     * That gives it three sets in all.
     */
    private Set<PendingExports> pendingExportsesForExportedBy = new HashSet<PendingExports>(0);
    private Set<Partners> partnersesForModifiedBy = new HashSet<Partners>(0);
    private Set<VocabularyTables> vocabularyTablesesForModifiedBy = new HashSet<VocabularyTables>(0);
    private Set<UserGroupRights> userGroupRightsesForModifiedBy = new HashSet<UserGroupRights>(0);

    /**
     * Leaves sysid at 0, every reference and boxed field null, and every Set an empty HashSet from
     * its field initializer. Callers must set values afterwards through the setters.
     */
    public Users() {
    }

    /**
     * Sets only the id and creation date. Everything else keeps its default: null for references
     * and boxed flags, empty HashSets for collections. For example, new Users(5L, d) gives
     * getSysid() == 5, getCreated() == d, getLogin() == null, getAdminRights() == null, and
     * getViewsesForOwner().size() == 0.
     */
    public Users(long sysid, Date created) {
        this.sysid = sysid;
        this.created = created;
    }

    /**
     * Parameters follow the field declaration order, scalars first and then the sets. Many sets
     * share an element type, such as three Set<PendingExports> in a row, so swapping two arguments
     * of the same type still compiles but files records under the wrong role.
     */
    public Users(long sysid, UserGroups userGroups, String fullname, String login, String passw, Date created, Date modified, String commentary, String idPrefix, String ftpDirectory, String userSettings, Long ftpIsEnabled, Long adminRights, Long accountIsEnabled, Long isRootAccount, Long advancedExportRights, Long canCreateTop, Long vocabularyAccess, Long configurationAccess, Long exportRightsToEga, Long startWithWelcomePage, Set<ParameterTypes> parameterTypesesForModifiedBy, Set<DataTypes> dataTypesesForModifiedBy, Set<UserRights> userRightsesForModifiedBy, Set<PendingTasks> pendingTasksesForModifiedBy, Set<StudyGroups> studyGroupsesForModifiedBy, Set<UserGroupMembership> userGroupMembershipsForModifiedBy, Set<Views> viewsesForCreatedBy, Set<UserRights> userRightsesForCreatedBy, Set<CommonParameters> commonParametersesForCreatedBy, Set<DataTypes> dataTypesesForCreatedBy, Set<TechnologyAccess> technologyAccessesForCreatedBy, Set<Parameters> parametersesForModifiedBy, Set<ParameterGroups> parameterGroupsesForModifiedBy, Set<Technologies> technologiesesForModifiedBy, Set<ParameterTypes> parameterTypesesForCreatedBy, Set<VocabularyTables> vocabularyTablesesForCreatedBy, Set<CommonParameters> commonParametersesForModifiedBy, Set<UserGroupMembership> userGroupMembershipsForTheUser, Set<TechnologyAccess> technologyAccessesForModifiedBy, Set<Assays> assaysesForCreatedBy, Set<Views> viewsesForModifiedBy, Set<UserGroups> userGroupsesForCreatedBy, Set<ProtocolTypes> protocolTypesesForModifiedBy, Set<UserGroups> userGroupsesForModifiedBy, Set<Assays> assaysesForModifiedBy, Set<ViewStudyMembership> viewStudyMembershipsForCreatedBy, Set<Parameters> parametersesForCreatedBy, Set<UserRights> userRightsesForGrantedBy, Set<ProtocolTypes> protocolTypesesForCreatedBy, Set<StudyGroups> studyGroupsesForCreatedBy, Set<Partners> partnersesForCreatedBy, Set<UserGroupMembership> userGroupMembershipsForCreatedBy, Set<Technologies> technologiesesForCreatedBy, Set<PendingTasks> pendingTasksesForCreatedBy, Set<StudyGroups> studyGroupsesForOwner, Set<Views> viewsesForOwner, Set<TechnologyAccess> technologyAccessesForGrantedToUser, Set<ViewStudyMembership> viewStudyMembershipsForModifiedBy, Set<ParameterGroups> parameterGroupsesForCreatedBy, Set<UserRights> userRightsesForGrantedTo, Set<UserGroupRights> userGroupRightsesForCreatedBy, Set<PendingExports> pendingExportsesForModifiedBy, Set<PendingExports> pendingExportsesForCreatedBy, Set<PendingExports> pendingExportsesForExportedBy, Set<Partners> partnersesForModifiedBy, Set<VocabularyTables> vocabularyTablesesForModifiedBy, Set<UserGroupRights> userGroupRightsesForModifiedBy) {
        // Each parameter is stored as given, including null. Passing null for a set replaces the
        // empty default, and a later getX().add(...) on that field then throws
        // NullPointerException.
        this.sysid = sysid;
        this.userGroups = userGroups;
        this.fullname = fullname;
        this.login = login;
        this.passw = passw;
        this.created = created;
        this.modified = modified;
        this.commentary = commentary;
        this.idPrefix = idPrefix;
        this.ftpDirectory = ftpDirectory;
        this.userSettings = userSettings;
        this.ftpIsEnabled = ftpIsEnabled;
        this.adminRights = adminRights;
        this.accountIsEnabled = accountIsEnabled;
        this.isRootAccount = isRootAccount;
        this.advancedExportRights = advancedExportRights;
        this.canCreateTop = canCreateTop;
        this.vocabularyAccess = vocabularyAccess;
        this.configurationAccess = configurationAccess;
        this.exportRightsToEga = exportRightsToEga;
        this.startWithWelcomePage = startWithWelcomePage;
        // From here the caller's own Set objects become the fields, with no copy made. Later
        // changes to those sets through the caller's references show up in this object, and the
        // reverse also holds.
        this.parameterTypesesForModifiedBy = parameterTypesesForModifiedBy;
        this.dataTypesesForModifiedBy = dataTypesesForModifiedBy;
        this.userRightsesForModifiedBy = userRightsesForModifiedBy;
        this.pendingTasksesForModifiedBy = pendingTasksesForModifiedBy;
        this.studyGroupsesForModifiedBy = studyGroupsesForModifiedBy;
        this.userGroupMembershipsForModifiedBy = userGroupMembershipsForModifiedBy;
        this.viewsesForCreatedBy = viewsesForCreatedBy;
        this.userRightsesForCreatedBy = userRightsesForCreatedBy;
        this.commonParametersesForCreatedBy = commonParametersesForCreatedBy;
        this.dataTypesesForCreatedBy = dataTypesesForCreatedBy;
        this.technologyAccessesForCreatedBy = technologyAccessesForCreatedBy;
        this.parametersesForModifiedBy = parametersesForModifiedBy;
        this.parameterGroupsesForModifiedBy = parameterGroupsesForModifiedBy;
        this.technologiesesForModifiedBy = technologiesesForModifiedBy;
        this.parameterTypesesForCreatedBy = parameterTypesesForCreatedBy;
        this.vocabularyTablesesForCreatedBy = vocabularyTablesesForCreatedBy;
        this.commonParametersesForModifiedBy = commonParametersesForModifiedBy;
        this.userGroupMembershipsForTheUser = userGroupMembershipsForTheUser;
        this.technologyAccessesForModifiedBy = technologyAccessesForModifiedBy;
        this.assaysesForCreatedBy = assaysesForCreatedBy;
        this.viewsesForModifiedBy = viewsesForModifiedBy;
        this.userGroupsesForCreatedBy = userGroupsesForCreatedBy;
        this.protocolTypesesForModifiedBy = protocolTypesesForModifiedBy;
        this.userGroupsesForModifiedBy = userGroupsesForModifiedBy;
        this.assaysesForModifiedBy = assaysesForModifiedBy;
        this.viewStudyMembershipsForCreatedBy = viewStudyMembershipsForCreatedBy;
        this.parametersesForCreatedBy = parametersesForCreatedBy;
        this.userRightsesForGrantedBy = userRightsesForGrantedBy;
        this.protocolTypesesForCreatedBy = protocolTypesesForCreatedBy;
        this.studyGroupsesForCreatedBy = studyGroupsesForCreatedBy;
        this.partnersesForCreatedBy = partnersesForCreatedBy;
        this.userGroupMembershipsForCreatedBy = userGroupMembershipsForCreatedBy;
        this.technologiesesForCreatedBy = technologiesesForCreatedBy;
        this.pendingTasksesForCreatedBy = pendingTasksesForCreatedBy;
        this.studyGroupsesForOwner = studyGroupsesForOwner;
        this.viewsesForOwner = viewsesForOwner;
        this.technologyAccessesForGrantedToUser = technologyAccessesForGrantedToUser;
        this.viewStudyMembershipsForModifiedBy = viewStudyMembershipsForModifiedBy;
        this.parameterGroupsesForCreatedBy = parameterGroupsesForCreatedBy;
        this.userRightsesForGrantedTo = userRightsesForGrantedTo;
        this.userGroupRightsesForCreatedBy = userGroupRightsesForCreatedBy;
        this.pendingExportsesForModifiedBy = pendingExportsesForModifiedBy;
        this.pendingExportsesForCreatedBy = pendingExportsesForCreatedBy;
        this.pendingExportsesForExportedBy = pendingExportsesForExportedBy;
        this.partnersesForModifiedBy = partnersesForModifiedBy;
        this.vocabularyTablesesForModifiedBy = vocabularyTablesesForModifiedBy;
        this.userGroupRightsesForModifiedBy = userGroupRightsesForModifiedBy;
    }

    /**
     * Returns the primitive id, 0 if it was never set.
     */
    public long getSysid() {
        return this.sysid;
    }

    /**
     * Accepts any long value, including 0 or a negative number. Nothing checks that it is unique
     * across instances.
     */
    public void setSysid(long sysid) {
        this.sysid = sysid;
    }

    /**
     * Returns the stored group reference, null until set by a setter or the full constructor.
     */
    public UserGroups getUserGroups() {
        return this.userGroups;
    }

    /**
     * Replaces only the group reference. The membership sets are left unchanged.
     */
    public void setUserGroups(UserGroups userGroups) {
        this.userGroups = userGroups;
    }

    public String getFullname() {
        return this.fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getLogin() {
        return this.login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    /**
     * Returns the stored password string exactly as it was set, or null.
     */
    public String getPassw() {
        return this.passw;
    }

    /**
     * Stores the given string as is, with no length, null or format check.
     */
    public void setPassw(String passw) {
        this.passw = passw;
    }

    /**
     * Returns the stored Date itself, so changing the returned object, for example with setTime,
     * changes this user's creation date as well.
     */
    public Date getCreated() {
        return this.created;
    }

    /**
     * Stores the caller's Date reference. Passing null clears the value, and nothing here
     * refreshes modified when this changes.
     */
    public void setCreated(Date created) {
        this.created = created;
    }

    public Date getModified() {
        return this.modified;
    }

    /**
     * Nothing in this class sets this field automatically. It changes only when a caller calls
     * this method or the full constructor.
     */
    public void setModified(Date modified) {
        this.modified = modified;
    }

    public String getCommentary() {
        return this.commentary;
    }

    public void setCommentary(String commentary) {
        this.commentary = commentary;
    }

    public String getIdPrefix() {
        return this.idPrefix;
    }

    public void setIdPrefix(String idPrefix) {
        this.idPrefix = idPrefix;
    }

    public String getFtpDirectory() {
        return this.ftpDirectory;
    }

    public void setFtpDirectory(String ftpDirectory) {
        this.ftpDirectory = ftpDirectory;
    }

    public String getUserSettings() {
        return this.userSettings;
    }

    public void setUserSettings(String userSettings) {
        this.userSettings = userSettings;
    }

    /**
     * Returns the boxed value, which may be null. Callers that need a primitive must check for
     * null before unboxing.
     */
    public Long getFtpIsEnabled() {
        return this.ftpIsEnabled;
    }

    public void setFtpIsEnabled(Long ftpIsEnabled) {
        this.ftpIsEnabled = ftpIsEnabled;
    }

    /**
     * Same null rule as the other boxed flags: null after the two shorter constructors unless set.
     * Any Long value is accepted and returned unchanged.
     */
    public Long getAdminRights() {
        return this.adminRights;
    }

    public void setAdminRights(Long adminRights) {
        this.adminRights = adminRights;
    }

    /**
     * Returns exactly what was stored. This class does not turn null into a default, so null and
     * any number stay distinct states.
     */
    public Long getAccountIsEnabled() {
        return this.accountIsEnabled;
    }

    public void setAccountIsEnabled(Long accountIsEnabled) {
        this.accountIsEnabled = accountIsEnabled;
    }

    /**
     * Stored separately from adminRights. Setting one has no effect on the other, and no rule here
     * ties the two together.
     */
    public Long getIsRootAccount() {
        return this.isRootAccount;
    }

    /**
     * Accepts any Long, including null. No range is enforced, so values outside whatever the
     * callers expect are kept as given.
     */
    public void setIsRootAccount(Long isRootAccount) {
        this.isRootAccount = isRootAccount;
    }

    public Long getAdvancedExportRights() {
        return this.advancedExportRights;
    }

    public void setAdvancedExportRights(Long advancedExportRights) {
        this.advancedExportRights = advancedExportRights;
    }

    public Long getCanCreateTop() {
        return this.canCreateTop;
    }

    public void setCanCreateTop(Long canCreateTop) {
        this.canCreateTop = canCreateTop;
    }

    public Long getVocabularyAccess() {
        return this.vocabularyAccess;
    }

    public void setVocabularyAccess(Long vocabularyAccess) {
        this.vocabularyAccess = vocabularyAccess;
    }

    public Long getConfigurationAccess() {
        return this.configurationAccess;
    }

    public void setConfigurationAccess(Long configurationAccess) {
        this.configurationAccess = configurationAccess;
    }

    public Long getExportRightsToEga() {
        return this.exportRightsToEga;
    }

    public void setExportRightsToEga(Long exportRightsToEga) {
        this.exportRightsToEga = exportRightsToEga;
    }

    /**
     * Like the other boxed flags, this field is held as given and returned as given. It is null
     * until set.
     */
    public Long getStartWithWelcomePage() {
        return this.startWithWelcomePage;
    }

    public void setStartWithWelcomePage(Long startWithWelcomePage) {
        this.startWithWelcomePage = startWithWelcomePage;
    }

    /**
     * Returns the live set, not a copy, so adding to or removing from the result changes this
     * object's state directly. The same holds for every set getter below.
     */
    public Set<ParameterTypes> getParameterTypesesForModifiedBy() {
        return this.parameterTypesesForModifiedBy;
    }

    /**
     * Replaces the whole set reference rather than merging into the existing one. Any earlier set,
     * and any additions made through it, stop being reachable from this object.
     */
    public void setParameterTypesesForModifiedBy(Set<ParameterTypes> parameterTypesesForModifiedBy) {
        this.parameterTypesesForModifiedBy = parameterTypesesForModifiedBy;
    }

    public Set<DataTypes> getDataTypesesForModifiedBy() {
        return this.dataTypesesForModifiedBy;
    }

    public void setDataTypesesForModifiedBy(Set<DataTypes> dataTypesesForModifiedBy) {
        this.dataTypesesForModifiedBy = dataTypesesForModifiedBy;
    }

    public Set<UserRights> getUserRightsesForModifiedBy() {
        return this.userRightsesForModifiedBy;
    }

    public void setUserRightsesForModifiedBy(Set<UserRights> userRightsesForModifiedBy) {
        this.userRightsesForModifiedBy = userRightsesForModifiedBy;
    }

    public Set<PendingTasks> getPendingTasksesForModifiedBy() {
        return this.pendingTasksesForModifiedBy;
    }

    public void setPendingTasksesForModifiedBy(Set<PendingTasks> pendingTasksesForModifiedBy) {
        this.pendingTasksesForModifiedBy = pendingTasksesForModifiedBy;
    }

    public Set<StudyGroups> getStudyGroupsesForModifiedBy() {
        return this.studyGroupsesForModifiedBy;
    }

    public void setStudyGroupsesForModifiedBy(Set<StudyGroups> studyGroupsesForModifiedBy) {
        this.studyGroupsesForModifiedBy = studyGroupsesForModifiedBy;
    }

    public Set<UserGroupMembership> getUserGroupMembershipsForModifiedBy() {
        return this.userGroupMembershipsForModifiedBy;
    }

    public void setUserGroupMembershipsForModifiedBy(Set<UserGroupMembership> userGroupMembershipsForModifiedBy) {
        this.userGroupMembershipsForModifiedBy = userGroupMembershipsForModifiedBy;
    }

    public Set<Views> getViewsesForCreatedBy() {
        return this.viewsesForCreatedBy;
    }

    public void setViewsesForCreatedBy(Set<Views> viewsesForCreatedBy) {
        this.viewsesForCreatedBy = viewsesForCreatedBy;
    }

    /**
     * One of the four UserRights collections. Its result never includes entries held only in the
     * granted-by, granted-to or modified-by sets.
     */
    public Set<UserRights> getUserRightsesForCreatedBy() {
        return this.userRightsesForCreatedBy;
    }

    public void setUserRightsesForCreatedBy(Set<UserRights> userRightsesForCreatedBy) {
        this.userRightsesForCreatedBy = userRightsesForCreatedBy;
    }

    public Set<CommonParameters> getCommonParametersesForCreatedBy() {
        return this.commonParametersesForCreatedBy;
    }

    public void setCommonParametersesForCreatedBy(Set<CommonParameters> commonParametersesForCreatedBy) {
        this.commonParametersesForCreatedBy = commonParametersesForCreatedBy;
    }

    public Set<DataTypes> getDataTypesesForCreatedBy() {
        return this.dataTypesesForCreatedBy;
    }

    public void setDataTypesesForCreatedBy(Set<DataTypes> dataTypesesForCreatedBy) {
        this.dataTypesesForCreatedBy = dataTypesesForCreatedBy;
    }

    public Set<TechnologyAccess> getTechnologyAccessesForCreatedBy() {
        return this.technologyAccessesForCreatedBy;
    }

    public void setTechnologyAccessesForCreatedBy(Set<TechnologyAccess> technologyAccessesForCreatedBy) {
        this.technologyAccessesForCreatedBy = technologyAccessesForCreatedBy;
    }

    public Set<Parameters> getParametersesForModifiedBy() {
        return this.parametersesForModifiedBy;
    }

    public void setParametersesForModifiedBy(Set<Parameters> parametersesForModifiedBy) {
        this.parametersesForModifiedBy = parametersesForModifiedBy;
    }

    public Set<ParameterGroups> getParameterGroupsesForModifiedBy() {
        return this.parameterGroupsesForModifiedBy;
    }

    public void setParameterGroupsesForModifiedBy(Set<ParameterGroups> parameterGroupsesForModifiedBy) {
        this.parameterGroupsesForModifiedBy = parameterGroupsesForModifiedBy;
    }

    public Set<Technologies> getTechnologiesesForModifiedBy() {
        return this.technologiesesForModifiedBy;
    }

    public void setTechnologiesesForModifiedBy(Set<Technologies> technologiesesForModifiedBy) {
        this.technologiesesForModifiedBy = technologiesesForModifiedBy;
    }

    public Set<ParameterTypes> getParameterTypesesForCreatedBy() {
        return this.parameterTypesesForCreatedBy;
    }

    public void setParameterTypesesForCreatedBy(Set<ParameterTypes> parameterTypesesForCreatedBy) {
        this.parameterTypesesForCreatedBy = parameterTypesesForCreatedBy;
    }

    public Set<VocabularyTables> getVocabularyTablesesForCreatedBy() {
        return this.vocabularyTablesesForCreatedBy;
    }

    public void setVocabularyTablesesForCreatedBy(Set<VocabularyTables> vocabularyTablesesForCreatedBy) {
        this.vocabularyTablesesForCreatedBy = vocabularyTablesesForCreatedBy;
    }

    public Set<CommonParameters> getCommonParametersesForModifiedBy() {
        return this.commonParametersesForModifiedBy;
    }

    public void setCommonParametersesForModifiedBy(Set<CommonParameters> commonParametersesForModifiedBy) {
        this.commonParametersesForModifiedBy = commonParametersesForModifiedBy;
    }

    /**
     * Returns the live set, or the caller-supplied set or null if the full constructor or the
     * setter replaced it. Its contents come only from callers.
     */
    public Set<UserGroupMembership> getUserGroupMembershipsForTheUser() {
        return this.userGroupMembershipsForTheUser;
    }

    public void setUserGroupMembershipsForTheUser(Set<UserGroupMembership> userGroupMembershipsForTheUser) {
        this.userGroupMembershipsForTheUser = userGroupMembershipsForTheUser;
    }

    public Set<TechnologyAccess> getTechnologyAccessesForModifiedBy() {
        return this.technologyAccessesForModifiedBy;
    }

    public void setTechnologyAccessesForModifiedBy(Set<TechnologyAccess> technologyAccessesForModifiedBy) {
        this.technologyAccessesForModifiedBy = technologyAccessesForModifiedBy;
    }

    public Set<Assays> getAssaysesForCreatedBy() {
        return this.assaysesForCreatedBy;
    }

    public void setAssaysesForCreatedBy(Set<Assays> assaysesForCreatedBy) {
        this.assaysesForCreatedBy = assaysesForCreatedBy;
    }

    public Set<Views> getViewsesForModifiedBy() {
        return this.viewsesForModifiedBy;
    }

    public void setViewsesForModifiedBy(Set<Views> viewsesForModifiedBy) {
        this.viewsesForModifiedBy = viewsesForModifiedBy;
    }

    public Set<UserGroups> getUserGroupsesForCreatedBy() {
        return this.userGroupsesForCreatedBy;
    }

    public void setUserGroupsesForCreatedBy(Set<UserGroups> userGroupsesForCreatedBy) {
        this.userGroupsesForCreatedBy = userGroupsesForCreatedBy;
    }

    public Set<ProtocolTypes> getProtocolTypesesForModifiedBy() {
        return this.protocolTypesesForModifiedBy;
    }

    public void setProtocolTypesesForModifiedBy(Set<ProtocolTypes> protocolTypesesForModifiedBy) {
        this.protocolTypesesForModifiedBy = protocolTypesesForModifiedBy;
    }

    public Set<UserGroups> getUserGroupsesForModifiedBy() {
        return this.userGroupsesForModifiedBy;
    }

    public void setUserGroupsesForModifiedBy(Set<UserGroups> userGroupsesForModifiedBy) {
        this.userGroupsesForModifiedBy = userGroupsesForModifiedBy;
    }

    public Set<Assays> getAssaysesForModifiedBy() {
        return this.assaysesForModifiedBy;
    }

    public void setAssaysesForModifiedBy(Set<Assays> assaysesForModifiedBy) {
        this.assaysesForModifiedBy = assaysesForModifiedBy;
    }

    public Set<ViewStudyMembership> getViewStudyMembershipsForCreatedBy() {
        return this.viewStudyMembershipsForCreatedBy;
    }

    public void setViewStudyMembershipsForCreatedBy(Set<ViewStudyMembership> viewStudyMembershipsForCreatedBy) {
        this.viewStudyMembershipsForCreatedBy = viewStudyMembershipsForCreatedBy;
    }

    public Set<Parameters> getParametersesForCreatedBy() {
        return this.parametersesForCreatedBy;
    }

    public void setParametersesForCreatedBy(Set<Parameters> parametersesForCreatedBy) {
        this.parametersesForCreatedBy = parametersesForCreatedBy;
    }

    /**
     * Returns the granting-side UserRights collection. It is unrelated to the granted-to
     * collection returned by getUserRightsesForGrantedTo.
     */
    public Set<UserRights> getUserRightsesForGrantedBy() {
        return this.userRightsesForGrantedBy;
    }

    public void setUserRightsesForGrantedBy(Set<UserRights> userRightsesForGrantedBy) {
        this.userRightsesForGrantedBy = userRightsesForGrantedBy;
    }

    public Set<ProtocolTypes> getProtocolTypesesForCreatedBy() {
        return this.protocolTypesesForCreatedBy;
    }

    public void setProtocolTypesesForCreatedBy(Set<ProtocolTypes> protocolTypesesForCreatedBy) {
        this.protocolTypesesForCreatedBy = protocolTypesesForCreatedBy;
    }

    public Set<StudyGroups> getStudyGroupsesForCreatedBy() {
        return this.studyGroupsesForCreatedBy;
    }

    public void setStudyGroupsesForCreatedBy(Set<StudyGroups> studyGroupsesForCreatedBy) {
        this.studyGroupsesForCreatedBy = studyGroupsesForCreatedBy;
    }

    public Set<Partners> getPartnersesForCreatedBy() {
        return this.partnersesForCreatedBy;
    }

    public void setPartnersesForCreatedBy(Set<Partners> partnersesForCreatedBy) {
        this.partnersesForCreatedBy = partnersesForCreatedBy;
    }

    public Set<UserGroupMembership> getUserGroupMembershipsForCreatedBy() {
        return this.userGroupMembershipsForCreatedBy;
    }

    public void setUserGroupMembershipsForCreatedBy(Set<UserGroupMembership> userGroupMembershipsForCreatedBy) {
        this.userGroupMembershipsForCreatedBy = userGroupMembershipsForCreatedBy;
    }

    public Set<Technologies> getTechnologiesesForCreatedBy() {
        return this.technologiesesForCreatedBy;
    }

    public void setTechnologiesesForCreatedBy(Set<Technologies> technologiesesForCreatedBy) {
        this.technologiesesForCreatedBy = technologiesesForCreatedBy;
    }

    public Set<PendingTasks> getPendingTasksesForCreatedBy() {
        return this.pendingTasksesForCreatedBy;
    }

    public void setPendingTasksesForCreatedBy(Set<PendingTasks> pendingTasksesForCreatedBy) {
        this.pendingTasksesForCreatedBy = pendingTasksesForCreatedBy;
    }

    /**
     * Returns the owner-role study group set. It is separate from the created-by and modified-by
     * study group sets even when the same objects appear in several of them.
     */
    public Set<StudyGroups> getStudyGroupsesForOwner() {
        return this.studyGroupsesForOwner;
    }

    public void setStudyGroupsesForOwner(Set<StudyGroups> studyGroupsesForOwner) {
        this.studyGroupsesForOwner = studyGroupsesForOwner;
    }

    public Set<Views> getViewsesForOwner() {
        return this.viewsesForOwner;
    }

    public void setViewsesForOwner(Set<Views> viewsesForOwner) {
        this.viewsesForOwner = viewsesForOwner;
    }

    /**
     * Returns the live granted-to TechnologyAccess set. Changes to it are visible to any other
     * holder of the same reference.
     */
    public Set<TechnologyAccess> getTechnologyAccessesForGrantedToUser() {
        return this.technologyAccessesForGrantedToUser;
    }

    public void setTechnologyAccessesForGrantedToUser(Set<TechnologyAccess> technologyAccessesForGrantedToUser) {
        this.technologyAccessesForGrantedToUser = technologyAccessesForGrantedToUser;
    }

    public Set<ViewStudyMembership> getViewStudyMembershipsForModifiedBy() {
        return this.viewStudyMembershipsForModifiedBy;
    }

    public void setViewStudyMembershipsForModifiedBy(Set<ViewStudyMembership> viewStudyMembershipsForModifiedBy) {
        this.viewStudyMembershipsForModifiedBy = viewStudyMembershipsForModifiedBy;
    }

    public Set<ParameterGroups> getParameterGroupsesForCreatedBy() {
        return this.parameterGroupsesForCreatedBy;
    }

    public void setParameterGroupsesForCreatedBy(Set<ParameterGroups> parameterGroupsesForCreatedBy) {
        this.parameterGroupsesForCreatedBy = parameterGroupsesForCreatedBy;
    }

    /**
     * Returns the granted-to UserRights collection. It starts empty, as every set does, unless the
     * full constructor or setter supplied another set or null.
     */
    public Set<UserRights> getUserRightsesForGrantedTo() {
        return this.userRightsesForGrantedTo;
    }

    public void setUserRightsesForGrantedTo(Set<UserRights> userRightsesForGrantedTo) {
        this.userRightsesForGrantedTo = userRightsesForGrantedTo;
    }

    public Set<UserGroupRights> getUserGroupRightsesForCreatedBy() {
        return this.userGroupRightsesForCreatedBy;
    }

    public void setUserGroupRightsesForCreatedBy(Set<UserGroupRights> userGroupRightsesForCreatedBy) {
        this.userGroupRightsesForCreatedBy = userGroupRightsesForCreatedBy;
    }

    public Set<PendingExports> getPendingExportsesForModifiedBy() {
        return this.pendingExportsesForModifiedBy;
    }

    public void setPendingExportsesForModifiedBy(Set<PendingExports> pendingExportsesForModifiedBy) {
        this.pendingExportsesForModifiedBy = pendingExportsesForModifiedBy;
    }

    public Set<PendingExports> getPendingExportsesForCreatedBy() {
        return this.pendingExportsesForCreatedBy;
    }

    public void setPendingExportsesForCreatedBy(Set<PendingExports> pendingExportsesForCreatedBy) {
        this.pendingExportsesForCreatedBy = pendingExportsesForCreatedBy;
    }

    /**
     * Returns the "exported by" PendingExports set, the third set of that element type alongside
     * the created-by and modified-by sets.
     */
    public Set<PendingExports> getPendingExportsesForExportedBy() {
        return this.pendingExportsesForExportedBy;
    }

    public void setPendingExportsesForExportedBy(Set<PendingExports> pendingExportsesForExportedBy) {
        this.pendingExportsesForExportedBy = pendingExportsesForExportedBy;
    }

    public Set<Partners> getPartnersesForModifiedBy() {
        return this.partnersesForModifiedBy;
    }

    public void setPartnersesForModifiedBy(Set<Partners> partnersesForModifiedBy) {
        this.partnersesForModifiedBy = partnersesForModifiedBy;
    }

    public Set<VocabularyTables> getVocabularyTablesesForModifiedBy() {
        return this.vocabularyTablesesForModifiedBy;
    }

    public void setVocabularyTablesesForModifiedBy(Set<VocabularyTables> vocabularyTablesesForModifiedBy) {
        this.vocabularyTablesesForModifiedBy = vocabularyTablesesForModifiedBy;
    }

    public Set<UserGroupRights> getUserGroupRightsesForModifiedBy() {
        return this.userGroupRightsesForModifiedBy;
    }

    /**
     * The last setter follows the same pattern as the rest: the given reference, even null,
     * replaces the field, and nothing is copied or checked.
     */
    public void setUserGroupRightsesForModifiedBy(Set<UserGroupRights> userGroupRightsesForModifiedBy) {
        this.userGroupRightsesForModifiedBy = userGroupRightsesForModifiedBy;
    }

}
