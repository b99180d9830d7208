package cern.fesa.control.release;

import cern.fesa.control.creation.FesaProjectUtils;
import cern.fesa.model.document.FesaDocument;
import cern.fesa.model.entity.DeployUnit;
import cern.fesa.model.entity.DesignClass;
import cern.fesa.model.entity.FesaEntity;
import cern.fesa.model.entity.header.DesignClassHeader;
import cern.fesa.model.exception.FesaException;
import cern.fesa.model.type.ProjectType;
import cern.fesa.model.version.Version;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Release manager of the release area under the folder that the system property
 * fesa.release.dir names: a project is released on a CPU when its document is in
 * &lt;fesa.release.dir&gt;/&lt;cpu&gt;/&lt;name&gt;/&lt;version&gt;/. The build precheck runs make.
 *
 */
public class DefaultReleaseManager implements ReleaseManager {

    /** The system property naming the release area's root folder */
    public static final String RELEASE_DIR_PROPERTY = "fesa.release.dir";

    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultReleaseManager.class);

    /**
     * Gets the place of a released project document in the release area.
     *
     * @return The document, which exists only if the project is released there
     */
    public static FesaDocument getReleasedDocument(String name, Version version, ProjectType type, String cpu) {
        // With the property unset the parent is null, so the path resolves relative to the working
        // folder. Example: root /rel, cpu cpuA, Sensor 1.0.0 gives /rel/cpuA/Sensor/1.0.0.
        File project = new File(System.getProperty(RELEASE_DIR_PROPERTY), cpu + File.separator + name + File.separator + version);
        return new FesaDocument(project.getPath(), FesaProjectUtils.getProjectDocument(name, type).getPath());
    }

    @Override
    public boolean isReleased(String name, Version version, ProjectType type, String cpu) {
        // Released means only that the document file exists there; its content is not read.
        return getReleasedDocument(name, version, type, cpu).exists();
    }

    @Override
    public boolean precheckRelease(File project, String cpu) {
        try {
            // Standard error is merged into standard output so one read drains both. Reading to
            // the end before waitFor keeps make from blocking on a full pipe.
            Process make = new ProcessBuilder("make", "-C", project.getPath(), "CPU=" + cpu).redirectErrorStream(true).start();
            String output = new String(make.getInputStream().readAllBytes());
            // Any non-zero exit status of make fails the precheck; the output is only logged.
            if (make.waitFor() != 0) {
                LOGGER.warn("Precheck of {} failed for {}:\n{}", project, cpu, output);
                return false;
            }
            return true;
        } catch (IOException | InterruptedException e) {
            LOGGER.error("Could not run the precheck of " + project + " for " + cpu, e);
            return false;
        }
    }

    /**
     * Unreadable documents come first; then each document's level is one more than the highest
     * level of the batch classes it composes, associates or includes. Ties go by path.
     */
    @Override
    public SortedSet<DependencyContainer> sortForRelease(List<FesaDocument> documents) {
        // Documents that cannot be read get no entry here, which gives them level 0 in level().
        Map<FesaDocument, List<DesignClassHeader>> dependencies = new HashMap<>();
        Map<String, FesaDocument> batchClasses = new HashMap<>();
        for (FesaDocument document : documents) {
            try {
                FesaEntity entity = document.read();
                List<DesignClassHeader> headers = new ArrayList<>();
                if (entity instanceof DesignClass) {
                    headers.addAll(((DesignClass) entity).getCompositions());
                    headers.addAll(((DesignClass) entity).getAssociations());
                    // The key is name, a space and version, matching the lookup in level(); only
                    // design classes of the batch can be depended on.
                    batchClasses.put(entity.getName() + " " + entity.getVersion(), document);
                } else if (entity instanceof DeployUnit) {
                    // A deploy unit depends on the classes it includes but is never a key itself.
                    headers.addAll(((DeployUnit) entity).getClasses());
                }
                dependencies.put(document, headers);
            } catch (FesaException e) {
                LOGGER.warn("Could not read " + document + " to sort it for release", e);
            }
        }
        Map<FesaDocument, Integer> levels = new HashMap<>();
        SortedSet<DependencyContainer> sorted = new TreeSet<>();
        for (FesaDocument document : documents) {
            // Levels are memoised across documents, so each is computed once. Example: A uses B, B
            // uses C, and C uses a class outside the batch: C is 1, B is 2, A is 3.
            sorted.add(new DependencyContainer(document, level(document, dependencies, batchClasses, levels)));
        }
        return sorted;
    }

    private static int level(FesaDocument document, Map<FesaDocument, List<DesignClassHeader>> dependencies,
            Map<String, FesaDocument> batchClasses, Map<FesaDocument, Integer> levels) {
        if (!dependencies.containsKey(document)) {
            return 0;
        }
        Integer known = levels.get(document);
        if (known != null) {
            return known;
        }
        // a document met again while its own level is computed closes a cycle: it counts as 1
        levels.put(document, 1);
        int level = 1;
        for (DesignClassHeader header : dependencies.get(document)) {
            FesaDocument dependency = batchClasses.get(header.getName() + " " + header.getVersion());
            // A class naming itself, or a class outside the batch, adds nothing.
            if (dependency != null && !dependency.equals(document)) {
                level = Math.max(level, level(dependency, dependencies, batchClasses, levels) + 1);
            }
        }
        levels.put(document, level);
        return level;
    }
}
