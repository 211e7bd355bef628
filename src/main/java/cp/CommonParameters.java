/*
 * Holds one parameter definition as a serializable bean. It carries short and long names, and for
 * each of the assay, sg and v1 views a column name, view position and sortable flag. It also keeps
 * a report flag, an upload name, a commentary, the linked Technologies, and the creating and
 * modifying Users with their dates. Objects are filled by one of the constructors or field by
 * field through the setters and read back through the getters; no method checks or converts a
 * value.
 */
package cp;

import java.io.Serializable;
import java.util.Date;

/** 
 * CommonParameters POJO
 */
public class CommonParameters implements Serializable {

    // Fields

     private long sysid;
     /**
      * Related objects are held exactly as given. equals and hashCode are not overridden, so two
      * instances with the same sysid still compare by identity.
      */
     private Users usersByModifiedBy;
     private Technologies technologies;
     private Users usersByCreatedBy;
     private String parameterName;
     private String parameterLongname;
     private String assayColumnName;
     private String sgColumnName;
     /**
      * Position and flag fields use boxed Long so each can be null when unset, unlike sysid, which
      * defaults to 0.
      */
     private Long assayViewColumnNumber;
     private Long sgViewColumnNumber;
     private Long assayIsSortable;
     private Long sgIsSortable;
     /**
      * showInReports is a Long like the sortable flags; nothing here limits its range.
      */
     private Long showInReports;
     /**
      * created and modified are mutable Date objects stored and returned by reference, so a caller
      * that changes a returned Date changes this object's value.
      */
     private Date created;
     private Date modified;
     private String commentary;
     private String uploadName;
     /**
      * The v1 fields repeat the assay and sg pattern for a third view: a column name, a view
      * column number and a sortable flag.
      */
     private String v1ColumnName;
     private Long v1ViewColumnNumber;
     private Long v1IsSortable;

    // Constructors

    /** default constructor */
    public CommonParameters() {
    }

	/** minimal constructor */
    public CommonParameters(long sysid,  Users usersByModifiedBy,  Users usersByCreatedBy, Date created) {
     // Sets only the id, both audit users and the creation date; every other field stays null
     // until a setter is called.
     this.sysid = sysid;
     this.usersByModifiedBy = usersByModifiedBy;
     this.usersByCreatedBy = usersByCreatedBy;
     this.created = created;
    }
    
    /** full constructor */
    public CommonParameters(long sysid,  Users usersByModifiedBy,  Technologies technologies,  Users usersByCreatedBy, String parameterName, String parameterLongname, String assayColumnName, String sgColumnName, Long assayViewColumnNumber, Long sgViewColumnNumber, Long assayIsSortable, Long sgIsSortable, Long showInReports, Date created, Date modified, String commentary, String uploadName, String v1ColumnName, Long v1ViewColumnNumber, Long v1IsSortable) {
        // Copies each argument straight into its field. Many neighbouring parameters share the
        // type Long or String, so a swapped argument still compiles; callers must follow the
        // parameter order exactly.
        this.sysid = sysid;
        this.usersByModifiedBy = usersByModifiedBy;
        this.technologies = technologies;
        this.usersByCreatedBy = usersByCreatedBy;
        this.parameterName = parameterName;
        this.parameterLongname = parameterLongname;
        this.assayColumnName = assayColumnName;
        this.sgColumnName = sgColumnName;
        this.assayViewColumnNumber = assayViewColumnNumber;
        this.sgViewColumnNumber = sgViewColumnNumber;
        this.assayIsSortable = assayIsSortable;
        this.sgIsSortable = sgIsSortable;
        this.showInReports = showInReports;
        this.created = created;
        this.modified = modified;
        this.commentary = commentary;
        this.uploadName = uploadName;
        this.v1ColumnName = v1ColumnName;
        this.v1ViewColumnNumber = v1ViewColumnNumber;
        this.v1IsSortable = v1IsSortable;
    }

   
    // Property accessors
    public long getSysid() {
        // sysid is a primitive, so it reads 0 on an object made by the default constructor until
        // setSysid is called.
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

    public Technologies getTechnologies() {
        return this.technologies;
    }
    
    public void setTechnologies(Technologies technologies) {
        this.technologies = technologies;
    }

    public Users getUsersByCreatedBy() {
        return this.usersByCreatedBy;
    }
    
    public void setUsersByCreatedBy(Users usersByCreatedBy) {
        this.usersByCreatedBy = usersByCreatedBy;
    }

    

   
    public String getParameterName() {
        return this.parameterName;
    }
    
    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

   
    public String getParameterLongname() {
        return this.parameterLongname;
    }
    
    public void setParameterLongname(String parameterLongname) {
        this.parameterLongname = parameterLongname;
    }

   
    public String getAssayColumnName() {
        return this.assayColumnName;
    }
    
    public void setAssayColumnName(String assayColumnName) {
        this.assayColumnName = assayColumnName;
    }

   
    public String getSgColumnName() {
        return this.sgColumnName;
    }
    
    public void setSgColumnName(String sgColumnName) {
        this.sgColumnName = sgColumnName;
    }

   
    public Long getAssayViewColumnNumber() {
        return this.assayViewColumnNumber;
    }
    
    public void setAssayViewColumnNumber(Long assayViewColumnNumber) {
        this.assayViewColumnNumber = assayViewColumnNumber;
    }

   
    public Long getSgViewColumnNumber() {
        return this.sgViewColumnNumber;
    }
    
    public void setSgViewColumnNumber(Long sgViewColumnNumber) {
        this.sgViewColumnNumber = sgViewColumnNumber;
    }

   
    public Long getAssayIsSortable() {
        return this.assayIsSortable;
    }
    
    public void setAssayIsSortable(Long assayIsSortable) {
        this.assayIsSortable = assayIsSortable;
    }

   
    
   
    public Long getSgIsSortable() {
        return this.sgIsSortable;
    }
    
    public void setSgIsSortable(Long sgIsSortable) {
        this.sgIsSortable = sgIsSortable;
    }

   
    public Long getShowInReports() {
        return this.showInReports;
    }
    
    public void setShowInReports(Long showInReports) {
        this.showInReports = showInReports;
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

   
    public String getUploadName() {
        return this.uploadName;
    }
    
    public void setUploadName(String uploadName) {
        this.uploadName = uploadName;
    }

   
    public String getV1ColumnName() {
        return this.v1ColumnName;
    }
    
    public void setV1ColumnName(String v1ColumnName) {
        this.v1ColumnName = v1ColumnName;
    }

   
    public Long getV1ViewColumnNumber() {
        return this.v1ViewColumnNumber;
    }
    
    public void setV1ViewColumnNumber(Long v1ViewColumnNumber) {
        this.v1ViewColumnNumber = v1ViewColumnNumber;
    }

   
    public Long getV1IsSortable() {
        return this.v1IsSortable;
    }
    
    public void setV1IsSortable(Long v1IsSortable) {
        this.v1IsSortable = v1IsSortable;
    }
}
