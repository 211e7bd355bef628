<%@ page contentType="text/html; charset=UTF-8" import="org.hibernate.Query,org.hibernate.Session,assays.com.AliquotMetadataManager,assays.com.SessionListener,assays.com.Util,assays.pri.WebappConfig,renranix.com.FilterObject,renranix.com.UserHttpSess,sims.hibernate.SimsData,sims.hibernate.VocabulName" %>
<%
  FilterObject filter = (FilterObject) session.getAttribute("sampleFilter");
  if (filter == null) {
    filter = new FilterObject(new UserHttpSess(), AliquotMetadataManager.getMetadataManager());
    session.setAttribute("sampleFilter", filter);
  }
  boolean search = request.getParameter("search") != null;
  boolean valid = !search || filter.checkFilterValues(request);
  if (search && valid)
    filter.setFilter(request);
  String[] plural = {VocabulName.getTopPlural(), VocabulName.getMiddlePlural(), VocabulName.getBottomPlural()};
  String[] names = {"persstring", "samstring", "aliqstring"};
%>
<html><head><title>Sample filter</title>
<script>function changeMark(name, mark) { var f = document.fForm[name + "ex"]; f.disabled = (mark == "1"); if (f.disabled) f.value = ""; }</script>
</head><body>
<h2>Sample filter</h2>
<% if (!valid) { %><p>Invalid value in the marked fields.</p><% } %>
<form method="post" action="samples.jsp" name="fForm"><table>
<tr><td>Owner</td><td><input name="ow_user" value="<%= Util.getHTMLString(filter.getFilterString("ow_user")) %>">
 group <input name="ow_group" value="<%= Util.getHTMLString(filter.getFilterString("ow_group")) %>"></td><td></td></tr>
<tr><td></td><td><input type="checkbox" name="relevpers" value="true" <%= filter.getFilterBoolean("relevpers") ? "checked" : "" %>><%= plural[0] %> with <%= plural[1] %>
 <input type="checkbox" name="relevsampl" value="true" <%= filter.getFilterBoolean("relevsampl") ? "checked" : "" %>><%= plural[1] %> with <%= plural[2] %></td><td></td></tr>
<% for (int l = 0; l < 3; l++) { %>
<tr><th colspan="3"><%= plural[l] %></th></tr>
<tr><td>Name</td><td><input name="<%= names[l] %>" value="<%= Util.getHTMLString(filter.getFilterString(names[l])) %>">
 <input type="checkbox" name="<%= names[l] %>ex" value="1" <%= filter.getFilterBoolean(names[l] + "ex") ? "checked" : "" %>>exactly</td><td></td></tr>
<%= filter.makeGenericHTML(l) %>
<% } %>
</table><input type="submit" name="search" value="Search"></form>
<%
  if (search && valid) {
    Long technid = SessionListener.getUserHttpSession(session).getCurrentTechnologyId();
    String[] hql = {"select distinct myTop from Top as myTop" + filter.getPersonString(technid != null),
        "select distinct myMiddle from Middle as myMiddle" + filter.getSampleString(technid != null),
        "select distinct myBottom from Bottom as myBottom" + filter.getAliquotString(technid != null)};
    Session s = WebappConfig.getSessionFactory().openSession();
    try {
      for (int l = 0; l < 3; l++) {
        Query q = s.createQuery(hql[l]);
        if (technid != null)
          q.setLong("technid", technid);
        out.print("<h3>" + plural[l] + "</h3>");
        for (Object o : q.list()) {
          SimsData data = (SimsData) o;
          out.print(data.getId() + " " + Util.getHTMLString(data.getVisibleName()) + "<br>");
        }
      }
    } finally {
      s.close();
    }
  }
%>
</body></html>
