/*
 * Extends ResultBaseJson with a BiosDataEntity held in the public data field, which
 * GetBiosJson$$Parcelable reads and assigns directly.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;

public class GetBiosJson extends ResultBaseJson {

    public BiosDataEntity data;

    public BiosDataEntity getData() {
        return data;
    }

    public void setData(BiosDataEntity data) {
        this.data = data;
    }
}
