/*
 * Command-line batch job that reads pending file-transfer tasks from a database through Hibernate
 * and carries them out, in AIMS or SIMS mode. main parses flags and a web-application root, then
 * the listing method queries tasks ordered by batch, source file and task type. Runs of
 * positive-type tasks sharing a source file go to one zip extraction; every other task becomes a
 * single mv move. After each move, and after each zip task checked against an entry, the owning
 * record's pending counter is updated and the task row may be deleted. Session, mode, flags and
 * counters are static fields shared by all methods, so main must set mode and param_file_name
 * before a listing method opens the session.
 */
package cp;

import assays.hibernate.PendingTask;
import assays.hibernate.TechnologyData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.log4j.FileAppender;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

import sims.hibernate.SimsData;

public class DBProcessing  {

	public static String param_file_name="";
	public static Logger log = Logger.getLogger( "simple" );
	/**
	 * Indexed directly by result code as errorMessage[res], so each code a helper returns needs
	 * its message at that index: 0 done, 3 missing source, 4 missing zip, 5 no matching entry, 6
	 * directory creation failed, 9 move failed, 10 copy failed, 11 to 13 deletion failures.
	 */
	private static String[] errorMessage = { "Done", 
                                         "Can not create directory", 
                                         "PathName is NULL", 
                                         "Do not exist fromFile", 
                                         "Do not exist zipFile",
                                         "zipFile has not unzipFileName entry", 
                                         "Do not exist any subpath of zipFile",
										"Unknown error",
										"Do not exist any subpath of toFile",
										"Can not remove file",
										"Can not copy file",
										"No such file or directory",
										"File is write protected",
										"Deletion failed"
									   };
	/**
	 * Counts successful tasks over the whole run; the report derives the error count as total
	 * minus this value.
	 */
	private static int pendingCountOK = 0;
	/**
	 * Incremented before session.delete, so it counts attempted deletions, including any whose
	 * commit throws.
	 */
	private static int pendingCountDelete = 0;
	private static HibernateSessionFactory sf;
	/**
	 * Opened by the listing method and used by every modify and delete call that follows; it is
	 * null until then.
	 */
	public static Session session;
	/**
	 * With clean, failed tasks are deleted and their record's pending value is set to 0 instead of
	 * -1.
	 */
	private static boolean clean = false;
	private static boolean verbose = false;
	public static final int AIMS = 1;
	public static final int SIMS = 2;
	public static int mode = 0;
	public static String Catalina_home = "";
	
	
  /**
   * Arguments may come in any order; every argument that is not a flag is taken as the root
   * directory, so the last one wins. Example: "-a C:\app" gives Catalina_home "C:/app/" and param
   * file "C:/app/WEB-INF/web.xml".
   */
  public static void main(String[] args) {
	  try {
	  FileAppender fa = new FileAppender(new PatternLayout(), "CopyFilesA.log", false);
	  log.addAppender(fa);
	  log.info("Log has been appended to " + fa.getFile());
	  int len_args = args.length;
	  if (len_args < 1) {
		  log.error("WEB-INF parent directory is not specified!");
		  return;
	  }

	  for (int k = 0; k < len_args; k++) {
		log.info("Parameter(" + k + "): " + args[k]);
	  	if (args[k].equalsIgnoreCase("-v") || args[k].equalsIgnoreCase("-verbose")) {
	  		verbose = true;
	  	} else if (args[k].equalsIgnoreCase("-c") || args[k].equalsIgnoreCase("-clean")) {
		  		clean = true;
	  	} else if(args[k].equalsIgnoreCase("-a") ||args[k].equalsIgnoreCase("-aims") ) {
	  		mode = AIMS;
	  	} else if(args[k].equalsIgnoreCase("-s") ||args[k].equalsIgnoreCase("-sims") ) {
	  		mode = SIMS;
	  	} else {
			Catalina_home=normalizeDirectoryName(args[k]);
			param_file_name = Catalina_home+"WEB-INF/web.xml";
			log.info("Param file is \"" + param_file_name + "\"");
	  	}
	  }
	  // Stays empty only when no directory argument was given, for example when only flags were
	  // passed.
	  if (param_file_name.isEmpty()) {
		log.error("Parameter XML file is not specified!"); 
		return;
	  }
	  
	  if (mode == AIMS) listPendingTasks_AIMS();
	  else if (mode == SIMS) listPendingTasks_SIMS();
	  else {
		  log.error("Unknown mode (not AIMS and not SIMS)!");
	  }
		}//end try
		catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}

  }//end main
  
  /**
   * Turns backslashes into slashes and appends a trailing slash if one is missing. An empty name
   * stays empty, which would make the param file the relative path "WEB-INF/web.xml".
   */
  private static String normalizeDirectoryName(String DirectoryName){
		DirectoryName = DirectoryName.replace("\\", "/");
			if(!DirectoryName.isEmpty() && DirectoryName.charAt(DirectoryName.length()-1) != '/') {
				return DirectoryName + "/";
			}
	return DirectoryName;

  }

  /**
   * currentZipFile holds the source of the open zip group, with the value "zip" meaning no group
   * is open. Trace for rows (A.zip,1), (A.zip,2), (B.zip,1), (f.txt,0): A1 opens the group [A1];
   * A2 has the same file and is appended; B1 flushes A's group and opens [B1]; f.txt flushes B's
   * group and is then moved alone.
   */
  private static void listPendingTasks_AIMS() {
	  Vector pt = new Vector();
	  String currentZipFile = "zip";
	  int pendingCountAll = 0;
	  int cnt = 0;
		try {
			sf = new HibernateSessionFactory();
			session = sf.getSession(param_file_name);
			log.info("Session assay OK");
				log.info("COPY FILES date: " + new Date());
			List tasks = session.createQuery(
					 "select h from assays.hibernate.PendingTask as h order by h.batchId, h.fromFile,h.taskType").list();	 
			
			Iterator iter = tasks.iterator();
			while (iter.hasNext()) {
				pendingCountAll++;
				PendingTask element = (PendingTask) iter.next();
				String fromFileName = element.getFromFile();
				if(element.getTaskType() > 0) {
					// A positive-type task with a different source closes the previous group.
					// Because rows are ordered by fromFile, each zip group is contiguous within a
					// batch.
					if(!currentZipFile.equals(fromFileName) && !currentZipFile.equals("zip")) {
						updateProcess( currentZipFile, pt, true);
						cnt = 1;
						pt.clear();
						pt.add(element);
						currentZipFile = fromFileName;
					} else {
							pt.add(element);
							currentZipFile = fromFileName;
							cnt++;
					}
				} else {
					// Close any open zip group first, so a plain move never ends up in a zip
					// group's element vector.
					if (!currentZipFile.equals("zip")) {
						updateProcess( currentZipFile, pt, true);
						cnt = 0;
						pt.clear();
						currentZipFile = "zip";
					}
					pt.clear();
					pt.add(element);
					updateProcess(fromFileName, pt, false);
					pt.clear();
				}

			}
			// Tasks are dispatched only when the next task arrives, so the last open group has to
			// be flushed here after the loop.
			if ( (cnt > 0) && !currentZipFile.equals("zip")) {
				updateProcess( currentZipFile, pt, true);
				cnt = 0;
				pt.clear();
			}
			// Counters are static and never reset, so these totals cover this process run only if
			// a single mode runs.
			log.info("\n#################RESULTS#################\nPending tasks - " + pendingCountAll);
			log.info("Pending tasks done - " + pendingCountOK);
			log.info("Pending tasks with errors - " + (pendingCountAll-pendingCountOK));
			if (clean) log.info("Pending tasks deleted - " + pendingCountDelete);
			// Reached only when no HibernateException was thrown; on that path the factory is not
			// closed here.
			sf.closeAll();
		} catch (HibernateException e) {
			e.printStackTrace();
		}
	}
  /**
   * Same grouping algorithm as the AIMS listing, applied to sims.hibernate entities, with an added
   * log of the task count.
   */
  private static void listPendingTasks_SIMS() {
	  Vector pt = new Vector();
	  String currentZipFile = "zip";
	  int pendingCountAll = 0;
	  int cnt = 0;
		try {
			sf = new HibernateSessionFactory();
			session = sf.getSession(param_file_name);
			log.info("Session SIMS OK");
				log.info("COPY FILES date: " + new Date());
			List tasks = session.createQuery(
					 "select h from sims.hibernate.PendingTask as h order by h.batchId, h.fromFile, h.taskType").list();
			log.info("Task list created: " + tasks.size() + " elements.");

			Iterator iter = tasks.iterator();
			while (iter.hasNext()) {
				pendingCountAll++;
				sims.hibernate.PendingTask element = (sims.hibernate.PendingTask) iter.next();
				String fromFileName = element.getFromFile();
				if(element.getTaskType() > 0) {
					if(!currentZipFile.equals(fromFileName) && !currentZipFile.equals("zip")) {
						updateProcess( currentZipFile, pt, true);
						cnt = 1;
						pt.clear();
						pt.add(element);
						currentZipFile = fromFileName;
					} else {
							pt.add(element);
							currentZipFile = fromFileName;
							cnt++;
					}
				} else {
					if (!currentZipFile.equals("zip")) {
						updateProcess( currentZipFile, pt, true);
						cnt = 0;
						pt.clear();
						currentZipFile = "zip";
					}
					pt.clear();
					pt.add(element);
					updateProcess(fromFileName, pt, false);
					pt.clear();
				}

			}
			if ( (cnt > 0) && !currentZipFile.equals("zip")) {
				updateProcess( currentZipFile, pt, true);
				cnt = 0;
				pt.clear();
			}
			log.info("\n#################RESULTS#################\nPending tasks - " + pendingCountAll);
			log.info("Pending tasks done - " + pendingCountOK);
			log.info("Pending tasks with errors - " + (pendingCountAll-pendingCountOK));
			if (clean) log.info("Pending tasks deleted - " + pendingCountDelete);
			sf.closeAll();
		} catch (HibernateException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Picks the first non-null of study view, study group and assay, the same precedence
	 * modify_AIMS uses, and returns 0 when all are null. The result only feeds log messages.
	 */
	private static Long getId(PendingTask pet) {
		TechnologyData vsa = pet.getStudyView();      
		if(vsa==null) {
			vsa = pet.getStudyGroup();
			if(vsa==null) {
				vsa = pet.getAssay();
				if(vsa==null) {
					log.error("getId impossible to get Id: pending task id = " + pet.getId() + " batch id = " + pet.getBatchId() );
					return 0L;
				}
			}
		}
		return vsa.getId();
	};

	/**
	 * Same precedence scheme over top, middle and bottom, returning 0 when none is set.
	 */
	private static Long getId(sims.hibernate.PendingTask pet) {
		SimsData vsa = pet.getTop();
		if(vsa==null) {
			vsa = pet.getMiddle();
			if(vsa==null) {
				vsa = pet.getBottom();
				if(vsa==null) {
					log.error("getId impossible to get Id: pending task id = " + pet.getId() + " batch id = " + pet.getBatchId() );
					return 0L;
				}
			}
		}
		return vsa.getId();
	};
	
  /**
   * Each deletion runs in its own transaction on the shared session, separate from the
   * pending-value update that precedes it.
   */
  private static void deletePendingTask_AIMS(PendingTask deleteTask) {
  Transaction tx = null;  
		try {
			   tx = session.beginTransaction();
			   log.info("Delete Task AIMS: " + deleteTask.getId());
			   pendingCountDelete++;
			   session.delete(deleteTask);
			   tx.commit();
			   } 
		       catch (HibernateException e) {
		          e.printStackTrace();
		          log.info(e.getMessage());
		       }

	}
  private static void deletePendingTask_SIMS(sims.hibernate.PendingTask deleteTask) {
	  Transaction tx = null;  
			try {
				   tx = session.beginTransaction();
				   log.info("Delete Task SIMS: " + deleteTask.getId());
				   pendingCountDelete++;
				   session.delete(deleteTask);
				   tx.commit();
				   } 
			       catch (HibernateException e) {
			          e.printStackTrace();
			          log.info(e.getMessage());
			       }

		}


  
  
  /**
   * Updates only the first non-null of study view, study group and assay. On failure (problem) it
   * sets pendingX to -1, or to 0 with clean. On success it decrements a positive value, for
   * example 3 becomes 2, and leaves zero or negative values untouched with a warning.
   */
  private static void modify_AIMS(PendingTask pet, boolean problem) { 
	  TechnologyData vsa = pet.getStudyView();      
		if(vsa==null) {
			vsa = pet.getStudyGroup();
			if(vsa==null) {
				vsa = pet.getAssay();
				if(vsa==null) {
				log.error("Nothing to modify: pending task id = " + pet.getId() + " batch id = " + pet.getBatchId() );					
					return;
				}
			}
		} 
		log.info("modify AIMS  Id="+ vsa.getId());
 	  Transaction tx = null;
 	  int pv;
	  try {
		   tx = session.beginTransaction();
		   if (problem) {
			   if (clean) pv = 0; else pv = -1;
			   vsa.setPendingX(pv);
			   session.update(vsa);			   
			   log.info("VSA " + vsa.getId() + " pending value is " + pv);
		   } else {
			   pv = vsa.getPendingX();
			   if (pv > 0) {
				   pv -= 1;
				   vsa.setPendingX(pv);
				   session.update(vsa);
				   log.info("VSA " + vsa.getId() + " pending value decreased and now is " + pv);
			   } else {
				   log.warn("VSA " + vsa.getId() + " pending value is not greater than 0!");
			   }
		   }
		   tx.commit();
	  } 
      catch (HibernateException e) {
          e.printStackTrace();
      }		
	} 
  /**
   * SIMS counterpart of modify_AIMS, using the top, middle and bottom records with the same
   * failure and decrement rules.
   */
  private static void modify_SIMS(sims.hibernate.PendingTask pet, boolean problem) { 
	  SimsData tmb = pet.getTop();
		if(tmb==null) {
			tmb = pet.getMiddle();
			if(tmb==null) {
				tmb = pet.getBottom();
				if(tmb==null) {
				log.error("Nothing to modify: pending task id = " + pet.getId() + " batch id = " + pet.getBatchId() );					
					return;
				}
			}
		} 
		log.info("modify SIMS  Id="+ tmb.getId());
 	  Transaction tx = null;
 	  int pv;
	  try {
		   tx = session.beginTransaction();
		   if (problem) {
			   if (clean) pv = 0; else pv = -1;
			   tmb.setPendingX(pv);
			   session.update(tmb);			   
			   log.info("TMB " + tmb.getId() + " pending value is " + pv);
		   } else {
			   pv = tmb.getPendingX();
			   if (pv > 0) {
				   pv -= 1;
				   tmb.setPendingX(pv);
				   session.update(tmb);
				   log.info("TMB " + tmb.getId() + " pending value decreased and now is " + pv);
			   } else {
				   log.warn("TMB " + tmb.getId() + " pending value is not greater than 0!");
			   }
		   }
		   tx.commit();
	  } 
      catch (HibernateException e) {
          e.printStackTrace();
      }		
	} 
  /**
   * The listing methods always pass a non-empty vector. A zip group hands on the whole vector; a
   * plain move passes only element 0.
   */
  private static void updateProcess(String fromFileName, Vector elements, boolean getFromZip) {
	  if (mode == AIMS) {
		PendingTask pt = (PendingTask) elements.elementAt(0);
		log.info("Update process AIMS:" + pt.getId());

		if(getFromZip) {
			processZipFiles_AIMS(fromFileName, elements);
		} else {
			moveFile_AIMS(fromFileName, pt);
		}
	  } else if (mode == SIMS) {
		sims.hibernate.PendingTask pt = (sims.hibernate.PendingTask) elements.elementAt(0);
		log.info("Update process SIMS:" + pt.getId());

		if(getFromZip) {
			processZipFiles_SIMS(fromFileName, elements);
		} else {
			moveFile_SIMS(fromFileName, pt);
		}
	  }
  } 
  
  /**
   * Recurses up to the first existing ancestor, then creates directories top-down on the way back.
   * Returns 2 when the path is null; callers treat any non-zero as failure. For example, a
   * relative toFile "out.txt" has a null parent, so the zip path records code 6.
   */
  private static int createDirectory( String dirPath )
  {
      if (dirPath == null)
          return 2;
      File dir = new File(dirPath);
      if( !dir.exists()  )
      {
          if (createDirectory(dir.getParent()) != 0)
              return 1;
          return dir.mkdir() ? 0 : 1;
      }
      return 0;
  }


  /**
   * Streams in 1 KB chunks and returns 0 on success or 10 on any IOException, after logging it.
   */
  private static int copyFile(String srFile, String dtFile){
	    try{
	      File f1 = new File(srFile);
	      File f2 = new File(dtFile);
	      InputStream in = new FileInputStream(f1);
	      OutputStream out = new FileOutputStream(f2);

	      byte[] buf = new byte[1024];
	      int len;
	      while ((len = in.read(buf)) > 0){
	        out.write(buf, 0, len);
	      }
	      in.close();
	      out.close();
	      if (verbose) System.out.println("File " + srFile + " copied to " + dtFile + ".");
	      return 0;
	    }
	    catch(IOException e){
	    	log.error(e.getMessage());
	      return 10;
	    }
	  }

		/**
		 * Returns 11 if the file is missing, 12 if it is not writable, 13 if File.delete fails,
		 * otherwise 0.
		 */
		private static int deleteFile(String fileName){  
		  File f = new File(fileName);
		  if (!f.exists()){
			log.error("Delete: no such file or directory: "+fileName);
			return 11;
		  }
		  if (!f.canWrite()){
			log.error("Delete: file \""+fileName+"\" is write protected.");
			return 12;
		  }
		  if(!f.delete())
			  {
			log.error("Delete: file \""+fileName+"\" deletion failed.");
			return 13;
		  }
		  return 0;
		}
		

		/**
		 * Unlike deleteFile, a missing file counts as success and returns 0.
		 */
		private static int deleteFile_ifExists(File f){  
			  if (f.exists()){
				  if (!f.canWrite()){
					log.error("Delete: file \""+ f.getAbsolutePath()+"  "+f.getName() +"\" is write protected.");
					return 12;
				  }
				  if(!f.delete())
					  {
					log.error("Delete: file \""+f.getAbsolutePath() +"  "+f.getName() +"\" deletion failed.");
					return 13;
				  }
			  }
			  return 0;
			}

		  
   /**
    * Deletes the source only after a successful copy, so a failed copy leaves the source in place
    * and returns 10.
    */
   private static int moveFile(String srFile, String dtFile, int how){
		  int res= copyFile(srFile, dtFile);
	   if (res == 0)  res = deleteFile(srFile);
	   return res;
   }
  
  /**
   * Runs mv and waits for it, its output dropped; a non-zero exit status is thrown as an
   * IOException, which the callers count as a failed move (9).
   */
  private static void runMove(String [] commands) throws IOException, InterruptedException {
	  // stderr is merged into stdout and both are discarded, so only the exit status reaches the
	  // caller.
	  Process mv = new ProcessBuilder(commands).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
	  // Closing stdin gives mv no input to read.
	  mv.getOutputStream().close();
	  if (mv.waitFor() != 0) throw new IOException("mv exit status " + mv.exitValue());
  }

  /**
   * Moves with the external mv using -f, which overwrites the target. Code 3 means the source is
   * missing; code 9 means mv failed or the wait was interrupted. Unlike the zip path, no target
   * directory is created here, so a missing parent directory shows up as a failed mv.
   */
  private static void moveFile_AIMS(String fromFileName,PendingTask pt) {

		  String toFileName = pt.getToFile();
		  int res=0;
		  log.info("Move File from:"+fromFileName+" to:"+toFileName);
		  File fromFile = new File(fromFileName);
			  			
		  if(fromFile.exists()) {
			  try{
				  String [] commands = {"mv", "-f", "-v", fromFileName, toFileName};
				  runMove(commands);
				  }
				  catch(IOException | InterruptedException e){
					  log.error("Move File from:"+fromFileName+" to:"+toFileName+" FAILED!");
					  res=9;
				  }
		  }  else res=3;
		  
		  		  
		  log.info(res+" Result: "+errorMessage[res]);
		  // On success the record is decremented, the task row is deleted and the task is counted
		  // as done. On failure the record is marked as a problem, and the task is removed only
		  // with clean.
		  if( res == 0 ) {
			  modify_AIMS(pt, false);
			  deletePendingTask_AIMS(pt);
			  pendingCountOK++;
		  } else { 
			  modify_AIMS(pt, true);
	    	   if (clean) deletePendingTask_AIMS(pt);
		  }
		  log.info( "AssayId/StudyGroupId: "+getId(pt)+" From file: "+fromFileName+" To file: "+toFileName);	
		  log.info("Result: "+errorMessage[res]);	
	} 
  /**
   * SIMS counterpart of moveFile_AIMS, with the same result codes and record and task updates.
   */
  private static void moveFile_SIMS(String fromFileName,sims.hibernate.PendingTask pt) {

	  String toFileName = pt.getToFile();
	  int res=0;
	  log.info("Move File from:"+fromFileName+" to:"+toFileName);
	  File fromFile = new File(fromFileName);
		  			
	  if(fromFile.exists()) {
		  try{
			  String [] commands = {"mv", "-f", "-v", fromFileName, toFileName};
			  runMove(commands);
			  }
			  catch(IOException | InterruptedException e){
				  log.error("Move File from:"+fromFileName+" to:"+toFileName+" FAILED!");
				  res=9;
			  }
	  }  else res=3;
	  
	  		  
	  log.info(res+" Result: "+errorMessage[res]);
	  if( res == 0 ) {
		  modify_SIMS(pt, false);
		  deletePendingTask_SIMS(pt);
		  pendingCountOK++;
	  } else { 
		  modify_SIMS(pt, true);
    	   if (clean) deletePendingTask_SIMS(pt);
	  }
	  log.info("Result: "+errorMessage[res]);	
} 
  
  
  
  /**
   * Walks zip entries in stream order while cnt holds the 1-based ordinal of the current entry. A
   * task applies to an entry when its taskType equals cnt, and it succeeds when attribute1 equals
   * the entry name. Example: entries [x, y] and tasks (type 1, x), (type 2, y). Entry 1 extracts x
   * and i moves to 1; type 2 is not 1, so the inner loop ends. Entry 2 extracts y; i is already
   * last, so existTasks turns false.
   */
  private static void processZipFiles_AIMS(String fromFileName, Vector elements	) {

		  log.info("Get zip files zip:"+fromFileName);
		  File fromFile = new File(fromFileName);
		  int res=0;
		int i=0;
		int cnt = 1;
		boolean existTasks = true;	
		PendingTask pt; 
		if(fromFile.exists()) {
			try (ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(fromFileName))) {
			  log.info("File " + fromFileName + " exists");
		      byte[] buf = new byte[1024];

		      ZipEntry zipEntry = zipInputStream.getNextEntry();
	    	  pt = (PendingTask) elements.elementAt(i); 
		      while (zipEntry != null) {
		    	  log.info("zipEntry is OK (not null).");
			      // Handles every consecutive task carrying this ordinal. A task whose type is
			      // below cnt would block all later tasks, because the ordinal never returns to
			      // it.
			      while(( pt.getTaskType() == cnt && existTasks )) {  
			    	  log.info(pt.getAttribute1());
			    	  log.info(zipEntry.getName());
		              if(pt.getAttribute1().equals(zipEntry.getName())) {  
		            	  log.info(pt.getAttribute1());
				    	  log.info(zipEntry.getName());
				    	  log.info(pt.getTaskType());
				    	  
		            	  String toFileName = pt.getToFile();
		            	  log.info(toFileName);
		            	  File toFile = new File(toFileName);		            	  
				    	  // A target whose parent cannot be created, or that has no parent at all,
				    	  // fails with 6, and the entry is not read.
				    	  if( createDirectory(toFile.getParent()) != 0 ) res=6;
		            	  else {
				            FileOutputStream fileOutputStream = new FileOutputStream(toFileName);           
				            int n;
				            // ZipInputStream returns -1 at the end of the current entry, so this
				            // loop copies only the matched entry.
				            while ((n = zipInputStream.read(buf, 0, 1024)) > -1) {
				                fileOutputStream.write(buf, 0, n);
				            }
				            fileOutputStream.close(); 
			            	  res=0;
		            	  }

						  } else res=5;
		                
	                // On the last task, i stays put and existTasks ends the inner loop. The
	                // reassignment below then fetches that same task again.
	                if (i < elements.size()-1) {i++;}
		            else { existTasks = false; }
	                if( res == 0 ) {
	                	  modify_AIMS(pt, false);
	                	  deletePendingTask_AIMS(pt);
	                	  pendingCountOK++;
	                } else { 
	                	  modify_AIMS(pt, true);
	                	   if (clean) deletePendingTask_AIMS(pt);
	                }
					  log.info( "AssayId/StudyGroupId: "+getId(pt)+" From file: "+fromFileName+" To file: "+pt.getToFile());
					  log.info("Result: "+errorMessage[res]);
	                pt = (PendingTask) elements.elementAt(i);
			      } 
			      cnt++;
			      zipInputStream.closeEntry();
				  zipEntry = zipInputStream.getNextEntry();
			  }
		      zipInputStream.close();
		      // Logs the tasks that no entry reached as code 5; their records and rows stay
		      // untouched, so they remain pending. The condition type >= cnt skips the last task
		      // already handled when existTasks went false, because cnt has already moved past its
		      // type.
		      while( i <= (elements.size()-1) ) {
		    	 pt =(PendingTask) elements.elementAt(i);
		    	 if( pt.getTaskType() >=  cnt) {
					   res = 5;
					  log.info( "AssayId/StudyGroupId: "+getId(pt)+" From file: "+fromFileName+" To file: "+pt.getToFile());
					  log.info("Result: "+errorMessage[res]);	
		    	 }
		    	 i++;
				}
			  
			  } 
			  catch(Exception e){
				  e.printStackTrace();
				  log.info(e.getMessage());
			  }
		} else { 
			// With no zip file, every task is only logged with code 4; no pending value changes
			// and no task row is deleted.
			res = 4;
		      while( i <= (elements.size()-1) ) {
		    	 pt =(PendingTask) elements.elementAt(i);
				 log.info( "AssayId/StudyGroupId: "+getId(pt)+" From file: "+fromFileName+" To file: "+pt.getToFile());
				 log.info("Result: "+errorMessage[res]);	 
		    	  i++;          
			      }
		}
	}   
  
  /**
   * SIMS counterpart of processZipFiles_AIMS, with the same lockstep matching of entry ordinals to
   * task types and the same result codes.
   */
  private static void processZipFiles_SIMS(String fromFileName, Vector elements	) {

	  log.info("Get zip files zip:"+fromFileName);
	  File fromFile = new File(fromFileName);
	  int res=0;
	int i=0;
	int cnt = 1;
	boolean existTasks = true;	
	sims.hibernate.PendingTask pt; 
	if(fromFile.exists()) {
		try (ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(fromFileName))) {
		  log.info("File " + fromFileName + " exists");
	      byte[] buf = new byte[1024];

	      ZipEntry zipEntry = zipInputStream.getNextEntry();
    	  pt = (sims.hibernate.PendingTask) elements.elementAt(i); 
	      while (zipEntry != null) {
	    	  log.info("zipEntry is OK (not null).");
		      while(( pt.getTaskType() == cnt && existTasks )) {  
		    	  log.info(pt.getAttribute1());
		    	  log.info(zipEntry.getName());
	              if(pt.getAttribute1().equals(zipEntry.getName())) {  
	            	  log.info(pt.getAttribute1());
			    	  log.info(zipEntry.getName());
			    	  log.info(pt.getTaskType());
			    	  
	            	  String toFileName = pt.getToFile();
	            	  log.info(toFileName);
	            	  File toFile = new File(toFileName);		            	  
			    	  if( createDirectory(toFile.getParent()) != 0 ) res=6;
	            	  else {
			            FileOutputStream fileOutputStream = new FileOutputStream(toFileName);           
			            int n;
			            while ((n = zipInputStream.read(buf, 0, 1024)) > -1) {
			                fileOutputStream.write(buf, 0, n);
			            }
			            fileOutputStream.close(); 
		            	  res=0;
	            	  }

					  } else res=5;
	                
                if (i < elements.size()-1) {i++;}
	            else { existTasks = false; }
                if( res == 0 ) {
                	  modify_SIMS(pt, false);
                	  deletePendingTask_SIMS(pt);
                	  pendingCountOK++;
                } else { 
                	  modify_SIMS(pt, true);
                	   if (clean) deletePendingTask_SIMS(pt);
                }
				  log.info( "AssayId/StudyGroupId: "+getId(pt)+" From file: "+fromFileName+" To file: "+pt.getToFile());
				  log.info("Result: "+errorMessage[res]);
                pt = (sims.hibernate.PendingTask) elements.elementAt(i);
		      } 
		      cnt++;
		      zipInputStream.closeEntry();
			  zipEntry = zipInputStream.getNextEntry();
		  }
	      zipInputStream.close();
	      while( i <= (elements.size()-1) ) {
	    	 pt =(sims.hibernate.PendingTask) elements.elementAt(i);
	    	 if( pt.getTaskType() >=  cnt) {
				   res = 5;
				  log.info( "Id: "+getId(pt)+" From file: "+fromFileName+" To file: "+pt.getToFile());
				  log.info("Result: "+errorMessage[res]);	
	    	 }
	    	 i++;
			}
		  
		  } 
		  catch(Exception e){
			  e.printStackTrace();
			  log.info(e.getMessage());
		  }
	} else { 
		res = 4;
	      while( i <= (elements.size()-1) ) {
	    	 pt =(sims.hibernate.PendingTask) elements.elementAt(i);
			 log.info( "AssayId/StudyGroupId: "+getId(pt)+" From file: "+fromFileName+" To file: "+pt.getToFile());
			 log.info("Result: "+errorMessage[res]);	 
	    	  i++;          
		      }
	}
}   

  
}//end class DBProcessing
