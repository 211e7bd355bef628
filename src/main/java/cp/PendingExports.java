/*
 * Carries one queued export as a serializable bean. It holds a primitive row id and export id,
 * links to the view, study group and assay being exported, and the exporting, creating and
 * modifying users. It also holds status, type, directory, file-list and feedback fields. All state
 * lives in the fields: every getter returns the stored value and every setter overwrites it with
 * no checks, so any ordering or validation belongs to callers. Objects come from the no-argument
 * constructor followed by setters, from the short constructor for the required values, or from the
 * full constructor that fills every field.
 */
package cp;

import java.io.Serializable;
import java.util.Date;

/**
 * With no serialVersionUID declared, the runtime computes one from the fields and methods, so any
 * change to them breaks reading instances serialized before the change.
 */
@SuppressWarnings("serial")
public class PendingExports implements Serializable {

    /**
     * Primitive, so an unset instance reports 0 rather than null, and an unassigned id cannot be
     * told apart from a real zero.
     */
    private long sysid;
    private Views views;
    private StudyGroups studyGroups;
    private Users usersByExportedBy;
    private Users usersByModifiedBy;
    private Users usersByCreatedBy;
    private Assays assays;
    /**
     * Primitive like sysid and required by the short constructor, unlike the boxed Long fields
     * below, which may be null to mean no value.
     */
    private long exportId;
    private Long exportType;
    /**
     * Boxed, so after the short constructor it is null rather than 0; unboxing it without a null
     * check throws NullPointerException.
     */
    private Long processingStatus;
    /**
     * Dates are stored by reference; mutating a Date passed in or returned by a getter also
     * changes this object's state.
     */
    private Date created;
    private Date modified;
    /**
     * These four names are stored independently of the views, studyGroups and assays references;
     * nothing here keeps them in step, so replacing a reference leaves the matching name unchanged
     * and vice versa.
     */
    private String technologyName;
    private String studyGroupName;
    private String assayName;
    private String viewName;
    private String dataFileDirectory;
    private String exportMetadataDirectory;
    /**
     * Held as a single String; no parsing or splitting of it happens in this class.
     */
    private String exportMetadataFiles;
    /**
     * A boxed Long rather than a boolean, so it has three observable states: null, zero and any
     * other value; this class attaches no meaning to them.
     */
    private Long isTopLevel;
    private Long previousProcessingStatus;
    private String emailForFeedback;
    private String processingStage;

    public PendingExports() {
    }

    /**
     * Fills only the two ids, the three user references and created; views, studyGroups, assays
     * and every boxed numeric and text field stay null.
     */
    public PendingExports(long sysid, Users usersByExportedBy,
            Users usersByModifiedBy, Users usersByCreatedBy, long exportId,
            Date created) {
        this.sysid = sysid;
        this.usersByExportedBy = usersByExportedBy;
        this.usersByModifiedBy = usersByModifiedBy;
        this.usersByCreatedBy = usersByCreatedBy;
        this.exportId = exportId;
        this.created = created;
    }

    /**
     * Assigns every field straight from its argument with no null checks, so passing null for any
     * object argument yields a null field.
     */
    public PendingExports(long sysid, Views views, StudyGroups studyGroups,
            Users usersByExportedBy, Users usersByModifiedBy,
            Users usersByCreatedBy, Assays assays, long exportId,
            Long exportType, Long processingStatus, Date created, Date modified,
            String technologyName, String studyGroupName, String assayName,
            String viewName, String dataFileDirectory,
            String exportMetadataDirectory, String exportMetadataFiles,
            Long isTopLevel, Long previousProcessingStatus,
            String emailForFeedback, String processingStage) {
        this.sysid = sysid;
        this.views = views;
        this.studyGroups = studyGroups;
        this.usersByExportedBy = usersByExportedBy;
        this.usersByModifiedBy = usersByModifiedBy;
        this.usersByCreatedBy = usersByCreatedBy;
        this.assays = assays;
        this.exportId = exportId;
        this.exportType = exportType;
        this.processingStatus = processingStatus;
        this.created = created;
        this.modified = modified;
        this.technologyName = technologyName;
        this.studyGroupName = studyGroupName;
        this.assayName = assayName;
        this.viewName = viewName;
        this.dataFileDirectory = dataFileDirectory;
        this.exportMetadataDirectory = exportMetadataDirectory;
        this.exportMetadataFiles = exportMetadataFiles;
        this.isTopLevel = isTopLevel;
        this.previousProcessingStatus = previousProcessingStatus;
        this.emailForFeedback = emailForFeedback;
        this.processingStage = processingStage;
    }

