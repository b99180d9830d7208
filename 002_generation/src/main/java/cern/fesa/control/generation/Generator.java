package cern.fesa.control.generation;

import cern.fesa.model.exception.FesaException;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Node;

/**
 * Generates files from a source document.
 */
public interface Generator {

    /**
     * Generates the files of the given source in the given folder.
     *
     * @param sourceFile The source document
     * @param outputDirectory The folder the files are written in
     * @param parameters The parameters of the generation, by name
     * @return The generated files
     * @throws FesaException If the generation fails
     */
    List<File> generate(File sourceFile, File outputDirectory, Map<String, String> parameters) throws FesaException;

    /**
     * Generates the files of the given source in the given folder, when the generator's condition
     * holds on the given node.
     *
     * @param sourceFile The source document
     * @param outputDirectory The folder the files are written in
     * @param parameters The parameters of the generation, by name
     * @param checkCond The node the condition is evaluated on
     * @return The generated files
     * @throws FesaException If the generation fails
     */
    List<File> generate(File sourceFile, File outputDirectory, Map<String, String> parameters, Node checkCond)
            throws FesaException;
}
