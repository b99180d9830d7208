package cern.fesa.control.validation;

import cern.fesa.control.validation.internal.ValidationRule;
import cern.fesa.model.document.FesaDocument;
import cern.fesa.model.document.FesaDocumentError;
import cern.fesa.model.document.FesaDocumentError.ErrorLevel;
import cern.fesa.model.entity.FesaEntity;
import cern.fesa.model.exception.FesaException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

/**
 * Validates FESA documents against every registered {@link ValidationRule}.
 *
 */
public class Validator {

    /**
     * Validates the given document.
     *
     * @param document The document
     * @param fix If each rule fixes what it can before it checks
     * @return The errors found: a single ERROR when the document cannot be read
     */
    public List<FesaDocumentError> validate(FesaDocument document, boolean fix) {
        List<FesaDocumentError> errors = new ArrayList<>();
        FesaEntity entity;
        try {
            // An unreadable document gives one ERROR and no rule runs.
            entity = document.read();
        } catch (FesaException e) {
            errors.add(new FesaDocumentError(ErrorLevel.ERROR, e.getMessage()));
            return errors;
        }
        File projectPath = document.getProjectPath();
        // Rules are loaded anew on each call, in registration order. Each rule fixes and then
        // checks, so it sees its own fixes and those of earlier rules; the result of fix is
        // ignored.
        for (ValidationRule rule : ServiceLoader.load(ValidationRule.class)) {
            if (fix) {
                rule.fix(projectPath, entity);
            }
            errors.addAll(rule.execute(projectPath, entity));
        }
        return errors;
    }

    /**
     * @return True if one of the given errors has the ERROR level
     */
    public static boolean containsError(List<FesaDocumentError> errors) {
        // Warnings alone, or an empty list, give false.
        return errors.stream().anyMatch(e -> e.getLevel() == ErrorLevel.ERROR);
    }
}
