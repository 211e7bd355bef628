package assays.hibernate;

/**
 * A file task queued for cp.DBProcessing: move fromFile to toFile, or, for a taskType above 0,
 * extract the taskType-th entry of the archive fromFile, named attribute1, to toFile. The task
 * belongs to one of studyView, studyGroup and assay. Rows are written by the upload side, so it
 * has no setters; the mapping writes its fields.
 */
public final class PendingTask extends AssayPersistent
{
    private String batchId;
    private String fromFile;
    private String toFile;
    private Long taskType;
    private String attribute1;
    private StudyView studyView;
    private StudyGroup studyGroup;
    private Assay assay;

//-- key methods
    public PendingTask() {}

//-- value methods
    public String getBatchId()
    {
        return batchId;
    }

    public String getFromFile()
    {
        return fromFile;
    }

    public String getToFile()
    {
        return toFile;
    }

    public Long getTaskType()
    {
        return taskType;
    }

    public String getAttribute1()
    {
        return attribute1;
    }

    public StudyView getStudyView()
    {
        return studyView;
    }

    public StudyGroup getStudyGroup()
    {
        return studyGroup;
    }

    public Assay getAssay()
    {
        return assay;
    }
}
