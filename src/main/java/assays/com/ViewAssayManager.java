package assays.com;

/**
 * The study group whose assays are listed; null lists the assays through the filter.
 */
public final class ViewAssayManager {
  private Long assayGroupId = null;

  public Long getAssayGroupId() {
    return assayGroupId;
  }

  public void setAssayGroupId(Long val) {
    assayGroupId = val;
  }
}
