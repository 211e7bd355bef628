/*
 * Represents one queued task as a serializable bean. It holds a primitive id, optional links to a
 * study group and an assay, source and target file names, a numeric task type, a free-form
 * attribute1 string and a batch id. Creation and modification audit fields complete the record.
 * The class only stores values: getters return them and setters overwrite them without checks, so
 * callers decide what a task type means and in what order fields are filled.
 */
package cp;

import java.io.Serializable;
import java.util.Date;

/**
 * Because no serialVersionUID is declared, the runtime derives one from the class shape; changing
 * any field changes it and breaks deserializing older instances.
 */
@SuppressWarnings("serial")
public class PendingTasks implements Serializable {

    private long sysid;
    private StudyGroups studyGroups;
    private Users usersByModifiedBy;
    private Users usersByCreatedBy;
    private Assays assays;
    private String fromFile;
    private String toFile;
    private Date created;
    private Date modified;
    /**
     * Boxed Long, so a task built with the short constructor has a null type instead of 0; callers
     * must handle null before unboxing or get a NullPointerException.
     */
    private Long taskType;
    private String attribute1;
    /**
     * Stored as a String, so batch ids compare by text; for example "10" sorts before "9".
     */
    private String batchId;

    public PendingTasks() {
    }

    /**
     * Sets only sysid, both users and created, leaving study group, assay, both file names, type,
     * attribute1 and batch id null.
     */
    public PendingTasks(long sysid, Users usersByModifiedBy,
            Users usersByCreatedBy, Date created) {
        this.sysid = sysid;
        this.usersByModifiedBy = usersByModifiedBy;
        this.usersByCreatedBy = usersByCreatedBy;
        this.created = created;
    }

    public PendingTasks(long sysid, StudyGroups studyGroups,
            Users usersByModifiedBy, Users usersByCreatedBy, Assays assays,
            String fromFile, String toFile, Date created, Date modified,
            Long taskType, String attribute1, String batchId) {
        this.sysid = sysid;
        this.studyGroups = studyGroups;
        this.usersByModifiedBy = usersByModifiedBy;
        this.usersByCreatedBy = usersByCreatedBy;
        this.assays = assays;
        this.fromFile = fromFile;
        this.toFile = toFile;
        this.created = created;
        this.modified = modified;
        this.taskType = taskType;
        this.attribute1 = attribute1;
        this.batchId = batchId;
    }

    public long getSysid() {
        return this.sysid;
    }

    public void setSysid(long sysid) {
        this.sysid = sysid;
    }

    public StudyGroups getStudyGroups() {
        return this.studyGroups;
    }

    public void setStudyGroups(StudyGroups studyGroups) {
        this.studyGroups = studyGroups;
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

    public String getFromFile() {
        return this.fromFile;
    }

    public void setFromFile(String fromFile) {
        this.fromFile = fromFile;
    }

    public String getToFile() {
        return this.toFile;
    }

    public void setToFile(String toFile) {
        this.toFile = toFile;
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

    public Long getTaskType() {
        return this.taskType;
    }

    public void setTaskType(Long taskType) {
        this.taskType = taskType;
    }

    public String getAttribute1() {
        return this.attribute1;
    }

    public void setAttribute1(String attribute1) {
        this.attribute1 = attribute1;
    }

    public String getBatchId() {
        return this.batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

}
