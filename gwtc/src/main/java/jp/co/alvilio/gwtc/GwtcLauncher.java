// GwtcLauncher: runs the GWT 1.5.3 compiler (com.google.gwt.dev.GWTCompiler) on a current JDK.
// Usage: java -cp <launcher, ASM 9, gwt-dev, gwt-user, libraries, source folders>
//        jp.co.alvilio.gwtc.GwtcLauncher <GWTCompiler arguments>
package jp.co.alvilio.gwtc;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

public final class GwtcLauncher {

	// a class found in ASM 8 and later only, to tell ASM 9 from older ASMs on the class path
	private static final String ASM9_CLASS = "org/objectweb/asm/RecordComponentVisitor.class";

	private static final String COMPILER_CLASS = "com/google/gwt/dev/GWTCompiler.class";

	private GwtcLauncher() {
	}

	public static void main(String[] args) throws Throwable {
		// The class path may hold an older ASM ahead of ASM 9 (asm:asm for Hibernate's cglib),
		// so the class-file rewriter runs in a loader of its own over this launcher and ASM 9.
		URL self = GwtcLauncher.class.getProtectionDomain().getCodeSource().getLocation();
		ClassLoader tools = new URLClassLoader(new URL[] { self, entryHolding(ASM9_CLASS) },
				ClassLoader.getPlatformClassLoader());
		@SuppressWarnings("unchecked")
		UnaryOperator<byte[]> rewriter = (UnaryOperator<byte[]>) tools
				.loadClass("jp.co.alvilio.gwtc.Java6Stub").getConstructor().newInstance();

		// GWT finds its source paths only through URLClassLoader.getURLs(),
		// so the compiler runs in a URLClassLoader over our own class path.
		// gwt-dev comes first: its bundled Eclipse compiler must win over any newer one
		// on the class path (JasperReports brings org.eclipse.jdt:ecj).
		List<URL> urls = new ArrayList<URL>();
		urls.add(entryHolding(COMPILER_CLASS));
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			File file = new File(entry);
			URL url = file.getAbsoluteFile().toURI().toURL();
			if (file.exists() && !urls.contains(url)) {
				urls.add(url);
			}
		}
		// The parent is the platform loader, so GWT's classes load from this loader too.
		JdkStubClassLoader loader = new JdkStubClassLoader(urls.toArray(new URL[0]),
				ClassLoader.getPlatformClassLoader(), rewriter);
		Thread.currentThread().setContextClassLoader(loader);
		Class<?> compiler = Class.forName("com.google.gwt.dev.GWTCompiler", true, loader);
		try {
			// GWTCompiler.main ends with System.exit(0) or System.exit(1).
			compiler.getMethod("main", String[].class).invoke(null, (Object) args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	// The first class path entry (jar or folder) that holds the resource name.
	private static URL entryHolding(String name) throws MalformedURLException {
		URL resource = GwtcLauncher.class.getClassLoader().getResource(name);
		if (resource == null) {
			throw new IllegalStateException(name + " is not on the class path");
		}
		String url = resource.toString();
		if (url.startsWith("jar:")) {
			return new URL(url.substring(4, url.lastIndexOf("!/")));
		}
		return new URL(url.substring(0, url.length() - name.length()));
	}
}
