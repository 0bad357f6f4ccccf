package com.norlanex.ebox.domain.entities.business;

/**
 * Variable info for a phasor: the angle code, the color and whether it is a voltage or a current
 * phasor. All of them are fixed at construction.
 */
public class EBOXPhasorVariableInfo extends EBOXVariableInfo {

	protected boolean voltage;
	protected int color;
	protected String angleCode;

	/***
	 * 
	 * @param aCode
	 *            variable unique identifier
	 * @param anAngleCode
	 *            code used to calculate phasor angle
	 * @param aVoltage
	 *            true if phasor is voltage, false if it is current
	 */
	public EBOXPhasorVariableInfo(String aCode, String anAngleCode,
			boolean aVoltage, int aColor) {
		super(aCode);
		voltage = aVoltage;
		color = aColor;
		angleCode = anAngleCode;
	}

	public String getAngleCode() {
		return angleCode;
	}

	public int getColor() {
		return color;
	}

	public boolean isVoltage() {
		return voltage;
	}
}
