/*
 * Describes one technology as a serializable bean. It holds a primitive id, name, id prefix,
 * directory and commentary strings, three boxed numeric settings, creation and modification audit
 * fields, and ten sets of dependent objects such as access grants, protocol types, views, study
 * groups and assays. Each set starts empty and is replaced wholesale by the full constructor or
 * its setter. Getters hand out the live set, so adding or removing through them changes this
 * object. Links back from the members are separate fields on those classes and are not set here.
 */
package cp;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; serializing
 * also writes every referenced object and set member, each of which must itself be serializable or
 * the write fails.
 */
@SuppressWarnings("serial")
public class Technologies implements Serializable {

    private long sysid;
    private Users usersByModifiedBy;
    private Users usersByCreatedBy;
    private String technologyName;
    private Date created;
    private Date modified;
    private String commentary;
    private String idPrefix;
    private String ftpDirectory;
    /**
     * The three settings are boxed Longs, so they are null until set; code unboxing them must
     * check for null first.
     */
    private Long isPublic;
    private Long showViewLevels;
    private Long exportToEga;
    /**
     * Starts as an empty HashSet with initial capacity 0, so an object from the no-argument or
     * short constructor returns an empty set rather than null; capacity grows on the first add.
     */
    private Set<TechnologyAccess> technologyAccesses = new HashSet<TechnologyAccess>(
            0);
    private Set<VocabularyTables> vocabularyTableses = new HashSet<VocabularyTables>(
            0);
    /**
     * ProtocolTypes and TechnologyAccess do not override equals or hashCode, so these sets hold
     * them by identity: two instances with the same sysid both stay in the set.
     */
    private Set<ProtocolTypes> protocolTypeses = new HashSet<ProtocolTypes>(0);
    private Set<CommonParameters> commonParameterses = new HashSet<CommonParameters>(
            0);
    private Set<Views> viewses = new HashSet<Views>(0);
    private Set<StudyGroups> studyGroupses = new HashSet<StudyGroups>(0);
    private Set<Parameters> parameterses = new HashSet<Parameters>(0);
    private Set<ParameterTypes> parameterTypeses = new HashSet<ParameterTypes>(
            0);
    private Set<DataTypes> dataTypeses = new HashSet<DataTypes>(0);
    private Set<Assays> assayses = new HashSet<Assays>(0);

    public Technologies() {
    }

    /**
     * Sets only sysid, users and created; the string and Long fields stay null and all ten sets
     * keep their empty defaults.
     */
    public Technologies(long sysid, Users usersByModifiedBy,
            Users usersByCreatedBy, Date created) {
        this.sysid = sysid;
        this.usersByModifiedBy = usersByModifiedBy;
        this.usersByCreatedBy = usersByCreatedBy;
        this.created = created;
    }

    /**
     * Stores each passed set as is instead of the empty default, so a null argument leaves that
     * field null and its getter returns null. The caller's set is shared, not copied, so changes
     * through either reference are seen by both.
     */
    public Technologies(long sysid, Users usersByModifiedBy,
            Users usersByCreatedBy, String technologyName, Date created,
            Date modified, String commentary, String idPrefix,
            String ftpDirectory, Long isPublic, Long showViewLevels,
            Long exportToEga,
            Set<TechnologyAccess> technologyAccesses,
            Set<VocabularyTables> vocabularyTableses,
            Set<ProtocolTypes> protocolTypeses,
            Set<CommonParameters> commonParameterses, Set<Views> viewses,
            Set<StudyGroups> studyGroupses, Set<Parameters> parameterses,
            Set<ParameterTypes> parameterTypeses, Set<DataTypes> dataTypeses,
            Set<Assays> assayses) {
        this.sysid = sysid;
        this.usersByModifiedBy = usersByModifiedBy;
        this.usersByCreatedBy = usersByCreatedBy;
        this.technologyName = technologyName;
        this.created = created;
        this.modified = modified;
        this.commentary = commentary;
        this.idPrefix = idPrefix;
        this.ftpDirectory = ftpDirectory;
        this.isPublic = isPublic;
        this.showViewLevels = showViewLevels;
        this.exportToEga = exportToEga;
        this.technologyAccesses = technologyAccesses;
        this.vocabularyTableses = vocabularyTableses;
        this.protocolTypeses = protocolTypeses;
        this.commonParameterses = commonParameterses;
        this.viewses = viewses;
        this.studyGroupses = studyGroupses;
        this.parameterses = parameterses;
        this.parameterTypeses = parameterTypeses;
        this.dataTypeses = dataTypeses;
        this.assayses = assayses;
    }

