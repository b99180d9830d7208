/*
 * Checks a class design for properties and actions named with a C++ keyword, adding an ERROR with
 * the element's XPath for each, and then lets a subclass append its own lab checks to the same
 * list. Other entities, such as deploy units, get an empty list and the subclass is not called. A
 * FesaException from the subclass is logged, and the errors found so far are still returned. fix
 * never changes anything and reports false.
 */
package cern.fesa.control.validation.internal;

import cern.fesa.model.document.FesaDocumentError;
import cern.fesa.model.document.FesaDocumentError.ErrorLevel;
import cern.fesa.model.entity.DesignClass;
import cern.fesa.model.entity.FesaEntity;
import cern.fesa.model.exception.FesaException;
import cern.fesa.model.xml.XmlUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

/**
 * Reports an error for each property or action of a class design whose name is a
 * C++ keyword, then runs the checks of the lab specific variant.
 *
 */
public abstract class ForbiddenNamesRule implements ValidationRule {
    private static final Logger LOGGER = LoggerFactory.getLogger(ForbiddenNamesRule.class);

    /**
     * Lookup is exact and case sensitive: "delete" is reported while "Delete" or "delete_" pass.
     */
    private static final Set<String> CPP_KEYWORDS = Set.of("alignas", "alignof", "and", "and_eq", "asm", "auto",
            "bitand", "bitor", "bool", "break", "case", "catch", "char", "char8_t", "char16_t", "char32_t", "class",
            "compl", "concept", "const", "consteval", "constexpr", "constinit", "const_cast", "continue", "co_await",
            "co_return", "co_yield", "decltype", "default", "delete", "do", "double", "dynamic_cast", "else", "enum",
            "explicit", "export", "extern", "false", "float", "for", "friend", "goto", "if", "inline", "int", "long",
            "mutable", "namespace", "new", "noexcept", "not", "not_eq", "nullptr", "operator", "or", "or_eq",
            "private", "protected", "public", "register", "reinterpret_cast", "requires", "return", "short",
            "signed", "sizeof", "static", "static_assert", "static_cast", "struct", "switch", "template", "this",
            "thread_local", "throw", "true", "try", "typedef", "typeid", "typename", "union", "unsigned", "using",
            "virtual", "void", "volatile", "wchar_t", "while", "xor", "xor_eq");

    /**
     * Lab specific checks of the given class design.
     *
     * @param design The class design
     * @param errors The list the errors found are added to
     * @throws FesaException In case of general document error
     */
    protected abstract void performLabSpecificChecks(DesignClass design, List<FesaDocumentError> errors) throws FesaException;

    @Override
    public List<FesaDocumentError> execute(File projectPath, FesaEntity entity) {
        // The list must stay mutable because performLabSpecificChecks appends to it.
        List<FesaDocumentError> errors = new LinkedList<>();
        // Returning before the cast is what keeps non-design entities away from both the keyword
        // check and the lab checks.
        if (!(entity instanceof DesignClass)) {
            return errors;
        }
        DesignClass design = (DesignClass) entity;
        // Copied into a new list so that action elements can be appended after the properties.
        List<Element> named = new ArrayList<>(design.getPropertyElements());
        // The LinkedHashSet drops repeated action names while keeping document order; since
        // getActionByName returns the first action of a name, two actions named "delete" give one
        // error, on the first.
        for (String action : new LinkedHashSet<>(design.getActionNames())) {
            named.add(design.getActionByName(action));
        }
        for (Element element : named) {
            String name = element.getAttribute("name");
            if (CPP_KEYWORDS.contains(name)) {
                // Line and column are -1 because only the element is known; the XPath, for example
                // /equipment-model[1]/actions[1]/set-action[1], locates it.
                errors.add(new FesaDocumentError(ErrorLevel.ERROR, "\"" + name + "\" is a C++ keyword and cannot be used as a name.",
                        -1, -1, XmlUtils.xPathFromNode(element)));
            }
        }
        // Lab checks run after the keyword check, so their errors follow the keyword errors in the
        // returned list.
        try {
            performLabSpecificChecks(design, errors);
        } catch (FesaException e) {
            // Swallowing the exception here keeps the keyword errors available to the caller
            // instead of losing them to the failure.
            LOGGER.error("Could not apply forbidden names rule: " + e.getMessage());
        }
        return errors;
    }

    @Override
    public boolean fix(File projectPath, FesaEntity entity) {
        return false;
    }
}
