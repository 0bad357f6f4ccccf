/*
 * Wraps one InstallationDataEntity under installation, either given to the constructor or set
 * later through setInstallation.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

/**
 * Cuerpo que se envia al enviar informacion de installation
 */
public class PostInstallationJson {

    protected InstallationDataEntity installation;

    public InstallationDataEntity getInstallation() {
        return installation;
    }

    public void setInstallation(InstallationDataEntity installation) {
        this.installation = installation;
    }

    /**
     * Leaves installation null until setInstallation is called.
     */
    public PostInstallationJson(){

    }

    public PostInstallationJson(InstallationDataEntity installation){
        this.installation = installation;
    }
}
