/*
 * Fetches firmware info from the myebox service with one GET on the path built by addFirmware and
 * addInfo, returning the decoded body or null after a logged exception.
 */
package com.norlanex.ebox.repository.request.myebox;

import android.util.Log;

import com.norlanex.ebox.domain.entities.json.myebox.FirmwareInfoMyEboxJson;
import com.norlanex.ebox.repository.MyEBOXHttpRequestCall;
import com.norlanex.ebox.repository.MyEBOXURLBuilder;

import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestOperations;

public class FirmwareInfoMERC extends MyEBOXHttpRequestCall {
	
	/**
	 * @method FirmwareInfoMERC
	 * @param builder
	 */
	public FirmwareInfoMERC(MyEBOXURLBuilder builder) {
		super(builder);
	}
	
	public FirmwareInfoMyEboxJson fetchFirmwareInfo(boolean offline) {
		
		try {
			RestOperations restOps;
			restOps = this.getRestOperations(offline);

			this.urlBuilder.addFirmware();
			this.urlBuilder.addInfo();
			
			ResponseEntity<FirmwareInfoMyEboxJson> responseArchive = restOps
					.exchange(this.urlBuilder.build(), HttpMethod.GET,
							this.createEmptyEntity(), FirmwareInfoMyEboxJson.class);

			return responseArchive.getBody();
		} catch (Exception ex) {
			Log.e("FirmwareInfoMERC", "Error while requesting info", ex);
		} finally {
			// Cleared in finally so the appended segments don't carry into the next request on
			// this builder, whether the call succeeded or failed.
			this.urlBuilder.clear();
		}
		
		// Reached only through the catch block, so this null marks a failed request.
		return null;
	}

}
