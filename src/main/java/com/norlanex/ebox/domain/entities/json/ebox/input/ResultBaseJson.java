/*
 * Base of the JSON result models, holding a status string and an optional error.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input;

import com.norlanex.ebox.domain.entities.json.ErrorEntity;

public class ResultBaseJson {
    protected ErrorEntity error;
    protected String status;

    public ResultBaseJson(String status) {
        this.status = status;
    }

    public ErrorEntity getError() {
        return this.error;
    }

    public String getStatus() {
        return this.status;
    }

    /**
     * Valid only when status equals "ok" exactly. A null status, or "OK" in another case, counts
     * as invalid, and error is not consulted.
     */
    public boolean isValid() {
        return "ok".equals(getStatus());
    }

    public void setError(ErrorEntity error) {
        this.error = error;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ResultBaseJson() {
    }
}
