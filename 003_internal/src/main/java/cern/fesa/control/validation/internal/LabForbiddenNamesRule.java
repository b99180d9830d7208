/*
 * Extends the inherited forbidden-name checks with lab rules for the reserved property name
 * "Status" and action name "GetStatus". The overridden hook runs one pass: it looks at the
 * properties first, then at the actions. The result of the property scan decides how severe the
 * action finding is. Every finding is appended to the caller's error list, and nothing is
 * returned.
 */
package cern.fesa.control.validation.internal;

import cern.fesa.model.document.FesaDocumentError;
import cern.fesa.model.document.FesaDocumentError.ErrorLevel;
import cern.fesa.model.entity.DesignClass;
import cern.fesa.model.exception.FesaException;
import cern.fesa.model.xml.XmlUtils;

import java.util.List;

import org.w3c.dom.Element;

/**
 * Lab specific variant of the ForbiddenNamesRule, additionally checking the use
 * of the reserved "Status" property and "GetStatus" action names.
 *
 */
public class LabForbiddenNamesRule extends ForbiddenNamesRule {
    @Override
    protected void performLabSpecificChecks(DesignClass design, List<FesaDocumentError> errors) throws FesaException {
        checkStatusProperty(design, errors);
    }

    /**
     * Checks the first property named "Status" and any action named "GetStatus"
     * against the GSI-Status-Property.
     *
     * @param design The designClass
     * @param errors The errors object
     * @throws FesaException In case of general document error
     */
    private void checkStatusProperty(DesignClass design, List<FesaDocumentError> errors) throws FesaException {
        // Set only when the first property named "Status" is a GSI-Status-Property element. It
        // then makes a "GetStatus" action an ERROR instead of a WARNING.
        boolean hasStatusProperty = false;
        List<Element> properties = design.getPropertyElements();
        for (Element property : properties) {
            if (!property.getAttribute("name").equals("Status")) {
                continue;
            }

            // The element's tag name, not its name attribute, is what separates the GSI status
            // property from any other property type that uses the same name.
            if (property.getNodeName().equals("GSI-Status-Property")) {
                hasStatusProperty = true;
            } else {
                String message = "The use of \"Status\" as a property name is discouraged.\n";
                message += "FESA provides a GSI-Status-Property which uses this name.\n";
                message += "The \"Status\" cannot be used if the design contains another property named Status.";
                errors.add(new FesaDocumentError(ErrorLevel.WARNING, message, -1, -1,
                        XmlUtils.xPathFromNode(property)));
            }

            // Stops after the first "Status"-named property, so any later duplicates are neither
            // warned about nor able to set the flag.
            break;
        }

        if (design.getActionNames().contains("GetStatus")) {
            String actionXpath = XmlUtils.xPathFromNode(design.getActionByName("GetStatus"));
            // For example, a GSI-Status-Property named Status plus an action GetStatus gives an
            // ERROR, while a plain property named Status plus that action gives two WARNINGs.
            if (hasStatusProperty) {
                String message = "\"GetStatus\" is a reserved action name, used by GSI-Status-Property.\n";
                message += "Please choose a different action name.";
                errors.add(new FesaDocumentError(ErrorLevel.ERROR, message, -1, -1, actionXpath));
            } else {
                String message = "The use of \"GetStatus\" as an action name is discouraged.\n";
                message += "It is used by FESA for the GSI-Status-Property.\n";
                message += "The status-property cannot be used if the design contains an action named GetStatus.";
                errors.add(new FesaDocumentError(ErrorLevel.WARNING, message, -1, -1, actionXpath));
            }
        }
    }
}
