package assays.com;

import java.util.HashSet;
import java.util.Set;

/**
 * The objects selected on a list page, by id.
 */
public final class ViewBatchManager {
  private Set selected = new HashSet();

  public boolean isSelected(Long id) {
    return selected.contains(id);
  }

  /**
   * Replaces the selection.
   * @param ids the ids of the selected objects, or null for none
   */
  public void setSelected(String[] ids) {
    selected.clear();
    for (int i = 0; ids != null && i < ids.length; i++)
      selected.add(Long.valueOf(ids[i]));
  }
}
