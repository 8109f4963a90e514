/*
 * Collects elements in insertion order in a list that is serialized with the payload, and reads
 * them back by position.
 */
package com.taldetia.weblib.ezlinkprotocol;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An ordered list of elements carried in a packet.
 */
public class EzLinkPacketPayload implements Serializable {
	private static final long serialVersionUID = 1L;

	private final ArrayList<Object> m_elements = new ArrayList<>();

	public void addElement(Object element) {
		m_elements.add(element);
	}

	// The element at the index, or null past the last one
	public Object getElement(int nIndex) {
		// Only the upper bound is checked, so a negative index still throws from the list.
		return (nIndex < m_elements.size()) ? m_elements.get(nIndex) : null;
	}
}
