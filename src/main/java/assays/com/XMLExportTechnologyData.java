/*
 * Writes an XML export of the shared configuration and, when a technology is given, of that
 * technology's structure, study groups and assays to a JSP writer. Three private helpers act as a
 * small streaming writer: startTag opens a tag, attribute appends to the tag still open, and
 * endTag closes it either as self-closing or by popping the matching name from tagStack. isStarted
 * and prevName carry state between these calls. exportTechn drives them in a fixed nesting,
 * reading lists from the UserHttpSession and, for study groups and assays, scrolling two queries
 * through a stateless Hibernate session and reading parameter values by reflection. Every startTag
 * needs exactly one endTag, and attribute is valid only between a startTag and the next startTag
 * or endTag.
 */
package assays.com;

import assays.hibernate.Assay;
import assays.hibernate.AssayTypeName;
import assays.hibernate.CommonParameter;
import assays.hibernate.DataType;
import assays.hibernate.Parameter;
import assays.hibernate.ParameterGroup;
import assays.hibernate.ParameterType;
import assays.hibernate.ProtocolType;
import assays.hibernate.StudyGroup;
import assays.hibernate.Technology;
import assays.hibernate.Vocabulary;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import javax.servlet.jsp.JspWriter;

import org.hibernate.Query;
import org.hibernate.ScrollMode;
import org.hibernate.ScrollableResults;
import org.hibernate.StatelessSession;

/**
 * This class is used to generate an XML export
 * of the technology data and structure.
 */
final public class XMLExportTechnologyData {
    /**
     * HTTP session object.
     */
    private UserHttpSession session = null;

    /**
     * Stack that stores the tags that
     * have been started but not closed.
     * Used between nested tags.
     */
    private Stack<String> tagStack;

    /**
     * True while the last started tag is still open, i.e. its ">" has not been written yet,
     * so attributes can still be added to it or it can be closed with "/>".
     */
    private boolean isStarted = false;

    /**
     * The object used for output of the data.
     */
    private JspWriter jspOut;

    /**
     * the name of the last opened tag.
     * will be pushed to {@link #tagStack} when necessary.
     */
    private String prevName;

    /**
     * Constructor.
     *
     * @param userSession HTTP Session object.
     * @param out            The object used for output of the data.
     */
    public XMLExportTechnologyData(UserHttpSession userSession, JspWriter out) {
        // The session supplies every list read by exportTechn and the stateless session used for
        // study groups and assays. The stack starts empty, and a complete exportTechn run pops
        // every name it pushes.
        this.session = userSession;
        this.jspOut = out;
        this.tagStack = new Stack<String>();
    }

    /**
     * Sets a prefix for {@link #jspOut} and remembers the tag name.
     *
     * @param name the name of the tag to create.
     * @throws IOException Is thrown if there is an output error.
     */
    private void startTag(String name) throws IOException {
        // A new tag is being nested inside one that is still open, so the parent's start is
        // finished with '>' and its name is saved, because the parent now needs a full closing tag
        // later. Example: startTag("A") then startTag("B") prints "\n<A>\n<B" and leaves A on the
        // stack.
        if (this.isStarted) {
            this.jspOut.print('>');
            this.tagStack.push(this.prevName);
        }
        // Each tag begins on a new line, so the export's first output is a line break before
        // <AIMS_Export.
        this.jspOut.println();
        this.jspOut.print('<');
        this.jspOut.print(name);
        // The name is not pushed yet; it is pushed only if a child follows, so a tag without
        // children never touches the stack.
        this.prevName = name;
        this.isStarted = true;
    }

    /**
     * Sets the ending symbol on for a tag that was last started with {@link #startTag(String)}.
     *
     * @throws IOException Is thrown if there is an output error.
     */
    private void endTag() throws IOException {
        // No child was started since the last startTag, so the tag has no content and is closed as
        // <name .../>. Its name was never pushed, so nothing is popped.
        if (this.isStarted) {
            this.jspOut.print("/>");
            this.isStarted = false;
        } else {
            // Otherwise the innermost open tag has children and its name is on top of the stack.
            // Continuing the example, endTag after B prints "/>", and a second endTag pops A and
            // prints "\n</A>". An endTag with no open tag calls pop on an empty Stack, which
            // throws EmptyStackException.
            this.jspOut.println();
            this.prevName = this.tagStack.pop();
            this.jspOut.print("</");
            this.jspOut.print(this.prevName);
            this.jspOut.print('>');
        }
    }

