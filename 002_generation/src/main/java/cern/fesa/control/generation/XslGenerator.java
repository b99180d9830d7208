/*
 * Runs an XSLT stylesheet over a source document to produce one output file per call, using
 * Xalan's transformer factory. generate resolves the output name from the parameters map, skips an
 * existing file unless overwriting is enabled, optionally checks an XPath condition against a
 * supplied node, then calls run. run compiles the stylesheet, passes the configured parameters and
 * writes the transformation result. The factory is static and shared by every instance; only the
 * first constructed instance creates it and installs its error listener.
 */
package cern.fesa.control.generation;

import cern.fesa.model.exception.FesaException;
import cern.fesa.model.xml.XmlUtils;
import cern.fesa.utils.string.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.ErrorListener;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.xpath.XPathAPI;
import org.apache.xpath.objects.XNodeSet;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class XslGenerator implements Generator {

    private static final Logger LOGGER = LoggerFactory.getLogger(XslGenerator.class);

    /**
     * Logs warnings but rethrows errors and fatal errors with their message and location, so the
     * transformation stops and generate wraps the failure in a FesaException.
     */
    private class CustomErrorListener implements ErrorListener {

        public void warning(final TransformerException exception) throws TransformerException {
            LOGGER.warn(exception.getMessageAndLocation());
        }

        public void error(final TransformerException exception) throws TransformerException {
            throw new TransformerException(exception.getMessageAndLocation(), exception);
        }

        public void fatalError(final TransformerException exception) throws TransformerException {
            throw new TransformerException(exception.getMessageAndLocation(), exception);
        }
    }

    /**
     * Stays null until the first constructor call creates it; later instances reuse it.
     */
    private static TransformerFactory transformerFactory = null;

    private final File xslt;

    private final String outputFileName;

    private final boolean overwrite;

    /**
     * XPath expression evaluated against the node passed to generate; null means no check.
     */
    private final String condition;

    /**
     * Only these names are looked up in the parameters map and handed to the stylesheet.
     */
    private final List<String> parameterNames;

    private final CustomErrorListener errorListener;

    public String getOutputFileName() {
        return outputFileName;
    }

    public XslGenerator(final File xslt, final String outputFileName, final boolean overwrite) {
        this(xslt, outputFileName, overwrite, null, Collections.<String> emptyList());
    }

    public XslGenerator(final File xslt, final String outputFileName, final boolean overwrite, final List<String> parameterNames) {
        this(xslt, outputFileName, overwrite, null, parameterNames);
    }

    public XslGenerator(final File xslt, final String outputFileName, final boolean overwrite, final String condition,
            final List<String> parameterNames) {
        super();
        this.xslt = xslt;
        this.outputFileName = outputFileName;
        this.overwrite = overwrite;
        this.condition = condition;
        this.parameterNames = parameterNames;
        errorListener = new CustomErrorListener();
        // Later instances skip this block, so the factory keeps the first instance's listener.
        if (transformerFactory == null) {
            transformerFactory = TransformerFactory.newInstance("org.apache.xalan.processor.TransformerFactoryImpl", null);
            transformerFactory.setErrorListener(errorListener);
        }
    }

    @Override
    public List<File> generate(final File sourceFile, final File outputDirectory, final Map<String, String> parameters)
            throws FesaException {
        return generate(sourceFile, outputDirectory, parameters, null);
    }

    @Override
    public List<File> generate(final File sourceFile, final File outputDirectory, final Map<String, String> parameters,
            final Node checkCond) throws FesaException {
        // The configured name goes through StringUtils.replaceParameters with the same map before
        // being placed in the output directory.
        File outputFile = new File(outputDirectory, StringUtils.replaceParameters(this.outputFileName, parameters));
        LOGGER.debug("Generating file {} using xsl template {}", outputFile.getAbsolutePath(), xslt.getAbsolutePath());

        try {
            // An existing file is left untouched unless overwrite is true.
            if (!outputFile.exists() || overwrite) {
                // The condition applies only when both the node and the expression are present; if
                // either is null, the transformation runs anyway.
                if (checkCond != null && condition != null) {
                    // The cast requires the expression to yield a node set; an empty set, for
                    // example zero matching nodes, means no file is written.
                    XNodeSet result = (XNodeSet) XPathAPI.eval(checkCond, condition);
                    if (result.nodelist().getLength() != 0) {
                        run(sourceFile, outputFile, parameters);
                    }
                } else {
                    run(sourceFile, outputFile, parameters);
                }
            }
        } catch (TransformerException | ParserConfigurationException | SAXException | IOException e) { 
            throw new FesaException("Could not generate " + sourceFile + " with template " + xslt, e);
        }
        // The list holds the output file even when it was skipped or not written.
        return Collections.singletonList(outputFile);
    }

    private void run(final File sourceFile, final File outputFile, final Map<String, String> parameters)
            throws TransformerException, ParserConfigurationException, SAXException, IOException {
        // A new Transformer is compiled from the stylesheet on every run.
        Transformer transformer = transformerFactory.newTransformer(new StreamSource(xslt));
        transformer.setErrorListener(errorListener);

        // Set the user defined parameters
        for (String p : parameterNames) {
            String paramVal = parameters.get(p);
            // Names absent from the map are not set, so the stylesheet's own defaults apply.
            if (paramVal != null) {
                transformer.setParameter(p, paramVal);
            }
        }

        // The source is loaded into a DOM through XmlUtils.buildXIncludeDocument, and the result
        // is streamed directly into the output file.
        transformer.transform(new DOMSource(XmlUtils.buildXIncludeDocument(sourceFile)), new StreamResult(outputFile));
    }
}
