package assays.hibernate;

/**
 * A record of the transfer export queue: one per exported view, group or assay, linked to the
 * top-level record of its export by exportId. It is written here and read by the transfer
 * program, so it has no getters; the mapping reads its fields.
 */
public final class PendingExport extends AssayPersistent
{
    private String metadataDirectory;
    private String dataFileDirectory;
    private AssayUser exportedBy;
    private Long exportType;
    private Long processingStatus;
    private String technologyName;
    private StudyView studyView;
    private String viewName;
    private StudyGroup studyGroup;
    private String groupName;
    private Assay assay;
    private String assayName;
    private Long exportId;
    private Long isTopLevel;
    private String metadataFiles;
    private String mailForFeedback;
    private String transferName;

//-- key methods
    public PendingExport() {}

//-- service methods
    public void setMetadataDirectory(String val)
    {
        metadataDirectory = val;
    }

    public void setDataFileDirectory(String val)
    {
        dataFileDirectory = val;
    }

    public void setExportedBy(AssayUser val)
    {
        exportedBy = val;
    }

    public void setExportType(Long val)
    {
        exportType = val;
    }

    public void setProcessingStatus(Long val)
    {
        processingStatus = val;
    }

    public void setTechnologyName(String val)
    {
        technologyName = val;
    }

    public void setStudyView(StudyView val)
    {
        studyView = val;
    }

    public void setViewName(String val)
    {
        viewName = val;
    }

    public void setStudyGroup(StudyGroup val)
    {
        studyGroup = val;
    }

    public void setGroupName(String val)
    {
        groupName = val;
    }

    public void setAssay(Assay val)
    {
        assay = val;
    }

    public void setAssayName(String val)
    {
        assayName = val;
    }

    public void setExportId(Long val)
    {
        exportId = val;
    }

    public void setIsTopLevel(Long val)
    {
        isTopLevel = val;
    }

    public void setMetadataFiles(String val)
    {
        metadataFiles = val;
    }

    public void setMailForFeedback(String val)
    {
        mailForFeedback = val;
    }

    public void setTransferName(String val)
    {
        transferName = val;
    }
}
