// JdkStubClassLoader: a URLClassLoader whose resources for JDK .class files (java/, javax/, sun/ ...)
// are declaration-only copies in class-file version 50, readable by the old JDT inside GWT 1.5.3.
// JDK package folders (java/text/ ...) are answered too, as a JDK 6 boot class path did.
// Class loading itself is not changed: JDK classes still load from the boot loader.
package jp.co.alvilio.gwtc;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.UnaryOperator;

final class JdkStubClassLoader extends URLClassLoader {

	private static final byte[] NONE = new byte[0];

	// class file -> version 50 declaration-only copy (a Java6Stub)
	private final UnaryOperator<byte[]> rewriter;

	private final FileSystem jrt = FileSystems.getFileSystem(URI.create("jrt:/"));

	// package name (dots) -> modules holding it, from jrt:/packages
	private final Map<String, List<String>> modules = new ConcurrentHashMap<String, List<String>>();

	// resource name -> rewritten bytes, or NONE when the JDK has no such class
	private final Map<String, byte[]> stubs = new ConcurrentHashMap<String, byte[]>();

	private final URLStreamHandler handler = new URLStreamHandler() {
		@Override
		protected URLConnection openConnection(URL url) {
			return new URLConnection(url) {
				@Override
				public void connect() {
				}

				@Override
				public InputStream getInputStream() throws IOException {
					byte[] bytes = stubs.get(getURL().getPath().substring(1));
					if (bytes == null || bytes == NONE) {
						throw new FileNotFoundException(getURL().toString());
					}
					return new ByteArrayInputStream(bytes);
				}
			};
		}
	};

	JdkStubClassLoader(URL[] urls, ClassLoader parent, UnaryOperator<byte[]> rewriter) {
		super(urls, parent);
		this.rewriter = rewriter;
	}

	@Override
	public URL getResource(String name) {
		URL url = jdkStub(name);
		if (url == null) {
			url = super.getResource(name);
		}
		if (url == null && name.endsWith("/")) {
			url = jdkFolder(name);
		}
		return url;
	}

	@Override
	public URL findResource(String name) {
		URL url = jdkStub(name);
		return url != null ? url : super.findResource(name);
	}

	// Returns a URL to the rewritten copy of a JDK class, or null when name is no JDK class.
	private URL jdkStub(String name) {
		int slash = name.lastIndexOf('/');
		if (!name.endsWith(".class") || slash < 0) {
			return null;
		}
		byte[] bytes = stubs.computeIfAbsent(name, n -> {
			try {
				for (String module : modulesOf(n.substring(0, slash).replace('/', '.'))) {
					Path path = jrt.getPath("/modules", module, n);
					if (Files.isRegularFile(path)) {
						return rewriter.apply(Files.readAllBytes(path));
					}
				}
				return NONE;
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
		if (bytes == NONE) {
			return null;
		}
		try {
			return new URL("jdkstub", null, -1, "/" + name, handler);
		} catch (MalformedURLException e) {
			throw new IllegalStateException(e);
		}
	}

	// GWT's JDT tests "is this a package" with getResource("a/b/"), which a JDK 9+ loader answers with null.
	private URL jdkFolder(String name) {
		try (DirectoryStream<Path> all = Files.newDirectoryStream(jrt.getPath("/modules"))) {
			for (Path module : all) {
				Path folder = module.resolve(name);
				if (Files.isDirectory(folder)) {
					return folder.toUri().toURL();
				}
			}
			return null;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private List<String> modulesOf(String pkg) throws IOException {
		List<String> found = modules.get(pkg);
		if (found == null) {
			found = new ArrayList<String>();
			Path dir = jrt.getPath("/packages", pkg);
			if (Files.isDirectory(dir)) {
				try (DirectoryStream<Path> links = Files.newDirectoryStream(dir)) {
					for (Path link : links) {
						found.add(link.getFileName().toString());
					}
				}
			}
			modules.put(pkg, found);
		}
		return found;
	}
}
