/*
 * Queues views, study groups or assays for a later transfer upload by storing PendingExport
 * records through the user session, and can first write each object's metadata to a file in the
 * metadata export directory. makeFileExport only stores records. makeExportDataMetadata produces
 * metadata through AssayExport, writes it to a file checked by exportMetadataFile, and stores
 * records only when asked to. Records form a tree: a top-level record has export id 0 and a level
 * code (3 view, 2 group, 1 assay), and the id returned for it is copied into each child record,
 * which has level code 0. checkViewAccessibility separately computes the weakest rights across a
 * view and its groups.
 */
package assays.com;

import assays.export.AssayExport;
import assays.hibernate.Assay;
import assays.hibernate.PendingExport;
import assays.hibernate.StudyGroup;
import assays.hibernate.StudyView;
import assays.hibernate.Technology;
import assays.pri.WebappConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * Performs all manipulations related to export of data with Transfer application
 */
public final class TransferExport { 

    /**
     * Prefix of every metadata file name, which is built as prefix + object id + "_" +
     * configuration comment; for id "42" and comment "conf" the name is "EGA_42_conf".
     */
    private static String egaPrefix = "EGA_";

	/**
	 * Returns the metadata export file with the given name inside the export directory
	 *
	 * @param fileName name of the file, without any directory part
	 * @return file in the metadata export directory
	 */
	private static File exportMetadataFile(String fileName) throws IOException {
		// Resolves the name inside the configured metadata export directory; the name must be a
		// single path element.
		File exportFile = new File(WebappConfig.getExportMetadataFileDirectory(), fileName);
		// getName returns only the last element of the path, so a name with a directory part such
		// as "sub/x" yields "x", the comparison fails and an IOException is thrown instead of a
		// file outside the directory being returned.
		if (!exportFile.getName().equals(fileName))
			throw new IOException("Invalid export file name: " + fileName);
		return exportFile;
	}

	/**
	 * Checks if the currently selected view is accessible for export by current user
	 *
	 * @param userSession assays meta data session
	 * @param viewId view id
	 * @return access rights for the current user
	 */
	public static int checkViewAccessibility(UserHttpSession userSession, String viewId) throws Exception {

		// The session's current technology limits which groups are looked up below.
		Technology techn = userSession.getCurrentTechnology();
        StudyView vw = (StudyView)userSession.getObjectById(StudyView.class, viewId);
		// Starts from the rights the user holds over the view's owner and owner group, then lowers
		// them to the smallest value found on any of the view's groups.
		int vwRights = userSession.getGrantedRights(vw.getOwner(), vw.getOwnerGroup());
		// Each group returned for this technology and view can only lower the result: view rights
		// 3 with groups giving 2 and 5 return 2; with no groups the view rights are returned
		// unchanged.
		List gList = userSession.getAllGroups(techn.getId(), vw.getId(), 0);
        for (Iterator groupIterator = gList.iterator(); groupIterator.hasNext();) {
		    StudyGroup sg = (StudyGroup)groupIterator.next();
			int sgRights = userSession.getGrantedRights(sg);
			if (sgRights < vwRights)
				vwRights = sgRights;
        }
		return vwRights;
	}

