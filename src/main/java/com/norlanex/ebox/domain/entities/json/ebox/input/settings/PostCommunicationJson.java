/*
 * Wraps one CommunicationDataEntity under communication. The only constructor takes it, so there
 * is no no-arg constructor, yet setCommunication can replace it later.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

/**
 * Cuerpo que se envia al enviar informacion de communication
 */
public class PostCommunicationJson {

    protected CommunicationDataEntity communication;

    public PostCommunicationJson(CommunicationDataEntity communication) {
        this.communication = communication;
    }

    public CommunicationDataEntity getCommunication() {
        return communication;
    }

    public void setCommunication(CommunicationDataEntity communication) {
        this.communication = communication;
    }
}