    /**
     * Sets the value of attribute of a tag that was last started with {@link #startTag(String)}.
     *
     * @param name  the name of the attribute to set.
     * @param value the value to set the attribute to.
     * @throws IOException Is thrown if there is an output error.
     */
    private void attribute(String name, String value) throws IOException {
        // Output goes straight into the start tag, so this is valid only while isStarted is true,
        // that is after startTag and before any child startTag or endTag; if called later, the
        // text would land in element content.
        this.jspOut.print(' ');
        this.jspOut.print(name);
        this.jspOut.print("=\"");
        this.jspOut.print(Util.getHTMLString(value));
        this.jspOut.print('"');
    }

    /**
     * Writes the XML export of the common data and of the given technology.
     *
     * @param techn this is the technology object which we process.
     * @throws HibernateException Is thrown if there is a database Access Exception.
     * @throws IOException        Is thrown if there is an output error.
     */
    @SuppressWarnings("unchecked")
    public void exportTechn(Technology techn) throws Exception {
        List plist;
        // Root element: every section below is nested in it, and it is closed at the very end, or
        // early when no technology is given.
        this.startTag("AIMS_Export");
        this.attribute("version", "1.17");
        this.startTag("ParameterGroups");
        // An empty or null list still yields the section tag, which then self-closes as
        // <ParameterGroups/>.
        plist = session.getAllObjects(ParameterGroup.class);
        if (plist != null) {
            Iterator piter = plist.iterator();
            while (piter.hasNext()) {
                ParameterGroup obj = (ParameterGroup) piter.next();
                this.startTag("Group");
                this.attribute("name", obj.getVisibleName());
                this.attribute("shortname", obj.getShortName());
                this.attribute("comment", obj.getComment());
                this.startTag("AssayConf");
                // toString is called directly, so each group's assay, study group and view
                // positions must be non-null.
                this.attribute("row_numb", obj.getAssayPosition().toString());
                this.endTag();
                this.startTag("SGConf");
                this.attribute("row_numb", obj.getStgrPosition().toString());
                this.endTag();
                this.startTag("ViewConf");
                this.attribute("row_numb", obj.getViewPosition().toString());
                this.endTag();
                // Closes Group. Because the three Conf children were started, this pops "Group"
                // and prints </Group>.
                this.endTag();
            }
        }
        this.endTag(); // -- ParameterGroups

        this.startTag("CommonVocabularies");
        // Passes null instead of a technology. The same call with techn later fills the
        // Vocabularies section, and both blocks write identical Vocabulary elements.
        plist = session.getAllObjectsForTechnology(Vocabulary.class, null);
        if (plist != null) {
            Iterator piter = plist.iterator();
            while (piter.hasNext()) {
                Vocabulary obj = (Vocabulary) piter.next();
                this.startTag("Vocabulary");
                this.attribute("table", obj.getVisibleName());
                this.attribute("name", obj.getLongName());
                this.attribute("comment", obj.getComment());
                List vlist = obj.getValueList();
                List klist = obj.getKeyList();
                // The key list drives the loop and each step also takes one value, pairing entries
                // by position. The value list must be at least as long as the key list or
                // viter.next() throws NoSuchElementException, and extra values are not written.
                Iterator kiter = klist.iterator();
                Iterator viter = vlist.iterator();
                while (kiter.hasNext()) {
                    this.startTag("Item");
                    // The value goes into name and its key into seq_numb.
                    this.attribute("name", (String) viter.next());
                    this.attribute("seq_numb", (String) kiter.next());
                    this.endTag();
                }
                this.endTag(); // -- Vocabulary
            }
        }
        this.endTag(); // -- CommonVocabularies

        this.startTag("CommonParameterTypes");
        plist = session.getAllObjectsForTechnology(ParameterType.class, null);
        if (plist != null) {
            Iterator piter = plist.iterator();
            while (piter.hasNext()) {
                ParameterType obj = (ParameterType) piter.next();
                this.startTag("ParameterType");
                this.attribute("name", obj.getVisibleName());
                // The numeric base type is written as its visible name through AssayTypeName.
                // attr1, attr2 and table are written only when present, so those attributes may be
                // absent from the element.
                this.attribute("basetype", AssayTypeName.getVisibleName(obj.getBaseType()));
                if (obj.getDisplay1() != null)
                    this.attribute("attr1", obj.getDisplay1().toString());
                if (obj.getDisplay2() != null)
                    this.attribute("attr2", obj.getDisplay2().toString());
                if (obj.getVocabulary() != null)
                    this.attribute("table", obj.getVocabulary().getVisibleName());
                this.attribute("popup", obj.getPopupName());
                this.attribute("comment", obj.getComment());
                this.endTag(); // -- ParameterType
            }
        }
        this.endTag(); // -- CommonParameterTypes

        this.startTag("DefaultCommonParameters");
        // Passes null instead of a technology. The CommonParameters section later writes the same
        // element shape for the technology's own common parameters.
        plist = session.getAllObjectsForTechnology(CommonParameter.class, null);
        if (plist != null) {
            Iterator piter = plist.iterator();
            while (piter.hasNext()) {
                CommonParameter obj = (CommonParameter) piter.next();
                this.startTag("Parameter");
                this.attribute("name", obj.getLongName());
                this.attribute("shortname", obj.getVisibleName());
                this.attribute("filter", obj.isShowInFilter() ? "1" : "0");
                this.attribute("comment", obj.getComment());
                String columnName = obj.getAssayColumnName();
                // Each of the three Conf children is written only for a non-null, non-empty column
                // name, and when none is written Parameter self-closes. When one is written, its
                // view column number must be non-null because toString is called on it.
                if (columnName != null && !columnName.equals("")) {
                    this.startTag("AssayConf");
                    this.attribute("column", columnName);
                    this.attribute("col_numb", obj.getAssayViewColumnNumber().toString());
                    this.attribute("sortable", obj.isAssaySortable() ? "1" : "0");
                    this.endTag();
                }
                columnName = obj.getStgrColumnName();
                if (columnName != null && !columnName.equals("")) {
                    this.startTag("SGConf");
                    this.attribute("column", columnName);
                    this.attribute("col_numb", obj.getStgrViewColumnNumber().toString());
                    this.attribute("sortable", obj.isStgrSortable() ? "1" : "0");
                    this.endTag();
                }
                columnName = obj.getViewColumnName();
                if (columnName != null && !columnName.equals("")) {
                    this.startTag("ViewConf");
                    this.attribute("column", columnName);
                    this.attribute("col_numb", obj.getViewViewColumnNumber().toString());
                    this.attribute("sortable", obj.isViewSortable() ? "1" : "0");
                    this.endTag();
                }
                this.endTag(); // -- Parameter
            }
        }
        this.endTag(); // -- DefaultCommonParameters

        // Without a technology only the common sections are written. DefaultCommonParameters has
        // just been closed, so this endTag pops and closes AIMS_Export.
        if (techn == null) {
            this.endTag();
            return;
        }

        // All technology-specific sections, StudyGroups included, are nested inside Technology,
        // which stays open until the end.
        this.startTag("Technology");
        this.attribute("name", techn.getVisibleName());
        this.attribute("prefix", techn.getIdPrefix());
        this.attribute("ftp", techn.getVisibleFtpDirectory());
        this.attribute("ppublic", techn.isPublic() ? "1" : "0");
        Integer viewLevels = techn.getShowViewLevelsX();
        // A null view level is written as "0". Boolean flags here and below are written as "1" or
        // "0".
        this.attribute("view_level", viewLevels != null ? viewLevels.toString() : "0");
        this.attribute("use_id_gener", techn.useIdGeneration() ? "1" : "0");
        this.attribute("comment", techn.getComment());

        this.startTag("Vocabularies");
        // Same format as the CommonVocabularies block above, but limited to this technology.
        plist = session.getAllObjectsForTechnology(Vocabulary.class, techn);
        if (plist != null) {
            Iterator piter = plist.iterator();
            while (piter.hasNext()) {
                Vocabulary obj = (Vocabulary) piter.next();
                this.startTag("Vocabulary");
                this.attribute("table", obj.getVisibleName());
                this.attribute("name", obj.getLongName());
                this.attribute("comment", obj.getComment());
                List vlist = obj.getValueList();
                List klist = obj.getKeyList();
                Iterator kiter = klist.iterator();
                Iterator viter = vlist.iterator();
                while (kiter.hasNext()) {
                    this.startTag("Item");
                    this.attribute("name", (String) viter.next());
                    this.attribute("seq_numb", (String) kiter.next());
                    this.endTag();
                }
                this.endTag(); // -- Vocabulary
            }
        }

        this.endTag(); // -- Vocabularies

        this.startTag("ParameterTypes");
        plist = session.getAllObjectsForTechnology(ParameterType.class, techn);
        if (plist != null) {
            Iterator piter = plist.iterator();
            while (piter.hasNext()) {
                ParameterType obj = (ParameterType) piter.next();
                this.startTag("ParameterType");
                this.attribute("name", obj.getVisibleName());
                this.attribute("basetype", AssayTypeName.getVisibleName(obj.getBaseType()));
                if (obj.getDisplay1() != null)
                    this.attribute("attr1", obj.getDisplay1().toString());
                if (obj.getDisplay2() != null)
                    this.attribute("attr2", obj.getDisplay2().toString());
                if (obj.getVocabulary() != null)
                    this.attribute("table", obj.getVocabulary().getVisibleName());
                this.attribute("popup", obj.getPopupName());
                this.attribute("comment", obj.getComment());
                this.endTag(); // -- ParameterType
            }
        }
        this.endTag(); // -- ParameterTypes

        this.startTag("CommonParameters");
        plist = session.getAllObjectsForTechnology(CommonParameter.class, techn);
        if (plist != null) {
            Iterator piter = plist.iterator();
            while (piter.hasNext()) {
                CommonParameter obj = (CommonParameter) piter.next();
                this.startTag("Parameter");
                this.attribute("name", obj.getLongName());
                this.attribute("shortname", obj.getVisibleName());
                this.attribute("filter", obj.isShowInFilter() ? "1" : "0");
                this.attribute("comment", obj.getComment());
                String columnName = obj.getAssayColumnName();
                if (columnName != null && !columnName.equals("")) {
                    this.startTag("AssayConf");
                    this.attribute("column", columnName);
                    this.attribute("col_numb", obj.getAssayViewColumnNumber().toString());
                    this.attribute("sortable", obj.isAssaySortable() ? "1" : "0");
                    this.endTag();
                }
                columnName = obj.getStgrColumnName();
                if (columnName != null && !columnName.equals("")) {
                    this.startTag("SGConf");
                    this.attribute("column", columnName);
                    this.attribute("col_numb", obj.getStgrViewColumnNumber().toString());
                    this.attribute("sortable", obj.isStgrSortable() ? "1" : "0");
                    this.endTag();
                }
                columnName = obj.getViewColumnName();
                if (columnName != null && !columnName.equals("")) {
                    this.startTag("ViewConf");
                    this.attribute("column", columnName);
                    this.attribute("col_numb", obj.getViewViewColumnNumber().toString());
                    this.attribute("sortable", obj.isViewSortable() ? "1" : "0");
                    this.endTag();
                }
                this.endTag(); // -- Parameter
            }
        }
        this.endTag(); // -- CommonParameters

        this.startTag("Parameters");
        // Unlike CommonParameter, each Parameter also writes group, type and required, and each
        // Conf child adds row_numb.
        plist = session.getAllObjectsForTechnology(Parameter.class, techn);
        if (plist != null) {
            Iterator piter = plist.iterator();
            while (piter.hasNext()) {
                Parameter obj = (Parameter) piter.next();
                this.startTag("Parameter");
                this.attribute("name", obj.getLongName());
                this.attribute("shortname", obj.getVisibleName());
                // getParameterGroup and getParameterType are dereferenced, so every parameter of
                // the technology must have both.
                this.attribute("group", obj.getParameterGroup().getVisibleName());
                this.attribute("type", obj.getParameterType().getVisibleName());
                this.attribute("filter", obj.isShowInFilter() ? "1" : "0");
                this.attribute("required", obj.isRequired() ? "1" : "0");
                this.attribute("comment", obj.getComment());
                String columnName = obj.getAssayColumnName();
                if (columnName != null && !columnName.equals("")) {
                    this.startTag("AssayConf");
                    this.attribute("column", columnName);
                    this.attribute("col_numb", obj.getAssayViewColumnNumber().toString());
                    this.attribute("sortable", obj.isAssaySortable() ? "1" : "0");
                    // The row number must also be non-null whenever this Conf child is written.
                    this.attribute("row_numb", obj.getAssayRowNumber().toString());
                    this.endTag();
                }
                columnName = obj.getStgrColumnName();
                if (columnName != null && !columnName.equals("")) {
                    this.startTag("SGConf");
                    this.attribute("column", columnName);
                    this.attribute("col_numb", obj.getStgrViewColumnNumber().toString());
                    this.attribute("sortable", obj.isStgrSortable() ? "1" : "0");
                    this.attribute("row_numb", obj.getStgrRowNumber().toString());
                    this.endTag();
                }
                columnName = obj.getViewColumnName();
                if (columnName != null && !columnName.equals("")) {
                    this.startTag("ViewConf");
                    this.attribute("column", columnName);
                    this.attribute("col_numb", obj.getViewViewColumnNumber().toString());
                    this.attribute("sortable", obj.isViewSortable() ? "1" : "0");
                    this.attribute("row_numb", obj.getViewRowNumber().toString());
                    this.endTag();
                }
                this.endTag(); // -- Parameter
            }
        }
        this.endTag(); // -- Parameters

        this.startTag("DataFileTypes");
        // Data and protocol file types share the FileType element; only the enclosing section
        // tells them apart.
        plist = session.getAllObjectsForTechnology(DataType.class, techn);
        if (plist != null) {
            Iterator piter = plist.iterator();
            while (piter.hasNext()) {
                DataType obj = (DataType) piter.next();
                this.startTag("FileType");
                this.attribute("type", obj.getVisibleName());
                this.attribute("comment", obj.getComment());
                this.endTag();
            }
        }
        this.endTag(); // -- DataFileTypes

        this.startTag("ProtocolFileTypes");
        plist = session.getAllObjectsForTechnology(ProtocolType.class, techn);
        if (plist != null) {
            Iterator piter = plist.iterator();
            while (piter.hasNext()) {
                ProtocolType obj = (ProtocolType) piter.next();
                this.startTag("FileType");
                this.attribute("type", obj.getVisibleName());
                this.attribute("comment", obj.getComment());
                this.endTag();
            }
        }
        this.endTag(); // -- ProtocolFileTypes

        // Study groups and assays are read through a separate stateless session with forward-only
        // scrolling, taking one row at a time. The finally block closes this session.
        StatelessSession mySession = this.session.openStatelessSession();
        try {
            long technid = techn.getId();
            Query studyQuery = mySession.createQuery("select myGroup from StudyGroup as myGroup where myGroup.technology = :technid");
            studyQuery.setLong("technid", technid);
            this.startTag("StudyGroups");
            // Both parameter lists are fetched once per export and reused: sgpList for every study
            // group and aspList for every assay.
            List sgpList = session.getAllParametersSorted(technid, 1);
            List aspList = session.getAllParametersSorted(technid, 2);
            // The study cursor stays open while an assay cursor for the current group is opened
            // and read, so two cursors are live on mySession at once.
            ScrollableResults studys = studyQuery.scroll(ScrollMode.FORWARD_ONLY);
            while (studys.next()) {
                this.startTag("study");
                // Column 0 of each row is the selected StudyGroup.
                StudyGroup myGroup = (StudyGroup) studys.get(0);
                // The study tag stays open while its parameter attributes are added, so no child
                // tag may start before this loop ends.
                this.attribute("name", myGroup.getVisibleName());
                Iterator sgpIterator = sgpList.iterator();
                while (sgpIterator.hasNext()) {
                    Parameter param = (Parameter) sgpIterator.next();
                    // Parameters without a study group field name are skipped.
                    String fieldName = param.getStgrColumnNameF();
                    if (fieldName != null && !fieldName.equals("")) {
                        // Values are read through a no-argument getter named "get" plus the field
                        // name, and that field name is also the attribute name: a field "Abc"
                        // calls getAbc() and writes Abc="...". A missing getter throws
                        // NoSuchMethodException and a non-String result throws ClassCastException;
                        // either one ends the export.
                        Method getter = StudyGroup.class.getMethod("get" + fieldName, (Class[]) null);
                        String value = (String) getter.invoke(myGroup, (Object[]) null);
                        // Null or empty values write no attribute at all.
                        if (value != null && !value.equals("")) {
                            ParameterType paramType = param.getParameterType();
                            int baseType = paramType.getBaseType();
                            // base type 4: the stored value is a vocabulary key
                            if (baseType == 4) {
                                Vocabulary vocab = paramType.getVocabulary();
                                // Without a vocabulary, the stored key is written unchanged.
                                if (vocab != null)
                                    value = vocab.getValueById(value);
                            }
                            this.attribute(fieldName, value);
                        }
                    }
                }
                long groupid = myGroup.getId();
                // Assays are selected by both technology and group, so each study element holds
                // only its own assays.
                Query assayQuery = mySession.createQuery("select myAssay from Assay as myAssay where myAssay.technology = :technid and myAssay.studyGroup = :groupid ");
                assayQuery.setLong("technid", technid);
                assayQuery.setLong("groupid", groupid);
                // A study without assays gets a self-closing <Assays/>, after which the study
                // closes with </study>.
                this.startTag("Assays");
                ScrollableResults assays = assayQuery.scroll(ScrollMode.FORWARD_ONLY);
                while (assays.next()) {
                    this.startTag("assay");
                    Assay myAssay = (Assay) assays.get(0);
                    this.attribute("name", myAssay.getVisibleName());
                    Iterator aspIterator = aspList.iterator();
                    while (aspIterator.hasNext()) {
                        Parameter param = (Parameter) aspIterator.next();
                        // Works like the study group loop above, but uses the assay field name and
                        // Assay getters.
                        String fieldName = param.getAssayColumnNameF();
                        if (fieldName != null && !fieldName.equals("")) {
                            Method getter = Assay.class.getMethod("get" + fieldName, (Class[]) null);
                            String value = (String) getter.invoke(myAssay, (Object[]) null);
                            if (value != null && !value.equals("")) {
                                ParameterType paramType = param.getParameterType();
                                int baseType = paramType.getBaseType();
                                // base type 4: the stored value is a vocabulary key
                                if (baseType == 4) {
                                    Vocabulary vocab = paramType.getVocabulary();
                                    if (vocab != null)
                                        value = vocab.getValueById(value);
                                }
                                this.attribute(fieldName, value);
                            }
                        }
                    }
                    this.endTag(); // -- assay
                }
                // Closed before the next study opens its own assay cursor.
                assays.close();
                this.endTag(); // -- Assays
                this.endTag(); // -- study
            }
            studys.close();
            this.endTag(); // -- StudyGroups
        } finally {
            // Closed after both cursors are read, and on an error too, which releases the cursors
            // still open.
            mySession.close();
        }
        // After the stateless session is closed, the stack holds only Technology and AIMS_Export,
        // which are closed in that order.
        this.endTag(); // -- Technology
        this.endTag(); // -- AIMS_Export
    }
}
