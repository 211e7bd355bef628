<%@ page contentType="text/html; charset=UTF-8" import="java.util.Map,org.hibernate.Query,org.hibernate.Session,assays.com.AliquotFilterObject,assays.com.AliquotMetadataManager,assays.com.Util,assays.pri.WebappConfig,renranix.com.UserHttpSess,sims.hibernate.VocabulName" %>
<html><head><title>Aliquot search</title></head><body>
<h2>Aliquot search</h2>
<form method="post" action="aliquots.jsp">
<%= VocabulName.getTopSingular() %> born from year <input name="ageayear" size="4"> to year <input name="agebyear" size="4">
<%
  UserHttpSess sims = new UserHttpSess();
  String[] levels = {VocabulName.getTopSingular(), VocabulName.getMiddleSingular(), VocabulName.getBottomSingular()};
  for (int l = 0; l < 3; l++) {
    for (int i = 1; i <= VocabulName.getVocabularyCount(); i++) {
      String field = VocabulName.getFieldNameVT(i);
      if (!(l == 0 ? AliquotMetadataManager.hasTopField(field) : l == 1 ? AliquotMetadataManager.hasMiddleField(field)
            : AliquotMetadataManager.hasBottomField(field)))
        continue;
      out.print("<p>" + levels[l] + " " + VocabulName.getVocabularyFieldName(i) + ":");
      for (Object o : sims.getAllIdAndNames(VocabulName.getVocabularyClass(i))) {
        Object[] row = (Object[]) o;
        out.print(" <input type='checkbox' name='l" + (l + 1) + field + "' value='" + row[0] + "'>"
            + Util.getHTMLString((String) row[1]));
      }
    }
  }
%>
<p><input type="submit" name="search" value="Search"></form>
<%
  if (request.getParameter("search") != null) {
    AliquotFilterObject filter = new AliquotFilterObject();
    Map values = filter.setAliquotFilter(request);
    Session s = WebappConfig.getSessionFactory().openSession();
    try {
      Query q = s.createQuery(filter.getAliquotString());
      for (Object o : values.entrySet()) {
        Map.Entry e = (Map.Entry) o;
        if (e.getValue() != null)
          q.setParameter((String) e.getKey(), e.getValue());
      }
      out.print("<h3>" + VocabulName.getBottomPlural() + "</h3>");
      for (Object o : q.list()) {
        Object[] row = (Object[]) o;
        out.print(row[0] + " " + Util.getHTMLString((String) row[1]) + "<br>");
      }
    } finally {
      s.close();
    }
  }
%>
</body></html>
