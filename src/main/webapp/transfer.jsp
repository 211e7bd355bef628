<%@ page contentType="text/html; charset=UTF-8" import="assays.com.*,assays.pri.WebappConfig" %>
<%-- Transfer export (TransferExport) of the views, groups or assays selected on the browse
     page; the configuration files are listed by ExportXML --%>
<%
  UserHttpSession us = SessionListener.getUserHttpSession(session);
  if (us.getCurrentUser() == null || us.getCurrentTechnology() == null) { response.sendRedirect("index.jsp"); return; }
  String action = request.getParameter("action");
  String result = "";
  if ("check".equals(action))
    result = "Rights on view " + request.getParameter("view") + ": "
        + TransferExport.checkViewAccessibility(us, request.getParameter("view"));
  else if ("files".equals(action))
    result = "Data file export: " + TransferExport.makeFileExport(us, request.getParameter("email"),
        request.getParameter("level"), request.getParameter("transferName"));
  else if ("metadata".equals(action))
    result = "Metadata export: " + TransferExport.makeExportDataMetadata(us, request.getParameter("configFile"),
        request.getParameter("confName"), request.getParameter("expDatFil"), request.getParameter("email"),
        request.getParameter("level"), request.getParameter("exp_format"), request.getParameter("transferName"));
%>
<html><head><title>Transfer export</title></head><body>
<p><%= Util.getHTMLString(result) %></p>
<form method="post" action="transfer.jsp">
View id <input name="view"> <button name="action" value="check">Check the view's accessibility</button>
</form>
<form method="post" action="transfer.jsp">
<p>Selected on the <a href="browse.jsp">browse page</a>: views <%= us.getViewBatchArray() %>, groups <%= us.getStudyBatchArray() %>, assays <%= us.getAssayBatchArray() %></p>
Level <select name="level"><option>view</option><option>group</option><option>assay</option></select><br>
Email <input name="email"><br>
Transfer name <input name="transferName"><br>
Configuration file <select name="configFile"><%= ExportXML.getFilesPrompter(WebappConfig.getExportConfigDirectory()) %></select><br>
Configuration name (metadata file name suffix) <input name="confName"><br>
<input type="checkbox" name="expDatFil" value="1"> with the data files<br>
Format <select name="exp_format"><option value="false">xml</option><option value="true">txt</option></select><br>
<button name="action" value="files">Export the data files</button>
<button name="action" value="metadata">Export the metadata</button>
</form>
<p><a href="index.jsp">Back</a></p>
</body></html>
