package assays.com;

import assays.hibernate.AbstractParameter;
import assays.hibernate.Parameter;
import assays.hibernate.ParameterType;
import assays.hibernate.Technology;
import assays.hibernate.TempMetaData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.hibernate.Session;

import sims.hibernate.VocabulName;

/**
 * The columns of the views (level 0), study groups (1) and assays (2) of a technology, built
 * from its common parameters (the default ones when it has none of its own) and its
 * parameters, each level in the order of the view column numbers.
 */
public final class MetadataManager {
  private TempMetaData[][] parameterArrays = new TempMetaData[3][];
  private byte[][]         indexArrays     = new byte[3][];

  public MetadataManager(Session session, Technology techn) {
    List common = session.createQuery("from CommonParameter p where p.technology = :techn")
        .setEntity("techn", techn).list();
    if (common.isEmpty())
      common = session.createQuery("from CommonParameter p where p.technology is null").list();
    List params = session.createQuery("from Parameter p where p.technology = :techn")
        .setEntity("techn", techn).list();
    for (int level = 0; level < 3; level++) {
      List types = new ArrayList();
      for (Iterator it = common.iterator(); it.hasNext();) {
        TempMetaData type = newMetaData((AbstractParameter)it.next(), level, false);
        if (type != null)
          types.add(type);
      }
      for (Iterator it = params.iterator(); it.hasNext();) {
        Parameter param = (Parameter)it.next();
        TempMetaData type = newMetaData(param, level, true);
        if (type != null) {
          ParameterType pType = param.getParameterType();
          type.setBaseType(pType.getBaseType());
          if (pType.getVocabulary() != null)
            type.setVocabularyId(pType.getVocabulary().getId());
          if (pType.getDisplay1() != null)
            type.setAttribute1(pType.getDisplay1().intValue());
          if (pType.getDisplay2() != null)
            type.setAttribute2(pType.getDisplay2().intValue());
          type.setGroupName(param.getParameterGroup().getShortName());
          type.setGroupLongName(param.getParameterGroup().getVisibleName());
          type.setRequired(param.isRequired());
          types.add(type);
        }
      }
      Collections.sort(types, new Comparator() {
        public int compare(Object a, Object b) {
          return ((TempMetaData)a).getTempColumnNumber() - ((TempMetaData)b).getTempColumnNumber();
        }
      });
      parameterArrays[level] = (TempMetaData[])types.toArray(new TempMetaData[types.size()]);
      indexArrays[level] = new byte[types.size()];
      for (int i = 0; i < types.size(); i++)
        indexArrays[level][i] = (byte)parameterArrays[level][i].getValueNumber();
    }
  }

  /**
   * The column of a parameter at a level, numbered as the export index arrays are: the common
   * numbering of VocabulName, and 20 + NNN for the parameter column fNNN.
   * @return TempMetaData or null if the parameter has no column at this level
   */
  private static TempMetaData newMetaData(AbstractParameter param, int level, boolean isParameter) {
    String column = level == 2 ? param.getAssayColumnName()
        : level == 1 ? param.getStgrColumnName() : param.getViewColumnName();
    if (column == null || column.equals(""))
      return null;
    TempMetaData type = new TempMetaData(param, level, isParameter);
    int number = isParameter ? 20 + Integer.parseInt(type.getColumnName().substring(1))
        : VocabulName.getCommonColumnNameNumeric(column);
    if (number < 0)
      return null;
    type.setValueNumber(number);
    return type;
  }

  public TempMetaData[] getStudyViewParameterArray() {
    return parameterArrays[0];
  }

  public byte[] getStudyViewIndexArray() {
    return indexArrays[0];
  }

  public TempMetaData[] getStudyGroupParameterArray() {
    return parameterArrays[1];
  }

  public byte[] getStudyGroupIndexArray() {
    return indexArrays[1];
  }

  public TempMetaData[] getAssayParameterArray() {
    return parameterArrays[2];
  }

  public byte[] getAssayIndexArray() {
    return indexArrays[2];
  }

  /**
   * @return String the header of a common value number from the system constants, or null when
   * they name none
   */
  public String getParameterHeaderName(int valueNumber) {
    return VocabulName.getUploadName(valueNumber);
  }

  /**
   * @param topNum the number of view levels the technology shows; views of a technology with
   * more than one level are numbered
   */
  public static String getTopPrefix(int topNum) {
    return topNum > 1 ? "View" + topNum + "." : "View.";
  }

  public static String getMiddlePrefix() {
    return "Group.";
  }

  public static String getBottomPrefix() {
    return "Assay.";
  }
}
