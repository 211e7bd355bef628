package assays.hibernate;

/**
 * An assay; its rights are those of its study group.
 */
public final class Assay extends TechnologyData
{
    private StudyGroup studyGroup;

//-- key methods
    public Assay() {}

//-- value methods
    public StudyGroup getStudyGroup()
    {
        return studyGroup;
    }

//-- service methods
    public void setStudyGroup(StudyGroup val)
    {
        studyGroup = val;
    }
}
