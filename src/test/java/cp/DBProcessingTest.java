/*
 * Checks what DBProcessing does with pending file tasks: moving files, extracting named zip
 * entries, rejecting an entry name that does not match, and failing on a missing source, archive
 * or target directory. setUp creates the tables by building and closing a session factory, then
 * writes the same connection properties as context parameters. run passes the webapp directory as
 * the last argument and returns the log file the child process leaves in its working directory.
 * Each task row links to a record whose pendingX the tests read afterwards, together with the task
 * ids left in the table.
 */
package cp;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import assays.pri.WebappConfig;

/**
 * Runs DBProcessing as its users do, in a JVM of its own, on a web application directory whose
 * web.xml names a new H2 file database; the tasks are put in with SQL.
 */
public class DBProcessingTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * in holds task sources; out is the root for targets and is created by task.
     */
    private File dir, in, out;
    private String url;

    @Before
    public void setUp() throws Exception {
        dir = tmp.getRoot();
        in = tmp.newFolder("in");
        out = new File(dir, "out");
        // Lives in the temporary folder, so each test starts from a new database.
        url = "jdbc:h2:" + new File(dir, "db").getAbsolutePath();
        Properties p = new Properties();
        p.setProperty("hibernate.connection.driver_class", "org.h2.Driver");
        p.setProperty("hibernate.connection.url", url);
        p.setProperty("hibernate.connection.username", "sa");
        p.setProperty("hibernate.connection.password", "");
        p.setProperty("hibernate.dialect", "org.hibernate.dialect.H2Dialect");
        // The inserts below expect the tables to exist once this factory has been built and
        // closed.
        WebappConfig.buildSessionFactory(p).close();
        StringBuilder xml = new StringBuilder("<web-app>");
        // Values are written unescaped, so none may contain XML markup characters.
        for (String name : p.stringPropertyNames())
            xml.append("<context-param><param-name>" + name + "</param-name><param-value>"
                    + p.getProperty(name) + "</param-value></context-param>");
        File webInf = new File(dir, "webapp/WEB-INF");
        webInf.mkdirs();
        Files.write(new File(webInf, "web.xml").toPath(), xml.append("</web-app>").toString().getBytes());
    }

    @Test
    public void assaysMoveZipEntriesMismatchAndMissingArchive() throws Exception {
        File move = write("a.txt", "moved");
        // Arguments after the file name are entry-name and content pairs.
        File zip = zip("b.zip", "e1.txt", "one", "e2.txt", "two", "e3.txt", "three");
        record("StudyView", 1, 1);
        record("StudyGroup", 2, 3);
        record("Assay", 3, 2);
        record("Assay", 4, 5);
        // Arguments are table, link column, task id, source, target under out, type, zip entry
        // name and linked record id; type 0 tasks carry no entry.
        task("PendingTask", "studyView", 10, move, "a.txt", 0, null, 1);
        // The target directory x is never created by the test, yet the extraction is expected to
        // succeed.
        task("PendingTask", "studyGroup", 11, zip, "x/1.txt", 1, "e1.txt", 2);
        task("PendingTask", "studyGroup", 12, zip, "x/2.txt", 2, "e2.txt", 2);
        task("PendingTask", "assay", 13, zip, "3.txt", 3, "other.txt", 3);
        // c.zip is never written, which produces the "Do not exist zipFile" line.
        task("PendingTask", "assay", 14, new File(in, "c.zip"), "4.txt", 1, "e1.txt", 4);
        // mv does not create the target directory
        record("StudyGroup", 5, 1);
        task("PendingTask", "studyGroup", 15, write("m.txt", "m"), "nodir/m.txt", 0, null, 5);

        String log = run("-a");
        // Tasks 10 to 12 succeed; the log counts 3, and the failing three stay in the table.
        assertTrue(log, log.contains("Pending tasks done - 3") && log.contains("Do not exist zipFile"));
        assertEquals("moved", read("a.txt"));
        assertEquals("one", read("x/1.txt"));
        assertEquals("two", read("x/2.txt"));
        assertFalse(new File(out, "3.txt").exists());
        // Each done task lowers its record's pendingX: the group at 3 with two done tasks ends at
        // 1; a mismatched entry and the failed move set -1, while the missing archive leaves 5
        // unchanged.
        assertEquals(0, pending("StudyView", 1));
        assertEquals(1, pending("StudyGroup", 2));
        assertEquals(-1, pending("Assay", 3));
        assertEquals(5, pending("Assay", 4));
        assertEquals(-1, pending("StudyGroup", 5));
        // A failed move leaves the source file where it was.
        assertTrue(new File(in, "m.txt").exists());
        assertEquals("[13, 14, 15]", ids("PendingTask"));
    }

    @Test
    public void samplesMoveZipEntryAndMismatch() throws Exception {
        File move = write("a.txt", "moved");
        File zip = zip("b.zip", "e1.txt", "one", "e2.txt", "two");
        record("SIMS_TOP", 1, 1);
        record("SIMS_MIDDLE", 2, 2);
        record("SIMS_BOTTOM", 3, 4);
        task("SIMS_PENDING_TASK", "top_id", 10, move, "a.txt", 0, null, 1);
        task("SIMS_PENDING_TASK", "middle_id", 11, zip, "1.txt", 1, "e1.txt", 2);
        task("SIMS_PENDING_TASK", "bottom_id", 12, zip, "2.txt", 2, "other.txt", 3);
        record("SIMS_TOP", 4, 1);
        task("SIMS_PENDING_TASK", "top_id", 13, write("m.txt", "m"), "nodir/m.txt", 0, null, 4);

        String log = run("-s");
        // Tasks 10 and 11 succeed; the mismatched entry and the move into a missing directory
        // remain.
        assertTrue(log, log.contains("Pending tasks done - 2"));
        assertEquals("moved", read("a.txt"));
        assertEquals("one", read("1.txt"));
        assertFalse(new File(out, "2.txt").exists());
        // Top 1 goes to 0, middle 2 to 1, and the mismatched bottom and failed top move go to -1.
        assertEquals(0, pending("SIMS_TOP", 1));
        assertEquals(1, pending("SIMS_MIDDLE", 2));
        assertEquals(-1, pending("SIMS_BOTTOM", 3));
        assertEquals(-1, pending("SIMS_TOP", 4));
        assertEquals("[12, 13]", ids("SIMS_PENDING_TASK"));
    }

    @Test
    public void cleanModeZeroesAndDeletesFailedTasks() throws Exception {
        File zip = zip("b.zip", "e1.txt", "one");
        record("StudyView", 1, 4);
        record("Assay", 2, 3);
        task("PendingTask", "studyView", 10, new File(in, "a.txt"), "a.txt", 0, null, 1);
        task("PendingTask", "assay", 11, zip, "1.txt", 1, "other.txt", 2);

        // With -c, both failed tasks are deleted and their records set to 0 instead of -1.
        String log = run("-v", "-c", "-a");
        assertTrue(log, log.contains("Do not exist fromFile") && log.contains("Pending tasks deleted - 2"));
        assertEquals(0, pending("StudyView", 1));
        assertEquals(0, pending("Assay", 2));
        assertEquals("[]", ids("PendingTask"));
    }

    /**
     * The child uses the same Java binary and classpath as the test.
     */
    private String run(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "cp.DBProcessing"));
        cmd.addAll(Arrays.asList(args));
        cmd.add(new File(dir, "webapp").getPath());
        // stdout and stderr go to a file so the child cannot block on a full pipe; the temporary
        // folder is its working directory, where the log is written.
        Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true)
                .redirectOutput(new File(dir, "out.log")).start();
        assertEquals(0, p.waitFor());
        // All three modes tested here write CopyFilesA.log; a non-zero exit fails the test before
        // it is read.
        return new String(Files.readAllBytes(new File(dir, "CopyFilesA.log").toPath()));
    }

    private File write(String name, String text) throws Exception {
        File f = new File(in, name);
        Files.write(f.toPath(), text.getBytes());
        return f;
    }

    private File zip(String name, String... entries) throws Exception {
        File f = new File(in, name);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(f))) {
            for (int i = 0; i < entries.length; i += 2) {
                zip.putNextEntry(new ZipEntry(entries[i]));
                zip.write(entries[i + 1].getBytes());
            }
        }
        return f;
    }

    private String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(out, name).toPath()));
    }

    /**
     * Only id and pendingX are set; the table name is spliced into the SQL and receives only
     * constants.
     */
    private void record(String table, long id, int pending) throws SQLException {
        update("insert into " + table + " (id, pendingX) values (?, ?)", id, pending);
    }

    private void task(String table, String link, long id, File from, String to, int type, String entry,
            long linked) throws SQLException {
        out.mkdirs();
        // Every task shares batch id b1; toFile is resolved under out, so targets are absolute
        // paths.
        update("insert into " + table + " (id, batchId, fromFile, toFile, taskType, attribute1, " + link
                + ") values (?, 'b1', ?, ?, ?, ?, ?)", id, from.getPath(), new File(out, to).getPath(), type,
                entry, linked);
    }

    /**
     * A new connection per statement, closed afterwards; JDBC autocommit makes the rows visible to
     * the child JVM.
     */
    private void update(String sql, Object... values) throws SQLException {
        try (Connection c = DriverManager.getConnection(url, "sa", "");
                PreparedStatement st = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++)
                st.setObject(i + 1, values[i]);
            st.executeUpdate();
        }
    }

    private List<Long> query(String sql, Object... values) throws SQLException {
        List<Long> res = new ArrayList<>();
        try (Connection c = DriverManager.getConnection(url, "sa", "");
                PreparedStatement st = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++)
                st.setObject(i + 1, values[i]);
            ResultSet rs = st.executeQuery();
            while (rs.next())
                res.add(rs.getLong(1));
        }
        return res;
    }

    private int pending(String table, long id) throws SQLException {
        // Throws if no row has the id.
        return query("select pendingX from " + table + " where id = ?", id).get(0).intValue();
    }

    private String ids(String table) throws SQLException {
        return query("select id from " + table + " order by id").toString();
    }
}
