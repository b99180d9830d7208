/*
 * Answers questions about the repository through the SVNKit library: whether a folder is a working
 * copy, which of its files changed, whether a version tag exists, and which branch a working copy
 * is on. The static block runs once, when the class loads, and registers the DAV (http and https),
 * svn and file protocols before any URL is opened. The status and branch methods each create an
 * SVNClientManager and dispose of it in a finally block. The tag lookup opens a session on the tag
 * URL and closes it the same way. An SVNException is wrapped in a FesaException that names the
 * project or URL.
 */
package cern.fesa.control.repository;

import cern.fesa.model.exception.FesaException;
import cern.fesa.model.type.ProjectType;
import cern.fesa.model.version.Version;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.tmatesoft.svn.core.SVNDepth;
import org.tmatesoft.svn.core.SVNException;
import org.tmatesoft.svn.core.SVNNodeKind;
import org.tmatesoft.svn.core.SVNURL;
import org.tmatesoft.svn.core.internal.io.dav.DAVRepositoryFactory;
import org.tmatesoft.svn.core.internal.io.fs.FSRepositoryFactory;
import org.tmatesoft.svn.core.internal.io.svn.SVNRepositoryFactoryImpl;
import org.tmatesoft.svn.core.io.SVNRepository;
import org.tmatesoft.svn.core.io.SVNRepositoryFactory;
import org.tmatesoft.svn.core.wc.SVNClientManager;
import org.tmatesoft.svn.core.wc.SVNRevision;
import org.tmatesoft.svn.core.wc.SVNWCUtil;

/**
 * Subversion repository manager. The repository's root URL is the system property
 * fesa.repository.url; a project lies in &lt;url&gt;/&lt;name&gt;/trunk, its tags in
 * &lt;url&gt;/&lt;name&gt;/tags/&lt;version&gt; and its branches in
 * &lt;url&gt;/&lt;name&gt;/branches/&lt;branch&gt;.
 *
 */
public class SvnRepositoryManager implements RepositoryManager {

    /** The system property naming the repository's root URL */
    public static final String REPOSITORY_URL_PROPERTY = "fesa.repository.url";

    private static final String BRANCHES = "/branches/";

    static {
        DAVRepositoryFactory.setup();
        SVNRepositoryFactoryImpl.setup();
        FSRepositoryFactory.setup();
    }

    @Override
    public boolean isProjectWorkingCopy(File project) {
        return SVNWCUtil.isVersionedDirectory(project);
    }

    @Override
    public List<File> projectStatus(File project) throws FesaException {
        Path root = project.getAbsoluteFile().toPath();
        List<File> changes = new ArrayList<>();
        SVNClientManager clientManager = SVNClientManager.newInstance();
        try {
            // Walks the full depth against HEAD without contacting the repository. Because
            // reportAll and includeIgnored are false, only entries that differ from the base are
            // reported, and ignored files are left out. The handler turns each entry into a path
            // relative to root, so a change in <project>/src/Sensor.design comes back as
            // src/Sensor.design.
            clientManager.getStatusClient().doStatus(project, SVNRevision.HEAD, SVNDepth.INFINITY, false, false, false, false,
                    status -> changes.add(root.relativize(status.getFile().getAbsoluteFile().toPath()).toFile()), null);
        } catch (SVNException e) {
            throw new FesaException("Could not get the status of " + project, e);
        } finally {
            clientManager.dispose();
        }
        return changes;
    }

    @Override
    public boolean doesTagExist(String name, ProjectType type, Version version) throws FesaException {
        String url = System.getProperty(REPOSITORY_URL_PROPERTY) + "/" + name + "/tags/" + version;
        try {
            SVNRepository repository = SVNRepositoryFactory.create(SVNURL.parseURIEncoded(url));
            try {
                // Revision -1 asks for the latest revision, and the empty path means the tag URL
                // itself, so any node kind other than NONE counts as an existing tag.
                return repository.checkPath("", -1) != SVNNodeKind.NONE;
            } finally {
                repository.closeSession();
            }
        } catch (SVNException e) {
            throw new FesaException("Could not look for the tag " + url, e);
        }
    }

    @Override
    public String getProjectBranch(File project) throws FesaException {
        SVNClientManager clientManager = SVNClientManager.newInstance();
        try {
            // Takes the repository URL of the working copy at its working revision, keeping only
            // its path part.
            String url = clientManager.getWCClient().doInfo(project, SVNRevision.WORKING).getURL().getPath();
            int start = url.indexOf(BRANCHES);
            if (start < 0) {
                return null;
            }
            String branch = url.substring(start + BRANCHES.length());
            // Keeps only the first segment after /branches/. For example, /Sensor/branches/fix/src
            // gives fix, and /Sensor/branches/fix also gives fix.
            return branch.contains("/") ? branch.substring(0, branch.indexOf('/')) : branch;
        } catch (SVNException e) {
            throw new FesaException("Could not get the repository URL of " + project, e);
        } finally {
            clientManager.dispose();
        }
    }
}
