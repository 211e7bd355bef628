package assays.export;

import assays.com.DataExport;
import assays.com.MetadataManager;
import assays.com.UserHttpSession;
import assays.com.Util;
import assays.hibernate.Assay;
import assays.hibernate.StudyGroup;
import assays.hibernate.StudyView;
import assays.hibernate.TechnologyData;
import assays.hibernate.TempMetaData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Writes the metadata of a view, study group or assay, with the groups and assays under it, as
 * XML. A configuration file chooses the parameters of each level by their short names:
 * <pre>
 * &lt;export&gt;
 *   &lt;view&gt;&lt;parameter name="NAME"/&gt;&lt;/view&gt;
 *   &lt;group&gt;...&lt;/group&gt;
 *   &lt;assay&gt;...&lt;/assay&gt;
 * &lt;/export&gt;
 * </pre>
 * A level the file leaves out is written with its name only. The output of the last export is
 * taken with getOutputStream.
 */
public final class AssayExport {

  private static final String[] levelNames = {"view", "group", "assay"};
  private static ByteArrayOutputStream output = null;

  private UserHttpSession session;
  private List[] chosen = new List[3];
  private byte[][] indexArrays = new byte[3][];

  /**
   * @param configFile path of the configuration file
   * @param comment written as the comment of the export when not empty
   * @param id id of the exported object
   * @param level 0 view, 1 study group, 2 assay
   */
  public AssayExport(UserHttpSession userSession, String configFile, String comment, String id, int level)
      throws Exception {
    session = userSession;
    Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(configFile))
        .getDocumentElement();
    MetadataManager mdm = session.getMetadataManager();
    TempMetaData[][] types = {mdm.getStudyViewParameterArray(), mdm.getStudyGroupParameterArray(),
        mdm.getAssayParameterArray()};
    for (int lev = 0; lev < 3; lev++) {
      Set names = new HashSet();
      NodeList levels = root.getElementsByTagName(levelNames[lev]);
      if (levels.getLength() > 0) {
        NodeList params = ((Element)levels.item(0)).getElementsByTagName("parameter");
        for (int i = 0; i < params.getLength(); i++)
          names.add(((Element)params.item(i)).getAttribute("name"));
      }
      chosen[lev] = new ArrayList();
      for (int i = 0; i < types[lev].length; i++)
        if (names.contains(types[lev][i].getShortName()))
          chosen[lev].add(types[lev][i]);
      indexArrays[lev] = new byte[chosen[lev].size()];
      for (int i = 0; i < indexArrays[lev].length; i++)
        indexArrays[lev][i] = (byte)((TempMetaData)chosen[lev].get(i)).getValueNumber();
    }

    Class[] classes = {StudyView.class, StudyGroup.class, Assay.class};
    TechnologyData obj = (TechnologyData)session.getObjectById(classes[level], id);
    if (obj == null)
      throw new IllegalArgumentException("No " + levelNames[level] + " " + id);
    output = new ByteArrayOutputStream();
    PrintWriter out = new PrintWriter(new OutputStreamWriter(output, "UTF-8"));
    out.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
    out.print("<export technology=\"" + Util.getHTMLString(session.getCurrentTechnology().getVisibleName()) + "\"");
    if (comment != null && !comment.equals(""))
      out.print(" comment=\"" + Util.getHTMLString(comment) + "\"");
    out.println(">");
    write(out, obj, level);
    out.println("</export>");
    out.close();
  }

  /**
   * Writes the object with its parameters and, below it, its groups or assays.
   */
  private void write(PrintWriter out, TechnologyData obj, int level) {
    out.println("<" + levelNames[level] + " id=\"" + obj.getId() + "\" name=\""
        + Util.getHTMLString(obj.getVisibleName()) + "\">");
    String[] values = obj.getValueArrayForExport(indexArrays[level], indexArrays[level].length);
    for (int i = 0; i < values.length; i++) {
      TempMetaData type = (TempMetaData)chosen[level].get(i);
      String value = DataExport.getExportValue(session, type, values[i]);
      if (value != null)
        out.println("<parameter name=\"" + Util.getHTMLString(type.getShortName()) + "\">"
            + Util.getHTMLString(value) + "</parameter>");
    }
    List children = level == 0 ? session.getAllGroups(obj.getTechnology().getId(), obj.getId(), -1)
        : level == 1 ? ((StudyGroup)obj).getAssays() : new ArrayList();
    for (Iterator it = children.iterator(); it.hasNext();)
      write(out, (TechnologyData)it.next(), level + 1);
    out.println("</" + levelNames[level] + ">");
  }

  /**
   * @param detach <b>true</b> hands the output over: the next call returns null until another
   * export is made
   * @return OutputStream a ByteArrayOutputStream with the last export, or null
   */
  public static OutputStream getOutputStream(boolean detach) {
    OutputStream result = output;
    if (detach)
      output = null;
    return result;
  }
}
