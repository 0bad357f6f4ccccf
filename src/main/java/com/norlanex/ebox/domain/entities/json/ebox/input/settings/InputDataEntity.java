/*
 * Plain holder for two input settings, each with a factor, mode, name and unit, exposed through
 * getters and setters. Input1Entity and Input2Entity have identical fields but are separate types,
 * so each has its own Parcel wrapper.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

public class InputDataEntity {
	/**
	 * Protected fields are visible across this package, which lets the Parcel wrapper assign them
	 * directly without setters.
	 */
	protected Input1Entity input1;
    protected Input2Entity input2;

	public Input1Entity getInput1() {
		return input1;
	}

	public Input2Entity getInput2() {
		return input2;
	}

	public void setInput1(Input1Entity input1) {
		this.input1 = input1;
	}

	public void setInput2(Input2Entity input2) {
		this.input2 = input2;
	}
	
	/**
	 * Nested static class, created with its no-argument constructor by its wrapper before the
	 * fields are filled.
	 */
	public static class Input1Entity {
		protected double factor;
		protected int mode;
		protected String name;
		protected String unit;
		public double getFactor() {
			return factor;
		}
		public int getMode() {
			return mode;
		}
		public String getName() {
			return name;
		}
		public String getUnit() {
			return unit;
		}
		public void setFactor(double factor) {
			this.factor = factor;
		}
		public void setMode(int mode) {
			this.mode = mode;
		}
		public void setName(String name) {
			this.name = name;
		}
		public void setUnit(String unit) {
			this.unit = unit;
		}
		
		
	}
	
	public static class Input2Entity {
		protected double factor;
		protected int mode;
		protected String name;
		protected String unit;
		public double getFactor() {
			return factor;
		}
		public int getMode() {
			return mode;
		}
		public String getName() {
			return name;
		}
		public String getUnit() {
			return unit;
		}
		public void setFactor(double factor) {
			this.factor = factor;
		}
		public void setMode(int mode) {
			this.mode = mode;
		}
		public void setName(String name) {
			this.name = name;
		}
		public void setUnit(String unit) {
			this.unit = unit;
		}
		
		
	}
}
