package cern.fesa.control.validation.internal;

import cern.fesa.model.document.FesaDocumentError;
import cern.fesa.model.entity.FesaEntity;

import java.io.File;
import java.util.List;

/**
 * A rule that the validator checks FESA documents against. Rules are registered in
 * META-INF/services/cern.fesa.control.validation.internal.ValidationRule.
 *
 */
public interface ValidationRule {

    /**
     * Checks the given entity.
     *
     * @param projectPath The project folder
     * @param entity The entity of the project's document
     * @return The errors found, or an empty list
     */
    List<FesaDocumentError> execute(File projectPath, FesaEntity entity);

    /**
     * Fixes what the rule can in the given entity.
     *
     * @param projectPath The project folder
     * @param entity The entity of the project's document
     * @return True if something was fixed
     */
    boolean fix(File projectPath, FesaEntity entity);
}
