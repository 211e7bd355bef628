package assays.hibernate;

import assays.com.Util;

/**
 * Unlike the sibling entities it does not extend AssayPersistent. versionNumber is a Long and
 * stays null until set, despite the documented rule that it is above 0.
 */
public class VersionNumber
{
    private Long versionNumber;
    private String comment;

//-- key methods
    /**
     * The version number is assumed to be greater than 0 (irregular behaviour
     * is otherwise guaranteed in <i>assays.cmd.ControlVersion</i>)
     */
    public VersionNumber() {}

//-- value methods
    /**
     * Get versionNumber. The number is assumed to be greater than 0 (irregular
     * behaviour is otherwise guaranteed in <i>assays.cmd.ControlVersion</i>)
     * @return versionNumber as Long.
     */
    public Long getVersionNumber()
    {
        return versionNumber;
    }

    /**
     * Get comment as String. Used internally
     * @return comment as String.
     */
    public String getComment()
    {
        return comment;
    }

    /**
     * Returns the HTML pre-formatted comment
     * @return String the HTML pre-formatted comment
     */
    public String getVisualComment()
    {
        // The HTML form comes from Util.getHTMLString; getComment keeps the raw text.
        return Util.getHTMLString(comment);
    }

//-- service methods
    /**
     * Set versionNumber. The number is assumed to be greater than 0 (irregular
     * behaviour is otherwise guaranteed in <i>assays.cmd.ControlVersion</i>)
     */
    public void setVersionNumber(Long val)
    {
        versionNumber = val;
    }


    /**
     * Set comment.
     */
    public void setComment(String val)
    {
        comment = val;
    }
}
