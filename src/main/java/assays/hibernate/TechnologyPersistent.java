/*
 * Gives each subclass one Technology reference, stored and returned as is, on top of
 * AssayPersistent.
 */
package assays.hibernate;

public abstract class TechnologyPersistent extends AssayPersistent
{
    private Technology technology;
//-- key methods
    public TechnologyPersistent() {}

//-- value methods
    public Technology getTechnology()
    {
        return technology;
    }

    public void setTechnology(Technology tech)
    {
        technology = tech;
    }
}
