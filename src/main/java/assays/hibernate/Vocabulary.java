package assays.hibernate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A vocabulary table: its items map keys (the values stored in the data) to the values shown.
 * A vocabulary with no technology is common to all technologies.
 */
public final class Vocabulary extends TechnologyPersistent
{
    private String longName;
    private Map items = new LinkedHashMap();

//-- key methods
    public Vocabulary() {}

//-- value methods
    public String getLongName()
    {
        return longName;
    }

    public Map getItems()
    {
        return items;
    }

    /**
     * @return List the item keys, in key order
     */
    public List getKeyList()
    {
        return new ArrayList(items.keySet());
    }

    /**
     * @return List the item values, in the order of getKeyList
     */
    public List getValueList()
    {
        return new ArrayList(items.values());
    }

    /**
     * @return String the value of the item with this key, or null if there is none
     */
    public String getValueById(String key)
    {
        return (String)items.get(key);
    }

//-- service methods
    public void setLongName(String val)
    {
        longName = val;
    }

    public void setItems(Map val)
    {
        items = val;
    }
}
