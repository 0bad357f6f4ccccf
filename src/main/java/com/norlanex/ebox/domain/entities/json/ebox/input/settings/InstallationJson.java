/*
 * Holds an installation settings response: its data entity, plus error and status inherited from
 * ResultBaseJson, with plain getter and setter access.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;

public class InstallationJson extends ResultBaseJson {
  //Class attributes
  protected InstallationDataEntity data;



  //Constructors
  public InstallationJson(){}



  //Getters and Setters
  public InstallationDataEntity getData() {
    return data;
  }

  public void setData(InstallationDataEntity data) {
    this.data = data;
  }


}
