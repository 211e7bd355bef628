/*
 * Builds HQL fragments from request parameters for three levels (view, group, assay) plus owner
 * conditions, and returns a map of the values it accepted. setFilter must run first, because it
 * sets the five strings that the other methods read. getViewString, getGroupString and
 * getAssayString then add a technology condition to those strings. When a view filter exists, the
 * group and assay strings also join the membership table. Values are written into the query text
 * as single-quoted literals, not bound.
 */
package assays.com;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

public final class FilterObject {

    public FilterObject() {
    	try {
    		jbInit();
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    private String viewString = null;
    private String groupString = null;
    private String assayString = null;
    private String ownerStringForView = null;
    private String ownerStringForGroup = null;
    public static final int LIKE = 1;
    public static final int EQUAL = 2;
    public static final int LESS_THAN = 3;
    public static final int GREATER_THAN = 4;
    /**
     * Index i holds the label for the constant whose value is i, so LIKE (1) maps to "like"; slot
     * 0 stays empty and is never output.
     */
    private static final String[] myConstr = { "", "like", "equal","less than","greater than" };  //need to be in an index order

    /**
     * Emits one option for each index from 1 to 4 and marks the one equal to constrId as selected.
     * A null constrId gives 0, which matches no index, so nothing is selected.
     */
    public static String getConstrPrompter(Integer constrId) {
        StringBuffer sb = new StringBuffer();
        int selected = (constrId==null) ? 0 : constrId.intValue();
        for (int i=1;i<myConstr.length;i++) {
                    sb.append ("<option ");
                    if(i==selected )	sb.append( "selected ");
                    sb.append("value=\"").append(i).append("\">").append(myConstr[i]);

        }
        return sb.toString();

    }

    /**
     * Doubles each apostrophe so the value stays inside a single-quoted literal, e.g. "O'Neil"
     * becomes "O''Neil".
     */
    private static String processApostrophes(String input) {
        StringBuffer sb = new StringBuffer();
        for (int i=0;i<input.length() ;i++ ) {
            char ch = input.charAt(i);
            sb.append (ch);
            if (ch=='\'') sb.append (ch);

        }
        return sb.toString();
    }

    /**
     * Accepts dotted identifier paths such as "a.b1". Each segment must start with an
     * identifier-start character, so "a..b" and ".a" are rejected. A trailing dot leaves start
     * true, so "a." is rejected too, as is any ignorable character.
     */
    private static boolean isPropertyName(String key) {
        if (key == null || key.length() == 0) return false;
        boolean start = true;
        for (int i = 0; i < key.length(); i++) {
            char ch = key.charAt(i);
            if (Character.isIdentifierIgnorable(ch)) return false;
            if (start) {
                if (!Character.isJavaIdentifierStart(ch)) return false;
                start = false;
            } else if (ch == '.') {
                start = true;
            } else if (!Character.isJavaIdentifierPart(ch)) {
                return false;
            }
        }
        return !start;
    }

    /**
     * Keys and values are paired by index, and a pair is used only when its value is non-empty and
     * its key is a property name. The raw value goes into the map and the escaped value into a
     * "like" condition. The owner parameters are read twice, once for the group fragment and once
     * for the view fragment, and both write the same map keys.
     */
    public HashMap setFilter(HttpServletRequest request) {
        HashMap resultMap = new HashMap ();

        //filter by view table;
        StringBuffer sb = new StringBuffer();
        // View keys are stored in the map with an "sw_" prefix, group keys with "sg_", and assay
        // keys with no prefix.
        String[] keyArray = request.getParameterValues("sw_key");
        if (keyArray != null && keyArray.length > 1) {
            String[] valueArray = request.getParameterValues("sw_value");
            for (int i = 0; i < keyArray.length; i++) {
                String value = valueArray[i];
                if (value != null && !value.equals("") && isPropertyName(keyArray[i])) {
                    resultMap.put("sw_"+keyArray[i],value );
                    if (value.indexOf ('\'')>=0)
                    value = processApostrophes (value);
                    sb.append(" (myView.").append(keyArray[i]).append(
                        " like '").append(value).append("') and ");
                }
            }
        }

        // Every condition ends with " and " (5 chars). A length above 5 means at least one
        // condition was added, and the delete cuts the last " and ", e.g. " (myView.x like 'a')
        // and " becomes " (myView.x like 'a')".
        int length = sb.length();
        if (length > 5) {
            sb.delete(length-5,length);
            viewString = sb.toString();
        } else {
            viewString = null;
        }
        // Clearing the buffer lets the next level reuse it without carrying over this level's
        // text.
        sb.setLength(0);

        //filter by group table
        keyArray = request.getParameterValues("sg_key");
        if (keyArray != null && keyArray.length > 1) {
            String[] valueArray = request.getParameterValues("sg_value");
            for (int i = 0; i < keyArray.length; i++) {
                String value = valueArray[i];
                if (value != null && !value.equals("") && isPropertyName(keyArray[i])) {
                    resultMap.put("sg_"+keyArray[i],value );
                    if (value.indexOf ('\'')>=0)
                        value = processApostrophes (value);

                    sb.append(" (myGroup.").append(keyArray[i]).append(
                        " like '").append(value).append("') and ");
                }
            }
        }

        length = sb.length();
        if (length > 5) {
            sb.delete(length-5,length);
            groupString = sb.toString();
        } else {
            groupString = null;
        }
        sb.setLength(0);

       //filter by assay table
        keyArray = request.getParameterValues("key");
        if (keyArray != null && keyArray.length > 1) {
            String[] valueArray = request.getParameterValues("value");
            for (int i = 0; i < keyArray.length; i++) {
                String value = valueArray[i];
                if (value != null && !value.equals("") && isPropertyName(keyArray[i])) {
                    resultMap.put(keyArray[i],value );
                    if (value.indexOf ('\'')>=0)
                        value = processApostrophes (value);
                    sb.append(" (myAssay.").append(keyArray[i]).append(
                        " like '").append(value).append("') and ");
                }
            }
        }

        length = sb.length();
        if (length > 5) {
            sb.delete(length-5,length);
            assayString = sb.toString();
        } else {
            assayString = null;
        }
        sb.setLength(0);

        //owner group & user for group
        String owgroup = request.getParameter("ow_group");
        if (owgroup != null && !owgroup.equals("")) {
            resultMap.put("ow_group",owgroup );
            sb.append(" (myGroup.ownerGroup = '").append(processApostrophes(owgroup)).append("')").
                append(" and ");
        }
        String owuser = request.getParameter("ow_user");
        if (owuser != null && !owuser.equals("")) {
            resultMap.put("ow_user",owuser );
            sb.append(" (myGroup.owner = '").append(processApostrophes(owuser)).append("')").
                append(" and ");
        }
        length = sb.length();
        if (length > 5) {
            sb.delete(length-5,length);
            ownerStringForGroup = sb.toString();
        } else {
            ownerStringForGroup = null;
        }
        sb.setLength(0);

        //owner group & user for view
         owgroup = request.getParameter("ow_group");
        if (owgroup != null && !owgroup.equals("")) {
            resultMap.put("ow_group",owgroup );
            sb.append(" (myView.ownerGroup = '").append(processApostrophes(owgroup)).append("')").append(" and ");
        }
         owuser = request.getParameter("ow_user");
        if (owuser != null && !owuser.equals("")) {
            resultMap.put("ow_user",owuser );
            sb.append(" (myView.owner = '").append(processApostrophes(owuser)).append("')").
                append(" and ");
        }
        length = sb.length();
        if (length > 5) {
            sb.delete(length-5,length);
            ownerStringForView = sb.toString();
        } else {
            ownerStringForView = null;
        }


        return resultMap;

    }

    /**
     * Each present part is prefixed with " and ", so the result can follow the technology
     * condition directly, or be empty.
     */
    private String myViewString() {
        StringBuffer sb = new StringBuffer();
        if (ownerStringForView != null ) sb.append (" and ").append (ownerStringForView);
        if (viewString != null) sb.append(" and ").append(viewString);
        return sb.toString();
    }
    /**
     * With a view filter, the view owner and view conditions replace the group owner condition,
     * because the query then joins the view table.
     */
    private String myGroupString() {
        StringBuffer sb = new StringBuffer();
        if (viewString != null) sb.append(myViewString());
        else if (ownerStringForGroup != null ) sb.append (" and ").append (ownerStringForGroup);
        if (groupString != null) sb.append(" and ").append(groupString);
        return sb.toString();
    }
    /**
     * Assay conditions are appended after the group part, so the assay query keeps every group and
     * view restriction.
     */
    private String myAssayString() {
        StringBuffer sb = new StringBuffer();
        sb.append(myGroupString());
        if (assayString != null) sb.append(" and ").append(assayString);

        return sb.toString();
    }

    /**
     * technologyId must be non-null, since its toString is called.
     */
    public String getViewString(Long technologyId) {
        return (viewString == null) ? " where myView.technology = '" +technologyId.toString() + "'" + myViewString():
            " where  myView.technology = '"+technologyId.toString() + "'" + myViewString();
    }
      /**
       * The result continues a query that already names myGroup. Without a view filter it
       * restricts groups by their own technology. With one, the leading comma adds membership and
       * view entities, and the view's technology and the membership links restrict the groups to
       * those in a matching view.
       */
      public String getGroupString(Long technologyId) {
           return (viewString == null) ?  " where myGroup.technology = '" +technologyId.toString() + "'" + myGroupString() :
           " ,ViewStudyMembership myMembership ,StudyView myView where myView.technology = '"+technologyId.toString() +
                "' and myMembership.theView = myView.id" + " and myMembership.theGroup = myGroup.id" + myGroupString();
    }
    /**
     * Always joins StudyGroup through myAssay.studyGroup. With a view filter it also joins
     * memberships and views, as the group string does, so a view condition reaches assays through
     * their group.
     */
    public String getAssayString(Long technologyId) {
        return (viewString == null) ?  " ,StudyGroup myGroup where myGroup.technology = '" +technologyId.toString() + "'"
        + " and myAssay.studyGroup = myGroup.id " + myAssayString():
            " ,ViewStudyMembership myMembership ,StudyView myView ,StudyGroup myGroup where myView.technology = '"+technologyId.toString() +
            "' and myMembership.theView = myView.id" + " and myMembership.theGroup = myGroup.id" + " and myAssay.studyGroup = myGroup.id " + myAssayString();
    }
    private void jbInit() throws Exception {
    }
}
