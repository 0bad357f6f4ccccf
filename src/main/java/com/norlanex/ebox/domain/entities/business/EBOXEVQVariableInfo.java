package com.norlanex.ebox.domain.entities.business;

/**
 * Variable info that also carries a display name, kept apart from the code passed to the parent.
 */
public class EBOXEVQVariableInfo extends EBOXVariableInfo {

	protected int color;
	protected String mVarName;

	/***
	 * 
	 * @param aVarName
	 *            variable name
	 * 
	 * @param aCode
	 *            variable unique identifier
	 * 
	 */
	public EBOXEVQVariableInfo(String aVarName, String aCode) {
		super(aCode);
		mVarName = aVarName;
	}

	public String getVarName() {
		return mVarName;
	}
}
