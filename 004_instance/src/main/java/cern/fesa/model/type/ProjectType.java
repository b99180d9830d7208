package cern.fesa.model.type;

/**
 * The kind of a FESA project: a class or a deploy unit.
 */
public enum ProjectType {
	/**
	 * Exactly two kinds, so any switch on this must handle both.
	 */
	CLASS_PROJECT,
	DEPLOY_UNIT_PROJECT
}