    public long getSysid() {
        return this.sysid;
    }

    public void setSysid(long sysid) {
        this.sysid = sysid;
    }

    public Users getUsersByModifiedBy() {
        return this.usersByModifiedBy;
    }

    public void setUsersByModifiedBy(Users usersByModifiedBy) {
        this.usersByModifiedBy = usersByModifiedBy;
    }

    public Users getUsersByCreatedBy() {
        return this.usersByCreatedBy;
    }

    public void setUsersByCreatedBy(Users usersByCreatedBy) {
        this.usersByCreatedBy = usersByCreatedBy;
    }

    public String getTechnologyName() {
        return this.technologyName;
    }

    public void setTechnologyName(String technologyName) {
        this.technologyName = technologyName;
    }

    public Date getCreated() {
        return this.created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public Date getModified() {
        return this.modified;
    }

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

    public Long getIsPublic() {
        return this.isPublic;
    }

    public void setIsPublic(Long isPublic) {
        this.isPublic = isPublic;
    }

    public Long getShowViewLevels() {
        return this.showViewLevels;
    }

    public void setShowViewLevels(Long showViewLevels) {
        this.showViewLevels = showViewLevels;
    }

    public Long getExportToEga() {
        return this.exportToEga;
    }

    public void setExportToEga(Long exportToEga) {
        this.exportToEga = exportToEga;
    }

    /**
     * Returns the stored set itself; a caller adding a TechnologyAccess here must also call its
     * setTechnologies for the back link, since nothing here does.
     */
    public Set<TechnologyAccess> getTechnologyAccesses() {
        return this.technologyAccesses;
    }

    /**
     * Replaces the whole set reference; the previous set and its members are left untouched, and
     * the new set is shared with the caller.
     */
    public void setTechnologyAccesses(
            Set<TechnologyAccess> technologyAccesses) {
        this.technologyAccesses = technologyAccesses;
    }

    public Set<VocabularyTables> getVocabularyTableses() {
        return this.vocabularyTableses;
    }

    public void setVocabularyTableses(Set<VocabularyTables> vocabularyTableses) {
        this.vocabularyTableses = vocabularyTableses;
    }

    public Set<ProtocolTypes> getProtocolTypeses() {
        return this.protocolTypeses;
    }

    public void setProtocolTypeses(Set<ProtocolTypes> protocolTypeses) {
        this.protocolTypeses = protocolTypeses;
    }

    public Set<CommonParameters> getCommonParameterses() {
        return this.commonParameterses;
    }

    public void setCommonParameterses(Set<CommonParameters> commonParameterses) {
        this.commonParameterses = commonParameterses;
    }

    public Set<Views> getViewses() {
        return this.viewses;
    }

    public void setViewses(Set<Views> viewses) {
        this.viewses = viewses;
    }

    public Set<StudyGroups> getStudyGroupses() {
        return this.studyGroupses;
    }

    public void setStudyGroupses(Set<StudyGroups> studyGroupses) {
        this.studyGroupses = studyGroupses;
    }

    public Set<Parameters> getParameterses() {
        return this.parameterses;
    }

    public void setParameterses(Set<Parameters> parameterses) {
        this.parameterses = parameterses;
    }

    public Set<ParameterTypes> getParameterTypeses() {
        return this.parameterTypeses;
    }

    public void setParameterTypeses(Set<ParameterTypes> parameterTypeses) {
        this.parameterTypeses = parameterTypeses;
    }

    public Set<DataTypes> getDataTypeses() {
        return this.dataTypeses;
    }

    public void setDataTypeses(Set<DataTypes> dataTypeses) {
        this.dataTypeses = dataTypeses;
    }

    public Set<Assays> getAssayses() {
        return this.assayses;
    }

    /**
     * Like the other set setters, accepts null, after which getAssayses returns null instead of an
     * empty set.
     */
    public void setAssayses(Set<Assays> assayses) {
        this.assayses = assayses;
    }

}
