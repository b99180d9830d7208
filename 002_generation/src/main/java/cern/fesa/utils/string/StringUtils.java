package cern.fesa.utils.string;

import java.util.Map;

/**
 * Text helpers.
 */
public class StringUtils {

    /**
     * Replaces each ${name} in the text by the value of that parameter.
     *
     * @param text The text
     * @param parameters The parameter values, by name
     * @return The text with the parameters replaced
     */
    public static String replaceParameters(String text, Map<String, String> parameters) {
        String result = text;
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            // Literal text replacement, not a pattern, so $ in a value stays as it is; a null
            // value throws NullPointerException.
            result = result.replace("${" + parameter.getKey() + "}", parameter.getValue());
        }
        return result;
    }
}
