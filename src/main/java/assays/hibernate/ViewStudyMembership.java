/*
 * Links one StudyView to one StudyGroup as an AssayPersistent association record, with plain
 * getters and setters for both ends and no checks.
 */
package assays.hibernate;

public final class ViewStudyMembership extends AssayPersistent
{
    private StudyView theView;
    private StudyGroup theGroup;

//-- key methods
    public ViewStudyMembership() {}

//-- value methods
    public StudyView getTheView()
    {
        return theView;
    }

    public StudyGroup getTheGroup()
    {
        return theGroup;
    }

//-- service methods
    public void setTheView(StudyView val)
    {
        theView = val;
    }

    public void setTheGroup(StudyGroup val)
    {
        theGroup = val;
    }
}
