package cern.fesa.control.release;

import cern.fesa.control.creation.FesaProjectUtils;
import cern.fesa.model.type.ProjectType;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Helper class to list the files that are required for the release process.
 *
 */
public class RequiredReleaseFiles {
    
    /** The Makefile */
    public static final File MAKEFILE = new File("Makefile");
    
    /** The Makefile.dep */
    public static final File MAKEFILE_DEP = new File("Makefile.dep");
    
    /** The Makefile.specific */
    public static final File MAKEFILE_SPECIFIC = new File("Makefile.specific");
    
    /** The generated folder path */
    public static final String GENERATED = "generated";
    
    /**
     * Compared with File.equals, so only these relative paths at the project root match, not
     * copies in subfolders.
     */
    public static final File[] REQUIRED_FILES = new File[] {
        MAKEFILE, MAKEFILE_DEP, MAKEFILE_SPECIFIC
    };
    
    public static final Path[] REQUIRED_FOLDERS = new Path[] {
        Paths.get(GENERATED)
    };
    
    public static boolean isRequiredForRelease(File file, String projectName, ProjectType projectType) {
        for (File f : REQUIRED_FILES) {
            if (f.equals(file)) {
                return true;
            }
        }
        // Normalizing first makes paths such as ./generated/x or a/../generated/x count as inside
        // the generated folder.
        Path filePath = Paths.get(file.getPath()).normalize();
        for (Path p : REQUIRED_FOLDERS) {
            if (filePath.startsWith(p)) {
                return true;
            }
        }
        // the design / deploy unit must be committed
        String designFile = FesaProjectUtils.getProjectDocument(projectName, projectType).getPath();
        if (file.getPath().equals(designFile)) {
            return true;
        }

        // files in the project source folder are required
        if (filePath.startsWith(FesaProjectUtils.getProjectSourceFolder(projectName).getPath())) {
            return true;
        }

        return false;
    }
    
    /**
     * Filters the given list of files to keep only those
     * that are required for the release process
     * 
     * @param files The input list
     * @param projectName Name of the project
     * @param projectType Type of the project
     * @return The list of required files, contained in the given
     *         input list (order will also be respected)
     * @throws RuntimeException If one of the input files is an 
     *         absolute path
     */
    public static List<File> filterRequiredFiles(Collection<? extends File> files, String projectName, ProjectType projectType) {
        
        List<File> result = new ArrayList<>(files.size());
        
        // Stops with an exception on the first absolute path, so no partial result is returned.
        for (File file : files) {
            // we perform the required filter on relative paths
            if (file.isAbsolute()) {
                throw new RuntimeException("Given file has absolute path, only relative paths are accepted: " + 
                        file.getPath());
            }
            if (isRequiredForRelease(file, projectName, projectType)) {
                result.add(file);
            }
        }
        return result;
    }
}
