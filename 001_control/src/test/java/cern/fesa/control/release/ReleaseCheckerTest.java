/*
 * Runs ReleaseChecker.isReleasePossible end to end on a real file system. Each test gets a local
 * file-based Subversion repository, a workspace of checked-out projects and a release area, all in
 * a temporary folder that the fesa.release.dir and fesa.repository.url system properties point to.
 * Setup releases class Timing 1.0.0 on both CPUs, so any document that composes it has that
 * dependency met. Each test adds one condition and expects either an ERROR problem that makes the
 * check return false, or a single WARNING that lets it pass. Problems collect in one list per
 * test, so a test that checks several cases clears it in between.
 */
package cern.fesa.control.release;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cern.fesa.model.document.FesaDocument;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.tmatesoft.svn.core.SVNDepth;
import org.tmatesoft.svn.core.SVNURL;
import org.tmatesoft.svn.core.internal.io.fs.FSRepositoryFactory;
import org.tmatesoft.svn.core.io.SVNRepositoryFactory;
import org.tmatesoft.svn.core.wc.SVNClientManager;
import org.tmatesoft.svn.core.wc.SVNCopySource;
import org.tmatesoft.svn.core.wc.SVNRevision;

class ReleaseCheckerTest {

    /**
     * The default target CPUs; neither is named bad, so the generated Makefile succeeds for both.
     */
    private static final List<String> CPUS = List.of("cpuA", "cpuB");

    /**
     * Class Sensor 1.0.0 composing Timing 1.0.0, which setUp releases on both CPUs.
     */
    private static final String SENSOR = "<equipment-model name=\"Sensor\" version=\"1.0.0\">"
            + "<composition name=\"Timing\" version=\"1.0.0\"/></equipment-model>";

    @TempDir
    Path dir;

    private Path workspace;
    private SVNURL repository;
    private SVNClientManager svn;
    private final List<ReleaseProblem> problems = new ArrayList<>();

    @BeforeEach
    void setUp() throws Exception {
        FSRepositoryFactory.setup();
        repository = SVNRepositoryFactory.createLocalRepository(dir.resolve("repository").toFile(), true, false);
        svn = SVNClientManager.newInstance();
        workspace = dir.resolve("workspace");
        // These properties are global to the JVM, so each test points them at its own temporary
        // folder before any check reads them.
        System.setProperty("fesa.release.dir", dir.resolve("release").toString());
        System.setProperty("fesa.repository.url", repository.toString());
        for (String cpu : CPUS) {
            // Puts Timing's document at release/<cpu>/Timing/1.0.0/src/Timing.design, where the
            // release manager looks for released projects.
            write(released(cpu, "Timing"), "Timing", ".design", "<equipment-model name=\"Timing\" version=\"1.0.0\"/>");
        }
    }

    @AfterEach
    void tearDown() {
        svn.dispose();
    }

    /** Writes a project with its document and a Makefile that fails for the CPU "bad" */
    private FesaDocument write(Path project, String name, String extension, String document) throws Exception {
        Path src = Files.createDirectories(project.resolve("src"));
        Files.writeString(src.resolve(name + extension), document);
        // The recipe runs test "$(CPU)" != bad, so make exits non-zero only for CPU=bad, which is
        // what makes the precheck fail.
        Files.writeString(src.resolveSibling("Makefile"), "all:\n\ttest \"$(CPU)\" != bad\n");
        return new FesaDocument(src.toString(), name + extension);
    }

    private Path released(String cpu, String name) {
        return dir.resolve("release").resolve(cpu).resolve(name).resolve("1.0.0");
    }

    /** Imports a project into the repository trunk and checks it out into the workspace */
    private FesaDocument committed(String name, String extension, String document) throws Exception {
        // The project is staged outside the workspace, so the workspace copy is a real checkout
        // and not the folder that was imported.
        FesaDocument staged = write(dir.resolve("staging").resolve(name), name, extension, document);
        svn.getCommitClient().doImport(staged.getProjectPath(), trunk(name), "import", null, false, false, SVNDepth.INFINITY);
        File project = workspace.resolve(name).toFile();
        // Checking out HEAD gives a clean working copy, so any later edit shows up as a change.
        svn.getUpdateClient().doCheckout(trunk(name), project, SVNRevision.HEAD, SVNRevision.HEAD, SVNDepth.INFINITY, false);
        return new FesaDocument(new File(project, "src").getPath(), name + extension);
    }

    private SVNURL trunk(String name) throws Exception {
        return repository.appendPath(name + "/trunk", false);
    }

    private void copyTrunk(String name, String target) throws Exception {
        // Copies trunk at HEAD to a tag or branch path on the server. makeParents creates the tags
        // or branches folder when it is missing.
        svn.getCopyClient().doCopy(new SVNCopySource[] { new SVNCopySource(SVNRevision.HEAD, SVNRevision.HEAD, trunk(name)) },
                repository.appendPath(name + "/" + target, false), false, true, true, "copy", null);
    }

    private String messages() {
        return problems.stream().map(ReleaseProblem::getMessage).collect(Collectors.joining("\n"));
    }

    private boolean check(List<String> cpus, FesaDocument... documents) {
        // No set is passed to receive the release order.
        return new ReleaseChecker().isReleasePossible(List.of(documents), cpus, problems, null);
    }

    private void assertStops(Class<? extends ReleaseProblem> problem, List<String> cpus, FesaDocument... documents) {
        assertFalse(check(cpus, documents));
        // The problem that stops the release must be the last one reported, and the joined
        // messages become the failure text.
        assertEquals(problem, problems.get(problems.size() - 1).getClass(), messages());
    }

