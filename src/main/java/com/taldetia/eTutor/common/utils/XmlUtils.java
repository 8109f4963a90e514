/*
 * Parses XML text to a DOM Document, removes elements by tag and writes a Document back to text
 * with the JDK's parser and transformer; parse failures are logged and give null, while write
 * failures are thrown to the caller.
 */
package com.taldetia.eTutor.common.utils;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class XmlUtils {
	public final static eTutorCommonDebugUnit.eDebugOptionInClass debugOption = eTutorCommonDebugUnit.eDebugOptionInClass.XmlUtils;

	// Parses the text; null if it is not well-formed XML
	public static Document parseXml(String strXml, boolean bNamespaceAware) {
		Document doc = null;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Without namespace awareness, a prefixed tag such as a:b is matched by its full name.
			factory.setNamespaceAware(bNamespaceAware);
			doc = factory.newDocumentBuilder().parse(new InputSource(new StringReader(strXml)));
		} catch (Exception e) {
			eTutorCommonDebugUnit.logError(debugOption, "parseXml", e.getMessage(), e);
		}
		return doc;
	}

	// Removes every element of the given tag name
	public static void removeElements(Document doc, String strTagName) {
		// Matches at any depth, and "*" matches every element.
		NodeList nodes = doc.getElementsByTagName(strTagName);
		// The list is live: removing a node shortens it, so remove from the end
		for (int i = nodes.getLength() - 1; i >= 0; i--) {
			Node node = nodes.item(i);
			node.getParentNode().removeChild(node);
		}
	}

	public static String toXmlString(Document doc) throws TransformerException {
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		// Only the encoding is set, so the output is not indented and starts with an XML
		// declaration naming UTF-8.
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		StringWriter writer = new StringWriter();
		transformer.transform(new DOMSource(doc), new StreamResult(writer));
		return writer.toString();
	}
}
