/*
 * Model that adds a nested data, versions and id chain to the error and status inherited from
 * ResultBaseJson.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;

public class InfoJson extends ResultBaseJson {
	
	/**
	 * Package-private, which lets the Parcel wrapper in this package assign it directly during
	 * read.
	 */
	DataEntity data;

	public DataEntity getData() {
		return data;
	}
	public void setData(DataEntity data) {
		this.data = data;
	}
	
	public static class DataEntity {
		VersionsEntity versions;
		
		public VersionsEntity getVersions() {
			return versions;
		}
		public void setVersions(VersionsEntity versions) {
			this.versions = versions;
		}
		
		public static class VersionsEntity {
			String id;

			public String getId() {
				return id;
			}
			public void setId(String id) {
				this.id = id;
			}
		}
	}
}