    private void assertWarns(Class<? extends ReleaseProblem> problem, FesaDocument... documents) {
        assertTrue(check(CPUS, documents), messages());
        // A passing check must report exactly one problem, of the given class.
        assertEquals(List.of(problem), problems.stream().map(Object::getClass).collect(Collectors.toList()));
        assertEquals(ReleaseProblem.Level.WARNING, problems.get(0).getLevel());
    }

    @Test
    void releasesAClassAndTheDeployUnitIncludingIt() throws Exception {
        FesaDocument sensor = committed("Sensor", ".design", SENSOR);
        FesaDocument unit = committed("SensorDU", ".deploy", "<deploy-unit name=\"SensorDU\" version=\"1.0.0\">"
                + "<class name=\"Sensor\" version=\"1.0.0\"/></deploy-unit>");
        SortedSet<DependencyContainer> sorted = new TreeSet<>();

        // The unit comes first in the batch, yet the result must list Sensor first. Sensor's only
        // composition, Timing, is outside the batch, so Sensor gets level 1, and the unit that
        // includes it gets level 2.
        assertTrue(new ReleaseChecker().isReleasePossible(List.of(unit, sensor), CPUS, problems, sorted), messages());
        assertEquals(List.of(), problems);
        assertEquals(List.of(sensor, unit), sorted.stream().map(c -> c.fesaDocument).collect(Collectors.toList()));
    }

    @Test
    void invalidDocumentStops() throws Exception {
        // Broken's XML is never closed, so the document cannot be read.
        assertStops(InvalidDocument.class, CPUS, committed("Sensor", ".design", SENSOR),
                write(workspace.resolve("Broken"), "Broken", ".design", "<equipment-model name=\"Broken\""));
    }

    @Test
    void releasedDocumentStops() throws Exception {
        // Sensor 1.0.0 is released on cpuB only, which is enough to stop the batch.
        write(released("cpuB", "Sensor"), "Sensor", ".design", SENSOR);
        assertStops(AlreadyReleased.class, CPUS, committed("Sensor", ".design", SENSOR));
    }

    @Test
    void failedPrecheckStops() throws Exception {
        // The CPU named bad makes the generated Makefile fail.
        assertStops(PrecheckFailed.class, List.of("cpuA", "bad"), committed("Sensor", ".design", SENSOR));
    }

    @Test
    void projectsInTwoWorkspacesStop() throws Exception {
        // Other lies outside the workspace folder, which the checker reports as a plain
        // DefaultReleaseProblem.
        FesaDocument elsewhere = write(dir.resolve("other").resolve("Other"), "Other", ".design", "<equipment-model name=\"Other\" version=\"1.0.0\"/>");
        assertStops(DefaultReleaseProblem.class, CPUS, committed("Sensor", ".design", SENSOR), elsewhere);
        assertEquals("Not all fesa documents are in the same workspace.", problems.get(0).getMessage());
    }

    @Test
    void unreleasedCompositionStops() throws Exception {
        // Changes the composition to Timing 2.0.0, which no CPU has released; Sensor's own version
        // is followed by a > and so is left as it is.
        assertStops(UnsatisfiedDependency.class, CPUS, committed("Sensor", ".design", SENSOR.replace("1.0.0\"/>", "2.0.0\"/>")));
    }

    @Test
    void projectOutsideTheRepositoryStops() throws Exception {
        // The project is written straight into the workspace and never checked out, so it is not a
        // working copy.
        assertStops(ProjectNotOnRepository.class, CPUS, write(workspace.resolve("Sensor"), "Sensor", ".design", SENSOR));
    }

    @Test
    void uncommittedMakefileStops() throws Exception {
        FesaDocument sensor = committed("Sensor", ".design", SENSOR);
        Files.writeString(sensor.getProjectPath().toPath().resolve("Makefile"), "all:\n");
        assertStops(UncommittedFiles.class, CPUS, sensor);
    }

    @Test
    void warningsDoNotStop() throws Exception {
        FesaDocument sensor = committed("Sensor", ".design", SENSOR);
        // Copying trunk to tags/1.0.0 makes the tag for version 1.0.0 already exist.
        copyTrunk("Sensor", "tags/1.0.0");
        Files.writeString(sensor.getProjectPath().toPath().resolve("Makefile"), "all:\n");
        assertWarns(TagAlreadyExists.class, sensor);

        problems.clear();
        FesaDocument unit = committed("SensorDU", ".deploy", "<deploy-unit name=\"SensorDU\" version=\"1.0.0\"/>");
        copyTrunk("SensorDU", "branches/fix");
        // Switches the working copy to branches/fix, so its URL path contains /branches/ and the
        // branch found is fix.
        svn.getUpdateClient().doSwitch(unit.getProjectPath(), repository.appendPath("SensorDU/branches/fix", false),
                SVNRevision.HEAD, SVNRevision.HEAD, SVNDepth.INFINITY, false, false);
        assertWarns(ProjectReleaseBranch.class, unit);

        problems.clear();
        // Puts Timing 1.1.0 in the workspace while the new class still composes the released
        // Timing 1.0.0, which gives a warning but lets the release pass.
        write(workspace.resolve("Timing"), "Timing", ".design", "<equipment-model name=\"Timing\" version=\"1.1.0\"/>");
        assertWarns(LocalClassVersionNotUsed.class, committed("Other", ".design", SENSOR.replace("Sensor", "Other")));
    }
}
