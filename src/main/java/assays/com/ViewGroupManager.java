package assays.com;

/**
 * The view whose study groups are listed; null lists the groups through the filter.
 */
public final class ViewGroupManager {
  private Long groupViewId = null;

  public Long getGroupViewId() {
    return groupViewId;
  }

  public void setGroupViewId(Long val) {
    groupViewId = val;
  }
}
