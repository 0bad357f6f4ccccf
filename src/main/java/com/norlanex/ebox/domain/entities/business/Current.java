/*
 * Enumerates l1, l2, l3 and their minus variants, each returning its description text, e.g.
 * l2Minus gives "-l2".
 */
package com.norlanex.ebox.domain.entities.business;

public enum Current {
	l1("l1"), l1Minus("-l1"), l2("l2"), l2Minus("-l2"), l3("l3"), l3Minus(
			"-l3");

	private String mDescription;

	Current(String aDescription) {
		this.mDescription = aDescription;
	}

	public String getDescription() {
		return this.mDescription;
	}
}
