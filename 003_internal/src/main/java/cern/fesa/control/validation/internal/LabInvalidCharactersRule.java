package cern.fesa.control.validation.internal;

import cern.fesa.model.document.FesaDocumentError;
import cern.fesa.model.document.FesaDocumentError.ErrorLevel;
import cern.fesa.model.entity.FesaEntity;
import cern.fesa.model.xml.XmlUtils;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;

/**
 * Reports an error for each of the escape sequences &amp;gt;, &amp;lt; and
 * &amp;quot; found in the serialized XML document.
 *
 */
public class LabInvalidCharactersRule implements ValidationRule {
    private static final Logger LOGGER = LoggerFactory.getLogger(LabInvalidCharactersRule.class);

    @Override
    public List<FesaDocumentError> execute(File projectPath, FesaEntity entity) {
        List<FesaDocumentError> errors = new LinkedList<>();

        try {
            final Document d = entity.getXmlDocument();
            // The check runs on the serialized text, so the escapes it looks for include those the
            // serializer itself writes for &lt;, &gt; or quotes in values.
            final String xml = XmlUtils.nodeToString(d);
            // Each sequence adds at most one error, however often it occurs.
            if (xml.contains("&gt;")) {
                errors.add(new FesaDocumentError(ErrorLevel.ERROR,
                        "XML document may not contain character sequences such as &gt; ."));
            }
            if (xml.contains("&lt;")) {
                errors.add(new FesaDocumentError(ErrorLevel.ERROR,
                        "XML document may not contain character sequences such as &lt; ."));
            }
            if (xml.contains("&quot;")) {
                errors.add(new FesaDocumentError(ErrorLevel.ERROR,
                        "XML document may not contain character sequences such as &quot; ."));
            }
        } catch (Exception e) {
            // Any failure is only logged, and the errors found so far are returned, possibly none.
            LOGGER.error("Could not apply invalid character rule: " + e.getMessage());
        }

        return errors;
    }

    @Override
    public boolean fix(File projectPath, FesaEntity entity) {
        // No automatic fix is offered, so false always comes back.
        return false;
    }

}
