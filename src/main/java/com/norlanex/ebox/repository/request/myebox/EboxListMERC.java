/*
 * Builds a user's list of EBoxes and marks which ones the CM reports as connected. fetchEboxList
 * first GETs the box list for an email from the myebox URL, then POSTs the boxes' register codes
 * to the CM discovery URL, and toEboxes merges both replies into Ebox entities. The shared
 * urlBuilder collects path segments, so it is cleared on every exit path before the next request
 * reuses it. If the first request fails the result is an empty list; if discovery fails the boxes
 * are still returned, all marked disconnected.
 */
package com.norlanex.ebox.repository.request.myebox;

import android.util.Log;

import com.norlanex.ebox.domain.entities.Ebox;
import com.norlanex.ebox.domain.entities.json.ebox.input.DiscoveryResponseJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.EBoxJson;
import com.norlanex.ebox.repository.ConnectionManagerURLBuilder;
import com.norlanex.ebox.repository.MyEBOXHttpRequestCall;
import com.norlanex.ebox.repository.MyEBOXURLBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestOperations;

/**
 * @class EboxListMERC
 * @purpose match a list of EBoxes from myEBox with the state of their connection
 * to the CM.
 */
public class EboxListMERC extends MyEBOXHttpRequestCall {

	/**
	 * @method  EboxListMERC
	 * @param urlBuilder myebox connection builder
	 * @param cmUrlBuilder cm connection builder
	 */
	public EboxListMERC(MyEBOXURLBuilder urlBuilder, ConnectionManagerURLBuilder cmUrlBuilder) {
		super(urlBuilder, cmUrlBuilder);
	}
	
	/**
	 * @method toEboxes
	 * @param eboxes result set from myeboxes with the list
	 * @param discovered discovery response with the connected status of each ebox 
	 * @return transformed list of objects
	 */
	private ArrayList<Ebox> toEboxes(ResponseEntity<ArrayList<EBoxJson>> eboxes, ResponseEntity<ArrayList<DiscoveryResponseJson>> discovered ) {		
		
		ArrayList<Ebox> boxes = new ArrayList<Ebox>();			
		for(EBoxJson box : eboxes.getBody()) {
			Ebox ebox = new Ebox();
			ebox.setName(box.getName());
			ebox.setIp(box.getIp());
			ebox.setSerial(box.getSerialid());
			ebox.setRegisterCode(box.getRegisterCode());
			
			// A null discovery response means the CM request failed, so each box stays not
			// connected; otherwise a box is connected only when some discovery entry's device id
			// equals its register code.
			if(null != discovered) {
				ebox.setIsConnectedThrougCM(false);
				for(DiscoveryResponseJson state:discovered.getBody()) {
					// For register codes A and B with a discovery reply listing only B, A stays
					// false and B turns true; break stops at the first match.
					if(state.getDeviceId().equals(ebox.getRegisterCode())) {
						ebox.setIsConnectedThrougCM(true);
						break;
					}
				}
			} else {
				ebox.setIsConnectedThrougCM(false);
			}
			
			// The correctly-connected flag always copies the connected flag, so both read the same
			// for each box.
			ebox.setCorrectlyConnectedToCM(ebox.getIsConnectedThrougCM());	
			boxes.add(ebox);
		}
		
		return boxes;
	}
	
	/**
	 * @method fetchEboxList
	 * @return list of mapped ebox entities
	 */
	public List<Ebox> fetchEboxList(boolean offline, String user_email) {		
		
		ResponseEntity<ArrayList<EBoxJson>> data = null;

		try {
			HashMap<String, String> urlVariables = new HashMap<String, String>();
			urlVariables.put("email", user_email);

			RestOperations restOps = this.getRestOperations(offline);
			this.urlBuilder.addEBox();
			this.urlBuilder.addLoadAll();
			
			// The {email} placeholder is filled from urlVariables, so the address is URI-encoded
			// rather than pasted raw into the path.
			data = restOps.exchange(this.urlBuilder.build() + "/{email}",
					HttpMethod.GET, this.createEmptyEntity(),
					new ParameterizedTypeReference<ArrayList<EBoxJson>>() {
					}, urlVariables);
		} catch(Exception ex) {
			Log.e("EboxListMERC", "Error->", ex);
			// This catch returns before the later finally exists, so it must clear the builder
			// itself.
			this.urlBuilder.clear();
			return new ArrayList<Ebox>();
		} 
		
		ResponseEntity<ArrayList<DiscoveryResponseJson>> discovered = null;	
		
		try {
			ArrayList<String> ids = new ArrayList<String>();
			// The discovery request body is just these register codes, in the same order as the
			// boxes.
			for(EBoxJson box : data.getBody()) {
				ids.add(box.getRegisterCode());
			}
			
			this.urlBuilder.clear();			
			RestOperations restOps = this.getRestOperations(offline);
			this.cmUrlBuilder.addDiscovery();					
			discovered = restOps.exchange(this.cmUrlBuilder.build(), HttpMethod.POST, this.createEntity(ids),
					new ParameterizedTypeReference<ArrayList<DiscoveryResponseJson>>() {
					});
				
			String info = "data status code " + data.getStatusCode();

			return toEboxes(data, discovered);
		} catch(Exception ex) {
			Log.e("EboxListMERC", "Error->", ex);
			// Any failure in the discovery step still maps the boxes, with discovered null so all
			// count as disconnected.
			return toEboxes(data, null);
		} finally {
			this.urlBuilder.clear();
		}
		
	}
	
}
