/*
 * Model that adds an InputDataEntity payload to the error and status inherited from
 * ResultBaseJson.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;

public class InputJson extends ResultBaseJson {
	
	protected InputDataEntity data;

	public InputDataEntity getData() {
		return data;
	}

	public void setData(InputDataEntity data) {
		this.data = data;
	} 
}
