package com.norlanex.ebox.domain.entities.json.ebox.input.graphic;

/** One measured value of a graphic measure: the same value as in the other device replies. */
public class Variables extends com.norlanex.ebox.domain.entities.json.ebox.input.Variables {
}