	/**
	   Creates pending export records for the later transfer upload for
	   all selected views, groups or assays.

	   @param userSession user session
	   @param email email to inform about successfull transfer submission
	   @param level assay level of the selected objects: "view", "group" or "assay"
	   @param transferName transfer name
	   @return true if export pre-arrangements are made successfully
	*/
	public static boolean makeFileExport(
		  UserHttpSession userSession, String email, String level, String transferName) {

		boolean rezult = false;
		try {
		    Technology techn = userSession.getCurrentTechnology();
 		    Long techIdL = techn.getId();

			// View level: for each view id in the session's view batch, one top-level record with
			// level code 3, then one child per group of the view and one child per assay of each
			// group; a view with 2 groups of 3 assays each yields 1 + 2 + 6 = 9 records.
			if (level.equals("view")) {
				List viewList = userSession.getViewBatchArray();
                for (Iterator viewIterator = viewList.iterator(); viewIterator.hasNext();) {
					// for each view
					String viewId = (String)viewIterator.next();
					StudyView view = (StudyView)userSession.getObjectById(StudyView.class, viewId);
		 		    Long viewIdL = view.getId();
					PendingExport ape = new PendingExport();
					ape.setMetadataDirectory(WebappConfig.getExportMetadataFileDirectoryPath());
					ape.setDataFileDirectory(userSession.getDataTechnDirectory().getAbsolutePath());
					ape.setExportedBy(userSession.getCurrentUser());
					// Every record built in this class gets the same export type and processing
					// status values.
					ape.setExportType(new Long(0));
					ape.setProcessingStatus(new Long(1000));
					ape.setTechnologyName(techn.getVisibleName());
					ape.setStudyView(view);
					ape.setViewName(view.getVisibleName()); 
					ape.setStudyGroup(null);
					ape.setGroupName("");
					ape.setAssay(null);
					ape.setAssayName("");
					ape.setExportId(new Long(0));
					// Level code 3 marks a record for a whole view; exportId 0 marks it as a
					// parent rather than a child.
					ape.setIsTopLevel(new Long(3));
					ape.setMetadataFiles("");
					ape.setMailForFeedback(email);
					ape.setTransferName(transferName);
					// Children are created only when the store returns a positive id, because that
					// id is what ties them to this parent.
					Long exportId = userSession.addPendingExport(ape);  // get export id
					if (exportId > 0) {
						// Group list for the current technology and this view; the -1 argument
						// differs from the 0 used in checkViewAccessibility.
						List sgList = userSession.getAllGroups(techIdL,viewIdL, -1);
                        for (Iterator sgIterator = sgList.iterator(); sgIterator.hasNext();) {
							// for each sg
							StudyGroup sg = (StudyGroup)sgIterator.next();
							// Group child: same view fields as the parent plus the group, no
							// assay, level code 0 and the parent's export id.
							PendingExport ape1 = new PendingExport();
							ape1.setMetadataDirectory(WebappConfig.getExportMetadataFileDirectoryPath());
							ape1.setDataFileDirectory(userSession.getDataTechnDirectory().getAbsolutePath());
							ape1.setExportedBy(userSession.getCurrentUser());
							ape1.setExportType(new Long(0));
							ape1.setProcessingStatus(new Long(1000));
							ape1.setTechnologyName(techn.getVisibleName());
							ape1.setStudyView(view);
							ape1.setViewName(view.getVisibleName()); 
							ape1.setStudyGroup(sg);
							ape1.setGroupName(sg.getVisibleName());
							ape1.setAssay(null);
							ape1.setAssayName("");
							ape1.setMetadataFiles("");
							ape1.setMailForFeedback(email);
							// Links this child to the top-level view record created above.
							ape1.setExportId(exportId);
							ape1.setIsTopLevel(new Long(0));
							ape1.setTransferName(transferName);
							userSession.addPendingExport(ape1);

							// Assay children also carry the parent view's export id, not a
							// separate id per group, so the whole view forms one flat set under
							// one parent.
							List asList = sg.getAssays();
                            for (Iterator asIterator = asList.iterator(); asIterator.hasNext();) {
								// for each assay
								Assay as = (Assay)asIterator.next();
								PendingExport ape2 = new PendingExport();
								ape2.setMetadataDirectory(WebappConfig.getExportMetadataFileDirectoryPath());
								ape2.setDataFileDirectory(userSession.getDataTechnDirectory().getAbsolutePath());
								ape2.setExportedBy(userSession.getCurrentUser());
								ape2.setExportType(new Long(0));
								ape2.setProcessingStatus(new Long(1000));
								ape2.setTechnologyName(techn.getVisibleName());
								ape2.setStudyView(view);
								ape2.setViewName(view.getVisibleName()); 
								ape2.setStudyGroup(sg);
								ape2.setGroupName(sg.getVisibleName());
								ape2.setAssay(as);
								ape2.setAssayName(as.getVisibleName());
								ape2.setMetadataFiles("");
								ape2.setMailForFeedback(email);
								ape2.setExportId(exportId);
								ape2.setIsTopLevel(new Long(0));
								ape2.setTransferName(transferName);
								userSession.addPendingExport(ape2);
							}  // for each assay
						} // for each sg
					}
				} // for each view
			} else if (level.equals("group")) {
				// Group level: for each group id in the session's study batch, one top-level
				// record with no view and level code 2, then one child per assay of that group.
				List sgList = userSession.getStudyBatchArray();
                for (Iterator sgIterator = sgList.iterator(); sgIterator.hasNext();) {
					// for each sg
					String sgId = (String)sgIterator.next();
					StudyGroup sg = (StudyGroup)userSession.getObjectById(StudyGroup.class, sgId);

					PendingExport ape = new PendingExport();
					ape.setMetadataDirectory(WebappConfig.getExportMetadataFileDirectoryPath());
					ape.setDataFileDirectory(userSession.getDataTechnDirectory().getAbsolutePath());
					ape.setExportedBy(userSession.getCurrentUser());
					ape.setExportType(new Long(0));
					ape.setProcessingStatus(new Long(1000));
					ape.setTechnologyName(techn.getVisibleName());
					ape.setStudyView(null);
					ape.setViewName(""); 
					ape.setStudyGroup(sg);
					ape.setGroupName(sg.getVisibleName());
					ape.setAssay(null);
					ape.setAssayName("");
					ape.setExportId(new Long(0));
					ape.setIsTopLevel(new Long(2));
					ape.setMetadataFiles("");
					ape.setMailForFeedback(email);
					ape.setTransferName(transferName);
					// As in the view branch, assay children are stored only when this id is
					// positive.
					Long exportId = userSession.addPendingExport(ape);
					if (exportId > 0) {
						List asList = sg.getAssays();
                        for (Iterator asIterator = asList.iterator(); asIterator.hasNext();) {
							// for each assay
							Assay as = (Assay)asIterator.next();
							PendingExport ape1 = new PendingExport();
							ape1.setMetadataDirectory(WebappConfig.getExportMetadataFileDirectoryPath());
							ape1.setDataFileDirectory(userSession.getDataTechnDirectory().getAbsolutePath());
							ape1.setExportedBy(userSession.getCurrentUser());
							ape1.setExportType(new Long(0));
							ape1.setProcessingStatus(new Long(1000));
							ape1.setTechnologyName(techn.getVisibleName());
							ape1.setStudyView(null);
							ape1.setViewName(""); 
							ape1.setStudyGroup(sg);
							ape1.setGroupName(sg.getVisibleName());
							ape1.setAssay(as);
							ape1.setAssayName(as.getVisibleName());
							ape1.setMetadataFiles("");
							ape1.setMailForFeedback(email);
							ape1.setExportId(exportId);
							ape1.setIsTopLevel(new Long(0));
							ape1.setTransferName(transferName);
							userSession.addPendingExport(ape1);
						}
					}
				}
			} else if (level.equals("assay")) {
				// Assay level: each id in the assay batch gets a single top-level record with
				// level code 1 and no children.
				List asList = userSession.getAssayBatchArray();
                for (Iterator asIterator = asList.iterator(); asIterator.hasNext();) {
					// for every assay
					String asId = (String)asIterator.next();
					Assay as = (Assay)userSession.getObjectById(Assay.class, asId);
					PendingExport ape = new PendingExport();
					ape.setMetadataDirectory(WebappConfig.getExportMetadataFileDirectoryPath());
					ape.setDataFileDirectory(userSession.getDataTechnDirectory().getAbsolutePath());
					ape.setExportedBy(userSession.getCurrentUser());
					ape.setExportType(new Long(0));
					ape.setProcessingStatus(new Long(1000));
					ape.setTechnologyName(techn.getVisibleName());
					ape.setStudyView(null);
					ape.setViewName(""); 
					ape.setStudyGroup(null);
					ape.setGroupName("");
					ape.setAssay(as);
					ape.setAssayName(as.getVisibleName());
					ape.setExportId(new Long(0));
					ape.setIsTopLevel(new Long(1));
					ape.setMetadataFiles("");
					ape.setMailForFeedback(email);
					ape.setTransferName(transferName);
					Long exportId = userSession.addPendingExport(ape);
					if (exportId > 0) {
					}
				}
			}
			// Reached only when no exception occurred; records stored before an exception are not
			// removed by this method.
			rezult = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return rezult;
	}
	
	/**
	   Writes metadata files of the selected objects and, if requested,
	   creates pending export records for the transfer upload of data files

	   @param userSession user session
   	   @param configFile configuration file name
   	   @param confName configuration comment
       @param expDatFil export assay data flag
	   @param email email to inform about successfull transfer submission
	   @param level assay level of the selected objects: "view", "group" or "assay"
   	   @param exp_format format for export
	   @param transferName transfer name
	   @return true if export pre-arrangements are made successfully
	*/
	public static boolean makeExportDataMetadata (UserHttpSession userSession,
			  String configFile, String confName, String expDatFil, String email,
			  String level, String exp_format, String transferName) {

   	    boolean rezult = false;
        // Data file records are made only when the flag is exactly "1"; null or any other value
        // writes metadata files only.
        boolean exportDF = (expDatFil != null) && (expDatFil.equals("1"));
		try {
			Technology techn = userSession.getCurrentTechnology();
   	        Boolean tsvFormat = new Boolean(exp_format);
			String headerVal = "attachment; filename=export.";
			if (tsvFormat.booleanValue()) headerVal = headerVal + "txt";
   	   		else headerVal = headerVal + "xml";
	        Long techIdL = techn.getId();
			// Shared by all loop iterations; it starts with a single '\r' that each record keeps.
			StringBuffer metadataFiles = new StringBuffer();
			metadataFiles.append('\r');
   	    	// Each branch writes one metadata file per selected object, in the same batch order
   	    	// used by makeFileExport.
   	    	if (level.equals("view")) {
            	List viewList = userSession.getViewBatchArray();
                for (Iterator viewIterator = viewList.iterator(); viewIterator.hasNext();) {
					// for every view
					String viewId = (String)viewIterator.next();
        	        StudyView view = (StudyView)userSession.getObjectById(StudyView.class, viewId);
	    	 	    Long viewIdL = view.getId();
					// File name for this view; the view id string from the batch is used directly,
					// so the name matches the id as given.
					String viewFilename = egaPrefix + viewId + "_" + confName;
   	       			// The last argument selects the level, 0 here, 1 for groups and 2 for assays;
   	       			// the new instance is discarded and the generated content is read through the
   	       			// static getOutputStream call that follows.
   	       			new AssayExport(
                            userSession, configFile, "", viewId, 0);
					// The cast requires the returned stream to be a ByteArrayOutputStream;
					// otherwise a ClassCastException ends the method with false.
					ByteArrayOutputStream os = (ByteArrayOutputStream)
		                    AssayExport.getOutputStream(true);
		            // A configuration comment containing a directory part makes exportMetadataFile
		            // throw, which ends the method with false; files written for earlier objects
		            // in the loop stay on disk.
		            File exportFile = exportMetadataFile(viewFilename);
					// FileOutputStream truncates an existing file of the same name, so exporting
					// the same object with the same comment again replaces the earlier file.
					FileOutputStream fos = new FileOutputStream(exportFile);
					fos.write(os.toByteArray());
					fos.flush();
					fos.close();
                    // Without the data file flag the loop only writes metadata files and the
                    // export status of the object is left unchanged.
                    if (exportDF) {
					    // update file transfer..
					    PendingExport ape = new PendingExport();
					    ape.setMetadataDirectory(WebappConfig.getExportMetadataFileDirectoryPath());
					    ape.setDataFileDirectory(userSession.getDataTechnDirectory().getAbsolutePath());
					    ape.setExportedBy(userSession.getCurrentUser());
					    ape.setExportType(new Long(0));
					    ape.setProcessingStatus(new Long(1000));
					    ape.setTechnologyName(techn.getVisibleName());
					    ape.setStudyView(view);
					    ape.setViewName(view.getVisibleName()); 
					    ape.setStudyGroup(null);
					    ape.setGroupName("");
					    ape.setAssay(null);
					    ape.setAssayName("");
					    ape.setExportId(new Long(0));
					    ape.setIsTopLevel(new Long(3));
						// Truncating to length 1 keeps the leading '\r' and drops the previous
						// object's name, so for view "7" and comment "conf" the value is
						// "\rEGA_7_conf\r"; only top-level records list metadata files, children
						// get an empty string.
						metadataFiles.setLength(1);
						metadataFiles.append(viewFilename);
						metadataFiles.append('\r');
					    ape.setMetadataFiles(metadataFiles.toString());
					    ape.setMailForFeedback(email);
					    ape.setTransferName(transferName);
					    Long exportId = userSession.addPendingExport(ape);  // get export id
					    // Status changes and child records follow only when the top-level record
					    // got a positive id.
					    if (exportId > 0) {
							view.setExportStatus(new Integer(1000));
							// Stays true only if no child record is added, that is when the view
							// has no groups.
							boolean upflag = true;
					    	List sgList = userSession.getAllGroups(techIdL,viewIdL, -1);
                            for (Iterator sgIterator = sgList.iterator(); sgIterator.hasNext();) {
						    	// for every sg
    						    StudyGroup sg = (StudyGroup)sgIterator.next();
								// Group status is set on the object in memory; this method
								// persists it only through updatePersistentSimple calls shown
								// here, and there is none for groups in this branch.
								sg.setExportStatus(new Integer(1000));
						    	// update file transfer..
	                    		PendingExport ape1 = new PendingExport();
	                    		ape1.setMetadataDirectory(WebappConfig.getExportMetadataFileDirectoryPath());
	                    		ape1.setDataFileDirectory(userSession.getDataTechnDirectory().getAbsolutePath());
	                    		ape1.setExportedBy(userSession.getCurrentUser());
	                    		ape1.setExportType(new Long(0));
	                    		ape1.setProcessingStatus(new Long(1000));
	                    		ape1.setTechnologyName(techn.getVisibleName());
	        	                ape1.setStudyView(view);
	    	                    ape1.setViewName(view.getVisibleName()); 
	                    		ape1.setStudyGroup(sg);
								ape1.setGroupName(sg.getVisibleName());
	        	         			 ape1.setAssay(null);
	        	         			 ape1.setAssayName("");
	            	  			 ape1.setMetadataFiles("");
	            	  			 ape1.setMailForFeedback(email);
	        			         ape1.setExportId(exportId);
	    	                     ape1.setIsTopLevel(new Long(0));
	    			             ape1.setTransferName(transferName);
							     userSession.addPendingExport(ape1);
								upflag = false;
	
								// Every assay of each group gets status 1000 and a child record
								// carrying the view's export id.
								List asList = sg.getAssays();
		                        for (Iterator asIterator = asList.iterator(); asIterator.hasNext();) {
									// for each assay
									Assay as = (Assay)asIterator.next();
									as.setExportStatus(new Integer(1000));
					                PendingExport ape2 = new PendingExport();
									ape2.setMetadataDirectory(WebappConfig.getExportMetadataFileDirectoryPath());
									ape2.setDataFileDirectory(userSession.getDataTechnDirectory().getAbsolutePath());
									ape2.setExportedBy(userSession.getCurrentUser());
					                ape2.setExportType(new Long(0));
					                ape2.setProcessingStatus(new Long(1000));
					                ape2.setTechnologyName(techn.getVisibleName());
							        ape2.setStudyView(view);
				      	            ape2.setViewName(view.getVisibleName()); 
							        ape2.setStudyGroup(sg);
									ape2.setGroupName(sg.getVisibleName());
					                ape2.setAssay(as);
				    	            ape2.setAssayName(as.getVisibleName());
									ape2.setMetadataFiles("");
									ape2.setMailForFeedback(email);
					    	        ape2.setExportId(exportId);
									ape2.setIsTopLevel(new Long(0));
									ape2.setTransferName(transferName);
									userSession.addPendingExport(ape2);
									upflag = false;
	    						}
	    					} // for each sg
							// The view is written back here only when it has no groups; otherwise
							// its new status stays on the object in memory.
							if (upflag) userSession.updatePersistentSimple(view); // update export status !!!
							rezult = true;
        	        	} // if (exportId > 0)
        	        } // if (export df)
			   } // for each view
			} else if (level.equals("group")) {
				// Group level mirrors the view branch with one level less: one metadata file per
				// group, then a top-level record and one child per assay when data files are
				// requested.
				List sgList = userSession.getStudyBatchArray();
                for (Iterator sgIterator = sgList.iterator(); sgIterator.hasNext();) {
					// for every sg
					String sgId = (String)sgIterator.next();
        	        StudyGroup sg = (StudyGroup)userSession.getObjectById(StudyGroup.class, sgId);
					// Group file name, for example "EGA_12_conf" for group id "12".
					String sgFilename = egaPrefix + sgId + "_" + confName;
	   	       		new AssayExport(
                            userSession, configFile, "", sgId, 1);
					ByteArrayOutputStream os = (ByteArrayOutputStream)
		                    AssayExport.getOutputStream(true);
		            File exportFile = exportMetadataFile(sgFilename);
					FileOutputStream fos = new FileOutputStream(exportFile);
					fos.write(os.toByteArray());
					fos.flush();
					fos.close();
					// Records and status changes for the group happen only with the data file
					// flag.
					if (exportDF) {
					    // update file transfer..
					    PendingExport ape = new PendingExport();
					    ape.setMetadataDirectory(WebappConfig.getExportMetadataFileDirectoryPath());
				        ape.setDataFileDirectory(userSession.getDataTechnDirectory().getAbsolutePath());
				        ape.setExportedBy(userSession.getCurrentUser());
					    ape.setExportType(new Long(0));
				        ape.setProcessingStatus(new Long(1000));
					    ape.setTechnologyName(techn.getVisibleName());
					    ape.setStudyView(null);
					    ape.setViewName(""); 
						ape.setStudyGroup(sg);
						ape.setGroupName(sg.getVisibleName());
					    ape.setAssay(null);
					    ape.setAssayName("");
					    ape.setExportId(new Long(0));
					    ape.setIsTopLevel(new Long(2));
						// Resets the shared buffer to the leading '\r' before adding this group's
						// file name.
						metadataFiles.setLength(1);
						metadataFiles.append(sgFilename);
						metadataFiles.append('\r');
					    ape.setMetadataFiles(metadataFiles.toString());
					    ape.setMailForFeedback(email);
					    ape.setTransferName(transferName);
					    Long exportId = userSession.addPendingExport(ape);
					    if (exportId > 0) {
							sg.setExportStatus(new Integer(1000));
							// Cleared by the first assay child; a group without assays keeps it
							// true.
							boolean upflag = true;
							List asList = sg.getAssays();
                            for (Iterator asIterator = asList.iterator(); asIterator.hasNext();) {
						    	// for each assay
								Assay as = (Assay)asIterator.next();
								as.setExportStatus(new Integer(1000));
	                    		PendingExport ape1 = new PendingExport();
	                    		ape1.setMetadataDirectory(WebappConfig.getExportMetadataFileDirectoryPath());
	                    		ape1.setDataFileDirectory(userSession.getDataTechnDirectory().getAbsolutePath());
	                    		ape1.setExportedBy(userSession.getCurrentUser());
	                    		ape1.setExportType(new Long(0));
	                    		ape1.setProcessingStatus(new Long(1000));
	                    		ape1.setTechnologyName(techn.getVisibleName());
	              	          ape1.setStudyView(null);
	        	                 ape1.setViewName(""); 
								ape1.setStudyGroup(sg);
								ape1.setGroupName(sg.getVisibleName());
	                    		ape1.setAssay(as);
	                    		ape1.setAssayName(as.getVisibleName());
	        	        	 		ape1.setMetadataFiles("");
	        	        	 		ape1.setMailForFeedback(email);
	          	  			 ape1.setExportId(exportId);
	            	 		 		ape1.setIsTopLevel(new Long(0));
					     	ape1.setTransferName(transferName);
	        	         			 userSession.addPendingExport(ape1);
								upflag = false;
							}
							// The group is written back only when it has no assays, mirroring the
							// view branch.
							if (upflag) userSession.updatePersistentSimple(sg); // update export status !!!
							rezult = true;
	        	        } // if (exportId > 0)
	        	    } // if (export df)
				}
			} else if (level.equals("assay")) {
					// Assay level: one metadata file per assay id in the batch and, with the data
					// file flag, one top-level record with level code 1 and no children.
					List asList = userSession.getAssayBatchArray();
                    for (Iterator asIterator = asList.iterator(); asIterator.hasNext();) {
						// for each assay
						String asId = (String)asIterator.next();
						Assay as = (Assay)userSession.getObjectById(Assay.class, asId);
						String asFilename = egaPrefix + asId + "_" + confName;
	   	       			// Level argument 2 selects assay-level metadata in AssayExport.
	   	       			new AssayExport(
                                userSession, configFile, "", asId, 2);
						ByteArrayOutputStream os = (ByteArrayOutputStream)
		                        AssayExport.getOutputStream(true);
						File exportFile = exportMetadataFile(asFilename);
						FileOutputStream fos = new FileOutputStream(exportFile);
						fos.write(os.toByteArray());
						fos.flush();
						fos.close();
						if (exportDF) {
					    	// update file transfer..
					    	PendingExport ape = new PendingExport();
					    	ape.setMetadataDirectory(WebappConfig.getExportMetadataFileDirectoryPath());
							ape.setDataFileDirectory(userSession.getDataTechnDirectory().getAbsolutePath());
							ape.setExportedBy(userSession.getCurrentUser());
						    	ape.setExportType(new Long(0));
							ape.setProcessingStatus(new Long(1000));
							ape.setTechnologyName(techn.getVisibleName());
							ape.setStudyView(null);
							ape.setViewName(""); 
						    	ape.setStudyGroup(null);
						    	ape.setGroupName("");
						    	ape.setAssay(as);
								ape.setAssayName(as.getVisibleName());
						    	ape.setExportId(new Long(0));
					    	 		ape.setIsTopLevel(new Long(1));
							// Same buffer reset, giving "\r" + assay file name + "\r".
							metadataFiles.setLength(1);
							metadataFiles.append(asFilename);
							metadataFiles.append('\r');
							ape.setMetadataFiles(metadataFiles.toString());
					    	 	ape.setMailForFeedback(email);
					    	 	ape.setTransferName(transferName);
					    	 	Long exportId = userSession.addPendingExport(ape);
					    	 	if (exportId > 0) {
								as.setExportStatus(new Integer(1000));
								// Unlike the view and group branches, the assay is always written
								// back after its status is set, because no child records exist at
								// this level.
								userSession.updatePersistentSimple(as); // update export status !!!
								rezult = true;
					    	 	}
						 }
				 }
			 }
		     // Overrides the per-branch results: any run without an exception returns true,
		     // including when the data file flag is off, when a stored record got a non-positive
		     // id, or when the level matched no branch.
		     rezult= true;
         } catch (Exception ex) {
			 ex.printStackTrace();
         }
		 // False only when an exception was caught and its stack trace printed.
		 return rezult;
	}
}
