package cern.fesa.model.exception;

/**
 * Thrown when a FESA document or project cannot be read, checked or processed.
 */
public class FesaException extends Exception {

	private static final long serialVersionUID = 1L;

	public FesaException(String message) {
		super(message);
	}

	/**
	 * Keeps the cause, so the underlying exception stays in the stack trace.
	 */
	public FesaException(String message, Throwable cause) {
		super(message, cause);
	}
}
