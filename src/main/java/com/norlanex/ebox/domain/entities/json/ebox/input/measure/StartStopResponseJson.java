/*
 * Subclass with no members of its own, typed by ResultBaseJson alone.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.measure;

import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;

public class StartStopResponseJson extends ResultBaseJson {
}