    public long getSysid() {
        return this.sysid;
    }

    public void setSysid(long sysid) {
        this.sysid = sysid;
    }

    public Views getViews() {
        return this.views;
    }

    public void setViews(Views views) {
        this.views = views;
    }

    public StudyGroups getStudyGroups() {
        return this.studyGroups;
    }

    public void setStudyGroups(StudyGroups studyGroups) {
        this.studyGroups = studyGroups;
    }

    public Users getUsersByExportedBy() {
        return this.usersByExportedBy;
    }

    public void setUsersByExportedBy(Users usersByExportedBy) {
        this.usersByExportedBy = usersByExportedBy;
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

    public Assays getAssays() {
        return this.assays;
    }

    public void setAssays(Assays assays) {
        this.assays = assays;
    }

    public long getExportId() {
        return this.exportId;
    }

    public void setExportId(long exportId) {
        this.exportId = exportId;
    }

    public Long getExportType() {
        return this.exportType;
    }

    public void setExportType(Long exportType) {
        this.exportType = exportType;
    }

    public Long getProcessingStatus() {
        return this.processingStatus;
    }

    /**
     * Replaces only this field; previousProcessingStatus and processingStage keep whatever values
     * they had, so callers tracking the prior status must set it themselves.
     */
    public void setProcessingStatus(Long processingStatus) {
        this.processingStatus = processingStatus;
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

    public String getTechnologyName() {
        return this.technologyName;
    }

    public void setTechnologyName(String technologyName) {
        this.technologyName = technologyName;
    }

    public String getStudyGroupName() {
        return this.studyGroupName;
    }

    public void setStudyGroupName(String studyGroupName) {
        this.studyGroupName = studyGroupName;
    }

    public String getAssayName() {
        return this.assayName;
    }

    public void setAssayName(String assayName) {
        this.assayName = assayName;
    }

    public String getViewName() {
        return this.viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public String getDataFileDirectory() {
        return this.dataFileDirectory;
    }

    public void setDataFileDirectory(String dataFileDirectory) {
        this.dataFileDirectory = dataFileDirectory;
    }

    public String getExportMetadataDirectory() {
        return this.exportMetadataDirectory;
    }

    public void setExportMetadataDirectory(String exportMetadataDirectory) {
        this.exportMetadataDirectory = exportMetadataDirectory;
    }

    public String getExportMetadataFiles() {
        return this.exportMetadataFiles;
    }

    public void setExportMetadataFiles(String exportMetadataFiles) {
        this.exportMetadataFiles = exportMetadataFiles;
    }

    public Long getIsTopLevel() {
        return this.isTopLevel;
    }

    public void setIsTopLevel(Long isTopLevel) {
        this.isTopLevel = isTopLevel;
    }

    public Long getPreviousProcessingStatus() {
        return this.previousProcessingStatus;
    }

    public void setPreviousProcessingStatus(Long previousProcessingStatus) {
        this.previousProcessingStatus = previousProcessingStatus;
    }

    public String getEmailForFeedback() {
        return this.emailForFeedback;
    }

    public void setEmailForFeedback(String emailForFeedback) {
        this.emailForFeedback = emailForFeedback;
    }

    public String getProcessingStage() {
        return this.processingStage;
    }

    public void setProcessingStage(String processingStage) {
        this.processingStage = processingStage;
    }

}
