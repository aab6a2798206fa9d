/*
 * Part of the S2Container stand-in (no Seasar2 class of its own): reads Seasar2-form .dicon files.
 */
package org.seasar.framework.container;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Reads a &lt;components&gt; file from the classpath: &lt;include path&gt; (read into the same
 * list, each path once) and &lt;component name class instance&gt; with &lt;arg&gt;,
 * &lt;property name&gt; and &lt;aspect pointcut&gt;, whose body is an expression (see
 * ComponentDef) or a nested &lt;component&gt;. The DOCTYPE is not fetched.
 */
final class DiconReader {

	private final List<ComponentDef> defs = new ArrayList<ComponentDef>();

	private final Set<String> paths = new HashSet<String>();

	List<ComponentDef> read(String path) {
		if (!paths.add(path)) {
			return defs;
		}
		for (Element e : children(parse(path).getDocumentElement())) {
			if (e.getTagName().equals("include")) {
				read(e.getAttribute("path"));
			} else if (e.getTagName().equals("component")) {
				ComponentDef def = readComponent(e);
				for (ComponentDef other : defs) {
					if (def.getName() != null && def.getName().equals(other.getName())) {
						throw new IllegalArgumentException(path + ": component " + def.getName()
								+ " is defined twice");
					}
				}
				defs.add(def);
			}
		}
		return defs;
	}

	private ComponentDef readComponent(Element e) {
		String name = e.getAttribute("name");
		String instance = e.getAttribute("instance");
		if (instance.length() == 0) {
			instance = "singleton";
		}
		// Only these three modes are read in this stub; Seasar2 also accepts request, application
		// and outer, which throw here.
		if (!instance.matches("singleton|prototype|session")) {
			throw new IllegalArgumentException("component " + name + ": unknown instance " + instance);
		}
		if (e.getAttribute("class").length() == 0) {
			throw new IllegalArgumentException("component " + name + " has no class");
		}
		ComponentDef def = new ComponentDef(name.length() == 0 ? null : name, ComponentDef.loadClass(e
				.getAttribute("class")), instance);
		for (Element child : children(e)) {
			Object value = readValue(child);
			if (child.getTagName().equals("arg")) {
				def.addArg(value);
			} else if (child.getTagName().equals("property") && value != null) {
				def.addProperty(child.getAttribute("name"), value);
			} else if (child.getTagName().equals("aspect")) {
				if (value == null) {
					throw new IllegalArgumentException(def + ": aspect without interceptor");
				}
				String pointcut = child.getAttribute("pointcut");
				def.addAspect(value, pointcut.length() == 0 ? null : pointcut);
			}
		}
		return def;
	}

	/**
	 * Returns the nested component, the expression text, or null for an empty body.
	 */
	private Object readValue(Element e) {
		for (Element child : children(e)) {
			if (child.getTagName().equals("component")) {
				return readComponent(child);
			}
		}
		String text = e.getTextContent().trim();
		return text.length() == 0 ? null : text;
	}

	private static List<Element> children(Element e) {
		List<Element> list = new ArrayList<Element>();
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				list.add((Element) n);
			}
		}
		return list;
	}

	private static Document parse(String path) {
		InputStream in = ComponentDef.getClassLoader().getResourceAsStream(path);
		if (in == null) {
			throw new IllegalArgumentException("dicon not found on the classpath: " + path);
		}
		try {
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			builder.setEntityResolver(new EntityResolver() {
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			return builder.parse(in);
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException(e);
		} catch (SAXException e) {
			throw new IllegalArgumentException("cannot read " + path, e);
		} catch (IOException e) {
			throw new IllegalArgumentException("cannot read " + path, e);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				// already read
			}
		}
	}
}
