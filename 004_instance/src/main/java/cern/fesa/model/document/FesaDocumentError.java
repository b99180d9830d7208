package cern.fesa.model.document;

/**
 * An error or warning found in a FESA document, with its place in the document where known (line
 * and column -1 when not).
 */
public class FesaDocumentError {

	/** How serious the error is. */
	public enum ErrorLevel {
		ERROR,
		WARNING
	}

	private final ErrorLevel level;
	private final String message;
	private final int line;
	private final int column;
	private final String xpath;

	/**
	 * For errors with no place: line and column -1, and getXpath returns null.
	 */
	public FesaDocumentError(ErrorLevel level, String message) {
		this(level, message, -1, -1, null);
	}

	public FesaDocumentError(ErrorLevel level, String message, int line, int column, String xpath) {
		this.level = level;
		this.message = message;
		this.line = line;
		this.column = column;
		this.xpath = xpath;
	}

	public ErrorLevel getLevel() {
		return level;
	}

	public String getMessage() {
		return message;
	}

	public int getLine() {
		return line;
	}

	public int getColumn() {
		return column;
	}

	public String getXpath() {
		return xpath;
	}
}
